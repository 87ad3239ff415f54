/*
 * Builds a tabbed dialog for creating or changing a vault profile, with one panel each for
 * selection criteria, duplication, catalog backup, eject and reports, each fed from the matching
 * section of a ProfileInfo. The constructors first settle which ProfileInfo is edited (a given
 * one, a fresh one for mode "new", or the management view's selected object for "change") and only
 * then call addComponents, which needs it. When OK is pressed the panels are validated in tab
 * order, their sections are written back into the ProfileInfo, and the profile is added to or
 * updated in the VaultInfo before the view is refreshed.
 */
package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.CommonBaseDialog;

class ProfileDialog extends CommonBaseDialog implements VaultConstants, LocalizedConstants
{

    /**
     * Compared with "new" and "change" in initialize and okButton_clicked; any other value matches
     * neither branch.
     */
    String mode_ = "new";
    VaultBaseMgmt vaultBaseMgmt_ = null;
    CommonTabbedPane tabbedPane_;
    SelectionPanel selectionPanel_;
    DuplicationPanel duplicationPanel_;
    CatalogBackupPanel catalogPanel_;
    EjectPanel ejectPanel_;
    ReportsPanel reportsPanel_;
    String profileName_ = "";
    ProfileInfo profileInfo_ = null;
    VaultInfo vi_;
    /**
     * Skip flags for the duplication, catalog and eject steps; they stay true unless setSkipFlags
     * or setSkipDuplication changes them.
     */
    private boolean skipDuplication_ = true;
    private boolean skipCatalog_ = true;
    private boolean skipEject_ = true;

    /**
     * Cleared by addComponents when any panel reports its loaded data invalid, at which point the
     * OK button is also disabled.
     */
    boolean isDialogValid = true;


    /**
     * Takes profileInfo_ and vi_ straight from the arguments, so initialize is not called and
     * mode_ keeps its default of "new".
     */
    public ProfileDialog(VaultBaseMgmt vaultBaseMgmt,
                         VaultInfo vi, ProfileInfo profileInfo)
    {
        super(vaultBaseMgmt.getFrame(), profileInfo.getProfileName());
        this.vaultBaseMgmt_ = vaultBaseMgmt;
        this.profileName_ = profileInfo.getProfileName();
        profileInfo_ = profileInfo;
        this.vi_ = vi;
        addComponents();
    }
    
    /**
     * initialize picks profileInfo_ from mode_ before addComponents runs, because every panel is
     * built from a section of it.
     */
    public ProfileDialog(String profileName,
                         VaultBaseMgmt vaultBaseMgmt,
                         String mode)
    {
        super(vaultBaseMgmt.getFrame(), profileName);
        this.mode_ = mode;
        this.vaultBaseMgmt_ = vaultBaseMgmt;
        this.profileName_ = profileName;

        initialize();
        addComponents();
    }

    /**
     * skipFlags is read at indices 0, 1 and 2 for duplication, catalog and eject, so it needs at
     * least three entries.
     */
    public ProfileDialog(String profileName,
                         VaultBaseMgmt vaultBaseMgmt,
                         String mode,
                         boolean[] skipFlags)
    {
        super(vaultBaseMgmt.getFrame(), profileName);
        this.mode_ = mode;
        this.vaultBaseMgmt_ = vaultBaseMgmt;
        this.profileName_ = profileName;
        setSkipFlags(skipFlags);
        
        initialize();
        addComponents();
    }

