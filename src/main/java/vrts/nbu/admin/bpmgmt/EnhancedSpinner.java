/*
 * Spinner that tells attribute-change listeners after every spin and sizes itself to the component
 * it wraps. For date components it turns off auto-spin and shifts the date field on each action.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.EventListenerList;

import pv.jfcx.JPVDate;
import pv.jfcx.JPVSpinPlus;

public class EnhancedSpinner extends JPVSpinPlus 
{
    EventListenerList eventListenerList;
    
    public EnhancedSpinner() 
    {
	this(9);
    }
    
    public EnhancedSpinner(int size)
    {
	super(size);
	eventListenerList = new EventListenerList();
	setButtonWidth(15);
    }
    
    public void setObject(Component component) 
    {
	// For a JPVDate, each action shifts the field by -1, passing true as the second argument only
	// when the event modifiers equal 64.
	if (component instanceof JPVDate) {
	    setAutoSpin(false);
	    addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    JPVDate jpvdate = ((JPVDate) getObject());
		    if (jpvdate != null)
			jpvdate.shiftField(-1,
					   e.getModifiers() == 64);
		}
	    });
	}
	super.setObject(component);
	// Preferred and minimum size are taken from the wrapped component only after the base class
	// has accepted it.
	Dimension dimension = component.getPreferredSize();
	setPreferredSize(dimension);
	setMinimumSize(dimension);
    }
    
    public void fireSpin(int spinnerIndex) 
    {
	// The base spin runs first, so listeners see the value after the spin.
	super.fireSpin(spinnerIndex);
	fireAttributeChanged();
    }
    
    public void addAttributeChangeListener
	(AttributeChangeListener attributechangelistener) 
    {
	eventListenerList.add(AttributeChangeListener.class,
			      attributechangelistener);
    }
    
    public void removeAttributeChangeListener
	(AttributeChangeListener attributechangelistener) 
    {
	eventListenerList.remove(AttributeChangeListener.class,
				 attributechangelistener);
    }
    
    public void fireAttributeChanged() 
    {
	BackupPoliciesUtil.fireAttributeChanged(eventListenerList);
    }
}
