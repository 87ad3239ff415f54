// Stand-in for another product's module (the database extensions), written from its callers in this project.
package vrts.dbext;

/**
 * Texts of the database extensions (resource bundles are absent, so the English text is used).
 */
public interface LocalizedConstants {
	String LAB_ORACLE = "Oracle";
	String LAB_DB2 = "DB2";
}
