package vrts.nbu.admin.bpmgmt;

import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**************************************************************************************************
* Customized text area which is non-editable, so that it behaves like a multi-line label.
*/
public class ReadOnlyTextArea extends JTextArea {

	/**********************************************************************************************
	* Constructor
	*/
	public ReadOnlyTextArea (int rows, int columns){
		super(rows,columns);

		setEditable(false);
		setBackground(Color.white);
		// Null traversal keys make the area inherit its ancestors' Tab handling, so Tab moves
		// focus out instead of being kept by the text area.
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
		setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
	}


	/**************************************************************************************************
	* Process key Bindings to make this component 'fool' other classes into thinking that pressing 
	* Enter is a no-op (does nothing).
	*/
	protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed){

		//If the key is "Enter", then make return false so that processKeyBinding() does not 
		//search for it. 
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			// This applies to every Enter event, pressed or released and with any modifiers,
			// leaving it for ancestors to handle.
			return false;

		//Invoke the super class's method 
		}else{
			return super.processKeyBinding(ks, e, condition, pressed);
		}
	}
}
