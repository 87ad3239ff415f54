/*
 * Holds one process's values in an Object array indexed by the PROCESS_ constants, with the PID
 * also cached as an int for sorting. Every constructor goes through the Integer one, which fills
 * both. setColumnValue keeps the cached pid in step when the PID slot changes. Ordering uses the
 * int pid, while equals and toString use the text of the PID slot.
 */
package vrts.nbu.admin.amtr2;

import java.util.Date;

import javax.swing.Icon;

import vrts.common.swing.IconProvider;

public
class ProcessData implements ProcessConstants, Comparable, IconProvider, ActivityMonitorConstants {

   /**
    * Used by the no-argument constructor, giving a pid of -1.
    */
   private static final Integer DEFAULT_PID = new Integer( -1);

   private int pid = -1;
   private Object [] columnValues = new Object[ PROCESS_ITEM_COUNT ];


   public
   ProcessData( ) {
      this( DEFAULT_PID );
   }

   public
   ProcessData( int p_id ) {
      this( new Integer( p_id ) );
   }

   public
   ProcessData( Integer p_id ) {
      pid = p_id.intValue( );
      columnValues[ PROCESS_PID ] = new Integer( pid );
   }

   public void
   setColumnValue( int item, Object value ) {
      // Items at or above 9 are rejected with IllegalArgumentException.
      if( item >= PROCESS_ITEM_COUNT ) {
	 throw new IllegalArgumentException( "setFieldValue() " +
					     "field out of range" );
      }
      if ( item ==  PROCESS_PID ) {
         // For the PID item the value must be an Integer, otherwise the cast throws
         // ClassCastException.
         pid = ( (Integer)value).intValue();
      }
      columnValues[ item ] = value;
   }
   
   public Object
   getColumnValue( int item ) {
      if( item >= PROCESS_ITEM_COUNT ) {
	 throw new IllegalArgumentException( "ProcessData.getColumnValue() - column out of range " + item );
      }

      Object value = columnValues[item];
      // Every branch returns the stored object itself; only an empty slot is changed, and it comes
      // back as an empty string.
      if ( value != null ) {    
         if ( value instanceof Float ) {
            return ( ( Float )value );
         } else if ( value instanceof Integer ) {
            return ( ( Integer )value );
         } else if (value instanceof Date ) {
            return ( ( Date )value );
         } else {                         
            return value;
         }

      } else {
   	   return "";
      }
   }
   
   public String
   getProcessSize( ) {
	// The size slot must hold a KByteCell or be null; any other type makes this cast throw.
	KByteCell value = (KByteCell)columnValues[ PROCESS_SIZE ];
	if (value != null) {
	    return value.toString( );
	}
	else {
	    return "";
	}
   }


   public int
   getpid( ) {
      return pid;
   }

   /**
    * Takes over value's array, so afterwards both objects share the same storage; the old array is
    * emptied. The cached pid is not updated here.
    */
   public void
   updateData( ProcessData value ) {
      // keep a reference to the old data.
      Object [] oldValues = columnValues;

      // get the new data, leaving the old values exposed.
      columnValues = value.getColumnValues( );

      // instead of making a new set of data, just clear the old
      //   data storage.
      for( int i = 0; i < PROCESS_ITEM_COUNT; i++ )
         oldValues[ i ] = null;
   }

   protected Object [] 
   getColumnValues( ) {
	return columnValues;
   }

   /**
    * Orders by the cached pid; for example, pid 12 against 40 returns -1 and 40 against 12 returns
    * 1.
    */
   public int
   compareTo( ProcessData data ) {
      int pidOther =  data.getpid( );
      if ( pid < pidOther ) 
         return -1;
    
      else  if ( pid == pidOther )
         return 0;
    
      else 
         return 1;
    
   }

    // Allow sorting without the explicit class cast...
    public int 
    compareTo( Object o ) {
	// Throws ClassCastException when o is not a ProcessData.
	return compareTo( ( ProcessData )o );
    }


  public String
  toString() {
     // Returns the PID slot's text; every constructor fills that slot, so it starts out non-null.
     return columnValues[PROCESS_PID].toString( );
     }


   public boolean
   equals( Object obj ) {
   
      // Matches any object whose toString equals this PID text, so another ProcessData with pid
      // 123 and the String "123" both compare equal.
      return columnValues[PROCESS_PID].toString().equals(obj.toString( ));
   }








   //--------------------------  IconProvider Method  -------------------------------//
   public Icon
   getSmallIcon( ) {
      // Small and large icons are the same object, taken from CellVendor.
      return getIcon( );
   }


   public Icon
   getLargeIcon( ) {
      return getIcon( );
   }

   private Icon
   getIcon( ) {
      return CellVendor.vendProcessIcon( );
   }



}
