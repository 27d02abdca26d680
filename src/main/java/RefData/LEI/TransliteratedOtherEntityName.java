/*
 * Defines a record of three strings: a mandatory type, an optional lang and a mandatory value.
 * Callers fill a builder whose bitset marks which field ids are still unset. build() checks that
 * bitset, then makes the object either through a custom factory in the builder config or directly
 * as the concrete class, and validates it if the config asks. The builder and the concrete class
 * both extend one base class, so they store fields and answer getters the same way. A singleton
 * descriptor holds the field ids and names, the loaded model and per-field lambdas that move
 * values between a DataSupplier or DataConsumer and a builder or object.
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
 * Read-only view of the record; getLang returns an Optional that is empty when no language was
 * given.
 */
public interface TransliteratedOtherEntityName extends com.schemarise.alfa.runtime.Record
{

    public String getType();
    public Optional<String> getLang();
    public String getValue();

    /**
     * Always creates the default builder with the shared BuilderConfig instance and never consults
     * a custom factory.
     */
    public static TransliteratedOtherEntityNameBuilder builder() 
    {
        return new _TransliteratedOtherEntityNameBuilderImpl();
    }

    /**
     * When the config has a custom factory, that factory supplies the builder, given the
     * descriptor and no arguments, and the result is cast to this builder type; otherwise the
     * default implementation is bound to bc.
     */
    public static TransliteratedOtherEntityNameBuilder builder(IBuilderConfig bc) 
    {
        if (bc.getCustomBuilderFactory().isPresent())
            return (TransliteratedOtherEntityNameBuilder) bc.getCustomBuilderFactory().get().builder(
                    bc, TransliteratedOtherEntityNameDescriptor.INSTANCE, new Object[0]);
        else
            return new _TransliteratedOtherEntityNameBuilderImpl(bc);
    }

