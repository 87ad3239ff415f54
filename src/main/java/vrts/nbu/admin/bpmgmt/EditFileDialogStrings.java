/*
 * Resolves the text shown on the file and directive edit panels from three keys: a label type that
 * picks one of four tables, a class type that picks a row, and, for hints and list captions, a
 * panel position that picks a column. The hint and list tables are built from three-element rows
 * shared between class types, while the two combo box tables hold one label per class type. Each
 * per-class table has 31 entries in the same class order, so the single range check against the
 * combo box table also guards the other three. The label constants come unqualified from
 * LocalizedString, because interface constants are inherited by the implementing class.
 */
package vrts.nbu.admin.bpmgmt;

/**
 * Lookup tables of localized labels and hints for the file and directive
 * edit panels, indexed by class type and panel position.
 */

public class EditFileDialogStrings implements LocalizedString {

    /**
     * Selectors for the labelType argument of getEditFileDialogStrings; the switch has no default,
     * so any other value leaves the result as the empty string.
     */
    static public final int HINT_STRING_TYPE = 0;
    static public final int DIRECTIVE_SET_LABEL_TYPE = 1;
    static public final int DIRECTIVE_LABEL_TYPE = 2;
    static public final int LIST_LABEL_TYPE = 3;

    /**
     * Rows are indexed by panel position: 0 holds the add text and 2 the insert text, while
     * position 1 holds null, so a lookup there returns null rather than the empty default.
     */
    static public final String fileTemplateHintLabels[] = {
   		                                          ADD_FILES_DIRECTIVES_HINT_STRING,
                                                  null,
                                                  INSERT_FILES_DIRECTIVES_HINT_STRING
                                                 };
    static public final String directivesHintLabels[] = {
                                                      ADD_DIRECTIVES_HINT_STRING,
                                                      null,
                                                      INSERT_DIRECTIVES_HINT_STRING
                                                   };
    /**
     * The script and script-template rows keep the same add, null, insert layout; which class
     * types reach them is fixed only by their positions in fileHintLabels.
     */
    static public final String scriptsHintLabels[] = {
 		                                         ADD_SCRIPTS_HINT_STRING,
                                                 null,
                                                 INSERT_SCRIPTS_HINT_STRING
                                                };
    static public final String scriptsTemplatesHintLabels[] = {
 		                                                  ADD_SCRIPTS_TEMPLATES_HINT_STRING,
                                                          null,
                                                          INSERT_SCRIPTS_TEMPLATES_HINT_STRING
                                                         };
    /**
     * One row per class type, indexed 0 to 30. The rows are shared references, so class types 4
     * and 18 get the script-template hints, 6, 7, 15 and 17 the script hints, and every other
     * class type the file hints. For example classType 6 with panelPosition 2 selects
     * scriptsHintLabels and yields INSERT_SCRIPTS_HINT_STRING.
     */
    static public final String fileHintLabels[][] = {
   		                                       fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               scriptsTemplatesHintLabels,
                                               fileTemplateHintLabels,
                                               scriptsHintLabels,
                                               scriptsHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               scriptsHintLabels,
                                               fileTemplateHintLabels,
                                               scriptsHintLabels,
                                               scriptsTemplatesHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels,
                                               fileTemplateHintLabels
                                              };

    /**
     * Combo box label per class type for DIRECTIVE_SET_LABEL_TYPE. Its length is the bound used
     * for every label type, so adding a class type means adding an entry here and in the three
     * other per-class tables at the same index. Class types 4 and 18 show the template set label,
     * 6, 7, 15 and 17 the script set label, 8, 16 and 25 the directive set label, and the rest the
     * pathname or directive set label.
     */
    static public final String directiveSetComboBoxLabels[] = {
        	                                         PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     TEMPLATE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     SCRIPT_SET_LABEL,
                                                     SCRIPT_SET_LABEL,
                                                     DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     SCRIPT_SET_LABEL,
                                                     DIRECTIVE_SET_LABEL,
                                                     SCRIPT_SET_LABEL,
                                                     TEMPLATE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL,
                                                     PATHNAME_OR_DIRECTIVE_SET_LABEL
                                                  };

