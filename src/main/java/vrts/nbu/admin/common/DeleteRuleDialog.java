/*
 * Lists rule names in a read-only text area and asks the user to confirm deleting them. initialize
 * sets the title, prompt and text, then sizes the dialog once; the OK button hands control to the
 * listener given to the constructor through fireOkButtonClicked, and a window listener moves focus
 * to OK whenever the dialog is activated.
 */
package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.GUIHelper;

final class DeleteRuleDialog extends CommonBaseDialog
						   implements LocalizedConstants
{
	private JTextArea ruleTextArea_ = null;
	private JScrollPane ruleScrollPane_ = null;

	private JPanel rulePanel_ = null;
	private JPanel buttonPanel_ = null;
	
	private JLabel label_ = new JLabel(" ");

	/**
	 * DeleteRuleDialog Constructor
	 */
    public DeleteRuleDialog(Dialog	 parent, ActionListener action)
    {
    	super(parent, null,false, action);
		setParentModal(true);

		ruleTextArea_ = new JTextArea("", 5, 40);
		ruleTextArea_.setEditable(false);
		ruleTextArea_.setFocusable(false);
		ruleScrollPane_ = new JScrollPane(ruleTextArea_);
		ruleScrollPane_.setMinimumSize(new Dimension(300, 100));
		
		ruleScrollPane_.setRequestFocusEnabled(false);
		

		rulePanel_ = GUIHelper.createLabelWidgetPanel(label_, ruleScrollPane_,true);
		rulePanel_.setBorder(new EmptyBorder(0,8,0,8));
		rulePanel_.setRequestFocusEnabled(false);


		buttonPanel_ = createButtonPanel(false, false);
		// Reuses the rule panel's 8-pixel side margins so the buttons line up with the text area.
		buttonPanel_.setBorder(rulePanel_.getBorder());
		setDefaultButton(getButton("OK"));
		
		JPanel mainPanel = new JPanel(new BorderLayout(0, 8));
		mainPanel.setBorder(new EmptyBorder(0, 0, 8, 0));
		mainPanel.add(rulePanel_, BorderLayout.CENTER);
		mainPanel.add(buttonPanel_, BorderLayout.SOUTH);

		setContentPane(mainPanel);
		
	    addWindowListener(new SymWindow(this));

    }

	public void initialize(String ruleNames[])
	{
		setTitle(DG_DELETE_BARCODE_RULES);
		label_.setText(STq_Delete_the_following_rules);
		setRuleList(ruleNames);
		// Sizes the dialog only before it is first shown, so a later call on a visible dialog
		// keeps its current size.
		if(!isVisible())
		{
			addNotify();
			pack();
		}
	}

	public void okButton_clicked()
	{
		fireOkButtonClicked();
	}

	/** Set the rule list in the text area, one non-null rule name per line.
	 */
	private void setRuleList(String[] ruleNames)
	{
		StringBuffer sb = new StringBuffer("");
		int i;
		
		// Appends the first non-null name with no separator and stops; the next loop resumes after
		// it and puts a newline before each later non-null name, so {null, "A", null, "B"} shows
		// "A" and "B" on two lines. With no non-null names the text stays empty.
		for(i =0; i < ruleNames.length; i++)
		{
			if(ruleNames[i] != null)
			{
				sb.append(ruleNames[i]);
				break;
			}
		}
		for(i++;i < ruleNames.length; i++)
		{
			if(ruleNames[i] != null)
			{
				sb.append("\n");
				sb.append(ruleNames[i]);
			}
		}
		ruleTextArea_.setText(sb.toString());
		rulePanel_.setVisible(true);

	}

	static class SymWindow extends WindowAdapter
	{
		SymWindow(DeleteRuleDialog adaptee)
		{
			owner = adaptee;
		}
		public void windowActivated(WindowEvent e)
		{
			if (e.getSource() == owner)
				owner.requestFocus("OK");
		}
		private final DeleteRuleDialog owner;
	}

}
