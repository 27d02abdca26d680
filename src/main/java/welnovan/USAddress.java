/*
 * Defines an address value with four required string fields, plus the builder, value class and
 * descriptor that create and convert it. A builder from builder() tracks unset fields in a bitset.
 * build() checks that bitset, then passes the values to the config's custom factory or constructs
 * _USAddressConcrete. The builder and the value both extend _USAddress__Base__, so they share
 * fields, getters, name-based get, equality and string form. USAddressDescriptor maps field names
 * to numeric ids and holds per-field lambdas that read a field from a DataSupplier into a builder
 * or write it to a DataConsumer, using scalar types from the loaded model.
 */
package welnovan;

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
import com.schemarise.alfa.runtime.Trait;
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
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

@SuppressWarnings("unused")
public interface USAddress  extends Trait, AddressBase {
    /**
     * Holds its own USAddressDescriptor, separate from USAddressDescriptor.INSTANCE, which the
     * builder, build() and the base class return from descriptor().
     */
    TypeDescriptor descriptor = new USAddressDescriptor();

    String getState();

    String getCity();

    String getZipCode();

    /**
     * Goes through the no-argument constructor and so uses the default BuilderConfig; no
     * caller-supplied config or custom factory is consulted.
     */
    static USAddressBuilder builder() {
        return new _USAddressBuilderImpl();
    }

