package vrts.nbu.admin.configure.catwiz;

/**
 * Wizard panel that downloads the available media IDs.
 *
 */
abstract class DownloadAvailableIDsPanel extends NBCatalogConfigWizPanel
  implements NBCatalogConfigWizardConstants
{

  // instance members
  private int nextPanelId;
  /**
   * Set by IDsAreAvailable and cleared at the start of each determineNextPanel, so it reflects
   * only the latest download.
   */
  private boolean downloadError;



  /**
   * Creates a DownloadAvailableIDsPanel with a <code>BorderLayout</code>
   */
  public DownloadAvailableIDsPanel(int panelId)
  {
    super(panelId);
  }



  /**
   * Type 2 runs the ID download, so only then can downloadError be set. Type 2 with no IDs goes to
   * the instruction panel, or to -1 if the download failed. Everything else goes to panel 7.
   */
  protected int determineNextPanel(int mediaType)
  {
    downloadError = false;

    nextPanelId = 7;

    // if this is tape, the next panel depends on what will make the
    // job of finding a tape easier (tape evaluation panels)
    // go directly to base if there are IDs available
    if (mediaType == 2 && !IDsAreAvailable())
    {
      if (!downloadError)
      {      
	nextPanelId = getNextInstructionPanel();
      }
      else
	nextPanelId = -1;
    }
    debugPrintln(8, 
		 "determineNextPanel(): mediaType = "+mediaType+
		 ", mediaNumber = "+getCurrentMediaNumber()+
		 ", nextPanelId = "+nextPanelId);
    return nextPanelId;
  }
  
  

  protected WizardDestinationMediaData getMediaData()
  { return getMediaData(getCurrentMediaNumber()); }

  protected WizardDestinationMediaData getMediaData(int mediaNumber)
  {
    return 
      (WizardDestinationMediaData) helper.getDestinationMediaData(mediaNumber);
  }

  public int determineNextPanel()
  {
    downloadError = false;
    return determineNextPanel(getMediaData().getMediaType());
  }


  public int getNextPanel()
  {
    debugPrintln(8, "getNextPanel(): returning "+nextPanelId);
    return nextPanelId;
  }



  /**
   * Refreshes the ID list on every call. The error flag is set whether or not IDs came back, and a
   * null or empty list counts as none available.
   */
  protected boolean IDsAreAvailable()
  {
    String [] idList = getMediaIDInfo();

    // note a download error
    if (   getMediaData().getLoadInterrupted()
	   || getMediaData().getErrOccurred())
    {
      downloadError = true;
    }
    return (null != idList) && (idList.length > 0);
  }


  protected abstract int getNextInstructionPanel();


  protected String [] getMediaIDInfo()
  {
    return getMediaData().refreshMediaIDInfo();
  }
  

  /**
   * turn input for the wizard panel on or off
   */
  public void setInputEnabled(boolean inputEnabled)
  {
    // Disables the parent and main panel as well. Buttons change only while this panel is current,
    // and re-enabling leaves the finish button untouched.
    setWaitCursor(!inputEnabled);
    super.setEnabled(inputEnabled);
    getParent().setEnabled(inputEnabled);
    mainPanel.setEnabled(inputEnabled);
    // only muck with the buttons if this panel is actually being
    // shown - this is a bug we have to check for
    if (argSupplier.getCurrentPanel().getID()
	== this.getID())
    {
      if (!inputEnabled)
      {
	cancelButton.setEnabled(false);
	nextButton.setEnabled(false);
	backButton.setEnabled(false);
	finishButton.setEnabled(false);
      }
      else
      {
	cancelButton.setEnabled(true);
	nextButton.setEnabled(true);
	backButton.setEnabled(true);
      }
    }
    else	
      errorPrintln
    ("BUG: setInputEnabled(): wizard.getCurrentPanel().getID() != getID(),"+
     "wizard.getCurrentPanel().getID() = "+
     argSupplier.getCurrentPanel().getID());
  }


} // class DownloadAvailableIDsPanel
