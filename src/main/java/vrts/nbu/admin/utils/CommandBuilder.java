/*
 * Turns a supplier's search criteria into the option string that follows a command path, as
 * DuplicateEventHandler does after bpduplicate. The result starts with a space and holds -X, then
 * the start and end times in seconds, then optional copy, class, client, schedule-type and media
 * options. The caller passes the label that means "all", so a field set to that label adds no
 * filter.
 */
package vrts.nbu.admin.utils;

public final class CommandBuilder  {
    public static String buildCommand(CommandArgumentSupplier argSrc, String LB_All) {
        long lTmpTime = 0L;
        String retCommand = "";
        retCommand += " -X";
        retCommand += " -s ";
        lTmpTime = argSrc.getFromDate().getTime();
        // A date before the epoch has a negative millisecond value and is clamped to 0, so -s is
        // never negative; 1,700,000,000,123 ms becomes -s 1700000000.
        if ( lTmpTime < 0L )
            lTmpTime = 0L;
        retCommand += (lTmpTime / 1000L);
        retCommand += " -e ";
        lTmpTime =  argSrc.getToDate().getTime();
        if ( lTmpTime < 0L )
            lTmpTime = 0L;
        retCommand += (lTmpTime / 1000L);

        int iTmpSourceCopy = argSrc.getSourceCopy();
        // Example: 0 adds " -primary ", 2 adds " -cn 2", and -1 adds nothing.
        if (iTmpSourceCopy != -1) {
            if (iTmpSourceCopy == 0) {
                retCommand += " -primary ";
            } else {
                retCommand += " -cn ";
                retCommand += iTmpSourceCopy;
            }
        }

        String strTmpClass;
        if ( ( strTmpClass = argSrc.getClassname() ) != null ) {
            strTmpClass = strTmpClass.trim();
            // Blank or "all" values are skipped after trimming, so only a real class name narrows
            // the search.
            if(strTmpClass.length() > 0 && !strTmpClass.equals(LB_All)) {
                retCommand += " -class ";
                retCommand += strTmpClass;
            }
        }

        String strTmpClient;
        if ( (strTmpClient = argSrc.getClientHostname() ) != null ) {
            strTmpClient = strTmpClient.trim();
            if (strTmpClient.length() > 0 && !strTmpClient.equals(LB_All)) {
                retCommand += " -client ";
                retCommand += strTmpClient;
            }
        }

        String strTmpBkupType;
        if ( (strTmpBkupType = argSrc.getBackupType() ) != null ) {
            strTmpBkupType = strTmpBkupType.trim();
            if (strTmpBkupType.length() > 0
                && !strTmpBkupType.equals(LB_All)) {
                retCommand += " -st ";
                retCommand += strTmpBkupType;
            }
        }

        String strTmpMedia;
        if ( (strTmpMedia = argSrc.getMedia() ) != null ) {
            strTmpMedia = strTmpMedia.trim();
            // Only the media check ignores case, so "ALL" is dropped here but would be passed on
            // as a class, client or type value.
            if (strTmpMedia.length() > 0
                && !strTmpMedia.equalsIgnoreCase(LB_All)) {
                retCommand += " -id ";
                retCommand += strTmpMedia;
            }
        }

        return retCommand;
    }
}
