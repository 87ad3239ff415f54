/*
 * Holds the data shared across the crawl wizard pages: one CrawlTableEntry per host name, each
 * with a selected flag, and a buffer that collects the analysis output. The pages read and change
 * the same live host list and buffer.
 */
package vrts.nbu.admin.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import vrts.common.utilities.framework.UIArgumentSupplier;

public class CrawlWizardData 
{
	private ArrayList hostArray_;
	private UIArgumentSupplier argumentSupplier_;
	private StringBuffer results_ = new StringBuffer();
	/**
	 * Shared instance that getCrawlWizardData creates on its first call.
	 */
	private static CrawlWizardData crawlWizardData_ = null;

	public CrawlWizardData( UIArgumentSupplier args,  
		String[] hostArray,
		String[] selectedHostArray,
		boolean select )
	{
		int mediaCount = 0;
		int i;
		
		CrawlTableEntry hostEntry = null;

		argumentSupplier_ = args;

		// Entries keep the order of hostArray, and a null hostArray throws a NullPointerException
		// here.
		mediaCount = hostArray.length;
		hostArray_ = new ArrayList( mediaCount );

		for ( i = 0; i < mediaCount; i++ )
		{
			hostEntry = new CrawlTableEntry( hostArray[i] );
			hostArray_.add( i, (Object)hostEntry );
		}
		// Each name in selectedHostArray marks every entry with an equal host name, including
		// duplicates. Names with no matching entry are ignored, and Objects.equals allows null
		// names.
		if( selectedHostArray != null )
		{
			int len = selectedHostArray.length;
			Iterator iter = null;
			for ( i = 0; i < len; i++ )
			{
				iter = hostArray_.iterator();
				while ( iter.hasNext())
				{
					hostEntry = ( CrawlTableEntry )iter.next();
					if( Objects.equals( hostEntry.getHostname(), selectedHostArray[i] ))
						hostEntry.setSelected( true );
				}
			}
		}		
	}
	
	//
	// Singleton implementation.
	//
	
	public static synchronized CrawlWizardData getCrawlWizardData(
		 UIArgumentSupplier args, 
		 String[] hostArray,
		 String[] selectedHostArray,
		 boolean isSelected )
	{
		// Only the first call builds the instance, so the arguments of later calls are ignored.
		if( null == crawlWizardData_ )
		{
			crawlWizardData_ = new CrawlWizardData(
				args,
				hostArray,
				selectedHostArray,
				isSelected );
		}
		return crawlWizardData_;
	}

	public ArrayList getHostArray()
	{
		// Returns the live list, so selection changes made by one page are seen by the others.
		return hostArray_;
	}
	public void appendResults( String res )
	{
		results_.append( res );
	}

	public void clearResults()
	{
		results_.delete( 0, results_.length() );
	}

	public String getResults()
	{
		return results_.toString();
	}

	public static void main( String[] argv )
	{
			System.out.println( "CrawlWizardData.main()" );
			String[] hostArray = { "one", "two", "three" };
			String[] selectedHostArray = { "one", "three" };			
			// Built with the constructor rather than the shared instance. It prints one and three
			// as selected and two as not selected.
			CrawlWizardData wd = new CrawlWizardData( null, hostArray, selectedHostArray, false );
			
			CrawlTableEntry hostEntry = null;
			
			Iterator iter = wd.getHostArray().iterator();
			while( iter.hasNext() )
			{
				hostEntry = ( CrawlTableEntry )iter.next();
				System.out.println( "This is the entry: " + 
				hostEntry.getHostname() + "    Selected: " + hostEntry.isSelected() );
			}
 	}
}
