/*
 * Shows a non-modal dialog with a warning icon on the left, a multi-line message in the centre
 * and, on request, an OK button that hides it. Both constructors pass false for modality to
 * CommonDialog and share init to build the layout; showing the dialog centres it over the window
 * it was created for.
 */
package vrts.nbu.admin.configure;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JPanel;

import vrts.LocalizedConstants;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;

public class NonModalAttentionDialog extends CommonDialog implements LocalizedStrings {

    private CommonImageButton   button;
    private Window              parent;

    /**
     * Loaded by the first dialog that finds the warning image URL; while the URL is null it stays
     * null, later dialogs try again, and the icon panel is left out.
     */
    private static Image image=null; // shared by all dialogs

    public NonModalAttentionDialog(Frame parentA,
                                   String message, String title,
                                   boolean showButton )
    {
        super(parentA, title, false);
        init(parentA, message, showButton);
    }
    public NonModalAttentionDialog(Dialog parentA,
			    String message, String title,
                            boolean showButton )
    {
	super(parentA, title, false);
	init(parentA, message, showButton);
    }

    private void init(Window parent, String message, boolean showButton )
    {

        this.parent = parent;

        setLayout(new BorderLayout(20, 20));

        if (image == null) {
            URL imageurl = LocalizedConstants.URL_GF_warning;
            if (imageurl != null)
                image = Toolkit.getDefaultToolkit().getImage(imageurl);
        }
        if (image != null)
        {
            LightImageCanvas canvas = new LightImageCanvas(image, this);
            JPanel          left=new JPanel(),
                            north=new JPanel(),
                            west=new JPanel();
            north.setSize(canvas.getSize());
            west.setSize(canvas.getSize());

            left.setLayout(new BorderLayout());
            left.add(north, BorderLayout.NORTH);
            left.add(west, BorderLayout.WEST);
            left.add(canvas, BorderLayout.CENTER);

            add(left,BorderLayout.WEST);
        }

        // The two leading newlines put blank lines above the message inside the label.
        MultilineLabel pleaseWait =
                    new MultilineLabel("\n\n" + message);

        pleaseWait.setSize(300, 1);
        add(pleaseWait, BorderLayout.CENTER);
	// pack at the end resizes the dialog to its preferred layout, replacing this size.
	setSize(400,400);

        if ( showButton )
        { // then
	    JPanel panel2 = new JPanel();
            ((FlowLayout)panel2.getLayout()).setAlignment(FlowLayout.CENTER);
	    button = new CommonImageButton(LocalizedConstants.BT_OK);
	    setDefaultButton(button);
            panel2.add(button);
	    add(panel2, BorderLayout.SOUTH);

	    // OK only hides the dialog without disposing it, so the same dialog can be shown again.
	    button.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent event) {
		    NonModalAttentionDialog.this.setVisible(false);
		}
	    });
        }
        pack(); 
    }

    public void setVisible(boolean b) 
    {
	// Positioning happens only when showing; hiding skips it.
	if (b && null != parent)
            setLocationRelativeTo(parent);
	super.setVisible(b);
    }
}
