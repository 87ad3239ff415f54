/*
 * Shows a warning window when the heap in use passes a set share of a configured maximum, and runs
 * the background thread that watches for it. MemThread reads MAX_MEMORY and MEM_USE_WARNING
 * through NbjConfig and samples memory every ten seconds. Above the threshold it forces a garbage
 * collection and logs to standard output. If use is still above the threshold, it builds the one
 * shared MemLowDialog and shows it through activate. The dialog's check box sets doNotShowAgain,
 * which the thread reads to stop further displays, and closing the window or pressing OK only
 * hides the frame.
 */
package vrts.nbu.admin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import vrts.NbjConfig;
import vrts.common.utilities.CommonFrame;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;

public class MemLowDialog extends CommonFrame implements vrts.nbu.LocalizedConstants, vrts.LocalizedConstants {
    /**
     * Preferred size of the main panel; the frame's packed preferred size, kept in d, comes from
     * it.
     */
    private final int preferredWidth = 450;
    private final int preferredHeight = 400;
    private JPanel mainPanel = null;
    private JPanel warningPanel = null;
    private CommonLabel warningLabel = null;
    private boolean doNotShowAgain = false;
    private JCheckBox noShowCheckBox;
    CommonImageButton okButton = null;
    MemLowButtonListener buttonListener = null;
    /**
     * Must be set before the message and button panels are built, since both take d.width minus 90
     * as their content width; the 90 matches the 60 and 30 pixel side insets used for the center
     * and south panels.
     */
    private Dimension d = null;

