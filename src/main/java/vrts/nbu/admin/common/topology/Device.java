/*
 * Lets topology code reach an element's info record and its graph node.
 */
package vrts.nbu.admin.common.topology;

import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.topology.VNode;

public interface Device {
    BaseInfo getInfo();

    VNode getNode();
}
