/*
 * Declares what a hosting screen must supply to the image-command code: search criteria, selected
 * images, server and path details, and UI handles. CommandBuilder reads the date range, source
 * copy, class, client, backup type and media from it, ErrorHandler takes its UI component or frame
 * to show messages, and the duplicate and expire handlers call validateFields before reading the
 * current server and selections.
 */
package vrts.nbu.admin.utils;

import java.awt.Frame;
import java.util.Date;

import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIComponent;

interface CommandArgumentSupplier {
    public Date getFromDate();
    public Date getToDate();
    public String getMedia();
    public String getMediaID();
    public String getMediaPathname();
    public String getMediaHostname();
    public String getClassname();
    public String getClientHostname();
    public String getBackupType();
    /**
     * CommandBuilder reads -1 as "no copy option", 0 as the primary copy and any other value as a
     * copy number.
     */
    public int getSourceCopy();
    public String getDestinationStorageUnit();
    public String getDestinationVolumePool();
    public boolean getPreserveMPX();
    public boolean getLogFiles();
    public int getApplicationType();
    public Frame getFrame();
    public void display(ImageInfo[] imageInfos);
    public UIArgumentSupplier getUIArgumentSupplier();
    public String[] getSelectedImageIDs();
    public ImageInfo[] getSelectedImageInfos();
    public String getNBBinPath();
    public String getNBAdmincmdPath();
    public String getFileSeparator();
    public boolean validateFields();
    public NBData getNBData();
    public String[] getServerList();
    public String localizeColumnHeader(int columnIndex);
    public String getCurrentServer();
    public boolean getAllowMultiple();
    public UIComponent getUIComponent();
    public boolean isRemoteMediaServerAllowed();
}
