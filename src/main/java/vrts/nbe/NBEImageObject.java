/*
 * A tree node for image management that wraps one ImagesMain component and forwards almost
 * everything to it: view start and stop, toolbar, menu, popup menu, export and print. The
 * component is created only in getDisplayComponent, so every forwarding method depends on that
 * call having happened first. The icon, window icon and window title are loaded or built on first
 * request and cached.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Image;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.utils.ImagesMain;

public class NBEImageObject extends NBEObject implements WindowIconProvider, WindowTitleProvider, Exportable, PrintCapable
{
	/**
	 * Set only by getDisplayComponent. activate, deactivate and the toolbar, menu, popup, export
	 * and print methods dereference it without a null check.
	 */
	private ImagesMain imagesMain = null;
	private Image windowIcon = null;

	public NBEImageObject( UIArgumentSupplier argSupplier )
	{
		super( argSupplier );
	}

	public Component getDisplayComponent()
	{
		if( imagesMain == null )
		{
			imagesMain = new ImagesMain( argumentSupplier_ );
		}
		return imagesMain;
	}

	public void activate( boolean firstTime )
	{
		// Activation initializes the view; deactivate stops its refreshing.
		imagesMain.initializeView();
	}

	public void deactivate( boolean permanent )
	{
		imagesMain.stopRefreshing();
	}

	public javax.swing.Icon getIcon()
	{
		if( icon_ == null )
		{
			try
			{
				// On failure it returns null without caching, so a later call retries.
				icon_ = new ImageIcon( Util.getURL( "vrts/nbu/images/TCCatalog_16.gif" ) );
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
		return LocalizedConstants.TR_Image_Management;
	}

	/**
	 * Returns a new node of this type for the given argument supplier
	 */
	public UIObject makeCopy( UIArgumentSupplier ua )
	{
		return new NBEImageObject( ua );
	}

	/**
	 * Get the tool bar to be displayed when this object is the contents of the right panel
	 * @return the JToolBar
	 */
	public JToolBar getAppToolBar()
	{
		return imagesMain.getToolBar();
	}

	/**
	 * Get the menu bar to be displayed when this object is the contents of the right panel
	 * @return the JMenuBar
	 */
	public JMenuBar getAppMenuBar()
	{
		return imagesMain.getMenuBar();
	}

	/**
	 * Returns true to allow the server to be changed for this node
	 */
	public boolean allowServerChange()
	{
		return true;
	}

	public boolean allowNewWindow()
	{
		return true;
	}

	public void doAction( int a )
	{
	}

	public boolean isAuthorized()
	{
		// The node is available only when the catalog application is authorized.
		return argumentSupplier_.isAppAuthorized( APP_CATALOG );
	}

	public CommonPopupMenu getPopupMenu()
	{
		return imagesMain.getPopupMenu();
	}

	public void showHelpTopic( String topicName, Window window )
	{
		Util.showHelpTopic( topicName, "CBMainHelp", window );
	}

	public boolean supportsHostType( int hostType )
	{
		return 0 == hostType;
	}

	public Image getWindowIcon()
	{
		if( windowIcon == null )
		{
			try
			{
				// Exceptions are swallowed; windowIcon stays null and loading is retried on the
				// next call.
				windowIcon = new ImageIcon( vrts.LocalizedConstants.URL_Gl_IconCATALOGBACKUP ).getImage();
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
			// The title is built once from the display name, server name and application title;
			// the cast requires the supplier to be an NBEMain.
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

	/**
	 * Export and print capability are decided entirely by ImagesMain.
	 */
	public boolean isExportable()
	{
		return imagesMain.isExportable();
	}

	public Transferable getTransferable()
	{
		return imagesMain.getTransferable();
	}

	public boolean isPrintCapable()
	{
		return imagesMain.isPrintCapable();
	}

	public DocFlavor getDocFlavor()
	{
		return imagesMain.getDocFlavor();
	}

	public Object getPrintData( PageFormat fmt )
	{
		return imagesMain.getPrintData( fmt );
	}

}
