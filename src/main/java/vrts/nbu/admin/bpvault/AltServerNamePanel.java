package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.EditableTable;

/**
 * Tab of the vault properties dialog: the table of alternate media server names. Each row is a
 * comma-separated list of the names one media server has been known by; a name may appear in one
 * list only.
 */
class AltServerNamePanel extends JPanel implements VaultConstants, LocalizedConstants, ActionListener
{
	private final VaultPropertiesDialog dialog_;
	private EditableTable aliases_;
	private CommonImageButton newButton_;
	private CommonImageButton deleteButton_;
	private CommonImageButton changeButton_;
	/** The rows as last accepted (a changed row is checked against the others before). */
	private final Vector accepted_ = new Vector();

	AltServerNamePanel(VaultPropertiesDialog dialog)
	{
		super(new BorderLayout(0, 10));
		dialog_ = dialog;
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		JPanel texts = new JPanel();
		texts.setLayout(new BoxLayout(texts, BoxLayout.Y_AXIS));
		texts.add(text(LB_ALT_SERVER_MSG1));
		texts.add(Box.createRigidArea(new Dimension(0, 8)));
		texts.add(text(LB_ALT_SERVER_MSG2));

		aliases_ = new EditableTable(new String[] {LB_ALTERNATE_SERVER_NAMES});
		aliases_.setPreferredSize(new Dimension(400, 150));
		aliases_.getTable().getModel().addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				if (e.getType() == TableModelEvent.UPDATE && e.getFirstRow() >= 0
						&& e.getFirstRow() == e.getLastRow())
					checkRow(e.getFirstRow());
				else
					accept();
			}
		});

		newButton_ = button(vrts.LocalizedConstants.BTe_New);
		deleteButton_ = button(vrts.LocalizedConstants.BT_Delete);
		changeButton_ = button(BTe_ChangeA);
		JPanel buttons = new JPanel();
		buttons.setLayout(new BoxLayout(buttons, BoxLayout.X_AXIS));
		buttons.add(Box.createHorizontalGlue());
		buttons.add(newButton_);
		buttons.add(Box.createRigidArea(new Dimension(10, 0)));
		buttons.add(deleteButton_);
		buttons.add(Box.createRigidArea(new Dimension(10, 0)));
		buttons.add(changeButton_);

		add(texts, BorderLayout.NORTH);
		add(aliases_, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
	}

	private static JTextArea text(String s)
	{
		JTextArea area = new JTextArea(s);
		area.setEditable(false);
		area.setFocusable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setOpaque(false);
		area.setFont(UIManager.getFont("Label.font"));
		area.setColumns(40);
		return area;
	}

	private CommonImageButton button(String label)
	{
		CommonImageButton b = new CommonImageButton(label);
		b.setDefaultCapable(false);
		b.addActionListener(this);
		return b;
	}

	/**
	 * Shows the lists of the vault properties (null: none).
	 */
	void initialize(String[] aliases, VaultBaseMgmt vaultBaseMgmt)
	{
		aliases_.removeAllRows();
		if (aliases != null)
			aliases_.insertRows(0, aliases, aliases.length);
	}

	/** The non-empty lists of the table, in table order. */
	String[] getAliases()
	{
		aliases_.stopEditing();
		Vector lists = new Vector();
		for (int i = 0; i < aliases_.getRowCount(); i++) {
			String list = aliases_.getRowDataValue(i);
			if (list != null && list.trim().length() > 0)
				lists.addElement(list.trim());
		}
		String[] result = new String[lists.size()];
		lists.copyInto(result);
		return result;
	}

	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source == newButton_) {
			aliases_.startNewEditAtEnd();
		} else if (source == deleteButton_) {
			aliases_.removeRows(aliases_.getSelectedRows());
		} else if (source == changeButton_) {
			int[] rows = aliases_.getSelectedRows();
			if (rows.length > 0)
				aliases_.startEditing(rows[0]);
		}
	}

	/** Keeps the rows of the table as they are now as the accepted ones. */
	private void accept()
	{
		accepted_.clear();
		for (int i = 0; i < aliases_.getRowCount(); i++)
			accepted_.addElement(aliases_.getRowDataValue(i));
	}

	/**
	 * After a row was edited: when one of its names is also in another row (or twice in it), tells
	 * the user and puts the row's accepted text back (an empty new row is then dropped).
	 */
	private void checkRow(int row)
	{
		String previous = row < accepted_.size() ? (String)accepted_.elementAt(row) : "";
		if (previous == null)
			previous = "";
		if (row >= aliases_.getRowCount() || previous.equals(aliases_.getRowDataValue(row)) || isUnique(row)) {
			accept();
			return;
		}
		dialog_.displayErrorMessage(ST_ALIAS_LIST_VALIDATION_ERR);
		aliases_.getTable().getModel().setValueAt(previous, row, 0);
	}

	/** Whether no name of the row is in another row or twice in the row. */
	boolean isUnique(int row)
	{
		HashSet others = new HashSet();
		for (int i = 0; i < aliases_.getRowCount(); i++) {
			if (i != row)
				others.addAll(names(aliases_.getRowDataValue(i)));
		}
		Vector own = names(aliases_.getRowDataValue(row));
		HashSet seen = new HashSet();
		for (int i = 0; i < own.size(); i++) {
			if (others.contains(own.elementAt(i)) || !seen.add(own.elementAt(i)))
				return false;
		}
		return true;
	}

	/** The names of a comma-separated list, trimmed, in lower case (host names ignore case). */
	private static Vector names(String list)
	{
		Vector names = new Vector();
		if (list == null)
			return names;
		StringTokenizer st = new StringTokenizer(list, ",");
		while (st.hasMoreTokens()) {
			String name = st.nextToken().trim().toLowerCase();
			if (name.length() > 0)
				names.addElement(name);
		}
		return names;
	}
}
