package vrts.nbu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.testsupport.StandInRule;

/**
 * The troubleshooter's status code lookup (ErrorInfo, which Troubleshooter.showLookup and
 * showError fill their texts from) against the stand-in's bperror answers.
 */
public class TroubleshooterTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	@Test
	public void knownCodeIsSplitIntoDescriptionProblemAndTroubleshooting() throws Exception {
		ServerRequest request = server.login();
		ErrorInfo info = new ErrorInfo(request, "196");
		assertTrue(server.logged("admincmd/bperror\" -S 196 -r"));
		assertEquals("client backup was not attempted because backup window closed", info.shortDesc);
		assertEquals("A backup or archive operation that was queued by the backup scheduler was not attempted"
				+ " because the backup window was no longer open.", info.problemDesc);
		assertEquals("If possible, change the schedule to extend the backup window for this policy and schedule.\n"
				+ "If the backup must run now, start it manually.", info.tsData);
	}

	@Test
	public void unknownCodeGetsTheInvalidStatusMessage() throws Exception {
		ErrorInfo info = new ErrorInfo(server.login(), "9999");
		assertEquals(LocalizedConstants.ST_INVALID_STATUS_CODE, info.shortDesc);
		assertEquals("", info.problemDesc);
		assertEquals("", info.tsData);
	}
}
