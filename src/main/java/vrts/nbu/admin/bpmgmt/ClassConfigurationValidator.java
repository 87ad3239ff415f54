/*
 * Runs a provider's check of one backup class on a background worker and turns the result into
 * exactly one listener callback. validate starts ClassConfigurationValidatorWorker, whose
 * construct calls the provider and whose finished either shows a server exception message or
 * passes the return code to validationFinished. A zero code reports success at once. Any other
 * code queues ErrorDisplayer, which fills a cached ErrorReport dialog from the provider's title,
 * headline, messages and question. Yes in that dialog maps to validationSucceeded and any other
 * way of leaving it maps to validationFailed, while a server exception ends in validationSucceeded
 * once its message has been shown.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.security.auth.Subject;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.LocalizedConstants;
import vrts.common.server.ServerException;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.Util;

/**
 * Holds the window that dialogs are shown against and the listener that receives the outcome;
 * every path (success, error report, server exception) ends in a call on the listener, so the
 * listener must be non-null.
 */
class ClassConfigurationValidator
{
    private Window parentWindow;
    /**
     * Package-private so that ErrorReport.showReport can reach it through the validator passed to
     * it.
     */
    ClassConfigurationValidatorListener validationListener = null;
    
    ClassConfigurationValidator( Window           parentWindow,
                                ClassConfigurationValidatorListener validationListener )
    {
        this.parentWindow = parentWindow;
        this.validationListener = validationListener;
    }
    
    /**
     * Returns as soon as the worker is started; the outcome arrives later through the listener, so
     * nothing is decided when this call returns. Each call starts a new worker, but all of them
     * share the one cached ErrorReport.
     */
    void validate( ClassConfigurationValidationProvider validationProvider, 
                    Subject subject,
                    String serverName,
                    String className )
    {
        // start a worker thread to validate.
        ClassConfigurationValidatorWorker worker =
            new ClassConfigurationValidatorWorker( this, validationProvider, subject, serverName, className );
        worker.start();
    }

    /**
     * Clears the cached field as well, so the next error display builds a new dialog against the
     * parent window.
     */
    void dispose()
    {
        if (privateErrorReport != null)
        {
            privateErrorReport.dispose();
            privateErrorReport = null;
        }
    }

    /**
     * Example: a return code of 0 calls validationSucceeded directly on the thread running the
     * worker's finished; a code of 3 (any non-zero value) queues the error report with invokeLater
     * instead.
     */
    void validationFinished(  int returnCode,
                            ClassConfigurationValidationProvider validationProvider )
    {
        if (returnCode != 0)
        {
            // errors were found, so display an error report and allow the user to continue or cancel
            CommonUtil.invokeLater( new ErrorDisplayer( this, validationProvider) );
        }
        else
        {
            // successful configuration.
            validationListener.validationSucceeded();
        }
    }

    /**
     * Used to display an exception message in a thread-safe manner
     */
    class ExceptionDisplayer implements Runnable
    {
        Window parentWindow = null;
        String exceptionMessage = null;
        ClassConfigurationValidatorListener validationListener = null;

        public ExceptionDisplayer( Window parentWindow,
                                    String exceptionMessage,
                                    ClassConfigurationValidatorListener validationListener )
        {
            this.parentWindow = parentWindow;
            this.exceptionMessage = exceptionMessage;
            this.validationListener = validationListener;
        }

        /**
         * Reports success after the user closes the message, so a server failure during validation
         * does not stop the caller from continuing.
         */
        public void run()
        {
            AttentionDialog.showMessageDialog( parentWindow,
                Util.format( LocalizedString.SERVER_EXCEPTION_DURING_VALIDATION_MSG,
                    exceptionMessage ),
            LocalizedString.DIALOG_TITLE,
            JOptionPane.ERROR_MESSAGE );

            // call validationSucceeded so the calling thread knows to continue.
            validationListener.validationSucceeded();
        }
    }
    
    /**
     * Schedules the display of the exception message on the display thread.
     */
    void showExceptionMessage( String exceptionMessage )
    {
        // The raw exception text is formatted into the localized message only when the queued
        // runnable runs.
        CommonUtil.invokeLater( new ExceptionDisplayer( parentWindow,
                exceptionMessage,
                validationListener) );
    }
    
