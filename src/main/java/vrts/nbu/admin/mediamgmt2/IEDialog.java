/*
 * Drives the eject or inject of removable volumes, with a countdown bar and a text area for
 * results. A caller first runs initializeEject or initializeInject, which set mode_, the title,
 * the message and the seconds spinner, and enable OK only when every needed argument is present.
 * Clicking OK puts up the wait cursor, starts a countdown thread that advances progressBar_ once a
 * second, and fires the inherited OK event on its own thread. Listeners read getEjectInfo or
 * getSeconds and report back through updateText, which fills the bar, re-enables cancel and clears
 * the wait cursor. The close button hides the dialog and sends a "CANCEL" event to
 * dialogListener_.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.CommonProgressBar;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.MediaManagerConstants;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.icache.VolumePortalInfo;

/**
 * this dialog is used when performing an eject or inject on
 * a single removable volume
 */
public class IEDialog
    extends CommonBaseDialog
    implements LocalizedConstants, MediaManagerConstants, ActionListener
{
    private MultilineLabel                      mlLabel_;
    private CommonNumberSpinner                 secondsSpinner_;
    private JTextArea                           textArea_;
    private JScrollPane                         textAreaScrollPane_;
    private VolumeInfo[]                        volumeInfoList_ ;
    private CommonImageButton                   closeButton_;
    /**
     * Default countdown in seconds; both initialize methods reset the spinner to it, so a value
     * typed during one operation does not carry over to the next.
     */
    private static final int                    SPIN_TIME = 30;
    public final boolean                        WORKAROUND_VMCHANGE_JECT_CLI_DDTS = true;

    //  progressBar_ can be null if we fail to create it
    CommonProgressBar							progressBar_;

    final static int                            EJECT_MODE = 0;
    final static int                            INJECT_MODE = 1;
    /**
     * Set by initializeEject or initializeInject and read in okButton_clicked.
     */
    int                                         mode_ = EJECT_MODE;
    /**
     * Gets an ActionEvent with command "CANCEL" when the close button is pressed; it may be null,
     * and then closing only hides the dialog.
     */
    ActionListener                              dialogListener_ = null; 
    
    /**
     * construct an eject dialog
     */
    public IEDialog( Frame f, ActionListener l )
    {
        this( f, l, null );
    }

    /**
     * construct an eject dialog
     */
    public IEDialog( Frame f, ActionListener l, ActionListener cl )
    {
        super( f, DG_Eject_Volume, false, l );
        
        this.setParentModal( true );
        
        dialogListener_ = cl; 
        
        // Starting size is 450 by 460 plus the frame insets; each initialize call then runs
        // pack(), which resizes the dialog to its preferred size.
        this.setSize
        (
            getInsets().left +
            getInsets().right +
            450,
            getInsets().top +
            getInsets().bottom +
            460
        );

        this.setLayout( new BorderLayout( 8, 8 ) );

        // Compose the middle
        JPanel middle = new JPanel( new BorderLayout( 0, 8 ) );
        middle.setBorder( new EmptyBorder( 8, 8, 8, 8 ) );

        // The name "close" is what actionPerformed matches on, so it must stay in step with the
        // string test there.
        closeButton_ 					= new CommonImageButton(vrts.LocalizedConstants.BT_Close);
        closeButton_.setName("close");
        closeButton_.addActionListener(this);
        // okButton_ and helpButton_ are inherited from the base dialog; only the close button is
        // created here.
        CommonImageButton buttons[] = new CommonImageButton[3];
        buttons[0] = okButton_;
        buttons[1] = closeButton_;
        buttons[2] = helpButton_;
        middle.add( createMainPanel(),   BorderLayout.CENTER );
        middle.add( BaseDialog.createButtonPanel(buttons), BorderLayout.SOUTH );

        this.setContentPane( middle );
    }

    /**
     * create a "center" panel which resides in the middle of the dialog
     */
    private JPanel createMainPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout( new GridBagLayout() );
        // Read-only area that updateText fills with result lines, one line per array element.
        textArea_           = new JTextArea( "", 5, 10 );
        textArea_.setEditable( false );
        textAreaScrollPane_ = new JScrollPane( textArea_ );
        
        mlLabel_			= new MultilineLabel( FMT_eject_mediaIDarg_from_robotArg );
        mlLabel_.setSize(300, 1);
        
        try
        {
        	// If creating the bar throws, progressBar_ stays null and the dialog works without a
        	// bar; every later use checks for null first.
        	progressBar_ = CommonProgressBar.getInstance();            
        }
        catch (Exception e)
        {
        	e.printStackTrace(vrts.common.utilities.Debug.out);
        }
        
        secondsSpinner_  	= new CommonNumberSpinner( SPIN_TIME, 1, 3 );
        
        // Sets the spinner's lowest value to 5 seconds.
        secondsSpinner_.setMinimumValue(5);
        
        // Add things to the panel.
        GUIHelper.addTo( panel, mlLabel_ , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 5, 0 ), 1.0, 0.0, 0, 1); 
        GUIHelper.addTo( panel, secondsSpinner_, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 0.5, 0.0, 1, 1);
        GUIHelper.addTo( panel, new JLabel( vrts.LocalizedConstants.LB_seconds), GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 8, 0, 0 ), 0.5, 0.0, 0, 1);        
        
        if(progressBar_!=null)
        {
            progressBar_.setMinimum(0);
        	GUIHelper.addTo( panel, progressBar_, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets( 16, 8, 8, 8 ), 1.0, 0.0, 0, 1);
        }
        // This is the only component with vertical weight 1.0, so it takes up any extra height
        // when the dialog grows.
        GUIHelper.addTo( panel, textAreaScrollPane_, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 8, 8, 8, 8 ), 1.0, 1.0, 0, 1);
        return panel;
    }



    /**
     * initializeEject
     */
    public void initializeEject( VolumeInfo[] vInfo )
    {
        // The whole array is kept for getEjectInfo, but only element 0 is shown; a null or empty
        // array throws here before any state changes.
        this.volumeInfoList_ = vInfo;
     
        VolumeInfo volumeInfo = vInfo[0];
        
        secondsSpinner_.setCurrentValue( SPIN_TIME );
        mode_ = EJECT_MODE;
        
        // A null volume also gives a null robot, so both error lines are printed and OK is
        // disabled.
        RobotInfo robotInfo = ( volumeInfo == null ) ? null : volumeInfo.getRobotInfo();
        
        /* clear message area for multiple selected tapes */
        textArea_.setText(""); 
        
        // OK is enabled first and each failed check then disables it, so a dialog reused after bad
        // input becomes usable again with good input.
        okButton_.setEnabled( true );

        if (volumeInfo == null)
        {
            errorPrint( "initializeEject(): ERROR - null VolumeInfo arg." );
            okButton_.setEnabled( false );
        }

        if (robotInfo == null)
        {
            errorPrint( "initializeEject(): ERROR - null RobotInfo arg" );
            okButton_.setEnabled( false );
        }

        setTitle( DG_Eject_Volume );

        String msg_args[] = new String[2];
        // Missing parts become empty strings so the format call still gets two arguments.
        msg_args[0] = ( volumeInfo == null ) ? "" : volumeInfo.getMediaID();
        msg_args[1] = ( robotInfo == null ) ? "" : robotInfo.getDisplayName();

        mlLabel_.setText(Util.format(FMT_eject_mediaIDarg_from_robotArg, msg_args));

        if(progressBar_!=null)
        {      
    		// The bar's range matches the freshly reset spinner, for example 0 to 30.
    		progressBar_.setMaximum(secondsSpinner_.getCurrentValue());
    		progressBar_.setValue(0);
        }
        
        pack();
    }
    
    /**
     * initializeInject
     */
    public void initializeInject( VolumeInfo[] vInfo, RobotInfo robotInfo, Integer slot)
    {
        // Unlike initializeEject, this method does not store vInfo in volumeInfoList_.
        VolumeInfo volumeInfo = vInfo[0];
        
        secondsSpinner_.setCurrentValue( SPIN_TIME );
        mode_ = INJECT_MODE;
        
        /* clear message area for multiple selected tapes */
        textArea_.setText(""); 
        
        setTitle( DG_Inject_Volume );
        okButton_.setEnabled( true );

        if (volumeInfo == null)
        {
            errorPrint( "initializeInject(): ERROR - null VolumeInfo arg." );
            okButton_.setEnabled( false );
        }

        if (robotInfo == null)
        {
            errorPrint( "initializeInject(): ERROR - null RobotInfo arg" );
            okButton_.setEnabled( false );
        }

        // Any one of the three null arguments disables OK, and each prints its own error line.
        if (slot == null)
        {
            errorPrint( "initializeInject(): ERROR - null slot arg" );
            okButton_.setEnabled( false );
        }
       
        String msg_args[] = new String[3];
        msg_args[0] = ( volumeInfo == null ) ? "" : volumeInfo.getMediaID();
        msg_args[1] = ( robotInfo == null ) ? "" : robotInfo.getDisplayName();
        // The slot is shown as its decimal string, for example 12 becomes "12".
        msg_args[2] = ( slot == null ) ? "" : slot.toString();

        mlLabel_.setText(Util.format(FMT_inject_mediaIDarg_into_robotArg_slotArg, msg_args));

        if(progressBar_!=null)
        {        
    		this.progressBar_.setMaximum(secondsSpinner_.getCurrentValue());
    		this.progressBar_.setValue(0);
        }
        pack();        
    }




    /**
     * getSeconds
     */
    public int getSeconds()
    {
        // Clamped to at least 1; a spinner value of 0 would give 1.
        return Math.max( secondsSpinner_.getCurrentValue(), 1 );
    }

    /**
     * okButton_clicked
     */
    protected void okButton_clicked()
    {
        // The wait cursor stays until updateText clears it.
        setWaitCursor( true );
        // With the spinner at 30 the bar reaches full after about 30 one-second steps.
        startProgressBar( Math.max( secondsSpinner_.getCurrentValue(), 1 ) );
        
        // Cancel comes back in updateText, but OK stays disabled until the next initialize call.
        okButton_.setEnabled( false );
        cancelButton_.setEnabled( false );
        textArea_.setText("");
 		if( mode_ == INJECT_MODE )
 		{
			// Firing on a new thread returns the Swing event thread at once while listeners do the
			// work, and the bar keeps repainting meanwhile.
			new Thread
		    (
		        new Runnable()
		        {
		            public void run()
		            {
		                IEDialog.super.fireOkButtonClicked();
		            }  
		        }
		    ).start();
 		} else {
			new Thread
		    (
		        new Runnable()
		        {
		            public void run()
		            {
		                IEDialog.super.fireOkButtonClicked();
		            }  
		        }
		    ).start();
 		}

    }

    /** the thread which controls the progress bar */
    Thread thread = null;
    /** the runnable which updates the bar every second for sec seconds */
    class ProgressBarUpdater implements Runnable
    {
        /**
         * The bar this updater drives; startProgressBar hands in progressBar_.
         */
        CommonProgressBar   progressBar;
        /** number of seconds of countdown for the bar (also corresponds to number of 
         * times bar is incremented)
         */
        int                 seconds;
        /** when manually set to true will stop the run */
        volatile boolean    stopped = false;
        
        public ProgressBarUpdater( CommonProgressBar p, int sec )
        {
            this.progressBar = p;
            this.seconds = sec;
        }
        
        /**
         * Resets the bar to 0 of seconds and then raises it by one each second, for example 1, 2
         * and so on up to 30; it calls setValue from this worker thread, not the event thread.
         */
        public void run()
        {
            progressBar.setMaximum( seconds );	      
            progressBar.setValue(0);
            
            for( int i = 0; i < seconds; i++ )
            {
                // The flag is checked before and after the sleep, so a stop that arrives during
                // the sleep ends the run without another setValue.
                if(stopped)break;
                
                try
                {
                    Thread.sleep( 1000 );
                }
                catch( InterruptedException e )
                {
                    // An interrupt is only logged and the loop goes on; the stopped flag is the
                    // only way to end it early.
                    debugPrint( "run(): GOT INTERRUPTED EXCEPTION." );
                }
                if(stopped)break;
                progressBar.setValue(i+1);	                
                debugPrint("setProgressBar value to " + ( i + 1 ));
            }
        }
    }

    /** the updater currently driving the progress bar */
    ProgressBarUpdater updater;

    /**
     * startProgressBar
     */
    public void startProgressBar(int seconds)
    {
        // The old updater is flagged first, so its next check ends it and it cannot overwrite the
        // new countdown; this happens even when there is no bar.
        if(updater != null)updater.stopped = true;
        if(progressBar_ == null) return;

        updater = new ProgressBarUpdater(progressBar_, seconds);
        try
        {
            // Dropping the reference does not stop the old thread; only the updater's stopped flag
            // does that.
            if(thread != null) thread = null;
            thread = new Thread(updater);
            thread.start();
        }
        catch( Exception e )
        {
            e.printStackTrace(vrts.common.utilities.Debug.out);
        }
    }

  
    /**
     * Stops the countdown and fills the bar to its end, for example 30 of 30, so a finished
     * operation shows as complete however much time remained.
     */
    public void stopProgressBar()
    {
        if(updater != null)
        {
            updater.stopped = true;
            if(progressBar_ != null) progressBar_.setValue(updater.seconds);
        }
        if(thread != null) thread = null;
    }

    /**
     * updateText
     */
    public void updateText( String[] s )
    {
        // A null array adds no text, but the beep, bar stop, cancel enable and cursor reset still
        // happen.
        if (s != null)
        {
            for (int i = 0, n = s.length; i < n; i++)
            {
                textArea_.append( s[i] );
                textArea_.append( "\n" );
            }
        }
        beep();
        stopProgressBar();
        cancelButton_.setEnabled( true );
        setWaitCursor( false );
    }
    
    /**
     * getEjectInfo
     * (return selected and seconds)
     */
    public VolumePortalInfo getEjectInfo()
    {
        // Pairs the volumes stored by initializeEject with the clamped seconds from getSeconds.
        return new VolumePortalInfo( volumeInfoList_, getSeconds() );
    }
    
    /**
     * The source is cast to Component and matched by its name; only "close" is handled, and any
     * other name is just logged.
     */
    public void actionPerformed( ActionEvent e )
    {
		Component c = (Component )e.getSource();

		String n = c.getName();
		if( n.equals( "close" ) ) { 
			this.setVisible( false );
            if( this.dialogListener_ != null ) {
                // The event carries this dialog as its source and id 0.
                this.dialogListener_.actionPerformed 
                ( 
                    new ActionEvent( (Object)this, 0, "CANCEL")
                );
            }
		} else {
			debugPrint("actionPerformed(): ERROR - Command `" +n+"' not handled.");
		}
	}
}
