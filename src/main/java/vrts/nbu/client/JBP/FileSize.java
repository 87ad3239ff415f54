package vrts.nbu.client.JBP;

/**
 * The size of a backed-up entry, as shown in the Size(Bytes) column of the
 * restore and find tables. The catalog gives the size in two parts: whole
 * gigabytes and the bytes beyond them; a raw partition gives its own size.
 * Sorting the column orders by the number of bytes.
 */
public class FileSize implements Comparable {

    private static final long GIGABYTE = 1024L * 1024L * 1024L;

    /** The number of bytes. */
    private final long bytes;

    /** The text shown in the table; empty when the entry shows no size. */
    public String displayValue;

    /**
     * @param gigabytes the whole gigabytes of the size
     * @param size the bytes beyond the whole gigabytes
     * @param rawPartitionSize the size of a raw partition, 0 for any other entry
     */
    public FileSize(String gigabytes, String size, String rawPartitionSize) {
        long raw = toLong(rawPartitionSize);
        if (raw > 0) {
            bytes = raw;
        } else {
            bytes = toLong(gigabytes) * GIGABYTE + toLong(size);
        }
        displayValue = String.valueOf(bytes);
    }

    private static long toLong(String s) {
        try {
            return (s == null) ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The entry shows no size (directories, Lotus and Exchange containers). */
    public void setNoDisplayValue() {
        displayValue = "";
    }

    public String toString() {
        return displayValue;
    }

    /** Entries that show no size sort before all others. */
    public int compareTo(Object o) {
        FileSize other = (FileSize) o;
        long a = displayValue.length() == 0 ? -1 : bytes;
        long b = other.displayValue.length() == 0 ? -1 : other.bytes;
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
