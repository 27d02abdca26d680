/*
 * Defines a two-field record type for the Alfa runtime, together with its builder and a type
 * descriptor. Callers get a builder, set both fields, and call build. build checks a bitset of
 * still-unset fields, then creates the instance either directly or through a custom factory taken
 * from the builder config, and can validate it. The descriptor is a singleton that loads the model
 * for this type. It maps each field name to reader and writer functions so generic code can
 * serialize the record or fill a builder by field name.
 */
package enumtest;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.IBuilderFactory;
import com.schemarise.alfa.runtime.Key;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.EnumDataType;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Both accessors return exactly what was stored through the builder, with no copying or
 * defaulting.
 */
public interface Foo extends com.schemarise.alfa.runtime.Record {

    Foo__Embedded getEmbedded();
    EnumRefData getEnumRef();

    public static Foo.FooBuilder builder() {
        return new _FooBuilderImpl();
    }

    /**
     * With a custom factory present, the factory receives this type's shared descriptor and an
     * empty argument array, and its result is cast to FooBuilder. Without one, the default builder
     * is bound to the given config.
     */
    public static Foo.FooBuilder builder(IBuilderConfig cc) {
        if (cc.getCustomBuilderFactory().isPresent()) {
            return (Foo.FooBuilder) cc.getCustomBuilderFactory().get().builder(cc, FooDescriptor.INSTANCE, new Object[0]);
        }
        return new _FooBuilderImpl(cc);
    }

    /**
     * The generic B is chosen by the caller and is not checked here, so a mismatched target type
     * fails only where the result is assigned.
     */
    public default <B extends Builder> B toBuilder(IBuilderConfig cc) {
        return (B) com.schemarise.alfa.runtime.utils.AlfaUtils.toBuilder(cc, this);
    }

    /**
     * Uses the global default config, so any custom factory or validation setting comes from that
     * instance.
     */
    public default <B extends Builder> B toBuilder() {
        return toBuilder(com.schemarise.alfa.runtime.BuilderConfig.getInstance());
    }


    /**
     * Holds the field storage and read-only behaviour shared by the builder and the built object.
     * Both fields stay null until a value is stored.
     */
    abstract class _Foo__Base__ {
        public Foo__Embedded _embedded;
        public EnumRefData _enumRef;

        public _Foo__Base__() {
        }

        public _Foo__Base__(Foo__Embedded _embedded,
                            EnumRefData _enumRef) {
            this._embedded = _embedded;
            this._enumRef = _enumRef;
        }

        public Foo__Embedded getEmbedded() {
            return _embedded;
        }

        public EnumRefData getEnumRef() {
            return _enumRef;
        }

        /**
         * Hashes the same two fields that equals compares, so equal objects get equal hash codes.
         */
        public int hashCode() {
            return java.util.Objects.hash(_embedded, _enumRef);
        }

        public String toString() {
            return com.schemarise.alfa.runtime.utils.Utils.udtToString("enumtest.Foo", new String[]{"Embedded", "EnumRef"}, new Object[]{_embedded, _enumRef});
        }

        public boolean equals(Object o) {
            if (this == o) return true;

            // Only _FooConcrete arguments can compare equal. Any other object gives false unless
            // it is this same reference.
            if (!(o instanceof Foo._FooConcrete)) return false;

            Foo._FooConcrete rhs = (Foo._FooConcrete) o;

            return java.util.Objects.equals(_embedded, rhs._embedded) &&
                    java.util.Objects.equals(_enumRef, rhs._enumRef) ? true : false;
        }

        public void traverse(com.schemarise.alfa.runtime.Visitor v) {
        }

        /**
         * A record has no key, so this is always empty.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public com.schemarise.alfa.runtime.TypeDescriptor descriptor() {
            return FooDescriptor.INSTANCE;
        }

        /**
         * Names are case-sensitive and match FIELD_EMBEDDED and FIELD_ENUMREF. Any other name
         * throws.
         */
        public Object get(String fieldName) {
            switch (fieldName) {
                case "Embedded":
                    return _embedded;
                case "EnumRef":
                    return _enumRef;
            }

            throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Cannot get unknown field " + fieldName);
        }

        /**
         * Only the EnumRef value is validated, by delegating to its own validate. The embedded
         * enum value gets no check here.
         */
        public void validate(com.schemarise.alfa.runtime.IBuilderConfig __builderConfig) {
            getEnumRef().validate(__builderConfig);
        }

    }

    /**
     * Each setter returns the same builder, so calls can be chained before build.
     */
    public static interface FooBuilder extends com.schemarise.alfa.runtime.Builder, com.schemarise.alfa.runtime.AlfaObject {
        Foo.FooBuilder setEmbedded(Foo__Embedded v);
        public Foo__Embedded getEmbedded();
        Foo.FooBuilder setEnumRef(EnumRefData v);
        public EnumRefData getEnumRef();

        @Override
        Foo build();
    }

