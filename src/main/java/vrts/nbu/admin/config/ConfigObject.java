/*
 * Serves as the abstract base for nodes of a configuration tree, each of which supplies its own
 * panel through getMyDisplayComponent and its own reload logic through refreshPanel(boolean).
 * getDisplayComponent wraps that panel once per node, then attaches a title-and-Defaults-button
 * panel that is static and therefore shared by every node. The fonts, colors, title label, button
 * and its listener are all static, so the first node displayed builds them and every other node
 * reuses them. Each node also listens for focus on its input components, remembering the last one
 * for resetClicked and showing a status hint when a control holds a mixed value.
 */
package vrts.nbu.admin.config;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.TriStateTextField;
import vrts.common.utilities.framework.FrameworkConstants;

/**
 *	This object describes a node in the tree.
 */
abstract class ConfigObject
			   implements HPConstants,
						  FocusListener,
						  LocalizedConstants,
						  FrameworkConstants
{

	protected ServerRequestPacket SRP;
	protected ConfigObject[] children;
	protected CommonTreeNode treeNode;
	protected ImageIcon imageIcon;

	static String admincmdPath;
	static Font titleFont;
	static Font hintFont;
	static Color titleBackground;
	static Color titleForeground;
	/**
	 * Created only inside getRightButtonPanel, so setBtnsState and enableLicensedFeatures need
	 * getRightTopTitleButtonPanel to have run at least once before they are called.
	 */
	static CommonImageButton btn_defaults;
	static final String strReset = BT_Reset;
	static final String strResetAll = BT_ResetAll;
	static final String strDefaults = BT_Defaults;

	/**
	 * The button is shared, so the click goes to whichever node HPD.getSelectedNode returns at
	 * click time, not to the node that built the button.
	 */
	private static ActionListener btnListener = new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			final ConfigObject o = HPD.getSelectedNode();
			if ( e.getSource().equals(btn_defaults) )
				o.defaultsClicked();
		}
	};

	protected static JPanel rightTopTitleButtonPanel;
	protected static CommonLabel lb_title;

	//
	// the various sub-components of the ConfigObject, e.g
	// the main display component and the node specific component.
	//
	protected JPanel displayComponent;
	protected JPanel myDisplayComponent;

	protected String displayName;

	/**
	 * Set by focusLost; while it is still null, resetClicked does nothing.
	 */
	protected Object lastFocus;

	protected String debugHeader_ = "Config." + "ConfigObject-> ";

	protected static final int DEFAULT_DEBUG_LEVEL = 8;

	//
	// The shared title fonts and colors are set up once.
	//
	ConfigObject()
	{
		// The null check means only the first construction sets all four shared style values.
		if (titleFont == null)
		{
			titleFont = new Font("Dialog", Font.BOLD, 16);
			hintFont = new Font("Dialog", Font.PLAIN, 10);
			titleBackground = Color.darkGray;
			titleForeground = Color.white;
		}
	}

	//
	//	We need to be able to get the children from this node.
	//
	ConfigObject[] getChildren()
	{
		// An empty array is stored on first call so callers never receive null.
		if (children == null)
			children = new ConfigObject[0];
		return children;
	}

	//
	// By default a node has no children.
	//
	boolean hasChildren()
	{
		return false;
	}

	ImageIcon getImageIcon()
	{
		return null;
	}

	final Component getDisplayComponent(boolean readData)
	{
		// The wrapper is built once per node, so focus listeners are attached only once and
		// components never get duplicates.
		if ( displayComponent == null )
		{
			displayComponent = new JPanel(new BorderLayout());
			myDisplayComponent = getMyDisplayComponent();
			displayComponent.add(myDisplayComponent, BorderLayout.CENTER);
			addFocusListener(myDisplayComponent);
		}

		// The shared title panel is added on every call: a Swing component has a single parent, so
		// this moves it from the previously shown node into this one.
		displayComponent.add(
			getRightTopTitleButtonPanel(getDisplayName()), BorderLayout.NORTH);

		// Licensing is applied before node-specific enabling, and refreshPanel runs last so the
		// data is loaded into the final enabled state.
		if (readData)
		{
			if ( isLicenseNeeded() )
				enableLicensedFeatures();

			enableSpecificFeatures();

			refreshPanel();
		}

		return displayComponent;
	}

	protected abstract JPanel getMyDisplayComponent();
	protected abstract int getNodeID();

	protected boolean isLicenseNeeded()
	{
		return false;
	}

	protected boolean isFeatureActive()
	{
		return true;
	}

	protected void enableLicensedFeatures()
	{
		JPanel p = myDisplayComponent;
		boolean isActive = isFeatureActive();
		ArrayList<Component> vect = new ArrayList<Component>();
		getAllComponents ( p, vect );
		// Every leaf component follows isFeatureActive; when inactive, Defaults is disabled too,
		// otherwise setBtnsState decides its state.
		for ( int i=0; i<vect.size(); i++ )
			vect.get(i).setEnabled(isActive);
		if ( ! isActive )
			btn_defaults.setEnabled(isActive);
		else
			setBtnsState();
	}

	protected void enableSpecificFeatures()
	{
	}

	protected JPanel getRightTopTitleButtonPanel(String title)
	{
		// Built only once; building it also assigns lb_title and btn_defaults, which the next
		// lines use.
		if ( rightTopTitleButtonPanel == null )
		{
			rightTopTitleButtonPanel = new JPanel(new BorderLayout());

			rightTopTitleButtonPanel.add(getLeftTitlePanel(title));

			// button panel.
			rightTopTitleButtonPanel.add(getRightButtonPanel(), BorderLayout.EAST);
		}

		lb_title.setText(" " + title);
		setBtnsState();

		return rightTopTitleButtonPanel;
	}

	protected void setBtnsState()
	{
		btn_defaults.setEnabled (true);
	}

	//
	// Builds the left title panel holding the title label.
	//
	private JPanel getLeftTitlePanel(String title)
	{
		BorderLayout bl = new BorderLayout();
		JPanel p = new JPanel(bl);
		p.setBackground(titleBackground);

		lb_title = new CommonLabel();
		lb_title.setForeground(titleForeground);
		lb_title.setFont(titleFont);
		p.add(lb_title);
		return p;
	}

	//
	// Builds the right button panel holding the defaults button.
	//
	private JPanel getRightButtonPanel()
	{
		JPanel outP = new JPanel (new FlowLayout(FlowLayout.RIGHT));

		JPanel p = new JPanel(new GridLayout(1,1,3,3));
		p.setBackground(titleBackground);
		outP.setBackground(titleBackground);

		btn_defaults = new CommonImageButton(strDefaults);
		btn_defaults.addActionListener(btnListener);
		btn_defaults.setToolTipText(TT_Default);
		btn_defaults.setDefaultCapable(false);
		p.add(btn_defaults);

		outP.add(p);

		return outP;
	}

	final void refreshPanel()
	{
		refreshPanel(true);
	}

	protected abstract void refreshPanel(boolean all);

	//
	// If there are newly set properties in the UserObject's UI,
	// return a string that writes the commands to update it.
	//
	abstract String updateChangedProperties( );

	/**
	 * Returns the display name of this node.
	 */
	String getDisplayName()
	{ return displayName; }

	void setDisplayName(String name)
	{ displayName = name; }

	//
	// Utilities.
	//
	public static String getYesNo(boolean val)
	{
		return val ? "YES" : "NO";
	}

	//
	// Appends a blank item, which shows that the hosts differ, unless the last item is blank already.
	//
	static void addBlankItem(LightComboBox combo)
	{
		// For items "10","20" a blank is appended; for "10","" nothing changes, so repeated calls
		// add at most one blank at the end.
		if (!((String) combo.getItemAt(combo.getItemCount() - 1)).trim().equals(""))
			combo.addItem("");
	}

	//
	// A host's value of a numeric property: the value, else the property's default, else 0.
	//
	static Integer parseRangeValue(String value, String property)
	{
		// For value "abc" with a default of "30" this returns 30; if the default also fails to
		// parse, the result is 0.
		try {
			return new Integer(value);
		} catch (NumberFormatException e) {
			try {
				return new Integer(HPD.getDefaultProperty(property));
			} catch (NumberFormatException ee) {
				return new Integer(0);
			}
		}
	}

	//
	// Adds this object as focus listener to all components in the panel
	// beneath it, except labels and buttons.
	//
	void addFocusListener(Container c)
	{
		ArrayList<Component> vect = new ArrayList<Component>();
		getAllComponents(c, vect);
		for (int i = 0; i < vect.size(); i++)
		{
			// Labels and buttons are skipped, so clicking Defaults does not overwrite lastFocus
			// with the button itself.
			if ( ! ( vect.get(i) instanceof JLabel ) &&
			   ! ( vect.get(i) instanceof JButton ) )
				vect.get(i).addFocusListener(this);
		}
	}

	void getAllComponents(Container c, ArrayList<Component> vect)
	{
		Component[] cs = c.getComponents();
		Component tmp;

		for (int i = 0; i < cs.length; i++)
		{
			tmp = null;
			// A scroll pane is replaced by the view in its viewport; panels are searched
			// recursively, but an AutoNumberSpinner is kept as one component even when it is also
			// a JPanel.
			if (cs[i] instanceof JScrollPane)
				tmp = ( (JScrollPane)cs[i] ).getViewport().getView();
			else
				tmp = cs[i];
			if (tmp instanceof AutoNumberSpinner || !(tmp instanceof JPanel ) )
				vect.add(tmp);
			else
				getAllComponents((Container)tmp, vect);
		}
	}

