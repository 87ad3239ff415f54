/*
 * Swing panel for the backup view: a splitter with the directory tree on the left, and on the
 * right a refresh button, the file table and a backup button. The constructor links the tree,
 * table, backup button and this panel to one another. resetPanel unlinks them and nulls the tree
 * and table fields, and refreshPanel calls initTree only while treeLoaded is false. Refresh and
 * backup are delegated to the tree, each guarded by a busy flag that ignores re-entry.
 */
package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeSupport;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.swing.AbstractVAction;
import vrts.common.swing.JVButton;
import vrts.common.utilities.CommonSplitterPane;

public class BackupPanel extends BaseJBPPanel
{
	BackupPanel myself = this;

	private boolean m_bDoingUpdate = false;
    private boolean m_bDoingBackup = false;
    BackupDialog   backupDlg       = null;
    private BackupAction  backupAction_ = null;
    public BackupPanel( OVConfigurationDialog dialog,
        PropertyChangeSupport propChgSupport ) {

        super(dialog);
        this.propChgSupt = propChgSupport;

	this.setLayout(new GridBagLayout());
	// If the splitter cannot be obtained, construction stops here, and none of the tree, table or
	// buttons are created.
	try {
	    splitterPane = CommonSplitterPane.getInstance( 0, false );
	} catch(Exception e) {
	    splitterPane = null;
	}
	if( splitterPane == null )
	    return;
	topPanel = new JPanel();
	
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	topPanel.setLayout(gridBagLayout4);
	
	// The refresh button shares the dialog's refresh action, with its text blanked and tight
	// margins.
	m_updateButton = new JVButton(config.getRefreshAction());
	m_updateButton.setText("");
	m_updateButton.setMargin(new Insets(1,1,1,1));
	GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
	gridBagConstraints51.gridx = 0;
	gridBagConstraints51.gridy = 0;
	gridBagConstraints51.weightx = 1.0;
	gridBagConstraints51.anchor = GridBagConstraints.NORTHEAST;
	gridBagConstraints51.fill = GridBagConstraints.NONE;
	gridBagConstraints51.insets = new Insets(5, 5, 5, 5);
	((GridBagLayout)topPanel.getLayout()).setConstraints(m_updateButton, gridBagConstraints51);
	topPanel.add(m_updateButton);
	GridBagConstraints gridBagConstraints101 = new GridBagConstraints();
	gridBagConstraints101.gridx = 0;
	gridBagConstraints101.gridy = 1;
	gridBagConstraints101.weightx = 1.0;
	gridBagConstraints101.weighty = 1.0;
	gridBagConstraints101.anchor = GridBagConstraints.NORTHWEST;
	gridBagConstraints101.fill = GridBagConstraints.BOTH;
	gridBagConstraints101.insets = new Insets(5, 5, 5, 5);
	((GridBagLayout)getLayout()).setConstraints(splitterPane.getPane(), gridBagConstraints101);
	// The splitter is the only child added directly to this panel and fills it in both directions.
	add(splitterPane.getPane());
	
	directoryTree = new BackupTree(dialog);
	directoryTree.setPropertyChangeSupport( propChgSupport );
	directoryTree.setPanel( myself );
	
	fileTable = new BackupTable();
	
	// The tree and table reference each other; resetPanel clears both links.
	directoryTree.setTable( fileTable );
	fileTable.setTree( directoryTree );
	bottomPanel = new JPanel();
	
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	bottomPanel.setLayout(gridBagLayout2);
	
    backupAction_ = new BackupAction( myself );
    m_backupButton = new JVButton( backupAction_ );
	// The tree keeps a reference to the backup button, which starts disabled.
	directoryTree.setBackupButton( m_backupButton );
	m_backupButton.setEnabled( false );
	GridBagConstraints gridBagConstraints131 = new GridBagConstraints();
	gridBagConstraints131.gridx = 1;
	gridBagConstraints131.gridy = 0;
	gridBagConstraints131.weightx = 1.0;
	gridBagConstraints131.anchor = GridBagConstraints.EAST;
	gridBagConstraints131.fill = GridBagConstraints.NONE;
	gridBagConstraints131.insets = new Insets(5, 5, 5, 5);
	((GridBagLayout)bottomPanel.getLayout()).setConstraints(m_backupButton, gridBagConstraints131);
	bottomPanel.add(m_backupButton);
	
	JPanel tablePanel = new JPanel();
	tablePanel.setLayout(new BorderLayout(0,0));
	tablePanel.add(topPanel,"North");
	tablePanel.add(fileTable,"Center");
	tablePanel.add(bottomPanel,"South");
	splitterPane.setLeftComponent(directoryTree);
	splitterPane.setRightComponent(tablePanel);

	}

