/*
 * Lets the user rename the Vault report titles shown on a set of check boxes. The constructor
 * builds the layout, loads the current titles into a single-selection list and keeps the caller's
 * check box array, whose positions must match the list's. Selecting an entry shows its default
 * name, read-only, beside an editable customized name. Apply or OK writes a non-blank customized
 * name into both the list and the check box at the same index. Set Defaults restores every entry
 * from the built-in default titles, and getReportTitles returns the list contents as an array.
 */
package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.CommonBaseDialog;

/**
 * create a dialog to modify the Vault report names in software.
 */
class ModifyReportsDialog extends CommonBaseDialog implements VaultConstants, LocalizedConstants {

    CommonLabel             topLabel_, currentLabel_, originalLabel_, customizedLabel_;
    JList                   currentNames_;
    DefaultListModel        reportTitleList_;    
    CommonTextField         originalName_, customizedName_;
    CommonImageButton       applyButton_, setDefaultButton_;
    VaultBaseMgmt           vaultBaseMgmt_ = null;
    EventHandler            eventHandler_ = null;
    /**
     * Built-in default titles, indexed like the list model and the check boxes; filled once in
     * initialize and read by the selection handler and by Set Defaults.
     */
    String []               originalReportTitles_ = null;
    /**
     * The caller's check boxes, one per list entry; check box i is relabelled whenever list entry
     * i is renamed.
     */
    JCheckBox [] reportsCBs_  = null;
    
    /**
     * eventHandler_ must exist before addComponents, which registers it on the buttons and the
     * list, and the list model must exist before initialize fills it. The check boxes are stored
     * last; that works because the selection change fired inside initialize only touches the two
     * text fields.
     */
    public ModifyReportsDialog(String title, VaultBaseMgmt vaultBaseMgmt, String[] reportTitles, JCheckBox[] reportsCBs) {

        super(vaultBaseMgmt.getFrame(), title);
        vaultBaseMgmt_ = vaultBaseMgmt;
        eventHandler_ = new EventHandler();

        addComponents();
        initialize(reportTitles);

        reportsCBs_ = reportsCBs;
    }

