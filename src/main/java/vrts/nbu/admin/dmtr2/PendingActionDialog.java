/*
 * Shows a block of read-only text in a scroll pane above a centred OK button, with GridBagLayout
 * panels placed in a BorderLayout. PendingAction creates it non-modal and, while it is hidden,
 * reuses it through setMessage instead of building a new one. OK disposes the window and the close
 * box only hides it; either way the object can take another setMessage and setVisible.
 */
package vrts.nbu.admin.dmtr2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.LookAndFeel;

import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonUIFactory;

public class PendingActionDialog extends CommonDialog
    implements LocalizedConstants,  ActionListener 
{

	private CommonImageButton okBUtton_;
	private JTextArea pendingActionText_;


	public PendingActionDialog(Frame owner, String message, boolean modal) {
		super(owner, modal);

		setLayout (new BorderLayout(0,0));
		
		JPanel bodyPanel = new JPanel(new GridBagLayout());	
		this.add(bodyPanel, BorderLayout.CENTER);
		pendingActionText_ = new JTextArea( message );
		pendingActionText_.setEditable( false ) ;
		pendingActionText_.setFocusable( false ) ;
		// Label colours and font make the text area look like a plain label, in keeping with it
		// being neither editable nor focusable.
		LookAndFeel.installColorsAndFont(pendingActionText_, "Label.background", "Label.foreground", "Label.font");

		JVScrollPane pendingActionScrollPane = new JVScrollPane(pendingActionText_);
		// The preferred size sets the first dialog size through pack(); weight 1.0 with fill BOTH
		// lets the scroll pane take any extra space when the dialog is resized.
		pendingActionScrollPane.setPreferredSize( new Dimension(400,500) );
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.NORTH; 
		constraints.fill= GridBagConstraints.BOTH;  
		constraints.insets = new Insets(10,10,10,10);
		((GridBagLayout) bodyPanel.getLayout()).setConstraints(pendingActionScrollPane,constraints);
		bodyPanel.add(pendingActionScrollPane);

		JPanel buttonPanel = new JPanel( new GridBagLayout() );
		this.add( buttonPanel, BorderLayout.SOUTH);
		
		okBUtton_ = new CommonImageButton(vrts.LocalizedConstants.BT_OK);
		setDefaultButton( okBUtton_) ;
		okBUtton_.addActionListener(this);
		constraints = new GridBagConstraints();
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill= GridBagConstraints.NONE;  
		constraints.insets = new Insets(0,0,10,0);
		// fill NONE keeps the button at its own size plus the ipadx and ipady padding, and weightx
		// 1.0 with the default centre anchor keeps it centred in the bottom panel.
		constraints.ipadx = 15;
		constraints.ipady = 4;
		((GridBagLayout) buttonPanel.getLayout()).setConstraints( okBUtton_ ,constraints);
		buttonPanel.add( okBUtton_ );

		setDefaultCloseOperation(HIDE_ON_CLOSE);

		//put the cursor at the top of the text
		pendingActionText_.setCaretPosition(0);
		pack();

	}


	public void setMessage(String message) {
		this.pendingActionText_.setText( message );
		// setText can leave the caret at the end of the new text and scroll the view down; moving
		// the caret back to 0 shows the start.
		this.pendingActionText_.setCaretPosition(0);
		setDefaultButton( this.okBUtton_) ;
	}

	/**
	 * Runs the three-argument constructor first, so the layout is built and packed before the
	 * title is set.
	 */
	public PendingActionDialog(Frame owner, String message, String dialogTitle, boolean modal) {
		this(owner,message, modal);
		setTitle( dialogTitle );
	}


	public void actionPerformed(ActionEvent actionEvent) {

		Object selectedComponent = actionEvent.getSource();

		if ( selectedComponent == okBUtton_) {
			// dispose releases the window's resources, but a later setVisible(true) on the same
			// object shows it again, which PendingAction's reuse of a hidden dialog relies on.
			this.dispose();
		}
	}

	/**
	 * Standalone check: sets the common UI defaults, then opens the dialog modal with a long
	 * sample message so the scrolling and layout can be seen.
	 */
	public static void main(String[] args) {
		String message = "User=root RVSN=A00001 EVSN=A00001 TSD(1)\n\n\n\n\n Problem:\n\n The requested tape is in a DLT Tape Stacker\n\n with all drives in a DOWN state.\n\n\n\n Operator options include:\n\n - Deny Request.\n\n - Use Device Control to make the drive(s) available.\n\n - Remove the tape from its current Tape Stacker and\n\n use a standalone drive.\n\n - Remove the tape from its current Tape Stacker and\n\n place it in another robot that supports the same\n\n media type. The Media Manager volume database must also\n\n be updated. Then, Resubmit Request to the robotic daemon.";
		CommonUIFactory.setUIDefaults();
		PendingActionDialog dlg = new PendingActionDialog( new Frame() ,message, true );
		dlg.setVisible(true);
	}

}
