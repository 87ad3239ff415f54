// Replacement for the missing third-party pv.jfcx widget library class, written from its callers in this project.
package pv.jfcx;

import java.text.AttributedCharacterIterator;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JTextField;

/**
 * A date and time field in the locale's short date / medium time format. shiftField steps one of
 * its fields (day, month, hour, ...) up or down, carrying into the others.
 */
public class JPVDate extends JTextField {
	private final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
	private final Calendar calendar = Calendar.getInstance();

	public JPVDate() {
		super();
		calendar.set(Calendar.MILLISECOND, 0);
		setText(format.format(calendar.getTime()));
	}

	/**
	 * Steps a field by one.
	 *
	 * @param field the field's position in the text, from 0; a negative value means the field at
	 *        the caret
	 * @param forward true to step up
	 */
	public void shiftField(int field, boolean forward) {
		// Text typed since the last shift is taken first when it is a valid date.
		try {
			Date typed = format.parse(getText());
			calendar.setTime(typed);
		} catch (ParseException e) {
			// the last valid date is stepped
		}
		List<int[]> runs = fieldRuns();
		int[] run = null;
		if (field >= 0) {
			if (field < runs.size()) {
				run = runs.get(field);
			}
		} else {
			int caret = getCaretPosition();
			for (int i = 0; i < runs.size() && run == null; i++) {
				int[] r = runs.get(i);
				if (caret >= r[0] && caret <= r[1]) {
					run = r;
				}
			}
			if (run == null && !runs.isEmpty()) {
				run = runs.get(0);
			}
		}
		if (run == null) {
			return;
		}
		int caret = getCaretPosition();
		calendar.add(run[2], forward ? 1 : -1);
		setText(format.format(calendar.getTime()));
		setCaretPosition(Math.min(caret, getText().length()));
	}

	/** The fields of the shown text in order: {start, end, Calendar field}. */
	private List<int[]> fieldRuns() {
		List<int[]> runs = new ArrayList<int[]>();
		AttributedCharacterIterator it = format.formatToCharacterIterator(calendar.getTime());
		while (it.getIndex() < it.getEndIndex()) {
			int start = it.getRunStart();
			int end = it.getRunLimit();
			Map<AttributedCharacterIterator.Attribute, Object> attributes = it.getAttributes();
			for (AttributedCharacterIterator.Attribute a : attributes.keySet()) {
				if (a instanceof DateFormat.Field) {
					int calendarField = ((DateFormat.Field) a).getCalendarField();
					if (calendarField >= 0) {
						runs.add(new int[] {start, end, calendarField});
						break;
					}
				}
			}
			it.setIndex(end);
		}
		return runs;
	}
}
