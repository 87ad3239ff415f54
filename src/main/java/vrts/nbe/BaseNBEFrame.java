package vrts.nbe;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import vrts.common.swing.BannerMenuBar;
import vrts.common.swing.JVMenu;
import vrts.common.swing.JVMenuItem;
import vrts.common.utilities.CommonFrame;

/**
 * Base window with a status line at the bottom and an optional banner menu bar. Its size and
 * location persist in a preferences node named by winPreferenceName; with no name, nothing is
 * stored or restored.
 */
class BaseNBEFrame extends CommonFrame implements LocalizedConstants {
  /**
   * panel containing menu bar
   */
  JPanel menubarPanel = null;

  /**
   * this app's menu bar
   */
  JMenuBar menuBar = null;

  /**
   * the File menu
   */
  JVMenu fileMenu = null;

  /**
   * the File .. Exit menu item
   */
  JVMenuItem exitMenuItem = null;

  /**
   * the status line
   */
  private JLabel statusLabel;

  /**
   * default initial width of window, in pixels
   */
  public static int DEFAULT_WIDTH = 800;

  /**
   * default initial height of window, in pixels
   */
  public static int DEFAULT_HEIGHT = 600;

  /**
   * preference key for the window width
   */
  public static String WIDTH_TAG = "width";

  /**
   * preference key for the window height
   */
  public static String HEIGHT_TAG = "height";

  /**
   * preference key for the window x location
   */
  public static String X_TAG = "x";

  /**
   * preference key for the window y location
   */
  public static String Y_TAG = "y";

  /**
   * node to store NBE window preferences
   *
   */
  private static String NBE_WINDOW_NODE_NAME = "vrts/nbe/NBEWindowPreferences";

  /**
   * node in which to store NBe window preferences
   *
   */
  private static Preferences WIN_PREFS =
                   Preferences.userRoot().node(NBE_WINDOW_NODE_NAME);

  /**
   * handle to standard NBE Java window preferences - these used to store
   * sticky window attributes
   *
   */
  private Preferences winPrefs;

  /**
   * Set after the first lookup even when winPreferenceName is null. In that case winPrefs stays
   * null, so every preference getter returns its default and every setter does nothing.
   */
  private boolean isWinPrefsInited = false;

  /**
   * name of window preference for storing and retreiving location and size
   *
   */
  private String winPreferenceName;

  /**
   * Constuctor
   */
  public BaseNBEFrame() {
    // A null preference name means this window keeps no sticky size or location.
    this(null);
  }

  /**
   * Constuctor
   */
  public BaseNBEFrame(String winPreferenceName) {
    setLayout( new BorderLayout( 0, 0 ) );

    // A single space rather than empty text keeps the status line's height when no message is
    // shown.
    statusLabel = new JLabel(" ");
    statusLabel.setBorder(new CompoundBorder( new BevelBorder(BevelBorder.LOWERED),
        new EmptyBorder(2, 2, 2, 2)));
    add(statusLabel, BorderLayout.SOUTH);

    this.winPreferenceName = winPreferenceName;
  }

  /**
   * add the supplied component to the north of the frame.
   * @param northPane the component to add to the frame north pane
   */
  void addNorthPane(Component northPane) {
    add(northPane, BorderLayout.NORTH);
  }

  /**
   * add the supplied component to the frame in the location reserved
   * for forms and similar components.
   * @param displayPane the component to add to the frame display pane
   */
  void addDisplayPane(Component displayPane) {
    add(displayPane, BorderLayout.CENTER);
  }

  /**
   * creates and installs the menu bar which to which the menu may be added
   * @param title the localized string for the menu name.
   */
  void addMenuBar(String title) {
    menuBar = new BannerMenuBar( title );
    // install the menu bar through the root pane

    getRootPane().setJMenuBar(menuBar);
  }

  /**
   * creates and adds the File menu to the menu bar
   */
  void addFileMenu() {
    // Requires addMenuBar to have run first; otherwise menuBar is null here.
    this.fileMenu = new JVMenu( vrts.LocalizedConstants.MN_File );
    this.menuBar.add(this.fileMenu);
  }

  /**
   * adds the Exit item to the File menu
   * @param exitAction the action to associate with the menu item
   */
  void addFileMenuExitItem(Action exitAction) {
    // Requires addFileMenu to have run first, so that fileMenu is set.
    fileMenu.add(exitAction);
  }

  /**
   * Set the status text displayed at the bottom of the main window.
   * @param status  The status message. If the message is null or the length
   *                is zero then the status will be cleared. Do not display
   *                error messages using this routine they will be lost. Use a
   *                dialog instead.
   */
  public void showStatus(String status) {
    // Null or empty input shows a single space. The label is then painted at once, so the text
    // appears even while the event thread stays busy.
    if (status == null || status.length() <= 0) {
      statusLabel.setText(" ");
    } else {
      statusLabel.setText(status);
    }

    ((JComponent)getContentPane()).paintImmediately(statusLabel.getBounds());
  }

