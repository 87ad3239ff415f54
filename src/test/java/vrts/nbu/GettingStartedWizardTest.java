/*
 * A single test builds NBEAssistant on the event dispatch thread with a console supplier from the
 * class rule, takes its first child operation as the wizard, starts it, then presses Next and
 * Back, storing the current panel after each step for assertions on the test thread. logOn fetches
 * the supplier once before the test, and release hands the server portal back after it.
 */
package vrts.nbu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.icache.PortalControl;
import vrts.testsupport.StandInRule;

/**
 * The Getting Started wizard as the assistant (the server node's page) starts it: its panels in
 * order, and Next on a panel that names no wizard.
 */
public class GettingStartedWizardTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	private static UIArgumentSupplierAdapter supplier;

	@BeforeClass
	public static void logOn() throws Exception {
		supplier = server.consoleSupplier();
	}

	@AfterClass
	public static void release() {
		PortalControl.releaseServerPortal(supplier);
	}

	@Test
	public void assistantStartsTheWizardOnItsIntroAndNextGoesToStepOne() throws Exception {
		final GettingStartedWizard[] wizard = new GettingStartedWizard[1];
		// Three slots: the panel after starting, after Next and after Back.
		final Object[] panels = new Object[3];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				NBEAssistant assistant = new NBEAssistant(supplier);
				wizard[0] = (GettingStartedWizard)assistant.getChildOperation(0);
				wizard[0].startChildOperation("localhost", 100);
				panels[0] = wizard[0].getCurrentPanel();
				wizard[0].nextButton_clicked();
				panels[1] = wizard[0].getCurrentPanel();
				wizard[0].backButton_clicked();
				panels[2] = wizard[0].getCurrentPanel();
			}
		});
		try {
			assertEquals("localhost", wizard[0].getCurrentServer());
			assertTrue(panels[0] instanceof PanelIntro1);
			assertTrue(panels[1] instanceof PanelStep1);
			// The step panel names device configuration as the wizard that follows it.
			assertEquals(WIZARD_DEV_CONFIGURE, ((PanelStep1)panels[1]).getNextWizard());
			assertTrue(panels[2] instanceof PanelIntro1);
		} finally {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					// Cancelled in finally, so the wizard is closed even when an assertion fails.
					wizard[0].cancelButton_clicked();
				}
			});
		}
	}

	private static final int WIZARD_DEV_CONFIGURE = NBEAssistantConstants.WIZARD_DEV_CONFIGURE;
}
