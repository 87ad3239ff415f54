/*
 * Runs the configuration analysis for the hosts the user ticked and shows a moving image while it
 * runs. initialize stores the shared CrawlWizardData, fetches the configuration agent and calls
 * startCrawl. startCrawl registers this panel as the listener and passes the selected host names
 * to the agent. The agent then calls Starting, AppendData and Done, which fill the shared results
 * buffer and move the wizard on to the results panel. stopCrawl sets interrupted_, so later output
 * is dropped and Done does not advance.
 */
package vrts.nbu.admin.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.UIManager;

import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;
import vrts.nbu.SRTListener;
import vrts.nbu.ServerRequestThread;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.icache.ConfigurationAgent;
import vrts.nbu.admin.icache.ServerPortal;

// This class is the class which serves as the third panel of the 
// crawl wizard user interface.

public class CrawlPerform
	extends CrawlWizardPanel
	implements CrawlWizardConstants, LocalizedConstants, SRTListener
{
	/**
	 * Reset to false by initialize and set by stopCrawl. While it is true, AppendData discards
	 * text and Done only stops the animation.
	 */
	private boolean interrupted_ = false;

	private CrawlWizardData             crawlWizardData_;
	private CommonAnimateImageButton    animationButton_;
	/**
	 * Static, so each new CrawlPerform replaces it, and Done advances whichever wizard built the
	 * latest instance.
	 */
	private static CrawlWizardPanelArgSupplier argSupplier_ = null;
	private ServerPortal serverPortal_;
	/**
	 * Set in initialize, not in the constructor, so startCrawl and stopCrawl need initialize to
	 * have run first.
	 */
	ConfigurationAgent configAgent_ = null;
	
	public CrawlPerform( CrawlWizardPanelArgSupplier wizard )
	{
		super( CRAWL_WIZARD_PANEL_PERFORM, wizard, 
			LB_Perform_Page, LB_Wait_for_Analysis, false );

		argSupplier_ = wizard;
		serverPortal_ = wizard.getServerPortal();
		debugHeader_ = "vrts.common.test.CrawlPerform";
	}

	/**
	 * Overriding method to create the custom panel.
	 */
	protected Component createMainPanel()
	{
		JPanel panel = new JPanel();
		panel.setBackground( UIManager.getColor("OptionPane.background"));

		animationButton_ = new CommonAnimateImageButton(
			MMLocalizedConstants.GF_mmcrawler,
			"",
			52,
			52,
			56,
			6 );

		animationButton_.start();

		String text = LB_Crawl_Performing;
		MultilineLabel warning = new MultilineLabel( text );

		Dimension d = new Dimension( getPreferredWidth(), 1 );
		warning.setSize( d );
		animationButton_.setSize( d );

		panel.setLayout( new GridBagLayout());

		GUIHelper.addTo( 
			panel, 
			animationButton_,
			0, 0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,
			new Insets( 0, 0, INSET4 + INSET2, 0 ),
			1.0D, 0.0D,
			1, 1 );

		GUIHelper.addTo( 
			panel, 
			warning,
			1, 0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets( INSET2, 0, 0, INSET4 + INSET2 ),
			1.0D, 0.0D,
			1, 1 );

		return( panel );
	}

	public int getNextPanel()
	{
		return CRAWL_WIZARD_PANEL_RESULTS;
	}

	public int getPreviousPanel()
	{
		return CRAWL_WIZARD_PANEL_SELECT;
	}

	public void onExit()
	{
		animationButton_.stop();
	}

	public void initialize( Object initObject )
	{
		crawlWizardData_ = (CrawlWizardData)initObject;

		configAgent_ = serverPortal_.getConfigurationAgent();
		// Restarts the animation each time the panel is entered, because onExit and Done stop it.
		animationButton_.setRepaint( true );
		animationButton_.start();
 		setEnabled( 8103, false );
 		setEnabled( 8102, false );
		interrupted_ = false;
		// Runs after interrupted_ is cleared, so a cancel from an earlier run does not mute this
		// one.
		startCrawl();

	}

	public boolean isBusy()
	{
		// Always true. CrawlWizard.cancelButton_clicked tests for CrawlPerform before it checks
		// isBusy, so cancelling still reaches stopCrawl.
		return( true );
	}

	public Object getNextArgument() 
	{
		return crawlWizardData_;
	}

	public void Starting( ServerRequestThread thread )
	{
		// Empties the shared buffer so each run's text replaces the previous run's text.
		crawlWizardData_.clearResults();
	}

	public void AppendData( ServerRequestThread thread, String str )
	{
		if( interrupted_ ) return;

		crawlWizardData_.appendResults( str );
	}

	public void Done( ServerRequestThread thread )
	{
		// The animation stops even after an interrupt. doNext goes through nextButton_clicked,
		// which also calls onExit.
		animationButton_.stop();

		if( interrupted_ ) return;

		argSupplier_.doNext();
	}

	public void startCrawl()
	{
		//  start the Crawling 
		//*****************************************************************
		//  add this to the SRTListener to the configuration Agent
		//*****************************************************************
		configAgent_.setSRTListener( this );
		
		//******************************************************
		//  need to create a string of hostname from the selected entries
		//  to pass in the ConfigurationAgent.analyzeConfiguration() method
		//******************************************************		
		Vector hostVector = new Vector();
		// Only entries flagged as selected are collected, in list order. For example, with hosts
		// one, two and three and only one and three ticked, the result is {"one","three"}. With
		// none ticked, the array is empty.
		String selectedHosts[] = null;
		Iterator iter = crawlWizardData_.getHostArray().iterator();
		while( iter.hasNext() )
		{
			CrawlTableEntry hostEntry = ( CrawlTableEntry )iter.next();
			if( hostEntry.isSelected() )// selected
			{
				hostVector.addElement( hostEntry.getHostname() );
			}
		}
		selectedHosts = new String[ hostVector.size() ];
		hostVector.copyInto( selectedHosts );
		configAgent_.analyzeConfiguration(selectedHosts,	null );		
	}


	public void stopCrawl()
	{
		interrupted_ = true;
		configAgent_.stopAnalyzeConfiguration();
	}

	protected String nullToEmptyString( String str )
	{
		// Lets format fill a null argument with an empty string.
		if( str == null ) return( "" );
		else return( str );
	}

	public String format( String msg, String str )
	{
		// format("Host {0}", "a") returns "Host a", and a null str fills {0} with "".
		if( msg == null ) return( "" );
		else return( format( msg, new String[] { nullToEmptyString( str )}));
	}

	public String format( String msg, String parms[])
	{
		if( msg == null ) return( "" );
		// A null msg gives "", and a null parms returns msg without any substitution.
		if( parms == null ) return( msg );
		try
		{
			return( MessageFormat.format( msg, parms ));
		}
		catch( Exception e )
		{
			// When MessageFormat rejects the pattern, the stack trace is printed and the raw msg
			// is returned.
			e.printStackTrace( Debug.out );
			return( msg );
		}
	}
}
