// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

public class OptionalDataType extends ComponentDataType {
    public OptionalDataType(DataType componentType) {
        super("optional", componentType);
    }
}
