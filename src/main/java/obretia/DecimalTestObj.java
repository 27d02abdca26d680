/*
 * Defines a record of three decimal values, along with its type descriptor, a mutable builder, a
 * concrete value class and a shared base that holds the fields. Callers get a builder from the
 * static builder methods or from the descriptor, set every value, and call build. Build checks
 * that all three values are set, creates either the concrete object or one made by a configured
 * custom factory, and may then run validate. The descriptor links each field name to lambdas that
 * read a value from a DataSupplier into a builder, or write a value from an object to a
 * DataConsumer, using that field's data type from the loaded model. Field ids 0 to 2 index both
 * the builder's missing-field bits and the descriptor's id-to-name lookup.
 */
package obretia;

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
import com.schemarise.alfa.runtime.utils.PathCreator;
import com.schemarise.alfa.runtime.utils.Utils;

import java.math.BigDecimal;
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
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * The concrete class implements this view through the getters it inherits from the base class,
 * which the builder also shares.
 */
public interface DecimalTestObj extends com.schemarise.alfa.runtime.Record
{
	java.math.BigDecimal getDec1Val();
	java.math.BigDecimal getDec2Val();
	java.math.BigDecimal getDec3Val();

    /**
     * Uses the default BuilderConfig instance and goes straight to the standard builder, so no
     * custom factory is consulted here, unlike the overload that takes a config.
     */
    static DecimalTestObjBuilder builder() 
    {
        return new _DecimalTestObjBuilderImpl();
    }

    static DecimalTestObjBuilder builder(IBuilderConfig bc) 
    {
        // When the config supplies a custom builder factory, that factory takes over construction;
        // it gets the descriptor and an empty argument array, and its result is cast to the
        // builder interface, so a factory returning another type fails with ClassCastException.
        if ( bc.getCustomBuilderFactory().isPresent() )
            return (DecimalTestObjBuilder)bc.getCustomBuilderFactory().get().builder(bc, DecimalTestObjDescriptor.INSTANCE, new Object[0]);
        
        return new _DecimalTestObjBuilderImpl(bc);
    }

    /**
     * Copies this record into a new builder through the runtime helper; the cast to B is
     * unchecked, so choosing a B that the helper does not return fails only where the result is
     * used.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc)
    {
        return (B) com.schemarise.alfa.runtime.utils.AlfaUtils.toBuilder(bc, this);
    }

    default <B extends Builder> B toBuilder()
    {
        return toBuilder(BuilderConfig.getInstance());
    }

    /**
     * Singleton metadata for the record; INSTANCE is what both the builder and the concrete object
     * return from descriptor().
     */
    public static final class DecimalTestObjDescriptor extends DefaultTypeDescriptor
    {       
        public static String TYPE_NAME = "obretia.DecimalTestObj";
        public static DecimalTestObjDescriptor INSTANCE = new DecimalTestObjDescriptor();

        /**
         * Marks this type as a record and is what MODEL is loaded from, so it must be initialised
         * first; Java runs field initialisers in textual order, which guarantees this.
         */
        private UdtDataType userType = 
            UdtDataType.builder()
            .setUdtType(UdtMetaType.recordType)
            .setFullyQualifiedName(TYPE_NAME)
            .build();
            
        /**
         * The record model, cast to a Record; the field lambdas below look up each field's data
         * type in it by name on every call, not once when they are created.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(getClass(), userType);

        /**
         * Field ids are the bit positions in the builder's missing-field set and the keys of
         * fieldIdName, so they must stay 0, 1 and 2, in step with the builder's bit count of 3.
         */
        public final static short FIELD_ID_DEC1VAL = 0;
        public final static String FIELD_DEC1VAL = "Dec1Val";
                
        public final static short FIELD_ID_DEC2VAL = 1;
        public final static String FIELD_DEC2VAL = "Dec2Val";
                
        public final static short FIELD_ID_DEC3VAL = 2;
        public final static String FIELD_DEC3VAL = "Dec3Val";
                

