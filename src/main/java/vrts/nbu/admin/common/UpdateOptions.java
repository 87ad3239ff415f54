package vrts.nbu.admin.common;

import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.icache.VolumePoolInfo;

/**
 * The options of a robot inventory update (vmupdate). A null field means "use the default"
 * (no option on the command line); the volume group fields may also hold "**********"
 * (generate a name) or "---" (no volume group), the media ID prefix
 * "nbu_MEDIA_ID_PREFIX_NOT_USED".
 */
public class UpdateOptions {

	/** Empty the robot's media access port before the update. */
	public boolean emptyInport_ = false;

	/** Media type of the new media, or null for the default. */
	public MediaType mediaType_ = null;

	/** Assign the attributes of new media from the barcode rules. */
	public boolean useBarcodeRules_ = false;

	/** Prefix of generated media IDs, or null for the default. */
	public String mediaIDPrefix_ = null;

	/** Volume group of media moved out of the robot, or null for the default. */
	public String outVolumeGroup_ = null;

	/** Volume group of media moved into the robot, or null for the default. */
	public String inVolumeGroup_ = null;

	/** Volume pool of new media, or null for the default. */
	public VolumePoolInfo volumePool_ = null;

	/**
	 * Labeling of optical media: 0 default, 1 overwrite labels, 2 do not format; -1 when the
	 * option does not apply.
	 */
	public int labelOpticalMediaOption_ = 0;

	public UpdateOptions() {
	}

	public String toString() {
		return "UpdateOptions[emptyInport=" + emptyInport_ + ", mediaType=" + mediaType_
				+ ", useBarcodeRules=" + useBarcodeRules_ + ", mediaIDPrefix=" + mediaIDPrefix_
				+ ", outVolumeGroup=" + outVolumeGroup_ + ", inVolumeGroup=" + inVolumeGroup_
				+ ", volumePool=" + (volumePool_ == null ? null : volumePool_.getVolumePoolName())
				+ ", labelOpticalMediaOption=" + labelOpticalMediaOption_ + "]";
	}
}
