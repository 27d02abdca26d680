/*
 * Defines an immutable record with four fields: a string, an int, an optional short and a
 * SampleEnum value. Values are built through a builder that shares storage and getters with the
 * concrete class through a common abstract base. The builder tracks unset fields in a bitset
 * indexed by the descriptor's field ids, which build checks before it creates the object. The
 * descriptor singleton loads the record's model and, for each field, binds a reader, a writer and
 * builder/object adapters that take their data types from that model. These adapters are exposed
 * by field name through an ordered field-metadata map.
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

import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Read-only view of the record; keyless, so get$key on implementations always returns empty.
 */
public interface PlainObj extends com.schemarise.alfa.runtime.Record {
    String getStrVal();
    int getIntVal();
    Optional<Short> getOptVal();
    obretia.SampleEnum getEnVal();
    static PlainObjBuilder builder() {
        return new _PlainObjBuilderImpl();
    }
    /**
     * Returns whatever the configured custom factory produces, cast to PlainObjBuilder, and falls
     * back to the built-in builder when the config has no factory.
     */
    static PlainObjBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
            return (PlainObjBuilder) bc.getCustomBuilderFactory().get().builder(bc, PlainObjDescriptor.INSTANCE);
        else
            return new _PlainObjBuilderImpl(bc);
    }
    /**
     * The cast to B is unchecked, so the caller's chosen builder type is trusted; the copying
     * itself is done by AlfaUtils.toBuilder.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }
    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }
    /**
     * Setters return the builder so calls can be chained before a final build.
     */
    interface PlainObjBuilder extends Builder, AlfaObject {
        PlainObjBuilder setStrVal(String val);
        String getStrVal();
        PlainObjBuilder setIntVal(int val);
        int getIntVal();
        PlainObjBuilder setOptVal(Optional<Short> val);
        PlainObjBuilder setOptVal(short val);
        Optional<Short> getOptVal();
        PlainObjBuilder setEnVal(obretia.SampleEnum val);
        obretia.SampleEnum getEnVal();
        @Override
        obretia.PlainObj build();
    }
    /**
     * The constructors are private, so outside code gets instances only through build or a custom
     * factory.
     */
    final class _PlainObjConcrete extends PlainObj._PlainObj__Base__ implements obretia.PlainObj {
        private _PlainObjConcrete() {
        }
        private _PlainObjConcrete(String StrVal, int IntVal, Optional<Short> OptVal, obretia.SampleEnum EnVal) {
            super(StrVal, IntVal, OptVal, EnVal);
        }
    }
    /**
     * Holds the four field values and the behaviour shared by the concrete record and its builder,
     * which both extend it.
     */
    abstract class _PlainObj__Base__ {
        public String _strVal;
        public int _intVal;
        public Optional<Short> _optVal;
        public obretia.SampleEnum _enVal;
        public _PlainObj__Base__() {
        }
        public _PlainObj__Base__(String StrVal, int IntVal, Optional<Short> OptVal, obretia.SampleEnum EnVal) {
            this._strVal = StrVal;
            this._intVal = IntVal;
            this._optVal = OptVal;
            this._enVal = EnVal;
        }
        public String getStrVal() {
            return _strVal;
        }
        public int getIntVal() {
            return _intVal;
        }
        public Optional<Short> getOptVal() {
            return _optVal;
        }
        public obretia.SampleEnum getEnVal() {
            return _enVal;
        }
        /**
         * Hashes the same four fields that equals compares, so equal values give equal hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(_strVal , _intVal , _optVal , _enVal );
        }
        @Override
        public String toString() {
            return Utils.udtToString("obretia.PlainObj",
            new String[] { "StrVal", "IntVal", "OptVal", "EnVal"},
            new Object[] {_strVal,_intVal,_optVal,_enVal} );
        }
        /**
         * The other object must be a _PlainObjConcrete; the int field is compared with == and the
         * rest with Objects.equals, so nulls compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof _PlainObjConcrete)) return false;
            var rhs = (_PlainObjConcrete)o;
            return Objects.equals(_strVal, rhs._strVal) && _intVal == rhs._intVal && Objects.equals(_optVal, rhs._optVal) && Objects.equals(_enVal, rhs._enVal);
        }
        /**
         * No nested structure is walked, so a visitor sees nothing from this record.
         */
        public void traverse(Visitor v) {
        }
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }
        public TypeDescriptor descriptor() {
            return PlainObjDescriptor.INSTANCE;
        }
        /**
         * Looks fields up by their model names, which are capitalised, e.g. get("IntVal") returns
         * the boxed int, and an unknown name throws.
         */
        public Object get(String name) {
            switch (name) {
                case "StrVal": return _strVal;
                case "IntVal": return _intVal;
                case "OptVal": return _optVal;
                case "EnVal": return _enVal;
                default: throw new AlfaRuntimeException("Cannot get unknown field " + name);
            }
        }
        /**
         * Only the enum field is validated; with no assertions declared for the record there is
         * nothing else to check.
         */
        public void validate(IBuilderConfig __builderConfig) {
            getEnVal().validate(__builderConfig);
        }
    }
    /**
     * Mutable builder that reuses the base class's fields and getters, so build can pass its
     * fields straight to the concrete constructor.
     */
    final class _PlainObjBuilderImpl extends obretia.PlainObj._PlainObj__Base__ implements obretia.PlainObj.PlainObjBuilder {
        private final IBuilderConfig __builderConfig;
        protected IBuilderConfig builderConfig() { return __builderConfig; }
        /**
         * A set bit marks a field not yet assigned; bit positions are the FIELD_ID constants 0 to
         * 3.
         */
        private BitSet __missingFields;
        @Override
        public TypeDescriptor descriptor() {
            return PlainObjDescriptor.INSTANCE;
        }
        private _PlainObjBuilderImpl() {
            this(BuilderConfig.getInstance());
        }
        /**
         * Starts with all four bits set, then assigns OptVal an empty Optional, which clears bit 2
         * so an optional field never counts as missing. A fresh builder that sets only StrVal and
         * IntVal is left with just bit 3, for EnVal.
         */
        private _PlainObjBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;
            __missingFields=new BitSet(4);
            __missingFields.set(0,4);
            setOptVal(Optional.empty());
        }
        /**
         * Every object setter rejects null through AlfaUtils.notNull before storing, then clears
         * the field's missing bit.
         */
        @Override
        public PlainObjBuilder setStrVal(String val) {
            AlfaUtils.notNull("StrVal", val);
            this._strVal = val;
            clearMissingFlag(PlainObjDescriptor.FIELD_ID_STRVAL);
            return this;
        }
        @Override
        public PlainObjBuilder setIntVal(int val) {
            AlfaUtils.notNull("IntVal", val);
            this._intVal = val;
            clearMissingFlag(PlainObjDescriptor.FIELD_ID_INTVAL);
            return this;
        }
        @Override
        public PlainObjBuilder setOptVal(Optional<Short> val) {
            AlfaUtils.notNull("OptVal", val);
            this._optVal = val;
            clearMissingFlag(PlainObjDescriptor.FIELD_ID_OPTVAL);
            return this;
        }
        /**
         * A primitive short boxes to a non-null Short, so the stored Optional is always present
         * here; use the Optional overload to store empty.
         */
        @Override
        public PlainObjBuilder setOptVal(short val) {
            this._optVal = Optional.ofNullable(val);
            clearMissingFlag(PlainObjDescriptor.FIELD_ID_OPTVAL);
            return this;
        }
        @Override
        public PlainObjBuilder setEnVal(obretia.SampleEnum val) {
            AlfaUtils.notNull("EnVal", val);
            this._enVal = val;
            clearMissingFlag(PlainObjDescriptor.FIELD_ID_ENVAL);
            return this;
        }
        /**
         * Dispatches by model field name to the typed setters, so the same null checks and
         * missing-bit updates apply. A value of the wrong runtime type fails at the cast with
         * ClassCastException, and OptVal expects an Optional rather than a bare short.
         */
        public void modify(String fieldName, Object val) {
            switch (fieldName) {
                case "StrVal":
                    setStrVal((String)val);
                    break;
                case "IntVal":
                    setIntVal((int)val);
                    break;
                case "OptVal":
                    setOptVal((Optional<Short>)val);
                    break;
                case "EnVal":
                    setEnVal((obretia.SampleEnum)val);
                    break;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }
        @Override
        public PlainObj build() {
            // Hands the missing-field bits and the field count of 4 to the runtime check before
            // any object is created.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 4, PlainObjDescriptor.INSTANCE);
            PlainObj obj;
            // A custom factory gets the values in field-id order: StrVal, IntVal, OptVal, EnVal.
            if (builderConfig().getCustomBuilderFactory().isPresent())
                obj = (PlainObj)builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[] {_strVal, _intVal, _optVal, _enVal});
            else
                obj = new _PlainObjConcrete(_strVal, _intVal, _optVal, _enVal);
            // Validation runs only when the config asks for it and every missing bit has been
            // cleared, so a record still lacking a field is not validated here.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty()) {
                obj.validate(builderConfig());
            }
            return obj;
        }
        /**
         * The field id doubles as the bit index, e.g. FIELD_ID_ENVAL 3 clears bit 3.
         */
        private void clearMissingFlag(short fieldNo) {
            __missingFields.clear(fieldNo);
        }
        @Override
        public String toString() {
            return Utils.udtToString("obretia.PlainObj",
            new String[] { "StrVal", "IntVal", "OptVal", "EnVal"},
            new Object[] {_strVal,_intVal,_optVal,_enVal} );
        }
    }
    /**
     * Singleton metadata for the record; field initializers run in declaration order, and that
     * order matters below.
     */
    final class PlainObjDescriptor extends DefaultTypeDescriptor {
        public static String TYPE_NAME = "obretia.PlainObj";
        public static PlainObjDescriptor INSTANCE = new PlainObjDescriptor();
        /**
         * Must precede MODEL, since loading the model needs this type reference.
         */
        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * The model is loaded relative to this class; every reader and writer later looks up its
         * field's data type here by field name.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(this.getClass(),userType);
        public boolean hasBuilder() { return true; }
        public boolean convertableToBuilder() { return true; }
        @Override
        public PlainObjBuilder builder() {
            return new _PlainObjBuilderImpl();
        }
        @Override
        public PlainObjBuilder builder(IBuilderConfig cc) {
            return new _PlainObjBuilderImpl(cc);
        }
        /**
         * The explicit init call runs after all field initializers, so the field metadata map is
         * already filled when it executes.
         */
        public PlainObjDescriptor() {
             super.init();
        }
        /**
         * Ids 0 to 3 are bit positions in the builder's missing-field set and the keys of
         * fieldIdName; names are the keys of the model and of the metadata map.
         */
        public static final short FIELD_ID_STRVAL = 0;
        public static final String FIELD_STRVAL = "StrVal";
        public static final short FIELD_ID_INTVAL = 1;
        public static final String FIELD_INTVAL = "IntVal";
        public static final short FIELD_ID_OPTVAL = 2;
        public static final String FIELD_OPTVAL = "OptVal";
        public static final short FIELD_ID_ENVAL = 3;
        public static final String FIELD_ENVAL = "EnVal";
        /**
         * Readers pull one value from a DataSupplier using the field's model type; consumers apply
         * a reader's result to a builder through its setter, keeping the null checks and
         * missing-bit updates.
         */
        private final Function<DataSupplier, String> _strValReader =
             (supplier) -> supplier.stringValue((ScalarDataType)MODEL.getAllFields().get(FIELD_STRVAL).getDataType());
        private final BiConsumer<_PlainObjBuilderImpl, DataSupplier> _strValConsumer =
             (builder, supplier) -> builder.setStrVal(_strValReader.apply(supplier));
        private final Function<DataSupplier, Integer> _intValReader =
             (supplier) -> supplier.intValue((ScalarDataType)MODEL.getAllFields().get(FIELD_INTVAL).getDataType());
        private final BiConsumer<_PlainObjBuilderImpl, DataSupplier> _intValConsumer =
             (builder, supplier) -> builder.setIntVal(_intValReader.apply(supplier).intValue());
        /**
         * Builds an inner reader for the short component type and lets the supplier decide, from
         * the optional type, whether to call it or yield empty.
         */
        private final Function<DataSupplier, Optional<Short>> _optValReader =
             (supplier) -> {
                 Function<DataSupplier, Short> _r = (componentSupplier) -> componentSupplier.shortValue((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get(FIELD_OPTVAL).getDataType()).getComponentType());
                 return supplier.optionalValue(((OptionalDataType)MODEL.getAllFields().get(FIELD_OPTVAL).getDataType()), _r);
             };
        private final BiConsumer<_PlainObjBuilderImpl, DataSupplier> _optValConsumer =
                (builder, supplier) -> builder.setOptVal(_optValReader.apply(supplier));
        private final Function<DataSupplier, obretia.SampleEnum> _enValReader =
             (supplier) -> (obretia.SampleEnum)supplier.objectValue((UdtDataType)MODEL.getAllFields().get(FIELD_ENVAL).getDataType());
        private final BiConsumer<_PlainObjBuilderImpl, DataSupplier> _enValConsumer =
                (builder, supplier) -> builder.setEnVal(_enValReader.apply(supplier));
        /**
         * Writers push a value to a DataConsumer using the field's model type; the matching
         * supplier lambdas fetch the value from a PlainObj first.
         */
        private final BiConsumer<String, DataConsumer> _strValWriter = (value, consumer) ->  consumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_STRVAL).getDataType(), value);
        private final BiConsumer<PlainObj, DataConsumer> _strValSupplier = (plainObj,consumer)->_strValWriter.accept(plainObj.getStrVal(), consumer);
        private final BiConsumer<Integer, DataConsumer> _intValWriter = (value, consumer) ->  consumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_INTVAL).getDataType(), value.intValue());
        private final BiConsumer<PlainObj, DataConsumer> _intValSupplier = (plainObj,consumer)->_intValWriter.accept(plainObj.getIntVal(), consumer);
        /**
         * The inner writer handles only the short component; the consumer receives the optional
         * type, the Optional itself and this inner writer, and decides whether to call it.
         */
        private final BiConsumer<Optional<Short>, DataConsumer> _optValWriter = (value, consumer) ->  {
            BiConsumer<Short, DataConsumer> _w = (componentValue, componentConsumer) -> componentConsumer.consume((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get(FIELD_OPTVAL).getDataType()).getComponentType(), componentValue.shortValue());
            consumer.consume((OptionalDataType)MODEL.getAllFields().get(FIELD_OPTVAL).getDataType(), value, _w);};
        private final BiConsumer<PlainObj, DataConsumer> _optValSupplier = (plainObj,consumer)->_optValWriter.accept(plainObj.getOptVal(), consumer);
        private final BiConsumer<obretia.SampleEnum, DataConsumer> _enValWriter = (value, consumer) ->  consumer.consume((UdtDataType)MODEL.getAllFields().get(FIELD_ENVAL).getDataType(), value);
        private final BiConsumer<PlainObj, DataConsumer> _enValSupplier = (plainObj,consumer)->_enValWriter.accept(plainObj.getEnVal(), consumer);
        /**
         * Looks the name up in _fieldsMeta_; an unknown name gives a null entry, so the call on it
         * throws NullPointerException.
         */
        public Optional<BiConsumer<PlainObj, DataConsumer>> getFieldSupplier(String name) {
            return _fieldsMeta_.get(name).getSupplier();
        }
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String name) {
            return _fieldsMeta_.get(name).getConsumer();
        }
        /**
         * These FieldMeta fields read MODEL eagerly, so they must stay after MODEL and before
         * _fieldsMeta_, which stores them.
         */
        public FieldMeta strValMeta =
           new FieldMeta(Optional.of(_strValSupplier),Optional.of(_strValConsumer), Optional.of(_strValWriter), Optional.of(_strValReader), MODEL.getAllFields().get(FIELD_STRVAL));
        public FieldMeta intValMeta =
           new FieldMeta(Optional.of(_intValSupplier),Optional.of(_intValConsumer), Optional.of(_intValWriter), Optional.of(_intValReader), MODEL.getAllFields().get(FIELD_INTVAL));
        public FieldMeta optValMeta =
           new FieldMeta(Optional.of(_optValSupplier),Optional.of(_optValConsumer), Optional.of(_optValWriter), Optional.of(_optValReader), MODEL.getAllFields().get(FIELD_OPTVAL));
        public FieldMeta enValMeta =
           new FieldMeta(Optional.of(_enValSupplier),Optional.of(_enValConsumer), Optional.of(_enValWriter), Optional.of(_enValReader), MODEL.getAllFields().get(FIELD_ENVAL));
        /**
         * The record declares no assertions, so this unmodifiable map is empty.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>(){
{
}});
        /**
         * Insertion order fixes iteration order to StrVal, IntVal, OptVal, EnVal, matching the
         * field ids; the map cannot be changed afterwards.
         */
        protected Map<String, FieldMeta<PlainObj>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<PlainObj>>(){{
            put(FIELD_STRVAL, strValMeta);
            put(FIELD_INTVAL, intValMeta);
            put(FIELD_OPTVAL, optValMeta);
            put(FIELD_ENVAL, enValMeta);
        }});
        public UdtDataType getUdtDataType() {
            return userType;
        }
        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }
        public Map<String, FieldMeta<PlainObj>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }
        /**
         * Maps a numeric field id back to its model name, e.g. 2 gives "OptVal"; ids outside 0 to
         * 3 throw.
         */
        public String fieldIdName(int id) {
            switch (id) {
                case FIELD_ID_STRVAL: return FIELD_STRVAL;
                case FIELD_ID_INTVAL: return FIELD_INTVAL;
                case FIELD_ID_OPTVAL: return FIELD_OPTVAL;
                case FIELD_ID_ENVAL: return FIELD_ENVAL;
                default: throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }
        public String getChecksum() {
            return "933a5c57:d443433";
        }
    }
}
