/*
 * Gathers the text shown by the snapshot client configuration into interface constants, each
 * computed once when the interface is initialized by calling
 * ResourceTranslator.translateDefaultBundle with a bundle key and English text. Code that
 * implements or references the interface reads these fields directly. Because the interface
 * extends vrts.nbu.LocalizedConstants, implementers also inherit that interface's constants.
 */
package vrts.nbu.admin.configure.client;

import vrts.common.utilities.ResourceTranslator;
import vrts.nbu.LocalizedConstants;

/**
 *  <PRE>
 *  Holder of the localized strings used by the snapshot client
 *  configuration.
 *  </PRE>
 */


public interface LocalizedString extends LocalizedConstants {

    /**
     * Every value here is fixed when the interface is initialized, so each new string needs both a
     * bundle key and its English text in the same call.
     */
    String FI_METHOD_OPTION_BOX_TEXT =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmFI0010", "Snapshot Method");

    String FI_METHOD_LABEL =
            ResourceTranslator.translateDefaultBundle("JnBccmFI0020", "Snapshot method:");

    String FI_PARAMETERS_LABEL =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmFI0030", "Snapshot parameters:");

    String FI_NO_PARAMETERS_LABEL =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmFI0040", "( No parameters are required. )");

    String FI_METHOD_OPTION_BOX_LABEL =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmFI0050", "Snapshot method:");

    String CLIENT_NAME_LABEL =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmFI0060", "Client:");

    String POLICY_NAME_LABEL =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmFI0070", "Policy:");

    String SAVED_METHOD_LABEL =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmFI0080", "Saved snapshot method:");

    String USE_ALTERNATE_CLIENT_LABEL =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmFI0090", "Use alternate backup client");

    String ALTERNATE_CLIENT_LABEL =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmFI0100", "Alternate backup client:");

    String FI_CLIENT_CONFIG_TITLE =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmT00110", "Snapshot Client Configuration");

    String WARNING_TITLE =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmT00120", "WARNING");

    String ALTERNATE_CLIENT_OMITTED_STRING =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmS00180", "You must select an alternate backup client.");

    /**
     * Holds two placeholders the caller must fill: {0} with the client name and {1} with the
     * client software version, as the English text shows.
     */
    String CLIENT_VERSION_ERROR_STRING =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmS00220", "Snapshot backup cannot be configured on \"{0}\" because the client software version (\"{1}\") does not support Snapshot.");

    /**
     * Uses four placeholders: {0} for the client, {1} for the master server, {2} for the status
     * code and {3} for the error message. {0} and {1} each occur several times, so every
     * occurrence shows the same argument.
     */
    String CLIENT_UNAVAILABLE_ERROR_STRING =
            ResourceTranslator.translateDefaultBundle
            ("JnBccmS00230", "Snapshot cannot be configured because client \"{0}\" is not accessible to Master Server \"{1}\".\n\nPossible reasons for this are:\n\na) NetBackup is not installed on \"{0}\".\n\nb) The NetBackup configuration on \"{0}\" does not allow access from Master Server \"{1}\".\n\nStatusCode: \"{2}\"\n\nError Message:\"{3}\"" );

    String CLIENT_NO_METHODS_ERROR_STRING =
            ResourceTranslator.translateDefaultBundle
            ( "JnBccmS00240", "Snapshot backup cannot be configured for client \"{0}\" because it does not have Snapshot methods installed." );

    /**
     * This value is a snapshot method name rather than a sentence, yet it is still looked up
     * through the bundle, so a bundle entry for this key changes the value.
     */
    String DEFAULT_METHOD_SELECTION_STRING =
            ResourceTranslator.translateDefaultBundle
            ( "JnBccmS00290", "nbu_snap" );

    String HEADER_STRING =
            ResourceTranslator.translateDefaultBundle
            ( "JnBccmS00300", "Specify the snapshot method to use with this policy to backup the selected client.  Select a value for each snapshot parameter.");

    /**
     * The three button labels reuse constants from vrts.LocalizedConstants, written fully
     * qualified because that is a different interface from the vrts.nbu.LocalizedConstants this
     * one extends.
     */
    String OK_BUTTON     = vrts.LocalizedConstants.BT_OK;
    String CANCEL_BUTTON = vrts.LocalizedConstants.BT_Cancel;
    String HELP_BUTTON   = vrts.LocalizedConstants.BT_Help;
};
