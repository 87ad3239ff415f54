package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonTree;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.CommonTreeNodeLoader;
import vrts.common.utilities.SelectableTreeNodeRenderer;
import vrts.common.utilities.SwingTree;
import vrts.common.utilities.Util;

/**
 * A Basic tree for JBP apps
 *
 * - a SwingTree with a select renderer and a JBPTreeUI
 * - uses BRTreeNode nodes
 * - LocalizedConstants
 * - BRTreeNodeArgSupplier
 *
 */

public abstract class BaseTree extends JPanel implements LocalizedConstants,
                                                    ClientConstants,
                                                    vrts.dbext.LocalizedConstants,
                                                    BRTreeNodeArgSupplier,
                                                    CommonTreeNodeLoader
{
    //Tree
    protected SwingTree tree = null;
    protected TreeListener treeListener = null ;
    protected String m_fileSeparator; //OS specific file separator (based on PC/UNIX)
    protected OVConfigurationDialog m_ovcd = null;

    /**
     * These are per-instance fields, not constants, so a subclass may reassign them.
     */
    protected String LOTUS_LIB = "libvnbln.so";  //Library for unix lotus notes
    protected String PC_LOTUS_LIB = "NbLotusNotes.dll";  //Library for pc lotus notes
    /**
     * Starts empty rather than null, so callers can iterate before any drives are known.
     */
    protected String []fixedDrives = new String[0] ; //List of fixed drives on PC

    protected BaseJBPPanel panel_ = null;

    // Dialogs
    private AttentionDialog noFilesDlg = null;
    private AttentionDialog errorDlg = null;

    //listeners
    MarkSelectedListener markSelectedListener = new MarkSelectedListener();
    UnmarkSelectedListener unmarkSelectedListener = new UnmarkSelectedListener();

    public BaseTree(OVConfigurationDialog ovcd)
    {
        super();

        setBackground(Color.white);
        setLayout(new BorderLayout(0, 0));
        m_ovcd = ovcd;

        m_fileSeparator = OVConfigurationDialog.getFileSeparator();

        // If any step fails, the trace is printed and the panel stays empty. tree may then be null
        // or not added, and later calls through it can throw.
        try
        {
            SelectableTreeNodeRenderer renderer = new SelectableTreeNodeRenderer();//use a 'select' renderer

            tree = new SwingTree(renderer); //our renderer will use BRTreeNodes
            tree.setUI(new JBPTreeUI());
            // The renderer whitens only the nodes, so the tree itself also needs a white
            // background.
            tree.setBackground(Color.white); //the renderer sets the background to white but not the panel
            tree.addTreeTitleBar(LAB_DIRSTR);

            //add keyboard listeners so keyboard can be used to select/unselect nodes
            tree.getRealTree().registerKeyboardAction(unmarkSelectedListener, KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, 0), JComponent.WHEN_FOCUSED);
            // These keys are the numeric keypad + and -. They act only while the inner tree has
            // focus and change the selected node, not the clicked one.
            tree.getRealTree().registerKeyboardAction(markSelectedListener, KeyStroke.getKeyStroke(KeyEvent.VK_ADD, 0), JComponent.WHEN_FOCUSED);

            add("Center", tree);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     *
     * Always reports success.
     *
     * @return   <code>true</code>
     */
    public boolean loadChildren(CommonTree tree, CommonTreeNode node)
    {
        // No children are loaded here; the tree nodes must supply their own.
        return true;
    }


    public OVConfigurationDialog getOVConfigurationDialog() { return (m_ovcd); }
    public Frame getGuiFrame() { return (Util.getFrame(this)); }
    /**
     * Returns a fixed literal, not a real command.
     */
    public String getCommandString() { return ("commandString"); }
    public SwingTree getTree() { return (tree); }
    /**
     * The base tree has no table; subclasses that have one must override this.
     */
    public BaseTable getTable()  { return (null); }
    /**
     * Throws NullPointerException if the tree was built with a null dialog.
     */
    public boolean isPC() { return (m_ovcd.getPC()); }
    public String[] getFixedDrives() { return (fixedDrives); }

    public BaseTree getTreePanel()
    {
        return (this);
    }

    public void setFocusToPreviousSelection()
    {
    }

    /**
     * Only a click on the selection image toggles the node; clicks elsewhere on the row are left
     * alone.
     */
    protected static class MyMouseAdapter extends MouseAdapter
    {
        private final BaseTree owner;

        protected MyMouseAdapter(BaseTree owner)
        {
            this.owner = owner;
        }

        public void mousePressed(MouseEvent me)
        {
            int x = me.getX();
            int y = me.getY();
            //The tree might not be the real tree but to be safe use the one from the SwingTree
            BRTreeNode theNode = (BRTreeNode)owner.tree.getNodeAtPoint(x, y);
            Rectangle nodeRect = owner.tree.getBoundsForLocation(me);

            if((nodeRect != null) && (theNode != null))
            {
                // Unselectable nodes ignore clicks entirely and updateButtons is not called.
                if(!theNode.isSelectable())
                    return;
                    
                //get the middle of the node rectangle in the y plane
                int center = nodeRect.y + nodeRect.height/2;

                //calculate the x plane distance to the node image
                int xOffset = x - nodeRect.x;

                //calculate y plane distance from the center of the node
                int yOffset = y - center;

                //only clicks on the selection image toggle the node
                if((xOffset > 2 && xOffset < 14) && (yOffset >= -4 && yOffset <= 4))
                {
                    theNode.selectNodeFromTree();
                    owner.updateButtons();
                }
            }
        }
    }

    private void setNodeSelection(int stateOfSelectedNode)
    {
        // Acts on the tree's current selection. 2 marks it and 0 unmarks it, and nothing happens
        // when no selectable node is selected.
        BRTreeNode theNode = (BRTreeNode)(tree.getSelectedNode());
        if(theNode != null && theNode.isSelectable())
        {
            theNode.selectNodeFromTree(stateOfSelectedNode);
            updateButtons();
        }
    }

    private class MarkSelectedListener implements ActionListener
    {
        public void actionPerformed(ActionEvent ae)
        {
            setNodeSelection(FULLY_SELECTED);
        }
    }

    private class UnmarkSelectedListener implements ActionListener
    {
        public void actionPerformed(ActionEvent ae)
        {
            setNodeSelection(DESELECTED);
        }
    }

    public void showNoFilesDialog()
    {
        // Created lazily. If the panel has no frame yet, nothing is shown and creation is retried
        // on the next call.
        if (noFilesDlg == null)
        {
            noFilesDlg = createDialog(BPLIST_UPDATE_NO_FILES, true);
            if (noFilesDlg == null)
            {
                return;
            }
        }
        else if (noFilesDlg.isVisible())
        {
            return;
        }

        noFilesDlg.setVisible(true);
    }

    public void showErrorDlg(String message)
    {
        // The first message is passed into the constructor; later ones replace the text only when
        // the dialog is hidden.
        if (errorDlg == null)
        {
            errorDlg = createDialog(message, false);
            if (errorDlg == null)
            {
                return;
            }
        }
        else
        {
            // While the dialog is visible, a new message is dropped rather than queued.
            if (errorDlg.isVisible())
            {
                return;
            }
            errorDlg.setText(message);
        }

        errorDlg.setVisible(true);
    }

    /**
     * Returns null when this panel is not inside a frame; callers must check for it.
     */
    private AttentionDialog createDialog(String msg, boolean setLocation)
    {
        AttentionDialog ad = null;

        Frame frame = vrts.common.utilities.Util.getFrame(this);
        if (frame != null)
        {
            ad = new AttentionDialog(frame, msg, LocalizedConstants.LAB_MSGBOX, setLocation);
            AttentionDialog.resizeDialog(ad);
        }

        return ad;
    }


    public String getErrorMessage(ServerRequestPacket srp)
    {
        String server = m_ovcd.getServerName();
        String clientName = m_ovcd.getClient();

        // A blank server takes priority over a blank client. Both return a bare message with no
        // exit status, and srp is never read.
        if (server == null || server.trim().equals(""))
        {
            return (ERR_NBSERVER);
        }
        else if (clientName == null || clientName.trim().equals(""))
        {
            return (ERR_SRC_CLNT);
        }

        String errorMessage = null;

        // An empty or whitespace-only server message is replaced by BPLIST_ERR filled with client
        // then server.
        if (srp.errorMessage == null || srp.errorMessage.trim().equals(""))
        {
            String []args = {clientName, server};
            errorMessage = Util.format(BPLIST_ERR, args);
        }
        else
        {
            errorMessage = srp.errorMessage;
        }

        // Every message that gets past the name checks is wrapped with the status code. srp must
        // be non-null by this point.
        Object[] messageFormatArgs = {errorMessage, new Integer(srp.statusCode)};
        errorMessage = Util.format(ERR_EXIT_STATUS, messageFormatArgs);

        return (errorMessage);
    }

    //Subclass should implement updateButtons and selectNode
    //updateButtons is called after a mark/unmark
    public abstract void updateButtons();
    public abstract void selectNode(BRTreeNode node);
    public abstract void selectNode(BRTreeNode node, boolean state);

    //set/get the Panel this tree is used in
    public void setPanel(BaseJBPPanel panel){ panel_ = panel; }
    public BaseJBPPanel getPanel(){ return panel_; }
}
