/*
 * Runs device qualification tests by building command lines for a server-side dtest program and
 * turning its delimited text replies into lookup tables and row arrays for the UI. Every request
 * goes through the ten-argument getServerRequestPacket. It appends only non-null options, launches
 * new and stop requests in the background, sends the rest and waits, and leaves the reply in the
 * shared packet field. updateDefs must run before the lookups and test lists are used, because it
 * fills the static step, list, status and type tables that all instances share. getTests and
 * getResult also set the flags read by isTestOngoing and isResultOngoing.
 */
package vrts.nbu.admin.devicemgmt.devqual;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.Agent;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;

public class DevQualAgent extends Agent implements DevQualConstants, LocalizedConstants
{
    public final static int DEBUG_LEVEL = 2;
    /**
     * parseStepDefs fills these, keyed by step index as a string: the name and description joined
     * by DELIMITER, the name alone, the description alone, and the reverse name-to-index map.
     * Because they are static, every instance sees the definitions loaded last.
     */
    static  Hashtable   indexDataHT = null;
    static  Hashtable   indexStepHT = null;
    static  Hashtable   indexDescHT = null;
    static  Hashtable   stepIndexHT = null;
    /**
     * Step indexes for the short, long and manual test lists, one vector per row of the test
     * definitions reply. They back the diagnostic, full and custom test tables.
     */
    static  Vector      shortStepVector = null;
    static  Vector      longStepVector = null;
    static  Vector      manualStepVector = null;
    /**
     * Status and type maps in both directions, holding strings only. Index keys are decimal
     * strings in the form the server sends them.
     */
    static  Hashtable   indexStatusHT = null;
    static  Hashtable   statusIndexHT = null;
    static  Hashtable   indexTypeHT = null;
    static  Hashtable   typeIndexHT = null;
    HostAttrPortal      hostAttrPortal_ = null;
    String              serverName_ = null;
    /**
     * Reply of the most recent request. Every request method overwrites it, so callers must take
     * what they need before making the next request.
     */
    ServerRequestPacket packet = null;
    /**
     * Only ever assigned, never reset here, so after a later successful request it still holds the
     * text of the last failure.
     */
    String              errorMessage = null;
    boolean             isTestOngoing = false;
    boolean             isResultOngoing = false;
    /**
     * Built on first use and then cached for the instance's lifetime; a later updateDefs does not
     * rebuild them.
     */
    Object[][]          fullTest = null;
    Object[][]          diagnosticTest = null;
    Object[][]          customTest = null;
    /**
     * Formats epoch times for display and parses displayed start times back into seconds for the
     * command line. It uses the default time zone.
     */
    SimpleDateFormat    myFormat = 
                        new SimpleDateFormat(ST_Date_Time_Format); 

    /**
     * Keeps the host attribute portal and server name from the server portal for this supplier;
     * isDQTSAllowed needs both.
     */
    public DevQualAgent( UIArgumentSupplier uiArgSupplier)  
    {
        super(uiArgSupplier);
        ServerPortal sp = PortalControl.getServerPortal(uiArgSupplier);
        hostAttrPortal_ = sp.getHostAttrPortal();
        serverName_ = sp.getServerName();
    }  
    
    /**
     * Each of the first three steps makes its own server request. A failed request skips parsing,
     * so the previous static table stays in place. The type table is built locally and needs no
     * server.
     */
    public void updateDefs()
    {
        getStepDefs();
        getTestDefs();
        getStatDefs();
        setTestType();
    }

    /**
     * Returns false both when the server has no license and when the lookup throws; the failure is
     * only passed to debugPrint.
     */
    public boolean isDQTSAllowed()
    { 
        boolean value = false;
        try
        {
            value = hostAttrPortal_.hasDeviceQualLicense(serverName_);
        } 
        catch (PortalException pe)
        {
            debugPrint("isDQTSAllowed(): Could not get Global Attributes - " +
                                                                                pe.getMessage());
        }
        return value;
    }   
        
    /**
     * A null host or drive name sends nothing. The request is launched in the background, so no
     * reply is read and packet ends up null. A launch failure shows up only through
     * getErrorMessage.
     */
    public void startTest(String host, String drivename, String startTime, 
                                                                 int type, String step)
    {
        if (host == null || drivename == null)
        {
            return;
        }
        packet = getServerRequestPacket(NEW_TEST_OPTION, host, drivename, 
                                                                startTime, String.valueOf(type), step);
        
    }
    
