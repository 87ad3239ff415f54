package vrts.nbu.admin.reports2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTitleBarButton;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.PrintJTable;
import vrts.common.utilities.framework.UIComponent;
import vrts.nbu.admin.LoadInProgressWorker;

/**
 * Base for a report pane. Subclasses supply the title, query pane, server command, report ID and
 * result parsing. runReport clears the model and starts a LoadWorker, whose finished() parses the
 * output or reports the server error.
 */
public abstract class ReportPaneTemplate implements RunnableReport, ReportsConstants,
                                                    LocalizedConstants, Exportable, PrintCapable
{
//--------------------------------------------------------------------------------------------------
//  Fields
//--------------------------------------------------------------------------------------------------
	/** The manager sitting in the "top" role. */
	protected ReportsManager reportsManager;

	/** The pane which will actually display our data. */
	private JVMultiViewPane reportTablePane;

	/** The specific instance of the default data model that we are using. */
	protected BasicReportModel dataModel;

	/** The query pane that goes with this type of report. */
	protected QueryPaneTemplate qp;

	/** The topmost component displayed in the gui window. */
	private JPanel  jpDisplay;
	private UIComponent uiComp;

	/** The footer pane for the reports */
	private MultilineLabel mllFooter;

	/** The manager of the loads in progress */
	private LoadInProgressManager lipManager ;

	//  Accumulates the messages produced while processing a result stream;
	//  they are shown together once processing is done.
	protected StringBuffer sbMessages = new StringBuffer() ;

	protected String statusBarText ;

	// Variables associated with the various lookup tables;
	protected static Hashtable hostsHash ;		// names of the hosts
	protected static Hashtable nbObjectHash ;     // Object names
	protected static Hashtable descHash ; 		// description strings
	protected static Hashtable processHash ;		// Process names
	protected static Hashtable jobHash ;			// process type names for BACKUP_STATUS report
	protected static Hashtable statusHash ;		// status codes
	protected static Hashtable miscHash ;			// other constant strings
	protected static Hashtable retCellHash ;      // retry cell renderer


	static
	{
		hostsHash    = new Hashtable();
		nbObjectHash = new Hashtable();
		descHash     = new Hashtable();
		processHash  = new Hashtable();
		jobHash      = new Hashtable();
		statusHash   = new Hashtable();
		miscHash     = new Hashtable();
		retCellHash  = new Hashtable();
		}


	//  Left-indenting border used for the table header, footer and print components.
	final static protected EmptyBorder emptyBorder =
		new EmptyBorder(0,7,0,0) ;

	private JVTitleBarButton jbMaximize;

//--------------------------------------------------------------------------------------------------
//  Methods
//--------------------------------------------------------------------------------------------------
	protected String who = "rpt2.ReportPaneTemplate -> ";


	/**
	 *  Builds the GUI components.
	 */
	public ReportPaneTemplate(ReportsManager arg_ReportsManager) {
		// getReportID and getCustomMenuItems are called from this constructor, before any subclass
		// field initializers run, so overrides must not depend on subclass instance fields.
		reportsManager = arg_ReportsManager ;

		// Create the report specific table
		reportTablePane = new JVMultiViewPane();
		
		// Add the custom menu items, if any
		Object[] customMenuItems = getCustomMenuItems(getReportID());
		if (customMenuItems != null && customMenuItems.length > 0) {
			reportTablePane.setCustomPopupMenuObjects(customMenuItems);
		}
		
		// Drill down to actions and let the action manage
		// info in the parent model.
		reportTablePane.delegateActions(reportsManager.getFindAction(),
										reportsManager.getColumnLayoutAction(),
										reportsManager.getSortAction(),
										reportsManager.getFilterAction());

		lipManager = new LoadInProgressManager() ;

		// Maximize button that shows or hides the query pane
		jbMaximize = new JVTitleBarButton();
		// Uses qp, which is only created in getDisplayPane, so the button must not fire before the
		// display pane is built.
		jbMaximize.addActionListener(new ActionListener() {
										 public void actionPerformed(ActionEvent event)
										 {
											 if(qp.isVisible())
											 {
												 qp.setVisible(false);
												 // Button type 1 is shown while the query pane is
												 // hidden, and 0 while it is visible.
												 jbMaximize.setButtonType(1);
											 }
											 else
											 {
												 qp.setVisible(true);
												 jbMaximize.setButtonType(0) ;
											 }
											 // Deferred so the focus request runs after this event
											 // has been handled.
											 CommonUtil.invokeLater(new Runnable() {
															public void run()
															{
																reportTablePane.getTable().requestFocus();
															} // run
													}); // CommonUtil.invokeLater
												} // actionPerformed
								 }); // ActionListener()

		reportTablePane.getTitleBarPane().setEastComponent(jbMaximize);

	} // ReportPaneTemplate
	
	
	/** Get the custom menu items to be appended to the popup menu. By default only
	 *  the backup status and all log entries reports get the troubleshooter action.
	 *  This can be overridden to change the behavior.
	 */
	protected Object[] getCustomMenuItems(int reportID) {
		// Every report except backup status and all log entries gets null, which makes the
		// constructor skip the custom popup items.
		if (reportID != ReportsConstants.ID_BACKUPSTAT &&
				(reportID != ReportsConstants.ID_ALLLOGENTRIES)) {
            return null;
        }
		Object[] ret = new Object[1];
		ret[0] = reportsManager.getTroubleshooterAction();
		return ret;
	}
	
	
	/** Get the selected status codes from the data model. If no rows are selected
	 *  then null is returned.
	 *  @return An array of Integer objects of the selected status codes.
	 */
	protected Integer[] getSelectedStatusCodes() {
		// These are model rows, not view rows, so they index the data vector directly even when
		// the table is sorted or filtered.
		int rows[] = reportTablePane.getTable().getSelectedDataModelRows();
		if (rows != null && rows.length > 0) {
			Vector dataVec[] = dataModel.getDataVector();
			Vector statusCodes = new Vector(rows.length);
			Integer val;
			for (int i=0; i < rows.length; i++) {
				// The data vector is indexed by column, then row. A subclass must return a real
				// column from getStatusCodeColumn for this to work.
				val =  (Integer)dataVec[getStatusCodeColumn()].elementAt(rows[i]);
				if (val != null) {
					// Null codes are skipped and duplicates dropped, keeping the order of first
					// occurrence. Selected rows with codes 0, 1, 0 give [0, 1].
					if (!statusCodes.contains(val))
						statusCodes.add(val);
				}
			}
			// Null rather than an empty array when every selected code was null.
			if (statusCodes.size() > 0) {
				Integer ret[] = new Integer[statusCodes.size()];
				ret = (Integer[])statusCodes.toArray(ret);
				return ret;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	

	public JPanel getDisplayPane() {
		// Built only once. qp and uiComp stay null until the first call, and methods that use them
		// depend on this having run.
		if (jpDisplay == null) {
			jpDisplay = new JPanel(new GridBagLayout());
			mllFooter = new MultilineLabel();
			mllFooter.setBorder(emptyBorder);
			mllFooter.setVisible(false);
			qp = createQueryPane();
			// The title needs the server name from reportsManager, which is set in the
			// constructor.
			setTableTitle(getReportTitle());
			
			Insets spacing = new Insets(0,0,0,0);
			//Place the three elements on the display panel
			GUIHelper.addTo(jpDisplay,qp,         0,0,1,1,1.0, 0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,
							spacing,0,0);
			// Only the table row has vertical weight, so it takes all extra height. The query pane
			// sits above it and the footer below.
			GUIHelper.addTo(jpDisplay,reportTablePane,0,1,1,1,1.0, 1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,
							spacing,0,0);
			GUIHelper.addTo(jpDisplay,mllFooter,0,2,1,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,
							spacing,0,0);
			uiComp = new UIComponent();
			uiComp.setContent(jpDisplay);
		}
		// Runs on every call, not just the first, so the query pane models are refreshed each time
		// the pane is shown.
		refreshModels();
		return uiComp;
	}
	
	
	/** Schedules an update of the GUI to come later. */
	public void refreshModels() {
		// Deferred to the event thread. It needs qp, which exists once getDisplayPane has run.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				qp.refreshModels();
			}
		});
	}


	public void setDataModel(BasicReportModel model) {
		dataModel = model;
		// Must be called before runReport, which clears and refreshes dataModel.
		reportTablePane.getTable().setDataModel(dataModel);
	}


	/** Sets or re-sets the column renderer. To remove the renderer, set the
	 *  renderer param to null.
	 *  @param column - The column number to set the renderer to.
	 *  @param renderer - The TableCellRenderer to apply to the column.
	 */
	protected void setColumnRenderer(int column, TableCellRenderer renderer) {
		reportTablePane.getTable().setColumnCellRenderer(column, renderer);
	}
	
	protected void resetColumnRenderer() {
		int colCount = reportTablePane.getTable().getColumnCount();
		for (int i=0; i < colCount; i++) {
			// A null renderer removes the custom renderer from the column.
			reportTablePane.getTable().setColumnCellRenderer(i, null);
		}
	}
	
	
	/** Set the title to be displayed above the report columns. */
	protected void setTableTitle(String title) {
        reportTablePane.setTableTitleText(Util.format(LocalizedConstants.FMT_HDR_on, 
					new String[] {title,reportsManager.getServerName()}));
	} // setTableTitle



	/** Run this report to start the thread that launches the 
     *  server request and processes the returned data.
	 */
	public boolean runReport() {
		// If preRun didn't succeed then get out of here.
		if (!preRunReport()) return false;
		
		// Old results are cleared and the table redrawn before the load starts, so stale rows and
		// footer text are not shown while it runs.
		setFooterText(null);
		// Clear out the data model
		dataModel.clearData();
 		dataModel.fireTableDataChanged();
		reportTablePane.validate();
		
		// Add the tableHeaderPane in if possible
		JComponent comp = qp.getTableHeaderPane();
		// The table header pane is optional. When present it goes below the title bar.
		if (comp != null) {
			comp.setBorder(emptyBorder);
			reportTablePane.getTitleBarPane().setSouthComponent(comp);
			reportTablePane.validate();
		}
		
		//	  Kick off the command and process the output.
		lipManager.startLoad(reportsManager.getServerName(), this, new LoadWorker()) ;
		return true;
    } // runReport


	/** Stop the report that's currently running. This should be over-written
	 *  by child classes that use a different technique to load report data. */
	public void stopReport() {
		debugPrint("Stopping the report!");
		lipManager.stopLoad();
    } // stopReport


	/** This function is run at the beginning of runReport. Returning false
	 *  cancels the run.
	 */
	protected boolean preRunReport() {
		// over-ride is optional
		return true;
    } // preRunReport


	/** This function is run in the LoadWorker after the results have been processed. */
	protected void postRunReport() {
		// over-ride is optional
    } // postRunReport




	/** Tells the query pane that the report has finished. */
	final void reportFinished() {
		qp.reportFinished();
    }
	


	public void activate(boolean isActiveReport) {
		reportsManager.setSelectedObjectFromReport(this);
		// Shows the status text stored while this report was inactive.
		reportsManager.showStatus(statusBarText);
	}


	public void deactivate(boolean isNoLongerActiveReport) {
		reportsManager.setSelectedObject(null) ;
	}


	protected boolean amIActive() {
		return reportsManager.isActive(this) ;
	}


	/** Store off a new status string to display when we become active again.  If
	 *	amIActive then display it now.
	 */
	protected void showOrStoreStatus(String newStatus)
	{
		// Stored even when inactive so activate can show it later.
		statusBarText = newStatus ;
		if (amIActive())
			reportsManager.showStatus(statusBarText) ;
	} // showOrStoreStatus


	/** Displays the message through the message displayer of this report's component.
	 */
	protected void showOrStoreMessage(int messageType, String statusBarText)
	{
		// Despite the name, the message is always shown at once, with the LB_ERROR title whatever
		// the message type.
		uiComp.getMessageDisplayer().showMessage(statusBarText,LocalizedConstants.LB_ERROR,messageType);
	} // showOrStoreMessage


	/** Abstract functions that subclasses need to implement */
	abstract protected String getReportTitle();
	abstract protected QueryPaneTemplate createQueryPane();
	abstract protected String getReportCommand();
	abstract protected int getReportID();
	abstract protected void processResults(ServerRequestPacket packet);
	
	
	/** Returns the column used in the data model that represents status codes. This
	 *  defaults to -1 meaning that there isn't a status code column. In order to pick up
	 *  and set the icon for the troubleshooter menu item then the report overriding this
	 *  version needs to support it and return the column number id its status code column.
	 *  @return The column number or -1 for no status code column.
	 */
	protected int getStatusCodeColumn() {
		// -1 means no status code column.
		return -1;
	}
	
	
	public UIComponent getUIComponent() {
		return uiComp;
	}
	
	
    public JVMultiViewPane getReportPane()
    {
       return reportTablePane ;
    } // getReportPane


	/** Access the toolbar for this object */
	public JToolBar getToolBar() {
		// Get it from the manager
		return reportsManager.getToolBar(getReportID());
	}


	/** Access the menubar for this object */
	public JMenuBar getMenuBar() {
		// Get it from the manager
		return reportsManager.getMenuBar(getReportID());
	}


	/** Sets the text to the specified string. If <code>null</code> is passed in
	 *  then the component is not visible.
	 */
	protected void setFooterText(String text) {
		if (text == null)
		{
			// Text is cleared as well as hidden, so getFooterText returns null and no footer is
			// printed.
			mllFooter.setVisible(false);
			mllFooter.setText("");
		}
		else
		{
			mllFooter.setText(text);
			mllFooter.setVisible(true);
		}
	}


	/** Returns the footer text from the label. If there isn't any text then null is
	 *  returned. Use this for gaining access to a report report label for printing purposes.
	 *  @return The text of the footer on the report. Null if none is present
	 */
	protected String getFooterText() {
		String footer = mllFooter.getText();
		// An empty footer counts as no footer.
		if (footer != null && !footer.equals("")) {
			return footer;
		} else {
			return null;
		}
	}


	/** This changes the table to a text report table.
		 */
	protected void setForTextReport() {
        JVTable table = reportTablePane.getTable() ;
        // A fixed-width font keeps text columns aligned. Auto-resize is off and column 0 is 1200
        // wide, so long lines scroll instead of being squeezed. Only column 0 is sized.
        table.setTableHeader( null );
		table.setFont( new Font( "Monospaced", Font.PLAIN, 12 ) ); // fixed width font
		table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		table.getColumnModel().getColumn(0).setPreferredWidth ( 1200 ) ;
		
		//  A text report has no real columns, so disable sort/layout/find/filter actions
		reportTablePane.getSortAction().setEnabled( false ) ;
		reportTablePane.getColumnLayoutAction().setEnabled( false ) ;
		reportTablePane.getFindAction().setEnabled( false ) ;
		reportTablePane.getFilterAction().setEnabled( false ) ;
    } // setForTextReport


	/**
	 *	Called by the subclasses-- removes any partially-parsed row and records
	 *	a parse error message.
	 */
	protected void handleParseException(Exception e, String resultLine)
	{
		System.err.println( who + "Exception while adding row: [" + resultLine + "]" );
		e.printStackTrace() ;

		// Already dealt with the exception. Just rm the partial row.
		dataModel.removePartialRows() ;
		sbMessages.append( ERROR_Error_while_parsing );
	}


	/** Print the specified message to the debuging stream, include
		the return at the end.	*/
    protected final void debugPrint(String message) {
		Debug.println(ReportsConstants.DEFAULT_DEBUG_LEVEL, who+message, true);
    }


	public Transferable getTransferable() {
		return reportTablePane.getTransferable();
	}


	public boolean isExportable() {
		return true;
	}


	public boolean isPrintCapable() {
		return reportTablePane.isPrintCapable();
	}


	public DocFlavor getDocFlavor() {
		return reportTablePane.getDocFlavor();
	}


	/** Builds the printable table, adding the footer text and a first page
	 *  header made of the table title and the query's table header string.
	 */
	public Object getPrintData(PageFormat format) {
		// The cast requires the table pane to return a PrintJTable.
		PrintJTable printTable = (PrintJTable)reportTablePane.getPrintData(format);

		String footer = getFooterText();
		if (footer != null) {
			MultilineLabel footerLabel = new MultilineLabel(footer);
			footerLabel.setBorder(emptyBorder);
			footerLabel.setLineWrap(false);
			Dimension footerSize = footerLabel.getPreferredSize();
			// The footer takes the table's on-screen width. Its height comes from the unwrapped
			// preferred size.
			footerSize.width = reportTablePane.getTable().getSize().width;
			footerLabel.setSize(footerSize);
			printTable.setTableFooter(footerLabel);
		}

		JTextPane headerPane = new JTextPane();
		headerPane.setBorder(emptyBorder);
		Style defaultStyle = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
		Style regular = headerPane.addStyle("regular", defaultStyle);
		// The family is set on the shared default style after "regular" is added. Both "regular"
		// and "title" resolve through it, so both print in SansSerif.
		StyleConstants.setFontFamily(defaultStyle, "SansSerif");
		Style title = headerPane.addStyle("title", regular);
		StyleConstants.setFontSize(title, 16);
		StyleConstants.setBold(title, true);

		Document doc = headerPane.getDocument();
		try {
			// The table's accessible name becomes the bold 16-point first line. Inserting at the
			// document length is a valid offset, so the catch is not expected to run.
			doc.insertString(doc.getLength(), reportTablePane.getTable().getAccessibleName(),
							 headerPane.getStyle("title"));
		} catch (BadLocationException e) {
		}

		String tableHeader = qp.getTableHeaderString();
		String headerText;
		// The query header, when present, gets its own line between newlines. Otherwise only a
		// newline follows the title.
		if (tableHeader != null) {
			headerText = "\n" + tableHeader + "\n";
		} else {
			headerText = "\n";
		}
		try {
			doc.insertString(doc.getLength(), headerText, headerPane.getStyle("regular"));
		} catch (BadLocationException e) {
		}

		Dimension headerSize = headerPane.getPreferredSize();
		headerSize.width = reportTablePane.getTable().getSize().width;
		headerPane.setSize(headerSize);
		printTable.setPage1Header(headerPane);
		return printTable;
	}
	
	
	/** Runs the report command on the server and hands the results to the report.
	 */
	class LoadWorker implements LoadInProgressWorker
	{
		/**
		 * srp stays null when the request fails, so finished() skips straight to reportFinished.
		 */
		private ReportPaneTemplate reportObject ;
		private ServerRequestPacket srp ;
		private String cmdLine ;


		public void loadData( String serverName, Object object )
		{
			// A request is borrowed from the pool and handed back in the finally block below.
			ServerRequestPool srPool = ServerRequestPool.getInstance() ;
			ServerRequest sr = null ;

			showOrStoreStatus( LB_Running ) ;
			reportObject = (ReportPaneTemplate)object ;
			cmdLine = getReportCommand() ;
			debugPrint("running: ["+cmdLine+"]");

			try
			{
				sr = srPool.popServerRequest() ;
			}
			catch (vrts.common.server.ServerException se)
			{
				// Message type 0 is ERROR_MSG. Without a request there is nothing to return to the
				// pool, so this path returns before the second try.
				showOrStoreMessage(0, se.getErrorMsg(null)) ;
				showOrStoreStatus(Util.format(FMT_ERROR_No_Report_Available, new Integer(se.getErrorCode()))) ;
				se.printStackTrace() ;
				return;
			}

			//	  Kick off the command and process the output.
			try
			{
				srp = sr.execCommand( cmdLine, true );
			}

			catch (vrts.common.server.ServerException se)
			{
				showOrStoreMessage(0, se.getErrorMsg(null)) ;
				showOrStoreStatus(Util.format(FMT_ERROR_No_Report_Available, new Integer(se.getErrorCode()))) ;
				se.printStackTrace() ;
				return;
			}
			finally
			{
				// Runs whether execCommand succeeds or throws.
				srPool.pushServerRequest( sr ) ;
			}
		} // loadData


		/** This gets called when the user stops the load
		 */
		public void interrupted()
		{
			showOrStoreStatus(ST_Stopped) ;
		} // interrupted


		/** Now just regain control and do the rendering
		 */
		public void finished()
		{
			// With no packet or no data, only the reportFinished call below runs.
			if (srp != null && srp.dataFromServer != null)
			{
				// Status 227 gets the fixed no-report message instead of the server's error text.
				if (srp.statusCode == 227)
				{
					showOrStoreMessage(0, ERROR_No_Report_Available) ;
					showOrStoreStatus(ERROR_No_Report_Available) ;
				}
				else if (srp.statusCode != 0)
				{
					// Other nonzero codes show the server's error text with the code. The status
					// bar shows only the code.
					Object [] objs = new Object[2] ;
					objs[0] = srp.errorMessage ;
					objs[1] = new Integer(srp.statusCode) ;
					String sb = Util.format(vrts.nbu.LocalizedConstants.FMT_ErrStat, objs) ;
					showOrStoreMessage(0, sb) ;

					showOrStoreStatus(Util.format(FMT_ERROR_No_Report_Available, objs[1])) ;
				}
				else
				{
					// Only vault IDs 12 to 18 are checked. Up to the first two output lines are
					// read.
					if (getReportID() >= ID_VLT_REPORT_BEGIN && getReportID() <= ID_VLT_REPORT_END
							&& srp.dataFromServer.length > 0 && srp.dataFromServer[0].startsWith("Exit"))
					{
						// Vault reports can fail with a status of 0 while the output
						// starts with "Exit"; show up to the first two lines as the error.
						showOrStoreMessage(0,srp.dataFromServer[0] + (srp.dataFromServer.length > 1 ? "\n" + srp.dataFromServer[1] : ""));
						showOrStoreStatus(Util.format(FMT_ERROR_No_Report_Available, new Integer(srp.statusCode)));
					} else {
						//	 Hand dataFromServer to the report for processing.
						showOrStoreStatus(LocalizedConstants.ST_Formatting);
						// Cleared first so only messages added during this processResults call are
						// shown.
						sbMessages.setLength(0);
						(reportObject).processResults(srp);
						if(sbMessages.length() > 0) {
							showOrStoreMessage(0, sbMessages.toString());
						}
						dataModel.fireTableDataChanged();
						reportTablePane.validate();
						showOrStoreStatus("");
						// postRunReport runs only after a successful parse, once the table and
						// status are updated.
						postRunReport() ;
					} // else values came back
				} // else an error code from server
			} // if( dataFromServer != null)

			// Report has finished
			(reportObject).reportFinished() ;
     	} // finished
	} // Loader



} // ReportPaneTemplate