    /**
     * Conversion is delegated to AlfaUtils.toBuilder; the cast is unchecked, so the caller's
     * choice of B must match what comes back.
     */
    public default <B extends Builder> B toBuilder(IBuilderConfig bc) 
    {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    public default <B extends Builder> B toBuilder() 
    {
        return toBuilder(BuilderConfig.getInstance());
    }

    /**
     * Fluent setters return the same builder; lang has two setters, one taking an Optional and one
     * taking a plain, possibly null, String.
     */
    public static interface TransliteratedOtherEntityNameBuilder extends AlfaObject, Builder
    {

        public @Override TransliteratedOtherEntityName build();
    
        public TransliteratedOtherEntityNameBuilder setType( String value  );
        public String getType()  ;
        public TransliteratedOtherEntityNameBuilder setLang( Optional<String> value  );
        public TransliteratedOtherEntityNameBuilder setLang( String value  );
        public Optional<String> getLang()  ;
        public TransliteratedOtherEntityNameBuilder setValue( String value  );
        public String getValue()  ;

    }

    /**
     * Inherits field storage and getters from the base class, so get() and the getters work on a
     * builder before build().
     */
    public final static class _TransliteratedOtherEntityNameBuilderImpl extends _TransliteratedOtherEntityName__Base__ implements TransliteratedOtherEntityNameBuilder 
    {
        private final IBuilderConfig __builderConfig;
        /**
         * Bit i set means the field with descriptor id i (0 type, 1 lang, 2 value) has not been
         * assigned yet.
         */
        private BitSet __missingFields;

        private _TransliteratedOtherEntityNameBuilderImpl() 
        {
            this(BuilderConfig.getInstance());
        }

        private _TransliteratedOtherEntityNameBuilderImpl(IBuilderConfig cc) 
        {
            __builderConfig = cc;
            // BitSet.set(0, 3) is end-exclusive, so bits 0, 1 and 2 start set and all three fields
            // begin as missing.
            this.__missingFields = new BitSet(3);
            this.__missingFields.set(0, 3);
            // Presetting lang to empty clears bit 1, so only type and value must be set before
            // build; builder().setType("x").build() leaves bit 2 set and fails the mandatory
            // check.
            this.setLang( Optional.empty() );  
        }

        protected IBuilderConfig builderConfig()
        {
            return this.__builderConfig;
        }

        @Override
        public TypeDescriptor descriptor()
        {
            return TransliteratedOtherEntityNameDescriptor.INSTANCE;
        }

        @Override
        public TransliteratedOtherEntityNameBuilder setType( String v ) 
        {
            // The argument goes through AlfaUtils.notNull, labelled "Type", before the field or
            // its missing flag changes.
            AlfaUtils.notNull("Type", v);

            this._type= v;
            clearMissingFlag( TransliteratedOtherEntityNameDescriptor.FIELD_ID_TYPE );
            return this;
        }

        @Override
        public TransliteratedOtherEntityNameBuilder setLang( Optional<String> v ) 
        {
            AlfaUtils.notNull("Lang", v);

            this._lang= v;
            clearMissingFlag( TransliteratedOtherEntityNameDescriptor.FIELD_ID_LANG );
            return this;
        }

        /**
         * No null check here: a null String becomes Optional.empty(), and the flag is cleared
         * either way.
         */
        @Override
        public TransliteratedOtherEntityNameBuilder setLang( String v ) 
        {

            this._lang = Optional.ofNullable( v );
            clearMissingFlag( TransliteratedOtherEntityNameDescriptor.FIELD_ID_LANG );
            return this;
        }

        @Override
        public TransliteratedOtherEntityNameBuilder setValue( String v ) 
        {
            AlfaUtils.notNull("Value", v);

            this._value= v;
            clearMissingFlag( TransliteratedOtherEntityNameDescriptor.FIELD_ID_VALUE );
            return this;
        }

        /**
         * Sets a field by its model name, so the key for value is "Value" with a capital V. For
         * "lang" the argument must already be an Optional, because a bare String fails the cast.
         * Any other name throws with ConstraintType.UnknownField.
         */
        public void modify( String fieldName, Object val )
        {
            switch(fieldName) 
            {
                case TransliteratedOtherEntityNameDescriptor.FIELD_TYPE:
                    setType( (String)val );
                    break;
                case TransliteratedOtherEntityNameDescriptor.FIELD_LANG:
                    setLang( (Optional<String>)val );
                    break;
                case TransliteratedOtherEntityNameDescriptor.FIELD_VALUE:
                    setValue( (String)val );
                    break;
                default:
                    throw new AlfaRuntimeException(
                            ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName );
            }
        }

        public @Override TransliteratedOtherEntityName build() 
        {
            // Passes the missing-field bitset, the field count 3 and the descriptor, so any bit
            // still set is reported against the matching field.
            Utils.assertMandatoryFieldsSet(this.builderConfig(), this.__missingFields
                                           , 3
                                           , TransliteratedOtherEntityNameDescriptor.INSTANCE);

            TransliteratedOtherEntityName obj;
            // A custom factory receives the values in field-id order (type, lang, value) and must
            // return a TransliteratedOtherEntityName, or the cast fails.
            if (this.builderConfig().getCustomBuilderFactory().isPresent())
                obj = (TransliteratedOtherEntityName)this.builderConfig().getCustomBuilderFactory().get().create(
                        this.builderConfig(), this.descriptor(), new Object[] { this._type ,this._lang ,this._value} );
            else
                obj = new _TransliteratedOtherEntityNameConcrete( this._type ,this._lang ,this._value );
            // Validation runs only when the config requests it; the concrete class's validate does
            // nothing.
            if (this.builderConfig().shouldValidateOnBuild())
                obj.validate(this.builderConfig());
            return obj;
        }

        /**
         * The flag is a descriptor field id used directly as a bit index.
         */
        private void clearMissingFlag(short flag) 
        {
            this.__missingFields.clear(flag);
        }

        /**
         * The labels match the model names, including "Value", so builder and built object print
         * alike.
         */
        public @Override String toString() 
        {
            return Utils.udtToString(TransliteratedOtherEntityNameDescriptor.TYPE_NAME, new String[]{"type","lang","Value"}, 
                    new Object[]{this._type,this._lang,this._value});
        }

    }
    

    /**
     * Both constructors are private, so outside this interface's nested classes an instance comes
     * only from build().
     */
    public final static class _TransliteratedOtherEntityNameConcrete
        extends
    _TransliteratedOtherEntityName__Base__
        implements        TransliteratedOtherEntityName
    {
        private _TransliteratedOtherEntityNameConcrete()
        {
        }

        private _TransliteratedOtherEntityNameConcrete( String _type ,Optional<String> _lang ,String _value ) 
        {        
            super( _type ,_lang ,_value );
        }

    }

    /**
     * Shared storage for builder and concrete object; getters, hashing, printing, field lookup and
     * descriptor access live here once.
     */
    public static abstract class _TransliteratedOtherEntityName__Base__ 
    {

        public String _type;
        public Optional<String> _lang;
        public String _value;

        public _TransliteratedOtherEntityName__Base__()
        {
        }

        public _TransliteratedOtherEntityName__Base__( String _type ,Optional<String> _lang ,String _value ) 
        {        
            this._type = _type;
            this._lang = _lang;
            this._value = _value;
        }

        
        public String getType()
        {
            return this._type;
        }

        public Optional<String> getLang()
        {
            return this._lang;
        }

        public String getValue()
        {
            return this._value;
        }

        /**
         * Hashes the same three fields, in the same order, that equals compares.
         */
        public @Override int hashCode() 
        {
            return Objects.hash(this._type, this._lang, this._value);
        }

        public @Override String toString() 
        {
            return Utils.udtToString(TransliteratedOtherEntityNameDescriptor.TYPE_NAME, new String[]{"type","lang","Value"}, 
                    new Object[]{this._type,this._lang,this._value});
        }

        /**
         * Only a _TransliteratedOtherEntityNameConcrete can compare equal. A builder or a
         * factory-made object of another class holding the same values is unequal to it.
         */
        public @Override boolean equals(Object o) 
        {
            if (this == o)
                return true;
            if (! ( o instanceof _TransliteratedOtherEntityNameConcrete ) )
                return false;
            _TransliteratedOtherEntityNameConcrete rhs = (_TransliteratedOtherEntityNameConcrete)o;

            return
                Objects.equals(this._type , rhs._type )
                && Objects.equals(this._lang , rhs._lang )
                && Objects.equals(this._value , rhs._value );
        }

        /**
         * Empty body, so a visitor gets no callbacks from this type.
         */
        public void traverse(Visitor v) 
        {
        }

        /**
         * The record declares no key, so this is always empty.
         */
        public Optional<? extends Key> get$key()
        {
            return Optional.empty();
        }

        public TypeDescriptor descriptor()
        {
            return TransliteratedOtherEntityNameDescriptor.INSTANCE;
        }

        /**
         * Looks up by model name, returning lang as its Optional; unknown names throw
         * AlfaRuntimeException.
         */
        public Object get(String fieldName) 
        {
            switch(fieldName) 
            {
                case TransliteratedOtherEntityNameDescriptor.FIELD_TYPE:
                    return this._type;
                case TransliteratedOtherEntityNameDescriptor.FIELD_LANG:
                    return this._lang;
                case TransliteratedOtherEntityNameDescriptor.FIELD_VALUE:
                    return this._value;
                default:
                    throw new AlfaRuntimeException(
                            "Cannot get unknown field " + fieldName );
            }
        }

        /**
         * Empty because the descriptor's asserts map holds no entries.
         */
        public void validate(IBuilderConfig builderConfig)
        {
        }
    }

    /**
     * Per-field lambdas read the field's data type from MODEL on each call, not once.
     */
    public final static class TransliteratedOtherEntityNameDescriptor extends DefaultTypeDescriptor
    {
        /**
         * Static initializers run in text order, so TYPE_NAME is set before INSTANCE is
         * constructed and its userType reads it.
         */
        public static String TYPE_NAME = "RefData.LEI.TransliteratedOtherEntityName";

        public static TransliteratedOtherEntityNameDescriptor INSTANCE = new TransliteratedOtherEntityNameDescriptor();

        /**
         * Instance initializers also run in text order: userType before MODEL, and MODEL before
         * the FieldMeta fields that read it.
         */
        private UdtDataType userType = UdtDataType.builder().setUdtType( UdtMetaType.recordType ).setFullyQualifiedName( TYPE_NAME ).build();
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel( this.getClass(), userType );

        /**
         * The ids double as bit positions in the builder's missing-field bitset and as the keys of
         * fieldIdName.
         */
        public final static short FIELD_ID_TYPE = 0;
        public final static String FIELD_TYPE = "type";
        public final static short FIELD_ID_LANG = 1;
        public final static String FIELD_LANG = "lang";
        public final static short FIELD_ID_VALUE = 2;
        /**
         * These names are keys into MODEL.getAllFields(), so "Value" must keep its capital V to
         * find the field.
         */
        public final static String FIELD_VALUE = "Value";

        /**
         * Reads a string from the supplier as the scalar type the model gives the type field.
         */
        private final Function<DataSupplier, String> _typeReader = 
            (supplier) -> supplier.stringValue( (ScalarDataType) MODEL.getAllFields().get( FIELD_TYPE ).getDataType() );

        /**
         * Feeds the read value through setType, so the null check and the missing-flag update
         * apply to deserialised data too.
         */
        private final BiConsumer<_TransliteratedOtherEntityNameBuilderImpl, DataSupplier> _typeConsumer = 
            (builder, supplier) -> builder.setType( _typeReader.apply( supplier ) );

        /**
         * The item reader decodes the component scalar type inside the optional;
         * supplier.optionalValue decides whether a value is present and calls it only then.
         */
        private final Function<DataSupplier, Optional<String>> _langReader = 
            (supplier) -> {
                Function<DataSupplier, String> itemReader = (itemSupplier) -> itemSupplier.stringValue( (ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get( FIELD_LANG ).getDataType()).getComponentType() );
                return supplier.optionalValue( (OptionalDataType) MODEL.getAllFields().get( FIELD_LANG ).getDataType(), itemReader );  
            };

        private final BiConsumer<_TransliteratedOtherEntityNameBuilderImpl, DataSupplier> _langConsumer = 
            (builder, supplier) -> builder.setLang( _langReader.apply( supplier ) );

        private final Function<DataSupplier, String> _valueReader = 
            (supplier) -> supplier.stringValue( (ScalarDataType) MODEL.getAllFields().get( FIELD_VALUE ).getDataType() );

        private final BiConsumer<_TransliteratedOtherEntityNameBuilderImpl, DataSupplier> _valueConsumer = 
            (builder, supplier) -> builder.setValue( _valueReader.apply( supplier ) );

        /**
         * Writes a string to the consumer as the type field's scalar model type.
         */
        private final BiConsumer<String, DataConsumer> _typeWriter = 
            (value, consumer) -> consumer.consume(
                (ScalarDataType) MODEL.getAllFields().get(FIELD_TYPE).getDataType(), 
                value);

        /**
         * Pulls the value from a built object with getType and hands it to the writer.
         */
        private final BiConsumer<TransliteratedOtherEntityName, DataConsumer> _typeSupplier = 
            (p, consumer) -> _typeWriter.accept( p.getType(), consumer);

        /**
         * Passes the whole Optional to the consumer with an item writer for the component scalar,
         * leaving presence handling to the consumer.
         */
        private final BiConsumer<Optional<String>, DataConsumer> _langWriter = 
            (optional, consumer) -> {
                BiConsumer<String, DataConsumer> itemWriter = (item, itemConsumer) -> itemConsumer.consume( (ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get(FIELD_LANG).getDataType()).getComponentType(), item ); 
                consumer.consume((OptionalDataType) MODEL.getAllFields().get( FIELD_LANG ).getDataType(), optional, itemWriter);
            };

        private final BiConsumer<TransliteratedOtherEntityName, DataConsumer> _langSupplier = 
            (p, consumer) -> _langWriter.accept( p.getLang(), consumer);

        private final BiConsumer<String, DataConsumer> _valueWriter = 
            (value, consumer) -> consumer.consume(
                (ScalarDataType) MODEL.getAllFields().get(FIELD_VALUE).getDataType(), 
                value);

        private final BiConsumer<TransliteratedOtherEntityName, DataConsumer> _valueSupplier = 
            (p, consumer) -> _valueWriter.accept( p.getValue(), consumer);

        /**
         * fieldName must be one of the three model names; the map holds only those keys.
         */
        public Optional<BiConsumer<TransliteratedOtherEntityName, DataConsumer>> getFieldSupplier(String fieldName) 
        {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) 
        {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Each FieldMeta bundles the object supplier, builder consumer, raw writer, raw reader and
         * the model Field for one field.
         */
        public FieldMeta typeMeta = 
            new FieldMeta(
                Optional.of(_typeSupplier), Optional.of(_typeConsumer), Optional.of(_typeWriter), Optional.of(_typeReader), MODEL.getAllFields().get(FIELD_TYPE));

        public FieldMeta langMeta = 
            new FieldMeta(
                Optional.of(_langSupplier), Optional.of(_langConsumer), Optional.of(_langWriter), Optional.of(_langReader), MODEL.getAllFields().get(FIELD_LANG));

        public FieldMeta valueMeta = 
            new FieldMeta(
                Optional.of(_valueSupplier), Optional.of(_valueConsumer), Optional.of(_valueWriter), Optional.of(_valueReader), MODEL.getAllFields().get(FIELD_VALUE));
        
        public boolean hasBuilder()
        {
            return true;
        }

        public boolean convertableToBuilder()
        {
            return true;
        }

        /**
         * Unlike the interface's static builder(IBuilderConfig), these always create the default
         * builder implementation and ignore any custom factory.
         */
        public TransliteratedOtherEntityNameBuilder builder()
        {
            return new _TransliteratedOtherEntityNameBuilderImpl();
        }

        public TransliteratedOtherEntityNameBuilder builder(IBuilderConfig cc)
        {
            return new _TransliteratedOtherEntityNameBuilderImpl(cc);
        }

        /**
         * The body runs after every field initializer in this class, so super.init() sees MODEL
         * and _fieldsMeta_ already filled.
         */
        public TransliteratedOtherEntityNameDescriptor() 
        {
            super.init();
        }

        /**
         * No asserts are declared, which is why validate has nothing to check.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() {{}});
        /**
         * LinkedHashMap keeps the insertion order type, lang, Value before it is wrapped
         * unmodifiable. It must stay below typeMeta, langMeta and valueMeta, or it would store
         * nulls.
         */
        protected Map<String, FieldMeta<TransliteratedOtherEntityName>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<TransliteratedOtherEntityName>>() {{
            put(FIELD_TYPE , TransliteratedOtherEntityNameDescriptor.this.typeMeta);
            put(FIELD_LANG , TransliteratedOtherEntityNameDescriptor.this.langMeta);
            put(FIELD_VALUE , TransliteratedOtherEntityNameDescriptor.this.valueMeta);
        }});

        public UdtDataType getUdtDataType() 
        {
            return this.userType;
        }

        public Map<String, Assert> getAsserts() 
        {
            return this._asserts_;
        }

        public Map<String, FieldMeta<TransliteratedOtherEntityName>> getAllFieldsMeta() 
        {
            return _fieldsMeta_;
        }

        /**
         * Inverse of the FIELD_ID constants, for example 2 gives "Value"; any other id throws.
         */
        public String fieldIdName(int id) 
        {
            switch(id) 
            {
                case FIELD_ID_TYPE: return FIELD_TYPE;
                case FIELD_ID_LANG: return FIELD_LANG;
                case FIELD_ID_VALUE: return FIELD_VALUE;
                default: throw new AlfaRuntimeException( "Unknown field id " + id );
            }
        }

        public String getChecksum() 
        {
            return "1bee6d7b:943351db";
        }

    }

}
