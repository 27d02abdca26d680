// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

public class TupleDataType extends DataType {
    public TupleDataType(String fullyQualifiedName) {
        super(fullyQualifiedName);
    }
}
