/*
 * Renders a table cell with an attributes node's data mover type text and supplies the ordering
 * used when that column is sorted. compare first splits rows by whether the node's rule lets the
 * data mover type be edited, then orders editable rows by type through BackupCopyTypeStrings.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.nbu.BackupCopyTypeStrings;

class AttributesDataMoverTypeRenderer extends TableDataCellRenderer
{

    public AttributesDataMoverTypeRenderer()
    {
    }

    protected String getStringValue(Object obj)
    {
        String str = null;
        AttributesNode attributesnode = (AttributesNode)obj;
        str = attributesnode.getDataMoverTypeDisplayString();
        return str;
    }

    protected boolean isEditable(AttributesNode attributesnode)
    {
        // A node with no rule counts as editable; only a rule can turn editing off.
        boolean editable = true;
        ClassAttributeRule classattributerule = attributesnode.getRule();
        if(classattributerule != null)
            editable = classattributerule.dataMoverTypeEditable;
        return editable;
    }

    protected int getType(AttributesNode attributesnode)
    {
        return attributesnode.getDataMoverType();
    }


    public int compare(Object obj, Object obj1)
    {
        int result = -1;
        AttributesNode attributesnode = (AttributesNode)obj;
        AttributesNode attributesnode1 = (AttributesNode)obj1;
        boolean editable = false;
        boolean editable1 = false;
        try
        {
            editable = isEditable(attributesnode);
            editable1 = isEditable(attributesnode1);
        }
        catch(NullPointerException e) { }
        // Editable rows come before non-editable ones: (editable, not) gives -1, (not, editable)
        // gives 1, and two non-editable rows tie at 0. If isEditable throws on a null node, both
        // flags stay false and the pair ties.
        if(!editable)
            result = ((!editable1) ? 0 : 1);
        else
        if(!editable1)
            result = -1;
        else
            result = BackupCopyTypeStrings.compareStrings(getType(attributesnode), getType(attributesnode1));
        return result;
    }


}
