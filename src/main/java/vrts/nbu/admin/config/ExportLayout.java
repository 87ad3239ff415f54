/*
 * Builds an ordered list of labelled settings for one of several layout types, fills their values
 * from properties stored under a server-name prefix, and writes them out as indented text. The
 * constructor calls build, which appends section headers (rows with no property) and setting rows
 * in display order. update then looks up each property under "<name>." and turns raw values into
 * display text, expanding list-type settings into sub-entries. exportContents appends headers,
 * values, units and sub-entries to a caller's buffer, so update must run first, and some
 * conversions read neighbouring rows by position, making build order part of the contract.
 */
package vrts.nbu.admin.config;

import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.utilities.Util;

/**
 * The unqualified LB_, BT_ and SS_ label names used throughout resolve through the two implemented
 * interfaces, since nothing is statically imported.
 */
public class ExportLayout implements HPConstants, LocalizedConstants {
    /**
     * One export row: a section header when property is null, a single setting, or a list setting
     * whose lines live in listEntries; sub-entries are themselves LayoutEntry objects with a null
     * property and are never treated as headers.
     */
    class LayoutEntry
    {
        String property; // NB ATT property (used to obtain the value)
        String propertyName; // Export file property (used as a label)
        /**
         * Starts as "" so that update fetches it; update sets it to null for list rows whose
         * content is carried by sub-entries, and the general lookup then skips those rows.
         */
        String propertyValue;
        String units; // Displayed after the value in the Export file
        /**
         * When false, exportContents prints the value without label or units, or nothing at all
         * for a null value, leaving only the sub-entry lines.
         */
        boolean bShow;
        /**
         * Assigned only by update, and only for list rows; exportContents iterates it, so it must
         * be set before export.
         */
        Vector listEntries;
        boolean list; // True when the entry holds a list of sub-entries

        /**
         * A null label becomes an empty name and anything from the first "|" on is cut off; list
         * defaults to false and listEntries stays null until update runs.
         */
        public  LayoutEntry(String p, String pn, String u)
        {
            property = p;
            // Remove any mnemonics from the name
            propertyName = (pn != null ? stripMnemonicsFromLabel(pn) : "");
            propertyValue = ""; // Content
            units = u;
            bShow = true; // Show this field in export file
        }
    }

    /**
     * Rows in display order. update finds the unit choice for the VSP cache size rows at fixed
     * offsets before them, so the position of each row matters, not only its property.
     */
    private Vector layoutEntries = new Vector();

    public ExportLayout(int type)
    {
        // All rows are fixed here; later update calls only fill values, units and sub-entries,
        // never add or remove rows.
        build(type);
    }

    /**
     * The only overload that can hide a row's label; the other two keep the constructor's bShow of
     * true.
     */
    private void addEntry(String property, String propertyName, String units, boolean list, boolean bShow)
    {
        LayoutEntry l = new LayoutEntry(property, propertyName, units);
        l.list = list;
        l.bShow = bShow;
        layoutEntries.addElement(l);
    }

    /**
     * Used for rows that need the list flag but must keep their label visible, such as the server
     * and media overwrite lists.
     */
    private void addEntry(String property, String propertyName, String units, boolean list)
    {
        LayoutEntry l = new LayoutEntry(property, propertyName, units);
        l.list = list;
        layoutEntries.addElement(l);
    }

    /**
     * Plain single-value setting or header: list is false and the label is shown.
     */
    private void addEntry(String property, String propertyName, String units)
    {
        LayoutEntry l = new LayoutEntry(property, propertyName, units);
        l.list = false;
        layoutEntries.addElement(l);
    }

