package vrts.nbu.admin.bpmgmt;

public interface WizardStarter {
}
