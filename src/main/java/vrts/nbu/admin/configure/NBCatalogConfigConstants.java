package vrts.nbu.admin.configure;

/**
 * Values shared by the catalog backup configuration classes.
 */
public interface NBCatalogConfigConstants {
}
