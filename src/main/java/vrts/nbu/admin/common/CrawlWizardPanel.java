package vrts.nbu.admin.common;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import vrts.common.utilities.DefaultWizard;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.FormattedWizardPanel;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.LightWizard;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;

/**
 * Base class for Wizard Panels
 */
public abstract class CrawlWizardPanel extends FormattedWizardPanel implements CrawlWizardConstants
{
	/**
	 * Public, mutable and shared by every panel, so a change here affects all wizard panels at
	 * once.
	 */
	public static int DEFAULT_WIDTH = 400;
	public static int DEFAULT_HEIGHT = 200;
	protected static int MIN_TEXT_WIDTH = 300;
	protected static int WIDE_TEXT_WIDTH = 440;
	protected static int MIN_TEXT_HEIGHT = 20;
	protected String debugHeader_ = "CrawlWizardPanel";
	protected static boolean isBusinessServer_ = true;

    private Frame frame_;

	/**
	 * Loaded once when the class loads and shared by every panel that asks for the left image.
	 */
	private static Image defaultImage_ = Util.getImage(LocalizedConstants.URL_GF_device_wizard);

	public CrawlWizardPanel(int number, DefaultWizardPanelArgSupplier argSupplier, String name, String description,
							   String footer, boolean showLeftImage)
	{
		// createMainPanel runs inside this constructor, before subclass field initializers, so an
		// override must not rely on its own instance fields being set yet.
		super(number, showLeftImage ? defaultImage_ : null, argSupplier, name, description);

		Component mainPanel = createMainPanel();
		setBody(mainPanel);

		setFooterText(footer);
	}

	public CrawlWizardPanel(int number, DefaultWizardPanelArgSupplier argSupplier, String name, String description,
							   boolean showWizardImage)
	{
		super(number, showWizardImage ? defaultImage_ : null, argSupplier, name, description);

		Component mainPanel = createMainPanel();
		setBody(mainPanel);
	}

	public void cleanup() {}

	/**
	 * Walks up the containment hierarchy to the nearest LightWizard and sets its wait cursor too.
	 * If no LightWizard is found, only this panel's cursor changes.
	 */
	public void setWaitCursor(boolean bFlag)
	{
		super.setWaitCursor(bFlag);
		Component parent = this;

		while (parent != null)
		{
			if (parent instanceof LightWizard)
				break;
			parent = parent.getParent();
		}

		if (parent != null && parent instanceof LightWizard)
			((LightWizard)parent).setWaitCursor(bFlag);
	}

	/**
	 * Unlike setWaitCursor, this panel's own cursor is left unchanged; only the enclosing
	 * LightWizard gets the cursor.
	 */
	public void setWizardCursor(Cursor cursor)
	{
		Component parent = this;

		while (parent != null)
		{
			if (parent instanceof LightWizard)
				break;
			parent = parent.getParent();
		}

		if (parent != null && parent instanceof LightWizard)
			((LightWizard)parent).setCursor(cursor);
	}

	public boolean isBusy() { return false; }

	protected static boolean isBusinesServer()
	{
		return isBusinessServer_;
	}

	/**
	 * The frame is looked up again on each call while the lookup yields null. After that, the
	 * first non-null frame is reused even if the panel is later re-parented.
	 */
	protected Frame getFrame()
	{
		if (frame_ == null)
		{
			frame_ = vrts.common.utilities.Util.getFrame(this);
		}
		return frame_;
	}

	/**
	 * Utility method which searches for the parent component which is an
	 * instance of class DefaultWizard.
	 *
	 * @return the AWT point object of the parent component which is an
	 * instance of class DefaultWizard, otherwise null if this component has
	 * not been added to a wizard.
	 */
	public Point getWizardLocation()
	{
		// getLocation is relative to the wizard's own parent, not to the screen.
		Component parent = this;

		while (parent != null)
		{
			if (parent instanceof DefaultWizard)
				break;
			parent = parent.getParent();
		}

		return parent == null? null : parent.getLocation();
	}

	/**
	 * Utility method which searches for the parent component which is an
	 * instance of class DefaultWizard.
	 *
	 * @return the AWT rectangle object that specifies the bounds of the
	 * parent component which is an instance of class DefaultWizard,
	 * otherwise null if this component has not been added to a wizard.
	 */
	public  Rectangle getWizardBounds()
	{
		Component parent = this;

		while (parent != null)
		{
			if (parent instanceof DefaultWizard)
				break;
			parent = parent.getParent();
		}

		return parent == null? null : parent.getBounds();
	}

	/**
	 * A null label is ignored. A label with no font gets a new 12-point font in the requested
	 * style instead of a derived one.
	 */
	protected void setFontStyle(MultilineLabel ml, int style)
	{
		if (ml == null)
			return;

		Font font = ml.getFont();
		if (font == null)
		{
			ml.setFont(new Font("SansSerif", style, 12));
		}
		else
			ml.setFont(vrts.common.utilities.Util.deriveFont(font, style));

	}

    protected LightImageCanvas getLeftImage() {return null;}

    public void addNotify()
	{
		super.addNotify();
    }

	public void onExit()
	{
	}

    protected abstract Component createMainPanel();

	public void setEnabled(int id, boolean bFlag)
	{
		// if attempting to enable next button while not yet
		// enabled, ensure that the focus is given to the button
		boolean bGiveNextFocus = id == 8102 && bFlag && !nextButton.isEnabled();
		super.setEnabled(id, bFlag);
		if (bGiveNextFocus)
		{
			nextButton.requestFocus();
			getRootPane().setDefaultButton(nextButton);
		}
	}

}