    /**
     * Like startTest, this is launched in the background and leaves no reply to read.
     */
    public void stopTest(String host, String drivename, String startTime)
    {
        packet = getServerRequestPacket(STOP_TEST_OPTION, host, drivename, startTime);
    }

    /**
     * Deletion waits for the server, but its reply is not returned. A failure is visible only
     * through getErrorMessage.
     */
    public void deleteTest(String host, String drivename, String startTime)
    {
        packet = getServerRequestPacket(DELETE_TEST_OPTION, host, drivename, startTime);
    }

    /**
     * Sends the four contact fields, each passed through quotedArgument. Returns the first reply
     * line, or null when the request failed.
     */
    public String sendTest(String host, String drivename, String startTime,
                                                    String name, String company, String email, String phone)
    {     
        packet = getServerRequestPacket(SEND_TEST_OPTION, host, drivename, 
                                                                startTime, 
                                                                null, null, name, company, email, phone);
        if (packet != null)
        {
            return packet.dataFromServer[0];
        }
        
        return null;
    }

    /**
     * Returns the first reply line, or null when the request failed or the reply is empty.
     */
    public String continueTest(String host, String drivename, String startTime)
    {
        packet = getServerRequestPacket(CONTINUE_OPTION, host, drivename, startTime);
        if (packet != null && packet.dataFromServer.length > 0)
        {
            return packet.dataFromServer[0];
        }
        return null;
    }
    
    /**
     * The step name is first mapped to its index. An unknown name yields null, which leaves the
     * step option out of the command. Returns every reply line.
     */
    public String[] getStepDetails(String host, String drivename, 
                                                       String startTime, String step)
    {
            packet = getServerRequestPacket(GET_STEP_DETAILS_OPTION, host, 
                                                                    drivename, startTime, getIndexFromStep(step));
            if (packet != null)
            {
                return packet.dataFromServer;
            }
            return null;
    }
    
    /**
     * Returns the first line of the test properties reply, or null on failure.
     */
    public String getTestProp(String host, String drivename, String startTime)
    {
        packet = getServerRequestPacket(GET_TEST_PROP_OPTION, host, drivename, startTime);
        if (packet != null)
        {    
            return packet.dataFromServer[0];
        }    
        return null;
    }
        
    /**
     * Returns the first line of the drive properties reply, or null on failure.
     */
    public String getDriveProp(String host, String drivename)
    {
        packet = getServerRequestPacket(GET_DRIVE_PROP_OPTION, host, drivename);
        if (packet != null)
        {
            return packet.dataFromServer[0];
        }
        
        return null;
    }
    
    /**
     * Maps each numeric type constant, as a decimal string, to its display label and back, with no
     * server call.
     */
    private void  setTestType()  
    {   
        indexTypeHT = new Hashtable();
        indexTypeHT.put(String.valueOf(Diagnostic), "Diagnostic");
        indexTypeHT.put(String.valueOf(Full), "Full Qualification"); 
        indexTypeHT.put(String.valueOf(Custom), "Custom"); 
    
        typeIndexHT = new Hashtable();
        typeIndexHT.put("Diagnostic", String.valueOf(Diagnostic));
        typeIndexHT.put("Full Qualification", String.valueOf(Full));
        typeIndexHT.put("Custom", String.valueOf(Custom));
    }
    
    public String getTypeFromIndex(String index)
    {
        if (index == null || indexTypeHT == null)
        {
            return null;
        }
        return (String) indexTypeHT.get(index);
    }
    
    public String getIndexFromType(String type)
    {
        if (type == null || typeIndexHT == null)
        {
            return null;
        }
        return (String) typeIndexHT.get(type);
    }
    
    /**
     * Each reply line is expected to hold a status index and a status name.
     */
    private void  getStatDefs() 
    {
        packet = getServerRequestPacket(GET_STAT_DEFS_OPTION);
        if (packet != null)
        {
            parseStatDefs(packet.dataFromServer);
        }
    }
    
