/*
 * Defines an immutable record that holds one nested payload record, along with its builder and its
 * runtime type descriptor. A caller gets a builder, sets the payload and calls build(). build()
 * checks the missing-field bits, creates the object directly or through a configured custom
 * factory, and may validate it. The abstract base class holds the single field and is shared by
 * the built object and the builder, so getters, string form, name lookup and validation behave the
 * same in both. The descriptor is a singleton that loads the schema model and exposes per-field
 * functions the runtime uses to read data into a builder and write a record out.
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
import schemarise.alfa.runtime.model.TupleDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Record whose only field is the nested payload. The concrete class has only private constructors,
 * so instances come from a builder or from a configured custom factory.
 */
public interface SkipUnknownField extends com.schemarise.alfa.runtime.Record {
    public SkipUnknownField__payload getPayload();

    public interface SkipUnknownFieldBuilder extends Builder, AlfaObject {
        public SkipUnknownFieldBuilder setPayload(SkipUnknownField__payload v);

        public SkipUnknownField__payload getPayload();

        public SkipUnknownField build();

    }

    static SkipUnknownFieldBuilder builder() {
        return new _SkipUnknownFieldBuilderImpl();
    }

    /**
     * When the configuration carries a custom builder factory, creation goes to that factory with
     * this type's descriptor and no arguments, and the result is cast to this builder type.
     * Otherwise the built-in builder is bound to the given configuration.
     */
    static SkipUnknownFieldBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
            return (SkipUnknownFieldBuilder) bc.getCustomBuilderFactory().get().builder(bc, SkipUnknownFieldDescriptor.INSTANCE, new Object[0]);
        else
            return new _SkipUnknownFieldBuilderImpl(bc);
    }

    /**
     * Conversion is delegated to the runtime. The cast to B is unchecked, so asking for the wrong
     * builder type fails with ClassCastException where the result is used.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    /**
     * State and behaviour shared by the built object and its builder, so a builder answers get,
     * toString and validate the same way as the object it will produce.
     */
    abstract class _SkipUnknownField__Base__ {
        
        public SkipUnknownField__payload _payload;

        public _SkipUnknownField__Base__() {

        } 

        public _SkipUnknownField__Base__(SkipUnknownField__payload _payload) {
            this._payload = _payload;
        }

        public SkipUnknownField__payload getPayload() {
            return _payload;
        }

        /**
         * Hashes only the payload, which is the one field equals compares.
         */
        public int hashCode() {
            return Objects.hash(_payload);
        }

        public String toString() {
            return Utils.udtToString("pritevik.SkipUnknownField", new String[]{"payload"}, new Object[]{ _payload});
        }

        /**
         * The other object must be a concrete instance to pass the type check. Any other class
         * compared from here gives false.
         */
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof _SkipUnknownFieldConcrete)) return false;
            final _SkipUnknownFieldConcrete rhs = (_SkipUnknownFieldConcrete) o;
            return Objects.equals(_payload, rhs._payload);
        }

        public void traverse(Visitor v) {

        }

        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return SkipUnknownFieldDescriptor.INSTANCE;
        }

        /**
         * Name-based access for generic runtime code. Any name other than "payload" throws instead
         * of returning null.
         */
        public Object get(String fieldName) {
            switch (fieldName) {
                case "payload": return _payload;
              default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);                               
            } 
        } 
        
        /**
         * Validation cascades into the nested payload record, so that record's own checks run as
         * part of this one.
         */
        public void validate(IBuilderConfig __builderConfig) {

            getPayload().validate(__builderConfig);
        }
    }

    final class _SkipUnknownFieldConcrete extends pritevik.SkipUnknownField._SkipUnknownField__Base__ implements pritevik.SkipUnknownField {

        private _SkipUnknownFieldConcrete() {
            super();
        }

        private _SkipUnknownFieldConcrete(SkipUnknownField__payload _payload) {
            super(_payload);
        }

    }

    /**
     * Mutable builder. It inherits the payload field from the base class, writes to it directly
     * and tracks which mandatory fields are still unset.
     */
    final class _SkipUnknownFieldBuilderImpl extends pritevik.SkipUnknownField._SkipUnknownField__Base__ implements SkipUnknownFieldBuilder {

        private _SkipUnknownFieldBuilderImpl() {
            this(BuilderConfig.getInstance());
        }


        private final IBuilderConfig __builderConfig;
        /**
         * One bit per field, indexed by the descriptor's FIELD_ID constants. A set bit means that
         * field has not been given yet.
         */
        private BitSet __missingFields;

        private _SkipUnknownFieldBuilderImpl(IBuilderConfig cc) {
            this.__builderConfig = cc;
            // Starts with bit 0 set, so the payload counts as missing until setPayload clears it.
            __missingFields = new BitSet(1);
            __missingFields.set(0, 1);
        }

        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        public TypeDescriptor descriptor() {
            return pritevik.SkipUnknownField.SkipUnknownFieldDescriptor.INSTANCE;
        }

        /**
         * Null is rejected before assignment, so a cleared bit always means a non-null payload was
         * stored. Calling it twice overwrites the value and clears an already clear bit.
         */
        public SkipUnknownFieldBuilder setPayload(SkipUnknownField__payload v) {
                    AlfaUtils.notNull("Payload", v);
                            this._payload = v;
                    clearMissingFlag(SkipUnknownFieldDescriptor.FIELD_ID_PAYLOAD);
                return this;
        }


        /**
         * Generic setter by name. The value is cast, so a value of another type raises
         * ClassCastException, and a null value reaches the null check in setPayload.
         */
        public void modify(String fieldName, Object val) {
            switch (fieldName) {
               case "payload":
                    this.setPayload((SkipUnknownField__payload) val);
                    break;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);                               
            } 
        }

        public SkipUnknownField build() {
            // Hands the missing-field bits, the field count of 1 and the descriptor to the
            // runtime's mandatory-field check before anything is created.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 1, pritevik.SkipUnknownField.SkipUnknownFieldDescriptor.INSTANCE);

            SkipUnknownField obj;
            // A custom factory receives the payload as a one-element argument array in field
            // order, and its result is cast back to this interface.
            if (builderConfig().getCustomBuilderFactory().isPresent())
                obj = (SkipUnknownField) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), 
                            new Object[]{this._payload});
            else
                obj = new _SkipUnknownFieldConcrete(this._payload);

            // Validation runs only when the configuration asks for it and no field is still
            // missing. That way validate() here always sees a payload that was set.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty()) {
                obj.validate(builderConfig());
            }
            return obj;
        }


        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }

        public String toString() {
            return Utils.udtToString("pritevik.SkipUnknownField", new String[]{"payload"}, new Object[]{ _payload});
        }

    }

    /**
     * Runtime metadata singleton for this record. It holds the schema model, field ids and names,
     * per-field read and write functions, and annotations.
     */
    final static class SkipUnknownFieldDescriptor extends DefaultTypeDescriptor {

        /**
         * Declared before INSTANCE so the name is already assigned when the static initializer
         * runs the constructor that builds userType from it.
         */
        public static String TYPE_NAME = "pritevik.SkipUnknownField";

        public static SkipUnknownFieldDescriptor INSTANCE = new SkipUnknownFieldDescriptor();

        private UdtDataType userType =  UdtDataType.builder()
        .setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();

        /**
         * Instance fields initialize in declaration order, so this line must come after userType,
         * which loadModel needs.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(getClass(), userType);

        public static final short FIELD_ID_PAYLOAD = 0;
        public static final String FIELD_PAYLOAD = "payload";


         /**
          * Reads the payload from a data source as a tuple, using the field's declared type looked
          * up from MODEL each time the function runs.
          */
         private final Function<DataSupplier, SkipUnknownField__payload> _payloadConsumerInner1 =
            _fs ->  (SkipUnknownField__payload) _fs.tupleValue(
                 (TupleDataType) MODEL.getAllFields().get("payload").getDataType()); 

          /**
           * Stores through setPayload, so the null check and the clearing of the missing bit also
           * apply to data-driven input.
           */
          private final BiConsumer<_SkipUnknownFieldBuilderImpl, DataSupplier> _payloadConsumer =
             (b, _fs) -> b.setPayload(_payloadConsumerInner1.apply(_fs)); 


       private final BiConsumer<SkipUnknownField__payload, DataConsumer > _payloadSupplierInner1 = (v, c) ->
           c.consume((TupleDataType) MODEL.getAllFields().get("payload").getDataType(), v);
        private final BiConsumer<SkipUnknownField, DataConsumer> _payloadSupplier =
            (o, c) -> _payloadSupplierInner1.accept(o.getPayload(), c);

        public boolean hasBuilder() { return true; }
        public boolean convertableToBuilder() {return true; }
        /**
         * An unknown field name gives null from the map, so these lookups throw
         * NullPointerException rather than returning an empty Optional.
         */
        public Optional<BiConsumer<SkipUnknownField, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * These always create the built-in builder and do not consult a custom factory, unlike the
         * interface's static builder(IBuilderConfig).
         */
        public SkipUnknownFieldBuilder builder() {
            return new _SkipUnknownFieldBuilderImpl(); 
        }

        public SkipUnknownFieldBuilder builder(IBuilderConfig cc) {
            return new _SkipUnknownFieldBuilderImpl(cc); 
        }

       /**
        * Must stay after MODEL and the four functions, because it reads the model field and
        * captures the functions eagerly during instance initialization.
        */
       public FieldMeta payloadMeta = new FieldMeta(Optional.of(_payloadSupplier), Optional.of(_payloadConsumer), Optional.of(_payloadSupplierInner1), Optional.of(_payloadConsumerInner1), MODEL.getAllFields().get("payload")) ; 

        /**
         * init() runs after every instance field initializer, including the maps declared further
         * down, so it sees them populated.
         */
        public SkipUnknownFieldDescriptor() {
              init();
        }


        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, schemarise.alfa.runtime.model.Assert>() {{  
         }});
       
        /**
         * Must be declared after payloadMeta, or the map would store null. Insertion order is kept
         * and the map is read-only.
         */
        protected Map<String, FieldMeta<SkipUnknownField>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<SkipUnknownField>>() {{
                put(FIELD_PAYLOAD,  payloadMeta);
        }});


        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, schemarise.alfa.runtime.model.Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<SkipUnknownField>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Reverse of the FIELD_ID constants. Id 0 gives "payload" and any other id throws.
         */
        public String fieldIdName(int id) {
                    switch (id) {
                        case FIELD_ID_PAYLOAD: return "payload";
                        default: throw new AlfaRuntimeException("Unknown field id " + id);
                    }
        }

        /**
         * Builds a new map on every call, holding the single annotation key mapped to a null
         * expression.
         */
        public Optional<Map<String, Expression>> getAnnotations() {
            return Optional.of(new HashMap<String, Expression>() {{  put("alfa.rt.SkipUnknownFields", null);  }});
        }

        
        public String getChecksum() {
            return "e055a4d4:"; 
        }

    }

}
