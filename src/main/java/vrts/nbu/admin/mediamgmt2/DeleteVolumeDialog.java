package vrts.nbu.admin.mediamgmt2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.VolumeInfo;

/**
 * Dialog that is used for displaying a multi-item delete confirmation.
 */

final class DeleteVolumeDialog extends CommonBaseDialog
                                implements LocalizedConstants {
    private JTextArea namesTextArea_ = null;
    private JScrollPane namesScrollPane_ = null;
    private JPanel namesPanel_ = null;
    private JPanel buttonPanel_ = null;
    private vrts.nbu.admin.common.MediaManagerPanel mediaManagerPanel_ = null;
    private Vector volumeList_ = null;

    /**
     * Unlike DeleteDialog, the title here is fixed at construction because this dialog only ever
     * deletes volumes.
     */
    public DeleteVolumeDialog(Frame parent, ActionListener listener) {
        super(parent,
              DG_DELETE_VOLUMES,
              false,
              listener);
        setParentModal(true);

        mediaManagerPanel_ = new vrts.nbu.admin.common.MediaManagerPanel();

        namesTextArea_ = new JTextArea("", 5, 30);
        namesTextArea_.setEditable(false);
        namesTextArea_.setFocusable(false);     // can't get focus

        namesScrollPane_ = new JScrollPane(namesTextArea_);
        namesScrollPane_.setMinimumSize(new Dimension(200, 100));
        namesScrollPane_.setRequestFocusEnabled(false);    // can't get focus

        namesPanel_ = GUIHelper.createLabelWidgetPanel(
                            STq_Delete_the_following_volumes,
                            namesScrollPane_,
                            true);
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
     * The array must be non-null. Partner weeding sets some of its entries to null, so the
     * caller's array is changed.
     */
    public void initialize(MediaManagerInfo mediaManagerInfo,
                           VolumeInfo[] volumeList)  {

        mediaManagerPanel_.initialize(mediaManagerInfo);
        setVolumeList(volumeList);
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
     * Returns the volumes left after partner weeding, in their original order, or null before
     * initialize.
     */
    public VolumeInfo[]  getVolumeList() {
        if (volumeList_ == null) {
            return null;
        } else {
            int count = volumeList_.size();
            VolumeInfo[] volumeArray = new VolumeInfo[count];
            for (int i = 0; i < count; i++) {
                volumeArray[i] = (VolumeInfo)volumeList_.get(i);
            }
            return volumeArray;
        }
    }

    /**
     * Accepts an array of VolumeInfo objects and sets the value of
     * textArea so that it displays the media IDs of each. IDs appear
     * this way (one per line): <P>
     *
     *     VolumeInfo1.getMediaID()
     *     VolumeInfo2.getMediaID()
     *     VolumeInfo3.getMediaID()
     *     ...
     *     VolumeInfoN.getMediaID()
     *
     * @param volumeList The list of volumes to be displayed.
     */
    private void setVolumeList(VolumeInfo[] volumeList) {
        StringBuffer workString = new StringBuffer("");

        // Add all media IDs to the string
        volumeList_ = new Vector(volumeList.length);
        // The text is built before weeding, so both members of a partner pair appear in the list
        // shown.
        for (int i=0; i < volumeList.length; i++) {
            if (volumeList[i] != null)  {
                if (workString.length() > 0) {
                    workString.append('\n');
                }
                workString.append(volumeList[i].getMediaID());
            }
        }

        // Weed out partner volumes
        for (int i=0; i < volumeList.length; i++)  {
            // For each volume with a partner ID, the first entry whose media ID equals that ID is
            // nulled. If A (partner B) comes before B (partner A), A clears B and B is then
            // skipped, so only A is kept.
            if ((volumeList[i] != null) &&
                (! Util.isBlank(volumeList[i].getPartnerMediaID())))  {
                String partnerID = volumeList[i].getPartnerMediaID();
                for (int j = 0; j < volumeList.length; j++) {
                    if ((volumeList[j] != null) &&
                        (partnerID.equals(volumeList[j].getMediaID())))  {
                        // Found partner volume, so set the entry for
                        // that volume to null
                        volumeList[j] = null;
                        // Only the first match is removed.
                        break;
                    }
                }
            }
        }

        // Add remaining volumes to Vector
        for (int i=0; i < volumeList.length; i++)  {
            // The survivors go into volumeList_, which getVolumeList returns.
            if (volumeList[i] != null)  {
                volumeList_.add(volumeList[i]);
            }
        }

        namesTextArea_.setText(workString.toString());

        // force display of components
        namesPanel_.setVisible(true);
    }

    /**
     * A window listener that gives the OK button focus when the
     * dialog is activated.
     */
    static class SymWindow
    extends WindowAdapter {
        private final DeleteVolumeDialog owner;
        SymWindow(DeleteVolumeDialog dialog) {
            owner = dialog;
        }
        public void windowActivated(WindowEvent event) {
            if (event.getSource() == owner)  {
                owner.requestFocus("OK");
            }
        }
    }
}
