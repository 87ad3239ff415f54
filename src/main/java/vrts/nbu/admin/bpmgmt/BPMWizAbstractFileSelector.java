package vrts.nbu.admin.bpmgmt;

/**
 * A wizard page on which the files of the new policy are chosen.
 */
public interface BPMWizAbstractFileSelector {

    /** The backup selections chosen on the page. */
    String[] getAbsolutePaths();
}