    /**
     * Only lines with exactly two tokens are kept. For example, tokens "3" and "Done" map "3" to
     * "Done" and "Done" to "3". Lines with one or three tokens are skipped, and a repeated index
     * or status overwrites the earlier entry.
     */
    private void  parseStatDefs(String[] strs) 
    {
        StringTokenizer st = null;
        indexStatusHT = new Hashtable();
        statusIndexHT = new Hashtable();
        String index = null;
        String status = null;

        for (int i = 0; i < strs.length; i++)
        {
            st = new StringTokenizer(strs[i], DELIMITER);
            if( st.hasMoreTokens() )
            {
                if (st.countTokens() == 2)
                {
                    index = st.nextToken();
                    status = st.nextToken();
                    indexStatusHT.put(index, status);
                    statusIndexHT.put(status, index);
                }
            }
        }
    }

    public String getStatusFromIndex(String index)
    { 
        if (index == null || indexStatusHT == null)
        {
            return null;
        }
        return (String) indexStatusHT.get(index);
    }

    public String getIndexFromStatus(String status)
    {
        if (status == null || statusIndexHT == null)
        {
            return null;
        }
        return (String) statusIndexHT.get(status);
    }
    
    private void  getTestDefs() 
    {
        packet = getServerRequestPacket(GET_TEST_DEFS_OPTION);
        if (packet != null)
        {
            parseTestDefs(packet.dataFromServer);
        }
    }
    
    /**
     * Reads only the first TestTypes reply lines, so the reply must have at least that many. Line
     * i holds the step indexes for the test kind whose constant equals i.
     */
    private void  parseTestDefs(String[] strs) 
    {
        StringTokenizer st = null;
        shortStepVector = new Vector();
        longStepVector = new Vector();
        manualStepVector = new Vector();
        for (int i = 0; i < TestTypes; i++)
        {
            st = new StringTokenizer(strs[i], DELIMITER);
            while( st.hasMoreTokens() )
            {
               if (i == ShortTest)
               {
                    shortStepVector.add(st.nextToken());
               }
			   if (i == LongTest)
			   {
                   longStepVector.add(st.nextToken());
			   }
			   if (i == ManualTest)
			   {
                   manualStepVector.add(st.nextToken());
			   }
            }
        }
    }
      
    /**
     * Uses a literal option string rather than a constant; the reply is parsed by parseStepDefs.
     */
    private void  getStepDefs() 
    {  
        packet = getServerRequestPacket("-getstepdefs"); 
        if (packet != null) 
        {
            parseStepDefs(packet.dataFromServer);
        }
    }
      
    /**
     * Lines with fewer than three tokens are skipped, and tokens after the third are ignored. A
     * step name seen twice keeps only its last index in stepIndexHT.
     */
    private void  parseStepDefs(String[] strs) 
    { 
        StringTokenizer st = null;
        indexDataHT = new Hashtable();
        indexStepHT = new Hashtable();
        indexDescHT = new Hashtable();
        stepIndexHT = new Hashtable();  
        String index = null;
        String step = null;
        String desc = null;
      
        for (int i = 0; i < strs.length; i++)
        {
            st = new StringTokenizer(strs[i], DELIMITER);
            
            if (st.countTokens() >= 3)
            {
                index = st.nextToken();
                step = st.nextToken();
                desc = st.nextToken();
                indexDataHT.put(index, step + DELIMITER + desc);
                indexStepHT.put(index, step);
                indexDescHT.put(index, desc);
                stepIndexHT.put(step, index);
            }
        }
     }
     
     /**
      * Like the other lookups, this returns null for a null key, for an unknown key, or before
      * updateDefs has loaded the table.
      */
     public String getIndexFromStep(String step)
     {
        if (step == null || stepIndexHT == null)
        {
            return null;
        }
        return (String) stepIndexHT.get(step);
     }
     
     public String  getStepFromIndex(String index)
     {
        if (index == null || indexStepHT == null)
        {
            return null;
        }
        return (String) indexStepHT.get(index);
     }
     
     public String  getDescriptionFromIndex(String index)
     {
        if (index == null || indexDescHT == null)
        {
           return null;
        }
        return (String) indexDescHT.get(index);
     }
        
