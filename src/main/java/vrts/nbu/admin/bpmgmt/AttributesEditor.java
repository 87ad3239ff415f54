/*
 * Declares the contract for an editor of a class's attributes: setClassVariables loads it from an
 * AttributesNode, getAttributesNode and the two haveAttributesChanged forms report on the edited
 * state, and the remaining getters each expose one attribute's current value for the caller to
 * read back. setVolumePools supplies the volume pool names as an array.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.Date;
import java.util.Properties;

public interface AttributesEditor extends ClassVariableEditor
{
    public abstract void setClassVariables(AttributesNode attributesnode);

    public abstract AttributesNode getAttributesNode();

    public abstract boolean haveAttributesChanged();

    public abstract boolean haveAttributesChanged(AttributesNode attributesnode);

    public abstract int getClassType();

    public abstract void setVolumePools(String as[]);

    public abstract boolean getCheckpointRestart();

    public abstract int getCheckpointRestartInterval();

    public abstract int getPriority();

    public abstract int getMaxJobsPerClass();

    public abstract String getKeywordPhrase();

    public abstract boolean getActive();

    public abstract boolean getCompression();

    public abstract boolean getFollowNFS();

    public abstract boolean getCrossMountPoints();

    public abstract boolean getTrueImageRecovery();

    public abstract boolean getTIRMoveDetection();

    public abstract boolean getIFRFR();

    public abstract boolean getEncryption();

    public abstract boolean getBlockLevelIncr();

    public abstract boolean getConcurrentDataStreams();

    public abstract boolean getDisasterRecovery();

    public abstract boolean getFrozenImage();

    public abstract Date getEffectiveDate();

    public abstract boolean getOffhostBackup();

    public abstract boolean getRetainSnapshots();

    public abstract boolean getUseAlternateClient();

    public abstract boolean getUseDataMover();

    public abstract int getDataMoverType();

    public abstract String getAlternateClient();

    public abstract String getSnapshotMethod();

    /**
     * Arguments for the method named by getSnapshotMethod, as key/value properties.
     */
    public abstract Properties getSnapshotMethodArgs();
}
