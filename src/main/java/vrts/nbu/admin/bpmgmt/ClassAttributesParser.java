/*
 * Turns the lines of an INFO query's output into an AttributesNode by reading a fixed sequence of
 * tagged lines: INFO, KEY, any lines up to RES, POOL, and then the optional FOE, ACN, SSM and
 * SSMARGCOUNT lines with their SSMARG lines. Each tagged line is split on whitespace and passed to
 * a process method that sets fields on the node, storing the token *NULL* as null. A missing
 * token, a wrong tag or running out of lines all end as a CommandOutputException that quotes the
 * lines read. When a ParsePosition is given, parsing starts at its index and the index is updated
 * afterwards, so several blocks can be read from one array in turn.
 */
package vrts.nbu.admin.bpmgmt;

import java.text.ParsePosition;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Class ClassAttributesParser encapsulates the details of parsing
 * backup class attributes information (the output of an
 * <I>INFO</I> query).
 */

class ClassAttributesParser
    implements CommandConstants {

    /**
     * Parses from the first line of s into a new node.
     */
    static AttributesNode parse(String[] s)
	throws CommandOutputException {
	
	return parse (s, (ParsePosition)null);
    }
	
    static AttributesNode parse(String[] s, ParsePosition parsePos)
	throws CommandOutputException {

	AttributesNode attrNode = new AttributesNode();
	parse (attrNode, s, parsePos);
	return attrNode;
    }

    static void parse(AttributesNode attrNode, String[] s)
	throws CommandOutputException {
	parse (attrNode, s, (ParsePosition)null);
    }

    /**
     * Fills attrNode from s, starting at parsePos's index or at 0 without one. Example: lines
     * INFO..., KEY *NULL*, X, RES su1, POOL p1, SSMARGCOUNT 1, SSMARG a b give a null keyword,
     * storage unit su1, pool p1 and args {a=b}, and they leave the index at 7.
     */
    static void parse(AttributesNode attrNode, String[] s, ParsePosition parsePos)
	throws CommandOutputException {
	
	    int i = ((parsePos != null) ? parsePos.getIndex() : 0);
	    // Remembered so the error message can quote every line from the start of this block to the
	    // failing one.
	    int execStart = i;
	    int sLen = s.length;
	    try {
	    // running past the end of the output is reported like a missing token
	    try {
		StringTokenizer t = new StringTokenizer(s[i]);
		// An empty line has no first token, so it fails here as a missing tag.
		String tag = t.nextToken();
		if (!tag.equals("INFO")) {
		    throw new NoSuchElementException();
		}
		processINFO(t, attrNode);
		
		i++;
		
		// the following lines must appear in this sequence

		String s_i = s[i];

		// The KEY line is matched by prefix rather than by token, so the whole rest of the line,
		// spaces included, becomes the keyword phrase.
		if (!s_i.startsWith("KEY ")) {
		    throw new NoSuchElementException();
		}
		processKEY(s_i.substring("KEY ".length()), attrNode);
		
		// skip forward to the RES line;
		// this must be present under normal circumstances

		boolean hasRes = true;
		// Lines between KEY and RES are skipped unread; if no RES line follows, indexing past the
		// end makes the block an error.
		do {
		    i++;
		    t = new StringTokenizer(s[i]);
		    tag = t.nextToken();
		} while (!tag.equals("RES"));
		
		if (!hasRes) {
		    throw new NoSuchElementException();
		}
		// Only one storage unit token is read, and any further tokens on the line are ignored.
		processRES(t, attrNode, 1);
		
		// second part of required portion of output

		i++;
		t = new StringTokenizer(s[i]);
		tag = t.nextToken();
		if (!tag.equals("POOL")) {
		    throw new NoSuchElementException();
		}
		// As with RES, only one pool token is read.
		processPOOL(t, attrNode, 1);
		
		// the remaining fragments are optional

		if (++i < sLen) {
		    t = new StringTokenizer(s[i]);
		    tag = t.nextToken();
		    if (tag.equals("FOE")) {
			i++;
		    } // 'else' just fall through
		}


		if (i < sLen) {
		    t = new StringTokenizer(s[i]);
		    tag = t.nextToken();
		    if (tag.equals("ACN")) {
		      processACN(t, attrNode);
		      i++;
		    }
		    // else just fall through
		}
		
		if (i < sLen) {
		    t = new StringTokenizer(s[i]);
		    tag = t.nextToken();
		    if (tag.equals("SSM")) {
		      processSSM(t, attrNode);
		      i++;
		    }
		    // else just fall through
		}
		
		if (i < sLen) {
		    t = new StringTokenizer(s[i]);
		    tag = t.nextToken();
		    if (tag.equals("SSMARGCOUNT")) {
		        processSSMARGCOUNT(t, attrNode);
		        i++;
			
		        // Exactly the counted number of SSMARG lines must follow, each with a name token
		        // and a value token; a count of zero or less reads none and leaves the args unset.
		        if (attrNode.getSnapshotMethodArgCount() > 0) {
			    Properties ssmargs  = new Properties();
			    for (int j=0; j<attrNode.getSnapshotMethodArgCount(); j++) {
			      t = new StringTokenizer(s[i]);
			      if (!t.nextToken().equals("SSMARG")) {
				throw new NoSuchElementException();
			      }
			      ssmargs.setProperty(t.nextToken(),t.nextToken());
			      i++;
			    }
			    attrNode.setSnapshotMethodArgs(ssmargs);
			}
		    }
		    // else just fall through
		}

	    } catch (ArrayIndexOutOfBoundsException e) {
		throw new NoSuchElementException();
	    }

	    } catch (NoSuchElementException e) {
		String msg = 
		    "Invalid or unexpected class attributes data: ";
		// i may equal s.length after the last line, so j is also bounded by the array.
		for (int j=execStart; j<=i && j<s.length; j++) {
		    msg = msg + "\n" + s[j];
		}
		throw new CommandOutputException(msg);

	    } finally {
		// Runs on success and on failure, so the caller's position shows how far parsing got.
		if (parsePos != null) {
		    parsePos.setIndex(i);
		}
	    }
    }

    /**
     * The literal *NULL* marks an absent keyword and is stored as null.
     */
    private static void processKEY(String keyword, 
				   AttributesNode attrNode) {
	if (keyword.equals("*NULL*")) {
	    keyword = null;
	}
	attrNode.setKeywordPhrase(keyword);
    }

    /**
     * Reads the INFO fields by fixed position; the bare nextToken calls step over fields this node
     * does not keep. A missing token among the required fields propagates to parse and becomes a
     * CommandOutputException.
     */
    private static void processINFO(StringTokenizer t, 
				    AttributesNode attrNode) 
	throws CommandOutputException {
	
	// first set of fields is required
	// throw exception if any are missing

      attrNode.setClassTypeFromIntString(t.nextToken());
      attrNode.setFollowNFSMounts(t.nextToken());
      attrNode.setCompression(t.nextToken());
      attrNode.setPriorityFromIntString(t.nextToken());
      t.nextToken();
      attrNode.setEncryption(t.nextToken());
      attrNode.setDisasterRecovery(t.nextToken());
      attrNode.setMaxJobsPerClassFromIntString(t.nextToken());
      attrNode.setCrossMountPoints(t.nextToken());
      t.nextToken();
      attrNode.setActive(t.nextToken());
      attrNode.setTrueImageRecovery(t.nextToken());
      attrNode.setBlockLevelIncr(t.nextToken());
      t.nextToken();
      attrNode.setIfrfr(t.nextToken());
      attrNode.setConcurrentDataStreams(t.nextToken());
      attrNode.setFrozenImage(t.nextToken());
      t.nextToken();
      attrNode.setEffectiveDate(t.nextToken());

	// If a token is missing here, the optional fields already set keep their values and the rest
	// stay untouched.
	try {
	    // the remaining fields are optional; a missing token
	    // ends their processing

		t.nextToken();
		t.nextToken();

      attrNode.setCheckpointRestart(t.nextToken());
      attrNode.setCheckpointRestartIntervalFromIntString(t.nextToken());

		t.nextToken();

	      attrNode.setRetainSnapshots(t.nextToken());
	      attrNode.setOffhostBackup(t.nextToken());
	      attrNode.setUseAlternateClient(t.nextToken());
	      attrNode.setUseDataMover(t.nextToken());
	      attrNode.setDataMoverTypeFromIntString(t.nextToken());
	    
	} catch (NoSuchElementException nse) {
	    // ignore! it IS possible for INFO output to be incomplete
	    System.out.println("processINFO tokens missing at end of INFO output; command output is incompatible; ignoring the error");
	}
    }

    /**
     * Collects resArgs tokens and maps *NULL* to null; if the line has fewer tokens than that,
     * NoSuchElementException reaches the caller.
     */
    private static void processRES(StringTokenizer t, 
				   AttributesNode attrNode,
				   int resArgs) {

	String res[] = new String[resArgs];
	for (int i=0; i < resArgs; i++) {
	    String token = t.nextToken();
	    if (token.equals("*NULL*")) {
		token = null;
	    }
	    res[i] = token;
	}
	attrNode.setStorageUnits(res);
    }

    /**
     * Same token handling as processRES, applied to volume pools.
     */
    private static void processPOOL(StringTokenizer t, 
				    AttributesNode attrNode,
				    int poolArgs) {

	String pool[] = new String[poolArgs];
	for (int i=0; i < poolArgs; i++) {
	    String token = t.nextToken();
	    if (token.equals("*NULL*")) {
		token = null;
	    }
	    pool[i] = token;
	}
	attrNode.setVolumePools(pool);
    }

    private static void processACN(StringTokenizer t, AttributesNode attrNode) {
	String name = t.nextToken();
	if (name.equals("*NULL*")) {
	    name = null;
	}
	attrNode.setAlternateClientName(name);
    }

    private static void processSSM(StringTokenizer t, AttributesNode attrNode) {
      	String name = t.nextToken();
	if (name.equals("*NULL*")) {
	    name = null;
	}
	attrNode.setSnapshotMethod(name);
    }

    /**
     * The count set here decides how many SSMARG lines parse then requires.
     */
    private static void processSSMARGCOUNT(StringTokenizer t, AttributesNode attrNode) {
	attrNode.setSnapshotMethodArgCountFromIntString(t.nextToken());
    }

}