    public MemLowDialog() {
        super(vrts.nbu.LocalizedConstants.ST_NetBackup_Administration);
        JPanel mainPanel = new JPanel();
        mainPanel.setPreferredSize(new Dimension(preferredWidth, preferredHeight));
        mainPanel.setLayout(new BorderLayout());
        add(mainPanel);
        // Read after the main panel is added so the size reflects its 450 by 400 preferred size;
        // the steps below depend on it.
        d = getPreferredSize();
        JPanel northPanel = new JPanel();
        northPanel.setLayout(new GridBagLayout());
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new GridBagLayout());
        JPanel southPanel = new JPanel();
        southPanel.setLayout(new GridBagLayout());
        mainPanel.add(northPanel, "North");
        mainPanel.add(centerPanel, "Center");
        mainPanel.add(southPanel, "South");
        warningPanel = createWarningPanel();
        // Anchor 18 is NORTHWEST and fill 2 is HORIZONTAL, so the warning row hugs the top left
        // with a 40 pixel gap above it.
        constrain(warningPanel, northPanel, 0, 0, 18, 2, new Insets(40, 20, 0, 0), 1.0D, 1.0D, 1, 1);
        JPanel messagePanel = createMessagePanel();
        // Anchor 10 is CENTER and fill 1 is BOTH, letting the message take the free space between
        // the warning and the buttons.
        constrain(messagePanel, centerPanel, 0, 0, 10, 1, new Insets(0, 60, 0, 30), 1.0D, 1.0D, 1, 1);
        JPanel buttonPanel = createButtonPanel();
        constrain(buttonPanel, southPanel, 0, 0, 18, 2, new Insets(0, 60, 20, 30), 1.0D, 1.0D, 1, 1);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                // Closing the window sends the same event as pressing OK (1001 is
                // ACTION_PERFORMED), so it also just hides the frame.
                buttonListener.actionPerformed(new ActionEvent(okButton, 1001, vrts.LocalizedConstants.BT_OK));
            }
        });
        pack();
    }

    /**
     * Builds the top row with the warning icon and the red label whose text activate fills in
     * later. If the image URL is null, the canvas is given a null image.
     */
    private JPanel createWarningPanel() {
        JPanel panel = new JPanel();
        warningPanel = panel;
        warningPanel.setLayout(new BorderLayout());
        warningLabel = new CommonLabel();
        warningLabel.setForeground(Color.red);
        warningPanel.add(warningLabel, "Center");
        URL url = vrts.LocalizedConstants.URL_GF_warning;
        Image image = null;
        if (url != null)
            image = Toolkit.getDefaultToolkit().getImage(url);
        LightImageCanvas imageCanvas = new LightImageCanvas(image, this);
        warningPanel.add(imageCanvas, "West");
        // Adding the label again moves it from the Center slot to East, since a component sits in
        // only one place in a container.
        warningPanel.add(warningLabel, "East");
        warningPanel.setLayout(new GridBagLayout());
        return warningPanel;
    }

    private JPanel createMessagePanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        MultilineLabel messageLabel = new MultilineLabel(vrts.nbu.LocalizedConstants.LBc_Memory_threshhold_recommend);
        // Gives the label a width of d.width minus 90 so it fits between the center panel's
        // insets; the height of 1 is only a starting value.
        messageLabel.setSize(d.width - 90, 1);
        panel.add(messageLabel);
        return panel;
    }

    private JPanel createButtonPanel() {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());
        JPanel rowPanel = new JPanel();
        rowPanel.setLayout(new GridBagLayout());
        noShowCheckBox = new JCheckBox(vrts.LocalizedConstants.LB_Dont_show_again, false);
        noShowCheckBox.addItemListener(new CheckBoxListener());
        okButton = new CommonImageButton(vrts.LocalizedConstants.BT_OK);
        buttonListener = new MemLowButtonListener();
        okButton.addActionListener(buttonListener);
        constrain(noShowCheckBox, rowPanel, 0, 0, 18, 0, new Insets(0, 0, 0, 0), 1.0D, 0.0D, 1, 1);
        // The row is as wide as the message and as tall as the OK button, which fixes the space
        // the strut below has to fill.
        rowPanel.setPreferredSize(new Dimension(d.width - 90, okButton.getPreferredSize().height));
        // Spacer that pushes the OK button to the right edge of the row
        Component filler = Box.createHorizontalStrut(
                rowPanel.getPreferredSize().width - noShowCheckBox.getPreferredSize().width - okButton.getPreferredSize().width);
        // Example: with a 360 pixel row, a 150 pixel check box and an 80 pixel button, the strut
        // is 130 pixels wide, leaving the button at the right edge.
        constrain(filler, rowPanel, 1, 0, 18, 0, new Insets(0, 0, 0, 0), 1.0D, 0.0D, 1, 1);
        // Anchor 13 is EAST, keeping the button against the right side of its cell.
        constrain(okButton, rowPanel, 2, 0, 13, 0, new Insets(0, 0, 0, 0), 1.0D, 0.0D, 1, 1);
        buttonPanel.add(rowPanel);
        return buttonPanel;
    }

    /**
     * Fills one GridBagConstraints with the given values and adds the component. The container
     * must already use GridBagLayout, or the cast throws ClassCastException.
     */
    private static void constrain(Component component, Container container, int gridx, int gridy, int anchor, int fill, Insets insets, double weightx, double weighty, int gridwidth, int gridheight) {
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = gridx;
        constraints.gridy = gridy;
        constraints.anchor = anchor;
        constraints.fill = fill;
        constraints.insets = insets;
        constraints.weightx = weightx;
        constraints.weighty = weighty;
        constraints.gridwidth = gridwidth;
        constraints.gridheight = gridheight;
        GridBagLayout layout = (GridBagLayout) container.getLayout();
        layout.setConstraints(component, constraints);
        container.add(component);
    }

    /**
     * Shared by the OK button and the window-closing handler; it hides the enclosing frame rather
     * than disposing it, so MemThread can show the same dialog again.
     */
    class MemLowButtonListener implements ActionListener {
        private MemLowButtonListener() {
        }

        public void actionPerformed(ActionEvent event) {
            Util.getFrame(MemLowDialog.this).setVisible(false);
        }
    }

    /**
     * Copies the check box state into doNotShowAgain, which MemThread checks before each display.
     */
    private class CheckBoxListener implements ItemListener {

        public void itemStateChanged(ItemEvent event) {
            JCheckBox checkBox = (JCheckBox) event.getSource();
            if (checkBox.isSelected())
                doNotShowAgain = true;
            else
                doNotShowAgain = false;
        }
    }

    /**
     * Centers the window on the screen each time it is shown, but never nearer than 10 pixels to
     * the top or left edge. Example: a 470 by 420 window on a 1280 by 1024 screen goes to (405,
     * 302).
     */
    public void setVisible(boolean visible) {
        if (visible) {
            Dimension size = getSize();
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            setLocation(Math.max((screenSize.width - size.width) / 2, 10), Math.max((screenSize.height - size.height) / 2, 10));
        }
        super.setVisible(visible);
    }

    /**
     * Called from MemThread with the percentage as text. It puts that number into the warning
     * message, repacks so the window fits the new text, then shows and raises it. The wait cursor
     * set first is reset to the default at the end.
     */
    public void activate(String s) {
        Util.setFrameWaitCursor(Util.getFrame(this));
        String formatArgs[] = {
            s
        };
        warningLabel.setText(Util.format(vrts.nbu.LocalizedConstants.LBc_Memory_threshhold_warning, formatArgs));
        pack();
        setVisible(true);
        toFront();
        Util.setFrameCursor(Cursor.getDefaultCursor(), Util.getFrame(this));
    }

    /**
     * Background monitor that starts on start() and loops for as long as the thread lives. Its
     * configuration is read once, at the top of run.
     */
    public static class MemThread extends Thread {
        private static final int ONE_KB = 1024;
        private static final int ONE_MB = 0x100000;
        private static final float ONE_MB_FLOAT = 1048576F;
        private static final long SLEEP_TIME = 10000L;
        /**
         * Static, so every MemThread shares one dialog, created lazily on the first warning.
         */
        private static MemLowDialog memLowDialog = null;
        private Float percentInUseBeforeGC;
        private Float percentInUseAfterGC;
        private Float mb_before_GC;
        private Float mb_after_GC;
        private Float mb_reclaimed_by_GC;
        private int percentUsed;
        /**
         * Fraction of MAX_MEMORY, not a percentage; 0.8 by default from the constructor, or
         * MEM_USE_WARNING divided by 100.
         */
        private Float threshold;

        public void run() {
            int maxMemory = 0;
            int multiplier = 1;
            NbjConfig.getInstance();
            String maxMemoryValue = NbjConfig.getOptionValue("MAX_MEMORY");
            String warningValue = NbjConfig.getOptionValue("MEM_USE_WARNING");
            if (maxMemoryValue != null && maxMemoryValue.length() > 0) {
                maxMemoryValue = maxMemoryValue.trim();
                // A trailing K or M is stripped and turns into a multiplier of 1024 or 1048576;
                // without a suffix the number is taken as bytes. Example: "256M" gives 256 ×
                // 1048576 = 268435456.
                char unit = maxMemoryValue.charAt(maxMemoryValue.length() - 1);
                if (Character.toUpperCase(unit) == 'K') {
                    maxMemoryValue = maxMemoryValue.substring(0, maxMemoryValue.length() - 1);
                    multiplier = 1024;
                } else
                if (Character.toUpperCase(unit) == 'M') {
                    maxMemoryValue = maxMemoryValue.substring(0, maxMemoryValue.length() - 1);
                    multiplier = 0x100000;
                }
            }
            try {
                // Any NumberFormatException ends the thread with the same message, including one
                // from an absent MAX_MEMORY, because a null string cannot be parsed. The product
                // is int arithmetic, so 2048M or more wraps to zero or a negative number and stops
                // at the check below.
                maxMemory = (new Integer(maxMemoryValue)).intValue() * multiplier;
                if (warningValue != null && warningValue.length() > 0) {
                    Float warningPercent = new Float(warningValue);
                    // Example: "75" gives a threshold of 0.75. Values above 100 are accepted, but
                    // a non-positive result ends the thread.
                    threshold = new Float(warningPercent.floatValue() / 100F);
                    if (threshold.floatValue() <= 0.0F) {
                        System.out.println("Invalid MEM_USE_WARNING parameter");
                        return;
                    }
                }
            }
            catch (NumberFormatException e) {
                System.out.println("Invalid MEM_USE_WARNING parameter");
                return;
            }
            // A zero or negative size stops the thread here.
            if (maxMemory <= 0) {
                System.out.println("Missing MAX_MEMORY parameter");
                return;
            }
            Runtime runtime = Runtime.getRuntime();
            // Priority 1 is Thread.MIN_PRIORITY, so sampling yields to the rest of the program.
            Thread.currentThread().setPriority(1);
            do
                try {
                    Thread.currentThread();
                    Thread.sleep(10000L);
                    // Used fraction is (total minus free) over MAX_MEMORY. Example: 200 MB total,
                    // 50 MB free and 256 MB maximum give about 0.586.
                    percentInUseBeforeGC = new Float(((float) runtime.totalMemory() - runtime.freeMemory()) / maxMemory);
                    // The percentage is truncated and capped at 100 for the log and the dialog.
                    // The comparison below uses the raw fraction, so it can go above 1.
                    percentUsed = (new Float(percentInUseBeforeGC.floatValue() * 100D)).intValue();
                    if (percentUsed > 100)
                        percentUsed = 100;
                    if (percentInUseBeforeGC.floatValue() > threshold.floatValue()) {
                        percentUsed = (new Float(percentInUseBeforeGC.floatValue() * 100D)).intValue();
                        if (percentUsed > 100)
                            percentUsed = 100;
                        long freeBefore = runtime.freeMemory();
                        runtime.gc();
                        long freeAfter = runtime.freeMemory();
                        // These are free-memory figures in MB around the collection. Reclaimed is
                        // the rise in free memory, and a negative whole-MB part is reset to zero.
                        mb_before_GC = new Float((float) freeBefore / 1048576F);
                        mb_after_GC = new Float((float) freeAfter / 1048576F);
                        mb_reclaimed_by_GC = new Float((float) (freeAfter - freeBefore) / 1048576F);
                        if (mb_reclaimed_by_GC.intValue() < 0)
                            mb_reclaimed_by_GC = new Float(0.0D);
                        System.out.println((new StringBuffer()).append("\n*** Memory utilization at ").append(percentUsed).append("% forced garbage collection\n    (before : ").append(convertFloatToMB(mb_before_GC)).append(" MB, after: ").append(convertFloatToMB(mb_after_GC)).append(" MB, reclaimed: ").append(convertFloatToMB(mb_reclaimed_by_GC)).append(" MB).").toString());
                        // Measured again after gc(), so the dialog appears only when collection
                        // did not bring use back under the threshold.
                        percentInUseAfterGC = new Float(((float) runtime.totalMemory() - runtime.freeMemory()) / maxMemory);
                        percentUsed = (new Float(percentInUseAfterGC.floatValue() * 100D)).intValue();
                        if (percentUsed > 100)
                            percentUsed = 100;
                        if (percentInUseAfterGC.floatValue() > threshold.floatValue()) {
                            System.out.println((new StringBuffer()).append("*** Memory utilization of ").append(percentUsed).append("% is still above the MEM_USE_WARNING threshold of ").append((new Float((double) threshold.floatValue() * 100D)).intValue()).append("%.").toString());
                            if (memLowDialog == null)
                                memLowDialog = new MemLowDialog();
                            // No window is shown if the user ticked the check box or the dialog is
                            // already on screen. This avoids reopening it every ten seconds.
                            if (!memLowDialog.doNotShowAgain && !memLowDialog.isVisible()) {
                                memLowDialog.activate((new Integer(percentUsed)).toString());
                                // activate has already shown the window from this thread, and a
                                // second setVisible(true) is queued on the event dispatch thread.
                                EventQueue.invokeLater(new Runnable(){

                                    public void run() {
                                        memLowDialog.setVisible(true);
                                    }

                                }
);
                            }
                        } else {
                            System.out.println((new StringBuffer()).append("*** Memory utilitization of ").append(percentUsed).append("% is now below the MEM_USE_WARNING threshold of ").append((new Float((double) threshold.floatValue() * 100D)).intValue()).append("%.").toString());
                        }
                    }
                }
                catch (InterruptedException e) {
                    // An interrupt only logs its message; the loop goes on sampling, since run has
                    // no exit once it is inside.
                    System.out.println((new StringBuffer()).append("MemThread.run - exception: ").append(e.getMessage()).toString());
                }
            while (true);
        }

        /**
         * Cuts the text of a Float to at most two decimals without rounding. Example: 12.3456
         * gives "12.34" and 12.5 stays "12.5". Text with no dot after its first character gives an
         * empty string.
         */
        private String convertFloatToMB(Float value) {
            String text = value.toString();
            int dotIndex = text.indexOf(".");
            if (dotIndex > 0)
                if (text.length() - dotIndex > 3)
                    return text.substring(0, dotIndex + 3);
                else
                    return text;
            else
                return "";
        }

        public MemThread() {
            mb_before_GC = null;
            mb_after_GC = null;
            mb_reclaimed_by_GC = null;
            // Default threshold of 80 percent, used when MEM_USE_WARNING is absent or empty.
            threshold = new Float(0.8F);
        }
    }

}
