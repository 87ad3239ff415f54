package vrts.nbu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FocusTraversalPolicy;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.security.auth.Subject;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.LookAndFeel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;

//***************************************************************************
/**
 * The Troubleshooter class is a utility to display error information.
 *
 */
//***************************************************************************
public class Troubleshooter implements LocalizedConstants	
{
	/**
	 * Gap in pixels for the layouts; both values are 5, and they also build the shared inset.
	 */
	private static final int HGAP = 5;
	private static final int VGAP = 5;

	/**
	 * Indicates that no icon is displayed in the message panel.
	 */
	public static final int SEVERITY_NONE = 0;

	/**
	 * Indicates that an information icon is displayed in the message panel.
	 */
	public static final int SEVERITY_INFO = 1;

	/**
	 * Indicates that an error icon is displayed in the message panel.
	 */
	public static final int SEVERITY_ERROR = 2;

	/**
	 * Modality codes for the constructor's appModal argument; they share the values 0 to 2 with
	 * the MODE_ constants below, so a comparison across the two families matches by number alone.
	 */
	private static final int APP_MODAL      = 0;
	private static final int PARENT_MODAL   = 1;
	private static final int NON_MODAL      = 2;

	//**********************************************************************
	private static final int MODE_MESSAGE	= 0;
	/**
	 * Display types stored in mode: MODE_MESSAGE (0) shows only text, MODE_TROUBLESHOOT adds the
	 * detail tabs and a More/Less button, and MODE_LOOKUP adds the code entry row.
	 */
	private static final int MODE_TROUBLESHOOT  = 1;
	private static final int MODE_LOOKUP    = 2;

	/**
	 * An entry is null when its URL constant is null, and setSeverity then shows no icon for that
	 * severity.
	 */
	private static ImageIcon[] defaultImageIcons = { 
		(vrts.LocalizedConstants.URL_GF_infobubble != null ? new ImageIcon(vrts.LocalizedConstants.URL_GF_infobubble) : null),
		(vrts.LocalizedConstants.URL_GF_warning != null ? new ImageIcon(vrts.LocalizedConstants.URL_GF_warning) : null)
	};

	// Hashtable used for storing ErrorInfo objects.
	private static Hashtable	errHash	= new Hashtable();

	private JPanel 		jpLookup;
	private JPanel 		jpMsg;
        private JPanel 		jpTS;
        private JPanel 		jpMore;
        private JPanel 		jpButtons;

    private CommonLabel	clIcon;
    private CommonLabel	clLookup;
    private JTextArea	jtaMsg;
    private JTextArea	jtaProblem;
    private JTextArea	jtaTS;
    private JTextArea	jtaContact;

	/**
	 * Stays null in message dialogs because createTSPanel is never called for them; setExpanded
	 * relies on that to return early.
	 */
	private CommonTabbedPane		ctp;

    /**
     * Created only for troubleshoot dialogs and null in the other types.
     */
    private CommonImageButton	cbMore;
        /**
         * deleteInstance and the window-close handler also click it, so every dismissal runs the
         * same OK branch.
         */
        CommonImageButton	cbOK;// package access so the button can be clicked from outside the class.
    private CommonImageButton	cbHelp;
    private CommonImageButton	cbBack;
    private CommonImageButton	cbNext;
    private CommonImageButton	cbLookup;

    private CommonDialog    cdDialog;

	/**
	 * Size of the last lookup dialog closed through OK. It is shared by all instances, applied by
	 * the constructor to the next lookup dialog, and stays null until one closes.
	 */
	private static Dimension	lastSz;

	private Dimension		moreDim;
	private Dimension		lessDim;

	/**
	 * Exists only in lookup dialogs.
	 */
	private CommonTextField	ctfLookup;

	/**
	 * Shared base margins of 5 pixels on each side; createMessagePanel clones it before editing,
	 * so the other components keep the unmodified margins.
	 */
	private Insets		inset	= new Insets(HGAP, HGAP, VGAP, VGAP);

	/**
	 * errorCode holds the code as a string, or null when a lookup dialog opens empty; the Lookup
	 * button overwrites it.
	 */
	private String		errorCode;
	private String		contextMessage;
        private String          errorMessage;
        private String	        errorTitle;

	//**********************************************************************
        private int		mode;
	/**
	 * One of the SEVERITY_ constants; fillInfo forces it to SEVERITY_NONE in lookup mode.
	 */
	private int		errorSeverity;
	
    /**
     * Set after the first expansion fills the detail tabs, so later More clicks only toggle
     * visibility. It is set even when fillInfo returned early on a failed lookup, so that lookup
     * is not repeated from this button.
     */
    private boolean allFilled = false;

