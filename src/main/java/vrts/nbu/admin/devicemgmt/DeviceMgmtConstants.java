/*
 * Empty interface with no constants or methods; DeviceMgmtAction implements it.
 */
package vrts.nbu.admin.devicemgmt;

public interface DeviceMgmtConstants {
}
