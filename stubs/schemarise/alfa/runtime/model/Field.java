// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

public class Field {
    private final DataType dataType;

    public Field(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }
}
