// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

import java.util.Map;

/** The model of a user-defined type: its fields by name. */
public abstract class UdtBaseNode {
    private final Map<String, Field> allFields;

    protected UdtBaseNode(Map<String, Field> allFields) {
        this.allFields = allFields;
    }

    public Map<String, Field> getAllFields() {
        return allFields;
    }
}