    /**
     * Combo box label per class type for DIRECTIVE_LABEL_TYPE, in the same class order as the set
     * table: 4 and 18 give the script template label, 6, 7, 15 and 17 the script label, and all
     * others, including 8, 16 and 25, the pathname or directive label.
     */
    static public final String directiveComboBoxLabels[] = {
    	                                         PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 SCRIPT_TEMPLATE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 SCRIPT_LABEL,
                                                 SCRIPT_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 SCRIPT_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 SCRIPT_LABEL,
                                                 SCRIPT_TEMPLATE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL,
                                                 PATHNAME_OR_DIRECTIVE_LABEL
                                              };
    /**
     * List captions use the same add, null, insert position layout as the hint rows, so position 1
     * again yields null.
     */
    static public final String fileTemplateListLabels [] = {
 		                                                  LIST_OF_FILES_DIRECTIVES_TO_ADD_LABEL,
                                                          null,
                                                          LIST_OF_FILES_DIRECTIVES_TO_INSERT_LABEL
                                                         };

    static public final String scriptTemplateListLabels [] = {
 		                                                     LIST_OF_SCRIPTS_TEMPLATES_TO_ADD_LABEL,
                                                             null,
                                                             LIST_OF_SCRIPTS_TEMPLATES_TO_INSERT_LABEL
                                                        };

    static public final String scriptListLabels [] = {
 		                                             LIST_OF_SCRIPTS_TO_ADD_LABEL,
                                                     null,
                                                     LIST_OF_SCRIPTS_TO_INSERT_LABEL
                                                };

    /**
     * Caption row per class type for LIST_LABEL_TYPE, mirroring fileHintLabels index for index: 4
     * and 18 use the script-template captions, 6, 7, 15 and 17 the script captions, and the rest
     * the file captions. For example classType 4 with panelPosition 0 yields
     * LIST_OF_SCRIPTS_TEMPLATES_TO_ADD_LABEL.
     */
    static public final String fileListLabels[][] = {
   		                                        fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                scriptTemplateListLabels,
                                                fileTemplateListLabels,
                                                scriptListLabels,
                                                scriptListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                scriptListLabels,
                                                fileTemplateListLabels,
                                                scriptListLabels,
                                                scriptTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels,
                                                fileTemplateListLabels
                                              };

    /**
     *  Returns the appropriate string for the specified label type, class type
     *  and panel position.
     */
    static public String getEditFileDialogStrings(int labelType, int classType, int panelPosition) {

        // The empty string is the result for any class type, label type or too-large panel
        // position that falls outside the tables.
        String result = "";

        // One bound check covers all four tables because each holds the same 31 entries; classType
        // 31 or -1 returns the empty string without touching any table.
        if ((classType >= 0) && (classType < directiveSetComboBoxLabels.length)) {

            String firstArray[] = null;

            // Only the hint and list cases read panelPosition; the two combo box cases ignore it.
            switch(labelType) {

                case HINT_STRING_TYPE:

                    firstArray = fileHintLabels[classType];
                    // panelPosition is checked only against the row length, so 3 or more gives the
                    // empty string, 0 and 2 give text, and 1 gives the row's null entry.
                    if ((firstArray != null) && (panelPosition < firstArray.length)) {
                        result = firstArray[panelPosition];
                    }
                    break;

                case DIRECTIVE_SET_LABEL_TYPE:

                    // A single label per class type, for example classType 8 gives
                    // DIRECTIVE_SET_LABEL.
                    result = directiveSetComboBoxLabels[classType];
                    break;

                case DIRECTIVE_LABEL_TYPE:

                    // For example classType 4 gives SCRIPT_TEMPLATE_LABEL and classType 8 the
                    // pathname or directive label.
                    result = directiveComboBoxLabels[classType];
                    break;

                case LIST_LABEL_TYPE:

                    // Same row-then-position lookup as the hint case, but in the caption table.
                    firstArray = fileListLabels[classType];
                    if ((firstArray != null) && (panelPosition < firstArray.length)) {
                        result = firstArray[panelPosition];
                    }
                    break;

            }

        }

        // May be null when panelPosition is 1 for a hint or list lookup, so callers have to handle
        // null as well as the empty string.
        return result;
    }

}
