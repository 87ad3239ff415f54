package vrts.nbu.client.JBP;

import java.util.StringTokenizer;

/**
 * A configuration file line that can be cut into fields, such as
 * "SERVER = host" cut at "=".
 */
public class StringPlus {

    private final String text;

    public StringPlus(String s) {
        text = (s == null) ? "" : s;
    }

    public int length() {
        return text.length();
    }

    /**
     * @param index the number of the field, from 0
     * @param delimiters the characters that separate the fields
     * @return the field without its surrounding blanks, or "" when the line has fewer fields
     */
    public String getToken(int index, String delimiters) {
        StringTokenizer st = new StringTokenizer(text, delimiters);
        String token = "";
        for (int i = 0; i <= index; i++) {
            if (!st.hasMoreTokens()) {
                return "";
            }
            token = st.nextToken();
        }
        return token.trim();
    }
}