    /**
     * Order matters: all text is set before pack so the dialog is sized to its content, and the
     * dialog is positioned after pack so that centering uses the final size. showReport then
     * chooses which listener method runs.
     */
    void showErrorReport( ClassConfigurationValidationProvider validationProvider )
    {
    	ErrorReport errorReport = getErrorReport( parentWindow );
    	
    	String title = validationProvider.getErrorReportTitle();
    	// A provider with no title of its own gets the default dialog title.
    	if (title == null)
    		title = LocalizedString.DIALOG_TITLE;
    	errorReport.setTitle( title );
    	
    	errorReport.setHeadline( validationProvider.getErrorHeadline() );
    	errorReport.setMessage( validationProvider.getErrorMessage() );
    	errorReport.setConfirmationQuestion( validationProvider.getConfirmationQuestion() );
            errorReport.pack();

    	errorReport.setLocationRelativeTo( parentWindow );
    	
    	errorReport.showReport( this );
    }

    /**
    * Used to launch the warning report in a thread-safe manner
    */
    class ErrorDisplayer implements Runnable
    {
    	ClassConfigurationValidator validator = null;
    	ClassConfigurationValidationProvider provider = null;

        public ErrorDisplayer( ClassConfigurationValidator validator,
                                ClassConfigurationValidationProvider provider )
    	    {
    	    	this.validator = validator;
    	    	this.provider = provider;
    	    }
        
        public void run()
        {
        	// Display the ErrorReport Dialog
        	validator.showErrorReport( provider );
        	
        	// null out the references to allow GC
        	validator = null;
        	provider = null;
        }
    }
    
    private ErrorReport privateErrorReport = null;
    
    /**
     * Creates the dialog on first use and reuses it afterwards, so the argument only matters on
     * that first call. The window must be a Dialog or a Frame; any other Window fails the Frame
     * cast.
     */
    private ErrorReport getErrorReport( Window parentWindow )
    {
    	if (privateErrorReport == null) {
    		if (parentWindow instanceof Dialog)
    			privateErrorReport = new ErrorReport( (Dialog)parentWindow );
    		else
    			privateErrorReport = new ErrorReport( (Frame)parentWindow );
    	}

    	return privateErrorReport;
    }
    
    /**
     * Error report dialog.  Used to display the errors and warnings that are encountered during
     * class configuration.
     */
    static class ErrorReport extends CommonDialog
    {
        /**
         * Loaded once and shared by every report dialog.
         */
        private static Image WARNING_IMAGE =
            Util.getImage( LocalizedConstants.URL_GF_warning );
        /**
         * Wrap width of the headline; together with IMAGE_GAP and the image width it also sets the
         * width of the confirmation question.
         */
        private static int HEADLINE_PREFERRED_WIDTH = 350;
        private static int IMAGE_GAP = 10;
        MultilineLabel headline;
        JTextArea textArea;
        MultilineLabel confirmationQuestion;
        CommonImageButton yesButton = new CommonImageButton( LocalizedString.YES_BUTTON );
        CommonImageButton noButton  = new CommonImageButton( LocalizedString.NO_BUTTON );
        /**
         * Starts on No so that leaving the dialog without pressing a button counts as declining.
         */
        CommonImageButton selectedButton = noButton;

        ErrorReport( Dialog parent )
        {
            super( parent, true );
            init();
        }
        
        ErrorReport( Frame parent )
        {
            super( parent, true );
            init();
        }
        
