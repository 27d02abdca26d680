// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

import java.util.Map;

public class Key extends UdtBaseNode {
    public Key(Map<String, Field> allFields) {
        super(allFields);
    }
}
