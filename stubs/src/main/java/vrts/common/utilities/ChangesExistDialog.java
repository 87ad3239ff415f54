// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * Dialog telling that unsaved changes exist. The project only declares fields of this type
 * (NBCatalogBackupPanel) and never creates one, so it adds nothing to {@link CommonDialog}.
 */
public class ChangesExistDialog extends CommonDialog {
}