    /**
     * Panels are added in the order selection, duplication, catalog, eject, reports, and that
     * order fixes the tab indices 0 to 4 that validateDialog and helpButton_clicked rely on.
     */
    protected void addComponents()
    {
        JPanel panel = (JPanel)getContentPane();
        
        tabbedPane_ = new CommonTabbedPane();
        
        VaultDataManager vdm = vaultBaseMgmt_.getVaultDataManager();
        
        selectionPanel_ = new SelectionPanel(this, vaultBaseMgmt_,
                                             profileInfo_.
                                             getProfileSelectionInfo());
        // Background data load might be cancelled while creating
        // selectionPanel above.
        if(vdm.getLoadInterrupted()) return;
        
        tabbedPane_.addTab(LB_SEARCH_CRITERIA, selectionPanel_);

        duplicationPanel_= new DuplicationPanel(this, vaultBaseMgmt_,
                                                 profileInfo_.
                                                 getProfileDuplicationInfo());
        // Background data load might be cancelled while creating
        // duplicationPanel above.
        if(vdm.getLoadInterrupted()) return;
        
        tabbedPane_.addTab(LB_DUPLICATION, duplicationPanel_);
        
        catalogPanel_ = new CatalogBackupPanel(this, vaultBaseMgmt_,
                                               profileInfo_.
                                               getProfileCatalogInfo());
        // Background data load might be cancelled while creating
        // catalogPanel above.
        if(vdm.getLoadInterrupted()) return;
        
        tabbedPane_.addTab(LB_CATALOG_BACKUP, catalogPanel_);
        
        ejectPanel_ = new EjectPanel(this, vaultBaseMgmt_,
                                     profileInfo_.getProfileEjectInfo());
        
        tabbedPane_.addTab(LB_EJECT, ejectPanel_);

        reportsPanel_ = new ReportsPanel(this, this.vaultBaseMgmt_,
                                         profileInfo_.getProfileReportsInfo());

        tabbedPane_.addTab(LB_REPORTS, reportsPanel_);

        // Background data load might be cancelled while creating
        // ejectPanel and reportsPanel above.
        if(vdm.getLoadInterrupted()) return;

        // Each panel reports whether its data loaded correctly; one failure is enough to mark the
        // dialog invalid, show the loading error and block saving through OK.
        if(!selectionPanel_.isDataValid() || !catalogPanel_.isDataValid() ||
           !duplicationPanel_.isDataValid() || !ejectPanel_.isDataValid() ||
           !reportsPanel_.isDataValid())
        {
            isDialogValid = false;
            displayErrorMessage(ST_ERROR_PROBLEM_LOADING_DATA);
            getButton("OK").setEnabled(false);
        }

        // The button panel goes south and the tabs fill the centre; pack then sizes the dialog to
        // the panels built above.
        setLayout(new BorderLayout()); 
    	JPanel buttonPanel = createButtonPanel();
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        tabbedPane_.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));      
  	add(buttonPanel, BorderLayout.SOUTH);
        setDefaultButton(getButton("OK"));
        add(tabbedPane_, BorderLayout.CENTER);
        pack();
    }

    /**
     * Requires vaultBaseMgmt_ to be a VaultProfileMgmt, since the VaultInfo is taken from it by
     * cast. Mode "new" starts an empty ProfileInfo under that VaultInfo; mode "change" edits the
     * object currently selected in the management view.
     */
    private void initialize()
    {

        vi_= ((VaultProfileMgmt)vaultBaseMgmt_).getVaultInfo();
        if (mode_.equals("new"))
        {
            profileInfo_ = new ProfileInfo(profileName_,vi_);
        }
        if (mode_.equals("change"))
        {
            profileInfo_ = (ProfileInfo)(vaultBaseMgmt_.getSelectedObject());
        }
    }

    /**
     * Checks panels in tab order and stops at the first with bad input, selecting its tab; if only
     * the catalog panel is bad, tab 2 is shown and eject and reports are not checked. Then at
     * least one of duplication, catalog and eject must be active, and the media server check runs
     * last.
     */
    private boolean validateDialog()
    {
        
        if(!selectionPanel_.isInputValid())
        {
            tabbedPane_.setSelectedIndex(0);
            return false;
        }
        if(!duplicationPanel_.isInputValid())
        {
            tabbedPane_.setSelectedIndex(1);
            return false;
        }
        if(!catalogPanel_.isInputValid())
        {
            tabbedPane_.setSelectedIndex(2);
            return false;
        }
        if(!ejectPanel_.isInputValid())
        {
            tabbedPane_.setSelectedIndex(3);
            return false;
        }
        if(!reportsPanel_.isInputValid())
        {
            tabbedPane_.setSelectedIndex(4);
            return false;
        }

        if(duplicationPanel_.isSkiped() && catalogPanel_.isSkiped() &&
           ejectPanel_.isSkiped())
        {
            displayErrorMessage(ST_NO_STEP_CONFIGURED_MSG);
            return false;
        }
        if(!validateMediaServers())
        {
            tabbedPane_.setSelectedIndex(1);
            return false;
        }

        return true;
    }

    /**
     * Collects each source media server absent from the duplication destinations and, if any
     * remain, lets a yes/no prompt decide. Sources {m1, m2} with destinations {m2} leave m1
     * unmatched, so the prompt's answer becomes the result. A null list on either side passes.
     */
    private boolean validateMediaServers()
    {
        // validation on media server is required only if dup step is
        // not skiped and source media servers and destination media servers
        // are not same
        if(duplicationPanel_.isSkiped())
            return true;

        String[] srcMediaSrvrs = selectionPanel_.getMediaServers();
        String[] dstMediaSrvrs = duplicationPanel_.getMediaServers();

        // return true if any one list is not set
        if(srcMediaSrvrs == null || dstMediaSrvrs == null)
            return true;

        boolean isMatch = false;
        Vector mediaServerVector = new Vector();
        for(int i = 0; i < srcMediaSrvrs.length; i++)
        {
            for(int j = 0; j < dstMediaSrvrs.length; j++)
            {
                if(srcMediaSrvrs[i].equals(dstMediaSrvrs[j]))
                {
                    isMatch = true;
                }
            }
            if(!isMatch)
            {
                mediaServerVector.add(srcMediaSrvrs[i]);
            }
            // Reset after each source so a match for one server does not carry over to the next.
            isMatch = false;
        }

        if(mediaServerVector.size() >= 1)
        {
            if(displayYesNoMessage(profileName_, new StringBuffer().
                                   append(ST_MEDIA_SERVER_VALIDATION1).
                                   append(ST_MEDIA_SERVER_VALIDATION2).
                                   toString(), 1))
            {
                return true;
            }
            else return false;
        }
        else return true;
            
    }
    
    /**
     * Returns early on failed validation, leaving the dialog open for correction. Otherwise each
     * panel's section replaces the matching child of the profile element in tab order, and the
     * profile is then stored according to mode_.
     */
    public void okButton_clicked()
    {
        if(!validateDialog())
            return;

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ProfileSelectionInfo profileSelectionInfo_ = selectionPanel_.
            getProfileSelectionInfo();
        profileInfo_.addProfileSelectionInfo(profileSelectionInfo_);
        ProfileDuplicationInfo profileDuplicationInfo_ = duplicationPanel_.
            getProfileDuplicationInfo();
        profileInfo_.addProfileDuplicationInfo(profileDuplicationInfo_);
        ProfileCatalogInfo profileCatalogInfo_ = catalogPanel_.
            getProfileCatalogInfo();
        profileInfo_.addProfileCatalogInfo(profileCatalogInfo_);
        ProfileEjectInfo profileEjectInfo_ = ejectPanel_.getProfileEjectInfo();
        profileInfo_.addProfileEjectInfo(profileEjectInfo_);

        ProfileReportsInfo profileReportsInfo_ = reportsPanel_.getProfileReportsInfo();
        profileInfo_.addProfileReportsInfo(profileReportsInfo_);

        if (mode_.equals("new"))
        {
            vi_.addNewProfile(profileInfo_);
        }
        if (mode_.equals("change"))
        {
            profileInfo_.getProfileName();
            vi_.updateProfile(profileInfo_);
        }
        setVisible(false);
        vaultBaseMgmt_.initializeView();
 
    }

    /**
     * Maps the selected tab to its help topic; an index outside 0 to 4 keeps the selection topic.
     */
    protected void helpButton_clicked() 
    {
        int index = tabbedPane_.getSelectedIndex();
        String index_id="HVIDD_PROFILE_SELECTION";
        switch(index)
        {
        case 0: index_id="HVIDD_PROFILE_SELECTION";
            break;
        case 1: index_id="HVIDD_PROFILE_DUPLICATION";
            break;
        case 2: index_id="HVIDD_PROFILE_CATALOG";
            break;
        case 3: index_id="HVIDD_PROFILE_EJECT";
            break;
        case 4: index_id="HVIDD_PROFILE_REPORT";
            break;
        }
        String name = "Vault";
        String id = index_id;
        Util.showHelpTopic(name, id, Util.getWindow(this));
    } 

    private void setSkipFlags(boolean[] skipFlags)
    {
        skipDuplication_ = skipFlags[0];
        skipCatalog_ = skipFlags[1];
        skipEject_ = skipFlags[2];
    }

    boolean getSkipDuplication()
    {
        return skipDuplication_;
    }
    
    boolean getSkipCatalog()
    {
        return skipCatalog_;
    }
    
    boolean getSkipEject()
    {
        return skipEject_;
    }

    /**
     * Besides storing the flag, asks the selection panel to refresh its source volume group
     * control, so it must not be called before addComponents has created selectionPanel_.
     */
    void setSkipDuplication(boolean skipDuplication)
    {
        skipDuplication_ = skipDuplication;
        selectionPanel_.enableSourceVolumeGroup();
    }
        
}
