/*
 * Renders an attributes node's effective date as text and orders rows by it when the column is
 * sorted. An inner subclass of the shared date-time table renderer does the formatting, and its
 * label text is reused as the cell string. Whether the node's rule lets the date be edited decides
 * both the placeholder text and the sort groups.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.Date;

import javax.swing.JLabel;

import vrts.common.swing.table.DefaultVTableDateTimeRenderer;

class AttributesEffectiveDateRenderer extends TableDataCellRenderer
{

    private ExtendedDateRenderer dateRenderer;

    /**
     * Opens the base renderer's protected setValue through setDate, so the outer class can format
     * a Date and then read back the label text.
     */
    static class ExtendedDateRenderer extends DefaultVTableDateTimeRenderer
    {

        private final AttributesEffectiveDateRenderer owner;

        ExtendedDateRenderer(AttributesEffectiveDateRenderer attributeseffectivedaterenderer)
        {
            owner = attributeseffectivedaterenderer;
        }


        protected void setDate(Date date)
        {
            super.setValue(date);
        }
    }


    public AttributesEffectiveDateRenderer()
    {
        dateRenderer = new ExtendedDateRenderer(this);
    }

    protected String getStringValue(Object obj)
    {
        String str = null;
        AttributesNode attributesnode = (AttributesNode)obj;
        boolean editable = false;
        Date date = null;
        try
        {
            // A node without a rule throws here before the date is read, leaving editable false so
            // the cell shows dashes.
            editable = attributesnode.getRule().effectiveDateEditable;
            date = attributesnode.getEffectiveDate();
        }
        catch(NullPointerException e) { }
        // Only a positive time is formatted; an editable node with a missing or zero date shows an
        // empty cell, a non-editable one shows dashes.
        if(editable && date != null && date.getTime() > 0L)
        {
            dateRenderer.setDate(attributesnode.getEffectiveDate());
            // The cast relies on the date renderer being a JLabel; its text after setDate is the
            // formatted date.
            str = ((JLabel)dateRenderer).getText();
        } else
        {
            str = editable ? "" : LocalizedString.LABEL_DASHES;
        }
        return str;
    }

    public int compare(Object obj, Object obj1)
    {
        int result = 0;
        AttributesNode attributesnode = (AttributesNode)obj;
        AttributesNode attributesnode1 = (AttributesNode)obj1;
        boolean editable = false;
        boolean editable1 = false;
        try
        {
            editable = attributesnode.getRule().effectiveDateEditable;
            editable1 = attributesnode1.getRule().effectiveDateEditable;
        }
        catch(NullPointerException e) { }
        // Non-editable rows sort before editable ones: (editable, not) gives 1, (not, editable)
        // gives -1, and two non-editable rows tie at 0.
        if(editable)
        {
            if(editable1)
            {
                long time = 0L;
                long time1 = 0L;
                // A missing date counts as time 0, so it sorts before any real date; e.g. times 0
                // and 1000 give -1.
                try
                {
                    time = attributesnode.getEffectiveDate().getTime();
                }
                catch(NullPointerException e) { }
                try
                {
                    time1 = attributesnode1.getEffectiveDate().getTime();
                }
                catch(NullPointerException e) { }
                if(time < time1)
                    result = -1;
                else
                if(time > time1)
                    result = 1;
            } else
            {
                result = 1;
            }
        } else
        if(editable1)
            result = -1;
        return result;
    }

}
