package vrts.nbu.admin.sumgmt2;

/**
 * Scheduled by SUChangerPanel$2 when the input dialog opens.
 */
class SUChangerPanel$3 implements Runnable {
    private final SUChangerPanel$2 windowListener_;

    SUChangerPanel$3(SUChangerPanel$2 windowListener) {
        windowListener_ = windowListener;
    }

    public void run() {
        // Place focus on the dialog:
        windowListener_.finalDlg.requestInputFocus();
    }
}
