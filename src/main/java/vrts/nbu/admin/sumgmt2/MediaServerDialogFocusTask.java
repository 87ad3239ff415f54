package vrts.nbu.admin.sumgmt2;

/**
 * Scheduled by MediaServerDialogOpenListener when the input dialog opens.
 */
class MediaServerDialogFocusTask implements Runnable {
    private final MediaServerDialogOpenListener windowListener_;

    MediaServerDialogFocusTask(MediaServerDialogOpenListener windowListener) {
        windowListener_ = windowListener;
    }

    public void run() {
        // Place focus on the dialog:
        windowListener_.finalDlg.requestInputFocus();
    }
}
