package vrts.nbu;

/**
 * Media Manager (vmd) values shared by the device and media classes.
 */
public interface VMConstants {
	/** Expiration date meaning "never expires", as passed to vmchange -exp. */
	Long EXPIRATION_DATE_NEVER = Long.valueOf(0L);
}