        private void init()
        {
            setLayout( new BorderLayout() );
            // IMAGE_GAP becomes the horizontal gap between the warning image and the headline.
            JPanel headerPanel = new JPanel( new BorderLayout( IMAGE_GAP, 0 ) );
            
            // headline panel: a warning image to the left
            // of the headline message
            LightImageCanvas imageCanvas = new LightImageCanvas( WARNING_IMAGE, this );
            headerPanel.add( "West", imageCanvas );
            // Read now so the confirmation question below can span both the image column and the
            // headline.
            int imageWidth = imageCanvas.getSize().width;
            headline = new MultilineLabel( "" );
            // The fixed width of 350 makes the label wrap long headlines instead of growing
            // sideways.
            headline.setSize( HEADLINE_PREFERRED_WIDTH, 1 );
            headerPanel.add( "Center", headline );
            headerPanel.setBorder( new EmptyBorder( 20, 15, 10, 15 ) );
            add( "North", headerPanel );
            
            // body panel: a text area with all of the messages to display
            // and a question asking if the user wants to proceed or not.
            JPanel bodyPanel = new JPanel( new BorderLayout( 0, 20 ) );
            bodyPanel.setBorder( new EmptyBorder( 0, 15, 0, 15 ) );
            // Shows 7 rows by 40 columns; longer lists of messages scroll inside the scroll pane.
            textArea = new ReadOnlyTextArea( 7, 40 );
            // show the messages in the label font
            textArea.setFont( UIManager.getFont( "Label.font" ) );
            
            textArea.setMargin( new Insets( 2, 2, 2, 2 ) );
            JScrollPane scrollPane = new JScrollPane( textArea );
            // The focus line border is placed outside the scroll pane's existing border, and the
            // titled etched border below goes outside both.
            CompoundBorder focusLineBorder = new CompoundBorder( new FocusedLineBorder( getBackground(), textArea, scrollPane ), scrollPane.getBorder() );
            scrollPane.setBorder( new CompoundBorder( new TitledBorder( new EtchedBorder(),
                                                        LocalizedString.VALIDATOR_DETAILS_BORDER_TITLE,
                                                        TitledBorder.LEADING,
                                                        TitledBorder.TOP  ), focusLineBorder ) );
            
            bodyPanel.add( "Center", scrollPane );
            confirmationQuestion = new MultilineLabel( "" );
            // Example: with a warning image 32 pixels wide, the question is 350 + 10 + 32 = 392
            // pixels wide, matching the header row above it.
            confirmationQuestion.setSize( HEADLINE_PREFERRED_WIDTH + IMAGE_GAP + imageWidth, 1 );
            confirmationQuestion.setBorder( new CompoundBorder( new EmptyBorder( 0, 7, 0, 7), confirmationQuestion.getBorder() ) );
            bodyPanel.add( "South", confirmationQuestion );
            add( "Center", bodyPanel );
            
            // button panel
            add( "South", getButtonPanel() );
            
            // Must follow getButtonPanel, which replaces both buttons; setting it earlier would
            // mark a button that is never shown.
            setDefaultButton( noButton );
            
            // add a window listener so the user can dismiss the dialog without making a choice
            WindowListener wl = new WindowAdapter()
            {
                // Hides the dialog without calling exit, so selectedButton keeps the noButton
                // value set by showReport and the caller gets validationFailed.
                public void windowClosing( WindowEvent we )
                {
                    dispose();
                }
            };
            addWindowListener(wl);
        }
        
        private JPanel getButtonPanel()
        {
            // One adapter serves both buttons; the event source tells exit which button was
            // pressed.
            ButtonAdapter buttonAdapter = new ButtonAdapter()
            {
                void buttonClicked( ActionEvent evt )
                {
                    ErrorReport.this.exit( (CommonImageButton) evt.getSource() );
                }
            };
            
            JPanel buttonPanel = new JPanel( new GridBagLayout() );
            
            // buttons

            // panel to fix the size of the buttons
            JPanel innerPanel = new JPanel( new GridLayout( 1, 2, 10, 5 ) );

            // Replaces the buttons created by the field initializers; showReport and
            // setDefaultButton use these new instances.
            yesButton = new CommonImageButton( LocalizedString.YES_BUTTON );
            yesButton.addActionListener( buttonAdapter );
            noButton = new CommonImageButton( LocalizedString.NO_BUTTON );
            noButton.addActionListener( buttonAdapter );
            innerPanel.add( yesButton );
            innerPanel.add( noButton );

            // ipadx of 60 widens the grid panel, and GridLayout splits that width equally, so both
            // buttons get the same size.
            BackupPoliciesGUIHelper.addTo(
                buttonPanel,
                innerPanel,
                0, 0,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(10, 20, 10, 20), // insets around button panel
                60, 0 // ipadx, ipady
                );
            return buttonPanel;
        }

        /**
         * The choice is stored before the dialog is hidden so that showReport can read it once
         * setVisible returns.
         */
        final void exit( CommonImageButton selectedButton )
        {
        	this.selectedButton = selectedButton;

            setVisible(false);
        }
        
