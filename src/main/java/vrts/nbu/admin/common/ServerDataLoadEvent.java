package vrts.nbu.admin.common;

import java.util.EventObject;

/**
 * Tells that a ServerDataLoader finished loading; the source is the loader.
 */
public class ServerDataLoadEvent extends EventObject {

	public ServerDataLoadEvent(Object loader) {
		super(loader);
	}
}
