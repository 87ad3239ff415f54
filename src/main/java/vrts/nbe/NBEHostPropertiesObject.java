/*
 * A tree node for host properties that owns one shared HostsPanel, creates it on first use and
 * shows pane 0 of it for itself. Its child nodes are built once, from the server's global
 * attributes. The master, media and client property nodes are created only when those attributes
 * could be read. The master-server child reaches the same panel through its parent and uses pane
 * 1. Display, toolbar, menu and activation calls all go through getHostsPanel, so the panel and
 * the children are set up by whichever of those calls comes first.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Image;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.config.HostsPanel;
import vrts.nbu.admin.icache.GlobalAttrInfo;
import vrts.nbu.admin.icache.GlobalAttrPortal;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;

public class NBEHostPropertiesObject extends NBEAbstractParentNode implements WindowIconProvider, WindowTitleProvider
{
	/**
	 * Created once by getHostsPanel and shared with the child nodes; close only acts on it if it
	 * already exists.
	 */
	private HostsPanel hostsPanel = null;
	private Image windowIcon = null;

	public NBEHostPropertiesObject( UIArgumentSupplier argSupplier )
	{
		super( argSupplier );
	}

	public HostsPanel getHostsPanel()
	{
		// The block runs again while children_ is still null, so a failed attempt to read the
		// global attributes is retried on the next call without building a second panel.
		if( hostsPanel == null || children_ == null )
		{
			if( hostsPanel == null )
				hostsPanel = new HostsPanel( argumentSupplier_ );
			// Recorded before getChildren runs, so the tree is updated only on the call that
			// actually creates the children, and not when the fetch fails and children_ stays
			// null.
			boolean needToFetchChildren = null == children_;
			// The value handed to the panel may be null when the global attributes could not be
			// read.
			hostsPanel.setChild( getChildren() );
			if( needToFetchChildren && children_ != null )
			{
				// children were created just now, so add them to the tree
				argumentSupplier_.addChildrenToTree( this );
			}
		}
		return hostsPanel;
	}

	public Component getDisplayComponent()
	{
		// Pane 0 belongs to this node; the master-server child asks the same panel for pane 1.
		return getHostsPanel().getDisplayPane( 0 );
	}

	public javax.swing.Icon getIcon()
	{
		if( icon_ == null )
		{
			try
			{
				// A load failure returns null without caching anything, so the next call tries
				// again.
				icon_ = new ImageIcon( vrts.nbu.admin.config.LocalizedConstants.URL_GF_HostProperties );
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
		return LocalizedConstants.TR_HostProperties;
	}

	public boolean hasChildren()
	{
		return true;
	}

	public UIObject[] getChildren()
	{
		if( children_ == null )
		{
			// The children are decided once per node from the current server's global attributes
			// and cached in children_.
			ServerPortal serverPortal = PortalControl.getServerPortal( argumentSupplier_ );
			GlobalAttrPortal globalAttrPortal = serverPortal.getGlobalAttrPortal();
			GlobalAttrInfo gai = null;

			try
			{
				gai = globalAttrPortal.getGlobalAttributes( serverPortal.getServerName() );
			}
			catch( PortalException pe )
			{
				// The failure is only printed; children_ stays null, so the method returns null
				// and a later call fetches again.
				System.out.println( "Could not get Global Attributes - " + pe.getMessage() );
			}

			if( gai != null )
			{
				// When isBS is false there are three children (master, media, client); otherwise
				// there are two, with no media-server node. Each child gets this node as its
				// parent, which the children rely on to reach the shared panel.
				if( gai.isBS == false )
				{
					children_ = new UIObject[ 3 ];
					children_[ 0 ] = new NBEMasterServerPropertiesObject( argumentSupplier_ );
					children_[ 0 ].setParent( this );
					children_[ 1 ] = new NBEMediaServerPropertiesObject( argumentSupplier_ );
					children_[ 1 ].setParent( this );
					children_[ 2 ] = new NBEClientPropertiesObject( argumentSupplier_ );
					children_[ 2 ].setParent( this );
				}
				else
				{
					children_ = new UIObject[ 2 ];
					children_[ 0 ] = new NBEMasterServerPropertiesObject( argumentSupplier_ );
					children_[ 0 ].setParent( this );
					children_[ 1 ] = new NBEClientPropertiesObject( argumentSupplier_ );
					children_[ 1 ].setParent( this );
				}
			}
		}
		return children_;
	}

	public boolean allowNewWindow()
	{
		return true;
	}

	/**
	 * Returns a new node of this type for the given argument supplier
	 */
	public UIObject makeCopy( UIArgumentSupplier ua )
	{
		return new NBEHostPropertiesObject( ua );
	}

	/**
	 * Get the tool bar to be displayed when this object is the contents of the right panel
	 * @return the JToolBar
	 */
	public JToolBar getAppToolBar()
	{
		return getHostsPanel().getToolBar();
	}

	/**
	 * Get the menu bar to be displayed when this object is the contents of the right panel
	 * @return the JMenuBar
	 */
	public JMenuBar getAppMenuBar()
	{
		return getHostsPanel().getMenuBar();
	}

	/**
	 * Returns true to allow the server to be changed for this node
	 */
	public boolean allowServerChange()
	{
		return true;
	}

	public void doAction( int a )
	{
	}

	public void activate( boolean firstTime )
	{
		// Activation and deactivation target pane 0, and each call creates the panel if it does
		// not exist yet.
		getHostsPanel().activate( 0, firstTime );
	}

	public void deactivate( boolean permanent )
	{
		getHostsPanel().deactivate( 0, permanent );
	}

	public void close()
	{
		// A panel that was never created is not built just to be closed.
		if( hostsPanel != null )
			hostsPanel.close();
	}

	public boolean isAuthorized()
	{
		return argumentSupplier_.isAppAuthorized( APP_HOST_PROPERTIES );
	}

	public void showHelpTopic( String topicName, Window window )
	{
		Util.showHelpTopic( topicName, "HostMainHelp", window );
	}

	public boolean supportsHostType( int hostType )
	{
		// Only host type 0 is supported.
		return 0 == hostType;
	}

	public Image getWindowIcon()
	{
		if( windowIcon == null )
		{
			try
			{
				// Failures are ignored; windowIcon stays null and loading is retried on the next
				// call.
				windowIcon = new ImageIcon( vrts.LocalizedConstants.URL_Gl_IconCONFIGURE ).getImage();
			}
			catch( Exception e )
			{
			}
		}

		return windowIcon;
	}

	private String windowTitle = null;

	public String getWindowTitle()
	{
		if( windowTitle == null )
		{
			// The title is built once and cached, so a later change of server name is not
			// reflected. The cast requires the argument supplier to be an NBEMain.
			windowTitle = Util.format(
				LocalizedConstants.FMT_Application_Title,
				new String[] {
					getDisplayName(),
					argumentSupplier_.getServerName(),
					((NBEMain)argumentSupplier_).getApplicationTitle()
				} );
		}

		return windowTitle;
	}
}
