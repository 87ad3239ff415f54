/*
 * Shows a dialog with four numeric spinners for the ACS, LSM, panel and drive values, and converts
 * between them and an ACSOptions object. Both constructors run init, which builds the spinners
 * inside createMainPanel, so initialize, setACSOptions and getACSOptions work only after
 * construction. Callers load values with setACSOptions and show the dialog. After OK hides it,
 * they read the chosen values back with getACSOptions, because the spinners keep their values
 * while hidden.
 */
package vrts.nbu.admin.devicemgmt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonNumberSpinner;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.icache.ACSOptions;

/**
 * Dialog for editing the ACS, LSM, panel and drive options of a drive.
 */
public final class ACSOptionsDialog extends GenericDialog {

    /**
     * Every spinner starts at 0, steps by 1 and is sized with a width of 5. The same start value
     * is what initialize and a null setACSOptions reset to.
     */
    private final static int SPINNER_INITVAL      = 0;
    private final static int SPINNER_INCR         = 1;
    private final static int SPINNER_WIDTH        = 5;

    private CommonNumberSpinner acsSpinner_;
    private CommonNumberSpinner lsmSpinner_;
    private CommonNumberSpinner panelSpinner_;
    private CommonNumberSpinner driveSpinner_;

    /**
     *  Basic constructor.
     *
     *  @param  parent A reference to the frame that created this dialog.
     */
    public ACSOptionsDialog(Frame parent) {
        super(parent, true, null);

        init();
    }

    /**
     * Basic constructor
     */
    public ACSOptionsDialog(CommonBaseDialog cbd) {
        super (cbd, true, null, null);

        init();
    }

    /**
     * Minimum sizes are stored before the panels are added. setSize then uses the preferred size
     * computed after both panels exist.
     */
    private void init()
    {
        // Initialize the min and max width and height.
        minWidth_  = 350;
        minHeight_ = 150;

        setTitle(LocalizedConstants.DG_ACS_DRIVE_OPTIONS);

        setLayout(new BorderLayout(0,0));
        add(createMainPanel(), BorderLayout.CENTER);
        // createMainPanel must run before anything touches the spinner fields, because they are
        // null until it assigns them.
        add(createButtonPanel(false, false), BorderLayout.SOUTH);

        addWindowListener(new DialogCloser());

        setSize(getPreferredSize());
    }

    /**
     * Resets all spinners to their initial value.
     */
    public void initialize()
    {
        acsSpinner_.setCurrentValue(SPINNER_INITVAL);
        lsmSpinner_.setCurrentValue(SPINNER_INITVAL);
        panelSpinner_.setCurrentValue(SPINNER_INITVAL);
        driveSpinner_.setCurrentValue(SPINNER_INITVAL);
    }

    /**
     * Loads the given options into the spinners; null resets them.
     */
    public void setACSOptions(ACSOptions options)
    {
        // A null argument falls back to initialize, so all four spinners return to 0 instead of
        // failing on a missing object.
        if (options == null) {
            initialize();

        } else {
            acsSpinner_.setCurrentValue(options.acs);
            lsmSpinner_.setCurrentValue(options.lsm);
            panelSpinner_.setCurrentValue(options.panel);
            driveSpinner_.setCurrentValue(options.drive);
        }

    }

    /**
     * The OK button has been clicked.
     */
    protected void okButton_clicked() {
        // OK only hides the dialog and stores nothing, so the chosen values stay in the spinners
        // until getACSOptions reads them.
        setVisible(false);
    }

    public ACSOptions getACSOptions() {
        // Builds a fresh ACSOptions on every call from the current spinner values, in the order
        // acs, lsm, panel, drive, which must match the ACSOptions constructor's parameter order.
        return new ACSOptions(acsSpinner_.getCurrentValue(),
                              lsmSpinner_.getCurrentValue(),
                              panelSpinner_.getCurrentValue(),
                              driveSpinner_.getCurrentValue());
    }

    private Component createMainPanel()
    {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(0, 8, 8, 8));
        // The 2 by 2 grid has a 10 pixel horizontal gap and is filled row by row, so ACS and LSM
        // share the top row and panel and drive share the bottom one.
        panel.setLayout(new GridLayout(2,2,10,0));

        acsSpinner_ = new CommonNumberSpinner(SPINNER_INITVAL,
                                              SPINNER_INCR, SPINNER_WIDTH);
        acsSpinner_.setMinimumValue(0);
        // The allowed ranges are 0 to 126 for ACS, 0 to 23 for LSM, and 0 to 19 for both panel and
        // drive.
        acsSpinner_.setMaximumValue(126);

        lsmSpinner_ = new CommonNumberSpinner(SPINNER_INITVAL,
                                              SPINNER_INCR, SPINNER_WIDTH);
        lsmSpinner_.setMinimumValue(0);
        lsmSpinner_.setMaximumValue(23);

        panelSpinner_ = new CommonNumberSpinner(SPINNER_INITVAL,
                                                SPINNER_INCR, SPINNER_WIDTH);
        panelSpinner_.setMinimumValue(0);
        panelSpinner_.setMaximumValue(19);

        driveSpinner_ = new CommonNumberSpinner(SPINNER_INITVAL,
                                                SPINNER_INCR, SPINNER_WIDTH);
        driveSpinner_.setMinimumValue(0);
        driveSpinner_.setMaximumValue(19);

        panel.add(createLabelWidgetPanel(vrts.nbu.admin.common.LocalizedConstants.LBc_ACS,
                                         acsSpinner_));
        panel.add(createLabelWidgetPanel(vrts.nbu.admin.common.LocalizedConstants.LBc_LSM,
                                         lsmSpinner_));
        panel.add(createLabelWidgetPanel(vrts.nbu.admin.common.LocalizedConstants.LBc_Panel,
                                         panelSpinner_));
        panel.add(createLabelWidgetPanel(MMLocalizedConstants.LBc_Drive,
                                         driveSpinner_));

        return panel;
    }

}
