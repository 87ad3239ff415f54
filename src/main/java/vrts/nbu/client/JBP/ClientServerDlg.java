/*
 * Lets the user choose the master server, the source client with its policy type, and the
 * destination client, each on its own tab. Each tab is a MachinePanel whose list model holds
 * copies of the caller's MachineListEntry objects, with at most one entry marked current. The
 * caller fills the lists and current machines, shows the modal dialog, then checks getReturn() and
 * reads the lists and current names back. OK succeeds only when every enabled tab has a current
 * machine; disabling a client tab also disables everything inside it and moves away from it if it
 * was showing.
 */
package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Util;

/**
 * "Specify Machines and Policy Type": three tabs, for the master
 * server, the source client with the policy type, and the destination client.
 * Each tab keeps a list of machines (MachineListEntry), one of which is the
 * current one; names are added, removed and made current there. The caller
 * fills the lists, shows the dialog and, when getReturn() is
 * JOptionPane.OK_OPTION, reads the lists and current machines back.
 */
public class ClientServerDlg extends CommonDialog implements LocalizedConstants {

    private final MachinePanel serverPanel;
    private final MachinePanel sourcePanel;
    private final MachinePanel destinationPanel;
    private final JComboBox clientTypeBox;
    private final JTabbedPane tabs;
    /**
     * Only doOK ever sets OK_OPTION; setVisible(true) resets this to CANCEL_OPTION, so Cancel, the
     * close box or an error leave it there.
     */
    private int result = JOptionPane.CANCEL_OPTION;

    /**
     * @param parent the owner frame
     * @param clientTypes the policy types (Strings) offered on the source client tab
     */
    public ClientServerDlg(Frame parent, Vector clientTypes) {
        super(parent, LAB_SPEC_SERVER_CLIENTS, true);

        serverPanel = new MachinePanel(LAB_NEW_SERVER_NAMEc, LAB_SERVER_LISTc);
        sourcePanel = new MachinePanel(LAB_NEW_CLIENT_NAMEc, LAB_CLIENT_LISTc);
        destinationPanel = new MachinePanel(LAB_NEW_CLIENT_NAMEc, LAB_CLIENT_LISTc);

        // The combo box works on this copy of the Vector, so later changes to the caller's
        // clientTypes do not change the types offered.
        clientTypeBox = new JComboBox(new Vector(clientTypes));
        JPanel typePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        typePanel.add(new CommonLabel(LAB_CTYPE));
        typePanel.add(clientTypeBox);
        // Because the policy type box sits inside the source tab, enableSourcePanel(false)
        // disables it too through setEnabledDeep.
        sourcePanel.add(typePanel, BorderLayout.SOUTH);

        // The tab order fixes the indexes 0 server, 1 source client and 2 destination client that
        // doOK and enableTab use.
        tabs = new JTabbedPane();
        tabs.addTab(TAB_NBSERVER, serverPanel);
        tabs.addTab(TAB_CLIENT, sourcePanel);
        tabs.addTab(TAB_DEST_CLIENT, destinationPanel);

        JVButton okButton = new JVButton(vrts.LocalizedConstants.BT_OK);
        JVButton cancelButton = new JVButton(vrts.LocalizedConstants.BT_Cancel);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Hiding without touching result leaves the CANCEL_OPTION set when the dialog was
                // shown.
                setVisible(false);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);

