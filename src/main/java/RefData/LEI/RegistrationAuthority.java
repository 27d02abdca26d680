/*
 * Models a record with one mandatory string ID and two optional string IDs, plus its builder,
 * concrete value class and type descriptor. Values are made through a builder that tracks unset
 * fields in a BitSet. On build it either constructs _RegistrationAuthorityConcrete or hands the
 * values to a custom factory from the builder config. The builder and the concrete class share one
 * base class that holds the fields, accessors, equality and by-name lookup. The descriptor
 * singleton loads the field model and wires per-field lambdas that move values between
 * DataSupplier/DataConsumer streams and builders or finished records.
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
 * Read-only view of the record; the getters return the stored references as they are. In records
 * made by the stock builder, the optional IDs are always an Optional and never null.
 */
public interface RegistrationAuthority extends com.schemarise.alfa.runtime.Record {

    String getRegistrationAuthorityID();

    Optional<String> getOtherRegistrationAuthorityID();

    Optional<String> getRegistrationAuthorityEntityID();

    /**
     * Creates the stock builder bound to BuilderConfig.getInstance(); creating it bypasses any
     * custom builder factory, unlike the overload below.
     */
    static RegistrationAuthority.RegistrationAuthorityBuilder builder() {
        return new RegistrationAuthority._RegistrationAuthorityBuilderImpl();
    }

