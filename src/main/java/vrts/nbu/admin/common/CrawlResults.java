package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.MultilineLabel;

/**
 * In this class exists the crawl wizard user interface 
 * which serves as the fourth panel of the crawl wizard. 
 *
 * @see vrts.nbu.admin.common.LocalizedConstants
 */

public class CrawlResults 
	extends CrawlWizardPanel 
	implements CrawlWizardConstants, LocalizedConstants
{

	private CrawlWizardData     crawlWizardData_;
	private MultilineLabel textArea_;

	public CrawlResults( DefaultWizardPanelArgSupplier wizard )
	{
		//
		// use the super constructor.
		//

		super( 
			CRAWL_WIZARD_PANEL_RESULTS, 
			wizard,
			vrts.LocalizedConstants.LB_Results, 
			LB_View_analysis_results,
			vrts.nbu.LocalizedConstants.LB_To_exit_click_Finish,
			false );

		//
		// set the debug text
		//

		debugHeader_ = "vrts.common.test.CrawlResults";
	}

	protected Component createMainPanel()
	{
		//
		// main panel
		//

		JPanel mainPanel = new JPanel( new BorderLayout());

		//
		// description Panel
		//

		textArea_ = new MultilineLabel();

		// The scroll pane lets long analysis output be read in full.
		JScrollPane scroller = new JScrollPane( textArea_ );

		//
		// arrange in the main panel
		//

		mainPanel.add( scroller, "Center" );

		//
		// border to put gap above the finish button
		//

		EmptyBorder eb = new EmptyBorder( new Insets( 0, 0, INSET1 + INSET1, 0 ));
		mainPanel.setBorder( eb );

		//
		// return component 
		//

		return( mainPanel );
	}

	/**
	 * Shows everything CrawlPerform appended during the last run; the data object is the one
	 * CrawlPerform.getNextArgument passes on.
	 */
	public void initialize( Object initObject )
	{
		crawlWizardData_ = (CrawlWizardData)initObject;
		textArea_.setText( crawlWizardData_.getResults());
	}

	public int getNextPanel()
	{
		// -1 means there is no next panel; canFinishHere() makes Finish the way out.
		return( -1 );
	}

	public int getPreviousPanel()
	{
		// Back skips the perform panel, so a new crawl only starts after Next is pressed again.
		return CRAWL_WIZARD_PANEL_SELECT;
	}

	public boolean canFinishHere()
	{
		return( true );
	}
}
