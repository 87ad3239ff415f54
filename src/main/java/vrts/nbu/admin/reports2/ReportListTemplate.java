package vrts.nbu.admin.reports2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;

import vrts.common.swing.JVMultiViewPane;

/**
 * A utility class to present a multiview based UI for report lists and allow
 * access to the components for use in reporting
 *
 */
public abstract class ReportListTemplate
{
    /* multiview pane showing the report list */
    private JVMultiViewPane reportPane;
    
    /** Table data model that is shown in multiview pane */
    private VMultiViewIconTableModel dataModel;
    
    private ReportsManager reportsManager;
    
    public ReportListTemplate (ReportsManager reportsManager,
			       VMultiViewIconTableModel dataModel) {
	
	this.reportsManager = reportsManager;
	this.dataModel = dataModel;

        // The pane shares the given data model, so changes to the model show in the list.
        reportPane = new JVMultiViewPane(this.dataModel);

    	// getTitle runs during construction, before subclass fields are set, so it must not depend
    	// on them.
    	reportPane.setTableTitleText (getTitle ());

    	reportPane.delegateActions (this.reportsManager.getFindAction(),
				    this.reportsManager.getColumnLayoutAction(),
				    this.reportsManager.getSortAction(), 
				    this.reportsManager.getFilterAction());

	// Single selection ensures the first selected row key is the row that was double-clicked.
	reportPane.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	
	reportPane.getTable().addActionListener (new ActionListener () {
	    public void actionPerformed (ActionEvent ae) { 
		// when item is double-clicked then select that report ...
	        processDoubleClick(reportPane.getTable().getSelectedRowKeys()[0]);
	    }
	});	
    }

    public JComponent getDisplayPane() {
	return reportPane;
    }
    
    public JVMultiViewPane getReportPane() {
	return reportPane;
    }
    
    public JToolBar getToolBar() {
	return reportsManager.getToolBar(-1);
    }

    public JMenuBar getMenuBar() {
	return reportsManager.getMenuBar(-1);
    }
    
    /**
     * The key is cast to Integer, so any other key type throws ClassCastException.
     */
    protected void processDoubleClick (Object key_) {
	// when clicked then select that report ...
	reportsManager.selectReport((Integer)key_);
    }

    abstract protected String getTitle ();
    
}