	/**
	 * One listener for every button; it tells them apart by comparing the event source with the
	 * button fields.
	 */
	private ActionHandler	actionHandler	= new ActionHandler(); 

	// Instance tracker for this class
	private static InstanceTracker instanceTracker = new InstanceTracker();

	public static void initTroubleshooter(Subject subject) throws ServerException {
	}

	//**********************************************************************
        private void createMessagePanel(int mode)
        {
            // A read-only, word-wrapping text area given the label border, colors and font, so the
            // message looks like a label but still wraps long text.
            jtaMsg = new JTextArea();
            jtaMsg.setOpaque(false);
            jtaMsg.setEditable(false);
            jtaMsg.setLineWrap(true);
            jtaMsg.setWrapStyleWord(true);
            LookAndFeel.installBorder(jtaMsg, "Label.border");
            LookAndFeel.installColorsAndFont(jtaMsg, 
					    "Label.background",
					    "Label.foreground",
					    "Label.font");
        
            // Null traversal keys make the area inherit its container's keys, so Tab and Shift+Tab
            // move focus out of the area instead of being taken by the text.
            jtaMsg.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
            jtaMsg.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);

            // Created in every mode but laid out only when mode is not MODE_LOOKUP; setSeverity
            // still sets its icon in lookup mode.
            clIcon = new CommonLabel();

            jpMsg = new JPanel(new GridBagLayout());

