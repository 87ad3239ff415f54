/*
 * Checked exception carrying a status code and one or more messages, the first of which serves as
 * getMessage.
 */
package vrts.nbu.admin.icache;

public class PortalException extends Exception {

    private int             statusCode_;
    private String          messages_[] = null;


    public PortalException(int statusCode, String message) {
        statusCode_ = statusCode;
        messages_ = new String[1];
        messages_[0] = message;
    }

    /**
     * The array is kept as given; getMessage reads element 0, so an empty array makes it throw
     * ArrayIndexOutOfBoundsException, while null yields a fixed fallback text.
     */
    public PortalException(int statusCode, String messages[]) {
        statusCode_ = statusCode;
        messages_ = messages;
    }

    public int getStatusCode() {
        return statusCode_;
    }

    public String getMessage() {
        if (messages_ == null)
            return "Unknown message exception";

        return messages_[0];
    }

    public String[] getMessages() {
        return messages_;
    }

    public String toString() {
        return "PortalException: Status = " + statusCode_ + ":" + getMessage();
    }

}
