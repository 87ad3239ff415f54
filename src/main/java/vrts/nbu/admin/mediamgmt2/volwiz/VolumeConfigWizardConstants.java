package vrts.nbu.admin.mediamgmt2.volwiz;

import java.awt.Image;

import vrts.common.utilities.Util;
import vrts.nbu.admin.mediamgmt2.LocalizedConstants;

/**
 * Values shared by the volume configuration wizard and its panels.
 */
interface VolumeConfigWizardConstants {

	/** The picture on the left of the wizard's panels. */
	public static final Image WIZARD_IMAGE = Util.getImage(Util.getURL(LocalizedConstants.GF_media_wizard));

	/** The picture shown when a robot inventory has ended without trouble. */
	public static final Image INFO_IMAGE = Util.getImage(LocalizedConstants.URL_GF_info);

	/**
	 * Sample arguments (media type, volume database host, drive type) for the standalone panel's
	 * text, long enough that the text laid out with them leaves room for the real values.
	 */
	public static final String[] dummySAtextargs = { "1/2\" cartridge tape 3", "VOLUMEDBHOST.enoughroom", "HCART3" };

	/** Shown when the server gave a failure without any message. */
	public static final String ERRORMSG_DEFAULT = vrts.nbu.admin.icache.LocalizedConstants.ERRORMSG_DEFAULT;
}
