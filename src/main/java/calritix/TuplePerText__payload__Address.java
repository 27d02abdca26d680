/*
 * Defines an immutable record of a text line and a post-code tuple, together with its builder and
 * its type descriptor. A builder starts with both fields flagged missing in a bit set. Each setter
 * stores its value and clears that field's flag, and build() checks the flags, then creates the
 * object either directly or through the config's custom factory. The concrete record and the
 * builder extend one base class, so they share the field storage, the getters, hashing, string
 * form and lookup by field name. The descriptor singleton loads the schema model and exposes
 * per-field lambdas that read values from a DataSupplier into a builder or write a record's values
 * to a DataConsumer.
 */
package calritix;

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
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.TupleDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface TuplePerText__payload__Address extends com.schemarise.alfa.runtime.Record
{
    String getLine1();
    /**
     * The post code is a tuple type, and it is the only field whose own validate is called when
     * this record is validated.
     */
    TuplePerText__payload__Address__PostCode getPostCode();

    /**
     * Builder object factory for TuplePerText__payload__Address
     */
    static TuplePerText__payload__AddressBuilder builder()
    {
        return new _TuplePerText__payload__AddressBuilderImpl();
    }

    /**
     * Builder object factory for TuplePerText__payload__Address with custom default config
     */
    static TuplePerText__payload__AddressBuilder builder(IBuilderConfig bc)
    {
        // When the config carries a custom builder factory, that factory makes the builder from
        // the config, the descriptor and an empty argument array, and the result is cast to this
        // builder interface. Otherwise the standard builder is made with the given config.
        if (bc.getCustomBuilderFactory().isPresent())
        {
            return (TuplePerText__payload__AddressBuilder)bc.getCustomBuilderFactory().get().builder(bc, TuplePerText__payload__AddressDescriptor.INSTANCE, new Object[0]);
        }
        else
        {
            return new _TuplePerText__payload__AddressBuilderImpl(bc);
        }
    }
    

    /**
     * Object to Builder conversion using BuilderConfig.getInstance()
     * 
     * @param <B>
     *            Really, Builder extending <SubType>Builder
     * @return A builder object for the <SubType> of Builder
     */
    default <B extends Builder> B toBuilder()
    {
        // Uses the process-wide BuilderConfig instance, so any custom builder factory registered
        // there also applies here.
        return toBuilder(BuilderConfig.getInstance());
    }

    /**
     * Object to Builder conversion using the given builder config
     * 
     * @param config
     *            a BuilderConfig containing custom defaults
     * @param <B>
     *            true type is a Builder that extends a subtype of Builder
     * @return custom or standard builder for the B sub type
     */
    default <B extends Builder> B toBuilder(IBuilderConfig config)
    {
        // The conversion itself is done by AlfaUtils, and the cast to the caller's B is unchecked.
        return (B) AlfaUtils.toBuilder(config, this);
    }

    /**
     * public interface for builder
     */
    public static interface TuplePerText__payload__AddressBuilder extends Builder, AlfaObject
    {
        TuplePerText__payload__AddressBuilder setLine1(String v);
        String getLine1();
        TuplePerText__payload__AddressBuilder setPostCode(TuplePerText__payload__Address__PostCode v);
        TuplePerText__payload__Address__PostCode getPostCode();
        TuplePerText__payload__Address build();
    }

    /**
     * Holds the state and behaviour shared by the finished record and its builder, so both read
     * fields, hash, print and look up values the same way.
     */
    public static abstract class _TuplePerText__payload__Address__Base__ 
    {
        /**
         * The fields are public and mutable: the builder writes them directly through its setters,
         * while the concrete record only sets them in its constructor.
         */
        public String _line1;
        public TuplePerText__payload__Address__PostCode _postCode;
    
        public _TuplePerText__payload__Address__Base__() { }
        public _TuplePerText__payload__Address__Base__(String _line1, TuplePerText__payload__Address__PostCode _postCode) { 
            this._line1 = _line1;
            this._postCode = _postCode;
        }
    
        
        public String getLine1() { return _line1;}
        
        
        public TuplePerText__payload__Address__PostCode getPostCode() { return _postCode;}
        
        
    
        public int hashCode(){
            // Combines both fields with Objects.hash, which accepts nulls, so a partly filled
            // builder still hashes.
            return Objects.hash(_line1, _postCode);
        }
        
        public String toString() {
            return Utils.udtToString("calritix.TuplePerText__payload__Address", new String[]{"Line1", "PostCode"}, new Object[]{_line1, _postCode});
        }
        
        public boolean equals(Object o) {
            if (this == o)
                return true;
            // Only concrete records can be equal to one another, so a builder is equal only to
            // itself, through the identity check above.
            if (!(o instanceof _TuplePerText__payload__AddressConcrete))
                return false;
    
            _TuplePerText__payload__AddressConcrete rhs = (_TuplePerText__payload__AddressConcrete)o;
            return Objects.equals(_line1, rhs._line1) && Objects.equals(_postCode, rhs._postCode);
        }
        
        
        /**
         * The body is empty, so a visitor is never given either field.
         */
        public void traverse(Visitor v) {
        }
        
        
        /**
         * The record has no key, so this is always empty.
         */
        public Optional<? extends Key> get$key() { return Optional.empty(); }
    
        public TypeDescriptor descriptor() {
            return TuplePerText__payload__AddressDescriptor.INSTANCE;
        }
        
        /**
         * Names must match exactly as "Line1" or "PostCode", the same strings as the descriptor's
         * FIELD_ constants. Any other name, including a lowercase spelling, throws
         * AlfaRuntimeException.
         */
        public Object get(String fieldName)
        {
            switch (fieldName)
            {
                case "Line1":
                    return this._line1;
                case "PostCode":
                    return this._postCode;
                default:throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }
        
        
        
        public void validate(IBuilderConfig __builderConfig) {
            // Calls validate on the post code without a null check, so PostCode must be set first.
            // The Line1 text has no check here.
            getPostCode().validate(__builderConfig);
        }
        
    }
    
    
    /**
     * Concrete impl for TuplePerText__payload__Address
     */
    public static final class _TuplePerText__payload__AddressConcrete extends _TuplePerText__payload__Address__Base__ implements TuplePerText__payload__Address
    {
        /**
         * The constructors are private, so instances are created only by build() in the builder or
         * by a custom factory.
         */
        private _TuplePerText__payload__AddressConcrete() {
        }
    
        private _TuplePerText__payload__AddressConcrete(String _line1, TuplePerText__payload__Address__PostCode _postCode) {
            super(_line1, _postCode);
        }
        
    }
    
    /**
     * Concrete Builder implementation for TuplePerText__payload__Address
     */
    public static final class _TuplePerText__payload__AddressBuilderImpl extends _TuplePerText__payload__Address__Base__ implements TuplePerText__payload__AddressBuilder
    {
        /**
         * Fixed at construction, and it decides in build() whether a custom factory or validation
         * is used.
         */
        private final IBuilderConfig __builderConfig;
        /**
         * Holds one bit per field, indexed by the descriptor's FIELD_ID values: bit 0 for Line1
         * and bit 1 for PostCode. A set bit means the field has not been assigned yet.
         */
        private BitSet __missingFields;

        private _TuplePerText__payload__AddressBuilderImpl()
        {
            this(BuilderConfig.getInstance());
        }


        /**
         * Instantiates a new TuplePerText__payload__AddressBuilderImpl.
         *
         * @param cc the IBuilderConfig instance.
         */
        private _TuplePerText__payload__AddressBuilderImpl(IBuilderConfig cc)
        {
            this.__builderConfig = cc;
            this.__missingFields = new BitSet(2);
            // set(0, 2) sets bits 0 and 1, the end index being exclusive, so both fields begin as
            // missing.
            this.__missingFields.set(0, 2);
        }

        protected IBuilderConfig builderConfig()
        {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor()
        {
            return TuplePerText__payload__AddressDescriptor.INSTANCE;
        }

        public TuplePerText__payload__AddressBuilder setLine1(String v)
        {
            AlfaUtils.notNull("Line1", v);
            _line1 = v;
            // Clears bit 0. Setting the field again stores the newer value, and clearing an
            // already-cleared bit has no effect.
            clearMissingFlag(TuplePerText__payload__AddressDescriptor.FIELD_ID_LINE1);

            return this;
        }

        
        public TuplePerText__payload__AddressBuilder setPostCode(TuplePerText__payload__Address__PostCode v)
        {
            AlfaUtils.notNull("PostCode", v);
            _postCode = v;
            // Clears bit 1, the PostCode flag.
            clearMissingFlag(TuplePerText__payload__AddressDescriptor.FIELD_ID_POSTCODE);

            return this;
        }

        
        /**
         * Gives generic name-based writes, as used by data readers, the same checks and flag
         * clearing as the typed setters. A value of the wrong type fails at the cast before the
         * setter runs.
         */
        public void modify(String fieldName, Object val)
        {
            switch (fieldName)
            {
                case "Line1":
                    setLine1((String)val);
                    break;
                case "PostCode":
                    setPostCode((TuplePerText__payload__Address__PostCode)val);
                    break;
                default:throw new AlfaRuntimeException(ConstraintType.UnknownField,"Attempt to set unknown field " + fieldName);
            }
        }

        public TuplePerText__payload__Address build()
        {
            // The missing-field bits and the field count 2 are handed to this check before any
            // object is created.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, TuplePerText__payload__AddressDescriptor.INSTANCE );


            TuplePerText__payload__Address obj;
            if (builderConfig().getCustomBuilderFactory().isPresent())
            {
                // The custom factory receives the values in field-id order, Line1 then PostCode,
                // and must return an object that implements this record interface.
                obj = (TuplePerText__payload__Address)builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[]{_line1, _postCode});
            }
            else 
            {
                obj = new _TuplePerText__payload__AddressConcrete(_line1, _postCode);
            }

            // Validation runs only when the config asks for it and no field is still flagged. For
            // example, if PostCode was never set, bit 1 stays set and validate, which would
            // dereference the null post code, is skipped.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty())
                obj.validate(builderConfig());

            return obj;
        }
        
        /**
         * The short field id is used directly as the bit index.
         */
        private void clearMissingFlag(short flag)
        {
            this.__missingFields.clear(flag);
        }
        
        
        public String toString() {
            return Utils.udtToString("calritix.TuplePerText__payload__Address", new String[]{"Line1", "PostCode"}, new Object[]{_line1, _postCode});
        }
        
    }

    /**
     * Describes the record's schema to the runtime, and is used through the single shared
     * INSTANCE.
     */
    public static final class TuplePerText__payload__AddressDescriptor extends DefaultTypeDescriptor
    {
        public static String TYPE_NAME = "calritix.TuplePerText__payload__Address";
        public static TuplePerText__payload__AddressDescriptor INSTANCE = new TuplePerText__payload__AddressDescriptor();
        private UdtDataType userType = UdtDataType.builder()
            .setUdtType(UdtMetaType.recordType)
            .setFullyQualifiedName(TYPE_NAME).build();
        /**
         * Instance fields initialise in textual order, so MODEL is loaded before the lambdas and
         * the FieldMeta fields below, which call MODEL.getAllFields() when they are created.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(getClass(), userType);

        public static final short FIELD_ID_LINE1 = 0;
        public static final String FIELD_LINE1 = "Line1";
        public static final short FIELD_ID_POSTCODE = 1;
        public static final String FIELD_POSTCODE = "PostCode";

        /**
         * Looks up the field's scalar type in the model on every call and reads a string of that
         * type from the supplier.
         */
        private final Function<DataSupplier, String> _line1Reader =  (source) -> {
            return source.stringValue((ScalarDataType)MODEL.getAllFields().get(FIELD_LINE1).getDataType());
        };
        /**
         * Feeds the value read from the supplier through setLine1, so the null check and the
         * clearing of the missing flag apply to deserialised data too.
         */
        private final    BiConsumer<_TuplePerText__payload__AddressBuilderImpl, DataSupplier> _line1Consumer = (builder, supplier) -> {
            builder.setLine1(_line1Reader.apply(supplier));
        };


        /**
         * Reads a tuple of the model's declared PostCode type and casts it to the post-code class.
         */
        private final Function<DataSupplier, TuplePerText__payload__Address__PostCode> _postCodeReader =  (source) -> {
            return (TuplePerText__payload__Address__PostCode)source.tupleValue((TupleDataType)MODEL.getAllFields().get(FIELD_POSTCODE).getDataType());
        };
        private final    BiConsumer<_TuplePerText__payload__AddressBuilderImpl, DataSupplier> _postCodeConsumer = (builder, supplier) -> {
            builder.setPostCode(_postCodeReader.apply(supplier));
        };


        private final BiConsumer<String, DataConsumer> _line1Writer = (value, target) -> {
            target.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_LINE1).getDataType(), value);
        };
        /**
         * Takes the value from a finished record through its getter and passes it to the writer
         * together with the field's declared type.
         */
        private final BiConsumer<TuplePerText__payload__Address, DataConsumer> _line1Supplier = (address, consumer) -> {
            _line1Writer.accept(address.getLine1(), consumer);
        };

        private final BiConsumer<TuplePerText__payload__Address__PostCode, DataConsumer> _postCodeWriter = (value, target) -> {
            target.consume((TupleDataType)MODEL.getAllFields().get(FIELD_POSTCODE).getDataType(), value);
        };
        private final BiConsumer<TuplePerText__payload__Address, DataConsumer> _postCodeSupplier = (address, consumer) -> {
            _postCodeWriter.accept(address.getPostCode(), consumer);
        };

        /**
         * Expects a known field name: for any other name the map lookup returns null and this call
         * fails.
         */
        public Optional<BiConsumer<TuplePerText__payload__Address, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * The Optional arguments are given in the order supplier, consumer, writer, reader,
         * followed by the field's model entry.
         */
        public FieldMeta<TuplePerText__payload__Address> line1Meta = new FieldMeta<TuplePerText__payload__Address>(Optional.of(_line1Supplier), Optional.of(_line1Consumer), Optional.of(_line1Writer), Optional.of(_line1Reader), MODEL.getAllFields().get("Line1"));
        public FieldMeta<TuplePerText__payload__Address> postCodeMeta = new FieldMeta<TuplePerText__payload__Address>(Optional.of(_postCodeSupplier), Optional.of(_postCodeConsumer), Optional.of(_postCodeWriter), Optional.of(_postCodeReader), MODEL.getAllFields().get("PostCode"));

        public boolean hasBuilder()
        {
            return true;
        }

        public boolean convertableToBuilder()
        {
            return true;
        }


        @Override
        public TuplePerText__payload__AddressBuilder builder()
        {
            // Unlike the interface's builder(IBuilderConfig), this builder() and builder(cc) below
            // always make the standard builder and never consult a custom factory.
            return new _TuplePerText__payload__AddressBuilderImpl();
        }

        @Override
        public TuplePerText__payload__AddressBuilder builder(IBuilderConfig cc)
        {
            return new _TuplePerText__payload__AddressBuilderImpl(cc);
        }


        public TuplePerText__payload__AddressDescriptor() {
            // Java runs the field initialisers, including _asserts_ and _fieldsMeta_ declared
            // below, before this constructor body, so init() sees them already populated.
            super.init();
        }
        
        /**
         * The anonymous map subclass adds no entries, so this record declares no assertions.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() {
                
        });
        
        
        /**
         * The insertion order, Line1 then PostCode, follows the field ids, and the map is wrapped
         * so callers cannot change it.
         */
        protected Map<String, FieldMeta<TuplePerText__payload__Address>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<TuplePerText__payload__Address>>() {
            {
                put("Line1", line1Meta);
                put("PostCode", postCodeMeta);
            }
        });
        
        public UdtDataType getUdtDataType() { return userType; }
        
        
        public Map<String,Assert> getAsserts() { return _asserts_;}
        public Map<String, FieldMeta<TuplePerText__payload__Address>> getAllFieldsMeta() { return _fieldsMeta_;}
    

        
        /**
         * Reverses the FIELD_ID constants: 0 gives "Line1", 1 gives "PostCode", and any other id
         * throws AlfaRuntimeException.
         */
        public String fieldIdName(int id)
        {
            switch(id)
            {
                case FIELD_ID_LINE1: return FIELD_LINE1;
                case FIELD_ID_POSTCODE: return FIELD_POSTCODE;
                default: throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }
    


        @Override
        public String getChecksum() { return "c4bb2c09:";}
    
    }
    
    
}
