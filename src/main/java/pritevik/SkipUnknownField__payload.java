/*
 * Defines an immutable record with a string n and an int age, along with its builder and runtime
 * descriptor. A builder starts with both fields marked missing in a two-bit set, and each setter
 * stores its value and clears that field's bit. build() checks the bits, creates the record
 * directly or through a configured custom factory, and validates it when the configuration asks.
 * The base class holds both fields and is shared by the record and the builder, giving them the
 * same getters, equality, string form and name lookup. The descriptor singleton loads the schema
 * model and maps each field name to functions that read the field from a data source into a
 * builder, or write it from a record to a data consumer.
 */
package pritevik;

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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Expression;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Two-field record. The concrete class has only private constructors, so instances come from a
 * builder or from a configured custom factory.
 */
public interface SkipUnknownField__payload extends com.schemarise.alfa.runtime.Record {

    public String getN();

    public int getAge();

    public interface SkipUnknownField__payloadBuilder extends Builder, AlfaObject {
        public SkipUnknownField__payloadBuilder setN(String v);

        public String getN();

        public SkipUnknownField__payloadBuilder setAge(int v);

        public int getAge();

        public SkipUnknownField__payload build();

    }

    static SkipUnknownField__payloadBuilder builder() {
        return new _SkipUnknownField__payloadBuilderImpl();
    }

