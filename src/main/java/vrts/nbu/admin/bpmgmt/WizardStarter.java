package vrts.nbu.admin.bpmgmt;

/**
 * Starts the policy wizard from outside the policies view (the getting started wizard).
 */
public interface WizardStarter {
}