  /**
   * center the window on the screen.
   */
  void center(Dimension windowSize) {
    // get screen size
    int offset = 10;
    // The top-left corner is never placed closer than 10 pixels to the screen edge. On a 1280x1024
    // screen an 800x600 window lands at (240, 212); a 1400-wide window would give -60, clamped to
    // 10.
    Point location = new Point(offset, offset);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    location.x = Math.max(location.x, (d.width - windowSize.width) / 2);
    location.y = Math.max(location.y, (d.height - windowSize.height) / 2);
    setLocation(location);
  }

  /**
   * initialize window preferences.
   * This looks up the preferences node for this window, once.
   */
  void initWindowPreferences() {
    // restore sticky window attributes
    if (!isWinPrefsInited) {
      if (winPreferenceName != null) {
        winPrefs = getWindowPreferences(winPreferenceName);
      }
      isWinPrefsInited = true;
    }
  }

   /**
    * store size and loc data in the window preferences.
    */
  void saveWindowState() {
    initWindowPreferences();
    Dimension currentSize = getSize();
    // getLocationOnScreen requires the frame to be showing, so call this only while the window is
    // visible.
    Point currentLoc = getLocationOnScreen();
    setWidthPreference(currentSize.width);
    setHeightPreference(currentSize.height);
    setXPreference(currentLoc.x);
    setYPreference(currentLoc.y);
    return;
  }

  /**
   * restore the previous location and size of this window, if there is
   * no data available about this window, then create a new window
   * with the default size and location.
   */
  void loadWindowState(Point currentLoc, Dimension currentSize) {
    initWindowPreferences();
    int defaultWidth = DEFAULT_WIDTH;
    int defaultHeight = DEFAULT_HEIGHT;
    // A caller-supplied size replaces the 800x600 default, but a stored width or height still
    // takes precedence.
    if (currentSize != null) {
      defaultWidth = currentSize.width;
      defaultHeight = currentSize.height;
    }
    setSize(getWidthPreference(defaultWidth), getHeightPreference(defaultHeight));
    Dimension winSize = getSize();
    // Uses the size actually applied, so centering matches the restored dimensions.
    setPreferredLocation(winSize);
  }


  /**
   * Set the location of the window to the location stored in the window
   * preferences or if none was found, center it on the screen.
   */
  void setPreferredLocation(Dimension defaultSize) {
    initWindowPreferences();
    // Any stored key counts. A node holding only a width therefore takes this branch, and the
    // missing x and y read as 0.
    if (doPreferencesExist()) {
      setLocation(new Point(getXPreference(), getYPreference()));
    } else {
      center(defaultSize);
    }
  }

  /**
   * Gets Preferences object for a given window.
   */
  private Preferences getWindowPreferences(String windowPreferenceName) {
    // Dots in the name become dashes, so "a.b" is stored in child node "a-b" under WIN_PREFS.
    String key = windowPreferenceName.replace('.', '-');
    return WIN_PREFS.node(key);
  }

  /**
   * check to see if stored sticky state exists for this piece
   * of data.
   *
   *
   */
  boolean doPreferencesExist()  {
    initWindowPreferences();
    if (winPrefs == null) { return false; }

    try {
      // A backing store failure is treated as no saved state, which leads to centering.
      int num_keys = winPrefs.keys().length;
      return (num_keys > 0) ? true : false;
    } catch ( BackingStoreException bse) {
      return false;
    }
  }

  /**
   * store the width of the window.
   *
   */
  private void setWidthPreference(int width) {
    // Each setter and getter silently falls back when there is no preferences node.
    if (winPrefs != null) winPrefs.putInt(WIDTH_TAG, width);
  }

  /**
   * get the stored width of the window. Returns the default width if not found.
   *
   */
  private int getWidthPreference(int defaultWidth) {
    if (winPrefs != null)
      return winPrefs.getInt(WIDTH_TAG, defaultWidth);
    else return defaultWidth;
    }

  /**
   * store the height of the window.
   *
   */
  private void setHeightPreference(int height) {
    if (winPrefs != null)  winPrefs.putInt(HEIGHT_TAG, height);
  }


  /**
   * get the stored height of the window. Returns the default height if not found.
   *
   */
  private int getHeightPreference(int defaultHeight) {
    if (winPrefs != null)
      return winPrefs.getInt(HEIGHT_TAG, defaultHeight);
    else return defaultHeight;
  }


  /**
   * store the x location of the window.
   *
   */
  private void setXPreference(int x) {
    if (winPrefs != null) winPrefs.putInt(X_TAG, x);
  }

  /**
   * get the stored x location of the window. Returns 0 if not found.
   *
   */
  private int getXPreference() {
    if (winPrefs != null)
      return winPrefs.getInt(X_TAG, 0);
    else return 0;
  }

  /**
   * store the y location of the window.
   *
   */
  private void setYPreference(int y) {
    if (winPrefs != null)  winPrefs.putInt(Y_TAG, y);
  }

  /**
   * get the stored y location of the window. Returns 0 if not found.
   *
   */
  private int getYPreference() {
    if (winPrefs != null)
      return winPrefs.getInt(Y_TAG, 0);
    else return 0;
  }

}
