/*
 * Lets the user pick a time resolution of 5, 10, 15 or 30 minutes by spinning a read-only edit
 * field. The arrow keys in the field and the spinner's own action events both step a shared index
 * that wraps around the four choices. Each step updates the shown text and notifies the registered
 * attribute change listeners, which then read the new value through getResolution.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.event.EventListenerList;

import pv.jfcx.JPVEdit;

import vrts.LocalizedConstants;
import vrts.common.utilities.Util;

///////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////
///                                                                    ////
///                TimeResolutionSelector Component                    ////
///                                                                    ////
///////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////
/**
* This is a component to set the time interval resolution when the user
* is selecting options relating to time.  Ex:  Start Window.
*/
class TimeResolutionSelector extends EnhancedSpinner
                           implements AttributeChange, LocalizedString {
                           
    private   int      index         = 0;
    private   JPVEdit  editField;
     
    private EventListenerList attributeListeners = new EventListenerList();

    /**
     * Each entry pairs by position with the label in choices, so both arrays must keep the same
     * length and order; index 0, the starting value, is 5 minutes.
     */
    private static int[]    resolutions = { 5, 10, 15, 30 };
    private static String[] choices     = { 
               Util.format(LocalizedConstants.FMT_min, 
                           new Integer[] { new Integer(resolutions[0])}),
               Util.format(LocalizedConstants.FMT_min,
               new Integer[] { new Integer(resolutions[1])}),
               Util.format(LocalizedConstants.FMT_min,
               new Integer[] { new Integer(resolutions[2])}),
               Util.format(LocalizedConstants.FMT_min,
               new Integer[] { new Integer(resolutions[3])})};

    TimeResolutionSelector() {
        super();

        // setup the edit field
        editField = new JPVEdit() {
            // Since super is never called, keys other than the two arrows and all non-press events
            // are dropped here.
            public void processKeyEvent(KeyEvent event) {
                // when pressed, the up and down arrow keys spin the selector
                if (event.getID() == KeyEvent.KEY_PRESSED) {
                    int key = event.getKeyCode();
                    if (key == KeyEvent.VK_UP) {
                        // 64 and 128 are the codes the action listener below reads from the
                        // event's modifiers to tell up from down.
                        fireSpin(64);
                        event.consume();
                    } else if (key == KeyEvent.VK_DOWN) {
                        fireSpin(128);
                        event.consume();
                    }
                }
            }
        };
        editField.setEditable(false);
        editField.setText(choices[index]);
        setObject(editField);
        
        // allow the selector to spin itself
        this.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                int delta = event.getModifiers();
                // 64 means spin up, anything else spins down
                delta = (delta == 64) ? 1 : -1;
                
                // Adding the array length keeps the sum non-negative before the modulo, since
                // Java's % keeps the sign of the dividend: from index 0 a down spin gives 0 + (-1
                // + 4) = 3, the 30-minute entry, and from 3 an up spin gives 3 + 5 = 8, and 8 % 4
                // = 0.
                index += (delta + choices.length);
                index %= choices.length;
                
                editField.setText(choices[index]);
                
                // fire the attribute changed listeners
                BackupPoliciesUtil.fireAttributeChanged(attributeListeners);
            }
        });
    }

    int getResolution() {
        return resolutions[index];
    }

    
    public void addAttributeChangeListener (AttributeChangeListener l) {
        // Add and remove must use the same key to match.
        attributeListeners.add(AttributeChangeListener.class, l);
    }
    
    public void removeAttributeChangeListener (AttributeChangeListener l) {
       attributeListeners.remove(AttributeChangeListener.class, l);
    }
}