    /**
     * Fills every row from properties named "<prefix>.<property>"; for example a prefix of " srv "
     * becomes "srv." and RESTORE_RETRIES is read from "srv.RESTORE_RETRIES". List rows get a fresh
     * sub-entry vector first, then a second pass fetches scalar values and applies per-property
     * conversions.
     */
    public void update(String serverProperties_name) // Global properties
    {
        // Trimming keeps stray spaces in the caller's name out of every key, and the dot separates
        // prefix from property name.
        String serverProperties = serverProperties_name.trim() + ".";

        for (int i = 0; i < layoutEntries.size(); i++)
        {
            LayoutEntry l = (LayoutEntry) layoutEntries.elementAt(i);

            if (l.property != null)
            {
                if (l.list)
                {

                    // Created for every list row, so a list property matched by none of the
                    // branches below still ends with an empty vector instead of null.
                    Vector v = new Vector();

                    if (l.property.equals("CLI_RL_MAX_SUPPORTED")) // Exported Retention Period settings
                    {
                        // Nulling the value makes the general lookup below skip this row; with
                        // bShow false, export shows only the period lines.
                        l.propertyValue = null;

                        // The stored count decides how many numbered keys are read, from
                        // CLI_RL_RL0 up to count minus one; a non-numeric count throws
                        // NumberFormatException out of update.
                        int t = Integer.parseInt(HPD.getProperty(serverProperties + l.property));

                        for (int j = 0; j < t; j++)
                        {
                            String []a = new String[3];

                            String key = serverProperties + "CLI_RL_RL" + j;
                            String val = HPD.getProperty(key);

                            // A missing or empty period gets the fallback "<j> -1 -1", whose unit
                            // token -1 falls to the infinite case below.
                            if (val == null || val.length() == 0) // Never used
                                val = "" + j + " -1 -1";

                            StringTokenizer st = new StringTokenizer(val);

                            // Each value holds three space-separated tokens, a leading field, an
                            // amount and a unit code; fewer tokens throw NoSuchElementException.
                            a[0] = st.nextToken();
                            a[1] = st.nextToken();

                            String unit = "";

                            String s = st.nextToken(); // Unit

                            // Unit codes 1 to 4 map to day, week, month and year labels; any other
                            // code shows as infinite and blanks the amount. For example "3 2 2"
                            // gives {"3", "2", weeks label} and "5 -1 -1" gives {"5", "", infinite
                            // label}.
                            if (s.equals("1"))
                                unit = LB_CDays;
                            else if (s.equals("2"))
                                unit = LB_Weeks;
                            else if (s.equals("3"))
                                unit = LB_Months;
                            else if (s.equals("4"))
                                unit = LB_Years;
                            else
                            { // Infinite value
                                unit = LB_Infinite;
                                a[1] = "";
                            }

                            // 0 means expire immediately

                            if (a[1].trim().equals("0"))
                            {
                                // An amount of 0 replaces the amount text and drops the unit, so
                                // "1 0 1" gives {"1", expire-immediately label, ""}.
                                a[1] = LB_ExpireImmd;
                                a[2] = "";
                            }
                            else
                                a[2] = unit;

                            // The row's own label is handed with the three fields to Util.format;
                            // the result becomes the sub-entry's name while its value stays "".
                            LayoutEntry l2 = new LayoutEntry(null, Util.format(l.propertyName, a), null);
                            l2.list = false;
                            v.addElement(l2);

                        }
                    }
                    else if (l.property.equals("SERVER")) // Servers
                    {
                        // The same SERVER value feeds the master row; its first tab-separated
                        // token is passed over here so only the remaining servers become
                        // sub-entries, and an empty value throws NoSuchElementException at that
                        // skip.
                        String key = serverProperties + "SERVER";
                        String val = HPD.getProperty(key);
                        // This branch leaves propertyValue at "", so export prints the label
                        // followed by a space before the server lines.
                        StringTokenizer st = new StringTokenizer(val, "\t");

                        // Skip first entry (master)
                        st.nextToken();

                        while (st.hasMoreTokens())
                        {
                            LayoutEntry l2 = new LayoutEntry(null, st.nextToken(), null);
                            l2.list = false;
                            v.addElement(l2);
                        }
                    }
                    else if (l.property.equals("MEDIA_SERVER"))
                    {
                        String key = serverProperties + "MEDIA_SERVER";
                        String val = HPD.getProperty(key);
                        // Unlike the SERVER list, every tab-separated name becomes a sub-entry,
                        // including the first one.
                        StringTokenizer st = new StringTokenizer(val, "\t");

                        l.propertyValue = null;

                        while (st.hasMoreTokens())
                        {
                            LayoutEntry l2 = new LayoutEntry(null, st.nextToken(), null);
                            l2.list = false;
                            v.addElement(l2);
                        }
                    }
                    else if (l.property.equals("LIMIT_BANDWIDTH")) // Bandwidth settings
                    {
                        l.propertyValue = null;

                         String key = serverProperties + "LIMIT_BANDWIDTH";
                         String val = HPD.getProperty(key);

                         // Records are tab-separated and each holds three space-separated fields
                         // passed to Util.format with the label; a record with fewer than three
                         // fields throws NoSuchElementException.
                         StringTokenizer st = new StringTokenizer(val, "\t");

                         while (st.hasMoreTokens())
                         {
                             StringTokenizer st2 = new StringTokenizer(st.nextToken(), " ");
                             String []a = new String[3];
                             a[0] = st2.nextToken();
                             a[1] = st2.nextToken();
                             a[2] = st2.nextToken();

                             LayoutEntry l2 = new LayoutEntry(null, Util.format(l.propertyName, a), null);
                             l2.list = false;
                             v.addElement(l2);
                         }
                    }
                    else if (l.property.equals("FAILOVER_RESTORE_MEDIA_SERVERS"))  // Failover restore media servers
                    {
                        l.propertyValue = null;

                        String key = serverProperties + "FAILOVER_RESTORE_MEDIA_SERVERS";

                        String val = HPD.getProperty(key);

                        // Format:
                        // primaryMediaserver secondaryMediaserver1 secondaryMediaserver2 ...

                        StringTokenizer st = new StringTokenizer(val, "\t");

                        while (st.hasMoreTokens())
                        {
                            // Splits on default whitespace, so a record reads as a primary server
                            // followed by any number of secondaries.
                            StringTokenizer st2 = new StringTokenizer(st.nextToken());

                            if (st2.countTokens() < 2) // Skip entries without a secondary server
                            {
                                continue;
                            }

                            String []a = new String[2];

                            StringBuffer sb = new StringBuffer();

                            a[0] = st2.nextToken(); // Primary media server

                            while (st2.hasMoreTokens())
                            {
                                sb.append(st2.nextToken()).append(" ");
                            }

                            // At least one secondary was appended after the skip check above, so a
                            // trailing space always exists to remove; "m1 s1 s2" yields {"m1", "s1
                            // s2"}.
                            sb.setLength(sb.length() - 1); // Remove last separator

                            a[1] = sb.toString(); // Secondary media server

                            LayoutEntry l2 = new LayoutEntry(null, Util.format(l.propertyName, a), null);
                            l2.list = false;
                            v.addElement(l2);
                        }
                    }
                    else if (l.property.equals("CONNECT_OPTIONS")) // Connection options
                    {
                        l.propertyValue = null;

                         String key = serverProperties + "CONNECT_OPTIONS";

                         String val = HPD.getProperty(key);

                         // Format:
                         // localhost 0 0 0

                         StringTokenizer st = new StringTokenizer(val, " \t");


                         // Space and tab both split tokens, so all records form one stream read
                         // four tokens at a time: host, two flags shown as Yes only for "1", and a
                         // mode code. A token total not divisible by four throws
                         // NoSuchElementException.
                         while (st.hasMoreTokens())
                         {
                             String []a = new String[4];

                             a[0] = st.nextToken(); // Local host
                             a[1] = (st.nextToken().equals("1") ? BT_Yes : BT_No);
                             a[2] = (st.nextToken().equals("1") ? BT_Yes : BT_No);
                             String s = st.nextToken();


                             // Mode 0 is automatic, 1 vnetd only, and any other value daemon port
                             // only; "hostA 1 0 2" becomes {"hostA", Yes, No, daemon-port-only
                             // label}.
                             if (s.equals("0"))
                                 a[3] = BT_Automatic;
                             else if (s.equals("1"))
                                 a[3] = BT_Vnetd_Only;
                             else
                                 a[3] = BT_Daemon_Port_Only;


                             // Button labels can carry text after "|", which is cut here so only
                             // the visible wording reaches the file.
                             a[3] = stripMnemonicsFromLabel(a[3]);

                             LayoutEntry l2 = new LayoutEntry(null, Util.format(l.propertyName, a), null);
                             l2.list = false;
                             v.addElement(l2);
                         }
                     }
                     else if (l.property.equals("CLI_CA_CLIENT_ATTRIBUTES")) // Client Attributes settings
                     {
                         l.propertyValue = null;

                         String key = serverProperties + "CLI_CA_CLIENT_ATTRIBUTES";
                         String val = HPD.getProperty(key);
                         // Both "|" and "," split tokens, so records form one flat stream consumed
                         // ten tokens per sub-entry in the order read below; a shorter tail throws
                         // NoSuchElementException.
                         StringTokenizer st = new StringTokenizer(val, "|,");

                         while (st.hasMoreTokens())
                         {
                             String []a = new String[10];

                             // Fields 0 and 3 are copied as they are; fields 1 and 2 show Yes only
                             // when the token is "1", otherwise No.
                             a[0] = st.nextToken();
                             a[1] = (st.nextToken().equals("1") ? BT_Yes : BT_No);
                             a[2] = (st.nextToken().equals("1") ? BT_Yes : BT_No);
                             a[3] = st.nextToken();

                             String s = st.nextToken(); // Null connection
                             // 0 = use server settings
                             // 1 = Allow both
                             // 2 = Allow list only
                             // 3 = Deny both
                             if (s.equals("0"))
                                 a[4] = BT_Use_server_settings;
                             else if (s.equals("1"))
                                 a[4] = BT_Allow_both;
                             else if (s.equals("2"))
                                 a[4] = BT_Allow_list_only;
                             else
                                 a[4] = BT_Denyboth;

                             a[4] = stripMnemonicsFromLabel(a[4]);

                             // Access codes 0, 1 and 2 map to the permit, deny and
                             // use-client-setting labels.
                             s = st.nextToken();

                             // 0 = Permit Access
                             // 1 = Deny Access
                             // 2 = Use clients setting
                             if (s.equals("0"))
                                 a[5] = BT_Permitaccess;
                             else if (s.equals("1"))
                                 a[5] = BT_Denyaccess;
                             else if (s.equals("2"))
                                 a[5] = BT_Use_clientsettings;

                             a[5] = stripMnemonicsFromLabel(a[5]);

                             // Same flag rule as fields 1 and 2: "1" shows Yes, any other token
                             // No.
                             a[6] = (st.nextToken().equals("1") ? BT_Yes : BT_No);

                             s = st.nextToken(); // VSP/VSS

                             // Code 0 selects the VSP label and 1 the VSS label.
                             if (s.equals("0"))
                                 a[7] = BT_UseVSP;
                             else if (s.equals("1"))
                                 a[7] = BT_UseVSS;

                             a[7] = stripMnemonicsFromLabel(a[7]);

                             // BT_IDriveSnapshot or BT_GlobalSnapshot

                             s = st.nextToken();

                             // Codes 0 and 1 choose between the two snapshot-scope labels named
                             // above; fields 9 below follow the same two-code pattern.
                             if (s.equals("0"))
                                 a[8] = BT_IDriveSnapshot;
                             else if (s.equals("1"))
                                 a[8] = BT_GlobalSnapshot;

                             a[8] = stripMnemonicsFromLabel(a[8]);


                             // BT_AbortBkups or BT_DisableSnapshot
                             s = st.nextToken();

                             if (s.equals("0"))
                                 a[9] = BT_AbortBkups;
                             else if (s.equals("1"))
                                 a[9] = BT_DisableSnapshot;

                             a[9] = stripMnemonicsFromLabel(a[9]);


                             // All ten strings go with the label to Util.format; because this row
                             // was added with bShow false, only these formatted lines appear in
                             // the export.
                             LayoutEntry l2 = new LayoutEntry(null, Util.format(l.propertyName, a), null);
                             l2.list = false;
                             v.addElement(l2);
                         }
                     }
                     else if (l.property.equals("ALLOW_MEDIA_OVERWRITE")) // Allow media overwrite
                     {
                         String key = serverProperties + "ALLOW_MEDIA_OVERWRITE";

                         String val = HPD.getProperty(key);

                         StringTokenizer st = new StringTokenizer(val, "\t");

                         // The value is nulled so the raw tab-separated list is never fetched as a
                         // scalar; the row keeps bShow true, so export prints its label alone
                         // before the format lines.
                         l.propertyValue = null;

                         while (st.hasMoreTokens())
                         {
                             String s = st.nextToken();

                             // Known format names are swapped for their display labels; any other
                             // token passes through unchanged and is then cut at its first "|".
                             if (s.equals("ANSI"))
                                 s = SS_ANSI;
                             else if (s.equals("CPIO"))
                                 s = SS_CPIO;
                             else if (s.equals("TAR"))
                                 s = SS_TAR;
                             else if (s.equals("AOS/VS"))
                                 s = SS_AOSVS;
                             else if (s.equals("DBR"))
                                 s = SS_DBR;
                             else if (s.equals("MTF1"))
                                 s = SS_MTF;
                             else if (s.equals("BE-MTF1"))
                                 s = SS_BEMTF1;
                             else if (s.equals("RS-MTF1"))
                                 s = SS_RSMTF1;

                             s = stripMnemonicsFromLabel(s);

                             LayoutEntry l2 = new LayoutEntry(null, s, null);

                             l2.list = false;
                             v.addElement(l2);
                         }
                     }
                     else if (l.property.equals("Exclude"))
                     {
                         String key = serverProperties + "Exclude";
                         String val = HPD.getProperty(key);
                         StringTokenizer st = new StringTokenizer(val, "\t");
                         // Each tab-separated pattern becomes a sub-entry name as it stands;
                         // Include, VXSS_NETWORK, AUTHENTICATION_DOMAIN and GRFS_ADVERTISED_NAME
                         // below follow the same pattern.
                         l.propertyValue = null;
                         while (st.hasMoreTokens())
                         {
                            LayoutEntry l2 = new LayoutEntry(null, st.nextToken(), null);
                            l2.list = false;
                            v.addElement(l2);
                         }
                     }
                     else if (l.property.equals("Include"))
                     {
                         String key = serverProperties + "Include";
                         String val = HPD.getProperty(key);
                         StringTokenizer st = new StringTokenizer(val, "\t");
                         l.propertyValue = null;

                         while (st.hasMoreTokens())
                         {
                            LayoutEntry l2 = new LayoutEntry(null, st.nextToken(), null);
                            l2.list = false;
                            v.addElement(l2);
                         }

                     }
                     else if (l.property.equals("API_ROLE_ENTRIES"))
                     {
                          String key = serverProperties + "API_ROLE_ENTRIES";
                          String val = HPD.getProperty(key);
                          // Role records are comma-separated, each a "|"-separated group of five
                          // fields; a record with at least one but fewer than five fields throws
                          // NoSuchElementException.
                          StringTokenizer st = new StringTokenizer(val, ",");
                          l.propertyValue = null;

                          while (st.hasMoreTokens())
                          {
                              StringTokenizer st2 = new StringTokenizer(st.nextToken(), "|");
                              // The sub-entry has an empty name and carries its text in
                              // propertyValue, so export prints a leading space before it.
                              LayoutEntry l2 = new LayoutEntry(null, "", null);

                              StringBuffer sb = new StringBuffer();

                              // A record with no "|"-separated tokens, such as "||", leaves the
                              // text empty but still adds a sub-entry line.
                              if (st2.hasMoreTokens())
                              {
                                  l2.list = false;
                                  // For example "a|b|c|YES|d" builds "a b c ", then the local
                                  // label, then " d ", ending in a trailing space.
                                  sb.append(st2.nextToken()).append(" ").append(st2.nextToken()).append(" ").append(st2.nextToken()).append(" ");

                                  String type = st2.nextToken();

                                  // YES = Local, otherwise Network

                                  if (type.equals("YES"))
                                      sb.append(LB_Local);
                                  else
                                      sb.append(LB_Network);


                                  sb.append(" ");

                                  sb.append(st2.nextToken()).append(" ");
                              }

                              // Add to vector

                              l2.propertyValue = sb.toString();
                              v.addElement(l2);
                          }
                    }
                    else if (l.property.equals("VXSS_NETWORK"))
                    {
                         String key = serverProperties + "VXSS_NETWORK";
                         String val = HPD.getProperty(key);
                         StringTokenizer st = new StringTokenizer(val, "\t");
                         l.propertyValue = null;
                         while (st.hasMoreTokens())
                         {
                            LayoutEntry l2 = new LayoutEntry(null, st.nextToken(), null);
                            l2.list = false;
                            v.addElement(l2);
                         }
                    }
                    else if (l.property.equals("AUTHENTICATION_DOMAIN"))
                    {
                         String key = serverProperties + "AUTHENTICATION_DOMAIN";
                         String val = HPD.getProperty(key);
                         StringTokenizer st = new StringTokenizer(val, "\t");
                         l.propertyValue = null;
                         while (st.hasMoreTokens())
                         {
                            LayoutEntry l2 = new LayoutEntry(null, st.nextToken(), null);
                            l2.list = false;
                            v.addElement(l2);
                         }
                    }
                    else if (l.property.equals("GRFS_ADVERTISED_NAME"))
                    {
                         String key = serverProperties + "GRFS_ADVERTISED_NAME";
                         String val = HPD.getProperty(key);
                         StringTokenizer st = new StringTokenizer(val, "\t");
                         l.propertyValue = null;
                         while (st.hasMoreTokens())
                         {
                            LayoutEntry l2 = new LayoutEntry(null, st.nextToken(), null);
                            l2.list = false;
                            v.addElement(l2);
                         }
                    }

                    // Replaces any vector from an earlier call, so repeated updates rebuild the
                    // sub-entries rather than accumulate them.
                    l.listEntries = v;

                }

                // Super values
                if (l.property.equals("SERVER"))
                {
                    // The master row shows only the first tab-separated SERVER token; the
                    // additional-servers row, flagged as a list, skips this and keeps its ""
                    // value.
                    if (!l.list) // Master only
                    {
                        String val = HPD.getProperty(serverProperties + "SERVER");

                        StringTokenizer st = new StringTokenizer(val, "\t");
                        l.propertyValue = st.nextToken();
                    }
                }
                else if (l.propertyValue != null)
                {
                    // Reached only for rows whose value is still non-null, so list rows nulled
                    // above never receive the raw property text.
                    String key = serverProperties + l.property;

                    l.propertyValue = HPD.getProperty(key);

                    if (l.property.equals("CLI_GA_COMP_CATALOG_TIME"))
                    {
                        // Convert back to days
                        int n = Integer.parseInt(l.propertyValue);
                        // The stored value is seconds; integer division truncates, so 172800 gives
                        // 2 and 100000 gives 1.
                        n = n / 60 / 60 / 24; // Convert to days
                        l.propertyValue = new Integer(n).toString();
                    }
                    if (l.property.equals("CLI_GA_MEDIA_MNT_TIMEOUT")) // Convert back to min.
                    {
                        int n = Integer.parseInt(l.propertyValue);
                        // 300 seconds gives 5; a partial minute is dropped, so 90 gives 1.
                        n = n / 60; // Convert to min
                        l.propertyValue = new Integer(n).toString();
                    }

                    // Any value other than YES, including an empty one, becomes YES.
                    if (l.property.equals("VSP_Auto_Size")) // Reverse value
                        l.propertyValue = (l.propertyValue.equals("YES") ? "NO" : "YES");

                    if (l.property.equals("VSP_Cache_Size_Init"))
                    {
                        int index = layoutEntries.indexOf(l);
                        // Relies on build placing VSP_Cache_Percentage directly before this row;
                        // that row's value was already fetched earlier in this same loop and
                        // chooses the unit label.
                        LayoutEntry l2 = (LayoutEntry)layoutEntries.elementAt(i - 1);

                        if (l2.propertyValue.equals("YES"))
                            l.units = LB_UOM1;
                        else
                            l.units = LB_MB;
                    }
                    if (l.property.equals("VSP_Cache_Size_Max"))
                    {
                        int index = layoutEntries.indexOf(l);
                        // Two rows back is again VSP_Cache_Percentage, so both cache size rows
                        // switch units on the same value.
                        LayoutEntry l2 = (LayoutEntry)layoutEntries.elementAt(i - 2);

                        if (l2.propertyValue.equals("YES"))
                            l.units = LB_UOM2;
                        else
                            l.units = LB_MB;
                    }
                } // General

                if (l.property.equals("CLI_GA_SCH_BU_ATTEMPTS"))
                {
                    // Combines this property with its _PER companion through the label pattern,
                    // replacing the value fetched above; the row was added with bShow false, so
                    // export prints only this combined text.
                    String []a = new String[2];
                    a[0] = HPD.getProperty(serverProperties + "CLI_GA_SCH_BU_ATTEMPTS");
                    a[1] = HPD.getProperty(serverProperties + "CLI_GA_SCH_BU_ATTEMPTS_PER");
                    l.propertyValue = Util.format(l.propertyName, a);
                }

                layoutEntries.setElementAt(l, i);

            } // If

        } // For
    } // Update method

