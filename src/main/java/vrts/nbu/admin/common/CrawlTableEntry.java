package vrts.nbu.admin.common;

/**
 * One row of the host table of the crawl wizard: a host name and whether the user chose it.
 */
public class CrawlTableEntry {

	private String hostname_;
	private boolean selected_ = false;

	/** A row for the host, not selected. */
	public CrawlTableEntry(String hostname) {
		hostname_ = hostname;
	}

	public String getHostname() {
		return hostname_;
	}

	public boolean isSelected() {
		return selected_;
	}

	public void setSelected(boolean selected) {
		selected_ = selected;
	}

	public String toString() {
		return hostname_;
	}
}