    /**
     * A configured custom factory takes over builder creation and receives this type's descriptor
     * and an empty argument array. Without one, the built-in builder keeps the given configuration
     * for its build() call.
     */
    static SkipUnknownField__payloadBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
            return (SkipUnknownField__payloadBuilder) bc.getCustomBuilderFactory().get().builder(bc, SkipUnknownField__payloadDescriptor.INSTANCE, new Object[0]);
        else
            return new _SkipUnknownField__payloadBuilderImpl(bc);
    }

    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    /**
     * State shared by the built record and its builder. Because age is a primitive, it reads 0
     * rather than null before setAge is called.
     */
    abstract class _SkipUnknownField__payload__Base__ {
        
        public String _n;
        public int _age;

        public _SkipUnknownField__payload__Base__() {

    }

        public _SkipUnknownField__payload__Base__(String _n, int _age) {
            this._n = _n;
            this._age = _age;
        }

        public String getN() {
            return _n;
        }

        public int getAge() {
            return _age;
        }

        /**
         * Hashes the same two fields that equals compares, with age boxed for the hash.
         */
        public int hashCode() {
            return Objects.hash(_n, _age);
        }

        public String toString() {
            return Utils.udtToString("pritevik.SkipUnknownField__payload", new String[]{"n", "age"}, new Object[]{ _n, _age});
        }

        /**
         * The other object must be a concrete instance. n is compared null-safely and age by
         * value, so {n="a", age=3} equals only a concrete record holding "a" and 3.
         */
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof _SkipUnknownField__payloadConcrete)) return false;
            final _SkipUnknownField__payloadConcrete rhs = (_SkipUnknownField__payloadConcrete) o;
            return Objects.equals(_n, rhs._n)&&_age==rhs._age;
        }

        public void traverse(Visitor v) {

        }

        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return SkipUnknownField__payloadDescriptor.INSTANCE;
        }

        /**
         * age comes back boxed as an Integer, and any name other than n or age throws.
         */
        public Object get(String fieldName) {
            switch (fieldName) {
                case "n": return _n;
                case "age": return _age;
              default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);                               
            } 
        } 
        
        /**
         * Called from the enclosing record's validation. For this record no checks are performed.
         */
        public void validate(IBuilderConfig __builderConfig) {

        }
    }

    final class _SkipUnknownField__payloadConcrete extends pritevik.SkipUnknownField__payload._SkipUnknownField__payload__Base__ implements pritevik.SkipUnknownField__payload {

        private _SkipUnknownField__payloadConcrete() {
            super();
        }

        private _SkipUnknownField__payloadConcrete(String _n, int _age) {
            super(_n, _age);
        }

    }

    /**
     * Mutable builder that writes the inherited fields directly and records in a bit set which
     * fields are still unset.
     */
    final class _SkipUnknownField__payloadBuilderImpl extends pritevik.SkipUnknownField__payload._SkipUnknownField__payload__Base__ implements SkipUnknownField__payloadBuilder {

        private _SkipUnknownField__payloadBuilderImpl() {
            this(BuilderConfig.getInstance());
        }


        private final IBuilderConfig __builderConfig;
        private BitSet __missingFields;

        private _SkipUnknownField__payloadBuilderImpl(IBuilderConfig cc) {
            this.__builderConfig = cc;
            // Two bits, both set as missing: bit 0 for n and bit 1 for age, matching FIELD_ID_N
            // and FIELD_ID_AGE.
            __missingFields = new BitSet(2);
            __missingFields.set(0, 2);
        }

        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        public TypeDescriptor descriptor() {
            return pritevik.SkipUnknownField__payload.SkipUnknownField__payloadDescriptor.INSTANCE;
        }

        /**
         * A null n is rejected before it is stored, and only after storing is bit 0 cleared.
         */
        public SkipUnknownField__payloadBuilder setN(String v) {
                    AlfaUtils.notNull("N", v);
                            this._n = v;
                    clearMissingFlag(SkipUnknownField__payloadDescriptor.FIELD_ID_N);
                return this;
        }

        public SkipUnknownField__payloadBuilder setAge(int v) {
                    // The field itself defaults to 0, so clearing bit 1 is what tells an explicit
                    // setAge(0) apart from an age never set.
                    AlfaUtils.notNull("Age", v);
                            this._age = v;
                    clearMissingFlag(SkipUnknownField__payloadDescriptor.FIELD_ID_AGE);
                return this;
        }


        /**
         * Generic setter by name. For age the value is cast to Integer and unboxed, so null raises
         * NullPointerException and a String raises ClassCastException.
         */
        public void modify(String fieldName, Object val) {
            switch (fieldName) {
               case "n":
                    this.setN((String) val);
                    break;
               case "age":
                    this.setAge((Integer) val);
                    break;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);                               
            } 
        }

        public SkipUnknownField__payload build() {
            // The field count 2 goes with the bits, so the mandatory-field check covers both n and
            // age.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, pritevik.SkipUnknownField__payload.SkipUnknownField__payloadDescriptor.INSTANCE);

            SkipUnknownField__payload obj;
            // A custom factory receives the arguments in field order, n then a boxed age, for
            // example {"a", 3}, and its result is cast back to this interface.
            if (builderConfig().getCustomBuilderFactory().isPresent())
                obj = (SkipUnknownField__payload) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), 
                            new Object[]{this._n, this._age});
            else
                obj = new _SkipUnknownField__payloadConcrete(this._n, this._age);

            // Validation here depends only on the configuration flag, not on whether the
            // missing-field bits are empty.
            if (builderConfig().shouldValidateOnBuild()) {
                obj.validate(builderConfig());
            }
            return obj;
        }


        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }

        public String toString() {
            return Utils.udtToString("pritevik.SkipUnknownField__payload", new String[]{"n", "age"}, new Object[]{ _n, _age});
        }

    }

    final static class SkipUnknownField__payloadDescriptor extends DefaultTypeDescriptor {

        /**
         * Declared before INSTANCE so the static initializer has the name when the constructor
         * builds userType.
         */
        public static String TYPE_NAME = "pritevik.SkipUnknownField__payload";

        public static SkipUnknownField__payloadDescriptor INSTANCE = new SkipUnknownField__payloadDescriptor();

        private UdtDataType userType =  UdtDataType.builder()
        .setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();

        /**
         * Must follow userType, because instance fields initialize in declaration order and
         * loadModel needs the type.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(getClass(), userType);

        /**
         * The ids serve both as bit positions in the builder's missing-field set and as the keys
         * that fieldIdName maps back to names.
         */
        public static final short FIELD_ID_N = 0;
        public static final String FIELD_N = "n";

        public static final short FIELD_ID_AGE = 1;
        public static final String FIELD_AGE = "age";


         /**
          * Reads n as a string scalar, using the field's type from the model, which is looked up
          * on every call.
          */
         private final Function<DataSupplier, String> _nConsumerInner1 =
            _fs ->  _fs.stringValue(
                 (ScalarDataType) MODEL.getAllFields().get("n").getDataType()); 

          private final BiConsumer<_SkipUnknownField__payloadBuilderImpl, DataSupplier> _nConsumer =
             (b, _fs) -> b.setN(_nConsumerInner1.apply(_fs)); 


         /**
          * Reads age as a boxed Integer. _ageConsumer unboxes it with intValue, so a null from the
          * data source would throw NullPointerException there.
          */
         private final Function<DataSupplier, Integer> _ageConsumerInner1 =
            _fs ->  _fs.intValue(
                 (ScalarDataType) MODEL.getAllFields().get("age").getDataType()); 

          /**
           * Goes through setAge, so bit 1 is cleared for data-driven input as well.
           */
          private final BiConsumer<_SkipUnknownField__payloadBuilderImpl, DataSupplier> _ageConsumer =
             (b, _fs) -> b.setAge(_ageConsumerInner1.apply(_fs).intValue()); 


       private final BiConsumer<String, DataConsumer > _nSupplierInner1 = (v, c) ->
            c.consume((ScalarDataType) MODEL.getAllFields().get("n").getDataType(), v);
        private final BiConsumer<SkipUnknownField__payload, DataConsumer> _nSupplier =
            (o, c) -> _nSupplierInner1.accept(o.getN(), c);

       /**
        * Receives the age that _ageSupplier boxes from getAge() and unboxes it again before
        * passing it to the consumer with the int scalar type.
        */
       private final BiConsumer<Integer, DataConsumer > _ageSupplierInner1 = (v, c) ->
            c.consume((ScalarDataType) MODEL.getAllFields().get("age").getDataType(), v.intValue());
        private final BiConsumer<SkipUnknownField__payload, DataConsumer> _ageSupplier =
            (o, c) -> _ageSupplierInner1.accept(o.getAge(), c);

        public boolean hasBuilder() { return true; }
        public boolean convertableToBuilder() {return true; }
        /**
         * An unknown field name gives null from the map, so these lookups throw
         * NullPointerException rather than returning an empty Optional.
         */
        public Optional<BiConsumer<SkipUnknownField__payload, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * These always create the built-in builder and ignore any custom factory in the
         * configuration.
         */
        public SkipUnknownField__payloadBuilder builder() {
            return new _SkipUnknownField__payloadBuilderImpl(); 
        }

        public SkipUnknownField__payloadBuilder builder(IBuilderConfig cc) {
            return new _SkipUnknownField__payloadBuilderImpl(cc); 
        }

       /**
        * Both FieldMeta entries read MODEL eagerly and capture the functions above, so they must
        * stay below those declarations.
        */
       public FieldMeta nMeta = new FieldMeta(Optional.of(_nSupplier), Optional.of(_nConsumer), Optional.of(_nSupplierInner1), Optional.of(_nConsumerInner1), MODEL.getAllFields().get("n")) ; 

       public FieldMeta ageMeta = new FieldMeta(Optional.of(_ageSupplier), Optional.of(_ageConsumer), Optional.of(_ageSupplierInner1), Optional.of(_ageConsumerInner1), MODEL.getAllFields().get("age")) ; 

        /**
         * init() runs only after all instance field initializers, including the maps declared
         * below, have completed.
         */
        public SkipUnknownField__payloadDescriptor() {
              init();
        }


        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, schemarise.alfa.runtime.model.Assert>() {{  
         }});
       
        /**
         * Insertion order n then age follows the field ids. These entries must come after nMeta
         * and ageMeta, or null would be stored.
         */
        protected Map<String, FieldMeta<SkipUnknownField__payload>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<SkipUnknownField__payload>>() {{
                put(FIELD_N,  nMeta);
                put(FIELD_AGE,  ageMeta);
        }});


        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, schemarise.alfa.runtime.model.Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<SkipUnknownField__payload>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Maps id 0 to "n" and id 1 to "age". Any other id, such as 2, throws.
         */
        public String fieldIdName(int id) {
                    switch (id) {
                        case FIELD_ID_N: return "n";
                        case FIELD_ID_AGE: return "age";
                        default: throw new AlfaRuntimeException("Unknown field id " + id);
                    }
        }

        /**
         * Builds a new map on each call, holding the single annotation key with a null expression.
         */
        public Optional<Map<String, Expression>> getAnnotations() {
            return Optional.of(new HashMap<String, Expression>() {{  put("alfa.rt.SkipUnknownFields", null);  }});
        }

        
        public String getChecksum() {
            return "49b152ed:"; 
        }

    }

}