    final class _FooBuilderImpl extends Foo._Foo__Base__ implements Foo.FooBuilder {
        /**
         * Fixed when the builder is constructed. It decides whether a custom factory is used and
         * whether build validates.
         */
        private final com.schemarise.alfa.runtime.IBuilderConfig __builderConfig;

        protected com.schemarise.alfa.runtime.IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        @Override
        public com.schemarise.alfa.runtime.TypeDescriptor descriptor() {
            return FooDescriptor.INSTANCE;
        }

        /**
         * One bit per field id; a set bit means that field has not been given a value yet.
         */
        private java.util.BitSet __missingFields;

        private _FooBuilderImpl() {
            this(com.schemarise.alfa.runtime.BuilderConfig.getInstance());
        }

        private _FooBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;
            // every mandatory field starts out as missing until its setter is called
            __missingFields = new java.util.BitSet(2);
            // set(from, toExclusive) covers ids 0 through 1, which is both fields. For example,
            // bits start as {0,1}, and after setEnumRef only bit 0 remains.
            __missingFields.set(FooDescriptor.FIELD_ID_EMBEDDED, FooDescriptor.FIELD_ID_ENUMREF + 1);
        }
        
        @Override
        public Foo.FooBuilder setEmbedded(Foo__Embedded v) {
            // The notNull check runs before the assignment, so the missing flag is cleared only
            // after a value has passed that check.
            com.schemarise.alfa.runtime.utils.AlfaUtils.notNull(FooDescriptor.FIELD_EMBEDDED, v);
            this._embedded = v;

            clearMissingFlag(FooDescriptor.FIELD_ID_EMBEDDED);

            return this;
        }
        
        @Override
        public Foo.FooBuilder setEnumRef(EnumRefData v) {
            com.schemarise.alfa.runtime.utils.AlfaUtils.notNull(FooDescriptor.FIELD_ENUMREF, v);
            this._enumRef = v;

            clearMissingFlag(FooDescriptor.FIELD_ID_ENUMREF);

            return this;
        }

        /**
         * Generic setter by name. A value of the wrong type fails at the cast before the setter
         * runs, and an unknown name throws with ConstraintType.UnknownField.
         */
        public void modify(String fieldName, Object val) {
            switch (fieldName) {
                case "Embedded":
                    setEmbedded((Foo__Embedded) val);
                    break;
                    
                case "EnumRef":
                    setEnumRef((EnumRefData) val);
                    break;
                    
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        @Override
        public Foo build() {
            // The missing-field bitset and the field count 2 go to the runtime's mandatory-field
            // check before any object is created.
            com.schemarise.alfa.runtime.utils.Utils.assertMandatoryFieldsSet(this.builderConfig(), __missingFields, 2, FooDescriptor.INSTANCE);
            Foo obj;

            // A custom factory receives the values in field-id order: embedded first, then
            // enumRef.
            if (builderConfig().getCustomBuilderFactory().isPresent())
                obj = (Foo) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[]{_embedded, _enumRef});
            else
                obj = new Foo._FooConcrete(_embedded, _enumRef);

            // Validation runs only if the config asks for it and no field is missing. This keeps
            // getEnumRef().validate from being reached with an unset EnumRef.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty())
                obj.validate(builderConfig());

            return obj;
        }

        /**
         * The argument is a field id, which is also a bit position in __missingFields.
         */
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }

