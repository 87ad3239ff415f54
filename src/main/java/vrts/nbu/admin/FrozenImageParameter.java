package vrts.nbu.admin;

/**
 * 
 * Frozen Image parameter object
 *
 */

public class FrozenImageParameter {
    /**
     * Fields are public and unchecked; the table model shows alias rather than key in its first
     * column.
     */
    public String key;
	public String type;
	public String alias;
    public String value;

	/**
	 *
	 * @param key String	parameter key
	 * @param type String 	data type
	 * @param alias String	parameter alias
	 * @param value String	parameter value
	 */

	public FrozenImageParameter( String key, String type, String alias, String value) {
		this.key = key;
		this.type = type;
		this.alias = alias;
		this.value = value;
	}

}
