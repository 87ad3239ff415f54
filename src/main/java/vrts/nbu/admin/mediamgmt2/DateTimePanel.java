/*
 * Holds one text field in which a date and time are typed or shown. The setters turn a Calendar or
 * Date into locale text through ResourceTranslator, and getDateTime parses that text back into
 * whole seconds since the epoch. Setter errors are only logged, while a parse error is logged and
 * rethrown.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.ResourceTranslator;

class DateTimePanel extends JPanel implements MediaManagerMgmtConstants  {
    // GUI fields
    CommonTextField tfieldDateTime;

    // GUI constants - text field width
    static int DATETIME_WIDTH = 20;

    public DateTimePanel()
    {
        super();

        setMinimumSize(new Dimension(200, 40));

        // init gui
        tfieldDateTime = new CommonTextField(DATETIME_WIDTH);

        // layout components
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        add(tfieldDateTime);
    }

    public long getDateTime() throws Exception
    {
        Calendar dateAndTime;
        long   lDateTime = 0;

        try
        {
            dateAndTime =
                ResourceTranslator.parseDateTime(tfieldDateTime.getText());
            // Milliseconds since the epoch divided by 1000 drop the remainder, so 1500 ms gives 1.
            lDateTime = dateAndTime.getTime().getTime() / 1000;
        } catch (Exception e)
        {
            debugPrint("getDateTime(Calendar) - ERROR - invalid time");

            // Rethrown so the caller learns the text was invalid instead of receiving 0.
            throw e;
        }

        return lDateTime;
    }

    public void setDateTime(Calendar calendar)
    {
        if (calendar != null)
        {

            // A null calendar leaves the field's current text unchanged.
            setDateTime(calendar.getTime());
        } else
        {
            debugPrint("setDateTime(Calendar) - ERROR - null calendar");
        }
    }

    public void setDateTime(Date date)
    {
        String s = "";

        try
        {
            // If formatting throws, s stays empty and the field is cleared.
            s = ResourceTranslator.formatDateTime(date);
        } catch (Exception e)
        {
            debugPrint("setDateTime(Date=" + date + ") ERROR - problems " +
                " translating date to locale format");
        }

        // set date and time
        tfieldDateTime.setText(s);
    }

    public void setEnabled(boolean b)
    {
        // Only the text field changes state, not the panel itself.
        tfieldDateTime.setEnabled(b);
    }

// local methods
    protected void debugPrint(String s)
    {
        Debug.println(8, "MM.DateTimePanel-> " + s, true);
    }

}
