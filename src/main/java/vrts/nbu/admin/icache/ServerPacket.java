package vrts.nbu.admin.icache;

import vrts.common.server.ServerException;
import vrts.common.utilities.Util;
import vrts.nbu.NBUCommandExecutionException;

/**************************************************************************************************
 * This class is a container for information that will be passed back from a command or agent to an
 * object on the client. This information may include message strings and/or objects.
 */
public final class ServerPacket
{
    /**
     * Error message formats
     */
    private static final String FMT_ErrStat         = vrts.nbu.LocalizedConstants.FMT_ErrStat;
    /**
     * Error text goes through FMT_MMErrStat only from the NBUCommandExecutionException path or
     * when the multiMaster flag is set.
     */
    private static final String FMT_MMErrStat         = vrts.nbu.LocalizedConstants.FMT_MMErrStat;


    /** Status of a request that succeeded. */
    public static final int SVR_NO_ERROR = 0;
    /** Status of a request that found nothing to list. */
    public static final int SVR_EMPTY = 227;

    /**
     * The constructor keeps these array references as passed, and getMessages and getObjects hand
     * back the same arrays.
     */
    private final String[]      messages_ ;
    private final Object[]      objects_ ;
    /**
     * Built on the first toString call and returned unchanged by every later call.
     */
    private String              string_ = null ;
    /**
     * A value of 0 counts as no error for the localized getters, and -1 makes the formatted
     * message leave out the code.
     */
    private final int statusCode_ ;
    /**
     * May be null. When set, it takes precedence over the messages and the status code in the
     * error text.
     */
    private final Exception exception_;

    /**
     * Constructor.
     *
     * @param		statusCode		int
     * @param		ex		Exception
     * @param		messages		String[]
     * @param		o			Object[] (or null)
     */
    public ServerPacket(
        int statusCode,
        Exception ex,
        String[] messages,
        Object o) {
        statusCode_ = statusCode;
        exception_ = ex;
        messages_ = messages;
        objects_ = (Object[]) o;
    }

    /**
     * This method returns a String that contains all messages
     * separated by the newline character.
     *
     * @return     String	the messages
     */
    public String getCompressedMessages()
    {
      // A null array gives an empty string. The newline goes only between entries, so {"a", "b"}
      // becomes "a\nb" with no trailing newline.
      StringBuffer fc = new StringBuffer("");
      if (messages_ != null) {
        for(int i = 0; i < messages_.length; i++)
        {
          if(i!=0)
            fc.append("\n");
          fc.append(Util.nullToEmptyString(messages_[i]));
        }
      }
      return fc.toString();
    }

    /**
     * Status Code getter.
     *
     * @return	status code
     */
    public int getStatusCode()
    {
        return statusCode_;
    }

    public Exception getException()
    {
        return exception_;
    }

    /**
     * This method builds the localized error message from the exception
     * or, if there is none, from the messages and the status code.
     * Returns an empty string if there is no exception and the status code is 0.
     *
     * @return     String   the formatted error message
     */
   public String getLocalizedNBUErrorMessage()
    {
      // A packet carrying an exception yields a message even when its status code is 0.
      if (exception_ == null && statusCode_ == 0) {
        return "";
      } else {
        return getFormattedErrMsg(false);
      }
    }

    /**
     * This method returns the localized error message for Media Server
     * errors.  Similar to
     * {@link #getLocalizedNBUErrorMessage() getLocalizedNBUErrorMessage()}
     * but particular to the Media Server errors only.
     * Returns an empty string if the status code is 0.
     *
     * @return  String     the formatted error message
     */
    public String getLocalizedMMErrorMessage() {
      // Only the status code is checked here, so a packet with status 0 yields an empty string
      // even if it carries an exception.
      if (statusCode_ == 0) {
        return "";
      } else {
        return getFormattedErrMsg(true);
      }
    }


    /**
     * This method returns the individual messages as a String[]
     *
     * @return   String[]    the messages in our packet
     */
    public String[] getMessages()
    {
          return messages_;
    }

    /**
     * This method returns the objects contained in the packet.
     */
    public Object[] getObjects()
    {
        return objects_;
    }

