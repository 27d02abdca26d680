/*
 * Models a record with two optional text fields, a successor LEI and a successor entity name. It
 * supplies an immutable-looking value class, a mutable builder and a type descriptor for the Alfa
 * runtime. Callers get a builder from the static factories, fill fields through typed setters or
 * the name-based modify, and call build. build checks the missing-field bits, creates the object
 * directly or through a configured custom factory, and can validate it. The builder and value
 * class share storage, getters, equality and printing through one abstract base, and the
 * descriptor's per-field lambdas move values between objects and the runtime's DataSupplier and
 * DataConsumer.
 */
package RefData.LEI;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.BuilderConfig;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.IBuilderFactory;
import com.schemarise.alfa.runtime.Key;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Visitor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor;
import com.schemarise.alfa.runtime.utils.Utils;

import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Both getters return Optional, so for objects filled through the builder's setters an absent
 * value is Optional.empty() rather than null.
 */
public interface SuccessorEntity extends com.schemarise.alfa.runtime.Record {

    Optional<String> getSuccessorLEI();
    Optional<String> getSuccessorEntityName();
    /**
     * Always creates the built-in builder with BuilderConfig.getInstance() as its configuration;
     * that configuration's custom factory, if any, is consulted only later, in build.
     */
    static SuccessorEntityBuilder builder () {
         return new _SuccessorEntityBuilderImpl();
    }

