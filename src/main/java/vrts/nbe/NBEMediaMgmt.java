/*
 * A parent tree node grouping the device monitor, media and device nodes, which are created
 * together on first request. It has no view of its own and shows the assistant pane of its
 * NBEServerComponent parent, and it takes the menu bar from that parent. It is authorized when
 * either the device-monitor or the media-management application is, it expands automatically, and
 * closing it closes only the children that were already created.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.NBEAssistantConstants;
import vrts.nbu.Troubleshooter;

public class NBEMediaMgmt extends NBEAbstractParentNode implements NBEAssistantConstants, Troubleshooter.NotSupported
{
	public NBEMediaMgmt( UIArgumentSupplier argSupplier )
	{
		super( argSupplier );
	}

	/**
	 * The cast requires parent_ to be an NBEServerComponent; the assistant's connection data is
	 * set to 2 before its pane is returned.
	 */
	public Component getDisplayComponent()
	{
		((NBEServerComponent)parent_).getAssistant().setConnectionData( 2 );
		return( ( NBEServerComponent ) parent_ ).getAssistantPane();
	}

	public boolean hasChildren()
	{
		return true;
	}

	public UIObject[] getChildren()
	{
		if( children_ == null )
		{
			// The three children are built together on the first call and reused afterwards.
			children_ = new UIObject[ 3 ];
			children_[ 0 ] = new NBEDeviceMonitorObject( argumentSupplier_ );
			children_[ 1 ] = new NBEMediaObject( argumentSupplier_ );
			children_[ 2 ] = new NBEDeviceObject( argumentSupplier_ );
		}
		return children_;
	}

	public Icon getIcon()
	{
		if( icon_ == null )
		{
			try
			{
				icon_ = new ImageIcon( Util.getURL( LocalizedConstants.GF_MEDIAMGMTMenuIcon ) );
			}
			catch( Exception e )
			{
				e.printStackTrace();
				return null;
			}
		}
		return icon_;
	}

	public String getDisplayName()
	{
		return LocalizedConstants.TR_MEDIA_MGMT;
	}

	public UIObject makeCopy( UIArgumentSupplier ua )
	{
		return new NBEMediaMgmt( ua );
	}

	/**
	 * This node has no toolbar of its own; its menu bar comes from the parent.
	 */
	public JToolBar getAppToolBar()
	{
		return null;
	}

	public JMenuBar getAppMenuBar()
	{
		return parent_.getAppMenuBar();
	}

	public void close()
	{
		// Children that were never requested are not created just to be closed.
		if( children_ != null )
		{
			for( int i = 0; i < children_.length; i++ )
			{
				children_[ i ].close();
			}
		}
	}

	public boolean allowServerChange()
	{
		return true;
	}

	public boolean allowNewWindow()
	{
		// The node cannot be opened in a new window, though the server may be changed while it is
		// shown.
		return false;
	}

	public void doAction( int a )
	{
	}

	public boolean isAuthorized()
	{
		// Being authorized for either of the two applications is enough to make the node
		// available.
		return ( argumentSupplier_.isAppAuthorized( APP_DEVICE_MONITOR )
			|| argumentSupplier_.isAppAuthorized( APP_MEDIA_MGMT ) );
	}

	public boolean autoExpandNode()
	{
		return true;
	}

	public void showHelpTopic( String topicName, Window window )
	{
		Util.showHelpTopic( topicName, "MMMediaDeviceMainHelp", window );
	}
}
