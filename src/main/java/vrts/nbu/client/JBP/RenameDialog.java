/*
 * Modal dialog that takes a source and a destination path for changing where items are restored,
 * checks both through the RestoreDialog held in restoreDlg, and passes them back to it. The OK
 * button is enabled and made the default only while both trimmed fields are non-empty; this is
 * rechecked on every text change and each time the dialog is shown. On OK the source is validated
 * only when its field is enabled, then the destination, and finally doOK acts according to the
 * rename type set beforehand. restoreDlg must be assigned before OK is pressed, since the OK path
 * calls it directly.
 */
package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;

import vrts.common.swing.JVButton;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;

public class RenameDialog extends CommonDialog implements LocalizedConstants, TextListener
{
	public static final int REPLACE = 0;
	public static final int REPLACE_ALL = 1;
	public static final int ADD_TO_LIST = 2;
	/**
	 * Starts at -1, which matches none of the three constants, so doOK then makes no call and
	 * reports success, and OK simply closes the dialog.
	 */
	private int renameType = -1;
	boolean doingAFS = false;
	RestoreDialog restoreDlg = null;
  public RenameDialog(Frame parent)
  {
    // Modal by default; the two-argument constructor can override this through setModal.
    super(parent, true);
    setLayout(new BorderLayout(0,0));
    // Size before frame insets; addNotify later grows it by the insets.
    setSize(430,190);
    setVisible(false);

    panel1.setLayout(new GridBagLayout());
    add("North",panel1);
    // The text fields are field initializers, which run before this constructor body, so sourceTF
    // and destinationTF already exist when they are laid out below.
    sourceLB 		= new CommonLabel(LocalizedConstants.LAB_SOURCE);
		{
     	GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.weightx = 1.0;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.fill = GridBagConstraints.NONE;
      gbc.insets = new Insets(10,10,0,0);
      ((GridBagLayout)panel1.getLayout()).setConstraints(sourceLB,gbc);
    }    
    panel1.add(sourceLB);

		{
     	GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.weightx = 1.0;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets = new Insets(0,10,0,10);
      ((GridBagLayout)panel1.getLayout()).setConstraints(sourceTF,gbc);
    }    
    panel1.add(sourceTF);
    
    destinationLB = new CommonLabel(LocalizedConstants.LAB_DESTINATION);
		{
     	GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.weightx = 1.0;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.fill = GridBagConstraints.NONE;
      gbc.insets = new Insets(10,10,0,0);
      ((GridBagLayout)panel1.getLayout()).setConstraints(destinationLB,gbc);
    }    
    panel1.add(destinationLB);
 
		{
     	GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.weightx = 1.0;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets = new Insets(0,10,0,10);
      ((GridBagLayout)panel1.getLayout()).setConstraints(destinationTF,gbc);
    }     
    panel1.add(destinationTF);

    panel2.setLayout(new GridBagLayout());
    add("South",panel2);
    // With a non-zero row count, GridLayout ignores the column count, so the two buttons sit side
    // by side in one row, 40 pixels apart.
    panel3.setLayout(new GridLayout(1,1,40,0));
		{
     	GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.weightx = 1.0;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.fill = GridBagConstraints.NONE;
      gbc.insets = new Insets(20,0,10,0);
      ((GridBagLayout)panel2.getLayout()).setConstraints(panel3,gbc);
    }    
    
    panel2.add(panel3);
    panel3.add(m_OKButton);
    panel3.add(m_cancelButton);
    
    setTitle("Change restore location");

    // SymWindow forwards only closing events whose source is this dialog.
    addWindowListener(new SymWindow(this));

    SymAction symAction = new SymAction();
    m_OKButton.addActionListener(symAction);
		m_cancelButton.addActionListener(symAction);

    // Both fields report edits so the OK button state follows their contents.
    sourceTF.addTextListener(this);
		destinationTF.addTextListener(this);
  }
    
  public RenameDialog(Frame parent, boolean modal) 
  {
    this(parent);
    setModal(modal);
  }
  
