/*
 * Builds the root reports node. The constructor creates one ReportsManager, and getChildren builds
 * eleven leaf report nodes on its first call, all sharing that manager and argument supplier, with
 * this node as their parent. The list view, toolbar and menu bar come from a StdReportList created
 * on the first getDisplayComponent call, and getAppToolBar and getAppMenuBar depend on that call
 * having happened. close shuts the manager down and then closes each child already built.
 */
package vrts.nbe;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.reports2.ReportsManager;
import vrts.nbu.admin.reports2.StdReportList;

public class NBERepObject extends NBEAbstractParentNode implements WindowIconProvider, WindowTitleProvider{

	/**
	 * One manager per root node, handed to every child and to the list view, and shut down in
	 * close.
	 */
	private ReportsManager reportsManager;
	private Image windowIcon;
	private String windowTitle;
	private StdReportList repList;
	

	public NBERepObject(UIArgumentSupplier argumentSupplier_) {
		super(argumentSupplier_);
		reportsManager = new ReportsManager( this, this.argumentSupplier_);
	}

	public boolean hasChildren() {
		return true;
	}

	public UIObject[] getChildren() {
		int i;
		// Children are built once and kept, so later calls return the same objects and close can
		// reach them; until the first call children_ stays null.
		if (children_==null) {
			children_ = new UIObject[11];
			// Each child goes into slot i, and i is bumped after setParent, so slots 0 to 10
			// follow the statement order; adding a child also means enlarging the array above.
			i=0;
			children_[i] = new NBERepStatusOfBackups(reportsManager, argumentSupplier_);
			children_[i++].setParent(this);
			children_[i] = new NBERepClientBackups( reportsManager, argumentSupplier_);
			children_[i++].setParent(this);
			children_[i] = new NBERepProblems( reportsManager, argumentSupplier_);
			children_[i++].setParent(this);
			children_[i] = new NBERepAllLogEntries( reportsManager, argumentSupplier_);
			children_[i++].setParent(this);

			children_[i] = new NBERepMediaLists( reportsManager, argumentSupplier_);
			children_[i++].setParent(this);
			children_[i] = new NBERepMediaContents( reportsManager, argumentSupplier_);
			children_[i++].setParent(this);
			children_[i] = new NBERepImagesOnMedia( reportsManager, argumentSupplier_);
			children_[i++].setParent(this);
			children_[i] = new NBERepMediaLogs( reportsManager, argumentSupplier_);
			children_[i++].setParent(this);
			children_[i] = new NBERepMediaSummary( reportsManager, argumentSupplier_);
			children_[i++].setParent(this);
			children_[i] = new NBERepMediaWritten( reportsManager, argumentSupplier_);
			children_[i++].setParent(this);
			children_[i] = new NBERepVltObject( reportsManager, argumentSupplier_);
			children_[i++].setParent(this);
		}
		return children_;
	}

	public java.awt.Component getDisplayComponent() {
		if (repList==null) {
			repList = new StdReportList(reportsManager);
		}
		return repList.getDisplayPane();
	}

	public Icon getIcon() {
		if (icon_==null) 
			try {
				// A failed load leaves icon_ null, so the next call tries again.
				icon_ = new ImageIcon(LocalizedConstants.URL_GF_REPORTSMenuIcon);
			} catch (Exception e) { icon_ = null; }
		return icon_;
	}

	public java.lang.String getDisplayName() {
		return LocalizedConstants.TR_Reports;
	}

	/**
	 * The copy gets its own new ReportsManager; children are rebuilt on demand, not copied.
	 */
	public UIObject makeCopy(UIArgumentSupplier argumentSupplier_) {
		return new NBERepObject(argumentSupplier_);
	}

	public javax.swing.JToolBar getAppToolBar() {
		// repList is set only in getDisplayComponent, so that must run before this and before
		// getAppMenuBar.
		return repList.getToolBar();
	}

	public javax.swing.JMenuBar getAppMenuBar() {
		return repList.getMenuBar();
	}

	public boolean allowServerChange() {
		return true;
	}

	public boolean allowNewWindow() {
		return true;
	}

	public void doAction(int actionID_) {
	}

	public void activate(boolean scopeNode) {
	}

	public void deactivate(boolean scopeNode) {
		argumentSupplier_.showStatus("");
	}

	public void close() {
		// If the node was never expanded, children_ is null and only the manager is closed.
		reportsManager.closeDown();
		if( children_!=null )
			for (int i=0; i < children_.length; i++)
				children_[i].close();
	}

	public boolean isAuthorized() {
		return argumentSupplier_.isAppAuthorized(APP_REPORTS);
	}

	public void showHelpTopic(String helpTopicID_, java.awt.Window hostWindow_) {
		Util.showHelpTopic(helpTopicID_, "ReportsMainHelp", hostWindow_);
	}

	public boolean supportsHostType(int hostType_) {
		// Only host type 0 is accepted; any other value gives false.
		if (0 == hostType_)
			return true;
		else
			return false;
	}

	public Image getWindowIcon() {
		if (null == windowIcon) {
			try {
				// Uses vrts.LocalizedConstants, not the vrts.nbe class used in getIcon; on failure
				// windowIcon stays null and is retried on the next call.
				windowIcon = new ImageIcon(vrts.LocalizedConstants.URL_GF_IconREPORTS).getImage();
			} catch (Exception ex) { }
		}
		return windowIcon;
	}

	public String getWindowTitle() {
		// Formatted once from the display name, server name and application title, then cached, so
		// a later server change does not alter the returned title.
		if (null == windowTitle) {
			String args[] = new String[3];
			args[0] = getDisplayName();
			args[1] = argumentSupplier_.getServerName();
			// The supplier must be an NBEMain, or the cast throws ClassCastException.
			args[2] = ((NBEMain)argumentSupplier_).getApplicationTitle();
			windowTitle = Util.format(LocalizedConstants.FMT_Application_Title, args);
		}
		return windowTitle;
	}
	
}
