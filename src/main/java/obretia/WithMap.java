/*
 * Defines an immutable record with a string field and a string-to-integer map field, a builder
 * that fills them, and a singleton descriptor that maps field names to read and write lambdas.
 * Callers get a builder from WithMap.builder, set or put values, and call build, which checks the
 * missing-field bits and returns either a _WithMapConcrete or an object made by a custom factory
 * from the builder config. The object and the builder share the public fields of _WithMap__Base__.
 * The descriptor's field IDs double as the bit positions in the builder's missing-field set.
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
import com.schemarise.alfa.runtime.utils.Utils;
import com.schemarise.alfa.runtime.utils.VectorCloner;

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
import schemarise.alfa.runtime.model.MapDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface WithMap extends com.schemarise.alfa.runtime.Record {
    String getStrVal();
    Map<String,Integer> getMapVal();


    public static WithMapBuilder builder() {
        return new _WithMapBuilderImpl();
    }

    /**
     * When the config supplies a custom builder factory, the builder comes from it, with this
     * type's descriptor and no arguments, and is cast to WithMapBuilder. Otherwise the default
     * builder keeps the given config for build.
     */
    public static WithMapBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent()) {
            return (WithMapBuilder) bc.getCustomBuilderFactory().get()
                    .builder(bc, WithMapDescriptor.INSTANCE, new Object[0]);
        } else {
            return new _WithMapBuilderImpl(bc);
        }
    }




    /**
     * Hands this object and the config to AlfaUtils.toBuilder; the unchecked cast lets the caller
     * pick the builder type it expects.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }


    public interface WithMapBuilder extends Builder, AlfaObject {
        WithMapBuilder setStrVal(String strVal);
        String getStrVal();

        WithMapBuilder putMapVal(String key, int value);
        WithMapBuilder putAllMapVal(Map<String,Integer> all);
        Map<String,Integer> getMapVal();

        @Override
        WithMap build();
    }


    /**
     * Holds the two field values for both the built object and the builder, so getters, equality,
     * hashing, printing and name-based lookup are written once.
     */
    public abstract static class _WithMap__Base__ {

  public String _strVal;
  public Map<String,Integer> _mapVal;

  public _WithMap__Base__() {
  }

  public _WithMap__Base__(String strVal, Map<String,Integer> mapVal) {

    _strVal = strVal;
    _mapVal = mapVal;
  }



public String getStrVal() {
   return _strVal;
}


public Map<String,Integer> getMapVal() {
   return _mapVal;
}


/**
 * Hashes the same two fields that equals compares, so equal objects get equal hash codes.
 */
@Override
public int hashCode() {
    return Objects.hash(_strVal, _mapVal);
}

    @Override
    public String toString() {
        return Utils.udtToString("obretia.WithMap",
            new String[]{"StrVal","MapVal"},
            new Object[]{_strVal,_mapVal});
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Equality holds only against _WithMapConcrete instances, so a builder with the same
        // values never equals a built object.
        if (!(o instanceof _WithMapConcrete)) {
            return false;
        }

        final _WithMapConcrete rhs = (_WithMapConcrete) o;

        return Objects.equals(_strVal, rhs._strVal)
               && Objects.equals(_mapVal, rhs._mapVal);
    }


/**
 * Visits nothing, because neither field is a nested user type.
 */
public void traverse(Visitor v) {
}


public Optional<? extends Key> get$key() { return Optional.empty();}


    
    public TypeDescriptor descriptor() {
        return WithMap.WithMapDescriptor.INSTANCE;
    }


    
    /**
     * Looks a field up by its schema name. Names are case-sensitive, so "strVal" falls through to
     * the exception, and a null name throws NullPointerException from the string switch.
     */
    public Object get(String fieldName) {
        switch(fieldName) {
            case "StrVal":
                return _strVal;
            case "MapVal":
                return _mapVal;
            default:
                throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
        }

    }

    /**
     * Has no checks, because the type declares no assertions; build still calls it when the config
     * asks for validation.
     */
    public void validate(IBuilderConfig __builderConfig) {}

}

//
//  Public API. Extends the base implementation
//
public final static class _WithMapConcrete extends WithMap._WithMap__Base__ implements WithMap {
    /**
     * The constructors are private, so outside code gets instances only through the builder or a
     * custom factory.
     */
    private _WithMapConcrete() { }

