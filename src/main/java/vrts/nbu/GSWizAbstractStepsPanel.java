package vrts.nbu;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.Util;

/**
 * Getting Started wizard panel that shows the list of steps, marking
 * completed steps and the current one.
 */
public class GSWizAbstractStepsPanel extends GettingStartedWizardPanel
		implements GettingStartedWizardConstants,
		vrts.nbu.admin.LocalizedConstants {
	private static final ImageIcon ARROW_ICON = new ImageIcon(Util
			.getImage(LocalizedConstants.URL_GF_ArrowBullet));
	private static final ImageIcon CHECKMARK_ICON = new ImageIcon(Util
			.getImage(LocalizedConstants.URL_GF_BlackCheckmark));
	/**
	 * Labels are padded to this width, so step text lines up whichever icon, or none, is shown.
	 */
	private static final int MAX_ICON_WIDTH = Math.max(ARROW_ICON
			.getIconWidth(), CHECKMARK_ICON.getIconWidth());
	private static final int ICON_TEXT_GAP = 4;

	private StepsPanel stepsPanel;

	/**
	 * Constructor taking the panel ID, the parent wizard, the wizard title,
	 * the body of text, the column width, the body of text to be displayed
	 * in the footer and which step is highlighted.
	 * 
	 * @param panelID
	 *            The identifier for this panel.
	 * @param parent
	 *            The GettingStartedWizard parent class.
	 * @param title
	 *            The title of the wizard (localized).
	 * @param body
	 *            The <CODE>String</CODE> form of the information to be
	 *            displayed in the body of the wizard panel.
	 * @param col
	 *            The column width passed on to the parent panel.
	 * @param footer
	 *            The text to be displayed in the wizard's footer.
	 * @param step
	 *            The current step (1-based) that will be highlighted. Pass
	 *            in -2 if all steps are completed or -3 if none have begun.
	 */
	public GSWizAbstractStepsPanel(int panelID, GettingStartedWizard parent,
			String title, String body, int col, String footer, int step) {
		super(panelID, parent, title, null, body, col);

		// Four steps, so the step argument is 1 to 4, or -2 or -3.
		String[] steps = { LocalizedConstants.LB_Step1, LocalizedConstants.LB_Step2,
				LocalizedConstants.LB_Step3, LocalizedConstants.LB_Step4 };

		stepsPanel = new StepsPanel(this, steps, step);

		setBody(stepsPanel);
		setFooterText(footer);
	}

	/**
	 * Panel that holds checkmarks/arrows next to completed/current tasks.
	 */
	static class StepsPanel extends javax.swing.JPanel implements
			LocalizedConstants {
		private final GSWizAbstractStepsPanel owner;

		private ImageIcon currentStepImage = null, image = null;
		private Dimension currentStepImageWidth;
		private int currentStep;
		private CommonLabel steps[];
		private GridBagConstraints gbc = new GridBagConstraints();
		private GridBagLayout myLayout = new GridBagLayout();

		public StepsPanel(GSWizAbstractStepsPanel owner, String[] tasks) {
			// With -3 no step is current or done, so no icons are shown.
			this(owner, tasks, -3);
		}

		public StepsPanel(GSWizAbstractStepsPanel owner, String[] tasks,
				int step) {
			this.owner = owner;

			// If step is none (-3) or done (-2), set currentStep to that;
			// otherwise decrement it to match the array index
			this.currentStep = ((-3 != step) && (-2 != step)) ? step - 1
					: step;

			currentStepImage = ARROW_ICON;
			setLayout(myLayout);

			steps = new CommonLabel[tasks.length];

			// gbc is shared by all steps. addStep changes only anchor, gridy and weighty, so fill,
			// gridx, size and the 35-pixel left inset apply to every row.
			gbc.fill = gbc.NONE;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.gridx = 0;
			gbc.weightx = 0.0;
			gbc.insets = new Insets(0, 35, 10, 0);

			int numSteps = tasks.length;
			for (int i = 0; i < numSteps; i++) {
				boolean isLast = (i == (numSteps - 1)) ? true : false;
				addStep(i, tasks[i], isLast);
			}

			// Right-hand glue: Constrain remainder of panel so it will be 
			// blank
			constrainRemainder(new JPanel());
		}

		/**
		 * Specialized add that allows us to put a constraint before adding
		 * component
		 */
		private void addStep(int stepIndex, String name, boolean last) {
			// First 
			boolean first = ((stepIndex == 0) ? true : false);

			// Keep top/center/bottom labels all listed along left edge
			double weighty = (first || last) ? 1.0 : 0.0;
			// The first row is anchored to the south and the last row to the north, and both take
			// the extra vertical space, so the steps gather in the middle. With a single task, the
			// first-row settings win.
			if (first)
				gbc.anchor = GridBagConstraints.SOUTHWEST;
			else if (last) {
				gbc.anchor = GridBagConstraints.NORTHWEST;
			} else {
				gbc.anchor = GridBagConstraints.WEST;
			}
			// Reset for each step so a row without an icon does not keep the previous row's icon.
			image = null;

			// If the step is before the current one (or if all are done), 
			// place a checkmark next to the label.  If it's the current one 
			// to be highlighted, add an arrow.  If all steps have been done 
			// (currentStep is -2), draw a checkmark next to each step.
			int iconWidth = 0;
			// For example, step 3 gives currentStep 2: indexes 0 and 1 get checkmarks, index 2 the
			// arrow, and index 3 nothing. -3 matches no index, so no icons are shown.
			if (stepIndex < currentStep || -2 == currentStep) {
				image = CHECKMARK_ICON;
				iconWidth = image.getIconWidth();
			} else if (stepIndex == currentStep) {
				image = currentStepImage;
				// The arrow row is padded using the arrow's own width.
				iconWidth = image.getIconWidth();
			}
			// Add the step label with the appropriate image
			steps[stepIndex] = new CommonLabel(name, image,
					SwingConstants.LEFT);

			if (null != image) {
				// Be sure to leave extra space for text when checkmark/arrow 
				// is present.
				steps[stepIndex].setIconTextGap(ICON_TEXT_GAP);
			}

			// Left padding: MAX_ICON_WIDTH minus the icon width, plus ICON_TEXT_GAP when there is
			// no icon. For example, with a maximum of 12, a 12-wide icon gives 0 and no icon gives
			// 16.
			int gap = MAX_ICON_WIDTH - iconWidth;
			if (null == image) {
				// If there's no image, add the icon text gap.
				gap += ICON_TEXT_GAP;
			}

			steps[stepIndex].setBorder(new EmptyBorder(new Insets(0,
					gap, 0, 0)));

			gbc.gridy = stepIndex;
			gbc.weighty = weighty;

			myLayout.setConstraints(steps[stepIndex], gbc);
			add(steps[stepIndex]);
		}

		/**
		 * Pass on up a filler
		 * Add remainder panel to help right justify tabs & text
		 * 
		 * @param panel
		 *            The filler <CODE>JPanel</CODE> to 'absorb' the rest
		 *            of this panel.
		 */
		private void constrainRemainder(JPanel panel) {
			constrainRemainder(this, panel, myLayout);
		}

		/**
		 * Make the remainder of the GUI (space) fill up the remaining 
		 * space of a given JPanel.
		 * 
		 * @param component
		 *            The <CODE>JPanel</CODE> the filler is added to.
		 * @param panel
		 *            The filler <CODE>JPanel</CODE> to 'absorb' the rest
		 *            of the component.
		 * @param layout The current <CODE>GridBagLayout</CODE>.
		 */
		private void constrainRemainder(JPanel component, JPanel panel,
				GridBagLayout layout) {

			// The filler takes all spare width (weightx 1) and the remaining rows and columns,
			// keeping the steps on the left.
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 1.0;
			gbc.weighty = 0.0;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.gridheight = GridBagConstraints.REMAINDER;
			layout.setConstraints(panel, gbc);
			component.add(panel);
		}
	};
}