        getContentPane().setLayout(new BorderLayout(5, 5));
        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultButton(okButton);
        // closing the window is a cancel (result stays CANCEL_OPTION)
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                result = JOptionPane.CANCEL_OPTION;
            }
        });
        pack();
        // The dialog is at least 560 by 380 pixels but keeps a larger packed size; a packed 500 by
        // 420 becomes 560 by 420.
        setSize(Math.max(getWidth(), 560), Math.max(getHeight(), 380));
    }

    /**
     * OK needs a current server, and a current client on each enabled client tab.
     */
    private void doOK() {
        String error = null;
        int tab = 0;
        // The tabs are checked in order, so only the first missing choice is reported and its tab
        // brought forward; a disabled client tab is not checked.
        if (serverPanel.currentIndex() < 0) {
            error = ERR_NBSERVER;
        } else if (tabs.isEnabledAt(1) && sourcePanel.currentIndex() < 0) {
            error = ERR_SRC_CLNT;
            tab = 1;
        } else if (tabs.isEnabledAt(2) && destinationPanel.currentIndex() < 0) {
            error = ERR_DEST_CLNT;
            tab = 2;
        }
        if (error != null) {
            tabs.setSelectedIndex(tab);
            // After the message, doOK returns with result unchanged and the dialog still visible,
            // so the user can correct the choice.
            AttentionDialog ad = new AttentionDialog(this, error, LAB_MSGBOX);
            ad.setVisible(true);
            return;
        }
        result = JOptionPane.OK_OPTION;
        setVisible(false);
    }

    public void setVisible(boolean visible) {
        if (visible) {
            // Starting every showing at CANCEL_OPTION keeps an OK from an earlier showing from
            // counting for a later cancel.
            result = JOptionPane.CANCEL_OPTION;
            setLocationRelativeTo(getParent());
        }
        super.setVisible(visible);
    }

    /** @return JOptionPane.OK_OPTION when closed by OK, else JOptionPane.CANCEL_OPTION */
    public int getReturn() {
        return result;
    }

    /**
     * The setters replace a tab's list with copies of the given entries; the getters return the
     * panel's entries in list order.
     */
    public void setServerList(Vector v) { serverPanel.setList(v); }
    public void setSourceClientList(Vector v) { sourcePanel.setList(v); }
    public void setDestinationClientList(Vector v) { destinationPanel.setList(v); }

    public Vector getServerList() { return serverPanel.getList(); }
    public Vector getSourceClientList() { return sourcePanel.getList(); }
    public Vector getDestinationClientList() { return destinationPanel.getList(); }

    /**
     * An index outside the list leaves no machine current on that tab, which makes OK fail for it.
     */
    public void setCurrentServerIndex(int i) { serverPanel.setCurrent(i); }
    public void setCurrentSourceIndex(int i) { sourcePanel.setCurrent(i); }
    public void setCurrentDestinationIndex(int i) { destinationPanel.setCurrent(i); }

    public int getCurrentServerIndex() { return serverPanel.currentIndex(); }
    public int getCurrentSourceIndex() { return sourcePanel.currentIndex(); }
    public int getCurrentDestinationIndex() { return destinationPanel.currentIndex(); }

    /** Makes the named machine the current server, adding it to the list when missing. */
    public void selectCurrentServer(String name) { serverPanel.selectCurrent(name); }
    /**
     * The name is trimmed and matched without regard to case; a null or blank name changes
     * nothing.
     */
    public void selectSourceClient(String name) { sourcePanel.selectCurrent(name); }
    public void selectDestinationClient(String name) { destinationPanel.selectCurrent(name); }

    /** @return the current server's name, "" when there is none */
    public String getCurrentServer() { return serverPanel.currentName(); }
    /**
     * Each returns "" when its tab has no current machine.
     */
    public String getSourceClient() { return sourcePanel.currentName(); }
    public String getDestinationClient() { return destinationPanel.currentName(); }

    /** Selects the policy type, when it is one of the offered types. */
    public void setClientType(String type) {
        for (int i = 0; i < clientTypeBox.getItemCount(); i++) {
            // The match is exact and case-sensitive; a type that is not offered, or null, leaves
            // the selection as it was.
            if (clientTypeBox.getItemAt(i).equals(type)) {
                clientTypeBox.setSelectedIndex(i);
                return;
            }
        }
    }

    /** @return the selected policy type, "" when there is none */
    public String getClientType() {
        Object o = clientTypeBox.getSelectedItem();
        // The selected item is null when no policy types were offered.
        return (o == null) ? "" : o.toString();
    }

    public void enableSourcePanel(boolean b) {
        enableTab(1, sourcePanel, b);
    }

    public void enableDestinationPanel(boolean b) {
        enableTab(2, destinationPanel, b);
    }

    private void enableTab(int index, MachinePanel panel, boolean b) {
        // The order matters: setEnabledDeep enables or disables every button, then updateButtons
        // (which does nothing on a disabled panel) turns off again the buttons whose conditions
        // fail after enabling.
        tabs.setEnabledAt(index, b);
        setEnabledDeep(panel, b);
        panel.updateButtons();
        // A disabled tab that was showing is swapped for the server tab, which these methods never
        // disable.
        if (!b && tabs.getSelectedIndex() == index) {
            tabs.setSelectedIndex(0);
        }
    }

    /**
     * Recursion reaches the nested panels, so fields, buttons, the list and the policy box all
     * follow the tab's state.
     */
    private static void setEnabledDeep(Component c, boolean b) {
        c.setEnabled(b);
        if (c instanceof java.awt.Container) {
            Component[] children = ((java.awt.Container) c).getComponents();
            for (int i = 0; i < children.length; i++) {
                setEnabledDeep(children[i], b);
            }
        }
    }

    /**
     * One tab: a field and Add button for a new name, the list of machines with
     * the current one marked, and Make Current and Remove for the selected ones.
     */
    private class MachinePanel extends JPanel {

        private final DefaultListModel model = new DefaultListModel();
        private final JList list = new JList(model);
        private final CommonTextField nameField = new CommonTextField(24);
        private final JVButton addButton = new JVButton(vrts.LocalizedConstants.BT_Add);
        private final JVButton currentButton = new JVButton(BT_MAKECURRENT);
        private final JVButton removeButton = new JVButton(vrts.LocalizedConstants.BT_Remove);

        MachinePanel(String newNameLabel, String listLabel) {
            super(new BorderLayout(5, 5));

            // Several rows can be selected so Remove can delete them together; Make Current is
            // only enabled with exactly one.
            list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            list.setCellRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList l, Object value, int index,
                        boolean selected, boolean focus) {
                    // The current entry is shown through LAB_CURRENT_FMT with its name, every
                    // other entry by its plain name.
                    MachineListEntry mle = (MachineListEntry) value;
                    String text = mle.isCurrent()
                        ? Util.format(LAB_CURRENT_FMT, new Object[] {mle.getName()}) : mle.getName();
                    return super.getListCellRendererComponent(l, text, index, selected, focus);
                }
            });

            JPanel top = new JPanel(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.insets = new Insets(5, 5, 0, 5);
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridwidth = 2;
            top.add(new CommonLabel(newNameLabel), gbc);
            gbc.gridy = 1;
            gbc.gridwidth = 1;
            gbc.weightx = 1.0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            top.add(nameField, gbc);
            gbc.weightx = 0;
            gbc.fill = GridBagConstraints.NONE;
            top.add(addButton, gbc);
            gbc.gridy = 2;
            gbc.gridwidth = 2;
            top.add(new CommonLabel(listLabel), gbc);

            JPanel side = new JPanel(new GridLayout(2, 1, 0, 5));
            side.add(currentButton);
            side.add(removeButton);
            JPanel east = new JPanel(new BorderLayout());
            east.add(side, BorderLayout.NORTH);

            JPanel center = new JPanel(new BorderLayout(5, 5));
            center.add(new JScrollPane(list), BorderLayout.CENTER);
            center.add(east, BorderLayout.EAST);

            add(top, BorderLayout.NORTH);
            add(center, BorderLayout.CENTER);

            addButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Add is enabled only for a non-blank trimmed name, and the field's Enter goes
                    // through the same button, so the name is never empty here.
                    String name = nameField.getText().trim();
                    // A name already listed, compared without case, is not added twice: typing
                    // "alpha" when "Alpha" is listed just selects the existing row.
                    int i = indexOf(name);
                    if (i < 0) {
                        model.addElement(new MachineListEntry(name));
                        i = model.size() - 1;
                    }
                    list.setSelectedIndex(i);
                    nameField.setText("");
                }
            });
            // Enter in the name field adds the name (instead of closing the dialog)
            nameField.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (addButton.isEnabled()) {
                        addButton.doClick();
                    }
                }
            });
            currentButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Make Current is enabled only with exactly one selected row, so
                    // getSelectedIndex returns that row.
                    setCurrent(list.getSelectedIndex());
                }
            });
            removeButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int[] rows = list.getSelectedIndices();
                    // Rows are removed from the highest index down so the lower indexes stay
                    // valid: with rows 1 and 3 selected, removing 1 first would shift row 3 to 2.
                    // Removing the current entry leaves the tab with no current machine.
                    for (int i = rows.length - 1; i >= 0; i--) {
                        model.remove(rows[i]);
                    }
                    updateButtons();
                }
            });
            // Each edit of the name field re-evaluates whether Add may be enabled.
            nameField.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) { updateButtons(); }
                public void removeUpdate(DocumentEvent e) { updateButtons(); }
                public void changedUpdate(DocumentEvent e) { updateButtons(); }
            });
            list.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) { updateButtons(); }
            });
            // Sets the starting button states for an empty field and no selection.
            updateButtons();
        }

        /** Add needs a name; Make Current one selected machine; Remove any selection. */
        void updateButtons() {
            // While the panel is disabled its buttons keep the state setEnabledDeep gave them, so
            // typing or selecting cannot turn them back on.
            if (!isEnabled()) {
                return;
            }
            addButton.setEnabled(nameField.getText().trim().length() > 0);
            currentButton.setEnabled(list.getSelectedIndices().length == 1);
            removeButton.setEnabled(list.getSelectedIndices().length > 0);
        }

        /** Takes copies of the entries, so a cancelled dialog leaves the caller's list alone. */
        void setList(Vector v) {
            model.clear();
            for (int i = 0; i < v.size(); i++) {
                MachineListEntry mle = (MachineListEntry) v.elementAt(i);
                // Each copy keeps the name and the current flag, so the current machine is the
                // same as in the caller's list.
                MachineListEntry copy = new MachineListEntry(mle.getName());
                copy.setCurrent(mle.isCurrent());
                model.addElement(copy);
            }
            updateButtons();
        }

        Vector getList() {
            // The new Vector holds the panel's own entry objects, the copies made by setList or
            // the entries added here.
            Vector v = new Vector(model.size());
            for (int i = 0; i < model.size(); i++) {
                v.addElement(model.elementAt(i));
            }
            return v;
        }

        int indexOf(String name) {
            for (int i = 0; i < model.size(); i++) {
                // Names are compared without regard to case, the rule Add and selectCurrent use to
                // avoid duplicates.
                if (((MachineListEntry) model.elementAt(i)).getName().equalsIgnoreCase(name)) {
                    return i;
                }
            }
            return -1;
        }

        /** Makes entry i the only current one; an index out of range leaves none current. */
        void setCurrent(int index) {
            // Every other entry is cleared, so at most one stays current; an index of -1 from an
            // empty selection clears them all.
            for (int i = 0; i < model.size(); i++) {
                ((MachineListEntry) model.elementAt(i)).setCurrent(i == index);
            }
            // The list is repainted because the current flag lives in the entries and the model
            // sends no change event for it.
            list.repaint();
        }

        void selectCurrent(String name) {
            if (name == null || name.trim().length() == 0) {
                return;
            }
            // The trimmed name is used both to look up the entry and to create it, so padded input
            // does not produce a second entry.
            int i = indexOf(name.trim());
            if (i < 0) {
                model.addElement(new MachineListEntry(name.trim()));
                i = model.size() - 1;
            }
            setCurrent(i);
            // Selecting the entry scrolls nothing but shows the user which row became current.
            list.setSelectedIndex(i);
        }

        int currentIndex() {
            // The first entry flagged current is returned, or -1 when none is; doOK and
            // currentName rely on this.
            for (int i = 0; i < model.size(); i++) {
                if (((MachineListEntry) model.elementAt(i)).isCurrent()) {
                    return i;
                }
            }
            return -1;
        }

        String currentName() {
            int i = currentIndex();
            return (i < 0) ? "" : ((MachineListEntry) model.elementAt(i)).getName();
        }
    }
}
