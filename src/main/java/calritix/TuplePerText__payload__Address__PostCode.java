/*
 * Defines a record type holding two required strings, Region and Location, together with the
 * builder that creates it, the value class that `build()` returns, and a descriptor that carries
 * its metadata. Callers get a builder, set both fields, then call `build()`. That call checks that
 * both fields were set, creates the value through a custom factory when the config has one
 * (otherwise through the concrete class), and can then validate it. The builder and the value
 * class share their fields and accessors through an abstract base class. The descriptor singleton
 * maps each field name to a `FieldMeta` whose lambdas move that field between a value and
 * `DataSupplier`/`DataConsumer` streams.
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
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface TuplePerText__payload__Address__PostCode extends com.schemarise.alfa.runtime.Record {
    String getRegion();

    String getLocation();

    static TuplePerText__payload__Address__PostCodeBuilder builder() {
        return new _TuplePerText__payload__Address__PostCodeBuilderImpl();
    }

    /**
     * When the config has a custom builder factory, creation is handed to that factory along with
     * this type's descriptor and no arguments, and the result is cast to the builder interface.
     * Otherwise the default builder is created and bound to `bc`.
     */
    static TuplePerText__payload__Address__PostCodeBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent()) {
            return (TuplePerText__payload__Address__PostCodeBuilder) bc.getCustomBuilderFactory().
                    get().builder(bc, TuplePerText__payload__Address__PostCodeDescriptor.INSTANCE, new Object[0]);
        } else {
            return new _TuplePerText__payload__Address__PostCodeBuilderImpl(bc);
        }
    }
    /**
     * `AlfaUtils.toBuilder` produces the builder; the unchecked cast to `B` means that choosing
     * the wrong `B` only fails where the caller uses the result.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }
    /**
     * Uses the shared default `BuilderConfig` instance.
     */
    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    public static interface TuplePerText__payload__Address__PostCodeBuilder extends Builder, AlfaObject {
        TuplePerText__payload__Address__PostCodeBuilder setRegion(String value);

        String getRegion();

        TuplePerText__payload__Address__PostCodeBuilder setLocation(String value);

        String getLocation();

        @Override
        TuplePerText__payload__Address__PostCode build();
    }

    static final class _TuplePerText__payload__Address__PostCodeBuilderImpl extends _TuplePerText__payload__Address__PostCode__Base__ implements TuplePerText__payload__Address__PostCodeBuilder {
        private final IBuilderConfig __builderConfig;
        /**
         * Holds one bit per field, indexed by the `FIELD_ID_*` constants; a set bit means that
         * field has not been assigned yet.
         */
        private BitSet __missingFields;

        private _TuplePerText__payload__Address__PostCodeBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _TuplePerText__payload__Address__PostCodeBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;

            __missingFields = new BitSet(2);
            // Sets bits 0 and 1, so both Region and Location start out as missing.
            __missingFields.set(0, 2);
        }

        protected  IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor() {
            return TuplePerText__payload__Address__PostCodeDescriptor.INSTANCE;
        }

        @Override
        public TuplePerText__payload__Address__PostCodeBuilder setRegion(String value) {
            // The value passes through `AlfaUtils.notNull` before it is stored and its missing bit
            // cleared. Calling the setter again overwrites the value, and clearing a bit that is
            // already clear changes nothing.
            AlfaUtils.notNull("Region", value);
            _region = value;
            clearMissingFlag(TuplePerText__payload__Address__PostCodeDescriptor.FIELD_ID_REGION);
            return this;
        }

        @Override
        public TuplePerText__payload__Address__PostCodeBuilder setLocation(String value) {
            AlfaUtils.notNull("Location", value);
            _location = value;
            clearMissingFlag(TuplePerText__payload__Address__PostCodeDescriptor.FIELD_ID_LOCATION);
            return this;
        }

        /**
         * Sets a field by name for generic code. `val` is cast to `String`, so a value of another
         * type throws `ClassCastException`, and a name that matches neither constant raises
         * `UnknownField`.
         */
        public void modify(String fieldName, Object val) {
            switch (fieldName) {
                case TuplePerText__payload__Address__PostCodeDescriptor.FIELD_REGION:
                    setRegion((String) val);
                    break;
                case TuplePerText__payload__Address__PostCodeDescriptor.FIELD_LOCATION:
                    setLocation((String) val);
                    break;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        @Override
        public TuplePerText__payload__Address__PostCode build() {
            // The missing-field check runs before any object is created. For example, if only
            // `setRegion` was called, bit 1 is still set, and the check is given the bit set, the
            // count 2 and the descriptor so it can report Location.
            Utils.assertMandatoryFieldsSet( builderConfig(), __missingFields, 2, TuplePerText__payload__Address__PostCodeDescriptor.INSTANCE);
            TuplePerText__payload__Address__PostCode obj;
            if (builderConfig().getCustomBuilderFactory().isPresent()) {
                // The custom factory receives the field values in id order, region then location,
                // matching `FIELD_ID_REGION` = 0 and `FIELD_ID_LOCATION` = 1.
                obj = (TuplePerText__payload__Address__PostCode) builderConfig().getCustomBuilderFactory().
                        get().create(builderConfig(), descriptor(), new Object[]{_region, _location});
            } else {
                obj = new _TuplePerText__payload__Address__PostCodeConcrete(_region, _location);
            }
            // Validation runs only when the config asks for it on build. For the concrete class,
            // `validate` has an empty body.
            if (builderConfig().shouldValidateOnBuild()) {
                obj.validate(builderConfig());
            }
            return obj;
        }

        /**
         * The short field id is used directly as the bit index, so the ids must stay 0 and 1 to
         * fit the two-bit set.
         */
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }

        @Override
        public String toString() {
            return Utils.udtToString("calritix.TuplePerText__payload__Address__PostCode",
                    new String[]{TuplePerText__payload__Address__PostCodeDescriptor.FIELD_REGION,
                            TuplePerText__payload__Address__PostCodeDescriptor.FIELD_LOCATION},
                    new Object[]{_region, _location});
        }
    }

    /**
     * The concrete class is the value type `build()` creates when there is no custom factory. Its
     * constructors are private, so outside the enclosing interface it is reached only through a
     * builder. The no-argument form leaves both fields null.
     */
    static final class _TuplePerText__payload__Address__PostCodeConcrete extends _TuplePerText__payload__Address__PostCode__Base__ implements TuplePerText__payload__Address__PostCode {
        private _TuplePerText__payload__Address__PostCodeConcrete() {
        }

        private _TuplePerText__payload__Address__PostCodeConcrete(String _region, String _location) {
            super(_region, _location);
        }
    }

    /**
     * Holds the two field values and the behaviour shared by the builder and the concrete value:
     * accessors, `hashCode`, `equals`, `toString`, by-name `get` and descriptor lookup.
     */
    static abstract class _TuplePerText__payload__Address__PostCode__Base__ {
        public String _region;
        public String _location;

        public _TuplePerText__payload__Address__PostCode__Base__() {
        }

        public _TuplePerText__payload__Address__PostCode__Base__(String _region, String _location) {
            this._region = _region;
            this._location = _location;
        }

        public String getRegion() {
            return _region;
        }

        public String getLocation() {
            return _location;
        }

        @Override
        public int hashCode() {
            // Hashes Region and then Location, using the same two fields that `equals` compares.
            return Objects.hash(_region, _location);
        }

        @Override
        public String toString() {
            return Utils.udtToString("calritix.TuplePerText__payload__Address__PostCode",
                    new String[]{TuplePerText__payload__Address__PostCodeDescriptor.FIELD_REGION,
                            TuplePerText__payload__Address__PostCodeDescriptor.FIELD_LOCATION},
                    new Object[]{_region, _location});
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The argument must be a concrete value. Two builders holding the same strings are
            // therefore unequal unless they are the same object.
            if (!(o instanceof _TuplePerText__payload__Address__PostCodeConcrete)) return false;
            _TuplePerText__payload__Address__PostCodeConcrete rhs = (_TuplePerText__payload__Address__PostCodeConcrete) o;
            return Objects.equals(_region, rhs._region) && Objects.equals(_location, rhs._location);
        }

        public void traverse(Visitor visitor) {
        }

        /**
         * The record has no key, so the result is always empty.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return TuplePerText__payload__Address__PostCodeDescriptor.INSTANCE;
        }

        /**
         * This is the by-name read that mirrors the builder's `modify`. Names must match the
         * `FIELD_*` constants exactly, and any other name throws.
         */
        public Object get(String fieldName) {
            switch (fieldName) {
                case TuplePerText__payload__Address__PostCodeDescriptor.FIELD_REGION:
                    return _region;
                case TuplePerText__payload__Address__PostCodeDescriptor.FIELD_LOCATION:
                    return _location;
                default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }

        public void validate(IBuilderConfig __builderConfig) {
        }
    }

    public static final class TuplePerText__payload__Address__PostCodeDescriptor extends DefaultTypeDescriptor {
        /**
         * Must stay declared before `INSTANCE`. Static initializers run in textual order, and
         * creating `INSTANCE` reads `TYPE_NAME` when it builds `userType`; declared later, it
         * would still be null at that point.
         */
        public static String TYPE_NAME = "calritix.TuplePerText__payload__Address__PostCode";
        public static TuplePerText__payload__Address__PostCodeDescriptor INSTANCE = new TuplePerText__payload__Address__PostCodeDescriptor();

        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * Instance field initializers also run in textual order, so `userType` must come before
         * this model load, and this load must come before `regionMeta` and `locationMeta`, which
         * read `MODEL` eagerly.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(getClass(), userType);

        /**
         * The ids double as bit positions in the builder's missing-field set and as the argument
         * order passed to a custom factory.
         */
        public static final String FIELD_REGION = "Region";
        public static final short FIELD_ID_REGION = 0;
        public static final String FIELD_LOCATION = "Location";
        public static final short FIELD_ID_LOCATION = 1;

        /**
         * Reads one string from a `DataSupplier`, using the Region field's scalar type from
         * `MODEL`, which is looked up on every call rather than cached.
         */
        private final Function<DataSupplier, String> _regionConsumerInner1 =
                p -> p.stringValue(
                        (ScalarDataType) MODEL.getAllFields()
                                .get(FIELD_REGION).getDataType());

        /**
         * Feeds the decoded string into `setRegion`, so values read from a stream get the same
         * null check and missing-flag clearing as direct calls.
         */
        private final BiConsumer<_TuplePerText__payload__Address__PostCodeBuilderImpl, DataSupplier> _regionConsumer =
                (p, s) -> p.setRegion(_regionConsumerInner1.apply(s));

        private final Function<DataSupplier, String> _locationConsumerInner1 =
                p -> p.stringValue(
                        (ScalarDataType) MODEL.getAllFields()
                                .get(FIELD_LOCATION).getDataType());

        private final BiConsumer<_TuplePerText__payload__Address__PostCodeBuilderImpl, DataSupplier> _locationConsumer =
                (p, s) -> p.setLocation(_locationConsumerInner1.apply(s));

        /**
         * Writes one string to a `DataConsumer`, tagging it with the Region field's scalar type
         * from the model.
         */
        private final BiConsumer<String, DataConsumer> _regionSupplierInner1 =
                (p, c) -> c.consume((ScalarDataType) MODEL.getAllFields()
                        .get(FIELD_REGION).getDataType(), p);

        /**
         * Takes Region from a finished value and passes it to the writer above.
         */
        private final BiConsumer<TuplePerText__payload__Address__PostCode, DataConsumer> _regionSupplier =
                (p, s) -> _regionSupplierInner1.accept(p.getRegion(), s);

        private final BiConsumer<String, DataConsumer> _locationSupplierInner1 =
                (p, c) -> c.consume((ScalarDataType) MODEL.getAllFields()
                        .get(FIELD_LOCATION).getDataType(), p);

        private final BiConsumer<TuplePerText__payload__Address__PostCode, DataConsumer> _locationSupplier =
                (p, s) -> _locationSupplierInner1.accept(p.getLocation(), s);

        /**
         * `Map.get` returns null for an unknown name, so calling `getSupplier` on it then throws
         * `NullPointerException`. The same holds for `getFieldConsumer`.
         */
        public Optional<BiConsumer<TuplePerText__payload__Address__PostCode, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        @Override
        public boolean hasBuilder() {
            return true;
        }

        @Override
        public boolean convertableToBuilder() {
            return true;
        }

        @Override
        public TuplePerText__payload__Address__PostCodeBuilder builder() {
            // Uses the default config. Unlike the interface's static `builder(bc)`, neither of
            // these descriptor methods consults a custom builder factory.
            return new _TuplePerText__payload__Address__PostCodeBuilderImpl();
        }

        public TuplePerText__payload__Address__PostCodeBuilder builder(IBuilderConfig cc) {
            return new _TuplePerText__payload__Address__PostCodeBuilderImpl(cc);
        }

        /**
         * By the time this body runs, the superclass constructor and all field initializers,
         * including `_fieldsMeta_`, have completed, so `init` sees fully populated maps.
         */
        public TuplePerText__payload__Address__PostCodeDescriptor() {
            super.init();
        }

        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() {{
        }});

        /**
         * Bundles the outer supplier and consumer with the inner per-value functions and the
         * model's Field entry for Region.
         */
        public FieldMeta regionMeta = new FieldMeta(Optional.of(_regionSupplier), Optional.of(_regionConsumer),
            Optional.of(_regionSupplierInner1), Optional.of(_regionConsumerInner1),
            MODEL.getAllFields().get(FIELD_REGION));

        public FieldMeta locationMeta = new FieldMeta(Optional.of(_locationSupplier), Optional.of(_locationConsumer),
            Optional.of(_locationSupplierInner1), Optional.of(_locationConsumerInner1),
            MODEL.getAllFields().get(FIELD_LOCATION));

        /**
         * `LinkedHashMap` keeps insertion order, Region then Location, which matches the id order;
         * the unmodifiable wrapper stops callers from changing the map. It must be declared after
         * both `FieldMeta` fields, or it would store nulls.
         */
        protected Map<String, FieldMeta<TuplePerText__payload__Address__PostCode>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<TuplePerText__payload__Address__PostCode>>() {{
            put(FIELD_REGION, regionMeta);
            put(FIELD_LOCATION, locationMeta);
        }});

        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<TuplePerText__payload__Address__PostCode>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * The inverse of the id constants: 0 gives "Region" and 1 gives "Location", while any
         * other id, such as 2, throws.
         */
        public String fieldIdName(int id) {
            switch (id) {
                case FIELD_ID_REGION:
                    return FIELD_REGION;
                case FIELD_ID_LOCATION:
                    return FIELD_LOCATION;

                default:
                    throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }

        @Override
        public String getChecksum() {
            return "77a428b:";
        }
    }
}
