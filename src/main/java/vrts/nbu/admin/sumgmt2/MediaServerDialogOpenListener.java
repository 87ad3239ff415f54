package vrts.nbu.admin.sumgmt2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.InputTextDialog;

// Listen for windowOpened, and place focus on this dialog when seen.
//
class MediaServerDialogOpenListener extends WindowAdapter {
    /**
     * MediaServerDialogFocusTask reads this field to reach the dialog.
     */
    final InputTextDialog finalDlg;
    private final SUChangerPanel.AddMediaServerActionListener listener_;

    MediaServerDialogOpenListener(SUChangerPanel.AddMediaServerActionListener listener,
                     InputTextDialog dialog) {
        listener_ = listener;
        finalDlg = dialog;
    }

    /**
     * Focus is requested later through invokeLater rather than inside this open event.
     */
    public void windowOpened(WindowEvent e) {
        CommonUtil.invokeLater(new MediaServerDialogFocusTask(this));
    }
}
