package vrts.nbu.admin.bpmgmt;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventListener;

import javax.security.auth.Subject;
import javax.swing.event.EventListenerList;

import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.nbu.admin.icache.PortalException;

/**
 * class BackupPoliciesModel.
 * This class models the backup policies of a particular master server. It
 * maintains the hierarchical structure of the policies and the standard
 * notification mechanisms used for updating the UI. The model root node is a
 * ClassCollection, holding all of the ClassNode's of the policies. The
 * ClassNodes hold AttributeNode's, ScheduleCollection's, FileCollection's
 * and ClientCollection's, and so forth.
 *
 * This model only implements access methods to get data from the underlying
 * nodes, but does not implement any modifications to the model. All
 * modifications are done through the regular object properties of the
 * BackupPolicyNode objects found in the model. Any modifications that change
 * the basic structure of the model are implemented (and fired notification)
 * through this interface.
 *
 * No remote network operations are directly handled by this model. Any
 * operations involving remote data are handled by the BackupPolicyNode
 * objects themselves.
 *
 * Objects of this type are cached so any UIs of backup policies for a
 * particular master share the same data model. The one exception is a
 * private scratch model created by createScratchModel, which is not cached.
 *
 * The model is closed when its last listener is removed. Once the model is
 * closed, the underlying model data is released and the model is removed
 * from the cache, so the model cannot be re-opened.
 *
 */
public class BackupPoliciesModel extends AbstractDataModel
{
    /**
     * Not final, so the debug gate used by every instance can be changed at run time.
     */
    public static int DEBUG_LEVEL = 256;

    /**
     * Model state has never been loaded.
     */
    public static final int MODEL_NEVER_LOADED = 0;

    /**
     * Model load is pending.
     */
    public static final int MODEL_LOAD_PENDING = 1;

    /**
     * Model is in loaded and ready state.
     */
    public static final int MODEL_LOADED = 2;

    /**
     * Model load failed.
     */
    public static final int MODEL_LOAD_FAILED = 3;

    /**
     * Model is closed.
     */
    public static final int MODEL_CLOSED = 4;

    /**
     * Maximum valid model state.
     */
    public static final int MAX_MODEL_STATES = 5;

    /**
     * Model state property change name.
     */
    public static final String MODEL_STATE_PROPERTY = "modelState";

    /**
     * Property change support.
     */
    private PropertyChangeSupport changes;
/**
 * Creates an empty model; use getModel to obtain a shared instance.
 */
/* package */ BackupPoliciesModel() {
    // A model built here has no root until setRootNode is called; createNewModel does that
    // straight away.
    super();
}
    /**
     * Root node.
     */
    private ClassCollection rootNode = null;

    /**
     * The "modelAdjusting" flag is set to true while the model is being
     * manipulated internally and shields the model from the normal
     * notification mechanisms.
     */
    private boolean modelAdjusting = false;

    /**
     * The model state.
     */
    private int modelState = MODEL_NEVER_LOADED;

    /**
     * EventListenerList used to hold BackupPoliciesModelListeners.
     */
    private EventListenerList listenerList = new EventListenerList();

