/*
 * Builds a page that shows a heading label above the media-type radio panel belonging to the media
 * data for one media number. The constructor picks its panel ID from that number (3 for media 0, 9
 * for any other) and wraps that data's panel in the body. When initialize runs without reset, it
 * enables control 8102 and applies the default media type. IDsAreAvailable reports true whenever a
 * non-blank configured ID exists and otherwise defers to the base class.
 */
package vrts.nbu.admin.configure.catwiz;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonLabel;
import vrts.nbu.admin.configure.LocalizedStrings;

class PanelMediaType extends DownloadAvailableIDsPanel
		implements NBCatalogConfigWizardConstants {
	private int mediaNumber;
	private String text = LocalizedStrings.LB_Panel_media_type_text;

	public PanelMediaType(int in_mediaNumber) {
		// Media 0 gets ID 3 and every other number gets 9, the same pair PanelNewVolumeIntro
		// returns as its previous panel.
		super((in_mediaNumber == 0) ? 3 : 9);
		mediaNumber = in_mediaNumber;
		setBody(createBody(getMediaData(in_mediaNumber).getMediaTypePanel()));
	}

	public JPanel createBody(JPanel mediaTypePanel) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(new Insets(40, 0, 0, 0)));

		CommonLabel label = new CommonLabel(text);
		panel.add(label, BorderLayout.NORTH);
		panel.add(mediaTypePanel, BorderLayout.CENTER);

		return panel;
	}

	public void initialize(Object obj, boolean reset) {
		if (!reset) {
			setEnabled(8102, true);
			getMediaData(mediaNumber).setDefaultMediaType();
		}
	}

	protected boolean IDsAreAvailable() {
		// a configured ID counts as available; otherwise ask the base class
		String configuredID = getMediaData(mediaNumber).getConfiguredID();
		debugPrintln(8,
			"IDsAreAvailable(): configuredID = <" + configuredID + ">");
		// An ID of only whitespace counts as not configured, so the base class decides.
		if ((null == configuredID) || (configuredID.trim().equals(""))) {
			return super.IDsAreAvailable();
		}
		return true;
	}

	protected int getNextInstructionPanel() {
		// 4 is the ID PanelNewVolumeIntro passes to its superclass.
		return 4;
	}
}
