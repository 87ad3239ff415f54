/*
 * A dialog for creating or changing a storage unit group. It shows two lists of storage units: the
 * group's members, kept in the order shown, and the non-members, kept alphabetized. Add and Remove
 * move the selected units from one list to the other. Increase and Decrease move the one selected
 * member up or down. The constructor builds the widgets, and an initialize overload must run after
 * it to fill the lists, set the title and clear the wait cursor. After every change, EventHandler
 * calls resetButtonStates so each button's enabled state matches the current selections.
 * getStorageUnitGroup checks the input and builds the group from the members list, top to bottom.
 */
package vrts.nbu.admin.sumgmt2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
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

import javax.swing.AbstractListModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.DefaultLabelValidator;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.nbu.admin.common.NonModalDialog;
import vrts.nbu.admin.common.StorageUnitConstants;
import vrts.nbu.admin.icache.MasterServerInterface;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitGroup;
import vrts.nbu.admin.icache.StorageUnitInfo;

/**
 * A general-purpose dialog that allows the user to configure or create an
 * SUG.
 */
public class NewSUGroupDialog extends NonModalDialog
                              implements StorageUnitConstants,
                                         LocalizedConstants {

    private MasterServerInterface masterServer_ = null;
    private SUChangerPanel        propPanel_;
    private StorageUnitInfo       storageUnitInfo_;

    private CommonImageButton    addButton_;
    private CommonImageButton    decreaseButton_;
    private EventHandler         eventHandler_ = new EventHandler();
    private CommonTextField      groupNameTextfield_;
    private String               masterServerName_;
    private JList                membersList_;
    private SUListModel          membersListModel_ =
        new SUListModel(this, false);
    private JList                nonMembersList_;
    private SUListModel          nonMembersListModel_ =
        new SUListModel(this, true); // alphabetize
    private CommonImageButton    removeButton_;
    private CommonImageButton    increaseButton_;

    /**
     * create switches to WAIT_CURSOR, and only the end of initialize switches back, so the dialog
     * shows a wait cursor from construction until it is initialized.
     */
    Cursor DEFAULT_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    Cursor WAIT_CURSOR    = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    /**
     * One static renderer is shared by both lists. Each cell shows the unit's label and small icon
     * rather than its toString text. Every non-null element is cast to StorageUnitInfo, so the
     * lists must hold only those. A null cell keeps the default rendering.
     */
    private static final ListCellRenderer renderer_ =
        new DefaultListCellRenderer() {
        public Component getListCellRendererComponent(JList  list,
                                                      Object obj,
                                                      int    index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {


            JLabel lbl = (JLabel) super.getListCellRendererComponent(
                list, obj, index, isSelected, cellHasFocus);

            if (obj != null) {
                StorageUnitInfo sui = (StorageUnitInfo)obj;
                lbl.setText(sui.getLabel());
                setIcon(sui.getSmallImageIcon());
            }
            return lbl;
        }
    };


    public NewSUGroupDialog(ServerPortal      serverPortal,
                            Frame             parent,
                            String            title,
                            boolean           modal,
                            ActionListener    okActionListener,
                            ActionListener    cancelActionListener,
                            ActionListener    applyActionListener,
                            ActionListener    helpActionListener) {
        // No title is passed here; initialize later sets the new-group or change-group title. The
        // dialog is always created non-modal.
        super (serverPortal, parent, null, false);

        serverPortal_ = serverPortal;
        // The master server name is read once and then used for every StorageUnitInfo and
        // StorageUnitGroup this dialog builds.
        masterServerName_ = serverPortal_.getStorageUnitPortal().
            getMasterServerName();
        JPanel p = createButtonPanel(okActionListener, cancelActionListener,
                                     applyActionListener, helpActionListener);
        // The button panel must exist before create runs, because create places it below the main
        // panel.
        create(p);
    }

    /**
     * createMainPanel also creates the lists, the buttons and the name field, so every later
     * method depends on create having run. The main panel has a 10-pixel empty border with the
     * buttons at its south edge, and it is then placed in a GridBag form panel that stretches in
     * both directions.
     */
    private void create(JPanel buttons) {

        setCursor(WAIT_CURSOR);

        setLayout(new BorderLayout());

        // Form panel
        JPanel fp = new JPanel(new GridBagLayout());
        setLayout(new BorderLayout());
        JPanel mainPanel = new JPanel(new BorderLayout(10, 10));
        mainPanel.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));
        mainPanel.add(createMainPanel(), BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);

        addWindowListener(new DialogListener(this));

        // The mainPanel.
        GUIHelper.addTo(fp, mainPanel, 0, 0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(0, 30, 10, 15), 1.0, 1.0,
                        1, 1);

        add(fp, BorderLayout.CENTER);
    }

    /**
     * requestFocus only stores its arguments. run, when executed, moves keyboard focus to
     * propPanel_'s label field and, if selectAllText was true, selects that field's text.
     */
    class FocusRequestor implements Runnable {
        private int property_;
        private boolean selectAllText_;
        public void requestFocus(int property, boolean selectAllText) {
            property_ = property;
            selectAllText_ = selectAllText;
        }
        public void run() {
            propPanel_.sulabelfield.requestFocus();
            if (selectAllText_) {
                propPanel_.sulabelfield.selectAll();
            }
        }
    }

    /**
     * Get the configuration info.
     *@return StorageUnitInfo the configuration info.
     */
    public StorageUnitInfo getStorageUnitInfo() {
        // Each call builds a new StorageUnitInfo and replaces storageUnitInfo_. propPanel_ then
        // copies its current values into it.
        storageUnitInfo_ =
            new StorageUnitInfo(masterServerName_);

        boolean success =
            propPanel_.applyCurrentValues(storageUnitInfo_);

        // The panel's messages are shown as errors when applying failed. The info object is
        // returned in both cases, so a false result from applyCurrentValues is not visible to the
        // caller.
        String userMessages[] = propPanel_.getUserMessages();
        displayUserMessages(userMessages, !success);
        return storageUnitInfo_;
    }

    /**
     * A null array shows nothing. Otherwise each message opens its own attention dialog, one after
     * another, parented on the first visible ancestor window and titled with this dialog's title.
     */
    private void displayUserMessages(String[] mesgs, boolean error) {

        if (mesgs == null) {
            return;
        }

        for (int i = 0; i < mesgs.length; i++) {
            if (error) {

                AttentionDialog.showMessageDialog(getVisibleParent(this),
                                                  mesgs[i],
                                                  getTitle());
            } else {
                AttentionDialog.showMessageDialog(getVisibleParent(this),
                                                  mesgs[i],
                                                  getTitle());
            }
        }
    }

    /**
     * Get the first visible window among the ancestors of the given
     * component, or the component itself if none is visible.
     */
    protected static Component getVisibleParent(Component child) {
        Component parent = child;

        // For example, for a hidden dialog inside a visible frame, the loop moves from the dialog
        // to the frame's window and stops there. If it reaches null without finding a visible
        // window, the method falls back to the child itself.
        while (parent != null && !parent.isVisible()) {
            parent = Util.getWindow(parent.getParent());
        }
        if (parent == null) {
            parent = child;
        }
        return parent;
    }

    /**
     * New-group mode: the members list is emptied and every given unit goes into the alphabetized
     * non-member list.
     */
    public void initialize(StorageUnitInfo[] sus) {
        setTitle(DG_NEW_STO_UNIT_GROUP);
        membersListModel_.removeAllItems();
        nonMembersListModel_.setItems(sus);
        // Selecting row 0 and then clearing the selection leaves nothing selected. Both selection
        // events still reach EventHandler, which refreshes the buttons so they start disabled.
        nonMembersList_.setSelectedIndex(0);
        nonMembersList_.clearSelection();
        groupNameTextfield_.setText("");
        groupNameTextfield_.setEditable(true);
        // The blank, editable name field is given a DefaultLabelValidator for the name the user
        // types.
        groupNameTextfield_.addValidator(new DefaultLabelValidator());

        setCursor(DEFAULT_CURSOR);
    }

    /**
     * A null group falls back to new-group mode with all units as non-members.
     */
    public void initialize(StorageUnitGroup sug, StorageUnitInfo[] allSUs) {
        if (sug == null) {
            initialize(allSUs);
            return;
        }

        setTitle(DG_CHANGE_STO_UNIT_GROUP);
        groupNameTextfield_.setText(sug.getLabel());
        // When an existing group is changed, its label cannot be edited here.
        groupNameTextfield_.setEditable(false); // No changes
        // As used below, element 0 holds the group's members and element 1 holds the remaining
        // units. The members model does not sort, so the order of element 0 is kept.
        StorageUnitInfo[][] membership = sug.getSortedStoUnits(allSUs, true);
        membersListModel_.setItems(membership[0]);
        nonMembersListModel_.setItems(membership[1]);
        // Each list is scrolled to its top row, but only when it has rows.
        if (membersListModel_.getSize() > 0) {
            membersList_.ensureIndexIsVisible(0);
        }
        if (nonMembersListModel_.getSize() > 0) {
            nonMembersList_.ensureIndexIsVisible(0);
        }

        setCursor(DEFAULT_CURSOR);
    }


    /**
     * A list model backed by a Vector. When alphabetize_ is true, VectorSorter inserts each item
     * at its sorted position. When false, items are appended, so insertion order, and later moveUp
     * and moveDown, fix the order. Every change fires the matching list-model event so the JList
     * repaints.
     */
    static class SUListModel extends AbstractListModel {
        private final NewSUGroupDialog dialog_;
        private boolean                alphabetize_;
        private VectorSorter           sorter_;
        private Vector                 items_;

        public SUListModel(NewSUGroupDialog dialog, boolean alphabetize) {
            dialog_ = dialog;
            sorter_ = new VectorSorter();
            // 200 is only the initial capacity, and the Vector grows past it.
            items_ = new Vector(200);
            alphabetize_ = alphabetize;
        }

        /**
         * A null or empty array does nothing. In an unsorted model holding [A, B], adding [C]
         * appends C at index 2 and fires an added interval of (2, 2).
         */
        public void addItems(Object[] sus) {
            if (sus == null || sus.length == 0) {
                return;
            }
            for (int i = 0; i < sus.length; i++) {
                if (alphabetize_) {
                    VectorSorter.addSortedElement(items_, sus[i], true);
                } else {
                    items_.add(sus[i]);
                }
                // Sorted inserts can land anywhere, so each insert is reported at its own row.
                int index = alphabetize_ ? items_.indexOf(sus[i]) : items_.size() - 1;
                fireIntervalAdded(this, index, index);
            }
        }

        /**
         * An index at or past the end returns null rather than throwing.
         */
        public Object getElementAt(int i) {
            if (items_.size() <= 0 || i >= items_.size()) {
                return null;
            }
            return items_.get(i);
        }

        /**
         * Returns a new array in the model's current order. For the members model, this order
         * becomes the group's member order.
         */
        public StorageUnitInfo[] getItems() {
            StorageUnitInfo[] sus = new StorageUnitInfo[items_.size()];
            return (StorageUnitInfo[])items_.toArray(sus);
        }

        public int getSize() {
            return items_.size();
        }

        /**
         * A null argument returns -1. Otherwise the item swaps with its lower neighbour. For
         * example, moveDown(A) on [A, B, C] gives [B, A, C], fires a change over rows 0 to 1, and
         * returns 1. On the last row nothing moves and that row's index is returned.
         */
        public int moveDown(Object obj) {
            if (obj == null) {
                return -1;
            }
            int index = items_.indexOf(obj);
            int newIndex = index;
            if (index < (items_.size() - 1)) {
                newIndex = index + 1;
                items_.remove(index);
                items_.insertElementAt(obj, newIndex);
                fireContentsChanged(this, index, newIndex);
            }
            return newIndex;
        }

        /**
         * This mirrors moveDown. For example, moveUp(C) on [A, B, C] gives [A, C, B], fires a
         * change over rows 1 to 2, and returns 1. On row 0 nothing moves and 0 is returned.
         */
        public int moveUp(Object obj) {
            if (obj == null) {
                return -1;
            }
            int index = items_.indexOf(obj);
            int newIndex = index;
            if (index > 0) {
                newIndex = index - 1;
                items_.remove(index);
                items_.insertElementAt(obj, newIndex);
                fireContentsChanged(this, newIndex, index);
            }
            return newIndex;
        }

        /**
         * Each removal drops the first matching element. The event then reports the whole old
         * range as removed rather than the exact rows. For example, removing 2 of 5 items fires a
         * removal of 0 to 4, and the list rereads a size of 3. Math.max keeps the interval at (0,
         * 0) when the list was already empty.
         */
        public void removeItems(Object[] sus) {
            if (sus == null || sus.length == 0) {
                return;
            }
            int lastIndex = items_.size();
            for (int i = 0; i < sus.length; i++) {
                items_.remove(sus[i]);
            }
            fireIntervalRemoved(this, 0, Math.max(0, lastIndex - 1));
        }

        /**
         * The list is replaced by clearing it and then adding the new items. In the alphabetized
         * model the result is sorted whatever the input order.
         */
        public void setItems(Object[] sus) {
            removeAllItems();
            addItems(sus);
        }

        /**
         * The event fires only when there was something to remove, because an empty list would
         * give the interval 0 to -1.
         */
        public void removeAllItems() {
            int lastIndex = items_.size();
            if (lastIndex > 0) {
                items_.removeAllElements();
                fireIntervalRemoved(this, 0, lastIndex - 1);
            }
        }
    }

    /**
     * Shows an error and returns null when the name is empty or no unit is a member. Otherwise the
     * group gets the trimmed name and the members in list order, top first.
     */
    public StorageUnitGroup getStorageUnitGroup() {
        if (groupNameTextfield_.getText().length() < 1) {
            displayErrorMsg(ERROR_VALID_GROUP_NAME);
            return null;
        }
        if (membersListModel_.getItems().length < 1) {
            displayErrorMsg(ERROR_NO_SUS_CHOSEN);
            return null;
        }
        return new StorageUnitGroup(masterServerName_,
                    groupNameTextfield_.getText().trim(),
                    membersListModel_.getItems());
    }

    /**
     * A null message is ignored. Otherwise one attention dialog is shown, parented on the first
     * visible ancestor.
     */
    private void displayErrorMsg(String errorMsg) {
        if (errorMsg == null) {
            return;
        }
            AttentionDialog.showMessageDialog(
                getVisibleParent(this),
                errorMsg,
                getTitle());
    }

    //
    // Draws main dialog panel.
    //
    private JPanel createMainPanel() {

        // The form is laid out on a GridBag in rows 0 to 6. The name label and field come first.
        // Then come the members label and list, with the increase and decrease buttons in column 2
        // beside the list. The up-arrow Add and down-arrow Remove buttons sit between the lists,
        // and the non-members label and list come last.
        Insets applyInsets = new Insets(5, 0, 15, 0); // top, left, bottom, right
        Insets closeupInsets = new Insets(5, 0, 0, 0); // top, left, bottom, right
        Insets b4ButtonInsets = new Insets(15, 0, 10, 0); // top, left, bottom, right
        Insets keyUsageInsets = new Insets(5, 0, 0, 5); // top, left, bottom, right

        JLabel groupNameLabel = new JLabel(LBc_Storage_unit_group_name);
        groupNameTextfield_ = new CommonTextField();

        increaseButton_ = new CommonImageButton(BT_Increase_Priority);
        decreaseButton_ = new CommonImageButton(BT_Decrease_Priority);

        JLabel membersInGroupLabel = new JLabel(LBc_Storage_units_in_group);
        JLabel notMembersInGroupLabel = new JLabel(LBc_Storage_units_not_in_group);

        addButton_ = new CommonImageButton(vrts.LocalizedConstants.URL_GF_upArrow,
                                            vrts.LocalizedConstants.BT_Add);
        removeButton_ = new CommonImageButton(vrts.LocalizedConstants.URL_GF_downArrow,
                                            vrts.LocalizedConstants.BT_Remove);
        addButton_.setAlignment(2);
        removeButton_.setAlignment(2);

        membersList_ = new JList(membersListModel_);
        nonMembersList_ = new JList(nonMembersListModel_);
        membersList_.setCellRenderer(renderer_);
        nonMembersList_.setCellRenderer(renderer_);

        membersList_.addListSelectionListener(eventHandler_);
        nonMembersList_.addListSelectionListener(eventHandler_);
        addButton_.addActionListener(eventHandler_);
        removeButton_.addActionListener(eventHandler_);
        increaseButton_.addActionListener(eventHandler_);
        decreaseButton_.addActionListener(eventHandler_);

        // All four buttons start disabled. resetButtonStates enables them once a selection makes
        // them usable.
        addButton_.setEnabled(false);
        removeButton_.setEnabled(false);
        increaseButton_.setEnabled(false);
        decreaseButton_.setEnabled(false);

        // These buttons are kept from becoming the dialog's default button, so only the button
        // panel can hold that role.
        increaseButton_.setDefaultCapable(false);
        decreaseButton_.setDefaultCapable(false);
        addButton_.setDefaultCapable(false);
        removeButton_.setDefaultCapable(false);

        JPanel increasePanel = new JPanel(new GridLayout(0, 1, 5, 5));
        increasePanel.add(increaseButton_);
        increasePanel.add(decreaseButton_);

        JPanel addRemovePanel = new JPanel(new GridLayout(1, 0, 5, 5));
        addRemovePanel.add(addButton_);
        addRemovePanel.add(removeButton_);

        JVScrollPane sp = new JVScrollPane(membersList_);
        JVScrollPane sp2 = new JVScrollPane(nonMembersList_);
        // The FocusedLineBorder is wrapped around each scroll pane's existing border, which stays
        // as the inner part of the compound border.
        FocusedLineBorder flb = new FocusedLineBorder(getBackground(),
                                                      membersList_,
                                                      sp);
        sp.setBorder(new javax.swing.border.
                     CompoundBorder(flb, sp.getBorder()));
        FocusedLineBorder flb2 = new FocusedLineBorder(getBackground(),
                                                       nonMembersList_,
                                                       sp2);
        sp2.setBorder(new javax.swing.border.
                      CompoundBorder(flb2, sp2.getBorder()));

        // Both lists ask for the same 325 by 150 size. They share the same weights, so they also
        // share any extra space evenly.
        sp.setPreferredSize(new Dimension(325, 150));
        sp2.setPreferredSize(new Dimension(325, 150));

        //
        // Final form assembly.
        //
        int row = 0;
        JPanel fp = new JPanel(new GridBagLayout());

        GUIHelper.addTo(fp, groupNameLabel, 0, row,
                        closeupInsets, 2, 1);
        row++;
        GUIHelper.addTo(fp, groupNameTextfield_, 0, row,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL,
                        applyInsets, 0.0, 0.0, 2, 1);
        row++;
        GUIHelper.addTo(fp, membersInGroupLabel, 0, row,
                        closeupInsets,
                        0);
        row++;
        GUIHelper.addTo(fp, sp, 0, row,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.BOTH, keyUsageInsets,
                        1.0, 1.0, 2, 1);
        GUIHelper.addTo(fp, increasePanel, 2, row,
                        closeupInsets,
                        0);
        row++;
        GUIHelper.addTo(fp, addRemovePanel, 0, row,
                        GridBagConstraints.NORTH, GridBagConstraints.NONE,
                        b4ButtonInsets, 0.0, 0.0, 2, 1);
        row++;
        GUIHelper.addTo(fp, notMembersInGroupLabel, 0, row,
                        closeupInsets,
                        0);
        row++;
        GUIHelper.addTo(fp, sp2, 0, row,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.BOTH,
                        closeupInsets, 1.0, 1.0, 2, 1);
        return fp;
    }

    /**
     * On activation, picks the property that should receive focus depending
     * on whether the group name is editable; the choice is not applied.
     */
     static class DialogListener extends WindowAdapter {
        private final NewSUGroupDialog dialog_;

        DialogListener(NewSUGroupDialog dialog) {
            dialog_ = dialog;
        }

        public void windowActivated(WindowEvent evt) {
            if (dialog_.isVisible()) {
                int reqdProperty;
                if (dialog_.groupNameTextfield_.isEditable()) {
                    // 0 is chosen while the name is editable, which is the new-group mode; 1 is
                    // chosen when an existing group is being changed.
                    reqdProperty = 0;
                } else {
                    reqdProperty = 1;
                }
           }
        }
    }

    /**
     * One instance serves both lists' selection events and all four buttons' actions, telling them
     * apart by the event source.
     */
    class EventHandler implements ListSelectionListener, ActionListener {
        public void actionPerformed(ActionEvent evt) {
            Object obj = evt.getSource();
            // Add: the selected non-members leave the sorted list and are appended to the end of
            // the members list, so they get the lowest priority. For example, members [A] plus C
            // and D gives [A, C, D].
            if (obj == addButton_) {
                Object[] sus = nonMembersList_.getSelectedValues();
                nonMembersListModel_.removeItems(sus);
                nonMembersList_.clearSelection();
                int oldSize = membersListModel_.getSize();
                membersListModel_.addItems(sus);
                // When the members list goes from empty to non-empty, row 0 is selected and then
                // cleared, the same way initialize does it.
                if (oldSize == 0 && membersListModel_.getSize() != 0) {
                    membersList_.setSelectedIndex(0);
                    membersList_.clearSelection();
                }
            } else if (obj == removeButton_) {
                // Selected members go back to the sorted non-member list. Any earlier non-member
                // selection is restored at the units' new rows.
                Object[] sus = membersList_.getSelectedValues();
                membersListModel_.removeItems(sus);
                membersList_.clearSelection();
                // The non-member selection is saved before the insert, because sorted inserts
                // shift rows.
                Object[] oldSelected = nonMembersList_.getSelectedValues();
                int oldSize = nonMembersListModel_.getSize();
                nonMembersListModel_.addItems(sus);
                // For example, non-members [B, D] with D selected at row 1, after C comes back,
                // become [B, C, D]. D is then looked up again and reselected at row 2.
                int[] oldSelectedIndices = new int[oldSelected.length];
                for (int i = 0; i < oldSelected.length; i++) {
                    oldSelectedIndices[i] = nonMembersListModel_.items_.indexOf(oldSelected[i]);
                }
                if (oldSelectedIndices != null &&
                    oldSelectedIndices.length > 0) {
                    nonMembersList_.setSelectedIndices(oldSelectedIndices);
                } else {
                    if (oldSize == 0 &&
                        nonMembersListModel_.getSize() != 0) {
                        nonMembersList_.setSelectedIndex(0);
                        nonMembersList_.clearSelection();
                    }
                }
            } else if (obj == increaseButton_ ||
                       obj == decreaseButton_) {
                // The enabled state of these buttons needs exactly one selected member. With
                // nothing selected, moveUp and moveDown return -1 and nothing is reselected.
                Object selected = membersList_.getSelectedValue();
                int newIndex;
                if (obj == increaseButton_) {
                    newIndex = membersListModel_.moveUp(selected);
                } else {
                    newIndex = membersListModel_.moveDown(selected);
                }
                if (newIndex >= 0) { // else error or no change
                    // Reselecting the moved unit at its new row keeps it selected, and the
                    // resulting selection event refreshes the buttons.
                    membersList_.setSelectedIndex(newIndex);
                }
            }
            // Button states are recomputed after every action, because each branch changes the
            // lists or their selections.
            resetButtonStates();
        }

        /**
         * Selection changes in either list refresh the buttons. The Add state is recomputed the
         * same way resetButtonStates computes it.
         */
        public void valueChanged(ListSelectionEvent evt) {
            Object obj = evt.getSource();
            if (obj == membersList_ || obj == nonMembersList_) {
                resetButtonStates();
                Object[] nonMembers = nonMembersList_.getSelectedValues();
                addButton_.setEnabled(nonMembers != null && nonMembers.length > 0);
            }
        }
    }

    /**
     * Remove is enabled when any member is selected. Increase and Decrease need exactly one
     * selected member: Increase is off on the top row and Decrease is off on the bottom row. For
     * example, with 3 members and row 2 selected, Increase is on and Decrease is off. Add is
     * enabled when any non-member is selected.
     */
    private void resetButtonStates() {
        int[] selected = membersList_.getSelectedIndices();
        boolean isSelection = (selected != null && selected.length > 0);
        removeButton_.setEnabled(isSelection);
        if (!isSelection || selected.length != 1) {
            increaseButton_.setEnabled(false);
            decreaseButton_.setEnabled(false);
        } else {
            increaseButton_.setEnabled(selected[0] != 0);
            decreaseButton_.setEnabled(selected[0] != (membersListModel_.getSize() - 1));
        }
        Object[] nonMembers = nonMembersList_.getSelectedValues();
        addButton_.setEnabled(nonMembers != null && nonMembers.length > 0);
    }
}
