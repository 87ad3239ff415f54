/*
 * Builds the preferences panel with two checkboxes, Fit to Window and Show Hilite Only, laid out
 * in a one-column grid. It exposes their selected state through getters and setters so the owning
 * options object can copy values in and out. It keeps a reference back to that options object,
 * cleared by dispose, and a host attribute portal taken from the server portal at construction.
 */
package vrts.nbu.admin.devicemgmt;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.nbu.admin.AppOptionsPanel;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.ServerPortal;

/** Device Preferences Panel class. 
 */
public class DeviceAppOptionsPanel extends AppOptionsPanel implements LocalizedConstants
{

    private DeviceAppOptions                deviceAppOptions     = null;
    private String                          hostName             = null;
    private HostAttrPortal                  hostAttrPortal;

    // Option checkboxes
    JCheckBox fitInWindowBox                                     = null;
    JCheckBox showHiLiteOnlyBox                                  = null;

    public DeviceAppOptionsPanel(DeviceAppOptions dao, ServerPortal serverPortal, String serverName) 
    {
        deviceAppOptions = dao;
        hostName = serverName;
        // The server portal must be non-null here, because its method is called directly.
        hostAttrPortal = serverPortal.getHostAttrPortal();

        setLayout(new BorderLayout(0,2));
        setBorder(new EmptyBorder(2,2,2,2));
        // Placing the grid in NORTH keeps the checkboxes at the top at their preferred height
        // instead of stretching them over the panel.
        add(createOptionsPanel(), BorderLayout.NORTH);
        setSize(400, 400);
    }

    /**
     * Only drops the back reference; the checkboxes stay in place.
     */
    public void dispose() {
        deviceAppOptions = null;
    }

    JPanel createOptionsPanel() 
    {
        fitInWindowBox = new JCheckBox(LocalizedConstants.ST_Fit_to_Window);
        showHiLiteOnlyBox = new JCheckBox(LocalizedConstants.ST_Show_Hilite_Only);
        
        JPanel optionsPanel = new JPanel();
        optionsPanel.setLayout(new GridBagLayout());
                    
        // Column 0, row 0, anchored top left with no fill, a 10-pixel top and left inset,
        // horizontal weight 1 and a single-cell span; the second box uses the same settings in row
        // 1.
        GUIHelper.addTo(optionsPanel, fitInWindowBox, 
			0, 0, 
			GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        new Insets(10, 10, 0, 0),
                        1.0, 0.0,
                        1, 1);
        GUIHelper.addTo(optionsPanel, showHiLiteOnlyBox, 
			0, 1, 
			GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        new Insets(10, 10, 0, 0),
                        1.0, 0.0,
                        1, 1);

        return optionsPanel;

    }

    /** Public methods to get the checkbox panel status. */
    public boolean isFitInWindow()
    {
	return fitInWindowBox.isSelected();
    }

    public boolean isShowHiLiteOnly()
    {
	return showHiLiteOnlyBox.isSelected();
    }

    /** Public methods to set the check panel status. */
    public void setFitInWindow(boolean fitInWindow)
    {
	fitInWindowBox.setSelected(fitInWindow);
    }

    public void setShowHiLiteOnly(boolean showHiLiteOnly)
    {
	showHiLiteOnlyBox.setSelected(showHiLiteOnly);
    }

    /** Used to show the help topic this panel.*/
    void showHelp()
    {
        Util.showHelpTopic("MM",
                        "DMPreferencesHelp",
                        Util.getWindow(this));
    }
}
