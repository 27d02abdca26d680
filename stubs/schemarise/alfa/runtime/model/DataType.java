// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

/** A field's data type, as read from a type's schema. */
public abstract class DataType {
    private final String name;

    protected DataType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