        @Override
        public String toString() {
            return com.schemarise.alfa.runtime.utils.Utils.udtToString("enumtest.Foo", new String[]{"Embedded", "EnumRef"}, new Object[]{_embedded, _enumRef});
        }

    }

    /**
     * The built value type. Its constructors are private, so only code inside Foo, such as the
     * builder, can create it.
     */
    final class _FooConcrete extends Foo._Foo__Base__ implements Foo {
        private _FooConcrete() {
        }

        private _FooConcrete(Foo__Embedded _embedded, EnumRefData _enumRef) {
            super(_embedded, _enumRef);
        }

    }
    
    /**
     * Field initializers below run in declaration order, and several of them depend on fields
     * declared earlier.
     */
    public static final class FooDescriptor extends com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor {
        public static String TYPE_NAME = "enumtest.Foo";

        /**
         * TYPE_NAME is declared above this line, so it is already set when this constructor builds
         * userType. Moving it below would leave it null at that point.
         */
        public static FooDescriptor INSTANCE = new FooDescriptor();

        private UdtDataType userType = schemarise.alfa.runtime.model.UdtDataType.builder()
                                    .setUdtType(UdtMetaType.recordType)
                                    .setFullyQualifiedName(FooDescriptor.TYPE_NAME)
                                    .build();

        /**
         * Must come before embeddedMeta and enumRefMeta, whose initializers call
         * MODEL.getAllFields() immediately.
         */
        private schemarise.alfa.runtime.model.Record
                MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);
        
        /**
         * These ids are the bit positions in the builder's missing-field set and the cases in
         * fieldIdName.
         */
        public static final short FIELD_ID_EMBEDDED = 0; 
        public static final String FIELD_EMBEDDED = "Embedded";
        public static final short FIELD_ID_ENUMREF = 1; 
        public static final String FIELD_ENUMREF = "EnumRef";
        
        /**
         * Each call looks up the field's declared enum type in MODEL, asks the supplier for a
         * value of that type, and casts it.
         */
        private final Function<DataSupplier, Foo__Embedded> _embeddedReader = 
            supplier -> { return (Foo__Embedded) supplier.enumValue((EnumDataType) MODEL.getAllFields().get(FIELD_EMBEDDED).getDataType());};
            
        /**
         * Goes through setEmbedded, so values read from data get the same notNull check and clear
         * the same missing flag as direct calls.
         */
        private final BiConsumer<_FooBuilderImpl, DataSupplier> _embeddedConsumer = 
            (builder, supplier) -> {builder.setEmbedded(_embeddedReader.apply(supplier));};
        
        private final Function<DataSupplier, EnumRefData> _enumRefReader = 
            supplier -> { return (EnumRefData) supplier.objectValue((UdtDataType) MODEL.getAllFields().get(FIELD_ENUMREF).getDataType());};
            
        private final BiConsumer<_FooBuilderImpl, DataSupplier> _enumRefConsumer = 
            (builder, supplier) -> {builder.setEnumRef(_enumRefReader.apply(supplier));};
        
        /**
         * Passes the field's declared model type along with the value, so the consumer knows how
         * to encode it.
         */
        private final BiConsumer<Foo__Embedded, DataConsumer> _embeddedWriter =
            (value, consumer) -> {consumer.consume((EnumDataType) MODEL.getAllFields().get(FIELD_EMBEDDED).getDataType(), value);
        };
        
        /**
         * Extracts the field from a built Foo and hands it to the writer.
         */
        private final BiConsumer<Foo, DataConsumer> _embeddedSupplier = (p, consumer) -> _embeddedWriter.accept(p.getEmbedded(), consumer);
        private final BiConsumer<EnumRefData, DataConsumer> _enumRefWriter =
            (value, consumer) -> {consumer.consume((UdtDataType) MODEL.getAllFields().get(FIELD_ENUMREF).getDataType(), value);
        };
        
        private final BiConsumer<Foo, DataConsumer> _enumRefSupplier = (p, consumer) -> _enumRefWriter.accept(p.getEnumRef(), consumer);
        
        /**
         * An unknown field name makes the map lookup return null, which throws
         * NullPointerException here.
         */
        public Optional<BiConsumer<Foo, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }
        
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }
        /**
         * Bundles the supplier, consumer, writer and reader with the model's field definition. It
         * must come after those lambdas and MODEL, since it reads them at construction.
         */
        public FieldMeta embeddedMeta =
                            new FieldMeta(Optional.of(_embeddedSupplier),
                                          Optional.of(_embeddedConsumer),
                                          Optional.of(_embeddedWriter),
                                          Optional.of(_embeddedReader),
                                          MODEL.getAllFields().get(FIELD_EMBEDDED));
        public FieldMeta enumRefMeta =
                            new FieldMeta(Optional.of(_enumRefSupplier),
                                          Optional.of(_enumRefConsumer),
                                          Optional.of(_enumRefWriter),
                                          Optional.of(_enumRefReader),
                                          MODEL.getAllFields().get(FIELD_ENUMREF));
                                          
        public boolean hasBuilder() {
            return true;
        }
        
        public boolean convertableToBuilder() {
            return true;
        }
        
        @Override
        public FooBuilder builder() {
            return new _FooBuilderImpl();
        }

        @Override
        public FooBuilder builder(IBuilderConfig cc) {
            return new _FooBuilderImpl(cc);
        }
        
        /**
         * The constructor body runs after all field initializers, so init sees MODEL and
         * _fieldsMeta_ already filled.
         */
        public FooDescriptor() {
            super.init();
        }
            
        /**
         * This type declares no asserts, so the map is empty.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap( new LinkedHashMap<String, Assert>() {} );
        
        /**
         * Insertion order gives Embedded, then EnumRef. Declared after both FieldMeta fields, so
         * the values put here are not null.
         */
        protected Map<String, FieldMeta<Foo>> _fieldsMeta_ =
            Collections.unmodifiableMap( new LinkedHashMap<String, FieldMeta<Foo>>() {{
                                        put(FIELD_EMBEDDED, embeddedMeta);
                                        put(FIELD_ENUMREF, enumRefMeta);
}} );
        
        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<Foo>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * The reverse of the FIELD_ID constants. Any id other than 0 or 1 throws.
         */
        public String fieldIdName(int id) {
            switch(id) {
                case FIELD_ID_EMBEDDED:
                    return FIELD_EMBEDDED;
                case FIELD_ID_ENUMREF:
                    return FIELD_ENUMREF;
            
            }
            throw new AlfaRuntimeException("Unknown field id " + id);
        }
        
        @Override
        public String getChecksum() {
            return "7be18ab4:";
        }
    }
}