     /**
      * Built once from the manual step list, with each row holding the step name and description
      * split back out of the joined indexDataHT value. For example, index "4" joined to "Erase"
      * and "Erase tape" gives the row {"Erase", "Erase tape"}. Requires updateDefs to have run,
      * and each listed index to be in the step definitions.
      */
     public Object[][] getCustomTests() 
     {
        String ss = null;
        int size  = 0;
        if(customTest == null)
        {
           size = manualStepVector.size();
           customTest = new Object[size][2];
           StringTokenizer st = null;
           for(int i = 0; i < size; i++)
		   {
               ss = (String) indexDataHT.get(manualStepVector.elementAt(i));
               st = new StringTokenizer(ss, DELIMITER);
               
               if (st.hasMoreTokens())
               {
                    customTest[i][0] = st.nextToken();
               }
               if (st.hasMoreTokens())
               {
                    customTest[i][1] = st.nextToken();
               }
		   }
        }
           	      
        return customTest;
     }
     
     /**
      * Same as getCustomTests, but over the long step list.
      */
     public Object[][] getFullTests() 
     {
        String ss = null;
        int size  = 0;
        if(fullTest == null)
        {
           size = longStepVector.size();
           fullTest = new Object[size][2];
           StringTokenizer st = null;
           for(int i = 0; i < size; i++)
           {
               ss = (String)indexDataHT.get(longStepVector.elementAt(i));
               st = new StringTokenizer(ss, DELIMITER);
               
               if (st.hasMoreTokens())
               {
                    fullTest[i][0] = st.nextToken();
               }
               if (st.hasMoreTokens())
               {
                    fullTest[i][1] = st.nextToken();
               }
           }
        }
              
        return fullTest;
     }
     
     /**
      * Same as getCustomTests, but over the short step list.
      */
     public Object[][] getDiagnosticTests() 
     {
        String ss = null;
        int size  = 0;
        if(diagnosticTest == null)
        {
           size = shortStepVector.size();
           diagnosticTest = new Object[size][2];
           StringTokenizer st = null;
           for(int i = 0; i < size; i++)
		   {
               ss = (String)indexDataHT.get(shortStepVector.elementAt(i));
               st = new StringTokenizer(ss, DELIMITER);
               
               if (st.hasMoreTokens())
               {
                    diagnosticTest[i][0] = st.nextToken();
               }
               if (st.hasMoreTokens())
               {
                    diagnosticTest[i][1] = st.nextToken();
               }
		   }
       }
	      
       return diagnosticTest;
     }
     
     /**
      * Returns one row per well-formed reply line, or null rather than an empty array when no line
      * parses or the request fails. The ongoing flag is reset only when a reply arrives, so after
      * a failed request it keeps its earlier value.
      */
     public String[][] getTests(String host)
     {
        packet = getServerRequestPacket(GET_TESTS_OPTION, host);
        if (Debug.doDebug(DEBUG_LEVEL))
        {
            System.out.println("DQAgent.getTests():packet= " + packet);
        }
        String[] strs = null;
        String[] s = null;
        Vector v = new Vector();
        String[][] results = null;
        if (packet != null) 
        {
            strs = packet.dataFromServer;
            isTestOngoing = false;
            for (int i = 0; i < strs.length; i++)
            {
                s = parseTest(strs[i]);
                if (s != null)
                {
                    v.addElement(s);
                }
            }
            if (v.size() > 0)
            {
                results = new String[v.size()][];
                v.copyInto(results);
            }
            return results;
        }   
        return results;
     }
    
    
    /**
     * A test line must have exactly TestTypes + 2 tokens. They are read in order as drive name,
     * start time in epoch seconds, type index, path and status index, and the time and indexes are
     * turned into display text. Other lines return null and are skipped by getTests.
     */
    private String[]   parseTest(String str)
    {
        StringTokenizer st = new StringTokenizer(str, DELIMITER);
        String[] s = null;
        String status = null;
        if (st.countTokens() == TestTypes + 2)
        {  
            s = new String[TestTypes + 2];
            s[Test_Drivename] = st.nextToken();
            s[Test_Date] = getTimeFromLong(st.nextToken());
            s[Test_Type] = getTypeFromIndex(st.nextToken());
            s[Test_Path] = st.nextToken();
            status = st.nextToken();
            // Any of these four raw status indexes marks the test list as still running. The check
            // is made before the status is converted to its name.
            if (status.equals(Stopping) || status.equals(Pending)
                    || status.equals(Waiting) || status.equals(In_Progress))
            {
                isTestOngoing = true;
            }
            s[Test_Status] = getStatusFromIndex(status); 
        }
        else if (st.countTokens() == 1 && Error_In_Opening_File.equals(st.nextToken()))
        {
            isTestOngoing = false;
        }
        
        if (Debug.doDebug(DEBUG_LEVEL))
        {
            System.out.println("DevQualAgent.parseTest(): status= " + status +
                                " isTestOngoing? " + isTestOngoing);
        }
        return s;
    }

