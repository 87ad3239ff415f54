package vrts.nbe;

import java.awt.Component;
import java.awt.Image;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.client.JBP.JBP;

/**
 * The NBERestoreObject displays the Backup, Archive, & Restore application.
 *
 */
public class NBERestoreObject extends NBEObject implements WindowIconProvider, 
                                                           WindowTitleProvider {
    private JBP jbp = null;
    
    private Image windowIcon = null;

    public NBERestoreObject(final UIArgumentSupplier uiArgumentSupplier) {
        super(uiArgumentSupplier);
    }

    // method to return a JComponent to be displayed in the right panel
    public Component getDisplayComponent() {
        // Built on first display. close() drops it, so the next display builds a fresh one.
        if (jbp == null) {
            jbp = new JBP(argumentSupplier_);
            jbp.setData(false, 0);
        }
        return jbp;
    }

    /**
     * @return ImageIcon to be displayed at the tree level
     */
    public Icon getIcon() {
        if (icon_ == null) {
            try {
                // A load failure is ignored. Null is returned and the load is tried again on the
                // next call.
                icon_ = new ImageIcon(Util.getURL(LocalizedConstants.GF_CLIENTMenuIcon));
            } catch (Exception e) {}
        }
        return icon_;
    }

    /**
     * This name will be displayed at the tree level
     * @return String
     */
    public String getDisplayName() {
        return LocalizedConstants.TR_Backup_Archive_and_Restore;
    }

    public UIObject makeCopy(UIArgumentSupplier newArgumentSupplier) {
        return new NBERestoreObject(newArgumentSupplier);
    }

    public javax.swing.JToolBar getAppToolBar() {
        return null;
    }

    public javax.swing.JMenuBar getAppMenuBar() {
        // Needs getDisplayComponent to have run since the last close, because jbp is null before
        // that.
        return jbp.getMenuBar();
    }

    /**
     * Can the server name on the NBEFrame's toolbar be changed?
     * @return boolean false
     */
    public boolean allowServerChange() {
        return false;
    }

    public boolean allowNewWindow() {
        return true;
    }
    
    public void close() {
        // The null check lets close run before the first display. Panels are reset before the
        // reference is dropped.
        if (jbp != null) {
            jbp.resetAllPanels();
        }
        jbp = null;
    }

    public void deactivate(boolean cancelPendingTask) {
        // Needs getDisplayComponent to have run since the last close.
        jbp.deactivate();
    }

    public void doAction(int id) {
    }

    /**
     * Check authorization
     * @return boolean if user is authorized
     */
    public boolean isAuthorized() {
        // Only application right 3 is checked.
        return argumentSupplier_.isAppAuthorized(APP_JBP);
    }

    /**
     * Show help topic for this object
     */
    public void showHelpTopic(String helpSet, Window window) {
        Util.showHelpTopic("Client", "BARMainHelp", window);
    }

    /**
     * Return the window icon.
     *
     * @return Image The window icon
     */
    public Image getWindowIcon() {
        if (windowIcon == null) {
            try {
                // A load failure is ignored. Null is returned and the load is tried again.
                windowIcon = 
                    new ImageIcon(vrts.LocalizedConstants.URL_GF_IconCLIENT).getImage();
            } catch (Exception e) {}
        }
        return windowIcon;
    }

    private String windowTitle = null;

    /**
     * Return the title for the application window.
     *
     * @return String The main window title
     */
    public String getWindowTitle() {
        // The title is built once and cached, which fits with allowServerChange returning false.
        // The cast needs the argument supplier to be an NBEMain.
        if (windowTitle == null) {
            String args[] = new String[3];
            args[0] = getDisplayName();
            args[1] = argumentSupplier_.getServerName();
            args[2] = ((NBEMain)argumentSupplier_).getApplicationTitle();
            // args is in the order display name, server name, application title, matching
            // placeholders 0 to 2.
            windowTitle = Util.format(LocalizedConstants.FMT_Application_Title, args);
        }
        return windowTitle;
    }
}
