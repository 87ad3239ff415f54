/*
 * Shows a small dialog in which the user picks a drive cleaning frequency in hours with a number
 * spinner. The caller creates it with an ActionListener, calls initialize with the current value
 * and shows it. OK sends the listener an "OK" ActionEvent whose source is the dialog, and the
 * listener reads getCleaningFrequency during that call.
 */
package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.StackLayout;

class DriveCleaningDialog extends CommonBaseDialog
    implements LocalizedConstants, DeviceManagerConstants
{

    CommonNumberSpinner numberSpinner_;
    ActionListener listener_;

    public DriveCleaningDialog(ActionListener listener, Frame aFrame)
    {
        super(aFrame, false);
        setParentModal(true);

        listener_ = listener;
        setTitle(LocalizedConstants.DG_Set_Cleaning_Frequency);
        JPanel buttonPanel = createButtonPanel(false, false);

        JPanel pnl = new JPanel(new BorderLayout(0, 5));
        pnl.setBorder(new EmptyBorder(0, 5, 5, 5));
        // createMainPanel assigns numberSpinner_, so initialize and getCleaningFrequency work only
        // after the constructor has finished.
        pnl.add(createMainPanel(), BorderLayout.CENTER);
        pnl.add(buttonPanel, BorderLayout.SOUTH);

        setContentPane(pnl);
        pack();
    }

    public void initialize(int cleaningFrequency)
    {
        numberSpinner_.setCurrentValue(cleaningFrequency);
    }

    protected void okButton_clicked()
    {
        // The listener runs before the dialog hides, and DriveCleaningAction matches the event
        // source against this dialog to choose its path.
        listener_.actionPerformed(new ActionEvent(this, 0, "OK"));
        setVisible(false);
    }

    private Component createMainPanel()
    {
        JPanel pnl = new JPanel(new StackLayout(0));
        numberSpinner_ = new CommonNumberSpinner();
        pnl.add(new JLabel(LocalizedConstants.LB_Clean_after_every));
        pnl.add(numberSpinner_);
        pnl.add(new JLabel(LocalizedConstants.LB_hours_of_use));
        return pnl;
    }

    protected int getCleaningFrequency()
    {
        return numberSpinner_.getCurrentValue();
    }
}
