/*
 * Holds one user-portal entry (user name, type, domain, domain type and groups), parsed from a
 * text entry or given piece by piece. The entry constructor takes either a colon form,
 * domainType:domain:type:name followed by comma-separated groups, or any text with a slash, where
 * only the second slash-separated piece is kept, as the name. getKey, toString and equals use only
 * the name, getNameForCommandline builds a single-quoted argument, and getIcon picks one of three
 * shared icons by type.
 */
package vrts.nbu.admin.icache;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.framework.BaseInfo;

/**
 * UserInfo manages one entry in the user portal.
 * It handles parsing an entry in the form that is expected by
 * commandlines and user groups.
 */
public class UserInfo extends BaseInfo
                      implements LocalizedConstants
{
  /**
   * Fields start as empty strings, so an entry read by the slash branch leaves type, domain and
   * domain type as "" rather than null.
   */
  private String userName_ = "";
  private String type_ = "";
  private String domainType_ = "";
  private String domain_ ="";
  private String [] userGroups_ = null;
	
  /**
   * Loaded once when the class initializes and shared by every instance.
   */
  private static final ImageIcon userTypeUserIcon_ = new ImageIcon(LocalizedConstants.URL_User_Type_User);
  private static final ImageIcon userTypeAZIcon_ = new ImageIcon(LocalizedConstants.URL_User_Type_AZ);
  private static final ImageIcon userTypeOSIcon_ = new ImageIcon(LocalizedConstants.URL_User_Type_OS);


  public UserInfo(String entry)
  {
    // Handle the user side of user specific info
    StringTokenizer tokenizer = new StringTokenizer(entry, "/");
    // A slash splits the entry into at least two tokens; with no slash it stays one token and the
    // colon form is read.
    if (tokenizer.countTokens() <= 1)
    {
      // At least four colon-separated non-empty fields are required, or nextToken throws
      // NoSuchElementException. For "unknown: :AZ:Authenticated Principals,NBU_User" the domain is
      // a single space.
      tokenizer = new StringTokenizer(entry, ":");
      this.domainType_ = tokenizer.nextToken();
      this.domain_ = tokenizer.nextToken();
      this.type_ = tokenizer.nextToken();

      // The fourth field holds the name and its groups. For
      // "vx:TheMissingDomain:USR:TestAdmin,Administrators,Applications" the name is TestAdmin and
      // the groups are Administrators and Applications.
      StringTokenizer groupTokenizer = new StringTokenizer(tokenizer.nextToken(), ",");
      this.userName_ = groupTokenizer.nextToken();
      Vector groups = new Vector();
      // The empty-bodied loop moves each remaining comma token into the vector.
      for (; groupTokenizer.hasMoreTokens(); groups.addElement(groupTokenizer.nextToken()));
      this.userGroups_ = new String[groups.size()];
      groups.copyInto(this.userGroups_);
    }
    else
    {
      // The first piece is dropped. For "unknown::AZ:NBU_host1.corp.example/NBU_Admin" the name
      // becomes "NBU_Admin", and any text after a comma stays part of it.
      tokenizer.nextToken();
      this.userName_ = tokenizer.nextToken();
      this.userGroups_ = new String[0];
    }
  }

  public UserInfo(String userName, String type, String domain, String domainType)
  {
    this.userName_ = userName;
    this.type_ = type;
    this.domain_ = domain;
    this.domainType_ = domainType;
    // An empty array, not null, so getUserGroups and getArrayOfGroups work without groups.
    this.userGroups_ = new String[0];
  }

  public String getUserName()
  {
    return this.userName_;
  }

  public String getType()
  {
    return this.type_;
  }

  /**
   * Joins the groups with " : ", so Administrators and Applications give "Administrators :
   * Applications". No groups give "".
   */
  public String getUserGroups()
  {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < this.userGroups_.length; i++)
    {
      buffer.append(this.userGroups_[i]);
      if (i + 1 < this.userGroups_.length)
      {
	buffer.append(" : ");
      }
    }
    return buffer.toString();
  }

  public String[] getArrayOfGroups()
  {
    // Returns the held array itself, so changes to it show in this object.
    return this.userGroups_;
  }

  public String getDomainType()
  {
    return this.domainType_;
  }

  public String getDomain()
  {
    return this.domain_;
  }

  /**
   * Gives 'domainType:domain:userName' inside single quotes, leaving out the type. For example,
   * domainType "nt", domain "DOM" and name "Dale" give 'nt:DOM:Dale'. A single quote in the domain
   * or name is written '\'', so o'brien gives 'nt:DOM:o'\''brien'. The 39 is only the starting
   * capacity.
   */
  public String getNameForCommandline()
  {
    StringBuffer buffer = new StringBuffer(39);
    
    buffer.append("'");

    buffer.append(this.domainType_);
    buffer.append(":");
    // The domain is null only if the four-argument constructor was given null. Trimming turns the
    // single-space domain " " into an empty field.
    if (this.domain_ != null)
    {
      buffer.append(this.domain_.trim().replace("'", "'\\''")); // trim surrounding white space from the user portal content
    }
    buffer.append(":");

    // The name is escaped but not trimmed, unlike the domain.
    buffer.append(this.userName_.replace("'", "'\\''"));
    buffer.append("'");

    return buffer.toString();
  }

  /**
   * Two entries with the same name but different domains or types share this key.
   */
  public String getKey()
  {
    return this.userName_;
  }

  public String toString()
  {
    return this.userName_;
  }

  public String toStringComplete()
  {
    StringBuffer buffer = new StringBuffer();
		
    buffer.append("\nUser name   = " + this.userName_ + "\n");
    buffer.append("User type   = " + this.type_ + "\n");
    buffer.append("Groups in   = " + getUserGroups() + "\n");
    buffer.append("Domain      = " + this.domain_ + "\n");
    buffer.append("Domain type = " + this.domainType_ + "\n");
		
    return buffer.toString();
  }

  public boolean equals(BaseInfo info)
  {
    // The argument must be a UserInfo, or the cast throws ClassCastException.
    if (getKey().equals(((UserInfo)info).getKey()))
    {
      return true;
    }
    return false;
  }

  public Icon getIcon()
  {
    // Any type other than "GRP" or "AZ", including the "" left by the slash branch, gets the user
    // icon.
    if (this.type_.equals("GRP"))
    {
      return userTypeOSIcon_;
    }
    if (this.type_.equals("AZ"))
    {
      return userTypeAZIcon_;
    }
    return userTypeUserIcon_;
  }

  /**
   * Parses each sample entry and prints both the raw text and every parsed field, to check the
   * parsing by eye.
   */
  public static void main(String[] args)
  {
    String[] entries = { 
      "nt:EXAMPLEDOM:USR:Hank,The Magic Test Harness Enum Roles Name", 
		    "nisplus:corp.example:USR:rbsnisplustest,The Magic Test Harness Role Name", 
	                "nt:EXAMPLEDOM:USR:RBSTEST,The Magic Test Harness RoleName", 
		    "unixpwd:host1.corp.example:USR:rbslocaltest,The Magic Test Harness RoleName", 
		    "vx:spain@host1.corp.example:USR:TestUser,The Magic Test Harness RoleName", 
		    "nis:corp.example:USR:rbsnistest,The Magic Test Harness RoleName", 
		    "nt:EXAMPLEDOM:GRP:Domain Administrators,The Magic Test Harness RoleName", 
		    "nt:host1.corp.example:GRP:other,The Magic Test Harness RoleName", 
		    "vx:spain@host1.corp.example:GRP:NBU_Machines,The Magic Test Harness RoleName", 
		    "unknown::AZ:NBU_host1.corp.example/NBU_Admin,The Magic Test Harness RoleName", 
		    
			    
		    "nt:EXAMPLEDOM:GRP:Boomhauer,The Magic Test Harness Enum Roles Name", 
		    "nt:EXAMPLEDOM:USR:Dale,The Magic Test Harness Enum Roles Name", 
		    "nt:EXAMPLEDOM:GRP:Luanne,The Magic Test Harness Enum Roles Name", 
		    "nt:EXAMPLEDOM:USR:Bobby,The Magic Test Harness Enum Roles Name", 
		    "nt:EXAMPLEDOM:GRP:Bill,The Magic Test Harness Enum Roles Name", 
		    "nt:EXAMPLEDOM:USR:Cotton,The Magic Test Harness Enum Roles Name", 
		    "nt:EXAMPLEDOM:GRP:Peggy,The Magic Test Harness Enum Roles Name", 
		    
		    
		    "vx:SERVICES@host1.corp.example:USR:secadmin,Administrators", 
		    "vx:TheMissingDomain:USR:TestAdmin,Administrators,Applications", 
		    "nt:EXAMPLEDOM:USR:sampleuser,NBU_Admin", 
		    "vx:spain@host1.corp.example:USR:TestAdmin,Administrators,Applications", 
		    "vx:spain@host1.corp.example:USR:TheMissingAdminName,Administrators,Applications", 
		    
			
		    "nt:EXAMPLEDOM:USR:RBSTEST", 
		    "vx:spain@host1.corp.example:USR:TestUser", 
		    "unixpwd:host1.corp.example:USR:rbslocaltest", 
		    "nis:corp.example:USR:rbsnistest", 
		    "nt:EXAMPLEDOM:GRP:Domain Administrators", 
		    "vx:spain@host1.corp.example:GRP:NBU_Machines", 
		    "nt:host1.corp.example:GRP:other", 
		    "unknown::AZ:NBU_host1.corp.example/NBU_Admin", 
		    "nisplus:corp.example:USR:rbsnisplustest",
				
		    "nt:EXAMPLEDOM:USR:Hank", 
		    "nt:EXAMPLEDOM:GRP:Boomhauer", 
		    "nt:EXAMPLEDOM:USR:Dale", 
		    "nt:EXAMPLEDOM:GRP:Luanne", 
		    "nt:EXAMPLEDOM:USR:Bobby", 
		    "nt:EXAMPLEDOM:GRP:Bill", 
		    "nt:EXAMPLEDOM:USR:Cotton", 
		    "nt:EXAMPLEDOM:GRP:Peggy", 
		    
		    
		    "vx:SERVICES@host1.corp.example:USR:secadmin", 
		    "vx:spain@host1.corp.example:USR:TestAdmin", 
		    "vx:spain@host1.corp.example:USR:TheMissingAdminName", 
		    "vx:TheMissingDomain:USR:TestAdmin", 
		    "nt:EXAMPLEDOM:USR:sampleuser", 
		    
		    "unknown: :AZ:Authenticated Principals,NBU_User"
		  };

    for (int i = 0; i < entries.length; i++)
    {
      System.out.println(entries[i]);
      System.out.println(new UserInfo(entries[i]).toStringComplete());
    }
  }
}