    /**
     * When the config carries a custom builder factory, that factory gets the config and the
     * descriptor singleton, and its result is cast to RegistrationAuthorityBuilder, so it must
     * return that type or the cast fails; otherwise the stock builder is bound to bc.
     */
    static RegistrationAuthority.RegistrationAuthorityBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
            return (RegistrationAuthority.RegistrationAuthorityBuilder) bc.getCustomBuilderFactory().get().builder(bc, RegistrationAuthority.RegistrationAuthorityDescriptor.INSTANCE);
        else
            return new RegistrationAuthority._RegistrationAuthorityBuilderImpl(bc);
    }

    /**
     * Copies this record's values into a fresh builder through AlfaUtils.toBuilder; the caller
     * chooses B and the cast is unchecked, so a mismatched B shows up as a ClassCastException
     * where the result is used.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    /**
     * Same as toBuilder(IBuilderConfig) with the shared default config.
     */
    default <B extends Builder> B toBuilder() {
        return (B) toBuilder(BuilderConfig.getInstance());
    }

    public static interface RegistrationAuthorityBuilder extends Builder, AlfaObject {
        RegistrationAuthorityBuilder setRegistrationAuthorityID(String registrationAuthorityID);

        String getRegistrationAuthorityID();

        /**
         * Each optional field has two setters: the Optional form stores the value as given, while
         * the String form wraps it, so passing null yields an empty Optional.
         */
        RegistrationAuthorityBuilder setOtherRegistrationAuthorityID(Optional<String> otherRegistrationAuthorityID);

        RegistrationAuthorityBuilder setOtherRegistrationAuthorityID(String otherRegistrationAuthorityID);

        Optional<String> getOtherRegistrationAuthorityID();

        RegistrationAuthorityBuilder setRegistrationAuthorityEntityID(Optional<String> registrationAuthorityEntityID);

        RegistrationAuthorityBuilder setRegistrationAuthorityEntityID(String registrationAuthorityEntityID);

        Optional<String> getRegistrationAuthorityEntityID();

        RegistrationAuthority build();
    }

    /**
     * Stores field values in the inherited base fields and records in __missingFields which fields
     * are still unset; a field's bit index is its FIELD_ID_ constant from the descriptor.
     */
    public final static class _RegistrationAuthorityBuilderImpl extends _RegistrationAuthority__Base__ implements RegistrationAuthorityBuilder {
        private final IBuilderConfig __builderConfig;
        /**
         * Bit n set means the field with id n has not been set yet.
         */
        private BitSet __missingFields;

        private _RegistrationAuthorityBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        /**
         * All three bits start set, then both optional fields get Optional.empty(), which clears
         * bits 1 and 2; a fresh builder therefore lacks only RegistrationAuthorityID (bit 0), and
         * build() before setting it reaches the mandatory-field check with bit 0 still set.
         */
        private _RegistrationAuthorityBuilderImpl(IBuilderConfig cc) {
            this.__builderConfig = cc;
            this.__missingFields = new BitSet(3);
            this.__missingFields.set(0, 3);
            setOtherRegistrationAuthorityID(Optional.empty());
            setRegistrationAuthorityEntityID(Optional.empty());
        }

        protected IBuilderConfig builderConfig() {
            return this.__builderConfig;
        }

        public TypeDescriptor descriptor() {
            return RegistrationAuthority.RegistrationAuthorityDescriptor.INSTANCE;
        }

        /**
         * Passes v through AlfaUtils.notNull with the field's name before storing it, then clears
         * bit 0; calling it again just overwrites the value.
         */
        public RegistrationAuthority.RegistrationAuthorityBuilder setRegistrationAuthorityID(String v) {
            AlfaUtils.notNull("RegistrationAuthorityID", v);
            this._registrationAuthorityID = v;
            this.clearMissingFlag(RegistrationAuthorityDescriptor.FIELD_ID_REGISTRATIONAUTHORITYID);
            return this;
        }

        /**
         * Passes the Optional through AlfaUtils.notNull, so to leave the field empty use
         * Optional.empty() or the String overload with null.
         */
        public RegistrationAuthority.RegistrationAuthorityBuilder setOtherRegistrationAuthorityID(Optional<String> v) {
            AlfaUtils.notNull("OtherRegistrationAuthorityID", v);
            this._otherRegistrationAuthorityID = v;
            this.clearMissingFlag(RegistrationAuthorityDescriptor.FIELD_ID_OTHERREGISTRATIONAUTHORITYID);
            return this;
        }

        /**
         * No null check here: Optional.ofNullable turns null into Optional.empty() and the bit is
         * cleared anyway, so setOtherRegistrationAuthorityID((String) null) leaves the field empty
         * but counted as set.
         */
        public RegistrationAuthority.RegistrationAuthorityBuilder setOtherRegistrationAuthorityID(String v) {
            this._otherRegistrationAuthorityID = Optional.ofNullable(v);
            this.clearMissingFlag(RegistrationAuthorityDescriptor.FIELD_ID_OTHERREGISTRATIONAUTHORITYID);
            return this;
        }

        /**
         * Same rules as the Optional setter for OtherRegistrationAuthorityID, applied to bit 2.
         */
        public RegistrationAuthority.RegistrationAuthorityBuilder setRegistrationAuthorityEntityID(Optional<String> v) {
            AlfaUtils.notNull("RegistrationAuthorityEntityID", v);
            this._registrationAuthorityEntityID = v;
            this.clearMissingFlag(RegistrationAuthorityDescriptor.FIELD_ID_REGISTRATIONAUTHORITYENTITYID);
            return this;
        }

        /**
         * Null becomes Optional.empty(), as in the String setter for OtherRegistrationAuthorityID.
         */
        public RegistrationAuthority.RegistrationAuthorityBuilder setRegistrationAuthorityEntityID(String v) {
            this._registrationAuthorityEntityID = Optional.ofNullable(v);
            this.clearMissingFlag(RegistrationAuthorityDescriptor.FIELD_ID_REGISTRATIONAUTHORITYENTITYID);
            return this;
        }

        /**
         * Sets a field by its schema name, matched case-sensitively and routed through the typed
         * setters, so null checks and missing bits behave as in direct calls. For the two optional
         * fields val must already be an Optional, since a bare String fails the cast. Any other
         * name throws AlfaRuntimeException with ConstraintType.UnknownField.
         */
        public void modify(String fieldName, Object val) {
            switch (fieldName) {
                case "RegistrationAuthorityID":
                    setRegistrationAuthorityID((String) val);
                    break;
                case "OtherRegistrationAuthorityID":
                    setOtherRegistrationAuthorityID((Optional<String>) val);
                    break;
                case "RegistrationAuthorityEntityID":
                    setRegistrationAuthorityEntityID((Optional<String>) val);
                    break;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }

        }

        public RegistrationAuthority build() {
            // Runs first, so no object is made while a field is still flagged; the BitSet, the
            // field count 3 and the descriptor go to Utils.assertMandatoryFieldsSet.
            Utils.assertMandatoryFieldsSet(this.builderConfig(), this.__missingFields, (short) 3, RegistrationAuthority.RegistrationAuthorityDescriptor.INSTANCE);
            RegistrationAuthority obj;
            // A custom factory receives the values as an Object[] in field-id order (0, 1, 2), so
            // that order has to match the FIELD_ID_ constants.
            if (this.builderConfig().getCustomBuilderFactory().isPresent())
                obj = (RegistrationAuthority) this.builderConfig().getCustomBuilderFactory().get().create(this.builderConfig(), this.descriptor(), new Object[]{this._registrationAuthorityID, this._otherRegistrationAuthorityID, this._registrationAuthorityEntityID});
            else
                obj = new RegistrationAuthority._RegistrationAuthorityConcrete(this._registrationAuthorityID, this._otherRegistrationAuthorityID, this._registrationAuthorityEntityID);

            // Validation runs only when the config asks for it, and it runs on the built object
            // rather than on the builder.
            if (this.builderConfig().shouldValidateOnBuild()) {
                obj.validate(this.builderConfig());
            }

            // The builder keeps its values after build() and can be changed and built again; later
            // setter calls replace the builder's own references and leave this object as it is.
            return obj;
        }

        /**
         * Only clears a bit; nothing after the constructor sets one again, so once a field is set
         * it counts as set for the rest of the builder's life.
         */
        private void clearMissingFlag(short flag) {
            this.__missingFields.clear(flag);
        }

        /**
         * Uses the same type name, field names and order as the record's toString, so a builder
         * prints like the record built from the same values.
         */
        public String toString() {
            return Utils.udtToString("RefData.LEI.RegistrationAuthority", new String[]{"RegistrationAuthorityID", "OtherRegistrationAuthorityID", "RegistrationAuthorityEntityID"}, new Object[]{this._registrationAuthorityID, this._otherRegistrationAuthorityID, this._registrationAuthorityEntityID});
        }

    }

    /**
     * Stock finished record whose state and behaviour all come from the base class; its
     * constructors are private, so code outside this interface gets instances through the builder.
     */
    public final static class _RegistrationAuthorityConcrete extends RegistrationAuthority._RegistrationAuthority__Base__ implements RegistrationAuthority {
        private _RegistrationAuthorityConcrete() {
            super();
        }

        private _RegistrationAuthorityConcrete(String _registrationAuthorityID, Optional<String> _otherRegistrationAuthorityID, Optional<String> _registrationAuthorityEntityID) {
            super(_registrationAuthorityID, _otherRegistrationAuthorityID, _registrationAuthorityEntityID);
        }
    }

    /**
     * Shared by the builder and the concrete record, so both have the same public, non-final field
     * storage, getters, get(String) and toString.
     */
    public static abstract class _RegistrationAuthority__Base__ {
        public String _registrationAuthorityID;
        public Optional<String> _otherRegistrationAuthorityID;
        public Optional<String> _registrationAuthorityEntityID;

        public _RegistrationAuthority__Base__() {

        }

        public _RegistrationAuthority__Base__(String _registrationAuthorityID, Optional<String> _otherRegistrationAuthorityID, Optional<String> _registrationAuthorityEntityID) {
            this._registrationAuthorityID = _registrationAuthorityID;
            this._otherRegistrationAuthorityID = _otherRegistrationAuthorityID;
            this._registrationAuthorityEntityID = _registrationAuthorityEntityID;
        }

        public String getRegistrationAuthorityID() {
            return this._registrationAuthorityID;
        }

        public Optional<String> getOtherRegistrationAuthorityID() {
            return this._otherRegistrationAuthorityID;
        }

        public Optional<String> getRegistrationAuthorityEntityID() {
            return this._registrationAuthorityEntityID;
        }

        /**
         * Hashes the same three fields that equals compares, in the same order, so records that
         * are equal get the same hash.
         */
        public int hashCode() {
            return Objects.hash(new Object[]{this._registrationAuthorityID, this._otherRegistrationAuthorityID, this._registrationAuthorityEntityID});
        }

        public String toString() {
            return Utils.udtToString("RefData.LEI.RegistrationAuthority", new String[]{"RegistrationAuthorityID", "OtherRegistrationAuthorityID", "RegistrationAuthorityEntityID"}, new Object[]{this._registrationAuthorityID, this._otherRegistrationAuthorityID, this._registrationAuthorityEntityID});
        }

        /**
         * Compares field by field with Objects.equals, so two records with the same ID and both
         * optionals empty are equal; the argument must be a _RegistrationAuthorityConcrete, so a
         * builder passed in compares unequal.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof RegistrationAuthority._RegistrationAuthorityConcrete)) {
                return false;
            } else {
                RegistrationAuthority._RegistrationAuthorityConcrete rhs = (RegistrationAuthority._RegistrationAuthorityConcrete) o;
                return Objects.equals(this._registrationAuthorityID, rhs._registrationAuthorityID) && Objects.equals(this._otherRegistrationAuthorityID, rhs._otherRegistrationAuthorityID) && Objects.equals(this._registrationAuthorityEntityID, rhs._registrationAuthorityEntityID);
            }
        }

        /**
         * Visits nothing; every field is a string or an optional string.
         */
        public void traverse(Visitor v) {
        }

        /**
         * Always empty: this record type declares no key.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return RegistrationAuthority.RegistrationAuthorityDescriptor.INSTANCE;
        }

        /**
         * Returns the stored reference for the schema name. For an optional field that is the
         * Optional itself, not the unwrapped string, e.g. get("OtherRegistrationAuthorityID") on
         * an empty field gives Optional.empty(). Unknown names throw AlfaRuntimeException.
         */
        public Object get(String fieldName) {
            Object value;
            switch (fieldName) {
                case "RegistrationAuthorityID":
                    value = this._registrationAuthorityID;
                    break;
                case "OtherRegistrationAuthorityID":
                    value = this._otherRegistrationAuthorityID;
                    break;
                case "RegistrationAuthorityEntityID":
                    value = this._registrationAuthorityEntityID;
                    break;
                default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }

            return value;
        }

        public void validate(IBuilderConfig __builderConfig) {
        }
    }

    /**
     * Singleton metadata for the record. It loads the field model for TYPE_NAME and, for each
     * field, builds a reader (DataSupplier into builder) and a writer (record into DataConsumer).
     * These are bundled into FieldMeta objects looked up by field name.
     */
    public final static class RegistrationAuthorityDescriptor extends DefaultTypeDescriptor {
        /**
         * Declared before INSTANCE, so static initialisation assigns it first; the INSTANCE
         * constructor reads it to build userType.
         */
        public static String TYPE_NAME = "RefData.LEI.RegistrationAuthority";
        public static RegistrationAuthority.RegistrationAuthorityDescriptor INSTANCE = new RegistrationAuthority.RegistrationAuthorityDescriptor();
        private schemarise.alfa.runtime.model.UdtDataType userType;
        private schemarise.alfa.runtime.model.Record MODEL;
        /**
         * Field ids also serve as bit indexes in the builder's __missingFields and as positions in
         * the array given to a custom factory.
         */
        public static final short FIELD_ID_REGISTRATIONAUTHORITYID = 0;
        public static final String FIELD_REGISTRATIONAUTHORITYID = "RegistrationAuthorityID";
        public static final short FIELD_ID_OTHERREGISTRATIONAUTHORITYID = 1;
        public static final String FIELD_OTHERREGISTRATIONAUTHORITYID = "OtherRegistrationAuthorityID";
        public static final short FIELD_ID_REGISTRATIONAUTHORITYENTITYID = 2;
        public static final String FIELD_REGISTRATIONAUTHORITYENTITYID = "RegistrationAuthorityEntityID";
        /**
         * Each Inner1 lambda converts one bare value; the matching outer lambda binds it to a
         * builder or reads it from a record.
         */
        private final Function<DataSupplier, String> _registrationAuthorityIDConsumerInner1;
        private final BiConsumer<RegistrationAuthority._RegistrationAuthorityBuilderImpl, DataSupplier> _registrationAuthorityIDConsumer;
        private final Function<DataSupplier, Optional<String>> _otherRegistrationAuthorityIDConsumerInner1;
        private final BiConsumer<RegistrationAuthority._RegistrationAuthorityBuilderImpl, DataSupplier> _otherRegistrationAuthorityIDConsumer;
        private final Function<DataSupplier, Optional<String>> _registrationAuthorityEntityIDConsumerInner1;
        private final BiConsumer<RegistrationAuthority._RegistrationAuthorityBuilderImpl, DataSupplier> _registrationAuthorityEntityIDConsumer;
        private final BiConsumer<String, DataConsumer> _registrationAuthorityIDSupplierInner1;
        private final BiConsumer<RegistrationAuthority, DataConsumer> _registrationAuthorityIDSupplier;
        private final BiConsumer<Optional<String>, DataConsumer> _otherRegistrationAuthorityIDSupplierInner1;
        private final BiConsumer<RegistrationAuthority, DataConsumer> _otherRegistrationAuthorityIDSupplier;
        private final BiConsumer<Optional<String>, DataConsumer> _registrationAuthorityEntityIDSupplierInner1;
        private final BiConsumer<RegistrationAuthority, DataConsumer> _registrationAuthorityEntityIDSupplier;

        /**
         * fieldName must be one of the three keys of _fieldsMeta_; for any other name the map
         * lookup yields null before getSupplier is called.
         */
        public Optional<BiConsumer<RegistrationAuthority, DataConsumer>> getFieldSupplier(String fieldName) {
            return ((FieldMeta) this._fieldsMeta_.get(fieldName)).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return ((FieldMeta) this._fieldsMeta_.get(fieldName)).getConsumer();
        }

        public FieldMeta registrationAuthorityIDMeta;
        public FieldMeta otherRegistrationAuthorityIDMeta;
        public FieldMeta registrationAuthorityEntityIDMeta;

        public boolean hasBuilder() {
            return true;
        }

        public boolean convertableToBuilder() {
            return true;
        }

        /**
         * Always the stock builder: unlike RegistrationAuthority.builder(IBuilderConfig), a custom
         * builder factory in cc is not used to create it, though its build() still consults cc.
         */
        public RegistrationAuthority.RegistrationAuthorityBuilder builder() {
            return new RegistrationAuthority._RegistrationAuthorityBuilderImpl();
        }

        public RegistrationAuthority.RegistrationAuthorityBuilder builder(IBuilderConfig cc) {
            return new RegistrationAuthority._RegistrationAuthorityBuilderImpl(cc);
        }

        /**
         * MODEL has to be loaded before any lambda below runs, because each lambda looks up its
         * field's data type in MODEL.getAllFields() on every call instead of caching it.
         */
        public RegistrationAuthorityDescriptor() {
            this.userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
            this.MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), this.userType);
            // Reads a plain string using the field's scalar type; the outer consumer then passes
            // it to setRegistrationAuthorityID, which applies the builder's null check and clears
            // bit 0.
            this._registrationAuthorityIDConsumerInner1 = (supplier) -> {
                return supplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType) this.MODEL.getAllFields().get("RegistrationAuthorityID").getDataType());
            };
            this._registrationAuthorityIDConsumer = (builder, supplier) -> {
                builder.setRegistrationAuthorityID(this._registrationAuthorityIDConsumerInner1.apply(supplier));
            };
            // Optional fields are read in two layers: supplier.optionalValue gets the optional
            // type and componentReader, and componentReader reads the inner string with the
            // component scalar type.
            this._otherRegistrationAuthorityIDConsumerInner1 = (supplier) -> {
                Function<DataSupplier, String> componentReader = (componentSupplier) -> {
                    return componentSupplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType) ((OptionalDataType) this.MODEL.getAllFields().get("OtherRegistrationAuthorityID").getDataType()).getComponentType());
                };
                return supplier.optionalValue((OptionalDataType) this.MODEL.getAllFields().get("OtherRegistrationAuthorityID").getDataType(), componentReader);
            };
            // The raw Optional cast only bridges the generic type; the Optional setter still runs
            // the result through AlfaUtils.notNull.
            this._otherRegistrationAuthorityIDConsumer = (builder, supplier) -> {
                builder.setOtherRegistrationAuthorityID((Optional) this._otherRegistrationAuthorityIDConsumerInner1.apply(supplier));
            };
            this._registrationAuthorityEntityIDConsumerInner1 = (supplier) -> {
                Function<DataSupplier, String> componentReader = (componentSupplier) -> {
                    return componentSupplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType) ((OptionalDataType) this.MODEL.getAllFields().get("RegistrationAuthorityEntityID").getDataType()).getComponentType());
                };
                return supplier.optionalValue((OptionalDataType) this.MODEL.getAllFields().get("RegistrationAuthorityEntityID").getDataType(), componentReader);
            };
            this._registrationAuthorityEntityIDConsumer = (builder, supplier) -> {
                builder.setRegistrationAuthorityEntityID((Optional) this._registrationAuthorityEntityIDConsumerInner1.apply(supplier));
            };
            // Writers mirror the readers: the inner lambda emits one value with the field's type,
            // and the outer one takes that value from the record through its getter.
            this._registrationAuthorityIDSupplierInner1 = (value, consumer) -> {
                consumer.consume((schemarise.alfa.runtime.model.ScalarDataType) this.MODEL.getAllFields().get("RegistrationAuthorityID").getDataType(), value);
            };
            this._registrationAuthorityIDSupplier = (p, consumer) -> {
                this._registrationAuthorityIDSupplierInner1.accept(p.getRegistrationAuthorityID(), consumer);
            };
            // The whole Optional goes to consumer.consume together with componentWriter, which
            // emits the inner string with the component scalar type.
            this._otherRegistrationAuthorityIDSupplierInner1 = (value, consumer) -> {
                BiConsumer<String, DataConsumer> componentWriter = (componentValue, componentConsumer) -> {
                    componentConsumer.consume((schemarise.alfa.runtime.model.ScalarDataType) ((OptionalDataType) this.MODEL.getAllFields().get("OtherRegistrationAuthorityID").getDataType()).getComponentType(), componentValue);
                };
                consumer.consume((OptionalDataType) this.MODEL.getAllFields().get("OtherRegistrationAuthorityID").getDataType(), value, componentWriter);
            };
            this._otherRegistrationAuthorityIDSupplier = (p, consumer) -> {
                this._otherRegistrationAuthorityIDSupplierInner1.accept(p.getOtherRegistrationAuthorityID(), consumer);
            };
            this._registrationAuthorityEntityIDSupplierInner1 = (value, consumer) -> {
                BiConsumer<String, DataConsumer> componentWriter = (componentValue, componentConsumer) -> {
                    componentConsumer.consume((schemarise.alfa.runtime.model.ScalarDataType) ((OptionalDataType) this.MODEL.getAllFields().get("RegistrationAuthorityEntityID").getDataType()).getComponentType(), componentValue);
                };
                consumer.consume((OptionalDataType) this.MODEL.getAllFields().get("RegistrationAuthorityEntityID").getDataType(), value, componentWriter);
            };
            this._registrationAuthorityEntityIDSupplier = (p, consumer) -> {
                this._registrationAuthorityEntityIDSupplierInner1.accept(p.getRegistrationAuthorityEntityID(), consumer);
            };
            // Each FieldMeta bundles, in this argument order, the record writer, the builder
            // reader, the bare value writer, the bare value reader and the model Field.
            this.registrationAuthorityIDMeta = new FieldMeta(Optional.of(this._registrationAuthorityIDSupplier), Optional.of(this._registrationAuthorityIDConsumer), Optional.of(this._registrationAuthorityIDSupplierInner1), Optional.of(this._registrationAuthorityIDConsumerInner1), this.MODEL.getAllFields().get("RegistrationAuthorityID"));
            this.otherRegistrationAuthorityIDMeta = new FieldMeta(Optional.of(this._otherRegistrationAuthorityIDSupplier), Optional.of(this._otherRegistrationAuthorityIDConsumer), Optional.of(this._otherRegistrationAuthorityIDSupplierInner1), Optional.of(this._otherRegistrationAuthorityIDConsumerInner1), this.MODEL.getAllFields().get("OtherRegistrationAuthorityID"));
            this.registrationAuthorityEntityIDMeta = new FieldMeta(Optional.of(this._registrationAuthorityEntityIDSupplier), Optional.of(this._registrationAuthorityEntityIDConsumer), Optional.of(this._registrationAuthorityEntityIDSupplierInner1), Optional.of(this._registrationAuthorityEntityIDConsumerInner1), this.MODEL.getAllFields().get("RegistrationAuthorityEntityID"));
            // the field map is built only once the field metas above exist
            this._fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<RegistrationAuthority>>() {
                {
                    this.put("RegistrationAuthorityID", RegistrationAuthority.RegistrationAuthorityDescriptor.this.registrationAuthorityIDMeta);
                    this.put("OtherRegistrationAuthorityID", RegistrationAuthority.RegistrationAuthorityDescriptor.this.otherRegistrationAuthorityIDMeta);
                    this.put("RegistrationAuthorityEntityID", RegistrationAuthority.RegistrationAuthorityDescriptor.this.registrationAuthorityEntityIDMeta);
                }
            });
            // Runs last, once userType, MODEL, the three metas and _fieldsMeta_ are assigned;
            // _asserts_ is also ready because field initialisers run before the constructor body.
            super.init();
        }

        /**
         * No asserts are declared for this record, so the map is empty.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() {
        });
        protected Map<String, FieldMeta<RegistrationAuthority>> _fieldsMeta_;

        public schemarise.alfa.runtime.model.UdtDataType getUdtDataType() {
            return this.userType;
        }

        public Map<String, Assert> getAsserts() {
            return this._asserts_;
        }

        public Map<String, FieldMeta<RegistrationAuthority>> getAllFieldsMeta() {
            return this._fieldsMeta_;
        }

        /**
         * Inverse of the FIELD_ID_ constants, e.g. 2 gives "RegistrationAuthorityEntityID"; any id
         * outside 0..2 throws AlfaRuntimeException.
         */
        public String fieldIdName(int id) {
            String name;
            switch (id) {
                case FIELD_ID_REGISTRATIONAUTHORITYID:
                    name = "RegistrationAuthorityID";
                    break;
                case FIELD_ID_OTHERREGISTRATIONAUTHORITYID:
                    name = "OtherRegistrationAuthorityID";
                    break;
                case FIELD_ID_REGISTRATIONAUTHORITYENTITYID:
                    name = "RegistrationAuthorityEntityID";
                    break;
                default:
                    throw new AlfaRuntimeException("Unknown field id " + id);
            }

            return name;
        }

        /**
         * Returns a fixed literal that does not depend on any instance state.
         */
        public String getChecksum() {
            return "1ddf6c92:1bfe48ff";
        }
    }
}
