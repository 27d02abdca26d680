/*
 * Defines the Student entity, with a name, an age and a school reference, identified by a separate
 * StudentKey. Callers get a StudentBuilder and set fields through setters, and each setter clears
 * that field's bit in a missing-field BitSet. build() then reports any still-set bits and a
 * missing key, creates a _StudentConcrete or defers to a configured custom factory, and validates
 * only once every field is present. The builder and the built value share _Student__Base__, which
 * holds the public fields and implements getters, equality, hashing, string form and lookup by
 * field name. StudentDescriptor is a singleton that loads the model and links each field's reader
 * and writer lambdas to the builder setters and the getters.
 */
package storage.tests;

import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.EntityBuilder;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Expression;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;
import schemarise.alfa.runtime.model.asserts.ValidationAlert;

/**
 * Built instances are _StudentConcrete unless a custom builder factory in the config creates them.
 */
public interface Student extends com.schemarise.alfa.runtime.Entity {
    String getName();

    int getAge();

    SchoolKey getSchoolRef();

    /**
     * The key is optional because a builder may leave it unset; get$key wraps a null _key as
     * empty.
     */
    Optional<StudentKey> get$key();

    public static StudentBuilder builder() {
        return new _StudentBuilderImpl();
    }

    /**
     * A custom builder factory in the config takes precedence; it receives the descriptor and an
     * empty argument array, and its result is cast to StudentBuilder.
     */
    public static StudentBuilder builder(com.schemarise.alfa.runtime.IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
            return (StudentBuilder) bc.getCustomBuilderFactory().get().builder(bc, StudentDescriptor.INSTANCE, new Object[0]);
        else
            return new _StudentBuilderImpl(bc);
    }

