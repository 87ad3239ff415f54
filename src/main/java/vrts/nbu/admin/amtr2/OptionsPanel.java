/*
 * Builds a fixed-size activity monitor preferences panel with three bordered sections stacked in a
 * GridBagLayout: confirmation checkboxes, a max-details spinner, and an auto-refresh checkbox with
 * a refresh-rate spinner. Checkbox listeners copy each checkbox state into a boolean field, while
 * spinner values are read straight from the spinners. resetPreferences loads the
 * ActivityMonitorOptions values into those fields and widgets, and savePreferences writes back
 * only the values that differ from the options. The widgets must exist before resetPreferences
 * runs, so the constructor builds every section first. After dispose clears options, save and
 * reset do nothing.
 */
package vrts.nbu.admin.amtr2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonCheckBox;
import vrts.common.utilities.CommonUIConstants;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.AppOptionsPanel;
import vrts.nbu.admin.common.LocalizedConstants;
import vrts.nbu.admin.icache.ServerPortal;

public
class
OptionsPanel extends AppOptionsPanel implements CommonUIConstants, ActivityMonitorConstants {

   /**
    * Returned by both getPreferredSize and getMinimumSize, so the panel asks for 450 by 450
    * whatever its contents need.
    */
   private static final int WIDTH = 450;
   private static final int HEIGHT = 450;

   /**
    * Source for resetPreferences and target for savePreferences; dispose sets it to null, which
    * turns both into no-ops.
    */
   private ActivityMonitorOptions options;

   /**
    * Created in createAutoRefreshPanel and enabled only while autoRefreshCheckbox is selected (see
    * refreshEnablements).
    */
   private AutoNumberSpinner refreshRateSpinner;

   /**
    * Created in createMaxDetailsPanel with bounds 1 and 1000; unlike the refresh spinner it stays
    * enabled.
    */
   private AutoNumberSpinner maxDetailsSpinner;

   //remember the job cancel checkbox
   private CommonCheckBox jobCancelCheckbox;

   //remember the job delete checkbox
   private CommonCheckBox jobDeleteCheckbox;

   //remember the daemon stop checkbox
   private CommonCheckBox daemonStopCheckbox;

   private CommonCheckBox autoRefreshCheckbox;
   /**
    * Mirrors autoRefreshCheckbox through its item listener; savePreferences reads this field, not
    * the checkbox.
    */
   private boolean panelAutoRefresh = false;

   /**
    * These start true so the checkboxes are first drawn checked; resetPreferences then replaces
    * them with the stored options.
    */
   private boolean cancelChecks = true;
   private boolean deleteChecks = true;
   private boolean stopChecks = true;

   private ServerPortal serverPortal_;

   public
   OptionsPanel( ActivityMonitorOptions opts, ServerPortal serverPortal ) {
      super( );
      serverPortal_ = serverPortal;
      options = opts;
      // Sections are added in this order: confirmations, max details, auto refresh.
      setLayout( new GridBagLayout( ) );
      Insets defInset = new Insets( 0, 8, 0, 8 );
      Utilities.constrain( createConfirmationsPanel( ), this, -1, -1, GridBagConstraints.NORTHWEST,
   	GridBagConstraints.BOTH, defInset, 1.0, 1.0, 0, 1 );
      Utilities.constrain( createMaxDetailsPanel( ), this, -1, -1, GridBagConstraints.NORTHWEST,
   	GridBagConstraints.BOTH, defInset, 1.0, 1.0, 0, 1 );
      Utilities.constrain( createAutoRefreshPanel( ), this, -1, -1, GridBagConstraints.NORTHWEST,
   	GridBagConstraints.BOTH, defInset, 1.0, 1.0, 0, 1 );
      // Runs last because it sets the checkboxes and spinners that the three create methods have
      // just made.
      resetPreferences( );
   }

   public void
   dispose( ) {
	
      // Drops the child components and references; with options null, later save and reset calls
      // skip all their work.
      removeAll( );
      serverPortal_ = null;
      options = null;
   
   }


   /**
    * Returns the entered refresh rate.
    */
   public int
   getPanelRefreshRate( ) {
      // Returns the spinner value even while the spinner is disabled, so savePreferences stores it
      // whether auto refresh is on or off.
      return refreshRateSpinner.getCurrentValue( );
   }

   /**
    * Sets the refresh rate.
    */
   public void
   setPanelRefreshRate( int newRefreshRate ) {
      refreshRateSpinner.setCurrentValue( newRefreshRate );
   }

   /**
    * Returns the entered maxDetails
    */
   public int
   getPanelMaxDetails( ) {
      return maxDetailsSpinner.getCurrentValue( );
   }

   /**
    * Sets the maxDetails
    */
   public void
   setPanelMaxDetails( int maxDetails ) {
      maxDetailsSpinner.setCurrentValue( maxDetails );
   }

   /**
    * Save options from UI into ActivityMonitorOptions object passed to constructor
    */
   public void
   savePreferences( ) {
      // Nothing is saved after dispose or when the panel was built with null options.
      if (options != null ) {
         // Each preference is written only when it differs, so unchanged values produce no setter
         // calls on options.
         if (getPanelRefreshRate( ) != options.getRefreshRatePreference( ) )
            options.setRefreshRatePreference(getPanelRefreshRate( ));

    if (panelAutoRefresh != options.getAutoRefreshPreference( ))
	    options.setAutoRefreshPreference(panelAutoRefresh);
   
    if (cancelChecks != options.getCancelChecksPreference())
            options.setCancelCheckPreference(cancelChecks);

    if (deleteChecks != options.getDeleteChecksPreference())
            options.setDeleteCheckPreference(deleteChecks);

    if (stopChecks != options.getStopChecksPreference())
            options.setStopCheckPreference(stopChecks);

    if (getPanelMaxDetails( ) != options.getMaxDetailsPreference( ) )
               options.setMaxDetailsPreference(getPanelMaxDetails( ));

         // Re-syncs the refresh spinner's enabled state with the auto-refresh checkbox once saving
         // is done.
         refreshEnablements( );
      }
   }


   /**
    * Reset options on UI to values from ActivityMonitorOptions object passed to constructor
    */
   public void
   resetPreferences( ) {
    // Fields are set before the checkboxes, so if setSelected triggers the item listeners they
    // write back the same values.
    if (options != null) {
        deleteChecks = options.getDeleteChecksPreference( );
            cancelChecks = options.getCancelChecksPreference( );
            stopChecks = options.getStopChecksPreference( );
            panelAutoRefresh = options.getAutoRefreshPreference( );
            	setPanelRefreshRate(options.getRefreshRatePreference( ));

        // Pushes the stored flags into the checkboxes so the UI shows the options rather than the
        // defaults used at construction.
        jobDeleteCheckbox.setSelected(deleteChecks);
        jobCancelCheckbox.setSelected(cancelChecks);
        daemonStopCheckbox.setSelected(stopChecks);
        autoRefreshCheckbox.setSelected(panelAutoRefresh);
        setPanelMaxDetails(options.getMaxDetailsPreference( ));
        // Needed because the refresh spinner was built while auto refresh was still false and
        // therefore disabled.
        refreshEnablements( );
    }
   }


  


   private JPanel
   createConfirmationsPanel( ) {
      // Row counter for innerPanel; each checkbox takes the next row, giving rows 0, 1 and 2.
      int row = 0;
      Insets defInset = null;
      JPanel outerPanel = new JPanel( );
      outerPanel.setLayout( new GridBagLayout( ) );

      TitledBorder border = new TitledBorder( BorderFactory.createEtchedBorder( ),
	    StringLocalizer.localizeServerAccessPreferencesLabels( "confirmations-title-label" ) );

      // Confirmation options.
      JPanel innerPanel = new JPanel( );
   innerPanel.setLayout( new GridBagLayout( ) );
   innerPanel.setBorder( border );
      
      // Confirm Job deletions
      jobDeleteCheckbox = new CommonCheckBox( StringLocalizer
	    .localizeServerAccessPreferencesLabels( "confirm-job-deletions-label" ) );
      jobDeleteCheckbox.setPreferredSize(new Dimension(20,20));              
      jobDeleteCheckbox.setSelected(deleteChecks);
   jobDeleteCheckbox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
         // Reads the new state from the event source, which is the checkbox this listener was
         // added to.
         CommonCheckBox source = (CommonCheckBox) e.getSource();
         // Only the field changes here; options is updated later, when savePreferences runs.
         deleteChecks = source.isSelected( );
             refreshEnablements( );
         }
      
      });
      // The first row has no top inset; the rows below get 10 pixels of top space and the last one
      // also gets 5 pixels at the bottom.
      defInset = new Insets( 0, 15, 0, 15 );
      Utilities.constrain( jobDeleteCheckbox, innerPanel, 0, row++, GridBagConstraints.WEST,
 	GridBagConstraints.HORIZONTAL, defInset, 1.0, 1.0, 0, 1 );
  
    // Confirm Job cancellations
      jobCancelCheckbox = new CommonCheckBox( StringLocalizer
	    .localizeServerAccessPreferencesLabels("confirm-job-cancellations-label" ) );
      jobCancelCheckbox.setPreferredSize(new Dimension(20,20));              
      jobCancelCheckbox.setSelected(cancelChecks);
   jobCancelCheckbox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
         CommonCheckBox source = (CommonCheckBox) e.getSource();
         cancelChecks = source.isSelected( );
             refreshEnablements( );
         }
      
      });
      defInset = new Insets( 10, 15, 0, 15 );
      Utilities.constrain( jobCancelCheckbox, innerPanel, 0, row++, GridBagConstraints.WEST,
 	GridBagConstraints.HORIZONTAL, defInset, 1.0, 1.0, 0, 1 );

    // Confirm stop daemons
   daemonStopCheckbox = new CommonCheckBox( StringLocalizer
      .localizeServerAccessPreferencesLabels( "confirm-stop-daemons-label" ) );
   daemonStopCheckbox.setPreferredSize(new Dimension(20,20));              
   daemonStopCheckbox.setSelected(panelAutoRefresh);
   daemonStopCheckbox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
         // Unlike the delete and cancel listeners, this one checks the source type before casting.
         if (e.getSource() instanceof CommonCheckBox) {
            CommonCheckBox source = (CommonCheckBox)e.getSource();
            stopChecks = source.isSelected( );
            refreshEnablements( );
         }
      }

   });
      defInset = new Insets( 10, 15, 5, 15 );
      Utilities.constrain( daemonStopCheckbox, innerPanel, 0, row++, GridBagConstraints.WEST,
 	GridBagConstraints.HORIZONTAL, defInset, 1.0, 1.0, 0, 1 );

      // Assemble it all now.
      Utilities.constrain( innerPanel, outerPanel, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	new Insets( 0, 0, 0, 0 ), 1.0, 1.0, 0, 1 );



      return outerPanel;
   }

   private JPanel
   createAutoRefreshPanel( ) {
      // Row counter for autoRefreshPanel: checkbox row 0, spinner row 1, comment row 2.
      int row = 0;
      Insets defInset = null;
      JPanel outerPanel = new JPanel( );
      outerPanel.setLayout( new GridBagLayout( ) );

      TitledBorder border = new TitledBorder( BorderFactory.createEtchedBorder( ),
	    StringLocalizer.localizeServerAccessPreferencesLabels( "confirmations-title-label" ) );

      // Confirmation options.
      JPanel innerPanel = new JPanel( );
   innerPanel.setLayout( new GridBagLayout( ) );
   innerPanel.setBorder( border );
      
      TitledBorder border2 = new TitledBorder( BorderFactory.createEtchedBorder( ),
	    StringLocalizer.localizeServerAccessPreferencesLabels( "auto-refresh-title-label" ) );

      // Auto-refresh options.
      JPanel autoRefreshPanel = new JPanel( );
      autoRefreshPanel.setLayout( new GridBagLayout( ) );
      autoRefreshPanel.setBorder( border2 );
  
    // Auto refresh checkbox
      autoRefreshCheckbox = new CommonCheckBox( LocalizedConstants.LB_Refresh_display_every );
      autoRefreshCheckbox.setPreferredSize(new Dimension(20,20));              
      autoRefreshCheckbox.setSelected(panelAutoRefresh);
   autoRefreshCheckbox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
         if (e.getSource() instanceof CommonCheckBox) {
            CommonCheckBox source = (CommonCheckBox)e.getSource();
            // Records the choice and then immediately enables or disables refreshRateSpinner to
            // match it.
            panelAutoRefresh = source.isSelected( );
            refreshEnablements( );
         }
      }

   });
      defInset = new Insets( 0, 15, 0, 15 );
      Utilities.constrain( autoRefreshCheckbox, autoRefreshPanel, 0, row++, GridBagConstraints.NORTHWEST,
 	GridBagConstraints.HORIZONTAL, defInset, 1.0, 1.0, 0, 1 );

      // The spinner is given 3, 1, 1 and 100000 in that order, so the lowest refresh value allowed
      // is 1 and the highest is 100000.
      int maxSize = 3, minVal = 1, maxVal = 100000;
      refreshRateSpinner = new AutoNumberSpinner( maxSize, minVal, minVal, maxVal );
      refreshRateSpinner.setPreferredSize(new Dimension(60,30));              
      // At construction panelAutoRefresh is still false, so the spinner starts disabled until
      // resetPreferences loads the stored setting.
      refreshRateSpinner.setEnabled( autoRefreshCheckbox.isSelected( ) );
      JPanel refreshPanel = new JPanel( );
      refreshPanel.setLayout(new BoxLayout(refreshPanel, BoxLayout.X_AXIS) );
      refreshPanel.add( refreshRateSpinner );
      refreshPanel.add( Box.createRigidArea( new Dimension( 5, 0 ) ) );

      JLabel seconds = new JLabel( StringLocalizer.localizeServerAccessPreferencesLabels( "seconds-label" ) );
      refreshPanel.add( seconds );
      // The fixed 300-pixel strut after the label keeps the spinner and the seconds label at the
      // left of the row.
      refreshPanel.add(Box.createHorizontalStrut(300));
         

      defInset = new Insets( 5, 15, 0, 15 );
      Utilities.constrain( refreshPanel, autoRefreshPanel, 0, row++, GridBagConstraints.WEST,
 	GridBagConstraints.HORIZONTAL, defInset, 1.0, 1.0, 0, 1 );
       

      // Add comment line here.
      Utilities.constrain( new MultilineLabel( StringLocalizer.localizeServerAccessPreferencesLabels("auto-refresh-comment-label"), 1, 45 ), autoRefreshPanel, 0, row++, GridBagConstraints.WEST,
	GridBagConstraints.HORIZONTAL, new Insets(5,15,5,15), 1.0, 1.0, 0, 1 );

      // Assemble it all now.
      Utilities.constrain( autoRefreshPanel, outerPanel, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	new Insets( 0, 0, 0, 0 ), 1.0, 1.0, 0, 1 );

      return outerPanel;
   }

   private JPanel
   createMaxDetailsPanel( ) {
      // Row counter for maxDetailsPanel: spinner row 0, comment row 1.
      int row = 0;
      Insets defInset = null;
      JPanel outerPanel = new JPanel( );
      outerPanel.setLayout( new GridBagLayout( ) );
      
      TitledBorder border2 = new TitledBorder( BorderFactory.createEtchedBorder( ),
	    StringLocalizer.localizeServerAccessPreferencesLabels( "details-max-title-label" ) );

      // details-max options.
      JPanel maxDetailsPanel = new JPanel( );
      maxDetailsPanel.setLayout( new GridBagLayout( ) );
      maxDetailsPanel.setBorder( border2 );
  
      // Same layout as the refresh spinner, but the upper bound is 1000.
      int maxSize = 3, minVal = 1, maxVal = 1000;
      maxDetailsSpinner = new AutoNumberSpinner( maxSize, minVal, minVal, maxVal );
      maxDetailsSpinner.setPreferredSize(new Dimension(60,30));              
      // Always enabled, since no checkbox controls the max-details setting.
      maxDetailsSpinner.setEnabled( true );
      JPanel maxPanel = new JPanel( );
      maxPanel.setLayout(new BoxLayout(maxPanel, BoxLayout.X_AXIS) );
      maxPanel.add( maxDetailsSpinner );
      maxPanel.add( Box.createRigidArea( new Dimension( 5, 0 ) ) );

      JLabel details = new JLabel( StringLocalizer.localizeServerAccessPreferencesLabels( "details-max-label" ) );
      maxPanel.add( details );
      maxPanel.add(Box.createHorizontalStrut(300));
         

      defInset = new Insets( 0, 15, 0, 15 );
      Utilities.constrain( maxPanel, maxDetailsPanel, 0, row++, GridBagConstraints.WEST,
 	GridBagConstraints.HORIZONTAL, defInset, 1.0, 1.0, 0, 1 );
       

      // Add comment line here.
      Utilities.constrain( new MultilineLabel( StringLocalizer.localizeServerAccessPreferencesLabels("details-max-comment-label"), 1, 45 ), maxDetailsPanel, 0, row++, GridBagConstraints.WEST,
	GridBagConstraints.HORIZONTAL, new Insets(5,15,5,15), 1.0, 1.0, 0, 1 );

      // Assemble it all now.
      Utilities.constrain( maxDetailsPanel, outerPanel, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	new Insets( 0, 0, 0, 0 ), 1.0, 1.0, 0, 1 );

      return outerPanel;
   }


   void
   showHelp( ) {
      // Opens the help topic in the window that contains this panel's parent.
      Util.showHelpTopic( "Main", "AMPreferencesHelp", Util.getWindow( getParent( ) ) );
   }

   private void
   refreshEnablements( ) {
      // The single place where the refresh spinner's enabled state is derived; it is called from
      // the listeners, reset and save.
      refreshRateSpinner.setEnabled( autoRefreshCheckbox.isSelected( ) );
   }


   //	------------ Override to return a fixed panel size  ------------//

   public Dimension
   getPreferredSize( ) {
      // A new Dimension is returned on each call, so a caller can change it without affecting the
      // panel.
      return new Dimension( WIDTH, HEIGHT );
   }


   public Dimension
   getMinimumSize( ) {
      return new Dimension( WIDTH, HEIGHT );
   }


}