    /**
     * Add components to the dialog.
     */
    protected void addComponents() {
        
        setLayout(new BorderLayout());
        
        // Create the Button panel
        JPanel buttonPanel = createButtonPanel();
        buttonPanel.setBorder( BorderFactory.createEmptyBorder(0, 10, 10, 10) );
        add(buttonPanel, BorderLayout.SOUTH);
        // Enter triggers OK, which also applies any pending customized name.
        setDefaultButton( getButton("OK") );
        
        setDefaultButton_ = new CommonImageButton(BT_Set_Defaults);
        setDefaultButton_.addActionListener(eventHandler_);
        JPanel buttonLeft = new JPanel(new BorderLayout());
        buttonLeft.setBorder( BorderFactory.createEmptyBorder(0, 8, 0, 0) );
        buttonLeft.add(setDefaultButton_, BorderLayout.WEST);
        buttonPanel.add( buttonLeft );
        
        // Create top label
        topLabel_ = new CommonLabel(LBc_CUSTOMIZED_REPORT_NAMES);
        currentLabel_ = new CommonLabel(LBc_CURRENT_REPORT_NAMES);
        originalLabel_ = new CommonLabel(LBc_ORIGINAL_NAME);
        customizedLabel_ = new CommonLabel(LBc_CUSTOMIZED_NAME);

        reportTitleList_ = new DefaultListModel();
        currentNames_ = new JList(reportTitleList_); 
        currentNames_.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        currentNames_.addListSelectionListener(eventHandler_);

        JScrollPane currentNamesScroll = new JScrollPane( currentNames_ );
        FocusedLineBorder fb = new FocusedLineBorder(getBackground(), currentNames_, currentNamesScroll);
        currentNamesScroll.setBorder(new CompoundBorder(fb, currentNamesScroll.getBorder()));  
        currentNamesScroll.setPreferredSize(new Dimension(220,200));
        
        originalName_ = new CommonTextField(50);
        // The original name is read-only; the black disabled text colour keeps it drawn in black
        // while the field is disabled.
        originalName_.setDisabledTextColor( Color.black );
        originalName_.setEnabled(false);
        originalName_.setMargin( new Insets( 2, 3, 2, 3) );
        customizedName_ = new CommonTextField(50);
        customizedName_.setMargin( new Insets( 2, 3, 2, 3) );
        applyButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Apply);
        applyButton_.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(0, 0, 0, 1), applyButton_.getBorder()));
        applyButton_.addActionListener(eventHandler_);

        JPanel leftPanel = new JPanel();
        leftPanel.setLayout( new StackLayout(1) );
        leftPanel.add(currentLabel_, "Top Left" );
        leftPanel.add(currentNamesScroll, "Top Fill" );

        JPanel rightPanel = new JPanel();
        rightPanel.setLayout( new StackLayout(1) );
        rightPanel.add(originalLabel_, "Top Left" );
        rightPanel.add(originalName_, "Top Wide");
        rightPanel.add(Box.createRigidArea(new Dimension(1, 3)), "Top Wide");
        rightPanel.add(customizedLabel_, "Top Left" );
        rightPanel.add( customizedName_, "Top Wide");
        rightPanel.add(applyButton_, "Top Right");
        
        JPanel dataPanel = new JPanel(new GridLayout(1,2,5,0));
        dataPanel.add(leftPanel);
        dataPanel.add(rightPanel);
        
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout( new StackLayout(1) );
        mainPanel.setBorder( BorderFactory.createEmptyBorder(10, 10, 10, 10) );
        
        mainPanel.add(topLabel_, "Top Left");
        mainPanel.add( Box.createRigidArea(new Dimension(1, 3)) );
        mainPanel.add(dataPanel, "Top Fill");
        add(mainPanel, BorderLayout.CENTER);
        pack();
    }
    
    /**
     * Initialize the dialog.
     */
    private void initialize(String [] reportTitles) {
        
        // Requires at least 11 titles, because the default table below writes indexes 0 through 10
        // and those indexes must line up with the list and the check boxes.
        for(int i=0; i<reportTitles.length; i++)
            reportTitleList_.addElement(reportTitles[i]);
        
        originalReportTitles_ = new String[reportTitles.length];
        originalReportTitles_[0] = CB_PICKING_LIST_LIBRARY;
        originalReportTitles_[1] = CB_DISTRIBUTION_LIST_VAULT;
        originalReportTitles_[2] = CB_DETAILED_DISTRIBUTION;
        originalReportTitles_[3] = CB_SUMMARY_DISTRIBUTION;
        originalReportTitles_[4] = CB_PICKING_LIST_VAULT;
        originalReportTitles_[5] = CB_DISTRIBUTION_LIST_LIBRARY;
        originalReportTitles_[6] = CB_INVENTORY_LIST;
        originalReportTitles_[7] = CB_FULL_INVENTORY_LIST;
        originalReportTitles_[8] = CB_IMAGE_LIST;
        originalReportTitles_[9] = CB_RECOVERY_REPORT;
        originalReportTitles_[10] = CB_NON_VAULTED_IMAGES;
        
        // initially high light the first entry
        currentNames_.setSelectedIndex(0);
        customizedName_.requestFocus();
    }
    
    /**
     * Applies the customized name the same way Apply does, so a name typed and confirmed with OK
     * is saved even without pressing Apply. A blank or whitespace-only field leaves the entry
     * unchanged. The dialog then hides and notifies its OK listeners.
     */
    public void okButton_clicked() {
        
        int selectedIndex = currentNames_.getSelectedIndex();
        if( selectedIndex != -1 ) {
            String customizedTitle = customizedName_.getText().trim();
            if( !customizedTitle.equals("") ) {
                reportTitleList_.setElementAt(customizedTitle, selectedIndex);
                reportsCBs_[selectedIndex].setText(customizedTitle);
            }
        }
        
        setVisible(false);
        fireActionPerformed("OK");
    }

    /**
     * returns the selected titles of the report in customized names.
     * @return String[] 
     */
    String [] getReportTitles() {

        // The array always has 11 slots; if the list holds fewer entries, the remaining slots stay
        // null.
        String [] reportTitles = new String[11];
        for(int i=0; i<reportTitleList_.getSize(); i++)
            reportTitles[i] = (String) reportTitleList_.getElementAt(i);

        return reportTitles;
    }
    
    /**
     * Reset all entries to default values
     */
    private void setAsDefaults() {
        
        // Overwrites both the list entry and the check box at each index; for example, index 9
        // becomes CB_RECOVERY_REPORT in both places.
        for(int i=0; i<originalReportTitles_.length; i++) {
            reportTitleList_.setElementAt(originalReportTitles_[i], i);
            reportsCBs_[i].setText(originalReportTitles_[i]);
        }
        
        // The selection stays where it was, so the customized field is reloaded here to show the
        // restored name instead of the previous edit.
        int selectedIndex = currentNames_.getSelectedIndex();
        if(selectedIndex != -1) {
            String customizedTitle = (String)reportTitleList_.getElementAt(selectedIndex);
            customizedName_.setText(customizedTitle);
            reportsCBs_[selectedIndex].setText(customizedTitle);
        }            
    }
    
    public void helpButton_clicked() {
        Util.showHelpTopic("Vault", "HVIDD_REPORT_NAMES", Util.getWindow( this ));
    }
    
    /**
     * A single listener serves both buttons and the list; the handler tells events apart by
     * comparing the event source with the fields.
     */
    class EventHandler implements ActionListener, ListSelectionListener {
        
        public void actionPerformed(ActionEvent ae) {
            
            Object obj = ae.getSource();
            
            if( obj == setDefaultButton_ )
                setAsDefaults();
            
            if( obj ==  applyButton_ ) {
                
                // Same rule as OK: trimmed, non-blank text replaces the selected list entry and
                // the label of the matching check box.
                int selectedIndex = currentNames_.getSelectedIndex();
                if( selectedIndex != -1 ) {
                    String customizedTitle = customizedName_.getText().trim();
                    if( !customizedTitle.equals("") ) {
                        reportTitleList_.setElementAt(customizedTitle, selectedIndex);
                        reportsCBs_[selectedIndex].setText(customizedTitle);
                    }
                }
            }
        }
        
        public void valueChanged(ListSelectionEvent lse) {
            if( lse.getSource() == currentNames_ ) {
                int selectedIndex = currentNames_.getSelectedIndex();
                // -1 arrives when the selection is cleared, and the fields then keep their last
                // values. Otherwise, selecting index 2, for example, shows
                // CB_DETAILED_DISTRIBUTION as the original name and the list's current text as the
                // customized one.
                if( selectedIndex != -1 ) {
                    originalName_.setText(originalReportTitles_[selectedIndex]);
                    String selectedValue = (String) currentNames_.getSelectedValue();
                    customizedName_.setText(selectedValue);
                }
            }
        }
    }
    
}