        /**
         * Looks the name up in _fieldsMeta_; a name other than the three field constants gets null
         * from the map, so the call throws NullPointerException rather than returning an empty
         * Optional.
         */
        public Optional<BiConsumer<DecimalTestObj,DataConsumer>> getFieldSupplier(String fieldName)
        {
            return this._fieldsMeta_.get(fieldName).getSupplier();    
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName)
        {
            return this._fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Reads a decimal from the supplier using Dec1Val's scalar type from MODEL; the outer
         * consumer passes it to setDec1Val, which rejects null and clears that field's missing
         * bit. The Dec2Val and Dec3Val pairs below follow the same pattern.
         */
        private final Function<DataSupplier,BigDecimal> _dec1ValConsumerInner1 = (supplierInner1)->supplierInner1.decimalValue((ScalarDataType) MODEL.getAllFields().get(FIELD_DEC1VAL).getDataType());
        private final BiConsumer<_DecimalTestObjBuilderImpl,DataSupplier> _dec1ValConsumer =
            (builder,supplier)-> builder.setDec1Val(_dec1ValConsumerInner1.apply(supplier));
            
        private final Function<DataSupplier,BigDecimal> _dec2ValConsumerInner1 = (supplierInner1)->supplierInner1.decimalValue((ScalarDataType) MODEL.getAllFields().get(FIELD_DEC2VAL).getDataType());
        private final BiConsumer<_DecimalTestObjBuilderImpl,DataSupplier> _dec2ValConsumer =
            (builder,supplier)-> builder.setDec2Val(_dec2ValConsumerInner1.apply(supplier));
            
        private final Function<DataSupplier,BigDecimal> _dec3ValConsumerInner1 = (supplierInner1)->supplierInner1.decimalValue((ScalarDataType) MODEL.getAllFields().get(FIELD_DEC3VAL).getDataType());
        private final BiConsumer<_DecimalTestObjBuilderImpl,DataSupplier> _dec3ValConsumer =
            (builder,supplier)-> builder.setDec3Val(_dec3ValConsumerInner1.apply(supplier));
            

        /**
         * Write direction: the outer lambda takes the value from the object's getter, and the
         * inner one hands it to the DataConsumer with the field's scalar type, so reading and
         * writing use the same type lookup.
         */
        private final BiConsumer<BigDecimal,DataConsumer> _dec1ValSupplierInner1 = (pInner1,consumerInner1)-> consumerInner1.consume((ScalarDataType) MODEL.getAllFields().get(FIELD_DEC1VAL).getDataType(), pInner1);        
        private final BiConsumer<DecimalTestObj, DataConsumer> _dec1ValSupplier =
            (p,consumer)-> _dec1ValSupplierInner1.accept(p.getDec1Val(), consumer);
            
        private final BiConsumer<BigDecimal,DataConsumer> _dec2ValSupplierInner1 = (pInner1,consumerInner1)-> consumerInner1.consume((ScalarDataType) MODEL.getAllFields().get(FIELD_DEC2VAL).getDataType(), pInner1);        
        private final BiConsumer<DecimalTestObj, DataConsumer> _dec2ValSupplier =
            (p,consumer)-> _dec2ValSupplierInner1.accept(p.getDec2Val(), consumer);
            
        private final BiConsumer<BigDecimal,DataConsumer> _dec3ValSupplierInner1 = (pInner1,consumerInner1)-> consumerInner1.consume((ScalarDataType) MODEL.getAllFields().get(FIELD_DEC3VAL).getDataType(), pInner1);        
        private final BiConsumer<DecimalTestObj, DataConsumer> _dec3ValSupplier =
            (p,consumer)-> _dec3ValSupplierInner1.accept(p.getDec3Val(), consumer);
            

        /**
         * Bundles the inner and outer lambdas of both directions with the model field for Dec1Val;
         * these metas must be initialised before _fieldsMeta_, whose initialiser reads them.
         */
        public FieldMeta dec1ValMeta = new FieldMeta(
                                Optional.of(_dec1ValSupplier),
                                Optional.of(_dec1ValConsumer),
                                Optional.of(_dec1ValSupplierInner1),
                                Optional.of(_dec1ValConsumerInner1),
                                MODEL.getAllFields().get(FIELD_DEC1VAL));
  
    public FieldMeta dec2ValMeta = new FieldMeta(
                                Optional.of(_dec2ValSupplier),
                                Optional.of(_dec2ValConsumer),
                                Optional.of(_dec2ValSupplierInner1),
                                Optional.of(_dec2ValConsumerInner1),
                                MODEL.getAllFields().get(FIELD_DEC2VAL));
  
    public FieldMeta dec3ValMeta = new FieldMeta(
                                Optional.of(_dec3ValSupplier),
                                Optional.of(_dec3ValConsumer),
                                Optional.of(_dec3ValSupplierInner1),
                                Optional.of(_dec3ValConsumerInner1),
                                MODEL.getAllFields().get(FIELD_DEC3VAL));
  

        public boolean hasBuilder()
        {
            return true;
        }

        public boolean convertableToBuilder()
        {
            return true;
        }

        /**
         * Unlike the interface's static builder(IBuilderConfig), this overload ignores any custom
         * builder factory in the config and always creates the standard builder.
         */
        @Override
        public DecimalTestObjBuilder builder()
        {
            return new _DecimalTestObjBuilderImpl();
        }

        @Override
        public DecimalTestObjBuilder builder(IBuilderConfig cc)
        {
            return new _DecimalTestObjBuilderImpl(cc);
        }

        /**
         * Runs after every field initialiser of this class, so MODEL and both maps are already set
         * when init is called.
         */
        public DecimalTestObjDescriptor() 
        {
            super.init();
        }

        /**
         * Holds no asserts; it is an empty unmodifiable map, so getAsserts never returns null.
         */
        protected Map<String,Assert> _asserts_ = 
            Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() {{
                 
            }});

