package vrts.nbu.admin.bpmgmt;

/**
  TimeSpinner provides an EnhancedSpinner for the CommonJPVTime widget.
  I think an EnhancedSpinner should properly wrap a CommonJPVTime.  Time
  is really a linear resource it seems to me rather than a circular one.
  However the general feeling is that it should spin the same as the 
  jpv property editor and the algorithm in the jpv doesn't get it "right".
  If you're 6:00:02 and it's Tuesday, and you push up in the second field, you
  get 7:02 on Tuesday, so I think that's fine, and I don't want to mess with
  it.  I deal with this by exposing a TimeField sub-class of CommonJPVTime from
  which I override shiftField to work in a linear fashion.

  We also have the TimeResolutionSelector mechanism where this EnhancedSpinner
  can hook up an independent component exposing the AttributeChangeListener 
  interface to establish the value of a variable "delta", which is the value 
  that subtracts or adds from the text when this spinner is pushed up or down.
*/
public class TimeSpinner extends EnhancedSpinner {

    public TimeSpinner(TimeResolutionSelector timeResolutionSelector) {
        this(timeResolutionSelector, null);
    }
    public TimeSpinner(TimeResolutionSelector timeResolutionSelector, TimeField timeField) {
        // The field is installed first so that getTimeField in the next line returns it.
        this(timeField);
        
        // The selector must be non-null, because the field registers a listener on it.
        getTimeField().setTimeResolutionSelector(timeResolutionSelector);
    }

    public TimeSpinner() {
        this((TimeField)null);
    }
    
    public TimeSpinner(TimeField timeField) {

        // A null field is replaced by createTimeField. Subclasses that override it run before
        // their own fields are initialized.
        if (timeField == null) {
            timeField = createTimeField();
        }

        setObject(timeField);
    }

    protected TimeField createTimeField() {
        return new TimeField();
    }
    
    public TimeField getTimeField() {
        // The cast holds only while setObject has received a TimeField.
        return (TimeField)getObject();
    }
    
    public void addAttributeChangeListener (AttributeChangeListener l) {
        // The listener is registered on both the spinner and the field's text, so it hears spins
        // and typed edits. Removal mirrors this.
        super.addAttributeChangeListener(l);
        getTimeField().addTextListener(l);
    }
    
    public void removeAttributeChangeListener (AttributeChangeListener l) {
        super.removeAttributeChangeListener(l);
        getTimeField().removeTextListener(l);
    }
}
