// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TreeSet;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A month calendar: arrows change the month shown, a click picks a day. The user's actions are
 * reported to the action listeners with the calendar as source and the kind of action in the
 * event's modifiers (DAY_SELECTED, MONTH_CHANGED), when that kind is in the action mask.
 * Changes made by the program are not reported. Days outside the lower and upper limits cannot
 * be picked. With multi-selection, Ctrl-click adds or removes days; with range selection,
 * Shift-click picks all days from the last one picked.
 */
public class CommonJPVCalendar extends JPanel {

	/** Modifiers of the event sent when the user picks a day. */
	public static final int DAY_SELECTED = 0x1000000;
	/** Modifiers of the event sent when the user changes the month shown. */
	public static final int MONTH_CHANGED = 0x4000000;

	private final Calendar shown = Calendar.getInstance();
	private final TreeSet selected = new TreeSet();
	private Date anchor;
	private Date lowerLimit;
	private Date upperLimit;
	private boolean localeStrings = true;
	private boolean mondayFirst;
	private boolean rangeSelection;
	private boolean multiSelection;
	private int actionMask = DAY_SELECTED | MONTH_CHANGED;

	private final JLabel title = new JLabel("", SwingConstants.CENTER);
	private final JPanel grid = new JPanel(new GridLayout(7, 7, 1, 1));
	private final JButton previous = new BasicArrowButton(SwingConstants.WEST);
	private final JButton next = new BasicArrowButton(SwingConstants.EAST);

	public CommonJPVCalendar() {
		super(new BorderLayout(0, 4));
		startOfDay(shown);
		shown.set(Calendar.DAY_OF_MONTH, 1);
		selected.add(new Long(startOfDay(new Date()).getTime()));
		JPanel top = new JPanel(new BorderLayout());
		top.add(previous, BorderLayout.WEST);
		top.add(title, BorderLayout.CENTER);
		top.add(next, BorderLayout.EAST);
		previous.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changeMonth(-1);
			}
		});
		next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changeMonth(1);
			}
		});
		add(top, BorderLayout.NORTH);
		add(grid, BorderLayout.CENTER);
		rebuild();
	}

	private static Calendar startOfDay(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	private static Date startOfDay(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return startOfDay(c).getTime();
	}

	/** Month and day names in the user's language (true) or in English (false). */
	public void setLocaleStrings(boolean useLocale) {
		localeStrings = useLocale;
		rebuild();
	}

	/** Whether weeks start on Monday (else on Sunday). */
	public void setMondayFirst(boolean monday) {
		mondayFirst = monday;
		rebuild();
	}

	/** Which kinds of action (DAY_SELECTED, MONTH_CHANGED) are reported. */
	public void setActionMask(int mask) {
		actionMask = mask;
	}

	public void addActionListener(ActionListener l) {
		listenerList.add(ActionListener.class, l);
	}

	public void removeActionListener(ActionListener l) {
		listenerList.remove(ActionListener.class, l);
	}

	/** The month shown (Calendar.JANUARY ..). */
	public int getMonth() {
		return shown.get(Calendar.MONTH);
	}

	/** The year shown. */
	public int getYear() {
		return shown.get(Calendar.YEAR);
	}

	/** The picked day (the first one when several are picked), or null. */
	public Date getSelDate() {
		return selected.isEmpty() ? null : new Date(((Long) selected.first()).longValue());
	}

	/** Picks the day of the date alone and shows its month. */
	public void setSelDate(Date date) {
		selected.clear();
		if (date != null) {
			Date day = startOfDay(date);
			selected.add(new Long(day.getTime()));
			anchor = day;
			shown.setTime(day);
			shown.set(Calendar.DAY_OF_MONTH, 1);
		}
		rebuild();
	}

	public void setRangeSelection(boolean range) {
		rangeSelection = range;
	}

	public void setMultiSelection(boolean multi) {
		multiSelection = multi;
	}

	/** The first day that may be picked (null for no limit). */
	public void setLowerLimit(Date date) {
		lowerLimit = date == null ? null : startOfDay(date);
		rebuild();
	}

	/** The last day that may be picked (null for no limit). */
	public void setUpperLimit(Date date) {
		upperLimit = date == null ? null : startOfDay(date);
		rebuild();
	}

	private boolean allowed(Date day) {
		return (lowerLimit == null || !day.before(lowerLimit)) && (upperLimit == null || !day.after(upperLimit));
	}

	private void changeMonth(int delta) {
		shown.add(Calendar.MONTH, delta);
		rebuild();
		fire(MONTH_CHANGED);
	}

	private void dayClicked(Date day, int modifiers) {
		Long key = new Long(day.getTime());
		if (multiSelection && (modifiers & InputEvent.CTRL_DOWN_MASK) != 0) {
			if (!selected.remove(key)) {
				selected.add(key);
			}
		} else if (rangeSelection && anchor != null && (modifiers & InputEvent.SHIFT_DOWN_MASK) != 0) {
			selected.clear();
			Calendar c = Calendar.getInstance();
			Date from = anchor.before(day) ? anchor : day;
			Date to = anchor.before(day) ? day : anchor;
			c.setTime(from);
			while (!c.getTime().after(to)) {
				if (allowed(c.getTime())) {
					selected.add(new Long(c.getTimeInMillis()));
				}
				c.add(Calendar.DAY_OF_MONTH, 1);
			}
		} else {
			selected.clear();
			selected.add(key);
		}
		anchor = day;
		rebuild();
		fire(DAY_SELECTED);
	}

	private void fire(int kind) {
		if ((actionMask & kind) == 0) {
			return;
		}
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "calendar", kind);
		ActionListener[] ls = listenerList.getListeners(ActionListener.class);
		for (int i = 0; i < ls.length; i++) {
			ls[i].actionPerformed(e);
		}
	}

	/** Fills the grid with the day names and the days of the month shown. */
	private void rebuild() {
		DateFormatSymbols sym = localeStrings ? new DateFormatSymbols() : new DateFormatSymbols(Locale.US);
		title.setText(sym.getMonths()[getMonth()] + " " + getYear());
		grid.removeAll();
		String[] dayNames = sym.getShortWeekdays();
		int first = mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY;
		for (int i = 0; i < 7; i++) {
			int d = (first - 1 + i) % 7 + 1;
			JLabel l = new JLabel(dayNames[d], SwingConstants.CENTER);
			grid.add(l);
		}
		Calendar c = (Calendar) shown.clone();
		c.set(Calendar.DAY_OF_MONTH, 1);
		int lead = (c.get(Calendar.DAY_OF_WEEK) - first + 7) % 7;
		for (int i = 0; i < lead; i++) {
			grid.add(new JLabel(""));
		}
		int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int day = 1; day <= days; day++) {
			c.set(Calendar.DAY_OF_MONTH, day);
			final Date date = c.getTime();
			final JLabel cell = new JLabel(Integer.toString(day), SwingConstants.CENTER);
			cell.setOpaque(true);
			boolean isSelected = selected.contains(new Long(date.getTime()));
			cell.setBackground(isSelected ? new Color(0, 0, 128) : Color.white);
			cell.setForeground(isSelected ? Color.white : Color.black);
			cell.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
			if (allowed(date)) {
				cell.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						if (isEnabled()) {
							dayClicked(date, e.getModifiersEx());
						}
					}
				});
			} else {
				cell.setEnabled(false);
			}
			grid.add(cell);
		}
		for (int i = lead + days; i < 42; i++) {
			grid.add(new JLabel(""));
		}
		grid.revalidate();
		grid.repaint();
	}
}
