/*
 * Parses a permission-set string such as "Report,Browse:28:Read:1" into an object ID and a jagged
 * array of PermissionInfo rows, one row per operation present, ordered Browse, Read, Operate,
 * Configure whatever their order in the string. The constructor collects operation/number pairs in
 * a Hashtable through putInHash, then getPermsFromHash builds the rows and fills operationNames_
 * with one localized name per row, so row i and name i describe the same operation. Callers toggle
 * entries with setPermission and read the enabled numbers back as a comma list with
 * getEnabledPerms.
 */
package vrts.nbu.admin.icache;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.MMLocalizedConstants;

public class PermissionSet extends BaseInfo
                           implements LocalizedConstants,
                                      NBUConstants, Serializable{   
                                          
 
  /**
   * First comma-separated token of the input; also the sole key used by getKey and equals.
   */
  private String objectID_      = null;
  /**
   * Entries all start disabled; setPermission changes them in place.
   */
  private PermissionInfo[][] permissions_;
  /**
   * Filled in step with the rows of permissions_, so toString and getParentPermString index it by
   * row.
   */
  private  Vector  operationNames_ = null;
  
  
  /**
   * Expects "ID,Op:n,n:Op:n...", e.g. "Media,Browse:28:Operate:21,22" gives Browse -> [28] and
   * Operate -> [21, 22]. Switching the delimiter to a space makes the remainder run only up to the
   * first space. A missing comma after the ID or an operation with no list throws
   * NoSuchElementException, and a non-numeric number throws NumberFormatException.
   */
  PermissionSet(String permissionSetString){          
    operationNames_ = new Vector();
    StringTokenizer fTokenizer = new StringTokenizer(permissionSetString, ",");
    
    // Get the "name" of the object that these permissions are applied to
    objectID_ = fTokenizer.nextToken();

    // Create an easy to work with hash table
    Hashtable operationTable = new Hashtable();
    // The remainder still starts with the "," separator, so skip it
    StringTokenizer operationTokenizer = new StringTokenizer(fTokenizer.nextToken(" ").substring(1), ":");    
    StringTokenizer permissionTokenizer;
    String operation = null;

    while(operationTokenizer.hasMoreTokens()){
      
      operation = operationTokenizer.nextToken();
      permissionTokenizer = new StringTokenizer(operationTokenizer.nextToken(), ","); 
      while(permissionTokenizer.hasMoreTokens()){
        // A repeated operation name appends to its existing list rather than replacing it.
        putInHash(operationTable, operation, permissionTokenizer.nextToken());
      }      
    }
    
    permissions_ = getPermsFromHash(operationTable);

  }
  
  /**
   * Index counts only the rows present; one at or past the row count throws
   * ArrayIndexOutOfBoundsException.
   */
  public String getParentPermString(int permIndex){
    return (String)operationNames_.elementAt(permIndex);
  }
  
  /**
   * The break ends the search only within the current row, so a number listed under several
   * operations is changed in each; an unknown number changes nothing.
   */
  public void setPermission(int permNumber, boolean enabled){
    PermissionInfo[] pi = null;
    
    for(int i=0;i<permissions_.length;i++){
      pi = permissions_[i];
      for(int k=0; k<pi.length; k++){
        if(pi[k].getPermissionNumber() == permNumber){
          pi[k].setEnabled(enabled);
          break;
        } 
      }
    }
  }
  
  public PermissionInfo[][] getPermissions(){
    return permissions_;
  }

  
  public String getPermissionObjectID(){ 
    return objectID_;
  }
  
  /**
   * Matches are exact and case-sensitive; any other ID is returned unchanged.
   */
  public String getLocalizedObjectName(){    
    if(objectID_.equals("Unknown")){
      return vrts.nbu.admin.LocalizedConstants.ST_Unknown; 
    }
    
    if(objectID_.equals("Media")){
      return vrts.nbu.admin.LocalizedConstants.ST_Media; 
    }

    if(objectID_.equals("Policy")){
      return vrts.nbu.LocalizedConstants.CH_Class;
    }

    if(objectID_.equals("Drive")){
      return vrts.nbu.admin.common.LocalizedConstants.CH_Drive; 
    }

    if(objectID_.equals("Report")){
      return vrts.nbu.admin.LocalizedConstants.ST_Report;
    }

    if(objectID_.equals("NBU_Catalog")){
      return vrts.nbu.admin.LocalizedConstants.ST_NBU_Catalog;
    }

    if(objectID_.equals("Robot")){
      return vrts.nbu.LocalizedConstants.LB_Robot;
    }

    if(objectID_.equals("StorageUnit")){
      return vrts.nbu.LocalizedConstants.CH_Storage_Unit;
    }

    if(objectID_.equals("StorageUnitGroup")){
      return vrts.nbu.admin.LocalizedConstants.ST_Storage_Unit_Group;
    }

    if(objectID_.equals("BUAndRest")){
      return vrts.nbu.admin.LocalizedConstants.ST_BU_and_Restore;
    }

    if(objectID_.equals("Job")){
      return vrts.nbu.admin.LocalizedConstants.ST_Job;
    }

    if(objectID_.equals("Service")){
      return vrts.nbu.admin.LocalizedConstants.ST_Service;
    }

    if(objectID_.equals("HostProperties")){
      return vrts.nbu.admin.LocalizedConstants.ST_Host_Properties;
    }

    if(objectID_.equals("License")){
      return vrts.nbu.admin.LocalizedConstants.ST_License;
    }

    if(objectID_.equals("VolumeGroup")){
      return vrts.nbu.LocalizedConstants.CH_Volume_Group;
    }

    if(objectID_.equals("VolumePool")){
      return vrts.nbu.LocalizedConstants.CH_Volume_Pool;
    }

    if(objectID_.equals("DevHost")){
      return MMLocalizedConstants.CH_DeviceHost;
    }
    
    if(objectID_.equals("PolicyGroup")){
        return vrts.nbu.admin.LocalizedConstants.ST_Policy_Group;
    }
      
    return objectID_;  
  }
  
  // Hashtable routines
  private void putInHash(Hashtable operationTable, String operation, String perm){
      
    Vector permVector = (Vector)operationTable.get(operation);
    if(permVector == null){
      permVector = new Vector();
      operationTable.put(operation, permVector);
    }
    
    permVector.addElement(perm);
  }

  /**
   * Looks up the four known names in fixed order rather than walking the keys, whose Hashtable
   * order is unspecified; each one found fills the next row and appends its localized name to
   * operationNames_. E.g. "Report,Browse:28:Read:1" gives two rows, [28] and [1]. Called only from
   * the constructor.
   */
  private PermissionInfo[][] getPermsFromHash(Hashtable operationTable){
      
    operationTable.keys();  
    int hashSize = operationTable.size();  

    // One row of permissions per operation in the hashtable
    PermissionInfo[][] ops = new PermissionInfo[hashSize][];

    int k = 0;    
    PermissionInfo[] permissionInfoArray;
    Vector permNumbers;
    String operation;
    int opSize = 0;

    String[] operationString = new String[] { "Browse", "Read", "Operate", "Configure" };
    operation = null;

    int index = 0;	
    int opIndex = 0;
    while(opIndex < operationString.length ){
      operation = operationString[opIndex];	

      permNumbers = (Vector)operationTable.get(operation);
      if(permNumbers != null)
      {
         operationNames_.addElement(getLocalizedPermName(operation));
         opSize = permNumbers.size();
         permissionInfoArray = new PermissionInfo[opSize];
    
         k = 0;	 	    
         while(k < opSize)	{
             permissionInfoArray[k] = new PermissionInfo(Integer.parseInt((String)permNumbers.elementAt(k)),false);
             k++;
         }

        ops[index++] = permissionInfoArray;
      }

      opIndex++;
    }

    return ops;
  }
  
  /**
   * Lists enabled numbers in row order, e.g. 2 and 3 enabled under Configure give "2,3". The
   * trailing comma is cut only when something was added, so with nothing enabled the result is the
   * empty string.
   */
  String getEnabledPerms(){
    StringBuffer permAddString = 
      new StringBuffer("");  
    
    boolean noneEnabled = true;
    Vector duplicates = new Vector();  
    PermissionInfo[] pi = null;
    
    for(int i=0;i<permissions_.length;i++){
      pi = permissions_[i];
      for(int k=0; k<pi.length; k++){
        if(pi[k].isEnabled()){
          // Each permission name is added only once
          if(!duplicates.contains(pi[k].getPermissionName())){
            duplicates.addElement(pi[k].getPermissionName());
            permAddString.append(pi[k].getPermissionNumber());
            permAddString.append(",");
            noneEnabled = false;
          }
        }  
      }
      
    }
    
    String str = "";
    if(!noneEnabled){
      str = permAddString.toString();
      str = str.substring(0, str.length()-1);
    }else{
      str = permAddString.toString();
    }
    
    
    return str;
    
  }


  public String  getKey(){
    return objectID_;
  } 
  
  
  /**
   * Permission contents are ignored; a BaseInfo that is not a PermissionSet throws
   * ClassCastException at the cast.
   */
  public boolean equals(BaseInfo info){
    PermissionSet ps = (PermissionSet)info;
    if(getKey().equals(ps.getKey()))
      return true;

    return false;
  }
  
  /**
   * Prints the ID, then each operation name indented two spaces with its entries indented four,
   * one per line.
   */
  public String  toString(){
    StringBuffer sb = new StringBuffer("\n");
    sb.append(objectID_);
    sb.append("\n");
    for(int i=0; i<permissions_.length; i++){
      sb.append("  ");
      sb.append((String)operationNames_.elementAt(i));
      sb.append("\n");
      for(int k=0; k<permissions_[i].length; k++){
        sb.append("    ");      
        sb.append(permissions_[i][k].toString());
        sb.append("\n");
      }
    }
    
    return sb.toString();
  }
  
  /**
   * Anything other than Browse, Read or Operate gets the Configure label; the only caller passes
   * one of the four known names.
   */
  private String getLocalizedPermName(String permMAString){
    
     if(permMAString.equals("Browse"))
    	 return vrts.nbu.admin.LocalizedConstants.ST_Browse;
     else if(permMAString.equals("Read"))
    	 return vrts.nbu.admin.LocalizedConstants.ST_Read;
     else if(permMAString.equals("Operate"))
    	 return vrts.nbu.admin.LocalizedConstants.ST_Operate;
     else
    	 return vrts.nbu.admin.LocalizedConstants.ST_Configure;
  }
  
  /**
   * Parses a fixed list of sample strings and prints each result.
   */
  public static void main(String[] argv){
      
    String[] test = new String[] { "Media,Browse:28:Read:1:Operate:21,22,23,31,32,33:Configure:2,3,19", 
                                   "Policy,Browse:28:Read:1:Operate:26:Configure:5,6,2,3",
                                   "Drive,Browse:28:Read:1:Operate:10,11,15:Configure:2,3", 
                                   "Report,Browse:28:Read:1", 
                                   "NBU_Catalog,Browse:28:Read:1:Operate:26,27,16,17,18,19:Configure:2,3,34,35",
                                   "Robot,Browse:28:Read:1:Operate:24:Configure:2,3", 
                                   "StorageUnit,Browse:28:Read:1:Configure:31,2,3",
                                   "StorageUnitGroup,Browse:28:Read:1:Configure:31,2,3", 
                                   "BUAndRest,Browse:28:Read:1:Operate:26,27,29,30,36,37,38",
                                   "Job,Browse:28:Read:1:Operate:12,13,14,3,9,2", 
                                   "Service,Browse:28:Read:1:Operate:8",
                                   "HostProperties,Browse:28:Read:1:Configure:2,3", 
                                   "License,Browse:28:Read:1:Configure:31,2,3",
                                   "VolumeGroup,Browse:28:Read:1:Configure:2,3", 
                                   "VolumePool,Browse:28:Read:1:Configure:31,2,3",
                                   "DevHost,Browse:28:Read:1:Operate:8,25:Configure:2,3"
            
    };
    PermissionSet p;
    for(int i=0;i<test.length;i++){
      p = new PermissionSet(test[i]);
      System.out.println(p);
    }
    
  }  
  
}
