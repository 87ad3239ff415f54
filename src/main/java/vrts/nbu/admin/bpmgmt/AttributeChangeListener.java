/*
 * Turns any kind of change event into one callback. A subclass supplies only attributeChanged(),
 * and it can register the same instance as an action, item, text, document or change listener on
 * any mix of components. Every event method below drops its event and calls that method.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Hears every kind of change of an edited value (actions, item, text, document and state
 * changes) and reports each as attributeChanged().
 */
public abstract class AttributeChangeListener
    implements ActionListener, ItemListener, TextListener, DocumentListener, ChangeListener {

    /**
     * Gets no event, so it cannot tell which component or which kind of change fired. Read the
     * current values again rather than relying on the event.
     */
    public abstract void attributeChanged();

    public void actionPerformed(ActionEvent e) {
	attributeChanged();
    }

    public void itemStateChanged(ItemEvent e) {
	attributeChanged();
    }

    public void textValueChanged(TextEvent e) {
	attributeChanged();
    }

    /**
     * For one edit, a DocumentListener hears insertUpdate and removeUpdate separately. Replacing a
     * text field's text can fire both, so attributeChanged may run twice for one change.
     */
    public void insertUpdate(DocumentEvent e) {
	attributeChanged();
    }

    public void removeUpdate(DocumentEvent e) {
	attributeChanged();
    }

    public void changedUpdate(DocumentEvent e) {
	attributeChanged();
    }

    public void stateChanged(ChangeEvent e) {
	attributeChanged();
    }
}