    /**
     * Overrides the standard toString method.
     *
     * @return	String
     */
    public String toString()
    {
        if (string_ == null) {
            StringBuffer sb = new StringBuffer();

            if(messages_ == null) {
                sb.append("null");
            } else {
                sb.append(messages_.length).append(" messages:\n\t");

                // At most the first six messages are listed. Entries are appended as they are, so
                // a null entry shows as "null".
                for(int i = 0; i < messages_.length && i < 6; i++) {
                    sb.append("\t").append(messages_[i]).append("\n\t");
                }

                if(messages_.length > 6) {
                    sb.append("\t").append("...").append("\n\t");
                }
            }

            String objectStr;
            if (objects_ == null) {
                objectStr = "null";
            } else {
                // With no first element to inspect, the array's own class name is shown. For
                // example, an empty Object[] gives "0 objects ([Ljava.lang.Object;)".
                if (objects_.length == 0 || objects_[0]==null) {
                    final Class c  =  objects_.getClass();
                    objectStr = objects_.length + (objects_.length == 1 ? " object" : " objects");
                    objectStr += " (" + c.getName() + ")";

                } else  {
                    // The first element's class stands for all elements. For example, three
                    // strings give "3 java.lang.String objects".
                    final Class c  =  objects_[0].getClass();
                    objectStr = objects_.length + " " + c.getName() + (objects_.length == 1 ? " object" : " objects");
                }
            }

            StringBuffer s = new StringBuffer("ICACHE.ServerPacket dump:\n\t");
            s.append("Status Code: ").append(statusCode_).append("\n\t");
            s.append("Objects:     ").append(objectStr).append("\n\t");

            s.append("Exception:   ");
            if(exception_ == null)
              s.append("null");
            else
              s.append(exception_.getClass().getName()).append("(\"").append(exception_.getMessage()).append("\")");

            s.append("\n\t");
            s.append("Messages:    ").append(sb).append("\n\t");
            string_ = s.toString();
        }

        return string_;
    }

    /**
     * This method generates the formatted error message.
     *
     * @param  se  the server exception
     * @return     String   the formatted error message
     */
    private static String getFormattedErrMsg(ServerException se) {
      // This form always uses FMT_ErrStat, whatever format the caller asked for.
      Object[] args = new Object[] {
          se.getErrorMsg(), new Integer(se.getErrorCode())
          };
      return Util.format(FMT_ErrStat, args);
    }

    private static String getFormattedErrMsg(NBUCommandExecutionException nce, boolean mm) {
      Object[] args = new Object[] {
          nce.errorMessage, new Integer(nce.statusCode)
      };
      return Util.format((mm ? FMT_MMErrStat : FMT_ErrStat), args);
    }


    /**
     * This is the main workhorse.  This returns a formatted error message
     * that will ultimately be displayed to the user.
     * Acquires the error code of this object and returns it in this format:
     *
     *         Error:  <loc'ed err str> (Error Code: xxx)
     *
     * @param multiMaster  Determines which format to use.
     * @return  String    the freshly loc'ed and formatted message.
     */
    private String getFormattedErrMsg(boolean multiMaster) {
      // Any other exception type yields the default message alone, without the status code.
      if (exception_ != null) {
        if (exception_ instanceof ServerException)
          return getFormattedErrMsg((ServerException)exception_);
        else if (exception_ instanceof NBUCommandExecutionException)
          return getFormattedErrMsg((NBUCommandExecutionException)exception_, multiMaster);
        else
          return LocalizedConstants.ERRORMSG_DEFAULT;
      }
      // Without an exception, the joined messages are formatted together with the status code.
      return getFormattedErrMsg(getCompressedMessages(), multiMaster);
    }

    private String getFormattedErrMsg(String errMsg, boolean multiMaster) {
      String errStatMsg = errMsg;
      String fmt = null;
      // A blank result from the messages is replaced by the default message.
      if (!Util.isBlank(errMsg) ) {
        errStatMsg = errMsg;
      } else {
        errStatMsg = LocalizedConstants.ERRORMSG_DEFAULT;
      }

      // Status -1 returns the message text alone, with no code appended.
      if (statusCode_ == -1) {
        fmt = errStatMsg;
      } else {
        // status codes 500-599 always use the plain format
        if (multiMaster && !(statusCode_ >=500 && statusCode_ < 600) ) {
          fmt = FMT_MMErrStat;
        } else {
          fmt = FMT_ErrStat;
        }
        // The message goes first and the status code second, in the order the format strings take
        // them.
        Object[] args = new Object[] {
          errStatMsg, new Integer(statusCode_)
        };
        fmt = Util.format(fmt, args);
      }

      return fmt;
    }

} // class