  public void addNotify()
    {
        // The size is read before super.addNotify, because the insets are only known once the peer
        // exists.
        Dimension size = getSize();
        super.addNotify();
        // The flag stops a second addNotify from adding the insets again; for example, insets of
        // 30 top, 4 bottom, 4 left and 4 right turn 430x190 into 438x224 only once.
        if (fComponentsAdjusted)
            return;
        // Adjust components according to the insets
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
        Component components[] = getComponents();
        for (int i = 0; i < components.length; i++)
        {
            Point p = components[i].getLocation();
            p.translate(insets.left, insets.top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;
    }

    boolean fComponentsAdjusted = false;

  public RenameDialog(Frame parent, String title, boolean modal) 
  {
    this(parent, modal);
    setTitle(title);
  }

	public void setVisible(boolean vis) {
		if (vis) {
			// Centers on the parent: a parent at x=100 with width 800 puts this 430-wide dialog at
			// x=100+(800-430)/2=285.
			Rectangle bounds = getParent().getBounds();
			Rectangle abounds = getBounds();

			setLocation(bounds.x + (bounds.width - abounds.width)/ 2,
				 bounds.y + (bounds.height - abounds.height)/2);
      // Deferred so the button state and focus are set after the dialog is shown; focus goes to
      // the source field unless it is disabled.
      CommonUtil.invokeLater( new Runnable() 
      {
        public void run()
        {
        	updateDefaultButton();
			  	if (sourceTF.isEnabled())
			  	{
				  	sourceTF.requestFocus();
				  }
				  else
				  {
				  	destinationTF.requestFocus();
				  }
			  }
			 });
		}
		super.setVisible(vis);
	}

  JPanel panel1 = new JPanel();
  CommonTextField sourceTF = new CommonTextField();
  CommonTextField destinationTF = new CommonTextField();
  JPanel panel2 = new JPanel();
  JPanel panel3 = new JPanel();
  JVButton m_OKButton = new JVButton(vrts.LocalizedConstants.BT_OK);
  JVButton m_cancelButton = new JVButton(vrts.LocalizedConstants.BT_Cancel);
  CommonLabel sourceLB;
  CommonLabel destinationLB;

	static class SymWindow extends WindowAdapter
	{
		private final RenameDialog owner;
	
		SymWindow (RenameDialog renameDialog)
		{
			owner = renameDialog;
		}
		
		public void windowClosing (WindowEvent e)
		{
			if (e.getSource() == owner)
			{
				owner.RenameDialog_WindowClosing (e);
			}
		}
	}
	void RenameDialog_WindowClosing (WindowEvent event)
	{
		// Only hides the dialog, so the same instance can be shown again.
		setVisible (false);
	}

 	 class SymAction implements ActionListener
	{
  	public void actionPerformed(ActionEvent event)
    {
    	Object object = event.getSource();
      if (object == m_cancelButton)
      {
      	setVisible(false);
			}
      else if (object == m_OKButton)
      {
      	String source = getSourcePath();
      	String dest = getDestinationPath();
      	// True only when the source holds the literal text "vicep*"; the flag is passed on to both
      	// validation and text selection.
      	boolean hasVicept = source.indexOf("vicep*") != -1 ? true : false;

      	int badPathReason;
      	// if the source is enabled, this is a change single destination, so the source must be a legal file path
      	if (sourceTF.isEnabled() == true)
      	{      	  
	      	badPathReason = restoreDlg.validatePath(source, true, true, hasVicept);
	      	// A non-zero reason is shown, the field regains focus with the bad text selected, and
	      	// the dialog stays open.
	      	if (badPathReason != 0)
	      	{
						restoreDlg.showPathErrDlg(badPathReason);
						sourceTF.requestFocus();
						restoreDlg.selectBadText(sourceTF, badPathReason, hasVicept);
						return;
					}
	      }
	      
	      // The destination may be a file only when the source field is disabled and the source
	      // does not end with the separator; for example, "/a/b.txt" in a disabled field allows a
	      // file destination.
	      boolean destMustBeDirectory = true;
	      if (sourceTF.isEnabled() == false && source.endsWith(restoreDlg.m_fileSeparator) == false)
	      {
	      	destMustBeDirectory = false;
	      }
      	// the destination must be an existing path or a legal path
      	badPathReason = restoreDlg.validatePath(dest, destMustBeDirectory, false, hasVicept);
      	if (badPathReason != 0)
      	{
					restoreDlg.showPathErrDlg(badPathReason);
					destinationTF.requestFocus();
					restoreDlg.selectBadText(destinationTF, badPathReason, hasVicept);
					return;
				}



        // When doOK fails, code 7 is shown and the dialog stays open with focus on the source.
        if (doOK(source, dest))
        {
	     	 	setVisible(false);
	    	}
				else
        {
					restoreDlg.showPathErrDlg(7);
					sourceTF.requestFocus();
			 	}
			}
		}
	}

  public void setSourcePath(String s)
  {
  	sourceTF.setText(s);
	}

  public String getSourcePath()
  {
  	// Trimmed, so a field holding only spaces counts as empty for the OK button.
  	return sourceTF.getText().trim();
	}

  public void setDestinationPath(String s)
  {
  	destinationTF.setText(s);
	}

  public String getDestinationPath()
  {
  	return destinationTF.getText().trim();
	}
	
	public void setRenameType(int type)
	{
		renameType = type;
	}

  /**
   * Disabling the source also makes OK skip source validation and changes the destination rule
   * above.
   */
  public void setSourceEnabled(boolean enabled)
  {
  	sourceTF.setEnabled(enabled);
  	sourceTF.setEditable(enabled);
	}

	public void textValueChanged(TextEvent event) 
	{
		updateDefaultButton();
	}
	
	private void updateDefaultButton()
	{
		if (getSourcePath().length() > 0 && getDestinationPath().length() > 0)
		{
	    	m_OKButton.setEnabled(true);
	    	setDefaultButton(m_OKButton);
	    }
	    else
	    {
	    	m_OKButton.setEnabled(false);
	    	setDefaultButton(m_cancelButton);
	  	}
	}

	/**
	 * REPLACE and REPLACE_ALL differ only in the last flag passed to changeDestination;
	 * ADD_TO_LIST always reports success, as does any other type, which makes no call.
	 */
	private boolean doOK(String source, String dest)
	{
		boolean success = true;
		if (renameType == REPLACE)//change one 
    {
    	success = restoreDlg.changeDestination(source, dest, false);
		}
		else if (renameType == REPLACE_ALL) //change all
    {
    	success = restoreDlg.changeDestination(source, dest, true);
		}
		else if (renameType == ADD_TO_LIST) //add to list
	  {
    	restoreDlg.addAltPath(source, dest);
	  }
		return success;
	}
}
