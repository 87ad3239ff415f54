/*
 * Models a backed-up directory that groups the restore objects found under it and keeps a
 * selection state summed up from theirs. Children are added and removed one at a time, and
 * updateState recomputes this object's state from the children. The folder icon is loaded once for
 * the whole class, and the object's sort key is set only through setDDOKey.
 */
package vrts.nbu.client.JBP;

import java.text.CollationKey;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * A RestoreInfoObject for a restore type DDO.  Displays with a closed
 * folder icon.
 */
@SuppressWarnings({"rawtypes","unchecked"})
class DirectoryDateObject extends RestoreInfoObject implements LocalizedConstants
{

    // Child restore objects in insertion order; both constructors start it empty.
    Vector filesDirsBackedUp;


    private static ImageIcon folderImage = null;

    // If the icon cannot be loaded, the exception is swallowed and folderImage stays null, so
    // getImage returns null.
    static
        {
            try
                {
                    folderImage = new ImageIcon( URL_TR_DIR_CLOSED );
                }
            catch ( Exception ex )
                {
                }
        }

    /**
     * The constructor to use when parsing restore (name-value) data.
     */
    public DirectoryDateObject( String nameValuePair[] , String path , String collationRules )
        {
            super( nameValuePair, path, collationRules );
            m_selectionState = DESELECTED; // no files are selected yet.
            filesDirsBackedUp  = new Vector();
        }

    // Builds an object from a name alone; the backed-up time is marked with the notInit sentinel
    // because there is no parsed data.
    public DirectoryDateObject( String fileName )
        {
            m_fileName = fileName;
            m_selectionState = DESELECTED; 
            m_rawBackedUp = RestoreInfoObject.notInit;
            filesDirsBackedUp  = new Vector();
        }
    /**
     * Add the descendant of this DDO
     */
    public void addElement( RestoreInfoObject rio )
        {
            // contains() compares with equals, so a child equal to one already held is not added a
            // second time.
            if ( false == filesDirsBackedUp.contains( rio) )
                filesDirsBackedUp.addElement( rio );
        }

    /**
     * Remove the descendant of this DDO
     */

    public void removeElement( RestoreInfoObject rio )
        {
            // Compares by reference rather than equals and scans from the end, so only the last
            // occurrence of this exact instance is removed; if it is absent, nothing changes.
            for ( int ii = filesDirsBackedUp.size() - 1; ii  >= 0   ; ii-- )
                {
                    if ( ( (RestoreInfoObject ) filesDirsBackedUp.elementAt(ii) )  == rio )
                        {
                            filesDirsBackedUp.removeElementAt( ii );
                            break;
                        }
                }
        }

    /**
     * Update our state  based on our  children states. 
     */
    public void updateState(  )
        {
            boolean allunselected = true;
            boolean allselected  = true;

            // With no children the current state is kept as it is, rather than being reset.
            if (  filesDirsBackedUp.size() == 0  )
                {
                    return;
                }

            for ( int ii = 0 ; ii < filesDirsBackedUp.size(); ii ++ )
                {
                    RestoreInfoObject rio  = (RestoreInfoObject) 
                        filesDirsBackedUp.elementAt( ii );
                    if ( FULLY_SELECTED == rio.m_selectionState )
                        allunselected  = false;
                    else  if ( DESELECTED ==  rio.m_selectionState  )
                        allselected  = false;
                    else if ( SOME_SELECTED ==  rio.m_selectionState )
                        {
                            allunselected = false;
                            allselected  =  false ;
                        }
                    // Once both flags are false the outcome cannot change, so the remaining
                    // children are skipped.
                    if ( false ==  allunselected && false == allselected )
                        break;
                }

            // The result is DESELECTED only if no child is fully or partly selected; otherwise it
            // is SOME_SELECTED.
            if ( true ==  allunselected )
                m_selectionState  = DESELECTED; 
            else
                m_selectionState  = SOME_SELECTED; 
        }

    public int getFileType()
        {
            // closed directory type
            return DIR_IMAGE;
        }

    public ImageIcon getImage()
        {
            return folderImage;
        }

    public DirectoryDateObject getDDO()
        {
            return this;
        }

    public Vector getFDBUVector()
        {
            return filesDirsBackedUp ;
        }

    // Overridden to do nothing, so generic key assignment does not replace this object's key.
    public void setKey( CollationKey key ) {}

    // The only way to set the key, by calling the parent's setKey directly.
    public void setDDOKey( CollationKey key )
        {
            super.setKey (key );
        }
}