	 /**
	  * Grows the panel by its insets and shifts each child by the left and top insets, but only
	  * once, since fComponentsAdjusted blocks repeats on later addNotify calls. The size is read
	  * before super.addNotify. For example, a 100x50 panel with insets of 5 on every side becomes
	  * 110x60, and its children move by (5,5).
	  */
	 public void addNotify() {
		 // Record the size of the window prior to calling parents addNotify.
		 Dimension d = getSize();
		
		 super.addNotify();
		
		 if( fComponentsAdjusted )
			 return;
		
		 // Adjust components according to the Insets
		 Insets insets = getInsets();
		 setSize( insets.left+insets.right+d.width, insets.top+insets.bottom+d.height );
		 Component components[] = getComponents();
		 for( int i = 0; i < components.length; i++ ) {
			 Point p = components[i].getLocation();
		 	 p.translate( insets.left, insets.top );
			 components[i].setLocation( p );
		 }
		 fComponentsAdjusted = true;
	 }
	
	 // Used for addNotify check.
	 boolean fComponentsAdjusted = false;
	 JPanel panel4;
	 BackupTree directoryTree;
	 JPanel panel5;
	 JPanel topPanel;
	 JPanel panel8;
	 JPanel panel9;
	 JVButton m_updateButton;
	 BackupTable fileTable;
	 JPanel bottomPanel;
	 JPanel panel7;
	 JPanel panel10;
	 JVButton m_backupButton;
	 CommonSplitterPane splitterPane;



    /**
     * Runs the tree's backup when the button fires. The owner's m_bDoingBackup flag makes any call
     * that arrives while doBackup is still running do nothing.
     */
    static class BackupAction extends AbstractVAction {
        private final BackupPanel	owner;
public BackupAction( BackupPanel source ) {
    super( LocalizedConstants.BT_BACKUP,
        new ImageIcon( LocalizedConstants.URL_Gs_BACKUP ) );
    this.owner = source;
}
public void actionPerformed( ActionEvent event ) {
    if ( owner.m_bDoingBackup == false )
    {
        owner.m_bDoingBackup = true;
        owner.directoryTree.doBackup();
        owner.m_bDoingBackup = false;
    }
}
}

/**
 * Uses the same guard pattern as the backup action, with m_bDoingUpdate around the tree update.
 */
public void refresh() {
    if ( m_bDoingUpdate == false ) {
        m_bDoingUpdate = true;
        directoryTree.doUpdate();
        m_bDoingUpdate = false;
    }
}

public void clearAllSelections() {
    directoryTree.clearAllSelections();
}

public void markDisplayed( boolean state ) {
    fileTable.setSelection( state );
}

public int getDividerLocation() {
    return splitterPane.getDividerLocation();
}

public void setDividerLocation( int location ) {
    splitterPane.setDividerLocation( location );
}

public Dimension getPreferredSize() {
    return super.getPreferredSize();
}

/**
 * Set by refreshPanel after initTree and cleared by resetPanel.
 */
public boolean treeLoaded = false;

/**
 * The tree and table contents are cleared and backup disabled first, because the fields are nulled
 * at the end.
 */
public void resetPanel() {
    directoryTree.clearTree();
    fileTable.clearTable();
    m_backupButton.setEnabled( false );

    // Only want to init the tree once. Panel pointers must be hooked
    // and unhooked to avoid memory leaks. The following clears the
    // pointers between the tree, the table and this panel.
    treeLoaded = false;
    directoryTree.setTable( null );
    directoryTree.setBackupButton( null );
    directoryTree.setPanel( null );
    fileTable.setTree( null );
    directoryTree = null;
    fileTable = null;
}

public void refreshPanel() {
    if( treeLoaded == false ) {
	directoryTree.initTree();
	treeLoaded = true;
    }
}

/**
 * Backup becomes the default button when the tree reports any selection; otherwise refresh does.
 */
public void setDefaultButton()
{
    if ( directoryTree.anySelected() )
    {
        config.setDefaultButton( m_backupButton );
    }
    else
    {
        config.setDefaultButton( m_updateButton );
    }
}

/**
 * Enables or disables the actions of this panel.
 * @param enabled true to enable the actions
 */
public void enableActions( boolean enabled ) {
    // enable/disable refresh
    config.getRefreshAction().setEnabled( enabled );
    // enable/disable the info panel's change action
    config.getInfoPanel().getChangeAction().setEnabled( enabled );
// enable/disable backup
    if ( enabled ) {
	    // Enabling lets the tree decide the backup state through updateButtons rather than forcing
	    // it on, while disabling turns the backup action off directly.
	    directoryTree.updateButtons();
	} else {
	    backupAction_.setEnabled( enabled );
	}
}

/**
 * Returns the BackupTable associated with this panel.
 * 
 * @return The BackupTable for this panel.
 */
public BackupTable getBackupTable() {
    return fileTable;
}

}
