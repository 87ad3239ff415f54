/*
 * Holds the storage unit, volume pool, retention and fail settings of one copy, mirrored on a COPY
 * JDOM element. One constructor builds a new element from the four values, and the other reads
 * them from an existing element. The getters return the cached strings and the element for
 * attaching to a parent.
 */
package vrts.nbu.admin.bpvault;

import org.jdom.Element;

/**
 * Copy information for a duplication item
 */
class CopyInfo implements VaultConstants {
	
	private String stgUnit_ = "";
	private	String volPool_ = "";
	private String retention_ = "";
	private String fail_ = "";

	// XML element (JDOM)
	private Element copyElement_ = null;

	///////////////////////////////////
	// CONSTRUCTOR
	///////////////////////////////////
	// Full constructor, creates JDOM element
	CopyInfo(String stgUnit, String volPool,
								String retention, String fail) {
		
		// addAttribute returns the element, so each reassignment keeps the same object while
		// adding one attribute.
		copyElement_ = new Element("COPY");
		copyElement_ = copyElement_.addAttribute("StgUnit", stgUnit); 
		stgUnit_ = stgUnit;

		copyElement_ = copyElement_.addAttribute("VolPool", volPool); 
		volPool_ = volPool;

		copyElement_ = copyElement_.addAttribute("Retention", retention);
		retention_ = retention;

		copyElement_ = copyElement_.addAttribute("Fail", fail); 
		fail_ = fail;
	}

	// Constructor that creates object from JDOM element
	CopyInfo(Element copyElement) {
		
		// The given element is kept by reference, not copied. A missing attribute yields null,
		// which replaces the empty-string field default.
		copyElement_ = copyElement;
		
		// Get attributes from JDOM object
		stgUnit_ = copyElement_.getAttributeValue("StgUnit"); 
		volPool_ = copyElement_.getAttributeValue("VolPool"); 
		retention_ = copyElement_.getAttributeValue("Retention");
       	fail_ = copyElement_.getAttributeValue("Fail");
	}

	/**
	 * Returns null for every instance.
	 */
	public String getKey() { return null; }

	//////////////////////////////////////////
	// Selectors
	//////////////////////////////////////////
	Element getCopyElement() {
		return copyElement_;
	}
	
	String getStgUnit() {
		return stgUnit_;
	}
	
	String getVolPool() {
		return volPool_;
	}
	
	String getRetention() {
		return retention_;
	}
	
	String getFail() {
		return fail_;
	}
}
