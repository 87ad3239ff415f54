// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Lets the user choose the time zone the console shows dates in. OK applies the choice at once
 * (it becomes the default zone) and saves it, so it is used again at the next start.
 */
public class AdjustTZDlg extends CommonDialog {

	private final AdjustTimeZone adjust = new AdjustTimeZone();
	private final String[] ids;
	private final JList zoneList;
	private final JCheckBox dstBox = new JCheckBox(
			ResourceTranslator.translateDefaultBundle("AdjustTZDlg.useDST", "Use daylight saving time"));
	private final JLabel status = new JLabel(" ");

	public AdjustTZDlg(Frame parent, boolean modal) {
		super(parent, ResourceTranslator.translateDefaultBundle("AdjustTZDlg.title", "Adjust Time Zone"), modal);
		adjust.loadCurrent();

		ids = TimeZone.getAvailableIDs();
		Arrays.sort(ids);
		String[] labels = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			labels[i] = describe(TimeZone.getTimeZone(ids[i]));
		}
		zoneList = new JList(labels);
		zoneList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		zoneList.setVisibleRowCount(14);
		zoneList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				updateDstBox();
			}
		});
		int current = Arrays.binarySearch(ids, adjust.id);
		if (current >= 0) {
			zoneList.setSelectedIndex(current);
			zoneList.ensureIndexIsVisible(current);
		}
		dstBox.setSelected(adjust.useDST);
		updateDstBox();

		JButton ok = new JButton(ResourceTranslator.translateDefaultBundle("AdjustTZDlg.ok", "OK"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (apply()) {
					setVisible(false);
				}
			}
		});
		JButton cancel = new JButton(ResourceTranslator.translateDefaultBundle("AdjustTZDlg.cancel", "Cancel"));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});

		JPanel center = new JPanel(new BorderLayout(0, 6));
		center.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
		center.add(new JLabel(ResourceTranslator.translateDefaultBundle("AdjustTZDlg.prompt",
				"Time zone in which dates and times are shown:")), BorderLayout.NORTH);
		center.add(new JScrollPane(zoneList), BorderLayout.CENTER);
		JPanel options = new JPanel(new BorderLayout());
		options.add(dstBox, BorderLayout.NORTH);
		options.add(status, BorderLayout.SOUTH);
		center.add(options, BorderLayout.SOUTH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultButton(ok);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent e) {
				if (zoneList.getSelectedIndex() >= 0) {
					zoneList.ensureIndexIsVisible(zoneList.getSelectedIndex());
				}
			}
		});
		pack();
		setLocationRelativeTo(parent);
	}

	/** "(GMT-06:00) America/Chicago" */
	static String describe(TimeZone zone) {
		int minutes = zone.getRawOffset() / 60000;
		char sign = minutes < 0 ? '-' : '+';
		minutes = Math.abs(minutes);
		return "(GMT" + sign + two(minutes / 60) + ":" + two(minutes % 60) + ") " + zone.getID();
	}

	private static String two(int n) {
		return n < 10 ? "0" + n : String.valueOf(n);
	}

	private void updateDstBox() {
		int index = zoneList.getSelectedIndex();
		boolean hasDst = index >= 0 && TimeZone.getTimeZone(ids[index]).useDaylightTime();
		dstBox.setEnabled(hasDst);
		if (!hasDst) {
			dstBox.setSelected(false);
		} else if (index >= 0 && !ids[index].equals(adjust.id)) {
			dstBox.setSelected(true);
		}
	}

	/** Applies and saves the selected zone; false when none is selected. */
	boolean apply() {
		int index = zoneList.getSelectedIndex();
		if (index < 0) {
			status.setText(ResourceTranslator.translateDefaultBundle("AdjustTZDlg.none", "Select a time zone."));
			return false;
		}
		adjust.setTimeZone(TimeZone.getTimeZone(ids[index]), dstBox.isSelected());
		TimeZone.setDefault(adjust.getTimeZone());
		if (!adjust.saveTZToFile()) {
			AttentionDialog.showMessageDialog(this, ResourceTranslator.translateDefaultBundle("AdjustTZDlg.notSaved",
					"The time zone is used now but could not be saved for the next start:\n")
					+ AdjustTimeZone.getFile(), getTitle(), 2);
		}
		return true;
	}
}
