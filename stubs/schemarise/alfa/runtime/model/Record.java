// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

import java.util.Map;

public class Record extends UdtBaseNode {
    public Record(Map<String, Field> allFields) {
        super(allFields);
    }
}
