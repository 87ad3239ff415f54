package vrts.nbu.admin.mediamgmt2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.GUIHelper;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.VolumeGroupInfo;
import vrts.nbu.admin.icache.VolumePoolInfo;

/**
 * Dialog that is used for displaying a multi-item delete confirmation.
 */
final class DeleteDialog extends CommonBaseDialog implements LocalizedConstants {
    private JTextArea namesTextArea_ = null;
    private JScrollPane namesScrollPane_ = null;
    private JPanel namesPanel_ = null;
    private JPanel buttonPanel_ = null;
    private vrts.nbu.admin.common.MediaManagerPanel mediaManagerPanel_ = null;
    private Vector volumeGroupList_ = null;
    private Vector volumePoolList_ = null;
    private JLabel label = new JLabel(STq_Delete_the_following_volume_groups);

    /**
     * The title and label text are set by whichever initialize overload is used, so one instance
     * serves both group and pool deletes.
     */
    public DeleteDialog(Frame parent, ActionListener listener) {
        super(parent, null, false, listener);
        setParentModal(true);

        mediaManagerPanel_ = new vrts.nbu.admin.common.MediaManagerPanel();

        namesTextArea_ = new JTextArea("", 5, 30);
        namesTextArea_.setEditable(false);
        namesTextArea_.setFocusable(false);     // can't get focus

        namesScrollPane_ = new JScrollPane(namesTextArea_);
        namesScrollPane_.setMinimumSize(new Dimension(200, 100));
        namesScrollPane_.setRequestFocusEnabled(false);    // can't get focus

        namesPanel_ = GUIHelper.createLabelWidgetPanel(label, namesScrollPane_, true);
        namesPanel_.setRequestFocusEnabled(false);    // can't get focus

        buttonPanel_ = createButtonPanel(false, false);
        buttonPanel_.setBorder(namesPanel_.getBorder());

        setDefaultButton(getButton("OK"));

        // layout components
        JPanel mainPanel = new JPanel(new BorderLayout(0, 8));
        mainPanel.setBorder(new EmptyBorder(8, 8, 8, 8));
        mainPanel.add(mediaManagerPanel_, BorderLayout.NORTH);
        mainPanel.add(namesPanel_, BorderLayout.CENTER);
        mainPanel.add(buttonPanel_, BorderLayout.SOUTH);
        setContentPane(mainPanel);

        // window listeners
        addWindowListener(new SymWindow(this));
    }

    /**
     * Shows volume groups for deletion. The array must be non-null, and null entries are skipped.
     * Calling this again replaces the groups that are shown and returned.
     */
    public void initialize(MediaManagerInfo mediaManagerInfo,
                           VolumeGroupInfo[] volumeGroupList)  {

        setTitle(DG_DELETE_VOLUME_GROUPS);
        label.setText(STq_Delete_the_following_volume_groups);
        mediaManagerPanel_.initialize(mediaManagerInfo);
        setVolumeGroupList(volumeGroupList);
        // Packing happens only while the dialog is hidden, so re-initializing an open dialog does
        // not resize it. addNotify creates the native peer before pack runs.
        if (!isVisible()){
            addNotify();
            pack();
        }      
    }

    /**
     * Shows volume pools for deletion. The array must be non-null, and null entries are skipped.
     */
    public void initialize(MediaManagerInfo mediaManagerInfo,
                           VolumePoolInfo[] volumePoolList)  {

        setTitle(DG_DELETE_VOLUME_POOLS);
        label.setText(STq_Delete_the_following_volume_pools);
        mediaManagerPanel_.initialize(mediaManagerInfo);
        setVolumePoolList(volumePoolList);
        if (!isVisible()){
            addNotify();
            pack();
        }      
    }

    /**
     * <code>okButton_clicked</code> overrides the default handler for
     * "OK" button clicks.
     */
    public void okButton_clicked() {
        fireOkButtonClicked();
    }

