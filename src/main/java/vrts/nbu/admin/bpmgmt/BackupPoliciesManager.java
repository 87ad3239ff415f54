/*
 * Carries out the policy console's operations on a master server and mirrors each outcome in a
 * BackupPoliciesModel. A LoadWorker thread reads the rules, the hardware and OS list, retention
 * levels, storage units, templates and every policy, collecting nodes through listener callbacks.
 * It then hands them to finish on the event thread. Each edit opens a dialog whose listener runs
 * commands through run or editIncludes and changes the model only after status 0. Storage units
 * cached per server by the loader feed later editors, and one lazily made wizard serves every
 * caller. DSS/U schedules follow the same pattern with asynchronous commands and callbacks.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;

import javax.security.auth.Subject;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Interruptible;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.HardwareOSList;
import vrts.nbu.admin.NBAttributes;
import vrts.nbu.admin.NBUCommandOutputException;
import vrts.nbu.admin.RetentionLevelList;
import vrts.nbu.admin.StorageUnitSelectionProvider;
import vrts.nbu.admin.configure.client.ConfigureFrozenImageClientDialog;
import vrts.nbu.admin.icache.AnyAvailableStorageUnitData;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitDataI;

/**
 * The policy application: one shared instance that hands out the console panels, loads the
 * policies of a master server into a BackupPoliciesModel, and carries out every operation of
 * the panels and dialogs (new, change, copy, delete, activate, manual backup...) by running the
 * policy commands on the server and updating the model with the result.
 */
