package vrts.nbu.admin.configure.catwiz;

import java.awt.Container;

/**
 * Chooses the next wizard panel after the media-type step for the current media number.
 */
abstract class ChooseMediaTypeWizPanel extends NBCatalogConfigWizPanel
{
  int nextPanelId;
  /**
   * Indexed by the 0-based media number, so only media numbers 0 and 1 can reach a media-type
   * panel here.
   */
  private static int [] CHOOSE_MEDIA_TYPE_PANELS = new int[2];
  static
  {
    // panels for choosing the media type, indexed by media number
    CHOOSE_MEDIA_TYPE_PANELS[0] = 3;
    CHOOSE_MEDIA_TYPE_PANELS[1] = 9;
  }



  /**
   * Creates an empty ChooseMediaTypeWizPanel
   */
  public ChooseMediaTypeWizPanel(int panelId)
  {
    this(panelId, null);
  }



  /**
   * Creates a ChooseMediaTypeWizPanel with a <code>BorderLayout</code>
   */
  public ChooseMediaTypeWizPanel(int panelId, 
				 Container instructionsPanel)
  {
    super(panelId, instructionsPanel);
    nextPanelId = nextPanelId;
  }



  /**
   * Creates a ChooseMediaTypeWizPanel with a <code>BorderLayout</code> and
   * a specified buffering strategy
   *
   */
  public ChooseMediaTypeWizPanel(int panelId, 
				 Container instructionsPanel, 
				 boolean isDoubleBuffered)
  {
    super(panelId, instructionsPanel, isDoubleBuffered);
    nextPanelId = nextPanelId;
  }


  protected void setDefaultMediaType()
  {
    int currentMediaNumber = getCurrentMediaNumber();

    // use the default media type for the current media
    int defaultMediaType = 
      helper.getDefaultMediaType(currentMediaNumber);
    debugPrintln(8, 
		 "setDefaultMediaType("+currentMediaNumber+
		 "): defaultMediaType = "+
		 (defaultMediaType == 1 ?
		  "MEDIA_DISK" : "MEDIA_MANAGER"));
    helper.setMediaType(currentMediaNumber, defaultMediaType, true);
  }


  public int getNextPanel()
  {
    return nextPanelId;
  }



  public int determineNextPanel()
  {
    int currentPanel = getID();
    int currentMediaNumber = getCurrentMediaNumber();
    debugPrintln(8, 
		 "determineNextPanel(): currentPanel = "+
		 currentPanel);
    // Each case either sets the next panel and breaks, or falls through to the next check. Panel 0
    // without remote servers is handled by the checks for panel 1, and so on.
    switch (currentPanel)
    {
    case 0:
      if (helper.remoteMediaServersOK)
      {
	nextPanelId = 1;
	break;
      }
      // fall through
    case 1:
      if (helper.remoteMediaServersOK 
	  || (0 == helper.isCatalogBackupConfigured()))
      {
	nextPanelId = 2;
	break;
      }
      // fall through
    case 2:
    case 8:
      if (!helper.skipChoosingMediaType(currentMediaNumber))
      {
	// choose the media type panel appropriate to the 0 based media
	// number
	nextPanelId = CHOOSE_MEDIA_TYPE_PANELS[currentMediaNumber];
	break;
      }
      // fall through
    default:
      int originalMediaType = helper.getOriginalMediaType(currentMediaNumber);
      switch (originalMediaType)
      {
      // Type 0 first gets the default type, then joins types 1 and 2 on panel 7. Any other type
      // ends with -1.
      case 0:
	setDefaultMediaType();
	// FALL THROUGH
      case 1:
      case 2:
	nextPanelId = 7;
	break;
      default:
	errorPrintln("determineNextPanel(): ERROR - invalid media type: "+originalMediaType);
	nextPanelId = -1;
	break;
      }
    }
    debugPrintln(8, "determineNextPanel(): returning "+nextPanelId);
    return nextPanelId;
  }

}