        void showReport( ClassConfigurationValidator parentValidator )
        {
            // Reset on every call because the dialog is reused and may still hold Yes from an
            // earlier report.
            selectedButton = noButton;
            setVisible(true);
            
            // Only an explicit Yes continues; No and closing the window both lead to
            // validationFailed.
            if (selectedButton == yesButton)
            {
                // user approves, so set the validation flag and continue
                // with the whole process.
                parentValidator.validationListener.validationSucceeded();
            }
            else
            {
                // user dismissed the error report or doesn't want to continue.
                parentValidator.validationListener.validationFailed();
            }
        }
        
        /**
         * Invalidating and then validating lays the dialog out again so the wrapped headline gets
         * its new height.
         */
        void setHeadline( String newHeadline )
        {
            headline.setText( newHeadline );
            headline.invalidate();
            validate();
        }
        
        void setMessage( String [] errorMessages )
        {
            // With a null array the text area keeps whatever it showed before, which, since the
            // dialog is cached, can be an earlier report's messages.
            if (errorMessages != null)
            {
                // sum of the lengths of the errors + newlines
                int totalLength = 0;
                // Example: for {"ab", "cde"} the capacity is (2+1) + (3+1) = 7, one more than the
                // 6 characters of "ab\ncde", because no newline follows the last message.
                for (int i = 0; i < errorMessages.length; i++)
                {
                    totalLength += errorMessages[ i ].length() + 1;
                }
                
                StringBuffer messageBuffer = new StringBuffer( totalLength );
                for (int i = 0; i < errorMessages.length; i++)
                {
                    messageBuffer.append( errorMessages[ i ] );
                    // A newline goes only between messages, so the last one has no trailing line
                    // break.
                    if( i + 1 < errorMessages.length)
                    {
                    	messageBuffer.append("\n");
                    }
                }
                textArea.setText( messageBuffer.toString() );
                
                // Set the cursor at the first position..
                textArea.select(0,0);
                textArea.invalidate();
                validate();
            } else
            {
                System.out.println( "Logic error: null message passed to ClassConfigurationValidator.setMessage()" );
            }
        }
        
        void setConfirmationQuestion( String newMsg )
        {
            // A provider without its own question gets the default confirmation text.
            if (newMsg == null)
            {
                newMsg = LocalizedString.VALIDATOR_DEFAULT_CONFIRMATION_MSG;
            }
            confirmationQuestion.setText( newMsg );
            confirmationQuestion.invalidate();
            validate();
        }
    }
    
    private static class ClassConfigurationValidatorWorker extends SwingWorker
    {
        ClassConfigurationValidationProvider validationProvider = null;
        Subject subject = null;
        String serverName = null;
        String className = null;
        /**
         * Stays -1 until the provider returns; it is ignored when a ServerException set
         * exceptionMessage.
         */
        int returnCode = -1;
        String exceptionMessage = null;
        final private ClassConfigurationValidator validator;
    
        public ClassConfigurationValidatorWorker( ClassConfigurationValidator validator,
                                                ClassConfigurationValidationProvider validationProvider,
                                                Subject subject,
                                                String serverName,
                                                String className )
        {
            this.validator = validator;
            this.validationProvider = validationProvider;
            this.subject = subject;
            this.serverName = serverName;
            this.className = className;
        }
        
        /**
         * Only ServerException is caught here; the results are kept in fields for finished rather
         * than returned, which is why this returns null.
         */
        public Object construct()
        {
            try
            {
                returnCode = validationProvider.validate( subject, serverName, className );
            }
            catch( ServerException exc )
            {
                // keep the message so finished() can display it
                exceptionMessage = exc.getErrorMsg();
            }
            
            return null;
        }
        
        /**
         * Left empty; nothing is rolled back, because results only matter once finished reads
         * them.
         */
        public void interrupt()
        {
    // no need to do anything with partial processing.
        }
        
        /**
         * A recorded exception message takes precedence over the return code, so the listener
         * hears the outcome through exactly one of the two paths.
         */
        public void finished()
        {
            if (exceptionMessage != null)
            {
                // if a serious exception was encountered, then display a message
                // and continue execution.
                validator.showExceptionMessage( exceptionMessage );
            } else
            {
                validator.validationFinished( returnCode, validationProvider );
            }
        }
    }
}
