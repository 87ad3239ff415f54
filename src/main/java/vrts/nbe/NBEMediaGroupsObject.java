/*
 * A tree node listing volume groups whose children are VolumeGroupWrapper nodes kept in step with
 * updates from the server's volume portal. The constructor registers the node as a listener and
 * queues the first request. Each group list that arrives goes through updateChildren, which
 * compares it with the previous list. The node then announces added and removed wrappers to the
 * argument supplier as "add_children" and "delete_children" property changes, rebuilds children_,
 * and passes fresh info to the wrappers that remain. The media manager is supplied later through
 * setMediaMgmt; display and print depend on it, and many other calls go to the parent node.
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
import vrts.nbu.admin.common.VolumeGroupWrapper;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeGroupInfo;
import vrts.nbu.admin.icache.VolumeModelEvent;
import vrts.nbu.admin.icache.VolumeModelListener;
import vrts.nbu.admin.icache.VolumePortal;
import vrts.nbu.admin.mediamgmt2.MediaManagerMgmt;

public class NBEMediaGroupsObject extends NBEAbstractParentNode implements Exportable, PrintCapable, VolumeModelListener, Troubleshooter.NotSupported
{
	/**
	 * Obtained in the constructor; close unregisters this node from it.
	 */
	private VolumePortal volumePortal_ = null;
	/**
	 * The last group list received, used as the baseline for the next comparison; it stays null
	 * until the first update.
	 */
	private VolumeGroupInfo[] volumeGroupInfo_ = null;
	private ServerPortal serverPortal_ = null;
	/**
	 * Set only through setMediaMgmt. getDisplayComponent, activate and the export and print
	 * methods dereference it directly, while the toolbar, menu, popup and doAction paths check for
	 * null.
	 */
	private MediaManagerMgmt cMediaMgmt_ = null;

	public NBEMediaGroupsObject( UIArgumentSupplier argSupplier )
	{
		super( argSupplier );
		serverPortal_ = PortalControl.getServerPortal( argSupplier );
		volumePortal_ = serverPortal_.getVolumePortal();
		// Registration happens in the constructor, before the first request is queued; close
		// removes it.
		volumePortal_.addVolumeGroupInfoListener( this );
		try
		{
			// The first fetch is deferred through CommonUtil.invokeLater rather than run in the
			// constructor, and the catch only covers scheduling it.
			CommonUtil.invokeLater( new Runnable()
			{
				public void run()
				{
					getData();
				}
			} );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	private void getData()
	{
		// This node is passed to the portal; group lists reach updateChildren through
		// volumeGroupInfoUpdate.
		volumePortal_.getVolumeGroupInfo( this );
	}

	public Component getDisplayComponent()
	{
		// The shared manager is switched to the volume-group view before its panel is returned.
		cMediaMgmt_.setCurrentView( "volume-group-display" );
		return cMediaMgmt_.getPanel();
	}

	public void activate( boolean firstTime )
	{
		cMediaMgmt_.initializeView();
	}

	public boolean hasChildren()
	{
		return true;
	}

	public UIObject[] getChildren()
	{
		// No fetch happens here; children_ stays null until an update has delivered groups.
		return( children_ );
	}

	/**
	 * Two comparisons take place. The diff with the old list first gives the groups treated as
	 * new, and the diff with the arguments swapped gives those treated as deleted. For example, if
	 * the list goes from A,B to B,C and C is reported new and A deleted, C is wrapped, announced
	 * and appended. A's wrapper is then announced and removed, and B's wrapper receives B's new
	 * info.
	 */
	public void updateChildren( VolumeGroupInfo[] infoGroup )
	{
		Vector newones = BaseInfo.diffArray( volumeGroupInfo_, infoGroup );
		// for the case where new volume groups are received
		if( newones != null && newones.size() > 0 )
		{
			VolumeGroupInfo[] volGroup = new VolumeGroupInfo[ newones.size() ];
			newones.copyInto( volGroup );
			VolumeGroupWrapper[] groupWpr = wrapVolumeGroups( volGroup );
			// The add event is sent before addToChildren, so listeners get the new wrappers before
			// children_ includes them.
			argumentSupplier_.propertyChange( new PropertyChangeEvent(
				this,
				"add_children",
				null,
				groupWpr ) );
			// now add this to the children vector
			addToChildren( groupWpr );
		}

		// For the case where some volume groups got deleted
		if( volumeGroupInfo_ != null && volumeGroupInfo_.length > 0 )
		{
			// Deletions are only looked for when a non-empty previous list exists, so the first
			// load never removes anything.
			Vector delOnes = BaseInfo.diffArray( infoGroup, volumeGroupInfo_ );
			if( delOnes != null && delOnes.size() > 0 )
			{
				VolumeGroupInfo[] delVolGroup = new VolumeGroupInfo[ delOnes.size() ];
				delOnes.copyInto( delVolGroup );
				VolumeGroupWrapper[] delWpr = getDelWrapper( delVolGroup );
				argumentSupplier_.propertyChange( new PropertyChangeEvent(
					this,
					"delete_children",
					null,
					delWpr ) );
				// Removal matches wrappers by display name, while getDelWrapper found them by
				// comparing group info with equals.
				removeFromChildren( delWpr );
			}
		}

		// for modification of volume groups and assigning the same to the existing wrappers
		volumeGroupInfo_ = infoGroup;

		// Each wrapper whose current info equals an incoming entry is given that entry, so changed
		// attributes reach wrappers that already exist.
		for( int i = 0; i < volumeGroupInfo_.length; i++ )
		{
			for( int j = 0; j < children_.length; j++ )
			{
				VolumeGroupWrapper volGroup = ( VolumeGroupWrapper ) children_[ j ];
				if( volumeGroupInfo_[ i ].equals( volGroup.getVolumeGroupInfo() ) )
				{
					volGroup.setVolumeGroupInfo( volumeGroupInfo_[ i ] );
				}
			}
		}
	}

	private VolumeGroupWrapper[] wrapVolumeGroups( VolumeGroupInfo[] infoGroup )
	{
		// A null array yields an empty wrapper array.
		if( infoGroup != null )
		{
			VolumeGroupWrapper[] mwpr = new VolumeGroupWrapper[ infoGroup.length ];
			for( int j = 0; j < infoGroup.length; j++ )
			{
				// Each wrapper shares the current media manager, which also becomes its info
				// listener, and gets this node as its parent.
				mwpr[ j ] = new VolumeGroupWrapper( argumentSupplier_, cMediaMgmt_, infoGroup[ j ] );
				mwpr[ j ].setParent( this );
				mwpr[ j ].setBaseInfoListener( cMediaMgmt_ );
			}
			return mwpr;
		}
		return new VolumeGroupWrapper[ 0 ];
	}

	public void volumeGroupInfoUpdate( VolumeModelEvent vme )
	{
		// Only volume-group updates change this node; the pool, volume and exception callbacks do
		// nothing.
		updateChildren( vme.getVolumeGroupInfo() );
	}

	public void portalException( PortalExceptionEvent pee )
	{
	}

	public void volumePoolInfoUpdate( VolumeModelEvent vme )
	{
	}

	public void volumeInfoUpdate( VolumeModelEvent vme )
	{
	}

	public javax.swing.Icon getIcon()
	{
		if( icon_ == null )
		{
			try
			{
				// On failure it returns null without caching, so a later call retries.
				icon_ = new ImageIcon( Util.getURL( vrts.LocalizedConstants.GF_Media_Mgmt_Vol_Groups ) );
			}
			catch( Exception e )
			{
				return null;
			}
		}

		return icon_;
	}

	public String getDisplayName()
	{
		return LocalizedConstants.TR_Media_Groups;
	}

	/**
	 * Returns a new node of this type for the given argument supplier
	 */
	public UIObject makeCopy( UIArgumentSupplier ua )
	{
		return new NBEMediaGroupsObject( ua );
	}

	/**
	 * Get the tool bar to be displayed when this object is the contents of the right panel
	 * @return the JToolBar, or null if no media management is set
	 */
	public JToolBar getAppToolBar()
	{
		JToolBar toolBar = null;
		if( cMediaMgmt_ != null )
		{
			toolBar = cMediaMgmt_.getToolBar();
		}
		return toolBar;
	}

	/**
	 * Get the menu bar to be displayed when this object is the contents of the right panel
	 * @return the JMenuBar, or null if no media management is set
	 */
	public JMenuBar getAppMenuBar()
	{
		JMenuBar menuBar = null;
		if( cMediaMgmt_ != null )
		{
			menuBar = cMediaMgmt_.getMenuBar();
		}
		return menuBar;
	}

	/**
	 * Get the PopupMenu
	 * @return the popup menu, or null if no media management is set
	 */
	public CommonPopupMenu getPopupMenu()
	{
		CommonPopupMenu popupMenu = null;
		if( cMediaMgmt_ != null )
		{
			popupMenu = cMediaMgmt_.getPopupMenu();
		}
		return popupMenu;
	}

	/**
	 * Returns false so the server cannot be changed for this node
	 */
	public boolean allowServerChange()
	{
		// The server cannot be changed while this node is shown.
		return false;
	}

	public void doAction( int a )
	{
		// On node selection the manager is told first, and then every action is also passed to the
		// parent, which must already be set.
		if( a == NODE_SELECTED_ACTION && cMediaMgmt_ != null )
		{
			cMediaMgmt_.deadNodeSelected();
		}

		parent_.doAction( a );
	}

	public void deactivate( boolean permanent )
	{
		// Deactivation and help topics are handled by the parent node.
		parent_.deactivate( permanent );
	}

	public void showHelpTopic( String topicName, Window window )
	{
		parent_.showHelpTopic( topicName, window );
	}

	/**
	 * Only the first wrapper matching each deleted group is taken, and groups with no wrapper are
	 * skipped, so the result can be shorter than the input.
	 */
	private VolumeGroupWrapper[] getDelWrapper( VolumeGroupInfo[] delVolGroup )
	{
		Vector delWpr = new Vector();
		for( int i = 0; i < delVolGroup.length; i++ )
		{
			for( int j = 0; j < children_.length; j++ )
			{
				if( delVolGroup[ i ].equals( ( ( VolumeGroupWrapper ) children_[ j ] ).getVolumeGroupInfo() ) )
				{
					delWpr.addElement( ( VolumeGroupWrapper ) children_[ j ] );
					break;
				}
			}
		}
		VolumeGroupWrapper[] delVpr = new VolumeGroupWrapper[ delWpr.size() ];
		delWpr.copyInto( delVpr );
		return delVpr;
	}

	private void addToChildren( VolumeGroupWrapper[] groupWpr )
	{
		// Since this is the initial load
		if( children_ == null )
		{
			// On the first load the new wrapper array itself becomes children_.
			children_ = groupWpr;
			return;
		}

		// Child vector for the current children
		Vector childVec = new Vector();
		// Existing children are copied first and the new wrappers appended, so earlier children
		// keep their order and the new ones come last.
		for( int i = 0; i < children_.length; i++ )
		{
			childVec.addElement( ( VolumeGroupWrapper ) children_[ i ] );
		}

		// adding the new ones to the vector
		for( int i = 0; i < groupWpr.length; i++ )
		{
			childVec.addElement( groupWpr[ i ] );
		}

		// now set the array of childrens again
		VolumeGroupWrapper[] temp = new VolumeGroupWrapper[ childVec.size() ];
		childVec.copyInto( temp );
		children_ = temp;
	}

	private void removeFromChildren( VolumeGroupWrapper[] delWpr )
	{
		// The array is rebuilt with only the children whose display name matches no wrapper being
		// removed. For example, children A,B,C with B deleted become A,C.
		Vector newVec = new Vector();
		boolean match = false;
		for( int i = 0; i < children_.length; i++ )
		{
			match = false;
			for( int j = 0; j < delWpr.length; j++ )
			{
				if( delWpr[ j ].getDisplayName().equals( ( ( VolumeGroupWrapper ) children_[ i ] ).getDisplayName() ) )
				{
					match = true;
					break;
				}
			}
			if( match == false )
			{
				newVec.addElement( ( VolumeGroupWrapper ) children_[ i ] );
			}
		}

		VolumeGroupWrapper[] temp = new VolumeGroupWrapper[ newVec.size() ];
		newVec.copyInto( temp );
		children_ = temp;
	}

	protected void setMediaMgmt( MediaManagerMgmt mm )
	{
		cMediaMgmt_ = mm;
	}

	public void close()
	{
		// The portal listener is removed after the superclass close, so later group updates no
		// longer reach this node.
		super.close();
		volumePortal_.removeVolumeGroupInfoListener( this );
	}

	public boolean isExportable()
	{
		// This node always reports itself exportable and printable; the data comes from the media
		// manager, which must be set by then.
		return true;
	}

	public Transferable getTransferable()
	{
		return cMediaMgmt_.getTransferable();
	}

	public boolean isPrintCapable()
	{
		return true;
	}

	public DocFlavor getDocFlavor()
	{
		return cMediaMgmt_.getDocFlavor();
	}

	public Object getPrintData( PageFormat fmt )
	{
		return cMediaMgmt_.getPrintData( fmt );
	}
}
