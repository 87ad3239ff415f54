package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.CommonFrame;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveStatusInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalControl;

/**
 * The DriveDetailsFrame presents configuration information and drive status.
 */
public class DriveDetailsFrame
    extends CommonFrame
    implements LocalizedConstants, DeviceMonitorConstants, ChangeListener
{

    ////////////////////////////////////////////////////////////////////////////
    // constants

    private static final String DEBUG_HEADER = "DMTR2.DriveDetailsFrame-> ";
    /**
     * Level used by debugPrint(String), including the resize tracing.
     */
    private static final int DEFAULT_DEBUG_LEVEL = 8;

    ////////////////////////////////////////////////////////////////////////////
    // variables

    private DriveDetailsInfo details_;
    private DriveDetailsPanel detailsPanel_;    // panel containing drive details
    private boolean firstTimeShown_ = true;
    /**
     * Once set to true it is never reset here, and from then on pack() does nothing for this
     * frame.
     */
    boolean userResized_ = false;               // true if user has manually resized

    ////////////////////////////////////////////////////////////////////////////
    // constructors

    /**
     * creates the dialog which displays the drive details
     */
    public DriveDetailsFrame(UIArgumentSupplier uiArgs)
    {
        super(LocalizedConstants.DG_Drive_Details);

        HostAttrPortal hostAttrPortal =
            PortalControl.getServerPortal(uiArgs).getHostAttrPortal();

        // set the default close operation
        setDefaultCloseOperation(CommonFrame.HIDE_ON_CLOSE);

        DriveDetailsModel model = new DriveDetailsModel();
        detailsPanel_ = new DriveDetailsPanel(hostAttrPortal,
                                              uiArgs.getServerName(),
                                              model);
        // Changes reported by the panel cause a deferred repack through stateChanged.
        detailsPanel_.addChangeListener(this);
        detailsPanel_.setBorder(new EmptyBorder(new Insets(15, 15, 15, 15)));

        // set up the close button
        CommonImageButton button = new CommonImageButton(vrts.LocalizedConstants.BT_Close);
        button.setMargin(new Insets(0, 3, 0, 3));
        // Makes Enter close the frame.
        getRootPane().setDefaultButton(button);
        button.addActionListener
            (
            new ActionListener()
            {

                public void actionPerformed(ActionEvent event)
                {
                    setVisible(false);
                }
            }
            );

        // create the button panel
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(button);

        // layout the content pane
        setLayout(new BorderLayout());
        add(detailsPanel_, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);

        // add an listener to track if user manually sized the dialog
        addComponentListener
            (
            new ComponentAdapter()
            {

                public void componentResized(ComponentEvent event)
                {
                    Dimension prefSize = getPreferredSize();
                    Dimension size = getSize();
                    
                    if(Debug.doDebug(DEFAULT_DEBUG_LEVEL))
                    {
                        debugPrint("componentResized(): " +
                                   "userResize_ = " + userResized_ +
                                   ", is visible = " + isVisible() +
                                   ", prefSize = " + prefSize +
                                   ", size = " + size);
                    }

                    // if the size changed and it wasn't set to the
                    // pref size then assume the user sized the object
                    if(!userResized_ &&
                       isVisible() &&
                       ((size.width != prefSize.width) ||
                        (size.height != prefSize.height)))
                    {
                        userResized_ = true;
                    }
                }
            }
            );
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // getters/setters
    
    /**
     * gets the drive details
     */
    public DriveDetailsInfo getDetails()
    {
        return details_;
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // overrides CommonFrame

    public void pack()
    {
        // if the user manually resized then don't pack
        if(userResized_ == false)
        {
            super.pack();
        }
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // public methods

    /**
     * gets the drive info if one has been set
     */
    public DriveInfo getDriveInfo()
    {
        DriveInfo retVal = null;
        if(details_ != null)
        {
            retVal = details_.getDriveInfo();
        }
        return retVal;
    }

    /**
     * gets the name of the drive if available
     */
    public String getDriveName()
    {
        String retVal = null;
        if(details_ != null)
        {
            retVal = details_.getDriveName();
        }
        return retVal;
    }

    /**
     * sets the drive details; if null specified then the dialog is hidden
     */
    public void setDetails(DriveDetailsInfo details)
    {
        details_ = details;
        if(details_ == null)
        {
            // we have no details info to display; hide the dialog
            setVisible(false);
        }
        else
        {
            // The wait cursor is shown only while the frame is visible; setConfigInfo runs on the
            // caller's thread.
            if(isVisible())
            {
                setCursor(DeviceMonitorConstants.WAIT_CURSOR);
            }

            // configure the panel
            detailsPanel_.setConfigInfo(details_);

            if(isVisible())
            {
                setCursor(DeviceMonitorConstants.DEFAULT_CURSOR);
            }
        }
    }

    /**
     * sets the drive information in the current drive details
     */
    public void setDriveInfo(DriveInfo info)
    {
        if(details_ != null)
        {
            details_.setDriveInfo(info);
        }
    }

    /**
     * sets the status information for a particular drive
     */
    public void setDriveStatus(DriveStatusInfo info)
    {
        if(details_ != null)
        {
            details_.setDriveStatus(info);
        }
    }

    /**
     * sets the information on the shared drive status for
     * the drive/media server combination
     */
    public void setSharingHostsStatus(String[][] sharingHostsStatus)
    {
        if(details_ != null)
        {
            details_.setSharingHostsStatus(sharingHostsStatus);
        }
    }

    /**
     * shows the dialog
     */
    public void setVisible(boolean visible)
    {
        // The frame refuses to show without details and logs the error at level -1 instead.
        if(visible == true)
        {
            // make sure we've set the details info
            if(details_ == null)
            {
                Debug.println(-1, "ADMIN.COMMON.DriveDetailsFrame-> " +
                              "setVisible(true): ERROR - the drive details have not been set; not showing the dialog");
                return;
            }

            // if this is the first time we're showing the frame then
            // pack and position it
            if(firstTimeShown_ == true)
            {
                // Packing and positioning happen only on the first show. Later shows keep whatever
                // position and size the frame already has.
                firstTimeShown_ = false;
                pack();

                // center on the parent window based on the 'pack()'
                Point center;
                Window parent = Util.getWindow(getParent());
                if(parent != null)
                {
                    Dimension size = getSize();
                    Rectangle bounds = parent.getBounds();
                    // Centres the frame over its parent. For example, a parent at (100,100) sized
                    // 800x600 and a frame sized 400x300 gives (300,250). A frame larger than its
                    // parent gets a position above and to the left of the parent's origin.
                    center = new Point(bounds.x + (bounds.width - size.width) / 2,
                                       bounds.y + (bounds.height - size.height) / 2);
                }
                else
                {
                    // use this location for the upper left corner
                    center = new Point(300, 300);
                }
                setLocation(center);
            }
        }

        super.setVisible(visible);
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // interface ChangeListener
    
    /**
     * invoked when the target of the listener has changed its state.
     */
    public void stateChanged(ChangeEvent e)
    {
        if(Debug.doDebug(16))
        {
            debugPrint(16, "stateChanged(): e = " + e);
        }
        
        // see where it came from                   
        Object src = e.getSource();
        // Only changes from the details panel cause a repack; events from any other source are
        // ignored.
        if(src instanceof DriveDetailsPanel)
        {
            // pack the dialog
            packLater();
        }
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // private methods

    private void debugPrint(int debugLevel, String s)
    {
        Debug.println(debugLevel, DEBUG_HEADER + s);
    }
    
    final void debugPrint(String s)
    {
        debugPrint(DEFAULT_DEBUG_LEVEL, s);
    }
    
    private void packLater()
    {
        // Deferred through CommonUtil.invokeLater instead of packing inside the listener call.
        // Each change queues its own pack.
        CommonUtil.invokeLater(packer_);
    }
    
    /**
     * A single Runnable is reused for every deferred pack. It still honours userResized_ because
     * it goes through the overridden pack().
     */
    private Runnable packer_ = new Runnable()
    {
        public void run()
        {
            // pack the dialog
            pack();
        }
    };

}
