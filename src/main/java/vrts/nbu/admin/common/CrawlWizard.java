/*
 * Shows a modal four-page wizard: intro, host selection, analysis run and results.
 * startChildOperation accepts only a CrawlWizardData with at least one host. showWizardPanel then
 * hands that same object to each page it shows, so selections and results pass from page to page.
 * Back and Next call onExit on the current page before moving. Cancel stops a running analysis
 * first. Finish refreshes the device portal's global information and hides the window.
 */
package vrts.nbu.admin.common;

import java.awt.Frame;
import java.awt.Image;

import javax.swing.JOptionPane;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.FormattedWizard;
import vrts.common.utilities.FormattedWizardPanel;
import vrts.common.utilities.ScrolledMessageDialog;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.DevicePortal;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.PortalExceptionListener;
import vrts.nbu.admin.icache.ServerPortal;

// This class is the main crawl wizard class for configuration 
// crawl wizard.
public final class CrawlWizard 
	extends FormattedWizard 
	implements LocalizedConstants, CrawlWizardConstants,
			   CrawlWizardPanelArgSupplier, PortalExceptionListener
{
	/**
	 * Static sizes passed to the superclass constructor as the wizard's width and height.
	 */
	private static int WIZARD_WIDTH = 600;
	private static int WIZARD_HEIGHT = 450;

	private CrawlWizardData crawlWizardData_ = null;
	
	private Frame parentFrame_;
	
	private ServerPortal serverPortal_;
	private DevicePortal devicePortal_;

	public CrawlWizard( UIArgumentSupplier argSupplier )
	{
		//
		// use the super constructor 
		//

		super(
			argSupplier.getFrame(), 
			//  parent window
			true, 
			//  modal
			(Image)null,
			4,
			WIZARD_WIDTH,
			WIZARD_HEIGHT,
			true,
			LB_Configuration_Analyzer );
		
		parentFrame_ = argSupplier.getFrame();
		// Both portals must be resolved before the panels are built, because the CrawlPerform
		// constructor calls getServerPortal.
		serverPortal_ = PortalControl.getServerPortal( argSupplier );
		devicePortal_ = serverPortal_.getDevicePortal();
		//
		// create wizard panels and add them to the wizard
		//

		addWizardPanel( new CrawlIntro( this ));
		// Added in the same order as the panel index constants 0 to 3, which the panels'
		// getNextPanel and getPreviousPanel return.
		addWizardPanel( new CrawlSelect( this ));
		addWizardPanel( new CrawlPerform( this ));
		addWizardPanel( new CrawlResults( this ));
	}

	public boolean isBusy()
	{
		// Always false, so the first check in cancelButton_clicked never blocks a cancel.
		return( false );
	}
	public void startChildOperation(Object initObject, int startWizard)
	{

		// Null or wrongly typed input is only logged, and the wizard is not shown.
		if( initObject == null || (initObject instanceof CrawlWizardData) == false)
		{
			errorPrintln( "initialize(Object): ERROR - initObject is invalid" );
			return;
		}
		
		crawlWizardData_ = (CrawlWizardData)initObject;
		// An empty host list shows an error dialog instead of opening the wizard.
		if( crawlWizardData_.getHostArray().iterator().hasNext() == false)
		{
			AttentionDialog.showMessageDialog( 
				parentFrame_,
				LocalizedConstants.ERRORMSG_UNABLE_TO_START_CRAWL_WIZARD,
				LocalizedConstants.LB_Configuration_Analyzer,
				JOptionPane.ERROR_MESSAGE );
			return;
		}
		
		super.startChildOperation(initObject, startWizard);
	}
	/**
	 * Ignores any argument of its own and always passes crawlWizardData_, which stays null until
	 * startChildOperation has accepted data.
	 */
	public void showWizardPanel( int which )
	{
		//
		// show the requested panel and perform any necessary initialization
		//
		
		super.showWizardPanel( which, crawlWizardData_ );
	}
	
	public void backButton_clicked()
	{
		CrawlWizardPanel panel = (CrawlWizardPanel)getCurrentPanel();
		
		if( panel != null )
		{
			// onExit lets CrawlPerform stop its animation before the page changes.
			panel.onExit();
		}
		super.backButton_clicked();
	}

	public void nextButton_clicked()
	{
		CrawlWizardPanel panel = (CrawlWizardPanel)getCurrentPanel();
		if( panel != null )
		{
			panel.onExit();
		}
		super.nextButton_clicked();
	}

	public void finishButton_clicked()
	{
		// Refreshes the device portal's global information before the window is hidden.
		devicePortal_.refreshGlobalInfo( this );
		setVisible( false );
	}

	public void cancelButton_clicked()
	{
		if( isBusy()==true ) return;

		FormattedWizardPanel panel = (FormattedWizardPanel)getCurrentPanel();
		// The analysis is stopped before the wizard closes. The isBusy check is skipped here
		// because CrawlPerform.isBusy always returns true and would block the cancel.
		if( panel !=  null && panel instanceof CrawlPerform )
		{
			((CrawlPerform)panel).stopCrawl();
		}
		else if( panel != null ) 
		{
			// Any other page that reports itself busy stops the cancel.
			if( panel.isBusy()==true ) return;
		}
		
		super.cancelButton_clicked();
	}
	
	public void helpButton_clicked()
	{
		//
		// We have a different situation for help on this wizard.
		//
		
		Util.showHelpTopic( 
			"Wizard", 
			"MMMHDcrlHelp",
			Util.getWindow( this ));
	}
	
	/**
	 * Called by CrawlPerform.Done, so advancing after the analysis goes through the same onExit
	 * steps as pressing Next.
	 */
	public void doNext()
	{
		//
		// advance to the next panel as if next had been pressed.
		//
		
		nextButton_clicked();
	}

	//*************************************************************************
	//	  GETTER methods
	//*************************************************************************
	public ServerPortal getServerPortal()
	{
		return this.serverPortal_;
	}
	protected void displayLongErrorMessage( String title, String text, String longText )
	{
		ScrolledMessageDialog dialog = new ScrolledMessageDialog(
			Util.getFrame( this ),
			text );

		dialog.setTitle( title );
		dialog.appendText( longText );
		dialog.setVisible( true );
	}

	public void portalException( PortalExceptionEvent evt )
	{
	}

}
