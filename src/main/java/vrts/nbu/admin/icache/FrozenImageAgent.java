/*
 * Runs frozen image queries and updates for one server, client and policy by building quoted
 * bpclient or bpplinfo command lines, sending them through the inherited sendToServer, and turning
 * the text output into FrozenImageAttributes objects wrapped in ServerPacket results.
 * setParameters must be called first, since every bpclient command and most cache keys are built
 * from the values it stores. Method lists, a client's current settings and client lists are kept
 * in Hashtables so repeated queries skip the server. getFrozenImageAttributes reads the method
 * list last loaded into attributesList_ to give each parameter its type and alias. parseParameters
 * reads method descriptions, and parseMethodAttributes reads a client's configured line.
 */
package vrts.nbu.admin.icache;

import java.awt.Frame;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.FrozenImageAttributes;
import vrts.nbu.admin.FrozenImageConstants;
import vrts.nbu.admin.FrozenImageLocalizedStrings;
import vrts.nbu.admin.FrozenImageParameter;
import vrts.nbu.admin.utils.NBData;

/**
 * This class supports communication with a backend (remote or local) server
 * for acquiring user interface data or executing user requests.
 */
	public final class FrozenImageAgent extends Agent
						  implements NBUConstants, FrozenImageConstants,
							     FrozenImageLocalizedStrings
{

	// Data members
        private Hashtable clientListHash_      = null;
	/**
	 * The caches are keyed by the values from setParameters, and entries persist for the agent's
	 * lifetime, except the attributes entry, which a save drops once the server has deleted the
	 * old settings.
	 */
	private Hashtable attributesHash_      = null;
	/**
	 * Maps a "server:client" key, or the inherited serverName_ paired with a fixed placeholder
	 * client, to a parsed method list.
	 */
	private Hashtable attributesListHash_  = null;
	/**
	 * Holds the list from the most recent getAvailable call, whether it came from cache or server;
	 * getFrozenImageAttributes reads it, and without a loaded list parsed parameters get empty
	 * types and aliases.
	 */
	private FrozenImageAttributes[] attributesList_ = null;
	private UIArgumentSupplier argumentSupplier_ = null;
	/**
	 * Replaced with a new NBData on every client list cache miss.
	 */
	private NBData nbData = null;

	private String server_                 = null;
	private String client_                 = null;
	private String policy_                 = null;
        /**
         * Scratch fields that each call overwrites: the last bpclient command, policy option text
         * and raw server output.
         */
        private String bpclientCommand_        = null;
        private String policyString_           = null;
        private String[] output_               = null;

	// Constructor
        public FrozenImageAgent(UIArgumentSupplier uiArgumentSupplier)
        {
                super (uiArgumentSupplier);
                // Kept so that NBData can be built from the same supplier when the client list is
                // fetched.
                argumentSupplier_ = uiArgumentSupplier;
        }

	/**
	* This method will set the appropriate variables
	*
	*/	
	public void setParameters(String server, 
				  String client, 
				  String policy)
	{
	    // A null policy leaves out the -policy option, but it still shows up as the text "null" in
	    // the attributes cache key.
	    this.server_= server;
	    this.client_= client;
	    this.policy_= policy;
	}

	/**
        * This method will create an NBData object if it is required and get
        * the client list. It will cache the client list too
        */
        public String[]  getClientList(Frame dialog){
	    // Client lists are cached per server only, so every client and policy on that server
	    // shares one entry.
	    String server = this.server_;
            //look up the client list cache
            String[] clients =
		getClientListFromCache(server);

            if(clients == null) {    // if not in cache
                // The dialog is passed to NBData, and the list it returns is cached under the
                // server name.
                nbData = new NBData(argumentSupplier_,dialog);
                clients =
                    nbData.getClientList();

                updateClientListCache(server,clients);
            }

            return clients;

        }


	/**
	* This method will return a list of available FI methods and return
	* them in the localized form.
	*
	*/
	public ServerPacket getAvailableMethods()
	{
	    // Keys the method list by server and client only, so the same pair fetched under different
	    // policies reuses one cache entry.
	    String tmp = new StringBuffer().append(server_).append(":").append(client_).toString();
	    String[] tempResults = null;

	    // The assignment inside the test also sets attributesList_ as a side effect, to the cached
	    // list or to null on a miss.
	    if( (attributesList_ = getMethodListFromCache(tmp)) == null)
	    {
		policyString_   = "";

		if(policy_ != null)
		    policyString_ = new StringBuffer().append(" -policy ").append(policy_).toString();
		// With server m1, client c1 and policy p1 this gives the quoted admin path plus bpclient,
		// then " -client c1 -M m1 -policy p1 -fimlist".
		bpclientCommand_= new StringBuffer().append("\"").append(getNbAdminCmdPath()).append("bpclient").append("\"").append(" -client ").append(client_).append(" -M ").append(server_).append(policyString_).append(" -fimlist").toString();
		ServerRequestPacket srp = sendToServer(bpclientCommand_);

		if ((srp != null) && (srp.statusCode == 0))
		{
		    // Each line of output describes one available method.
		    output_ = srp.dataFromServer;
		    if(output_ != null && output_.length > 0)
		    {
			attributesList_ = new FrozenImageAttributes[output_.length];
			for(int i = 0; i < output_.length; i++)
			{
			    // A line that parseParameters rejects leaves a null slot in the array.
			    attributesList_[i] = parseParameters(output_[i]);
			}

			// Only a non-empty list is cached, so an empty reply is fetched again on the next
			// call.
			updateMethodListCache(tmp,attributesList_);

		    }// output_
		    // On status 0 with no output the packet carries attributesList_, which the missed
		    // cache lookup left null.
		    return new ServerPacket(srp.statusCode,null,tempResults,attributesList_);	
		}
		else
		{
		    // The error array always has one element; with no response at all it stays null and
		    // the status is -1.
		    tempResults = new String[1];
		    if (srp == null)
			return new ServerPacket(-1,null,tempResults,null);
		    tempResults[0] = srp.errorMessage;
		    return new ServerPacket(srp.statusCode,null,tempResults,null);	
		}
	    }
	    else
		return new ServerPacket(0,null,tempResults,attributesList_);
	}

	/**
	* This method will return a list of available snapshot methods and return
	* them in the localized form.
	*
	*/
	public ServerPacket getAvailableSnapshotMethods()
	{
	    // Uses the inherited serverName_ rather than server_, and a fixed literal instead of a
	    // client, so this list shares attributesListHash_ with getAvailableMethods under a key of
	    // its own.
	    String tmp = new StringBuffer().append(serverName_).append(":").append("NO_SUCH_CLIENT").toString();
	    String[] tempResults = null;

	    if( (attributesList_ = getMethodListFromCache(tmp)) == null)
	    {
		// Asks bpplinfo for all snapshot methods on that server, with no client or policy options.
		ServerRequestPacket srp = sendToServer(new StringBuffer().append("\"").append(getNbAdminCmdPath()).append("bpplinfo").append("\"").append(" -snapshot_list_all").append(" -M ").append(serverName_).toString());

		if ((srp != null) && (srp.statusCode == 0))
		{
		    output_ = srp.dataFromServer;
		    if(output_ != null && output_.length > 0)
		    {
			attributesList_ = new FrozenImageAttributes[output_.length];
			for(int i = 0; i < output_.length; i++)
			{
			    attributesList_[i] = parseParameters(output_[i]);
			}

			updateMethodListCache(tmp,attributesList_);

		    }// output_
		    return new ServerPacket(srp.statusCode,null,tempResults,attributesList_);	
		}
		else
		{
		    tempResults = new String[1];
		    if (srp == null)
			return new ServerPacket(-1,null,tempResults,null);
		    tempResults[0] = srp.errorMessage;
		    return new ServerPacket(srp.statusCode,null,tempResults,null);	
		}
	    }
	    else
		return new ServerPacket(0,null,tempResults,attributesList_);
	}


	/**
	* This method will return a specific FI attributes contained
	* in a FrozenImageAttributes object and return the
	* object in an object array.
	*
	*/
	public ServerPacket getFrozenImageAttributes()
	{
	    // The key includes the policy, e.g. "m1:c1:p1", or "m1:c1:null" when no policy is set,
	    // because StringBuffer.append writes a null String as "null".
	    String tmp = new StringBuffer().append(server_).append(":").append(client_).append(":").append(policy_).toString();
	    ServerPacket srp = null;
	    String[] tempResults = null;    //just to use in "returns"
	    Object[] results = null;
	    FrozenImageAttributes attributes = null;

	    if((attributes = getAttributesFromCache(tmp)) == null)
	    {
		policyString_ = "";
		if(policy_ != null)
		    policyString_ = " -policy " + policy_;
		// The -FI option asks for the client's configured method line, not the list of available
		// methods.
		bpclientCommand_= new StringBuffer().append("\"").append(getNbAdminCmdPath()).append("bpclient").append("\"").append(" -client ").append(client_).append(" -M ").append(server_).append(policyString_).append(" -FI").toString();
		ServerRequestPacket response = sendToServer(bpclientCommand_);

		if ((response != null) && (response.statusCode == 0))
		{
		    output_ = response.dataFromServer;
		    if(output_ != null && output_.length > 0)
		    {
			// Only the first output line is parsed; any further lines are ignored.
			String methodLine = output_[0];
			// Types and aliases come from attributesList_, so they depend on which method list was
			// loaded last.
			attributes = parseMethodAttributes(methodLine,attributesList_);
			// A null parse result is not cached, but it is still returned as the single element of
			// results.
			if(attributes != null)
			    updateAttributesCache(tmp,attributes);
			results    = new Object[1];
			results[0] = attributes;
		    }
		    // With status 0 but no output, results stays null.
		    srp = new ServerPacket(response.statusCode,null,tempResults,results);	
		}
		else
		{
		    tempResults= new String[1];
		    if (response == null)
			return new ServerPacket(-1,null,tempResults,null);
		    tempResults[0] = response.errorMessage;
		    srp        = new ServerPacket(response.statusCode,null,tempResults,null);	
		}
	    }
	    else // cached
	    {
		results    = new Object[1];
		results[0] = attributes;
		srp = new ServerPacket(0,null,tempResults,results);	
	    }
	    return srp;
	}


	/**
	* This method will replace the FI attributes; if attributes
        * is null the previous FI attributes are only deleted
	*
	*/
	public ServerPacket saveFrozenImageAttributes(FrozenImageAttributes attributes,String alternateClientName)
	{
	    ServerRequestPacket response2 = null;
	    ServerRequestPacket response3 = null;
	    String[] errors =  null;
            String delCommand = null;
            String addCommand = null;
            String installCommand = null;
            String tmp = null;

	    policyString_ = "";
	    if(policy_ != null)
		policyString_ = " -policy " + policy_;
	    // Base command with no action option, reused below for the delete, add and install steps.
	    bpclientCommand_= new StringBuffer().append("\"").append(getNbAdminCmdPath()).append("bpclient").append("\"").append(" -client ").append(client_).append(" -M ").append(server_).append(policyString_).toString();

	    // First delete the previous FI attributes
	    delCommand = new String(new StringBuffer().append(bpclientCommand_).append(" -delete -fi").toString());
	    // The old settings are deleted before the new ones are added; EC_none_were_found counts as
	    // success so a first save goes ahead.
	    ServerRequestPacket response = sendToServer(delCommand);
	    if(response == null)
		return new ServerPacket(-1,null,null,null);
	    if((response.statusCode != 0)&&(response.statusCode != EC_none_were_found))
	    {
		errors = new String[1];
		errors[0] = response.errorMessage;
		return new ServerPacket(response.statusCode,null,errors,null);	
	    }
	    // The old attributes are gone from the server, so they leave the cache too.
	    tmp = new StringBuffer().append(server_).append(":").append(client_).append(":").append(policy_).toString();
	    // The entry is dropped before the add, so if the add or install fails, the next
	    // getFrozenImageAttributes call asks the server again.
	    if(attributesHash_ != null)
		attributesHash_.remove(tmp);

	    // With null attributes the save stops after the delete and reports status 0.
	    if(attributes != null)
	    {

		String methodAttributes  = new String("");
		FrozenImageParameter parameters[] =  attributes.parameters;
		if(alternateClientName != null)
		{
		    // The alternate client goes at the end of a new array, so attributes.parameters itself
		    // is left unchanged; two parameters give size 3 with the new entry at index 2.
		    int size = 1;
		    if (parameters != null)
			size += parameters.length;
		    FrozenImageParameter[] par = new FrozenImageParameter[size];
		    if (parameters != null)
		    {
			for (int i= 0; i < parameters.length; i++) 
			    par[i] = parameters[i];
		    }
		    par[size-1] = new FrozenImageParameter("alternate_backup_client", FI_DATA_TYPE_STRING, "Alternate backup client", alternateClientName);
		    parameters = par;
		}

		if(parameters != null)
		{
		    for(int i=0; i < parameters.length; i++)
		    {
			FrozenImageParameter p = parameters[i];
			// After the trim, any value that still contains a space is wrapped in double quotes.
			String paramLine = p.value.trim();
			if(paramLine.indexOf(" ") > 0)
			    paramLine = new StringBuffer().append("\"").append(paramLine).append("\"").toString();

			if(parameters[i].type.equals(FI_DATA_TYPE_BOOLEAN))
			{
			    // Booleans are shown as localized Yes or No but sent as 1 or 0; anything other
			    // than the Yes label becomes "0".
			    if(paramLine.equals(vrts.LocalizedConstants.LB_Yes))
				paramLine = "1";
			    else 
				paramLine = "0";
			}
			// Each value goes through Util.getShellSafeString with the comma and colon separators,
			// so key k with value v adds "k=v,".
			methodAttributes = new StringBuffer().append(methodAttributes).append(p.key).append("=").append(Util.getShellSafeString(paramLine,",:")).append(",").toString();
		    }

		    if(methodAttributes.endsWith(","))
		    {
			// Removes the trailing comma left by the last parameter.
			methodAttributes = methodAttributes.substring(0,methodAttributes.length()-1);
		    }

		}// parameters
		
		String parameterString = new String("");
		if(methodAttributes.length() > 0)
		{

		    // double every backslash
		    for(int i = 0; i < methodAttributes.length(); i++)
		    {
			String s = methodAttributes.substring(i,i+1);
			if( s.equals("\\") )
			    s = "\\\\" ;
			// For example a\b becomes a\\b in parameterString.
			parameterString = new StringBuffer().append(parameterString).append(s).toString();
		    }
		    if(parameterString.length() > 0)
		    {
			// This gives for example ":config=a=1,b=2", which follows the method name in the add
			// command.
			parameterString = new StringBuffer().append(":config=").append(parameterString).toString();
		    }
		}
		// Built here but sent only after the add succeeds.
		installCommand = new StringBuffer().append(bpclientCommand_).append(" -fi_install").toString();
		// For method M this ends in " -add -fi FILELIST:M:config=...", with no config part when
		// there are no parameters.
		addCommand = new StringBuffer().append(bpclientCommand_).append(" -add -fi ").append("FILELIST").append(":").append(attributes.method).append(parameterString).toString();
		response2 = sendToServer(new String(addCommand));
		if(response2 == null)
		    return new ServerPacket(-1,null,null,null);
		if(response2.statusCode != 0)
		{
		    errors = new String[1];
		    errors[0] = response2.errorMessage;
		    return new ServerPacket(response2.statusCode,null,errors,null);	
		}
		response3 = sendToServer(new String(installCommand));
		if(response3 == null)
		    return new ServerPacket(-1,null,null,null);
		if(response3.statusCode != 0)
		{
		    errors = new String[1];
		    errors[0] = response3.errorMessage;
		    return new ServerPacket(response3.statusCode,null,errors,null);	
		}

		// Caches the method with the merged parameters, including any alternate client, in the
		// display form the caller passed in, which is what a later getFrozenImageAttributes call
		// returns without asking the server.
		updateAttributesCache(tmp, new FrozenImageAttributes(
							attributes.method, parameters));

	    }// attributes != null 
	    return new ServerPacket(0,null,null,null);	
	}


	/**
	* This method will parse the attribute list specified in 
        * String line and return an FrozenImageAttributes object
        *
	*/
	private FrozenImageAttributes parseMethodAttributes(String methodLine,FrozenImageAttributes[] allMethodAttributes)
	{
            String methodAttributes     = null;
	    StringTokenizer st          = null;
	    String method               = null;
	    String s                    = null;
	    String key                  = null;
	    String value                = null;
	    String alias                = null;
	    String type                 = null;
	    FrozenImageParameter[] parameters = null;
	    Vector tmp                  = null;

	    //drop the escape character in front of escaped colons
	    methodAttributes = new String(methodLine);
	    // StringTokenizer drops empty tokens, so a run of colons collapses into one. A token
	    // ending in a backslash loses it, and both branches add the colon back, so "a\:b" becomes
	    // "a:b".
	    st = new StringTokenizer (methodLine,":");
	    if(st.countTokens() > 0)
	    {
		methodAttributes = new String("");

		while(st.hasMoreTokens())
		{
		    s = st.nextToken();

		    if( s.endsWith("\\"))
		    {
			s = s.substring(0,s.length()-1);
			methodAttributes = new StringBuffer().append(methodAttributes).append(s).append(":").toString();
		    }
		    else
			methodAttributes = new StringBuffer().append(methodAttributes).append(s).append(":").toString();
		}
		// Removes the extra colon added after the last token.
		methodAttributes = methodAttributes.substring(0,methodAttributes.length()-1);
	    }

	    //unescaped commas separate the parameters and are replaced
	    //by "|", escaped commas are kept as plain commas
	    st = new StringTokenizer (methodAttributes,",");
	    if(st.countTokens() > 0)
	    {
		methodAttributes = new String("");

		while(st.hasMoreTokens())
		{
		    s = st.nextToken();

		    if( s.endsWith("\\"))
		    {
			s = s.substring(0,s.length()-1);
			methodAttributes = new StringBuffer().append(methodAttributes).append(s).append(",").toString();
		    }
		    else
			methodAttributes = new StringBuffer().append(methodAttributes).append(s).append("|").toString();
		}
		// For example "x=1,y=2\,3" becomes "x=1|y=2,3".
		methodAttributes = methodAttributes.substring(0,methodAttributes.length()-1);
	    }

	    // Splits on whitespace: the first token must be FILELIST and the second is the method
	    // name, otherwise the line is rejected with null.
	    st = new StringTokenizer (methodAttributes);
	    if(!st.hasMoreTokens())
		return null;
		
	    s=st.nextToken();
            if (s == null)
                return null;
	    if(!(s.trim().equals("FILELIST")))
		return null;
	    if(!st.hasMoreTokens())
		return null;
	    else
	    {
		 method = st.nextToken();
                 if (method == null)
                    return null;
		 method = method.trim();
		 // Borrows the parameter definitions of the matching method so that each key can take its
		 // type and alias.
		 if(allMethodAttributes != null)
		 {
		     for(int i =0; i < allMethodAttributes.length; i++)
		     {
			 if(allMethodAttributes[i] != null && method.equals(allMethodAttributes[i].method))
			 {
			     parameters = allMethodAttributes[i].parameters;
			     break;
			 }
		     }
		 }
		 tmp = new Vector();
		 while(st.hasMoreTokens())
		 {
		     // nextToken("|") changes the delimiter for the rest of the line, so values may
		     // contain spaces; the leading whitespace left after the method name is trimmed off.
		     s = st.nextToken("|");
                     if (s == null)
                        return null;
		     s = s.trim();
		     int index = s.indexOf("=");
		     // A single parameter without "=" makes the whole line return null.
		     if (index < 0)
			 return null;	
		     key = s.substring(0,index).trim();
		     value = s.substring(index+1).trim();

                    type = new String("");
                    alias = new String("");
                    // Gets the same fixed type and alias that saveFrozenImageAttributes gives the
                    // alternate client.
                    if (key.equals("alternate_backup_client"))
                    {
                        type = FI_DATA_TYPE_STRING;
                        alias = "Alternate backup client";
                    }
                    else if(parameters != null)
                    {
                       for(int i=0; i < parameters.length; i++)
                       {
                          if(key.equals(parameters[i].key))
                          {
                             type = parameters[i].type; 
                             alias = parameters[i].alias; 
                             break;
                          }
                        }
                    }
		       if(type.equals(FI_DATA_TYPE_BOOLEAN))
		       {
			   // "0" maps to the localized No and any other value to Yes, the reverse of the
			   // mapping used when saving.
			   if(value.equals("0"))
			       value = vrts.LocalizedConstants.LB_No;
			   else 
			       value = vrts.LocalizedConstants.LB_Yes;
		       }

		       tmp.addElement(new FrozenImageParameter(key,type,alias,value));
		 }
		 // With no parameters this is a zero-length array, not null.
		 parameters = new FrozenImageParameter[tmp.size()];
		 if(parameters.length > 0)
		    tmp.copyInto(parameters);
	    }
	    return new FrozenImageAttributes(method,parameters);	
	}


	/**
	* This method will parse the method description specified in 
        * String line and return an FrozenImageAttributes object
        *
	*/
	private FrozenImageAttributes parseParameters(String line)
	{
            String methodAttributes     = null;
	    StringTokenizer st          = null;
	    String method               = null;
	    String key                  = null;
	    String value                = null;
	    String alias                = null;
	    String type                 = null;
	    FrozenImageParameter[] parameters = null;

	    // Drops the first three characters of the line before parsing.
	    methodAttributes = line.substring(3);	
	    methodAttributes = methodAttributes.trim();
	    // With returnDelims set, whitespace comes back as tokens, so the first token is the method
	    // name.
	    st = new StringTokenizer (methodAttributes," \t\n\r\f",true);
	    method = st.nextToken().trim();
	    // A line with only a method name and nothing after it gives null.
	    if(!st.hasMoreTokens())
		return null;
	    //check for the space separator(s)
	    String s = "";
	    // Skips whitespace tokens until the first non-blank one, which starts the parameter list.
	    while(st.hasMoreTokens())
	    {
		s = s + st.nextToken();
		s = s.trim();
		if(s.length() > 0)
		    break;
	    }
	    if(s.length() > 0)
	    { 
	        // the token following the method name is the beginning
		// of the parameter list
		methodAttributes = s;
		// Joins the remaining tokens, whitespace included, so the parameter specs keep their
		// internal spaces.
		while(st.hasMoreTokens())
		{
		    s = st.nextToken();
		    methodAttributes = methodAttributes + s;
		}

		methodAttributes = methodAttributes.trim();
		// Each comma-separated spec holds a key, a % type code, an optional [default] and an
		// optional #alias; "size=%d[10]#Size" gives key size, integer type, value 10 and alias
		// Size.
		st = new StringTokenizer (methodAttributes, ",");
		int size = st.countTokens();
		parameters = new FrozenImageParameter[size];
		for(int i=0; i < size; i++)
		{
		    s = st.nextToken();
		    int v          = s.indexOf("=");
		    key = s.substring(0,v);
		    key = key.trim();

		    v              = s.indexOf("%");
		    String t = s.substring(v, v+2);
		    // A type code not listed below leaves the type as an empty string.
		    type = new String("");
		    if(t.equals("%s"))
			type = new String(FI_DATA_TYPE_STRING);
		    else if(t.equals("%d"))
			type = new String(FI_DATA_TYPE_INTEGER);
		    else if(t.equals("%c"))
			type = new String(FI_DATA_TYPE_CHARACTER);
		    else if(t.equals("%b"))
			type = new String(FI_DATA_TYPE_BOOLEAN);

		    alias = null;
		    v      = s.indexOf("#");
		    // With no "#" after the first character, the key doubles as the alias; everything
		    // after "#" becomes the alias, so any brackets placed after it end up in the alias
		    // too.
		    if(v > 0)
			alias = s.substring(v+1);
		    else
			alias = key;
		    alias = alias.trim();

		    int v1 = s.indexOf("[");
		    int v2 = s.indexOf("]");
		    // The brackets must hold at least one character; "[]" or no brackets give an empty
		    // value.
		    if((v1 > 0) && (v2 > 0) && ((v1+1) < v2))
		    {
			value = s.substring(v1+1,v2).trim();
			if(type.equals(FI_DATA_TYPE_BOOLEAN))
			{
			    if(value.equals("0"))
				    value = vrts.LocalizedConstants.LB_No;
				else 
				    value = vrts.LocalizedConstants.LB_Yes;
			    }
		    }
		    else
			value = "";

    		    parameters[i]= new FrozenImageParameter(key,type,alias,value);	
		}
		return new FrozenImageAttributes(method,parameters);	
	    }
	    return null;
	}

	/**
	* This method will get the Method List cache
        */
	private FrozenImageAttributes[] getMethodListFromCache (String key){
                // Returns null until the first update has created the table.
                FrozenImageAttributes [] r = null;
		if(attributesListHash_ != null){
		    r = (FrozenImageAttributes[]) attributesListHash_.get (key);
		}
		return r;
	}

	/**
	* This method will update the FI methodList
	*
	*/
	private void updateMethodListCache (String key, FrozenImageAttributes[] val){
		// The table is created on first use, which is why each lookup checks for null.
		if(attributesListHash_ == null) {
			attributesListHash_ = new Hashtable();
		}
		attributesListHash_.put(key,val);
	}


	/**
	* This method will look for the FI Attributes cache
	*
	*/
	private FrozenImageAttributes getAttributesFromCache (String key){
                FrozenImageAttributes r = null;
		if(attributesHash_ != null){
		    r = (FrozenImageAttributes) attributesHash_.get (key);
		}
		return r;
	}

	/**
	* This method will update the FI Attributes cache
	*
	*/
	private void updateAttributesCache (String key , FrozenImageAttributes r){
		if(attributesHash_ == null){
			attributesHash_ = new Hashtable();
		}
		attributesHash_.put(key,r);
	}

        private String[] getClientListFromCache (String key){
		String[] r = null;
		// Keyed by server name alone; returns null until a list has been cached.
		if(clientListHash_ != null){
			r = (String[]) clientListHash_.get(key);
		}
		return r;
	}

        private void updateClientListCache (String key , String[] r){
                if(clientListHash_ == null){
                        clientListHash_ = new Hashtable();
                }
                clientListHash_.put(key,r);
        }

	/**
	 * Nothing extra is needed when the argument supplier is set for this agent.
	 */
	protected void setArgumentSupplierAgentSpecific(){
	    //nothing agent specific to set
	}
}
