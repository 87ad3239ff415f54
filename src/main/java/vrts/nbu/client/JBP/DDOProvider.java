package vrts.nbu.client.JBP;

/**
 * A restore table entry tied to the directory date object (the backup of its
 * directory it belongs to), whose selection state the entry follows.
 */
public interface DDOProvider {

    public DirectoryDateObject getDDO();
}
