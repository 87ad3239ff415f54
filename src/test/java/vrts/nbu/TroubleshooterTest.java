/*
 * Tests that build ErrorInfo from a logged-on ServerRequest and a status code string, then read
 * its public text fields, with server.logged confirming which command reached the server. The
 * dialog test opens Troubleshooter.showError through invokeLater, since the dialog blocks, and
 * polls the window list from the test thread to read the icon before closing the dialog.
 */
package vrts.nbu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.testsupport.StandInRule;

/**
 * The troubleshooter's status code lookup (ErrorInfo, which Troubleshooter.showLookup and
 * showError fill their texts from) against the stand-in's bperror answers, and the icon of the
 * plain message dialog.
 */
public class TroubleshooterTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	@Test
	public void knownCodeIsSplitIntoDescriptionProblemAndTroubleshooting() throws Exception {
		ServerRequest request = server.login();
		ErrorInfo info = new ErrorInfo(request, "196");
		// The lookup goes to the server as bperror with -S and the code, then -r.
		assertTrue(server.logged("admincmd/bperror\" -S 196 -r"));
		// The server's answer is split into three fields: short description, problem text, and the
		// troubleshooting steps with their line break kept.
		assertEquals("client backup was not attempted because backup window closed", info.shortDesc);
		assertEquals("A backup or archive operation that was queued by the backup scheduler was not attempted"
				+ " because the backup window was no longer open.", info.problemDesc);
		assertEquals("If possible, change the schedule to extend the backup window for this policy and schedule.\n"
				+ "If the backup must run now, start it manually.", info.tsData);
	}

	@Test
	public void unknownCodeGetsTheInvalidStatusMessage() throws Exception {
		// A code the server does not know puts the localized invalid-code text in shortDesc and
		// leaves the other two fields empty.
		ErrorInfo info = new ErrorInfo(server.login(), "9999");
		assertEquals(LocalizedConstants.ST_INVALID_STATUS_CODE, info.shortDesc);
		assertEquals("", info.problemDesc);
		assertEquals("", info.tsData);
	}

	@Test
	public void messageDialogShowsTheIconOfTheCallersSeverity() throws Exception {
		Icon error = iconOf(Troubleshooter.SEVERITY_ERROR, "error message");
		// The error icon is compared by its description, which for an ImageIcon made from a URL is
		// that URL's external form.
		assertEquals(vrts.LocalizedConstants.URL_GF_warning.toExternalForm(), ((ImageIcon)error).getDescription());
		// No severity means no icon at all.
		assertNull(iconOf(Troubleshooter.SEVERITY_NONE, "plain message"));
	}

	/** Opens the plain message dialog with the severity and returns the icon it shows, then closes it. */
	private static Icon iconOf(final int severity, final String title) throws Exception {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				Troubleshooter.showError(null, severity, "Could not save.", title);
			}
		});
		// Polls up to 200 times at 50 ms, about 10 s; the title tells this dialog apart from
		// others that may be showing.
		for (int i = 0; i < 200; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof CommonDialog && w.isShowing() && title.equals(((CommonDialog)w).getTitle())) {
					final CommonDialog dialog = (CommonDialog)w;
					// The icon is read before the dialog is hidden and disposed on the event
					// thread.
					Icon icon = iconLabel(dialog.getContentPane()).getIcon();
					EventQueue.invokeAndWait(new Runnable() {
						public void run() {
							dialog.setVisible(false);
							dialog.dispose();
						}
					});
					return icon;
				}
			}
		}
		throw new AssertionError("the message dialog was not shown");
	}

	/** The dialog's icon label, the only CommonLabel of a plain message dialog. */
	private static CommonLabel iconLabel(Container c) {
		// Depth-first in component order; the first CommonLabel found is returned, or null when
		// the subtree has none.
		for (Component child : c.getComponents()) {
			CommonLabel label = child instanceof CommonLabel ? (CommonLabel)child
					: child instanceof Container ? iconLabel((Container)child) : null;
			if (label != null)
				return label;
		}
		return null;
	}
}
