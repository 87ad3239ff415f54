package vrts.nbu.admin.dmtr2;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.icache.DeviceMonitorModelListener;
import vrts.nbu.admin.icache.DeviceMonitorPortal;

/**
 * Dialog that changes the comment of a drive. OK sets the comment entered on the drive on each
 * of its control hosts (one for a drive that is not shared).
 */
public class ChangeDriveCommentDialog extends BaseDialog implements LocalizedConstants
{
    private JTextField commentField_ = null;

    /** Rows of (control host, current comment), one a host of the drive. */
    private Object[][] data_ = new Object[0][2];

    /** Index of the drive on each control host, parallel to the rows. */
    private int[] driveIndex_ = new int[0];

    private DeviceMonitorPortal deviceMonitorPortal_ = null;
    private DeviceMonitorModelListener deviceMonitorModelListener_ = null;

    public ChangeDriveCommentDialog(Frame parent, DeviceMonitorPortal deviceMonitorPortal,
            DeviceMonitorModelListener deviceMonitorModelListener)
    {
        super(parent, Util.format(DG_Change_Drive_Comment, ""), false, null);
        deviceMonitorPortal_ = deviceMonitorPortal;
        deviceMonitorModelListener_ = deviceMonitorModelListener;
        setParentModal(true);
        setLayout(new GridBagLayout());
        JPanel mainPanel = new JPanel(new GridBagLayout());
        commentField_ = new JTextField(40);
        GUIHelper.addTo(mainPanel, new JLabel(LBc_Comment), 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 8), 0.0, 0.0, 1, 1);
        GUIHelper.addTo(mainPanel, commentField_, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 1.0, 0.0, 1, 1);
        GUIHelper.addTo(this, mainPanel, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(10, 10, 10, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, createButtonPanel(false, false), 0, 1, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
            new Insets(0, 10, 10, 10), 0.0, 0.0, 1, 1);
        pack();
    }

    /**
     * Takes the drive's hosts: rows of (control host, comment). The field shows the comment when
     * all hosts have the same one; otherwise it starts empty.
     */
    public void setData(Object[][] data)
    {
        data_ = (data == null) ? new Object[0][2] : data;
        String comment = (data_.length > 0) ? Util.nullToEmptyString((String) data_[0][1]) : "";
        for (int i = 1; i < data_.length; i++) {
            if (!comment.equals(Util.nullToEmptyString((String) data_[i][1])))
                comment = "";
        }
        commentField_.setText(comment);
        commentField_.selectAll();
    }

    /** Index of the drive on each host, in the order of the rows given to setData. */
    public void setDriveIndex(int[] driveIndex)
    {
        driveIndex_ = (driveIndex == null) ? new int[0] : driveIndex;
    }

    /** Shows the drive's name in the title. */
    public void setDriveName(String driveName)
    {
        setTitle(Util.format(DG_Change_Drive_Comment, Util.nullToEmptyString(driveName)));
    }

    /** Sets the comment on the drive on each of its hosts, then closes. */
    public void okButton_clicked()
    {
        String comment = commentField_.getText().trim();
        for (int i = 0; i < data_.length && i < driveIndex_.length; i++) {
            deviceMonitorPortal_.changeCommentAction(deviceMonitorModelListener_, "change-drive-comment",
                (String) data_[i][0], driveIndex_[i], comment);
        }
        setVisible(false);
        dispose();
    }

    public void cancelButton_clicked()
    {
        setVisible(false);
        dispose();
    }
}
