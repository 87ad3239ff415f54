/*
 * Holds a profile's report settings both as fields and as a JDOM REPORTS element. One constructor
 * reads an existing element: the Mode attribute, the File, Printer, Email and IMFile attributes of
 * the DESTINATIONS child, the trimmed REPORT_HEADER text, and one ReportInfo per REPORT child. The
 * other builds a new REPORTS element from a positional string array and ready-made ReportInfo
 * objects, appending DESTINATIONS, REPORT_HEADER and each report element in that order. Getters
 * return the cached fields, and getProfileReportsElement returns the element for saving.
 */
package vrts.nbu.admin.bpvault;

import java.util.List;

import org.jdom.Element;

import vrts.common.utilities.framework.BaseInfo;

/**
 * This class maintains the Profile Reports information
 */
class ProfileReportsInfo extends BaseInfo implements VaultConstants
{
    /**
     * Fields start as empty strings; when read from an element, a missing attribute replaces them
     * with null, except IMFile, which falls back to empty.
     */
    private String mode_ = "";
    private String file_ = "";
    private String printer_ = "";
    private String email_ = "";
    private String IMFile_ = "";

    private String reportHeader_ = "";

    /**
     * Stays null only when the reading constructor is given a null element; then every getter
     * returns its default and getReportInfo returns null.
     */
    private Element profileReportsElement_ = null;
    
    /**
     * Information about reports.
     */
    private ReportInfo reportInfo_[] = null;

    VaultInfoAgent vaultInfoAgent_ = null;

    /**
     * Construct.
     */
    ProfileReportsInfo(Element profileReportsElement, VaultInfoAgent vaultIA)
    {
        vaultInfoAgent_ = vaultIA;

        // A null element leaves every field at its default.
        if(profileReportsElement != null)
        {
            profileReportsElement_ = profileReportsElement;
            
            mode_ = profileReportsElement_.getAttributeValue("Mode");

            // The helpers all read from profileReportsElement_, so it has to be assigned before
            // they run.
            getFilePrinterEmailIMFile();      

            getReportHeaderInitialy();

            createReportInfo();
        }
    }

    /**
     * Construct.
     */
    ProfileReportsInfo(String profileReports[], ReportInfo reportInfo[], VaultInfoAgent vaultIA)
    {
        // profileReports is positional: [0] mode, [1] file, [2] printer, [3] email, [4] report
        // header, [5] IM file (read only when IM is enabled).
        vaultInfoAgent_ = vaultIA;

        /**
         * Create REPORTS element.
         */
        profileReportsElement_ = new Element("REPORTS");
        
        profileReportsElement_ = profileReportsElement_.addAttribute("Mode", profileReports[0]);
        mode_ = profileReports[0];

        createDestination(profileReports);

        createReportHeader(profileReports);

            // Each ReportInfo's own element is appended to REPORTS, and reportInfo_ keeps the
            // caller's array of those same objects; reportInfo must not be null.
            for(int index = 0; index < reportInfo.length; index++)
            {
                Element reportElement = reportInfo[index].getReportElement();
                profileReportsElement_.addContent(reportElement);
            }

        reportInfo_ = reportInfo;
    }

    /**
     * Load File,Printer,Email and IMFile
     *  
     */
    private void getFilePrinterEmailIMFile()
    {
        Element destinationElement = profileReportsElement_.getChild("DESTINATIONS");

        if(destinationElement != null)
        {
            file_ = destinationElement.getAttributeValue("File");
            printer_ = destinationElement.getAttributeValue("Printer");
            email_ = destinationElement.getAttributeValue("Email");
            IMFile_ = destinationElement.getAttributeValue("IMFile");            
            // Only IMFile gets the null-to-empty fallback; a missing File, Printer or Email
            // attribute leaves that field null.
            if(IMFile_ == null)
            {
                IMFile_ = "";
            }            
        }         
    }

    
    private void getReportHeaderInitialy()
    {
        Element reportHeaderElement = profileReportsElement_.getChild("REPORT_HEADER");

        if(reportHeaderElement != null)
        {        
            // Whitespace around the header text is dropped.
            reportHeader_ = reportHeaderElement.getTextTrim();
        }    
    }
    

    /**
     * Create Report Info element
     *  
     */
    private void createReportInfo()
    {
        List reportList = profileReportsElement_.getChildren("REPORT");

        // With no REPORT children reportInfo_ stays null rather than becoming an empty array.
        if(!reportList.isEmpty())
        {
            reportInfo_ = new ReportInfo[reportList.size()];

            for(int index = 0; index < reportList.size(); index++)
            {
                Element report = (Element)reportList.get(index);
                reportInfo_[index] = new ReportInfo(report);
            }
        }     
    }

    /**
     * Create Destinations element
     *  
     */
    private void createDestination(String profileReports[])
    {
        Element destination = new Element("DESTINATIONS");

        destination = destination.addAttribute("File", profileReports[1]);
        file_ = profileReports[1];
        
        destination = destination.addAttribute("Printer", profileReports[2]);
        printer_ = profileReports[2];
                
        destination = destination.addAttribute("Email", profileReports[3]);
        email_ = profileReports[3];
            
        // The IMFile attribute is written, and index 5 read, only when the agent reports IM
        // enabled; otherwise IMFile_ stays empty and no IMFile attribute exists.
        if(vaultInfoAgent_.isIMEnabled())
        {
            destination = destination.addAttribute("IMFile", profileReports[5]);
            IMFile_ = profileReports[5];
        }
        
        profileReportsElement_.addContent(destination);   
    }

    /**
     * Create Report Header element
     *  
     */    
    private void createReportHeader(String profileReports[])
    {
        Element reportHeader = new Element("REPORT_HEADER");

        // The header string becomes the element's text content, which getReportHeaderInitialy
        // reads back trimmed.
        reportHeader = reportHeader.addContent(profileReports[4]);
        reportHeader_ = profileReports[4];
        
        profileReportsElement_.addContent(reportHeader);        
    }
    
    /**
     * Get Profile Reports element.
     */
    Element getProfileReportsElement()
    {
        return profileReportsElement_;
    }

    /**
     * Get Mode
     */
    String getMode()
    {
        return mode_;
    }    

    /**
     * Get File
     */
    String getFile()
    {
        return file_;
    }

    /**
     * Get Printer
     */
    String getPrinter()
    {
        return printer_;
    }

    /**
     * Get Email
     */
    String getEmail()
    {
        return email_;
    }

    /**
     * Get IMFile
     */
    String getIMFile()
    {
        return IMFile_;
    }

    /**
     * Get ReportHeader
     */
    String getReportHeader()
    {
        return reportHeader_;
    }

    /**
     * Get Report information.
     */    
    ReportInfo[] getReportInfo()
    {
        return reportInfo_;
    }

    public String getKey()
    {
        return null;
    }
}
