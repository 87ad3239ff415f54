package vrts.nbu.admin.icache;

/**
 * Location of a drive in an ACS (Automated Cartridge System) robot: the ACS number, the LSM
 * (library storage module), the panel and the drive number in the panel.
 */
public class ACSOptions {

    public int acs;
    public int lsm;
    public int panel;
    public int drive;

    public ACSOptions(int acs, int lsm, int panel, int drive) {
        this.acs = acs;
        this.lsm = lsm;
        this.panel = panel;
        this.drive = drive;
    }

    /**
     * Equal when the other object is an ACSOptions with the same four numbers.
     */
    public boolean equals(Object o) {
        if (!(o instanceof ACSOptions)) {
            return false;
        }
        ACSOptions other = (ACSOptions) o;
        return acs == other.acs && lsm == other.lsm && panel == other.panel
            && drive == other.drive;
    }

    public int hashCode() {
        return ((acs * 31 + lsm) * 31 + panel) * 31 + drive;
    }

    public String toString() {
        return "ACS=" + acs + " LSM=" + lsm + " panel=" + panel + " drive=" + drive;
    }
}