    public boolean isTestOngoing()
    {
        return isTestOngoing;
    }
    
    /**
     * Returns step rows of name, status and detail, or null when the request fails or gives no
     * rows. isResultOngoing is reset only when a reply arrives.
     */
    public String[][] getResult(String host, String drivename, String startTime)
    {
        packet = getServerRequestPacket(GET_STEPS_OPTION, host, drivename, startTime);
        String[] strs = null;
        String[] s = null;
        Vector v = new Vector();
        String[][] results = null;
		if (packet != null)
		{
            strs = packet.dataFromServer;
            isResultOngoing = false;
            for (int i = 0; i < strs.length; i++)
			{
                s = parseResult(strs[i]);
                if (s != null)
				{
                    v.addElement(s);
				}
			}
            if (v.size() > 0)
			{
                results = new String[v.size()][];
                v.copyInto(results);
            }
            return results;
		}   
        return results;
    }
    
    private String[]  parseResult(String str)
    {
        StringTokenizer st = new StringTokenizer(str, DELIMITER);
        Vector v = new Vector();
        String[] s = null;
		String status = null;
        // A line without exactly three tokens, or with the literal status "null", marks the result
        // as still running and adds no row. A running status index both adds a row and sets the
        // flag.
        if (st.countTokens() == 3)
        {  
			String index = st.nextToken();
			status = st.nextToken();
            String detail = st.nextToken();
			if (!status.equals("null"))
			{
                if (status.equals(Pending) || status.equals(In_Progress)
                        || status.equals(Stopping) || status.equals(Waiting))
                {
                    isResultOngoing = true;
                }
                s = new String[3];
                s[Result_Step] = getStepFromIndex(index);
                s[Result_Status] = getStatusFromIndex(status);
                s[2] = detail;
            }
            else
            {
                isResultOngoing = true;
            }
		}
        else
  		{
            isResultOngoing = true;
		}
        return s;
    }

    /**
     * Takes epoch seconds. For example, "60" becomes a Date 60000 ms after the epoch, which is
     * then formatted with ST_Date_Time_Format. Non-numeric input throws NumberFormatException.
     */
    public String getTimeFromLong(String longTime)
    {
        Date date = new Date(Long.parseLong(longTime) * 1000);
        return myFormat.format(date);
    }

    /**
     * Reverses getTimeFromLong, turning display text back into epoch seconds and dropping any
     * milliseconds. Returns null when the text does not match the format.
     */
    public String getLongFromTime(String timeTime)
    { 
        Date date = null;
        try 
        {
            date = myFormat.parse(timeTime);
        }
        catch (ParseException pe)
        {
            return null;
        }
        
        return String.valueOf(date.getTime() / 1000);
    }

    public boolean isResultOngoing()
	{
        return isResultOngoing;
	}
    
    public String getErrorMessage()
    {
        return errorMessage;
    }
    
    /**
     * Each shorter overload passes null for the arguments it lacks, so those options are left out
     * of the command.
     */
    private ServerRequestPacket getServerRequestPacket(String option)
    {
        return getServerRequestPacket(option, null, null, null, null, null);
    }

    private ServerRequestPacket getServerRequestPacket(String option, String host)
    {
        return getServerRequestPacket(option, host, null, null, null, null);
    }
   
    private ServerRequestPacket getServerRequestPacket(String option, String host,
                                                                     String drivename)
    {
       return getServerRequestPacket(option, host, drivename, null, null, null);
    }

