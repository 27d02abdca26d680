/*
 * Defines a record type holding a string and a map from integer keys to lists of strings, together
 * with a mutable builder and a type descriptor. Callers get a builder from builder(), set both
 * fields and call build(). build() passes the unset-field bits to Utils.assertMandatoryFieldsSet,
 * wraps the map through VectorCloner.immutableMap, and then makes either a _WithMapOfListsConcrete
 * or an object from the config's custom builder factory. Builder and record share field storage
 * and accessors through _WithMapOfLists__Base__. The descriptor holds the model loaded for the
 * type, plus per-field reader, writer, supplier and consumer functions that move values between
 * records, builders and the runtime's DataSupplier and DataConsumer.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.MapDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface WithMapOfLists extends com.schemarise.alfa.runtime.Record
{
    public String getStrVal();

    public Map<Integer, List<String>> getMoL();

    /**
     * Skips the factory check made by builder(IBuilderConfig) and uses BuilderConfig.getInstance()
     * as the builder's config.
     */
    public static WithMapOfListsBuilder builder()
    {
        return new _WithMapOfListsBuilderImpl();
    }

    public static WithMapOfListsBuilder builder(IBuilderConfig bc)
    {
        // A custom builder factory in the config takes precedence, and its result is cast to
        // WithMapOfListsBuilder, so a factory returning anything else fails with
        // ClassCastException.
        if (bc.getCustomBuilderFactory().isPresent())
            return (WithMapOfListsBuilder) bc.getCustomBuilderFactory().get().builder(bc, WithMapOfListsDescriptor.INSTANCE);

        return new _WithMapOfListsBuilderImpl(bc);
    }

    default public <B extends Builder> B toBuilder(IBuilderConfig bc)
    {
        // AlfaUtils copies this record's values into a new builder; B is chosen by the caller and
        // is not checked here.
        return AlfaUtils.<WithMapOfLists, B> toBuilder(bc, this);
    }

    default public <B extends Builder> B toBuilder()
    {
        return toBuilder(BuilderConfig.getInstance());
    }

    interface WithMapOfListsBuilder extends Builder, AlfaObject
    {
        public WithMapOfListsBuilder setStrVal(String x);

        public String getStrVal();

        public WithMapOfListsBuilder putMoL(int k, List<String> v);

        public WithMapOfListsBuilder putAllMoL(Map<Integer, List<String>> all);

        public Map<Integer, List<String>> getMoL();

        public WithMapOfLists build();
    }

    /**
     * Writes straight into the inherited _strVal and _moL fields, so its getters return the
     * partial state before build().
     */
    static final class _WithMapOfListsBuilderImpl extends WithMapOfLists._WithMapOfLists__Base__ implements WithMapOfListsBuilder
    {
        private final IBuilderConfig __builderConfig;
        /**
         * One bit per field, indexed by the descriptor's FIELD_ID_ constants; a set bit means that
         * field has not been assigned yet.
         */
        private BitSet __missingFields;

        private _WithMapOfListsBuilderImpl()
        {
            this(BuilderConfig.getInstance());
        }

        private _WithMapOfListsBuilderImpl(IBuilderConfig cc)
        {
            super();
            __builderConfig = cc;
            // Both bits start set, so a fresh builder reports both fields as missing; calling only
            // setStrVal clears bit 0 and leaves bit 1 set for build() to find.
            __missingFields = new BitSet(2);
            __missingFields.set(0, 2);
        }

        protected IBuilderConfig builderConfig()
        {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor()
        {
            return WithMapOfListsDescriptor.INSTANCE;
        }

        public WithMapOfListsBuilder setStrVal(String x)
        {
            // Null is rejected before either the field or its missing bit changes.
            AlfaUtils.<String> notNull("StrVal", x);
            this._strVal = x;
            clearMissingFlag(WithMapOfListsDescriptor.FIELD_ID_STRVAL);
            return this;
        }

        private void createMoL()
        {
            // LinkedHashMap keeps keys in insertion order.
            this._moL = new LinkedHashMap<>();
        }

        public WithMapOfListsBuilder putMoL(int k, List<String> v)
        {
            AlfaUtils.<Integer> notNull("Key MoL", k);
            AlfaUtils.<List<String>> notNull("Value MoL", v);
            // The map is created lazily on the first put, so _moL stays null until a MoL setter
            // runs.
            if (this._moL == null)
                createMoL();
            // A repeated key replaces the earlier list and keeps the key's original position in
            // insertion order.
            this._moL.put(k, v);
            clearMissingFlag(WithMapOfListsDescriptor.FIELD_ID_MOL);
            return this;
        }

        public WithMapOfListsBuilder putAllMoL(Map<Integer, List<String>> all)
        {
            AlfaUtils.<Map<Integer, List<String>>> notNull("MoL", all);
            if (this._moL == null)
                createMoL();
            // Entries merge into any existing ones, and keys in all override earlier values; an
            // empty all still clears the MoL bit, so an empty map counts as set.
            this._moL.putAll(all);
            clearMissingFlag(WithMapOfListsDescriptor.FIELD_ID_MOL);
            return this;
        }

        /**
         * Unlike putAllMoL, this replaces the whole map by storing the given reference itself;
         * only modify calls it.
         */
        private WithMapOfListsBuilder setMoL(Map<Integer, List<String>> all)
        {
            AlfaUtils.<Map<Integer, List<String>>> notNull("MoL", all);
            this._moL = all;
            clearMissingFlag(WithMapOfListsDescriptor.FIELD_ID_MOL);
            return this;
        }

        /**
         * The casts are unchecked, so a value of the wrong type fails with ClassCastException;
         * "MoL" goes through setMoL and therefore replaces the map rather than merging into it.
         */
        public void modify(String fieldName, Object val)
        {
            switch (fieldName)
            {

                case "StrVal":
                    this.setStrVal((String) val);
                    break;

                case "MoL":
                    this.setMoL((Map) val);
                    break;

                default:
                    // The exception is tagged ConstraintType.UnknownField, and no field changes.
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        public WithMapOfLists build()
        {
            // This runs first, so any field still flagged in __missingFields is checked before an
            // object is created.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, WithMapOfListsDescriptor.INSTANCE);
            WithMapOfLists obj;
            if (builderConfig().getCustomBuilderFactory().isPresent())
            {
                // The factory receives the values in field-id order, StrVal then MoL, and the map
                // goes through the same VectorCloner.immutableMap call as on the default path.
                obj = (WithMapOfLists) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(),
                        new Object[]
                            { _strVal,
                                    VectorCloner.immutableMap(builderConfig(), WithMapOfListsDescriptor.INSTANCE._moLWriter, _moL) });

            }
            else
            {
                obj = new _WithMapOfListsConcrete(_strVal, VectorCloner.immutableMap(builderConfig(),
                        WithMapOfListsDescriptor.INSTANCE._moLWriter, _moL));
            }
            // The finished object is validated only when the config asks for it.
            if (builderConfig().shouldValidateOnBuild())
            {
                obj.validate(builderConfig());
            }
            return obj;
        }

        /**
         * flag is a FIELD_ID_ value used directly as the bit index.
         */
        private void clearMissingFlag(short flag)
        {
            __missingFields.clear(flag);
        }

        @Override
        public String toString()
        {
            return Utils.udtToString("obretia.WithMapOfLists", new String[]
                { "StrVal", "MoL" }, new Object[]
                { _strVal, _moL });
        }
    }

    static final class _WithMapOfListsConcrete extends WithMapOfLists._WithMapOfLists__Base__ implements WithMapOfLists
    {
        private _WithMapOfListsConcrete()
        {}

        private _WithMapOfListsConcrete(String strVal, Map<Integer, List<String>> moL)
        {
            super(strVal, moL);
        }
    }

    /**
     * Holds the field storage and read-side behaviour shared by the builder and the concrete
     * record; the fields are public, so both subclasses read and write them directly.
     */
    static abstract class _WithMapOfLists__Base__
    {
        // @formatter:off
        public String _strVal;
        public Map<Integer, List<String>> _moL;
        // @formatter:on 

        public _WithMapOfLists__Base__()
        {}

        public _WithMapOfLists__Base__(String strVal, Map<Integer, List<String>> moL)
        {
            this._strVal = strVal;
            this._moL = moL;
        }

        public String getStrVal()
        {
            return this._strVal;
        }

        public Map<Integer, List<String>> getMoL()
        {
            // Returns the stored map itself; after build() this is whatever
            // VectorCloner.immutableMap returned.
            return this._moL;
        }

        @Override
        public int hashCode()
        {
            // Hashes both fields in declaration order, so two records that are equal under equals
            // get the same hash.
            return Objects.hash(this._strVal, this._moL);
        }

        @Override
        public String toString()
        {
            return Utils.udtToString("obretia.WithMapOfLists", new String[]
                { "StrVal", "MoL" }, new Object[]
                { _strVal, _moL });
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
                return true;
            // Only a _WithMapOfListsConcrete can compare equal, so a builder holding the same
            // values equals nothing but itself. Map equality ignores entry order, so {1:[a],
            // 2:[b]} built in either order matches.
            if (!(o instanceof WithMapOfLists._WithMapOfListsConcrete))
                return false;
            WithMapOfLists._WithMapOfListsConcrete rhs = (WithMapOfLists._WithMapOfListsConcrete) o;
            return (Objects.equals(this._strVal, rhs._strVal) && Objects.equals(this._moL, rhs._moL));
        }

        public void traverse(Visitor v)
        {
        }

        /**
         * Returns empty because this record type defines no key.
         */
        public Optional<? extends Key> get$key()
        {
            return Optional.empty();
        }

        public TypeDescriptor descriptor()
        {
            return WithMapOfListsDescriptor.INSTANCE;
        }

        public Object get(String fldName)
        {
            // The names are the same strings as the descriptor's FIELD_ constants; an unknown name
            // throws AlfaRuntimeException.
            switch (fldName)
            {

                case "StrVal":
                    return _strVal;

                case "MoL":
                    return _moL;

                default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fldName);
            }
        }

        public void validate(IBuilderConfig __builderConfig)
        {
        }
    }

    /**
     * Singleton metadata for the type: it loads the model, builds per-field readers and writers
     * from the model's data types, and exposes them by field name through FieldMeta.
     */
    public static final class WithMapOfListsDescriptor extends DefaultTypeDescriptor
    {
        public static String TYPE_NAME = "obretia.WithMapOfLists";
        /**
         * TYPE_NAME must be declared before INSTANCE, because static initializers run in textual
         * order and the INSTANCE constructor reads TYPE_NAME through userType; in the reverse
         * order it would see null.
         */
        public static WithMapOfListsDescriptor INSTANCE = new WithMapOfListsDescriptor();

        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();

        /**
         * Instance fields initialize top to bottom, so userType exists before loadModel uses it,
         * and MODEL exists before the FieldMeta fields below look up its fields.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);

        /**
         * Field ids are also the bit indices in the builder's __missingFields and the cases of
         * fieldIdName.
         */
        public static final short FIELD_ID_STRVAL = 0;

        public static final String FIELD_STRVAL = "StrVal";

        public static final short FIELD_ID_MOL = 1;

        public static final String FIELD_MOL = "MoL";

        private final Function<DataSupplier, String> _strValReader = supplier ->
        {
            // Each call fetches the field's data type from MODEL again instead of caching it.
            return supplier.stringValue((ScalarDataType) MODEL.getAllFields().get("StrVal").getDataType());
        };

        private final BiConsumer<_WithMapOfListsBuilderImpl, DataSupplier> _strValConsumer = (builder, supplier) ->
        {
            builder.setStrVal(_strValReader.apply(supplier));
        };

        private final Function<DataSupplier, Map<Integer, List<String>>> _moLReader = supplier ->
        {
            // Three nested readers: keys are read as int, and each value is read as a list whose
            // items are read as strings, all typed from the MoL MapDataType in MODEL.
            final Function<DataSupplier, Integer> keyReader = (keySupplier) ->
            {
                return keySupplier.intValue((ScalarDataType) ((MapDataType) MODEL.getAllFields().get("MoL").getDataType()).getKeyType());
            };

            final Function<DataSupplier, List<String>> valueReader = (valSupplier) ->
            {
                final Function<DataSupplier, String> itemReader = (itemSupplier) ->
                {
                    return itemSupplier
                            .stringValue((ScalarDataType) ((ListDataType) ((MapDataType) MODEL.getAllFields().get("MoL").getDataType()).getValueType())
                                    .getComponentType());
                };

                return valSupplier
                        .listValue((ListDataType) ((MapDataType) MODEL.getAllFields().get("MoL").getDataType()).getValueType(), itemReader);
            };

            return supplier.mapValue((MapDataType) MODEL.getAllFields().get("MoL").getDataType(), keyReader, valueReader);
        };

        private final BiConsumer<_WithMapOfListsBuilderImpl, DataSupplier> _moLConsumer = (builder, supplier) ->
        {
            // Uses putAllMoL, so the entries read are merged into any entries the builder already
            // holds.
            builder.putAllMoL(_moLReader.apply(supplier));
        };

        public Optional<BiConsumer<WithMapOfLists, DataConsumer>> getFieldSupplier(String fieldName)
        {
            // For an unknown field name the map returns null, and the chained call throws
            // NullPointerException.
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName)
        {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        private final BiConsumer<String, DataConsumer> _strValWriter = (value, consumer) ->
        {
            consumer.consume((ScalarDataType) MODEL.getAllFields().get("StrVal").getDataType(), value);
        };

        private final BiConsumer<WithMapOfLists, DataConsumer> _strValSupplier = (object, consumer) ->
        {
            _strValWriter.accept(object.getStrVal(), consumer);
        };

        /**
         * Mirrors _moLReader: the map consumer gets a key writer that unboxes each key to int, and
         * a value writer that hands each list to the list consumer with a per-item string writer.
         */
        private final BiConsumer<Map<Integer, List<String>>, DataConsumer> _moLWriter = (map, mapConsumer) ->
        {
            @SuppressWarnings("unchecked")
            final BiConsumer<Integer, DataConsumer> keyWriter = (key, keyConsumer) ->
            {
                keyConsumer.consume((ScalarDataType) ((MapDataType) MODEL.getAllFields().get("MoL").getDataType()).getKeyType(), key.intValue());
            };

            @SuppressWarnings("unchecked")
            final BiConsumer<List<String>, DataConsumer> valueWriter = (list, listConsumer) ->
            {
                final BiConsumer<String, DataConsumer> itemWriter = (item, itemConsumer) ->
                {
                    itemConsumer.consume((ScalarDataType) ((ListDataType) ((MapDataType) MODEL.getAllFields().get("MoL").getDataType()).getValueType())
                            .getComponentType(), item);
                };

                listConsumer.consume((ListDataType) ((MapDataType) MODEL.getAllFields().get("MoL").getDataType()).getValueType(), list, itemWriter);
            };

            mapConsumer.consume((MapDataType) MODEL.getAllFields().get("MoL").getDataType(), map, keyWriter, valueWriter);
        };

        private final BiConsumer<WithMapOfLists, DataConsumer> _moLSupplier = (object, consumer) ->
        {
            // Reads the map through the record's getter and hands it to _moLWriter.
            _moLWriter.accept(object.getMoL(), consumer);
        };

        /**
         * Each FieldMeta bundles one field's supplier, consumer, writer and reader with its model
         * Field; these lines must follow the lambdas they wrap, because field initializers run in
         * textual order.
         */
        public FieldMeta strValMeta = new FieldMeta(Optional.of(_strValSupplier), Optional.of(_strValConsumer), Optional.of(_strValWriter),
                Optional.of(_strValReader), MODEL.getAllFields().get("StrVal"));

        public FieldMeta moLMeta = new FieldMeta(Optional.of(_moLSupplier), Optional.of(_moLConsumer), Optional.of(_moLWriter), Optional.of(_moLReader),
                MODEL.getAllFields().get("MoL"));

        public boolean hasBuilder()
        {
            return true;
        }

        public boolean convertableToBuilder()
        {
            return true;
        }

        public WithMapOfListsBuilder builder()
        {
            return new _WithMapOfListsBuilderImpl();
        }

        /**
         * Unlike WithMapOfLists.builder(IBuilderConfig), this constructs the built-in builder
         * directly without checking the config for a custom factory.
         */
        public WithMapOfListsBuilder builder(IBuilderConfig cc)
        {
            return new _WithMapOfListsBuilderImpl(cc);
        }

        public WithMapOfListsDescriptor()
        {
            // The constructor body runs after every field initializer, so init already sees MODEL
            // and _fieldsMeta_ set.
            super.init();
        }

        /**
         * No asserts are registered, so this map is always empty.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap()
        {
        });

        /**
         * Keyed by field name in id order, StrVal then MoL, and wrapped as unmodifiable so callers
         * of getAllFieldsMeta cannot change it.
         */
        protected Map<String, FieldMeta<WithMapOfLists>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap()
        {

            {
                put(WithMapOfListsDescriptor.FIELD_STRVAL, strValMeta);
                put(WithMapOfListsDescriptor.FIELD_MOL, moLMeta);
            }
        });

        public UdtDataType getUdtDataType()
        {
            return userType;
        }

        public Map<String, Assert> getAsserts()
        {
            return _asserts_;
        }

        public Map<String, FieldMeta<WithMapOfLists>> getAllFieldsMeta()
        {
            return _fieldsMeta_;
        }

        public String fieldIdName(int id)
        {
            // Maps a FIELD_ID_ value back to its FIELD_ name; any other id throws
            // AlfaRuntimeException.
            switch (id)
            {

                case FIELD_ID_STRVAL:
                    return FIELD_STRVAL;

                case FIELD_ID_MOL:
                    return FIELD_MOL;

                default:
                    throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }

        public String getChecksum()
        {
            // Returns a fixed literal that nothing in this class derives.
            return("87532431:");
        }

    }
}
