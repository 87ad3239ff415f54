/*
 * Tree node for an AFS root that is never selectable; its path is the configured AFS base path, a
 * slash, its label, and a trailing slash.
 */
package vrts.nbu.client.JBP;

public class RestoreAFSRootNode extends RestoreTreeNode
{
	public RestoreAFSRootNode(String label, int clientType, RestoreTreeNodeArgSupplier argSupplier)
	{
		super(label, clientType, argSupplier);
		setSelectable(false);
	}
	public int getNodeType() { return AFS_ROOT; }
	
	public boolean getSelectable() { return false; }

	public String getPath()
	{
		return new StringBuffer().append(argSupplier.getOVConfigurationDialog().getAFSBasePath())
		       .append("/")
		       .append(getText())
		       .append("/")
		       .toString();
	}
	
}
