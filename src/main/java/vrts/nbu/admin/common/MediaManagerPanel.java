/*
 * Shows one Media Manager host as an icon, a fixed caption and a lowered, bordered label holding
 * the host name, all laid out in a single GridBag row. Callers pass a MediaManagerInfo, or an
 * array of which only the first entry is used, to initialize. It stores that object and copies its
 * host name into the label. The two getters then return the stored object and the label text.
 */
package vrts.nbu.admin.common;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.icache.MediaManagerInfo;

public class MediaManagerPanel extends JPanel
		implements LocalizedConstants, MediaManagerConstants {

	private JLabel             label_;
	private MediaManagerInfo   mediaManagerInfo_ = null;

	public MediaManagerPanel( String mediaManagerServer ) {
		this();
	}

	public MediaManagerPanel() {
		Image  icon_MM = Util.getImage( MMLocalizedConstants.URL_GFs_MediaMgr_Connected );

		this.setBorder( new CompoundBorder(
			new EtchedBorder(),
			new EmptyBorder(2,2,2,2) ) );

		JLabel      staticLabel_HostName = new JLabel(
			vrts.LocalizedConstants.LBc_Media_Manager_Host );
		LightImageCanvas  imageCanvas_MM = new LightImageCanvas( icon_MM, this );
		// The blank text gives the label some preferred width before any host is set.
		label_ = new JLabel( "       " );

		label_.setBorder( new CompoundBorder(
			new BevelBorder( BevelBorder.LOWERED ),
			new EmptyBorder(1,1,1,1) ) );

		this.setLayout( new GridBagLayout() );

		GUIHelper.addTo( this, imageCanvas_MM,       GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(0,0,0,8), 0.0, 0.0, 1, 1);
		GUIHelper.addTo( this, staticLabel_HostName, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(0,0,0,8), 0.0, 0.0, 1, 1);
		// Weight 1.0 with HORIZONTAL fill lets the host label take any extra width. The icon and
		// caption have zero weight and keep their preferred size.
		GUIHelper.addTo( this, label_,               GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 1.0, 0.0, 0, 1);
	}

	public void initialize( MediaManagerInfo mmInfo ) {
		// A null info clears the stored selection and blanks the label, so getMediaManagerHostname
		// then returns spaces rather than null.
		if( mmInfo == null ) {
			label_.setText( "     " );
			mediaManagerInfo_ = null;
		}
		else {
			mediaManagerInfo_ = mmInfo;
			label_.setText( mediaManagerInfo_.getHostname() );
		}
	}

	public void initialize( MediaManagerInfo[] mmInfos ) {
		// A null or empty array is treated like a null entry. For example, an array of three infos
		// shows only mmInfos[0].
		int mmCount = ( mmInfos == null ? 0 : mmInfos.length );

		// Currently using just the first Media Manager
		if( mmCount < 1 ) {
			initialize( (MediaManagerInfo)null );
		}
		else {
			initialize( mmInfos[0] );
		}
	}

	public MediaManagerInfo getSelectedMediaManager() {
		return mediaManagerInfo_;
	}

	/**
	 * Reads the label instead of the stored info, so it returns whatever initialize last
	 * displayed.
	 */
	public String getMediaManagerHostname() {
		return ( label_.getText() );
	}

}
