/*
 * Defines StudentKey, the identifier type used by Student, which holds a single UUID Id. Its
 * builder tracks that one mandatory field in a one-bit BitSet that setId clears. build() reports
 * the field if it is still unset, creates a _StudentKeyConcrete or defers to a configured custom
 * factory, and validates when the config asks. The builder and the built value share
 * _StudentKey__Base__ for the field, equality, hashing and lookup by name. StudentKeyDescriptor is
 * the singleton that loads the key model and links the Id reader and writer lambdas to the builder
 * setter and the getter.
 */
package storage.tests;

import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.Key;
import com.schemarise.alfa.runtime.utils.AlfaUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface StudentKey extends com.schemarise.alfa.runtime.Key {
    UUID getId();

    public static StudentKeyBuilder builder() {
        return new _StudentKeyBuilderImpl();
    }

    /**
     * As in Student.builder(bc), a custom builder factory in the config takes precedence over the
     * default builder.
     */
    public static StudentKeyBuilder builder(com.schemarise.alfa.runtime.IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
            return (StudentKeyBuilder) bc.getCustomBuilderFactory().get().builder(bc, StudentKeyDescriptor.INSTANCE, new Object[0]);
        else
            return new _StudentKeyBuilderImpl(bc);
    }

    default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder(com.schemarise.alfa.runtime.IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder() {
        return toBuilder(com.schemarise.alfa.runtime.BuilderConfig.getInstance());
    }

    /**
     * Has no set$key, since a key type carries no key of its own.
     */
    public interface StudentKeyBuilder extends com.schemarise.alfa.runtime.Builder, com.schemarise.alfa.runtime.AlfaObject {
        StudentKeyBuilder setId(UUID v);
        UUID getId();
        StudentKey build();
    }

    final class _StudentKeyConcrete extends StudentKey._StudentKey__Base__ implements StudentKey {
        private _StudentKeyConcrete() {
            super();
        }

        private _StudentKeyConcrete(UUID id) {
            super(id);
        }
    }

    static final class _StudentKeyBuilderImpl extends _StudentKey__Base__ implements StudentKeyBuilder {
        private final com.schemarise.alfa.runtime.IBuilderConfig __builderConfig;
        /**
         * A single bit at index FIELD_ID_ID (0), set while Id is unset.
         */
        private java.util.BitSet __missingFields;

        private _StudentKeyBuilderImpl() {
            this(com.schemarise.alfa.runtime.BuilderConfig.getInstance());
        }

        private _StudentKeyBuilderImpl(com.schemarise.alfa.runtime.IBuilderConfig config) {
            __builderConfig = config;
            __missingFields = new java.util.BitSet(1);
            // Sets bit 0 only, because the end index is exclusive.
            __missingFields.set(0, 1);
        }

        protected com.schemarise.alfa.runtime.IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        public com.schemarise.alfa.runtime.TypeDescriptor descriptor() {
            return StudentKeyDescriptor.INSTANCE;
        }

        public StudentKeyBuilder setId(UUID v) {
            AlfaUtils.notNull("Id", v);
            this._id = v;
            // Clearing bit 0 is what lets the missing-field check in build() pass.
            this.clearMissingFlag(StudentKeyDescriptor.FIELD_ID_ID);
            return this;
        }

        /**
         * Accepts only "Id": a non-UUID value raises ClassCastException, and any other name throws
         * AlfaRuntimeException with UnknownField.
         */
        public void modify(String field, Object value) {
            switch (field) {
                case "Id": setId ((UUID) value); return  ;
                default:
                    throw new com.schemarise.alfa.runtime.AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + field);            }
        }

        public StudentKey build() {
            // Reports a missing Id against the descriptor; unlike Student.build there is no
            // separate key check.
            com.schemarise.alfa.runtime.utils.Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 1, StudentKeyDescriptor.INSTANCE);
            StudentKey obj;
            if (builderConfig().getCustomBuilderFactory().isPresent())
                obj = (StudentKey) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[]{this._id});
            else
                obj = new _StudentKeyConcrete(this._id);
            // Validation here does not wait for every field to be set, unlike Student.build; this
            // type's validate body is empty, so it dereferences no field.
            if (builderConfig().shouldValidateOnBuild()) {
                obj.validate(builderConfig());
            }
            return obj;
        }

        private void clearMissingFlag(short index) {
            __missingFields.clear(index);
        }

        public String toString() {
            return com.schemarise.alfa.runtime.utils.Utils.udtToString("storage.tests.StudentKey", new String[]{"Id"}, new Object[]{_id});
        }
    }

    abstract static class _StudentKey__Base__ {

        public UUID _id;

        public _StudentKey__Base__() {
        }

        public _StudentKey__Base__(UUID id) {
            this._id = id;
        }


        public UUID getId() {
            return _id  ;
        }

        /**
         * Depends only on _id, so keys with the same UUID hash alike; Student's hashCode includes
         * the key and so depends on this.
         */
        public int hashCode() {
            return Objects.hash(_id);
        }

        public String toString() {
            return com.schemarise.alfa.runtime.utils.Utils.udtToString("storage.tests.StudentKey", new String[]{"Id"}, new Object[]{_id});
        }

        /**
         * Only _StudentKeyConcrete instances can compare equal, and they are equal exactly when
         * their Ids are, compared null-safely.
         */
        public boolean equals(Object obj) {
            if (this == obj)
                return true;

            if (!(obj instanceof _StudentKeyConcrete))
                return false;

            _StudentKeyConcrete rhs = (_StudentKeyConcrete) obj;
            return Objects.equals(_id, rhs._id);
        }

        public void traverse(com.schemarise.alfa.runtime.Visitor visitor) {
            // Empty
        }

        /**
         * Returns Optional.empty() on every call, since a key has no key.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public com.schemarise.alfa.runtime.TypeDescriptor descriptor() {
            return StudentKeyDescriptor.INSTANCE;
        }

        /**
         * "Id" is the only readable name; other names throw AlfaRuntimeException.
         */
        public Object get(String field) {
            switch (field) {
            case "Id":
                return _id;
            default:
                throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Cannot get unknown field " + field);
            }
        }
    
        public void validate(com.schemarise.alfa.runtime.IBuilderConfig builderConfig) {
        }
    
    }

    static final class StudentKeyDescriptor extends com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor {
        public static String TYPE_NAME = "storage.tests.StudentKey";
        /**
         * TYPE_NAME must stay above INSTANCE, because userType reads it while INSTANCE is
         * constructed and a non-final static would still be null if declared later.
         */
        public static StudentKeyDescriptor INSTANCE = new StudentKeyDescriptor();

        private UdtDataType userType = schemarise.alfa.runtime.model.UdtDataType.builder().setUdtType(schemarise.alfa.runtime.model.UdtMetaType.keyType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * MODEL must be loaded before idMeta, whose initialiser reads MODEL.getAllFields().
         */
        private schemarise.alfa.runtime.model.Key MODEL = (schemarise.alfa.runtime.model.Key)  loadModel(this.getClass(), userType);


        public final static short FIELD_ID_ID = 0;
        public static final String FIELD_ID = "Id";

        /**
         * The reader asks the supplier for a UUID typed by the model's Id field, and the consumer
         * stores it through setId so that the missing bit is cleared.
         */
        private final java.util.function.Function<com.schemarise.alfa.runtime.DataSupplier, UUID> _idValueReader = dataSupplier -> dataSupplier.uuidValue((ScalarDataType)MODEL.getAllFields().get(FIELD_ID).getDataType());
		private final java.util.function.BiConsumer<_StudentKeyBuilderImpl, com.schemarise.alfa.runtime.DataSupplier> _idConsumer = (builder, dataSupplier) -> builder.setId(_idValueReader.apply(dataSupplier));
        /**
         * The supplier reads getId() from a key, and the writer passes it with its data type to
         * the consumer.
         */
        private final java.util.function.BiConsumer<UUID, DataConsumer> _idValueWriter = (v , c) -> c.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_ID).getDataType(), v);
		private final java.util.function.BiConsumer<StudentKey, com.schemarise.alfa.runtime.DataConsumer> _idSupplier = (o, c) -> _idValueWriter.accept(o.getId(), c);
        

        /**
         * An unknown name makes _fieldsMeta_.get return null, so this call and getFieldConsumer
         * throw NullPointerException.
         */
        public java.util.Optional<java.util.function.BiConsumer<StudentKey, com.schemarise.alfa.runtime.DataConsumer>> getFieldSupplier(String field) {
            return _fieldsMeta_.get(field).getSupplier();
        }

        public java.util.Optional<java.util.function.BiConsumer<com.schemarise.alfa.runtime.Builder, com.schemarise.alfa.runtime.DataSupplier>> getFieldConsumer(String field) {
            return _fieldsMeta_.get(field).getConsumer();
        }


        /**
         * Must stay above _fieldsMeta_, whose initialiser puts idMeta into the map.
         */
        public com.schemarise.alfa.runtime.FieldMeta<StudentKey> idMeta  = new com.schemarise.alfa.runtime.FieldMeta(java.util.Optional.of(_idSupplier), java.util.Optional.of(_idConsumer),
            java.util.Optional.of(_idValueWriter),
            java.util.Optional.of(_idValueReader),
            MODEL.getAllFields().get(FIELD_ID));
        public boolean hasBuilder() {
            return true;
        }

        public boolean convertableToBuilder() {
            return true;
        }

        /**
         * These build directly and ignore any custom builder factory, unlike
         * StudentKey.builder(bc).
         */
        public StudentKeyBuilder builder() {
            return new _StudentKeyBuilderImpl();
        }

        public StudentKeyBuilder builder(com.schemarise.alfa.runtime.IBuilderConfig config) {
            return new _StudentKeyBuilderImpl(config);
        }

        public StudentKeyDescriptor() {
            super.init();
        }

        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap() {{
               }});

        protected Map<String, FieldMeta<StudentKey>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap() {{
               put(FIELD_ID, idMeta);
               }});

        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<StudentKey>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Only id 0 maps to a name ("Id"); any other id throws.
         */
        public String fieldIdName(int id) {
            switch (id) {
            case FIELD_ID_ID:
                return FIELD_ID;
            default:
                throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Unknown field id " + id);
            }
        }

        public String getChecksum() {
            return "f254454c:";
        }

    }

}
