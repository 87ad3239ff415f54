package vrts.nbu.admin.bpmgmt;

import vrts.nbu.admin.FrozenImageAttributes;

/**
 * Supplies each snapshot method's parameter keys, types, aliases and default values.
 */
public interface SnapshotParameterProvider {

    /**
     * @param method The snapshot method whose parameters are to be retrieved
     * @return FrozenImageAttributes structure containing parameter names, types
     */
    public FrozenImageAttributes getSnapshotParameters(String method) throws SnapshotParametersException;
}
