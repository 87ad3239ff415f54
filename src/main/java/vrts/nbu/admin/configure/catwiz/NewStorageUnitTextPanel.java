/*
 * Builds the instruction panel for adding a new storage unit: a step-one label, a centered row
 * holding the start-application button, and a combined label for steps two and three, all in one
 * grid bag panel. The constructor calls init, which builds the panel and passes it to the
 * superclass init only once per instance.
 */
package vrts.nbu.admin.configure.catwiz;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.LocalizedConstants;
import vrts.nbu.admin.NBUApplicationLauncher;
import vrts.nbu.admin.configure.NBCatalogConfigConstants;
import vrts.nbu.admin.configure.NBCatalogConfigStrings;
import vrts.nbu.admin.configure.ServerInfo;

class NewStorageUnitTextPanel extends NBCatInstructionPanel
        implements LocalizedConstants, NBCatalogConfigConstants {
    /**
     * Stays null until init builds the instructions; once set, it marks that the superclass has
     * already received the panel.
     */
    private JPanel textPanel = null;
    
    /**
     * Constructor for the panel.
     * 
     * @param launch the application launcher
     * @param info the server info.
     * @param helpID help topic to display
     */
    public NewStorageUnitTextPanel(NBUApplicationLauncher launch,
                              ServerInfo info, int helpID) {
        super(launch, info, helpID);
        init();
    }

    /**
     * Initializes the text panel.
     *
     */
    public void init() {
        // Later calls to init find the panel already built and do nothing, so the content is never
        // rebuilt or added a second time.
        if (null == this.textPanel) {
            this.textPanel = createTextPanel();
            super.init(textPanel);
        }
    }
    
    /**
     * Creates the instructions panel for adding a new storage unit.
     *
     */
    private JPanel createTextPanel() {
        // Each label is given the inherited wwWidth with a height of 1 before it is laid out.
        final int WW = wwWidth;
        final int Y = 0;
        final int X = 0;
        JPanel fancy = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        fancy.setLayout(gridbag);
       
        // panel components
        Insets place = new Insets(0, 0, 0, 0);
        MultilineLabel label;
        
        int y = Y;
        // The step-one text takes the storage unit management application name as its single
        // argument.
        String enterName = Util.format(
                NBCatalogConfigStrings.LB_Add_New_Volume_Open_Application,
                vrts.nbu.LocalizedConstants.ST_Storage_Unit_Management);
        String[] actionArgs = {
                NBCatalogConfigStrings.LB_Actions, NBCatalogConfigStrings.LBe_Storage_Unit,
                NBCatalogConfigStrings.LB_New};
        String newStoRef = Util.format(
                NBCatalogConfigStrings.LB_Add_New_Storage_Unit_Select_New, actionArgs);
        // Util.format fills the template's placeholders from this array by position, so reordering
        // the entries changes which term lands in each slot.
        String[] args = {
                DG_NEW_STO_UNIT,
                NBCatalogConfigStrings.LB_Add_New_Volume_Configure_New_Storage_Unit,
                vrts.nbu.admin.icache.LocalizedConstants.LB_Media_Manager_Long,
                NBCatalogConfigStrings.LB_Storage_Unit_Type,
                NBCatalogConfigStrings.LB_Add_New_Volume_Configure_New_Media,
                NBCatalogConfigStrings.LB_OK,
                NBCatalogConfigStrings.LB_Help};

        String addNewStorageUnit =
                Util.format(NBCatalogConfigStrings.LB_Add_New_Storage_Unit_Specify_Props, args);
        String[] fmtArgs = {
                newStoRef,
                addNewStorageUnit};
        // The two texts formatted just above become the arguments of the steps template, newStoRef
        // first and addNewStorageUnit second.
        String steps = Util.format(
                NBCatalogConfigStrings.LB_Add_New_Sto_Unit_Steps_2_through_3, fmtArgs);
        
        // step 1 instructions
        label = new MultilineLabel(Util.format(
                NBCatalogConfigStrings.LB_Add_New_Storage_Unit_Step_1, enterName));
        label.setSize(WW, 1);
        // y++ moves each component to its own row: step one on row 0, the button row on row 1, the
        // steps label on row 2.
        constrain(fancy, label, X, y++, GridBagConstraints.WEST,
            place, GridBagConstraints.HORIZONTAL, 1.0, 0.0);

        // Start App button row
        JPanel btnRow = new JPanel();
        // The button is stored in the inherited appButton field rather than a local, so
        // NBCatInstructionPanel code can also refer to it.
        this.appButton = new CommonImageButton(NBCatalogConfigStrings.BT_Start_App);
        this.appButton.setDefaultCapable(false);
        btnRow.add(this.appButton);
        ((FlowLayout)btnRow.getLayout()).setAlignment(
                FlowLayout.CENTER);
        // The 10-pixel bottom inset separates the button row from the step text below it.
        Insets padding = new Insets(0, 0, 10, 0);
        constrain(fancy, btnRow, X, y++,
                GridBagConstraints.WEST, padding, GridBagConstraints.HORIZONTAL);

        // steps 2 through 3 instructions
        label = new MultilineLabel(steps);
        label.setSize(WW, 1);
        constrain(fancy, label, X, y++, GridBagConstraints.WEST,
            place, GridBagConstraints.HORIZONTAL);

        // Spacer panel 
        constrain(fancy, new JPanel(), Y, X,
                GridBagConstraints.WEST, place, GridBagConstraints.NONE);

        return (fancy);
    }
}
