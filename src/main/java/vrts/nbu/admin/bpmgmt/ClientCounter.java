package vrts.nbu.admin.bpmgmt;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import vrts.common.utilities.Util;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.icache.GlobalAttrInfo;

/**
 * Enforces the maxClients limit from the global attributes. Names that resolve to the same address
 * count as one client, with each name kept as an alias.
 */
public class ClientCounter implements NBUConstants, LocalizedString {
    // A value of 2147483647 means the client count is unlimited.
    long maxClients = 2147483647;

    UniqueClientListProvider provider;

    BackupPoliciesView view;

    ClassCollection classCollection;

    /**
     * Master server plus the clients present at initialize. Only additionalClients can be deleted
     * from.
     */
    Vector preexistingClients;

    Vector additionalClients;

    public ClientCounter(ClassCollection classCollection, UniqueClientListProvider provider, BackupPoliciesView view) {
        this.provider = provider;
        this.view = view;
        this.classCollection = classCollection;

        GlobalAttrInfo globalAttr = classCollection.getGlobalAttributes();

        if (globalAttr != null) {
            // Replaces the unlimited default only when global attributes exist.
            maxClients = globalAttr.maxClients;
        }
    }

    /**
     * Must run before addClient, changeClient or deleteClient when the count is limited. Until
     * then both vectors are null.
     */
    public void initialize() {
        // If we aren't limiting the client count, we don't
        // need to do anything here.
        if (maxClients == 2147483647) {
            return;
        }

        Collection uniqueClients = provider.getUniqueClientList(classCollection, view);

        // Create a list of ClientListElements.  We know that
        // this will hold no more than uniqueClients.size ()
        // entries or maxClients, whatever is larger.

        preexistingClients = new Vector(Math.max(uniqueClients.size (), (int) maxClients + 1));

        // Add the master server to the client list.
        preexistingClients.addElement(new ClientListElement(new ClientNode(classCollection.getServerName().trim())));

        // Create an additional client vector that is big enough
        // to hold a list representing the limit.
        // If the client count is larger than the limit, the first
        // operation that will fail with an error is adding an
        // additional client.
        additionalClients = new Vector((int) maxClients);

        for (Iterator clientIter = uniqueClients.iterator(); clientIter.hasNext();) {
            ClientNode client = (ClientNode) clientIter.next();

            String clientName = client.toString();

            // A client resolving to an address already listed is recorded as an alias of that
            // entry, not as a new entry. The lookup appends the alias as a side effect.
            if (!inetAddrExists(preexistingClients, clientName))
                preexistingClients.addElement(new ClientListElement(client));
        }
    }

    private boolean nameExists(String clientName) {
        if (nameExists(preexistingClients, clientName))
            return true;
        else
            return nameExists(additionalClients, clientName);
    }

