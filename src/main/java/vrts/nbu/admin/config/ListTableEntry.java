/*
 * Pairs an item name with an occurrence count that starts at 1 and is raised by IncrementCount.
 */
package vrts.nbu.admin.config;

public class ListTableEntry {
	private String itemName;
	private int count;

	public ListTableEntry(String s) {
		itemName = s;
		count = 1;
	}

	public String getItemName() {
		return itemName;
	}

	public int getCount() {
		return count;
	}

	public void setItemName(String s) {
		itemName = s;
	}

	public void IncrementCount() {
		count++;
	}

	public void setCount(int c) {
		count = c;
	}
	/**
	 * Two entries match when their names are equal, whatever their counts.
	 */
	public boolean equals(ListTableEntry entry) {
		return (itemName.equals(entry.getItemName()));
	}
}
