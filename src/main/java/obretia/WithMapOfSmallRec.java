/*
 * Defines a record with a required string field and a required map from string keys to SmallRec
 * values, together with its builder, its built implementation, a shared base holding field
 * storage, and a descriptor carrying schema metadata and per-field read and write functions.
 * Setters on the builder fill the base fields and clear bits in a missing-field bitset. build()
 * checks those bits and passes the map through VectorCloner.immutableMap. It then either hands the
 * values to a custom factory from the config or constructs the concrete class, and optionally
 * validates the result. The descriptor's consumer lambdas read values from a DataSupplier into a
 * builder, and its supplier lambdas write a record's fields to a DataConsumer, both typed from the
 * loaded schema model.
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

public interface WithMapOfSmallRec extends com.schemarise.alfa.runtime.Record {

    String getStrVal() ;
    Map<String, SmallRec> getRecMapsVal() ;

    /**
     * Uses the no-argument builder constructor, so BuilderConfig.getInstance() supplies the config
     * and any custom factory it holds is not consulted here.
     */
    public static WithMapOfSmallRecBuilder builder() {
        return new WithMapOfSmallRec._WithMapOfSmallRecBuilderImpl();
    }

    /**
     * When the config carries a custom builder factory, the factory's result is cast to this
     * builder type with an empty argument array, so a factory returning any other type fails with
     * ClassCastException.
     */
    public static WithMapOfSmallRecBuilder builder(final IBuilderConfig bc) {
        if ( bc.getCustomBuilderFactory().isPresent() ) {
            return (WithMapOfSmallRecBuilder)bc.getCustomBuilderFactory().get().builder(bc, WithMapOfSmallRec.WithMapOfSmallRecDescriptor.INSTANCE, new Object[0]);
        }

        return new WithMapOfSmallRec._WithMapOfSmallRecBuilderImpl(bc);
    }

    /**
     * The unchecked cast lets callers pick the builder type; a mismatched target type fails only
     * where the result is used.
     */
    default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    public interface WithMapOfSmallRecBuilder extends Builder, AlfaObject {
        public WithMapOfSmallRecBuilder setStrVal(String value);
        String getStrVal();
        public WithMapOfSmallRecBuilder putRecMapsVal(String key, SmallRec value);
        public WithMapOfSmallRecBuilder putAllRecMapsVal(Map<String, SmallRec> all);
        Map<String, SmallRec> getRecMapsVal();

        public WithMapOfSmallRec build();
    }

    /**
     * Extends the same base as the concrete record, so builder and record share field names and
     * the getters declared there.
     */
    final class _WithMapOfSmallRecBuilderImpl extends _WithMapOfSmallRec__Base__ implements WithMapOfSmallRecBuilder {
        private final IBuilderConfig __builderConfig;
        /**
         * Bit i set means the field with descriptor id i has not been assigned yet; ids are
         * FIELD_ID_STRVAL (0) and FIELD_ID_RECMAPSVAL (1).
         */
        private BitSet __missingFields;

        private _WithMapOfSmallRecBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _WithMapOfSmallRecBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;
            __missingFields = new BitSet(2);
            // set(0, 2) marks bits 0 and 1, the end index being exclusive, so both fields start as
            // missing.
            __missingFields.set(0, 2);
        }

        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        public TypeDescriptor descriptor() {
            return WithMapOfSmallRec.WithMapOfSmallRecDescriptor.INSTANCE;
        }

        /**
         * Null is rejected before assignment; a second call simply overwrites the earlier value.
         */
        public WithMapOfSmallRecBuilder setStrVal(String v) {
            AlfaUtils.notNull("StrVal", v);
            _strVal = v;
            clearMissingFlag(WithMapOfSmallRecDescriptor.FIELD_ID_STRVAL);
            return this;
        }

        /**
         * LinkedHashMap keeps entries in insertion order, which toString and the map suppliers
         * then follow.
         */
        private void createRecMapsVal() {
            _recMapsVal = new LinkedHashMap<>();
        }

        /**
         * The map is created lazily on the first put; a repeated key replaces the earlier value
         * rather than failing.
         */
        public WithMapOfSmallRecBuilder putRecMapsVal(String k, SmallRec v) {
            AlfaUtils.notNull("Key RecMapsVal", k);
            AlfaUtils.notNull("Value RecMapsVal", v);
            if (_recMapsVal == null)

                createRecMapsVal();

            _recMapsVal.put(k, v);
            clearMissingFlag(WithMapOfSmallRecDescriptor.FIELD_ID_RECMAPSVAL);
            return this;
        }

        /**
         * An empty argument still clears the missing flag, so an empty map satisfies the mandatory
         * check. Only the argument itself is null-checked here, not its individual keys or values.
         */
        public WithMapOfSmallRecBuilder putAllRecMapsVal(Map<String, SmallRec> all) {
            AlfaUtils.notNull("RecMapsVal", all);
            if (_recMapsVal == null)

                createRecMapsVal();

            _recMapsVal.putAll(all);
            clearMissingFlag(WithMapOfSmallRecDescriptor.FIELD_ID_RECMAPSVAL);
            return this;
        }

        /**
         * Stores the given map object itself instead of merging into a new one, so any later
         * putRecMapsVal calls add entries to that same object.
         */
        private WithMapOfSmallRecBuilder setRecMapsVal(Map<String, SmallRec> all) {
            AlfaUtils.notNull("RecMapsVal", all);
            _recMapsVal = all;
            clearMissingFlag(WithMapOfSmallRecDescriptor.FIELD_ID_RECMAPSVAL);
            return this;
        }

        /**
         * Name-based setter: "RecMapsVal" replaces the whole map through setRecMapsVal rather than
         * merging as putAllRecMapsVal does. A value of the wrong type raises ClassCastException
         * from the cast.
         */
        public void modify(String fieldName, Object val) {
            switch (fieldName) {
                case "StrVal": {
                    setStrVal((String) val);
                    break;
                }
                case "RecMapsVal": {
                    setRecMapsVal((Map<String, SmallRec>) val);
                    break;
                }
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        public WithMapOfSmallRec build() {
            // Mandatory fields are checked against the bitset, using the field count 2, before any
            // object is created.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, WithMapOfSmallRecDescriptor.INSTANCE);
            WithMapOfSmallRec obj = null;
            if ( builderConfig().getCustomBuilderFactory().isPresent() ) {
                // Values go to the factory positionally, in field-id order: StrVal first, then the
                // map.
                obj = (WithMapOfSmallRec)builderConfig().getCustomBuilderFactory().get().create(
                        builderConfig(),
                        descriptor(), 
                        new Object[] { 
	_strVal,
	 VectorCloner.immutableMap(builderConfig(), WithMapOfSmallRecDescriptor.INSTANCE._recMapsValSupplierInner1, _recMapsVal) } );
            }
            else {
                obj = new _WithMapOfSmallRecConcrete(
                        _strVal,
                        VectorCloner.immutableMap(builderConfig(), WithMapOfSmallRecDescriptor.INSTANCE._recMapsValSupplierInner1, _recMapsVal)
                );
            }
            // Validation runs only when the config asks for it and every field was set. It is
            // skipped whenever a bit is still set, for example when the config lets the mandatory
            // check pass with fields missing.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty())
                obj.validate(builderConfig());

            return obj;
        }

        /**
         * The flag is a descriptor field id, used directly as a bit index.
         */
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }

        /**
         * Prints the in-progress values, so unset fields appear as null.
         */
        public String toString() {
            return Utils.udtToString(WithMapOfSmallRec.WithMapOfSmallRecDescriptor.TYPE_NAME,
                    new String[]{
                            "StrVal",
                            "RecMapsVal"
                    }, new Object[]{
                            _strVal,
                            _recMapsVal
                    });
        }

    } // Builder

    final class _WithMapOfSmallRecConcrete extends _WithMapOfSmallRec__Base__ implements WithMapOfSmallRec {

        private _WithMapOfSmallRecConcrete() {
        }

        private _WithMapOfSmallRecConcrete(
                String _strVal, Map<String, SmallRec> _recMapsVal) {
            super(_strVal, _recMapsVal);
        }

    } // Concrete

    abstract class _WithMapOfSmallRec__Base__ {
        /**
         * Public mutable fields, written directly by the builder setters and by the concrete
         * constructor.
         */
        public String _strVal;
        public Map<String, SmallRec> _recMapsVal;

        public _WithMapOfSmallRec__Base__() {
        }

        public _WithMapOfSmallRec__Base__(
                String _strVal, Map<String, SmallRec> _recMapsVal) {
            this._strVal = _strVal;
            this._recMapsVal = _recMapsVal;
        }

        public String getStrVal() {
            return _strVal;
        }

        public Map<String, SmallRec> getRecMapsVal() {
            return _recMapsVal;
        }

        /**
         * Hashes the same two fields that equals compares, keeping the equals and hashCode
         * contract.
         */
        public int hashCode() {
            return Objects.hash(_strVal
                    , _recMapsVal);
        }

        public String toString() {
            return Utils.udtToString(WithMapOfSmallRec.WithMapOfSmallRecDescriptor.TYPE_NAME,
                    new String[]{
                            WithMapOfSmallRec.WithMapOfSmallRecDescriptor.FIELD_STRVAL,
                            WithMapOfSmallRec.WithMapOfSmallRecDescriptor.FIELD_RECMAPSVAL
                    }, new Object[]{
                            _strVal, _recMapsVal
                    });
        }

        public boolean equals(Object o) {
            if (this == o)
                return true;

            // Only the concrete class can compare equal, so a builder, or an object produced by a
            // custom factory, never equals a concrete record even when its values match.
            if (!(o instanceof WithMapOfSmallRec._WithMapOfSmallRecConcrete))
                return false;

            WithMapOfSmallRec._WithMapOfSmallRecConcrete rhs = (WithMapOfSmallRec._WithMapOfSmallRecConcrete) o;
            return Objects.equals(_strVal, rhs._strVal) &&
                    Objects.equals(_recMapsVal, rhs._recMapsVal);
        }

        /**
         * Visitor traversal is a no-op for this type.
         */
        public void traverse(Visitor v) {
        }

        /**
         * This record declares no key, so the key is always empty.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return WithMapOfSmallRec.WithMapOfSmallRecDescriptor.INSTANCE;
        }

        /**
         * Looks up a value by schema field name. A name that matches neither case falls out of the
         * switch and throws.
         */
        public Object get(String fieldName) {
            switch (fieldName) {
                case "StrVal": {
                    return _strVal;
                }
                case "RecMapsVal": {
                    return _recMapsVal;
                }
            }
            throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
        }

        public void validate(IBuilderConfig __builderConfig) {
            // Validates each non-null SmallRec value with the same config; the string field and
            // the keys are not checked here.
            getRecMapsVal().entrySet().stream().filter(e -> e.getValue() != null).forEach(e -> e.getValue().validate(__builderConfig));
        }

    } // Base

    public static final class WithMapOfSmallRecDescriptor extends DefaultTypeDescriptor {

        public static String TYPE_NAME = "obretia.WithMapOfSmallRec";
        /**
         * Static singleton shared by the interface, builder and records. Instance field
         * initializers run in declaration order, so MODEL is loaded before the FieldMeta fields
         * below read from it.
         */
        public static WithMapOfSmallRecDescriptor INSTANCE = new WithMapOfSmallRecDescriptor();

        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * Loads this record's schema model for the class; the lambdas below fetch field data types
         * from it on every call.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);

        /**
         * Each id doubles as the bit position in the builder's missing-field bitset.
         */
        public static final short FIELD_ID_STRVAL = (short) 0;
        public static final String FIELD_STRVAL = "StrVal";
        public static final short FIELD_ID_RECMAPSVAL = (short) 1;
        public static final String FIELD_RECMAPSVAL = "RecMapsVal";

        private final Function<DataSupplier, String> _strValConsumerInner1 =
                (supplier) -> supplier.<String>stringValue( (ScalarDataType) MODEL.getAllFields().get("StrVal").getDataType() );

        /**
         * Goes through setStrVal, so a value read from a supplier gets the same null check and
         * flag clearing as a direct call.
         */
        private final BiConsumer<WithMapOfSmallRec._WithMapOfSmallRecBuilderImpl, DataSupplier> _strValConsumer =
                (builder,supplier) -> builder.setStrVal(_strValConsumerInner1.apply(supplier));

        /**
         * Builds separate key and value readers, typed from the map's key and value types in the
         * model, and lets the supplier assemble the map with them.
         */
        private final Function<DataSupplier, Map<String, SmallRec>> _recMapsValConsumerInner1 =
                (supplier) -> {
                    Function<DataSupplier, String> _recMapsValConsumerInner2Key =
                            (innerSupplier) -> innerSupplier.<String>stringValue(( (ScalarDataType  ) ((MapDataType)MODEL.getAllFields().get("RecMapsVal").getDataType()).getKeyType()));

                    Function<DataSupplier, SmallRec> _recMapsValConsumerInner2Val =
                            (innerSupplier) -> innerSupplier.<SmallRec>objectValue( (UdtDataType) ((MapDataType)MODEL.getAllFields().get("RecMapsVal").getDataType()).getValueType());

                    return supplier.<String,SmallRec>mapValue( (MapDataType) MODEL.getAllFields().get("RecMapsVal").getDataType(), _recMapsValConsumerInner2Key, _recMapsValConsumerInner2Val);
                };

        /**
         * Merges decoded entries with putAllRecMapsVal, so decoding into a builder that already
         * holds entries keeps them, and a decoded key replaces an existing one.
         */
        private final BiConsumer<WithMapOfSmallRec._WithMapOfSmallRecBuilderImpl, DataSupplier> _recMapsValConsumer =
                (builder, supplier) -> builder.putAllRecMapsVal(_recMapsValConsumerInner1.apply(supplier));

        private final BiConsumer<String, DataConsumer> _strValSupplierInner1 =
                (strVal, consumer) -> consumer.consume( (ScalarDataType) MODEL.getAllFields().get("StrVal").getDataType(), strVal);

        private final BiConsumer<WithMapOfSmallRec, DataConsumer> _strValSupplier =
                (rec, consumer) -> _strValSupplierInner1.accept(rec.getStrVal(), consumer);

        /**
         * Writes a map by handing the consumer the map type plus per-key and per-value writers.
         * The builder also passes this to immutableMap during build().
         */
        private final BiConsumer<Map<String, SmallRec>, DataConsumer> _recMapsValSupplierInner1 =
                (map, consumer) -> {
                    BiConsumer<String, DataConsumer> _recMapsValSupplierInner2Key =
                            (key, innerConsumer) -> innerConsumer.consume( (ScalarDataType) ((MapDataType)MODEL.getAllFields().get("RecMapsVal").getDataType()).getKeyType(), key);

                    BiConsumer<SmallRec, DataConsumer> _recMapsValSupplierInner2Val =
                            (value, innerConsumer) -> innerConsumer.consume( (UdtDataType) ((MapDataType)MODEL.getAllFields().get("RecMapsVal").getDataType()).getValueType(), value);

                    consumer.consume( (MapDataType) MODEL.getAllFields().get("RecMapsVal").getDataType(), map, _recMapsValSupplierInner2Key, _recMapsValSupplierInner2Val);
                };

        private final BiConsumer<WithMapOfSmallRec, DataConsumer> _recMapsValSupplier =
                (rec, consumer) -> _recMapsValSupplierInner1.accept(rec.getRecMapsVal(), consumer);

        public Optional<BiConsumer<WithMapOfSmallRec, DataConsumer>> getFieldSupplier(String fieldName) {
            // An unknown name makes the map lookup return null, so the call throws
            // NullPointerException instead of returning an empty Optional.
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * FieldMeta arguments are ordered as record supplier, builder consumer, value supplier,
         * value consumer, then the model field.
         */
        public FieldMeta strValMeta =
                new FieldMeta(Optional.of(_strValSupplier)
                        , Optional.of(_strValConsumer),
                        Optional.of(_strValSupplierInner1),
                        Optional.of(_strValConsumerInner1),
                        MODEL.getAllFields().get("StrVal")
                );

        public FieldMeta recMapsValMeta =
                new FieldMeta(Optional.of(_recMapsValSupplier)
                        , Optional.of(_recMapsValConsumer),
                        Optional.of(_recMapsValSupplierInner1),
                        Optional.of(_recMapsValConsumerInner1),
                        MODEL.getAllFields().get("RecMapsVal")
                );

        public boolean hasBuilder() {
            return true;
        }

        public boolean convertableToBuilder() {
            return true;
        }

        /**
         * Unlike the interface's builder(IBuilderConfig), these descriptor builders always
         * construct the built-in builder and never consult a custom factory.
         */
        public WithMapOfSmallRecBuilder builder() {
            return new _WithMapOfSmallRecBuilderImpl();
        }

        public WithMapOfSmallRecBuilder builder(final IBuilderConfig cc) {
            return new _WithMapOfSmallRecBuilderImpl(cc);
        }

        public WithMapOfSmallRecDescriptor() {
            // Field initializers have already run when this body executes, so init() sees the
            // populated field metadata.
            super.init();
        }

        /**
         * No asserts are declared for this record, so the map is empty.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() {
        });

        /**
         * Insertion order StrVal then RecMapsVal matches the field ids 0 and 1.
         */
        protected Map<String, FieldMeta<WithMapOfSmallRec>> _fieldsMeta_ =
                Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<WithMapOfSmallRec>>() {{
                    put(FIELD_STRVAL, strValMeta);
                    put(FIELD_RECMAPSVAL, recMapsValMeta);
                }});

        /**
         * The alfa schema UDT that represents this type.
         *
         * @return The schema UDT of an instance of this type class
         */
        public UdtDataType getUdtDataType() {
            return userType;
        }

        /**
         * Get all the asserts on this type
         *
         * @return A map of name to Assert
         */
        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        /**
         * Get all type fields in a Map
         *
         * @return The map of field name to FieldMeta
         */
        public Map<String, FieldMeta<WithMapOfSmallRec>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Return the field's name given an Id.
         *
         * @param id The caller must pass one of WithMapOfSmallRecDescriptor.FIELD_ID_STRVAL or WithMapOfSmallRecDescriptor.FIELD_ID_RECMAPSVAL
         * @return The name of the field in the object
         */
        public String fieldIdName(final int id) {
            // Maps an id back to its name, for example 1 gives "RecMapsVal"; any other id throws.
            switch (id) {
                case FIELD_ID_STRVAL:
                    return FIELD_STRVAL;

                case FIELD_ID_RECMAPSVAL:
                    return FIELD_RECMAPSVAL;

                default:
                    throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }

        @Override
        public String getChecksum() {
            return "ece35d51:";
        }
    }
}
