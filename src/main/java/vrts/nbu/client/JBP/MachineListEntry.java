package vrts.nbu.client.JBP;

/**
 * This class is a data structure that holds information for the machine list A
 * machine list is a list of machines that contains their name as a string and
 * a boolean value for whether or not that machine is the current machine.
 */
public class MachineListEntry {
    public MachineListEntry(String name) {
        name_ = name;
    }

    public boolean isCurrent() {
        return current_;
    }

    public void setCurrent(boolean yorn) {
        current_ = yorn;
    }

    public String getName() {
        return name_;
    }

    /**
     * Names match without regard to case. The argument must be a non-null MachineListEntry, or the
     * cast or call throws.
     */
    public boolean equals(Object o) {
        return ((MachineListEntry)o).getName().equalsIgnoreCase(name_);
    }

    public String name_ = null;
    public boolean current_ = false;
}