    /**
     * With a custom builder factory present, that factory creates the builder from the descriptor
     * and an empty argument array, and the result is cast; otherwise the built-in builder keeps bc
     * for build and validation.
     */
    static SuccessorEntityBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent()) {
            return (SuccessorEntityBuilder)bc.getCustomBuilderFactory().get().builder(bc, SuccessorEntityDescriptor.INSTANCE, new Object[0]);
        } else {
            return new _SuccessorEntityBuilderImpl(bc);
        }
    }

    /**
     * Copying into a builder is delegated to AlfaUtils.toBuilder; because of the unchecked cast, a
     * wrong choice of B by the caller fails only where the result is used.
     */
    @SuppressWarnings("unchecked") 
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B)AlfaUtils.toBuilder(bc, this); 
    }

    @SuppressWarnings("unchecked") 
    default <B extends Builder> B toBuilder() {
        return (B)toBuilder(BuilderConfig.getInstance()); 
    }

    /**
     * Each field has an Optional setter and a plain String setter, and both return this so calls
     * can be chained before build.
     */
    public static interface SuccessorEntityBuilder extends Builder, AlfaObject {

        SuccessorEntityBuilder setSuccessorLEI( Optional<String> v);

        SuccessorEntityBuilder setSuccessorLEI( String v);
        
        Optional<String> getSuccessorLEI();

        SuccessorEntityBuilder setSuccessorEntityName( Optional<String> v);

        SuccessorEntityBuilder setSuccessorEntityName( String v);
        
        Optional<String> getSuccessorEntityName();
    
        SuccessorEntity build(); 
    }

    /**
     * Extends the same base as the value class, so the fields being built and their getters come
     * from one place.
     */
    static final class _SuccessorEntityBuilderImpl extends _SuccessorEntity__Base__ implements SuccessorEntityBuilder {

        /**
         * Kept for the builder's lifetime; build reads it for the mandatory-field check, for the
         * choice of custom factory and for whether to validate.
         */
        private final IBuilderConfig __builderConfig;
        // One bit per field; a set bit means the field has not been assigned yet
        private BitSet __missingFields;

        private _SuccessorEntityBuilderImpl(){
            this(BuilderConfig.getInstance());
        }

        private _SuccessorEntityBuilderImpl(IBuilderConfig cc){
            this.__builderConfig = cc;
            // Sized for the two fields; both bits, indexes 0 and 1 matching the field ids, are set
            // next.
            this.__missingFields = new BitSet(2);
    this.__missingFields.set(0, 2);
            
            
            // Defaulting both fields to empty through the setters clears both missing bits, so an
            // untouched builder passes the mandatory check and builds an object whose two getters
            // return Optional.empty().
            this.setSuccessorLEI(Optional.empty());
            this.setSuccessorEntityName(Optional.empty());
        }

        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor() {
            return SuccessorEntityDescriptor.INSTANCE;
        }

        /**
         * The Optional form needs a non-null Optional, checked by AlfaUtils.notNull before the
         * field changes; passing Optional.empty() clears the value.
         */
        public SuccessorEntityBuilder setSuccessorLEI( Optional<String> v) {
            AlfaUtils.notNull("SuccessorLEI", v);
            this._successorLEI = v;
            clearMissingFlag(SuccessorEntityDescriptor.FIELD_ID_SUCCESSORLEI);
            return this;
        }

        /**
         * null becomes Optional.empty() through ofNullable, so setSuccessorLEI((String) null) and
         * setSuccessorLEI(Optional.empty()) leave the same state; the name's String setter works
         * the same way.
         */
        public SuccessorEntityBuilder setSuccessorLEI( String v) {
            this._successorLEI = Optional.ofNullable(v);
            clearMissingFlag(SuccessorEntityDescriptor.FIELD_ID_SUCCESSORLEI);
            return this;
        }

        public SuccessorEntityBuilder setSuccessorEntityName( Optional<String> v) {
            AlfaUtils.notNull("SuccessorEntityName", v);
            this._successorEntityName = v;
            clearMissingFlag(SuccessorEntityDescriptor.FIELD_ID_SUCCESSORENTITYNAME);
            return this;
        }

        public SuccessorEntityBuilder setSuccessorEntityName( String v) {
            this._successorEntityName = Optional.ofNullable(v);
            clearMissingFlag(SuccessorEntityDescriptor.FIELD_ID_SUCCESSORENTITYNAME);
            return this;
        }

        /**
         * The name must equal one of the descriptor's field constants exactly, and the value must
         * already be an Optional, because a bare String fails the cast with ClassCastException;
         * unknown names raise AlfaRuntimeException with ConstraintType.UnknownField.
         */
        @SuppressWarnings("unchecked")
        public void modify(String fieldName, Object val) {
            switch(fieldName) {
                case SuccessorEntityDescriptor.FIELD_SUCCESSORLEI: 
                    setSuccessorLEI((Optional) val);
                    break;
                case SuccessorEntityDescriptor.FIELD_SUCCESSORENTITYNAME: 
                    setSuccessorEntityName((Optional) val);
                    break;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

   
        public SuccessorEntity build() {

            // 2 is the field count; every setter call clears its bit, so with the constructor's
            // defaults nothing is reported missing here.
            Utils.assertMandatoryFieldsSet(this.builderConfig(), this.__missingFields, 2, SuccessorEntityDescriptor.INSTANCE);

            SuccessorEntity obj;

            // A custom factory receives the values positionally in field-id order, LEI at index 0
            // and name at index 1, and its result is cast to SuccessorEntity; otherwise the
            // built-in concrete class is created.
            if (this.builderConfig().getCustomBuilderFactory().isPresent()) {
                obj = (SuccessorEntity) builderConfig().getCustomBuilderFactory().get().create(
                        this.builderConfig(),
                        this.descriptor(),
                        new Object[]{
                            this._successorLEI,
                            this._successorEntityName,    
                        });
            }
            else {
                obj = new _SuccessorEntityConcrete(
                        this._successorLEI,
                        this._successorEntityName    
                );
            }

            // Validation runs only when the configuration asks for it, on the object just created;
            // the base class's validate performs no checks.
            if (builderConfig().shouldValidateOnBuild()) {
                obj.validate(builderConfig());
            }

            return  obj;

        }

        /**
         * flag is a field id from the descriptor, used directly as the bit index.
         */
        private void clearMissingFlag(short flag) {
            this.__missingFields.clear(flag);
        }

        public String toString() {
            return Utils.udtToString("RefData.LEI.SuccessorEntity", new String[]{"SuccessorLEI", "SuccessorEntityName"}, new Object[]{_successorLEI, _successorEntityName});
        }
    }

    /**
     * The value type produced by build; it adds only constructors, while the base holds the data
     * and behavior.
     */
    static final class _SuccessorEntityConcrete extends _SuccessorEntity__Base__ implements SuccessorEntity {

        private _SuccessorEntityConcrete(){
            super();
        }

        private _SuccessorEntityConcrete(
                Optional<String> _successorLEI,
                Optional<String> _successorEntityName
        ) {
            super(
                _successorLEI,
                _successorEntityName
            );
        }
    }

    /**
     * Holds both field values and the behavior shared by builder and value class: getters,
     * hashing, printing, equality, lookup by name, key and descriptor access.
     */
    static abstract class _SuccessorEntity__Base__ {
        public Optional<String> _successorLEI;
        public Optional<String> _successorEntityName;

        public _SuccessorEntity__Base__() {
        }

        public _SuccessorEntity__Base__(
                Optional<String> _successorLEI,
                Optional<String> _successorEntityName
        ) {
            this._successorLEI = _successorLEI;
            this._successorEntityName = _successorEntityName;
        }

        public Optional<String> getSuccessorLEI() { return _successorLEI; }
        public Optional<String> getSuccessorEntityName() { return _successorEntityName; }

        /**
         * Hashes both Optionals in field order, the same two fields that equals compares.
         */
        public int hashCode() {
            return Objects.hash(
                _successorLEI,
                _successorEntityName
            );
        }

    public String toString() {
            return Utils.udtToString("RefData.LEI.SuccessorEntity", new String[]{"SuccessorLEI", "SuccessorEntityName"}, new Object[]{_successorLEI, _successorEntityName});
        }

        /**
         * The other object must be a _SuccessorEntityConcrete, and both Optionals are compared
         * with Objects.equals, so the same LEI with different names is unequal.
         */
        public boolean equals( Object o) {
            if (this == o) return true; 
            if (!(o instanceof _SuccessorEntityConcrete)) return false; 
            _SuccessorEntityConcrete rhs = (_SuccessorEntityConcrete) o;
            return Objects.equals(this._successorLEI, rhs._successorLEI)
                    && Objects.equals(this._successorEntityName, rhs._successorEntityName);
        }

        public void traverse(Visitor v) {
        }

        /**
         * The record declares no key, so the key is always empty.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return SuccessorEntityDescriptor.INSTANCE;
        }

        /**
         * Returns the stored Optional itself, not its content, for the two known names; any other
         * name raises AlfaRuntimeException.
         */
        public Object get(String fieldName) {
            switch (fieldName) {
                case SuccessorEntityDescriptor.FIELD_SUCCESSORLEI:
                    return this._successorLEI;
                case SuccessorEntityDescriptor.FIELD_SUCCESSORENTITYNAME:
                    return this._successorEntityName;
                default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }

        }

        public void validate(IBuilderConfig builderConfig) {
        }
    }

    static final class SuccessorEntityDescriptor extends DefaultTypeDescriptor {

    /**
     * Must stay above INSTANCE, because creating INSTANCE runs the userType initialiser that reads
     * TYPE_NAME; in the other order the name would still be null then.
     */
    public  static String TYPE_NAME = "RefData.LEI.SuccessorEntity";
    public static SuccessorEntityDescriptor INSTANCE = new SuccessorEntityDescriptor();
    private UdtDataType userType =
    UdtDataType.builder()
        .setUdtType(UdtMetaType.recordType)
        .setFullyQualifiedName(TYPE_NAME)    
        .build();
    /**
     * Instance fields initialise in textual order, so userType exists before the model loads, and
     * MODEL exists before the FieldMeta fields below read from it.
     */
    private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(this.getClass(), userType );


    /**
     * super.init() runs after every field initialiser of this class, so MODEL and the field
     * metadata map are already in place.
     */
    public SuccessorEntityDescriptor() { 
                super.init(); 
            }

        /**
         * The ids double as bit indexes in the builder's missing-field set and as positions in the
         * custom factory's argument array.
         */
        public static final short FIELD_ID_SUCCESSORLEI = 0;
        public static final String FIELD_SUCCESSORLEI = "SuccessorLEI";
        public static final short FIELD_ID_SUCCESSORENTITYNAME = 1;
        public static final String FIELD_SUCCESSORENTITYNAME = "SuccessorEntityName";

        /**
         * The outer reader asks the supplier for a value of the field's optional type and hands it
         * the inner reader, which reads the component as a string scalar; both look the type up in
         * MODEL on each call.
         */
        private final Function<DataSupplier, Optional<String>> _successorLEIOptionalReader = (supplier) -> {
        Function<DataSupplier, String> _successorLEIReader = (source) -> source.stringValue((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get(FIELD_SUCCESSORLEI).getDataType()).getComponentType());
        return (Optional)supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get(FIELD_SUCCESSORLEI).getDataType(), _successorLEIReader);
    };
        /**
         * Feeds a value read from a supplier into the builder's setter, so deserialised fields
         * also clear their missing bit.
         */
        private final BiConsumer<_SuccessorEntityBuilderImpl, DataSupplier> _successorLEIConsumer = (builder, supplier) -> builder.setSuccessorLEI(_successorLEIOptionalReader.apply(supplier));
        private final Function<DataSupplier, Optional<String>> _successorEntityNameOptionalReader = (supplier) -> {
        Function<DataSupplier, String> _successorEntityNameReader = (source) -> source.stringValue((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get(FIELD_SUCCESSORENTITYNAME).getDataType()).getComponentType());
        return (Optional)supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get(FIELD_SUCCESSORENTITYNAME).getDataType(), _successorEntityNameReader);
    };
        private final BiConsumer<_SuccessorEntityBuilderImpl, DataSupplier> _successorEntityNameConsumer = (builder, supplier) -> builder.setSuccessorEntityName(_successorEntityNameOptionalReader.apply(supplier));
        /**
         * Mirrors the reader: the Optional and its optional type go to the consumer together with
         * an inner writer that emits the string component as a scalar.
         */
        private final BiConsumer<Optional<String>, DataConsumer> _successorLEIOptionalWriter = (optional, consumer) -> {
        BiConsumer<String, DataConsumer> _successorLEIWriter = (string, stringConsumer) -> stringConsumer.consume((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get(FIELD_SUCCESSORLEI).getDataType()).getComponentType(), string);
        consumer.consume((OptionalDataType)MODEL.getAllFields().get(FIELD_SUCCESSORLEI).getDataType(), (Optional)optional, _successorLEIWriter);
    };

        /**
         * Takes the value from a built entity's getter and hands it to the optional writer.
         */
        private final BiConsumer<SuccessorEntity, DataConsumer> _successorLEISupplier = (entity, consumer) -> _successorLEIOptionalWriter.accept(entity.getSuccessorLEI(), consumer);
        private final BiConsumer<Optional<String>, DataConsumer> _successorEntityNameOptionalWriter = (optional, consumer) -> {
        BiConsumer<String, DataConsumer> _successorEntityNameWriter = (string, stringConsumer) -> stringConsumer.consume((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get(FIELD_SUCCESSORENTITYNAME).getDataType()).getComponentType(), string);
        consumer.consume((OptionalDataType)MODEL.getAllFields().get(FIELD_SUCCESSORENTITYNAME).getDataType(), (Optional)optional, _successorEntityNameWriter);
    };

        private final BiConsumer<SuccessorEntity, DataConsumer> _successorEntityNameSupplier = (entity, consumer) -> _successorEntityNameOptionalWriter.accept(entity.getSuccessorEntityName(), consumer);
        @Override
        public Optional<BiConsumer<SuccessorEntity, DataConsumer>> getFieldSupplier(String fieldName) {
            return this._fieldsMeta_.get(fieldName).getSupplier();
        }

        @Override
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return this._fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Each FieldMeta bundles one field's supplier, consumer, writer and reader with its model
         * Field; these must stay above _fieldsMeta_, which is filled from them during
         * initialisation and would otherwise receive null.
         */
        public FieldMeta successorLEIMeta = new FieldMeta<>(Optional.of(_successorLEISupplier), Optional.of(_successorLEIConsumer), Optional.of(_successorLEIOptionalWriter), Optional.of(_successorLEIOptionalReader), MODEL.getAllFields().get(FIELD_SUCCESSORLEI));
        public FieldMeta successorEntityNameMeta = new FieldMeta<>(Optional.of(_successorEntityNameSupplier), Optional.of(_successorEntityNameConsumer), Optional.of(_successorEntityNameOptionalWriter), Optional.of(_successorEntityNameOptionalReader), MODEL.getAllFields().get(FIELD_SUCCESSORENTITYNAME));
        public boolean hasBuilder() { return true;}
        public boolean convertableToBuilder() { return true;}
        public SuccessorEntityBuilder builder() {
             return new _SuccessorEntityBuilderImpl();
        }
        public SuccessorEntityBuilder builder(IBuilderConfig bc) {
            return new _SuccessorEntityBuilderImpl(bc);
        }
        /**
         * The record has no asserts, so this map is empty and, being unmodifiable, stays that way.
         */
        protected Map<String, Assert> _asserts_ = 
                Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() {{
        
                }});

        /**
         * LinkedHashMap keeps insertion order, so iteration visits the LEI first and the name
         * second, the same order as the field ids; getFieldSupplier and getFieldConsumer look up
         * here by exact name.
         */
        protected Map<String, FieldMeta<SuccessorEntity>> _fieldsMeta_ = 
                Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<SuccessorEntity>>() {{
            put(FIELD_SUCCESSORLEI, successorLEIMeta);
            put(FIELD_SUCCESSORENTITYNAME, successorEntityNameMeta);
        }});

        
    
        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<SuccessorEntity>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Maps a field id back to its name, 0 to "SuccessorLEI" and 1 to "SuccessorEntityName";
         * any other id raises AlfaRuntimeException.
         */
        public String fieldIdName( int id) {
            switch(id) {
                case FIELD_ID_SUCCESSORLEI: {
                    return FIELD_SUCCESSORLEI;
                }
                case FIELD_ID_SUCCESSORENTITYNAME: {
                    return FIELD_SUCCESSORENTITYNAME;
                }
                default: 
                    throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }

        /**
         * A fixed string held in the code; it does not depend on any field value.
         */
        public String getChecksum() { 
            return "1b3c5888:b2c1a000";
        }
    }
}
