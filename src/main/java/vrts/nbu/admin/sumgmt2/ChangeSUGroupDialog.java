/*
 * Edits a storage unit group through a name field, a members list whose row order the user can
 * change, and an alphabetized list of the remaining units. The constructor builds the layout under
 * a wait cursor, and one of the initialize methods must then be called to fill both list models
 * and restore the default cursor. Add and Remove move the selected units between the two
 * SUListModel instances, while Increase and Decrease shift the single selected member one row.
 * Every action and every selection change ends in resetButtonStates. getStorageUnitGroup validates
 * the input and builds the result from the members list in its current row order.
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
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.nbu.admin.common.NonModalDialog;
import vrts.nbu.admin.common.StorageUnitConstants;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitGroup;
import vrts.nbu.admin.icache.StorageUnitInfo;

public class ChangeSUGroupDialog extends NonModalDialog implements StorageUnitConstants, LocalizedConstants {
    private EventHandler eventHandler_ = new EventHandler();

    private CommonImageButton addButton_;
    private CommonImageButton decreaseButton_;
    private CommonImageButton increaseButton_;
    private CommonImageButton removeButton_;

    private JList membersList_;
    private JList nonMembersList_;

    private JTextField groupNameTextfield_;

    /**
     * The members model does not sort, so members keep the order in which they were added or
     * moved; the non-members model inserts through VectorSorter instead.
     */
    private SUListModel membersListModel_ = new SUListModel(false);
    private SUListModel nonMembersListModel_ = new SUListModel(true);

    private String masterServerName_;
    private boolean netbackupEnterprise_ = true;

    Cursor DEFAULT_CURSOR;
    Cursor WAIT_CURSOR;

    /**
     * Both lists share this one renderer, which shows each value's label and small icon, so both
     * models must hold only StorageUnitInfo objects; a null value keeps the default rendering.
     */
    private static final ListCellRenderer renderer_ = new DefaultListCellRenderer() {
        public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean cellHasFocus) {
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected,
                    cellHasFocus);

            if (value != null) {
                StorageUnitInfo info = (StorageUnitInfo) value;
                label.setText(info.getLabel());
                setIcon(info.getSmallImageIcon());
            }

            return label;
        }
    };

    public ChangeSUGroupDialog(ServerPortal serverPortal, Frame parent, String title,
            boolean parentModal, ActionListener okListener, ActionListener cancelListener,
            ActionListener helpListener, ActionListener applyListener, boolean isEnterprise) {
        // The superclass gets a null title; each initialize method sets the title for new or
        // change mode.
        super(serverPortal, parent, null, false);
        DEFAULT_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
        WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
        serverPortal_ = serverPortal;
        // Read once here and used as the master server of every group that getStorageUnitGroup
        // builds.
        masterServerName_ = serverPortal_.getStorageUnitPortal().getMasterServerName();
        netbackupEnterprise_ = isEnterprise;

        JPanel buttonPanel = createButtonPanel(okListener, cancelListener, helpListener,
                applyListener);
        create(buttonPanel);
    }

    private void create(JPanel buttonPanel) {
        // The wait cursor set here stays until one of the initialize methods sets the default
        // cursor.
        setCursor(WAIT_CURSOR);
        setLayout(new BorderLayout());

        JPanel tmp = new JPanel(new GridBagLayout());
        setLayout(new BorderLayout());

        JPanel mainPanel = new JPanel(new BorderLayout(10, 10));
        mainPanel.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));
        mainPanel.add(createMainPanel(), BorderLayout.CENTER);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);
        addWindowListener(new DialogListener(this));
        GUIHelper.addTo(tmp, mainPanel, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 30, 10, 15), 1.0, 1.0, 1, 1);

        add(tmp, BorderLayout.CENTER);
        // pack sizes the dialog from the preferred sizes, including the 325 by 150 size given to
        // each list's scroll pane.
        pack();
    }

    /**
     * Walks up from the component through the window Util.getWindow returns for each parent until
     * it reaches a visible one, so message boxes attach to something on screen; if none is visible
     * it falls back to the component itself.
     */
    protected static Component getVisibleParent(Component component) {
        Component parent = component;
        while (parent != null && !parent.isVisible()) {
            parent = Util.getWindow(parent.getParent());
        }

        if (parent == null)
            parent = component;

        return parent;
    }

    /**
     * New-group mode: no members, every given unit offered as a non-member, an empty editable name
     * and nothing selected.
     */
    public void initialize(StorageUnitInfo[] storageUnitList) {
        setTitle(DG_NEW_STO_UNIT_GROUP);
        membersListModel_.removeAllItems();
        nonMembersListModel_.setItems(storageUnitList);
        // Selecting row 0 and then clearing it leaves nothing selected, so Add stays disabled
        // until the user picks a unit.
        nonMembersList_.setSelectedIndex(0);
        nonMembersList_.clearSelection();

        groupNameTextfield_.setText("");
        groupNameTextfield_.setEditable(true);
        setCursor(DEFAULT_CURSOR);
    }

    /**
     * Change mode: a null group falls back to new-group mode; otherwise the name is shown
     * read-only and getSortedStoUnits splits the units, its first array filling the members list
     * and its second the non-members list.
     */
    public void initialize(StorageUnitGroup storageUnitGroup, StorageUnitInfo[] storageUnitList) {
        if (storageUnitGroup == null) {
            initialize(storageUnitList);
            return;
        }

        setTitle(DG_CHANGE_STO_UNIT_GROUP);
        groupNameTextfield_.setText(storageUnitGroup.getLabel());
        groupNameTextfield_.setEditable(false);

        StorageUnitInfo[][] sortedStorageUnitsArrays = storageUnitGroup.getSortedStoUnits(
                storageUnitList, true);
        membersListModel_.setItems(sortedStorageUnitsArrays[0]);
        nonMembersListModel_.setItems(sortedStorageUnitsArrays[1]);

        // Scrolls each list to its top row only when that list has rows.
        if (membersListModel_.getSize() > 0) {
            membersList_.ensureIndexIsVisible(0);
        }
        if (nonMembersListModel_.getSize() > 0) {
            nonMembersList_.ensureIndexIsVisible(0);
        }

        setCursor(DEFAULT_CURSOR);
    }

    /**
     * A listmodel that allows for extracting the objects in the list.
     */
    static class SUListModel extends AbstractListModel {
        /**
         * Backing store for the rows; 200 is only the starting capacity and the vector grows past
         * it.
         */
        private Vector items_;
        private VectorSorter sorter_;
        /**
         * Fixed at construction: true sorts every insert, false appends.
         */
        private boolean alphabetize_;

        public SUListModel(boolean sort) {
            sorter_ = new VectorSorter();
            items_ = new Vector(200);
            alphabetize_ = sort;
        }

        /**
         * Null or empty input changes nothing and fires no event; without sorting each object is
         * appended, so added members land after the existing ones in the order given.
         */
        public void addItems(Object[] objs) {
            if (objs == null || objs.length == 0) {
                return;
            }

            for (int cnt = 0; cnt < objs.length; cnt++) {
                if (alphabetize_) {
                    VectorSorter.addSortedElement(items_, objs[cnt], true);
                } else {
                    items_.add(objs[cnt]);
                }
                // Sorted inserts can land anywhere, so each insert is reported at its own row.
                int index = alphabetize_ ? items_.indexOf(objs[cnt]) : items_.size() - 1;
                fireIntervalAdded(this, index, index);
            }
        }

        /**
         * An index at or past the end yields null instead of an exception, and the renderer treats
         * null as an empty cell.
         */
        public Object getElementAt(int index) {
            if (items_.size() > 0 && index < items_.size()) {
                return items_.get(index);
            } else {
                return null;
            }
        }

        // Return the items as a StorageUnitInfo[] array
        public StorageUnitInfo[] getItems() {
            StorageUnitInfo[] items = new StorageUnitInfo[items_.size()];
            return (StorageUnitInfo[]) items_.toArray(items);
        }

        public int getSize() {
            return items_.size();
        }

        /**
         * Swaps the object with the row below it and returns its new row; with rows A, B, C and
         * obj B, index becomes 2, B is removed from row 1 and inserted at row 2 giving A, C, B,
         * rows 1 to 2 are reported changed and 2 is returned. On the last row the list is
         * unchanged and the current row comes back.
         */
        public int moveDown(Object obj) {
            if (obj == null) {
                return -1;
            }

            int index = items_.indexOf(obj);
            if (index < items_.size() - 1) {
                index++;
                items_.remove(index - 1);
                items_.insertElementAt(obj, index);
                fireContentsChanged(this, index - 1, index);
            }

            return index;
        }

        /**
         * Mirror of moveDown: with rows A, B, C and obj B, index becomes 0, B is removed from row
         * 1 and inserted at row 0 giving B, A, C, rows 0 to 1 are reported changed and 0 is
         * returned; on row 0 nothing moves.
         */
        public int moveUp(Object obj) {
            if (obj == null) {
                return -1;
            }

            int index = items_.indexOf(obj);

            if (index > 0) {
                index--;
                items_.remove(index + 1);
                items_.insertElementAt(obj, index);

                fireContentsChanged(this, index, index + 1);
            }

            return index;
        }

        /**
         * Each object is removed by equals, first match only, and objects not in the list are
         * skipped; one event then reports the whole old range 0 to curSize minus 1 as removed
         * instead of the individual rows.
         */
        public void removeItems(Object[] objs) {
            if (objs == null || objs.length == 0) {
                return;
            }
            int curSize = items_.size();

            for (int cnt = 0; cnt < objs.length; cnt++) {
                items_.remove(objs[cnt]);
            }

            fireIntervalRemoved(this, 0, Math.max(0, curSize - 1));
        }

        /**
         * Clearing first means the new content follows this model's ordering rule alone, with no
         * leftovers from an earlier fill.
         */
        public void setItems(Object[] objs) {
            removeAllItems();
            addItems(objs);
        }

        /**
         * A removal event fires only when there was something to remove, since an empty list has
         * no valid range.
         */
        public void removeAllItems() {
            int itemsCnt = items_.size();

            if (itemsCnt > 0) {
                items_.removeAllElements();
                fireIntervalRemoved(this, 0, itemsCnt - 1);
            }
        }
    }

    /**
     * Shows a message and returns null when the trimmed name is empty, such as a name of three
     * spaces, or when no member is chosen; otherwise builds the group from the trimmed name and
     * the members in their current row order.
     */
    public StorageUnitGroup getStorageUnitGroup() {
        if (groupNameTextfield_.getText().trim().length() < 1) {
            displayErrorMsg(ERROR_VALID_GROUP_NAME);
            return null;
        }

        if (membersListModel_.getItems().length < 1) {
            displayErrorMsg(ERROR_NO_SUS_CHOSEN);
            return null;
        }

        return new StorageUnitGroup(masterServerName_, groupNameTextfield_.getText().trim(),
                membersListModel_.getItems());
    }

    /**
     * A null message shows nothing; otherwise the box carries the dialog's title and attaches to
     * the nearest visible window.
     */
    private void displayErrorMsg(String errorMessage) {
        if (errorMessage == null) {
            return;
        }

        AttentionDialog.showMessageDialog(getVisibleParent(this), errorMessage, getTitle());
    }

    /**
     * All four action buttons start disabled, and only resetButtonStates enables them once a
     * selection exists.
     */
    private JPanel createMainPanel() {
        JLabel groupNameLabel = new JLabel(LBc_Storage_unit_group_name);
        groupNameTextfield_ = new JTextField();
        increaseButton_ = new CommonImageButton(BT_Increase_Priority);
        decreaseButton_ = new CommonImageButton(BT_Decrease_Priority);

        JLabel membersLabel = new JLabel(LBc_Storage_units_in_group);
        JLabel nonMembersLabel = new JLabel(LBc_Storage_units_not_in_group);

        addButton_ = new CommonImageButton(vrts.LocalizedConstants.URL_GF_upArrow, vrts.LocalizedConstants.BT_Add);
        removeButton_ = new CommonImageButton(vrts.LocalizedConstants.URL_GF_downArrow, vrts.LocalizedConstants.BT_Remove);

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

        addButton_.setEnabled(false);
        removeButton_.setEnabled(false);
        increaseButton_.setEnabled(false);
        decreaseButton_.setEnabled(false);

        increaseButton_.setDefaultCapable(false);
        decreaseButton_.setDefaultCapable(false);
        addButton_.setDefaultCapable(false);
        removeButton_.setDefaultCapable(false);

        JPanel changePriorityPanel = new JPanel(new GridLayout(0, 1, 5, 5));
        changePriorityPanel.add(increaseButton_);
        changePriorityPanel.add(decreaseButton_);

        JPanel arrowButtonPanel = new JPanel(new GridLayout(1, 0, 5, 5));

        arrowButtonPanel.add(addButton_);
        arrowButtonPanel.add(removeButton_);

        JVScrollPane membersScrollPane = new JVScrollPane(membersList_);
        JVScrollPane nonMembersScrollPane = new JVScrollPane(nonMembersList_);

        // The focus border is layered outside the scroll pane's existing border instead of
        // replacing it, and the same is done for the non-members pane.
        FocusedLineBorder membersListFocuBorder = new FocusedLineBorder(getBackground(),
                membersList_, membersScrollPane);
        membersScrollPane.setBorder(new CompoundBorder(membersListFocuBorder, membersScrollPane
                .getBorder()));

        FocusedLineBorder nonMembersListFocuBorder = new FocusedLineBorder(getBackground(),
                nonMembersList_, nonMembersScrollPane);
        nonMembersScrollPane.setBorder(new CompoundBorder(nonMembersListFocuBorder,
                nonMembersScrollPane.getBorder()));

        membersScrollPane.setPreferredSize(new Dimension(325, 150));
        nonMembersScrollPane.setPreferredSize(new Dimension(325, 150));

        // Rows run from 0 to 6 in this order; the priority buttons share row 3 with the members
        // list, in column 2, while the full-width rows span two columns.
        int groupNameY = 0, groupNameTextfieldY = groupNameY + 1, membersLabelY = groupNameTextfieldY + 1;
        int membersTextfieldY = membersLabelY + 1, changePriorityY = membersTextfieldY, changePriorityX = 2;
        int arrowButtonsY = membersTextfieldY + 1, nonMembersLabelY = arrowButtonsY + 1, nonMembersTextfieldY = nonMembersLabelY + 1;

        Insets groupNameTextfieldInsets = new Insets(5, 0, 15, 0), labelinsets = new Insets(5, 0,
                0, 0), arrowButtonsInsets = new Insets(15, 0, 10, 0), listInsets = new Insets(5, 0,
                0, 5);

        JPanel mainPanel = new JPanel(new GridBagLayout());

        GUIHelper.addTo(mainPanel, groupNameLabel, 0, groupNameY, labelinsets, 2, 1);

        GUIHelper.addTo(mainPanel, groupNameTextfield_, 0, groupNameTextfieldY,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, groupNameTextfieldInsets,
                0.0, 0.0, 2, 1);

        GUIHelper.addTo(mainPanel, membersLabel, 0, membersLabelY, labelinsets, 0);

        GUIHelper.addTo(mainPanel, membersScrollPane, 0, membersTextfieldY,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, listInsets, 1.0, 1.0, 2, 1);

        GUIHelper.addTo(mainPanel, changePriorityPanel, changePriorityX, changePriorityY,
                labelinsets, 0);

        GUIHelper.addTo(mainPanel, arrowButtonPanel, 0, arrowButtonsY, GridBagConstraints.NORTH,
                GridBagConstraints.NONE, arrowButtonsInsets, 0.0, 0.0, 2, 1);

        GUIHelper.addTo(mainPanel, nonMembersLabel, 0, nonMembersLabelY, labelinsets, 0);

        GUIHelper.addTo(mainPanel, nonMembersScrollPane, 0, nonMembersTextfieldY,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, labelinsets, 1.0, 1.0, 2, 1);

        return mainPanel;
    }

    static class DialogListener extends WindowAdapter {
        private final ChangeSUGroupDialog owner;

        DialogListener(ChangeSUGroupDialog owner) {
            this.owner = owner;
        }

        public void windowActivated(WindowEvent evt) {
            if (owner.isVisible()) {
                if (owner.groupNameTextfield_.isEditable()) {
                    int field = 0;
                } else {
                    int field = 1;
                }
            }
        }
    }

    /**
     * One listener serves both lists and all four buttons, branching on the event source.
     */
    class EventHandler implements ListSelectionListener, ActionListener {
        public void actionPerformed(ActionEvent evt) {
            Object source = evt.getSource();
            // Selected non-members are appended to the members list, and the non-member selection
            // is cleared because those rows are gone.
            if (source == addButton_) {
                Object[] objs = nonMembersList_.getSelectedValues();
                nonMembersListModel_.removeItems(objs);
                nonMembersList_.clearSelection();

                int oldSize = membersListModel_.getSize();
                membersListModel_.addItems(objs);

                // When the members list was empty before the add, row 0 is selected and at once
                // cleared, so the move leaves no member selected.
                if (oldSize == 0 && membersListModel_.getSize() != 0) {
                    membersList_.setSelectedIndex(0);
                    membersList_.clearSelection();
                }
            } else if (source == removeButton_) {
                Object[] objs = membersList_.getSelectedValues();
                membersListModel_.removeItems(objs);
                membersList_.clearSelection();

                // The non-member selection is read before the sorted insert and set again at the
                // units' new rows afterwards.
                Object[] selectedObjs = nonMembersList_.getSelectedValues();
                int oldSize = nonMembersListModel_.getSize();
                nonMembersListModel_.addItems(objs);
                // Each previously selected non-member is found again by indexOf because sorted
                // inserts can shift it; a unit on row 1 moves to row 2 when one returned unit
                // sorts before it.
                int[] indices = new int[selectedObjs.length];
                for (int cnt = 0; cnt < selectedObjs.length; cnt++) {
                    indices[cnt] = nonMembersListModel_.items_.indexOf(selectedObjs[cnt]);
                }
                if (indices != null && indices.length > 0) {
                    nonMembersList_.setSelectedIndices(indices);
                } else if (oldSize == 0 && nonMembersListModel_.getSize() != 0) {
                    nonMembersList_.setSelectedIndex(0);
                    nonMembersList_.clearSelection();
                }
            } else if (source == increaseButton_ || source == decreaseButton_) {
                // Only the single selected value moves; moveUp and moveDown return -1 when nothing
                // is selected, and otherwise the new row, which is selected again so the same unit
                // stays highlighted.
                Object obj = membersList_.getSelectedValue();
                int retval = -1;
                if (source == increaseButton_) {
                    retval = membersListModel_.moveUp(obj);
                } else {
                    retval = membersListModel_.moveDown(obj);
                }

                if (retval >= 0) {
                    membersList_.setSelectedIndex(retval);
                }
            }

            resetButtonStates();
        }

        /**
         * Any selection change in either list recomputes which buttons are enabled.
         */
        public void valueChanged(ListSelectionEvent evt) {
            Object source = evt.getSource();
            if (source == membersList_ || source == nonMembersList_) {
                resetButtonStates();

                Object[] array = nonMembersList_.getSelectedValues();
                addButton_.setEnabled(array != null && array.length > 0);
            }
        }
    }

    /**
     * Remove needs at least one selected member, and Increase and Decrease need exactly one, being
     * disabled on the top and bottom rows. With three members and only row 2 selected, Remove and
     * Increase are enabled and Decrease is disabled. Add depends only on whether a non-member is
     * selected.
     */
    private void resetButtonStates() {
        int[] array = membersList_.getSelectedIndices();
        boolean enableAndRemove = array != null && array.length > 0;
        removeButton_.setEnabled(enableAndRemove);
        boolean enableUpAndDown = enableAndRemove && array.length == 1;

        if (!enableUpAndDown) {
            increaseButton_.setEnabled(false);
            decreaseButton_.setEnabled(false);
        } else {
            increaseButton_.setEnabled(array[0] == 0 ? false : true);
            decreaseButton_.setEnabled(array[0] == (membersListModel_.getSize() - 1) ? false
                    : true);
        }

        Object[] selectedValues = nonMembersList_.getSelectedValues();
        addButton_.setEnabled(selectedValues != null && selectedValues.length > 0);
    }

}
