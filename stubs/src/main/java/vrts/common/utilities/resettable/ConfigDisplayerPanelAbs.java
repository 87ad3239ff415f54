// Replacement for the missing vrts.common.utilities.resettable library class, written from its callers in this project.
package vrts.common.utilities.resettable;

import java.awt.Component;
import java.awt.LayoutManager;
import java.util.BitSet;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.ConfigInfoInf;

/**
 * Panel showing the properties of a ConfigDisplayerModelAbs, one control per
 * property. init() (called by the subclass once its fields are set) makes the
 * controls by getControlType(), asks createControlPanel() for each, lets
 * addControlPanels() lay them out and then follows the model's changes.
 */
public abstract class ConfigDisplayerPanelAbs extends JPanel implements ChangeListener {
	/** Control type showing the value as text (a ResettableLabel). */
	public static final String LABEL = "LABEL";

	private static final int DEBUG_LEVEL = 32;

	private final ConfigDisplayerModelAbs model;
	private final String debugHeader;
	private ResettableControl[] controls = new ResettableControl[0];

	protected ConfigDisplayerPanelAbs(ConfigDisplayerModelAbs model, LayoutManager layout, String debugHeader) {
		super(layout);
		this.model = model;
		this.debugHeader = debugHeader == null ? "" : debugHeader;
	}

	/** Builds the controls and the layout, shows the model's values and follows its changes. */
	protected void init() {
		int n = model.getPropertyCount();
		controls = new ResettableControl[n];
		for (int i = 0; i < n; i++) {
			controls[i] = createControl(getControlType(i));
		}
		for (int i = 0; i < n; i++) {
			createControlPanel(i, controls[i]);
		}
		addControlPanels();
		model.addChangeListener(this);
		for (int i = 0; i < n; i++) {
			applyValueToControl(ConfigDisplayerModelAbs.SPEC_NEW_INFO, i);
		}
	}

	/** The control type of a property: LABEL, or null for a property the subclass shows itself. */
	protected abstract String getControlType(int controlIndex);

	/** Makes what goes with the property's control (such as its caption). */
	protected abstract Component createControlPanel(int controlNumber, ResettableControl control);

	/** Lays the controls out on the panel. */
	protected abstract void addControlPanels();

	private ResettableControl createControl(String type) {
		if (LABEL.equals(type)) {
			return new ResettableLabel();
		}
		return null;
	}

	/** The controls by property number (null where the subclass shows the property itself). */
	protected ResettableControl[] getControls() {
		return controls;
	}

	/** Shows a new configuration object. */
	public void setConfigInfo(ConfigInfoInf configInfo) {
		model.setConfigInfo(configInfo, null);
	}

	/** The model has changed: every changed property's control is updated. */
	public void stateChanged(ChangeEvent e) {
		BitSet specs = model.getChangedSpecs();
		for (int spec = specs.nextSetBit(0); spec >= 0; spec = specs.nextSetBit(spec + 1)) {
			BitSet keys = model.getChangedKeys(spec);
			for (int k = keys.nextSetBit(0); k >= 0; k = keys.nextSetBit(k + 1)) {
				applyValueToControl(spec, k);
			}
		}
	}

	/** Brings one control up to date for the spec that changed. */
	protected void applyValueToControl(int specNumber, int controlIndex) {
		if (controlIndex < 0 || controlIndex >= controls.length) {
			return;
		}
		ResettableControl c = controls[controlIndex];
		if (c == null) {
			return;
		}
		switch (specNumber) {
		case ConfigDisplayerModelAbs.SPEC_RESET:
			c.reset();
			break;
		case ConfigDisplayerModelAbs.SPEC_APPLICABLE:
			c.setApplicable(model.isApplicable(controlIndex));
			break;
		default:
			c.setApplicable(model.isApplicable(controlIndex));
			c.setValue(model.getCurrentValue(controlIndex));
			break;
		}
	}

	protected void debugPrint(String msg) {
		Debug.println(DEBUG_LEVEL, debugHeader + msg);
	}

	/** Error lines are always written. */
	protected void errorPrint(String msg) {
		Debug.out.println(debugHeader + msg);
	}
}
