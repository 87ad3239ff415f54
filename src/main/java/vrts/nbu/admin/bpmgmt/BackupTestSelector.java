package vrts.nbu.admin.bpmgmt;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.server.ServerException;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonUIConstants;
import vrts.common.utilities.ListNoSelectionModel;
import vrts.nbu.NBUCommandExecutionException;

/**
 *	This class is used to choose one class
 *	for a manually-initiated test backup.
 */
public class BackupTestSelector
    extends Container
    implements LocalizedString {
/**
 *  Default visible row count.
 */
private static final int LIST_ROWS = 10;


    private JCheckBox startBackupCheckbox = new JCheckBox (START_BACKUP_FOR_INSTALL_TEST_LABEL);
    private CommonLabel classListLabel = new CommonLabel (CLASS_TO_USE_FOR_TEST_BACKUP_LABEL);
    private CommonLabel classFileListLabel = new CommonLabel (FILE_LIST_OF_SELECTED_CLASS_LABEL);
    private JList classList = new JList();
    private JList classFileList = new JList();

/**
 *  Object that provides the list of classes and class file lists.
 */
    private BackupTester tester = null;

/**
 *  Single model used to flush the content of the lists.
 */
    private static EmptyListModel emptyListModel = new EmptyListModel();

/**
 *  List model that is always empty.
 */
    static class EmptyListModel
        extends AbstractListModel {

        /**
         *  Always returns 0.
         *  @return 0
         */
            public int getSize() {
                return 0;
            }

        /**
         *  Always returns null.
         *  @param  index   ignored
         *  @return null
         */
            public Object getElementAt(int index) {
                return null;
            }
        }


/**
 *  Constructs the panel with the backup checkbox, the class list
 *  and the file list of the selected class.
 */
    public BackupTestSelector() {

        setLayout (new GridBagLayout());
        classListLabel.setLabelFor (classList);
        // The prototype strings only size the cells. Each sets the fixed cell height used for the
        // scrollers below, and the longer one gives the file list wider cells.
        initializeListSettings (classList, "ABCDEFGHIJKLMNOPQRS");
        initializeListSettings (classFileList, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        // The file list is display-only: it takes no selection and no focus.
        classFileList.setSelectionModel (new ListNoSelectionModel());
        classFileList.setFocusable (false);
        classFileList.setRequestFocusEnabled (false);

        // One Insets object is changed between addTo calls, so each change must come after every
        // add it should not affect.
        Insets insets = new Insets (0, 0, 0, 0);
        int row = 0;
        BackupPoliciesGUIHelper.addTo (this, startBackupCheckbox, 0, row, 2, 1, 0.0, 0.1,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0);
        row++;

        insets.top = 3;
        BackupPoliciesGUIHelper.addTo (this, classListLabel, 0, row, 1, 1, 0.0, 0.1,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0);
        insets.left = 15;
        BackupPoliciesGUIHelper.addTo (this, classFileListLabel, 1, row, 1, 1, 0.0, 0.1,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0);
        row++;

        insets.left = 0;
        JScrollPane classScroller = new JScrollPane (classList);
        // Preferred height is ten cell heights. The token width of 1 leaves the column widths to
        // the 0.33 and 0.67 weights.
        classScroller.setPreferredSize (new Dimension (1, classList.getFixedCellHeight() * LIST_ROWS));
        BackupPoliciesGUIHelper.addTo (this, classScroller, 0, row, 1, 1, 0.33, 0.1,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets, 0);

        insets.left = 15;
        insets.right = 5;
        JScrollPane fileScroller = new JScrollPane (classFileList);
        fileScroller.setPreferredSize (new Dimension (1, classFileList.getFixedCellHeight() * LIST_ROWS));
        BackupPoliciesGUIHelper.addTo (this, fileScroller, 1, row, 1, 1, 0.67, 0.1,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets, 0);

        // The lists start disabled until a tester with usable classes ticks the checkbox.
        setEnabledLists(false);

        startBackupCheckbox.addActionListener (new ActionListener() {
            public void actionPerformed (ActionEvent event) {
                setEnabledLists (startBackupCheckbox.isSelected());
            }
        });

        classList.addListSelectionListener (new ListSelectionListener() {
            public void valueChanged (ListSelectionEvent event) {
                processClassListSelection();
            }
        });

    }


/**
 *  Turns this panel on or off and takes
 *  appropriate action based on this mode.
 *  @param  is_enabled  true to enable this panel
 */
    public void setEnabled( boolean is_enabled ) {
        // Disabling also unticks the checkbox. The lists are enabled only while it is ticked.
        if ( !is_enabled ) {
            startBackupCheckbox.setSelected (false);
        }
        startBackupCheckbox.setEnabled (is_enabled);

        setEnabledLists (startBackupCheckbox.isSelected());
        super.setEnabled (is_enabled);

    }


/**
 *  Reset the panel using the specified BackupTester.
 *  @param  new_tester  refers to the newly active BackupTester object
 */
    public void initialize (BackupTester new_tester) {

        tester = new_tester;

        // Clear both lists first, so the previous tester's classes and files are gone even when
        // new_tester is null.
        classList.setModel (emptyListModel);
        classFileList.setModel (emptyListModel);
        if (new_tester != null) {
            int classCount = new_tester.testClasses.size();
            classList.setListData (new_tester.testClasses);
            if (classCount > 0) {
                // With at least one class, preselect the first, show its files and tick the
                // checkbox by default.
                classList.setSelectionInterval (0, 0);
                changeClassFileList (0);
                startBackupCheckbox.setSelected (true);

            } else {
                startBackupCheckbox.setSelected (false);
            }

            // The panel ends up enabled only when there is a class to test.
            setEnabled (startBackupCheckbox.isSelected());

        } else {
            setEnabled (false);
        }

    }


/**
 *  Answers if this panel has any classes that can
 *  be used for a test backup.
 *  @return true if backups can probably be done
 */
    public boolean classesAreAvailableForTest() {
        boolean available = false;

        try {
            // False when no tester was set or its class vector is null, which is the state
            // dispose() leaves behind.
            available = tester.testClasses.size() > 0;
        } catch (NullPointerException e) {
        }

        return available;
    }


/** Iniciar backup para instalação de cliente (se não cancelado pelo usuário).
 *  @throws ServerException         Solicitação de backup por comando falhou.
 *  @throws NBUCommandExecutionException  Solicitação de backup por comando falhou.
 */
    public void runSelectedBackupTest()
        throws ServerException, NBUCommandExecutionException {
        // Runs only when the checkbox is both enabled and ticked. A missing selection or tester is
        // only logged.
        if (startBackupCheckbox.isEnabled() && startBackupCheckbox.isSelected()) {
            int class_index = classList.getSelectedIndex();

            if (class_index >= 0) {
                if (tester != null) {
                    tester.startBackupTest (class_index);
                } else {
                    System.out.println ("BackupTestSelector.runSelectedBackupTest():" +
                        " backup selected, but BackupTester is null");
                }
            } else {
                System.out.println ("BackupTestSelector.runSelectedBackupTest():" +
                    " backup selected, but nothing selected");
            }
        }
    }


/**
 *  Turns the lists in this panel on or off.
 *  @param  is_enabled  true enables the lists
 */
    private void setEnabledLists (boolean is_enabled) {
        classListLabel.setEnabled (is_enabled);
        // Move focus off the class list before disabling it, so focus does not stay on a disabled
        // component.
        if (classList.hasFocus()) {
            classList.transferFocus();
        }
        classList.setEnabled (is_enabled);
        setListBackground (classList, is_enabled);

        classFileListLabel.setEnabled (is_enabled);
        classFileList.setEnabled (is_enabled);
        setListBackground (classFileList, is_enabled);

    }


/**
 *  Sets properties for the given JList.
 *  @param  list    refers to the list to be initialized
 *  @param  proto_value indicates a width
 */
    private void initializeListSettings (
        JList list,
        String proto_value) {
        list.setPrototypeCellValue (proto_value);
        // -1 makes the cell width measured from the items again, while the height taken from the
        // prototype stays fixed.
        list.setFixedCellWidth (-1);
        list.setVisibleRowCount (LIST_ROWS);

    }


/**
 *  Sets the background color for the given list, based on
 *  whether the list itself is enabled.
 *  @param  list    refers to the list to be modified
 *  @param  active  indicates whether the list should have a white background
 */
    private void setListBackground (JList list, boolean active) {
        list.setBackground (active ? Color.white : CommonUIConstants.BACKGROUND_COLOR);
    }


/**
 *  Allow this panel to respond to a selection of a class in the class list.
 */
    private void processClassListSelection() {
        changeClassFileList (classList.getSelectedIndex());
    }


/**
 *  Changes the list of class files to be displayed,
 *  according to the given index in the class list.
 *  @param  index   currently, indicates where the new list applies
 */
    private void changeClassFileList (int index) {
        String[]    class_files;
        // The index is -1 when the selection is cleared, for example by the model reset in
        // initialize(), and that shows an empty file list.
        if (tester != null && index >= 0) {
            class_files = tester.getFileNames (index);
        }
        else {
            class_files = new String[0];
        }

        classFileList.setListData (class_files);
    }

}
