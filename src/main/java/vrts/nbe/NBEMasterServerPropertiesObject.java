/*
 * A master-server properties node that owns no view of its own and works through its parent
 * NBEHostPropertiesObject. It displays pane 1 of the parent's shared HostsPanel, sends activation
 * and troubleshooting to that panel, and borrows the parent's toolbar, menu and copy behaviour. It
 * works only once the parent has been set, which the host-properties node does when it builds its
 * children. The print and export queries turn a NullPointerException into false or null.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.Troubleshooter;

public class NBEMasterServerPropertiesObject extends NBEObject implements LocalizedConstants, Exportable, PrintCapable, Troubleshooter.ContextSensitiveSupported
{
	public NBEMasterServerPropertiesObject( UIArgumentSupplier argSupplier )
	{
		super( argSupplier );
	}

	public Component getDisplayComponent()
	{
		// The cast requires the parent to be an NBEHostPropertiesObject; pane 1 is this node's
		// part of the shared panel.
		return ((NBEHostPropertiesObject)getParent()).getHostsPanel().getDisplayPane( 1 );
	}

	public javax.swing.Icon getIcon()
	{
		if( icon_ == null )
		{
			try
			{
				icon_ = new ImageIcon( vrts.nbu.admin.config.LocalizedConstants.URL_GF_Masters );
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
		return LocalizedConstants.TR_MasterServers;
	}

	public UIObject makeCopy( UIArgumentSupplier ua )
	{
		// Copying yields a copy of the parent, so a new window holds the whole host-properties
		// node rather than this child alone.
		return getParent().makeCopy( ua );
	}

	/**
	 * Get the tool bar to be displayed when this object is the contents of the right panel
	 * @return the JToolBar
	 */
	public JToolBar getAppToolBar()
	{
		// The toolbar and menu bar are the parent's, so they are the same objects the
		// host-properties node shows.
		return getParent().getAppToolBar();
	}

	/**
	 * Get the menu bar to be displayed when this object is the contents of the right panel
	 * @return the JMenuBar
	 */
	public JMenuBar getAppMenuBar()
	{
		return getParent().getAppMenuBar();
	}

	public void showHelpTopic( String topicName, Window window )
	{
		Util.showHelpTopic( topicName, "HostMasterMainHelp", window );
	}

	public void doAction( int a )
	{
	}

	/**
	 * Activation and deactivation go to pane 1 of the shared panel.
	 */
	public void activate( boolean firstTime )
	{
		((NBEHostPropertiesObject)getParent()).getHostsPanel().activate( 1, firstTime );
	}

	public void deactivate( boolean permanent )
	{
		((NBEHostPropertiesObject)getParent()).getHostsPanel().deactivate( 1, permanent );
	}

	/**
	 * Troubleshooting is handled by the panel as a whole, not per pane.
	 */
	public void showTroubleshooter()
	{
		((NBEHostPropertiesObject)getParent()).getHostsPanel().showTroubleshooter();
	}

	/**
	 * A NullPointerException anywhere along the parent-to-panel chain, for example when no parent
	 * is set, is reported as not printable.
	 */
	public boolean isPrintCapable()
	{
		try
		{
			return ((NBEHostPropertiesObject)getParent()).getHostsPanel().isPrintCapable();
		}
		catch( NullPointerException e )
		{
			return false;
		}
	}

	public DocFlavor getDocFlavor()
	{
		try
		{
			return ((NBEHostPropertiesObject)getParent()).getHostsPanel().getDocFlavor();
		}
		catch( NullPointerException e )
		{
			return null;
		}
	}

	public Object getPrintData( PageFormat fmt )
	{
		try
		{
			return ((NBEHostPropertiesObject)getParent()).getHostsPanel().getPrintData( fmt );
		}
		catch( NullPointerException e )
		{
			return null;
		}
	}

	/**
	 * As with printing, a NullPointerException on the way to the panel makes the node report that
	 * it is not exportable.
	 */
	public boolean isExportable()
	{
		try
		{
			return ((NBEHostPropertiesObject)getParent()).getHostsPanel().isExportable();
		}
		catch( NullPointerException e )
		{
			return false;
		}
	}

	public Transferable getTransferable()
	{
		try
		{
			return ((NBEHostPropertiesObject)getParent()).getHostsPanel().getTransferable();
		}
		catch( NullPointerException e )
		{
			return null;
		}
	}
}
