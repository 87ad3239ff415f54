package vrts.nbu.admin.bpmgmt;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

// The purpose of this class is to get Swing to position the wizard
// relative to the BackupPolicies view: it reports the location and
// bounds of the wizard or of the view's frame instead of its own.
public class WizardFrame extends Frame {

    BackupPoliciesWizard wizard = null;

    public WizardFrame() {
        super();
    }
    
    // never shown or disposed itself
    public void show() {  }
    /**
     * This frame is never shown or disposed; it is used only as a positioning reference.
     */
    public void dispose() { 
    
    }

    // the visible wizard if there is one, else the view's frame
    private Component getParentComponent() {
        Window ret = null;
        if (wizard != null) {
            if (wizard.isVisible()) {
                ret = wizard;
            } else if (wizard.view != null) {
                // A hidden wizard defers to the view's frame, so placement follows the view.
                ret = wizard.view.getFrame();
            }
        }
        // Null means no wizard, or a hidden wizard without a view. Callers then use this frame's
        // own geometry.
        return ret;
    }
    
    public Point getLocation() {
        Point p = null;
        
        // get's called from super before this value is initialized
        Component parentComponent = getParentComponent();
        // This falls back to the frame's own location, including when called during superclass
        // construction.
        if (parentComponent != null) {
            p = parentComponent.getLocation();
        } else {
            p = super.getLocation();
        }

        return p;
    }

    public Rectangle getBounds() {
        Rectangle r = null;
        
        // get's called from super before this value is initialized
        Component parentComponent = getParentComponent();
        if (parentComponent != null) {
            r = parentComponent.getBounds();
        } else {
            r = super.getBounds();
        }
        
        return r;
    }
}