    private _WithMapConcrete(
        String strVal,
        Map<String,Integer> mapVal
    ) {
        super(strVal,
            mapVal);
    }
}


/**
 * Builder extends the base implementation and provides the setters.
 */
public final static class _WithMapBuilderImpl extends WithMap._WithMap__Base__ implements WithMapBuilder {
    private final IBuilderConfig __builderConfig;
    private _WithMapBuilderImpl() {
        this(BuilderConfig.getInstance());
    }

    /**
     * Both mandatory fields start as missing: bits 0 and 1 are set and are cleared one at a time
     * as values arrive.
     */
    private _WithMapBuilderImpl(IBuilderConfig cc) {
        __builderConfig = cc;
        __missingFields = new BitSet(2);
        __missingFields.set(0, 2);
    }


    protected IBuilderConfig builderConfig() {
        return __builderConfig;
    }

    public TypeDescriptor descriptor() {
        return WithMap.WithMapDescriptor.INSTANCE;
    }

    public WithMapBuilder setStrVal(
        String strVal
    ) {

        // Rejects null before touching state, so a failed call leaves both the field and its
        // missing bit unchanged.
        AlfaUtils.notNull("StrVal", strVal);
        _strVal = strVal;
        clearMissingFlag(WithMapDescriptor.FIELD_ID_STRVAL);
        return this;
    }

    private BitSet __missingFields;

    private void createMapVal() { 
        _mapVal = new LinkedHashMap<>();
    }

    /**
     * Creates the map on first use as a LinkedHashMap, so entries keep insertion order; putting an
     * existing key replaces its value.
     */
    public WithMapBuilder putMapVal(String key, int value) {
        AlfaUtils.notNull("Key MapVal",key);
        AlfaUtils.notNull("Value MapVal",value);

        if (_mapVal == null) {
            this.createMapVal();
        }

        _mapVal.put(key, value);
        clearMissingFlag(WithMapDescriptor.FIELD_ID_MAPVAL);
        return this;
    }

    /**
     * Merges into any entries already present. For example, putMapVal("a",1) then
     * putAllMapVal({a=2,b=3}) leaves {a=2,b=3}. An empty argument still clears the missing bit, so
     * an empty map counts as set.
     */
    public WithMapBuilder putAllMapVal(Map<String,Integer> all) {
        AlfaUtils.notNull("MapVal", all);
        if (_mapVal == null)
            this.createMapVal();
        _mapVal.putAll(all);
        clearMissingFlag(WithMapDescriptor.FIELD_ID_MAPVAL);
        return this;
    }

    /**
     * Unlike putAllMapVal, this keeps the caller's map object itself rather than merging into a
     * new one, so later putMapVal calls add to that same map.
     */
    private WithMapBuilder setMapVal(Map<String,Integer> all) {
        AlfaUtils.notNull("MapVal", all);
        _mapVal = all;
        clearMissingFlag(WithMapDescriptor.FIELD_ID_MAPVAL);
        return this;
    }
    
    /**
     * Sets a field by schema name for generic callers. A value of the wrong type fails the cast
     * with ClassCastException before any state changes.
     */
    public void modify(String fieldName, Object val) {
        switch(fieldName) {
            case "StrVal":
                setStrVal((String)val);
                break;
            case "MapVal":
                setMapVal((Map<String,Integer>)val);
                break;
            default:
                throw new AlfaRuntimeException(ConstraintType.UnknownField,
                    "Attempt to set unknown field " + fieldName);
        }
    }
    

    /**
     * The missing-field bits and the field count of 2 go to Utils.assertMandatoryFieldsSet before
     * any object is made. For example, a builder that only called setStrVal still has bit 1 set at
     * this point.
     */
    public WithMap build() {
        Utils.assertMandatoryFieldsSet(builderConfig(),
            __missingFields,
            2,
            WithMapDescriptor.INSTANCE);
        WithMap obj;

        // Both branches pass the map through VectorCloner.immutableMap with the descriptor's map
        // supplier; only the constructor differs, a custom factory in one branch and
        // _WithMapConcrete in the other.
        if (builderConfig().getCustomBuilderFactory().isPresent()) {
            obj = (WithMap) builderConfig()
                    .getCustomBuilderFactory().get()
                    .create(
                        builderConfig(),
                        descriptor(),
                        new Object[]{
                        _strVal,
                        VectorCloner.immutableMap(
                                builderConfig(),
                                    WithMapDescriptor.INSTANCE._mapValSupplierInner1,
                        _mapVal)}
                    );

        } else {

            obj = new WithMap._WithMapConcrete(_strVal,

        VectorCloner.immutableMap(
                builderConfig(),

                WithMapDescriptor.INSTANCE._mapValSupplierInner1,

                _mapVal)

            );
        }

        // Validation runs only when the config asks for it, and on the finished object rather than
        // on the builder.
        if (builderConfig().shouldValidateOnBuild()) {
            obj.validate(builderConfig());
        }

        return obj;
    }

