/*
 * Final wizard panel that shows closing text and one image button whose clicks go to the
 * ActionListener passed to the constructor. When startExecution runs, that button takes focus and
 * becomes the default button. Finishing is always allowed, Next is always refused, and a previous
 * panel of 5 is reported as -1.
 */
package vrts.nbu.admin.mediamgmt2.volwiz;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import vrts.common.utilities.CommonImageButton;
import vrts.nbu.admin.mediamgmt2.LocalizedConstants;

class PanelEnd
    extends VolumeWizardPanel
    implements ExecuteWizardPanel
{
    private static final int LEFT_INSET = 20;
    CommonImageButton button_;

    public PanelEnd(ActionListener actionlistener)
    {
        super(6, LocalizedConstants.LB_MedPanelEnd_Title, null, LocalizedConstants.LB_MedPanelEnd_Text, -1, null, vrts.nbu.LocalizedConstants.LB_To_exit_click_Finish, true);
        debugHeader_ = "VOLWIZ.PanelEnd-> ";
        setBody(createButtonPanel(actionlistener));
    }

    public boolean canFinishHere()
    {
        return true;
    }

    public void cleanup()
    {
    }

    public int getPreviousPanel()
    {
        int previousPanel = super.getPreviousPanel();
        // Only 5 is remapped, to -1; for example, super returning 3 gives 3, and returning 5 gives
        // -1.
        if(previousPanel == 5)
            previousPanel = -1;
        return previousPanel;
    }

    public boolean nextClicked()
    {
        return false;
    }

    public boolean startExecution()
    {
        // button_ is never null here because the constructor calls createButtonPanel before it
        // returns.
        button_.requestFocus();
        setDefaultButton(button_);
        return true;
    }

    private JPanel createButtonPanel(ActionListener actionlistener)
    {
        JPanel jpanel = new JPanel(new GridBagLayout());
        button_ = new CommonImageButton(LocalizedConstants.LB_MedPanelEnd_0);
        button_.addActionListener(actionlistener);
        constrain(button_, jpanel, 10, 0, new Insets(0, 20, 0, 0), 1.0D, 1.0D, 0, 0);
        return jpanel;
    }
}