public class BackupPoliciesManager extends BackupPolicyObject
    implements AttributesEditorAgent, ManualBackupProvider, VolumePoolListProvider, LocalizedString {

    public static int MED_PRI_DEBUG_LEVEL = 16;

    /**
     * Created on the first call to sharedInstance; the private constructor leaves that method as
     * the only way to obtain an instance.
     */
    private static BackupPoliciesManager sharedInstance = null;

    /** Checks the names of new and copied policies. */
    ClassNameValidator classNameValidator = new ClassNameValidator();

    /**
     * Created on first use by getWizard and kept afterwards, so every start, the listener and
     * policy creation all work on the same wizard object.
     */
    private BackupPoliciesWizard wizard = null;

    /** The storage units of each loaded server (server name to ListStorageUnitsCommand). */
    private final java.util.Hashtable storageUnits = new java.util.Hashtable();

    /** Lets the editor offer the storage units of the server, when they were read. */
    private void setStorageUnits(ClassVariableEditor editor, String server) {
	// Units are found only for a server whose LoadWorker read them with status 0. Otherwise, or
	// with a null server, the editor keeps whatever storage unit provider it already had.
	ListStorageUnitsCommand units = (server == null) ? null : (ListStorageUnitsCommand) storageUnits.get(server);
	if (units != null)
	    editor.setStorageUnitProvider(units);
    }

    /**
     * The volume pools of the storage unit chosen in an editor (all pools for any available), as
     * the server lists them: the third field of each line. Null when the server gives none.
     */
    public String[] getVolumePoolList(StorageUnitSelectionProvider suProvider, BackupPoliciesView view) {
	// A null unit or the any-available type both count as no particular unit, and a null label is
	// then sent to ask for every pool.
	StorageUnitDataI unit = suProvider.getSelectedStorageUnit();
	boolean any = (unit == null || unit.getSUDataTypeID() == AnyAvailableStorageUnitData.ANY_AVAILABLE_TYPE_ID);
	ServerRequest sr = null;
	try {
	    // The request is borrowed from the shared pool and handed back in the finally block on
	    // every path, including the early return for a non-zero status.
	    sr = ServerRequestPool.getInstance().popServerRequest();
	    ServerRequestPacket reply = sr.getVmPoolListFromSU(any ? null : unit.getLabel(),
							       view.getUIArgumentSupplier().getServerName());
	    if (reply.statusCode != 0)
		return null;
	    String[] pools = new String[reply.dataFromServer.length];
	    for (int i = 0; i < pools.length; i++)
		pools[i] = reply.dataFromServer[i].trim().split("\\s+")[2];
	    return pools;
	} catch (ServerException e) {
	    errorPrintln("getVolumePoolList(): " + e);
	    return null;
	} finally {
	    if (sr != null)
		ServerRequestPool.getInstance().pushServerRequest(sr);
	}
    }

    private BackupPoliciesManager() {
    }

    public static synchronized BackupPoliciesManager sharedInstance() {
	// Synchronized, so two threads that call at the same moment still receive one and the same
	// instance.
	if (sharedInstance == null)
	    sharedInstance = new BackupPoliciesManager();
	return sharedInstance;
    }

    // ------------------------------------------------------------------
    // Console panels

    /** A new policies panel for a console window. */
    public BackupPoliciesPanel getNBEPanel(UIArgumentSupplier argumentSupplier) {
	// Each call makes a separate panel, and all of them share this manager and its caches.
	return new BackupPoliciesPanel(this, argumentSupplier);
    }

    /** Closes a panel handed out by getNBEPanel. */
    public void closeNBEPanel(BackupPoliciesPanel panel) {
	// A null panel is ignored, so callers need not check before closing.
	if (panel != null)
	    panel.closeApp();
    }

    // ------------------------------------------------------------------
    // Messages

    public static void showErrorMessage(Component parent, String message) {
	AttentionDialog.showMessageDialog(parent, message, DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
    }

    public static void showExceptionMessage(Throwable t, Component parent, String title) {
	// Falls back to the throwable's toString when it carries no message or an empty one, so the
	// dialog never shows blank text.
	String message = t.getMessage();
	if (message == null || message.length() == 0)
	    message = t.toString();
	AttentionDialog.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public static void showExceptionMessage(Throwable t, BackupPoliciesView view, String title) {
	showExceptionMessage(t, view.getParentWindow(), title);
    }

    private static boolean confirm(BackupPoliciesView view, String message) {
	// Returns true only for the Yes button; No and closing the dialog both count as a refusal.
	return JOptionPane.showConfirmDialog(view.getParentWindow(), message, DIALOG_TITLE,
					     JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /** Reports an exception met while the panel handled a model event. */
    void handleException(Exception e, BackupPoliciesPanel panel) {
	// Logs the exception to the error output first, then shows its message over the panel's window
	// under the standard title.
	errorPrintln("handleException(): " + e);
	showExceptionMessage(e, panel.getParentWindow(), DIALOG_TITLE);
    }

    // ------------------------------------------------------------------
    // Running commands

    private static Subject subjectOf(BackupPoliciesView view) {
	// A view without an argument supplier yields a null subject, which is passed on to the command
	// as it is.
	UIArgumentSupplier supplier = view.getUIArgumentSupplier();
	return (supplier == null) ? null : supplier.getSubject();
    }

    /**
     * Runs the command for the server of the node and reports a failure to the user with the
     * message pattern (arguments: the name, the status and the error text). Returns true when
     * the command ended with status 0.
     */
    private boolean run(Command cmd, String serverName, String name, String failedFormat,
			BackupPoliciesView view) {
	// The server name is set on the command here, so callers fill in only the command's own fields
	// before calling.
	cmd.serverName = serverName;
	try {
	    // A ServerException means the command could not be carried out, and its code and text fill
	    // the message. A command that ran but ended non-zero is reported the same way from
	    // returnCode and commandErrorMessage. For example, the arguments {"Daily", "5", text} name
	    // the policy first, then the status, then the reason.
	    cmd.execCommand(subjectOf(view), true);
	} catch (ServerException e) {
	    showErrorMessage(view.getParentWindow(),
			     format(failedFormat, new String[] { name, String.valueOf(e.getErrorCode()),
								  e.getErrorMsg() }));
	    return false;
	}
	if (cmd.returnCode != 0) {
	    showErrorMessage(view.getParentWindow(),
			     format(failedFormat, new String[] { name, String.valueOf(cmd.returnCode),
								  cmd.commandErrorMessage }));
	    return false;
	}
	return true;
    }

    // ------------------------------------------------------------------
    // Loading

    /** Loads the policies of the panel's model in the background. */
    void loadData(BackupPoliciesModel model, final BackupPoliciesPanel panel) {
	// The busy indicator goes on before the worker starts, and each of the three outcomes of the
	// callback turns it off again. Log output is forwarded to the panel so the user sees load
	// problems there.
	panel.showBusy(true);
	UIArgumentSupplier supplier = panel.getUIArgumentSupplier();
	new LoadWorker(model, supplier.getSubject(), supplier, new BackupPoliciesModelCallback() {
	    public void operationSucceeded() { panel.showBusy(false); }
	    public void operationFailed() { panel.showBusy(false); }
	    public void operationInterrupted() { panel.showBusy(false); }
	    public void logMessage(int type, String msg) { panel.logMessage(type, msg); }
	    public void logPortalException(PortalException e) { panel.logPortalException(e); }
	    public void logThrowable(Throwable t) { panel.logThrowable(t); }
	}).start();
    }

    /** Loads the model in the background and reports the outcome to the callback. */
    public void loadModelData(BackupPoliciesModel model, Subject subject,
			      UIArgumentSupplier argumentSupplier, BackupPoliciesModelCallback callback) {
	// Unlike loadData this touches no panel, so only the caller's callback learns the outcome and
	// the log messages.
	new LoadWorker(model, subject, argumentSupplier, callback).start();
    }

    /**
     * Reads the policy rules (bpplvalid), the hardware and OS list, the templates and every
     * policy (bppllist -allclasses), builds the policy nodes, and puts them in the model on the
     * event thread.
     */
    class LoadWorker extends Thread implements ClassConfigurationListener, ClassElementsListener {
	/**
	 * The model being filled; parsed nodes reach it only through finish on the event thread, never
	 * from the worker thread itself.
	 */
	BackupPoliciesModel targetModel;
	private final Subject subject;
	private final UIArgumentSupplier argumentSupplier;
	private final BackupPoliciesModelCallback callback;
	/**
	 * Holds one Object[8] per policy, filled by nextClass on the worker thread and read by finish;
	 * its index order must match what addClassToModel reads.
	 */
	private final ArrayList classNodes = new ArrayList();

	LoadWorker(BackupPoliciesModel model, Subject subject, UIArgumentSupplier argumentSupplier,
		   BackupPoliciesModelCallback callback) {
	    super("BackupPoliciesManager.LoadWorker");
	    this.targetModel = model;
	    this.subject = subject;
	    this.argumentSupplier = argumentSupplier;
	    this.callback = callback;
	    // The callback is registered and the state set to pending here, on the thread that
	    // constructs the worker, before run can begin. finish removes the callback again after
	    // reporting.
	    if (callback != null)
		model.addCallback(callback);
	    model.setModelState(BackupPoliciesModel.MODEL_LOAD_PENDING);
	}

	public void run() {
	    // Each preliminary read has its own try, so a failure is logged, the load goes on, and
	    // that piece stays null in finish. Only the policy listing decides whether the load counts
	    // as loaded.
	    String server = targetModel.getServerName();
	    NBAttributes attributes = null;
	    HardwareOSList hardwareOSList = null;
	    TemplatesList templates = null;
	    boolean ok = false;
	    try {
		try {
		    attributes = NBAttributes.getInstance(subject, server);
		} catch (NBUCommandOutputException e) {
		    SwingUtilities.invokeLater(new LoadWorkerFirstLogMessageRunnable(this, e));
		} catch (InterruptedException e) {
		    throw e;
		} catch (final Exception e) {
		    // without the rules the policies can still be listed
		    SwingUtilities.invokeLater(new Runnable() {
			public void run() { targetModel.notifyLogThrowable(e); }
		    });
		}
		try {
		    hardwareOSList = HardwareOSList.getInstance(subject, server);
		} catch (Exception e) {
		    errorPrintln("LoadWorker: no hardware and OS list: " + e);
		}
		try {
		    // the schedules' retention periods and the schedule dialog's choices read it
		    RetentionLevelList.getInstance(subject, server);
		} catch (Exception e) {
		    errorPrintln("LoadWorker: no retention levels: " + e);
		}
		try {
		    // Storage units need a server portal from the argument supplier, so with no supplier
		    // or no portal they are skipped. Only a list read with status 0 is cached under the
		    // server name for setStorageUnits.
		    ServerPortal portal = (argumentSupplier == null) ? null
			: PortalControl.getServerPortal(argumentSupplier);
		    if (portal != null) {
			ListStorageUnitsCommand units = new ListStorageUnitsCommand();
			units.execCommand(portal);
			if (units.returnCode == 0)
			    storageUnits.put(server, units);
		    }
		} catch (Exception e) {
		    errorPrintln("LoadWorker: no storage units: " + e);
		}
		try {
		    ListTemplatesCommand templatesCommand = new ListTemplatesCommand(server);
		    templatesCommand.execCommand(subject, true);
		    // Templates stay null unless the command ended with status 0; a failure here does not
		    // stop the load.
		    if (templatesCommand.returnCode == 0)
			templates = templatesCommand.processResults();
		} catch (Exception e) {
		    errorPrintln("LoadWorker: no templates: " + e);
		}
		ListAllClassesCommand list = new ListAllClassesCommand(server);
		// The policy listing is the one required read. A non-zero status logs its error text and
		// leaves ok false, while status 0 parses every policy and calls nextClass once per policy
		// on this thread.
		list.execCommand(subject, true);
		if (list.returnCode != 0) {
		    final String msg = list.commandErrorMessage;
		    SwingUtilities.invokeLater(new Runnable() {
			public void run() { targetModel.notifyLogMessage(0, msg); }
		    });
		} else {
		    list.processResults(this);
		    ok = true;
		}
	    } catch (CommandOutputException e) {
		// A command output failure is wrapped as an NBUCommandOutputException before it is handed
		// to the event thread for logging.
		SwingUtilities.invokeLater(new LoadWorkerSecondLogMessageRunnable(
		    this, new NBUCommandOutputException(e.getMessage())));
	    } catch (final Exception e) {
		SwingUtilities.invokeLater(new Runnable() {
		    public void run() { targetModel.notifyLogThrowable(e); }
		});
	    }
	    // Final copies let the anonymous runnable read the results, and all model changes happen
	    // in finish on the event thread.
	    final boolean loaded = ok;
	    final NBAttributes nbAttributes = attributes;
	    final HardwareOSList hwOS = hardwareOSList;
	    final TemplatesList templatesList = templates;
	    SwingUtilities.invokeLater(new Runnable() {
		public void run() {
		    finish(loaded, nbAttributes, hwOS, templatesList);
		}
	    });
	}

	private void finish(boolean loaded, NBAttributes attributes, HardwareOSList hwOS,
			    TemplatesList templates) {
	    // With no root node nothing is put in the model, but the state is still set and the
	    // callbacks are still notified below.
	    ClassCollection root = targetModel.getRootNode();
	    if (root != null) {
		// The rules, hardware list and templates are set even when the load failed, and any of
		// them may be null.
		root.setNBAttributes(attributes);
		root.setHardwareOSList(hwOS);
		root.setTemplatesList(templates);
		if (loaded) {
		    // On success the old children are removed, then the summary node and every policy are
		    // added while the model is marked adjusting. On failure the old tree stays as it was.
		    targetModel.setModelAdjusting(true);
		    targetModel.removeNodeChildren(root);
		    addServerComposite(targetModel, root);
		    for (int i = 0; i < classNodes.size(); i++)
			addClassToModel(targetModel, root, (Object[]) classNodes.get(i));
		    targetModel.setModelAdjusting(false);
		}
		root.setLoaded(loaded);
		// One structure-changed event follows whether or not the tree was rebuilt, so views redraw
		// the loaded flag either way.
		targetModel.fireNodeStructureChanged(root);
	    }
	    // The state is set before the callbacks run, so a callback reading it sees the final
	    // state. The constructor's callback is removed afterwards, so it hears only about this
	    // load.
	    targetModel.setModelState(loaded ? BackupPoliciesModel.MODEL_LOADED
				      : BackupPoliciesModel.MODEL_LOAD_FAILED);
	    if (loaded)
		targetModel.notifyOperationSucceeded();
	    else
		targetModel.notifyOperationFailed();
	    if (callback != null)
		targetModel.removeCallback(callback);
	}

	// ClassConfigurationListener: one policy at a time
	public void nextClass(String className, AttributesNode attributes,
			      ListSchedulesCommand schedules, ListIncludesCommand includes,
			      ListClientsCommand clients) throws CommandOutputException {
	    // Builds the policy node and its three empty collections now but adds nothing to the
	    // model; the parts wait in classNodes until finish.
	    ClassNode classNode = new ClassNode(className);
	    ScheduleCollection scheduleCollection = new ScheduleCollection();
	    FileCollection fileCollection = new FileCollection();
	    ClientCollection clientCollection = new ClientCollection();
	    // pending collects whatever nextElement receives while one list is parsed. After the
	    // schedules and after the includes it is stored and replaced with a new list; after the
	    // clients it is kept, becoming index 7. Example entry: {policy, attributes, schedules,
	    // files, clients, scheduleNodes, fileNodes, clientNodes}.
	    pending = new ArrayList();
	    schedules.processResults(this, scheduleCollection);
	    scheduleNodes = pending;
	    pending = new ArrayList();
	    includes.processResults(this, fileCollection);
	    fileNodes = pending;
	    pending = new ArrayList();
	    clients.processResults(this, clientCollection);
	    classNodes.add(new Object[] { classNode, attributes, scheduleCollection, fileCollection,
					  clientCollection, scheduleNodes, fileNodes, pending });
	}

	/**
	 * Scratch fields of nextClass that are valid only while one policy is parsed on the worker
	 * thread.
	 */
	private ArrayList pending;
	private ArrayList scheduleNodes;
	private ArrayList fileNodes;

	// ClassElementsListener: the elements of the policy being read
	public void nextElement(BackupPolicyNode element, BackupPolicyLeafNode node) {
	    // Elements are only collected here, and the node argument is not consulted, because the
	    // list being parsed decides which collection they later join.
	    pending.add(element);
	}

	public void parseError(CommandOutputException e, BackupPolicyLeafNode node) {
	    // Parse errors reach the user through the model's log on the event thread, while warnings
	    // below only go to the error output.
	    final String msg = e.getMessage();
	    SwingUtilities.invokeLater(new Runnable() {
		public void run() { targetModel.notifyLogMessage(0, msg); }
	    });
	}

	public void parseWarning(CommandOutputException e, BackupPolicyLeafNode node) {
	    errorPrintln("LoadWorker: " + e.getMessage());
	}
    }

    /** The summary node of all policies, with its four collections. */
    private static void addServerComposite(BackupPoliciesModel model, ClassCollection root) {
	// Adds the summary node first and then its attributes, schedule, file and client collections
	// in that order; the summary node and its attributes collection are named after the root's
	// server.
	ServerCompositeCollection server = new ServerCompositeCollection(root.getServerName());
	model.addNode(root, server);
	model.addNode(server, new ServerAttributesCollection(root.getServerName()));
	model.addNode(server, new ServerScheduleCollection());
	model.addNode(server, new ServerFileCollection());
	model.addNode(server, new ServerClientCollection());
    }

    /** Adds one policy read by the LoadWorker (see nextClass) to the model. */
    private static void addClassToModel(BackupPoliciesModel model, ClassCollection root, Object[] parts) {
	// Reads the parts in the order nextClass stored them. The node, attributes and three
	// collections go in first, so each list of end nodes already has its parent in the model.
	ClassNode classNode = (ClassNode) parts[0];
	model.addNode(root, classNode);
	model.addNode(classNode, (AttributesNode) parts[1]);
	model.addNode(classNode, (ScheduleCollection) parts[2]);
	model.addNode(classNode, (FileCollection) parts[3]);
	model.addNode(classNode, (ClientCollection) parts[4]);
	addEndNodes(model, (ScheduleCollection) parts[2], (ArrayList) parts[5]);
	addEndNodes(model, (FileCollection) parts[3], (ArrayList) parts[6]);
	addEndNodes(model, (ClientCollection) parts[4], (ArrayList) parts[7]);
    }

    private static void addEndNodes(BackupPoliciesModel model, BackupPolicyLeafNode parent, ArrayList nodes) {
	// An empty list skips the addNodes call entirely, so addNodes never receives an empty array.
	if (!nodes.isEmpty())
	    model.addNodes(parent, (BackupPolicyEndNode[]) nodes.toArray(new BackupPolicyEndNode[nodes.size()]));
    }

    /**
     * The attributes of a new policy of the type: active, with the priority and job limit the
     * rules of the type give by default.
     */
    private static AttributesNode newAttributes(ClassAttributeRules rules, int classType) {
	// With null rules or no rule for the type, only the type and the active flag are set and the
	// rest keep the node's defaults. Otherwise the first entry of each default array gives the
	// priority and the job limit.
	AttributesNode attributes = new AttributesNode();
	attributes.setClassType(classType);
	attributes.setActive(true);
	ClassAttributeRule rule = (rules == null) ? null : rules.getRule(classType);
	if (rule != null) {
	    attributes.setPriority(rule.priorityDefaults[0]);
	    attributes.setMaxJobsPerClass(rule.maxJobsPerClassDefaults[0]);
	}
	return attributes;
    }

    /** Adds a new, empty policy with the given attributes to the model. */
    private static ClassNode addNewClassToModel(BackupPoliciesModel model, ClassCollection root,
						String name, AttributesNode attributes) {
	// The new policy gets empty schedule, file and client collections, so later adds find their
	// parent collections in place.
	ClassNode classNode = new ClassNode(name);
	model.addNode(root, classNode);
	model.addNode(classNode, attributes);
	model.addNode(classNode, new ScheduleCollection());
	model.addNode(classNode, new FileCollection());
	model.addNode(classNode, new ClientCollection());
	return classNode;
    }

    // ------------------------------------------------------------------
    // Refresh

    void refreshNode(BackupPolicyNode node, BackupPoliciesView view) {
	// Every refresh reloads the whole model of the node, whatever node was chosen, and passes no
	// callback. A node that is not in a model is ignored.
	BackupPoliciesModel model = node.getModel();
	if (model != null)
	    new LoadWorker(model, subjectOf(view), view.getUIArgumentSupplier(), null).start();
    }

    /**
     * Each typed overload casts to BackupPolicyNode, so the call resolves at compile time to the
     * general method above rather than to itself.
     */
    void refreshNode(ClassCollection node, BackupPoliciesView view) { refreshNode((BackupPolicyNode) node, view); }
    void refreshNode(ClassNode node, BackupPoliciesView view) { refreshNode((BackupPolicyNode) node, view); }
    void refreshNode(AttributesNode node, BackupPoliciesView view) { refreshNode((BackupPolicyNode) node, view); }
    void refreshNode(ScheduleCollection node, BackupPoliciesView view) { refreshNode((BackupPolicyNode) node, view); }
    void refreshNode(FileCollection node, BackupPoliciesView view) { refreshNode((BackupPolicyNode) node, view); }
    void refreshNode(ClientCollection node, BackupPoliciesView view) { refreshNode((BackupPolicyNode) node, view); }

    // ------------------------------------------------------------------
    // New

    void addNewChildNode(BackupPolicyNode node, BackupPoliciesView view) {
	// ClassCollection is tested first. A schedule, selection or client, or its collection, adds to
	// that node's policy, and any other node that has a collection adds a new policy. Example:
	// with a policy node selected, no earlier branch matches and the last one opens the new-policy
	// dialog.
	if (node instanceof ClassCollection)
	    addNewClass((ClassCollection) node, view);
	else if (node instanceof ScheduleCollection || node instanceof ScheduleNode)
	    addNewSchedule(node.getClassNode(), view);
	else if (node instanceof FileCollection || node instanceof FileNode)
	    addNewFiles(node.getClassNode(), null, view);
	else if (node instanceof ClientCollection || node instanceof ClientNode)
	    addNewClient(node.getClassNode(), view);
	else if (node.getClassCollection() != null)
	    addNewClass(node.getClassCollection(), view);
    }

    void addNewChildNode(ClassCollection node, BackupPoliciesView view) { addNewChildNode((BackupPolicyNode) node, view); }
    void addNewChildNode(ClassNode node, BackupPoliciesView view) { addNewChildNode((BackupPolicyNode) node, view); }
    void addNewChildNode(ScheduleCollection node, BackupPoliciesView view) { addNewChildNode((BackupPolicyNode) node, view); }
    void addNewChildNode(ScheduleNode node, BackupPoliciesView view) { addNewChildNode((BackupPolicyNode) node, view); }
    void addNewChildNode(FileCollection node, BackupPoliciesView view) { addNewChildNode((BackupPolicyNode) node, view); }
    void addNewChildNode(ClientCollection node, BackupPoliciesView view) { addNewChildNode((BackupPolicyNode) node, view); }

    /**
     * Asks for the name of the new policy; creates it (bppolicynew), or hands it to the policy
     * wizard when the user chose the wizard, then opens the change dialog of the new policy.
     */
    private void addNewClass(ClassCollection root, BackupPoliciesView view) {
	// The result is read right after setVisible returns, and any result but 0 ends the action with
	// nothing created.
	NewClassDialog dialog = new NewClassDialog(view.getFrame());
	dialog.setClassCollection(root);
	dialog.clearClassName();
	dialog.setVisible(true);
	if (dialog.getResult() != 0)
	    return;
	// The name is trimmed before use. When the wizard was chosen, the wizard creates the policy
	// itself and no command runs here.
	String name = dialog.getClassName().trim();
	if (dialog.useClassWizard()) {
	    startWizard(name, root, view);
	    return;
	}
	NewClassCommand cmd = new NewClassCommand();
	cmd.className = name;
	// The model changes only after the server accepted the new policy. It starts as type 0,
	// active, with the rules' defaults, and then it is selected and its edit dialog opens at once.
	if (!run(cmd, root.getServerName(), name, CHANGE_CLASS_ATTRIBUTES_FAILED_MSG, view))
	    return;
	AttributesNode attributes = newAttributes(root.getRules(), 0);
	ClassNode classNode = addNewClassToModel(root.getModel(), root, name, attributes);
	view.selectNode(classNode);
	changeClass(attributes, view);
    }

    // ------------------------------------------------------------------
    // Change of a policy (the policy edit dialog)

    void changeNode(BackupPolicyNode node, BackupPoliciesView view) {
	// The order matters: schedules, selections and clients get their own dialogs, and a single
	// client goes through the array form. Tab-panel nodes open on their own tab, and anything else
	// inside a policy opens that policy's attributes.
	if (node instanceof ScheduleNode)
	    changeNode((ScheduleNode) node, view);
	else if (node instanceof FileNode)
	    changeNode((FileNode) node, view);
	else if (node instanceof ClientNode)
	    changeNode(new ClientNode[] { (ClientNode) node }, view);
	else if (node instanceof BackupPolicyTabPanelNode)
	    changeClass((BackupPolicyTabPanelNode) node, view);
	else if (node.getClassNode() != null)
	    changeClass(node.getClassNode().getAttributes(), view);
    }

    void changeNode(AttributesNode node, BackupPoliciesView view) { changeClass(node, view); }

    void changeNode(ClassNode[] nodes, BackupPoliciesView view) {
	// Opens one edit dialog per selected policy, in order.
	for (int i = 0; i < nodes.length; i++)
	    changeClass(nodes[i].getAttributes(), view);
    }

    void changeClass(AttributesNode node, BackupPoliciesView view) {
	changeClass((BackupPolicyTabPanelNode) node, view);
    }

    /** Shows the edit dialog of the node's policy on the node's tab. */
    void changeClass(BackupPolicyTabPanelNode node, BackupPoliciesView view) {
	// A node outside any policy is ignored.
	ClassNode classNode = node.getClassNode();
	if (classNode == null)
	    return;
	String title = format(CHANGE_CLASS_TITLE, classNode.getNodeString());
	// Dialogs are looked up by title plus server name. An open dialog for the same policy and
	// server is therefore reused with its current contents instead of a second one being created.
	EditClassDialog dialog = PolicyDialogManager.getEditClassDialog(title + node.getServerName());
	if (dialog == null) {
	    // The manager fills three of the dialog's collaborator roles. The policy rules and, when
	    // the loader cached them, the server's storage units are given before the first display.
	    dialog = new EditClassDialog(view.getFrame(), this, this, this, view, classNode, null);
	    dialog.setTitle(title);
	    dialog.setServerName(node.getServerName());
	    dialog.setRules(classNode.getClassCollection().getRules());
	    setStorageUnits(dialog, node.getServerName());
	    final EditClassDialog d = dialog;
	    dialog.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    int result = d.getResult();
		    // Results 0 and 5 save, and 1 closes without saving. When attributes changed, both
		    // validation and saving must succeed or the dialog stays open, and saveAttributes runs
		    // only if validateInput returned true. With no changes, result 0 simply closes.
		    if (result == 0 || result == 5) {
			// OK and Apply save the changed attributes; OK then closes
			if (d.haveAttributesChanged()
			    && !(d.validateInput() && d.saveAttributes()))
			    return;
			if (result == 0) {
			    d.setVisible(false);
			    d.dispose();
			}
		    } else if (result == 1) {
			d.setVisible(false);
			d.dispose();
		    }
		}
	    });
	}
	// Both a new dialog and a reused one are handed to the node, which shows it on the node's tab.
	node.editClass(dialog);
    }

    /**
     * Sends the changed attributes of the editor to the server (bpplinfo -modify) and puts them
     * in the model. Returns false when nothing was saved.
     */
    public boolean commitChangedAttributes(AttributesNode node, AttributesEditor editor,
					   BackupPoliciesView view, Window parent) {
	// Builds one command from all the editor values. On failure the node is left untouched and
	// false is returned.
	ClassNode classNode = node.getClassNode();
	String name = classNode.getNodeString();
	ChangeClassAttributesCommand cmd = new ChangeClassAttributesCommand();
	cmd.className = name;
	cmd.classType = editor.getClassType();
	cmd.priority = editor.getPriority();
	cmd.maxJobsPerClass = editor.getMaxJobsPerClass();
	cmd.keywordPhrase = editor.getKeywordPhrase();
	cmd.active = editor.getActive();
	cmd.compression = editor.getCompression();
	cmd.followNFS = editor.getFollowNFS();
	cmd.crossMountPoints = editor.getCrossMountPoints();
	cmd.trueImageRecovery = editor.getTrueImageRecovery();
	cmd.tirMoveDetection = editor.getTIRMoveDetection();
	cmd.ifrfr = editor.getIFRFR();
	cmd.encryption = editor.getEncryption();
	cmd.blockLevelIncr = editor.getBlockLevelIncr();
	cmd.storageUnits = editor.getStorageUnits();
	cmd.volumePools = editor.getVolumePools();
	// These option setters receive both the node's current value and the editor's value, unlike
	// the plain fields above, which take only the editor's.
	cmd.setConcurrentDSOption(node.getConcurrentDataStreams(), editor.getConcurrentDataStreams());
	cmd.setDisasterRecoveryOption(node.getDisasterRecovery(), editor.getDisasterRecovery());
	cmd.setFrozenImageOption(node.getFrozenImage(), editor.getFrozenImage());
	cmd.setCheckpointRestartOption(node.getCheckpointRestart(), editor.getCheckpointRestart());
	cmd.setCheckpointRestartIntervalOption(node.getCheckpointRestartInterval(),
					       editor.getCheckpointRestartInterval());
	cmd.setEffectiveDateOption(node.getEffectiveDate(), editor.getEffectiveDate());
	cmd.setRetainSnapshotsOption(node.getRetainSnapshots(), editor.getRetainSnapshots());
	cmd.setOffhostBackupOption(node.getOffhostBackup(), editor.getOffhostBackup());
	cmd.setUseAlternateClientOption(node.getUseAlternateClient(), editor.getUseAlternateClient());
	cmd.setAlternateClientNameOption(node.getAlternateClientName(), editor.getAlternateClient());
	cmd.setUseDataMoverOption(node.getUseDataMover(), editor.getUseDataMover());
	cmd.setDataMoverTypeOption(node.getDataMoverType(), editor.getDataMoverType());
	if (!run(cmd, node.getServerName(), name, CHANGE_CLASS_ATTRIBUTES_FAILED_MSG, view))
	    return false;

	// Plain fields are copied back from the command, which holds the values just sent, while the
	// option fields come from the editor.
	node.setClassType(cmd.classType);
	node.setPriority(cmd.priority);
	node.setMaxJobsPerClass(cmd.maxJobsPerClass);
	node.setKeywordPhrase(cmd.keywordPhrase);
	node.setActive(cmd.active);
	node.setCompression(cmd.compression);
	node.setFollowNFSMounts(cmd.followNFS);
	node.setCrossMountPoints(cmd.crossMountPoints);
	node.setTrueImageRecovery(cmd.trueImageRecovery);
	node.setTIRMoveDetection(cmd.tirMoveDetection);
	node.setIfrfr(cmd.ifrfr);
	node.setEncryption(cmd.encryption);
	node.setBlockLevelIncr(cmd.blockLevelIncr);
	node.setStorageUnits(cmd.storageUnits);
	node.setVolumePools(cmd.volumePools);
	node.setConcurrentDataStreams(editor.getConcurrentDataStreams());
	node.setDisasterRecovery(editor.getDisasterRecovery());
	node.setFrozenImage(editor.getFrozenImage());
	node.setCheckpointRestart(editor.getCheckpointRestart());
	node.setCheckpointRestartInterval(editor.getCheckpointRestartInterval());
	node.setEffectiveDate(editor.getEffectiveDate());
	node.setRetainSnapshots(editor.getRetainSnapshots());
	node.setOffhostBackup(editor.getOffhostBackup());
	node.setUseAlternateClient(editor.getUseAlternateClient());
	node.setAlternateClientName(editor.getAlternateClient());
	node.setUseDataMover(editor.getUseDataMover());
	node.setDataMoverType(editor.getDataMoverType());
	// The attributes node and its policy node are reported changed together, and true tells the
	// caller the save went through.
	node.getModel().changeNodes(new BackupPolicyNode[] { node, classNode });
	return true;
    }

    // ------------------------------------------------------------------
    // Activate / deactivate

    void activateNode(BackupPolicyNode node, BackupPoliciesView view) { setActive(node, true, view); }
    /**
     * Each overload calls setActive with a fixed true or false; setActive works from
     * getAttributes, so it needs no dispatch on node type.
     */
    void activateNode(ClassNode node, BackupPoliciesView view) { setActive(node, true, view); }
    void activateNode(AttributesNode node, BackupPoliciesView view) { setActive(node, true, view); }
    void deactivateNode(BackupPolicyNode node, BackupPoliciesView view) { setActive(node, false, view); }
    void deactivateNode(ClassNode node, BackupPoliciesView view) { setActive(node, false, view); }
    void deactivateNode(AttributesNode node, BackupPoliciesView view) { setActive(node, false, view); }

    /** bpplinfo name -modify -active (or -inactive), then the node shows the new state. */
    private void setActive(BackupPolicyNode node, boolean active, BackupPoliciesView view) {
	// A node without attributes does nothing, and no command is sent.
	AttributesNode attributes = node.getAttributes();
	if (attributes == null)
	    return;
	ActivateClassCommand cmd = new ActivateClassCommand(active);
	cmd.className = node.getClassName();
	// The failure message depends on the direction of the change. On success only the active flag
	// changes in the model.
	if (!run(cmd, node.getServerName(), cmd.className,
		 active ? ACTIVATE_CLASS_FAILED_MSG : DEACTIVATE_CLASS_FAILED_MSG, view))
	    return;
	attributes.setActive(active);
	attributes.getModel().changeNodes(new BackupPolicyNode[] { attributes, attributes.getClassNode() });
    }

    /** Turns a policy on or off without changing its other attributes. */
    static class ActivateClassCommand extends ClassCommand {
	private final boolean active;

	ActivateClassCommand(boolean active) {
	    // Borrows the attribute command's name but builds its own line with only the active
	    // switch. Example: for policy Daily and true, the line is the full command path followed
	    // by " Daily -modify -active".
	    super(ChangeClassAttributesCommand.COMMAND);
	    this.active = active;
	}

	public String getCommand(ServerRequest sr) {
	    return getFullyQualifiedCommand(sr) + " " + className + " -modify"
		+ (active ? " -active" : " -inactive");
	}
    }

    // ------------------------------------------------------------------
    // Delete

    void deleteNode(BackupPolicyNode node, BackupPoliciesView view) {
	// An AttributesNode that belongs to a policy deletes the whole policy, and node types not
	// listed are ignored.
	if (node instanceof ClassNode)
	    deleteNode(new ClassNode[] { (ClassNode) node }, view);
	else if (node instanceof ScheduleNode)
	    deleteNode(new ScheduleNode[] { (ScheduleNode) node }, view);
	else if (node instanceof FileNode)
	    deleteNode(new FileNode[] { (FileNode) node }, view);
	else if (node instanceof ClientNode)
	    deleteNode(new ClientNode[] { (ClientNode) node }, view);
	else if (node instanceof AttributesNode && node.getClassNode() != null)
	    deleteNode(new ClassNode[] { node.getClassNode() }, view);
    }

    void deleteNode(ClassNode node, BackupPoliciesView view) { deleteNode(new ClassNode[] { node }, view); }

    /** Deletes the policies (bppldelete) after the user confirmed. */
    void deleteNode(ClassNode[] nodes, BackupPoliciesView view) {
	// An empty array returns before asking. The single confirmation names all the policies joined
	// by commas, for example "A, B".
	if (nodes.length == 0)
	    return;
	StringBuffer names = new StringBuffer();
	for (int i = 0; i < nodes.length; i++)
	    names.append(i > 0 ? ", " : "").append(nodes[i].getNodeString());
	if (!confirm(view, DELETE_CLASS_TITLE + ": " + names + "?"))
	    return;
	// Each policy is deleted with its own command and removed from the model right away. The first
	// failure stops the loop, so earlier policies stay deleted and later ones are untouched.
	for (int i = 0; i < nodes.length; i++) {
	    DeleteClassCommand cmd = new DeleteClassCommand();
	    cmd.className = nodes[i].getNodeString();
	    if (!run(cmd, nodes[i].getServerName(), cmd.className, DELETE_CLASS_FAILED_MSG, view))
		return;
	    nodes[i].getModel().removeNode(nodes[i]);
	}
    }

    /** Deletes schedules of one policy (bpplsched -delete) after the user confirmed. */
    void deleteNode(ScheduleNode[] nodes, BackupPoliciesView view) {
	// One command deletes every name, so all the nodes must belong to one policy. The policy name,
	// server and model come from the first node, as does the name in the failure message.
	if (nodes.length == 0 || !confirm(view, DELETE_SCHEDULE_CONFIRM_MSG))
	    return;
	String[] names = new String[nodes.length];
	for (int i = 0; i < nodes.length; i++)
	    names[i] = nodes[i].getNodeString();
	DeleteScheduleCommand cmd = new DeleteScheduleCommand();
	cmd.className = nodes[0].getClassName();
	cmd.setScheduleNames(names);
	if (!run(cmd, nodes[0].getServerName(), names[0], DELETE_NAMED_SCHEDULE_FAILED_MSG, view))
	    return;
	nodes[0].getModel().removeNodes(nodes);
    }

    /** Deletes backup selections of one policy (bpplinclude -delete) after the user confirmed. */
    void deleteNode(FileNode[] nodes, BackupPoliciesView view) {
	if (nodes.length == 0 || !confirm(view, DELETE_FILE_CONFIRM_MSG))
	    return;
	String[] paths = new String[nodes.length];
	for (int i = 0; i < nodes.length; i++)
	    paths[i] = nodes[i].getNodeString();
	// Removal goes through editIncludes with the entry texts, and the model drops the nodes only
	// after the server succeeded.
	if (!editIncludes(nodes[0].getClassNode(), "-delete", paths, DELETE_FILE_FAILED_MSG, view))
	    return;
	nodes[0].getModel().removeNodes(nodes);
    }

    /** Deletes clients of one policy (bpplclients -delete) after the user confirmed. */
    void deleteNode(ClientNode[] nodes, BackupPoliciesView view) {
	if (nodes.length == 0 || !confirm(view, DELETE_CLIENT_CONFIRM_MSG))
	    return;
	// All the client names go into one command, which takes its policy and server from the first
	// node.
	ClientsCommand cmd = new ClientsCommand("-delete");
	cmd.className = nodes[0].getClassName();
	for (int i = 0; i < nodes.length; i++)
	    cmd.arguments.add(nodes[i].getNodeString());
	if (!run(cmd, nodes[0].getServerName(), cmd.className, DELETE_CLIENT_FAILED_MSG, view))
	    return;
	nodes[0].getModel().removeNodes(nodes);
    }

    // ------------------------------------------------------------------
    // Clients

    /** bpplclients name -add|-delete|-modify with its arguments. */
    static class ClientsCommand extends ClassCommand {
	/**
	 * Inserted without quoting after the policy name, for example "-add".
	 */
	private final String operation;
	/**
	 * Filled by callers after construction; each entry becomes one quoted argument, in order.
	 */
	final ArrayList arguments = new ArrayList();

	ClientsCommand(String operation) {
	    super(ListClientsCommand.COMMAND);
	    this.operation = operation;
	}

	public String getCommand(ServerRequest sr) {
	    StringBuffer b = new StringBuffer(getFullyQualifiedCommand(sr));
	    // The policy name and every argument pass through getShellSafeString for the request's
	    // platform, but the operation does not. Example for -add: command path, policy, -add,
	    // client name, hardware, OS.
	    b.append(" ").append(vrts.common.utilities.Util.getShellSafeString(className, sr.getPC()));
	    b.append(" ").append(operation);
	    for (int i = 0; i < arguments.size(); i++)
		b.append(" ").append(vrts.common.utilities.Util.getShellSafeString((String) arguments.get(i), sr.getPC()));
	    return b.toString();
	}
    }

    /** Shows the add client dialog until the user closes it; each Add/OK adds one client. */
    private void addNewClient(final ClassNode classNode, final BackupPoliciesView view) {
	if (classNode == null)
	    return;
	// The collection and the hardware list are read once, and every client added while the dialog
	// stays open goes into this same collection.
	final ClientCollection clients = classNode.getClients();
	final HardwareOSList hwOS = classNode.getClassCollection().getHardwareOSList();
	// the server's client limit stays in force
	final ClientCounter counter = new ClientCounter(classNode.getClassCollection(), uniqueClients, view);
	// The counter is initialised before the dialog opens so that validateClientName can check
	// names against it.
	counter.initialize();
	final EditClientDialog dialog = new EditClientDialog(view.getFrame(), "", "", "", hwOS, 0);
	dialog.setTitle(format(ADD_CLIENT_TITLE, classNode.getNodeString()));
	dialog.setServerName(classNode.getServerName());
	dialog.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int result = dialog.getResult();
		// Results 0 and 3 both add one client. A name that fails validation shows its message and
		// keeps the dialog open with focus on the name field.
		if (result == 0 || result == 3) {
		    try {
			dialog.validateClientName(clients, counter);
		    } catch (NodeNameException ex) {
			showErrorMessage(dialog, ex.getMessage());
			dialog.requestClientNameFocus();
			return;
		    }
		    String name = dialog.getClientName().trim();
		    ClientsCommand cmd = new ClientsCommand("-add");
		    cmd.className = classNode.getNodeString();
		    cmd.arguments.add(name);
		    cmd.arguments.add(dialog.getHardware());
		    cmd.arguments.add(dialog.getOS());
		    // A failed command leaves the dialog open and the model unchanged. On success the new
		    // client node copies the dialog's hardware and OS.
		    if (!run(cmd, classNode.getServerName(), name, ADD_CLIENT_FAILED_MSG, view))
			return;
		    ClientNode client = new ClientNode(name);
		    client.setHardware(dialog.getHardware());
		    client.setOS(dialog.getOS());
		    classNode.getModel().addNode(clients, client);
		    // Result 3 clears the name and stays open for the next client, 0 falls through and
		    // closes, and 1 closes without adding.
		    if (result == 3) {
			dialog.setClientName("");
			dialog.requestClientNameFocus();
			return;
		    }
		}
		if (result == 0 || result == 1)
		    dialog.setVisible(false);
	    }
	});
	dialog.setVisible(true);
    }

    /** Changes the hardware and OS of a client (bpplclients -modify). */
    void changeNode(ClientNode[] nodes, BackupPoliciesView view) {
	if (nodes.length == 0)
	    return;
	// Only the first node of the selection is edited. Its name is shown, but the field cannot be
	// changed.
	final ClientNode node = nodes[0];
	final BackupPoliciesView v = view;
	HardwareOSList hwOS = node.getClassCollection().getHardwareOSList();
	final EditClientDialog dialog = new EditClientDialog(view.getFrame(), node.getNodeString(),
							     node.getHardware(), node.getOS(), hwOS, 1);
	dialog.setEnabledClientNameField(false);
	dialog.setTitle(format(CHANGE_CLIENT_TITLE, node.getClassName()));
	dialog.setServerName(node.getServerName());
	dialog.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int result = dialog.getResult();
		// The modify line reads: command, policy, client, -hardware, value, -os, value. The model
		// node changes only on status 0, and a failure keeps the dialog open.
		if (result == 0) {
		    ClientsCommand cmd = new ClientsCommand("-modify");
		    cmd.className = node.getClassName();
		    cmd.arguments.add(node.getNodeString());
		    cmd.arguments.add("-hardware");
		    cmd.arguments.add(dialog.getHardware());
		    cmd.arguments.add("-os");
		    cmd.arguments.add(dialog.getOS());
		    if (!run(cmd, node.getServerName(), node.getNodeString(), ADD_CLIENT_FAILED_MSG, v))
			return;
		    node.setHardware(dialog.getHardware());
		    node.setOS(dialog.getOS());
		    node.getModel().changeNode(node);
		}
		if (result == 0 || result == 1)
		    dialog.setVisible(false);
	    }
	});
	dialog.setVisible(true);
    }

    void changeNodeProperties(BackupPolicyNode node, BackupPoliciesView view) {
	// Only client nodes have properties here; every other node is ignored.
	if (node instanceof ClientNode)
	    changeNodeProperties((ClientNode) node, view);
    }

    /** Snapshot Backups (Clients tab): the client's frozen-image settings for this policy. */
    void changeNodeProperties(ClientNode node, BackupPoliciesView view) {
	Window parent = view.getParentWindow();
	// The owner is the view's window when that window is a Dialog, and the view's frame otherwise.
	// The dialog is then given the supplier, server, client and policy before it starts.
	ConfigureFrozenImageClientDialog dialog = parent instanceof Dialog
	    ? new ConfigureFrozenImageClientDialog((Dialog) parent, true)
	    : new ConfigureFrozenImageClientDialog(view.getFrame(), true);
	dialog.setUIArgumentSupplier(view.getUIArgumentSupplier());
	dialog.setServer(node.getServerName());
	dialog.setClient(node.getNodeString(), node.getOS(), node.getHardware());
	dialog.setPolicy(node.getClassName(), node.getClassType());
	dialog.start();
    }

    // ------------------------------------------------------------------
    // Files (backup selections)

    /** bpplinclude name -add|-delete -f file, the entries written to a file on the server. */
    static class IncludesCommand extends EditIncludesCommand {
	private final String operation;

	IncludesCommand(String operation) {
	    // Stored for getOperation; the policy and server are set by editIncludes.
	    this.operation = operation;
	}

	public String getOperation() {
	    return operation;
	}
    }

    private boolean editIncludes(ClassNode classNode, String operation, String[] paths,
				 String failedFormat, BackupPoliciesView view) {
	// Runs an include edit in two steps on one borrowed request. The paths are written to a file
	// on the server, and the command runs only if that step ended with status 0.
	IncludesCommand cmd = new IncludesCommand(operation);
	cmd.className = classNode.getNodeString();
	cmd.serverName = classNode.getServerName();
	ServerRequest sr = null;
	try {
	    sr = ServerRequestPool.getInstance().popServerRequest();
	    cmd.createFileOptionFile(sr, paths);
	    if (cmd.returnCode == 0)
		cmd.execCommand(sr, true);
	} catch (ServerException e) {
	    // A ServerException is folded into returnCode and commandErrorMessage, so the single check
	    // below reports every failure. The request goes back to the pool in all cases.
	    cmd.returnCode = e.getErrorCode();
	    cmd.commandErrorMessage = e.getErrorMsg();
	} finally {
	    if (sr != null)
		ServerRequestPool.getInstance().pushServerRequest(sr);
	}
	if (cmd.returnCode != 0) {
	    // Unlike run, this message gets only two arguments: the status and the error text.
	    showErrorMessage(view.getParentWindow(),
			     format(failedFormat, new String[] { String.valueOf(cmd.returnCode),
								  cmd.commandErrorMessage }));
	    return false;
	}
	return true;
    }

    /**
     * Shows the add files dialog; the entered paths are added to the policy, at the end or,
     * with a sibling, before it (then the whole list is sent again in its new order).
     */
    private void addNewFiles(final ClassNode classNode, final FileNode sibling,
			     final BackupPoliciesView view) {
	if (classNode == null)
	    return;
	// When appending with no sibling, a collection that asks for the Exchange dialog gets check
	// boxes instead of path entry.
	final FileCollection files = classNode.getFiles();
	if (sibling == null && files.useExchangeFileDialog()) {
	    editExchangeFiles(classNode, view);
	    return;
	}
	// The last argument is 0 when appending and 2 when inserting before the sibling, and the title
	// follows the same choice.
	final EditFileDialog dialog = new EditFileDialog(view.getFrame(),
	    format(sibling == null ? ADD_BACKUP_SELECTION_TITLE : INSERT_BACKUP_SELECTION_TITLE,
		   classNode.getNodeString()),
	    classNode.getClassType(), sibling == null ? 0 : 2);
	dialog.initialize(files);
	dialog.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int result = dialog.getResult();
		// Results 0, 3 and 4 add the paths, while an empty first path does nothing and leaves the
		// dialog open. After a successful add, 3 and 4 clear the field and stay open, while 0
		// closes.
		if (result == 0 || result == 3 || result == 4) {
		    String[] paths = dialog.getAbsolutePaths();
		    if (paths.length == 0 || paths[0] == null || paths[0].length() == 0)
			return;
		    if (!addFiles(classNode, paths, sibling, view))
			return;
		    if (result != 0) {
			dialog.setAbsolutePath("");
			return;
		    }
		}
		if (result == 0 || result == 1)
		    dialog.setVisible(false);
	    }
	});
	dialog.setVisible(true);
    }

    /**
     * The fixed entry texts that the Exchange dialog's check boxes add or delete.
     */
    static final String EXCHANGE_INFORMATION_STORE = "Microsoft Exchange Server:\\Information Store";
    static final String EXCHANGE_DIRECTORY = "Microsoft Exchange Server:\\Directory";

    /**
     * The selections of an Exchange policy: the Information Store and the Directory are chosen
     * with check boxes; each change adds or deletes that entry.
     */
    private void editExchangeFiles(final ClassNode classNode, final BackupPoliciesView view) {
	final FileCollection files = classNode.getFiles();
	final EditExchangeFileDialog dialog = new EditExchangeFileDialog(view.getFrame(),
	    format(SELECT_FILE_TITLE, classNode.getNodeString()));
	// Each box starts checked when its entry is already in the policy, which is what the
	// changed-selection tests compare against.
	dialog.setInformationStoreSelected(files.getExchangeInformationStoreNode() != null);
	dialog.setDirectorySelected(files.getExchangeDirectoryNode() != null);
	dialog.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int result = dialog.getResult();
		if (result == 0) {
		    // The Information Store change is applied first. If it fails, processing stops and the
		    // dialog stays open, so the Directory change is not tried.
		    if (dialog.hasInformationStoreSelectionChanged()
			&& !changeExchangeFile(classNode, EXCHANGE_INFORMATION_STORE,
					       files.getExchangeInformationStoreNode(),
					       dialog.isInformationStoreSelected(), view))
			return;
		    if (dialog.hasDirectorySelectionChanged()
			&& !changeExchangeFile(classNode, EXCHANGE_DIRECTORY,
					       files.getExchangeDirectoryNode(),
					       dialog.isDirectorySelected(), view))
			return;
		}
		if (result == 0 || result == 1)
		    dialog.setVisible(false);
	    }
	});
	dialog.setVisible(true);
    }

    private boolean changeExchangeFile(ClassNode classNode, String path, FileNode existing,
				       boolean selected, BackupPoliciesView view) {
	// There are four cases: checked and missing adds the entry, and unchecked and present deletes
	// it and removes its node. The two unchanged cases succeed without any command.
	if (selected && existing == null)
	    return addFiles(classNode, new String[] { path }, null, view);
	if (!selected && existing != null) {
	    if (!editIncludes(classNode, "-delete", new String[] { existing.getNodeString() },
			      DELETE_FILE_FAILED_MSG, view))
		return false;
	    classNode.getModel().removeNode(existing);
	}
	return true;
    }

    boolean addFiles(ClassNode classNode, String[] paths, FileNode sibling,
			     BackupPoliciesView view) {
	FileCollection files = classNode.getFiles();
	// The nodes are built up front, and in either branch they reach the model only after the
	// server accepted the edit.
	FileNode[] nodes = new FileNode[paths.length];
	for (int i = 0; i < paths.length; i++)
	    nodes[i] = new FileNode(paths[i]);
	if (sibling == null) {
	    // With no sibling, the paths are appended with a single -add.
	    if (!editIncludes(classNode, "-add", paths, ADD_FILES_FAILED_MSG, view))
		return false;
	    classNode.getModel().addNodes(files, nodes);
	    return true;
	}
	// insert: the list is replaced by the old entries with the new ones before the sibling
	String[] old = childNames(files);
	ArrayList all = new ArrayList();
	// Example: old entries A, B, C with sibling B and new path X give A, X, B, C.
	for (int i = 0; i < old.length; i++) {
	    if (old[i].equals(sibling.getNodeString()))
		for (int j = 0; j < paths.length; j++)
		    all.add(paths[j]);
	    all.add(old[i]);
	}
	// The whole old list is deleted and the reordered list is then added; an empty old list skips
	// the delete.
	if (old.length > 0 && !editIncludes(classNode, "-delete", old, ADD_FILES_FAILED_MSG, view))
	    return false;
	if (!editIncludes(classNode, "-add", (String[]) all.toArray(new String[all.size()]),
			  ADD_FILES_FAILED_MSG, view)) {
	    // put the old entries back on the server, as the model still shows them
	    if (old.length > 0)
		editIncludes(classNode, "-add", old, ADD_FILES_FAILED_MSG, view);
	    return false;
	}
	// The model places the new nodes before the sibling, matching the order sent to the server.
	classNode.getModel().insertNodes(files, nodes, sibling);
	return true;
    }

    private static String[] childNames(BackupPolicyParentNode parent) {
	// Collects the children's texts in order, starting at the first child and moving through
	// nextSibling until it returns null.
	ArrayList names = new ArrayList();
	for (BackupPolicyNode n = parent.getFirstChild(); n != null; n = nextSibling(parent, n))
	    names.add(n.getNodeString());
	return (String[]) names.toArray(new String[names.size()]);
    }

    private static BackupPolicyNode nextSibling(BackupPolicyParentNode parent, BackupPolicyNode node) {
	// Returns null after the last child, and also when the node is not a child of the parent
	// (index -1).
	int index = parent.getIndexOfChild(node);
	return (index >= 0 && index + 1 < parent.getChildCount()) ? parent.getChild(index + 1) : null;
    }

    void insertNode(BackupPolicyParentNode parent, BackupPolicyNode node, BackupPoliciesView view) {
	// A selection inserts before itself. A collection inserts before its first entry, and an empty
	// collection, with no first child, appends instead.
	if (node instanceof FileNode)
	    addNewFiles(node.getClassNode(), (FileNode) node, view);
	else if (node instanceof FileCollection)
	    addNewFiles(node.getClassNode(), (FileNode) ((FileCollection) node).getFirstChild(), view);
    }

    void insertNode(FileCollection parent, FileNode[] nodes, BackupPoliciesView view) {
	// Only the first node of the selection serves as the sibling, and a null or empty selection
	// appends.
	addNewFiles(parent.getClassNode(), (nodes != null && nodes.length > 0) ? nodes[0] : null, view);
    }

    /** Changes one backup selection: the old entry is replaced by the new one in place. */
    void changeNode(final FileNode node, final BackupPoliciesView view) {
	final ClassNode classNode = node.getClassNode();
	final EditFileDialog dialog = new EditFileDialog(view.getFrame(),
	    format(CHANGE_BACKUP_SELECTION_TITLE, classNode.getNodeString()), classNode.getClassType(), 1);
	dialog.initialize(node);
	dialog.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int result = dialog.getResult();
		if (result == 0) {
		    // An empty path does nothing and leaves the dialog open.
		    String path = dialog.getAbsolutePath();
		    if (path == null || path.length() == 0)
			return;
		    FileCollection files = classNode.getFiles();
		    String[] old = childNames(files);
		    String[] changed = new String[old.length];
		    // Example: entries A, B, C with B changed to Y give A, Y, C. The whole list is deleted
		    // and the changed list added, and on failure the old list is added back.
		    for (int i = 0; i < old.length; i++)
			changed[i] = old[i].equals(node.getNodeString()) ? path : old[i];
		    if (!editIncludes(classNode, "-delete", old, CHANGE_FILE_ERROR_MSG, view))
			return;
		    if (!editIncludes(classNode, "-add", changed, CHANGE_FILE_ERROR_MSG, view)) {
			// put the old entries back on the server, as the model still shows them
			editIncludes(classNode, "-add", old, CHANGE_FILE_ERROR_MSG, view);
			return;
		    }
		    FileNode newNode = new FileNode(path);
		    // The new node goes in before the old one, which is then removed, so the entry keeps
		    // its place in the model.
		    classNode.getModel().insertNodes(files, new FileNode[] { newNode }, node);
		    classNode.getModel().removeNode(node);
		}
		if (result == 0 || result == 1)
		    dialog.setVisible(false);
	    }
	});
	dialog.setVisible(true);
    }

    // ------------------------------------------------------------------
    // Schedules

    private void addNewSchedule(final ClassNode classNode, final BackupPoliciesView view) {
	if (classNode == null)
	    return;
	// Before it shows, the add dialog gets the policy's rules, the cached storage units, the
	// server's retention levels and the policy's own settings. reset comes before
	// setClassVariables.
	final EditScheduleDialog dialog = new EditScheduleDialog(view.getFrame(), 0, view, this);
	dialog.setTitle(format(ADD_SCHEDULE_TITLE, classNode.getNodeString()));
	dialog.setRules(classNode.getClassCollection().getRules());
	setStorageUnits(dialog, classNode.getServerName());
	dialog.setRetentionLevelList(RetentionLevelList.getListByServerName(classNode.getServerName()));
	dialog.setServerName(classNode.getServerName());
	dialog.reset();
	dialog.setClassVariables(classNode);
	dialog.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int result = dialog.getResult();
		// Results 0 and 3 validate and commit, and a failure at either step keeps the dialog open.
		// The name is trimmed. Result 3 then resets the dialog for another schedule, while 0 and 1
		// close.
		if (result == 0 || result == 3) {
		    if (!validate(dialog))
			return;
		    ScheduleNode node = commitSchedule(classNode, null,
			nodeFromEditor(dialog, dialog.getScheduleName().trim()), view);
		    if (node == null)
			return;
		    if (result == 3) {
			dialog.reset();
			dialog.setClassVariables(classNode);
			dialog.requestScheduleNameFocus();
			return;
		    }
		}
		if (result == 0 || result == 1)
		    dialog.setVisible(false);
	    }
	});
	dialog.setVisible(true);
    }

    private static boolean validate(ClassVariableEditor editor) {
	// Input is rejected either when validateInput returns false or when it throws
	// EditorInputException. Only the exception shows a message, and both cases move focus to the
	// last error.
	try {
	    if (editor.validateInput())
		return true;
	} catch (EditorInputException e) {
	    showErrorMessage((Component) editor, e.getMessage());
	}
	editor.requestLastErrorFocus();
	return false;
    }

    void changeNode(final ScheduleNode node, final BackupPoliciesView view) {
	final ClassNode classNode = node.getClassNode();
	final EditScheduleDialog dialog = new EditScheduleDialog(view.getFrame(), 1, view, this);
	dialog.setTitle(format(CHANGE_SCHEDULE_TITLE, classNode.getNodeString()));
	dialog.setRules(classNode.getClassCollection().getRules());
	setStorageUnits(dialog, classNode.getServerName());
	dialog.setRetentionLevelList(RetentionLevelList.getListByServerName(classNode.getServerName()));
	dialog.setServerName(classNode.getServerName());
	dialog.setClassVariables(classNode);
	loadScheduleEditor(dialog, node);
	dialog.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int result = dialog.getResult();
		if (result == 0) {
		    if (!validate(dialog))
			return;
		    // The node keeps the schedule's old name whatever the name field shows, and
		    // commitSchedule replaces the old node in place.
		    if (commitSchedule(classNode, node, nodeFromEditor(dialog, node.getNodeString()), view) == null)
			return;
		}
		if (result == 0 || result == 1)
		    dialog.setVisible(false);
	    }
	});
	dialog.setVisible(true);
    }

    /** Fills the schedule editor with the settings of the schedule. */
    static void loadScheduleEditor(ScheduleEditor editor, ScheduleNode node) {
	// Sets the editor from every setting the node carries, in the reverse direction of
	// nodeFromEditor.
	editor.setScheduleName(node.getNodeString());
	editor.setScheduleType(node.getScheduleType());
	editor.setSyntheticBackup(node.isSyntheticBackup());
	editor.setDiskOnlyBackup(node.isDiskOnlyBackup());
	editor.setScheduleTimes(node.getStartTimes(), node.getDurations());
	editor.setFrequency(node.getFrequency());
	editor.setCalendarSelected(node.isCalendarSelected());
	editor.setRetryAfterRundayAllowed(node.isRetryAfterRundayAllowed());
	editor.setExcludeDates(node.getExcludeDates());
	editor.setIncludeDates(node.getIncludeDates());
	editor.setDaysOfWeek(node.getDaysOfWeek());
	editor.setDaysOfMonth(node.getDaysOfMonth());
	editor.setMPX(node.getMaxMPX());
	editor.setCopyDestinationOptions(node.getCopyCount(), node.getStorageUnits(),
					 node.getVolumePools(), node.getRetentions(),
					 node.getFailOnError());
    }

    /** A schedule node holding the settings of the editor, under the given name. */
    static ScheduleNode nodeFromEditor(ScheduleEditor editor, String name) {
	// Builds a new node that is not yet in any model; the caller chooses its name.
	ScheduleNode node = new ScheduleNode(name);
	node.setScheduleType(editor.getScheduleType());
	node.setSyntheticBackup(editor.isSyntheticBackup());
	node.setDiskOnlyBackup(editor.isDiskOnlyBackup());
	node.setCopyCount(editor.getCopyCount());
	node.setRetentions(editor.getRetentionLevels());
	node.setFrequency(editor.getFrequency());
	node.setMaxMPX(editor.getMPX());
	node.setStorageUnits(editor.getStorageUnits());
	node.setVolumePools(editor.getVolumePools());
	node.setFailOnError(editor.getFailOnError());
	node.setCalendarSelected(editor.isCalendarSelected());
	node.setRetryAfterRundayAllowed(editor.isRetryAfterRundayAllowed());
	node.setExcludeDates(editor.getExcludeDates());
	node.setIncludeDates(editor.getIncludeDates());
	node.setDaysOfWeek(editor.getDaysOfWeek());
	node.setDaysOfMonth(editor.getDaysOfMonth());
	node.setStartTimes(editor.getScheduleStartTimes());
	node.setDurations(editor.getScheduleDurations());
	return node;
    }

    /** Puts the settings of a schedule node in an add (or change) schedule command. */
    static void setScheduleOptions(AddScheduleCommand cmd, ScheduleNode original, ScheduleNode settings) {
	// The original, which is null when adding, goes to the synthetic, disk-only and copy-count
	// setters along with the new value.
	cmd.setScheduleName(settings.getNodeString());
	cmd.scheduleType = settings.getScheduleType();
	cmd.setSyntheticBackupOption(original, settings.isSyntheticBackup());
	cmd.setDiskOnlyBackupOption(original, settings.isDiskOnlyBackup());
	cmd.setCopyCountOption(original, settings.getCopyCount());
	cmd.retentionLevels = settings.getRetentions();
	cmd.setFrequency(settings.getFrequency());
	cmd.mpxMax = settings.getMaxMPX();
	cmd.setStorageUnits(settings.getStorageUnits());
	cmd.setVolumePools(settings.getVolumePools());
	cmd.setFailOnError(settings.getFailOnError());
	cmd.setCalendarSelected(settings.isCalendarSelected());
	cmd.setRetryAfterRundayAllowed(settings.isRetryAfterRundayAllowed());
	cmd.setExcludeDates(settings.getExcludeDates());
	cmd.setIncludeDates(settings.getIncludeDates());
	cmd.setDaysOfWeek(settings.getDaysOfWeek());
	cmd.setDaysOfMonth(settings.getDaysOfMonth());
    }

    /**
     * Adds (original null) or changes a schedule of the policy with the settings of the given
     * node: bpplsched -add or bpplschedrep, then bpplschedwin for the start windows; the model
     * gets the node. Returns the node, or null when the server refused.
     */
    ScheduleNode commitSchedule(ClassNode classNode, ScheduleNode original, ScheduleNode node,
					BackupPoliciesView view) {
	String name = node.getNodeString();
	// A change uses ChangeScheduleCommand, held through the AddScheduleCommand type, so both kinds
	// share the option setup below.
	AddScheduleCommand cmd = (original == null) ? new AddScheduleCommand() : new ChangeScheduleCommand();
	String server = classNode.getServerName();
	cmd.className = classNode.getNodeString();
	setScheduleOptions(cmd, original, node);
	cmd.setRule(classNode.getRule());
	// If the schedule command fails, nothing else runs and null is returned.
	if (!run(cmd, server, name, original == null ? ADD_SCHEDULE_FAILED_MSG : CHANGE_SCHEDULE_FAILED_MSG, view))
	    return null;

	ChangeScheduleWindowCommand windows = new ChangeScheduleWindowCommand();
	windows.className = classNode.getNodeString();
	windows.scheduleName = name;
	windows.startTimes = node.getStartTimes();
	windows.durations = node.getDurations();
	// The window command runs second, and even when it fails the node is still returned. Only a
	// change restores the original's windows on the node; a new schedule keeps the windows it
	// asked for.
	if (!run(windows, server, name, CHANGE_SCHEDULE_PARTIAL_FAILED_MSG, view) && original != null) {
	    // the windows stay as they were on the server
	    node.setStartTimes(original.getStartTimes());
	    node.setDurations(original.getDurations());
	}

	BackupPoliciesModel model = classNode.getModel();
	ScheduleCollection schedules = classNode.getSchedules();
	// A new schedule is appended. A changed one is inserted before the original, which is then
	// removed, so it keeps its position.
	if (original == null) {
	    model.addNode(schedules, node);
	} else {
	    model.insertNodes(schedules, new ScheduleNode[] { node }, original);
	    model.removeNode(original);
	}
	return node;
    }

    // ------------------------------------------------------------------
    // Copy

    void copyNode(BackupPolicyNode node, BackupPoliciesView view) {
	// A schedule node copies just that schedule, and any other node inside a policy copies the
	// whole policy.
	if (node instanceof ScheduleNode)
	    copyNode((ScheduleNode) node, view);
	else if (node.getClassNode() != null)
	    copyNode(node.getClassNode(), view);
    }

    /** Asks for a new name and copies the policy (bppolicynew new -sameas old). */
    void copyNode(ClassNode node, BackupPoliciesView view) {
	ClassCollection root = node.getClassCollection();
	// the dialog checks its field 1 (the first, as InputTextDialog numbers them): the new name
	NodeNameInputDialog dialog = new NodeNameInputDialog(this, root, view.getFrame(),
	    COPY_CLASS_TITLE, new String[] { CLASS_NAME_LABEL, CLASS_TO_COPY_LABEL }, false);
	// Field 2 shows the source policy and cannot be edited.
	dialog.getTextField(2).setText(node.getNodeString());
	dialog.getTextField(2).setEditable(false);
	dialog.setVisible(true);
	if (dialog.getResult() != 0)
	    return;
	String newName = dialog.getInputText(1).trim();
	// Runs the command directly rather than through run, because both failure messages name the
	// source policy and the new one.
	CopyClassCommand cmd = new CopyClassCommand(node.getNodeString());
	cmd.className = newName;
	cmd.serverName = node.getServerName();
	try {
	    cmd.execCommand(subjectOf(view), true);
	} catch (ServerException e) {
	    showErrorMessage(view.getParentWindow(), format(COPY_CLASS_SERVER_EXCEPTION_MSG,
		new String[] { node.getNodeString(), newName, e.getErrorMsg() }));
	    return;
	}
	if (cmd.returnCode != 0) {
	    showErrorMessage(view.getParentWindow(), format(COPY_CLASS_FAILED_MSG,
		new String[] { node.getNodeString(), newName, String.valueOf(cmd.returnCode),
			       cmd.commandErrorMessage }));
	    return;
	}
	// The model gets a copy built locally from the source nodes instead of a reload from the
	// server.
	copyClassInModel(node, newName);
    }

    /** Puts a copy of the policy's nodes under the new name in the model. */
    private static ClassNode copyClassInModel(ClassNode node, String newName) {
	BackupPoliciesModel model = node.getModel();
	// The copy's attributes are a fresh node filled field by field. Schedules, selections and
	// clients then go under the new, empty collections.
	AttributesNode attributes = new AttributesNode();
	AttributesNode old = node.getAttributes();
	copyAttributes(old, attributes);
	ClassNode copy = addNewClassToModel(model, node.getClassCollection(), newName, attributes);
	copyChildren(model, node.getSchedules(), copy.getSchedules());
	copyChildren(model, node.getFiles(), copy.getFiles());
	copyChildren(model, node.getClients(), copy.getClients());
	return copy;
    }

    /** The attributes of a copied policy: those of the original. */
    private static void copyAttributes(AttributesNode from, AttributesNode to) {
	// Copies the same set of fields that commitChangedAttributes writes to a node.
	to.setClassType(from.getClassType());
	to.setActive(from.getActive());
	to.setPriority(from.getPriority());
	to.setMaxJobsPerClass(from.getMaxJobsPerClass());
	to.setKeywordPhrase(from.getKeywordPhrase());
	to.setCompression(from.getCompression());
	to.setFollowNFSMounts(from.getFollowNFSMounts());
	to.setCrossMountPoints(from.getCrossMountPoints());
	to.setTrueImageRecovery(from.getTrueImageRecovery());
	to.setTIRMoveDetection(from.getTIRMoveDetection());
	to.setIfrfr(from.getIfrfr());
	to.setEncryption(from.getEncryption());
	to.setBlockLevelIncr(from.getBlockLevelIncr());
	to.setStorageUnits(from.getStorageUnits());
	to.setVolumePools(from.getVolumePools());
	to.setConcurrentDataStreams(from.getConcurrentDataStreams());
	to.setDisasterRecovery(from.getDisasterRecovery());
	to.setFrozenImage(from.getFrozenImage());
	to.setCheckpointRestart(from.getCheckpointRestart());
	to.setCheckpointRestartInterval(from.getCheckpointRestartInterval());
	to.setEffectiveDate(from.getEffectiveDate());
	to.setRetainSnapshots(from.getRetainSnapshots());
	to.setOffhostBackup(from.getOffhostBackup());
	to.setUseAlternateClient(from.getUseAlternateClient());
	to.setAlternateClientName(from.getAlternateClientName());
	to.setUseDataMover(from.getUseDataMover());
	to.setDataMoverType(from.getDataMoverType());
    }

    private static void copyChildren(BackupPoliciesModel model, BackupPolicyLeafNode from, BackupPolicyLeafNode to) {
	ArrayList nodes = new ArrayList();
	// Each child is recreated by type: schedules through copySchedule, clients with their hardware
	// and OS, and any other node as a FileNode with the same text.
	for (BackupPolicyNode n = from.getFirstChild(); n != null; n = nextSibling(from, n)) {
	    if (n instanceof ScheduleNode)
		nodes.add(copySchedule((ScheduleNode) n, n.getNodeString()));
	    else if (n instanceof ClientNode) {
		ClientNode c = new ClientNode(n.getNodeString());
		c.setHardware(((ClientNode) n).getHardware());
		c.setOS(((ClientNode) n).getOS());
		nodes.add(c);
	    } else
		nodes.add(new FileNode(n.getNodeString()));
	}
	addEndNodes(model, to, nodes);
    }

    private static ScheduleNode copySchedule(ScheduleNode s, String name) {
	// Copies every schedule setting under the given name, and the result is not in any model yet.
	ScheduleNode node = new ScheduleNode(name);
	node.setScheduleType(s.getScheduleType());
	node.setSyntheticBackup(s.isSyntheticBackup());
	node.setDiskOnlyBackup(s.isDiskOnlyBackup());
	node.setCopyCount(s.getCopyCount());
	node.setRetentions(s.getRetentions());
	node.setFrequency(s.getFrequency());
	node.setMaxMPX(s.getMaxMPX());
	node.setStorageUnits(s.getStorageUnits());
	node.setVolumePools(s.getVolumePools());
	node.setFailOnError(s.getFailOnError());
	node.setCalendarSelected(s.isCalendarSelected());
	node.setRetryAfterRundayAllowed(s.isRetryAfterRundayAllowed());
	node.setExcludeDates(s.getExcludeDates());
	node.setIncludeDates(s.getIncludeDates());
	node.setDaysOfWeek(s.getDaysOfWeek());
	node.setDaysOfMonth(s.getDaysOfMonth());
	node.setStartTimes(s.getStartTimes());
	node.setDurations(s.getDurations());
	return node;
    }

    /** bppolicynew newname -sameas oldname */
    static class CopyClassCommand extends ClassCommand {
	private final String sourceName;

	CopyClassCommand(String sourceName) {
	    // Example: source Old with className New gives the full command path followed by " New
	    // -sameas Old".
	    super(NewClassCommand.COMMAND);
	    this.sourceName = sourceName;
	}

	public String getCommand(ServerRequest sr) {
	    return getFullyQualifiedCommand(sr) + " " + className + " -sameas " + sourceName;
	}
    }

    /** Copies a schedule, under a new name, to the policy chosen in the copy dialog. */
    void copyNode(final ScheduleNode node, final BackupPoliciesView view) {
	final CopyScheduleDialog dialog = new CopyScheduleDialog(view.getFrame());
	dialog.setTitle(format(COPY_SCHEDULE_TITLE, node.getNodeString()));
	dialog.initialize(node);
	dialog.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int result = dialog.getResult();
		// OK needs valid input and a target found by the policy name the dialog offers, and a
		// missing target leaves the dialog open. The copy goes in as a new schedule of that
		// policy.
		if (result == 0) {
		    if (!dialog.validateInput())
			return;
		    ClassNode target = node.getClassCollection().findClass(dialog.getClassChoice());
		    if (target == null)
			return;
		    String name = dialog.getNewScheduleName().trim();
		    if (commitSchedule(target, null, copySchedule(node, name), view) == null)
			return;
		}
		if (result == 0 || result == 1)
		    dialog.setVisible(false);
	    }
	});
	dialog.setVisible(true);
    }

    // ------------------------------------------------------------------
    // Manual backup

    void manualBackupNode(BackupPolicyNode node, BackupPoliciesView view) {
	// Any node inside a policy backs up that policy, and the server node instead lets the user
	// choose.
	if (node.getClassNode() != null)
	    manualBackupNode(node.getClassNode(), view);
	else if (node instanceof ClassCollection)
	    manualBackupNode((ClassCollection) node, view);
    }

    /** With the whole server selected the user picks the policy from the policies' list. */
    void manualBackupNode(ClassCollection node, BackupPoliciesView view) {
	String[] names = node.getClassNames();
	// With no policies no dialog opens. The first name is preselected, and a cancelled choice
	// comes back null.
	if (names.length == 0)
	    return;
	Object choice = JOptionPane.showInputDialog(view.getParentWindow(), CLASS_NAME_LABEL,
	    MANUAL_BACKUP_TITLE, JOptionPane.QUESTION_MESSAGE, null, names, names[0]);
	if (choice != null)
	    manualBackupNode(node.findClass(choice.toString()), view);
    }

    void manualBackupNode(ClassNode node, BackupPolicyNode[] nodes, BackupPoliciesView view) {
	// Confirmation is asked only when more than one node is selected, and nodes other than
	// policies are skipped.
	if (nodes.length > 1 && !confirm(view, MULTIPLE_MANUAL_BACKUP_QUESTION))
	    return;
	for (int i = 0; i < nodes.length; i++) {
	    if (nodes[i] instanceof ClassNode)
		manualBackupNode((ClassNode) nodes[i], view);
	}
    }

    /**
     * Shows the manual backup dialog of the policy (an active policy with clients and automatic
     * schedules) and starts the backup of the chosen schedule and clients.
     */
    void manualBackupNode(final ClassNode node, final BackupPoliciesView view) {
	final String name = node.getNodeString();
	String reason = null;
	String[] schedules = node.getSchedules().getAutomaticBackupScheduleNames();
	String[] clients = node.getClients().getClientNames();
	// The checks run in order and the first one that applies is reported: inactive, then no
	// clients, then no automatic schedules. A policy without attributes skips the active check.
	if (node.getAttributes() != null && !node.getAttributes().getActive())
	    reason = MANUAL_BACKUP_CLASS_INACTIVE_MSG;
	else if (clients.length == 0)
	    reason = MANUAL_BACKUP_NO_CLIENTS_IN_CLASS_MSG;
	else if (schedules.length == 0)
	    reason = MANUAL_BACKUP_NO_AUTOMATIC_SCHEDULES_IN_CLASS_MSG;
	if (reason != null) {
	    showErrorMessage(view.getParentWindow(), format(MANUAL_BACKUP_UNABLE_TO_DO_MSG,
							  new String[] { name, reason }));
	    return;
	}
	final ManualBackupDialog dialog = new ManualBackupDialog(view.getFrame());
	dialog.setTitle(MANUAL_BACKUP_TITLE);
	dialog.setServerName(node.getServerName());
	dialog.setClassName(name);
	dialog.setSchedules(schedules);
	dialog.setClients(clients);
	dialog.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int result = dialog.getResult();
		if (result == 0) {
		    Object schedule = dialog.getSelectedSchedule();
		    Object[] chosen = dialog.getSelectedClients();
		    String scheduleName = (schedule == null) ? null : schedule.toString();
		    // With no clients selected, one backup runs without a client name; otherwise one
		    // backup runs per chosen client. A null schedule is passed through as null.
		    if (chosen.length == 0) {
			execManualBackup(name, scheduleName, null, node.getServerName(), view);
		    } else {
			for (int i = 0; i < chosen.length; i++)
			    execManualBackup(name, scheduleName, chosen[i].toString(),
					     node.getServerName(), view);
		    }
		}
		if (result == 0 || result == 1)
		    dialog.setVisible(false);
	    }
	});
	dialog.setVisible(true);
    }

    /** bpbackup -i -c policy [-h client] [-s schedule] [-S server] */
    public void execManualBackup(String className, String scheduleName, String clientName,
				 String serverName, BackupPoliciesView view) {
	// Failures are only shown to the user, and the model does not change either way.
	ManualBackupCommand cmd = new ManualBackupCommand();
	cmd.className = className;
	cmd.scheduleName = scheduleName;
	cmd.hostName = clientName;
	cmd.serverName = serverName;
	try {
	    cmd.execCommand(subjectOf(view), true);
	} catch (ServerException e) {
	    showErrorMessage(view.getParentWindow(), format(MANUAL_BACKUP_SERVER_EXCEPTION_MSG,
		new String[] { className, e.getErrorMsg() }));
	    return;
	}
	if (cmd.returnCode != 0)
	    showErrorMessage(view.getParentWindow(), format(MANUAL_BACKUP_FAILED_MSG,
		new String[] { className, String.valueOf(cmd.returnCode), cmd.commandErrorMessage }));
    }

    // ------------------------------------------------------------------
    // Client software install

    void installNodeSoftware(BackupPolicyNode node, BackupPoliciesView view) {
	if (node instanceof ClientNode)
	    installNodeSoftware(new ClientNode[] { (ClientNode) node }, view);
	else if (node instanceof ClassCollection)
	    installNodeSoftware((ClassCollection) node, view);
    }

    void installNodeSoftware(ClassCollection node, BackupPoliciesView view) {
	// Only clients that report install support are offered. An empty result makes the next call
	// return without opening a dialog.
	java.util.Collection clients = node.getUniqueClientList();
	ArrayList installable = new ArrayList();
	for (java.util.Iterator i = clients.iterator(); i.hasNext();) {
	    ClientNode c = (ClientNode) i.next();
	    if (c.isSoftwareInstallSupported())
		installable.add(c);
	}
	installNodeSoftware((ClientNode[]) installable.toArray(new ClientNode[installable.size()]), view);
    }

    /** Opens the install dialog, which runs install_client_files for each client. */
    void installNodeSoftware(ClientNode[] nodes, final BackupPoliciesView view) {
	if (nodes.length == 0)
	    return;
	final InstallSoftwareDialog dialog = new InstallSoftwareDialog(view.getFrame());
	dialog.setClientList(nodes);
	dialog.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int result = dialog.getResult();
		if (result == 0) {
		    // one client at a time; the worker sends the event again when it is done
		    ClientNode next = dialog.getNextSelection();
		    // A null selection means nothing is left to install, so the listener returns.
		    if (next == null)
			return;
		    dialog.startingClientInstall(next);
		    InstallSoftwareCommand cmd = new InstallSoftwareCommand();
		    cmd.clientName = next.getNodeString();
		    cmd.serverName = next.getServerName();
		    // The cursor in use is saved and passed to the worker together with the dialog, the
		    // client and the triggering event.
		    java.awt.Cursor saved = dialog.getCursor();
		    dialog.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
		    new InstallSoftwareWorker(BackupPoliciesManager.this, cmd, view, dialog, saved,
					      next, e).start();
		} else if (result == 1) {
		    dialog.setVisible(false);
		}
	    }
	});
	dialog.setVisible(true);
    }

    // ------------------------------------------------------------------
    // Wizard

    synchronized BackupPoliciesWizard getWizard() {
	// Synchronized lazy creation, so both startWizard methods and the listener share one wizard.
	if (wizard == null)
	    wizard = new BackupPoliciesWizard();
	return wizard;
    }

    /** Starts the policy wizard on a policy name from the new-policy dialog. */
    private void startWizard(String name, ClassCollection root, BackupPoliciesView view) {
	BackupPoliciesWizard w = getWizard();
	// A wizard already on screen is left alone, and this request is dropped.
	if (w.isVisible())
	    return;
	w.setView(view);
	// The shared listener is pointed at this view and registered after being removed. The counter
	// is initialised before the wizard starts.
	wizardListener.view = view;
	w.removeActionListener(wizardListener);
	w.addActionListener(wizardListener);
	ClientCounter counter = new ClientCounter(root, uniqueClients, view);
	counter.initialize();
	w.start(name, root, counter, false, null);
    }

    /**
     * Starts the wizard for a starter outside the policy panel (the getting started wizard):
     * the policies of the starter's server are loaded first.
     */
    void startWizard(final String version, final BackupPoliciesWizardStarter starter,
		     final boolean allowRestart, final BackupPoliciesWizardStarter.ErrorCallback error) {
	UIArgumentSupplier supplier = starter.getUIArgumentSupplier();
	// The model is fetched by subject and server name. If it is already loaded the wizard starts
	// at once; otherwise it starts from the callback after a load, and a failed or interrupted
	// load calls startupFailed.
	final BackupPoliciesModel model = BackupPoliciesModel.getModel(supplier.getSubject(),
								      supplier.getServerName());
	final BackupPoliciesModelCallback callback = new BackupPoliciesModelCallback() {
	    public void operationSucceeded() {
		ClassCollection root = model.getRootNode();
		BackupPoliciesWizard w = getWizard();
		w.setView(starter);
		wizardListener.view = starter;
		w.removeActionListener(wizardListener);
		w.addActionListener(wizardListener);
		ClientCounter counter = new ClientCounter(root, uniqueClients, starter);
		counter.initialize();
		w.start(version, root, counter, allowRestart, starter);
	    }
	    public void operationFailed() { error.startupFailed(); }
	    public void operationInterrupted() { error.startupFailed(); }
	    public void logMessage(int type, String msg) { starter.logMessage(type, msg); }
	    public void logPortalException(PortalException e) { starter.logPortalException(e); }
	    public void logThrowable(Throwable t) { starter.logThrowable(t); }
	};
	if (model.getModelState() == BackupPoliciesModel.MODEL_LOADED)
	    callback.operationSucceeded();
	else
	    loadModelData(model, supplier.getSubject(), supplier, callback);
    }

    /**
     * One listener serves every wizard run; its view field is set by both startWizard methods
     * before each run.
     */
    private final WizardListener wizardListener = new WizardListener();

    /** The clients of all policies of the collection, for the wizard's client count. */
    private final UniqueClientListProvider uniqueClients = new UniqueClientListProvider() {
	// Delegates straight to the collection's own unique client list and does not use the view.
	public java.util.Collection getUniqueClientList(ClassCollection classCollection,
							BackupPoliciesView view) {
	    return classCollection.getUniqueClientList();
	}
    };

    /** Creates the policy the wizard describes when the user finishes it. */
    private class WizardListener implements ActionListener {
	BackupPoliciesView view;

	public void actionPerformed(ActionEvent e) {
	    // Only an OK result creates the policy, and stop runs on every result.
	    BackupPoliciesWizard w = getWizard();
	    if (w.getResult() == JOptionPane.OK_OPTION) {
		// The wizard itself serves as the view for the commands' error messages.
		ClassNode node = createPolicyFromWizard(w, w);
		if (node != null && view != null)
		    view.selectNode(node);
		// the getting started wizard may test the new policy with a manual backup
		if (node != null && w.wizardStarter instanceof BackupPoliciesWizardStarter) {
		    BackupPoliciesWizardStarter starter = (BackupPoliciesWizardStarter) w.wizardStarter;
		    if (starter.isBackupTestEnabled())
			starter.setBackupTester(new BackupTester(w.classCollection,
							BackupPoliciesManager.this, starter));
		}
	    }
	    w.stop();
	}
    }

    /**
     * Creates the policy of the finished wizard: bppolicynew, bpplinfo (type), bpplclients -add
     * per client, bpplinclude -add of the selections, and one schedule per chosen backup type
     * with the wizard's windows, frequencies and retention. Returns the new policy node, or null.
     */
    ClassNode createPolicyFromWizard(BackupPoliciesWizard w, BackupPoliciesView view) {
	// The steps run in order: create, set the type, add clients, add selections, add schedules.
	// Null comes back only when one of the first two commands fails. After that the policy is in
	// the model, and a later failure returns it partly built.
	ClassCollection root = w.classCollection;
	String name = w.getClassName();
	String server = root.getServerName();
	NewClassCommand create = new NewClassCommand();
	create.className = name;
	if (!run(create, server, name, CHANGE_CLASS_ATTRIBUTES_FAILED_MSG, view))
	    return null;
	// The type command sends the type, active, and the rules' default priority and job limit,
	// taken from the same attributes node the model receives.
	AttributesNode attributes = newAttributes(root.getRules(), w.getClassType());
	ChangeClassAttributesCommand type = new ChangeClassAttributesCommand();
	type.className = name;
	type.classType = w.getClassType();
	type.active = true;
	type.priority = attributes.getPriority();
	type.maxJobsPerClass = attributes.getMaxJobsPerClass();
	if (!run(type, server, name, CHANGE_CLASS_ATTRIBUTES_FAILED_MSG, view))
	    return null;
	ClassNode classNode = addNewClassToModel(root.getModel(), root, name, attributes);

	ClientNode[] clients = w.getClients();
	// A null client list is skipped. Each client is added with its own command and shown in the
	// model right after, and the first failure ends the build.
	for (int i = 0; clients != null && i < clients.length; i++) {
	    ClientsCommand add = new ClientsCommand("-add");
	    add.className = name;
	    add.arguments.add(clients[i].getNodeString());
	    add.arguments.add(clients[i].getHardware());
	    add.arguments.add(clients[i].getOS());
	    if (!run(add, server, clients[i].getNodeString(), ADD_CLIENTS_FAILED_MSG, view))
		return classNode;
	    ClientNode c = new ClientNode(clients[i].getNodeString());
	    c.setHardware(clients[i].getHardware());
	    c.setOS(clients[i].getOS());
	    root.getModel().addNode(classNode.getClients(), c);
	}
	String[] paths = w.getAbsolutePaths();
	// Selections are appended in one addFiles call, and an empty or null array skips the step.
	if (paths != null && paths.length > 0 && !addFiles(classNode, paths, null, view))
	    return classNode;

	int retention = w.getRetentionLevel();
	// The rows of types, chosen and scheduleTypes match by index. Full uses type 0 and the full
	// frequency, while differential (1) and cumulative (4) use the incremental frequency. Example:
	// choosing full and cumulative makes two schedules, from indexes 0 and 2.
	String[][] types = {
	    { "full", WIZ_FULL_SCHEDULE_NAME },
	    { "diff", WIZ_DIFFERENTIAL_SCHEDULE_NAME },
	    { "cinc", WIZ_CUMULATIVE_SCHEDULE_NAME } };
	boolean[] chosen = { w.isFullBackupSelected(), w.isDifferentialBackupSelected(),
			     w.isCumulativeBackupSelected() };
	int[] scheduleTypes = { 0, 1, 4 };
	for (int i = 0; i < types.length; i++) {
	    if (!chosen[i])
		continue;
	    ScheduleNode s = new ScheduleNode(types[i][1]);
	    s.setScheduleType(scheduleTypes[i]);
	    s.setFrequency(i == 0 ? w.getFullFrequency() : w.getIncrementalFrequency());
	    // Each schedule carries the single retention level in a one-element array, multiplexing 1,
	    // and the scheduled windows from the wizard.
	    s.setRetentions(new int[] { retention });
	    s.setMaxMPX(1);
	    s.setStartTimes(w.getScheduledBackupStartTimes());
	    s.setDurations(w.getScheduledBackupDurations());
	    if (commitSchedule(classNode, null, s, view) == null)
		return classNode;
	}
	if (w.isUserBackupSelected()) {
	    // The user schedule is type 2, has no frequency set and uses the user windows. It is the
	    // last step, so its result is not checked.
	    ScheduleNode s = new ScheduleNode(WIZ_USER_SCHEDULE_NAME);
	    s.setScheduleType(2);
	    s.setRetentions(new int[] { retention });
	    s.setMaxMPX(1);
	    s.setStartTimes(w.getUserBackupStartTimes());
	    s.setDurations(w.getUserBackupDurations());
	    commitSchedule(classNode, null, s, view);
	}
	return classNode;
    }

    // ------------------------------------------------------------------
    // DSS/U schedules (the schedules of disk staging storage units)

    public static DSSUScheduleEditor getDSSUScheduleEditor(String scheduleName, DSSUScheduleModel model,
							   Subject subject, UIArgumentSupplier argumentSupplier) {
	// Factory for a single schedule name; the overload below takes several names.
	return new DSSUScheduleEditorImpl(scheduleName, model, subject, argumentSupplier);
    }

    public static DSSUScheduleEditor getDSSUScheduleEditor(String[] scheduleNames, DSSUScheduleModel model,
							   Subject subject, UIArgumentSupplier argumentSupplier) {
	return new DSSUScheduleEditorImpl(scheduleNames, model, subject, argumentSupplier);
    }

    /** Reads the DSS/U schedules (bpschedule -l) into the model, in the background. */
    public void loadDSSUSchedules(DSSUScheduleModel model, Subject subject, ServerPortal serverPortal,
			   BackupPoliciesModelCallback callback) {
	// Loading and refreshing both start a fresh DSSUWorker in the same way.
	new DSSUWorker(model, subject, callback).start();
    }

    public void refreshDSSUSchedules(DSSUScheduleModel model, Subject subject, ServerPortal serverPortal,
			      BackupPoliciesModelCallback callback) {
	new DSSUWorker(model, subject, callback).start();
    }

    class DSSUWorker extends Thread implements ClassElementsListener {
	DSSUScheduleModel model;
	private final Subject subject;
	private final BackupPoliciesModelCallback callback;
	/**
	 * Schedule nodes gathered by nextElement during parsing, added to the model in one call on the
	 * event thread.
	 */
	private final ArrayList nodes = new ArrayList();

	DSSUWorker(DSSUScheduleModel model, Subject subject, BackupPoliciesModelCallback callback) {
	    super("BackupPoliciesManager.DSSUWorker");
	    this.model = model;
	    this.subject = subject;
	    this.callback = callback;
	    // As in LoadWorker, the callback is registered and the state set to pending before the
	    // thread starts.
	    if (callback != null)
		model.addCallback(callback);
	    model.setModelState(BackupPoliciesModel.MODEL_LOAD_PENDING);
	}

	public void run() {
	    boolean ok = false;
	    try {
		ListDSSUSchedulesCommand list = new ListDSSUSchedulesCommand();
		list.serverName = model.getServerName();
		list.execCommand(subject, true);
		if (list.returnCode == 0) {
		    // Parsing uses the model's DSS/U collection as the parent, and only status 0 counts as
		    // loaded. Any exception is logged and leaves the load failed.
		    list.processResults(this, model.findDSSUScheduleCollection());
		    ok = true;
		} else {
		    final String msg = list.commandErrorMessage;
		    SwingUtilities.invokeLater(new Runnable() {
			public void run() { model.notifyLogMessage(0, msg); }
		    });
		}
	    } catch (final Exception e) {
		SwingUtilities.invokeLater(new Runnable() {
		    public void run() { model.notifyLogThrowable(e); }
		});
	    }
	    final boolean loaded = ok;
	    SwingUtilities.invokeLater(new Runnable() {
		public void run() {
		    // On success the old DSS/U schedules are removed before the new ones are added; on
		    // failure the model keeps the old ones.
		    if (loaded) {
			model.removeDSSUSchedules();
			addEndNodes(model, model.findDSSUScheduleCollection(), nodes);
		    }
		    model.setModelState(loaded ? BackupPoliciesModel.MODEL_LOADED
					: BackupPoliciesModel.MODEL_LOAD_FAILED);
		    if (loaded)
			model.notifyOperationSucceeded();
		    else
			model.notifyOperationFailed();
		    if (callback != null)
			model.removeCallback(callback);
		}
	    });
	}

	public void nextElement(BackupPolicyNode element, BackupPolicyLeafNode node) {
	    nodes.add(element);
	}

	public void parseError(CommandOutputException e, BackupPolicyLeafNode node) {
	    // Errors are wrapped and passed to the event thread, while warnings only reach the error
	    // output.
	    SwingUtilities.invokeLater(new DSSUWorkerLogMessageRunnable(this,
		new NBUCommandOutputException(e.getMessage())));
	}

	public void parseWarning(CommandOutputException e, BackupPolicyLeafNode node) {
	    errorPrintln("DSSUWorker: " + e.getMessage());
	}
    }

    /** The reason of a failed DSS/U schedule command, from its status. */
    int getDSSUCommandFailureReasonCode(int status) {
	// 71: none of the names exist; 227: no entity was found; 230: already exists
	if (status == 71 || status == 227)
	    return DSSUScheduleCommitCallback.ERROR_DOES_NOT_EXIST;
	// Status 229 is grouped with 230, and any status not listed gives ERROR_GENERAL. Example: 227
	// gives ERROR_DOES_NOT_EXIST, and 5 gives ERROR_GENERAL.
	if (status == 230 || status == 229)
	    return DSSUScheduleCommitCallback.ERROR_ALREADY_EXISTS;
	return DSSUScheduleCommitCallback.ERROR_GENERAL;
    }

    /** Puts the window settings sent to the server in the schedule node. */
    void applyDSSUScheduleWindowChanges(ScheduleNode node, ChangeDSSUScheduleWindowCommand command) {
	// A null node is ignored; otherwise the node takes the window arrays the command sent.
	if (node != null) {
	    node.setStartTimes(command.startTimes);
	    node.setDurations(command.durations);
	}
    }

    /** Adds a new DSS/U schedule to the model, or shows the changed one. */
    void addDSSUScheduleToModel(OperationKey operation, String scheduleName, ScheduleNode node,
				DSSUScheduleModel model, EditDSSUScheduleCommandI command,
				ChangeDSSUScheduleWindowCommand windowCommand) {
	// A null node adds nothing. A name not yet in the model means a new schedule: the node takes
	// that name and joins the DSS/U collection. An existing schedule is only reported as changed.
	if (node == null)
	    return;
	ScheduleNode existing = model.findDSSUSchedule(scheduleName);
	if (existing == null) {
	    node.setNodeString(scheduleName);
	    model.addNode(model.findDSSUScheduleCollection(), node);
	} else {
	    model.changeNode(existing);
	}
    }

    /** Deletes one DSS/U schedule (bpschedule -delete) and reports to the callback. */
    Interruptible deleteDSSUSchedule(ScheduleNode node, String scheduleName, DSSUScheduleModel model,
				     Subject subject, DeleteCommitCallback callback) throws ServerException {
	// Wraps the single schedule in one-element arrays; the DeleteCommitCallback is accepted where
	// a DSSUScheduleCommitCallback is expected.
	return deleteDSSUSchedules(new ScheduleNode[] { node }, new String[] { scheduleName },
				   model, subject, callback);
    }

    Interruptible deleteDSSUSchedules(final ScheduleNode[] nodes, final String[] names,
				      final DSSUScheduleModel model, Subject subject,
				      final DSSUScheduleCommitCallback callback) throws ServerException {
	// The Interruptible from execCommand is returned so the caller can stop the delete.
	final DeleteDSSUScheduleCommand cmd = new DeleteDSSUScheduleCommand();
	cmd.setScheduleNames(names);
	cmd.serverName = model.getServerName();
	return cmd.execCommand(subject, new Command.ResultCallback() {
	    public void commandFinished() {
		// commandFinished moves to the event thread before it touches the model. On status 0 each
		// name still found is removed and then success is reported. Otherwise failure gets the
		// mapped reason and a PortalException carrying the status and the text.
		SwingUtilities.invokeLater(new Runnable() {
		    public void run() {
			if (cmd.returnCode == 0) {
			    for (int i = 0; i < names.length; i++) {
				ScheduleNode n = model.findDSSUSchedule(names[i]);
				if (n != null)
				    model.removeNode(n);
			    }
			    callback.success();
			} else {
			    callback.failure(getDSSUCommandFailureReasonCode(cmd.returnCode),
				new PortalException(cmd.returnCode, cmd.commandErrorMessage));
			}
		    }
		});
	    }
	    // Exceptions and interruption go to the callback directly, without invokeLater.
	    public void commandException(ServerException ex) { callback.failure(ex); }
	    public void commandException(Exception ex) { callback.failure(ex); }
	    public void commandInterruption(InterruptedException ex) { callback.failure(ex); }
	});
    }

    void addNewDSSUSchedule(String scheduleName, Window owner, DSSUScheduleModel model, Subject subject,
			    UIArgumentSupplier argumentSupplier, DSSUScheduleEditorCallback callback,
			    DSSUScheduleEditorImpl editor, ScheduleNode modifiedSchedule) {
	// A new schedule opens the editor with the given name, using the modified schedule, which may
	// be null, as its settings.
	editDSSUSchedule(OperationKey.NEW, scheduleName, owner, argumentSupplier, model, subject, callback, modifiedSchedule);
    }

    void changeDSSUSchedule(String scheduleName, Window owner, DSSUScheduleModel model, Subject subject,
			    UIArgumentSupplier argumentSupplier, DSSUScheduleEditorCallback callback,
			    DSSUScheduleEditorImpl editor, ScheduleNode modifiedSchedule) {
	// A modified schedule passed in wins over the one in the model. When neither exists, the
	// callback gets an editor exception and no dialog opens.
	ScheduleNode node = modifiedSchedule != null ? modifiedSchedule : model.findDSSUSchedule(scheduleName);
	if (node == null) {
	    callback.editException(new DSSUScheduleEditorException(
		format(DSSU_COPY_SCHEDULE_DOESNT_EXIST_MSG, scheduleName)));
	    return;
	}
	editDSSUSchedule(OperationKey.CHANGE, scheduleName, owner, argumentSupplier, model, subject, callback, node);
    }

    void copyDSSUSchedule(String scheduleName, String newScheduleName, Window owner,
			  DSSUScheduleModel model, Subject subject, UIArgumentSupplier argumentSupplier,
			  DSSUScheduleEditorCallback callback, DSSUScheduleEditorImpl editor,
			  ScheduleNode modifiedSchedule) {
	// Uses the same lookup as a change. The editor then opens on a copy under the new name, which
	// is later committed as an add.
	ScheduleNode node = modifiedSchedule != null ? modifiedSchedule : model.findDSSUSchedule(scheduleName);
	if (node == null) {
	    callback.editException(new DSSUScheduleEditorException(
		format(DSSU_COPY_SCHEDULE_DOESNT_EXIST_MSG, scheduleName)));
	    return;
	}
	editDSSUSchedule(OperationKey.COPY, newScheduleName, owner, argumentSupplier, model, subject, callback,
			 copySchedule(node, newScheduleName));
    }

    /** Copies a DSS/U schedule under a new name without showing the editor. */
    void copyDSSUSchedule(String scheduleName, String newScheduleName, DSSUScheduleModel model,
			  Subject subject, UIArgumentSupplier argumentSupplier,
			  DSSUScheduleCommitCallback callback) throws ServerException {
	// Copies without a dialog. A missing source fails with ERROR_DOES_NOT_EXIST and a
	// PortalException of code 0; otherwise the copy is committed as an add.
	ScheduleNode node = model.findDSSUSchedule(scheduleName);
	if (node == null) {
	    callback.failure(DSSUScheduleCommitCallback.ERROR_DOES_NOT_EXIST,
		new PortalException(0, format(DSSU_COPY_SCHEDULE_DOESNT_EXIST_MSG, scheduleName)));
	    return;
	}
	commitDSSUSchedule(OperationKey.COPY, copySchedule(node, newScheduleName), model, subject, callback);
    }

    /**
     * Shows the DSS/U schedule dialog with the node's settings; the edit session commits them
     * (bpschedule -add or bpschedulerep, then bpschedulewin).
     */
    private void editDSSUSchedule(final OperationKey operation, final String scheduleName, Window owner,
				  UIArgumentSupplier argumentSupplier,
				  final DSSUScheduleModel model, final Subject subject,
				  final DSSUScheduleEditorCallback callback, ScheduleNode node) {
	// The dialog gets the owner only when the owner is a Dialog, and null otherwise.
	final EditDSSUScheduleDialog dialog = new EditDSSUScheduleDialog(
	    (owner instanceof java.awt.Dialog) ? (java.awt.Dialog) owner : null, argumentSupplier, this);
	dialog.setScheduleName(scheduleName);
	if (node != null)
	    loadScheduleEditor(dialog, node);
	// Set again after loading, because loadScheduleEditor puts the node's own name in the field
	// and the requested name must win.
	dialog.setScheduleName(scheduleName);
	dialog.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int result = dialog.getResult();
		// Results 0 and 3 validate, hide the dialog and hand the caller an edit session, and
		// nothing is committed until the caller calls commitEdit. Result 1 hides the dialog and
		// reports a cancel; other results do nothing.
		if (result == 0 || result == 3) {
		    if (!validate(dialog))
			return;
		    dialog.setVisible(false);
		    callback.editSelected(new DSSUScheduleEditSession() {
			public void commitEdit(DSSUScheduleCommitCallback commit) {
			    try {
				// The node is built from the editor at commit time, under the requested name. A
				// ServerException from starting the command goes to the commit callback.
				commitDSSUSchedule(operation, nodeFromEditor(dialog, scheduleName), model,
						   subject, commit);
			    } catch (ServerException ex) {
				commit.failure(ex);
			    }
			}
			public void cancelEdit() {
			}
		    });
		} else if (result == 1) {
		    dialog.setVisible(false);
		    callback.editCanceled();
		}
	    }
	});
	dialog.setVisible(true);
    }

    private void commitDSSUSchedule(OperationKey operation, final ScheduleNode node,
				    DSSUScheduleModel model, Subject subject,
				    final DSSUScheduleCommitCallback callback) throws ServerException {
	// CHANGE uses the change command, while NEW and COPY both add. Both are used as
	// AddScheduleCommand, so setScheduleOptions fills them with no original.
	final EditDSSUScheduleCommandI cmd = (operation == OperationKey.CHANGE)
	    ? (EditDSSUScheduleCommandI) new ChangeDSSUScheduleCommand() : new AddDSSUScheduleCommand();
	final AddScheduleCommand schedule = (AddScheduleCommand) cmd;
	String scheduleName = node.getNodeString();
	schedule.serverName = model.getServerName();
	setScheduleOptions(schedule, null, node);
	// The node is marked as a DSS/U schedule before any command runs.
	node.setDSSUSchedule(true);
	// The window command is prepared now but runs only after the schedule command ended with
	// status 0. ChangeWindowCallback receives everything it needs to finish the operation.
	final ChangeDSSUScheduleWindowCommand windows = new ChangeDSSUScheduleWindowCommand();
	windows.serverName = schedule.serverName;
	windows.scheduleName = scheduleName;
	windows.startTimes = node.getStartTimes();
	windows.durations = node.getDurations();
	final ChangeWindowCallback windowCallback = new ChangeWindowCallback(this, windows, model,
	    scheduleName, node, operation, cmd, callback, subject);
	final Subject s = subject;
	cmd.execCommand(subject, new Command.ResultCallback() {
	    public void commandFinished() {
		// A non-zero status maps to a reason code and stops before the windows are set. Exceptions
		// and interruption go straight to the callback.
		if (schedule.returnCode != 0) {
		    callback.failure(getDSSUCommandFailureReasonCode(schedule.returnCode),
			new PortalException(schedule.returnCode, schedule.commandErrorMessage));
		    return;
		}
		try {
		    windows.execCommand(s, windowCallback);
		} catch (ServerException e) {
		    callback.failure(e);
		}
	    }
	    public void commandException(ServerException ex) { callback.failure(ex); }
	    public void commandException(Exception ex) { callback.failure(ex); }
	    public void commandInterruption(InterruptedException ex) { callback.failure(ex); }
	});
    }
}
