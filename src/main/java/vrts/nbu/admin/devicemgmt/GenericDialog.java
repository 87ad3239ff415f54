package vrts.nbu.admin.devicemgmt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.DeviceMgmtInf;

/**
 * Generic Dialog.
 */
public class GenericDialog
    extends CommonBaseDialog
    implements DeviceMgmtConstants, LocalizedConstants
{
    /**
     * Null when built with the Frame constructor, so subclasses must check before use.
     */
    protected DeviceMgmtInf deviceMgmtInf_ = null;

    protected static final String BUTTON_NONE = "none";

    /**
     * Pixel sizes that are static and not final, so a change applies to every dialog that reads
     * them afterwards.
     */
    protected static int BUTTON_PANEL_WIDTH = 123;
    protected static int BUTTON_WIDTH = 105;
    protected static int BUTTON_HEIGHT = 32;



    /**
     * GenericDialog implementation.
     * @param parent CommonBaseDialog instance
     * @param isModal Modal property
     * @param deviceMgmtInf DeviceMgmtInf instance
     */
    public
    GenericDialog(CommonBaseDialog parent, boolean isModal,
        DeviceMgmtInf deviceMgmtInf, ActionListener listener)
    {
        // The modal flag passed up is false; the requested modality is applied afterwards through
        // setParentModal.
        super(parent, /*setNoModal=*/false,        listener);

	setParentModal(isModal);
	deviceMgmtInf_ = deviceMgmtInf;
        // Called after deviceMgmtInf_ is assigned, so the field is already set while init runs.
        super.init(listener);
        return;
    }

    /**
     * GenericDialog implementation.
     * @param deviceMgmtInf DeviceMgmtInf instance
     * @param isModal Modal property
     */
    public
    GenericDialog(DeviceMgmtInf deviceMgmtInf, boolean isModal, ActionListener listener)
    {
        super(deviceMgmtInf.getFrame(), isModal);
        deviceMgmtInf_ = deviceMgmtInf;
        super.init(listener);
        return;
    }

    /**
     * GenericDialog implementation.
     * @param frame Frame instance
     * @param isModal Modal property
     * Note that the deviceMgmtInf_ data member will be null, so
     * dialogs initialized using this ctor should check for null.
     */
    public
    GenericDialog(Frame frame, boolean isModal, ActionListener listener)
    {
        super(frame, isModal);
	deviceMgmtInf_ = null;
        // The listener argument is passed on to init.
        super.init(listener);
        return;
    }

    /**
     * Implementation of addNotify. Sizes the dialog to its preferred size.
     */
    public void addNotify()
    {
        // The native peer is created first, then the dialog is sized to its preferred size.
        super.addNotify();
        setSize(getPreferredSize());
        return;
    } // addNotify()

    /**
     * Implementation of getInsets, adds additional room around
     * the dialog's contents.
     * @return the insets used for the dialog
     */
    public Insets
    getInsets()
    {
        Insets insets = super.getInsets();

        // Adds a margin inside the frame insets: 8 pixels on top and 5 on the other sides. For
        // example, insets (20,4,4,4) become (28,9,9,9).
        Insets newInsets =
            new Insets(insets.top+8, insets.left+5,
                       insets.bottom+5, insets.right+5);

        return newInsets;
    } // getInsets()

    /**
     * Helper to add Constraints to GridBagLayout.
     * @param component java.awt.Component instance
     * @param containerInst java.awt.Container instance
     * @param anchorConstant <code>GridBagConstraints</code> dependent value.
     * @param fillConstant <code>GridBagConstraints</code> dependent value.
     * @param insetsInst java.awt.Insets instance
     * @param weightxValue <code>GridBagConstraints</code> dependent value.
     * @param weightyValue <code>GridBagConstraints</code> dependent value.
     * @param gridwidthValue <code>GridBagConstraints</code> dependent value.
     * @param gridheightValue <code>GridBagConstraints</code> dependent value.
     */
    protected static
    void constrain(java.awt.Component component,
        java.awt.Container containerInst,
        int anchorConstant, int fillConstant,
        java.awt.Insets insetsInst,
        double weightxValue, double weightyValue,
        int gridwidthValue, int gridheightValue)
    {
        // The container must use a GridBagLayout, or the cast below throws ClassCastException.
        // gridx and gridy keep their RELATIVE default, so components are placed in call order.
        java.awt.GridBagConstraints gbc = new java.awt.GridBagConstraints();

        gbc.anchor = anchorConstant;
        gbc.fill = fillConstant;
        gbc.insets = insetsInst;
        gbc.weightx = weightxValue;
        gbc.weighty = weightyValue;
        gbc.gridwidth = gridwidthValue;
        gbc.gridheight = gridheightValue;

        ( (java.awt.GridBagLayout) containerInst.getLayout() ).
            setConstraints(component, gbc);

        // Constraints are registered before the add, so the component is added without a
        // constraints object and the layout uses the ones just set.
        containerInst.add(component);
        return;
    } // constrain()

    /**
     * Creates the button panel for the dialog using
     * the supplied button labels.
     * @param applyBtnLabel label for apply button
     * @param cancelBtnLabel label for cancel button
     * @param okBtnLabel label for OK button
     * @param helpBtnLabel label for Help button
     * @param closeBtnLabel label for Close button
     * @return a JPanel instance with buttons installed
     */
    protected
    JPanel createButtonPanel(String applyBtnLabel, String cancelBtnLabel,
        String okBtnLabel, String helpBtnLabel, String closeBtnLabel)
    {
        // Slots follow the parameter order: apply, cancel, OK, help, close.
        CommonImageButton[] buttons = new CommonImageButton[5];

        buttons[0] = getButton(applyBtnLabel);
        buttons[1] = getButton(cancelBtnLabel);
        buttons[2] = getButton(okBtnLabel);
        buttons[3] = getButton(helpBtnLabel);
	buttons[4] = getButton(closeBtnLabel);

        return BaseDialog.createButtonPanel(buttons);
    } // createButtonPanel()

    /**
    *  <PRE>
    *  Processes the OK button action.
    *  </PRE>
    */
    protected void
    okButton_clicked()
    {
	// Default implementation -- subclasses should customize.
        fireOkButtonClicked();
    } // okButton_clicked()

    /**
    *  <PRE>
    *  Processes the Cancel button action.
    *  </PRE>
    */
    protected void
    cancelButton_clicked()
    {
	// Default implementation -- subclasses may customize.
        setVisible(false);
    } // cancelButton_clicked()

    /**
     * Wraps the text in a left-aligned label; the widget gets the wide constraint.
     */
    public static Component
    createLabelWidgetPanel(String label, Component widget)
    {
	return createLabelWidgetPanel(
	    new CommonLabel(label, CommonLabel.LEFT), widget);
    } // createLabelWidgetPanel()

    public static Component
    createLabelWidgetPanel(Component hdr, Component widget)
    {
	return createLabelWidgetPanel(hdr, widget, /*wide=*/true);
    }

    /**
     *  To take advantage of .gif's, JLabel must be passed instead of
     *  String.
     */
    public static Component
    createLabelWidgetPanel(Component hdr, Component widget, boolean wide)
    {
	JPanel p = new JPanel();
	p.setLayout(new StackLayout(1, 0));
	String constraints = "Top Left Wide";
	if (!wide) {
	    constraints = "Top Left";
	}
	// The header always gets the wide constraint; the wide flag affects only the widget.
	p.add(hdr, "Top Left Wide");
	p.add(widget, constraints);
	return p;
    } // createLabelWidgetPanel()

    protected JPanel
    getTitleBorderPanel(String titleLabel)
    {
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder(new EtchedBorder(), titleLabel));
        return panel;
    }

    /* ============================ NESTED CLASSES ======================== */
    /**
     * Inner class for button panel with a fixed size.
     */
    static class ButtonPanel extends JPanel
    {
        int width, height;
        private final GenericDialog owner;

        public ButtonPanel(GenericDialog owner, int width, int height)
        {
            this.owner = owner;
            this.width = width;
            this.height = height;
        }

        /**
         * Override to come up with a preferred size for the component.
         * @return this component's preferred size
         */
        public Dimension getPreferredSize()
        {
            // Preferred and minimum size are both the fixed width and height given to the
            // constructor.
            return getMinimumSize();
        }

        public Dimension getMinimumSize()
        {
            return new Dimension(width, height);
        }
    }  // end inner class ButtonPanel

} // class GenericDialog
