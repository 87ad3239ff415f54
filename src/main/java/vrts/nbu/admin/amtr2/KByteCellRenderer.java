package vrts.nbu.admin.amtr2;

import javax.swing.SwingConstants;

import vrts.common.swing.table.DefaultVTableCellRenderer;

/**
 * Uses the same K/M formatting as KByteCell.toString, so a change to one should be matched in the
 * other. Values are right-aligned.
 */
public class KByteCellRenderer
    extends DefaultVTableCellRenderer
    implements ActivityMonitorConstants
{
    public KByteCellRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
    protected void setValue(Object value) {
        // A null value renders as empty text.
        String result = "";
        if ( value != null ) {            
            // Any value that is not a KByteCell throws ClassCastException here.
            KByteCell cell = (KByteCell)value;            
            if ( cell != null ) {
                double size = 0;
                try {
                    size = new Float(cell.getValue()).doubleValue();
                } catch (NumberFormatException nfe) {
                    size = new Float("0.0").doubleValue();
                }
                // Values below 0.005 of 1024 KBytes are shown with a "K" suffix,
                // larger ones with an "M" suffix. Half a unit of the last shown
                // digit is added before truncating to two decimals.
                if ( ( (size / 1024.0) ) < 0.005 ) {
                    String tmpVal = 
                        new Float(size + 0.005).toString();
                    int index = tmpVal.indexOf(".");
                    result = tmpVal.substring(0,Math.min(index + 3, tmpVal.length())) + "K";
                } else {
                    String tmpVal = 
                        new Float(((size + 5.12)/1024.0)).toString() + "00";
                    int index = tmpVal.indexOf(".");
                    result = tmpVal.substring(0,index + 3) + "M";
                }
            }
        }
        setText(result);        
    }
}
