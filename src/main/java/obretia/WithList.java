/*
 * Defines a record with a string field and an integer-list field, plus the builder and descriptor
 * that surround it. A builder writes into fields inherited from a shared abstract base and tracks
 * unset mandatory fields in a BitSet indexed by field id. build() checks those bits, then creates
 * either a custom-factory object or the concrete class, passing the list through
 * VectorCloner.immutableList, and may then validate that the list is non-empty. A singleton
 * descriptor loads the field model and holds per-field reader and writer lambdas. These lambdas
 * move values between records or builders and DataSupplier/DataConsumer streams, and are exposed
 * through a name-keyed FieldMeta map.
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
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface WithList extends com.schemarise.alfa.runtime.Record {

    String getStrVal();

    List<Integer> getListVal();

    /**
     * Unlike builder(bc), this never consults a custom builder factory; the no-arg constructor
     * falls back to the shared default BuilderConfig.
     */
    public static WithListBuilder builder() {
        return new _WithListBuilderImpl();
    }

    /**
     * When the config carries a custom factory, that factory supplies the builder with no
     * constructor arguments, and its result is cast to WithListBuilder, so it must return that
     * type or a ClassCastException follows.
     */
    public static WithListBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent()) {
            return (WithListBuilder) bc.getCustomBuilderFactory().get()
                    .builder(bc, WithListDescriptor.INSTANCE, new Object[0]);
        } else {
            return new _WithListBuilderImpl(bc);
        }
    }

    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return AlfaUtils.toBuilder(bc, this);
    }

    /**
     * Same as toBuilder(bc) with the shared default BuilderConfig instance.
     */
    default <B extends Builder> B toBuilder() {
        return this.toBuilder(BuilderConfig.getInstance());
    }

    public interface WithListBuilder extends Builder, AlfaObject {

        public WithListBuilder setStrVal(String strVal);

        String getStrVal();

        WithListBuilder addListVal(int e);

        WithListBuilder addAllListVal(List<Integer> all);

        List<Integer> getListVal();

        @Override
        public WithList build();

    }

    /**
     * Mutable builder that stores values directly in the _strVal and _listVal fields it inherits
     * from _WithList__Base__, so get, hashCode and toString already work on a partly filled
     * builder.
     */
    public static final class _WithListBuilderImpl extends _WithList__Base__ implements WithListBuilder {

        private final IBuilderConfig __builderConfig;

        // One bit per mandatory field that has not been set yet
        private BitSet __missingFields;

        private _WithListBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _WithListBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;

            // Bits 0 and 1 match FIELD_ID_STRVAL and FIELD_ID_LISTVAL, and set(0,2) covers the
            // half-open range [0,2); each setter clears its bit, so an empty set means every
            // mandatory field was given.
            __missingFields = new BitSet(2);
            __missingFields.set(0,2);
        }

        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor() {
            return WithListDescriptor.INSTANCE;
        }

        @Override
        public WithListBuilder setStrVal(String v) {
            AlfaUtils.notNull("StrVal", v);
            this._strVal = v;
            clearMissingFlag(WithListDescriptor.FIELD_ID_STRVAL);
            return this;
        }

        private void createListVal() {
            this._listVal = new ArrayList<>();
        }

        @Override
        public WithListBuilder addListVal(int e) {
            AlfaUtils.notNull("ListVal", e);
            // The list is created lazily on the first write, so a builder that never receives
            // elements keeps _listVal null.
            if (_listVal == null) {
                createListVal();
            }
            _listVal.add(e);
            // Adding even one element counts as providing ListVal.
            clearMissingFlag(WithListDescriptor.FIELD_ID_LISTVAL);
            return this;
        }

        /**
         * Replaces an existing element; ArrayList.set needs 0 <= index < size, so on a fresh
         * builder the newly created empty list makes any index throw IndexOutOfBoundsException.
         * Example: after addListVal(5), setListVal(0, 7) leaves [7].
         */
        public WithListBuilder setListVal(int index, int e) {
            AlfaUtils.notNull("ListVal", e);
            if (_listVal == null) {
                createListVal();
            }
            _listVal.set(index, e);
            // Reached only if set succeeded, so a failed replace leaves the flag as it was.
            clearMissingFlag(WithListDescriptor.FIELD_ID_LISTVAL);
            return this;
        }

        /**
         * Appends rather than replaces: addAllListVal([1,2]) followed by addAllListVal([3]) leaves
         * [1,2,3]; the descriptor's list consumer relies on this method too.
         */
        @Override
        public WithListBuilder addAllListVal(List<Integer> all) {
            AlfaUtils.notNull("ListVal", all);
            if (_listVal == null) {
                createListVal();
            }
            _listVal.addAll(all);
            clearMissingFlag(WithListDescriptor.FIELD_ID_LISTVAL);
            return this;
        }

        /**
         * Keeps the caller's list object itself, so later addListVal or addAllListVal calls append
         * into that same list.
         */
        private WithListBuilder setListVal(List<Integer> all) {
            AlfaUtils.notNull("ListVal", all);
            this._listVal = all;
            clearMissingFlag(WithListDescriptor.FIELD_ID_LISTVAL);
            return this;
        }

        /**
         * Field names must match FIELD_STRVAL or FIELD_LISTVAL exactly. Values are cast without
         * checks, so a non-String for StrVal throws ClassCastException, while a List's element
         * type is not checked here because of generic erasure.
         */
        public void modify(String fieldName, Object val) {
            switch (fieldName) {
                case WithListDescriptor.FIELD_STRVAL:
                    setStrVal((String) val);
                    break;
                case WithListDescriptor.FIELD_LISTVAL:
                    setListVal((List<Integer>) val);
                    break;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        @Override
        public WithList build() {

            // Runs before any object is created; the count 2 matches the two bits set in the
            // constructor.
            Utils.assertMandatoryFieldsSet(builderConfig(), this.__missingFields, 2, WithListDescriptor.INSTANCE);

            WithList obj;

            // A custom factory receives the constructor values positionally in field-id order:
            // strVal first, then the processed list.
            if (this.builderConfig().getCustomBuilderFactory().isPresent()) {
                obj = (WithList) builderConfig().getCustomBuilderFactory().get()
                        .create(builderConfig(), descriptor(),
                                new Object[]{this._strVal,
                                VectorCloner
                                        .immutableList(builderConfig(), WithListDescriptor.INSTANCE.listValWriter, this._listVal)})
                ;
            } else {
                obj = new _WithListConcrete(this._strVal,
                        VectorCloner
                                .immutableList(builderConfig(), WithListDescriptor.INSTANCE.listValWriter, this._listVal))
                ;
            }
            // Validation runs only when the config asks for it and no mandatory bit is still set;
            // if Utils let a missing field through, the object is returned unvalidated.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty()) obj.validate(builderConfig());
            return obj;
        }


        /**
         * The short field id doubles as the BitSet index.
         */
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }

        @Override
        public String toString() {
            // Same output layout as the base toString, using the descriptor's TYPE_NAME instead of
            // a repeated literal.
            return Utils.udtToString(WithListDescriptor.TYPE_NAME, new String[]{"StrVal","ListVal"},
                            new Object[]{this._strVal,this._listVal});
        }
    }

    /**
     * Both constructors are private, so outside code gets instances only through build() or a
     * custom factory.
     */
    public static final class _WithListConcrete extends _WithList__Base__ implements WithList {

        private _WithListConcrete() {
            super();
        }
        private _WithListConcrete(String _strVal,
                                  List<Integer> _listVal) {
           super(_strVal,
                                  _listVal);

        }
    }


    /**
     * Holds the storage, getters, equality and name lookup shared by the builder and the concrete
     * record; the fields are public and are written directly by the builder.
     */
    public static abstract class _WithList__Base__  {

        public _WithList__Base__(  ) {
        }

        public _WithList__Base__(String _strVal,
                                 List<Integer> _listVal) {
            this._strVal = _strVal;
            this._listVal = _listVal;

        }

        public String _strVal;

        public List<Integer> _listVal;

        public String getStrVal() {
            return this._strVal;
        }

        public List<Integer> getListVal() {
            return this._listVal;
        }


        @Override
        public int hashCode() {
            // Built from both fields in declaration order; two lists hash alike when they hold the
            // same elements in the same order.
            return Objects.hash(
                    this._strVal,
                    this._listVal
                    );
        }

        @Override
        public String toString() {
            return Utils.udtToString("obretia.WithList", new String[]{"StrVal","ListVal"},
                            new Object[]{this._strVal,this._listVal});
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Only a _WithListConcrete is accepted as the other side, so a builder never equals
            // another builder even with identical values, although its hashCode is value-based.
            if (!(o instanceof WithList._WithListConcrete)) return false;
           WithList._WithListConcrete rhs = (WithList._WithListConcrete) o;
            return Objects.equals(this._strVal, rhs._strVal) &&
             Objects.equals(this._listVal, rhs._listVal) && true;
        }


        public void traverse(Visitor v) {
        }



        /**
         * Always empty: this record declares no key.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return WithListDescriptor.INSTANCE;
        }

        /**
         * Read-side counterpart of modify; an unknown name throws AlfaRuntimeException without the
         * UnknownField constraint type.
         */
        public Object get(String fieldName) {
            switch (fieldName) {
                case WithListDescriptor.FIELD_STRVAL:
                    return this._strVal;
                case WithListDescriptor.FIELD_LISTVAL:
                    return this._listVal;
                default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }

        // ListVal must hold at least one element
        public void validate(IBuilderConfig __builderConfig)  {
            // Minimum size 1 with no upper bound (null); failures are reported through the
            // config's assert listener.
            Utils.validateCollectionSize(__builderConfig.getAssertListener(), () -> new PathCreator("ListVal"), this.getListVal(), 1, null);
        }
    }

    /**
     * Initializer order is significant: userType, then MODEL, then the lambdas, then the FieldMeta
     * fields, then _fieldsMeta_. The constructor body calls init() only after all of them have
     * run.
     */
    public static final class WithListDescriptor extends DefaultTypeDescriptor {

        /**
         * Must stay declared before INSTANCE, because static fields initialize in order and
         * INSTANCE's userType reads TYPE_NAME; swapping them would build the type with a null
         * name.
         */
        public static String TYPE_NAME = "obretia.WithList";

        public static WithListDescriptor INSTANCE = new WithListDescriptor();

        private UdtDataType userType =
                UdtDataType
                        .builder()
                        .setUdtType(UdtMetaType.recordType)
                        .setFullyQualifiedName(TYPE_NAME)
                        .build();

        /**
         * Depends on userType declared above; the lambdas below look fields up in MODEL each time
         * they run.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(getClass(), userType);

        /**
         * Field ids are also the bit positions in the builder's missing-field BitSet, so they must
         * stay 0-based and contiguous below the count of 2 passed to assertMandatoryFieldsSet.
         */
        public static final short FIELD_ID_STRVAL = 0;
        public static final String FIELD_STRVAL = "StrVal";

        public static final short FIELD_ID_LISTVAL = 1;
        public static final String FIELD_LISTVAL = "ListVal";


        private final BiConsumer<String, DataConsumer> strValWriter
                = (value, consumer) -> consumer.consume((ScalarDataType) MODEL.getAllFields().get("StrVal").getDataType(), value);

        private final Function<DataSupplier, String> strValReader
            = supplier -> supplier.stringValue((ScalarDataType) MODEL.getAllFields().get("StrVal").getDataType());



        /**
         * Goes through setStrVal, so the null check and clearing of the missing flag apply to
         * values read from a supplier.
         */
        private final BiConsumer<_WithListBuilderImpl, DataSupplier> _strValConsumer
                = (builder, supplier) -> builder.setStrVal(strValReader.apply(supplier));

        private final BiConsumer<WithList, DataConsumer> _strValSupplier
                = (p, consumer) -> strValWriter.accept(p.getStrVal(), consumer);



        private final BiConsumer<List<Integer>, DataConsumer> listValWriter
                = (value, consumer) -> {
                    // Each element is unboxed with intValue, so a null element in the list throws
                    // NullPointerException during writing.
                    BiConsumer<Integer,DataConsumer> elementWriter
                        = (element, elementConsumer) -> elementConsumer
                        .consume((ScalarDataType) ((ListDataType) MODEL.getAllFields().get("ListVal").getDataType()).getComponentType(), element.intValue()) ;

                            consumer.consume((ListDataType) MODEL.getAllFields().get("ListVal").getDataType(),
                    value, elementWriter);
        };

        private final Function<DataSupplier, List<Integer>> listValReader
                = supplier -> {
                    Function<DataSupplier, Integer> elementReader
                                = elementSupplier -> elementSupplier
                                .intValue((ScalarDataType) ((ListDataType) MODEL.getAllFields().get("ListVal").getDataType()).getComponentType());

                    return supplier.listValue((ListDataType) MODEL.getAllFields().get("ListVal").getDataType(), elementReader);

        } ;


        /**
         * Uses addAllListVal, so values read into a builder that already has elements are appended
         * after them.
         */
        private final BiConsumer<_WithListBuilderImpl, DataSupplier> _listValConsumer
                = (builder, supplier) -> builder.addAllListVal(listValReader.apply(supplier));

        private final BiConsumer<WithList, DataConsumer> _listValSupplier
                = (p, consumer) -> listValWriter.accept(p.getListVal(), consumer);


        public Optional<BiConsumer<WithList, DataConsumer>> getFieldSupplier(String fieldName) {
            // An unknown name makes the map return null, so this call throws NullPointerException
            // rather than returning an empty Optional.
            return this._fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return this._fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Must follow the lambda fields it wraps; declared earlier, those fields would still be
         * null and Optional.of would throw.
         */
        public FieldMeta strValMeta = new FieldMeta(
                Optional.of(_strValSupplier),
                Optional.of(_strValConsumer),
                Optional.of(strValWriter),
                Optional.of(strValReader),
                MODEL.getAllFields().get("StrVal")
        );

        public FieldMeta listValMeta = new FieldMeta(
                Optional.of(_listValSupplier),
                Optional.of(_listValConsumer),
                Optional.of(listValWriter),
                Optional.of(listValReader),
                MODEL.getAllFields().get("ListVal")
        );

        public boolean hasBuilder() {
            return true;
        }

        public boolean convertableToBuilder() {
            return true;
        }



        @Override
        public WithListBuilder builder() {
            return new _WithListBuilderImpl();
        }

        @Override
        public WithListBuilder builder(IBuilderConfig cc) {
            return new _WithListBuilderImpl(cc);
        }

        public WithListDescriptor() {
            super.init();
        }

        /**
         * Empty, so this type declares no record-level asserts.
         */
        protected Map<String, Assert> _asserts_ =
                Collections.unmodifiableMap(new LinkedHashMap<>() {

                });

        /**
         * The anonymous LinkedHashMap subclass fills itself in an instance initializer, keeping
         * StrVal before ListVal. It is declared after both FieldMeta fields so that neither value
         * put here is null.
         */
        protected Map<String, FieldMeta<WithList>> _fieldsMeta_ =
                Collections.unmodifiableMap(new LinkedHashMap<>() {
                    {
                        put(FIELD_STRVAL, strValMeta);
                        put(FIELD_LISTVAL, listValMeta);

                    }
                });


        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<WithList>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Inverse of the FIELD_ID constants; any id other than 0 or 1 throws AlfaRuntimeException.
         */
        public String fieldIdName(int id) {
            switch (id) {
                case FIELD_ID_STRVAL:
                    return FIELD_STRVAL;
                case FIELD_ID_LISTVAL:
                    return FIELD_LISTVAL;
                default:
                    throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }
        @Override
        public String getChecksum() {
            return "64a969d0:";
        }

    }
}
