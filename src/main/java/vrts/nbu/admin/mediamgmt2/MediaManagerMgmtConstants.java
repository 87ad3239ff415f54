package vrts.nbu.admin.mediamgmt2;

/**
 * Marks the media management classes that share the media manager's settings. The names they
 * read come from LocalizedConstants, MMLocalizedConstants and vrts.nbu.VMConstants, so this
 * interface declares none of its own (in particular not EXPIRATION_DATE_NEVER, which
 * ChangeVolumeDialog already gets from VMConstants).
 */
public interface MediaManagerMgmtConstants {
}
