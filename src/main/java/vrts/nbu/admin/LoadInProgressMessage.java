/*
 * Shows a modal animated dialog that names the entry being loaded while a caller-supplied
 * LoadInProgressWorker loads each entry of a list on a background SwingWorker. The constructors
 * build a message label at the top and can add an interrupt button and a caption with a progress
 * bar at the bottom, growing the dialog height for them. startLoad makes the dialog modal,
 * registers a window listener that starts the background loop when the window opens, then shows
 * the dialog. The loop updates the title and text, calls loadData for each entry and stops early
 * once its thread is interrupted. The ProgressProvider methods need the progress-bar constructor,
 * because progressBar, caption and progressPanel stay null otherwise.
 */
package vrts.nbu.admin;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;

import vrts.common.utilities.AnimationDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.ParameterList;
import vrts.common.utilities.ProgressProvider;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.Util;

/**
 * Displays an animated load in progress message while a load runs.
 * 
 * @see SwingWorker
 */
public class LoadInProgressMessage
	extends AnimationDialog
	implements
	vrts.nbu.LocalizedConstants,
	ProgressProvider {
	private static String imageURL = vrts.LocalizedConstants.GF_MoMLoad;
	private static String defaults =
		vrts.nbu.LocalizedConstants.DEF_LoadInProgressMessage;
	/**
	 * Built-in sizes; the static block below may replace each of them.
	 */
	private static int numberOfFrames = 5;
	private static int imageWidth = 105;
	private static int imageHeight = 35;
	private static int dialogWidth = 300;
	private static int dialogHeight = 140;
	final static String LOAD_MSG = FMT_Loading_data_from;
	final static String LOAD_TITLE = TTL_Loading_Data;
	private static final String INTERRUPT_BUTTON = vrts.LocalizedConstants.BT_Interrupt;
	/**
	 * When null, the load uses LOAD_TITLE as the dialog title.
	 */
	String userTitle = null;
	String userLoadText = null;
	private MultilineLabel loadText = null;
	private JPanel topPanel = null;
	private JPanel bottomPanel = null;
	private JPanel progressPanel = null;
	private JProgressBar progressBar = null;
	private JLabel caption = null;
	private int progressMin = 0;
	private int progressMax = 100;

	static {
		// Each key missing from the parameter list keeps the value above; an IOException keeps
		// whatever values were set before the failing read.
		try {
			ParameterList params = new ParameterList(defaults);
			numberOfFrames =
				params.getIntParameter("LoadInProgressMessage.numberOfFrames", numberOfFrames);
			imageWidth =
				params.getIntParameter("LoadInProgressMessage.imageWidth", imageWidth);
			imageHeight =
				params.getIntParameter("LoadInProgressMessage.imageHeight", imageHeight);
			dialogWidth =
				params.getIntParameter("LoadInProgressMessage.dialogWidth", dialogWidth);
			dialogHeight =
				params.getIntParameter("LoadInProgressMessage.dialogHeight", dialogHeight);
		}
		catch (IOException e) {
		}
	}

	public LoadInProgressMessage(Frame frame) {
		this(frame, false);
	}

	public LoadInProgressMessage(Frame frame, boolean modality) {
		super(frame, modality, imageURL, numberOfFrames, imageWidth, imageHeight);
		topPanel = new JPanel(new GridBagLayout());
		loadText = new MultilineLabel();
		// Leaves room for both insets plus fudge; with the defaults that is 300 - 2*10 - 20 = 260
		// pixels.
		loadText.setSize(dialogWidth - 2 * inset - fudge, 1);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(10, inset, 10, inset);
		gbc.weightx = 1.0;
		gbc.anchor = GridBagConstraints.CENTER;
		((GridBagLayout) topPanel.getLayout()).setConstraints(loadText, gbc);
		topPanel.add(loadText);
		add(BorderLayout.NORTH, topPanel);
		bottomPanel = new JPanel(new BorderLayout());
		add(BorderLayout.SOUTH, bottomPanel);
		setSize(dialogWidth, dialogHeight);
		setBackground(UIManager.getColor("OptionPane.background"));
		animation.setRepaint(true);
	}

	/**
	 * Construct dialog with interrupt button
	 */
	public LoadInProgressMessage(
		Frame frame,
		boolean modality,
		boolean interrupt) {
		this(frame, modality);
		// Added after the base constructor so bottomPanel already exists.
		if (interrupt)
			addInterruptButton();
	}

	/**
	 * Adds the interrupt button to the bottom panel.
	 */
	private void addInterruptButton() {
		BorderLayout bl = (BorderLayout) getLayout();
		buttonPanel = new JPanel(new GridBagLayout());
		interruptButton = new CommonImageButton(INTERRUPT_BUTTON);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(10, 0, 10, 0);
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.ipadx = 20;
		((GridBagLayout) buttonPanel.getLayout()).setConstraints(
			interruptButton,
			gbc);
		buttonPanel.add(interruptButton);
		bottomPanel.add(BorderLayout.NORTH, buttonPanel);
		// Height is figured from dialogHeight plus the whole bottom panel, so a later
		// addProgressBar call recomputes the total from one panel holding both rows instead of
		// adding the button height twice.
		setSize(
			dialogWidth,
			dialogHeight + bottomPanel.getPreferredSize().height);
	}

	/**
	 * Construct dialog with interrupt button and progress bar
	 */
	public LoadInProgressMessage(
		Frame frame,
		boolean modality,
		boolean interrupt,
		boolean progressBar) {
		this(frame, modality, interrupt);
		if (progressBar)
			addProgressBar();
	}

	/**
	 * Adds the caption and progress bar to the bottom panel.
	 */
	private void addProgressBar() {
		// Two stacked rows: caption above bar; the range is 0 to 100 until setMinimum or
		// setMaximum change it.
		progressPanel = new JPanel(new GridLayout(2, 1));
		progressBar = new JProgressBar(progressMin, progressMax);
		bottomPanel.add(BorderLayout.SOUTH, progressPanel);
		caption = new JLabel("");
		progressPanel.add(caption);
		progressPanel.add(progressBar);
		setSize(
			dialogWidth,
			dialogHeight + bottomPanel.getPreferredSize().height);
	}

	public LoadInProgressMessage(Dialog dialog) {
		this(dialog, false);
	}

	/**
	 * Builds the same layout as the Frame constructor, owned by a Dialog instead.
	 */
	public LoadInProgressMessage(Dialog dialog, boolean modality) {
		super(dialog, modality, imageURL, numberOfFrames, imageWidth, imageHeight);
		topPanel = new JPanel(new GridBagLayout());
		loadText = new MultilineLabel();
		loadText.setSize(dialogWidth - 2 * inset - fudge, 1);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(10, inset, 10, inset);
		gbc.weightx = 1.0;
		gbc.anchor = GridBagConstraints.CENTER;
		((GridBagLayout) topPanel.getLayout()).setConstraints(loadText, gbc);
		topPanel.add(loadText);
		add(BorderLayout.NORTH, topPanel);
		bottomPanel = new JPanel(new BorderLayout());
		add(BorderLayout.SOUTH, bottomPanel);
		setSize(dialogWidth, dialogHeight);
		setBackground(UIManager.getColor("OptionPane.background"));
		animation.setRepaint(true);
	}

	/**
	 * Construct dialog with interrupt button
	 */
	public LoadInProgressMessage(
		Dialog dialog,
		boolean modality,
		boolean interrupt) {
		this(dialog, modality);
		if (interrupt)
			addInterruptButton();
	}

	/**
	 * Construct dialog with interrupt button and progress bar
	 */
	public LoadInProgressMessage(
		Dialog dialog,
		boolean modality,
		boolean interrupt,
		boolean progressBar) {
		this(dialog, modality, interrupt);
		if (progressBar)
			addProgressBar();
	}

	/**
	 * Starts a "load in progress" dialog.
	 * @param serverName to pass to LoadInProgressWorker
	 * @param userData - the data to be passed into the loadData() method
	 * @param worker - a non-GUI control class that implements the load
	 */
	public void startLoad(
		String serverName,
		final Object userData,
		final LoadInProgressWorker worker) {
		startLoad(new String[] { serverName }, userData, worker);
	}

	/** 
	 * See comments for startLoad(String,Object,LoadInProgressWorker)
	 * @param loadList - called back as parm of call to loadData
	 */
	public void startLoad(
		String[] loadList,
		Object userData,
		final LoadInProgressWorker worker) {
		// Modality makes setVisible(true) at the end block the caller until the load hides the
		// dialog.
		if (!isModal()) {
			setModal(true);
		}
		// Stays disabled until the background worker attaches its listener, so early clicks do
		// nothing.
		if (interruptButton != null) {
			interruptButton.setEnabled(false);
		}
		final String[] serverNames = loadList;
		final Object object = userData;
		addWindowListener(new WindowAdapter() {
			// Starting the worker here, not before setVisible, makes sure the dialog is on screen
			// before any loading begins.
			public void windowOpened(WindowEvent e) {
				LoadWorker lw = new LoadWorker();
				lw.start();
			}

			/**
			 * Loads each entry of the list in the background.
			 */
			private class LoadWorker extends SwingWorker {
				boolean interrupted = false;
				/**
				 * Shadows the dialog's field; construct fills it from getButton, so it stays null
				 * when no button was built.
				 */
				CommonImageButton interruptButton = null;
				ActionListener buttonListener = null;

				void armInterruptButton() {
					if (interruptButton != null) {
						interruptButton.addActionListener(
							buttonListener = new ActionListener() {
								public void actionPerformed(ActionEvent e) {
									// Disarming first stops repeat clicks; the interrupted flag
									// makes finished skip worker.finished, and hiding the dialog
									// releases the blocked startLoad caller.
									disarmInterruptButton();
									interrupted = true;
									interrupt();
									worker.interrupted();
									setVisible(false);
								}
							});
						// Enabled only after the listener is attached, so any click reaches the
						// handler.
						interruptButton.setEnabled(true);
					}
				}

				void disarmInterruptButton() {
					if (interruptButton != null) {
						interruptButton.setEnabled(false);
						interruptButton.removeActionListener(buttonListener);
					}
				}
				/**
				 * Runs in the background; returns userData unchanged once every entry is loaded or
				 * the loop stops.
				 */
				public Object construct() {
					interruptButton = getButton();
					armInterruptButton();
					Object o = null;
					String callerMsg = null;
					if (userTitle != null) {
						callerMsg = (userTitle);
					}
					else {
						callerMsg = (LOAD_TITLE);
					}
					setTitle(callerMsg);
					String loadMsg = LOAD_MSG;
					for (int i = 0; i < serverNames.length; i++) {
						// A user text replaces the per-entry message for all entries; otherwise
						// LOAD_MSG is formatted with each entry, so a list of "a" and "b" shows
						// one message and then the other.
						if (userLoadText != null) {
							setLoadText(userLoadText);
						}
						else {
							setLoadText(Util.format(loadMsg, serverNames[i]));
						}
						worker.loadData(serverNames[i], object);
						// Checked only after loadData returns, so the current entry always runs to
						// its end; an empty list calls loadData zero times yet still reaches
						// finished.
						if (Thread.currentThread().isInterrupted()) {
							break;
						}
					}
					disarmInterruptButton();
					return object;
				}
				public void finished() {
					// On interrupt the button handler has already called worker.interrupted and
					// hidden the dialog, so both steps are skipped here.
					if (!interrupted) {
						worker.finished();
						setVisible(false);
					}
				}
			} //private class LoadWorker
		});
		//blank title until the worker sets it
		setTitle(" ");
		setVisible(true);
	}

	/**
	 * Null unless a constructor was asked for the interrupt button.
	 */
	public CommonImageButton getButton(){
		return interruptButton;
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	/**
	 * Sets the dialog title for later loads, not the message text.
	 */
	public void setUserLoadMsg(String userTitle) {
		this.userTitle = userTitle;
	}
	/**
	 * -1 marks the cached extra height as stale; nothing in this class sets another value, so the
	 * height is recomputed each time it is asked for.
	 */
	private int count = -1;
	public void setLoadText(String loadText) {
		this.loadText.setText(loadText);
		count = -1;
	}

	/**
	 * Used for every entry in place of the formatted LOAD_MSG.
	 */
	public void setUserLoadText(String userLoadText) {
		this.userLoadText = userLoadText;
	}
	//figures out and remembers the additional height needed for multi-line loadText
	private int newLineAdjustment = 0;
	/**
	 * Returns the last cached height when loadText is null; otherwise counts '\n' characters, sums
	 * character widths and wraps them at the usable width.
	 */
	private int getNewLineAdjustment(int width) {
		int adjustment = newLineAdjustment;
		if (loadText != null && count == -1) {
			boolean loop = true;
			int index = 0;
			int newlines = 0;
			String s = loadText.getText();
			while (loop) {
				index = s.indexOf('\n', index);
				if (index != -1) {
					newlines++;
					index++;
				}
				else {
					loop = false;
				}
			}
			Font f = loadText.getFont();
			FontMetrics fm = loadText.getFontMetrics(f);
			char[] c = s.toCharArray();
			int len = 0;
			for (int i = 0; i < c.length; i++) {
				len += fm.charWidth(c[i]);
			}
			// Example: width 300, one newline and 600 pixels of text give 1 + 600/260 (2) + 1 = 4
			// lines; a font height of 15 then adds 60 pixels.
			int lines = newlines + (len / (width - 2 * inset - fudge)) + 1;
			adjustment = fm.getHeight() * lines;
			newLineAdjustment = adjustment;
		}
		return adjustment;
	}
	/*
	 *Override to accommodate unknown loadText length
	 */
	public Dimension getPreferredSize() {
		// Uses the base width both as the result width and as the wrap width for the text height.
		Dimension superSize = super.getPreferredSize();
		//add the additional multi-line height if needed
		return new Dimension(
			superSize.width,
			(superSize.height + getNewLineAdjustment(superSize.width)));

	}
	protected JPanel buttonPanel;
	protected CommonImageButton interruptButton;
	/**
	 * Side margin around the message label, also used in width calculations.
	 */
	private static int inset = 10;
	/**
	 * Extra margin subtracted along with the insets when working out the usable text width.
	 */
	private static int fudge = 20;

	/**
	 * @see ProgressProvider
	 */
	public void setMinimum(int min) {
		progressMin = min;
		// Requires the progress-bar constructor, since progressBar is otherwise null.
		progressBar.setMinimum(min);
	}

	/**
	 * @see ProgressProvider
	 */
	public void setMaximum(int max) {
		progressMax = max;
		progressBar.setMaximum(max);

	}

	/**
	 * @see ProgressProvider
	 */
	public void setPercentComplete(int percentComplete) {
		// Values above progressMax are capped, so 130 with a maximum of 100 shows 100;
		// paintImmediately draws the bar at once instead of queuing a repaint.
		progressBar.setValue(Math.min(percentComplete, progressMax));
		progressPanel.paintImmediately(progressBar.getBounds());
	}

	/**
	 * @see ProgressProvider
	 */
	public void setOperationTitle(String title) {
		// Repaints only the caption area straight away, like setPercentComplete does for the bar.
		caption.setText(title);
		progressPanel.paintImmediately(caption.getBounds());
	}
}
