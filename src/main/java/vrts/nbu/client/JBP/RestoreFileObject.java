/*
 * Models one non-directory entry in the restore browse tree. The catalog constructor reads the
 * mode token to mark the entry as unreadable, a symbolic link, or to be typed later. getFileType
 * resolves that deferred type from the name on first use and caches it, and getImage caches its
 * icon the same way. makePlaceHolder copies the catalog fields into an object with no version
 * links.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

public class RestoreFileObject extends RestoreInfoObject
{
  /**
   * These masks are applied to the mode parsed from the catalog tokens.
   */
  static private final int
    S_IFMT   = 0xf000,  //bit mask for the file type bit fields
    S_IREAD = 0x0100,
    S_IFLNK = 0xa000;   // symbolic link
  //**************************************************
  //	Constructors
  //**************************************************

  public RestoreFileObject(String[] tokens,String fileName,String path, DirectoryDateObject DDO)
  {
    super(tokens, fileName, path);

    m_selectionState = DESELECTED;
    m_DDO = DDO;
    // see what type of object this is.
    long mode = Long.parseLong(tokens[MODE_FIELD]);
    m_fileType = NO_READ_IMAGE;
    // with the read bit set it is either a symbolic link or typed later from its name
    if((mode & RestoreFileObject.S_IREAD)!= 0)
    {
      // For example, mode 41471 (0xa1ff) has the read bit set and type bits 0xa000, so it is a
      // link. Mode 33188 (0x81a4) has type bits 0x8000 and is typed later. Mode 0 stays
      // NO_READ_IMAGE.
      if((mode & RestoreFileObject.S_IFMT) == RestoreFileObject.S_IFLNK)
      {
        m_fileType = LINK_IMAGE;
      }
      else
      {
        // resolved from the file name in getFileType
        m_fileType = -1;
      }
    }
  }


  /**
   * Used only to build the empty object that makePlaceHolder fills.
   */
  protected RestoreFileObject(){
    super();
  }

  RestoreFileObject makePlaceHolder(){
    // Unlike the catalog constructor, this leaves the selection state and directory date object
    // unset.
    RestoreFileObject placeHolder = new RestoreFileObject();

    placeHolder.m_olderVersion = null;
    placeHolder.m_newerVersion = null;
    placeHolder.m_lengthField = m_lengthField;
    placeHolder.m_gbMaskField = m_gbMaskField;
    placeHolder.m_rawPartField = m_rawPartField;
    placeHolder.m_gbShiftField = m_gbShiftField;
    placeHolder.m_fileSize = m_fileSize;
    placeHolder.m_fileNumField = m_fileNumField;
    placeHolder.m_blkNumField = m_blkNumField;
    placeHolder.m_devNumField = m_devNumField;
    placeHolder.m_inImageField = m_inImageField;
    placeHolder.m_fileName = m_fileName;
    placeHolder.m_path = m_path;
    placeHolder.m_pathLength = m_pathLength;
    placeHolder.m_rawModified = m_rawModified;
    placeHolder.m_rawBackedUp = m_rawBackedUp;
    placeHolder.m_startDate = m_startDate;
    placeHolder.m_endDate = m_endDate;
    placeHolder.m_colKey = m_colKey;
    placeHolder.m_fileType = m_fileType;

    return placeHolder;
  }

  //**************************************************
  //		Methods
  //**************************************************

  public int getFileType() {
    // A value of -1 is resolved once from the name and stored, so later calls skip the lookup.
    if (m_fileType == -1) {
      m_fileType = FileUtil.getFileType(m_fileName);
    }
    return m_fileType;
  }

    public ImageIcon getImage() {
	// The inherited image field is filled on first use and reused afterwards.
	if (image == null) {
	    image = FileUtil.getImageForFileType(getFileType());
	}
	return image;
    }

}
