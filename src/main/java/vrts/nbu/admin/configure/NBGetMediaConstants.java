package vrts.nbu.admin.configure;

import vrts.common.utilities.ResourceTranslator;

/**
 * Column names of the list of volumes that the catalog backup can be written to.
 */
public interface NBGetMediaConstants {
	String LB_MEDIA_ID = ResourceTranslator.translateDefaultBundle("JnBgmMedID", "Media ID");
	String LB_DENSITY = ResourceTranslator.translateDefaultBundle("JnBgmDens", "Density");
	String LB_ROBOT_TYPE = ResourceTranslator.translateDefaultBundle("JnBgmRbTyp", "Robot Type");
	String LB_ROBOT_NUMBER = ResourceTranslator.translateDefaultBundle("JnBgmRbNum", "Robot Number");
}