    private boolean nameExists(Vector clients, String clientName) {
        // Exact, case-sensitive match against every recorded alias.
        for (int clientIndex = 0; clientIndex < clients.size(); clientIndex++) {
            ClientListElement element = (ClientListElement) clients.elementAt(clientIndex);

            for (int aliasIndex = 0; aliasIndex < element.aliases.size(); aliasIndex++) {
                String alias = (String) element.aliases.elementAt(aliasIndex);

                if (clientName.equals(alias)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Preexisting entries are checked first. A match records clientName as an alias of the matched
     * entry.
     */
    private boolean inetAddrExists(InetAddress byName, String clientName) {
        if (inetAddrExists(preexistingClients, byName, clientName))
            return true;
        else
            return inetAddrExists(additionalClients, byName, clientName);
    }

    private boolean inetAddrExists(Vector clients, String clientName) {
        InetAddress byName = null;

        try {
            byName = InetAddress.getByName(clientName);
        }
        catch (UnknownHostException ex) {
            // Nothing needs to be done if byName can't be resolved.
            // The only effect it will have is in whether duplicate aliases
            // are entered for the same client.
        }

        return inetAddrExists(clients, byName, clientName);
    }

    private boolean inetAddrExists(Vector clients, InetAddress byName, String clientName) {
        for (int clientIndex = 0; clientIndex < clients.size(); clientIndex++) {
            ClientListElement element = (ClientListElement) clients.elementAt(clientIndex);

            // If byName was not able to be resolved, check the rest of the list.
            if (byName == null)
                continue;

            // Side effect: a name that matches by address joins the entry's aliases, so a later
            // nameExists finds it without a lookup.
            if ((element.inetAddr != null) && (byName.equals(element.inetAddr))) {
                element.aliases.addElement(clientName);
                return true;
            }

        }

        return false;
    }

    public void addClient(String clientName) throws NodeNameException {
        if (unlimitedCount())
            return;

        // The name used for the alias comparison operation is trimmed.
        clientName = clientName.trim();

        // If name exists, attempting to rename to another of its
        // aliases will fail.
        if (nameExists(clientName)) {
            return;
        }

        InetAddress byName = null;

        try {
            byName = InetAddress.getByName(clientName);
        }
        catch (UnknownHostException ex) {
            // Nothing needs to be done here.
        }

        if (inetAddrExists(byName, clientName)) {
            return;
        }

        // preexistingClients also contains the master server,
        // which does not count against the client limit.
        if (preexistingClients.size() + additionalClients.size() >= (maxClients + 1)) {
            // Example: with maxClients 3, the lists may hold the master plus 3 clients, 4 entries
            // in total. The add that would make a fifth entry throws.
            throw new NodeNameException(Util.format(CLIENT_LIMIT_EXCEEDED_MSG, String.valueOf(maxClients)));
        }

        // Create a new ClientListElement for the name and add it to
        // the list.  Pass in the byName InetAddress so an extra rev lookup
        // is not performed.
        additionalClients.addElement(new ClientListElement(clientName, byName));
    }

    public void changeClient(ClientNode client, String newName) throws NodeNameException {
        if (unlimitedCount())
            return;

        // The old name is released first so a rename does not count against the limit twice.
        deleteClient(client.toString().trim());
        addClient(newName);
    }

    public void deleteClient(String clientName) {
        if (unlimitedCount())
            return;

        clientName = clientName.trim();

        // Only additionally added clients are searched. Deleting a client present at initialize
        // leaves the count unchanged.
        for (int clientIndex = 0; clientIndex < additionalClients.size(); clientIndex++) {
            ClientListElement element = (ClientListElement) additionalClients.elementAt(clientIndex);

            // See if the element we want to delete is in this
            // ClientListElement.

            for (int aliasIndex = 0; aliasIndex < element.aliases.size(); aliasIndex++) {
                String alias = (String) element.aliases.elementAt(aliasIndex);

                // If we have a match, remove the alias from this
                // ClientListElement, and the element from the list
                // once no alias remains.

                if (clientName.equals(alias)) {
                    element.aliases.removeElementAt(aliasIndex);
                    // Returns right after removal, so the index shift from removeElementAt never
                    // affects the loop.
                    if (element.aliases.isEmpty())
                        additionalClients.removeElementAt(clientIndex);

                    return;
                }
            }
        }
    }

    private boolean unlimitedCount() {
        return (maxClients == 2147483647);
    }

    class ClientListElement {
        InetAddress inetAddr = null;

        Vector aliases = new Vector(5);

        public ClientListElement(ClientNode client) {
            this(client.toString(), client.getInetAddr());
        }

        /**
         * A given address avoids a second lookup. With null, the alias itself is resolved, and an
         * unresolvable alias keeps a null address.
         */
        public ClientListElement(String alias, InetAddress byName) {
            inetAddr = byName;

            if (inetAddr == null)
                try {
                    inetAddr = InetAddress.getByName(alias);
                }
                catch (UnknownHostException ex) {
                    // Nothing needs to be done here.
                }

            aliases.addElement(alias);
        }
    }
}
