package vrts.nbu.admin.bpmgmt;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.Debug;
import vrts.nbu.admin.StorageUnitDataEnumeration;
import vrts.nbu.admin.StorageUnitDataProvider;
import vrts.nbu.admin.icache.AnyAvailableStorageUnitData;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitAgent;
import vrts.nbu.admin.icache.StorageUnitDataI;

/**
 * Lists the storage units through the storage unit agent
 * (BPCD_GET_STUNIT_LIST) instead of running a command line.
 * 
 */
public class ListStorageUnitsCommand extends Command implements Cloneable,
        StorageUnitDataProvider {
    private StorageUnitAgent agent;

    /**
     * No command line is run; execCommand(ServerPortal) fetches the list through the agent, so the
     * command string and directory are empty.
     */
    public String getCommand(ServerRequest request) {
        return "";
    }

    String getCommandDirectory(ServerRequest request) {
        return "";
    }

    /**
     * Nothing to parse here; execCommand fills the list and the map directly.
     */
    public void processResults() throws CommandOutputException {

    }

    /**
     * The labels of the "real" storage units on the selected master server.
     * The Any Available entry is not part of this list; it is only kept in
     * unitInfoHash.
     */
    private Vector unitsList;

    /**
     * The labels of the "real" storage units are the keys and their
     * StorageUnitDataI objects are the values.
     * 
     * It also holds an AnyAvailableStorageUnitData entry that represents Any
     * Available, stored with this command object as its key.
     * 
     */
    private Hashtable unitInfoHash;

    /**
     * Zero until a list has loaded successfully. Any Available is never counted.
     */
    public int getStorageUnitCount() {
        int count = 0;
        if (unitsList != null)
            count = unitsList.size();
        return count;
    }

    public int getStorageUnitType(String unitName) {
        int type;
        StorageUnitDataI unitInfo = getStorageUnitInfo(unitName);
        type = unitInfo.getSUDataTypeID();
        return type;
    }

    private StorageUnitDataI getStorageUnitInfo(String unitName) {
        StorageUnitDataI unitInfo = null;
        if (unitInfoHash != null) {
            Object key = unitName;
            if (unitName == null) {
                // null stands for Any Available; Hashtable rejects null
                // keys, so that entry is stored under this object instead.
                key = this;
            }
            unitInfo = (StorageUnitDataI) unitInfoHash.get(key);
        }
        return unitInfo;
    }

    /**
     * Enumerates only the real units, in list order; Any Available is never returned. Needs a
     * loaded list.
     */
    public StorageUnitDataEnumeration getStorageUnitEnumeration() {
        final Enumeration e = unitsList.elements();
        return new StorageUnitDataEnumeration() {
            public boolean hasMoreElements() {
                return e.hasMoreElements();
            }

            public StorageUnitDataI nextElement() throws NoSuchElementException {
                String unitName = (String) e.nextElement();
                return ListStorageUnitsCommand.this.getStorageUnitInfo(unitName);
            }
        };
    }

    protected Object clone() throws CloneNotSupportedException {
        ListStorageUnitsCommand copy = (ListStorageUnitsCommand) super.clone();
        if (unitInfoHash != null) {
            copy.unitInfoHash = (Hashtable) unitInfoHash.clone();
            Object anyAvailable = copy.unitInfoHash.remove(this);
            if (anyAvailable != null)
                copy.unitInfoHash.put(copy, anyAvailable);
        }
        return copy;
    }

    public void execCommand(ServerPortal serverPortal) {

        if (Debug.doDebug(TIMING_DEBUG_LEVEL))
            debugPrintln(TIMING_DEBUG_LEVEL,
                    "execCommand(): start");
        if (Debug.doDebug(HI_PRI_DEBUG_LEVEL))
            debugPrintln(HI_PRI_DEBUG_LEVEL,
                    "library call is: "
                            + "BPCD_GET_STUNIT_LIST");
        agent = serverPortal.getStorageUnitAgent();
        ServerPacket results = null;
        results = agent.getStorageUnitDataList(false);
        returnCode = results.getStatusCode();
        // On a non-zero status, only the error message is set, and the lists from any earlier
        // successful run are kept.
        if (returnCode != 0) {
            debugPrintln
                    (HI_PRI_DEBUG_LEVEL, new StringBuffer().append(
                            "execCommand(): detected error status code ")
                            .append(returnCode).toString());
            commandErrorMessage = results.getLocalizedNBUErrorMessage();
        } else {
            StorageUnitDataI[] infoA = null;
            if (results != null)
                infoA = (StorageUnitDataI[]) results.getObjects();
            initializeList(infoA);
        }

        if (Debug.doDebug(TIMING_DEBUG_LEVEL))
            debugPrintln(TIMING_DEBUG_LEVEL,
                    "execCommand(): end");

    }

    /**
     * Always adds the Any Available entry under this object as its key, even when infoA is null or
     * empty. For example, units "A" and "B" give unitsList [A, B] and three map entries. A
     * duplicate label appears twice in the list but maps to its last entry.
     */
    private void initializeList(StorageUnitDataI[] infoA) {
        int size = 1;
        if (infoA != null)
            size = infoA.length;
        unitsList = new Vector(size);
        unitInfoHash = new Hashtable();
        AnyAvailableStorageUnitData anyAvailable = new AnyAvailableStorageUnitData(
                serverName);
        unitInfoHash.put(this, anyAvailable);
        if (returnCode == 0 && infoA != null) {
            for (int i = 0; i < infoA.length; i++) {
                StorageUnitDataI unitInfo = infoA[i];
                String unitName = unitInfo.getLabel();
                unitsList.addElement(unitName);
                unitInfoHash.put(unitName, unitInfo);
            }
        }
    }

    /**
     * Gets storage unit data for a particular storage unit.
     * 
     * @param label
     *            The storage unit label (name), or null for Any Available.
     * @return a StorageUnitDataI object containing data for the storage
     *         instance.
     */
    public StorageUnitDataI getStorageUnit(String label) {
        return getStorageUnitInfo(label);
    }

    /**
     * Returns an empty enumeration instead of failing when no list has loaded yet.
     */
    public StorageUnitDataEnumeration enumerateStorageUnits() {
        StorageUnitDataEnumeration enumeration = null;
        try {
            enumeration = getStorageUnitEnumeration();
        }
        catch (NullPointerException npe) {
            // no list has been loaded yet; return an empty enumeration
            return new StorageUnitDataEnumeration() {
                public boolean hasMoreElements() {
                    return false;
                }

                public StorageUnitDataI nextElement()
                        throws NoSuchElementException {
                    throw new NoSuchElementException();
                }
            };
        }
        return enumeration;
    }
}