    /**
     * When the config carries a custom builder factory, creation is delegated to it with the
     * shared descriptor instance, and the result is cast to USAddressBuilder, so a factory
     * returning another builder type fails here with ClassCastException. Otherwise the standard
     * builder is bound to bc.
     */
    static USAddressBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent()) {
            return (USAddressBuilder) bc.getCustomBuilderFactory().get().builder(bc, USAddressDescriptor.INSTANCE);
        } else {
            return new _USAddressBuilderImpl(bc);
        }
    }

    /**
     * Delegates to AlfaUtils.toBuilder with this object; the unchecked cast means a mismatched B
     * surfaces only at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    default <B extends Builder> B toBuilder(IBuilderConfig bc) { return (B)AlfaUtils.toBuilder( bc, this); }

    /**
     * Same as toBuilder(bc) but with the process-wide BuilderConfig.getInstance().
     */
    @SuppressWarnings("unchecked")
    default<B extends Builder> B toBuilder() { return (B)toBuilder( BuilderConfig.getInstance()); }

    /**
     * Each setter returns the same builder, so calls can be chained before build().
     */
    interface USAddressBuilder extends Builder, AlfaObject, AddressBase.AddressBaseBuilder {

        USAddressBuilder setAddress(String address);

        String getAddress();

        USAddressBuilder setState(String state);

        String getState();

        USAddressBuilder setCity(String city);

        String getCity();

        USAddressBuilder setZipCode(String zipCode);

        String getZipCode();

        @Override
        USAddress build();
    }

    /**
     * Mutable builder that stores values in the inherited base fields and tracks which of the four
     * mandatory fields are still unset.
     */
    final class _USAddressBuilderImpl extends USAddress._USAddress__Base__ implements USAddressBuilder {
        private final IBuilderConfig __builderConfig;

        /**
         * One bit per field id (0 Address, 1 State, 2 City, 3 ZipCode); a set bit means that field
         * has not been assigned yet.
         */
        private BitSet __missingFields;

        private _USAddressBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _USAddressBuilderImpl(IBuilderConfig cc) {
            super();
            this.__builderConfig = cc;

            // All four bits start set, so a fresh builder reports every field as missing. For
            // example, after setAddress and setState only bits 2 and 3 remain, marking City and
            // ZipCode as missing at build time.
            __missingFields = new BitSet(4);
            __missingFields.set(0,4);
        }

        protected IBuilderConfig builderConfig() {
            return this.__builderConfig;
        }

        @Override
        public TypeDescriptor descriptor() {
            return USAddressDescriptor.INSTANCE;
        }

        /**
         * The null check runs before the assignment and the flag clearing, so a check that throws
         * leaves both the field and its missing bit unchanged; the other three setters keep the
         * same order. Setting a field twice just overwrites it and clears an already-clear bit.
         */
        public USAddressBuilder setAddress(String value)
        {
            AlfaUtils.notNull("Address", value);

            this._address = value;
            clearMissingFlag(USAddressDescriptor.FIELD_ID_ADDRESS);
            return this;
        }
        public USAddressBuilder setState(String value)
        {
            AlfaUtils.notNull("State", value);

            this._state = value;
            clearMissingFlag(USAddressDescriptor.FIELD_ID_STATE);
            return this;
        }
        public USAddressBuilder setCity(String value)
        {
            AlfaUtils.notNull("City", value);

            this._city = value;
            clearMissingFlag(USAddressDescriptor.FIELD_ID_CITY);
            return this;
        }
        public USAddressBuilder setZipCode(String value)
        {
            AlfaUtils.notNull("ZipCode", value);

            this._zipCode = value;
            clearMissingFlag(USAddressDescriptor.FIELD_ID_ZIPCODE);
            return this;
        }

        /**
         * Name-based setter for when the field is chosen at runtime. Names must match the
         * descriptor constants exactly, the cast throws ClassCastException for a non-String value,
         * and a null value reaches the setter's null check.
         */
        public void modify(String fieldName, Object val) {
            switch (fieldName)
            {
                case USAddressDescriptor.FIELD_ADDRESS:
                    setAddress((String)val);
                    break;
                case USAddressDescriptor.FIELD_STATE:
                    setState((String)val);
                    break;
                case USAddressDescriptor.FIELD_CITY:
                    setCity((String)val);
                    break;
                case USAddressDescriptor.FIELD_ZIPCODE:
                    setZipCode((String)val);
                    break;
                // Unknown names are rejected with the UnknownField constraint type rather than
                // ignored.
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        @Override
        public USAddress build() {
            // Runs first, so an incomplete builder is checked against the remaining missing bits
            // before any object is created.
            Utils.assertMandatoryFieldsSet(builderConfig(), this.__missingFields, 4, USAddressDescriptor.INSTANCE);

            USAddress obj;
            if (builderConfig().getCustomBuilderFactory().isPresent()) {
                // The values array follows field id order 0 to 3 (address, state, city, zipCode),
                // and a custom factory must rely on that order to place them.
                obj = (USAddress) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(),
                        new Object[]{this._address, this._state, this._city, this._zipCode});
            }
            else{
                obj = new USAddress._USAddressConcrete(this._address, this._state, this._city, this._zipCode);
            }

            // Validation is opt-in through the config; validate in the base class has an empty
            // body, so it adds no checks beyond the mandatory-field test.
            if( builderConfig().shouldValidateOnBuild())
                obj.validate(builderConfig());

            return obj;
        }

        /**
         * flag is a field id from the descriptor, used directly as the bit index.
         */
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }

        public String toString() { return Utils.udtToString("welnovan.USAddress", new String[]{USAddressDescriptor.FIELD_ADDRESS,USAddressDescriptor.FIELD_STATE,USAddressDescriptor.FIELD_CITY,USAddressDescriptor.FIELD_ZIPCODE}, new Object[]{this._address,this._state,this._city,this._zipCode}); }
    }

    /**
     * Value type returned by build(); its constructors are private, so instances come from the
     * builder or from other code inside this interface.
     */
    final class _USAddressConcrete extends USAddress._USAddress__Base__ implements USAddress {

        private _USAddressConcrete() {
            super();
        }

        private _USAddressConcrete(String _address, String _state, String _city, String _zipCode) {
            super(_address, _state, _city, _zipCode);
        }
    }

    /**
     * Shared storage and read-only behaviour for both the builder and the concrete value, so both
     * expose the same getters, get, toString and hashCode.
     */
    abstract class _USAddress__Base__ {
        public String _address;
        public String _state;
        public String _city;
        public String _zipCode;

        public _USAddress__Base__() {
        }

        public _USAddress__Base__(String _address, String _state, String _city, String _zipCode) {
            this._address = _address;
            this._state = _state;
            this._city = _city;
            this._zipCode = _zipCode;
        }

        public String getAddress() {
            return _address;
        }
        public String getState() {
            return _state;
        }
        public String getCity() {
            return _city;
        }
        public String getZipCode() {
            return _zipCode;
        }

        @Override
        public int hashCode() {
            // Hashes all four fields in declaration order, consistent with equals comparing the
            // same four fields.
            return Objects.hash(_address, _state, _city, _zipCode);
        }

        public String toString() { return Utils.udtToString("welnovan.USAddress", new String[]{USAddressDescriptor.FIELD_ADDRESS,USAddressDescriptor.FIELD_STATE,USAddressDescriptor.FIELD_CITY,USAddressDescriptor.FIELD_ZIPCODE}, new Object[]{this._address,this._state,this._city,this._zipCode}); }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Only _USAddressConcrete instances can equal another object, so a builder compares
            // equal only to itself even when its fields match. Fields compare via Objects.equals,
            // so null matches null.
            if (!(o instanceof USAddress._USAddressConcrete)) return false;
            USAddress._USAddressConcrete rhs = (USAddress._USAddressConcrete) o;
            return (Objects.equals(_address, rhs._address) && Objects.equals(_state, rhs._state) && Objects.equals(_city, rhs._city) && Objects.equals(_zipCode, rhs._zipCode));
        }

        public void traverse(Visitor v) {
        }

        /**
         * No key is defined for this type, so the key is always empty.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public void validate(IBuilderConfig __builderConfig) {
        }

        public TypeDescriptor descriptor() {
            return USAddressDescriptor.INSTANCE;
        }

        /**
         * Reads a field by its descriptor name, mirroring modify; an unknown name throws
         * AlfaRuntimeException without a constraint type.
         */
        public Object get(String fieldName) {
            switch (fieldName) {
                case USAddressDescriptor.FIELD_ADDRESS:
                    return this._address;
                case USAddressDescriptor.FIELD_STATE:
                    return this._state;
                case USAddressDescriptor.FIELD_CITY:
                    return this._city;
                case USAddressDescriptor.FIELD_ZIPCODE:
                    return this._zipCode;
                default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }
    }

    /**
     * Metadata for the type: field ids and names, the loaded model, and per-field read and write
     * lambdas keyed by name.
     */
    final class USAddressDescriptor extends DefaultTypeDescriptor {
        public static String TYPE_NAME = "welnovan.USAddress";
        public static USAddressDescriptor INSTANCE = new USAddressDescriptor();

        public Optional<BiConsumer<USAddress, DataConsumer>> getFieldSupplier(String fieldName) {
            // An unknown field name gives null from the map, so the call throws
            // NullPointerException instead of returning an empty Optional.
            return _fieldsMeta_.get(fieldName).getSupplier();
        }
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Identifies this type as a trait by its fully qualified name; loadModel uses it to find
         * the model below.
         */
        private UdtDataType userType =
                UdtDataType
                        .builder()
                        .setUdtType(UdtMetaType.traitType)
                        .setFullyQualifiedName(TYPE_NAME)
                        .build();

        /**
         * Must be initialized before the FieldMeta fields, which read MODEL.getAllFields() while
         * being constructed. Java runs these initializers in textual order, so moving this line
         * below them would leave MODEL null there.
         */
        private schemarise.alfa.runtime.model.Trait MODEL = (schemarise.alfa.runtime.model.Trait) loadModel(getClass(), userType);

        /**
         * Ids double as bit indexes in the builder's missing-field bitset and as array positions
         * in build().
         */
        public static final short FIELD_ID_ADDRESS = 0;
        public static final String FIELD_ADDRESS = "Address";

        public static final short FIELD_ID_STATE = 1;
        public static final String FIELD_STATE = "State";

        public static final short FIELD_ID_CITY = 2;
        public static final String FIELD_CITY = "City";

        public static final short FIELD_ID_ZIPCODE = 3;
        public static final String FIELD_ZIPCODE = "ZipCode";

        /**
         * Each consumer lambda reads a string from the supplier using the field's scalar type from
         * the model, then passes it to the matching setter, so loading through these lambdas also
         * clears the missing bit. MODEL is read when the lambda runs, not when it is created.
         */
        private final Function<DataSupplier, String> _addressConsumerInner1 = (DataSupplier ds) -> { return ds.stringValue((ScalarDataType) MODEL.getAllFields().get("Address").getDataType()); };
        private final BiConsumer<_USAddressBuilderImpl, DataSupplier> _addressConsumer = (builder, supplier) -> builder.setAddress(_addressConsumerInner1.apply(supplier));
        private final Function<DataSupplier, String> _stateConsumerInner1 = (DataSupplier ds) -> { return ds.stringValue((ScalarDataType) MODEL.getAllFields().get("State").getDataType()); };
        private final BiConsumer<_USAddressBuilderImpl, DataSupplier> _stateConsumer = (builder, supplier) -> builder.setState(_stateConsumerInner1.apply(supplier));
        private final Function<DataSupplier, String> _cityConsumerInner1 = (DataSupplier ds) -> { return ds.stringValue((ScalarDataType) MODEL.getAllFields().get("City").getDataType()); };
        private final BiConsumer<_USAddressBuilderImpl, DataSupplier> _cityConsumer = (builder, supplier) -> builder.setCity(_cityConsumerInner1.apply(supplier));
        private final Function<DataSupplier, String> _zipCodeConsumerInner1 = (DataSupplier ds) -> { return ds.stringValue((ScalarDataType) MODEL.getAllFields().get("ZipCode").getDataType()); };
        private final BiConsumer<_USAddressBuilderImpl, DataSupplier> _zipCodeConsumer = (builder, supplier) -> builder.setZipCode(_zipCodeConsumerInner1.apply(supplier));

        /**
         * Each supplier lambda takes the value from the object's getter and hands it to the
         * consumer together with the field's scalar type.
         */
        private final BiConsumer<String, DataConsumer> _addressSupplierInner1 = (val, consumer) -> consumer.consume((ScalarDataType) MODEL.getAllFields().get("Address").getDataType(), val);
        private final BiConsumer<USAddress, DataConsumer> _addressSupplier = (obj, consumer) -> _addressSupplierInner1.accept(obj.getAddress(), consumer);
        private final BiConsumer<String, DataConsumer> _stateSupplierInner1 = (val, consumer) -> consumer.consume((ScalarDataType) MODEL.getAllFields().get("State").getDataType(), val);
        private final BiConsumer<USAddress, DataConsumer> _stateSupplier = (obj, consumer) -> _stateSupplierInner1.accept(obj.getState(), consumer);
        private final BiConsumer<String, DataConsumer> _citySupplierInner1 = (val, consumer) -> consumer.consume((ScalarDataType) MODEL.getAllFields().get("City").getDataType(), val);
        private final BiConsumer<USAddress, DataConsumer> _citySupplier = (obj, consumer) -> _citySupplierInner1.accept(obj.getCity(), consumer);
        private final BiConsumer<String, DataConsumer> _zipCodeSupplierInner1 = (val, consumer) -> consumer.consume((ScalarDataType) MODEL.getAllFields().get("ZipCode").getDataType(), val);
        private final BiConsumer<USAddress, DataConsumer> _zipCodeSupplier = (obj, consumer) -> _zipCodeSupplierInner1.accept(obj.getZipCode(), consumer);

        /**
         * Bundles the object-level and value-level lambdas with the model's field entry; this
         * eager lookup is why MODEL must already be set.
         */
        public FieldMeta addressMeta = new FieldMeta(Optional.of(_addressSupplier), Optional.of(_addressConsumer), Optional.of(_addressSupplierInner1), Optional.of(_addressConsumerInner1), MODEL.getAllFields().get("Address"));
        public FieldMeta stateMeta = new FieldMeta(Optional.of(_stateSupplier), Optional.of(_stateConsumer), Optional.of(_stateSupplierInner1), Optional.of(_stateConsumerInner1), MODEL.getAllFields().get("State"));
        public FieldMeta cityMeta = new FieldMeta(Optional.of(_citySupplier), Optional.of(_cityConsumer), Optional.of(_citySupplierInner1), Optional.of(_cityConsumerInner1), MODEL.getAllFields().get("City"));
        public FieldMeta zipCodeMeta = new FieldMeta(Optional.of(_zipCodeSupplier), Optional.of(_zipCodeConsumer), Optional.of(_zipCodeSupplierInner1), Optional.of(_zipCodeConsumerInner1), MODEL.getAllFields().get("ZipCode"));

        public boolean hasBuilder() { return true; }

        public boolean convertableToBuilder() { return true; }

        public USAddressBuilder builder()
        {
            return new _USAddressBuilderImpl();
        }

        /**
         * Unlike the static USAddress.builder(bc), this goes straight to the standard builder
         * without checking the config for a custom factory.
         */
        public USAddressBuilder builder(IBuilderConfig cc)
        {
            return new _USAddressBuilderImpl(cc);
        }

        /**
         * Field initializers, including _fieldsMeta_ declared further down, run before this body,
         * so init() sees them populated.
         */
        public USAddressDescriptor() {
            super.init();
        }

        /**
         * No asserts are declared for this type, so the map is empty and unmodifiable.
         */
        @SuppressWarnings("serial")
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() {
        });

        /**
         * Declared after the four FieldMeta fields so they are non-null when put. The
         * LinkedHashMap keeps iteration order Address, State, City, ZipCode, and the wrapper
         * rejects later changes.
         */
        @SuppressWarnings("serial")
        protected Map<String, FieldMeta<USAddress>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<USAddress>>() {
            {
                put("Address", addressMeta);
                put("State", stateMeta);
                put("City", cityMeta);
                put("ZipCode", zipCodeMeta);
            }
        });

        public UdtDataType getUdtDataType() { return userType; }
        public Map<String, Assert> getAsserts()
        {
            return _asserts_;
        }

        public Map<String, FieldMeta<USAddress>> getAllFieldsMeta()
        {
            return _fieldsMeta_;
        }

        /**
         * Reverse of the id constants; for example, fieldIdName(2) returns "City", and any id
         * outside 0 to 3 throws AlfaRuntimeException.
         */
        public String fieldIdName(int id)
        {
            switch( id )
            {
                case FIELD_ID_ADDRESS:
                    return FIELD_ADDRESS;
                case FIELD_ID_STATE:
                    return FIELD_STATE;
                case FIELD_ID_CITY:
                    return FIELD_CITY;
                case FIELD_ID_ZIPCODE:
                    return FIELD_ZIPCODE;
                default:
                    throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }

        public boolean hasAbstractTypeFieldsInClosure() { return true;}
        @Override
        public String getChecksum() { return "165a1695:"; }
    }
}
