/*
 * A tree node for role-based access management that shows a RoleBasedMgmt panel with a users child
 * and a groups child, but only when the server reports Vxss in use and the user is a Vxss security
 * admin. Otherwise it shows a message panel naming the unmet condition. Both flags are fetched
 * from the server portal on first use and cached for the node's lifetime. The RoleBasedMgmt is
 * created lazily by getPanel, getDocFlavor or getPrintData. activate, doAction and the toolbar and
 * menu getters dereference it directly, so one of those creators must have run first.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Window;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.ActionTarget;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.rba.RoleBasedMgmt;

public
class                       NBERoleBasedMgmt
extends                    NBEAbstractParentNode  // tree node
implements                 WindowIconProvider,
                           WindowTitleProvider,
                           ActionTarget
{
	
    /**
     * Built on first use by getPanel, getDocFlavor or getPrintData.
     */
    protected RoleBasedMgmt roleBaseMgmt_ = null;
    private Image windowIcon_ = null;
    /**
     * Looked up lazily by whichever of the two flag checks runs first, then reused.
     */
    private ServerPortal serverPortal = null;
    private JPanel msgPanel_ = null;
    private boolean  isUsingVxss_ = false;
    /**
     * Each cached flag is paired with its own "cached" marker, so each portal query runs at most
     * once per node.
     */
    private boolean  isUsingVxssCached_ = false;
    private boolean  isVxssSecAdmin_ = false;
    private boolean  isVxssSecAdminCached_ = false;
    /**
     * Filled in by isUsingVxss as a side effect and shown in the message when Vxss is not in use.
     */
    private String vxssErrorCode_;
    
    
    public
    NBERoleBasedMgmt(UIArgumentSupplier argumentSupplier)
    {   
        super(argumentSupplier);
    }

    /**
     * getDisplayComponent
     *
     */
    public
    Component
    getDisplayComponent()
    {
        if (isUsingVxss() && isVxssSecAdmin())
        {
            if ( children_ == null )
            {
                // The first display asks the supplier to attach this node's children to the tree,
                // once.
                argumentSupplier_.addChildrenToTree(this);
            }
            // View 0 is the view shown when the node itself is selected.
            return getPanel(0);
        }
        else
        {
            return getMsgPanel();	
        }
    }
    
    protected
    Component
    getPanel(int view)
    {
        if ( roleBaseMgmt_ == null )
        {
            roleBaseMgmt_ = new RoleBasedMgmt( argumentSupplier_, this);
        }
	roleBaseMgmt_.setView( view );
        return roleBaseMgmt_.getPanel( );
    }
    
    protected
    JPanel 
    getMsgPanel()
    {
        // Built once. Because the flags are cached, the text chosen here matches what hasChildren
        // and getDisplayComponent report.
        if (msgPanel_ == null)
        {
            msgPanel_ = new JPanel();
            
	    GridBagLayout gbl = new GridBagLayout();
	    msgPanel_.setLayout(gbl);

            String msg;
            if ( !isUsingVxss() )
            {
                // isUsingVxss has just run in the condition above, so vxssErrorCode_ is already
                // set when it is formatted here.
                msg = Util.format(
                            vrts.nbu.admin.rba.LocalizedConstants.MG_Vxss_Not_In_Use,vxssErrorCode_);
            }
            else if ( !isVxssSecAdmin() )
            {
                msg = vrts.nbu.admin.rba.LocalizedConstants.MG_Not_Sec_Admin;
            }
            else
            {
                // This branch is reached only if the method is called while both conditions hold,
                // which getDisplayComponent does not do.
                msg = "";
                System.out.println("Logic Error in "+this.getClass().getName()+": getPanel() should be called instead.");
            }

            MultilineLabel l = new MultilineLabel(msg, 3, 30);
            msgPanel_.add(l);
        }
        
        return msgPanel_; 
    }
    
    /**
     * getDocFlavor
     *
     */
    public
    DocFlavor
    getDocFlavor(int view)
    {
	if (isUsingVxss() && isVxssSecAdmin())
	{
	    if ( roleBaseMgmt_ == null )
	    {
		roleBaseMgmt_ = new RoleBasedMgmt( argumentSupplier_, this);
	    }
	    return ( roleBaseMgmt_.getDocFlavor(view) );
	}
	else
	    return null;
    }
    
    public
    Object
    getPrintData(PageFormat pf, int view)
    {
        if (isUsingVxss() && isVxssSecAdmin())
        {
            if ( roleBaseMgmt_ == null )
            {
                roleBaseMgmt_ = new RoleBasedMgmt( argumentSupplier_, this);
            }
            return( roleBaseMgmt_.getPrintData(pf, view) );
        }
        else
            return null;
    }


    public
    boolean
    hasChildren()
    {
        // Children appear only under the same condition that shows the management panel.
        if (isUsingVxss() && isVxssSecAdmin())
            return true;
        else
            return false;
    }

    public
    UIObject[]
    getChildren()
    {
        if ( children_ == null )
        {
            // Always two children, users then groups, created once and reused.
            children_ = new UIObject[ 2 ];

            children_[ 0 ] = new NBENbacUsersObject(argumentSupplier_);
            children_[ 1 ] = new NBENbacGroupsObject(argumentSupplier_);
			
            children_[ 0 ].setParent( this );
            children_[ 1 ].setParent( this );
        }

        return children_;
    }

    /**
     * activate
     */
    public
    void
    activate( boolean activate )
    {
        if (isUsingVxss() && isVxssSecAdmin() )
        {
            if (activate == true)
            {
                // Initialises the view only on activation, not on deactivation calls.
                roleBaseMgmt_.initializeView();
            }
        }

    }

    /**
     * Nothing is released on deactivation, and the panel and cached flags stay.
     */
    public
    void
    deactivate( boolean deactivate )
    {
    }

    /**
     * getIcon
     *
     */
    public
    Icon
    getIcon()
    {
        if ( icon_ == null )
        {
            try
            {
                // Cached like the other icons. A load failure returns null and leaves icon_ unset,
                // so the next call retries.
                icon_ =
                    new ImageIcon( LocalizedConstants.URL_Access_Mgmt );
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
        return LocalizedConstants.TR_Access;
    }

    public
    UIObject
    makeCopy(UIArgumentSupplier argumentSupplier)
    {
        return ( new NBERoleBasedMgmt(argumentSupplier) );
    }

    /**
     * get the tool bar for this view.
     */
    public
    JToolBar
    getAppToolBar()
    {
        if (isUsingVxss() && isVxssSecAdmin())
            return (roleBaseMgmt_.getToolBar());
        else
            return(null);
    }

    /**
     * get the menu bar for this view.
     */
    public
    JMenuBar
    getAppMenuBar()
    {
        if (isUsingVxss() && isVxssSecAdmin())
            return(roleBaseMgmt_.getMenuBar());
        else
            return(null);
    }

    /**
     * return the popup menu
     */
    public
    CommonPopupMenu
    getPopupMenu()
    {
        CommonPopupMenu popupMenu = null;
        if ( roleBaseMgmt_ != null )
            popupMenu = roleBaseMgmt_.getPopupMenu();

        return popupMenu;
    }

    /**
     * allow server changes
     */
    public
    boolean
    allowServerChange()
    {
        // Unlike the robot node, this node allows server changes and new windows.
        return true;
    }
     
    public
    boolean
    allowNewWindow()
    {
        return true;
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
        if ( operation == NODE_SELECTED_ACTION )
        {
            if (isUsingVxss() && isVxssSecAdmin())
            {
                // Only the selection action is handled, and other operations are ignored rather
                // than passed to a parent.
                roleBaseMgmt_.deadNodeSelected( true );
            }
        }
    }
    
    public boolean isAuthorized()
    {
        // Authorisation is decided by the supplier under this application's key, separately from
        // the Vxss checks.
        return argumentSupplier_.isAppAuthorized( APP_ROLE_BASED_MGMT ); 
    }
    
    /**
     * checks if the master is using vxss
     */
    protected 
    boolean 
    isUsingVxss()
    {
        if (isUsingVxssCached_ == false)
        {
            if (serverPortal == null)
                serverPortal = PortalControl.getServerPortal(argumentSupplier_);
            Object[] vxssInfo = serverPortal.getRoleBasedSecurityAgent().getVxssInfo().getObjects();
            // index 6 holds the in-use flag, index 7 the optional error code
            isUsingVxss_ = ((Boolean) vxssInfo[6]).equals(Boolean.TRUE);
            // An error code is taken only when the array reaches index 7 and that entry is
            // non-null; otherwise the localized unknown text is used.
            if ( vxssInfo.length > 7 &&
                vxssInfo[7] != null )
            {
                Integer errorCode = (Integer)vxssInfo[7]; 
                vxssErrorCode_ = errorCode.toString();
            }
            else
                vxssErrorCode_ = vrts.nbu.admin.LocalizedConstants.ST_Unknown;

            isUsingVxssCached_ = true;
        }
        return isUsingVxss_;
    }
    
    protected
    boolean
    isVxssSecAdmin()
    {
        if (isVxssSecAdminCached_ == false)
        {
            if (serverPortal == null)
               serverPortal = PortalControl.getServerPortal(argumentSupplier_);
            // Asked once from the permission portal, with no refresh if permissions change later.
            isVxssSecAdmin_ = serverPortal.getPermissionPortal().isVxssSecAdmin();
            isVxssSecAdminCached_ = true;
        }
        return isVxssSecAdmin_;
    }
    
    public
    void
    showHelpTopic( String topicID, Window parent )
    {
        // Help is shown directly under a fixed topic set, not passed to a parent node.
        Util.showHelpTopic( topicID, "ACNodes", parent );
    }


    public
    Image
    getWindowIcon()
    {
        if ( windowIcon_ == null )
        {
            try
            {
                // A failure is silently ignored, so null is returned and the next call retries.
                windowIcon_ = new ImageIcon(
                     vrts.LocalizedConstants.URL_GF_IconDEVICES ).getImage();
            } catch (Exception e) {}
        }
        
        return windowIcon_;
    }

    private String windowTitle = null;

    public
    String
    getWindowTitle()
    {
        if (windowTitle == null)
        {
            // The supplier must be an NBEMain for the application title. The title is composed on
            // first call from the display name, server name and that title, then cached.
            String[] tokens = new String[] {
                getDisplayName(),
                argumentSupplier_.getServerName(),
                ((NBEMain)argumentSupplier_).getApplicationTitle()
                };
            windowTitle = Util.format(
                    LocalizedConstants.FMT_Application_Title,
                    tokens);
        }
        
        return windowTitle;
    }
    
    public
    Object
    getTarget()
    {
	// This node is its own action target.
	return this;
    }
}
