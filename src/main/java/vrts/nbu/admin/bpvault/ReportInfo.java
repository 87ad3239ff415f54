/*
 * Wraps one REPORT element, either reading its Name, Title and Option attributes (plus Start and
 * End for one report name) from an existing element or building a new element with those
 * attributes from strings. Getters return the cached values and the element itself.
 */
package vrts.nbu.admin.bpvault;

import org.jdom.Element;

/**
 * This class maintains the ReportInfo.
 */
class ReportInfo implements VaultConstants
{
    private String name_ = "";
    private String title_ = "";
    private String option_ = "";
    private String start_ = "";
    private String end_ = "";

    private Element reportElement_ = null;    

    ReportInfo(Element report)
    {
        reportElement_ = report;

        name_ = reportElement_.getAttributeValue("Name");

        title_ = reportElement_.getAttributeValue("Title");

        option_ = reportElement_.getAttributeValue("Option");

        // Start and End are read only when Name is "6"; for every other name they keep their empty
        // defaults.
        if(name_.equals("6"))
        {
            start_ = reportElement_.getAttributeValue("Start");

            end_ = reportElement_.getAttributeValue("End");            
        }       
    }

    /**
     * The three-argument form writes no Start or End attributes, so getStart and getEnd return
     * empty strings.
     */
    ReportInfo(String name, String title, String option)
    {       
        reportElement_ = new Element("REPORT");

        reportElement_ = reportElement_.addAttribute("Name", name);
        name_ = name;

        reportElement_ = reportElement_.addAttribute("Title", title);
        title_ = title;

        reportElement_ = reportElement_.addAttribute("Option", option);
        option_ = option;
    }

    /**
     * The five-argument form also writes Start and End attributes, after Name, Title and Option.
     */
    ReportInfo(String name, String title, String option, String start, String end)
    {
        reportElement_ = new Element("REPORT");

        reportElement_ = reportElement_.addAttribute("Name", name);
        name_ = name;

        reportElement_ = reportElement_.addAttribute("Title", title);
        title_ = title;

        reportElement_ = reportElement_.addAttribute("Option", option);
        option_ = option;
        
        reportElement_ = reportElement_.addAttribute("Start", start);
        start_ = start;

        reportElement_ = reportElement_.addAttribute("End", end);
        end_ = end;        
    }

    /**
     * Get reportElement.
     */
    Element getReportElement()
    {
        // Returns the live element; ProfileReportsInfo's building constructor appends this same
        // element into its REPORTS element.
        return reportElement_;
    }

    /**
     * Get Name.
     */
    String getName()
    {
        return name_;
    }    

    /**
     * Get Title.
     */
    String getTitle()
    {
        return title_;
    }

    /**
     * Get Option.
     */
    String getOption()
    {
        return option_;
    }

    /**
     * Get Start.
     */
    String getStart()
    {
        return start_;
    }

    /**
     *  Get End.
     */
    String getEnd()
    {
        return end_;
    }
    
    public String getKey()
    {
        return null;
    }    
}
