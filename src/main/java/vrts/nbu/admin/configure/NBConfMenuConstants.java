package vrts.nbu.admin.configure;

/**
 * Values shared by the catalog backup configuration classes and their menus.
 */
public interface NBConfMenuConstants {
}
