// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import java.security.Principal;
import java.util.Iterator;

import javax.security.auth.Subject;

/** The user name a console logged on to the master server with, kept in the login's Subject. */
public class UsernamePrincipal implements Principal, java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;

	public UsernamePrincipal(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The user name of the first UsernamePrincipal in the subject, or "" when there is none. */
	public static String getUsernameFromSubject(Subject subject) {
		if (subject != null) {
			Iterator it = subject.getPrincipals(UsernamePrincipal.class).iterator();
			if (it.hasNext()) {
				return ((UsernamePrincipal) it.next()).getName();
			}
		}
		return "";
	}

	public boolean equals(Object o) {
		return (o instanceof UsernamePrincipal) && name.equals(((UsernamePrincipal) o).name);
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return "UsernamePrincipal[" + name + "]";
	}
}
