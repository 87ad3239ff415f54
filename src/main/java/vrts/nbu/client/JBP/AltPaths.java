package vrts.nbu.client.JBP;

/**
 * One alternate-location rule of a restore: entries under m_restoreFrom are
 * restored under m_restoreTo ("change FROM to TO" in the restore options).
 */
public class AltPaths {

    public String m_restoreFrom;
    public String m_restoreTo;

    public AltPaths(String restoreFrom, String restoreTo) {
        m_restoreFrom = restoreFrom;
        m_restoreTo = restoreTo;
    }

    /**
     * The rules are sorted by this text (the source path), in descending order, so a
     * deeper path ("/a/b/c") comes before the path that contains it ("/a/b").
     */
    public String toString() {
        return m_restoreFrom;
    }
}
