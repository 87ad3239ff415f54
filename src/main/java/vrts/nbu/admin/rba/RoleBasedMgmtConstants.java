/*
 * Integer indices shared by the role-based management code: user table columns with their count,
 * user group table columns, tab positions and dialog modes.
 */
package vrts.nbu.admin.rba;

public interface RoleBasedMgmtConstants
{
  static final int COL_UT_UserName  	= 0;
  static final int COL_UT_Type  	= 1; 
  static final int COL_UT_Domain  	= 2;
  static final int Col_UT_Auth_Type		= 3;
  static final int Col_UT_UserGroup 	= 4;
    
  /**
   * This equals the number of COL_UT indices, 0 through 4, so adding a user column means raising
   * it.
   */
  static final int NUM_USER_COLUMNS		= 5;
  static final int COL_RT_UserGroupName = 0;

 static final int COL_RT_Activated 	= 1;
 static final int Col_RT_Description 	= 2;
 static final int NUM_USERGROUP_COLUMNS = 1;
   //tab pane indices
  static final int ACCESS   = 0;  
  static final int GROUPS   = 1;
  static final int USERS 	= 2;
  static final int TREE 	= 3;
  
  //dialog modes
  static final int NEW_USER = 0;
  static final int CHANGE_USER = 1;
  static final int COPY_USER = 2;
  
   
}
