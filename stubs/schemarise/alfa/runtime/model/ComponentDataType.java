// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

/** A data type that holds values of one component type. */
public abstract class ComponentDataType extends DataType {
    private final DataType componentType;

    protected ComponentDataType(String kind, DataType componentType) {
        super(kind + "<" + componentType + ">");
        this.componentType = componentType;
    }

    public DataType getComponentType() {
        return componentType;
    }
}
