package vrts.nbu.admin.common;

/**
 * Marks the classes that start and stop the backup and media manager daemons (DaemonAgent,
 * DaemonAction, DaemonDialog). Their operation codes and texts are their own and come from
 * the localized constants; no shared constant is needed yet.
 */
public interface DaemonConstants {
}
