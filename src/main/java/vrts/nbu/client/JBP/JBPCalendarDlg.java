/*
 * Lets the user pick a start and an end moment, each on its own tab with a calendar for the day
 * and an HH:mm:ss spinner for the time. Callers set both dates, show the dialog, then read
 * getReturn, getStartDate and getEndDate. setVisible(true) loads each CalendarPanel from the
 * stored dates. On OK, each panel's getDate merges the calendar day with the spinner time, and the
 * pair is kept only when both exist and the start is not after the end. Both panels share the
 * dialog's gCal, timeCal and dayOfMonth, which exist only while the dialog is showing, so panel
 * events are switched off while it is hidden.
 */
package vrts.nbu.client.JBP;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import vrts.common.swing.JVButton;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonJPVCalendar;
import vrts.common.utilities.ResourceTranslator;

/**
 * This class extends Dialog to provide a calendar dialog that uses resources
 * for i18n.
 */
public class JBPCalendarDlg extends CommonDialog implements LocalizedConstants {
    /**
     * Public constant defining the return value when the "Ok" button has been
     * pressed.
     */
    public final static int OK = 0;

    /**
     * Public constant defining the return value when the "Cancel" button has
     * been pressed.
     */
    public final static int CANCEL = 1;

    /**
     * Reset to CANCEL every time the dialog is shown and set to OK only by an accepted OK press,
     * so Cancel and closing the window both leave CANCEL.
     */
    private int iReturn = CANCEL;
    JVButton okBTN;
    JVButton cancelBTN;
    /**
     * Scratch calendar shared by both panels for turning a Date into fields and back; setVisible
     * replaces it on show and sets it to null on hide.
     */
    GregorianCalendar gCal = new GregorianCalendar(1970, 0, 1);
    /**
     * Used by getDate to read hour, minute and second from a spinner value; it is null while the
     * dialog is hidden, which makes getDate return null.
     */
    java.util.Calendar timeCal = null;
    /**
     * Day of month taken from the last date loaded or selected in either panel; month changes in
     * CalendarPanel reuse it, clamped to the new month's length.
     */
    int dayOfMonth = -1;
    /**
     * When true, the next selection event in CalendarPanel is skipped and the flag is cleared, so
     * it skips at most one event per setting.
     */
    private boolean ignoreAdd = false;
    /**
     * Sample time text one digit wider than hh:mm:ss, measured to size each spinner.
     */
    String bigTime = null;
    Font myFont;
    FontMetrics fm;
    /**
     * Font line height plus 4 pixels of padding, used as the spinner height.
     */
    int fontHeight;
    CalendarPanel startPanel;
    CalendarPanel endPanel;
    /**
     * Pushed into the panels on each show and replaced only when OK is accepted.
     */
    Date m_startDate;
    Date m_endDate;
    JTabbedPane tabPane;

