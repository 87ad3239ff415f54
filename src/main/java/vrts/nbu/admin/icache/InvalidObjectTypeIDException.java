/*
 * Unchecked exception ICache throws when a data type number indexes no table, naming that number.
 */
package vrts.nbu.admin.icache;

class InvalidObjectTypeIDException extends IllegalArgumentException {
    public InvalidObjectTypeIDException(int ID) {
        super("Invalid object type id for ICache method; id = " + ID);
    }
}