        /**
         * LinkedHashMap keeps insertion order, so iteration runs Dec1Val, Dec2Val, Dec3Val in
         * field-id order; the unmodifiable wrapper makes the map read-only to callers.
         */
        protected Map<String,FieldMeta<DecimalTestObj>> _fieldsMeta_ = 
            Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<DecimalTestObj>>() {{
                put(
                    FIELD_DEC1VAL,
                    dec1ValMeta);
        
                put(
                    FIELD_DEC2VAL,
                    dec2ValMeta);
        
                put(
                    FIELD_DEC3VAL,
                    dec3ValMeta);
        
            }});
        
        public UdtDataType getUdtDataType()
        {
            return userType;
        }
        

        public Map<String,Assert> getAsserts()
        {
            return _asserts_;
        }

        public Map<String,FieldMeta<DecimalTestObj>> getAllFieldsMeta()
        {
             return _fieldsMeta_;
        }
        
        /**
         * Maps a field id back to its name, so fieldIdName(1) returns "Dec2Val"; any id outside 0
         * to 2 throws AlfaRuntimeException.
         */
        public String fieldIdName(int id)
        {
            switch(id)
            {
                case FIELD_ID_DEC1VAL: return FIELD_DEC1VAL;
            case FIELD_ID_DEC2VAL: return FIELD_DEC2VAL;
            case FIELD_ID_DEC3VAL: return FIELD_DEC3VAL;
        
                default: throw new AlfaRuntimeException("Unknown field id " + id);
            }            
        }

