/*
 * Tree node for a policy's backup selection list, whose children are FileNode entries and may
 * repeat. FileListTransferable exposes the children as a list for transfer, reading them only
 * while data is being fetched. Images and icons are loaded once per class in the static block.
 * Lookups for cache entries and Exchange entries work by matching child names.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.AbstractListTransferable;
import vrts.nbu.LocalizedConstants;

public class FileCollection extends BackupPolicyTabPanelNode implements FileDisplayData {
    static class FileListTransferable extends AbstractListTransferable
    {
	private final FileCollection collection;
	
	FileListTransferable(FileCollection filecollection)
	{
	    collection = filecollection;
	}

	public Object getTransferData(DataFlavor dataFlavor) throws UnsupportedFlavorException, IOException
	{
	    // files points at the live child vector only for the duration of the base call and is
	    // cleared afterwards. At any other time getSize returns 0 and getTitle adds the
	    // none-defined line.
	    files = collection.getChildVectorRef();
	    Object obj = super.getTransferData(dataFlavor);
	    files = null;
	    return obj;
	}

	public JComponent getFilterEditorComponent()
	{
	    return null;
	}

	public String getTitle()
	{
	    StringBuffer stringbuffer = new StringBuffer(Util.format(vrts.LocalizedConstants.FMT_Label, LocalizedString.TREE_HEADER_SELECTIONS));
	    // For an empty list, blank lines and the none-defined label follow the header.
	    if(getSize() == 0)
	    {
		stringbuffer.append("\n\n  ");
		stringbuffer.append(LocalizedString.NONE_DEFINED_LABEL);
	    }
	    return stringbuffer.toString();
	}

	public int getSize()
	{
	    int i = 0;
	    if(files != null)
		i = files.size();
	    return i;
	}

	public String getStringElementAt(int i)
	{
	    // There is no null check, so this works only while files is set.
	    return files.elementAt(i).toString();
	}

	public int[] getSelectedIndices()
	{
	    return null;
	}

	Vector files;
    }


    public FileCollection()
    {
        super(nodeName);
        // The same selection path may appear more than once among the children.
        setAllowDuplicates(true);
        setOperationSet(FileCollectionOperationSet.getSharedInstance());
    }

    public void addNewChild(BackupPoliciesManager manager, BackupPoliciesView view)
    {
        manager.addNewChildNode(this, view);
    }

    public void refresh(BackupPoliciesManager manager, BackupPoliciesView view)
    {
        manager.refreshNode(this, view);
    }

    public Image getSmallImage()
    {
        return smallImage;
    }

    public Image getLargeImage()
    {
        return largeImage;
    }

    public Icon getSmallIcon()
    {
        return icon;
    }

    public Icon getLargeIcon()
    {
        return largeIcon;
    }

    static Icon getDisabledIcon()
    {
        if(disabledIcon == null)
            disabledIcon = BackupPolicyNode.createDisabledIcon(smallImage);
        return disabledIcon;
    }

    public boolean classRequiresCache()
    {
        return false;
    }

    public boolean isCacheEntryRequired()
    {
        boolean flag = false;
        // classRequiresCache returns false here, so this is false unless a subclass overrides it.
        if(classRequiresCache() && !isCacheEntryDefined())
            flag = true;
        return flag;
    }

    public boolean isCacheEntryDefined()
    {
        boolean flag = false;
        // Only the first child is checked, and it is cast to FileNode.
        FileNode filenode = (FileNode)getFirstChild();
        if(filenode != null)
            flag = isCacheEntry(filenode.toString());
        return flag;
    }

    public static boolean isCacheEntry(String name)
    {
        // The prefix match is case-sensitive: "CACHE=/tmp" matches, "cache=/tmp" does not.
        return name.startsWith("CACHE=");
    }

    public boolean useExchangeFileDialog()
    {
        boolean useExchange = false;
        int classType = getClassType();
        // Only for class type 16 is the Exchange dialog chosen, and then only when there is no
        // template list or it has no file templates for that type.
        if(classType == 16)
        {
            TemplatesList tl = getClassCollection().getTemplatesList();
            if(tl == null || !tl.fileTemplatesExist(classType))
                useExchange = true;
        }
        return useExchange;
    }

    public FileNode getExchangeInformationStoreNode()
    {
        return getExchangeFileNode("Microsoft Exchange Server:\\Information Store");
    }

    public FileNode getExchangeDirectoryNode()
    {
        return getExchangeFileNode("Microsoft Exchange Server:\\Directory");
    }

    private FileNode getExchangeFileNode(String filename)
    {
        FileNode fileNode = null;
        BackupPolicyNode children[] = getChildren();
        // A trailing backslash is added to both names when missing and the comparison ignores
        // case. For example, a child named "microsoft exchange server:\information store\" matches
        // the Information Store name. The first match wins.
        if(!filename.endsWith("\\"))
            filename = (new StringBuffer()).append(filename).append("\\").toString();
        for(int i = 0; i < children.length; i++)
        {
            String name = children[i].toString();
            if(!name.endsWith("\\"))
                name = (new StringBuffer()).append(name).append("\\").toString();
            if(!name.equalsIgnoreCase(filename))
                continue;
            fileNode = (FileNode)children[i];
            break;
        }

        return fileNode;
    }

    public void updateDisplay(BackupPoliciesDisplayPanel backuppoliciesdisplaypanel, BackupPoliciesManager backuppoliciesmanager)
    {
        backuppoliciesdisplaypanel.update(this);
    }

    public String getDisplayTitle(int i)
    {
        // The title is built from the index i and the policy's class name.
        return BackupPolicyObject.format(LocalizedString.SELECTIONS_TABLE_TITLE, new Object[] {
            new Integer(i), getClassName()
        });
    }

    public void editClass(EditClassDialog editclassdialog)
    {
        editclassdialog.show(this);
    }

    public void selectPanel(EditClassDialog editclassdialog)
    {
        editclassdialog.selectPanel(this);
    }

    EditClassTabPanel getTabPanel(EditClassDialog editclassdialog)
    {
        return editclassdialog.getTabPanel(this);
    }

    Transferable getChildListTransferable()
    {
        // One transferable is built on first use and reused for this collection.
        if(fileListTransferable == null)
            fileListTransferable = new FileListTransferable(this);
        return fileListTransferable;
    }

    private static final String nodeName;
    static Image smallImage;
    static Image largeImage;
    static Icon icon;
    static Icon largeIcon;
    private static Icon disabledIcon;
    private static final boolean DO_CACHE_CHECK = false;
    public static final String CACHE_LABEL = "CACHE=";
    private static final boolean USE_EXCHANGE_FILE_DIALOG = false;
    private Transferable fileListTransferable;

    /**
     * Sets the node name and loads the images once. The disabled icon is left null and is built on
     * first call to getDisabledIcon.
     */
    static 
    {
        nodeName = LocalizedString.TREE_HEADER_SELECTIONS;
        smallImage = Util.getImage(LocalizedConstants.URL_Gs_Files);
        largeImage = Util.getImage(LocalizedConstants.URL_Gl_Files);
        icon = new ImageIcon(smallImage);
        largeIcon = new ImageIcon(largeImage);
        disabledIcon = null;
    }
}
