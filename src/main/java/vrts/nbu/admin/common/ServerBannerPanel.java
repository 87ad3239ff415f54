/*
 * Builds a banner strip with a label that shows a host-type description and icon, next to a
 * read-only text field holding the server name. The constructor picks the label text and icon by
 * host type, and the field can later be refilled through setMasterServerName. Icons are loaded on
 * first need and kept in a static array that all instances share. An unknown host type gives an
 * empty label and no icon, and writes an error to the debug log instead of throwing.
 */
package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Insets;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;

public class ServerBannerPanel extends JPanel {

    /**
     * Sizes the icon cache; the host type constants 0 and 1 index it, so a new host type needs
     * this raised.
     */
    private static final int NUM_HOST_TYPES = 2;

    private static final Insets TEXT_FIELD_MARGIN = new Insets(2, 3, 2, 3);

    public static final int MASTER_SERVER = 0;

    public static final int MEDIA_MANAGER_HOST = 1;

    /**
     * Shared by every instance; each slot is filled on its first request and then reused.
     */
    private static ImageIcon serverIcon_[] = new ImageIcon[NUM_HOST_TYPES];

    private CommonTextField serverField_;

    public ServerBannerPanel() {
        // Defaults to an empty server name and the master-server type.
        this("", MASTER_SERVER); // NOI18N
    }

    public ServerBannerPanel(String serverName) {
        this(serverName, MASTER_SERVER);
    }

    public ServerBannerPanel(String serverName, int serverType) {
        super(new BorderLayout());
        setRequestFocusEnabled(false);
        setFocusable(false);

        JPanel serverPanel = new JPanel(new BorderLayout(5, 0));
        serverPanel.setBorder(new CompoundBorder(new EtchedBorder(EtchedBorder.LOWERED),
                BorderFactory.createEmptyBorder(2, 10, 2, 5)));
        JLabel hostDesc = new JLabel();
        hostDesc.setText(getText(serverType));
        hostDesc.setIcon(getServerIcon(serverType));
        serverPanel.add(hostDesc, BorderLayout.WEST);
        // The field is kept so setMasterServerName can replace its text after construction.
        serverField_ = createCommonTextField(serverName);
        serverField_.setRequestFocusEnabled(false);
        serverField_.setEditable(false);
        serverPanel.add(serverField_, BorderLayout.CENTER);
        add(serverPanel, BorderLayout.NORTH);
    }

    public void setMasterServerName(String masterServer) {
        serverField_.setText(masterServer);
    }

    // For the host text fields
    private static CommonTextField createCommonTextField(String s) {
        vrts.common.utilities.CommonTextField commontextfield = null;
        // A null name gives an empty field rather than passing null to the text field constructor.
        if (s != null) {
            commontextfield = new vrts.common.utilities.CommonTextField(s);
        } else {
            commontextfield = new vrts.common.utilities.CommonTextField();
        }
        commontextfield.setMargin(TEXT_FIELD_MARGIN);
        return commontextfield;
    }

    private static void debugPrint(int i, String s) {
        // The message follows the class-name prefix with no separator, so callers begin it with
        // the method name.
        Debug.println(i, (new StringBuffer()).append("admin.common.ServerBannerPanel").append(s).toString()); // NOI18N
    }

    private static void errorPrint(String s) {
        debugPrint(-1, s);
    }

    private static String getText(int serverType) {
        String hostDescription;
        switch (serverType) {
        case MASTER_SERVER:
            hostDescription = vrts.LocalizedConstants.LBc_Master_server;
            break;
        case MEDIA_MANAGER_HOST:
            hostDescription = vrts.LocalizedConstants.LBc_Media_Manager_Host;
            break;
        default:
            // UNEXPECTED ERROR
            hostDescription = ""; // NOI18N
            // An unknown type yields empty label text and an error log at level -1, not an
            // exception.
            errorPrint("getText(" + serverType + "): ERROR - " // NOI18N
                    + "invalid host type, returning empty string"); // NOI18N
        }
        return hostDescription;
    }

    private ImageIcon getServerIcon(int i) {
        try {
            // For example, the first call with 1 loads the media manager image into slot 1, and
            // later calls return it directly; if loading throws, the slot stays null, so the next
            // call tries again.
            if (serverIcon_[i] == null) {
                URL url = null;
                switch (i) {
                case MASTER_SERVER:
                    url = vrts.LocalizedConstants.URL_Gs_ChangeHost;
                    break;

                case MEDIA_MANAGER_HOST:
                    url = MMLocalizedConstants.URL_GFs_MediaMgr_Connected;
                    break;

                }

                if (url != null) {
                    try {
                        Image image = Util.getImage(url);
                        Util.waitForImage(image, this);
                        serverIcon_[i] = new ImageIcon(image);
                    } catch (Exception exception) {
                        exception.printStackTrace(Debug.out);
                    }
                }
            }
            // An index outside 0..1, such as 2 or -1, throws at the array check above and is
            // caught below, so the label gets no icon.
            return serverIcon_[i];
        } catch (ArrayIndexOutOfBoundsException arrayindexoutofboundsexception) {
            // UNEXPECTED ERROR
            // Currently the only valid host types are MASTER_SERVER
            // (the default as well) and MEDIA_MANAGER_HOST.
            errorPrint("getServerIcon(" + i + "): ERROR - " // NOI18N
                    + "invalid host type, returning null"); // NOI18N
        }
        return null;
    }
}