    private ServerRequestPacket getServerRequestPacket(String option, String host, 
                                             String drivename, String startTime)
    {
       return getServerRequestPacket(option, host, drivename, startTime, null, null);
    }

    /**
     * Passes null in the type slot, so the last argument here is the step, not the type.
     */
    private ServerRequestPacket getServerRequestPacket(String option, String host, 
                                      String drivename, String startTime, String step)
    {
       return getServerRequestPacket(option, host, drivename, startTime, null, step);
    }
    
    private ServerRequestPacket getServerRequestPacket(String option, String host,
                                                String drivename, String startTime, 
                                                String type, String step)
    {
       return getServerRequestPacket(option, host, drivename, startTime,
                                              type, step, null, null, null, null);
    }
    
    /**
     * Builds the command as the quoted admin command path plus dtest, then the option and
     * JAVA_OPTION, then each non-null argument. Host and drive name go through
     * Util.getShellSafeString, contact fields go through quotedArgument, and the display start
     * time is converted to epoch seconds first.
     */
    private ServerRequestPacket getServerRequestPacket(String option, String host,
                        String drivename, String startTime, String type, String step,
                                 String name, String company, String email, String phone)
    {   
        // Cleared first so that a background request, which reads no reply, returns null instead
        // of the previous reply.
        packet =  null; 
        StringBuffer cmd = new StringBuffer(200);
        cmd.append("\"").append(getNbVmAdminCmdPath()).append("dtest\" ")
                                        .append(option).append(JAVA_OPTION);

        if (host != null)
        {
            cmd.append(HOST_OPTION + Util.getShellSafeString(host, isPC()));
        }
        if (drivename != null)
        {
            cmd.append(DRIVENAME_OPTION + Util.getShellSafeString(drivename, isPC()));
        }
        if (startTime != null)
        {
            cmd.append(START_TIME_OPTION + getLongFromTime(startTime));
        }
        if (type != null)
        {
            cmd.append(TEST_TYPE_OPTION + type);
        }
        if (step != null)
        {
            cmd.append(STEP_OPTION + step);
        }
        if (name != null)
        {
            cmd.append(" -name ").append(quotedArgument(name));
        }
        if (company != null)
        {
            cmd.append(" -company ").append(quotedArgument(company));
        }
        if (email != null)
        {
            cmd.append(" -email ").append(quotedArgument(email));
        }
        if (phone != null)
        {
            cmd.append(" -phone ").append(quotedArgument(phone));
        }
        
        if (Debug.doDebug(DEBUG_LEVEL))
        {
            System.out.println("DevQualAgent.getSRPakcet():Command Line= " + cmd);
        }

        // starting and stopping a test run in the background without waiting for a reply
        if (option.equals(NEW_TEST_OPTION) || option.equals(STOP_TEST_OPTION))
        {
            // Once launched, the request object is passed to pushServerRequest. Any exception is
            // kept as errorMessage, and the method then returns null.
            try
            {
                ServerRequest request = getServerRequest();
                request.execInBackground(cmd.toString());
                pushServerRequest(request);
            }
            catch (Exception e)
            {
                errorMessage = e.toString();
            }
        }
        else
        {
            packet = sendToServer(cmd.toString());
        }
        if (packet != null)
        {
            // Status codes 0 and 163 both count as success. Any other code records the server's
            // error text and returns null, discarding the reply data.
            if (packet.statusCode != 0 && packet.statusCode != 163)
            {
                errorMessage = packet.errorMessage;
                if (Debug.doDebug(DEBUG_LEVEL))
                {
                    System.out.println("DQAgent.getServerRPacket():error message= " + 
                    errorMessage + " status code= " + packet.statusCode);
                }
                 return null;
            }
            else
            {
                String[] strs = packet.dataFromServer;
                if (Debug.doDebug(DEBUG_LEVEL))
                {
                    for (int i = 0; i < strs.length; i++)
                    {
                        System.out.println("DQAgent.getServerRPacket():data" + i + "= " 
                        + strs[i]);
                    }
                }
            }
        }
          
        return packet;
    }
  
    /**
     * Left empty, so this agent adds no setup of its own here.
     */
    protected void setArgumentSupplierAgentSpecific() 
    {
    } // setArgumentSupplierAgentSpecific
}
