/*
 * A modal dialog where the user types or picks a server name, backed by the shared NBEServerList.
 * setChoice fills the text field and loads the list. Picking a row copies that name into the
 * field, and typing by hand clears the row selection; the dontClear flag stops these two listeners
 * from undoing each other. OK accepts the trimmed text only when it is non-empty and has no
 * spaces, and Remove deletes the selected entry from NBEServerList. The caller reads getStatus and
 * getChoice after the modal setVisible(true) returns.
 */
package vrts.nbe;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.FocusedLineBorder;

/**
 * a dialog box for changing (adding) a server name
 */
public class NBEChangeServerDlg extends CommonDialog
                                implements LocalizedConstants,
                                           ActionListener,
                                           ListSelectionListener,
                                           TextListener  {
    
    public static final int OK     = 1;
    public static final int CANCEL = 2;
    
    /**
     * Holds OK or CANCEL. It is reset to CANCEL each time the dialog is shown, so closing the
     * window or pressing Cancel reports CANCEL, and only an accepted OK leaves OK.
     */
    private int status;
    
    CommonImageButton okButton_      = null;
    CommonImageButton cancelButton_  = null;
    CommonImageButton removeButton_  = null;
    JList            serverList_     = null;
    CommonTextField  serverNameTF_   = null;
    JScrollPane      serverPane_     = null;
    FocusedLineBorder focusedLineBorder_ = null;
    
    public NBEChangeServerDlg(Frame parent) {
        super(parent, true /* modal state */);
        
        Insets insets;
        
        GridBagLayout gbag = new GridBagLayout();
        GridBagConstraints gbc;
        
        getContentPane().setLayout(gbag);

        // Starting size before addNotify adds the insets; setVisible later calls pack, so the size
        // on screen comes from getPreferredSize.
        setSize(381, 189);

        CommonLabel label =
            new CommonLabel(LBc_Enter_Host_Name);
        
        gbc = new GridBagConstraints();

        gbc.gridx   = 0;
        gbc.gridy   = 0;
        gbc.weightx = 1.0;
        gbc.anchor  = GridBagConstraints.NORTHWEST;
        insets      = new Insets(10, 10, 0, 0);
        gbc.insets  = insets;
        
        gbag.setConstraints(label, gbc);
        getContentPane().add(label);
        
        serverNameTF_ = new CommonTextField();
        gbc.gridy     = 1;
        gbc.fill      = GridBagConstraints.HORIZONTAL;
        gbc.insets    = new Insets(0, 10, 6, 10);
        gbag.setConstraints(serverNameTF_, gbc);
        getContentPane().add(serverNameTF_);               
        
        // This JPanel is a quick hack to center the JScrollPane
        GridBagLayout pdl = new GridBagLayout();
        JPanel        wrapper = new JPanel();
        wrapper.setLayout(pdl);
        gbc.gridy   = 2;
        gbc.weighty = 1.0;
        gbc.fill    = GridBagConstraints.BOTH;
        gbc.insets  = new Insets(0, 10, 10, 10);
        gbag.setConstraints(wrapper, gbc);
        getContentPane().add(wrapper);
        
        serverList_ = new JList();
        serverList_.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        serverList_.setVisibleRowCount(5);
        serverPane_ = new JVScrollPane(serverList_);
            // Set a focused border listening to the list on
                // top of a line border
        focusedLineBorder_ = new FocusedLineBorder (this.getBackground(), 
                                                    serverList_, serverList_);
        serverList_.setBorder (focusedLineBorder_);
        GridBagConstraints gbc2 = new GridBagConstraints();
        gbc2.weightx = 1.0;
        gbc2.weighty = 1.0;
        gbc2.fill = GridBagConstraints.BOTH;
        gbc2.anchor = GridBagConstraints.NORTHWEST; 
        pdl.setConstraints (serverPane_, gbc2); 
        wrapper.add(serverPane_);

        // Three equal rows with 10-pixel gaps hold OK, Cancel and Remove. The constraints below
        // reuse gbc with gridy still 2 and weighty still 1.0, so the buttons sit anchored top
        // right beside the list.
        JPanel bp = new JPanel(new GridLayout(3,1,0,10));
        
        gbc.gridx   = 1;
        gbc.weightx = 0;
        gbc.anchor  = GridBagConstraints.NORTHEAST;
        gbc.fill    = GridBagConstraints.NONE;
        gbc.insets  = new Insets(0, 0, 10, 10);
        gbag.setConstraints(bp, gbc);
        getContentPane().add(bp);
        
        okButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_OK);
        bp.add(okButton_);
        
        cancelButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Cancel);
        bp.add(cancelButton_);
        
        removeButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Remove);
        bp.add(removeButton_);
        
        // add some listeners
        serverList_.addListSelectionListener(this);
        serverNameTF_.addTextListener(this);
        okButton_.addActionListener(this);
        cancelButton_.addActionListener(this);
        removeButton_.addActionListener(this);
        
        // Closing the window only hides it, and status keeps the CANCEL it was given when shown,
        // so the caller sees a cancel.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                setVisible(false);
            }
        });
        
        setTitle(LB_Change_Server);
    }
    
    public void setVisible(boolean visible) {
        if (visible) {
            // Default result for this showing; actionPerformed switches it to OK only for a valid
            // name.
            status = CANCEL;

            // Center the dialog on the parent frame
            Rectangle r = getParent().getBounds();
            Rectangle s = getBounds();
            // Centers using the bounds from before pack. For example, a parent at (0,0) sized
            // 800x600 and a 381x189 dialog give location (209, 205).
            setLocation(r.x + (r.width - s.width) / 2,
                        r.y + (r.height - s.height) / 2);
            
            // Each showing starts with Remove off; valueChanged turns it on once a row is
            // selected.
            removeButton_.setEnabled(false); // nothing selected
                    
            pack();
            
            // This is queued before super.setVisible, which for a modal dialog does not return
            // until the dialog is hidden, so the default-button and focus setup cannot simply
            // follow that call.
            CommonUtil.invokeLater(new Runnable() {
                public void run() {
                    updateDefaultButton(false);
                    serverNameTF_.selectAll();
                    serverNameTF_.requestFocus();
                }
            });
        }

        super.setVisible(visible);
    }    

    /**
     * Grows the window once by its insets, after the peer exists and the insets are known. For
     * instance, insets of 30 on top and 4 on each other side turn 381x189 into 389x223.
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        Dimension d = getSize();

        super.addNotify();

        // addNotify can run again, for example after a dispose and a new showing; the flag keeps
        // the insets from being added twice.
        if (frameSizeAdjusted) {
            return;
        }
        frameSizeAdjusted = true;

        // Adjust size of frame according to the insets
        Insets insets = getInsets();
        setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);        
    }
    boolean frameSizeAdjusted = false;

    public int getStatus() {
        return status;
    }
    
    /**
     * The text is trimmed, so leading and trailing blanks never count; validation, the OK enable
     * state and the default-button choice all use this value.
     */
    public String getChoice() {
        return serverNameTF_.getText().trim();
    }
    
    public void setChoice(String serverName) {
        serverNameTF_.setText(serverName);
        // Reloads the list from NBEServerList each time a caller fills the dialog, so call this
        // before showing it to get the current servers.
        serverList_.setListData(NBEServerList.getServerList());
    }

    /**
     * Only updates NBEServerList; the visible list changes on the next setChoice or Remove.
     */
    public void addServer(String serverName) {        
        NBEServerList.addServer(serverName);
    }
    
    /**
     * True only while valueChanged writes the selected name into the text field, so
     * textValueChanged does not clear the selection that caused the write.
     */
    private boolean dontClear = false;    
    public void valueChanged (ListSelectionEvent e) {        
        if (!e.getValueIsAdjusting()) { // take action only when not dragging
            int index = serverList_.getSelectedIndex();
            if (index >= 0) {
                // Keep textValueChanged(..) from clearing the selection
                dontClear = true;
                // Relies on the list rows matching NBEServerList's order, as loaded by setListData
                // from getServerList.
                serverNameTF_.setText(NBEServerList.serverAt(index));
                dontClear = false;
            }

            // Enable or Disable the Remove button
            removeButton_.setEnabled(index >= 0);
        }
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        if (source == okButton_) {
            String msg = null;

            // Set before validation and put back to CANCEL on failure, so a rejected name leaves
            // the dialog open with status CANCEL.
            status = NBEChangeServerDlg.OK;

            String choice = getChoice();            
            // Examples: "   " trims to "" and gets the name-required message; " a b " trims to "a
            // b" and is rejected for its inner space; " hostA " is accepted as "hostA".
            if (choice.length() <= 0)
                msg = Server_Name_Required_MSG;
            else if (choice.indexOf(" ") != -1)
                msg = Spaces_In_Server_Name_MSG;

            if (null == msg) {
                setVisible(false);
            } else {
                status = NBEChangeServerDlg.CANCEL;
                AttentionDialog.showMessageDialog (this, msg, "", 0);                
            }
        } 
        else if (source == cancelButton_)
            setVisible(false);
        else if (source == removeButton_) {
            // Removes the selected name and reloads the list from NBEServerList. If the field
            // still holds text, OK becomes the default button and takes the focus.
            NBEServerList.removeServer(serverList_.getSelectedValue());
            serverList_.setListData(NBEServerList.getServerList());
            updateDefaultButton(true);
        }
    }

    public void textValueChanged(TextEvent e) {
        // OK is enabled only for non-blank trimmed text, so a field holding only spaces disables
        // it.
        okButton_.setEnabled(getChoice().length() > 0);
        updateDefaultButton(false);
        
        // Typing by hand drops any list selection, and the resulting valueChanged with index -1
        // disables Remove.
        if (!dontClear)
            serverList_.clearSelection();       
    }
    
    /**
     * Ratio used to widen the dialog. With a preferred height of 200 and width 250, the width
     * becomes max((int)(1.618*200), 250) = 323.
     */
    double GOLDEN_MEAN = 1.618;
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();

        return new Dimension(java.lang.Math.max((int)(GOLDEN_MEAN * d.height), d.width), d.height);
    }
    
    /**
     * OK becomes the default only when the field holds text; otherwise Cancel does, so Enter on an
     * empty field cancels. Focus moves to OK only when asked, and only the Remove path asks.
     */
    private void updateDefaultButton(boolean focus) {
        if (getChoice().length() > 0) {
            setDefaultButton(okButton_);
            if (focus) okButton_.requestFocus();
        }
        else setDefaultButton(cancelButton_);
    }

}
