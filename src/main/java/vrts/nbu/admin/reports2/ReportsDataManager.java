/*
 * Caches the option lists the report screens need (media servers, clients, volume pools, media
 * IDs, retention levels and vault profile sessions) and fetches each one from the server only when
 * it is missing, was interrupted or the user asks for a refresh. Public getters run on the
 * caller's thread, set whatData and block on lockObj while a busy worker runs fetchData or
 * fetchCacheData on another thread and calls notifyAll when done. The worker's interruption hook
 * sets loadInterrupted, which each getter reads to store a one-entry "All ..." default and mark
 * that type for a retry. Client names come from a backup policies model, loaded through a second
 * monitor, lockObjPolicies. Static helpers show server errors titled after their owner window.
 */
package vrts.nbu.admin.reports2;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.BusyWorker;
import vrts.common.utilities.Debug;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModel;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelCallback;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelChangeAdapter;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelEvent;
import vrts.nbu.admin.bpmgmt.BackupPolicyNode;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.PolicyPortal;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.utils.NBData;

/**
 * ReportsDataManager controls access to data used by the Reports application.
 */
public class ReportsDataManager implements ReportsConstants, LocalizedConstants,
	FrameworkConstants
{

	/**
	 * Monitor a caller waits on while the worker thread fetches; the worker notifies it in
	 * fetchData's finally block.
	 */
	private Object lockObj = new Object();
	/**
	 * Monitor fetchClients waits on until PoliciesCallback reports that the policies model load
	 * ended.
	 */
	private Object lockObjPolicies = new Object();
	private UIArgumentSupplier uiArgSup;
	private ServerPortal serverPortal_;
	private ServerRequestPacket srp;
	private ServerPacket sp;
	private NBData nbData;
	private BackupPoliciesModel policiesModel;
	/**
	 * Listener registered with the policies model; closeDown passes it back when the model is
	 * closed.
	 */
	private PoliciesChangeAdapter plChangeAdapter;

	private ReportsManager reportsManager;

	private String targetBinPath;

	/**
	 * One-entry defaults returned when the user has no interest in a list or when a fetch is
	 * interrupted; each real list also starts with the same label at index 0.
	 */
	private static final String[] allMediaServers = {LB_All_Media_Servers};
	private static final String[] allClients = {LB_All_Clients};
	private static final String[] allVolumePools = {LB_All_Volume_Pools};
	private static final String[] allMediaIDs = {LB_All_Media_IDs};
	private static final String[] emptyArr = new String[0];

	private String[] mediaServers;
	private String[] clients;
	private String[] volumePools;
	private String[] mediaIDs;
	/**
	 * Vault profile keys, each three fields joined with " / "; tripletsHash maps each key to an
	 * Object[] whose index 0 holds a Vector of session strings.
	 */
	private String[] triplets;
	private int[][] retLevelList;
	private Hashtable tripletsHash;

	// types of data that can be fetched and cached
	static final int ALREADY_FETCHED = -1;
	static final int MEDIA_SERVERS = 0;
	static final int CLIENTS = 1;
	static final int VM_POOLS_FROM_SU = 2;
	static final int MEDIA_IDS = 3;
	static final int RET_LEVEL_LIST = 4;
	static final int VAULT_DATA = 5;
	/**
	 * Number of data types; sizes the three flag arrays, which are indexed by the constants above.
	 */
	static final int TYPES_OF_DATA_SUPPORTED = 6;

	/**
	 * dataCachedFlags is set by a fetch method once a type is stored; fetchInterruptedFlags forces
	 * a refetch on the next get; userInterestFlags decides whether a getter fetches at all or
	 * returns its default.
	 */
	private boolean[] dataCachedFlags;
	private boolean[] fetchInterruptedFlags;
	private boolean[] userInterestFlags;

	/**
	 * Type that fetchData switches on, written by the caller thread before the worker starts and
	 * by fetchCacheData for each row.
	 */
	private int whatData;

	/**
	 * Rows of {Integer data type, load target} passed to cacheData and read by fetchCacheData on
	 * the worker thread.
	 */
	private Object[][] whatToCache;

	/**
	 * Set by the worker's workInterrupted or by PoliciesCallback.operationInterrupted; each getter
	 * clears it before fetching and reads it afterwards.
	 */
	private boolean loadInterrupted;
	private LoadInProgressMessage loadMessage;

	private ReportsLoadIPWorker loadWorker;

	// -------------------- Debugging stuff --------------------
	private static final int DEFAULT_DEBUG_LEVEL = 8;
	private static String debugHeader_ = "reports2.ReportsDataManager-> ";

	/**
	 * Flag arrays start all false, so no type is cached and every getter without user interest
	 * returns its default until setUserInterestFlag is called.
	 */
	public ReportsDataManager(UIArgumentSupplier uiArgSup,
		ReportsManager reportsManager)
	{
		this.uiArgSup = uiArgSup;
		this.reportsManager = reportsManager;

		dataCachedFlags = new boolean[TYPES_OF_DATA_SUPPORTED];
		fetchInterruptedFlags = new boolean[TYPES_OF_DATA_SUPPORTED];
		userInterestFlags = new boolean[TYPES_OF_DATA_SUPPORTED];

		serverPortal_ = PortalControl.getServerPortal(uiArgSup);

		loadWorker = new ReportsLoadIPWorker();
	}

	/**
	 * Swaps in a new NBData so the next media server or media ID fetch uses it; the worker's
	 * interruption hook calls this too.
	 */
	public synchronized void reInitNBData()
	{
		nbData = new NBData(uiArgSup, uiArgSup.getFrame());
	}

	/**
	 * Only closes the policies model if openPoliciesModel created it.
	 */
	public void closeDown()
	{
		if(policiesModel != null)
		{
			debugPrint("--closing the PoliciesModel");
			PolicyPortal.closeModel(policiesModel, plChangeAdapter);
		}
	}

	/**
	 * Sends a WINDOW_CLOSING event so the frame's own close handling shuts the application down.
	 */
	public void stopApp()
	{
		Frame appFrame = uiArgSup.getFrame();
		appFrame.dispatchEvent(new WindowEvent(appFrame, WindowEvent.WINDOW_CLOSING));
	}

	/**
	 * Creates the model and its change listener once; later calls reuse them.
	 */
	private void openPoliciesModel()
	{
		if(policiesModel == null)
		{
			debugPrint("--opening the PoliciesModel");
			plChangeAdapter = new PoliciesChangeAdapter();
			policiesModel = PolicyPortal.openModel(this.uiArgSup.getSubject(),
				this.uiArgSup.getServerName(), plChangeAdapter);
		}
	}

	/**
	 * whichFlag is one of the data type constants; setting interest makes the matching getter
	 * fetch real data instead of its one-entry default.
	 */
	public void setUserInterestFlag(int whichFlag, boolean isSet)
	{
		if(whichFlag < 0 || whichFlag > TYPES_OF_DATA_SUPPORTED)
		{
			throw new IllegalArgumentException("you passed: " + whichFlag
				+ ", vaild range: 0 - " + TYPES_OF_DATA_SUPPORTED);
		}
		userInterestFlags[whichFlag] = isSet;
	}

	public boolean getUserInterestFlag(int whichFlag)
	{
		if(whichFlag < 0 || whichFlag > TYPES_OF_DATA_SUPPORTED)
		{
			throw new IllegalArgumentException("you passed: " + whichFlag
				+ ", vaild range: 0 - " + TYPES_OF_DATA_SUPPORTED);
		}
		return userInterestFlags[whichFlag];
	}

	/**
	 * The bin path is filled only by fetchVaultData, so a VAULT_DATA fetch is run whenever the
	 * path is missing, the last vault fetch was interrupted or the user asks.
	 */
	public synchronized String getTargetBinPath(boolean userRequest)
	{
		loadInterrupted = false;
		if(userRequest || targetBinPath == null || fetchInterruptedFlags[VAULT_DATA])
		{
			// No busy target is passed, so the worker's startWork runs fetchData for the single
			// type set in whatData.
			getData(VAULT_DATA, userRequest, null);
			if(loadInterrupted)
			{
				fetchInterruptedFlags[VAULT_DATA] = true;
				// try again next time
				targetBinPath = null;
			}
			else
			{
				fetchInterruptedFlags[VAULT_DATA] = false;
			}
		}
		else
		{
			debugPrint("returning targetBinPath from cache");
		}
		return targetBinPath;
	}

	/**
	 * Fetches when the user asks, when nothing is cached or when the last fetch was interrupted;
	 * otherwise returns the cached array.
	 */
	public synchronized String[] getMediaServers(boolean userRequest)
	{
		loadInterrupted = false;

		if(!userInterestFlags[MEDIA_SERVERS])
		{
			return allMediaServers;
		}

		if(userRequest || mediaServers == null || fetchInterruptedFlags[MEDIA_SERVERS])
		{
			getData(MEDIA_SERVERS, userRequest, null);
			if(loadInterrupted)
			{
				fetchInterruptedFlags[MEDIA_SERVERS] = true;
				// try again next time, use defaults for now
				mediaServers = allMediaServers;
			}
			else
			{
				fetchInterruptedFlags[MEDIA_SERVERS] = false;
			}
		}
		else
		{
			debugPrint("returning mediaServers from cache");
		}

		debugPrintArray(mediaServers);
		return mediaServers;
	}

	/**
	 * Refetches only when clients is null or the last load was interrupted; PoliciesChangeAdapter
	 * nulls the field when the policies model changes, which forces a rebuild here.
	 */
	public synchronized String[] getClients(boolean userRequest)
	{
		loadInterrupted = false;
		if(!userInterestFlags[CLIENTS])
		{
			return allClients;
		}

		if(clients == null || fetchInterruptedFlags[CLIENTS])
		{
			// if clients list can be obtained from policiesModel, do it
			openPoliciesModel();
			// An already loaded model supplies the names directly, with no worker thread or server
			// call; for two model clients the result has three entries, the "All" label first.
			if(policiesModel.getModelState() == BackupPoliciesModel.MODEL_LOADED)
			{
				debugPrint("--getClients(): obtaining unique client list");
				String[] modelClients = stringArrayFromCollection
					(policiesModel.getUniqueClientList());
				clients = new String[modelClients.length + 1];
				clients[0] = LB_All_Clients;
				System.arraycopy(modelClients, 0, clients, 1,
					modelClients.length);
			}
			else
			{
				// Otherwise the worker runs fetchClients, which loads the model and waits for it.
				getData(CLIENTS, userRequest, null);
			}
			if(loadInterrupted)
			{
				fetchInterruptedFlags[CLIENTS] = true;
				clients = allClients;
			}
			else
			{
				fetchInterruptedFlags[CLIENTS] = false;
			}
		}
		else
		{
			debugPrint("returning clients from cache");
		}
		return clients;
	}

	public synchronized String[] getVMPoolsFromSU(boolean userRequest)
	{
		loadInterrupted = false;
		if(!userInterestFlags[VM_POOLS_FROM_SU])
		{
			return allVolumePools;
		}

		if(userRequest || volumePools == null || fetchInterruptedFlags[VM_POOLS_FROM_SU])
		{
			getData(VM_POOLS_FROM_SU, userRequest, null);
			if(loadInterrupted)
			{
				fetchInterruptedFlags[VM_POOLS_FROM_SU] = true;
				// try again next time, use defaults for now
				volumePools = allVolumePools;
			}
			else
			{
				fetchInterruptedFlags[VM_POOLS_FROM_SU] = false;
			}
		}
		else
		{
			debugPrint("returning VM pools for SU from cache");
		}
		return volumePools;
	}

	public synchronized String[] getMediaIDs(boolean userRequest)
	{
		loadInterrupted = false;
		if(!userInterestFlags[MEDIA_IDS])
		{
			return allMediaIDs;
		}

		if(userRequest || mediaIDs == null || fetchInterruptedFlags[MEDIA_IDS])
		{
			getData(MEDIA_IDS, userRequest, null);
			if(loadInterrupted)
			{
				fetchInterruptedFlags[MEDIA_IDS] = true;
				// try again next time, use defaults for now
				mediaIDs = allMediaIDs;
			}
			else
			{
				fetchInterruptedFlags[MEDIA_IDS] = false;
			}
		}
		else
		{
			debugPrint("returning Media IDs from cache");
		}

		return mediaIDs;
	}

	/**
	 * Unlike the other lists there is no interest check; on interruption null is returned and the
	 * flag forces a refetch next time.
	 */
	public synchronized int[][] getRetenionLevels(boolean userRequest)
	{
		loadInterrupted = false;
		if(userRequest || retLevelList == null || fetchInterruptedFlags[RET_LEVEL_LIST])
		{
			getData(RET_LEVEL_LIST, userRequest, null);
			if(loadInterrupted)
			{
				fetchInterruptedFlags[RET_LEVEL_LIST] = true;
				// try again next time, use defaults for now
				retLevelList = null;
			}
			else
			{
				fetchInterruptedFlags[RET_LEVEL_LIST] = false;
			}
		}
		else
		{
			debugPrint("returning Retention Levels from cache");
		}

		return retLevelList;
	}

	/**
	 * Returns an empty array instead of null, both without user interest and when a fetch failed
	 * and left triplets null.
	 */
	public synchronized String[] getTriplets(boolean userRequest)
	{
		loadInterrupted = false;
		if(!userInterestFlags[VAULT_DATA])
		{
			return emptyArr;
		}

		if(userRequest || triplets == null || fetchInterruptedFlags[VAULT_DATA])
		{
			getData(VAULT_DATA, userRequest, null);
			if(loadInterrupted)
			{
				fetchInterruptedFlags[VAULT_DATA] = true;
				// try again next time, use defaults for now
				triplets = emptyArr;
			}
			else
			{
				fetchInterruptedFlags[VAULT_DATA] = false;
			}
		}
		else
		{
			debugPrint("returning profiles from cache");
		}

		return triplets == null? emptyArr : triplets;
	}

	/**
	 * Loads the profiles first if none are held, then returns a copy of the sessions listed for
	 * the selected key, or an empty array for an unknown key or no data.
	 */
	public synchronized String[] getSessions(String selectedTriplet)
	{
		if(triplets == null)
		{
			getTriplets(false);
		}
		if(tripletsHash != null)
		{
			Object[] sessionsAndDates = (Object[])tripletsHash.get(selectedTriplet);
			if(sessionsAndDates != null)
			{
				Vector sessions = (Vector)sessionsAndDates[0];
				if(sessions.size() > 0)
				{
					return (String[])sessions.toArray(new String[sessions.size()]);
				}
			}
		}
		return emptyArr;
	}

	/**
	 * Mutates the caller's array: each row whose type is already cached gets its type replaced by
	 * ALREADY_FETCHED. Returns false without starting a worker when every row is cached, otherwise
	 * waits for fetchCacheData and returns whether the load was interrupted.
	 */
	public boolean cacheData(Object[][] whatAndTargetArray)
	{
		loadInterrupted = false;
		boolean allCached = true;
		for(int i = 0;i < whatAndTargetArray.length;i++)
		{
			if(dataCachedFlags[((Integer)whatAndTargetArray[i][0]).intValue()])
			{
				whatAndTargetArray[i][0] = new Integer(ALREADY_FETCHED);
			}
			else
			{
				allCached = false;
			}
		}

		if(allCached)
		{
			return false;
		}

		whatToCache = whatAndTargetArray;

		synchronized(lockObj)
		{
			debugPrint("---entered getData's sync block:" + Thread.currentThread()
				+ (SwingUtilities.isEventDispatchThread() ? " EVD thread" : " worker thread"));
			// Passing this as the target makes the worker's startWork run fetchCacheData over
			// whatToCache rather than a single fetchData.
			reportsManager.getSelectedReport().getUIComponent()
				.startBusyWorker(loadWorker, this);
			try
			{
				debugPrint("---entering wait");
				lockObj.wait();
			}
			catch(InterruptedException e)
			{
				debugPrint("---interrupted, ignored.");
			}
			debugPrint("---came out of wait");
		}
		return loadInterrupted;
	}

	/**
	 * Drops NBData and all cached and interrupted flags, then refetches with userRequest true only
	 * the lists that were loaded before.
	 */
	public synchronized void refreshAll()
	{
		nbData = null;
		dataCachedFlags = new boolean[TYPES_OF_DATA_SUPPORTED];
		fetchInterruptedFlags = new boolean[TYPES_OF_DATA_SUPPORTED];
		if(mediaServers != null)
		{
			getMediaServers(true);
		}
		if(clients != null)
		{
			getClients(true);
		}
		if(volumePools != null)
		{
			getVMPoolsFromSU(true);
		}
		if(mediaIDs != null)
		{
			getMediaIDs(true);
		}
		if(retLevelList != null)
		{
			getRetenionLevels(true);
		}
		if(triplets != null)
		{
			getTriplets(true);
		}
	}

	/**
	 * Blocks the calling thread until the worker's fetchData calls notifyAll on lockObj.
	 */
	private void getData(int which, boolean userRequest, Object showBusyTarget)
	{
		whatData = which;
		synchronized(lockObj)
		{
			debugPrint("---entered getData's sync block:" + Thread.currentThread()
				+ (SwingUtilities.isEventDispatchThread() ? " EVD thread" : " worker thread"));
			// The worker is started while this thread still holds lockObj, so the worker's
			// fetchData cannot enter its own lockObj block and notify until wait() below has
			// released the monitor; the notification cannot be missed.
			reportsManager.getSelectedReport().getUIComponent()
				.startBusyWorker(loadWorker, showBusyTarget);
			try
			{
				debugPrint("---entering wait");
				lockObj.wait();
			}
			catch(InterruptedException e)
			{
				debugPrint("---interrupted, ignored.");
			}
			debugPrint("---came out of wait");
		}
	}

	/**
	 * Holding lockObj across the whole loop keeps the waiting caller asleep, even though each
	 * fetchData calls notifyAll, until every requested type is fetched or the first interruption
	 * ends the loop.
	 */
	private void fetchCacheData()
	{
		synchronized(lockObj)
		{
		for(int i = 0;i < whatToCache.length;i++)
		{
			whatData = ((Integer)whatToCache[i][0]).intValue();
			if(whatData != ALREADY_FETCHED)
			{
				fetchData(whatToCache[i][1]);
				// should not cascade errors, can only accept the first one
				if(loadInterrupted)
				{
					return;
				}
			}
		}
		}
	}

	/**
	 * Runs on the worker thread; the finally block wakes the waiting caller even when a fetch
	 * throws.
	 */
	private void fetchData(Object showLoadTarget)
	{
		synchronized(lockObj)
		{
			try
			{
			switch(whatData)
			{
				case MEDIA_SERVERS:
					fetchMediaServers();
					break;
				case CLIENTS:
					fetchClients();
					break;
				case VM_POOLS_FROM_SU:
					fetchVMPoolsFromSU();
					break;
				case MEDIA_IDS:
					fetchMediaIDs();
					break;
				case RET_LEVEL_LIST:
					fetchRetentionLevels();
					break;
				case VAULT_DATA:
					fetchVaultData();
					break;
				default:
					debugPrint(16, "Unsupported data requested from ReportsDataManager: " + whatData);
					break;
			} // end switch
			}
			finally
			{
			lockObj.notifyAll();
			}
		}
	}

	/**
	 * For two hosts the result is {LB_All_Media_Servers, host1, host2}; an interrupted fetch keeps
	 * the one-entry default and leaves the type uncached.
	 */
	private void fetchMediaServers()
	{
		String[] hosts;
		debugPrint("fetching media servers");
		if(nbData == null)
		{
			nbData = new NBData(uiArgSup, uiArgSup.getFrame());
		}

		hosts = nbData.getMediaHostList();

		if(loadInterrupted)
		{
			mediaServers = allMediaServers;
		}
		else
		{
			mediaServers = new String[hosts.length + 1];
			mediaServers[0] = LB_All_Media_Servers;
			System.arraycopy(hosts, 0, mediaServers, 1, hosts.length);

			dataCachedFlags[MEDIA_SERVERS] = true;
		}
	}

	private void fetchClients()
	{
		debugPrint("fetching clients");
		// loadModelData is called while this monitor is held, so a callback on another thread must
		// wait until wait() releases it before it can notify.
		synchronized (lockObjPolicies)
		{
			debugPrint("---entered lockObjPolicies's sync block:"
				+ Thread.currentThread() + (SwingUtilities.isEventDispatchThread()
				? " EVD thread" : " worker thread"));
			PolicyPortal.loadModelData(policiesModel, this.uiArgSup.getSubject(),
				this.uiArgSup, new PoliciesCallback());
			try
			{
				// wait for the model to finish loading
				if(policiesModel.getModelState() == BackupPoliciesModel.MODEL_LOAD_PENDING)
				{
					debugPrint("--lockObjPolicies: entering wait");
					lockObjPolicies.wait();
					debugPrint("--lockObjPolicies: came out of wait");
				}
			}
			catch(InterruptedException e)
			{
				debugPrint("---lockObjPolicies: interrupted, ignored.");
			}
		}
		debugPrint("--came out of  lockObjPolicies sych block");
		// operationInterrupted sets this before notifying, so it is already visible here.
		if(loadInterrupted)
		{
			debugPrint("interrupted getting clients: using defaults");
			clients = allClients;
		}
		else
		{
			debugPrint("--fetchClients(): obtaining unique client list");
			String[] modelClients =
				stringArrayFromCollection(policiesModel.getUniqueClientList());
			clients = new String[modelClients.length + 1];
			clients[0] = LB_All_Clients;
			System.arraycopy(modelClients, 0, clients, 1, modelClients.length);
			dataCachedFlags[CLIENTS] = true;
		}

		debugPrint("fetching clients done:");
		debugPrintArray(clients);

	}

	/**
	 * Each element must be a BackupPolicyNode; its node string becomes the entry at the same
	 * position.
	 */
	private String[] stringArrayFromCollection(Collection collection)
	{
		String[] strings = new String[collection.size()];
		Iterator itr = collection.iterator();
		for(int i = 0;i < strings.length;i++)
		{
			strings[i] = ((BackupPolicyNode)itr.next()).getNodeString();
		}
		return strings;
	}

	private void fetchVMPoolsFromSU()
	{
		StringTokenizer st;
		String[] tokens;

		debugPrint("fetching VM pools from SU: ");
		try
		{
			// The request is borrowed from the shared pool and always pushed back in finally, even
			// when the call throws.
			ServerRequestPool requestPool = ServerRequestPool.getInstance();
			ServerRequest request = requestPool.popServerRequest();
			try
			{
				srp = request.getVmPoolListFromSU(uiArgSup.getServerName());
			}
			finally
			{
				requestPool.pushServerRequest(request);
			}
		}
		catch(vrts.common.server.ServerException e)
		{
			// A server exception shows an error and returns before the cached flag is set, so the
			// next call retries.
			showMMErrorMessage(loadMessage, null, e);
			volumePools = allVolumePools;
			return;
		}

		if(loadInterrupted)
		{
			volumePools = allVolumePools;
			return;
		}

		if(srp.statusCode == 0)
		{
			tokens = srp.dataFromServer;
			String[] vmPools = new String[tokens.length + 1];
			vmPools[0] = LB_All_Volume_Pools;
			int counter = 1;

			// Each output line is split on whitespace and its third token is taken as the pool
			// name; a line with fewer than three tokens makes nextToken throw.
			for(int i = 0;i < tokens.length;i++)
			{
				st = new StringTokenizer(tokens[i]);
				st.nextToken();
				st.nextToken();
				vmPools[counter++] = st.nextToken();
			} // end for i
			volumePools = vmPools;
		} // end if status success
		else
		{
			showMMErrorMessage(loadMessage, null, srp);
			volumePools = allVolumePools;
		}

		// Also reached after a non-zero status, so the default list is cached and not refetched
		// until refreshAll or a user request.
		dataCachedFlags[VM_POOLS_FROM_SU] = true;

		debugPrint("fetching VM pools from SU done:");
		debugPrintArray(volumePools);
	}

	private void fetchMediaIDs()
	{
		debugPrint("fetching Media IDs");
		if(nbData == null)
		{
			nbData = new NBData(uiArgSup, uiArgSup.getFrame());
		}
		String[] mediaIDstmp = nbData.getMediaIDList();

		if(loadInterrupted)
		{
			debugPrint("interrupted getting Media IDs: using defaults");
			mediaIDs = allMediaIDs;
		}
		else
		{
			mediaIDs = new String[mediaIDstmp.length + 1];
			mediaIDs[0] = LB_All_Media_IDs;
			System.arraycopy(mediaIDstmp, 0, mediaIDs, 1, mediaIDstmp.length);

			dataCachedFlags[MEDIA_IDS] = true;
		}
		debugPrint("fetching Media IDs done:");
		debugPrintArray(mediaIDs);
	}

	private void fetchRetentionLevels()
	{
		StringTokenizer st;
		String outPutStr[];

		debugPrint("fetching Retention Levels: ");
		try
		{
			ServerRequestPool requestPool = ServerRequestPool.getInstance();
			ServerRequest request = requestPool.popServerRequest();
			try
			{
			// The command path is quoted so it still works when the admin command directory
			// contains spaces.
			srp = request.execCommand(
				"\"" + request.getNBAdmincmdPath() + "bpretlevel\""
				+ " -l -j -M " + uiArgSup.getServerName(), true);
			}
			finally
			{
				requestPool.pushServerRequest(request);
			}
		}
		catch(vrts.common.server.ServerException e)
		{
			showMMErrorMessage(loadMessage, null, e);
			retLevelList = null;
			return;
		}

		if(loadInterrupted)
		{
			retLevelList = null;
			return;
		}

		if(srp.statusCode == 0)
		{
			outPutStr = srp.dataFromServer;
			retLevelList = new int[outPutStr.length][3];
			// Each line's first token is skipped and the next three are parsed as integers, so a
			// line "x 1 2 3" gives the row {1, 2, 3}.
			for(int i = 0;i < outPutStr.length;i++)
			{
				st = new StringTokenizer(outPutStr[i]);
				st.nextToken();
				retLevelList[i][0] = Integer.parseInt(st.nextToken());
				retLevelList[i][1] = Integer.parseInt(st.nextToken());
				retLevelList[i][2] = Integer.parseInt(st.nextToken());
			}
		} // end if status success
		else
		{
			showMMErrorMessage(loadMessage, null, srp);
			retLevelList = null;
		}

		// Set after a non-zero status too, while retLevelList stays null for that case.
		dataCachedFlags[RET_LEVEL_LIST] = true;
		debugPrint("fetching Retention Levels done:");
	}

	/**
	 * Rebuilds the profile keys and their sessions from the server's ';' separated output, then
	 * refreshes the target bin path; an exception or interruption returns before either, leaving
	 * both lists null.
	 */
	private void fetchVaultData()
	{
		StringBuffer sb;
		StringTokenizer st;
		String formattedDate;

		debugPrint("fetching Vault data: ");
		try
		{
			ServerRequestPool requestPool = ServerRequestPool.getInstance();
			ServerRequest request = requestPool.popServerRequest();
			try
			{
				srp = request.getVaultsProfiles(uiArgSup.getServerName(), null);
			}
			finally
			{
				requestPool.pushServerRequest(request);
			}
		}
		catch(vrts.common.server.ServerException e)
		{
			showMMErrorMessage(loadMessage, null, e);
			triplets = null;
			tripletsHash = null;
			return;
		}

		if(loadInterrupted)
		{
			triplets = null;
			tripletsHash = null;
			return;
		}

		if(srp.statusCode == 0)
		{
			if(tripletsHash == null)
			{
				tripletsHash = new Hashtable();
			}
			else
			{
				tripletsHash.clear();
			}
			String[] outPutStr = srp.dataFromServer;
			sb = new StringBuffer();
			Object[] sessionsAndDates;
			for(int i = 0;i < outPutStr.length;i++)
			{
				// Fields: three key parts, a time in seconds, one skipped field, then the session
				// name. For "a;b;c;60;x;s1" the key is "a / b / c" and the session is "s1 (" plus
				// the formatted date 60 seconds after the epoch plus ")".
				st = new StringTokenizer(outPutStr[i], ";");

				sb.setLength(0);
				sb.append(st.nextToken());
				sb.append(" / ");
				sb.append(st.nextToken());
				sb.append(" / ");
				sb.append(st.nextToken());
				String triplet = sb.toString();

				try
				{
					// Seconds are scaled to the milliseconds Date expects; an unparsable value
					// falls back to the epoch date.
					Date refDate = new Date(new Long(st.nextToken()).longValue() * 1000L);
					formattedDate = ResourceTranslator.formatDateTime(refDate);
				}
				catch(Exception e)
				{
					formattedDate = ResourceTranslator.formatDateTime(new Date(0));
				}

				st.nextToken();		// skip the next field
				sb.setLength(0);
				sb.append(st.nextToken());
				sb.append(" (").append(formattedDate).append(")");
				String session = sb.toString();

				// Repeated keys share one entry, with their sessions appended in input order.
				sessionsAndDates = (Object[])tripletsHash.get(triplet);
				if(sessionsAndDates == null)
				{
					// create Object[2], add session to Vector and
					// put that Vector in Object[0]
					sessionsAndDates = new Object[2];
					Vector sessionAndDatesVector = new Vector();
					sessionAndDatesVector.addElement(session);
					sessionsAndDates[0] = sessionAndDatesVector;
					tripletsHash.put(triplet, sessionsAndDates);
				}
				else
				{
					// add a session and date for this image to an existing triplet 
					((Vector)sessionsAndDates[0]).addElement(session);
				}

			} // end for i

			// build the triplets array from the hash keys
			int size = tripletsHash.size();
			// Hashtable key order is unspecified, so triplets carries no sort order.
			triplets = new String[size];
			Enumeration e = tripletsHash.keys();
			for(int i = 0;i < size;i++)
			{
				triplets[i] = (String)e.nextElement();
			}
		} // end if status success
		else
		{
			showMMErrorMessage(loadMessage, null, srp);
			triplets = null;
			tripletsHash = null;
		}

		// Runs after a non-zero status as well, so getTargetBinPath still gets a path when the
		// profile request fails.
		fetchTargetBinPath();

		dataCachedFlags[VAULT_DATA] = true;
		debugPrint("fetching Vault data done:");
	}

	/**
	 * Uses the server host's bin path with a separator matching its platform, so callers can
	 * append a file name; on any failure it falls back to the bin path from the server request.
	 */
	private void fetchTargetBinPath()
	{
		sp = new HostGenderAgent(uiArgSup).getHostGenderInfo(true);
		if(sp.getException() == null && sp.getStatusCode() == 0)
		{
			HostGenderInfo hgh = (HostGenderInfo)sp.getObjects()[0];
			targetBinPath = hgh.getNB_BinPath();
			if(hgh.isWindows())
			{
				targetBinPath += "\\";
			}
			else
			{
				targetBinPath += "/";
			}
		}
		else
		{
			targetBinPath = uiArgSup.getServerRequest().getNBBinPath();
		}
	}

	// -------------------- Debugging --------------------
	protected static void debugPrint(String msg)
	{
		Debug.println(DEFAULT_DEBUG_LEVEL, debugHeader_ + msg, true);
	}

	protected static void debugPrint(int debugLevel, String msg)
	{
		Debug.println(debugLevel, debugHeader_ + msg, true);
	}

	/**
	 * Logs each element as "[index]:value" on its own line, or a note for a null or empty array.
	 */
	public static void debugPrintArray(Object[] arr)
	{
		StringBuffer sb = new StringBuffer();
		if(arr == null)
		{
			sb.append("null array\n");
		}
		else if(arr.length == 0)
		{
			sb.append("zero-length array\n");
		}
		else
		{
			for(int i = 0;i < arr.length;i++)
			{
				sb.append("[" + i + "]:" + arr[i]).append("\n");
			}
		}
		if(sb.length() > 0)
		{
			debugPrint(sb.toString());
		}
	}

	/**
	 * The three NBU overloads share one rule: when source is null, the owner's title is used if it
	 * is a Dialog or Frame, otherwise it stays null.
	 */
	public static void showNBUErrorMessage(Component owner, String source,
		vrts.nbu.admin.icache.ServerPacket sp)
	{
		if(source == null)
		{
			if(owner instanceof Dialog)
			{
				source = ((Dialog)owner).getTitle();
			}
			else if(owner instanceof Frame)
			{
				source = ((Frame)owner).getTitle();
			}
		}
		CommonBaseDialog.displayNBUErrorMessage(owner, source, sp);
	}

	public static void showNBUErrorMessage(Component owner, String source,
		vrts.common.server.ServerRequestPacket srp)
	{
		if(source == null)
		{
			if(owner instanceof Dialog)
			{
				source = ((Dialog)owner).getTitle();
			}
			else if(owner instanceof Frame)
			{
				source = ((Frame)owner).getTitle();
			}
		}
		CommonBaseDialog.displayNBUErrorMessage(owner, source, srp.statusCode,
			new String[]{srp.errorMessage});
	}

	public static void showNBUErrorMessage(Component owner, String source,
		vrts.common.server.ServerException e)
	{
		if(source == null)
		{
			if(owner instanceof Dialog)
			{
				source = ((Dialog)owner).getTitle();
			}
			else if(owner instanceof Frame)
			{
				source = ((Frame)owner).getTitle();
			}
		}
		CommonBaseDialog.displayNBUErrorMessage(owner, source, e.getErrorCode(),
			new String[]{e.getErrorMsg()});
	}

	/**
	 * Same title fallback as the NBU variants, but shown through the media manager error dialog.
	 */
	public static void showMMErrorMessage(Component owner, String source,
		vrts.nbu.admin.icache.ServerPacket sp)
	{
		if(source == null)
		{
			if(owner instanceof Dialog)
			{
				source = ((Dialog)owner).getTitle();
			}
			else if(owner instanceof Frame)
			{
				source = ((Frame)owner).getTitle();
			}
		}
		CommonBaseDialog.displayMMErrorMessage(owner, source, sp);
	}

	public static void showMMErrorMessage(Component owner, String source,
		vrts.common.server.ServerRequestPacket srp)
	{
		if(source == null)
		{
			if(owner instanceof Dialog)
			{
				source = ((Dialog)owner).getTitle();
			}
			else if(owner instanceof Frame)
			{
				source = ((Frame)owner).getTitle();
			}
		}
		CommonBaseDialog.displayMMErrorMessage(owner, source, srp.statusCode,
			new String[]{srp.errorMessage});
	}

	public static void showMMErrorMessage(Component owner, String source,
		vrts.common.server.ServerException e)
	{
		if(source == null)
		{
			if(owner instanceof Dialog)
			{
				source = ((Dialog)owner).getTitle();
			}
			else if(owner instanceof Frame)
			{
				source = ((Frame)owner).getTitle();
			}
		}
		CommonBaseDialog.displayMMErrorMessage(owner, source, e.getErrorCode(),
			new String[]{e.getErrorMsg()});
	}

	/**
	 * Busy worker that runs the fetches off the caller's thread; startWork chooses between batch
	 * caching and a single type by the target object.
	 */
	class ReportsLoadIPWorker implements BusyWorker
	{

		public void workFinished(Object result)
		{
		}

		public void workInterrupted()
		{
			debugPrint(16, "Interrupted!");
			loadInterrupted = true;
			reInitNBData(); // replace the NBData right away so that the
							// interrupted load is abandoned
		}

		public Object startWork(Object showLoadTarget)
		{
			// Cleared at the start of each run so an earlier interruption does not cancel this
			// load.
			loadInterrupted = false;
			if(showLoadTarget == ReportsDataManager.this)
			{
				fetchCacheData();
			}
			else
			{
				fetchData(showLoadTarget);
			}
			return null;
		}

	} // end inner class ReportsLoadIPWorker

	/**
	 * Any model change empties the clients cache so the next getClients call rebuilds it.
	 */
	class PoliciesChangeAdapter extends BackupPoliciesModelChangeAdapter
	{
		public void modelChanged(BackupPoliciesModelEvent e)
		{
			clients = null;
		}
	}

	/**
	 * Every outcome notifies lockObjPolicies so fetchClients never stays waiting; only the
	 * interrupted outcome also sets loadInterrupted.
	 */
	class PoliciesCallback implements BackupPoliciesModelCallback
	{

		public void operationSucceeded()
		{
			synchronized (lockObjPolicies)
			{
				lockObjPolicies.notifyAll();
				debugPrint("--notified lockObjPolicies: success");
			}
		}

		public void operationFailed()
		{
			synchronized (lockObjPolicies)
			{
				lockObjPolicies.notifyAll();
				debugPrint("--notified lockObjPolicies: success");
			}
		}

		public void operationInterrupted()
		{
			loadInterrupted = true;
			synchronized (lockObjPolicies)
			{
				lockObjPolicies.notifyAll();
				debugPrint("--notified lockObjPolicies: success");
			}
		}

		public void logMessage(int level, String msg)
		{
		}

		public void logPortalException(PortalException e)
		{
		}

		public void logThrowable(Throwable e)
		{
		}

	} // end inner class
}
