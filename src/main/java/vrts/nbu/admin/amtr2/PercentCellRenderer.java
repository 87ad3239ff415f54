/*
 * Right-aligns table cells and renders an Integer percent through the localized percent-complete
 * pattern; a null value shows as empty text.
 */
package vrts.nbu.admin.amtr2;

import java.text.MessageFormat;

import javax.swing.SwingConstants;

import vrts.common.swing.table.DefaultVTableCellRenderer;

public
class
PercentCellRenderer extends DefaultVTableCellRenderer implements ActivityMonitorConstants {

    private static MessageFormat messageFormat =
	new MessageFormat( StringLocalizer.localizeJobInfoString("job-percent-complete-label", null) );

   public
   PercentCellRenderer( ) {

      super( );
      setHorizontalAlignment( SwingConstants.RIGHT );

   }

   protected
   void setValue( Object value ) {
      if (value != null) {
	// Passes the Integer as its string form, so for 42 the pattern's argument receives the text
	// "42".
	Object[] arguments = {((Integer)value).toString()};
	setText(messageFormat.format(arguments));
      }
      else {
	setText("");
      }
   }
   
}