    /**
     * EventListenerList used to hold BackupPoliciesModelCallbacks.
     */
    private EventListenerList callbackList = new EventListenerList();

/**
 * Add property change listener.
 * @param pcl PropertyChangeListener
 */
public void addPropertyChangeListener(PropertyChangeListener pcl) {
    // Support is created on the first registration. Until then firePropertyChange skips firing, so
    // state changes before that point reach no one.
    if (changes == null)
        changes = new PropertyChangeSupport(this);
    changes.addPropertyChangeListener(pcl);
}
    /**
     * Remove property change listener.
     * @param pcl PropertyChangeListener
     */
    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        if (changes != null)
            changes.removePropertyChangeListener(pcl);
    }
    /**
     * fire property change event.
     * @param name String
     * @param previous Object
     * @param current Object
     */
    private void firePropertyChange(String name, Object previous, Object current) {
        if (changes != null)
            changes.firePropertyChange(name, previous, current);
    }
    /**
     * set model state
     * @param state int
     */
    void setModelState(int state) {
        // PropertyChangeSupport sends no event when the old and new values are equal and non-null,
        // so setting the current state again notifies no one.
        int previous = modelState;
        modelState = state;
        firePropertyChange(MODEL_STATE_PROPERTY, new Integer(previous), new Integer(modelState));
    }
    /**
     * Query model state of backup policies model.
     * @return true if is in loaded state
     */
    public boolean isModelLoaded() {
        return (modelState == MODEL_LOADED);
    }
    /**
     * Query model state of backup policies model.
     * @return int model state
     */
    public int getModelState() {
        return modelState;
    }

    /**
     * Add listener.
     * @param c listener class
     * @param listener object
     */
    private void addListener(Class c, EventListener listener) {
        listenerList.add(c, listener);
    }
    /**
     * Remove listener.
     * @param c listener class
     * @param listener object
     */
    private void removeListener(Class c, EventListener listener) {
        // Removing any listener that leaves this list empty closes the model, whatever key it was
        // registered under. Callbacks and property change listeners are kept elsewhere and do not
        // count, so they never keep the model open. Calling this on a model that never had
        // listeners also closes it, because the count is already zero.
        listenerList.remove(c, listener);
        if (listenerList.getListenerCount() == 0) {
            // close model
            synchronized(this) {
                // The order matters. First the closed state is announced while the root still
                // exists. Then the root is released; its setRoot event reaches no one, since the
                // listener list is already empty. Last, the cache entry is dropped, so getModel
                // builds a fresh model instead of returning this closed one.
                setModelState(MODEL_CLOSED);
                // release model
                setRootNode(null);
                // remove model from cache so there is no chance of anyone
                // accessing a closed model.
                removeCachedModel(this, getClass());
            }
        }
    }

    /**
     * Add general model observer.
     * @param listener observer
     */
    public void addModelObserver(EventListener listener) {
        // Observers are keyed by their runtime class, not by BackupPoliciesModelListener. The fire
        // methods match only that interface, so they never call observers; an observer only keeps
        // the model open. A null listener throws NullPointerException here.
        addListener(listener.getClass(), listener);
    }
    /**
     * Remove general model observer.
     * @param listener observer
     */
    public void removeModelObserver(EventListener listener) {
        // The key is recomputed from the listener, so only the same instance passed to
        // addModelObserver is found. removeModelListener uses a different key and would not remove
        // it.
        removeListener(listener.getClass(), listener);
    }

    /**
     * Add the specified model listener.
     * @param listener listener
     */
    public void addModelListener(BackupPoliciesModelListener listener) {
        // EventListenerList matches on key and instance, so a listener added here must be removed
        // with removeModelListener.
        addListener(BackupPoliciesModelListener.class, listener);
    }

    /**
     * Remove the specified model listener.
     * @param listener listener
     */
    public void removeModelListener(BackupPoliciesModelListener listener) {
        removeListener(BackupPoliciesModelListener.class, listener);
    }

    /**
     * Add the specified callback.
     * @param callback callback
     */
    /* package */ void addCallback(BackupPoliciesModelCallback callback) {
        callbackList.add(BackupPoliciesModelCallback.class, callback);
    }

    /**
     * Remove the specified callback.
     * @param callback callback
     */
    /* package */ void removeCallback(BackupPoliciesModelCallback callback) {
        callbackList.remove(BackupPoliciesModelCallback.class, callback);
    }

    /**
     * Remove all callbacks.
     */
    /* package */ void removeAllCallbacks() {
        EventListener[] listeners = callbackList.getListeners(BackupPoliciesModelCallback.class);
        // getListeners returns a fresh array, so removing entries while walking it does not shift
        // the elements still to be visited.
        if (listeners != null && listeners.length > 0)
            for (int t=listeners.length-1; t >= 0; t--)
                removeCallback((BackupPoliciesModelCallback)listeners[t]);
    }

    /**
     * Set the model adjusting state. When set to true, the model is
     * shielded from all notifications when changes are made to the model.
     */
    /* package */ void setModelAdjusting(boolean state) {
        // While true, the add, insert, remove and change methods below still edit the tree but
        // fire nothing. Listeners see those edits only through a later event such as
        // fireNodeStructureChanged or fireSetRoot.
        modelAdjusting = state;
    }

    /**
     * Get model adjusting state.
     */
    /* package */ boolean isModelAdjusting() {
        return modelAdjusting;
    }

    /**
     * Set root node of model.
     * @param newRoot new root node
     */
    /* package */ void setRootNode(ClassCollection newRoot) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "setRootNode: " + newRoot);

        ClassCollection oldRoot = rootNode;
        // Setting the same root again does nothing and fires no event.
        if (oldRoot != newRoot) {
            // remove old root
            if (oldRoot != null) {
                if (Debug.doDebug(DEBUG_LEVEL))
                    Debug.println(this, DEBUG_LEVEL, "setRootNode: removing all children");
                // The old root is emptied and detached before the new one is attached, so no node
                // reached through the discarded root still refers to this model.
                oldRoot.removeAllChildren();
                oldRoot.setModel(null);
            }

            // update new root
            if (newRoot != null) {
                // A null newRoot leaves the model rootless: the access methods then return empty
                // results, and listeners get a setRoot event whose parent is null.
                newRoot.setModel(this);
            }

            // set as root
            rootNode = newRoot;

            // fire event, if changing
            fireSetRoot(rootNode);
        }
    }

    /**
     * Get root node.  The root node is a ClassCollection.
     * @return root node
     */
    /* package */ ClassCollection getRootNode() {
        return rootNode;
    }

    /**
     * Find the ClassCollection rooted to the specified server name.
     * @param server server name
     * @return ClassCollection
     */
    /* package */ ClassCollection findServer(String server) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "findServer(" + server + ")");

        // The instanceof test also rejects a null root, so a closed model always answers null.
        if (rootNode instanceof ClassCollection) {
            // Matching is left to HostnameValidator.isSameHost rather than String.equals.
            if (HostnameValidator.isSameHost(server, rootNode.getServerName())) {
                if (Debug.doDebug(DEBUG_LEVEL))
                    Debug.println(this, DEBUG_LEVEL, "findServer() returning " + rootNode);
                return rootNode;
            }
        }

        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "findServer() returning null");

        return null;
    }

    /*** Access methods ***/

    /**
     * Get server name for root node.
     * @returns name of server
     */
    public String getServerName() {
        // After close the root is null, so this returns null rather than throwing.
        if (rootNode != null)
            return rootNode.getServerName();
        else
            return null;
    }

    /**
     * Get node names of all backup policies in model. This returns a list of
     * the node names of all the classes in this model. If the model is empty,
     * returns an empty array.
     * @return array of class names
     */
    public String[] getPolicyNames() {
        // Each access method here answers with an empty result on a closed or rootless model, so
        // callers need no null check on the return value.
        if (rootNode != null)
            return rootNode.getClassNames();
        else
            return new String[0];
    }

    /**
     * Get the list of all schedules for the backup policies managed by the server.
     * Returns an empty list if there are no schedules or if the model is empty.
     * Each item in the list is a ScheduleNode object.
     * @return list of all schedules
     */
    public Collection getScheduleList() {
        if (rootNode != null)
            return rootNode.getScheduleList();
        else
            return Collections.EMPTY_LIST;
    }

    /**
     * Get the list of all clients belonging to backup policies for the server.
     * Returns an empty list if there are no clients or if the model is empty.
     * The return value is a collection of ClientNode objects.
     * @return list of all clients
     */
    public Collection getUniqueClientList() {
        if (rootNode instanceof ClassCollection)
            return rootNode.getUniqueClientList();
        else
            return Collections.EMPTY_LIST;
    }
    /**
     * get list of client names
     * @return array of unique client names
     */
    public String[] getUniqueClientNames() {
        if (rootNode instanceof ClassCollection)
            return rootNode.getUniqueClientNames();
        else
            return new String[0];
    }

    /**
     * Find schedules in all policies with the specified retention.
     * @param retention retention
     * @return array of schedules with that retention
     */
    public ScheduleNode[] findSchedulesWithRetention(int retention) {
        if (rootNode != null)
            return rootNode.findSchedulesWithRetention(retention);
        else
            return new ScheduleNode[0];
    }

    /*** Notify methods ***/

    /**
     * Node changed. Fire changeNode event for specified node.
     * @param node modified node
     */
    /* package */ void changeNode(BackupPolicyNode node) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "changeNode(): " + node);

        // fire event of node change
        BackupPolicyNode[] nodes = { node };
        // A single node goes through the array form, so one change and many changes produce the
        // same nodesChanged event.
        changeNodes(nodes);
    }
    /**
     * Nodes changed. Fire changeNodes event for specified nodes.
     * @param nodes list of nodes changed
     */
    /* package */ void changeNodes(BackupPolicyNode[] nodes) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "changeNodes()");

        // fire event of nodes changed
        if (!modelAdjusting)
            fireNodesChanged(nodes);
    }
    /**
     * Add one composite node to parent node.
     * @param parent a parent node
     * @param node a composite node
     */
    /* package */ void addNode(BackupPolicyParentNode parent, CompositeNode node) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "addNodes(BackupPolicyParentNode, CompositeNode): parent = " + parent + ", child = " + node);

        // The tree is edited before the event fires, so a listener inspecting the parent already
        // sees the new child.
        addTheNode(parent, node);

        // fire event of node change
        if (!modelAdjusting)
            fireCompositeNodeAdded(parent, node);
    }
    /**
     * Add one class node to parent node.
     * @param parent a parent node
     * @param node a class node
     */
    /* package */ void addNode(ClassCollection parent, ClassNode node) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "addNode(ClassCollection, ClassNode): parent = " + parent + ", child = " + node);

        addTheNode(parent, node);

        // fire event of node change
        if (!modelAdjusting)
            fireClassNodeAdded(parent, node);

        // Debug only: lists the parent's children after the add, to show where the new class node
        // landed.
        if (Debug.doDebug(DEBUG_LEVEL)) {
            Debug.println(this, DEBUG_LEVEL, "class collection enumeration:");
            for (Enumeration e=parent.children(); e.hasMoreElements(); )
                Debug.println(this, DEBUG_LEVEL, e.nextElement().toString());
        }

    }
    /**
     * Add one attributes node to parent node.
     * @param parent a parent node
     * @param node an attributes node
     */
    /* package */ void addNode(ClassNode parent, AttributesNode node) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "addNode(ClassNode, AttributesNode): parent = " + parent + ", child = " + node);

        addTheNode(parent, node);

        // fire event of node change
        if (!modelAdjusting)
            fireAttributesNodeAdded(parent, node);
    }
    /**
     * Add one schedule collection node to parent node.
     * @param parent a parent node
     * @param node a schedule collection node
     */
    /* package */ void addNode(ClassNode parent, ScheduleCollection node) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "addNode(ClassNode, ScheduleCollection): parent = " + parent + ", child = " + node);

        addTheNode(parent, node);

        // fire event of node change
        if (!modelAdjusting)
            fireScheduleCollectionAdded(parent, node);
    }
    /**
     * Add one file collection node to parent node.
     * @param parent a parent node
     * @param node a file collection node
     */
    /* package */ void addNode(ClassNode parent, FileCollection node) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "addNode(ClassNode, FileCollection): parent = " + parent + ", child = " + node);

        addTheNode(parent, node);

        // fire event of node change
        if (!modelAdjusting)
            fireFileCollectionAdded(parent, node);
    }
    /**
     * Add one client collection node to parent node.
     * @param parent a parent node
     * @param node a client collection node
     */
    /* package */ void addNode(ClassNode parent, ClientCollection node) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "addNode(ClassNode, ClientCollection): parent = " + parent + ", child = " + node);

        addTheNode(parent, node);

        // fire event of node change
        if (!modelAdjusting)
            fireClientCollectionAdded(parent, node);
    }
    /**
     * Add one end node to parent node.
     * @param parent a parent node
     * @param node an end node
     */
    /* package */ void addNode(BackupPolicyLeafNode parent, BackupPolicyEndNode node) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "addNode(BackupPolicyLeafNode, BackupPolicyEndNode): parent = " + parent + ", child = " + node);

        // A single end node goes through the batch form, so one add and many adds fire the same
        // endNodesAdded event.
        addNodes(parent, new BackupPolicyEndNode[] { node });
    }
    /**
     * Add list of nodes to parent node.
     * @param parent a parent node
     * @param nodes list of nodes to add
     */
    /* package */ void addNodes(BackupPolicyLeafNode parent, BackupPolicyEndNode[] nodes) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "addNodes(BackupPolicyLeafNode, BackupPolicyEndNode[]): parent = " + parent);

        // a serial list of new nodes: add to leaf node
        addTheNodes(parent, nodes);

        // fire event of node change
        if (!modelAdjusting)
            fireEndNodesAdded(parent, nodes);
    }
    /**
     * Internal add node to parent method.
     * @param parent parent node
     * @param node node to add
     */
    private void addTheNode(BackupPolicyParentNode parent, BackupPolicyNode node) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "addTheNode(): parent = " + parent + ", child = " + node);

        // Wrapping in an array lets single and batch adds share one loop.
        addTheNodes(parent, new BackupPolicyNode[] { node });
    }

    /**
     * Internal add nodes to parent method.
     * @param parent parent node
     * @param nodes nodes to add
     */
    private void addTheNodes(BackupPolicyParentNode parent, BackupPolicyNode[] nodes) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "addTheNodes(): parent = " + parent + ", children = " + nodes);

        // Nodes are appended in array order; an empty array changes nothing.
        for (int t = 0; t < nodes.length; t++) {
            if (Debug.doDebug(DEBUG_LEVEL))
                Debug.println(this, DEBUG_LEVEL, "adding " + nodes[t]);
            nodes[t].addToParent(parent);
        }
    }

    /**
     * Insert node into parent at specified position.
     * @param parent parent node
     * @param node node to insert
     * @param sibling sibling insertion node
     */
    /* package */ void insertNode(BackupPolicyParentNode parent, BackupPolicyParentNode node, BackupPolicyParentNode sibling) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "insertNode(BackupPolicyParentNode,BackupPolicyParentNode,BackupPolicyParentNode): parent = " + parent + ", new node = " + node + ", sibling = " + sibling);

        insertTheNode(parent, node, sibling);

        // fire event of node insertion
        if (!modelAdjusting)
            fireParentNodesInserted(parent, new BackupPolicyParentNode[] { node }, sibling);
    }
    /**
     * Insert nodes into parent at specified position.
     * @param parent parent node
     * @param nodes nodes to insert
     * @param sibling sibling insertion node
     */
    /* package */ void insertNodes(BackupPolicyLeafNode parent, BackupPolicyEndNode[] nodes, BackupPolicyEndNode sibling) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "insertNode(BackupPolicyLeafNode,BackupPolicyEndNode[],BackupPolicyEndNode): parent = " + parent + ", sibling = " + sibling);

        insertTheNodes(parent, nodes, sibling);

        // fire event of node insertion
        if (!modelAdjusting)
            fireEndNodesInserted(parent, nodes, sibling);
    }
    /**
     * Internal insert node method.
     * @param parent parent node
     * @param node node to insert
     * @param sibling sibling node for insertion
     */
    private void insertTheNode(BackupPolicyParentNode parent, BackupPolicyNode node, BackupPolicyNode sibling) {
        insertTheNodes(parent, new BackupPolicyNode[] { node }, sibling);
    }

    /**
     * Internal insert nodes method.
     * @param parent parent node
     * @param nodes nodes to insert
     * @param sibling sibling node for insertion
     */
    private void insertTheNodes(BackupPolicyParentNode parent, BackupPolicyNode[] nodes, BackupPolicyNode sibling) {
        for (int t = 0; t < nodes.length; t++) {
            if (Debug.doDebug(DEBUG_LEVEL))
                Debug.println(this, DEBUG_LEVEL, "inserting " + nodes[t] + " before " + sibling);

            // Every node goes in before the same sibling, so array order is kept: inserting [a, b]
            // before s yields a, b, s.
            nodes[t].addToParentBefore(parent, sibling);
        }
    }

    /**
     * Remove the specified node.
     * @param node a node to remove
     */
    /* package */ void removeNode(BackupPolicyParentNode node) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "removeNode(BackupPolicyParentNode): node = " + node);

        // create storage for removed node and indices
        BackupPolicyParentNode[] removedNodes = new BackupPolicyParentNode[] { node };
        // Parent and index are read before removal, because afterwards the node has no parent and
        // its old position is gone. A node that has no parent throws NullPointerException here.
        BackupPolicyParentNode parent = node.getParent();
        int[] indices = new int[] { parent.getIndexOfChild(node) };

        // remove node
        removeTheNodes(removedNodes);

        // skip firing event if model is being adjusted
        if (!modelAdjusting)
            fireParentNodesRemoved(parent, removedNodes, indices);
    }

    /**
     * Remove the specified node.
     * @param node a node to remove
     */
    /* package */ void removeNode(BackupPolicyEndNode node) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "removeNode(BackupPolicyEndNode): node = " + node);

        removeNodes(new BackupPolicyEndNode[] { node });
    }

    /**
     * Remove end nodes from their parent.
     * @param nodes nodes to remove from parent
     */
    /* package */ void removeNodes(BackupPolicyEndNode[] nodes) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "removeNodes(BackupPolicyEndNode[]");

        // All nodes are taken to share the first node's parent, read before removal for the same
        // reason as above. An empty array throws ArrayIndexOutOfBoundsException.
        BackupPolicyLeafNode parent = (BackupPolicyLeafNode)nodes[0].getParent();

        removeTheNodes(nodes);

        // skip firing event if model is being adjusted
        if (!modelAdjusting)
            fireEndNodesRemoved(parent, nodes);
    }

    /**
     * Internal remove nodes method.
     * @param nodes nodes to remove
     */
    private void removeTheNodes(BackupPolicyNode[] nodes) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "removeTheNodes(BackupPolicyNode[])");

        // remove nodes
        for (int t = 0; t < nodes.length; t++) {
            if (Debug.doDebug(DEBUG_LEVEL))
                Debug.println(this, DEBUG_LEVEL, "removing " + nodes[t]);

            // Nodes are removed in array order, so indices of later siblings shift as each one
            // goes.
            nodes[t].removeFromParent();
        }
    }
    /**
     * Remove all children from parent node.
     * @param parent parent node to get all children
     */
    /* package */ void removeNodeChildren(BackupPolicyParentNode parent) {
        if (Debug.doDebug(DEBUG_LEVEL))
            Debug.println(this, DEBUG_LEVEL, "removeNodeChildren(BackupPolicyParentNode");

        // remove all children
        parent.removeAllChildren();

        // skip firing event if model is being adjusted
        if (!modelAdjusting)
            fireNodeChildrenRemoved(parent);
    }

    /*** Event methods ***/

    /**
     * Generate event for single node.
     * @param parent parent node for event
     * @param node node involved in event
     * @param sibling sibling involved in event
     * @param flag event type
     * @return event
     */
    private BackupPoliciesModelEvent getEvent(BackupPolicyParentNode parent, BackupPolicyNode node, BackupPolicyNode sibling, int flag) {
        // Wraps the node so every event carries an array, even for one node.
        return getEvent(parent, new BackupPolicyNode[] { node }, sibling, flag);
    }

    /**
     * Generate event for a list of nodes.
     * @param parent parent node for event
     * @param nodes nodes involved in event
     * @param sibling sibling involved in event
     * @param flag event type
     * @return event
     */
    private BackupPoliciesModelEvent getEvent(BackupPolicyParentNode parent, BackupPolicyNode[] nodes, BackupPolicyNode sibling, int flag) {
        return getEvent(parent, nodes, sibling, null, flag);
    }

    /**
     * Generate event for a list of nodes with their indices.
     * @param parent parent node for event
     * @param nodes nodes involved in event
     * @param sibling sibling involved in event
     * @param nodeIndexes node indices involved in event
     * @param flag event type
     * @return event
     */
    private BackupPoliciesModelEvent getEvent(BackupPolicyParentNode parent, BackupPolicyNode[] nodes, BackupPolicyNode sibling, int[] nodeIndexes, int flag) {
        // The event type codes used in this file are: 0 set root, 1 added, 2 inserted, 3 removed,
        // 4 children removed, 5 changed, 6 structure changed.
        BackupPoliciesModelEvent evt = new BackupPoliciesModelEvent(this, flag);

        // save parameters
        evt.parent = parent;
        evt.nodes = nodes;
        evt.sibling = sibling;
        // nodeIndexes is null for every event except parent node removal.
        evt.nodeIndexes = nodeIndexes;

        return evt;
    }

    /**
     * Fire set root notification to listeners.
     * @param parent parent node for event
     */
    /* package */ void fireSetRoot(ClassCollection parent) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        // EventListenerList stores flat pairs of key and listener, so i starts at the last pair
        // and steps by two. The event is built on the first matching listener and shared by all
        // later ones; when none match, nothing is allocated. The fire methods below follow the
        // same pattern.
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                if (evt == null) {
                    // This event is built directly with SET_ROOT; nodeIndexes is left unset.
                    evt = new BackupPoliciesModelEvent(this, BackupPoliciesModelEvent.SET_ROOT);
                    evt.parent = parent;
                    evt.nodes = null; // whole tree by definition
                    evt.sibling = null;
                }
                ((BackupPoliciesModelListener)listeners[i+1]).setRoot(evt);
            }
        }
    }

    /**
     * Fire structure changed notification to listeners.
     * @param parent parent node for event
     */
    /* package */ void fireNodeStructureChanged(BackupPolicyParentNode parent) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                // Carries only the parent; listeners must rebuild everything below it.
                if (evt == null)
                    evt = getEvent(parent, (BackupPolicyNode[])null, null, BackupPoliciesModelEvent.NODE_STRUCTURE_CHANGED);
                ((BackupPoliciesModelListener)listeners[i+1]).nodeStructureChanged(evt);
            }
        }
    }

    /**
     * Fire node changed notification to listeners.
     * @param nodes nodes changed
     */
    /* package */ void fireNodesChanged(BackupPolicyNode[] nodes) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                // A nodesChanged event has no parent, since the changed nodes may come from
                // different parents.
                if (evt == null)
                    evt = getEvent(null, nodes, null, BackupPoliciesModelEvent.NODES_CHANGED);
                ((BackupPoliciesModelListener)listeners[i+1]).nodesChanged(evt);
            }
        }
    }

    /**
     * Fire composite node added notification to listeners.
     * @param parent parent node
     * @param child node added
     */
    /* package */ void fireCompositeNodeAdded(BackupPolicyParentNode parent, CompositeNode child) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                if (evt == null)
                    evt = getEvent(parent, child, null, BackupPoliciesModelEvent.NODES_ADDED);
                ((BackupPoliciesModelListener)listeners[i+1]).compositeNodeAdded(evt);
            }
        }
    }

    /**
     * Fire class node added notification to listeners.
     * @param parent parent node
     * @param child node added
     */
    /* package */ void fireClassNodeAdded(ClassCollection parent, ClassNode child) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                if (evt == null)
                    evt = getEvent(parent, child, null, BackupPoliciesModelEvent.NODES_ADDED);
                ((BackupPoliciesModelListener)listeners[i+1]).classNodeAdded(evt);
            }
        }
    }

    /**
     * Fire attributes node added notification to listeners.
     * @param parent parent node
     * @param child node added
     */
    /* package */ void fireAttributesNodeAdded(ClassNode parent, AttributesNode child) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                if (evt == null)
                    evt = getEvent(parent, child, null, BackupPoliciesModelEvent.NODES_ADDED);
                ((BackupPoliciesModelListener)listeners[i+1]).attributesNodeAdded(evt);
            }
        }
    }

    /**
     * Fire schedule collection node added notification to listeners.
     * @param parent parent node
     * @param child node added
     */
    /* package */ void fireScheduleCollectionAdded(ClassNode parent, ScheduleCollection child) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                if (evt == null)
                    evt = getEvent(parent, child, null, BackupPoliciesModelEvent.NODES_ADDED);
                ((BackupPoliciesModelListener)listeners[i+1]).scheduleCollectionAdded(evt);
            }
        }
    }

    /**
     * Fire file collection node added notification to listeners.
     * @param parent parent node
     * @param child node added
     */
    /* package */ void fireFileCollectionAdded(ClassNode parent, FileCollection child) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                if (evt == null)
                    evt = getEvent(parent, child, null, BackupPoliciesModelEvent.NODES_ADDED);
                ((BackupPoliciesModelListener)listeners[i+1]).fileCollectionAdded(evt);
            }
        }
    }

    /**
     * Fire client collection node added notification to listeners.
     * @param parent parent node
     * @param child node added
     */
    /* package */ void fireClientCollectionAdded(ClassNode parent, ClientCollection child) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                if (evt == null)
                    evt = getEvent(parent, child, null, BackupPoliciesModelEvent.NODES_ADDED);
                ((BackupPoliciesModelListener)listeners[i+1]).clientCollectionAdded(evt);
            }
        }
    }

    /**
     * Fire end nodes added notification to listeners.
     * @param parent parent node
     * @param children nodes added
     */
    /* package */ void fireEndNodesAdded(BackupPolicyLeafNode parent, BackupPolicyEndNode[] children) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                if (evt == null)
                    evt = getEvent(parent, children, null, BackupPoliciesModelEvent.NODES_ADDED);
                ((BackupPoliciesModelListener)listeners[i+1]).endNodesAdded(evt);
            }
        }
    }

    /**
     * Fire parent nodes inserted notification to listeners.
     * @param parent parent node
     * @param children nodes inserted
     * @param sibling sibling insertion node
     */
    /* package */ void fireParentNodesInserted(BackupPolicyParentNode parent, BackupPolicyParentNode[] children, BackupPolicyParentNode sibling) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                if (evt == null)
                    evt = getEvent(parent, children, sibling, BackupPoliciesModelEvent.NODES_INSERTED);
                ((BackupPoliciesModelListener)listeners[i+1]).parentNodesInserted(evt);
            }
        }
    }

    /**
     * Fire end nodes inserted notification to listeners.
     * @param parent parent node
     * @param children nodes inserted
     * @param sibling sibling insertion node
     */
    /* package */ void fireEndNodesInserted(BackupPolicyLeafNode parent, BackupPolicyEndNode[] children, BackupPolicyEndNode sibling) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                if (evt == null)
                    evt = getEvent(parent, children, sibling, BackupPoliciesModelEvent.NODES_INSERTED);
                ((BackupPoliciesModelListener)listeners[i+1]).endNodesInserted(evt);
            }
        }
    }

    /**
     * Fire parent nodes removed notification to listeners.
     * @param parent parent node
     * @param children nodes removed
     * @param indices former indices of removed nodes
     */
    /* package */ void fireParentNodesRemoved(BackupPolicyParentNode parent, BackupPolicyParentNode[] children, int[] indices) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                // The indices are the positions the nodes held before removal, as captured in
                // removeNode.
                if (evt == null)
                    evt = getEvent(parent, children, null, indices, BackupPoliciesModelEvent.NODES_REMOVED);
                ((BackupPoliciesModelListener)listeners[i+1]).parentNodesRemoved(evt);
            }
        }
    }

    /**
     * Fire end nodes removed notification to listeners.
     * @param parent parent node
     * @param children nodes removed
     */
    /* package */ void fireEndNodesRemoved(BackupPolicyLeafNode parent, BackupPolicyEndNode[] children) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                // Unlike parent node removal, this event carries the nodes but no indices.
                if (evt == null)
                    evt = getEvent(parent, children, null, BackupPoliciesModelEvent.NODES_REMOVED);
                ((BackupPoliciesModelListener)listeners[i+1]).endNodesRemoved(evt);
            }
        }
    }

    /**
     * Fire children removed notification to listeners.
     * @param parent parent node whose children were removed
     */
    /* package */ void fireNodeChildrenRemoved(BackupPolicyParentNode parent) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        BackupPoliciesModelEvent evt = null;
        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BackupPoliciesModelListener.class) {
                // Carries only the parent; the removed children are not listed.
                if (evt == null)
                    evt = getEvent(parent, (BackupPolicyNode[])null, null, BackupPoliciesModelEvent.NODE_CHILDREN_REMOVED);
                ((BackupPoliciesModelListener)listeners[i+1]).nodeChildrenRemoved(evt);
            }
        }
    }


    /**
     * Notify all callbacks that the operation succeeded.
     */
    /* package */ void notifyOperationSucceeded() {
        // Guaranteed to return a non-null array.
        Object[] listeners = callbackList.getListenerList();

        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2)
            if (listeners[i]==BackupPoliciesModelCallback.class)
                ((BackupPoliciesModelCallback)listeners[i+1]).operationSucceeded();
    }

    /**
     * Notify all callbacks that the operation failed.
     */
    /* package */ void notifyOperationFailed() {
        // Guaranteed to return a non-null array.
        Object[] listeners = callbackList.getListenerList();

        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2)
            if (listeners[i]==BackupPoliciesModelCallback.class)
                ((BackupPoliciesModelCallback)listeners[i+1]).operationFailed();
    }

    /**
     * Notify all callbacks that the operation was interrupted.
     */
    /* package */ void notifyOperationInterrupted() {
        // Guaranteed to return a non-null array.
        Object[] listeners = callbackList.getListenerList();

        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2)
            if (listeners[i]==BackupPoliciesModelCallback.class)
                ((BackupPoliciesModelCallback)listeners[i+1]).operationInterrupted();
    }

    /**
     * Notify all callbacks with specific log message.
     * @param s status
     * @param msg message
     */
    void notifyLogMessage(int s, String msg) {
        // Guaranteed to return a non-null array.
        Object[] listeners = callbackList.getListenerList();

        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2)
            if (listeners[i]==BackupPoliciesModelCallback.class)
                ((BackupPoliciesModelCallback)listeners[i+1]).logMessage(s, msg);
    }

    /**
     * Notify all callbacks with specific PortalException.
     * @param e PortalException
     */
    /* package */ void notifyLogPortalException(PortalException e) {
        // Guaranteed to return a non-null array.
        Object[] listeners = callbackList.getListenerList();

        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2)
            if (listeners[i]==BackupPoliciesModelCallback.class)
                ((BackupPoliciesModelCallback)listeners[i+1]).logPortalException(e);
    }

    /**
     * Notify all callbacks with specific exception.
     * @param e exception
     */
    /* package */ void notifyLogThrowable(Throwable e) {
        // Guaranteed to return a non-null array.
        Object[] listeners = callbackList.getListenerList();

        // Process the listeners last to first, notifying those
        // that are interested in this event.
        for (int i = listeners.length-2; i>=0; i-=2)
            if (listeners[i]==BackupPoliciesModelCallback.class)
                ((BackupPoliciesModelCallback)listeners[i+1]).logThrowable(e);
    }

    /**
     * Public entry point; it behaves exactly like getModel.
     */
    public static BackupPoliciesModel getPoliciesModel(Subject screen, String server) {
        return getModel(screen, server);
    }
    /**
     * The cache is keyed by model class, subject and server, so callers with the same pair share
     * one instance until it closes. The lookup and the store are separate steps with no lock held
     * here.
     */
    static BackupPoliciesModel getModel(Subject screen, String server) {
        // check for stored model
        BackupPoliciesModel model = (BackupPoliciesModel)getCachedModel(BackupPoliciesModel.class, screen, server);
        // A miss also happens after a close, because closing removes the cache entry; a fresh
        // model is then built.
        if (model == null) {
            // create new model
            model = createNewModel(server);
            // save model for later reuse
            cacheModel(model, BackupPoliciesModel.class, screen, server);
        }
        return model;
    }
    /**
     * A scratch model is never cached, so closing it leaves the shared model untouched. The source
     * model must still have a root: after close its root is null and this throws
     * NullPointerException.
     */
    static BackupPoliciesModel createScratchModel(BackupPoliciesModel model) {
        // create a scratch model based on server of specified model
        return createNewModel(model.getRootNode().getServerName());
    }
    /**
     * The new root's setRoot event fires before anyone can have registered, so it reaches no
     * listener.
     */
    private static BackupPoliciesModel createNewModel(String server) {
        // create model
        BackupPoliciesModel model = new BackupPoliciesModel();
        // create class collection root of model
        ClassCollection root = new ClassCollection(server);
        // set root node
        model.setRootNode(root);
        return model;
    }
}
