/*
 * Defines a record with four fields: a string, a string-to-int map, an int and a string list. It
 * also defines the record's builder, its concrete class, a shared field holder and a runtime type
 * descriptor. Values go into _WithMapAndListBuilderImpl, whose bitset tracks fields not yet
 * assigned. build() checks that bitset, passes both collections through VectorCloner, and creates
 * a _WithMapAndListConcrete or an object from a configured custom factory.
 * WithMapAndListDescriptor loads the field model and holds per-field lambdas that move values
 * between builders or records and the runtime's DataSupplier and DataConsumer.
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
import com.schemarise.alfa.runtime.Key;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Visitor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor;
import com.schemarise.alfa.runtime.utils.Utils;
import com.schemarise.alfa.runtime.utils.VectorCloner;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.MapDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Read side of the record. The getters declared here are implemented by _WithMapAndList__Base__,
 * and in this file instances come from a builder's build().
 */
public interface WithMapAndList extends com.schemarise.alfa.runtime.Record {

  public  String getStrVal();
  public  Map<String,java.lang.Integer>  getMapVal();
  public  int getIntVal();
  public  List<String>  getListVal();




    /**
     * Uses the config from BuilderConfig.getInstance() and, unlike builder(bc), never consults a
     * custom builder factory.
     */
    static public WithMapAndListBuilder builder()
    {
        return new _WithMapAndListBuilderImpl();
    }

    static public WithMapAndListBuilder builder(IBuilderConfig bc)
    {
        // A custom factory's builder is cast to WithMapAndListBuilder, so a factory returning
        // another type fails here with ClassCastException. Otherwise the stock builder keeps bc
        // and uses it later in build().
        if ( bc.getCustomBuilderFactory().isPresent() )
            return (WithMapAndListBuilder)bc.getCustomBuilderFactory().get().builder(bc, WithMapAndListDescriptor.INSTANCE);
        else
            return new _WithMapAndListBuilderImpl(bc);
    }

