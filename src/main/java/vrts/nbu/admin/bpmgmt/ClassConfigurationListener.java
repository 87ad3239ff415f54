package vrts.nbu.admin.bpmgmt;

/**
 * Receives the configuration of each class in turn.
 */
public interface ClassConfigurationListener
{
    /**
     * Called with the configuration of the next class.
     * @param serverName
     * @param masterAttributes the class attributes node
     * @param schedules class schedules
     * @param includesForValidating class includes
     * @param clientsNode class clients
     * @throws CommandOutputException
     */
    public void nextClass( String serverName,
                        AttributesNode masterAttributes,
                        ListSchedulesCommand schedules,
                        ListIncludesCommand includesForValidating,
                        ListClientsCommand clientsNode )
    throws CommandOutputException;
}