//
//  Buttons
//

	protected void resetToSaved()
	{	}

	protected void resetAllToSaved()
	{	}

	protected void resetToDefaults()
	{	}

	protected void resetClicked()
	{
		// Only the field that last lost focus is reset; refreshPanel(false) lets subclasses update
		// just that part, then focus goes back to it.
		if (lastFocus!=null)
		{
			Component c = (Component)lastFocus;
			resetToSaved();
			refreshPanel(false);
			c.requestFocus();
		}
	}

	protected void resetAllClicked()
	{
		resetAllToSaved();
		refreshPanel();
	}

	protected void defaultsClicked()
	{
		resetToDefaults();
		refreshPanel();
	}

//
//  Focus listener stuff
//

	// save last component to get focus before this panel lost focus
	public void focusLost(FocusEvent e)
	{
		// The source is stored because focus has already moved when a button is clicked, and the
		// status text is cleared so an old hint does not linger.
		lastFocus = e.getSource();
		HPD.setStatusText("");
	}

	public void focusGained(FocusEvent e)
	{
		// LB_DIFFERENT appears only when the focused control is in its mixed, hosts-differ state;
		// otherwise the empty text clears the status line.
		if (HPD.getShowStatusText())
		{
			String text = "";
			Object o = e.getSource();
			if (o instanceof AutoNumberSpinner)
			{
				if ( ( (AutoNumberSpinner)e.getSource() ).getAllowBlank() )
					text = LB_DIFFERENT;
			}
			else if ( o instanceof TriStateCheckBox )
			{
				if ( ( (TriStateCheckBox)e.getSource() ).getTriStateBehavior() )
					text = LB_DIFFERENT;
			}
			else if ( o instanceof LightComboBox )
			{
				// A blank selection means the hosts differ, matching the blank item that
				// addBlankItem appends.
				if ( ( (String)( (LightComboBox)e.getSource() ).getSelectedItem() )
					.trim().equals("") )
					text = LB_DIFFERENT;
			}
			else if ( o instanceof TriStateTextField )
			{
				if ( ( (TriStateTextField)e.getSource() ).isTriState() )
					text = LB_DIFFERENT;
			}
			HPD.setStatusText(text);
		}
	}

//
//  Debug print utilities
//

	protected void debugPrint(String msg)
	{
		Debug.println(DEFAULT_DEBUG_LEVEL,
					  debugHeader_ + msg, true);
	}

	protected void debugPrint(int debugLevel, String msg)
	{
		Debug.println(debugLevel, debugHeader_ + msg, true);
	}

	protected boolean onValidatePage()
	{
		return true;
	}

	protected String getNodeTitle()
	{
		return getDisplayName();
	}
}
