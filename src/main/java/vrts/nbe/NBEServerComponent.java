package vrts.nbe;

import java.awt.Component;
import java.awt.Window;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

import vrts.common.fsanalyzer.FSAUIObject;
import vrts.common.launch.Context;
import vrts.common.launch.ContextConstants;
import vrts.common.launch.ContextProvider;
import vrts.common.launch.ContextRegistry;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.hsm.admin.HSMAdminObj;
import vrts.hsm.admin.HSMFileBrowserObj;
import vrts.nbu.NBEAssistant;

/**
 * This class manages the server assistant
 * for this network server.
*/

public class NBEServerComponent extends NBEAbstractParentNode 
		implements ContextConstants, ContextProvider {

	private String 			name = null;

	private NBEAssistant 		assistant_ = null;
	private JScrollPane		assistantPane_ = null;
	private UIArgumentSupplier	argumentSupplier_ = null;


	/**
	 * Construct an application tree object (root).
	 * @param argumentSupplier the arguments used to build this object.
	 */
	public NBEServerComponent(UIArgumentSupplier argumentSupplier) {

		super(argumentSupplier);

		argumentSupplier_ = argumentSupplier;

		//
		// extract the name from the
		// argument supplier.
		//
		name = argumentSupplier.getServerName();


	}

	/**
	 * Create or fetch the component to be used to display
	 * this object.
	 */
	public Component getDisplayComponent() {

		// Assistant and scroll pane are created together on the first call and reused afterwards,
		// so both are either null or both set.
		if(assistant_ == null) {
			assistant_ = new NBEAssistant(argumentSupplier_);
			assistantPane_ = new JScrollPane(assistant_);

		}

		// Runs on every call, not only on creation, so each time the node is displayed the
		// assistant gets fresh connection data.
		assistant_.setConnectionData();

		return assistantPane_;
	}

	/**
	 * Null until getDisplayComponent has run at least once.
	 */
	public NBEAssistant getAssistant() {
		return(assistant_);

	}

	public JScrollPane  getAssistantPane() {
		return(assistantPane_);
	} 

	/**
	 * Returns true only if it has children
	 * @return true
	 */
	public boolean hasChildren() {
		return true;
	}

	public UIObject[] getChildren() {
		// Children are built once and cached; a later change of server type or host is not
		// reflected until a new instance is made.
		if(children_==null) {

			Vector<UIObject> v = new Vector<UIObject>(10);

			int serverType=argumentSupplier_.getServerType();

			// Type 3 (labelled Backup Exec in getDisplayName) gets only the two monitor nodes and
			// none of the nodes below.
			if(serverType==3) {

				// Backup Exec: monitors only
				v.addElement( new NBEMonitorObject(argumentSupplier_) );
				v.addElement( new NBEDeviceMonitorObject(argumentSupplier_) );

			} else {

				// if local, then we can add this node
				if (NBEMain.sameHost( argumentSupplier_.getServerName() ,
						argumentSupplier_.getServerRequest().getHost() )) {
					// restores
					v.addElement( new NBERestoreObject(argumentSupplier_) );
				} 

				// Type 2 (labelled client) gets no monitor, media or RBAC nodes; type 0 also gets
				// NBENetBackupMgmt between monitor and media, and this order is the order shown in
				// the tree.
				if (serverType!=2) {

					v.addElement( new NBEMonitorObject(argumentSupplier_) );

					if (serverType==0) {
						v.addElement( new NBENetBackupMgmt(argumentSupplier_) );
					}
					// media mgmt
					v.addElement( new NBEMediaMgmt(argumentSupplier_) );
					// RBAC
					v.addElement( new NBERoleBasedMgmt(argumentSupplier_) );
				}

				// Vault only on the master server
				if (serverType==0) {		            	
					v.addElement( new NBEVaultObject(argumentSupplier_) );
				}

				// For every type but 3 the supplier must be an NBEMain; this cast sits outside
				// both try blocks, so a failure leaves getChildren.
				boolean original = ((NBEMain)(argumentSupplier_)).isOriginal();

				try {
					// The inner catch takes only Errors raised while adding the FSAnalyzer node,
					// so the node is left out and the HSM check below still runs.
					try {

						// if local, then we can add this node
						if (NBEMain.sameHost( argumentSupplier_.getServerName() ,
								argumentSupplier_.getServerRequest().getHost() )) {

							// only the first window or the original one gets the FSAnalyzer
							if ( NBEMain.getWindowCount() == 0 || original) {
								FSAUIObject fsaObj = new FSAUIObject(argumentSupplier_);
								v.addElement( fsaObj );
							}
						}
					} catch(java.lang.Error e) {
					}

					// check if FT
					ServerRequest request = argumentSupplier_.getServerRequest();
					// Stays null when there is no request or the server does not use "/" as file
					// separator; the HSM nodes are then skipped.
					ServerRequestPacket reply = null;

					// only on Unix
					if (request != null && request.getFileSeparator().equals("/")) {
						reply = request.readFile("/usr/openv/hsm/version", argumentSupplier_.getServerName());
					}

					if (reply != null) {

						double version = 0.0;

						// Once any VERSION line yields 4.0 or more, later lines cannot lower it,
						// because the inner loop is skipped while version is at least 4.0.
						for (int i = 0; i < reply.dataFromServer.length; i++) {

							if (reply.dataFromServer[i].startsWith("VERSION")) {

								// Check if the double is valid
								boolean exceptionFlag = false;
								// Parses the text from index 12 on, one more character each pass,
								// keeping the last value that parsed. With "3.5.1" there: "3"
								// gives 3.0, "3." gives 3.0, "3.5" gives 3.5, "3.5." fails, so
								// version stays 3.5. A line of 12 characters or fewer is never
								// parsed.
								for (int j = 13; j <= reply.dataFromServer[i].length() && 
								exceptionFlag == false && version < 4.0 ; j++) {

									try{
										version = 
											Double.parseDouble(reply.dataFromServer[i].substring(12, j));
									}

									catch (Exception exception){
										// Set the exception flag in case of an exception
										exceptionFlag = true;
									}

								}

							}

						}

						// Add the FT nodes on the application tree if the version number
						// is equal or greater then 4.0
						if (version >= 4.0) {

							// Errors here are ignored; if HSMAdminObj fails, the file browser node
							// already added stays in the list.
							try {

								HSMFileBrowserObj fileBrowserObj = 
									new HSMFileBrowserObj(argumentSupplier_);
								v.addElement( fileBrowserObj );

								HSMAdminObj hsmAdminObj = new HSMAdminObj(argumentSupplier_, false);
								v.addElement(hsmAdminObj);

							} catch(Error e) {

							}

						}

					}

				} catch(Exception e) {
				}
			}

			// Any Exception in the optional part above stops only the nodes not yet added; those
			// already in the vector are kept.
			v.trimToSize();

			children_ = new UIObject[v.size()];
			v.copyInto(children_);

			// set the parents correctly
			for(int i=0; i<children_.length; i++) {
				// Each child gets this node as parent before the array is returned.
				children_[i].setParent(this);
			}
		}

		return children_;

	}


	/**
	 * Get the icon associated with this object.
	 * @return the icon.
	 */
	public Icon getIcon() {
		// On failure icon_ stays null, so loading is tried again on the next call.
		if(icon_ == null) {
			try {
				icon_ = new ImageIcon(Util.getURL(LocalizedConstants.GF_Masters));

			} catch(Exception e) {}
		}
		return icon_;
	}

	/**
	 * Gets the name of this object
	 * @return the name
	 */
	public String getDisplayName() {

		// The format gets two values: the server name, then its type label (0 master, 1 media, 3
		// Backup Exec, any other value client).
		String p[] = new String[2];
		p[0]=name;
		int serverType=argumentSupplier_.getServerType();
		if(serverType==0) {
			p[1]=LocalizedConstants.LB_Master_Server;
		} else if(serverType==1) {
			p[1]=LocalizedConstants.LB_Media_Server;
		} else if(serverType==3) {
			p[1]= LocalizedConstants.LB_BackupExec;
		} else {
			p[1]=LocalizedConstants.LB_Client;
		}

		return Util.format(LocalizedConstants.FMT_Server_Name_Type,p);

	}

	/**
	 * Get the application specific toolbar
	 * @return the toolbar
	 */
	public JToolBar getAppToolBar() {
		return null;
	}

	/**
	 * Get the application specific menubar
	 * @return the menubar
	 */
	public JMenuBar getAppMenuBar() {
		return null;
	}

	/**
	 * Make a copy of this UIObject, usually of the same class as
	 * this one, and under the supplied UIArgumentSupplier. Make
	 * sure that a call to this method is cheap, best done lazily.<p>
	 *
	 * The primary purpose of this method is to make sure that each
	 * new window has its own possibly unique set of UIObjects. Each
	 * new window is created using the root UIObject. So if you don't
	 * return a new instance in your root UIObject, then you end up
	 * with the same instances in all your windows.<p>
	 *
	 * Of course each of your UIObject classes may return the same
	 * instance as themselves if that is what you intend.
	 *
	 * @param argSupplier the UIArgumentSupplier the copy should have.
	 * @return the copy.
	 */
	public UIObject makeCopy(UIArgumentSupplier argSupplier) {

		// A fresh instance per window, so windows do not share children or assistant.
		NBEServerComponent sc = new NBEServerComponent(argSupplier);
		// Builds the assistant right away, so getAssistant on the copy does not return null.
		sc.getDisplayComponent();
		return sc;
	}

	/**
	 * Whether the user should be allowed to change servers while this
	 * UIObject is active. This method should return true only if you are
	 * absolutely sure that all operations can be performed under the new
	 * server. Otherwise after the server is changed, you may not be able
	 * to perform certain operations and authorization failures may occur.
	 * @returns if the user may be allowed to change servers.
	 */
	public boolean allowServerChange() {
		return true;
	}

	/**
	 * Whether the user can be allowed a New Window of this.
	 * @returns if the user may be allowed a New Window of this.
	 */
	public boolean allowNewWindow() {
		return true;
	}

	/**
	 * Tell the UIObject that it is being disposed and is no
	 * longer in use. Release as many resources as possible, but
	 * be sure that the user can still undo a close, if this is
	 * a close at the top-level window.
	 */
	public void close() {
		// Only children already built are closed; if the node was never expanded, nothing happens.
		if(children_ != null) {
			for(int i=0; i<children_.length; i++) {
				children_[i].close();
			}
		}
	}

	/**
	 * Do the given action on this UIObject.
	 * This method is disabled.
	 */
	public void doAction(int mode) {
	}

	/**
	 * Since this is shown in the beginning, we should 
	 * auto-expand this node.
	 */
	public boolean autoExpandNode() {
		return true;
	}

	/**
	 * Show the given help topic in this window.
	 * @param topic the help topic.
	 * @param window the parent window.
	 */
	public void showHelpTopic(String topic, Window window) {
		Util.showHelpTopic(topic, "Help", window);
	}

	/**
	 * Does a LeafObject support this HostType
	 */
	public boolean supportsHostType(int hostType) {
		// Every host type except 2 is supported.
		return (2 != hostType);
	}

	/**
	 * Change the UIObject to the given context, in a best effort manner.
	 * @param the CONTEXT value to move to, set the contextKey property
	 *          to the new value to change to, or null for none.
	 */
	public void setContext(Context context) {
	}

	/**
	 * Register as a context provider.
	 * @param contextRegistry the ContextRegistry to
	 * register with.
	 */
	public void registerAsContextProvider(ContextRegistry contextRegistry) {
		contextRegistry.addContextProvider(0, this);
	}

	/**
	 * Unregister as a context provider. See the description above.
	 */
	public void unregisterAsContextProvider(ContextRegistry contextRegistry) {
		// Removal passes only the key 0 used in registration, not this instance.
		contextRegistry.removeContextProvider(0);
	}

}
