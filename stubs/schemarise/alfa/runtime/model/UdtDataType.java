// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

public class UdtDataType extends DataType {
    private final UdtMetaType udtType;
    private final String fullyQualifiedName;

    private UdtDataType(UdtMetaType udtType, String fullyQualifiedName) {
        super(fullyQualifiedName);
        this.udtType = udtType;
        this.fullyQualifiedName = fullyQualifiedName;
    }

    public static UdtDataTypeBuilder builder() {
        return new UdtDataTypeBuilder();
    }

    public UdtMetaType getUdtType() {
        return udtType;
    }

    public String getFullyQualifiedName() {
        return fullyQualifiedName;
    }

    public static final class UdtDataTypeBuilder {
        private UdtMetaType udtType;
        private String fullyQualifiedName;

        public UdtDataTypeBuilder setUdtType(UdtMetaType udtType) {
            this.udtType = udtType;
            return this;
        }

        public UdtDataTypeBuilder setFullyQualifiedName(String fullyQualifiedName) {
            this.fullyQualifiedName = fullyQualifiedName;
            return this;
        }

        public UdtDataType build() {
            return new UdtDataType(udtType, fullyQualifiedName);
        }
    }
}
