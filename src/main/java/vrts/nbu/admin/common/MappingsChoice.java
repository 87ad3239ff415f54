package vrts.nbu.admin.common;

import javax.swing.JPanel;

import vrts.common.utilities.Debug;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.StackLayout;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Media Manager media type combo box. This class has a JComboBox to display
 * all appropriate media types and also has methods to get an option string
 * for a media type.
 */
public class MappingsChoice extends JPanel implements MediaManagerConstants {

	/**
	* JComboBox to display Media Manager media types.
	* This class has methods to access and use it.
	*/
	private LightComboBox	choice_		= new LightComboBox();

	/**
	* Vendor media type for this combo box.
	*/
	private VendorMediaType	vendorMediaType_;

	/**
	* List of applicable Media Manager media types.
	*/
	private MediaType[]		mediaTypes_;

	/**
	* Default media type for this combo box.
	*/
	private MediaType		defaultMediaType_;

    /**
     * Constructor.
     * @param vendorMediaType	associated vendor media type for this panel.
     * @param host				host name of robot control host.
     * @param portal			server portal.
     */
    public MappingsChoice(VendorMediaType vendorMediaType, String host,
    	ServerPortal portal)
    {
    	// have some user interface defaults
		choice_.setEditable(false);
		// Heavyweight popup for the combo box, which is shown inside a table cell.
		choice_.setLightWeightPopupEnabled(false);

		// save the media type
 		if (vendorMediaType == null)
		{
			errorPrint("CONSTRUCTOR(): ERROR - null VendorMediaType argument.");
			// On a null argument the combo box is never added and no layout is set, so the panel
			// stays empty and every getter returns "".
			return;
		}
		vendorMediaType_ = vendorMediaType;

		// Look up the valid and default media types through the server portal.
		mediaTypes_ = vendorMediaType_.getValidMMMediaTypes(host, portal);
		defaultMediaType_ = vendorMediaType.getDefaultMMMediaType(host, portal);
			
		if (mediaTypes_ != null)
		{
			for (int ii = 0; ii < mediaTypes_.length; ++ii)
				choice_.addItem(mediaTypes_[ii].getFullDisplayName());

			// Must follow the addItem loop: initialize() selects by full display name, so the
			// default's item has to be in the list already.
			initialize();
		}
		else
		{
			// With no valid types the combo box is empty and getSelectedIndex() is -1, so
			// getMappingOption() returns "".
			errorPrint("CONSTRUCTOR(): WARNING - VendorMediaType "
				+ vendorMediaType.getDisplayName()
				+ " has no valid MM media types.");
		}

		setLayout( new StackLayout( 0 ) );
		add(choice_, "Left Top Wide");
	} // MappingsChoice(VendorMediaType...)


	/**
	 * Returns the display name of the associated vendor media type.
	 * @return String containing the name.
	 * @see VendorMediaType#getDisplayName()
	 */
	public String getLabel()
	{
		if (vendorMediaType_ != null)
			return (vendorMediaType_.getDisplayName());
		else return ("");
	}

	/**
	* Get the selected media type object.
	* @return selected MediaType if valid, null otherwise.
	*/
	private MediaType getSelectedMediaType()
	{
		int selectedIndex = choice_.getSelectedIndex();
		try
		{
			// An index of -1 (nothing selected) or a null mediaTypes_ throws here and yields null,
			// so callers get "" rather than an exception.
			return (mediaTypes_[selectedIndex]);
		}
		catch (Exception e)
		{
			e.printStackTrace(Debug.out);
			debugPrint("getSelectedMediaType(): ERROR - " +
				"Unable to get MediaType at index " + selectedIndex);
			return (null);
		}
	}

	/**
	* Gets the string representation of this object (the mapping name).
	* @return display name.
	* @see #getMappingDisplayName()
	*/
	public String toString()
	{
		return (this.getMappingDisplayName());
	}

	/**
	* Get the mapping display name (the combobox selection) for this object.
	* @return string display name.
	*/
	public String getMappingDisplayName()
	{
		MediaType mediaType = getSelectedMediaType();
		if (mediaType == null)
			return ("");
		else
			return (mediaType.getFullDisplayName());

	} // getMappingDisplayName()

	/**
	* Returns a media mapping option to be used when calling the robotic library
	* external command interface.  An empty string is returned if nothing is selected
	* or the selection is the default media type.  The option string is the vendor
	* type's command line mapping option followed by the media type identifier.
	* @return string containing option for command line (or empty string if vendor type defaulted).
	* @see #isDefaultMediaType
	* @see VendorMediaType#getCLIMappingOption()
	*/
    public String getMappingOption()
    {
    	MediaType selection = getSelectedMediaType();
		// A default or missing selection adds nothing, so the command line omits the mapping for
		// this vendor type. Otherwise the result is option, one space, identifier: option "-m"
		// with identifier "T2" gives "-m T2".
		if (selection != null && !isDefaultMediaType(selection))
		{
	    	// 25 is only the starting capacity; longer options still fit.
	    	StringBuffer retBuf = new StringBuffer(25);

			retBuf.append(vendorMediaType_.getCLIMappingOption());
			retBuf.append(" ");
			retBuf.append(selection.getIdentifier());

			return (retBuf.toString());
		}
		else return ("");
	}

	/**
	 * Returns true if default media type.
	 * @param mediaType the media type to test.
	 * @return true if the media type is this choice's default, false otherwise.
	*/
	private boolean isDefaultMediaType(MediaType mediaType)
   	{
		// Equality is by identifier, not object identity. A null identifier on either side never
		// counts as default, so such a selection is always emitted as an option.
		if (mediaType != null && defaultMediaType_ != null &&
			mediaType.getIdentifier() != null)
		{
			return (mediaType.getIdentifier().equals(
				defaultMediaType_.getIdentifier()));
		}
		else return (false);
	} // isDefaultMediaType()

	/**
	 * Restores default media type picklist entry.
	*/
	public void initialize()
	{
		// No default means the current selection is kept.
		if (defaultMediaType_ == null)
			return;

		String defaultType = defaultMediaType_.getFullDisplayName();

		choice_.setSelectedItem(defaultType);
		debugPrint("initialize(): Showing picklist entry: " + defaultType);
	} // initialize()

	/**
	* Selects the given item in the combo box.
	* @param item the Object to select.
	* @see vrts.common.utilities.LightComboBox#setSelectedItem(java.lang.Object)
	*/
	protected void resetSelection(String item)
	{
		choice_.setSelectedItem(item);
      }

	private void debugPrint(String text)
	{
		Debug.println(4,
			"MM.MappingsChoice-> " + text, true);
	}

	private void errorPrint(String text)
	{
		Debug.println(4,
			"MM.MappingsChoice-> " + text, true);
	}
}
