// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

public class EitherDataType extends DataType {
    private final DataType leftComponentType;
    private final DataType rightComponentType;

    public EitherDataType(DataType leftComponentType, DataType rightComponentType) {
        super("either<" + leftComponentType + "," + rightComponentType + ">");
        this.leftComponentType = leftComponentType;
        this.rightComponentType = rightComponentType;
    }

    public DataType getLeftComponentType() {
        return leftComponentType;
    }

    public DataType getRightComponentType() {
        return rightComponentType;
    }
}