    /**
     * Copies this value into a new builder through AlfaUtils.toBuilder; the caller chooses B, and
     * the unchecked cast fails where the result is used if B is the wrong type.
     */
    default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder(com.schemarise.alfa.runtime.IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder() {
        return toBuilder(com.schemarise.alfa.runtime.BuilderConfig.getInstance());
    }

    /**
     * Setters return the builder so calls chain; build() may follow any subset of setters, and
     * unset fields are reported by its missing-field check.
     */
    public interface StudentBuilder extends com.schemarise.alfa.runtime.Builder, com.schemarise.alfa.runtime.AlfaObject, EntityBuilder<StudentKey> {
        StudentBuilder setName(String v);
        String getName();
        StudentBuilder setAge(int v);
        int getAge();
        StudentBuilder setSchoolRef(SchoolKey v);
        SchoolKey getSchoolRef();
        StudentBuilder set$key(StudentKey _key);
        Student build();
    }

    /**
     * Adds nothing to the shared base except private constructors, which build() calls with the
     * builder's four values.
     */
    final class _StudentConcrete extends Student._Student__Base__ implements Student {
        private _StudentConcrete() {
            super();
        }

        private _StudentConcrete(StudentKey _key, String name, int age, SchoolKey schoolRef) {
            super(_key, name, age, schoolRef);
        }
    }

    /**
     * Reuses the base class fields as its working state so build() can pass them straight to the
     * concrete constructor or the custom factory.
     */
    static final class _StudentBuilderImpl extends _Student__Base__ implements StudentBuilder {
        private final com.schemarise.alfa.runtime.IBuilderConfig __builderConfig;
        /**
         * One bit per mandatory field, indexed by StudentDescriptor's FIELD_ID_* numbers (0 Name,
         * 1 Age, 2 SchoolRef); a set bit means the field has not been given yet.
         */
        private java.util.BitSet __missingFields;

        private _StudentBuilderImpl() {
            this(com.schemarise.alfa.runtime.BuilderConfig.getInstance());
        }

        private _StudentBuilderImpl(com.schemarise.alfa.runtime.IBuilderConfig config) {
            __builderConfig = config;
            __missingFields = new java.util.BitSet(3);
            // Sets indices 0 to 2 (the end index is exclusive), so a fresh builder reports every
            // field missing.
            __missingFields.set(0, 3);
        }

        protected com.schemarise.alfa.runtime.IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        public com.schemarise.alfa.runtime.TypeDescriptor descriptor() {
            return StudentDescriptor.INSTANCE;
        }

        public StudentBuilder setName(String v) {
            AlfaUtils.notNull("Name", v);
            this._name = v;
            // Clearing the bit is what marks Name as provided; without it build() would still
            // report the field missing even though it holds a value.
            this.clearMissingFlag(StudentDescriptor.FIELD_ID_NAME);
            return this;
        }

        public StudentBuilder setAge(int v) {
            // Only presence is tracked, so an age of 0 or a negative age is stored and still
            // clears the bit.
            AlfaUtils.notNull("Age", v);
            this._age = v;
            this.clearMissingFlag(StudentDescriptor.FIELD_ID_AGE);
            return this;
        }

        public StudentBuilder setSchoolRef(SchoolKey v) {
            AlfaUtils.notNull("SchoolRef", v);
            this._schoolRef = v;
            this.clearMissingFlag(StudentDescriptor.FIELD_ID_SCHOOLREF);
            return this;
        }

        /**
         * Sets a field by its case-sensitive model name and casts the value to that field's type,
         * so a wrong type raises ClassCastException and a null Age fails when the Integer is
         * unboxed. The key cannot be set this way, and other names raise AlfaRuntimeException with
         * ConstraintType.UnknownField.
         */
        public void modify(String field, Object value) {
            switch (field) {
                case "Name": setName ((String) value); break;
                case "Age": setAge ((Integer) value); break;
                case "SchoolRef": setSchoolRef ((SchoolKey) value); break;
                default:
                    throw new com.schemarise.alfa.runtime.AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + field);            }
        }

        /**
         * The key is not tracked in __missingFields and may be set to null; build() checks it
         * separately.
         */
        public StudentBuilder set$key(StudentKey v) {
            this._key = v;
            return this;
        }

        public StudentKey assignedKey() {
            return this._key;
        }

        public Student build() {
            // Hands the bitset and the field count 3 to the runtime, which reports any bits still
            // set against the descriptor.
            com.schemarise.alfa.runtime.utils.Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 3, StudentDescriptor.INSTANCE);
            // Only records a MandatoryFieldNotSet failure on the config's assert listener; whether
            // building stops depends on that listener, and otherwise the student is built with a
            // null key.
            if (this._key == null)
                builderConfig().getAssertListener().addFailure(ValidationAlert.builder().setMessage("Entity key not set").setTypeName(Optional.of("storage.tests.Student")).setViolatedConstraint(Optional.of(ConstraintType.MandatoryFieldNotSet)));
            Student obj;
            if (builderConfig().getCustomBuilderFactory().isPresent())
                obj = (Student) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[]{this._key, this._name, this._age, this._schoolRef});
            else
                obj = new _StudentConcrete(this._key, this._name, this._age, this._schoolRef);
            // Validation is skipped while any field is missing, because validate() dereferences
            // schoolRef. Example: after only setName and setAge, bit 2 stays set, isEmpty() is
            // false, and obj is returned unvalidated.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty()) {
                obj.validate(builderConfig());
            }
            return obj;
        }

        private void clearMissingFlag(short index) {
            __missingFields.clear(index);
        }

        /**
         * Shows the key's Id under "Id", or null when no key is set.
         */
        public String toString() {
            return com.schemarise.alfa.runtime.utils.Utils.udtToString("storage.tests.Student", new String[]{"Id",
                                                                                           "Name",
                                                                                           "Age",
                                                                                           "SchoolRef"}, new Object[]{_key == null ? null : _key.getId(),
                                                                                                                      _name,
                                                                                                                      _age,
                                                                                                                      _schoolRef});
        }
    }

    /**
     * Shared by the builder and the built value, so getters, equality and name lookup behave the
     * same on both.
     */
    abstract static class _Student__Base__ {

        public String _name;
        public int _age;
        public SchoolKey _schoolRef;

        public _Student__Base__() {
        }

        public _Student__Base__(StudentKey _key, String name, int age, SchoolKey schoolRef) {
            this._name = name;
            this._age = age;
            this._schoolRef = schoolRef;
            this._key = _key;
        }


        public String getName() {
            return _name  ;
        }

        public int getAge() {
            return _age  ;
        }

        public SchoolKey getSchoolRef() {
            return _schoolRef  ;
        }

        /**
         * Hashes the same four values that equals compares, key included, so objects that are
         * equal get equal hashes.
         */
        public int hashCode() {
            return Objects.hash(_key, _name, _age, _schoolRef);
        }

        public String toString() {
            return com.schemarise.alfa.runtime.utils.Utils.udtToString("storage.tests.Student", new String[]{"Id",
                                                                                           "Name",
                                                                                           "Age",
                                                                                           "SchoolRef"}, new Object[]{_key == null ? null : _key.getId(),
                                                                                                                      _name,
                                                                                                                      _age,
                                                                                                                      _schoolRef});
        }

        /**
         * The other object must be a _StudentConcrete. Fields are then compared null-safely,
         * except the primitive age, and the key takes part, so two students with the same data but
         * different keys are unequal.
         */
        public boolean equals(Object obj) {
            if (this == obj)
                return true;

            if (!(obj instanceof _StudentConcrete))
                return false;

            _StudentConcrete rhs = (_StudentConcrete) obj;
            return Objects.equals(_name, rhs._name)
                && _age == rhs._age
                && Objects.equals(_schoolRef, rhs._schoolRef)
                && Objects.equals(_key, rhs._key);
        }

        public void traverse(com.schemarise.alfa.runtime.Visitor visitor) {
            // Empty
        }

        public StudentKey _key;

        public  Optional<StudentKey> get$key() {
            return Optional.ofNullable(this._key);
        }

        public com.schemarise.alfa.runtime.TypeDescriptor descriptor() {
            return StudentDescriptor.INSTANCE;
        }

        /**
         * Uses the same case-sensitive names as modify; the key has no entry here, and Age is
         * returned boxed as an Integer.
         */
        public Object get(String field) {
            switch (field) {
            case "Name":
                return _name;
            case "Age":
                return _age;
            case "SchoolRef":
                return _schoolRef;
            default:
                throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Cannot get unknown field " + field);
            }
        }
    
        /**
         * Delegates to the school key's validate; a null schoolRef would throw
         * NullPointerException here, which is why build() calls this only when all fields are set.
         */
        public void validate(com.schemarise.alfa.runtime.IBuilderConfig builderConfig) {
            this.getSchoolRef().validate(builderConfig);
        }
    
    }

    static final class StudentDescriptor extends com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor {
        /**
         * TYPE_NAME is not final, so it is not a compile-time constant. It must stay above
         * INSTANCE, because static fields initialise in order and userType reads it while INSTANCE
         * is being constructed.
         */
        public static String TYPE_NAME = "storage.tests.Student";
        public static StudentDescriptor INSTANCE = new StudentDescriptor();

        /**
         * Instance fields initialise top to bottom before the constructor body calls init(); MODEL
         * must precede the FieldMeta fields, which read MODEL.getAllFields() when they are
         * constructed.
         */
        private UdtDataType userType = schemarise.alfa.runtime.model.UdtDataType.builder().setUdtType(schemarise.alfa.runtime.model.UdtMetaType.entityType).setFullyQualifiedName(TYPE_NAME).build();
        private schemarise.alfa.runtime.model.Entity MODEL = (schemarise.alfa.runtime.model.Entity)  loadModel(this.getClass(), userType);


        /**
         * These ids are the bit indices in the builder's __missingFields and the inputs to
         * fieldIdName.
         */
        public final static short FIELD_ID_NAME = 0;
        public static final String FIELD_NAME = "Name";
        public final static short FIELD_ID_AGE = 1;
        public static final String FIELD_AGE = "Age";
        public final static short FIELD_ID_SCHOOLREF = 2;
        public static final String FIELD_SCHOOLREF = "SchoolRef";

        /**
         * Each reader looks up the field's data type in MODEL on every call and asks the supplier
         * for a value of that type. Each consumer passes the value through the builder setter, so
         * loaded data also clears the missing bits.
         */
        private final java.util.function.Function<com.schemarise.alfa.runtime.DataSupplier, String> _nameValueReader = dataSupplier -> dataSupplier.stringValue((ScalarDataType)MODEL.getAllFields().get(FIELD_NAME).getDataType());
		private final java.util.function.BiConsumer<_StudentBuilderImpl, com.schemarise.alfa.runtime.DataSupplier> _nameConsumer = (builder, dataSupplier) -> builder.setName(_nameValueReader.apply(dataSupplier));
        private final java.util.function.Function<com.schemarise.alfa.runtime.DataSupplier, Integer> _ageValueReader = dataSupplier -> dataSupplier.intValue((ScalarDataType)MODEL.getAllFields().get(FIELD_AGE).getDataType());
		private final java.util.function.BiConsumer<_StudentBuilderImpl, com.schemarise.alfa.runtime.DataSupplier> _ageConsumer = (builder, dataSupplier) -> builder.setAge(_ageValueReader.apply(dataSupplier));
        private final java.util.function.Function<com.schemarise.alfa.runtime.DataSupplier, SchoolKey> _schoolRefValueReader = dataSupplier -> (SchoolKey)dataSupplier.objectValue((UdtDataType)MODEL.getAllFields().get(FIELD_SCHOOLREF).getDataType());
		private final java.util.function.BiConsumer<_StudentBuilderImpl, com.schemarise.alfa.runtime.DataSupplier> _schoolRefConsumer = (builder, dataSupplier) -> builder.setSchoolRef(_schoolRefValueReader.apply(dataSupplier));
        /**
         * Writers work the other way: each supplier reads the getter from a Student, and the
         * writer hands the value with its data type to the consumer. The age writer unboxes with
         * intValue.
         */
        private final java.util.function.BiConsumer<String, DataConsumer> _nameValueWriter = (v , c) -> c.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_NAME).getDataType(), v);
		private final java.util.function.BiConsumer<Student, com.schemarise.alfa.runtime.DataConsumer> _nameSupplier = (o, c) -> _nameValueWriter.accept(o.getName(), c);
        private final java.util.function.BiConsumer<Integer, DataConsumer> _ageValueWriter = (v , c) -> c.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_AGE).getDataType(), v.intValue());
		private final java.util.function.BiConsumer<Student, com.schemarise.alfa.runtime.DataConsumer> _ageSupplier = (o, c) -> _ageValueWriter.accept(o.getAge(), c);
        private final java.util.function.BiConsumer<SchoolKey, DataConsumer> _schoolRefValueWriter = (v , c) -> c.consume((UdtDataType)MODEL.getAllFields().get(FIELD_SCHOOLREF).getDataType(), v);
		private final java.util.function.BiConsumer<Student, com.schemarise.alfa.runtime.DataConsumer> _schoolRefSupplier = (o, c) -> _schoolRefValueWriter.accept(o.getSchoolRef(), c);
        

        /**
         * An unknown name is absent from _fieldsMeta_, so get returns null and this call throws
         * NullPointerException; the same holds for getFieldConsumer.
         */
        public java.util.Optional<java.util.function.BiConsumer<Student, com.schemarise.alfa.runtime.DataConsumer>> getFieldSupplier(String field) {
            return _fieldsMeta_.get(field).getSupplier();
        }

        public java.util.Optional<java.util.function.BiConsumer<com.schemarise.alfa.runtime.Builder, com.schemarise.alfa.runtime.DataSupplier>> getFieldConsumer(String field) {
            return _fieldsMeta_.get(field).getConsumer();
        }


        /**
         * Bundles each field's supplier, consumer, writer, reader and model Field; these fields
         * must stay above _fieldsMeta_, whose initialiser reads them.
         */
        public com.schemarise.alfa.runtime.FieldMeta<Student> nameMeta  = new com.schemarise.alfa.runtime.FieldMeta(java.util.Optional.of(_nameSupplier), java.util.Optional.of(_nameConsumer),
            java.util.Optional.of(_nameValueWriter),
            java.util.Optional.of(_nameValueReader),
            MODEL.getAllFields().get(FIELD_NAME));
        public com.schemarise.alfa.runtime.FieldMeta<Student> ageMeta  = new com.schemarise.alfa.runtime.FieldMeta(java.util.Optional.of(_ageSupplier), java.util.Optional.of(_ageConsumer),
            java.util.Optional.of(_ageValueWriter),
            java.util.Optional.of(_ageValueReader),
            MODEL.getAllFields().get(FIELD_AGE));
        public com.schemarise.alfa.runtime.FieldMeta<Student> schoolRefMeta  = new com.schemarise.alfa.runtime.FieldMeta(java.util.Optional.of(_schoolRefSupplier), java.util.Optional.of(_schoolRefConsumer),
            java.util.Optional.of(_schoolRefValueWriter),
            java.util.Optional.of(_schoolRefValueReader),
            MODEL.getAllFields().get(FIELD_SCHOOLREF));
        public boolean hasBuilder() {
            return true;
        }

        public boolean convertableToBuilder() {
            return true;
        }

        /**
         * These create the builder directly and, unlike Student.builder(bc), do not consult a
         * custom builder factory.
         */
        public StudentBuilder builder() {
            return new _StudentBuilderImpl();
        }

        public StudentBuilder builder(com.schemarise.alfa.runtime.IBuilderConfig config) {
            return new _StudentBuilderImpl(config);
        }

        public StudentDescriptor() {
            super.init();
        }

        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap() {{
               }});

        /**
         * LinkedHashMap keeps Name, Age and SchoolRef in declaration order for callers that
         * iterate getAllFieldsMeta(), and the unmodifiable wrapper stops callers from changing it.
         */
        protected Map<String, FieldMeta<Student>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap() {{
               put(FIELD_NAME, nameMeta);
               put(FIELD_AGE, ageMeta);
               put(FIELD_SCHOOLREF, schoolRefMeta);
               }});

        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<Student>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Links the entity to its key type's descriptor.
         */
        public Optional<TypeDescriptor> getEntityKeyModel() {
            return Optional.of(StudentKey.StudentKeyDescriptor.INSTANCE);
        }

        /**
         * Inverse of the FIELD_ID_* constants: for example 2 gives "SchoolRef", and any id outside
         * 0 to 2 throws.
         */
        public String fieldIdName(int id) {
            switch (id) {
            case FIELD_ID_NAME:
                return FIELD_NAME;
            case FIELD_ID_AGE:
                return FIELD_AGE;
            case FIELD_ID_SCHOOLREF:
                return FIELD_SCHOOLREF;
            default:
                throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Unknown field id " + id);
            }
        }

        /**
         * Builds a new map on every call, holding the single annotation alfa.db.Table with a null
         * expression.
         */
        public Optional<Map<String, Expression>> getAnnotations() {
            return Optional.of(new HashMap() {{
                                put("alfa.db.Table", null);
                               }});
        }

        public String getChecksum() {
            return "a80ab5c:";
        }

    }

}