    /**
     * Returns the text before the first "|", or the whole label when none is present; "Label|x"
     * gives "Label".
     */
    String stripMnemonicsFromLabel(String label)
    {
        int i = -1;

        String s = new String(label);

        if (label != null)
        {
            i = label.indexOf("|");

            if (i >= 0 && i < label.length())
                s = label.substring(0, i);

        }

        return s;
    }


    /**
     * Appends every row to the given buffer and returns the same buffer. Headers become their name
     * set off by blank lines; settings become one tab-indented line with label, value and units as
     * shown, followed by any sub-entries on doubly indented lines.
     */
    public StringBuffer exportContents(StringBuffer sb)
    {

        for(int i = 0; i < layoutEntries.size(); i++)
        {
            LayoutEntry l = (LayoutEntry) layoutEntries.elementAt(i);

            if (l.property != null)
            {
                sb.append("\t"); // Indent all non-string entries

                // With bShow true, a row such as RESTORE_RETRIES holding 3 prints a tab, the
                // label, a space and 3, then a space and the units label when one is set.
                if (l.propertyValue != null)
                {
                    if (!l.bShow) // Show only the value
                        sb.append(l.propertyValue);
                    else
                    {
                        sb.append(l.propertyName + " " + l.propertyValue);
                        if (l.units != null)
                            sb.append(" ").append(l.units); // Add suffix
                    }
                }
                else
                {
                    // A null value with bShow false, as on the hidden list rows, prints nothing
                    // here, leaving only the tab before the sub-entry lines.
                    if (l.bShow)
                        sb.append(l.propertyName);
                }

                if (l.list)
                {
                    // listEntries is set only by update, so exporting before update throws
                    // NullPointerException at the first list row.
                    for (int j = 0; j < l.listEntries.size(); j++)
                    {
                        sb.append("\n\t\t"); // Indent list entry
                        LayoutEntry l2 = (LayoutEntry)l.listEntries.elementAt(j);
                        // Sub-entries built with a name keep an empty value, so each such line
                        // ends in a trailing space; role lines have an empty name and start with a
                        // space.
                        sb.append(l2.propertyName + " " + l2.propertyValue);

                        if (l2.units != null)
                            sb.append(" ").append(l2.units);

                    }
                }
            }
            else
            {
                // The previous row already ended with a newline, so this one opens a blank line
                // before the header and the shared newline below adds one after it.
                sb.append("\n");
                sb.append(l.propertyName);
                sb.append("\n");
            }

            sb.append("\n");
        }

        return sb;

    } // ExportContents method

