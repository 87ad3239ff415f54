/*
 * Integer operation codes grouped by hundreds: generic operations in the 100s, volume, volume
 * group and volume pool operations in the 200s, and robot, drive and volume host changes in the
 * 400s. No two codes share a value, and nothing here checks that, so keep new codes unique and
 * inside their block.
 */
package vrts.nbu.admin.icache;

public interface PortalConstants {
    /**
     * Generic operations not tied to one kind of object.
     */
    public static final int REFRESH_OP                    = 101;
    public static final int NEW_OP                        = 102;
    public static final int MOVE_OP                       = 103;
    public static final int CHANGE_OP                     = 104;
    public static final int DELETE_OP                     = 105;
    
    /**
     * Volume, volume group and volume pool operations.
     */
    public static final int REFRESH_VOLUME_OP             = 200;
    public static final int NEW_VOLUME_OP                 = 201;
    public static final int NEW_VOLUME_POOL_OP            = 202;
    public static final int MOVE_VOLUME_OP                = 203;
    public static final int MOVE_VOLUME_GROUP_OP          = 204;
    public static final int MOVE_VOLUME_POOL_OP           = 205;
    public static final int CHANGE_VOLUME_OP              = 206;
    public static final int CHANGE_VOLUME_GROUP_OP        = 207;
    public static final int CHANGE_VOLUME_POOL_OP         = 208;
    public static final int DELETE_VOLUME_OP              = 209;
    public static final int DELETE_VOLUME_POOL_OP         = 210;
    public static final int DELETE_VOLUME_GROUP_OP        = 211;

    /**
     * Device operations; the volume host change sits in this block at 407.
     */
    public static final int NEW_ROBOT_OP                  = 401;
    public static final int NEW_DRIVE_OP                  = 402;
    public static final int CHANGE_ROBOT_OP               = 403;
    public static final int CHANGE_DRIVE_OP               = 404;
    public static final int DELETE_ROBOT_OP               = 405;
    public static final int DELETE_DRIVE_OP               = 406;
    public static final int CHANGE_VOLUME_HOST_OP         = 407;
}
