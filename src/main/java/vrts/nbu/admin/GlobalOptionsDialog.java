package vrts.nbu.admin;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.framework.BaseDialog;

/**
 * GlobalOptionsDialog creates the dialog with options panes arranged in a
 * tabbed pane.
 *
 */
public class GlobalOptionsDialog extends BaseDialog {

    private JTabbedPane jtab = null;
    private GlobalOptions globalOptions = null;
    private JPanel buttonPanel = null;


    /**
     * Constructor for the non-modal GlobalOptionsDialog.
     *
     * @param globalOpt GlobalOptions
     */
    public GlobalOptionsDialog(GlobalOptions globalOpt ) {

        //To form the non-modal dialog box.
        super(globalOpt.getFrame(), vrts.nbu.admin.common.LocalizedConstants.LB_Options );
         // The parent comes from globalOpt.getFrame(), so setFrame must come first. Tabs are added
         // only here, at construction.
         this.globalOptions = globalOpt;

         initGUI();
         setAllAppOptions( globalOptions.getAllAppOptions() );
         // The dialog is packed after the tabs are added, so its size fits the largest options
         // panel.
         pack();
         setLocationRelativeTo( getParent() );
     }



    /**
     * Initializes the user-interface of this dialog.
     */
    private void initGUI(){
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout( new BorderLayout() );
        contentPanel.setBorder( new EmptyBorder(5, 5, 5, 5) );

        jtab = new JTabbedPane();
        contentPanel.add(BorderLayout.CENTER,  jtab );

        buttonPanel = createButtonPanel( true, /* ok-button */
                                         false );  /* apply-button */
        buttonPanel.setBorder( new EmptyBorder( 10, 10, 10, 10 ) );
        contentPanel.add( BorderLayout.SOUTH, buttonPanel );

        // OK is the default button, so Enter activates it.
        setDefaultButton( getButton( "OK" ) );

        setContentPane( contentPanel );
    }


  /**
   * Dispositor method.
   */
  public void dispose() {
      globalOptions = null;

      // Removing the tabs detaches the application panels, which the AppOptions objects supply and
      // keep.
      if (jtab != null) {
        jtab.removeAll();
        jtab = null;
      }
      super.dispose();
  }


  /**
     * This method is called to add the Application's options to this
     * dialog. The application's pane is added to the dialog.
     *
     * @param allGlobalOptions  AppOptions[] The array of Application
     * options objects that needs to be plugged into the global options dialog
     */

    private void setAllAppOptions( AppOptions allGlobalOptions[]  ){
        if( allGlobalOptions == null )
            return;
        for(int i = 0; i < allGlobalOptions.length; i++){
            addAppOptions( allGlobalOptions[i] );
        }
    }

    private void addAppOptions(AppOptions appOpt) {
        String appName = appOpt.getAppName();
        JPanel appPanel = appOpt.getOptionsDisplayPanel();
        // JTabbedPane.add(Component) uses the component's name as the tab title, so this sets the
        // application name shown on the tab.
        appPanel.setName( appName );
        jtab.add( appPanel );
        appPanel = null;
    }
    /**
     * To show the non-modal dialog. If the selected component object is
     * provided it makes the tab corresponding to that selected.
     *
     * @param selectedComponent The Component object
     * that should be selected in the tabbed pane.
     */
    void show( Component selectedComponent ){
        // selectedComponent must be one of the panels already added; JTabbedPane rejects any other
        // component with an IllegalArgumentException.
        if( selectedComponent != null )
            jtab.setSelectedComponent( selectedComponent );

        show();
    }



  /**
   * Action performed when the "Ok" button is clicked
   */
  public void okButton_clicked() {
      // The dialog is only hidden, not disposed, so later showDialog calls reuse it.
      globalOptions.okButtonClickedInDialog();
      hide();
  }

  /**
   * Action performed when the "Apply" button is clicked
   */
  public void applyButton_clicked() {
      globalOptions.applyButtonClickedInDialog();
  }

  /**
   * Action performed when the "Reset" button is clicked
   */
  public void resetButton_clicked() {
      globalOptions.resetButtonClickedInDialog();
  }


  /**
   * Action performed when the "Cancel" button is clicked
   */
  public void canelButton_clicked() {
       globalOptions.canelButtonClickedInDialog();
  }


  /**
   * Action performed when the "Help" button is clicked.
   */
  public void helpButton_clicked() {
      globalOptions.helpButtonClickedInDialog();
  }

}