    public JBPCalendarDlg(Frame parent) {
        super(parent, true);
        setLayout(new GridBagLayout());
        // This size is meant as the inner area; addNotify later grows the window by the frame
        // insets.
        setSize(517, 443);
        myFont = getFont();
        fm = getFontMetrics(myFont);
        // fm, bigTime and fontHeight must be set before the CalendarPanels are built, because the
        // panel constructor sizes its spinner from them; the localized separator keeps the sample
        // as wide as real input.
        bigTime = new StringBuffer().append("999").append(getTimeSeparator())
                .append("99").append(getTimeSeparator()).append("99")
                .toString();
        fontHeight = fm.getHeight() + 4;
        tabPane = new JTabbedPane();
        GridBagConstraints gbcTabPane = new GridBagConstraints();
        gbcTabPane.gridx = 0;
        gbcTabPane.weightx = 1.0;
        gbcTabPane.weighty = 1.0;
        gbcTabPane.gridwidth = 2;
        gbcTabPane.anchor = GridBagConstraints.NORTH;
        gbcTabPane.fill = GridBagConstraints.BOTH;
        gbcTabPane.insets = new Insets(10, 10, 10, 10);
        ((GridBagLayout) getLayout()).setConstraints(tabPane, gbcTabPane);
        add(tabPane);
        // Tab 0 holds the start panel and tab 1 the end panel; setVisible reselects tab 0 each
        // time.
        startPanel = new CalendarPanel(this);
        tabPane.addTab(LAB_START_DATE, startPanel);
        endPanel = new CalendarPanel(this);
        tabPane.addTab(LAB_END_DATE, endPanel);
        // Both buttons sit in the row below the tabs at their preferred size, OK anchored bottom
        // left and Cancel bottom right.
        okBTN = new JVButton(vrts.LocalizedConstants.BT_OK);
        GridBagConstraints gbcOkBTN = new GridBagConstraints();
        gbcOkBTN.gridx = 0;
        gbcOkBTN.anchor = GridBagConstraints.SOUTHWEST;
        gbcOkBTN.fill = GridBagConstraints.NONE;
        gbcOkBTN.insets = new Insets(20, 10, 10, 0);
        ((GridBagLayout) getLayout()).setConstraints(okBTN, gbcOkBTN);
        add(okBTN);
        setDefaultButton(okBTN);
        cancelBTN = new JVButton(vrts.LocalizedConstants.BT_Cancel);
        GridBagConstraints gbcCancelBTN = new GridBagConstraints();
        gbcCancelBTN.gridx = 1;
        gbcCancelBTN.anchor = GridBagConstraints.SOUTHEAST;
        gbcCancelBTN.fill = GridBagConstraints.NONE;
        gbcCancelBTN.insets = new Insets(20, 0, 10, 10);
        ((GridBagLayout) getLayout()).setConstraints(cancelBTN, gbcCancelBTN);
        add(cancelBTN);
        // Closing from the title bar takes the same path as Cancel, only hiding the dialog.
        addWindowListener(new SymWindow(this));
        MainSymAction lSymAction = new MainSymAction();
        okBTN.addActionListener(lSymAction);
        cancelBTN.addActionListener(lSymAction);
    }