    default public <B extends Builder> B toBuilder( IBuilderConfig bc )
    {
        // The cast to B is unchecked, so a mismatched B fails only where the caller assigns the
        // result.
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    default public <B extends Builder> B toBuilder()
    {
        return (B) toBuilder(BuilderConfig.getInstance());
    }

    /**
     * Scalars are set and replaced, while the map and list methods accumulate into the collection
     * already held by the builder.
     */
    public interface WithMapAndListBuilder extends Builder, AlfaObject {

        WithMapAndListBuilder setStrVal(String val);
        String getStrVal();

        WithMapAndListBuilder putMapVal(String key, int val);
        public WithMapAndListBuilder    putAllMapVal(Map<String,java.lang.Integer> val);
        public Map<String,java.lang.Integer>  getMapVal();

        WithMapAndListBuilder setIntVal(int val);
        int getIntVal();

        WithMapAndListBuilder addListVal(String val);
        public WithMapAndListBuilder    addAllListVal(List<String> val);
        public List<String>  getListVal();

        WithMapAndList build();
    }

    /**
     * Extends the shared base, so the setters write straight into the same fields that the
     * getters, toString and get read.
     */
    static final public class _WithMapAndListBuilderImpl extends _WithMapAndList__Base__ implements WithMapAndListBuilder {

        private final IBuilderConfig cc;
        /**
         * Holds one bit per field id from 0 to 3; a set bit means that field has not been assigned
         * yet.
         */
        private BitSet __missingFields;

        private _WithMapAndListBuilderImpl()
        {
            this(BuilderConfig.getInstance());
        }

        private _WithMapAndListBuilderImpl(IBuilderConfig cc )
        {
            this.cc = cc;
            this.__missingFields =  new BitSet(4);
            // set(0,4) turns on bits 0 to 3, so a fresh builder reports all four fields missing
            // until each setter clears its own id.
            __missingFields.set(0,4);
        }

        protected IBuilderConfig builderConfig()
        {
            return cc;
        }

        public  TypeDescriptor descriptor()
        {
            return WithMapAndListDescriptor.INSTANCE;
        }

            public WithMapAndListBuilder setStrVal(String val)
            {
                AlfaUtils.notNull("StrVal", val);
                this._strVal=val;
                // The flag is cleared only after notNull has passed, so a rejected null leaves
                // StrVal still counted as missing.
                clearMissingFlag(WithMapAndListDescriptor.FIELD_ID_STRVAL);
                return this;
            }
                                        private void createMapVal()
            {
                // LinkedHashMap keeps entries in insertion order. The map is created lazily, so
                // _mapVal stays null until the first put.
                this._mapVal = new LinkedHashMap<String,java.lang.Integer>();
            }

            public WithMapAndListBuilder putMapVal(String key, int val)
            {
                AlfaUtils.notNull("Key MapVal", key);
                AlfaUtils.notNull("Value MapVal", val);
                if ( _mapVal == null )
                    createMapVal();
                // A duplicate key overwrites the earlier value: putMapVal("a",1) then
                // putMapVal("a",2) leaves {a=2}.
                _mapVal.put(key, val);
                clearMissingFlag(WithMapAndListDescriptor.FIELD_ID_MAPVAL);
                return this;
            }
            public WithMapAndListBuilder    putAllMapVal(Map<String,java.lang.Integer> val)
            {
                AlfaUtils.notNull("MapVal", val);
                if ( _mapVal == null )
                    createMapVal();
                // Merges rather than replaces: existing {a=1} plus {a=5,b=2} gives {a=5,b=2}. An
                // empty argument still clears the missing flag.
                _mapVal.putAll(val);
                clearMissingFlag(WithMapAndListDescriptor.FIELD_ID_MAPVAL);
                return this;
            }
            /**
             * Replaces the whole map with the given reference instead of merging or copying it.
             * Only modify calls it.
             */
            private WithMapAndListBuilder    setMapVal(Map<String,java.lang.Integer> val)
            {
                AlfaUtils.notNull("MapVal", val);
                _mapVal = val;
                clearMissingFlag(WithMapAndListDescriptor.FIELD_ID_MAPVAL);
                return this;

            }            public WithMapAndListBuilder setIntVal(int val)
            {
                AlfaUtils.notNull("IntVal", val);
                this._intVal=val;
                clearMissingFlag(WithMapAndListDescriptor.FIELD_ID_INTVAL);
                return this;
            }
                                        private void createListVal()
            {
                // Created on the first list call, so _listVal is null until then.
                this._listVal = new ArrayList<String>();
            }

            public WithMapAndListBuilder addListVal(String val)
            {
                AlfaUtils.notNull("ListVal", val);
                if ( _listVal == null )
                    createListVal();
                // Appends in call order and keeps duplicates.
                _listVal.add(val);
                clearMissingFlag(WithMapAndListDescriptor.FIELD_ID_LISTVAL);
                return this;
            }
            /**
             * Replaces an existing element. ArrayList.set needs 0 <= idx < size, so on a fresh or
             * empty list any idx throws IndexOutOfBoundsException before the flag is cleared.
             */
            public WithMapAndListBuilder setListVal(int idx, String val)
            {
                AlfaUtils.notNull("ListVal", val);
                if ( _listVal == null )
                    createListVal();
                _listVal.set(idx, val);
                clearMissingFlag(WithMapAndListDescriptor.FIELD_ID_LISTVAL);
                return this;
            }
                        public WithMapAndListBuilder    addAllListVal(List<String> val)
            {
                AlfaUtils.notNull("ListVal", val);
                if ( _listVal == null )
                    createListVal();
                // Appends every element in order. An empty argument still clears the missing flag.
                _listVal.addAll(val);
                clearMissingFlag(WithMapAndListDescriptor.FIELD_ID_LISTVAL);
                return this;
            }
            /**
             * Stores the given list reference directly, dropping anything added before. Only
             * modify calls it.
             */
            private WithMapAndListBuilder    setListVal(List<String> val)
            {
                AlfaUtils.notNull("ListVal", val);
                _listVal = val;
                clearMissingFlag(WithMapAndListDescriptor.FIELD_ID_LISTVAL);
                return this;

            }
            
        /**
         * Generic field setter keyed by field name. MapVal and ListVal replace the collection
         * instead of merging. The collection casts are unchecked, so a wrong element type only
         * shows up later. IntVal is cast to Integer and unboxed, so a null value throws
         * NullPointerException.
         */
        public void modify(String fieldName, Object val)
        {
            switch (fieldName)
            {
                
            case "StrVal":
                setStrVal((java.lang.String)val);
                break;
                            
            case "MapVal":
                setMapVal((Map<String,java.lang.Integer>)val);
                break;
                            
            case "IntVal":
                setIntVal((Integer)val);
                break;
                            
            case "ListVal":
                setListVal((List<String>)val);
                break;
            default:
                // Unknown names are reported with ConstraintType.UnknownField, unlike get(), which
                // throws without a constraint type.
                throw new AlfaRuntimeException( ConstraintType.UnknownField, "Attempt to set unknown field "+fieldName);
            }
        }

        @Override
        public WithMapAndList build()
        {
            // The missing-field bitset is checked against all 4 field ids before any object is
            // created.
            Utils.assertMandatoryFieldsSet(cc, __missingFields, 4, WithMapAndListDescriptor.INSTANCE);

            WithMapAndList obj;
            // The factory receives the values in field-id order (StrVal, MapVal, IntVal, ListVal)
            // and gets the same VectorCloner treatment of both collections as the default path.
            if ( cc.getCustomBuilderFactory().isPresent() )
                obj = (WithMapAndList)cc.getCustomBuilderFactory().get().create(cc, WithMapAndListDescriptor.INSTANCE, new Object[] { _strVal, VectorCloner.immutableMap(builderConfig(), WithMapAndListDescriptor.INSTANCE._mapValSupplierInner1, _mapVal), _intVal, VectorCloner.immutableList(builderConfig(), WithMapAndListDescriptor.INSTANCE._listValSupplierInner1, _listVal)});
            else
                obj = new _WithMapAndListConcrete( _strVal, VectorCloner.immutableMap(builderConfig(), WithMapAndListDescriptor.INSTANCE._mapValSupplierInner1, _mapVal), _intVal, VectorCloner.immutableList(builderConfig(), WithMapAndListDescriptor.INSTANCE._listValSupplierInner1, _listVal));

            // Validation runs only when the config asks for it. In this file validate() has an
            // empty body, so only a factory-made object could check more.
            if ( cc.shouldValidateOnBuild() )
                obj.validate(cc);

            return obj;
        }

        private void clearMissingFlag(short id)
        {
            // The short field id is used directly as the bit index, so ids must stay within 0 to 3
            // to match the bitset created in the constructor.
            this.__missingFields.clear(id);
        }

        @Override public String toString()
        {
            // Prints the raw builder fields, so a collection that was never touched shows as null.
            return Utils.udtToString("obretia.WithMapAndList",
                new String[] { "StrVal", "MapVal", "IntVal", "ListVal" },
                new Object[] { _strVal,_mapVal,_intVal,_listVal });
        } 
 
    }
    
    /**
     * Both constructors are private, so within this file instances are made only by the builder's
     * build().
     */
    public static final class _WithMapAndListConcrete extends _WithMapAndList__Base__ implements WithMapAndList  {
        private _WithMapAndListConcrete() {}

        private _WithMapAndListConcrete( 
            String _strVal, java.util.Map<String,java.lang.Integer> _mapVal, int _intVal, java.util.List<String> _listVal)
        {
            super( _strVal, _mapVal, _intVal, _listVal);
        }
    }

    /**
     * Storage shared by the builder and the record. The fields are public and the getters return
     * the stored references as they are.
     */
    static abstract public class _WithMapAndList__Base__ {
        public  String _strVal;

        public  Map<String,java.lang.Integer>  _mapVal;

        public  int _intVal;

        public  List<String>  _listVal;

        /**
         * Leaves the collections and the string null and _intVal at 0. The builder starts from
         * this state.
         */
        public _WithMapAndList__Base__() {}

        public _WithMapAndList__Base__( 
            String _strVal, java.util.Map<String,java.lang.Integer> _mapVal, int _intVal, java.util.List<String> _listVal)
        {
            this._strVal=_strVal;
            this._mapVal=_mapVal;
            this._intVal=_intVal;
            this._listVal=_listVal;
        }

        public  String getStrVal()
        {
            return _strVal;
        }
        public  Map<String,java.lang.Integer>  getMapVal()
        {
            return _mapVal;
        }
        public  int getIntVal()
        {
            return _intVal;
        }
        public  List<String>  getListVal()
        {
            return _listVal;
        }

        @Override
        public int hashCode() {
            // Hashes the four values in field order, with _intVal boxed. Builders hash the same
            // way even though equals treats them differently.
            return Objects.hash( _strVal, _mapVal, _intVal, _listVal);
        }

        @Override
        public String toString()
        {
            return Utils.udtToString("obretia.WithMapAndList",
                new String[] { "StrVal", "MapVal", "IntVal", "ListVal" },
                new Object[] { _strVal,_mapVal,_intVal,_listVal });
        }

        @Override
        public boolean equals( Object o )
        {
            if ( this == o )
                return true;

            // Equality requires a _WithMapAndListConcrete. A builder is never equal to a record,
            // nor to another builder with the same contents, unless it is the same reference.
            if (!(o instanceof _WithMapAndListConcrete))
                return false;

            final _WithMapAndListConcrete rhs = (_WithMapAndListConcrete)o;

            return        Objects.equals(_strVal, rhs._strVal)
            &&        Objects.equals(_mapVal, rhs._mapVal)
            &&      _intVal == rhs._intVal
            &&        Objects.equals(_listVal, rhs._listVal)
                    ;
        }

        /**
         * This type has no nested user-defined values, so there is nothing to visit.
         */
        public void traverse(Visitor v)
        {
            
        }

        /**
         * Has no checks, matching the empty _asserts_ map in the descriptor.
         */
        public void validate(IBuilderConfig cc) {
        }

        /**
         * The record has no key, so callers always get an empty Optional.
         */
        public Optional<? extends Key> get$key()  { return Optional.empty(); }
        public TypeDescriptor  descriptor() { return WithMapAndListDescriptor.INSTANCE ; }

        /**
         * Looks up a value by field name; IntVal comes back boxed as an Integer.
         */
        public Object get(String fieldName)
        {
            switch (fieldName)
            {
                
            case "StrVal":
                return _strVal;
                
            case "MapVal":
                return _mapVal;
                
            case "IntVal":
                return _intVal;
                
            case "ListVal":
                return _listVal;
            default:
                throw new AlfaRuntimeException("Cannot get unknown field "+fieldName);
            }
        }

    }

    static public final class WithMapAndListDescriptor extends DefaultTypeDescriptor
    {
        /**
         * Static initializers run in text order, so TYPE_NAME must stay above INSTANCE, whose
         * construction reads it when building userType.
         */
        public static  String TYPE_NAME = "obretia.WithMapAndList";
        public static  WithMapAndListDescriptor INSTANCE =  new WithMapAndListDescriptor();

        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(WithMapAndListDescriptor.TYPE_NAME).build();
        /**
         * Instance initializers also run in text order. MODEL needs userType above it and must
         * precede the FieldMeta fields, which call MODEL.getAllFields() while they are
         * constructed.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)this.loadModel(this.getClass(), this.userType);

                    /**
                     * These ids are the bit indexes in the builder's missing-field set and the
                     * positions in the factory argument array.
                     */
                    public static final short FIELD_ID_STRVAL =(short) 0;
                    public static final String FIELD_STRVAL = "StrVal";
                    
                    public static final short FIELD_ID_MAPVAL =(short) 1;
                    public static final String FIELD_MAPVAL = "MapVal";
                    
                    public static final short FIELD_ID_INTVAL =(short) 2;
                    public static final String FIELD_INTVAL = "IntVal";
                    
                    public static final short FIELD_ID_LISTVAL =(short) 3;
                    public static final String FIELD_LISTVAL = "ListVal";
        /**
         * Consumer lambdas read a value from a DataSupplier using the model's declared type, then
         * call the builder setter. MODEL is read each time a lambda runs, not when it is created.
         */
        private final Function<DataSupplier, String> _strValConsumerInner1 = supplierInner1->supplierInner1.stringValue((ScalarDataType)(MODEL.getAllFields().get("StrVal").getDataType()));
        private final BiConsumer<_WithMapAndListBuilderImpl, DataSupplier> _strValConsumer = (builder, supplier) -> builder.setStrVal(_strValConsumerInner1.apply(supplier));
        private final Function<DataSupplier, Map<String,java.lang.Integer> > _mapValConsumerInner1 = supplierInner1->
        {
               // The key and value readers are rebuilt on each call and handed to mapValue, which
               // reads the map entry by entry.
               final Function<DataSupplier, String> _mapValConsumerInner2Key =supplierInner2->supplierInner2.stringValue((ScalarDataType)(((MapDataType)MODEL.getAllFields().get("MapVal").getDataType()).getKeyType()));
               final Function<DataSupplier, java.lang.Integer> _mapValConsumerInner2Val =supplierInner2->supplierInner2.intValue((ScalarDataType)(((MapDataType)MODEL.getAllFields().get("MapVal").getDataType()).getValueType()));
return supplierInner1.mapValue((MapDataType)(MODEL.getAllFields().get("MapVal").getDataType()), _mapValConsumerInner2Key,_mapValConsumerInner2Val);
    };
                
        /**
         * Goes through putAllMapVal, so decoded entries merge into whatever map the builder
         * already holds.
         */
        private final BiConsumer<_WithMapAndListBuilderImpl, DataSupplier> _mapValConsumer = (builder, supplier) -> builder.putAllMapVal(_mapValConsumerInner1.apply(supplier));
        private final Function<DataSupplier, Integer> _intValConsumerInner1 = supplierInner1->supplierInner1.intValue((ScalarDataType)(MODEL.getAllFields().get("IntVal").getDataType()));
        private final BiConsumer<_WithMapAndListBuilderImpl, DataSupplier> _intValConsumer = (builder, supplier) -> builder.setIntVal(_intValConsumerInner1.apply(supplier));
        private final Function<DataSupplier, List<String> > _listValConsumerInner1 = supplierInner1->
        {
               final Function<DataSupplier, String> _listValConsumerInner2 =supplierInner2->supplierInner2.stringValue((ScalarDataType)(((ListDataType)MODEL.getAllFields().get("ListVal").getDataType()).getComponentType()));
return supplierInner1.listValue((ListDataType)(MODEL.getAllFields().get("ListVal").getDataType()), _listValConsumerInner2);
    };
                
        /**
         * Goes through addAllListVal, so decoded elements are appended after any existing ones.
         */
        private final BiConsumer<_WithMapAndListBuilderImpl, DataSupplier> _listValConsumer = (builder, supplier) -> builder.addAllListVal(_listValConsumerInner1.apply(supplier));

        /**
         * Supplier lambdas work in the other direction: they read a field through its getter and
         * push it into a DataConsumer with the model type.
         */
        private final BiConsumer<String, DataConsumer> _strValSupplierInner1 = (pInner1, consumerInner1)->consumerInner1.consume((ScalarDataType)(MODEL.getAllFields().get("StrVal").getDataType()), pInner1);
        private final BiConsumer<WithMapAndList, DataConsumer> _strValSupplier = (p,consumer) -> _strValSupplierInner1.accept(p.getStrVal(), consumer);
        /**
         * This inner map supplier is also passed by build() to VectorCloner.immutableMap.
         */
        private final BiConsumer<Map<String,java.lang.Integer> , DataConsumer> _mapValSupplierInner1 = (pInner1, consumerInner1)->
        {
               final BiConsumer<String, DataConsumer> _mapValSupplierInner2Key =(pInner2, consumerInner2)->consumerInner2.consume((ScalarDataType)(((MapDataType)MODEL.getAllFields().get("MapVal").getDataType()).getKeyType()), pInner2);
               final BiConsumer<Integer, DataConsumer> _mapValSupplierInner2Val =(pInner2, consumerInner2)->consumerInner2.consume((ScalarDataType)(((MapDataType)MODEL.getAllFields().get("MapVal").getDataType()).getValueType()), pInner2);
consumerInner1.consume((MapDataType)(MODEL.getAllFields().get("MapVal").getDataType()), pInner1, _mapValSupplierInner2Key,_mapValSupplierInner2Val);
    };
                
        private final BiConsumer<WithMapAndList, DataConsumer> _mapValSupplier = (p,consumer) -> _mapValSupplierInner1.accept(p.getMapVal(), consumer);
        private final BiConsumer<Integer, DataConsumer> _intValSupplierInner1 = (pInner1, consumerInner1)->consumerInner1.consume((ScalarDataType)(MODEL.getAllFields().get("IntVal").getDataType()), pInner1);
        private final BiConsumer<WithMapAndList, DataConsumer> _intValSupplier = (p,consumer) -> _intValSupplierInner1.accept(p.getIntVal(), consumer);
        private final BiConsumer<List<String> , DataConsumer> _listValSupplierInner1 = (pInner1, consumerInner1)->
        {
               final BiConsumer<String, DataConsumer> _listValSupplierInner2 =(pInner2, consumerInner2)->consumerInner2.consume((ScalarDataType)(((ListDataType)MODEL.getAllFields().get("ListVal").getDataType()).getComponentType()), pInner2);
consumerInner1.consume((ListDataType)(MODEL.getAllFields().get("ListVal").getDataType()), pInner1, _listValSupplierInner2);
    };
                
        /**
         * Reads the list through getListVal() and delegates element-by-element output to
         * _listValSupplierInner1.
         */
        private final BiConsumer<WithMapAndList, DataConsumer> _listValSupplier = (p,consumer) -> _listValSupplierInner1.accept(p.getListVal(), consumer);
        /**
         * Finds the field's metadata by name. For an unknown name Map.get returns null, so the
         * call throws NullPointerException.
         */
        public Optional<BiConsumer<WithMapAndList, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }
        public boolean hasBuilder() { return true; }
        public boolean convertableToBuilder() { return true; }
        /**
         * Unlike the interface's static builder(bc), neither descriptor builder method consults a
         * custom builder factory.
         */
        public WithMapAndListBuilder builder() { return new _WithMapAndListBuilderImpl(); }
        public WithMapAndListBuilder builder(IBuilderConfig cc) { return new _WithMapAndListBuilderImpl(cc); }

        
        /**
         * Bundles the record-level and value-level supplier and consumer lambdas with the model
         * field. Its arguments are evaluated at construction, which needs MODEL and the lambdas
         * above.
         */
        public FieldMeta strValMeta = new FieldMeta(Optional.of(_strValSupplier), Optional.of(_strValConsumer), Optional.of(_strValSupplierInner1), Optional.of(_strValConsumerInner1), MODEL.getAllFields().get("StrVal"));
        
        
        
        public FieldMeta mapValMeta = new FieldMeta(Optional.of(_mapValSupplier), Optional.of(_mapValConsumer), Optional.of(_mapValSupplierInner1), Optional.of(_mapValConsumerInner1), MODEL.getAllFields().get("MapVal"));
        
        
        
        public FieldMeta intValMeta = new FieldMeta(Optional.of(_intValSupplier), Optional.of(_intValConsumer), Optional.of(_intValSupplierInner1), Optional.of(_intValConsumerInner1), MODEL.getAllFields().get("IntVal"));
        
        
        
        public FieldMeta listValMeta = new FieldMeta(Optional.of(_listValSupplier), Optional.of(_listValConsumer), Optional.of(_listValSupplierInner1), Optional.of(_listValConsumerInner1), MODEL.getAllFields().get("ListVal"));
        

        /**
         * super.init() runs after every field initializer, so MODEL, the FieldMeta fields and
         * _fieldsMeta_ are already set when it runs.
         */
        public WithMapAndListDescriptor()
        {
            super.init();
        }

        /**
         * No assertions are declared for this type, so the map is empty and read-only.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String,Assert>() {{
        }});

        /**
         * Declared after the four FieldMeta fields so that put() stores non-null values. The map
         * is read-only and keeps the order StrVal, MapVal, IntVal, ListVal.
         */
        protected Map<String, FieldMeta<WithMapAndList>> _fieldsMeta_ = 
            Collections.unmodifiableMap(new LinkedHashMap<String,FieldMeta<WithMapAndList>>() {{
        put("StrVal",  strValMeta);
        put("MapVal",  mapValMeta);
        put("IntVal",  intValMeta);
        put("ListVal",  listValMeta);
        }});

        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<WithMapAndList>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Inverse of the FIELD_ID constants: fieldIdName(2) returns "IntVal", while 4 or -1 throws
         * AlfaRuntimeException.
         */
        public String fieldIdName(int id)
        {
            switch (id) {
                
                case FIELD_ID_STRVAL:
                    return FIELD_STRVAL;
                            
                case FIELD_ID_MAPVAL:
                    return FIELD_MAPVAL;
                            
                case FIELD_ID_INTVAL:
                    return FIELD_INTVAL;
                            
                case FIELD_ID_LISTVAL:
                    return FIELD_LISTVAL;
                default:
                    throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }
        /**
         * Returns a constant that does not depend on any instance values.
         */
        public String getChecksum()
        {
            return "ef56c2f0:";
        }
    }
    }
