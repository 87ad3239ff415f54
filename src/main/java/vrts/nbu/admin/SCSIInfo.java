package vrts.nbu.admin;

import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

import vrts.common.utilities.Debug;
import vrts.common.utilities.PropertySheetObject;

/**
 * Object to manage SCSI information for the object property sheets.
 */

public class SCSIInfo
        implements MMLocalizedConstants, PropertySheetObject
{
        // basic device info
    /** The Inquiry String */
        public String   inquiryString;

    /** SCSI version */
        public String   scsiVersion;
        
    /** serial number */
        public String   serialNumber;

    /** worldwide name*/
        public String   wwname;
        
        // SCSI adapter info
    public int      port;
    public int      bus;
    public int      target;
    public int      lun;

    // is it the multihosted drive info?
    private boolean is_mhdrive = false;
    
    // NOTE: these are indexes into the number of *properties* only.
    //       they do *not* count the tab names themselves.
    public static final int PROPERTY_INQUIRY_STRING = 0;
    public static final int PROPERTY_SERIAL_NUMBER  = 1;
    public static final int PROPERTY_WWN            = 2;
    public static final int PROPERTY_SCSI_VERSION   = 3;
    public static final int PROPERTY_PORT           = 4;
    public static final int PROPERTY_BUS            = 5;
    public static final int PROPERTY_TARGET         = 6;
    public static final int PROPERTY_LUN            = 7;
    /**
     * The indices run 0..7, and NUM_PROPERTIES is one past the last. A new property needs a new
     * index here plus cases in getPropertyLabel and getPropertyValue.
     */
    public static final int NUM_PROPERTIES          = 8;
    
    /** debug log level */
    public static final int DEBUG_LEVEL_ERRORS = 3;

    //--------------------------------------------------
    
    /**
    * Create a new SCSIInfo object
     */
    public SCSIInfo(
        String			inq_string,
        String			serial_number,
        String			wwn,
        String			scsi_version,
        int				port,
        int				bus,
        int				target,
        int				lun)
    {
        this.inquiryString	= inq_string;
        this.serialNumber	= serial_number;
        this.wwname			= wwn;
        this.port			= port;
        this.bus			= bus;
        this.target			= target;
        this.lun			= lun;
		this.scsiVersion	= scsi_version;
	    	is_mhdrive = false;
    }
    
    /**
    * Create a new SCSIInfo object for multiplehosted drive
     */
    public SCSIInfo(
        String			inq_string,
        String			serial_number,
        String			wwn,
        String			scsi_version,
        int				port,
        int				bus,
        int				target,
        int				lun,
	boolean         is_mhdrive)
    {
	// Delegating sets every field and clears the flag. The flag is then set, so this assignment
	// must come after the call.
	this(inq_string, serial_number, wwn, scsi_version, port,
		bus, target, lun);
        this.is_mhdrive = is_mhdrive;
    }
    
    /** Initialize this object. Protected
     *  - To be used only by derivations
     */
    protected void init()
    {
        // -1 marks an adapter number as unset, and getPropertyValue shows it as an empty string.
        inquiryString	= "";
		scsiVersion     = "";
        serialNumber	= "";
        wwname			= "";
        port       		= -1;
        bus         	= -1;
        target      	= -1;
        lun         	= -1;
	is_mhdrive 		= false;
	    }

    //--------------------------------------------------
    // PropertySheetObject interface

        /** is this the multihosted drive information? */
	public boolean isMultihostedDriveInfo() {
	   return is_mhdrive;
	}

    /** How many properties are to be displayed? */
    public int getNumberProperties()
    {
    	// Multihosted drive info shows only indices 0..3: inquiry string, serial number, WWN and
    	// SCSI version. Port, bus, target and LUN are left out.
    	if (is_mhdrive) return 4;
        else return NUM_PROPERTIES;
    }
    
    /** Return the label for the property sheet tab
     *  containing the properties for this object. */
    public String getPropertySheetTabName()
    {
        return (ST_SCSI);
    }
    
    /** Return the label for property props_num */
    public String getPropertyLabel(int props_num)
    {
        switch (props_num) {
            
            case PROPERTY_INQUIRY_STRING: return (LBc_Inquiry_string);
            case PROPERTY_SERIAL_NUMBER:  return (LBc_Serial_number);
            case PROPERTY_WWN:            return (LBc_Worldwide_name);
            case PROPERTY_SCSI_VERSION:	  return (LBc_SCSI_version);
            case PROPERTY_PORT:		      return (LBc_Port_number);
            case PROPERTY_BUS:	          return (LBc_Bus_number);
            case PROPERTY_TARGET:	      return (LBc_Target_number);
            case PROPERTY_LUN:		      return (LBc_LUN_number);

            // Out-of-range indices are logged and get a two-space label instead of an exception.
            default:
                errorPrint("getPropertyLabel(" + props_num + "): WARNING - not handled");
                return ("  ");
        }
    }
    
    /** Return the value for property props_num - displayed in editable text field */
    public Object getPropertyValue(int props_num)
    {
        switch (props_num) {

            case PROPERTY_INQUIRY_STRING:
                return (inquiryString);
            case PROPERTY_SERIAL_NUMBER:
                return (serialNumber);
            case PROPERTY_WWN:
                return (wwname);
            case PROPERTY_SCSI_VERSION:
                return (scsiVersion);

			// -1 means not set; then return the empty string
			case PROPERTY_PORT:
                // Only -1 is treated as unset. Any other value, including other negatives, is
                // shown as a number; for example, port 2 shows "2".
                return ((port==-1) ? "" : Integer.toString(port));
			case PROPERTY_BUS:
                return ((bus==-1) ? "" : Integer.toString(bus));
			case PROPERTY_TARGET:
                return ((target==-1) ? "" : Integer.toString(target));
			case PROPERTY_LUN:
                return ((lun==-1) ? "" : Integer.toString(lun));
                
            // Out-of-range indices are logged and get a two-space value instead of an exception.
            default:
                errorPrint("getPropertyValue(" + props_num + "): WARNING - not handled");
                return ("  ");
        }
    }
    
    /** For this property, return a property descriptor */
    public PropertyDescriptor getPropertyDescriptor(int index)
    {
        // null means no custom descriptor is supplied for any property.
        return (null);
    }
    
    /** For this property, return a property editor */
    public PropertyEditor getPropertyEditor(int index)
    {
        // null means no custom editor, so values are shown in plain text fields.
        return (null);
    }
    
    /** Return name to be displayed for this object in its property sheet. */
    public String getDisplayName()
    {
        // The same label is used for the tab name and the display name.
        return (ST_SCSI);
    }
        
    /** toString() */
    public String toString()
    {
        // Adapter numbers and the multihosted flag are not included.
        StringBuffer s = new StringBuffer(400);
        s.append(" inquiry="); s.append(inquiryString);
        s.append(" scsiVersion="); s.append(scsiVersion);
        s.append(" wwn="); s.append(wwname);
        s.append(" serialNumber="); s.append(serialNumber);
        return (s.toString());
    }
    
    //--------------------------------------------------------
    // utility methods

    /** send a debugging msg */
    private void errorPrint(String msg)
    {
        Debug.println(DEBUG_LEVEL_ERRORS,
                      "vrts.nbu.admin.SCSIInfo-> "
                      + msg, true);
    }
}
