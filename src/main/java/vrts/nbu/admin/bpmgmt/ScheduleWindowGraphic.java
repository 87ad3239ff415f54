package vrts.nbu.admin.bpmgmt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.LocalizedConstants;
import vrts.common.utilities.CommonUIConstants;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * A graphic that displays weekly windows starting at the beginning of the
 * week, one GRID division is equal to 1 hr. 
 * @see ScheduleWindowModel
 */
public class ScheduleWindowGraphic extends JComponent
implements LocalizedString, SwingConstants, ScheduleWindowModelListener {
    private static Color DEFAULT_GRAPHIC_BACKGROUND_COLOR = Color.white;
    private static Color DEFAULT_START_WINDOW_COLOR = Color.gray;
    private static Color SELECTED_START_WINDOW_COLOR =
        CommonUIConstants.navyBlue;
    private static Color DEFAULT_GRID_COLOR = Color.darkGray;

    // string sizes, computed at pack time
    private int dayStringWidth = 0;
    /**
     * Static, so all instances share these arrays, and each recalculation overwrites them with the
     * metrics of the font just measured. hourStringWidths holds one entry per even hour label "2"
     * to "24".
     */
    private static int[] dayStringWidths =
        new int[LocalizedConstants.SHORT_DAY_STRINGS.length];
    private int dayStringHeight = 0;
    private static int[] hourStringWidths =
        new int[12]; // 1 hour string per 2 grid cells

    // selection support
    private boolean windowSelectionEnabled = false;

    // internal state
    private ScheduleWindowModel model;
    /**
     * Null unless window selection is enabled; isWindowSelected and the paint code allow for that.
     */
    private DefaultListSelectionModel selectionModel; // selection
    private int horizontalAlignment;
    private int verticalAlignment;
    private int firstDayIndex; // index in day strings (e.g. SHORT_DAY_STRINGS)
                               // first displayed day of week

    // style and layout
    private int textGap = 5;              // between text labels and graphic
    /**
     * These stay 0 until the first paint. While they are 0, isInsideGraphic rejects every point,
     * which keeps getSecondsAtPoint from dividing by zero.
     */
    private int graphicGridWidth;         // computed at paint
    private int graphicLineWidth;
    private int graphicLeftMargin;
    private int graphicGridHeight;        // computed at paint
    private int graphicLineHeight;
    private int graphicTopMargin;
    private Color graphicBackgroundColor = DEFAULT_GRAPHIC_BACKGROUND_COLOR;
    private Color gridColor = DEFAULT_GRID_COLOR;
    private Color defaultStartWindowColor = DEFAULT_START_WINDOW_COLOR;
    private Color selectedStartWindowColor = SELECTED_START_WINDOW_COLOR;

    // use this object to support list selection for this graphic,
    // created only when window selection is enabled
    private GraphicSelectionHandler selectionHandler = null;

    /**
     * Creates a schedule window graphic with a user-specified model.
     */
    public ScheduleWindowGraphic(ScheduleWindowModel model) {
        this(model, CENTER, CENTER);
    }

    /**
     * Creates a schedule window graphic with a user-specified model
     * and alignment.
     * 
     * @param model model
     * @param horizontalAlignment how to align the graphic if the control is
     *        given more space than is required to show all windows/times
     * @param verticalAlignment how to align the graphic if the control is
     *        given more space than is required to show all windows/times
     */
    public ScheduleWindowGraphic(ScheduleWindowModel model, int horizontalAlignment, int verticalAlignment) {
        this.model = model;
        // The model keeps a reference to this graphic, and any model change repaints it.
        this.model.addScheduleWindowModelListener(this);	
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;

        // Registering with ToolTipManager makes Swing ask getToolTipText(MouseEvent) on hover.
        // firstDayIndex below is the locale's first day minus one, a 0-based day index.
        ToolTipManager.sharedInstance().registerComponent(this);

        // initialize for current locale
        firstDayIndex = ResourceTranslator.getFirstDayOfWeek() - 1;
    }



    /**
     * Returns the tool tip that corresponds to the window underneath
     * the current mouse point.
     */
    public String getToolTipText(MouseEvent event) {
        // get window index
        int windowIndex = getWindowAtPoint(
				      getGraphicX(event), getGraphicY(event));

        // A window start is seconds within its own day, so adding windowIndex * 86400 gives
        // seconds from the start of the week. For example, window 2 starting at 3600 becomes
        // 176400.
        if (windowIndex >= 0) {
            // get start and end times in seconds
            long startTime = model.getWindowStartTime(windowIndex) +
                (windowIndex * 86400);
            // The end may pass 604800 for a window that crosses the end of the week;
            // convertSecondsToDayOfWeek wraps it.
            long endTime = startTime + model.getWindowDuration(windowIndex);

            // build the tooltip
            return getToolTip(startTime, endTime);
        } else {
            // Null means no tooltip is shown.
            return null;
        }
    }

    /**
     * Constructs the tooltip text that corresponds to a window given its
     * start and end times in seconds.
     */
    private String getToolTip(long startTime, long endTime) {
        // get the days the window starts and ends on
        String startDay = convertSecondsToDayOfWeek(startTime);
        String endDay = convertSecondsToDayOfWeek(endTime);

        // if the window is wider than one day there will be a difference of
        //  more than one day between the start and end times, select a
        //  format based on this
        String format;
        // Start and end fall on the same weekday name with more than a day between them only for a
        // window of about a week. For example, start 3600 with duration 604800 ends at 608400,
        // which is day 7 and wraps to day 0.
        if (startDay.equals(endDay) && (endTime - startTime) > 86400L) {
            format = TOOLTIP_FORMAT_EXTENDED_START_WINDOW;
        } else {
            format = TOOLTIP_FORMAT_START_WINDOW;
        }

        // build the tooltip
        return Util.format(format, new Object[] {
                startDay, ResourceTranslator.formatTime(startTime),
                endDay, ResourceTranslator.formatTime(endTime),
            });
    }

    /**
     * Gets the graphic x coordinate from a mouse event.
     */
    private int getGraphicX(MouseEvent event) {
        // Relies on the margin from the last paint; before any paint the result is in component
        // coordinates.
        return event.getX() - graphicLeftMargin;
    }

    /**
     * Gets the graphic y coordinate from a mouse event.
     */
    private int getGraphicY(MouseEvent event) {
        return event.getY() - graphicTopMargin;
    }

    /**
     * Tests if the point is inside the graphic field.
     */
    private boolean isInsideGraphic(int x, int y) {
        // Upper bounds are exclusive, so any point accepted here maps to seconds below 604800.
        return (x >= 0 && x < graphicLineWidth &&
                y >= 0 && y < graphicLineHeight);
    }

    /**
     * Gets the index of the window underneath the point.  This method
     * returns -1 if the point is outside the graphic bounds.
     * 
     * @param x X coordinate (graphic coordinates, top-left = [0, 0]
     * @param y Y coordinate (graphic coordinates, top-left = [0, 0]
     */
    private int getWindowAtPoint(int x, int y) {
        return getWindowAtPoint(x, y, false);
    }

    /**
     * Gets the index of the window underneath the point, optionally returning
     * the day under the point if that day has no window.
     * This method returns -1 if the point is outside the graphic bounds or
     * no such window is found.
     * 
     * @param x X coordinate (graphic coordinates, top-left = [0, 0]
     * @param y Y coordinate (graphic coordinates, top-left = [0, 0]
     * @param addWindow true to return the index of the day under the point
     *        if that day has no window
     */
    private int getWindowAtPoint(int x, int y, boolean addWindow) {
        // Windows are matched in day order and the first match wins. Ends are inclusive, so a
        // point on a shared edge picks the lower day.
        if (isInsideGraphic(x, y)) {
            // determine the point in seconds
            long seconds = getSecondsAtPoint(x, y);

            // look for the window that includes this second
            for (int day = 0; day < 7; day++) {
                // If the model throws one of these two exceptions for a day, that day is skipped
                // and the search goes on.
                try {
                    long startTime = model.getWindowStartTime(day) +
                        (day * 86400);
                    long endTime = startTime + model.getWindowDuration(day);

                    // The second test covers the wrapped part of a window that ends past the end
                    // of the week. For example, day 6 starting at 82800 with duration 7200 ends at
                    // 608400, so points before 3600 on day 0 still match it.
                    if (seconds >= startTime && seconds <= endTime) {
                        // inside window
                        return day;
                    } else if ((endTime - 604800L) >= 0 &&
                               seconds < (endTime - 604800L)) {
                        // inside window that crosses end of week
                        return day;
                    }
                } catch (ArrayIndexOutOfBoundsException e) {}
                catch (NullPointerException npe) {}
            }

            // the point is not inside a window, should we add a new one?
            if (addWindow) {
                // Seconds is always under 604800 here, so day is 0 to 6 and already shifted to the
                // model's day order.
                int day = (int)(seconds / 86400L);

                // if the day doesn't have a window, return it
                if (model.getWindowDuration(day) == 0) {
                    return day;
                }
            }
        }

        return -1;
    }

    /**
     * Converts the point (x, y) coordinates, where (0, 0) is the top-left
     * graphic grid, to seconds since the beginning of the week.
     */
    private long getSecondsAtPoint(int x, int y) {
        // determine the point in seconds (first displayed day = index 0)
        long seconds =
            (((x * 86400) / graphicLineWidth) +      // X
             (86400 * (y / graphicGridHeight)));     // Y

        // shift seconds clock to reflect the first day of week for
        // the current locale
        if (firstDayIndex > 0) {
            // Rotates display rows into the model's day order. With firstDayIndex 1, the start of
            // row 0 is 86400, and row 6 gives (518400 + 86400) % 604800 = 0.
            seconds = (seconds + (86400 * firstDayIndex)) %
                604800L;
        }

        return seconds;
    }

    /**
     * Converts a time offset in seconds into a day of week string.
     * 
     * @param seconds number of seconds from the beginning of the week;
     *        0 is the beginning of the week.
     * @return localized string representing the day of week.
     * @see LocalizedConstants#DAY_STRINGS
     */
    private String convertSecondsToDayOfWeek(long seconds) {
        long day = seconds / 86400L;
        // An end time past the week, for example 608400 giving day 7, names the first day again.
        if (day >= 7) {
            day = day % 7;
        }
        return LocalizedConstants.DAY_STRINGS[(int)day];
    }

    /**
     * Initializes the font metrics.
     */
    @Override
    public void addNotify() {
        // Widths are measured once the component joins a displayable hierarchy. Until then they
        // are 0 and getPreferredSize reports 0 by 0.
        super.addNotify();

        recalculateStringWidths();
    }

    /**
     * Looks up the string widths corresponding to the labels that are
     * displayed on the hour scale at current locale.
     */
    private void recalculateStringWidths() {
        // With no font set, all widths stay 0.
        Font font = getFont();
        if (font != null) {
            FontMetrics fontMetrics = getFontMetrics(font);

            // find the maximum size displayed for each day
            dayStringHeight = fontMetrics.getHeight() + textGap;
            // dayStringWidth ends up as the widest short day name plus textGap.
            dayStringWidth = 0;
            int day;
            for (day = 0; day < LocalizedConstants.SHORT_DAY_STRINGS.length; day++) {
                dayStringWidths[day] =
                    fontMetrics.stringWidth(LocalizedConstants.SHORT_DAY_STRINGS[day]);
                dayStringWidth = Math.max(dayStringWidth, dayStringWidths[day]);
            }
            dayStringWidth += textGap;

            // determine the width of numbers on the X scale; factor
            // this out to speed up painting
            int hour;
            // Entry i holds the width of label (i + 1) * 2; paint reads it with (hour - 1) / 2, so
            // hour 24 uses entry 11.
            for (hour = 0; hour < hourStringWidths.length; hour++) {
                hourStringWidths[hour] =
                    fontMetrics.stringWidth(String.valueOf((hour + 1) * 2));
            }
        }
    }


    /**
     * Cached value of the preferred size for this graphic.
     */
    private Dimension preferredSize = null;

    /**
     * Gets the preferred size of the graphic.
     */
    @Override
    public Dimension getPreferredSize() {
        // Cached after the first real computation; later font changes do not update it.
        if (preferredSize == null) {
            // if the default layout information is not initialized, object
            // isn't displayable
            if (dayStringHeight <= 0 || dayStringWidth <= 0) {
                // This result is not cached, so a later call computes again once widths are known.
                return new Dimension(0,0);
            }

            // 1 + 7 * dayStringHeight for 1 row above heading + 7 rows of days
            int preferredHeight = dayStringHeight * (1 + 7);

            // room for day labels + 20 pixels for each hour
            int preferredWidth =
                (20 * 24) + (dayStringWidth);

            // For example, dayStringWidth 40 gives 480 + 40 = 520 pixels wide.
            preferredSize = new Dimension(preferredWidth, preferredHeight);
        }

        return preferredSize;
    }

    /**
     * Gets the preferred size of the graphic.
     */
    @Override
    public Dimension getMinimumSize() {
        // The minimum is the same as the preferred size.
        return getPreferredSize();
    }

    /**
     * Paints the timegraph in the rectangle specified by (0, 0, width, height).
     * 
     * @param g graphics object
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        // save off graphics settings, to restore at end of method
        Color oldGraphicsColor = g.getColor();

        // utility variables
        int stringWidth;
        Color graphicsColor;
        int windowsX;
        int windowsY;

        // get the foreground color
        graphicsColor = getForeground();

        // get the size of the drawable area
        Dimension size = getSize();

        // compute the hour grid cell width (in graphics pixels) with
        // an adjustment for an even number of pixels (divisible by 2
        // so that even-hour labels offset is always halfway between
        // hour gridlines)
        graphicGridWidth = (size.width - 1 - dayStringWidth) / 24;
        // Example: width 600 with dayStringWidth 40 gives (600 - 1 - 40) / 24 = 23, which becomes
        // 22, for a line width of 528.
        if (graphicGridWidth % 2 == 1) {
            // subtract one pixel for 2 hour incremental of graph
            graphicGridWidth--;
        }

        // compute the width of the graphic
        graphicLineWidth = graphicGridWidth * 24;

        // compute the "left" of the graphic grid from specified alignment
        if (horizontalAlignment == LEFT) {
            graphicLeftMargin = dayStringWidth;
        } else if (horizontalAlignment == RIGHT) {
            // RIGHT leaves one pixel for the border's right edge, drawn at left + line width.
            // CENTER, below, splits the spare space around labels, grid and that pixel.
            graphicLeftMargin = size.width - graphicLineWidth - 1;
        } else {
            // horizon. alignment == CENTER (is default) or invalid
            graphicLeftMargin = ((size.width -
                    (dayStringWidth + graphicLineWidth + 1)) / 2) + dayStringWidth;
        }

        // compute the day grid cell height (in graphics pixels) with
        // an adjustment for an even number of pixels
        graphicGridHeight = (size.height - 1 - dayStringHeight) / 7;
        // Example: height 200 with dayStringHeight 20 gives 179 / 7 = 25, which becomes 24, for a
        // line height of 168.
        if (graphicGridHeight % 2 == 1) {
            graphicGridHeight--;
        }

        // compute the height of the graphic
        graphicLineHeight = graphicGridHeight * 7;

        // compute the "top" of the graphic grid from specified alignment
        if (verticalAlignment == TOP) {
            // Anything other than TOP, BOTTOM included, is centred.
            graphicTopMargin = dayStringHeight;
        } else {
            // vert. alignment == CENTER (is default) or invalid
            graphicTopMargin = ((size.height -
                    (dayStringHeight + graphicLineHeight)) / 2) + dayStringHeight;
        }

        // erase the work area
        g.setColor(graphicBackgroundColor);
        // Only the grid area is cleared; the label area keeps the component background.
        g.fillRect(graphicLeftMargin, graphicTopMargin,
                   graphicLineWidth, graphicLineHeight);

        // draw time grid, including vertical lines and labels
        int hourGridX;
        int hour;
        for (hour = 1; hour <= 24; hour++) {
            // set drawing color
            g.setColor(graphicsColor);

            hourGridX = (graphicGridWidth * hour);

            // draw the label
            if ((hour % 2) == 0) {
                // Each even-hour label ends at its gridline and sits 4 pixels above the grid.
                g.drawString(String.valueOf(hour),
                             graphicLeftMargin + hourGridX -
                             hourStringWidths[(hour - 1) / 2],
                             graphicTopMargin - 4);
            }

            // do not put a line at the end of the scale (since the right-most
            // side has a line already and the last thing painted would overlap)
            if (hour < 24) {
                // set drawing color to grid line color
                g.setColor(gridColor);

                // draw the line
                g.drawLine(graphicLeftMargin + hourGridX,
                           graphicTopMargin + 0,
                           graphicLeftMargin + hourGridX,
                           graphicTopMargin + graphicLineHeight);
            }
        }

        // draw calendar lines and labels
        int calendarIndex;
        // Row calendarIndex shows model day (calendarIndex + firstDayIndex) % 7; with
        // firstDayIndex 1, row 6 shows day 0.
        for (calendarIndex = 0; calendarIndex < 7; calendarIndex++) {
            // switch data index to reflect first day of week for current locale
            int dayOfWeekIndex = (calendarIndex + firstDayIndex) % 7;

            // set drawing color
            g.setColor(graphicsColor);

            // draw the label
            stringWidth = dayStringWidths[dayOfWeekIndex];
            g.drawString(LocalizedConstants.SHORT_DAY_STRINGS[dayOfWeekIndex],
                         graphicLeftMargin - stringWidth - textGap,
                         ((graphicGridHeight * calendarIndex) +
                          (dayStringHeight - textGap)) + graphicTopMargin);

            // draw grid line (skip first one, which sits on top of the
            //  graph border)
            if (calendarIndex > 0) {
                int gridIndex = (graphicGridHeight * calendarIndex);

                // set drawing color to grid line color
                g.setColor(gridColor);

                // draw the line
                g.drawLine(graphicLeftMargin,
                           graphicTopMargin + gridIndex,
                           graphicLeftMargin + graphicLineWidth,
                           graphicTopMargin + gridIndex);
            }

            // only draw days that have a window
            if (model.getWindowDuration(dayOfWeekIndex) > 0) {
                // compute window offset and width
                windowsX = (int)((graphicLineWidth *
                        model.getWindowStartTime(dayOfWeekIndex)) / 86400L + 1);
                boolean windowSelected = isWindowSelected(dayOfWeekIndex);
                int windowsWidth = (int)((graphicLineWidth *
                        model.getWindowDuration(dayOfWeekIndex)) / 86400L);

                // compute extent of multiday window if it's needed,
                // 0 index is the first anchor point window
                int overflowWidth = (windowsX + windowsWidth - graphicLineWidth);
                // A bar past the row's end is clipped here and the rest is drawn on the following
                // rows. Example: line width 528, start 79200 gives x = 484 + 1 = 485, and duration
                // 14400 gives width 88. The overflow is 45, so 43 pixels are drawn here and 45 on
                // the next row.
                if (overflowWidth > 0) {
                    // subtract the overflow
                    windowsWidth -= overflowWidth;
                }

                // set drawing color
                windowsY = ((graphicGridHeight * calendarIndex) + 2);
                // The selected colour appears only while selection is enabled.
                g.setColor(
                    (windowSelected ? selectedStartWindowColor : defaultStartWindowColor));
                // Bars are inset 2 pixels from the top and bottom of their row.
                g.fillRect(graphicLeftMargin + windowsX,
                           graphicTopMargin + windowsY,
                           windowsWidth,
                           graphicGridHeight - 4);

                // compute the index of the row to wrap to
                int wrapRow = calendarIndex;
                // Each pass takes one row width off the overflow and paints one slice from the
                // row's left edge.
                while (overflowWidth > 0 && graphicLineWidth > 0) {
                    // if this would cause the window to extend past
                    // the end of the graphic, set the width back to
                    // that minimum
                    int width = overflowWidth;

                    // move to the row below and wrap if needed
                    wrapRow++;
                    // Past the last row, the slice wraps to the top row, continuing a window that
                    // crosses the end of the week.
                    wrapRow %= 7;

                    // do the coordinates
                    windowsY = ((graphicGridHeight * wrapRow) + 2);

                    // change overflow width to reflect the overflow past
                    // this row
                    overflowWidth = (width - graphicLineWidth);
                    if (overflowWidth > 0) {
                        // subtract the overflow
                        width -= overflowWidth;
                    }

                    // fill the rectangle
                    g.fillRect(graphicLeftMargin,
                               graphicTopMargin + windowsY,
                               width,
                               graphicGridHeight - 4);
                }
            }
        }

        // draw the graft border again (so that it's over the graph)
        g.setColor(graphicsColor);
        // The border is drawn last, over the bars and gridlines. It reaches one pixel past the
        // line width and height, which is why the layout subtracts 1.
        g.drawRect(graphicLeftMargin,
                   graphicTopMargin,
                   graphicLineWidth,
                   graphicLineHeight);

        // reset the old graphics color
        g.setColor(oldGraphicsColor);
    }

    /**
     * Changes selection to the specified window.  Shift extends the
     * selection to the window, control toggles it, otherwise the selection
     * will contain only the specified window.
     * 
     * @param index index of window to change the selection to
     */
    private void changeSelection(
                                final int index, boolean controlIsDown, boolean shiftIsDown) {
        if (shiftIsDown) {
            // shift-select/shift-deselect, "add" windows from the end of
            // the selection to the one specified, and make that the
            // new end of the selection
            int leadIndex = selectionModel.getLeadSelectionIndex();

            selectionModel.setValueIsAdjusting(true);
            // Walks forward from the lead index and wraps after 6; lead 5 with index 1 adds 5, 6,
            // 0 and then 1. The value-adjusting flag groups these into one final event.
            for (int i = leadIndex; i != index; i++, i %= 7) {
                selectionModel.addSelectionInterval(i, i);
            }
            selectionModel.addSelectionInterval(index, index);
            selectionModel.setLeadSelectionIndex(index);
            selectionModel.setValueIsAdjusting(false);
        } else if (controlIsDown) {
            // control select/deselect window
            if (selectionModel.isSelectedIndex(index)) {
                // windows was selected, now deselect it, leaving all
                // other windows as they were
                selectionModel.removeSelectionInterval(index, index);
            } else {
                // windows was not selected, now select it, leaving all
                // other windows as they were
                selectionModel.addSelectionInterval(index, index);
            }
        } else {
            // select the single window
            selectionModel.setSelectionInterval(index, index);
        }
    }

    /**
     * Returns true if the specified window is selected.
     * 
     * @param index index of window to test
     */
    boolean isWindowSelected(int index) {
        // False whenever selection is disabled.
        return selectionModel != null && selectionModel.isSelectedIndex(index);
    }

    /**
     * Sets window selection enabled for editing use.
     */
    void setWindowSelectionEnabled(boolean windowSelectionEnabled) {
        this.windowSelectionEnabled = windowSelectionEnabled;
        // Enabling again keeps the current model and selection. Disabling drops both, so the next
        // enable starts with nothing selected.
        if (windowSelectionEnabled && selectionHandler == null) {
            // initialize selection support
            selectionHandler = new GraphicSelectionHandler(this);
            selectionModel = new DefaultListSelectionModel();
            selectionModel.setSelectionMode(
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            selectionModel.addListSelectionListener(selectionHandler);

            // listen for mouse events
            addMouseListener(selectionHandler);
        } else if (!windowSelectionEnabled && selectionHandler != null) {
            // remove listeners
            removeMouseListener(selectionHandler);
            selectionModel.removeListSelectionListener(selectionHandler);
            selectionHandler = null;
            selectionModel = null;
        }
    }

    /**
     * Gets the selection model holding the selected windows of this graphic.
     */
    DefaultListSelectionModel getSelectionModel() {
        // Null while selection is disabled.
        return selectionModel;
    }

    public void scheduleWindowChanged(ScheduleWindowModelEvent evt) {
        // Any model change repaints the whole graphic.
        repaint();
    }

    /**
     * Mouse and list selection listener that handles window selection
     * for the graphic.
     */
    static class GraphicSelectionHandler extends MouseAdapter
        implements ListSelectionListener {

        private final ScheduleWindowGraphic graphic;
	
        /**
         * All-parameter constructor.
         * 
         * @param graphic graphic that this object is selecting
         */
        GraphicSelectionHandler(ScheduleWindowGraphic graphic) {
            this.graphic = graphic;
        }

	@Override
	public void mousePressed(MouseEvent evt) {
            int graphX = graphic.getGraphicX(evt);
            int graphY = graphic.getGraphicY(evt);
            int index = graphic.getWindowAtPoint(graphX, graphY);
            if (index >= 0) {
                // set selection, does nothing if point is outside a window
                graphic.changeSelection(index, evt.isControlDown(), evt.isShiftDown());
            }

        }

        /**
         * Responds to changes in the selection model that this graphic is
         * presenting.
         */
        public void valueChanged(ListSelectionEvent evt) {
            // Repaints so that selected windows change colour.
            graphic.repaint();
        }
    }
}
