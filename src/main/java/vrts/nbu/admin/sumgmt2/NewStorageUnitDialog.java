/*
 * A non-modal dialog that places a caller-supplied SUChangerPanel above the standard button panel,
 * for creating or configuring one storage unit. initialize hands the unit and the list of all
 * units to the panel. getStorageUnitInfo later collects the panel's values into a new
 * StorageUnitInfo for the current master server. The panel is shared state: the constructor stores
 * it, create lays it out, and both later calls go through it. Any user messages the panel reports
 * are shown, and null is returned when applying its values fails.
 */
package vrts.nbu.admin.sumgmt2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.NonModalDialog;
import vrts.nbu.admin.common.StorageUnitConstants;
import vrts.nbu.admin.icache.MasterServerInterface;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitInfo;

/**
 * A general-purpose dialog that allows the user to configure or create a
 * storage unit.
 */
public class NewStorageUnitDialog extends NonModalDialog
                                  implements StorageUnitConstants,
                                             LocalizedConstants {

    private MasterServerInterface masterServer_ = null;
    private SUChangerPanel        propPanel_;
    private StorageUnitInfo       storageUnitInfo_;

    Cursor DEFAULT_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    Cursor WAIT_CURSOR    = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    public NewStorageUnitDialog(ServerPortal      serverPortal,
                                Frame             parent,
                                String            title,
                                boolean           modal,
                                SUChangerPanel propPanel,
                                ActionListener    okActionListener,
                                ActionListener    cancelActionListener,
                                ActionListener    applyActionListener,
                                ActionListener    helpActionListener) {
        // The title goes to the super constructor, which always gets false for modality. The modal
        // argument is passed to setParentModal instead.
        super (serverPortal, parent, title, false);
        setParentModal(modal);
        serverPortal_ = serverPortal;
        propPanel_ = propPanel;
        JPanel p = createButtonPanel(okActionListener, cancelActionListener,
                                     applyActionListener, helpActionListener);

        create(p);
        // The OK button created with the button panel becomes the dialog's default button.
        setDefaultButton(okButton_);
    }

    /**
     * The property panel fills row 0 and stretches both ways. The buttons sit unstretched at the
     * southeast of row 1. The initial size is fixed at 425 by 525. The wait cursor set here stays
     * until initialize finishes.
     */
    private void create(JPanel buttons) {

        setCursor(WAIT_CURSOR);

        setLayout(new BorderLayout());

        // Form panel
        JPanel fp = new JPanel(new GridBagLayout());

        // The propertypanel
        GUIHelper.addTo(fp, propPanel_, 0, 0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(0, 10, 10, 10), 1.0, 1.0,
                        1, 1);
        // The buttons
        GUIHelper.addTo(fp, buttons, 0, 1, GridBagConstraints.SOUTHEAST,
                        GridBagConstraints.NONE,
                        new Insets(0, 10, 10, 10), 0.0, 0.0,
                        1, 1);

        add(fp, BorderLayout.CENTER);
        setSize(new Dimension(425, 525));
    }

    /**
     * The panel receives the unit together with a two-element argument array: the string "new"
     * followed by the array of all units. The cursor shows busy while the panel is configured.
     */
    public void initialize(StorageUnitInfo sui, StorageUnitInfo[] sus) {
        setCursor(WAIT_CURSOR);

        Object [] configArgs = new Object[2];
        configArgs[0] = "new";
        configArgs[1] = sus;

        propPanel_.setConfigInfo(sui, configArgs);

        setCursor(DEFAULT_CURSOR);
    }

    /**
     * Get the configuration info.
     *@return StorageUnitInfo the configuration info.
     */
    public StorageUnitInfo getStorageUnitInfo() {
        // The master server info is fetched again on each call, and its server name is used for
        // the new StorageUnitInfo.
        masterServer_ = serverPortal_.getStorageUnitPortal().
            getMasterServerInfo(false);

        storageUnitInfo_ =
            new StorageUnitInfo(masterServer_.getServerName());

        boolean success =
            propPanel_.applyCurrentValues(storageUnitInfo_);

        String userMessages[] = propPanel_.getUserMessages();
        displayUserMessages(userMessages, !success);
        // Returns null when the panel could not apply its values, so callers must check the result
        // before using it.
        if (success) {
            return storageUnitInfo_;
        } else {
            return null;
        }
    }

    /**
     * A null array shows nothing. Otherwise each message opens its own attention dialog in turn,
     * parented on the first visible ancestor window.
     */
    private void displayUserMessages(String[] mesgs, boolean error) {

        if (mesgs == null) {
            return;
        }

        for (int i = 0; i < mesgs.length; i++) {
            if (error) {

                AttentionDialog.showMessageDialog(getVisibleParent(this),
                                                  mesgs[i],
                                                  getTitle());
            } else {
                AttentionDialog.showMessageDialog(getVisibleParent(this),
                                                  mesgs[i],
                                                  getTitle());
            }
        }
    }

    /**
     * Get the first visible window among the ancestors of the given
     * component, or the component itself if none is visible.
     */
    protected static Component getVisibleParent(Component child) {
        Component parent = child;

        // The loop climbs from the component to its enclosing windows until it finds a visible
        // one. If it runs out of ancestors, it returns the starting component.
        while (parent != null && !parent.isVisible()) {
            parent = Util.getWindow(parent.getParent());
        }
        if (parent == null) {
            parent = child;
        }
        return parent;
    }
}
