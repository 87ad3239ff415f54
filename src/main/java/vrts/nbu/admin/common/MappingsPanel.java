package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import vrts.ImageLoader;
import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.ServerPortal;

/**
 *  Media Manager mappings panel.  This class displays a table for each vendor
 *  type, where the first column in the table is the vendor media type list and
 *  the second is the Media Manager media type list (a MappingsChoice).
 */
public class MappingsPanel
	extends	JPanel
	implements	LocalizedConstants, MediaManagerConstants,
				ListSelectionListener, ActionListener
{
	/**  ACS media mappings view.  */
	public static final int	ACS_MAPPINGS_VIEW	= 1;
	/**  TLH media mappings view.  */
	public static final int	TLH_MAPPINGS_VIEW	= 2;
	/**  TLM media mappings view.  */
	public static final int	TLM_MAPPINGS_VIEW	= 3;
	/**  LMF media mappings view.  */
	public static final int	LMF_MAPPINGS_VIEW	= 4;
	/**  RSM media mappings view.  */
	public static final int	RSM_MAPPINGS_VIEW	= 5;

	/**  current view of this panel.  Defaults to ACS view.  */
	private int currentView_	= ACS_MAPPINGS_VIEW;

	/**  ACS vendor type mapping panels.  */
	private Vector acsChoice_;

	/**  TLM vendor type mapping panels.  */
	private Vector tlmChoice_;

	/**  TLH vendor type mapping panels.  */
	private Vector tlhChoice_;

	/**  LMF vendor type mapping panels.  */
	private Vector lmfChoice_;

	/**  RSM vendor type mapping panels.  */
	private Vector rsmChoice_;

	/**  ACS vendor type mapping panel.  */
	private JPanel acsPanel_;

	/**  TLM vendor type mapping panel.  */
	private JPanel tlmPanel_;

	/**  TLH vendor type mapping panel.  */
	private JPanel tlhPanel_;

	/**  LMF vendor type mapping panel.  */
	private JPanel lmfPanel_;

	/**  RSM vendor type mapping panel.  */
	private JPanel rsmPanel_;

	/**  ACS mapping table category panel. */
	private JPanel acsTablePanel_;

	/**  TLM mapping table category panel. */
	private JPanel tlmTablePanel_;

	/**  TLH mapping table category panel. */
	private JPanel tlhTablePanel_;

	/**  LMF mapping table category panel. */
	private JPanel lmfTablePanel_;

	/**  RSM mapping table category panel. */
	private JPanel rsmTablePanel_;

	/**  This dialog's containing layout.  */
	private CardLayout cardLayout_;

	/**  This dialog's containing panel.  */
	private JPanel cardPanel_;

	/**  Loads images for this panel.  */
	private ImageLoader imageLoader_	= new ImageLoader();

	/**  Robot type passed to the change mapping dialog.  */
	private String robotType_			= "";

	/**  The current Mappings table (ACS, TLM, etc) being viewed. */
	private JVTable currentTable_;

	/**  ACS Mappings table; vendor media types mapped to MM media types. */
	private JVTable acsTable_;

	/**  TLM Mappings table; vendor media types mapped to MM media types. */
	private JVTable tlmTable_;

	/**  TLH Mappings table; vendor media types mapped to MM media types. */
	private JVTable tlhTable_;

	/**  LMF Mappings table; vendor media types mapped to MM media types. */
	private JVTable lmfTable_;

	/**  RSM Mappings table; vendor media types mapped to MM media types. */
	private JVTable rsmTable_;

	/**  ACS table model. */
	private DefaultTableModel acsModel_;

	/**  TLM table model. */
	private DefaultTableModel tlmModel_;

	/**  TLH table model. */
	private DefaultTableModel tlhModel_;

	/**  LMF table model. */
	private DefaultTableModel lmfModel_;

	/**  RSM table model. */
	private DefaultTableModel rsmModel_;

	/**  Button; activates change picklist dialog. */
	private CommonImageButton changeButton_;

	/**  Button; resets default media type. */
	private CommonImageButton resetButton_;

	/* Server portal.  */
	private ServerPortal serverPortal_;

	/**  Host attributes portal provider.  */
	private HostAttrPortal hostAttrPortal_;

	/** constant description width (pixels).  Used to fit text descriptions in their panels. */
	private static int DESC_WIDTH	= 300;

	/** This dialog's parent dialog.  */
	private Dialog dialog_;

	/**  Mappings choice for the table row that is selected.  */
	MappingsChoice	choice_;	

	/**
	 * Constructor.
	 * Builds an empty mappings panel; the tables are created by initialize(String).
	 * @param dialog	parent of this dialog.
	 * @param serverPortal	server portal.
	 */
	public MappingsPanel(Dialog dialog, ServerPortal serverPortal)
	{
		this.dialog_ = dialog;
		serverPortal_ = serverPortal;
		// serverPortal must not be null; it is dereferenced at once.
		hostAttrPortal_  = serverPortal_.getHostAttrPortal();

		setLayout( new BorderLayout() );

        // setup a panel for the different description panels and tables.
		cardPanel_ = new JPanel();
		cardPanel_.setBorder( new EmptyBorder( 8, 8, 8 ,8) );
		cardLayout_ = new CardLayout();
		cardPanel_.setLayout( cardLayout_ );
	} // MappingsPanel(Dialog dialog, ServerPortal serverPortal)

	/**
	 * Initializes this panel for a new selected robot control host.
	 * Creates ACS, TLH, TLM, LMF, and RSM mapping panels, builds appropriate child columns,
	 * and displays ACS mapping panel.
	 * @param host	robot control host to add to this panel.
	 */
	public void initialize(String host)
	{
		if (Util.isBlank(host))
		{
			// A blank host leaves any earlier panels and buttons in place.
			return;
		}

		// Takes the card panel and the old button row off this panel, so repeated calls do not
		// stack them.
		removeAll();	// clean up
		cardPanel_.removeAll();
		// Each call below replaces that view's choice vector, model and table. currentTable_ is
		// set back to the ACS table below, in step with currentView_.
		acsPanel_ = createMappingsPanel(ACS_MAPPINGS_VIEW, host);
		tlhPanel_ = createMappingsPanel(TLH_MAPPINGS_VIEW, host);
		tlmPanel_ = createMappingsPanel(TLM_MAPPINGS_VIEW, host);
		lmfPanel_ = createMappingsPanel(LMF_MAPPINGS_VIEW, host);
		rsmPanel_ = createMappingsPanel(RSM_MAPPINGS_VIEW, host);

		// Card names are the view constants as strings; showView() must look cards up with the
		// same conversion. ACS is added first, so CardLayout shows it at first, in step with
		// currentView_ below.
		cardPanel_.add(acsPanel_, Integer.toString(ACS_MAPPINGS_VIEW));
		cardPanel_.add(tlmPanel_, Integer.toString(TLM_MAPPINGS_VIEW));
		cardPanel_.add(tlhPanel_, Integer.toString(TLH_MAPPINGS_VIEW));
		cardPanel_.add(lmfPanel_, Integer.toString(LMF_MAPPINGS_VIEW));
		cardPanel_.add(rsmPanel_, Integer.toString(RSM_MAPPINGS_VIEW));

		currentView_ = ACS_MAPPINGS_VIEW;	// default
		currentTable_ = acsTable_;
		add(cardPanel_, "Center");

		// Change Button.  Initially disabled.
		changeButton_ = new CommonImageButton(BTe_Change_Mapping);
		changeButton_.setActionCommand("change");
		// Stays disabled until valueChanged() sees a selected row, because changeButton_clicked()
		// needs a selected row.
		changeButton_.setEnabled(false);
		changeButton_.addActionListener(this);

		// Reset Button.  Initially enabled.
		resetButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Reset_to_Default);
		resetButton_.setActionCommand("clear");
		resetButton_.addActionListener(this);

        JPanel rowPanel = new JPanel();
        rowPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 8, 8));
        rowPanel.add(changeButton_);
        rowPanel.add(resetButton_);
        add(rowPanel, "South");
	} // initialize()	

	/**
	 * Gets a set of media type options for the current view (ACS, TLM, etc.).
	 * @return a string containing options for each mapping (in the current view) or an empty string if none.
	*/
	public String getMappingOptions()
	{
      	String retval = "";

		// get the vector of mapping dropdowns
      	Vector source = null;
      	switch (currentView_)
		{
			case ACS_MAPPINGS_VIEW:
      			source = acsChoice_;
	      		break;
	      	case TLH_MAPPINGS_VIEW:
				source = tlhChoice_;
      			break;
	      	case TLM_MAPPINGS_VIEW:
				source = tlmChoice_;
      			break;
	      	case LMF_MAPPINGS_VIEW:
				source = lmfChoice_;
      			break;
	      	case RSM_MAPPINGS_VIEW:
				source = rsmChoice_;
      			break;
      		default:
			{
				debugPrint("getMappingOptions(): ERROR - current view is unknown: " + currentView_);
				return ("");
			}
      	}

      	// Loop through all mapping picklists, get the user's selection and save in
      	// the return list.
      	//
      	if (source == null)
      	{
	      	// Happens when initialize(String) has not run yet; the result is then "".
	      	debugPrint("getMappingOptions(): WARNING - vector choice is null.");
      	}
      	else
      	{
      		StringBuffer buf = new StringBuffer(200);
      		Enumeration choiceEnum = null;
			MappingsChoice mChoice = null;
			String temp = null;
			choiceEnum = source.elements();
			while (choiceEnum.hasMoreElements())
			{
				mChoice = (MappingsChoice) choiceEnum.nextElement();
   				temp = mChoice.getMappingOption();

   				// Add the mapping option only if there is a valid choice.  getMappingOption() will
   				// return an empty string if nothing is selected or the default is chosen.
   				//
   		    	if (temp != null && 0 < temp.length())
   		    	{
   					// Every non-empty option is followed by two spaces, so the result ends in
   					// them. Two non-default rows give "-m A  -m B  "; all defaults give "".
   					buf.append(temp).append("  ");
   				}
			} // while()

			retval = buf.toString();

      	} // if-else source not null

    	return (retval);
	} // getMappingOptions()

	/**
	 * Changes view to specified argument panel.
	 * @param whichView	one of the above static (mnemonic) constants representing the panel to view.
	*/
	public void showView(int whichView)
	{
		String viewStr = "";	// for printing

		switch (whichView)
		{
			case ACS_MAPPINGS_VIEW:
			{
				viewStr = "ACS_MAPPINGS_VIEW";
				currentTable_ = acsTable_;
				break;
			}
			case TLH_MAPPINGS_VIEW:
			{
				viewStr = "TLH_MAPPINGS_VIEW";
				currentTable_ = tlhTable_;
				break;
			}
			case TLM_MAPPINGS_VIEW:
			{
				viewStr = "TLM_MAPPINGS_VIEW";
				currentTable_ = tlmTable_;
				break;
			}
			case LMF_MAPPINGS_VIEW:
			{
				viewStr = "LMF_MAPPINGS_VIEW";
				currentTable_ = lmfTable_;
				break;
			}
			case RSM_MAPPINGS_VIEW:
			{
				viewStr = "RSM_MAPPINGS_VIEW";
				currentTable_ = rsmTable_;
				break;
			}
			default:
			{
				debugPrint("showView(whichView=" + whichView + ") ERROR - invalid view argument");
				return;
			}
		}

		// Set only after a valid view, so an invalid argument leaves both the view and
		// currentTable_ unchanged.
		currentView_ = whichView;
		if (changeButton_ != null && currentTable_ != null)
		{
			changeButton_.setEnabled(currentTable_.getSelectedRow() >= 0);
		}
		cardLayout_.show(cardPanel_, Integer.toString(whichView));
		// Runs after currentView_ is updated, so it logs the options of the new view.
		debugPrint("showView(" + viewStr + ") " + getMappingOptions());

	} // showView()

    /**
     * Creates a flavor of this panel for the passed media type.
     * @param whichView a constant representing the current panel (ACS, TLH, TLM, LMF, or RSM).
     * @param host	robot control host with the media types to be mapped.
	 * @see vrts.LocalizedConstants#GF_infobubble
	 * @see #getImage(String)
	 */
	protected JPanel createMappingsPanel(int whichView, String host)
	{
		// Select appropriate image and text and create the table for the category.
		//
		String strDESC = null;
		JPanel table = null;
		switch (whichView)
		{
			case ACS_MAPPINGS_VIEW:
			{
				strDESC = LB_ACS_media_mappings_descriptive_text;
				acsTablePanel_ = createMappingsTable(whichView, host);
				table = acsTablePanel_;
				break;
			}
	       	case TLH_MAPPINGS_VIEW:
	       	{
	       		strDESC = LB_TLH_media_mappings_descriptive_text;
	       		tlhTablePanel_ = createMappingsTable(whichView, host);
	       		table = tlhTablePanel_;
       			break;
       		}
	       	case TLM_MAPPINGS_VIEW:
	       	{
	       		strDESC = LB_TLM_media_mappings_descriptive_text;
	       		tlmTablePanel_ = createMappingsTable(whichView, host);
	       		table = tlmTablePanel_;
       			break;
       		}
	       	case LMF_MAPPINGS_VIEW:
	       	{
	       		strDESC = LB_LMF_media_mappings_descriptive_text;
	       		lmfTablePanel_ = createMappingsTable(whichView, host);
	       		table = lmfTablePanel_;
       			break;
       		}
	       	case RSM_MAPPINGS_VIEW:
	       	{
	       		strDESC = LB_RSM_media_mappings_descriptive_text;
	       		rsmTablePanel_ = createMappingsTable(whichView, host);
	       		table = rsmTablePanel_;
       			break;
       		}
       		default:
       		{
	       		debugPrint("createMappingsPanel(whichView=" + whichView + "): " +
	       			"ERROR - unknown view, creating blank panel.");
       			strDESC = "";
       			// Unknown views still get a description area and an empty body, so the card layout
       			// always has a component.
       			table = new JPanel();	// create empty panel
       		}
       	}

		// gather up the parts and make the description panel.
		JPanel descPanel = new JPanel();
		descPanel.setLayout(new BorderLayout());
		descPanel.setBorder(new EmptyBorder(0, 0, 8, 0));
		// The note with the info icon goes above the view-specific description text.
		descPanel.add(
			createDescriptionPanel(LB_Note_Any_changes_made, getImage(vrts.LocalizedConstants.GF_infobubble)), BorderLayout.NORTH);
		descPanel.add(
			new vrts.common.utilities.MultilineLabel(strDESC), BorderLayout.CENTER);

		JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		panel.add(descPanel, BorderLayout.NORTH);
		panel.add(table, BorderLayout.CENTER);

		return (panel);
	} // createMappingsPanel(int, String)

    /**
	* Returns an Image object for the specified filename.
	* @param filename name of image file to load.
	* @return the loaded image.
	* @see vrts.ImageLoader#getImage(java.lang.String, java.awt.Component)
	*/
	public synchronized Image getImage(String filename)
	{
		// Loads through the shared imageLoader_; synchronized so concurrent calls do not use it at
		// the same time.
		return (imageLoader_.getImage(filename, new JLabel()));
	} // getImage()

	/**
	 * Creates a mapping table panel for a specified vendor media type.
	 * @param whichView	one of the mnemonic constants representing the panel to view.
	 * @param host	robot control host with the media types to be mapped
	*/
	private JPanel createMappingsTable(int whichView, String host)
	{
		Vector source = null;				// panel's choice list
		VendorMediaType[] vmTypeArr = null;	// vendor type array
		int numberMappings = 0;
		debugPrint("createMappingsTable(whichView=" + whichView + ", host=" + host + ")...");

		// Build the table headers (list of media mapping names) for this panel.
		String[] headers = { vrts.nbu.LocalizedConstants.CH_Media_Type, LB_Media_Manager_Media_Type };

		// Create the appropriate table model for this view.
		switch (whichView)
		{
			case ACS_MAPPINGS_VIEW:
			{
				vmTypeArr = ACSVendorMediaType.getValidVendorMediaTypes(host, hostAttrPortal_);
				numberMappings = (vmTypeArr == null) ? 0 : vmTypeArr.length;

				// 10 is only the initial capacity; the vector grows with the number of vendor
				// types.
				acsChoice_ = new Vector(10);
				source = acsChoice_;
				// Rows are created up front so setValueAt() below can fill rows 0 to
				// numberMappings-1 directly.
				acsModel_ = new MappingTableModel(headers, numberMappings);
				acsTable_ = new JVTable(acsModel_);

				// currentTable_ is the working reference for the rest of this method.
				currentTable_ = acsTable_;	// save
				break;
			}
			case TLH_MAPPINGS_VIEW:
			{
				vmTypeArr = TLHVendorMediaType.getValidVendorMediaTypes(host, hostAttrPortal_);
				numberMappings = (vmTypeArr == null) ? 0 : vmTypeArr.length;

				tlhChoice_ = new Vector(10);
				source = tlhChoice_;
				tlhModel_ = new MappingTableModel(headers, numberMappings);
				tlhTable_ = new JVTable(tlhModel_);

				currentTable_ = tlhTable_;	// save
				break;
			}
			case TLM_MAPPINGS_VIEW:
			{
				vmTypeArr = TLMVendorMediaType.getValidVendorMediaTypes(host, hostAttrPortal_);
				numberMappings = (vmTypeArr == null) ? 0 : vmTypeArr.length;

				tlmChoice_ = new Vector(10);
				source = tlmChoice_;
				tlmModel_ = new MappingTableModel(headers, numberMappings);
				tlmTable_ = new JVTable(tlmModel_);

				currentTable_ = tlmTable_;	// save
				break;
			}
			case LMF_MAPPINGS_VIEW:
			{
				vmTypeArr = LMFVendorMediaType.getValidVendorMediaTypes(host, hostAttrPortal_);
				numberMappings = (vmTypeArr == null) ? 0 : vmTypeArr.length;

				lmfChoice_ = new Vector(10);
				source = lmfChoice_;
				lmfModel_ = new MappingTableModel(headers, numberMappings);
				lmfTable_ = new JVTable(lmfModel_);

				currentTable_ = lmfTable_;	// save
				break;
			}
			case RSM_MAPPINGS_VIEW:
			{
				vmTypeArr = RSMVendorMediaType.getValidVendorMediaTypes(host, hostAttrPortal_);
				numberMappings = (vmTypeArr == null) ? 0 : vmTypeArr.length;

				rsmChoice_ = new Vector(10);
				source = rsmChoice_;
				rsmModel_ = new MappingTableModel(headers, numberMappings);
				rsmTable_ = new JVTable(rsmModel_);

				currentTable_ = rsmTable_;	// save
				break;
			}
			default:
			{
	       		debugPrint("createMappingsTable(whichView=" + whichView + "): " +
	       			"ERROR - unknown view; creating blank panel.");
	       		return (new JPanel());
			}
		} // switch()

		JPanel panel = new JPanel();
		panel.setLayout( new GridBagLayout() );
		// No vendor types: the panel is returned empty, and the table gets no listener or rows.
		if (numberMappings < 1)
		{
			debugPrint("createMappingsPanel(" + whichView + ") ERROR no vendor types");
			return (panel);
		}

        // Single row selection; listen for selection changes
		currentTable_.setMultipleSelectionAllowed(false);
		// Each table reports to this panel, which enables the change button when a row is
		// selected.
		currentTable_.addListSelectionListener(this);

		// Setup an array of weights for viewport adjustment.
		double[] weights = {0.5, 0.5};
		// Two equal weights split the viewport width evenly between the vendor and Media Manager
		// columns.
		currentTable_.autoAdjustColumnsToViewportSize(weights);	

      	MappingsChoice choice = null;
	      	
		// Add GUI elements for each table row (vendor media type)
		for (int ii=0; ii < numberMappings; ii++)
		{
			// A null entry leaves its row empty and adds no choice to the vector.
			if (vmTypeArr[ii] != null)
			{
		      	// add a new row for each vendor type consisting of the vendor media type and
		      	// its associated MM media type picklist (the MappingsChoice)
		      	//
		      	currentTable_.setValueAt(vmTypeArr[ii].getDisplayName(), ii, 0);

		      	choice = new MappingsChoice(vmTypeArr[ii], host, serverPortal_);
		      	// The vector collects every choice of this view; getMappingOptions() and
		      	// resetButton_clicked() read it in this order.
		      	source.addElement(choice);
		      	currentTable_.setValueAt(choice, ii, 1);

			} // if non-null
		} // for all vendor media types in array

		// create the mappings panels
		panel = new JPanel();
		panel.setLayout( new BorderLayout() );

		// Add table to scroll panel
		JVScrollPane sPane = new JVScrollPane(currentTable_);

		// add a focus border and return panel
		FocusedLineBorder focusedBorder = new FocusedLineBorder(getBackground(), currentTable_, sPane);
		// The focus border goes outside the scroll pane's own border, which is kept.
		sPane.setBorder( new CompoundBorder(focusedBorder, sPane.getBorder()) );

		panel.add(sPane, BorderLayout.CENTER);
		return (panel);
	} // createMappingsTable(int, String)

	/**
	 * Create an information panel.
	 * @param descriptionText text of the description to display.
	 * @param image	image to display to the left of the text.
	 */
	private Component createDescriptionPanel(String descriptionText, Image image)
	{
		MultilineLabel	descArea = new MultilineLabel(descriptionText);
		LightImageCanvas descIcon = new LightImageCanvas(image, this);
		// Fixing the width lets the label wrap its text to DESC_WIDTH; the height of 1 is only a
		// start value.
		descArea.setSize(DESC_WIDTH, 1);

		// create description panel
		JPanel descPanel = new JPanel();
		descPanel.setLayout( new GridBagLayout() );

		GUIHelper.addTo(
			descPanel, descIcon, GridBagConstraints.NORTHWEST, 0, new Insets(0, 0, 8, 8), 0.0, 0.0, 1, 1);

		GUIHelper.addTo(
			descPanel, descArea, GridBagConstraints.NORTHWEST, 2, new Insets(0, 0, 8, 8), 1.0, 0.0, 0, 1);

		return (descPanel);
	}

	/**
	* Restores the default selection of every ACS, TLM, TLH, LMF, and RSM mapping choice.
	* This method does not reset the mapping panels (to other than their defaults).
	*/
	public void initialize()
	{
		// Needs initialize(String) to have run first; until then the choice vectors are null.
		debugPrint("initialize()");
		MappingsChoice choice = null;

		// Initialize all ACS choices.
		for (Enumeration choiceEnum_ = acsChoice_.elements(); choiceEnum_.hasMoreElements();)
		{
			choice = (MappingsChoice) choiceEnum_.nextElement();
			choice.initialize();
		}

		// Initialize all TLM choices.
		for (Enumeration choiceEnum_ = tlmChoice_.elements(); choiceEnum_.hasMoreElements();)
		{
			choice = (MappingsChoice) choiceEnum_.nextElement();
			choice.initialize();
		}

		// Initialize all TLH choices.
		for (Enumeration choiceEnum_ = tlhChoice_.elements(); choiceEnum_.hasMoreElements();)
		{
			choice = (MappingsChoice) choiceEnum_.nextElement();
			choice.initialize();
		}

		// Initialize all LMF choices.
		for (Enumeration choiceEnum_ = lmfChoice_.elements(); choiceEnum_.hasMoreElements();)
		{
			choice = (MappingsChoice) choiceEnum_.nextElement();
			choice.initialize();
		}

		// Initialize all RSM choices.
		for (Enumeration choiceEnum_ = rsmChoice_.elements(); choiceEnum_.hasMoreElements();)
		{
			choice = (MappingsChoice) choiceEnum_.nextElement();
			choice.initialize();
		}
	} // initialize()

	/**
	 * Listener for command buttons.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		String action = evt.getActionCommand();

		if (action.equals("change"))
		{
			changeButton_clicked();
		}
		else if (action.equals("clear"))
		{
			resetButton_clicked();
		}
		else if (action.equals("OK"))
		{
			// Neither button here uses "OK"; the command comes from the change dialog, which
			// applies its choice through okButton_clicked().
			okButton_clicked();
		}
		else
		{
			debugPrint("actionPerformed(): ERROR - Command `" + action + "' not handled.");
		}
	}

	/**
	 * Handles change button.
	 */
	public void changeButton_clicked()
	{
		// The change button is enabled only while a row is selected, so rowSel is expected to be a
		// valid row here.
		int rowSel = currentTable_.getSelectedRow();
		// The dialog edits this same MappingsChoice object, so its changes show in the row with no
		// copy step.
		choice_ = (MappingsChoice) currentTable_.getValueAt(rowSel, 1);

		// Launch the change mapping dialog.
		new ChangeMappingDialog(dialog_, robotType_, choice_, this).setVisible(true);
	}

	/**
	 *	Handles OK button.
	 *	The change dialog applies the choice to the selected table row with this method.
	 */
	public void okButton_clicked()
	{
		// Writes the edited choice back into the selected row so column 1 shows the new selection.
		currentTable_.setValueAt(choice_, currentTable_.getSelectedRow(), 1);
	}

	/**
	 *	Resets all mappings to the default values for this category.
	 */
	public void resetButton_clicked()
	{
      	Vector source = null;
      	switch (currentView_)
		{
			case ACS_MAPPINGS_VIEW:
				source = acsChoice_;
	      		break;
	      	case TLH_MAPPINGS_VIEW:
				source = tlhChoice_;
      			break;
	      	case TLM_MAPPINGS_VIEW:
				source = tlmChoice_;
      			break;
	      	case LMF_MAPPINGS_VIEW:
				source = lmfChoice_;
      			break;
	      	case RSM_MAPPINGS_VIEW:
				source = rsmChoice_;
      			break;
      		default:
			{
				debugPrint("resetButton(): ERROR - current view is unknown: " + currentView_);
				return;
			}
      	}

	   	if (source == null)
	   	{
	    	debugPrint("resetButton(): WARNING - vector choice is null.");
	   	}
	   	else
	   	{
	   		MappingsChoice mapChoice = null;
	   		Enumeration resetEnum = source.elements();
			// Rows are counted in vector order, matching the order in which createMappingsTable()
			// filled the table.
			int row = 0;
			while (resetEnum.hasMoreElements())
			{
				mapChoice = (MappingsChoice) resetEnum.nextElement();
				mapChoice.initialize();
				// Stores each choice again so column 1 shows the selection restored by
				// initialize().
				currentTable_.setValueAt(mapChoice, row, 1);
				++row;
			} // for all mapping choices
	    } // if source not null
	} // resetButton_clicked()

	/**
	 * Sets button state when the user makes a table selection.
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	public void valueChanged(ListSelectionEvent evt)
	{
		debugPrint("Selection Event: ");
		int[] selected = currentTable_.getSelectedRows();
		// Single-selection tables give zero or one row; any selected row enables the change
		// button.
		boolean flag = (selected != null && 0 < selected.length);	// any selections made?
		
		debugPrint(" Row selected? " + flag);
		changeButton_.setEnabled(flag);
	}

	/**
	 * Set the robot type for this panel.
	 * @param name the name of the robot type for this panel.
	 */
	protected void setRobotType(String name)
	{
		robotType_ = name;
	}

	/**
	 * Prints a debug message.
	 * @param text string to display.
	 */
	private void debugPrint(String text)
	{
		Debug.println(4,
			"MM.MappingsPanel-> " + text, true);
	}
}