    /**
     * The flag is a descriptor field ID, 0 for StrVal and 1 for MapVal, used directly as the bit
     * index.
     */
    private void clearMissingFlag(short flag) {
        __missingFields.clear(flag);
    }

    @Override
    public String toString() {
        return Utils.udtToString("obretia.WithMap",
            new String[]{"StrVal","MapVal"},
            new Object[]{_strVal,_mapVal});
    }
}

/**
 * Single shared description of the type: its field IDs and names, its model loaded from the
 * runtime, and for each field the lambdas that read it from a DataSupplier into a builder or write
 * it from an object to a DataConsumer.
 */
public final static class WithMapDescriptor extends DefaultTypeDescriptor {

    /**
     * TYPE_NAME is declared before INSTANCE, so it is already set when the INSTANCE constructor
     * builds userType from it during static initialisation.
     */
    public static String TYPE_NAME = "obretia.WithMap";

    public static WithMapDescriptor INSTANCE = new WithMapDescriptor();

    private UdtDataType userType = UdtDataType
            .builder()
            .setUdtType(UdtMetaType.recordType)
            .setFullyQualifiedName(TYPE_NAME).build();

    /**
     * The model must load before strValMeta and mapValMeta, whose initialisers read the field
     * definitions from it straight away; the lambdas read it only when they are called.
     */
    private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);

    public static final short FIELD_ID_STRVAL = 0;
    public static final String FIELD_STRVAL = "StrVal";
    public static final short FIELD_ID_MAPVAL = 1;
    public static final String FIELD_MAPVAL = "MapVal";

    private final Function<DataSupplier,String> _strValConsumerInner1 =
                supplier
                    -> supplier.stringValue((ScalarDataType) MODEL.getAllFields().get(FIELD_STRVAL).getDataType());

    private final BiConsumer<_WithMapBuilderImpl, DataSupplier> _strValConsumer =
            (builder, supplier) -> builder.setStrVal(_strValConsumerInner1.apply(supplier));

    /**
     * Reads a map by giving the supplier the map's schema type plus one function that reads each
     * key as a string and one that reads each value as an int, both typed from that same schema
     * field.
     */
    private final Function<DataSupplier,Map<String,Integer>> _mapValConsumerInner1 =
            supplier -> {
                Function<DataSupplier, String> keyFunction = innerSupplier -> innerSupplier.stringValue((ScalarDataType) ((MapDataType) MODEL.getAllFields().get(FIELD_MAPVAL).getDataType()).getKeyType());
                Function<DataSupplier, Integer> valueFunction = innerSupplier -> innerSupplier.intValue((ScalarDataType) ((MapDataType) MODEL.getAllFields().get(FIELD_MAPVAL).getDataType()).getValueType());
                return supplier.mapValue((MapDataType) MODEL.getAllFields().get(FIELD_MAPVAL).getDataType(), keyFunction, valueFunction);
            };

    /**
     * Goes through putAllMapVal, so decoded entries merge into any already in the builder and the
     * MapVal bit is cleared.
     */
    private final BiConsumer<_WithMapBuilderImpl, DataSupplier> _mapValConsumer =
            (builder, supplier) -> builder.putAllMapVal(_mapValConsumerInner1.apply(supplier));

    private final BiConsumer<String,DataConsumer> _strValSupplierInner1 =
            (value, consumer) -> consumer.consume((ScalarDataType) MODEL.getAllFields().get(FIELD_STRVAL).getDataType(), value);

    private final BiConsumer<WithMap, DataConsumer> _strValSupplier =
            (obj,consumer) -> _strValSupplierInner1.accept(obj.getStrVal(), consumer);

    private final BiConsumer<Map<String,Integer>,DataConsumer> _mapValSupplierInner1 =
            (value, consumer) -> {
                BiConsumer<String, DataConsumer> keySupplier = (part, innerConsumer) -> innerConsumer.consume((ScalarDataType) ((MapDataType) MODEL.getAllFields().get(FIELD_MAPVAL).getDataType()).getKeyType(), part);
                // The cast to int unboxes each value before it is passed on, so a null map value
                // would throw NullPointerException here.
                BiConsumer<Integer, DataConsumer> valueSupplier = (part, innerConsumer) -> innerConsumer.consume((ScalarDataType) ((MapDataType) MODEL.getAllFields().get(FIELD_MAPVAL).getDataType()).getValueType(), (int) part);
                consumer.consume((MapDataType) MODEL.getAllFields().get(FIELD_MAPVAL).getDataType(), value, keySupplier, valueSupplier);
            };

    private final BiConsumer<WithMap, DataConsumer> _mapValSupplier =
            (obj,consumer) -> _mapValSupplierInner1.accept(obj.getMapVal(), consumer);

    /**
     * Looks the name up in _fieldsMeta_. An unknown name gets null from the map, so the call
     * throws NullPointerException rather than returning an empty Optional.
     */
    public Optional<BiConsumer<WithMap, DataConsumer>> getFieldSupplier(String fieldName) {
        return _fieldsMeta_.get(fieldName).getSupplier();
    }

    public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
        return _fieldsMeta_.get(fieldName).getConsumer();
    }

    public FieldMeta strValMeta = new FieldMeta(
            Optional.of(_strValSupplier),
            Optional.of(_strValConsumer),
            Optional.of(_strValSupplierInner1),
            Optional.of(_strValConsumerInner1),
            MODEL.getAllFields().get(FIELD_STRVAL)
    );
    public FieldMeta mapValMeta = new FieldMeta(
            Optional.of(_mapValSupplier),
            Optional.of(_mapValConsumer),
            Optional.of(_mapValSupplierInner1),
            Optional.of(_mapValConsumerInner1),
            MODEL.getAllFields().get(FIELD_MAPVAL)
    );

    public boolean hasBuilder() {
        return true;
    }

    public boolean convertableToBuilder() {
        return true;
    }

    /**
     * Both builder methods construct the default builder directly and do not consult a custom
     * builder factory, unlike WithMap.builder(IBuilderConfig).
     */
    @Override
    public WithMapBuilder builder() { return new _WithMapBuilderImpl(); }

    @Override
    public WithMapBuilder builder(IBuilderConfig cc) { return new _WithMapBuilderImpl(cc); }

    /**
     * Java runs all instance field initialisers before this body, so init sees the model, the
     * field metadata and _fieldsMeta_ already filled.
     */
    public WithMapDescriptor() { super.init(); }

    /**
     * Empty because the type declares no assertions.
     */
    protected Map<String,Assert> _asserts_= Collections.unmodifiableMap(
        new LinkedHashMap<String,Assert>() {

        }
    );

    /**
     * Declared after strValMeta and mapValMeta so both are non-null when put. The insertion order
     * StrVal then MapVal matches the field IDs 0 and 1.
     */
    protected Map<String,FieldMeta<WithMap>> _fieldsMeta_ = Collections.unmodifiableMap(
            new LinkedHashMap<String,FieldMeta<WithMap>>() {
                {
                    put(FIELD_STRVAL, strValMeta);
                    put(FIELD_MAPVAL, mapValMeta);
                }
            }
    );

    public UdtDataType getUdtDataType() {
        return userType;
    }

    public Map<String,Assert> getAsserts() {
        return _asserts_;
    }

    public Map<String, FieldMeta<WithMap>> getAllFieldsMeta() {
        return _fieldsMeta_;
    }

    /**
     * Maps a field ID back to its schema name: 0 gives StrVal, 1 gives MapVal, and any other ID
     * throws.
     */
    public String fieldIdName(int id) {
        switch (id) {
            case FIELD_ID_STRVAL:
                return "StrVal";
            case FIELD_ID_MAPVAL:
                return "MapVal";
        }
        throw new AlfaRuntimeException("Unknown field id " + id) ;
    }

    @Override
    public String getChecksum() {
        return "b468f663:" ;
    }

}
}
