package vrts.nbu.admin.bpmgmt;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.ParameterList;
import vrts.common.utilities.VectorSorter;
import vrts.nbu.ClassTypeStrings;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.NBUCommandOutputException;
import vrts.nbu.admin.icache.GlobalAttrInfo;

/**
 * Parsed result of bpplvalid output: one rule per class type code, indexed by that code, plus
 * sorted label lists and a label-to-code map for the GUI and the wizard.
 */
public class ClassAttributeRules
    extends BackupPolicyObject
    implements NBUConstants {

    public static final int DEBUG_LEVEL = 0x1000;

    /**
     * Starts as an empty array so getRule has bounds to check; the constructor replaces it.
     */
    private ClassAttributeRule rules[] = new ClassAttributeRule[0];
    private GlobalAttrInfo globals = null;
    private Vector classTypeList = null;
    private Vector wizardClassTypeList = null;
    private Hashtable classTypeHash = null;
 
    /**
     * Create a <em>ClassAttributeRules</em> object.
     * 
     * @param c A <strong>bpplvalid</strong> command (already executed
     *    and with its result).
     * @param revision The output revision; revisions below 3 are rejected.
     */
 
    public ClassAttributeRules ( ClassAttributeRulesCommand c,
                                 int revision)
        throws CommandOutputException {
 
        // Parsing relies on the revision 3 line layout, so older revisions are refused before any
        // output is read.
        if (revision < 3) {
            throw new IllegalArgumentException (
                "ClassAttributeRules no longer supports revision " + revision);
        }
        int N = c.result.length;
        // Sized to the larger of 35 and the known type labels. A rule whose code is at or past
        // this length raises ArrayIndexOutOfBoundsException when stored; that is caught below, and
        // the line is skipped.
        rules = new ClassAttributeRule[Math.max(35,
                                        ClassTypeStrings.classTypes.length)];
        classTypeList = new Vector();
	wizardClassTypeList = new Vector();
	classTypeHash = new Hashtable();

        // Get the globals and then set flags indicating whether ndmp policies
	// are supported.
	int i = 0;
	String s;
	// First pass looks only for the first GLOBALS line. Every rule is built with these globals,
	// and the NDMP, FlashBackup and Split Mirror flags decide which types are listed, so they must
	// exist before any Type= line is read.
	while (i < N) {
	    s = c.result[i];
	    if (s.startsWith("SEP=")) {
                char ch = c.result[i].charAt("SEP=".length());
                // Assume that the character is acceptable.
            } else if (s.startsWith("GLOBALS")) {
                try {
		    globals = new GlobalAttrInfo("",new ParameterList(s));
		    break;
                }
                catch (IOException e) {
                    c.throwCommandOutputException("IOException: " + s);
                    break;
                }
                catch (NBUCommandOutputException cnt) {
                    c.throwCommandOutputException(cnt.getMessage());
                    break;
                }
	    }
	    i++;
	}
        // Without GLOBALS the constructor throws here, so globals is non-null from this point on.
        if (globals==null) {
	    c.throwCommandOutputException(
	    	"bpplvalid did not contain GLOBALS data");
        }

	boolean ndmp = globals.allowNDMP;
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL,"ndmp = "+ndmp+" for server "+c.serverName);
	}
	boolean fbu = globals.allowFlashBackup;
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL,"flashbackup = "+fbu+" for server "+c.serverName);
	}
	boolean smi = globals.allowSplitMirror;
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL,"splitmirror = "+smi+" for server "+c.serverName);
	}

        // Second pass builds the rules. A later Type= line with the same code overwrites the
        // earlier rule and map entry. Any line that is not Type=, SEP= or GLOBALS aborts the whole
        // parse.
        for (i = 0; i < N; i++) {
            int classType = -1;
            String s1 = c.result[i];
            if (s1.startsWith("Type=")) {
                try {
                    ClassAttributeRule r = new ClassAttributeRule(new ParameterList(s1),globals,revision);
                    classType = r.getClassType();
                    try {
                        // The rule is stored even when it is not activeEditable or is filtered out
                        // below, so getRule still returns it; only the label lists and the map
                        // leave it out.
                        rules[classType] = r;
                        if (rules[classType] == null || !rules[classType].activeEditable) {
			    if (Debug.doDebug(DEBUG_LEVEL)) debugPrintln (DEBUG_LEVEL,"class type "+classType+" cannot be made active.");
                            if (classType >= ClassTypeStrings.classTypes.length) {
				if (Debug.doDebug(DEBUG_LEVEL)) debugPrintln(DEBUG_LEVEL,"unexpected class type index: "+classType+", ignored");
                            }
                        } else {
                            String n = null;
                            try {
				n = ClassTypeStrings.classTypes[classType];
                                // Codes 19, 20 and 21 are hidden from the lists when the server's
                                // globals do not allow NDMP, FlashBackup or Split Mirror
                                // respectively.
                                if (classType == CT_NDMP && ndmp==false) {
                                    n = null; // disable NDMP types if not supported
                                } else if (classType == CT_FLASHBACKUP && fbu==false) {
				    // disable Flash Backup types if not supported
                                    n = null;
                                } else if (classType == CT_SPLITMIRROR && smi==false) {
				    // disable Split Mirror types if not supported
                                    n = null;
                                }
                            } catch (ArrayIndexOutOfBoundsException aie) {
				errorPrintln(
                                    "ClassAttributeRules(): unexpected class type index: "+classType+", ignored.");
                            }
                            // Placeholder UNUSED labels never reach the lists or the map.
                            if (n != null && !n.equals(ClassTypeStrings.UNUSED)) {
                                VectorSorter.addSortedElement(classTypeList,n,true);
                                // Only listed labels are mapped, so getClassType returns -1 for
                                // hidden or inactive types.
                                classTypeHash.put(n,new Integer(classType));
				// The wizard list is a subset of the GUI list, holding only rules marked
				// wizardSupported.
				if (r.wizardSupported) {
				    VectorSorter.addSortedElement(wizardClassTypeList,n,true);
				}
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException aie) {
                        errorPrintln("ClassAttributeRules(): unexpected class type index: "+classType+", ignored.");
                    }
                } catch (IOException e) {
                    c.throwCommandOutputException("IOException: " + s1);
                }
            } else if (c.result[i].startsWith("SEP=")) {
                char ch = s1.charAt("SEP=".length());
                // assume that the character is acceptable.
            } else if (s1.startsWith("GLOBALS")) {
		// ignore this because we already processed it
		
            } else {
                c.throwCommandOutputException(s1);
            }
        }
    }

    /**
     * Get a rule by class type.
     * 
     * @param classType Class type
     *
     * @return The rule for <code>classType</code>, or <code>null</code>
     *    if the class type is invalid.
     */

    public ClassAttributeRule getRule(int classType) {
        // Negative or out-of-range codes give null, as do codes for which no Type= line was seen.
        if (rules==null || classType >= rules.length || classType < 0)
	    return null;
	else
	    return rules[classType];
    }

    /**
     * Get the global settings.
     * 
     * @return <code>GlobalAttrInfo</code> object for the equivalent
     *    <code>bpglobalconfig</code> entities.
     */

    public GlobalAttrInfo getGlobals() {
        return globals;
    }

    /**
     * Get a list of policy types to display in the GUI.  The list
     * is unique (no duplicate values).  Sorted by alphabetical order.
     * 
     * @param forWizard Get a list for the wizard version?
     * @return Policy type labels.
     */

    public Vector getClassTypeList(boolean forWizard) {
	// Returns the internal Vector itself, so changes made by a caller show up in later calls.
	return forWizard ? wizardClassTypeList : classTypeList;
    }

    /**
     * Get class type code for specified name.
     * 
     * @param s The class type's label.
     *
     * @return The class type code, or -1 if not valid.
     */

    public int getClassType(String s) {
	Integer i = null;
	// A null label makes Hashtable.get throw NullPointerException; the catch turns that into -1.
	try {
	    i = (Integer) classTypeHash.get(s);
	} catch (Exception e) {
	    i = null;
	}
	int code = -1;
	if (i != null) code = i.intValue();
	return code;
    }

    /** 
     * Get class type label from class type code.
     * 
     * @param classType The class type code.
     *
     * @return The class type label as a <code>String</code>,
     *    or <code>null</code> if it is not valid or does not have
     *    special label for the GUI.
     */

    public String getClassTypeStringFromList(int classType) {
	// Round trip through the map: a label is returned only if that type made it into the GUI list,
	// so a hidden type yields null.
	String label = ClassTypeStrings.getClassTypeString(classType);
	int code = getClassType(label);
	if (code < 0) label = null;
	return label;
    }
}
