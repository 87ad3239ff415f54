package vrts.nbu.admin.bpmgmt;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;

/**
 * An action for one policy operation (new, change, delete...). It runs on the nodes its
 * consumer gives, and follows the consumer's property changes (selection, node state) to keep
 * its enabled state and tooltip up to date.
 */
public abstract class OperationAdapter extends CommandAdapter implements PropertyChangeListener {

    public static int OPERATION_ADAPTER_DEBUG_LEVEL = 8;

    /** The operation this adapter performs. */
    OperationKey key;

    /** Gives the nodes to work on, the manager and the view. */
    OperationConsumer consumer;

    OperationAdapter(String name, Icon icon, OperationKey key, OperationConsumer consumer) {
	super(name, icon);
	this.key = key;
	this.consumer = consumer;
    }

    OperationAdapter(String name, OperationKey key, OperationConsumer consumer) {
	super(name);
	this.key = key;
	this.consumer = consumer;
    }

    OperationAdapter(OperationKey key, OperationConsumer consumer) {
	super();
	this.key = key;
	this.consumer = consumer;
    }

    /** Lets the consumer decide whether this operation is enabled for its current selection. */
    public void propertyChange(PropertyChangeEvent ev) {
	consumer.processOperationPropertyChangeEvent(ev, key, this);
    }
}
