// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

public class SetDataType extends ComponentDataType {
    public SetDataType(DataType componentType) {
        super("set", componentType);
    }
}
