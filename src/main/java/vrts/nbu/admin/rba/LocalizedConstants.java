/*
 * Shared display text and icon locations for the user and user group screens, each string fetched
 * once through ResourceTranslator.translateDefaultBundle from a bundle key paired with English
 * text. The prefixes sort them by use: CH for column headers, LB for labels and dialog titles, MG
 * for messages, MN for menu items and GF for image paths. The last two constants are not text but
 * URLs built from the GF paths. Code that implements this interface reads every name unqualified.
 */
package vrts.nbu.admin.rba;

import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Extends the common admin constants, so an implementor such as NewUserDialog also sees the shared
 * strings without a second import.
 */
public interface LocalizedConstants extends vrts.nbu.admin.common.LocalizedConstants {

    /**
     * Each key is unique within its prefix group, and the English text is passed alongside the
     * key. Changing a key moves the constant to a different bundle entry even if the English stays
     * the same.
     */
    final static String CH_Name     = ResourceTranslator.translateDefaultBundle( "JnBrbaCH0000", "Name");

final static String CH_UserGroup  = ResourceTranslator.translateDefaultBundle(
	     "JnBrbaCH0001",
	    "User Group" );
    
    final static String CH_Type     = ResourceTranslator.translateDefaultBundle( "JnBrbaCH0002", "User Type");
    final static String CH_Activated    = ResourceTranslator.translateDefaultBundle( "JnBrbaCH0004", "Activated");

    /**
     * A {0} here and in later strings is a slot the calling code fills in, so a translation must
     * keep the placeholder or the value will not appear.
     */
    final static String LB_Users_and_User_Groups = ResourceTranslator.translateDefaultBundle(
    	     "JnBrbaLB0000", "Users and User Groups: {0}");

    final static String LB_UserGroups_Enabled = ResourceTranslator.translateDefaultBundle(
   	     "JnBrbaLB0001", "User Groups: {0}");


final static String LB_General       = ResourceTranslator.translateDefaultBundle(
	     "JnBrbaLB0002",
	     "General" );
    
    final static String LB_Permissions  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0003", "Permissions");
    final static String LB_Description_Colon = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0005", "Description:");
 final static String LB_Assign = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0006", "Assign");
    final static String LB_AssignAll = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0007", "Assign All >>");
    final static String LB_Remove = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0008", "Remove");
    final static String LB_RemoveAll = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0009", "<< Remove All");
    /**
     * The LB_ constants serve as both field labels and window titles. Those ending in a colon are
     * meant to sit before an input field, and the same word without a colon appears elsewhere as a
     * header.
     */
    final static String LB_NBU_Admin_UserGroup = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0010", "Netbackup Administrator User Group");
    final static String LB_Defined_Users = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0011", "Defined Users");
    final static String LB_Assigned_Users  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0012", "Assigned Users");
 final static String LB_AddUser  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0013", "New User");
final static String LB_Resource_Group = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0014", "Resource Group:");
 final static String LB_Resources = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0015", "Resources:");
final static String LB_Permissions_Colon = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0016", "Permissions:");
 /**
  * Confirmation text for deleting users or roles; the "(s)" wording lets one string cover a single
  * item and a multiple selection.
  */
 final static String DELETE_USER_CONFIRMATION_MESSAGE = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0017", "Are you sure you want to delete the selected user(s)?");
 final static String DELETE_ROLE_CONFIRMATION_MESSAGE = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0018", "Are you sure you want to delete the selected role(s)?");
 final static String WARNING_TITLE = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0019", "Warning");
final static String ACCESS_TABLE_TITLE = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0020", "Access Management");
final static String Add_New_User_Group = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0021", "Add New User Group");
final static String Change_User_Group = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0022", "Change User Group");
/**
 * The caller supplies the name shown in the title, for example "Change" followed by a user name.
 */
final static String Change_User = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0023", "Change {0}");
final static String LB_User  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0024", "User:");
    final static String LB_Domain = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0025", "Domain:");
    final static String LB_Domain_Type = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0026", "Domain Type:");
    final static String LB_Check_All = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0027", "Check All");
    final static String LB_UnCheck_All = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0028", "Uncheck All");
    /**
     * These five domain type names are the combo box entries in NewUserDialog, which lists them in
     * a fixed order that its domainTypes_ codes follow.
     */
    final static String LB_Windows = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0029", "Windows");
    final static String LB_Nis_Plus = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0030", "NIS Plus");
     final static String LB_VX = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0031", "VX");
    final static String LB_Unix_Pwd  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0032", "Unix PWD");
    final static String LB_NIS  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0033", "NIS");
    /**
     * LB_Add_User and LB_AddUser have different keys and different English text, so they can be
     * translated independently.
     */
    final static String LB_Add_User  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0034", "Add User");
    final static String LB_User_Type  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0035", "User Type:");
    /**
     * These two labels fill the user type combo box, and NewUserDialog maps their positions to the
     * codes "USR" and "GRP".
     */
    final static String LB_Ind_User  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0036", "Individual User");
    final static String LB_OS_Grp = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0037", "O.S. Group");
    final static String LB_Creating_User_Group  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0038", "Creating User Group {0}");
    final static String LB_Changing_User_Group  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0039", "Changing User Group {0}");
    final static String LB_NBU_User_Groups  = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0040", "NBAC User Groups");
    final static String LB_Domain_Header = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0041", "Domain");
    final static String LB_Authentication_Type = ResourceTranslator.translateDefaultBundle( "JnBrbaLB0042", "Authentication Type");


    /**
     * {0} takes the status code that is reported when access management is not configured.
     */
    final static String MG_Vxss_Not_In_Use = ResourceTranslator.translateDefaultBundle( "JnBrbaMG0001", "Access Management is not configured on this system.  Refer to the Troubleshooter in the Help menu for details concerning this error.  Status code - {0}.");
   final static String MG_Not_Sec_Admin = ResourceTranslator.translateDefaultBundle( "JnBrbaMG0002", "You do not have access to Access Management.");

    /**
     * Each menu string packs the label and one letter after a '|' into a single translated value,
     * so a translation has to keep the separator and the letter.
     */
    final static String MN_New_User_Group = ResourceTranslator.translateDefaultBundle( "JnBrbaMN0000", "New User Group|G" );
    final static String MN_Copy_User_Group = ResourceTranslator.translateDefaultBundle( "JnBrbaMN0001", "Copy to New User Group...|C" );
      final static String MN_Add_User = ResourceTranslator.translateDefaultBundle( "JnBrbaMN0002", "Add User|U" );
    
    /**
     * Image paths go through the translator too, so a bundle could point a locale at a different
     * icon.
     */
    final static String GF_Add_New_User_Group = ResourceTranslator.translateDefaultBundle( "JnBrbaGF0000", "vrts/nbu/images/NewUserGroups_16.gif" );
    
    final static String GF_Copy_User_Group = ResourceTranslator.translateDefaultBundle( "JnBrbaGF0001", "vrts/nbu/images/CopyUserGroups_16.gif" );
 




  /**
   * Interface fields are initialized in textual order, so both GF constants must stay above these
   * URL fields or Util.getURL would receive null.
   */
  final static URL URL_Add_New_User_Group = Util.getURL( GF_Add_New_User_Group );
   final static URL URL_Copy_User_Group = Util.getURL( GF_Copy_User_Group );
}
