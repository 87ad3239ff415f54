package vrts.nbu.admin.icache;

/**
 * complete is called on the HostAgentThread itself, not on the thread that started it.
 */
public interface HATListener {


    /**
     * This method is called whenever an activity completes on a HostInfo
     * object.
     */
    void complete(HATEvent e);
}
