package vrts.nbu.admin.icache;

import vrts.common.utilities.framework.ConfigTypeInf;

/** 
 * Interface for defining a storage unit type.
 *  
 */
public interface StorageUnitDataTypeI extends ConfigTypeInf {
    
    /**
     * Get the display name enclosed in parenthesis.
     */
    public String getDisplayNameInParens();
}