    /**
     * Appends rows for the given layout type: unconditional sections appear for every type, type 0
     * adds the global-only sections, type 2 adds client name and encryption, types 0 and 1 add
     * authorization, and any type except 2 adds the authorization service row.
     */
    private void build(int type)
    {

        if (type == 0)
        {
            // Global attributes
            addEntry(null, SS_GlobalAttributes, null); // Start section
            addEntry("CLI_GA_WAKEUP_INTERVAL", LB_WakeupInterval, LB_Min);
            addEntry("CLI_GA_MAX_JOBS", LB_MaximumJobsPerClient, null);
            // Added with bShow false because update replaces its value with a full formatted
            // sentence that already contains the label text.
            addEntry("CLI_GA_SCH_BU_ATTEMPTS", LB_GASchBkupAttempts, null, false, false); // Special handling
            addEntry("CLI_GA_MAX_BU_COPY", LB_MaximumBackupCopies, null);
            addEntry("CLI_GA_STATUS_REP_INT", LB_IntervalForStatusReport, LB_Hours);
            // update converts this stored value from seconds to whole days before the days label
            // is appended.
            addEntry("CLI_GA_COMP_CATALOG_TIME", LB_CompressCatalog, LB_Days);
            addEntry("CLI_GA_RET_LOGS_DURATION", LB_DeleteLogs, LB_Days);
            addEntry("CLI_GA_KEEP_TIR_INFO", LB_DeleteTIRInformation, LB_Days);
            addEntry("KEEP_VAULT_SESSIONS_DAYS", LB_DeleteVaultLogs, LB_Days);
            addEntry("INCOMPLETE_BKUP_JOB_CLEAN_INTERVAL", LB_MoveBackupJobToDoneState, LB_Days);
            addEntry("INCOMPLETE_JOB_CLEAN_INTERVAL", LB_MoveRestoreJobToDoneState, LB_Days);
            addEntry("SERVER_SENDS_MAIL", BT_ServerSendsMail, null);
        } // Global
        // universal settings
        addEntry(null, SS_UniversalSettings, null);

        addEntry("RESTORE_RETRIES", LB_RestoreRetries, null);

        addEntry("INITIAL_BROWSE_SEARCH_LIMIT", LB_Browse_TimeFrame, LB_Days);
        addEntry("REQUIRED_INTERFACE", LB_RequiredNetwork_Interface, null);
        addEntry("PREFERRED_GROUP", LB_PreferredGroup, null);
        addEntry("DISALLOW_SERVER_FILE_WRITES", BT_AllowServer_FileWrites, null);
        addEntry("ALLOW_NON_RESERVED_PORTS", BT_AllowNon_Reserved_Ports, null);
        addEntry("ENABLE_PERFORMANCE_DATA_COLLECTION", BT_PerformanceData, null);
        addEntry("SERVER_SENDS_MAIL", BT_ServerSendsMail, null);
        addEntry("USEMAIL", BT_ClientSendsMail, null);


        if (type == 0)
        { // Retention periods
            addEntry(null, SS_Retention_Periods, null);
            addEntry(null, LB_ExpRPSettings, null);
            // Hidden row whose value update nulls, so only the header rows above and the period
            // lines appear.
            addEntry("CLI_RL_MAX_SUPPORTED", LB_ExpRPOptions, null, true, false);
        }

        // --------------------------------------------------
        // Servers
        addEntry(null, SS_Servers, null);

        // Both this row and the next read SERVER; the list flag alone makes update show the first
        // token here and the rest in the next row.
        addEntry("SERVER", LB_MasterServer, null, false);
        addEntry("SERVER", LB_AdditionalServers, null, true);
        addEntry("MEDIA_SERVER", LB_MediaServers, null, true);

        if (type == 0)
        {
            // Bandwidth
            addEntry(null, SS_Bandwidth, null);
            addEntry(null, LB_ExpBWSettings, null);
            // Hidden list row; each bandwidth record becomes a formatted line under the settings
            // header above.
            addEntry("LIMIT_BANDWIDTH", LB_ExpBWOptions, null, true, false);

            // Restore Failover
            addEntry(null, SS_Restore_Failover, null);
            addEntry(null, LB_ExpRFSSettings, null);
            // Hidden list row; only records naming at least one secondary server produce a line.
            addEntry("FAILOVER_RESTORE_MEDIA_SERVERS", LB_ExpRFSOptions, null, true, false);
        } // Global server

        // General server
        addEntry(null, SS_General_Server, null);
        addEntry("MPX_RESTORE_DELAY", LB_Delay_on_Multiplexed_Restores, LB_sec);
        addEntry("RE_READ_INTERVAL", LB_Reread_Interval, LB_sec);
        addEntry("MUST_USE_LOCAL_DRIVE", BT_Must_use_localdrive, null);
        addEntry("NDMP_DAR_ENABLED", BT_Use_DAR_NDMP, null);
        addEntry("ALLOW_BLOCK_INCREMENTALS", BT_Allow_Block_Incrementals, null);
        addEntry("FORCE_RESTORE_MEDIA_SERVER", BT_UseMediaHost, null);


        if (type == 2)
        {
            addEntry(null, SS_Client_Name, null); // Client name
            addEntry("CLIENT_NAME", LB_ClientName, null);
        }


        // Port ranges
        addEntry(null, SS_PortRanges, null);
        addEntry("RANDOM_PORTS", BT_Use_random_port_assignments, null);
        addEntry("SERVER_PORT_WINDOW", LB_Server_Port_Window, null);
        addEntry("SERVER_RESERVED_PORT_WINDOW", LB_Server_Reserved_Port_Window, null);
        addEntry("CLIENT_PORT_WINDOW", LB_Client_Port_Window, null);
        addEntry("CLIENT_RESERVED_PORT_WINDOW", LB_Client_Reserved_Port_Window, null);


        // Media
        addEntry(null, SS_Media, null);
        addEntry(null, SS_Allowmedia_overwrite, null);
        addEntry("ALLOW_MEDIA_OVERWRITE", SS_Allowmedia_overwrite, null, true);

        addEntry("ALLOW_MULTIPLE_RETENTIONS_PER_MEDIA", BT_Allow_multiple_retentions_permedia , null);
        addEntry("DISALLOW_BACKUPS_SPANNING_MEDIA", BT_Allow_backups_spanning_media, null);
        addEntry("DISABLE_SCSI_RESERVE", BT_Enable_SCSI_Reserve_Release, null);
        addEntry("DISABLE_STANDALONE_DRIVE_EXTENSIONS", BT_Enable_standalone_drive_extension, null);
        addEntry("DISABLE_JOB_LOGGING", BT_Enable_job_logging, null);
        addEntry("MEDIA_ID_PREFIX", LB_MediaIDprefix, null);
        addEntry("MEDIA_REQUEST_DELAY", LB_Mediarequest_delay, LB_sec);
        addEntry("MEDIA_UNMOUNT_DELAY", LB_Mediaunmount_delay, LB_Sec);


        // Timeouts
        addEntry(null, SS_Timeouts, null);
        addEntry("CLIENT_CONNECT_TIMEOUT", LB_Clientconnecttimeout, LB_sec);
        addEntry("CLIENT_READ_TIMEOUT", LB_Clientreadtimeout, LB_sec);
        addEntry("BPSTART_TIMEOUT", LB_Backupstartnotify_timeout, LB_sec);
        addEntry("BPEND_TIMEOUT", LB_Backupendnotify_timeout, LB_sec);
        addEntry("LIST_FILES_TIMEOUT", LB_Filebrowse_timeout, LB_sec);
        addEntry("SERVER_CONNECT_TIMEOUT", LB_Mediaserverconnect_timeout, LB_sec);

        if (type == 0)
            addEntry("CLI_GA_MEDIA_MNT_TIMEOUT", LB_Enforcemediamounttimeoutafter, LB_Min);

        addEntry("BPTM_QUERY_TIMEOUT", LB_BPTMquerytimeout, LB_sec);
        addEntry("TIMEOUT_IN_QUEUE", LB_Timeoutinqueue, LB_sec);
        addEntry("QUEUE_ON_ERROR", BT_Queueonerror, null);
        addEntry("WAIT_IN_QUEUE", BT_Waitinqueue, null);

        if (type == 0)
        {
            // ----------------------------
            // Client attributes (global)

            addEntry(null, SS_Client_Attributes, null, false);

            addEntry("DISALLOW_CLIENT_RESTORE", BT_Allow_client_restore, null, false);
            addEntry("DISALLOW_CLIENT_LIST_RESTORE", BT_Allow_client_browse_and_restore, null, false);

            // Hidden list row; each group of ten attribute tokens becomes one formatted line.
            addEntry("CLI_CA_CLIENT_ATTRIBUTES", LB_ExpCAOptions, null, true, false);
        }

        // Authorization
       if (type == 0 || type == 1)
       {
           addEntry(null, SS_Authorization, null, false);
           addEntry(null, LB_AuthorizationExportNote, null);
           // No label: the row is hidden by bShow false and each role record becomes an unlabeled
           // sub-entry line.
           addEntry("API_ROLE_ENTRIES", null, null, true, false);
       }

       addEntry(null, SS_Firewall, null);
       addEntry(null, LB_ExpFWSettings, null);
       // Hidden list row; the connect options stream is read four tokens per line.
       addEntry("CONNECT_OPTIONS", LB_ExpFWOptions, null, true, false);


       if (type == 2)
       {
            addEntry(null, SS_Encrypt, null);
            addEntry("CRYPT_LIBPATH", LB_EncLibs, null);
            addEntry("CRYPT_KEYFILE", LB_EncKey, null);
            addEntry("CRYPT_OPTION", SS_EncPer, null);
            addEntry("CRYPT_STRENGTH", SS_EncStr, null);
       }

       addEntry(null, LB_Logging, null);
       addEntry("VERBOSE", LB_VerboseLogging_Level, null);
       addEntry("BPSCHED_VERBOSE", LB_BPSCHED, null);
       addEntry("BPBRM_VERBOSE", LB_BPBRM, null);
       addEntry("BPTM_VERBOSE", LB_BPTM, null);
       addEntry("BPDM_VERBOSE", LB_BPDM, null);
       addEntry("BPRD_VERBOSE", LB_BPRDLL, null);
       addEntry("BPDBM_VERBOSE", LB_BPDBM, null);
       addEntry("VAULT_VERBOSE", LB_BPVAULT, null);
       addEntry("Debug_Database", LB_DATABASE, null);

       addEntry(null, SS_GDM, null);
       addEntry("MASTER_OF_MASTERS", LB_GDMServer, null);
       addEntry("DASHBOARD_PORT_WINDOW", LB_Dashboard_Port_Window, null);

       addEntry(null, SS_AccessCtrl, null);
       addEntry("USE_VXSS", SS_VxSSystem, null); // Use VxSS
       addEntry(null, SS_ExpVxSSNtwks, null);
       // Hidden list row; each tab-separated network becomes a sub-entry under the header above.
       addEntry("VXSS_NETWORK", null, null, true, false);
       addEntry(null, SS_ExpAuthDomains, null);
       addEntry("AUTHENTICATION_DOMAIN", null, null, true, false); // No label

        if (type != 2)
        {
            addEntry("AUTHORIZATION_SERVICE", SS_AuthService, null);
        }


        if (type == 0)
        {
            addEntry(null, SS_SPC, null);
            addEntry("SPC_SERVER", LB_SPCServer, null);
            addEntry("SPC_WEB_SERVER", LB_SPCWebServer, null);

            addEntry(null, SS_BETR, null);

            addEntry(null, LB_GRFSMappingFormat, null);
            // Hidden list row; each tab-separated mapping becomes a sub-entry under the format
            // header above.
            addEntry("GRFS_ADVERTISED_NAME", LB_GRFSMappingFormat, null, true, false); // No label
        }

        if (type == 0)
       {
           addEntry(null, SS_UnixServer, null);
           addEntry("NFS_ACCESS_TIMEOUT", LB_NFS_access_timeout, LB_sec);
       }

        addEntry(null, SS_Client_Sets, null);
        addEntry("LOCKED_FILE_ACTION", SS_Lockedfile_action, null);
        addEntry("MEGABYTES_OF_MEMORY", LB_Megabytes_of_memory, null);
        addEntry("DEFAULT_SNAPSHOT_CACHE", LB_CacheDevicePath, null);
        addEntry("DO_NOT_RESET_FILE_ACCESS_TIME", BT_Do_not_reset_file_access_time, null);
        addEntry("COMPRESS_SUFFIX", LB_Do_not_compress, null);

        // Include/Exclude
        addEntry(null, SS_IncEx, null);

        addEntry("Case_Sensitive_Exclude_List", SS_Use_Case, null);

        // Header names start with a tab so these sub-headings print indented within the include
        // and exclude section.
        addEntry(null, "\t" + LB_Exclude, null);
        addEntry("Exclude", LB_Exclude, null, true, false);

        addEntry(null, "\t" + LB_ExceptionsToExclude, null);
        addEntry("Include", LB_ExceptionsToExclude, null, true, false);

        // ---------
        addEntry(null, SS_Busy_File_Settings, null);

        addEntry("BUSY_FILE_DIRECTORY", LB_Working_Directory, null);
        addEntry("BUSY_FILE_NOTIFY_USER", LB_Operator_email_Address, null);
        addEntry("BUSY_FILE_PROCESSING", BT_Process_busy_files, null);
        addEntry("BUSY_FILE_ACTION", SS_Action_taken_on_busy_file, null);

        // -------------------------------
        // Client settings

        addEntry(null, SS_Client_Sets, null);
        addEntry("Debug_Level", LB_Gen_Level, null);
        addEntry("Debug_TCP", LB_Tcp_Level, null);
        addEntry("Clear_Archive_Bit_Incr_Wait", LB_Wait_Time, LB_sec);
        addEntry("Use_Archive_Bit", LB_PerfIncrementals, null);

        addEntry("ChangeJournalUse", BT_ChangeJournal, null);
        addEntry("Time_Overlap", LB_Time_Overlap, LB_Min);
        addEntry("Buffer_Size", LB_Comm_Buffer_Size, LB_KB);

        addEntry("Error_Messages_Max", LB_Max_Err, LB_Messages);
        addEntry("KEEP_LOGS_DAYS", LB_ExpCSKeepLogDays, LB_Days);
        addEntry("Perform_Default_Search", BT_Perform_Def_Search, null);
        addEntry("User_Directed_Timeout", LB_UserDir_Timeouts, LB_Min);

        addEntry(null, SS_VSP, null);
        addEntry("VSP_Use", BT_Enable_VSP, null);

        addEntry("VSP_CacheVols", LB_Cache_File_Volume_List, null);
        addEntry("VSP_Exclude", LB_VSP_Volume_Exclude_List, null);
        addEntry("VSP_Auto_Size", LB_CustomCacheSize, null);
        // update looks back one row from VSP_Cache_Size_Init and two rows from VSP_Cache_Size_Max
        // to this row, so no row may be inserted between these three.
        addEntry("VSP_Cache_Percentage", LB_CacheSizePercent, null);
        addEntry("VSP_Cache_Size_Init", LB_Ini_Size, LB_MB);
        addEntry("VSP_Cache_Size_Max", LB_Max_Size, LB_MB);

        addEntry("VSP_Error_Control", SS_Err_Control, null);
        addEntry("VSP_Current", SS_Snapshot, null);
        addEntry("VSP_Quiescent_Wait", LB_File_Wait, LB_sec);
        addEntry("VSP_Quiescent_Timeout", LB_File_Timeout, LB_sec);
        addEntry("VSP_Sync_Timeout", LB_Sync_Timeout, LB_sec);
        addEntry("VSP_Logging", LB_Log_Level, null);

        // OTM
        addEntry(null, SS_OTM, null);
        addEntry("OTM_Use", BT_Enable_OTM, null);
        addEntry("OTM_Cache_Control", LB_Cache_Files, null);
        // Unlike the VSP size rows, these keep the MB units given here, since update adjusts units
        // only for the VSP properties.
        addEntry("OTM_Cache_Size_Init", LB_Ini_Size, LB_MB);
        addEntry("OTM_Cache_Size_Max", LB_Max_Size, LB_MB);
        addEntry("OTM_Cache_File", LB_File, null);

        addEntry("OTM_Error_Control", SS_Err_Control, null);
        addEntry("OTM_Quiescent_Wait", LB_File_Wait, LB_sec);
        addEntry("OTM_Quiescent_Timeout", LB_File_Timeout, LB_sec);
        addEntry("OTM_Sync_Timeout", LB_Sync_Timeout, LB_sec);
        addEntry("OTM_Logging", LB_Log_Level, null);

        // Network
        addEntry(null, SS_Network, null);
        addEntry("Port_BPCD", LB_BPCD, null);
        addEntry("Port_BPRD", LB_BPRD, null);
        addEntry("Announce_DHCP_Interval", LB_Announce_DHCP, null);


        addEntry(null, SS_Lotus_Notes, null);
        addEntry("LOTUS_NOTES_PATH", LB_Path, null);
        addEntry("LOTUS_NOTES_INI", LB_INIPath, null);
        addEntry("LOTUS_NOTES_EXECDIR", LB_ExecDir, null);

        // Exchange
        addEntry(null, SS_Exchange, null);

        addEntry("EXCHANGE_MAILBOX", LB_Mailbox, null); // Exchange
        addEntry("EXCHANGE_ENABLE_SIS", BT_Enable_SIS, null);

        addEntry(null, SS_Client_Sets, null);
        addEntry("NW_Migrated_Files", BT_Backupmigratedfiles, null);
        addEntry("NW_Uncompress", BT_Uncompressfilesbeforebackingup, null);

        // KEEP_LOGS_DAYS also appears in the client settings above; both rows are filled from the
        // same key.
        addEntry("KEEP_LOGS_DAYS", LB_ExpCSKeepLogDays, LB_Days);


    } // Build method

}
