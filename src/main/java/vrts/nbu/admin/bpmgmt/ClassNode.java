/*
 * Represents one backup class in the policy tree. Its children are up to four collections, and
 * most class-level data (type, rule, storage units, volume pools, table values) comes from its
 * AttributesNode child. User operations are passed to BackupPoliciesManager, either with this node
 * or with a selection first copied into a ClassNode array. The shared ClassNodeOperationSet set in
 * the constructor decides which operations are offered.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.MultiExportTransferable;
import vrts.nbu.LocalizedConstants;

/**
 * The ClassNode is the main node used in the Backup Management
 * UI. A class may have attribute, schedule, client, and file
 * nodes as its children.
 */
public class
ClassNode extends BackupPolicyParentNode
    implements BackupPolicyDisplayData, TableDataObject, ClassAttributesModelConstants, ClassAttributesDisplayData
{
    /**
     * Static, so every class node shares the same images and icons.
     */
    static Image smallImage = Util.getImage( LocalizedConstants.URL_Gs_Class );
    static Image largeImage = Util.getImage( LocalizedConstants.URL_Gl_Class );
    static Icon icon = new ImageIcon( smallImage );
    static Icon largeIcon = new ImageIcon( largeImage );
    private static Icon disabledIcon = null;


    public ClassNode( String name )
    {
        super( name );
        setExpandOnDoubleClick( false );
        // Every class node gets the same shared operation set, so a change to it affects all
        // classes.
        setOperationSet( ClassNodeOperationSet.getSharedInstance() );
    }

    /**
     * Always 4: one each for attributes, schedules, clients and files.
     */
    int predictChildCount()
    {
        // attribute, schedule, client and file collections
        return 4;
    }


    // The attributes node is displayed in place of the class node.
    public BackupPolicyNode getDisplayProxyNode( OperationKey key )
    {
        // The key is ignored; whatever the operation, the attributes node is displayed.
        return getAttributes();
    }

    public Image getSmallImage()
    {
        return smallImage;
    }

    public Image getLargeImage()
    {
        return largeImage;
    }

    public Icon getSmallIcon()
    {
        return icon;
    }

    public Icon getLargeIcon()
    {
        return largeIcon;
    }

    /**
     * Perform manual backup.
     */
    public void manualBackup( BackupPoliciesManager manager, BackupPoliciesView view )
    {
        manager.manualBackupNode( this, view );
    }

    /**
     * Perform manual backup on the node and the given nodes.
     */
    public void manualBackup( BackupPoliciesManager manager, BackupPolicyNode []nodeArray, BackupPoliciesView view )
    {
        manager.manualBackupNode( this, nodeArray, view );
    }

    /**
     * Perform the activate operation.
     */
    public void activate( BackupPoliciesManager manager, BackupPoliciesView view )
    {
        manager.activateNode( this, view );
    }

    /**
     * Perform the deactivate operation.
     */
    public void deactivate( BackupPoliciesManager manager, BackupPoliciesView view )
    {
        manager.deactivateNode( this, view );
    }

    /**
     * Perform the delete operation.
     */
    public void delete( BackupPoliciesManager manager, BackupPoliciesView view )
    {
        manager.deleteNode( this, view );
    }

    /**
     * System.arraycopy checks the type of each element as it copies, so any element that is not a
     * ClassNode throws ArrayStoreException. Example: two class nodes give a ClassNode array of
     * length 2.
     */
    public static ClassNode [] castToClassNodeArray( BackupPolicyNode []other )
    {
        ClassNode [] others = new ClassNode[ other.length ];

        System.arraycopy( other, 0, others, 0, other.length );

        return others;
    }

    /**
     * Perform the delete operation on the given nodes.
     */
    public void delete( BackupPoliciesManager manager, BackupPolicyNode []objects, BackupPoliciesView view )
    {
        // The whole selection is passed as class nodes, so every selected node must be a
        // ClassNode.
        manager.deleteNode( castToClassNodeArray( objects ), view );
    }



    /**
     * Perform the add operation.
     */
    public void addNewChild( BackupPoliciesManager manager, BackupPoliciesView view )
    {
        manager.addNewChildNode( this, view );
    }

    /**
     * Perform the change operation on the given nodes.
     */
    public void change( BackupPoliciesManager manager, BackupPolicyNode []nodes, BackupPoliciesView view )
    {        
        manager.changeNode( castToClassNodeArray( nodes ), view );
    }

    /**
     * Perform the copy operation.
     */
    public void copy( BackupPoliciesManager manager, BackupPoliciesView view )
    {        
        manager.copyNode( this, view );
    }

    /**
     * Perform the refresh action on a node.
     */
    public void refresh( BackupPoliciesManager manager, BackupPoliciesView view )
    {
        manager.refreshNode( this, view );
    }

    // ========================================================
    // BackupPolicyDisplayData interface
    // ========================================================

    /**
     * Main routine to update the display panel
     *
     */
    public void updateDisplay( BackupPoliciesDisplayPanel disp, BackupPoliciesManager manager )
    {
        disp.update( this );
    }

    /**
     * Returns -1 when there is no attributes node.
     */
    public int getClassType()
    {
        int classType = -1;

        if (getAttributes() != null)
        {
            classType = getAttributes().getClassType();
        }

        return classType;
    }


    // ========================================================
    // Class-specific child management routines: getChild()
    // ========================================================
    public AttributesNode getAttributes()
    {
        return (AttributesNode) getFirstChildOfType( AttributesNode.class );
    }

    public ScheduleCollection getSchedules()
    {
        return (ScheduleCollection) getFirstChildOfType( ScheduleCollection.class );
    }

    /**
     * Null both when there is no schedule collection and when no schedule has that name.
     */
    public ScheduleNode findScheduleByName( String scheduleName )
    {
        ScheduleNode node = null;

        ScheduleCollection coll = getSchedules();

        if (coll != null)
        {
            node = (ScheduleNode) coll.findFirstChildWithName( scheduleName );
        }
        return node;
    }

    public ClientCollection getClients()
    {
        return (ClientCollection) getFirstChildOfType( ClientCollection.class );
    }

    public FileCollection getFiles()
    {
        return (FileCollection) getFirstChildOfType( FileCollection.class );
    }

    /**
     * False when the schedule collection is absent, not only when it is empty.
     */
    public boolean hasSchedules()
    {
        boolean hasSched = false;

        ScheduleCollection coll =
            getSchedules();

        if (coll != null)
        {
            hasSched = coll.hasChildren();
        }

        return hasSched;
    }

    public ClassAttributeRule getRule()
    {
        ClassAttributeRule rules = null;

        try
        {
            // Any NullPointerException here, including the one raised when getAttributes() returns
            // null, makes the result null.
            rules =
                getAttributes().getRule();
        } catch (NullPointerException exc)
        {
            // no attributes node
        }

        return rules;
    }





    /**
     * Get a list of storage units.
     *
     */
    public String []getStorageUnits()
    {
        AttributesNode node =
            getAttributes();

        String stunits[] = null;

        try
        {
            // A null node makes this throw, and the catch turns that into a null result, the same
            // as for getRule.
            stunits = node.getStorageUnits();
        } catch (NullPointerException exc)
        {
            // no attributes node
        }

        return stunits;
    }

    /**
     * Get a list of Volume Pools.
     *
     */
    public String []getVolumePools()
    {
        AttributesNode node =
            getAttributes();

        String volumePools[] = null;

        try
        {
            volumePools = node.getVolumePools();
        } catch (NullPointerException exc)
        {
            // no attributes node
        }

        return volumePools;
    }

    public Enumeration getDisplayNodes()
    {
        // Only attributes children are listed, matching getDisplayChildCount and getDisplayChild.
        return children( AttributesNode.class );
    }

    public String getDisplayTitle( int style )
    {
        return toString();
    }

    public int getDisplayChildCount()
    {
        // Either 0 or 1, because the attributes node is the only child ever displayed.
        if (getAttributes() == null)
            return 0;
        else
            return 1;
    }

    public BackupPolicyNode getDisplayChild( int index )
    {
        // The index is ignored; only index 0 exists when the count is 1.
        return getAttributes();
    }

    public String getRowLabel()
    {
        return toString();
    }

    public Object getDisplayValueAt( int column )
    {
        Object obj = null;
        AttributesNode atn = getAttributes();

        // Null when there is no attributes node.
        if (atn != null)
            obj = atn.getDisplayValueAt( column );
        return obj;
    }

    public boolean isExportable()
    {
        return true;
    }

    public Transferable getTransferable()
    {
        // Bundles attributes, schedules, files and clients in that order. All four children must
        // exist, because a missing one makes this throw NullPointerException.
        Transferable trans[] =
            {   getAttributes().getTransferable(),
                getSchedules().getChildListTransferable(),
                getFiles().getChildListTransferable(),
                getClients().getChildListTransferable()
            },
        rval = new MultiExportTransferable( trans );
        return rval;
    }

}
