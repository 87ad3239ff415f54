/*
 * Holds one bandwidth entry: an IP range given as from and to strings, plus a bandwidth value
 * stored as a long and returned boxed as a Long.
 */
package vrts.nbu.admin.config;

class BandWidthData
{
	private String IPfrom;
	private String IPto;
	private long bandwidth;

	public void setIPFrom(String str)
	{
		this.IPfrom = str;
	}
	public void setIPTo(String str)
	{
		this.IPto = str;
	}
	public void setBandwidth(long bandwidth)
	{
		this.bandwidth = bandwidth;
	}

	public String getIPFrom()
	{
		return IPfrom;
	}
	public String getIPTo()
	{
		return IPto;
	}
	public Long getBandwidth()
	{
		return new Long(bandwidth);
	}
}
