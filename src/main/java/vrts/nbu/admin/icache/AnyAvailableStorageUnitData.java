package vrts.nbu.admin.icache;

import java.awt.Image;

import javax.swing.ImageIcon;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * The "Any Available" choice of a storage unit list: it stands for whichever storage unit of
 * the master server picks, next to the real storage units and groups.
 */
public class AnyAvailableStorageUnitData implements StorageUnitDataI, LocalizedConstants {

    /** Type id of Any Available (storage units use 0 and up, groups -2). */
    public static final int ANY_AVAILABLE_TYPE_ID = -3;

    private static final String LB_Any_Available =
        ResourceTranslator.translateDefaultBundle("JnBicaLB0101", "Any Available");

    private static Image image_ = null;
    private static ImageIcon imageIcon_ = null;

    private final String masterServerName_;
    private String label_ = LB_Any_Available;

    /**
     * @param masterServerName the master server whose storage units are meant
     */
    public AnyAvailableStorageUnitData(String masterServerName) {
        masterServerName_ = masterServerName;
    }

    public String getLabel() {
        return label_;
    }

    public void setLabel(String label) {
        label_ = label;
    }

    public StorageUnitDataTypeI getSUDataType() {
        return TYPE;
    }

    public int getSUDataTypeID() {
        return ANY_AVAILABLE_TYPE_ID;
    }

    public String getMasterServerName() {
        return masterServerName_;
    }

    public Image getSmallImage() {
        if (image_ == null) {
            image_ = Util.getImage(URL_Gs_MM_stunit);
        }
        return image_;
    }

    public Image getLargeImage() {
        return getSmallImage();
    }

    public ImageIcon getSmallImageIcon() {
        if (imageIcon_ == null) {
            imageIcon_ = new ImageIcon(getSmallImage());
        }
        return imageIcon_;
    }

    public ImageIcon getLargeImageIcon() {
        return getSmallImageIcon();
    }

    public String toString() {
        return label_;
    }

    /** The type of the Any Available entry. */
    private static final StorageUnitDataTypeI TYPE = new StorageUnitDataTypeI() {

        /** On the command line Any Available is "any storage unit": no identifier. */
        public String getCommandIdentifier() {
            return null;
        }

        public int getIntID() {
            return ANY_AVAILABLE_TYPE_ID;
        }

        public String getDebugName() {
            return "AnyAvailableStorageUnitData#StorageUnitDataTypeI";
        }

        public String getDisplayName() {
            return LB_Any_Available;
        }

        public String getDisplayNameInParens() {
            return Util.format(LB_SU_Type_Parens, getDisplayName());
        }

        public String getFullDisplayName() {
            return LB_Any_Available;
        }
    };
}
