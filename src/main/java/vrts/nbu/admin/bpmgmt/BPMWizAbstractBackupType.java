/*
 * Base for wizard pages that pick backup types: it records which schedule types the wizard's
 * current class attribute rule supports and asks the subclass to rebuild its widgets only when
 * that set of supported types changes. initializePage clears the remembered rule and flags, and
 * initialize later compares the wizard's rule against them. The is*Selected methods report nothing
 * selected unless a subclass overrides them.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.nbu.NBUConstants;

public abstract class BPMWizAbstractBackupType extends BackupPoliciesWizardPage
                                     implements NBUConstants
{

    /**
     * Whether the current rule supports each backup type; all false until initialize reads a rule.
     */
    boolean enableFull = false;
    boolean enableDifferential = false;
    boolean enableCumulative = false;
    boolean enableUser = false;
    ClassAttributeRule oldRule = null;

    public BPMWizAbstractBackupType(int i, BackupPoliciesWizard backuppolicieswizard)
    {
        super(i, backuppolicieswizard);
    }

    void initializePage(String s, ClassCollection classcollection)
    {
        oldRule = null;
        enableFull = false;
        enableDifferential = false;
        enableCumulative = false;
        enableUser = false;
    }

    public int getNextPanel() {
	return 7;
    }

    public void initialize(Object obj)
    {
        ClassAttributeRule classattributerule = wizard.getClassAttributeRule();
        // Null-safe check that the rule differs from the one last seen; a repeat call with the
        // same rule leaves the widgets as they are.
        if(classattributerule == null ? oldRule != null : !classattributerule.equals(oldRule))
        {
            oldRule = classattributerule;
            boolean fullSupported = false;
            boolean userSupported = false;
            boolean differentialSupported = false;
            boolean cumulativeSupported = false;
            if(classattributerule != null)
            {
                // Index 0 holds full, 1 differential, 2 user and 4 cumulative in the rule's
                // supported schedule types.
                fullSupported = classattributerule.supportedSchedTypes[0];
                userSupported = classattributerule.supportedSchedTypes[2];
                differentialSupported = classattributerule.supportedSchedTypes[1];
                cumulativeSupported = classattributerule.supportedSchedTypes[4];
            }
            // After initializePage cleared the flags, a rule supporting no types changes nothing,
            // so initializeWidgets is skipped.
            if(fullSupported != enableFull || userSupported != enableUser || differentialSupported != enableDifferential || cumulativeSupported != enableCumulative)
            {
                enableFull = fullSupported;
                enableUser = userSupported;
                enableDifferential = differentialSupported;
                enableCumulative = cumulativeSupported;
                initializeWidgets();
            }
        }
    }

    abstract void initializeWidgets();

    boolean isFullBackupSelected()
    {
        return false;
    }

    boolean isDifferentialBackupSelected()
    {
        return false;
    }

    boolean isCumulativeBackupSelected()
    {
        return false;
    }

    boolean isUserBackupSelected()
    {
        return false;
    }
}
