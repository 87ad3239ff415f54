/*
 * Shows a login window with editable host and user combo boxes and a password field, and acts as
 * the JAAS callback handler that supplies those values to a LoginContext. Pressing Login builds
 * the LoginContext, whose login() calls handle() to read the fields and to report errors back
 * through LoginErrorCallback and TextOutputCallback. On success, loginComplete() detaches the
 * button listeners, saves the host and user lists and defaults to a per-preferenceName Preferences
 * node, and passes the Subject to the LoginClient. Cancel and window closing both hand control to
 * exitAction. The lists are read from that node in the constructor, before the combo boxes are
 * built from them.
 */
package vrts.nbe;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.text.JTextComponent;

import vrts.common.server.HostnameCallback;
import vrts.common.server.LoginErrorCallback;
import vrts.common.server.PortCallback;
import vrts.common.server.ServerRequestInputCallback;
import vrts.common.swing.BannerBorder;
import vrts.common.swing.JVButton;
import vrts.common.swing.JVLabel;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.SystemStrings;
import vrts.common.utilities.Util;

public class LoginFrame extends BaseNBEFrame
    implements vrts.nbu.LocalizedConstants, vrts.common.server.LocalizedConstants, CallbackHandler
{
    private static final String NBE_LISTS_NODE_NAME = "vrts/nbe/NBELoginLists";
    private static final String LIST_DELIMITER = ";";

    private static final String DEFAULT_USER_KEY = "defaultUser";
    private static final String USER_LIST_KEY = "userList";

    private static final String DEFAULT_HOST_KEY = "defaultHost";
    private static final String HOST_LIST_KEY = "hostList";

    /**
     * Callback that receives the authenticated Subject once login() succeeds and the preferences
     * have been saved.
     */
    public interface LoginClient {
        public void loginComplete(Subject subject);
    }

    LoginClient loginClient;

    Action exitAction;

    /**
     * Base width in pixels from which panelw, the wrap width of the login message, is derived.
     */
    int width = 450;

    /**
     * Created lazily by whichever load or save method runs first, at
     * userRoot/vrts/nbe/NBELoginLists/<preferenceName with '.' replaced by '-'>; for example
     * "nbe.login" gives the child node "nbe-login".
     */
    Preferences listNode = null;

    private String preferenceName;

    private String[] userList;
    String defaultUser = "";
    /**
     * Set when defaultUser came from the system user name rather than from preferences, so the
     * first successful login writes a default even if the user did not change it.
     */
    private boolean saveDefaultUser = false;
    private String[] hostList;
    String defaultHost = "";
    private boolean saveDefaultHost = false;
    /**
     * Set at load time when hostName had to be appended to the stored host list, so the longer
     * list is written back on success even if the user picks an existing entry.
     */
    private boolean saveHostList = false;
    /**
     * Handed unchanged to every PortCallback the login module asks for.
     */
    int port = 0;
    int options = 0;
    LightComboBox hostComboBox;
    LightComboBox usernameComboBox;
    JPasswordField passwordTextfield;
    JVButton loginButton;
    JVButton cancelButton;
    JVButton helpButton;
    JPanel validationPane = null;
    JPanel loginPane = null;
    ButtonAction lButtonAction = new ButtonAction();
    HelpAction lHelpAction = new HelpAction();
    int panelw;
    String loginAppID;
    String helpSet;

    public LoginFrame(String loginAppID,
		      LoginClient loginClient,
		      Action exitAction,
		      String bitmapName,
		      String title,
		      String bannerString,
		      String imageName,
		      String loginMessage,
		      String hostName,
		      int port,
		      String helpSet,
		      String preferenceName) {
	super(preferenceName);

	// JAAS application name used later to create the LoginContext.

	this.loginAppID = loginAppID;

	this.loginClient = loginClient;

	this.exitAction = exitAction;

	this.helpSet = helpSet;

	this.port = port;

	this.preferenceName = preferenceName;

	// Title

	if (title != null) {
	    setTitle(title);
	}

	// User preferences must be loaded before the combo boxes below are built, because userList and
	// defaultUser feed them directly.
	loadUserListPreferences();
	if ("".equals(defaultUser)) {
	    defaultUser = new SystemStrings(true).getUser();
	    saveDefaultUser = true;
	}

	loadHostListPreferences(hostName);

	if (bitmapName != null) {
	    Image img = Util.getImage(Util.getURL(bitmapName));
	    setIconImage(img);
	}
	GridBagConstraints constraints = new GridBagConstraints();
	JPanel logoPane = null;
	LightImageCanvas iCanvas = null;
	Dimension dim;
	if (imageName != null) {
	    Image img = Util.getImage(Util.getURL(imageName));
	    iCanvas = new LightImageCanvas(img, this);
	    dim = iCanvas.getSize();
	    iCanvas.setMinimumSize(iCanvas.getPreferredSize());
	    logoPane = new JPanel();
	    logoPane.setBorder(new EtchedBorder());
	    logoPane.setLayout(new GridBagLayout());
	    constraints.weightx = 1f;
	    ((GridBagLayout)logoPane.getLayout()).setConstraints(iCanvas, constraints);
	    logoPane.add(iCanvas);
	    // Leaves room for the logo; for example a 100-pixel-wide image gives 450 - 100 - 40 = 310
	    // pixels for the message text.
	    panelw = width - dim.width - 40;
	}
	else {
	    panelw = width - 40;
	}

	int filefieldcols=20;

	validationPane = new JPanel();
	validationPane.setBorder(new CompoundBorder(new BannerBorder(bannerString), new EtchedBorder()));
	validationPane.setLayout(new BorderLayout());
	if (logoPane != null) validationPane.add(logoPane, "West");
	loginPane = new JPanel();
	loginPane.setBorder(new EtchedBorder());
	GridBagLayout gb = new GridBagLayout();
	loginPane.setLayout(gb);
	// Each label and its field take separate rows, and row is bumped once per component; row 0 is
	// reserved for the optional message and stays empty (and collapses in GridBagLayout) when
	// loginMessage is null.
	int row = 0, col = 0;
	GridBagConstraints c = new GridBagConstraints();
	c.gridx = col;
	c.gridy = row++;
	c.anchor = GridBagConstraints.WEST;
	c.fill = GridBagConstraints.HORIZONTAL;
	Insets marginInsets1 = new Insets(5, 5, 5, 5);
	Insets marginInsets2 = new Insets(1, 5, 1, 5);

	if (loginMessage != null) {
	    MultilineLabel authorizationLabel = new MultilineLabel(loginMessage);
	    authorizationLabel.setSize(panelw, 1);
	    c.insets = new Insets(5, 20, 5, 40);
	    c.weightx = 1.0;
	    gb.setConstraints(authorizationLabel, c);
	    loginPane.add(authorizationLabel);
	}
	c.weightx = 0.0;

	c.gridy = row++;
	c.insets = new Insets(10, 20, 0, 40);
	JVLabel hostLabel = new JVLabel(LBc_Login_Host_name);
	gb.setConstraints(hostLabel, c);
	loginPane.add(hostLabel);
	c.gridy = row++;
	c.insets = new Insets(2, 20, 0, 40);
	hostComboBox = new LightComboBox(hostList);
	hostComboBox.setEditable(true);
	Component hostFieldEditor = hostComboBox.getEditor().getEditorComponent();
	hostLabel.setLabelFor(hostFieldEditor);
	// The combo is editable, so a default host missing from hostList still shows up as editor
	// text.
	hostComboBox.setSelectedItem(defaultHost);
	hostComboBox.setToolTipText(TT_Login_Host);
	// The border, font and margin adjustments apply only when the look and feel's editor is a text
	// component; other editors keep their defaults.
	if (hostFieldEditor instanceof JTextComponent) {
	    JTextComponent hostFieldTextComponent = (JTextComponent)hostFieldEditor;
	    hostFieldTextComponent.setBorder(new CompoundBorder(hostFieldTextComponent.getBorder(),
								 new BasicBorders.MarginBorder()));
	    hostFieldTextComponent.setFont(UIManager.getFont("TextField.font"));
	    hostFieldTextComponent.setMargin(marginInsets2);
	}
	gb.setConstraints(hostComboBox, c);
	loginPane.add(hostComboBox);

	c.gridy = row++;
	c.insets = new Insets(10, 20, 0, 40);
	JVLabel usernameLabel = new JVLabel(LBc_Login_User_name);
	gb.setConstraints(usernameLabel, c);
	loginPane.add(usernameLabel);
	c.gridy = row++;
	c.insets = new Insets(2, 20, 0, 40);
	usernameComboBox = new LightComboBox(userList);
	usernameComboBox.setEditable(true);
	Component userFieldEditor = usernameComboBox.getEditor().getEditorComponent();
	usernameLabel.setLabelFor(userFieldEditor);
	// Same as for the host box: a remembered or system user name is shown even if it is not in
	// userList.
	usernameComboBox.setSelectedItem(defaultUser);
	usernameComboBox.setToolTipText(TT_Login_User);
	if (userFieldEditor instanceof JTextComponent) {
	    JTextComponent userFieldTextComponent = (JTextComponent)userFieldEditor;
	    userFieldTextComponent.setBorder(new CompoundBorder(userFieldTextComponent.getBorder(),
								     new BasicBorders.MarginBorder()));
	    userFieldTextComponent.setFont(UIManager.getFont("TextField.font"));
	    userFieldTextComponent.setMargin(marginInsets2);
	}
	gb.setConstraints(usernameComboBox, c);
	loginPane.add(usernameComboBox);

	c.gridy = row++;
	c.insets = new Insets(10, 20, 0, 40);
	JVLabel passwordLabel = new JVLabel(LBc_Login_Password);
	gb.setConstraints(passwordLabel, c);
	loginPane.add(passwordLabel);
	c.gridy = row++;
	c.insets = new Insets(2, 20, 0, 40);
	passwordTextfield = new JPasswordField( filefieldcols);
	passwordLabel.setLabelFor(passwordTextfield);
	passwordTextfield.setBackground(Color.white);
	passwordTextfield.setMargin(marginInsets1);
	passwordTextfield.setEchoChar('*');
	passwordTextfield.setToolTipText(TT_Login_Password);
	gb.setConstraints(passwordTextfield, c);
	loginPane.add(passwordTextfield);

	validationPane.add(loginPane, "Center");
	c.gridy = row++;
	loginButton = new JVButton(BT_Login_Login);
	loginButton.setToolTipText(TT_Login_Login_Button);
	cancelButton = new JVButton(vrts.LocalizedConstants.BT_Cancel);
	cancelButton.setToolTipText(TT_Login_Cancel_Button);
	helpButton = new JVButton(BT_Login_Help);
	helpButton.setToolTipText(TT_Login_Help_Button);
	JPanel buttonPane = new JPanel(new BorderLayout());
	JPanel buttonHolderPanel = new JPanel(new GridLayout(1, 3, 10, 0));
	buttonHolderPanel.add(loginButton);
	buttonHolderPanel.add(cancelButton);
	buttonHolderPanel.add(helpButton);
	buttonPane.add(buttonHolderPanel, "East");
	c.fill = GridBagConstraints.HORIZONTAL;
	c.insets = new Insets(20, 20, 5, 40);
	gb.setConstraints(buttonPane, c);
	loginPane.add(buttonPane);

	loginButton.addActionListener(lButtonAction);
	cancelButton.addActionListener(lButtonAction);
	helpButton.addActionListener(lHelpAction);

	// The Login button is registered with the base frame as its default button.
	setDefaultButton(loginButton);
	
	addDisplayPane(validationPane);
	addWindowListener(new LoginWindowAdapter(this));
    }

    /**
     * pack() runs first so getPreferredSize() reflects the finished layout before positioning;
     * focus is requested only after the frame is visible, because a hidden component cannot take
     * focus.
     */
    public void initiateLogin() {
	pack();
	setPreferredLocation(getPreferredSize());
	setVisible(true);
	setDefaultFocus();
    }

    /**
     * Listeners are removed first so the buttons cannot start a second login; preferences are
     * saved while the combo editors still hold the values that succeeded, and only then is the
     * client notified.
     */
    private void loginComplete(Subject subject) {
	loginButton.removeActionListener(lButtonAction);
	cancelButton.removeActionListener(lButtonAction);
	lButtonAction = null;
	helpButton.removeActionListener(lHelpAction);
	lHelpAction = null;
	saveUserListPreferences();
	saveHostListPreferences();
	loginClient.loginComplete(subject);
    }

    private void setDefaultFocus() {
	if (passwordTextfield != null) {
	    passwordTextfield.requestFocus();
	}
    }

    private void requestFocusInField(JTextField field) {
	field.requestFocusInWindow();
	field.selectAll();
    }

    private void requestFocusInField(JComboBox box) {
	box.requestFocusInWindow();
	box.getEditor().selectAll();
    }

    /**
     * Called by LoginContext.login() with the callbacks the configured login module needs; each is
     * filled from the current field contents. A callback type not listed here raises
     * UnsupportedCallbackException for that callback.
     */
    public void handle(Callback[] callbacks)
	throws UnsupportedCallbackException
    {
	for (int i = 0; i < callbacks.length; i++) {
	    Callback callback = callbacks[i];
	    // The server request is always set to null.
	    if (callback instanceof ServerRequestInputCallback) {
		((ServerRequestInputCallback)callback).setServerRequest(null);
	    }
	    else if (callback instanceof HostnameCallback) {
		((HostnameCallback)callback).setHostname(hostComboBox.getEditorItem().toString());
	    }
	    else if (callback instanceof NameCallback) {
		((NameCallback)callback).setName(usernameComboBox.getEditorItem().toString());
	    }
	    else if (callback instanceof PasswordCallback) {
		((PasswordCallback)callback).setPassword(passwordTextfield.getPassword());
	    }
	    else if (callback instanceof PortCallback) {
		((PortCallback)callback).setPort(port);
	    }
	    else if (callback instanceof LoginErrorCallback) {
		handleLoginErrorCallback((LoginErrorCallback)callback);
	    }
	    else if (callback instanceof TextOutputCallback) {
		handleTextOutputCallback((TextOutputCallback)callback);
	    }
	    else {
		throw new UnsupportedCallbackException(callback);
	    }
	}
    }

    /**
     * Moves focus to the field the module blamed and selects its text, so the next keystroke
     * replaces the bad value; a wrong password is cleared outright. Other error types change
     * nothing.
     */
    private void handleLoginErrorCallback(LoginErrorCallback callback) {
	int errorType = callback.getErrorType();
	if (errorType == LoginErrorCallback.HOST_NAME_ERROR) {
	    requestFocusInField(hostComboBox);
	}
	else if (errorType == LoginErrorCallback.USER_NAME_ERROR) {
	    requestFocusInField(usernameComboBox);
	}
	else if (errorType == LoginErrorCallback.PASSWORD_ERROR) {
	    passwordTextfield.setText("");
	    requestFocusInField(passwordTextfield);
	}
    }

    /**
     * Only INFORMATION messages reach the status area; WARNING and ERROR messages are dropped.
     */
    private void handleTextOutputCallback(TextOutputCallback callback) {
	int messageType = callback.getMessageType();
	String message = callback.getMessage();
	if (messageType == TextOutputCallback.INFORMATION) {
	    showStatus(message);
	}
    }

    /**
     * Runs the whole login on the event thread under a wait cursor. login() calls back into
     * handle(), and a LoginException's message is shown in a dialog only after the cursor has been
     * reset in finally, so the modal dialog never appears under the wait cursor. On success a line
     * with host, port, user, locale and Java version is written to standard output.
     */
    void loginButtonAction(ActionEvent event) {
	String errorString = null;
	JComponent errorComponent = null;
	try {
	    Util.setFrameWaitCursor(LoginFrame.this);
	    LoginContext loginContext = new LoginContext(loginAppID, this);
	    loginContext.login();
	    System.out.println("Login at: " + getTimeStamp() +
			       " - host: " + hostComboBox.getEditorItem() +
			       " port: " + port +
			       " username: " + usernameComboBox.getEditorItem() +
			       " locale: " + Locale.getDefault() +
			       " Java version: " + System.getProperty("java.version"));
	    loginComplete(loginContext.getSubject());
	}
	catch (LoginException e) {
	    errorString = e.getMessage();
	}
	finally {
	    Util.setFrameCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), LoginFrame.this);
	    if (errorString != null) {
		AttentionDialog.showMessageDialog(LoginFrame.this, errorString, getTitle(), 0);
	    }
	    if (errorComponent != null) {
		errorComponent.requestFocus();
	    }
	}
    }

    /**
     * Hides the window before running the exit action and forwards the original button event to
     * it.
     */
    private void cancelButtonAction(ActionEvent event) {
	setVisible(false);
	exitAction.actionPerformed(event);
    }

    /**
     * Formats the current time with a short date and a long time in US conventions, in the default
     * time zone, wrapped in square brackets.
     */
    private static String getTimeStamp() {
	Date date = new Date();
	DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG, Locale.US);
	dateFormat.setTimeZone(TimeZone.getDefault());
	return "[" + dateFormat.format(date) + "]";
    }

    void helpButtonAction(ActionEvent event) {
        Util.showHelpTopic(helpSet, "LoginHelp", this);
    }

    /**
     * Reacts only when the event comes from helpButton; events from other sources are ignored.
     */
    class HelpAction implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	    Object obj = e.getSource();
	    if (obj == helpButton) {
		helpButtonAction(e);
	    }
	}
    }

    /**
     * One listener serves both Login and Cancel and tells them apart by comparing the event source
     * with each button.
     */
    class ButtonAction implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	    Object obj = e.getSource();
	    if (obj == loginButton) {
		loginButtonAction(e);
	    }
	    else if (obj == cancelButton) {
		cancelButtonAction(e);
	    }
	}
    }

    /**
     * Children are removed after the base class disposes the frame.
     */
    public void dispose() {
	super.dispose();
	removeAll();
    }

    /**
     * Routes the window's close box to the same exitAction as Cancel, with the frame as source and
     * MN_Exit as the action command; unlike Cancel, it does not hide the window first.
     */
    static class LoginWindowAdapter extends WindowAdapter {
	private final LoginFrame frame;

	LoginWindowAdapter(LoginFrame frame) {
	    this.frame = frame;
	}

	public void windowClosing(WindowEvent event) {
	    frame.exitAction.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED,
							     vrts.LocalizedConstants.MN_Exit));
	}
    }

    /**
     * Case-insensitive membership test, scanned from the last entry back; the array and its
     * entries must be non-null.
     */
    private boolean containsIgnoreCase(String[] arry, String str)
    {
        for (int i = arry.length - 1;i >= 0; i -= 1) {
	    if (arry[i].equalsIgnoreCase(str)) {
                return true;
            }
        }

        return false; 
    }

    /**
     * An empty stored string gives an empty array, because "".split would yield one empty entry.
     * Otherwise the string is split on ';', which drops the trailing empty field left by the final
     * delimiter ("alice;bob;" gives alice and bob), and then sorted case-sensitively.
     */
    private void loadUserListPreferences()
    {
	if (listNode == null) {
	    listNode = Preferences.userRoot().node(NBE_LISTS_NODE_NAME)
		.node(preferenceName.replace('.', '-'));
	}
	defaultUser = listNode.get(DEFAULT_USER_KEY, "");
	String userListStr = listNode.get(USER_LIST_KEY, "");
	if ("".equals(userListStr)) {
	    userList = new String[0];
	} else {
	    userList = userListStr.split(LIST_DELIMITER);
	    Arrays.sort(userList);
	}
    }

    /**
     * Adds the typed user to the list only when it was typed rather than chosen (selected index
     * -1) and no entry matches it ignoring case. The default is rewritten when it differs ignoring
     * case, or when it came from the system. The node is flushed only when something was put.
     */
    private void saveUserListPreferences()
    {
	boolean changed = false;
	if (listNode == null) {
	    listNode = Preferences.userRoot().node(NBE_LISTS_NODE_NAME)
		.node(preferenceName.replace('.', '-'));
	}
	// Trimmed so stray spaces neither create a new list entry nor defeat the comparison with
	// defaultUser.
	String currentUser = usernameComboBox.getEditorItem().toString().trim();
	if (usernameComboBox.getSelectedIndex() == -1
	    && !containsIgnoreCase(userList, currentUser))
	{
	    // save off the updated list
	    StringBuffer sb = new StringBuffer();
	    // Every old entry is written followed by ';' and the new user goes last, giving the same
	    // delimited format loadUserListPreferences splits.
	    for (int i = 0;i < userList.length;++i) {
		sb.append(userList[i] + LIST_DELIMITER);
	    }
	    sb.append(currentUser + LIST_DELIMITER);
	    listNode.put(USER_LIST_KEY, sb.toString());
	    changed = true;
	}
	if (!defaultUser.equalsIgnoreCase(currentUser) || saveDefaultUser)
	{
	    listNode.put(DEFAULT_USER_KEY, currentUser);
	    changed = true;
	}
	// A failed flush is swallowed, so the login still completes even if the lists are not
	// persisted.
	if (changed) {
	    try {
		listNode.flush();
	    } catch (BackingStoreException bse) {
		// ignore
	    }
	}
    }

    /**
     * Takes the stored default host, or hostName when none is stored; in that case saveDefaultHost
     * makes sure it is written after a successful login. It then makes sure hostName is in the
     * list. For example, with nothing stored, "".split gives one empty entry, "host" is not
     * matched, the list becomes "host;", and hostList is just "host".
     */
    private void loadHostListPreferences(String hostName)
    {
	if (listNode == null) {
	    listNode = Preferences.userRoot().node(NBE_LISTS_NODE_NAME)
		.node(preferenceName.replace('.', '-'));
	}
	defaultHost = listNode.get(DEFAULT_HOST_KEY, "");
	if ("".equals(defaultHost)) {
	    defaultHost = hostName;
	    saveDefaultHost = true;
	}
	String hostListStr = listNode.get(HOST_LIST_KEY, "");
	// The host is matched case-insensitively against each stored entry. With "myhost;" stored,
	// "host" is not present and is appended. When it is
	// appended, saveHostList makes sure the longer list gets written back later.
	if (!containsIgnoreCase(hostListStr.split(LIST_DELIMITER), hostName)) {
	    hostListStr = hostListStr + hostName + LIST_DELIMITER;
	    saveHostList = true;
	}
	// Split again after any append so hostList includes hostName, then sorted case-sensitively for
	// display.
	hostList = hostListStr.split(LIST_DELIMITER);
	Arrays.sort(hostList);
    }

    /**
     * Mirrors saveUserListPreferences, but also rewrites the list when saveHostList says hostName
     * was added at load time. Because hostList already contains that host, only a typed, unmatched
     * current host is appended after it.
     */
    private void saveHostListPreferences()
    {
	boolean changed = false;
	if (listNode == null) {
	    listNode = Preferences.userRoot().node(NBE_LISTS_NODE_NAME).node(preferenceName.replace('.', '-'));
	}
	// Trimmed for the same reason as the user name: surrounding spaces would otherwise count as a
	// different host.
	String currentHost = hostComboBox.getEditorItem().toString().trim();
	boolean listChanged =
	    (hostComboBox.getSelectedIndex() == -1 &&
	     !containsIgnoreCase(hostList, currentHost));

	if (listChanged || saveHostList) {
	    // save off the updated list
	    StringBuffer sb = new StringBuffer();
	    for (int i = 0;i < hostList.length;++i) {
		sb.append(hostList[i] + LIST_DELIMITER);
	    }
	    if (listChanged) {
		sb.append(currentHost + LIST_DELIMITER);
	    }
	    listNode.put(HOST_LIST_KEY, sb.toString());
	    changed = true;
	}
	
	// A default taken from hostName is written even when it equals the current host, because
	// saveDefaultHost is set in that case.
	if (!defaultHost.equalsIgnoreCase(currentHost) || saveDefaultHost)
	{
	    listNode.put(DEFAULT_HOST_KEY, currentHost);
	    changed = true;
	}

	if (changed) {
	    try {
		listNode.flush();
	    } catch (BackingStoreException bse) {
		// ignore
	    }
	}
    }
}
