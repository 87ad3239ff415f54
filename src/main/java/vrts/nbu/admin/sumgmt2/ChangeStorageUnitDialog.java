/*
 * Wraps a supplied SUChangerPanel and a button panel in a dialog of fixed size for changing one
 * storage unit. initialize hands the panel the unit together with a two-slot array holding the
 * string "change" and the current units. getStorageUnitInfo later builds a fresh StorageUnitInfo
 * for the current master server, lets the panel fill it, shows the panel's messages, and returns
 * the object only when the panel accepted the values.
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

public class ChangeStorageUnitDialog extends NonModalDialog implements StorageUnitConstants,
        LocalizedConstants {

    /**
     * Fetched again on every getStorageUnitInfo call.
     */
    private MasterServerInterface masterServer_ = null;
    private SUChangerPanel propPanel_;
    private StorageUnitInfo storageUnitInfo_;

    Cursor DEFAULT_CURSOR;
    Cursor WAIT_CURSOR;

    public ChangeStorageUnitDialog(ServerPortal serverPortal, Frame parent, String title,
            boolean parentModal, StorageUnitInfo masterServer, SUChangerPanel propPanel,
            ActionListener okListener, ActionListener cancelListener,
            ActionListener helpListener, ActionListener applyListener) {
        super(serverPortal, parent, title, false);
        DEFAULT_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
        WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
        setParentModal(parentModal);
        serverPortal_ = serverPortal;
        propPanel_ = propPanel;

        JPanel buttonPanel = createButtonPanel(okListener, cancelListener, helpListener,
                applyListener);
        create(buttonPanel);
        // The default button is set only after the button panel has been built and added.
        setDefaultButton(okButton_);
    }

    private void create(JPanel buttonPanel) {
        setCursor(WAIT_CURSOR);
        setLayout(new BorderLayout());

        JPanel tmpPanel = new JPanel(new GridBagLayout());

        GUIHelper.addTo(tmpPanel, propPanel_, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 10, 10, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(tmpPanel, buttonPanel, 0, 1, GridBagConstraints.SOUTHEAST,
                GridBagConstraints.NONE, new Insets(0, 10, 10, 10), 0.0, 0.0, 1, 1);
        add(tmpPanel, BorderLayout.CENTER);

        // The size is fixed at 425 by 525 instead of being packed from preferred sizes.
        setSize(new Dimension(425, 525));
    }

    // FocusRequestor is a runnable that requests focus on the propery panel.
    // Helps set focus on the label property text.
    class FocusRequestor implements Runnable {
        private int property_;
        private boolean selectAllText_;

        /**
         * Only records the arguments; focus moves when run executes.
         */
        public void requestFocus(int property, boolean selectAllText) {
            this.property_ = property;
            selectAllText_ = selectAllText;
        }

        /**
         * Focuses the panel's sulabelfield and, when asked, selects all of its text so typing
         * replaces it.
         */
        public void run() {
            propPanel_.sulabelfield.requestFocus();
            if (selectAllText_) {
                propPanel_.sulabelfield.selectAll();
            }
        }
    }

    /**
     * The wait cursor covers the panel's setConfigInfo call and is reset as soon as that call
     * returns.
     */
    public void initialize(StorageUnitInfo changeStorageUnit,
            StorageUnitInfo[] currentStorageUnits) {
        setCursor(WAIT_CURSOR);

        Object[] data = new Object[2];
        data[0] = "change";
        data[1] = currentStorageUnits;

        propPanel_.setConfigInfo(changeStorageUnit, data);
        setCursor(DEFAULT_CURSOR);

    }

    /**
     * The returned object is non-null only when applyCurrentValues reports success, and the
     * panel's messages are shown in either case before the return.
     */
    public StorageUnitInfo getStorageUnitInfo() {
        masterServer_ = serverPortal_.getStorageUnitPortal().getMasterServerInfo(false);

        storageUnitInfo_ = new StorageUnitInfo(masterServer_.getServerName());

        boolean applied = propPanel_.applyCurrentValues(storageUnitInfo_);
        String[] userMessages = propPanel_.getUserMessages();
        displayUserMessages(userMessages, !applied);

        if (applied) {
            return storageUnitInfo_;
        } else {
            return null;
        }
    }

    /**
     * A null array shows nothing; otherwise each message gets its own box in turn, titled with the
     * dialog's title.
     */
    private void displayUserMessages(String[] userMessages, boolean error) {
        if (userMessages == null) {
            return;
        }

        for (int cnt = 0; cnt < userMessages.length; cnt++) {
            if (error) {
                AttentionDialog.showMessageDialog(getVisibleParent(this), userMessages[cnt],
                        getTitle());
            } else {
                AttentionDialog.showMessageDialog(getVisibleParent(this), userMessages[cnt],
                        getTitle());
            }
        }
    }

    /**
     * Walks up through the window Util.getWindow returns for each parent until one is visible, and
     * falls back to the component itself when none is.
     */
    protected static Component getVisibleParent(Component component) {
        Component parent = component;
        while (parent != null && !parent.isVisible()) {
            parent = Util.getWindow(parent.getParent());
        }

        if (parent == null)
            parent = component;

        return parent;
    }

}