        @Override
        public String getChecksum() { return "3526991a:"; }
    }


    /**
     * Mutable side of the record; each setter returns the builder so calls can be chained, and
     * build turns the collected values into a DecimalTestObj.
     */
    public interface DecimalTestObjBuilder extends Builder, AlfaObject
    {
      
        DecimalTestObjBuilder setDec1Val(java.math.BigDecimal value);
        java.math.BigDecimal getDec1Val();
      
        DecimalTestObjBuilder setDec2Val(java.math.BigDecimal value);
        java.math.BigDecimal getDec2Val();
      
        DecimalTestObjBuilder setDec3Val(java.math.BigDecimal value);
        java.math.BigDecimal getDec3Val();
      
    
        DecimalTestObj build();
    }

    /**
     * Inherits the three value fields, their getters, equals and hashCode from the base class, and
     * adds the config and the tracking of which fields are still unset.
     */
    public final static class _DecimalTestObjBuilderImpl extends _DecimalTestObj__Base__ implements DecimalTestObjBuilder
    {
        private final IBuilderConfig __builderConfig;

        // one bit per field that has not been set yet
        private java.util.BitSet __missingFields;

        private _DecimalTestObjBuilderImpl()
        {
            this(BuilderConfig.getInstance());
        }

        private _DecimalTestObjBuilderImpl(IBuilderConfig cc)
        {
            this.__builderConfig = cc;
            // All three bits start set and each setter clears its own bit; if only Dec1Val and
            // Dec3Val are set, bit 1 remains, so build sees Dec2Val as missing.
            __missingFields = new java.util.BitSet(3);
            __missingFields.set(0, 3);
        }

        protected IBuilderConfig builderConfig()
        {
            return __builderConfig;
        }

        public TypeDescriptor descriptor()
        {
            return DecimalTestObjDescriptor.INSTANCE;
        }

            
        @Override
        public DecimalTestObjBuilder setDec1Val(java.math.BigDecimal value)
        {
            // A null value fails here before the field or the missing bit changes, so a rejected
            // call leaves the builder as it was; setting a field twice just replaces the value,
            // and clearing a bit that is already clear changes nothing.
            AlfaUtils.notNull("Dec1Val", value);
            this._dec1Val = value;
            clearMissingFlag(DecimalTestObjDescriptor.FIELD_ID_DEC1VAL);
            return this;
        }    
            
        @Override
        public DecimalTestObjBuilder setDec2Val(java.math.BigDecimal value)
        {
            AlfaUtils.notNull("Dec2Val", value);
            this._dec2Val = value;
            clearMissingFlag(DecimalTestObjDescriptor.FIELD_ID_DEC2VAL);
            return this;
        }    
            
        @Override
        public DecimalTestObjBuilder setDec3Val(java.math.BigDecimal value)
        {
            AlfaUtils.notNull("Dec3Val", value);
            this._dec3Val = value;
            clearMissingFlag(DecimalTestObjDescriptor.FIELD_ID_DEC3VAL);
            return this;
        }    
    

        /**
         * Sets a field by name through the typed setters, so null checks and missing-bit updates
         * match direct calls; a value that is not a BigDecimal throws ClassCastException, and an
         * unknown name throws AlfaRuntimeException tagged UnknownField.
         */
        public void modify(String fieldName, Object val)
        {
            switch(fieldName)
            {
            
                case DecimalTestObjDescriptor.FIELD_DEC1VAL:
                    setDec1Val((java.math.BigDecimal)val);
                    break;
            
                case DecimalTestObjDescriptor.FIELD_DEC2VAL:
                    setDec2Val((java.math.BigDecimal)val);
                    break;
            
                case DecimalTestObjDescriptor.FIELD_DEC3VAL:
                    setDec3Val((java.math.BigDecimal)val);
                    break;
            
                default: 
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName); 
            }
        }
    
        @Override
        public DecimalTestObj build()
        { 
            // Checks the missing bits against the three fields before any object is made; the
            // helper and the config decide what happens when a field is missing.
            com.schemarise.alfa.runtime.utils.Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 3, DecimalTestObjDescriptor.INSTANCE);
            DecimalTestObj obj;
            
            // A custom factory receives the values as an array in field-id order (Dec1Val,
            // Dec2Val, Dec3Val); otherwise the concrete class is built directly from the same
            // three values.
            if ( builderConfig().getCustomBuilderFactory().isPresent() )
                obj = 
                    (DecimalTestObj) builderConfig().getCustomBuilderFactory().get().create(
                        builderConfig(), 
                        descriptor(),                             
                        new Object[]{this._dec1Val,this._dec2Val,this._dec3Val}
                    );
            else
                obj = new _DecimalTestObjConcrete(
                    
                    this._dec1Val,this._dec2Val,this._dec3Val
                                    );

            // Validation runs only when the config asks for it and no field is missing, so a
            // partly filled object that passed the mandatory check is never validated.
            if ( builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty() )
                obj.validate(builderConfig());
                
            return obj;
        }

        private void clearMissingFlag(short flag)
        {
            __missingFields.clear(flag);
        }

        /**
         * Formats the builder's current values under the record's type name, so a field not yet
         * set shows with its null value.
         */
        @Override
        public String toString()
        {
            return Utils.udtToString(
                "obretia.DecimalTestObj", 
                new String[]{"Dec1Val","Dec2Val","Dec3Val"},
                new Object[]{_dec1Val,_dec2Val,_dec3Val}
            );
        }

        
    }
    
    /**
     * Value returned by build when no custom factory is configured; its constructors are private,
     * so code outside this interface gets instances only through a builder.
     */
    public final static class _DecimalTestObjConcrete extends _DecimalTestObj__Base__ implements DecimalTestObj
    {
        private _DecimalTestObjConcrete()
        {
            super();
        }
        
        private _DecimalTestObjConcrete(
            java.math.BigDecimal _dec1Val, java.math.BigDecimal _dec2Val, java.math.BigDecimal _dec3Val
        )
        {
            super(
                _dec1Val, _dec2Val, _dec3Val
            );
        }


       
      
    }

    

    /**
     * Shared state for the builder and the concrete object: the builder writes the three public
     * fields through its setters, and the concrete object receives them in its constructor.
     */
    public static abstract class _DecimalTestObj__Base__ 
    {
        public java.math.BigDecimal _dec1Val;        
        public java.math.BigDecimal _dec2Val;        
        public java.math.BigDecimal _dec3Val;        
        

        public _DecimalTestObj__Base__()
        {
            
        }
        
        public _DecimalTestObj__Base__(
           java.math.BigDecimal _dec1Val, java.math.BigDecimal _dec2Val, java.math.BigDecimal _dec3Val  
        )
        {
            this._dec1Val = _dec1Val;
            this._dec2Val = _dec2Val;
            this._dec3Val = _dec3Val;

        }    
        
        public java.math.BigDecimal getDec1Val()
        {
            return _dec1Val;
        }        
        
        public java.math.BigDecimal getDec2Val()
        {
            return _dec2Val;
        }        
        
        public java.math.BigDecimal getDec3Val()
        {
            return _dec3Val;
        }        
        
        
        /**
         * Hashes the three values in field order, so objects that equals treats as equal produce
         * the same hash.
         */
        public int hashCode()
        {
            return Objects.hash(_dec1Val,_dec2Val,_dec3Val);
        }

        
        public String toString()
        {
            return Utils.udtToString(
                "obretia.DecimalTestObj", 
                new String[]{"Dec1Val","Dec2Val","Dec3Val"},
                new Object[]{_dec1Val,_dec2Val,_dec3Val}
            );
        }
        public boolean equals(Object o)
        {
            if (this == o) return true;

            // Only a concrete object can be equal here, so a builder is never equal to anything
            // but itself, even when it holds the same values; BigDecimal equality also counts
            // scale, so 1.0 and 1.00 do not match.
            if (!(o instanceof _DecimalTestObjConcrete)) return false;

            _DecimalTestObjConcrete rhs = (_DecimalTestObjConcrete) o;
            
            return  Objects.equals(_dec1Val, rhs._dec1Val) &&  Objects.equals(_dec2Val, rhs._dec2Val) &&  Objects.equals(_dec3Val, rhs._dec3Val) ;   
        }

        public void traverse(Visitor v)
        {
            
        }

        /**
         * Returns no key, so this record has no key part.
         */
        public Optional<? extends Key> get$key()
        {
            return Optional.empty();
        }
        
        public TypeDescriptor descriptor()
        {
            return DecimalTestObjDescriptor.INSTANCE;
        }

        /**
         * Looks fields up by the same literal names as the descriptor constants; any other name
         * throws AlfaRuntimeException.
         */
        public Object get(String fieldName)
        {
            switch(fieldName)
            {
                
                case "Dec1Val":
                    return _dec1Val;
                    
                case "Dec2Val":
                    return _dec2Val;
                    
                case "Dec3Val":
                    return _dec3Val;
                    
                default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
           
        }

        /**
         * Each check reports through the config's assert listener rather than throwing here; the
         * path is passed as a lambda, so it is built only when the helper calls it.
         */
        public void validate(IBuilderConfig __builderConfig)
        {
            
            
            // Dec1Val is checked with the digit limits 10 and 2, while Dec2Val and Dec3Val below
            // use 12 and 8.
            Utils.validateDecimalScaleAndPrecision(
                __builderConfig.getAssertListener(),
                () -> new PathCreator("Dec1Val").scalarElement(getDec1Val()),
                getDec1Val(),
                10,
                2
            );
        
            Utils.validateDecimalScaleAndPrecision(
                __builderConfig.getAssertListener(),
                () -> new PathCreator("Dec2Val").scalarElement(getDec2Val()),
                getDec2Val(),
                12,
                8
            );
        
            Utils.validateDecimalScaleAndPrecision(
                __builderConfig.getAssertListener(),
                () -> new PathCreator("Dec3Val").scalarElement(getDec3Val()),
                getDec3Val(),
                12,
                8
            );
        
            // Only Dec3Val also gets a range check; its bounds are built from the doubles 0.0 and
            // 1E06, both exact in binary, so they are exactly 0 and 1000000.
            Utils.validateScalarRange(
                __builderConfig.getAssertListener(),
                () -> new PathCreator("Dec3Val").scalarElement(getDec3Val()),
                getDec3Val(),
                new BigDecimal(0.0),
                new BigDecimal(1E06)
            );
        
        }

    }    

}
