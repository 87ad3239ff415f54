// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * A date and time field with arrows that step the part under the caret and, when asked for, a
 * button that opens a calendar to pick the day.
 */
public class DateTimeSpinner extends JPanel {

	private final JSpinner spinner;
	private JButton calendarButton;
	private Frame frame;
	private String dialogTitle = "";

	/** Shows the date; withCalendar adds the button that opens a calendar. */
	public DateTimeSpinner(Date date, boolean withCalendar) {
		super(new BorderLayout(2, 0));
		spinner = new JSpinner(new SpinnerDateModel(date == null ? new Date() : date, null, null, Calendar.DAY_OF_MONTH));
		DateFormat f = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
		String pattern = f instanceof SimpleDateFormat ? ((SimpleDateFormat) f).toPattern() : "yyyy-MM-dd HH:mm:ss";
		spinner.setEditor(new JSpinner.DateEditor(spinner, pattern));
		add(spinner, BorderLayout.CENTER);
		if (withCalendar) {
			calendarButton = new JButton("...");
			calendarButton.setMargin(new java.awt.Insets(0, 4, 0, 4));
			calendarButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					pickDay();
				}
			});
			add(calendarButton, BorderLayout.EAST);
		}
	}

	/** The window the calendar dialog belongs to. */
	public void setFrame(Frame frame) {
		this.frame = frame;
	}

	/** The title of the calendar dialog. */
	public void setDialogTitle(String title) {
		dialogTitle = title == null ? "" : title;
	}

	public Date getDate() {
		return (Date) spinner.getValue();
	}

	public void setDate(Date date) {
		if (date != null) {
			spinner.setValue(date);
		}
	}

	/** Sets the time of day, keeping the day. */
	public void setTime(int hour, int minute, int second) {
		Calendar c = Calendar.getInstance();
		c.setTime(getDate());
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, second);
		c.set(Calendar.MILLISECOND, 0);
		spinner.setValue(c.getTime());
	}

	/** The shown date and time as seconds since 1 January 1970 UTC. */
	public long getUTCTime() {
		return getDate().getTime() / 1000L;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		spinner.setEnabled(enabled);
		if (calendarButton != null) {
			calendarButton.setEnabled(enabled);
		}
	}

	/** Opens the calendar; a day picked there replaces the day, keeping the time. */
	private void pickDay() {
		final JDialog d = new JDialog(frame, dialogTitle, true);
		final CommonJPVCalendar cal = new CommonJPVCalendar();
		cal.setSelDate(getDate());
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		final boolean[] chosen = new boolean[1];
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chosen[0] = true;
				d.setVisible(false);
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				d.setVisible(false);
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(cancel);
		d.getContentPane().add(cal, BorderLayout.CENTER);
		d.getContentPane().add(buttons, BorderLayout.SOUTH);
		d.getRootPane().setDefaultButton(ok);
		d.pack();
		d.setLocationRelativeTo(this);
		d.setVisible(true);
		if (chosen[0] && cal.getSelDate() != null) {
			Calendar day = Calendar.getInstance();
			day.setTime(cal.getSelDate());
			Calendar c = Calendar.getInstance();
			c.setTime(getDate());
			c.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
			spinner.setValue(c.getTime());
		}
		d.dispose();
	}
}
