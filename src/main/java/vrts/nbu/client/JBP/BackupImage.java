/*
 * Parses one whitespace-separated line describing a backup image into dates, counts and localized
 * labels, which the getters then expose. A line with fewer than eight tokens leaves m_valid false
 * and the fields null. On such an object getBackupDate and getExpireDate throw when they unbox the
 * null dates.
 */
package vrts.nbu.client.JBP;

import java.util.Date;
import java.util.StringTokenizer;

public class BackupImage implements LocalizedConstants {

    private static final int MIN_TOKENS = 8;
    /**
     * Indexed by the sixth token of the line, so that token must be 0 to 4; any other value throws
     * ArrayIndexOutOfBoundsException in the constructor.
     */
    private static final String[] SchedTypeArr = {
            vrts.nbu.LocalizedConstants.STST_Full_Backup,
            vrts.nbu.LocalizedConstants.STST_Differential_Incremental_Backup,
            vrts.nbu.LocalizedConstants.STST_User_Backup,
            vrts.nbu.LocalizedConstants.STST_User_Archive,
            vrts.nbu.LocalizedConstants.STST_Cumulative_Incremental_Backup
            };

    /**
     * Indexed by the fifth token: 0 gives No and 1 gives Yes.
     */
    private static final String[] YesNoArr = { vrts.LocalizedConstants.LB_No, vrts.LocalizedConstants.LB_Yes };

    Long m_rawBackupDate;
    Long m_rawExpireDate;
    Long m_numFiles;
    Long m_sizeInKBs;

    String m_compressed;
    String m_schedType;
    String m_policyName;
    String m_keywordPhrase = null;

    boolean m_valid = false;

    public BackupImage(String line) {
        StringTokenizer tokens  = new StringTokenizer(line);
        int             tokCnt = tokens.countTokens();

        // don't bother with images that are not complete
        // and usable.
        if (tokCnt >= MIN_TOKENS) {
            m_rawBackupDate = new Long(tokens.nextToken());
            m_rawExpireDate = new Long(tokens.nextToken());
            m_numFiles     = new Long(tokens.nextToken());
            m_sizeInKBs     = new Long(tokens.nextToken());

            int  index       = Integer.parseInt(tokens.nextToken());
            m_compressed    = YesNoArr[index];
            index           = Integer.parseInt(tokens.nextToken());

            m_schedType     = SchedTypeArr[index];

            // The seventh token is skipped, and the eighth is taken as the policy name.
            tokens.nextToken();
            m_policyName = tokens.nextToken();

            // Any text after the policy name is kept whole as the keyword. nextToken with an empty
            // delimiter set returns the rest of the line, which still begins with the separating
            // space, hence substring(1).
            if (tokCnt > MIN_TOKENS) {
                m_keywordPhrase = tokens.nextToken("");
                m_keywordPhrase = m_keywordPhrase.substring(1);
            }

            m_valid = true;

        }
    }


    public Date getBackupDate() {
        // Raw dates are in seconds and Date wants milliseconds; for example, a raw value of 1000
        // becomes 1,000,000 ms.
        return new Date(m_rawBackupDate.longValue() * 1000);
    }

    public Date getExpireDate() {
        return new Date(m_rawExpireDate.longValue() * 1000);
    }

    public Long getNumberOfFiles() {
        return m_numFiles;
    }

    public Long getSizeInKB() {
        return m_sizeInKBs;
    }

    public String getCompressedString() {
        return m_compressed;
    }

    public String getScheduleType() {
        return m_schedType;
    }

    public String getPolicyName() {
        return m_policyName;
    }

    public String getKeyword() {
        if (m_keywordPhrase == null)
            return "";

        return m_keywordPhrase;
    }

}
