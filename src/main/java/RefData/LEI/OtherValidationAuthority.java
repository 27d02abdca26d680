/*
 * Holds a record of three strings, one mandatory (ValidationAuthorityID) and two optional,
 * together with the parts the runtime uses to build, compare and serialise it. Callers get a
 * builder from builder(), set fields and call build(). build() checks a bitset of still-unset
 * fields, then creates either the concrete class or an object from a configured custom factory.
 * The builder and the concrete record share one abstract base that holds the three fields, their
 * getters, equality and lookup by name. The descriptor singleton ties field names to numeric ids
 * and to lambdas that move each value between a DataSupplier or DataConsumer and a builder or
 * record, using field types from a loaded model.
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

public interface OtherValidationAuthority extends com.schemarise.alfa.runtime.Record {

    /**
     * This is the only field the builder does not default, so it is the one the missing-field
     * bitset still marks when build() checks it.
     */
    String getValidationAuthorityID();
    /**
     * Both optional getters return Optional.empty() rather than null when the field was never set,
     * because the builder's constructor seeds them with empty Optionals.
     */
    java.util.Optional<String> getOtherValidationAuthorityID();
    java.util.Optional<String> getValidationAuthorityEntityID();


    /**
     * This skips the custom-factory check done in builder(IBuilderConfig); the default config's
     * factory is still consulted later by build().
     */
    static OtherValidationAuthorityBuilder builder() {
        return new _OtherValidationAuthorityBuilderImpl();
    }

    /**
     * With a custom builder factory, the builder comes from that factory, looked up by this type's
     * descriptor, and is cast to this builder interface. The factory must therefore return an
     * OtherValidationAuthorityBuilder, or the cast throws ClassCastException. Otherwise a plain
     * builder bound to bc is made.
     */
    static OtherValidationAuthorityBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent()) {
            return (OtherValidationAuthorityBuilder) bc.getCustomBuilderFactory().get().builder(bc, OtherValidationAuthorityDescriptor.INSTANCE);
        } else {
            return new _OtherValidationAuthorityBuilderImpl(bc);
        }
    }

    /**
     * Copies this record's values into a new builder through AlfaUtils.toBuilder, using the
     * default config. The cast to B is unchecked, so the caller's chosen builder type is only
     * verified when the result is used.
     */
    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    public interface OtherValidationAuthorityBuilder extends Builder, AlfaObject {

        /**
        * @param value to set for field ValidationAuthorityID
        * @return current builder
        */
        OtherValidationAuthorityBuilder setValidationAuthorityID(String value);
        /**
        * @return field value
        */
        String getValidationAuthorityID();

        /**
        * @param value to set for field OtherValidationAuthorityID
        * @return current builder
        */
        OtherValidationAuthorityBuilder setOtherValidationAuthorityID(java.util.Optional<String> value);

        /**
        * @param value to set for field OtherValidationAuthorityID
        * @return current builder
        */
        OtherValidationAuthorityBuilder setOtherValidationAuthorityID(String value);
        java.util.Optional<String> getOtherValidationAuthorityID();

        /**
        * @param value to set for field ValidationAuthorityEntityID
        * @return current builder
        */
        OtherValidationAuthorityBuilder setValidationAuthorityEntityID(java.util.Optional<String> value);

        /**
        * @param value to set for field ValidationAuthorityEntityID
        * @return current builder
        */
        OtherValidationAuthorityBuilder setValidationAuthorityEntityID(String value);
        java.util.Optional<String> getValidationAuthorityEntityID();

        /**
        * @return Instance produced from the builder and its field values
        */
        OtherValidationAuthority build();

    }

    /**
     * Mutable builder that uses the base class's three fields as its working state and tracks the
     * unset ones in __missingFields. build() does not reset these fields, so the same builder can
     * be built again or changed further.
     */
    static final class _OtherValidationAuthorityBuilderImpl extends _OtherValidationAuthority__Base__ implements OtherValidationAuthorityBuilder  {

        private final IBuilderConfig __builderConfig;

        /**
         * Holds one bit per field, indexed by the descriptor's FIELD_ID_ constants; a set bit
         * means that field has not been assigned since the builder was made.
         */
        private java.util.BitSet  __missingFields;

        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor() {
            return OtherValidationAuthorityDescriptor.INSTANCE;
        }

        private _OtherValidationAuthorityBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _OtherValidationAuthorityBuilderImpl(IBuilderConfig cc) {
            this.__builderConfig = cc;
            // Bits 0 to 2 cover the three field ids; set(0, 3) marks all three as missing, since
            // the end index is exclusive.
            this.__missingFields = new java.util.BitSet(3);
            this.__missingFields.set( 0, 3);
            // Defaulting the two optional fields to empty clears bits 1 and 2, so after
            // construction only bit 0 (ValidationAuthorityID) remains set. This must come after
            // the bitset is created, because each setter clears a bit in it.
            setOtherValidationAuthorityID(Optional.empty());
            setValidationAuthorityEntityID(Optional.empty());
        }


        @Override
        public OtherValidationAuthorityBuilder setValidationAuthorityID(String v) {
            // Passes the argument to AlfaUtils.notNull before storing it and clearing bit 0.
            // Calling the setter again just overwrites the value.
            com.schemarise.alfa.runtime.utils.AlfaUtils.notNull("ValidationAuthorityID", v);
            this._validationAuthorityID = v;
            clearMissingFlag(OtherValidationAuthorityDescriptor.FIELD_ID_VALIDATIONAUTHORITYID);
            return this;
        }

        @Override
        public OtherValidationAuthorityBuilder setOtherValidationAuthorityID(java.util.Optional<String> v) {
            com.schemarise.alfa.runtime.utils.AlfaUtils.notNull("OtherValidationAuthorityID", v);
            this._otherValidationAuthorityID = v;
            clearMissingFlag(OtherValidationAuthorityDescriptor.FIELD_ID_OTHERVALIDATIONAUTHORITYID);
            return this;
        }

        /**
         * This String overload skips the notNull check and wraps with Optional.ofNullable, so
         * passing null stores Optional.empty() and still counts the field as set. The Optional
         * overload above instead hands the Optional itself to AlfaUtils.notNull.
         */
        public OtherValidationAuthorityBuilder setOtherValidationAuthorityID(String v) {
            this._otherValidationAuthorityID = Optional.ofNullable(v);
            clearMissingFlag(OtherValidationAuthorityDescriptor.FIELD_ID_OTHERVALIDATIONAUTHORITYID);
            return this;
        }

        @Override
        public OtherValidationAuthorityBuilder setValidationAuthorityEntityID(java.util.Optional<String> v) {
            com.schemarise.alfa.runtime.utils.AlfaUtils.notNull("ValidationAuthorityEntityID", v);
            this._validationAuthorityEntityID = v;
            clearMissingFlag(OtherValidationAuthorityDescriptor.FIELD_ID_VALIDATIONAUTHORITYENTITYID);
            return this;
        }

        /**
         * Has the same null handling as the String overload of setOtherValidationAuthorityID: null
         * becomes Optional.empty().
         */
        public OtherValidationAuthorityBuilder setValidationAuthorityEntityID(String v) {
            this._validationAuthorityEntityID = Optional.ofNullable(v);
            clearMissingFlag(OtherValidationAuthorityDescriptor.FIELD_ID_VALIDATIONAUTHORITYENTITYID);
            return this;
        }

        /**
         * Sets a field by its schema name, routing through the typed setters so the null checks
         * and missing-field bits apply as for direct calls. An unknown name throws
         * AlfaRuntimeException with ConstraintType.UnknownField.
         */
        public void modify(String fieldName, Object val) {
            switch(fieldName) {
                case "ValidationAuthorityID" : setValidationAuthorityID((String)val); break;
                // Both optional fields are cast to Optional and sent to the Optional overloads, so
                // val must already be an Optional; a bare String here fails the cast with
                // ClassCastException.
                case "OtherValidationAuthorityID" : setOtherValidationAuthorityID((java.util.Optional)val); break;
                case "ValidationAuthorityEntityID" : setValidationAuthorityEntityID((java.util.Optional)val); break;
                default : throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        @Override
        public OtherValidationAuthority build() {
            // The count 3 tells the check how many field ids to examine in __missingFields. For
            // example, a builder on which only the two optional setters were ever called still has
            // bit 0 set at this point.
            com.schemarise.alfa.runtime.utils.Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 3,  OtherValidationAuthorityDescriptor.INSTANCE);

            OtherValidationAuthority obj;

            // A custom factory receives the field values as an Object array in field-id order (0,
            // 1, 2), the same order fieldIdName uses, and its result is cast to this record type.
            if (builderConfig().getCustomBuilderFactory().isPresent()) {
                obj = (OtherValidationAuthority) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[]{_validationAuthorityID,_otherValidationAuthorityID,_validationAuthorityEntityID});
            } else {
                obj = new _OtherValidationAuthorityConcrete(_validationAuthorityID, _otherValidationAuthorityID, _validationAuthorityEntityID);
            }

            // Validation runs only when the config asks for it, and only after construction, so it
            // checks the object actually returned. The base class's validate has an empty body, so
            // the default concrete class adds no checks here.
            if (builderConfig().shouldValidateOnBuild()) {
                obj.validate(builderConfig());
            }

            return obj;
        }

        /**
         * flag is a field id from the descriptor, used directly as the bit index.
         */
        private void clearMissingFlag(short flag) {
            this.__missingFields.clear(flag);
        }

        public String toString() {
            return com.schemarise.alfa.runtime.utils.Utils.udtToString("RefData.LEI.OtherValidationAuthority", new String[]{ "ValidationAuthorityID", "OtherValidationAuthorityID", "ValidationAuthorityEntityID"}, new Object[]{_validationAuthorityID, _otherValidationAuthorityID, _validationAuthorityEntityID});
        }

    }

    /**
     * This is the default record class made by build(). Both constructors are private, so in this
     * code instances come only from the builder; the class adds nothing beyond the base.
     */
    public static final class _OtherValidationAuthorityConcrete extends _OtherValidationAuthority__Base__ implements OtherValidationAuthority {

        private _OtherValidationAuthorityConcrete() {
        }

        private _OtherValidationAuthorityConcrete(String _validationAuthorityID, java.util.Optional<String> _otherValidationAuthorityID, java.util.Optional<String> _validationAuthorityEntityID) {
            super(_validationAuthorityID, _otherValidationAuthorityID, _validationAuthorityEntityID);
        }

    }

    /**
     * Holds the state and behaviour shared by the builder and the record: the three values, their
     * getters, hashing, equality, text form and lookup by field name. The fields are public, so
     * any code holding either object can change them directly.
     */
    public abstract static class _OtherValidationAuthority__Base__ {
    
        /**
         * In a builder this stays null until setValidationAuthorityID is called, while the two
         * Optional fields start as Optional.empty().
         */
        public String _validationAuthorityID;
        public java.util.Optional<String> _otherValidationAuthorityID;
        public java.util.Optional<String> _validationAuthorityEntityID;

        public _OtherValidationAuthority__Base__() {
        }

        public _OtherValidationAuthority__Base__(String _validationAuthorityID,java.util.Optional<String> _otherValidationAuthorityID,java.util.Optional<String> _validationAuthorityEntityID) {
            this._validationAuthorityID = _validationAuthorityID;
            this._otherValidationAuthorityID = _otherValidationAuthorityID;
            this._validationAuthorityEntityID = _validationAuthorityEntityID;
        }

        public String getValidationAuthorityID() {
            return _validationAuthorityID;
        }

        public java.util.Optional<String> getOtherValidationAuthorityID() {
            return _otherValidationAuthorityID;
        }

        public java.util.Optional<String> getValidationAuthorityEntityID() {
            return _validationAuthorityEntityID;
        }

        /**
         * Combines all three fields with Objects.hash, matching equals below, which compares the
         * same three fields.
         */
        @Override
        public int hashCode() {
            return java.util.Objects.hash(_validationAuthorityID, _otherValidationAuthorityID, _validationAuthorityEntityID);
        }

        public String toString() {
            return com.schemarise.alfa.runtime.utils.Utils.udtToString("RefData.LEI.OtherValidationAuthority", new String[]{ "ValidationAuthorityID", "OtherValidationAuthorityID", "ValidationAuthorityEntityID"}, new Object[]{_validationAuthorityID, _otherValidationAuthorityID, _validationAuthorityEntityID});
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Equality requires the other object to be a _OtherValidationAuthorityConcrete. A
            // builder passed as o is therefore never equal to a record, and a builder's own equals
            // is true only for itself. Two concrete records whose fields, including the Optionals,
            // are equal compare equal.
            if (!(o instanceof _OtherValidationAuthorityConcrete)) return false;
            _OtherValidationAuthorityConcrete rhs = (_OtherValidationAuthorityConcrete) o;
            return Objects.equals(_validationAuthorityID, rhs._validationAuthorityID) && Objects.equals(_otherValidationAuthorityID, rhs._otherValidationAuthorityID) && Objects.equals(_validationAuthorityEntityID, rhs._validationAuthorityEntityID);
        }




        /**
         * The body is empty, so a visitor passed here is not called for any field.
         */
        public void traverse(Visitor v) {
        }

        /**
         * Always returns empty, so this record has no key.
         */
        public java.util.Optional<? extends Key> get$key() {
            return Optional.empty();
        }


        public TypeDescriptor descriptor() {
            return OtherValidationAuthorityDescriptor.INSTANCE;
        }

        /**
         * Reads a field by its schema name, returning the Optional wrapper itself for the two
         * optional fields; any other name throws AlfaRuntimeException.
         */
        public Object get(String fieldName) {
            switch(fieldName) {
                case "ValidationAuthorityID": return _validationAuthorityID;
                case "OtherValidationAuthorityID": return _otherValidationAuthorityID;
                case "ValidationAuthorityEntityID": return _validationAuthorityEntityID;
                default: throw new AlfaRuntimeException("Cannot get unknown field " + fieldName );
            }
        }

        public void validate(IBuilderConfig __builderConfig) {
        }
    }

    /**
     * Metadata for the type, used through INSTANCE: it loads the record's model by type name and
     * maps each field name to a FieldMeta holding its read, write, supply and consume lambdas. It
     * also maps field ids back to names.
     */
    public static final class OtherValidationAuthorityDescriptor extends DefaultTypeDescriptor {

        /**
         * Statics initialise in textual order, and TYPE_NAME is not final, so it must stay above
         * INSTANCE. The instance's userType initialiser reads TYPE_NAME, so swapping the two
         * declarations would build the type with a null name.
         */
        public static String TYPE_NAME = "RefData.LEI.OtherValidationAuthority";

        public static OtherValidationAuthorityDescriptor INSTANCE = new OtherValidationAuthorityDescriptor();

        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * Instance fields initialise in textual order: this needs userType above it. It must also
         * precede the FieldMeta fields, whose initialisers call MODEL.getAllFields() at once.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);

        public boolean hasBuilder() {
            return true;
        }

        public boolean convertableToBuilder() {
            return true;
        }

        public OtherValidationAuthorityBuilder builder() {
        return new OtherValidationAuthority._OtherValidationAuthorityBuilderImpl();
    };
        public OtherValidationAuthorityBuilder builder(IBuilderConfig cc) {
        return new OtherValidationAuthority._OtherValidationAuthorityBuilderImpl(cc);
    };

        /**
         * super.init() runs after every instance field initialiser, so MODEL, the FieldMeta fields
         * and _fieldsMeta_ are all in place by then.
         */
        public OtherValidationAuthorityDescriptor() {
            super.init();
        }

        /**
         * No assertions are declared for this type, so this map is empty and unmodifiable.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String,Assert>() {{
        }});

        /**
         * fieldName must be one of the three FIELD_ names; for any other, the map lookup yields
         * null and the call throws NullPointerException rather than returning an empty Optional.
         */
        public Optional<BiConsumer<OtherValidationAuthority, DataConsumer>> getFieldSupplier(String fieldName) {
            return this._fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return this._fieldsMeta_.get(fieldName).getConsumer();
        }

        public UdtDataType getUdtDataType() {
            return this.userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<OtherValidationAuthority>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Inverts the FIELD_ID_ constants: 0, 1 and 2 map to the three names, and any other id
         * throws AlfaRuntimeException.
         */
        public String fieldIdName(int __id) {
            switch(__id) {
                case FIELD_ID_VALIDATIONAUTHORITYID: return "ValidationAuthorityID";
                case FIELD_ID_OTHERVALIDATIONAUTHORITYID: return "OtherValidationAuthorityID";
                case FIELD_ID_VALIDATIONAUTHORITYENTITYID: return "ValidationAuthorityEntityID";
                default : throw new AlfaRuntimeException("Unknown field id " + __id);
            }
        }

        public static final String FIELD_VALIDATIONAUTHORITYID = "ValidationAuthorityID";
        /**
         * Field ids serve as bit positions in the builder's __missingFields and as the order of
         * values passed to a custom factory, so they must stay 0, 1 and 2 in declaration order.
         */
        public final static short FIELD_ID_VALIDATIONAUTHORITYID = 0;

        public static final String FIELD_OTHERVALIDATIONAUTHORITYID = "OtherValidationAuthorityID";
        public final static short FIELD_ID_OTHERVALIDATIONAUTHORITYID = 1;

        public static final String FIELD_VALIDATIONAUTHORITYENTITYID = "ValidationAuthorityEntityID";
        public final static short FIELD_ID_VALIDATIONAUTHORITYENTITYID = 2;

        /**
         * Reads the mandatory field as a plain string, fetching its scalar type from the model on
         * every call. The consumer on the next line passes the result to setValidationAuthorityID,
         * so the notNull check applies to decoded input too.
         */
        private final Function<DataSupplier,String> readValidationAuthorityID = s -> s.stringValue((ScalarDataType) MODEL.getAllFields().get("ValidationAuthorityID").getDataType());
        private final BiConsumer<_OtherValidationAuthorityBuilderImpl, DataSupplier> _validationAuthorityIDConsumer = (b,s) -> b.setValidationAuthorityID(readValidationAuthorityID.apply(s));
        /**
         * Reads an optional field in two layers. The supplier's optionalValue gets the field's
         * OptionalDataType plus an element reader that decodes the inner string with that type's
         * component type. Whether a value is present is decided by the supplier, not here.
         */
        private final Function<DataSupplier,java.util.Optional<String>> readOtherValidationAuthorityID = s -> {
            Function<DataSupplier,String> readOtherValidationAuthorityIDElement = es -> es.stringValue((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("OtherValidationAuthorityID").getDataType()).getComponentType());
            return s.optionalValue((OptionalDataType) MODEL.getAllFields().get("OtherValidationAuthorityID").getDataType(), readOtherValidationAuthorityIDElement);
        };
        /**
         * Feeds the decoded Optional to the Optional overload of the setter, which clears bit 1 in
         * the builder's missing-field set.
         */
        private final BiConsumer<_OtherValidationAuthorityBuilderImpl, DataSupplier> _otherValidationAuthorityIDConsumer = (b,s) -> b.setOtherValidationAuthorityID(readOtherValidationAuthorityID.apply(s));
        private final Function<DataSupplier,java.util.Optional<String>> readValidationAuthorityEntityID = s -> {
            Function<DataSupplier,String> readValidationAuthorityEntityIDElement = es -> es.stringValue((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("ValidationAuthorityEntityID").getDataType()).getComponentType());
            return s.optionalValue((OptionalDataType) MODEL.getAllFields().get("ValidationAuthorityEntityID").getDataType(), readValidationAuthorityEntityIDElement);
        };
        private final BiConsumer<_OtherValidationAuthorityBuilderImpl, DataSupplier> _validationAuthorityEntityIDConsumer = (b,s) -> b.setValidationAuthorityEntityID(readValidationAuthorityEntityID.apply(s));
        /**
         * The writers mirror the readers: the mandatory value goes to the consumer with its scalar
         * type. Each supplier lambda below first pulls the value from a record through its getter,
         * then calls the matching writer.
         */
        private final BiConsumer<String,DataConsumer> writeValidationAuthorityID = (v,s) -> s.consume((ScalarDataType) MODEL.getAllFields().get("ValidationAuthorityID").getDataType(), v);
        private final BiConsumer<OtherValidationAuthority, DataConsumer> _validationAuthorityIDSupplier = (p,s) -> writeValidationAuthorityID.accept(p.getValidationAuthorityID(), s);
        /**
         * Passes the whole Optional plus an element writer to the consumer, which applies the
         * element writer to the inner string using the component type.
         */
        private final BiConsumer<java.util.Optional<String>,DataConsumer> writeOtherValidationAuthorityID = (v,s) -> {
            BiConsumer<String,DataConsumer> writeOtherValidationAuthorityIDElement = (ev,es) -> es.consume((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("OtherValidationAuthorityID").getDataType()).getComponentType(), ev);
            s.consume((OptionalDataType) MODEL.getAllFields().get("OtherValidationAuthorityID").getDataType(), v, writeOtherValidationAuthorityIDElement);
        };
        private final BiConsumer<OtherValidationAuthority, DataConsumer> _otherValidationAuthorityIDSupplier = (p,s) -> writeOtherValidationAuthorityID.accept(p.getOtherValidationAuthorityID(), s);
        private final BiConsumer<java.util.Optional<String>,DataConsumer> writeValidationAuthorityEntityID = (v,s) -> {
            BiConsumer<String,DataConsumer> writeValidationAuthorityEntityIDElement = (ev,es) -> es.consume((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("ValidationAuthorityEntityID").getDataType()).getComponentType(), ev);
            s.consume((OptionalDataType) MODEL.getAllFields().get("ValidationAuthorityEntityID").getDataType(), v, writeValidationAuthorityEntityIDElement);
        };
        private final BiConsumer<OtherValidationAuthority, DataConsumer> _validationAuthorityEntityIDSupplier = (p,s) -> writeValidationAuthorityEntityID.accept(p.getValidationAuthorityEntityID(), s);

    /**
     * Each FieldMeta bundles, in order, the record-to-consumer supplier, the builder-from-supplier
     * consumer, the value writer, the value reader and the model's Field for that name.
     */
    public FieldMeta validationAuthorityIDMeta = new FieldMeta(Optional.of(_validationAuthorityIDSupplier), Optional.of(_validationAuthorityIDConsumer), Optional.of(writeValidationAuthorityID), Optional.of(readValidationAuthorityID), MODEL.getAllFields().get("ValidationAuthorityID"));
    public FieldMeta otherValidationAuthorityIDMeta = new FieldMeta(Optional.of(_otherValidationAuthorityIDSupplier), Optional.of(_otherValidationAuthorityIDConsumer), Optional.of(writeOtherValidationAuthorityID), Optional.of(readOtherValidationAuthorityID), MODEL.getAllFields().get("OtherValidationAuthorityID"));
    public FieldMeta validationAuthorityEntityIDMeta = new FieldMeta(Optional.of(_validationAuthorityEntityIDSupplier), Optional.of(_validationAuthorityEntityIDConsumer), Optional.of(writeValidationAuthorityEntityID), Optional.of(readValidationAuthorityEntityID), MODEL.getAllFields().get("ValidationAuthorityEntityID"));

        // Declared after the field metas so that they are initialised before being put in the map
        protected Map<String, FieldMeta<OtherValidationAuthority>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String,FieldMeta<OtherValidationAuthority>>() {{
            // LinkedHashMap keeps insertion order, so iterating getAllFieldsMeta yields the fields
            // in id order 0, 1, 2.
            put(FIELD_VALIDATIONAUTHORITYID, validationAuthorityIDMeta);
            put(FIELD_OTHERVALIDATIONAUTHORITYID, otherValidationAuthorityIDMeta);
            put(FIELD_VALIDATIONAUTHORITYENTITYID, validationAuthorityEntityIDMeta);
        }});

        @Override
        public String getChecksum() {
            return "f86bcb39:72d5ea5";
        }

    }
}
