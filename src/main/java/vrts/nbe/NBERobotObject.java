/*
 * Keeps a tree node's list of robot children in step with the device portal's global device info.
 * The constructor registers the node as a global-info listener and queues a request, and each
 * reply reaches globalInfoUpdate, which passes the robot array to updateChildren. updateChildren
 * diffs it against the last array, wraps added robots, drops removed ones and fires a property
 * change for each batch. Display, menus, printing and export go to a MediaManagerMgmt once
 * setMediaMgmt has switched the node to that mode, and otherwise to the parent node or the
 * DeviceMgmtInf.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.common.BaseInfoSelectionListener;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.RobotWrapper;
import vrts.nbu.admin.icache.DeviceModelEvent;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.DevicePortal;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.mediamgmt2.MediaManagerMgmt;

/**
 * Tree node for the robots
 */
public class                    NBERobotObject
extends                         NBEAbstractParentNode      // tree node
implements                      DeviceModelListener,
                                Exportable,
                                PrintCapable,
                                Troubleshooter.NotSupported
{

    /**
     * Handed to every robot wrapper, both when it is created and when setBaseInfoListener runs
     * later.
     */
    private BaseInfoSelectionListener   baseInfoListener_   = null;
    /**
     * Last robot array received; updateChildren diffs each new array against it to find additions
     * and removals.
     */
    private RobotInfo[]                 robots_             = null;
    private DeviceMgmtInf               deviceMgmtInf_      = null;
    private DevicePortal                devicePortal_       = null;
    /**
     * Set only by setMediaMgmt and never cleared; most view methods branch on it.
     */
    private boolean                     isMediaMgmt_        = false;
    private MediaManagerMgmt            cMediaMgmt_         = null;

    public
    NBERobotObject(UIArgumentSupplier argumentSupplier)
    {
        super(argumentSupplier);
        // Registering before the request is queued means the reply to getData reaches this node.
        devicePortal_ = PortalControl.getServerPortal(argumentSupplier).getDevicePortal();
        devicePortal_.addGlobalInfoListener(this);
        try
        {
            // Deferred with invokeLater so the request runs after construction has finished, not
            // inside the constructor.
            CommonUtil.invokeLater(new Runnable() { public void run() { getData(); } });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Request the global device info from the device portal
     *
     */
    private
    void
    getData()
    {
        // Passes this node as the listener to answer, so the result comes back through
        // globalInfoUpdate.
        devicePortal_.getGlobalInfo(this);
    }

    /**
     * getDisplayComponent
     *
     */
    public
    Component
    getDisplayComponent()
    {
        if (isMediaMgmt_)
        {
            // The view must be set before the panel is fetched, so the shared panel shows robots.
            // In this mode cMediaMgmt_ is used without a null check.
            cMediaMgmt_.setCurrentView("robot-display");
            return(cMediaMgmt_.getPanel());
        }
        else
        {
            return(parent_.getDisplayComponent());
        }
    }

    public
    boolean
    hasChildren()
    {
        // Always reports children, even before the first robot list arrives and children_ is still
        // empty.
        return true;
    }


    /**
     * getChildren
     *
     */
    public
    UIObject[]
    getChildren()
    {
        return(children_);
    }

    /*
     * updates the children, called when a GlobalInfo arrives.
     */
    public
    void
    updateChildren( RobotInfo[] robots )
    {

        // The first diff runs from old to new, and its result is wrapped as added robots; the
        // second diff, from new to old, gives the removed ones.
        Vector vDiff = BaseInfo.diffArray( robots_, robots );

        if ( ( vDiff != null ) && ( vDiff.size() > 0 ) )
        {
            RobotInfo ri[] = new RobotInfo[ vDiff.size() ];

            vDiff.copyInto( ri );

            RobotWrapper[] riw = wrapRobots( ri );

            PropertyChangeEvent e =
                new PropertyChangeEvent(
                this, // The Bean
                "add_children", // Property name
                null, // Old value
                riw
                );
            // The event is fired before addToChildren, so listeners see it while children_ still
            // holds the old array.
            argumentSupplier_.propertyChange( e );
            addToChildren( riw );
        }

        // With no earlier list there is nothing to remove, so the deletion diff is skipped.
        if( robots_ == null || robots_.length <= 0 )
            robots_ = robots;
        else {
            vDiff = BaseInfo.diffArray( robots, robots_ );
            if ( ( vDiff != null ) && ( vDiff.size() > 0 ) )
            {
                RobotInfo ri[] = new RobotInfo[ vDiff.size() ];

                vDiff.copyInto( ri );

                // Deletion works on the existing wrapper objects, not new ones, so listeners get
                // the same instances they were given as children.
                RobotWrapper[] riw = getDelWrapper( ri );

                PropertyChangeEvent e =
                    new PropertyChangeEvent(
                    this, // The Bean
                    "delete_children", // Property name
                    null, // Old value
                    riw
                    );
                argumentSupplier_.propertyChange( e );
                removeFromChildren( riw );
            }
        }

        // The loop below assigns each incoming RobotInfo to every child whose current info equals
        // it, so surviving wrappers hold the newest snapshot.
        robots_ = robots;

        // go through list of children and update them
        for (int i=0; i<robots.length; i++)
            for (int j=0; j<children_.length; j++)
            {
                RobotWrapper robot = (RobotWrapper)children_[j];
                if (robots[i].equals(robot.getRobotInfo()))
                    robot.setRobotInfo(robots[i]);
            }
    }

    /**
     * turn an array of RobotInfo into an array of RobotWrapper
     */
    private
    RobotWrapper[]
    wrapRobots(RobotInfo[] robots)
    {
        if (robots != null)
        {
            RobotWrapper[] robotWrappers = new RobotWrapper[robots.length];
            for (int i=0; i<robots.length; i++)
            {
                // The mode is fixed when a wrapper is built; wrappers made before setMediaMgmt
                // keep the device-management constructor and DeviceMgmtInf.
                if (isMediaMgmt_)
                    robotWrappers[i] = new RobotWrapper(argumentSupplier_, cMediaMgmt_, robots[i]);
                else
                {
                    robotWrappers[i] = new RobotWrapper(argumentSupplier_, robots[i]);
                    robotWrappers[i].setDeviceMgmtInf(deviceMgmtInf_);
                }
                robotWrappers[i].setParent(this);
                robotWrappers[i].setBaseInfoListener(baseInfoListener_);
            }
            return robotWrappers;
        }
        else
            return new RobotWrapper[0];
    }

    private
    RobotWrapper[]
    getDelWrapper( RobotInfo[] robots )
    {
        // For each robot it takes the first child whose RobotInfo is equal and then stops looking.
        // A robot with no matching child adds nothing, so the result can be shorter than the
        // input.
        Vector vec = new Vector();
        for ( int j = 0; j < robots.length; ++j )
            for ( int i = 0; i < children_.length; ++i )
            {
                if ( robots[j].equals( ( (RobotWrapper)children_[ i ] ).getRobotInfo() ) )  {
                    vec.addElement( (RobotWrapper)children_[ i ] );
                    break;
                }
            }
        RobotWrapper[] huh = new RobotWrapper[vec.size()];
        vec.copyInto( huh );
        return huh;
    }

    /**
     * add new children(Robots) to existing children array
     */
    private
    void
    addToChildren(RobotWrapper[] newChildren)
    {
        // On the first batch the incoming array itself becomes children_.
        if (children_ == null)
        {
            children_ = newChildren;
        }
        else
        {
            // Appends without a duplicate check. For example, two existing children plus one new
            // wrapper give a three-element array, old ones first.
            Vector vec = new Vector();
            for (int i=0; i<children_.length; i++)
                vec.addElement((RobotWrapper)children_[i]);
            for (int i=0; i<newChildren.length; i++)
                vec.addElement(newChildren[i]);
            RobotWrapper[] huh = new RobotWrapper[vec.size()];
            vec.copyInto(huh);
            children_ = huh;
        }
    }

    private
    void
    removeFromChildren( RobotWrapper[] delChild )
    {
        Vector vec = new Vector();
        boolean bFound = false;
        // Requires children_ to be non-null. Every child whose RobotInfo equals any deletion entry
        // is dropped, duplicates included, and the survivors keep their order.
        for (int i=0; i<children_.length; i++)
        {
            bFound = false;
            for( int j = 0; j < delChild.length; ++j )
            {
                if( delChild[j].getRobotInfo().equals( ((RobotWrapper)children_[i]).getRobotInfo() ) )
                        bFound = true;
            }
            if( !bFound )
                    vec.addElement( (RobotWrapper)children_[i] );
        }
        RobotWrapper[] huh = new RobotWrapper[vec.size()];
        vec.copyInto(huh);
        children_ = huh;
    }


    /**
     * getIcon
     *
     */
    public
    Icon
    getIcon()
    {
        // Loaded once and cached in icon_. If loading throws, null is returned and icon_ stays
        // null, so the next call tries again.
        if ( icon_ == null )
        {
            try
            {
                icon_ =
                    new ImageIcon(
                            Util.getURL( "vrts/nbu/images/mediamgmtrobots.gif" ) );
            }
            catch( Exception exc )
            {
                return( null );
            }
        }

        return( icon_ );
    }

    /**
     * getDisplayName
     *
     */
    public
    String
    getDisplayName()
    {
        return LocalizedConstants.TR_Robots;
    }


    public
    UIObject
    makeCopy(UIArgumentSupplier argumentSupplier)
    {
        // The copy is a fresh node with its own listener registration and data request; mode and
        // listeners are not carried over.
        return(new NBERobotObject(argumentSupplier));
    }


    /**
     * get the tool bar for this view.
     */
    public
    JToolBar
    getAppToolBar()
    {
        // In media mode a missing manager gives null rather than falling back to the parent's
        // toolbar.
        if (isMediaMgmt_)
            if (cMediaMgmt_ != null)
                return(cMediaMgmt_.getToolBar());
            else
                return(null);
        else
            return(parent_.getAppToolBar());
    }


    /**
     * get the menu bar for this view.
     */
    public
    JMenuBar
    getAppMenuBar()
    {
        if (isMediaMgmt_)
            if (cMediaMgmt_ != null)
                return(cMediaMgmt_.getMenuBar());
            else
                return(null);
        else
            return(parent_.getAppMenuBar());
    }

    /**
     * return the popup menu
     */
    public
    CommonPopupMenu
    getPopupMenu()
    {
        CommonPopupMenu popupMenu = null;

        if( isMediaMgmt_ )
        {
            if( cMediaMgmt_ != null )
            {
                popupMenu = cMediaMgmt_.getPopupMenu();
            }
        }
        else
        {
            if ( deviceMgmtInf_ != null )
            {
                // The device-management interface supplies the menu; before setDeviceMgmtInf has
                // run the result is null.
                popupMenu = deviceMgmtInf_.getPopupMenu( 4 );
            }
        }

        return( popupMenu );
    }

    /**
     * allow server changes
     */
    public
    boolean
    allowServerChange()
    {
        return false;
    }

    /**
     * @param operation The operation to carry out.
     *
     */
    public
    void
    doAction( int operation )
    {
        // NODE_SELECTED_ACTION refreshes the node
        if( isMediaMgmt_ && operation == NODE_SELECTED_ACTION )
        {
            if( cMediaMgmt_ != null )
            {
                // In media mode selection also notifies the manager; the operation is then passed
                // to the parent in every mode.
                cMediaMgmt_.deadNodeSelected();
            }
        }

        this.parent_.doAction( operation );
    }

    /**
     * activate
     */
    public
    void
    activate(boolean activate)
    {
        if ( isMediaMgmt_ )
        {
            // Only the manager's view is initialised here, and the activate flag is not used in
            // this mode.
            cMediaMgmt_.initializeView();
        }
        else
        {
            parent_.activate(activate);
        }

    }

    public
    void
    deactivate(boolean deactivate)
    {
        parent_.deactivate(deactivate);
    }

    public
    void
    showHelpTopic( String topicID, Window parent )
    {
        this.parent_.showHelpTopic(topicID, parent);
    }

    /**
     * set listener to listen for changes to base info
     */
    public
    void
    setBaseInfoListener(BaseInfoSelectionListener baseInfoListener_)
    {
        // Stores the listener for wrappers created later and also pushes it to every existing
        // child.
        this.baseInfoListener_ = baseInfoListener_;
        if (children_ != null)
            for (int i=0; i<children_.length; i++)
                ((RobotWrapper)children_[i]).setBaseInfoListener(this.baseInfoListener_);
    }

    /**
     * set the device management interface
     */
    public
    void
    setDeviceMgmtInf(DeviceMgmtInf deviceMgmtInf_)
    {
        // Like setBaseInfoListener, this covers both existing children and wrappers created later.
        this.deviceMgmtInf_ = deviceMgmtInf_;
        if (children_ != null)
            for (int i=0; i<children_.length; i++)
                ((RobotWrapper)children_[i]).setDeviceMgmtInf(this.deviceMgmtInf_);
    }

    /**
     * switch this node to media manager mode
     */
    protected
    void
    setMediaMgmt( MediaManagerMgmt cMediaMgmt )
    {
        // Call before data arrives if wrappers should be built with the manager, because children
        // created earlier are not re-wrapped.
        isMediaMgmt_ = true;
        cMediaMgmt_ = cMediaMgmt;
    }

    /**
     * cleanup resources
     */
    public
    void
    close()
    {
        super.close();
        // Unregistering stops further globalInfoUpdate calls from reaching a closed node.
        devicePortal_.removeGlobalInfoListener(this);
    }

    public
    boolean
    isExportable()
    {
        return true;
    }

    public
    Transferable
    getTransferable()
    {
        if( isMediaMgmt_ )
        {
            return cMediaMgmt_.getTransferable();
        }
        else
        {
            return deviceMgmtInf_.getTransferable();
        }
    }

    public
    boolean
    isPrintCapable()
    {
        return true;
    }

    public
    DocFlavor
    getDocFlavor()
    {
        if( isMediaMgmt_ )
        {
            return cMediaMgmt_.getDocFlavor();
        }
        else
        {
            return deviceMgmtInf_.getDocFlavor();
        }
    }


    public
    Object
    getPrintData(PageFormat pf)
    {
        if( isMediaMgmt_ )
        {
            return cMediaMgmt_.getPrintData( pf );
        }
        else
        {
            return deviceMgmtInf_.getPrintData( pf );
        }
    }

    public
    void
    askDaemonRestart(DeviceModelEvent evt)
    {
    }

    /**
     * receive GlobalInfo updates.
     */
    public
    void
    globalInfoUpdate(DeviceModelEvent evt)
    {
        if (evt.getGlobalInfo() != null)
        {
            // Null global info is ignored, so children_ and robots_ keep their last state.
            RobotInfo[] robots = evt.getGlobalInfo().getCondensedRobotInfo();

            if( isMediaMgmt_ )
            {
                // MediaManager uses only configured robots
                Vector tempRobots = new Vector(10);
                for (int x=0; x<robots.length; x++)
                {
                    if( robots[x].isRobotConfigured() )
                    {
                        tempRobots.add( robots[x] );
                    }
                }
                robots = new RobotInfo[ tempRobots.size() ];
                tempRobots.copyInto( robots );
            }

            updateChildren(robots);
        }
    }

    public
    void
    portalException(PortalExceptionEvent evt)
    {
    }

}
