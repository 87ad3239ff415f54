package vrts.nbu.admin.bpmgmt;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import vrts.common.utilities.Debug;

/**
  This class listens to the stdout of ListTemplatesCommand and
  contains a list of all templates of all templates groups.
  Provides methods to retrieve items on the template lists.
 */
public class TemplatesList extends BackupPolicyObject
                    implements ClassConfigurationListener {        
    // we should never be asking for information from less than 0 or greater
    // than 34, or Arrays Index Out of Bounds Exception will occur
    private Hashtable[] templates = new Hashtable[35];

    public static int DEBUG_LEVEL = 16;
    
    public TemplatesList(ListTemplatesCommand cmd) 
                throws CommandOutputException {
        try {
            // This object is passed as the listener, so the command fills the table through
            // nextClass. An interrupt sets the thread's interrupt status again and leaves whatever
            // was stored up to then.
            cmd.processResults(this);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    /// Interface ClassConfigurationListener
        
    public void nextClass(String className, AttributesNode stdAttrs, 
                ListSchedulesCommand schedules, ListIncludesCommand includes,
                 ListClientsCommand clients) throws CommandOutputException {
        ClassTemplate ct = 
            new ClassTemplate(className, stdAttrs, schedules, includes, clients);
                        
        if (Debug.doDebug(DEBUG_LEVEL)) {                        
            debugPrintln(DEBUG_LEVEL, 
                 "TemplatesList(): processing ClassTemplate: " + ct);
        }
            
        // The class type is used directly as the array index, so it must be 0 to 34.
        int type = ct.getClassType();
            
        try {
            // One table per class type, created on first use. Types with no templates stay null.
            if (templates[type] == null) {         
                templates[type] = new Hashtable();
            }
            // Keyed by template name, so a later template with the same name and type replaces the
            // earlier one.
            templates[type].put(ct.getName(),ct);
            if (Debug.doDebug(DEBUG_LEVEL)) {                                
                debugPrintln(DEBUG_LEVEL, 
                "TemplatesList(): put template " + ct + 
                 " into hashtable at class type index " + type);
            }
        } catch(java.lang.ArrayIndexOutOfBoundsException e) {
            // An out-of-range type is reported as bad command output. Templates already stored for
            // valid types are kept.
            throw new CommandOutputException(
              "TemplatesList(): ArrayIndexOutOfBoundsException for class type " + 
               type);
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    /// Public methods
    
    public Enumeration getTemplates(int classType) {
        try {
            // A type with no templates (null table) or an index outside 0 to 34 gives an empty
            // enumeration.
            return templates[classType].elements();            
        } catch (Exception ex) {
            // usually null pointer exception, instead of checking for null 
            // constantly, do exception handling
            Vector v = new Vector();
            return v.elements();
        }
    }
    
    // returns true if templates have at least one ClassTemplate with
    // one or more files stored in it
    public boolean fileTemplatesExist(int classType) {
        boolean ret = false;
        
        // There is no range guard here: a classType outside 0 to 34 throws, unlike getTemplates.
        Hashtable ht = templates[classType];
        if (ht != null) {
            Enumeration templ = ht.elements();
            
            while (templ.hasMoreElements()) {
                ClassTemplate ct = (ClassTemplate)templ.nextElement();
                if (ct.getFileCount() > 0) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
     }

    public Enumeration getFileTemplates(int classType, String className) {
    
        Vector v = new Vector();
        // The empty default is returned when the type has no table, the name is not found, or the
        // index is out of range.
        Enumeration e = v.elements();
        try {
            Hashtable h = templates[classType];
            if (h != null) {
                ClassTemplate ct = (ClassTemplate)h.get(className);
                if (ct != null) {
                    e= ct.getFiles();
                }
            }
        } catch (ArrayIndexOutOfBoundsException ee) { }
        
        return e;
    }
} // TemplatesList
