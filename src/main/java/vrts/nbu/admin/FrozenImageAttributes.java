/*
 * Holds one frozen image method name with its ordered parameter list, and tests whether two such
 * objects hold the same method and parameters. The constructor turns a null list into an empty
 * array, and toString shows only the method name.
 */
package vrts.nbu.admin;

/**
 * This is a class to capture and hold information for a frozen image method attributes.
 */
public class
FrozenImageAttributes
	{
	public String method;
	public FrozenImageParameter[] parameters;
	
	public
	FrozenImageAttributes( String method, FrozenImageParameter[] parameters )
		{
		this.method = method;
		if( parameters == null ) parameters = new FrozenImageParameter[ 0 ];
		
		this.parameters = parameters;
		}
	
	/**
	 * Equality test, not an ordering. The method names must match, and then the lists must have
	 * equal length with matching key, type and value at each index. Order matters, so the same
	 * parameters listed in a different order compare false.
	 */
	public boolean
	compareTo( FrozenImageAttributes attrs )
		{
		boolean result = true;
		
		if( method.equals( attrs.method ) )
			{
			if( parameters != null && attrs.parameters != null &&
				parameters.length == attrs.parameters.length )
				{
				for( int ix = 0; ix < parameters.length; ix++ )
					{
					FrozenImageParameter p1 = parameters[ ix ];
					FrozenImageParameter p2 = attrs.parameters[ ix ];
					if( !( p1.key.equals( p2.key ) && p1.type.equals( p2.type ) && p1.value.equals( p2.value ) ) )
						{
						result = false;
						break;
						}
					}
				}
			else if( parameters != null || attrs.parameters != null )
				result = false;
			}
		else
			result = false;	
		
		return result;
		}
	
	public String
	toString()
		{
		return method;
		}
	}
