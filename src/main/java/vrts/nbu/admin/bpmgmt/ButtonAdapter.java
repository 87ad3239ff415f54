package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener that passes each action on to buttonClicked.
 */
abstract class ButtonAdapter implements ActionListener {

    abstract void buttonClicked(ActionEvent evt);

    public void actionPerformed(ActionEvent evt) {
	buttonClicked(evt);
    }
}
