package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionListener;
import java.util.Vector;

import vrts.common.utilities.VectorComboBox;

/**
 * The wizard flag is passed to the rule and selects which type list it returns.
 */
class ClassTypeComboBox
    extends VectorComboBox
{
    private boolean wizard = false;

    ClassTypeComboBox( ActionListener parentListener,
                        boolean wizard )
    {
        super( parentListener );        
        this.wizard = wizard;
    }

    ClassTypeComboBox( ActionListener parentListener )
    {
        this( parentListener, false );
    }

    void changeSelection( String selection,
                            boolean activateListeners)
    {
        setSelectedItem( selection, activateListeners );
    }

    /**
     * Reloads the contents with the available class types.
     * @param classRule - if this is null, clear the class type selector,
     * else, load the class types with the available choices
     * @param loadListeners - passed on to changeData(Vector, boolean)
     */
    void changeData(ClassAttributeRules classRule, boolean loadListeners)
    {
        // A null rule yields an empty list, which clears the choices.
        Vector typeList = (classRule != null) ? classRule.getClassTypeList(wizard) : new Vector( 1 );

        changeData( typeList, loadListeners );
    }
}