    /**
     * Once the native peer exists and the insets are known, grows the window so the constructor's
     * size becomes the inner area, and shifts every child right and down by the same insets. For
     * example, insets of 30 at the top and 4 elsewhere turn 517 x 443 into 525 x 477.
     */
    public void addNotify() {
        // Read before super.addNotify so the size is the one set in the constructor.
        Dimension size = getSize();
        super.addNotify();
        // Keeps a repeated addNotify, such as one after removeNotify, from growing the window and
        // shifting the children a second time.
        if (fComponentsAdjusted) {
            return;
        }
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width,
                insets.top + insets.bottom + size.height);
        Component components[] = getComponents();
        for (int i = 0; i < components.length; i++) {
            Point p = components[i].getLocation();
            p.translate(insets.left, insets.top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;
    }

    boolean fComponentsAdjusted = false;

    public void setVisible(boolean b) {
        if (b) {
            // Centers the dialog over its parent, which must not be null. A parent at x 100 and
            // 1000 wide gives x = 100 + (1000 - 517) / 2 = 341 for a 517-wide dialog.
            Rectangle bounds = getParent().getBounds();
            Rectangle abounds = getBounds();
            setLocation(
                    bounds.x + (bounds.width - abounds.width) / 2,
                    bounds.y + (bounds.height - abounds.height) / 2);
            // gCal must be recreated before setDate, since hiding left it null and setDate writes
            // the date into it.
            gCal = new GregorianCalendar();
            startPanel.setDate(m_startDate);
            // Builds the earliest day both calendars allow from fixed fields, with the time at
            // 00:00:00.
            gCal.set(gCal.YEAR, 1970);
            gCal.set(gCal.MONTH, 0);
            gCal.set(gCal.DATE, 1);
            gCal.set(gCal.HOUR_OF_DAY, 0);
            gCal.set(gCal.MINUTE, 0);
            gCal.set(gCal.SECOND, 0);
            startPanel.setLowerLimit(gCal.getTime());
            endPanel.setLowerLimit(gCal.getTime());
            // Runs after the start panel's setDate, so the shared dayOfMonth ends up holding the
            // end date's day.
            endPanel.setDate(m_endDate);
            gCal.setTime(new Date());
            gCal.set(gCal.HOUR_OF_DAY, 23);
            gCal.set(gCal.MINUTE, 59);
            gCal.set(gCal.SECOND, 59);
            // Recreated on every show because hiding sets it to null, and getDate needs it.
            timeCal = java.util.Calendar.getInstance();
            tabPane.setSelectedIndex(0);
            iReturn = CANCEL;
        } else {
            // Both shared calendars are dropped while hidden; enableActions(false) below stops the
            // panels' handlers from writing into the null gCal.
            timeCal = null;
            gCal = null;
        }
        // Panels act on calendar events only while the dialog is shown, because their handlers use
        // gCal.
        startPanel.enableActions(b);
        endPanel.enableActions(b);
        super.setVisible(b);
    }

    private String getTimeSeparator() {
        return ResourceTranslator.FIRST_TIME_SEPARATOR;
    }

    /**
     * Sends a title-bar close of this dialog, and of no other window, to
     * JBPCalendarDlg_WindowClosing.
     */
    static class SymWindow extends java.awt.event.WindowAdapter {
        private final JBPCalendarDlg dialog;

        SymWindow(JBPCalendarDlg dialog) {
            this.dialog = dialog;
        }

        public void windowClosing(java.awt.event.WindowEvent event) {
            Object object = event.getSource();
            if (object == dialog) {
                dialog.JBPCalendarDlg_WindowClosing(event);
            }
        }
    }

    /**
     * Handles both buttons. OK must read the two panels before calling setVisible(false), because
     * hiding nulls the calendars that getDate relies on.
     */
    class MainSymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == okBTN) {
                // Each value is that tab's calendar day with its spinner time, or null when the
                // panel cannot build one.
                Date date1 = startPanel.getDate();
                Date date2 = endPanel.getDate();
                // A start equal to the end is accepted. A missing date or a start later than the
                // end is rejected, and the dialog then stays open.
                if (date1 != null && date2 != null && ! (date1.after(date2))) {
                    iReturn = OK;
                    m_startDate = date1;
                    m_endDate = date2;
                    setVisible(false);
                } else {
                    AttentionDialog ad;
                    ad = new AttentionDialog(JBPCalendarDlg.this,
                            LAB_DATE_ERROR, null, LAB_DATE_ERROR_TITLE, false);
                    ad.resizeDialog(ad);
                    ad.setVisible(true);
                }
            } else if (object == cancelBTN) {
                // Cancel only hides: iReturn stays CANCEL and m_startDate and m_endDate keep their
                // earlier values.
                setVisible(false);
            }
        }
    }

    void JBPCalendarDlg_WindowClosing(java.awt.event.WindowEvent event) {
        setVisible(false);
    }

    /**
     * Method used to determine whether the Ok button has been pressed.
     * 
     * @return int OK if the ok button has been pressed, otherwise CANCEL.
     */
    public int getReturn() {
        return iReturn;
    }

    /**
     * Read only when the dialog is next shown; calling this while it is visible does not change
     * the start tab.
     */
    public void setStartDate(Date d) {
        m_startDate = d;
    }

    public void setEndDate(Date d) {
        m_endDate = d;
    }

    /**
     * After an accepted OK this is the start tab's day and time; otherwise it is whatever was last
     * set.
     */
    public Date getStartDate() {
        return m_startDate;
    }

    public Date getEndDate() {
        return m_endDate;
    }

    /**
     * Applies the same setting to both calendars; getDate still reads each one through getSelDate.
     */
    public void allowRangeSelection(boolean b) {
        startPanel.allowRangeSelection(b);
        endPanel.allowRangeSelection(b);
    }

    public void allowMultiDateSelection(boolean b) {
        startPanel.allowMultiDateSelection(b);
        endPanel.allowMultiDateSelection(b);
    }

    /**
     * One tab: a calendar for the day above a labelled HH:mm:ss spinner for the time. Date
     * conversions go through the owning dialog's shared gCal and timeCal rather than fields of the
     * panel.
     */
    private static class CalendarPanel extends javax.swing.JPanel {
        CommonJPVCalendar JPVCalendar1;
        private Date myTime;
        /**
         * Set by the dialog's setVisible; while false, SymAction ignores every calendar event.
         */
        private boolean enableActions;
        com.klg.jclass.field.JCSpinField timeSpinner;
        private final JBPCalendarDlg dialog;

        public CalendarPanel(JBPCalendarDlg dialog) {
            this.dialog = dialog;
            JPVCalendar1 = null;
            enableActions = false;
            timeSpinner = null;
            setLayout(new GridBagLayout());
            JPVCalendar1 = new CommonJPVCalendar();
            JPVCalendar1.setLocaleStrings(true);
            GridBagConstraints gbcJPVCalendar1 = new GridBagConstraints();
            gbcJPVCalendar1.gridx = 0;
            gbcJPVCalendar1.weightx = 1.0;
            gbcJPVCalendar1.weighty = 1.0;
            gbcJPVCalendar1.gridwidth = 2;
            gbcJPVCalendar1.anchor = GridBagConstraints.NORTH;
            gbcJPVCalendar1.fill = GridBagConstraints.BOTH;
            gbcJPVCalendar1.insets = new Insets(10, 10, 10, 10);
            ((GridBagLayout) getLayout()).setConstraints(
                    JPVCalendar1, gbcJPVCalendar1);
            add(JPVCalendar1);
            Calendar cal = Calendar.getInstance();
            // The week starts on Monday exactly when the default locale's calendar does.
            JPVCalendar1.setMondayFirst(cal.getFirstDayOfWeek() ==
                    cal.MONDAY);
            JPanel timeSpinPanel = new JPanel();
            // A fixed 200 x 60 size keeps room for the label row and the spinner row.
            timeSpinPanel.setPreferredSize(new Dimension(200, 60));
            timeSpinPanel.setMinimumSize(new Dimension(200, 60));
            timeSpinPanel.setLayout(new GridBagLayout());
            GridBagConstraints gbcTimeSpinPanel = new GridBagConstraints();
            gbcTimeSpinPanel.gridx = 0;
            gbcTimeSpinPanel.gridwidth = 2;
            gbcTimeSpinPanel.anchor = GridBagConstraints.CENTER;
            gbcTimeSpinPanel.fill = GridBagConstraints.NONE;
            gbcTimeSpinPanel.insets = new Insets(0, 0, 0, 0);
            ((GridBagLayout) getLayout()).setConstraints(timeSpinPanel,
                    gbcTimeSpinPanel);
            add(timeSpinPanel);
            vrts.common.utilities.CommonLabel timeLabel;
            timeLabel = new vrts.common.utilities.CommonLabel(
                    vrts.LocalizedConstants.LBc_Time);
            GridBagConstraints gbcTimeLabel = new GridBagConstraints();
            gbcTimeLabel.gridx = 0;
            gbcTimeLabel.gridy = 0;
            gbcTimeLabel.anchor = GridBagConstraints.WEST;
            gbcTimeLabel.fill = GridBagConstraints.NONE;
            gbcTimeLabel.insets = new Insets(0, 0, 0, 0);
            ((GridBagLayout) timeSpinPanel.getLayout()).setConstraints(
                    timeLabel, gbcTimeLabel);
            timeSpinPanel.add(timeLabel);
            com.klg.jclass.field.validate.JCTimeValidator timeValidator =
                    new com.klg.jclass.field.validate.JCTimeValidator();
            // Input is masked to a 24-hour pattern; getDate later takes only hour, minute and
            // second from the spinner's Date.
            timeValidator.setMaskInput(true);
            timeValidator.setFormat("HH:mm:ss");
            timeSpinner = new com.klg.jclass.field.JCSpinField(
                    new com.klg.jclass.util.value.DateValueModel(),
                    timeValidator);
            timeSpinner.setContinuousScroll(true);
            // Width is the sample text's width plus 6 pixels, so 60 pixels of text gives 66; the
            // height is fontHeight.
            timeSpinner.setPreferredSize(new Dimension(
                    this.dialog.fm.stringWidth(this.dialog.bigTime) + 6,
                    this.dialog.fontHeight));
            timeSpinner.setBackground(Color.white);
            GridBagConstraints gbcTimeSpinner = new GridBagConstraints();
            gbcTimeSpinner.gridx = 0;
            gbcTimeSpinner.gridy = 1;
            gbcTimeSpinner.anchor = GridBagConstraints.WEST;
            gbcTimeSpinner.fill = GridBagConstraints.NONE;
            gbcTimeSpinner.insets = new Insets(0, 0, 10, 0);
            ((GridBagLayout) timeSpinPanel.getLayout()).setConstraints(
                    timeSpinner, gbcTimeSpinner);
            timeSpinPanel.add(timeSpinner);
            // mask covering the two calendar actions handled in SymAction
            JPVCalendar1.setActionMask(83886080);
            SymAction lSymAction = new SymAction();
            JPVCalendar1.addActionListener(lSymAction);
        }

        public void enableActions(boolean b) {
            enableActions = b;
        }

        /**
         * Acts on two kinds of calendar event, told apart by the event modifiers. The first
         * records the newly selected day in dayOfMonth, unless ignoreAdd asks to skip one event.
         * The second rebuilds the selection in the month the calendar now shows, reusing the
         * remembered day.
         */
        class SymAction implements java.awt.event.ActionListener {
            public void actionPerformed(java.awt.event.ActionEvent event) {
                if (!enableActions) {
                    return;
                }
                Object object = event.getSource();
                if (object == JPVCalendar1) {
                    switch (event.getModifiers()) {
                        case 16777216:
                            if (dialog.ignoreAdd) {
                                dialog.ignoreAdd = false;
                                break;
                            } else {
                                dialog.gCal.setTime(getDate());
                                dialog.dayOfMonth =
                                        dialog.gCal.get(dialog.gCal.DAY_OF_MONTH);
                            }
                            break;
                        case 67108864:
                            // if the last day of the month isn't this one set
                            // it to the last day
                            int tempDom = dialog.dayOfMonth;
                            // Only days above 28 can overflow a month. A remembered 31 becomes 30
                            // in April, June, September or November, and 28 or 29 in February
                            // depending on the displayed year; dayOfMonth itself keeps 31.
                            if (dialog.dayOfMonth > 28) {
                                int maxDays = -1;
                                switch (JPVCalendar1.getMonth()) {
                                    case Calendar.JANUARY:
                                    case Calendar.MARCH:
                                    case Calendar.MAY:
                                    case Calendar.JULY:
                                    case Calendar.AUGUST:
                                    case Calendar.OCTOBER:
                                    case Calendar.DECEMBER:
                                        maxDays = 31;
                                        break;
                                    case Calendar.FEBRUARY:
                                        if (dialog.gCal.isLeapYear(
                                                JPVCalendar1.getYear())) {
                                            maxDays = 29;
                                        } else {
                                            maxDays = 28;
                                        }
                                        break;
                                    case Calendar.APRIL:
                                    case Calendar.JUNE:
                                    case Calendar.SEPTEMBER:
                                    case Calendar.NOVEMBER:
                                        maxDays = 30;
                                        break;
                                }
                                if (dialog.dayOfMonth > maxDays) {
                                    tempDom = maxDays;
                                }
                            }
                            // set(year, month, day) leaves gCal's time fields as they were, and
                            // the result becomes the calendar's new selection.
                            dialog.gCal.set(
                                    JPVCalendar1.getYear(),
                                    JPVCalendar1.getMonth(),
                                    tempDom);
                            JPVCalendar1.setSelDate(dialog.gCal.getTime());
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        /**
         * Loads d into the calendar and the spinner and records its day in the shared dayOfMonth.
         * d must not be null, since Calendar.setTime reads it.
         */
        public void setDate(Date d) {
            JPVCalendar1.setSelDate(d);
            dialog.gCal.setTime(d);
            dialog.dayOfMonth = dialog.gCal.get(dialog.gCal.DAY_OF_MONTH);
            timeSpinner.setValue(d);
            myTime = d;
        }

        /**
         * Starts from the calendar's selected date and overwrites its hour, minute and second with
         * the spinner's, leaving the rest, milliseconds included, from the selection. A selected
         * 5th with the spinner at 14:30:00 gives the 5th at 14:30:00. Any exception, such as a
         * null selection or the null timeCal of a hidden dialog, yields null, which the OK handler
         * rejects as a missing date.
         */
        public Date getDate() {
            Date d = null;
            try {
                dialog.gCal.setTime(JPVCalendar1.getSelDate());
                dialog.timeCal.setTime((Date) timeSpinner.getValue());
                dialog.gCal.set(dialog.gCal.HOUR_OF_DAY,
                        dialog.timeCal.get(dialog.timeCal.HOUR_OF_DAY));
                dialog.gCal.set(dialog.gCal.MINUTE,
                        dialog.timeCal.get(dialog.timeCal.MINUTE));
                dialog.gCal.set(dialog.gCal.SECOND,
                        dialog.timeCal.get(dialog.timeCal.SECOND));
                d = dialog.gCal.getTime();
            }
            catch (Exception e) {
            }
            return d;
        }

        public void allowRangeSelection(boolean b) {
            JPVCalendar1.setRangeSelection(b);
        }

        public void allowMultiDateSelection(boolean b) {
            JPVCalendar1.setMultiSelection(b);
        }

        public void setLowerLimit(Date d) {
            JPVCalendar1.setLowerLimit(d);
        }

        public void setUpperLimit(Date d) {
            JPVCalendar1.setUpperLimit(d);
        }
    }
}
