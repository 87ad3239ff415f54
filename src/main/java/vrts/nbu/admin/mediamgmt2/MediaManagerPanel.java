/*
 * Shows a one-row bordered strip: a connected-host icon, a caption and a sunken label that holds
 * the current media manager host name. The initialize methods set both the label and the stored
 * MediaManagerInfo; the array form uses the first element, or clears both when the array is null
 * or empty. getMediaManagerHostname returns the label text, so it gives spaces rather than null
 * when no host is set.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.icache.MediaManagerInfo;

class MediaManagerPanel extends JPanel
                        implements LocalizedConstants,
								   MediaManagerMgmtConstants
{
	private JLabel label;
	/**
	 * Null whenever no host is set; returned by getSelectedMediaManager.
	 */
	private MediaManagerInfo mm = null;

	/**
	 * The string argument is ignored; this just runs the no-argument constructor.
	 */
	public MediaManagerPanel( String s )
    {
		this();
	}

	public MediaManagerPanel()
    {
		LightImageCanvas l1;
		JLabel l2;

		setBorder( new CompoundBorder(new EtchedBorder(), new EmptyBorder(2, 2, 2, 2)) );

		l2 = new JLabel( vrts.LocalizedConstants.LBc_Media_Manager_Host );
		l1 = new LightImageCanvas
        (
            Util.getImage
            (
                MMLocalizedConstants.URL_GFs_MediaMgr_Connected
            ),
            this
        );
		// The seven spaces give the label some width before any host is shown.
		label = new JLabel( "       " );
		label.setBorder( new CompoundBorder(new BevelBorder( BevelBorder.LOWERED ), new EmptyBorder(1, 1, 1, 1)) );

		setLayout( new GridBagLayout() );

		constrain
		(
		    l1, this, GridBagConstraints.WEST,
		    GridBagConstraints.NONE, new Insets( 0, 0, 0, 8 ),
		    0.0, 0.0, 1, 1
		);
		constrain
		(
		    l2, this, GridBagConstraints.WEST,
		    GridBagConstraints.NONE, new Insets( 0, 0, 0, 8 ),
		    0.0, 0.0, 1, 1
		);
		// REMAINDER ends the row, and weightx 1.0 lets this label take all spare width while the
		// icon and caption stay at their natural size.
		constrain
		(
		    label, this, GridBagConstraints.NORTHWEST,
		    GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ),
		    1.0, 0.0, GridBagConstraints.REMAINDER, 1
		);
	}
    
    /**
     * Builds a fresh GridBagConstraints for each call and adds c to container; the container must
     * already use GridBagLayout, or the cast throws ClassCastException.
     */
    protected static void constrain
    (
        Component      c,
        Container      container,
        int            anchor,
        int            fill,
        Insets         insets,
        double         weightx,
        double         weighty,
        int            gridwidth,
        int            gridheight
    )
    {
        GridBagConstraints c2 = new GridBagConstraints();
        
        c2.anchor     = anchor;
        c2.fill       = fill;
        c2.insets     = insets;
        c2.weightx    = weightx;
        c2.weighty    = weighty;
        c2.gridwidth  = gridwidth;
        c2.gridheight = gridheight;

		((GridBagLayout) container.getLayout()).setConstraints( c,c2 );

		container.add( c );
	}


	public void initialize( MediaManagerInfo mmInfo )
    {
		if (mmInfo == null)
        {
			// A cleared panel shows five spaces, which getMediaManagerHostname then returns
			// instead of an empty string.
			label.setText( "     " );
			mm = null;
		}
        else
        {
			mm = mmInfo;
			label.setText( mmInfo.getHostname() );
		}
		return;
	}

	public void initialize( MediaManagerInfo mmInfo[] )
    {
		int count = 0;

		if( mmInfo != null )
			count = mmInfo.length;

		// A null array and an empty array both clear the panel, and any elements after index 0 are
		// ignored.
		if( count < 1 )
			initialize( (MediaManagerInfo)null );
		else
			initialize( mmInfo[0] );
	}

	public MediaManagerInfo getSelectedMediaManager()
    {
		return mm;
	}

	public String getMediaManagerHostname()
    {
		// Returns the displayed text, not a field of mm, so it also reflects the blank
		// placeholder.
		return label.getText();
	}


}
