/*
 * Base panel for a report's query settings. Subclasses supply the input fields through
 * createInnerQueryPane and the checking and saving through validateInputs and saveRunParameters.
 * createUI wraps these with Run and Stop buttons that drive a RunnableReport, toggled so that only
 * one is enabled at a time; reportFinished restores the idle state. DropdownLoader lets a dropdown
 * mark its data type as wanted in the ReportsDataManager the first time it opens, then asks the
 * subclass to refreshModels.
 */
package vrts.nbu.admin.reports2;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import vrts.common.swing.JVButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.GUIHelper;

public abstract class QueryPaneTemplate extends JPanel implements ReportsConstants, LocalizedConstants {
	private JVButton	jvbRun, 
						jvbStop;
	private RunnableReport runnableReport;
	protected ReportsManager reportsManager;

	protected String who = "rpt2.QueryPaneTemplate -> ";

	public QueryPaneTemplate(RunnableReport runnableReport, ReportsManager reportsManager) {
		this.runnableReport = runnableReport;
		this.reportsManager = reportsManager;
	}

	/**
	 * Must run before reportFinished, which uses the buttons created here; Stop starts disabled
	 * because no report is running yet.
	 */
	protected final void createUI() {
		jvbRun	= new JVButton(BT_RunReport);
		jvbStop = new JVButton(BT_StopReport);
		jvbStop.setEnabled(false);

		// ===================== L I S T E N E R S  ====================
		jvbRun.addActionListener(new ActionListener()
								{
									public void actionPerformed(ActionEvent ae) {
										// first validate inputs in input fields
										if(!validateInputs())
											return;
										
										// save run parameters retrieved from input fields
										saveRunParameters();
										
										jvbRun.setEnabled(false);
										// Run stays disabled only when runReport says the report
										// started; on false the pane goes back to its idle state.
										if(runnableReport.runReport())
											jvbStop.setEnabled(true);
										else
											jvbRun.setEnabled(true);
									}
								});

		jvbStop.addActionListener(new ActionListener()
								{
									public void actionPerformed(ActionEvent ae) {
										// need to enable the run button and disable stop btn
										jvbStop.setEnabled(false);
										runnableReport.stopReport();
										jvbRun.setEnabled(true);
									}
								});

		//Create the button panel
		JPanel jpButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jpButtons.add(jvbRun);
		jpButtons.add(jvbStop);

		JPanel innerQueryPane = createInnerQueryPane();
		// Leaves 5 pixels of empty space on the left and 3 on the right around the titled border.
		innerQueryPane.setBorder(BorderFactory.createCompoundBorder(
								BorderFactory.createEmptyBorder(0, 5, 0, 3),
								BorderFactory.createTitledBorder(LB_ReportSettings)));

		setLayout(new GridBagLayout());
		Insets std_insets = new Insets(0,0,0,0);
		// Puts the settings pane in row 0 and the buttons in row 1, both stretched horizontally
		// with zero vertical weight; the buttons' FlowLayout right-aligns them.
		GUIHelper.addTo(this, innerQueryPane, 0, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, std_insets, 0, 0);		
		GUIHelper.addTo(this, jpButtons, 0, 1, 1, 1, 1.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
						std_insets, 0, 0);
	}

	protected JPanel createInnerQueryPane() {
		return new JPanel();
	}
	
	protected JComponent getTableHeaderPane() {
		String tempStr = getTableHeaderString();
		// When there is no header text, an empty label is returned rather than null.
		if (tempStr == null) {
			return new JLabel();
		}
		else {
			return new JLabel(tempStr);		
		}
	}

	protected String getTableHeaderString() {
		return null;
	}


    public final void  reportFinished(){
		jvbStop.setEnabled(false);
		jvbRun.setEnabled(true);
    }

	protected abstract void saveRunParameters();
	public abstract boolean validateInputs();
	public abstract void refreshModels();

	class DropdownLoader implements PopupMenuListener {
		int dataType;
		public DropdownLoader(int dataType) {
			this.dataType = dataType;
		}

		public void popupMenuCanceled(PopupMenuEvent pme) {
		}
		public void popupMenuWillBecomeInvisible(PopupMenuEvent pme) {
		}
		public void popupMenuWillBecomeVisible(PopupMenuEvent pme) {
			ReportsDataManager rdm = reportsManager.getRDM();
			// Only the first opening per data type sets the flag and refreshes; later openings
			// find the flag already true and do nothing.
			if (rdm.getUserInterestFlag(dataType) == false) {
				rdm.setUserInterestFlag(dataType, true);
				refreshModels();
			}
		} //PopupMenuWillBecomeVisible
	} // class DropdownLoader

	protected final void debugPrint(String text) {
		// Prefixes messages with who, which subclasses overwrite with their own name.
		Debug.println(8, who+text, true);
	}
}
