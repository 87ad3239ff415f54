// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.TableCellEditor;
import javax.swing.text.DefaultFormatter;

/**
 * A spinner over whole numbers between a minimum and a maximum.
 */
public class JVNumberSpinner extends JSpinner {

	private TableCellEditor cellEditor;

	public JVNumberSpinner() {
		this(0, Integer.MIN_VALUE, Integer.MAX_VALUE, 1);
	}

	public JVNumberSpinner(int value, int minimum, int maximum, int step) {
		super(new SpinnerNumberModel(Math.max(minimum, Math.min(maximum, value)), minimum, maximum, step));
		getTextField().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Enter in the field ends the table cell edit this spinner serves, if any.
				if (cellEditor != null) {
					cellEditor.stopCellEditing();
				}
			}
		});
	}

	private SpinnerNumberModel numberModel() {
		return (SpinnerNumberModel) getModel();
	}

	private JFormattedTextField getTextField() {
		return ((JSpinner.DefaultEditor) getEditor()).getTextField();
	}

	public Number getNumber() {
		return numberModel().getNumber();
	}

	public int getCurrentValue() {
		return numberModel().getNumber().intValue();
	}

	/** Shows the value, kept within the minimum and maximum. */
	public void setCurrentValue(int value) {
		Comparable min = numberModel().getMinimum();
		Comparable max = numberModel().getMaximum();
		Integer v = Integer.valueOf(value);
		if (min != null && min.compareTo(v) > 0) {
			v = (Integer) min;
		}
		if (max != null && max.compareTo(v) < 0) {
			v = (Integer) max;
		}
		setValue(v);
	}

	public void setMinimum(Integer minimum) {
		numberModel().setMinimum(minimum);
		if (minimum != null && getCurrentValue() < minimum.intValue()) {
			setValue(minimum);
		}
	}

	public void setMaximum(Integer maximum) {
		numberModel().setMaximum(maximum);
		if (maximum != null && getCurrentValue() > maximum.intValue()) {
			setValue(maximum);
		}
	}

	/** Sets the highest value; a shown value above it drops to it. */
	public void setMaximumValue(int maximum) {
		setMaximum(Integer.valueOf(maximum));
	}

	public void setStepSize(Integer step) {
		numberModel().setStepSize(step);
	}

	/** Whether the user may type a number into the field, besides using the arrows. */
	public void setEditable(boolean editable) {
		getTextField().setEditable(editable);
	}

	/** Width of the number field, in characters. */
	public void setFieldWidth(int columns) {
		getTextField().setColumns(columns);
	}

	/**
	 * When on, a valid number typed into the field takes effect at once (and
	 * tells the change listeners), as the older number spinner of the console
	 * did, instead of only when the field is left or Enter is pressed.
	 */
	public void setEmulateCommonNumberSpinner(boolean emulate) {
		JFormattedTextField.AbstractFormatter f = getTextField().getFormatter();
		if (f instanceof DefaultFormatter) {
			((DefaultFormatter) f).setCommitsOnValidEdit(emulate);
		}
	}

	/**
	 * The table cell editor that shows this spinner; Enter in the field
	 * stops its editing so that the table takes the value.
	 */
	public void setTableCellEditor(TableCellEditor editor) {
		cellEditor = editor;
	}
}