            // The lookup layout stacks four rows in one column: the code entry row, a divider, a
            // fixed note label and the message area. Only the message area has weighty 1, so it
            // alone takes extra height.
            if (mode == MODE_LOOKUP) 
            {
                // Layout lookup panel

                jpLookup = new JPanel(new FlowLayout(FlowLayout.LEFT, HGAP, 0));

                clLookup = new CommonLabel(LB_Lookup);
                // The entered text becomes errorCode only through the Lookup button handler, which
                // trims it and ignores an empty result.
                ctfLookup = new CommonTextField(5);
            	ctfLookup.allowNumericOnly(true);
            	ctfLookup.setMaximumLength(4);
                cbLookup = new CommonImageButton(BT_Lookup);
                cbLookup.addActionListener(actionHandler);

                jpLookup.add(clLookup);
                jpLookup.add(ctfLookup);
                jpLookup.add(cbLookup);

                // draw divider
                JPanel jp = new JPanel();
                // A 2-pixel-high empty panel with a gray line border serves as the horizontal
                // divider under the entry row.
                jp.setBorder(new LineBorder(Color.gray, 1));
                jp.setPreferredSize(new Dimension(0, 2));
                JPanel p = new JPanel(new BorderLayout(0, 0));
                p.add(jp, BorderLayout.NORTH);

                // layout message panel
                Insets insetl, insetn, insetm = (Insets)inset.clone();
                // Per-row margins derived from the shared inset: the entry row drops its left
                // margin, the divider row drops its bottom margin, and the note row multiplies its
                // bottom margin by five (5 to 25 pixels) to set it apart from the message.
                insetl = (Insets)inset.clone();
                insetl.left = 0;
                insetn = (Insets)inset.clone();
                insetn.bottom *= 5;
                insetm.bottom = 0;
                GUIHelper.addTo(jpMsg, jpLookup, 0, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insetl, 0, 0);
                GUIHelper.addTo(jpMsg, p, 0, 1, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insetm, 0, 0);
                GUIHelper.addTo(jpMsg, new JLabel(ST_TS_INFO_NA), 0, 2, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insetn, 0, 0);
                GUIHelper.addTo(jpMsg, jtaMsg, 0, 3, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, inset, 0, 0);
            }
            else
            {
                // In the other types the icon sits in a fixed-size cell at column 0, and the
                // message area in column 1 takes all extra space.
                GUIHelper.addTo(jpMsg, clIcon, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, inset, 0, 0);
                GUIHelper.addTo(jpMsg, jtaMsg, 1, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, inset, 0, 0);
            }
        }

	//**********************************************************************
	private void createTSPanel(int mode)
        {
            // The three detail areas share one setup: white, read-only, word-wrapped, and with
            // inherited traversal keys so that Tab leaves the area.
            jtaProblem = new JTextArea();
            jtaProblem.setBackground(Color.white);
            jtaProblem.setEditable(false);
            jtaProblem.setLineWrap(true);
            jtaProblem.setWrapStyleWord(true);
            jtaProblem.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
            jtaProblem.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);

            jtaTS = new JTextArea();
            jtaTS.setBackground(Color.white);
            jtaTS.setEditable(false);
            jtaTS.setLineWrap(true);
            jtaTS.setWrapStyleWord(true);
            jtaTS.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
            jtaTS.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);

            jtaContact = new JTextArea();
            jtaContact.setBackground(Color.white);
            jtaContact.setEditable(false);
            jtaContact.setLineWrap(true);
            jtaContact.setWrapStyleWord(true);
            jtaContact.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
            jtaContact.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);

            // create scrollpane
            JVScrollPane	jsp1 = new JVScrollPane(jtaProblem);
            JVScrollPane	jsp2 = new JVScrollPane(jtaTS);
            JVScrollPane	jsp3 = new JVScrollPane(jtaContact);

            // Each tab always shows a vertical scroll bar and prefers 250x150. The 10x10 minimum
            // lets GridBagLayout shrink the pane when the dialog is smaller than its preferred
            // size.
            jsp1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            jsp2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            jsp3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            Dimension prefSize = new Dimension(250, 150);
            jsp1.setPreferredSize(prefSize);
            jsp2.setPreferredSize(prefSize);
            jsp3.setPreferredSize(prefSize);

            Dimension minSize = new Dimension(10, 10);
            jsp1.setMinimumSize(minSize);
            jsp2.setMinimumSize(minSize);
            jsp3.setMinimumSize(minSize);

            // layout tabbed pane and "More/Less" button for error dialog
            ctp = new CommonTabbedPane();
            // Tab order matters, because the Lookup handler selects index 0, the Problem tab,
            // after each new code.
            ctp.addTab(ST_Problem, jsp1, TT_Problem);
            ctp.addTab(ST_Troubleshoot, jsp2, TT_Troubleshoot);
            ctp.addTab(ST_VERITAS_Support, jsp3, TT_VERITAS_Support);

            // The support tab text is fixed here; fillInfo replaces only the problem and
            // troubleshooting tabs.
            jtaContact.setText(ST_CONTACT_VERITAS);
            
            jpTS = new JPanel(new BorderLayout(HGAP, VGAP));
	    	// Only troubleshoot dialogs get the More/Less button, while lookup dialogs keep the
	    	// tabs shown. The button starts with the Less label because the tabbed pane starts
	    	// visible; the constructor then collapses the pane through setExpanded(false).
	    	if (mode == MODE_TROUBLESHOOT) 
            {
                cbMore = new CommonImageButton(BT_LessDetails);
                cbMore.addActionListener(actionHandler);
                jpMore = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

                jpMore.add(cbMore);
                jpTS.add(jpMore, BorderLayout.NORTH);
            }

            // Added without a constraint, so the tabbed pane takes the BorderLayout center and all
            // the space below the button row.
            jpTS.add(ctp);
        }

	//**********************************************************************
        private void createButtonPanel(int mode)
        {
            cbOK = new CommonImageButton(vrts.LocalizedConstants.BT_OK);
            cbHelp = new CommonImageButton(vrts.LocalizedConstants.BT_Help);

            cbOK.addActionListener(actionHandler);
            cbHelp.addActionListener(actionHandler);

            jpButtons = new JPanel(new BorderLayout(HGAP, VGAP));
            // createUI passes the display type here, so this test against APP_MODAL (0) is true
            // for MODE_MESSAGE (0). Message dialogs therefore get only a centered OK button, and
            // the other types get OK and Help side by side on the right.
            if (mode == APP_MODAL)
            {
                JPanel jp = new JPanel();
                jp.add(cbOK);
                jpButtons.add(jp, BorderLayout.CENTER);
            }
            else
            {
                JPanel jp = new JPanel(new GridLayout(1, 2, HGAP, 0));
                jp.add(cbOK);
                jp.add(cbHelp);

                // Within this branch the type is troubleshoot or lookup, so only troubleshoot
                // dialogs get the divider above the buttons.
                if (mode != MODE_LOOKUP)
                {
                    // draw divider
                    JPanel divPanel = new JPanel();
                    divPanel.setBorder(new LineBorder(Color.gray, 1));
                    divPanel.setPreferredSize(new Dimension(0, 2));
                    jpButtons.add(divPanel, BorderLayout.NORTH);
                }
                jpButtons.add(jp, BorderLayout.EAST);
            }
            // Keeps the computed height but fixes the preferred width at 400, so a packed dialog
            // is at least that wide plus its insets.
            Dimension dim = jpButtons.getPreferredSize();

            dim.width = 400;
            jpButtons.setPreferredSize(dim);
        }

    //**********************************************************************
    private void createUI(Frame parent, int mode, Point location)
    {
        // The parameter mode is the modality code and shadows the display-type field. APP_MODAL
        // and PARENT_MODAL each set one flag, and NON_MODAL sets neither.
        cdDialog = new CommonDialog(parent, errorTitle);
        if (mode == APP_MODAL)
        {
            cdDialog.setModal(true);
        }
        else if (mode == PARENT_MODAL)
        {
            cdDialog.setParentModal(true);
        }

        // Routes the window close box through cbOK, so closing runs the same handler as OK,
        // including the lookup-size save and the tracker removal.
        class WindowCloser extends WindowAdapter
        {
            public void windowClosing(WindowEvent e)
            {
                cbOK.doClick();
            }
        }

        cdDialog.addWindowListener(new WindowCloser());

        // layout error dialog

        Container container = cdDialog.getContentPane();
        container.setLayout(new GridBagLayout());

		// These calls use this.mode, the display type, not the modality parameter. The message and
		// button panels must exist before the layout below, and the tab panel is built only for
		// the non-message types.
		createMessagePanel(this.mode);
		createButtonPanel(this.mode);

		// Message dialogs have two rows, message and buttons. The other types put the tab panel in
		// a middle row, the only one with weighty 1, so it takes up vertical resizing.
		if (this.mode == MODE_MESSAGE) 
		{
            GUIHelper.addTo(container, jpMsg, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, inset, 0, 0);
            GUIHelper.addTo(container, jpButtons, 0, 1, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        }
        else
        {
            createTSPanel(this.mode);
            GUIHelper.addTo(container, jpMsg, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, inset, 0, 0);
            GUIHelper.addTo(container, jpTS, 0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, inset, 0, 0);
            GUIHelper.addTo(container, jpButtons, 0, 2, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, inset, 0, 0);
        }

        // setup default button and focus traversal policy
        if (this.mode == MODE_LOOKUP)
        {
            // In lookup mode Enter triggers Lookup rather than OK. The custom policy chains the
            // lookup button, the tab pane and OK in the focus cycle.
            cdDialog.getRootPane().setDefaultButton(cbLookup);
            cdDialog.setFocusTraversalPolicy( new MyFocusTraversalPolicy( this, cdDialog ) );
        }
        else
        {
            cdDialog.getRootPane().setDefaultButton(cbOK);
        }
    }

	//**********************************************************************
	//**********************************************************************
	//**********************************************************************
    class ActionHandler implements ActionListener {

	    public ActionHandler() {
	    }

		//**********************************************************************
        public void actionPerformed(ActionEvent ae) {

            // The More/Less toggle hides or shows the tabbed pane and its three text areas
            // together, then repacks so the dialog shrinks or grows to fit.
            if (ae.getSource() == cbMore) {
                if (ctp.isVisible()) {
                    // Set to "Less"
                    cbMore.setText(BT_MoreDetails);
                    ctp.setVisible(false);
                    jtaProblem.setVisible(false);
                    jtaTS.setVisible(false);
                    jtaContact.setVisible(false);
                }
                else {
                    // The detail text is fetched from the server only on the first expansion, so a
                    // troubleshoot dialog that is never expanded makes no server request.
                    if (!allFilled) {  // lazy fill
                        fillInfo();
                        allFilled = true;
                    }

                    // Set to "More"
                    cbMore.setText(BT_LessDetails);
                    jtaProblem.setVisible(true);
                    jtaTS.setVisible(true);
                    jtaContact.setVisible(true);
                    ctp.setVisible(true);
                }

                // After the visibility change the dialog is packed and then set to its new
                // preferred size.
                cdDialog.pack();
                cdDialog.setSize(cdDialog.getPreferredSize());
            }
            else if (ae.getSource() == cbOK) {
                // Only lookup dialogs are tracked, so only they save their size to lastSz and
                // deregister; message and troubleshoot dialogs are just hidden and disposed.
                if ( mode == MODE_LOOKUP )
                {
                    lastSz = cdDialog.getSize();

                    // delete instance
                    instanceTracker.removeInstance(Troubleshooter.this);
                }
                
                // Dispose the dialog.
                cdDialog.setVisible(false);
                cdDialog.dispose();
            }
            else if (ae.getSource() == cbLookup) {
                // A blank entry is ignored. Otherwise the trimmed text replaces errorCode and the
                // whole view is refilled: typing " 25 " looks up "25" and returns to the Problem
                // tab.
                String	str = ctfLookup.getText().trim();
                if ( str.length() != 0 )
                {
                    errorCode = str;
                    fillInfo();
                    ctp.setSelectedIndex(0);
                }
            }
            else if (ae.getSource() == cbHelp) {
            	// Opens the same help topic for every display type, with the dialog's window as
            	// owner.
            	Util.showHelpTopic("Main", "TSdialoghelp", Util.getWindow(cdDialog));
            }
        }
    }

    
	//**********************************************************************
	private static ErrorInfo getErrorInfo(String errorCode)
        {
                    // Cache first. The static table is keyed by the code string, so "25" from
                    // showError and "25" from a lookup share one entry.
                    ErrorInfo	err = (ErrorInfo)errHash.get(errorCode);

                    if (err == null)            
                    {
                        // On a miss, a server request is borrowed from the shared pool and
                        // returned after ErrorInfo is built. If the pool throws, nothing is cached
                        // and null is returned, so the next call for that code tries the server
                        // again.
                        ServerRequestPool	pool = ServerRequestPool.getInstance();
                        ServerRequest	req = null;
                        try {
                                req = pool.popServerRequest();
                        } catch (ServerException e) {
                                e.printStackTrace();
                                return null;
                        }

                        err = new ErrorInfo(req, errorCode);
                        pool.pushServerRequest(req);

                        if (err != null)
                            errHash.put(errorCode, err);
                    }
                    return err;
                }

	//**********************************************************************
        private void fillBasicInfo()
        {
            StringBuffer	sb;

            // Message and troubleshoot dialogs are filled here without a server request. Lookup
            // dialogs go straight to fillInfo, which queries the server whenever a code was given.
            switch (mode)
            {
            case MODE_MESSAGE:
                setSeverity();
                jtaMsg.setText(contextMessage);
                break;
            case MODE_TROUBLESHOOT:
                setSeverity();
                // With a context message, the text is the context, a blank line, then FMT_STATUS
                // filled with the code and the caller's message; without one, only that status
                // line is shown.
                if (contextMessage == null)
                    sb = new StringBuffer(Util.format(FMT_STATUS, new String[] {errorCode, errorMessage}));
                else
                    sb = new StringBuffer(contextMessage).append("\n\n").append(Util.format(FMT_STATUS, new String[] {errorCode, errorMessage}));
                jtaMsg.setText(sb.toString());
                break;
            case MODE_LOOKUP:
                fillInfo();
                break;
            }
        }

	//**********************************************************************
        private void fillInfo()
        {
            ErrorInfo	err	= null;
            StringBuffer	sb;

            // A null code skips the lookup and leaves err null. A failed lookup returns before any
            // text changes, so the dialog keeps what fillBasicInfo showed.
            if (errorCode != null)
            {
                err = getErrorInfo(errorCode);
                if (err == null)
                    return;
            }

            switch (mode)
            {
            case MODE_MESSAGE:
                setSeverity();
                jtaMsg.setText(contextMessage);
                break;
            case MODE_TROUBLESHOOT:
                setSeverity();
                // The caller's message takes precedence over the server's short description; in
                // both cases the code shown is err.errCode from the lookup.
                if (errorMessage == null)
                {
                    if (contextMessage == null)
                        sb = new StringBuffer(Util.format(FMT_STATUS, new String[] {err.errCode, err.shortDesc}));
                    else
                        sb = new StringBuffer(contextMessage).append("\n\n").append(Util.format(FMT_STATUS, new String[] {err.errCode, err.shortDesc}));
                }
                else
                {
                    if (contextMessage == null)
                        sb = new StringBuffer(Util.format(FMT_STATUS, new String[] {err.errCode, errorMessage}));
                    else
                        sb = new StringBuffer(contextMessage).append("\n\n").append(Util.format(FMT_STATUS, new String[] {err.errCode, errorMessage}));
                }

                jtaMsg.setText(sb.toString());

                jtaTS.setText(err.tsData);
                jtaProblem.setText(err.problemDesc);

                // The caret moves to 0 so each scroll pane shows the start of the new text.
                jtaTS.setCaretPosition(0);
                jtaProblem.setCaretPosition(0);
                break;
            case MODE_LOOKUP:
                // Lookup dialogs never show a severity icon, so severity is reset before
                // setSeverity clears the icon.
                errorSeverity = SEVERITY_NONE;
                setSeverity();
                // With no code yet, all three areas show the enter-code prompt, and the entry
                // field is left as it is.
                if (errorCode == null)
                {
                    jtaMsg.setText(ST_ENTER_ERROR_CODE);
                    jtaTS.setText(ST_ENTER_ERROR_CODE);
                    jtaProblem.setText(ST_ENTER_ERROR_CODE);
                }
                else
                {
                    jtaMsg.setText(Util.format(FMT_STATUS, new String[] {err.errCode, err.shortDesc}));

                    jtaTS.setText(err.tsData);
                    jtaProblem.setText(err.problemDesc);
                    // Echoes the code into the entry field, so a code passed to showLookup appears
                    // there as if typed.
                    ctfLookup.setText(errorCode);
                }

                jtaTS.setCaretPosition(0);
                jtaProblem.setCaretPosition(0);
                break;
            }
        }

	//**********************************************************************
	private void setSeverity() {
		// defaultImageIcons holds the info icon at 0 and the error icon at 1
		if (errorSeverity == SEVERITY_INFO) {
			// Severity minus one gives the slot: SEVERITY_INFO (1) selects slot 0 and
			// SEVERITY_ERROR (2) selects slot 1.
			clIcon.setIcon(defaultImageIcons[SEVERITY_INFO - 1]);
		}
		else if (errorSeverity == SEVERITY_ERROR) {
			clIcon.setIcon(defaultImageIcons[SEVERITY_ERROR - 1]);
		}
		else {
			// Any other value, SEVERITY_NONE or out of range, removes the icon.
			clIcon.setIcon(null);
		}
	}

	//**********************************************************************
        private void setExpanded(boolean flag)
        {
            // we dont have a troubleshoot component in simple troubleshooter
            if (this.ctp == null)
            {
                return;
            }
            
            // Toggles only when the wanted state differs from the current one, by clicking cbMore
            // so the lazy fill and repack run as for a user click. In lookup mode the pane is
            // already visible when flag is true, so the null cbMore is never clicked.
            if ((flag && !ctp.isVisible()) ||
                (!flag && ctp.isVisible()))
                cbMore.doClick();
        }

	//**********************************************************************
        private void setVisible(boolean flag) {
            // Focus is requested before the dialog is shown. Lookup dialogs focus the entry field
            // when it is blank and the tab pane when it holds a code; other dialogs focus OK.
            if (flag)
            {
		if ( mode == MODE_LOOKUP )
		{
			if ( ctfLookup.getText().trim().length() == 0 )
        	        {
                	    ctfLookup.requestFocus();
	                }
        	        else
                	{
                    	    ctp.requestFocus();
            	        }
		}
		else
		{
            	    cbOK.requestFocus();
		}
            }
            cdDialog.setVisible(flag);
        }

	//**********************************************************************
	private Troubleshooter(Frame	parent,
                                int      appModal,
			       int		type,	
                               String	errorCode,
                               String	errorMsg,
			       int		errorSeverity,
			       String	contextMessage,
			       String	title,
			       Point	location)
            {
                // The fields are stored first because createUI, fillBasicInfo and setExpanded all
                // read them.
                this.mode = type;
                this.errorCode = errorCode;
                this.errorSeverity = errorSeverity;
                this.errorMessage = errorMsg;
                this.contextMessage = contextMessage;
                this.errorTitle = title;

                // create UI
                createUI(parent, appModal, location);

                // fill in the basic information
                fillBasicInfo();

                // set either lookup or simple or extended view
                if (this.mode == MODE_LOOKUP)
                    setExpanded(true);
                else
                    setExpanded(false);

                // Packs to compute preferred sizes, then reuses the size of the last closed lookup
                // dialog when there is one; a null location centers the dialog on the parent.
                cdDialog.pack();
                // use previous dimensions if possible for lookup dialog
                if ( this.mode == MODE_LOOKUP && lastSz != null )
	                cdDialog.setSize(lastSz);
                else
                    cdDialog.setSize(cdDialog.getPreferredSize());

                if ( location == null )
                    cdDialog.setLocationRelativeTo(parent);
                else
                    cdDialog.setLocation(location);
            }

	//**********************************************************************
	//**********************************************************************
	//**********************************************************************
	public static void showError(Frame parent, 
	                             int    severity,
	                             String contextMessage,
				                 String titleArg) {

		// A plain message dialog: application-modal, with no code, so there is no server lookup
		// and there are no detail tabs.
		Troubleshooter 	p = new Troubleshooter(parent, APP_MODAL, MODE_MESSAGE, null,  null, severity, contextMessage, titleArg, null);
		p.setVisible(true);
	}

	//**********************************************************************
	public static void showError(Frame  parent, 
	                             int  severity,
	                             String contextMessage,
				                 int errCode,
				                 String errMsg)
        {
            // The numeric code becomes the lookup key and is also formatted into the title with
            // FMT_ERROR_TITLE. The dialog starts collapsed and queries the server only if the user
            // expands it.
            String	errCodeString = Integer.toString (errCode);
		Troubleshooter p = new Troubleshooter(parent, APP_MODAL, MODE_TROUBLESHOOT, errCodeString, errMsg, severity, contextMessage, Util.format(FMT_ERROR_TITLE, errCodeString), null);
		p.setVisible(true);
        }

	public static void showError(Frame  parent, int severity, String contextMessage, ServerRequestPacket srp) {
	   // Passes the packet's statusCode and errorMessage to the int-code overload.
	   showError(parent, severity, contextMessage, srp.statusCode, srp.errorMessage);
	}

	//**********************************************************************
	/**
	* Displays an error raised by the NBU Server.
	*
	* @param parent
	*   The frame that is the parent of the Troubleshooter dialog.
	* @param contextMessage
	*	A String message that will appear inthe Message area of the dialog.
	* @param exception
	*	The NBU ServerException.
	*/
	public static void showError(Frame parent, 
				                 int    severity,
				                 String contextMessage,
            				     ServerException exception) {

		// Passes the exception's code and message to the int-code overload, so it behaves exactly
		// like a direct call with those values.
		showError(parent, severity, contextMessage, exception.getErrorCode(), exception.getErrorMsg());

	}

	//**********************************************************************
	/**
	* Displays an error raised by executing a command line program.
	*
	* @param parent
	*   The frame that is the parent of the Troubleshooter dialog.
	* @param contextMessage
	*	A String message that will appear inthe Message area of the dialog.
	* @param exception
	*	The NBUCommandExecutionException.
	*/
	public static void showError(Frame  parent, 
	                             int    severity,
	                             String contextMessage,
				                 NBUCommandExecutionException exception) {

		// Passes the command exception's statusCode and errorMessage to the int-code overload.
		showError(parent, severity, contextMessage, exception.statusCode, exception.errorMessage);

	}

	//**********************************************************************
	//**********************************************************************
	//**********************************************************************
	public static Integer showLookup(Frame parent, 
									int errCode,
									 String titleArg, 
									 Point location
									) 
										throws IllegalStateException
		{
		String	title;

		// A null titleArg gives the default title; otherwise titleArg is formatted into
		// FMT_ERROR_GENERIC_TITLE.
		if (titleArg == null)
		{
			title = ST_TROUBLESHOOTER;
		}
                else
		{
			title = Util.format(FMT_ERROR_GENERIC_TITLE, titleArg);
		}

		// Lookup dialogs are non-modal. The instance is registered after setVisible, and the
		// returned Integer is the handle for toFront, deleteInstance and validInstance.
		Troubleshooter p = new Troubleshooter(parent, 
                                                      NON_MODAL, 
                                                      MODE_LOOKUP, 
                                                      Integer.toString (errCode),
                                                      null,
						      SEVERITY_NONE,
                                                      null,
                                                      title,
                                                      location);
		
		p.setVisible(true);

		// add created instance in instance tracker
		return(instanceTracker.addInstance(p));
	}

	//**********************************************************************
	//**********************************************************************
	public static Integer showLookup(Frame parent, 
										 int errCode,
										 String titleArg
									) 
										throws IllegalStateException
		{
		String		title;

		if (titleArg == null)
		{
			title = ST_TROUBLESHOOTER;
		}
                else
		{
			title = Util.format(FMT_ERROR_GENERIC_TITLE, titleArg);
		}

		// Same as the four-argument overload with a null location, so the dialog centers on its
		// parent.
		Troubleshooter p = new Troubleshooter(parent, 
                                                      NON_MODAL, 
                                                      MODE_LOOKUP, 
                                                      Integer.toString (errCode),
                                                      null,
                                                      SEVERITY_NONE,
                                                      null,
                                                      title,
                                                      null);

		p.setVisible(true);

		// add created instance in instance tracker
		return(instanceTracker.addInstance(p));
	}

	//**********************************************************************
	public static Integer showLookup(Frame parent, 
										 int errCode
									) 
										throws IllegalStateException
		{
		// Uses the default title and placement centered on the parent.
		Troubleshooter	p = new Troubleshooter(parent, 
                                                      NON_MODAL, 
                                                      MODE_LOOKUP, 
                                                      Integer.toString (errCode),
                                                      null,
                                                      SEVERITY_NONE,
                                                      null,
                                                      ST_TROUBLESHOOTER,
                                                      null);

		p.setVisible(true);

		// add created instance in instance tracker
		return(instanceTracker.addInstance(p));
	}

	//**********************************************************************
	public static Integer showLookup(Frame parent, Point location) 
										throws IllegalStateException
	{
		// Opens with no code, so every area shows the enter-code prompt and the empty entry field
		// gets focus.
		Troubleshooter	p = new Troubleshooter(parent, 
                                                      NON_MODAL, 
                                                      MODE_LOOKUP, 
                                                      null,
                                                      null,
                                                      SEVERITY_NONE,
                                                      null,
                                                      ST_TROUBLESHOOTER,
                                                      location);

		p.setVisible(true);

		// add created instance in instance tracker
		return(instanceTracker.addInstance(p));
	}

	//**********************************************************************
	public static Integer showLookup(Frame parent) 
			throws IllegalStateException
		{
		// Like the overload above, but centered on the parent.
		Troubleshooter	p = new Troubleshooter(parent, 
									NON_MODAL, 
									MODE_LOOKUP, 
									null, 
									null,
									SEVERITY_NONE, 
									null,
									ST_TROUBLESHOOTER, 
									null);

		p.setVisible(true);
		
		// add created instance in instance tracker
		return(instanceTracker.addInstance(p));
	}

   //**********************************************************************
   public static String getShortDescription (int errCode) throws IllegalStateException
   {
       // Shares getErrorInfo's cache and may contact the server on the first call for a code; null
       // means no server request could be obtained from the pool.
       ErrorInfo		err = getErrorInfo (Integer.toString (errCode));

       if (err != null)
           return err.shortDesc;
       else
           return null;
   }

   //**********************************************************************
   // Class for static methods to access individual instances of Troubleshooter
   //**********************************************************************
   public static boolean toFront(Integer instanceID)
   {
		Troubleshooter	p = null;

		// A null ID returns false rather than reaching the tracker.
		if ( instanceID == null )
			return (false);

		if ( (p = instanceTracker.getInstance(instanceID)) != null )
		{
			p.cdDialog.toFront();
			return (true);
		}
		else
		{
			return (false);
		}
   }

   //**********************************************************************
   public static void deleteInstance(Integer instanceID)
   {
		Troubleshooter	p = null;

		if ( instanceID == null )
			return;

		if ( (p = instanceTracker.getInstance(instanceID)) != null )
		{
			// Closing goes through the OK button, so the size is saved and the instance is removed
			// from the tracker just as for a user click.
			p.cbOK.doClick();
		}
   }

   //**********************************************************************
   public static boolean validInstance(Integer instanceID)
   {
		boolean	exists = false;

		// A null ID counts as not valid.
		if ( instanceID != null )
			exists = (instanceTracker.getInstance(instanceID) != null);

		return (exists);
   }

    //**********************************************************************
    // A custom focus traversal policy to handle traversal for multiple 
    // components which are supposed to be traversed together
    //**********************************************************************
    static class  MyFocusTraversalPolicy extends FocusTraversalPolicy 
    {
        /**
         * The policy the dialog had before this one was installed; every case not handled here is
         * passed to it.
         */
        FocusTraversalPolicy oldFTP;
	private final Troubleshooter troubleshooter;

        public MyFocusTraversalPolicy( Troubleshooter troubleshooter, Container cont ) 
	{
	    this.troubleshooter = troubleshooter;
            oldFTP = cont.getFocusTraversalPolicy();
        }

        public Component getComponentAfter(Container aContainer, Component aComponent)
        {
            // Forward order is lookup button, then tab pane, then OK, so Tab from the lookup
            // button goes straight to the detail tabs.
            if (aComponent == this.troubleshooter.cbLookup) 
            {
                return this.troubleshooter.ctp;
            }
            else if (aComponent == this.troubleshooter.ctp) 
            {
                return this.troubleshooter.cbOK;
            }
            else
            {
                return oldFTP.getComponentAfter(aContainer, aComponent);
            }
        }

        public Component getComponentBefore(Container aContainer, Component aComponent)
        {
            // Mirror of getComponentAfter for backward traversal: OK goes back to the tab pane and
            // the tab pane back to the lookup button.
            if (aComponent == this.troubleshooter.ctp) 
            {
                return this.troubleshooter.cbLookup;
            }
            else if (aComponent == this.troubleshooter.cbOK) 
            {
                return this.troubleshooter.ctp;
            }
            else
            {
                return oldFTP.getComponentBefore(aContainer, aComponent);
            }
        }

        /**
         * The default, first, initial and last components are left to the previous policy.
         */
        public Component getDefaultComponent(Container aContainer) 
        {
            return oldFTP.getDefaultComponent(aContainer);
        }

        public Component getFirstComponent(Container aContainer) 
        {
            return oldFTP.getFirstComponent(aContainer);
        }

        public Component getInitialComponent(Window aWindow)
        {
            return oldFTP.getInitialComponent(aWindow);
        }

        public Component getLastComponent(Container aContainer)
        {
            return oldFTP.getLastComponent(aContainer);
        }
    }

    /**
    * Signifies that context-sensitive help is implemented.
    *
    */
    public interface ContextSensitiveSupported
    {
	    /**
	    * Display help for this item.
	    *
	    */
	    public void showTroubleshooter();
    }

    /**
    * Indicates that context-sensitive help is not supported.
    *
    */
    public interface NotSupported
    {
    }
}
