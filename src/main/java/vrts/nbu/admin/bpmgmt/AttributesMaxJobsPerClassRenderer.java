/*
 * Shows an attributes node's max-jobs-per-class display string in a table cell and sorts that
 * column numerically.
 */
package vrts.nbu.admin.bpmgmt;

class AttributesMaxJobsPerClassRenderer extends TableDataCellRenderer
{

    public AttributesMaxJobsPerClassRenderer()
    {
        setHorizontalAlignment(4);
    }

    protected String getStringValue(Object obj)
    {
        String str = null;
        AttributesNode attributesnode = (AttributesNode)obj;
        str = attributesnode.getMaxJobsPerClassDisplayString();
        return str;
    }


    /**
     * Compares the int values rather than the display strings, so 9 sorts before 10 where a text
     * compare would put "10" first.
     */
    public int compare(Object obj, Object obj1)
    {
        int result = 0;
        AttributesNode attributesnode = (AttributesNode)obj;
        AttributesNode attributesnode1 = (AttributesNode)obj1;
        int maxJobs = attributesnode.getMaxJobsPerClass();
        int maxJobs1 = attributesnode1.getMaxJobsPerClass();
        if(maxJobs < maxJobs1)
            result = -1;
        else
        if(maxJobs > maxJobs1)
            result = 1;
        else
            result = 0;
        return result;
    }
}