    /**
     * Returns the non-null entries from the last group list, in their original order, or null if
     * no group list was ever set.
     */
    public VolumeGroupInfo[]  getVolumeGroupList() {
        if (volumeGroupList_ == null) {
            return null;
        } else {
            int count = volumeGroupList_.size();
            VolumeGroupInfo[] volumeArray = new VolumeGroupInfo[count];
            for (int i = 0; i < count; i++) {
                volumeArray[i] = (VolumeGroupInfo)volumeGroupList_.get(i);
            }
            return volumeArray;
        }
    }

    public VolumePoolInfo[]  getVolumePoolList() {
        if (volumePoolList_ == null) {
            return null;
        } else {
            int count = volumePoolList_.size();
            VolumePoolInfo[] volumeArray = new VolumePoolInfo[count];
            for (int i = 0; i < count; i++) {
                volumeArray[i] = (VolumePoolInfo)volumePoolList_.get(i);
            }
            return volumeArray;
        }
    }

    /**
     * Accepts an array of VolumeGroupInfo objects and sets the value of
     * namesTextArea_ so that it displays the names of each. Names appear
     * one per line.
     * @param volumeGroupList The list of names to be displayed.
     */
    private void setVolumeGroupList(VolumeGroupInfo[] volumeGroupList) {
        String workString = "";
        int i;

        // Add all volume groups to the string and the list
        volumeGroupList_ = new Vector(volumeGroupList.length);
        // Finds the first non-null entry, which is written without a leading newline. If there is
        // none, i ends at length and the second loop does nothing.
        for (i=0; i < volumeGroupList.length; i++) {
            if (volumeGroupList[i] != null)  {
                // first line doesn't need newline char
                workString = workString + volumeGroupList[i].getVolumeGroupName();      
                volumeGroupList_.add(volumeGroupList[i]);
                break;
            }
        }
        // Steps past the entry just added. For example, [null, A, null, B] stops at 1 and resumes
        // at 2, giving "A\nB".
        i++;

        for ( ; i < volumeGroupList.length; i++) {
            if (volumeGroupList[i] != null)  {
                workString = workString + '\n' +
                    volumeGroupList[i].getVolumeGroupName();
                volumeGroupList_.add(volumeGroupList[i]);
            }
        }

        namesTextArea_.setText(workString);

        // force display of components
        namesPanel_.setVisible(true);
    }

    /**
     * Accepts an array of VolumePoolInfo objects and sets the value of
     * textArea so that it displays the names of each. Names appear
     * this way (one per line): <P>
     *
     *     volumePool1
     *     volumePool2
     *     volumePool3
     *     ...
     *     volumePoolN
     *
     * @param volumePoolList The list of names to be displayed.
     */
    private void setVolumePoolList(VolumePoolInfo[] volumePoolList) {
        String workString = "";
        int i;

        // Add all volume pools to the string and the list
        volumePoolList_ = new Vector(volumePoolList.length);
        // Same two-pass scheme as for groups: the first non-null pool has no leading newline, and
        // every later one is prefixed with '\n'.
        for (i=0; i < volumePoolList.length; i++) {
            if (volumePoolList[i] != null)  {
                // first line doesn't need newline char
                workString = workString + volumePoolList[i].getVolumePoolName();      
                volumePoolList_.add(volumePoolList[i]);
                break;
            }
        }
        i++;

        for ( ; i < volumePoolList.length; i++) {
            if (volumePoolList[i] != null)  {
                workString = workString + '\n' +
                    volumePoolList[i].getVolumePoolName();
                volumePoolList_.add(volumePoolList[i]);
            }
        }

        namesTextArea_.setText(workString);

        // force display of components
        namesPanel_.setVisible(true);
    }

    /**
     * A window listener that gives the OK button focus when the
     * dialog is activated.
     */
    static class SymWindow
    extends WindowAdapter {
        private final DeleteDialog owner;
        SymWindow(DeleteDialog dialog) {
            owner = dialog;
        }
        public void windowActivated(WindowEvent event) {
            // Only activation of the owning dialog moves focus to OK.
            if (event.getSource() == owner)  {
                owner.requestFocus("OK");
            }
        }
    }
}
