// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

public class MapDataType extends DataType {
    private final DataType keyType;
    private final DataType valueType;

    public MapDataType(DataType keyType, DataType valueType) {
        super("map<" + keyType + "," + valueType + ">");
        this.keyType = keyType;
        this.valueType = valueType;
    }

    public DataType getKeyType() {
        return keyType;
    }

    public DataType getValueType() {
        return valueType;
    }
}
