/*
 * Defines a nine-field registration record, a builder that assembles it, and a singleton
 * descriptor that reads and writes each field through the runtime's data interfaces. Callers get a
 * builder from builder(), set fields, and call build. Each setter clears one bit in a nine-bit
 * missing-field set, and build checks that set before creating either a _RegistrationConcrete or
 * an object from a custom factory. Build then optionally validates the nested authority objects.
 * The builder and the built record share one base class holding the nine fields, so getters, get,
 * equals, hashCode, toString and validate behave the same on both. Field IDs 0 to 8 serve as bit
 * positions, model lookups and fieldIdName keys.
 */
package RefData.LEI;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.Key;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor;
import com.schemarise.alfa.runtime.utils.Utils;

import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.IntStream;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.EnumDataType;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Record contract with nine getters. ValidationSources, OtherValidationAuthorities and NextVersion
 * return Optional. The other six return plain values, which the builder's setters check with
 * AlfaUtils.notNull.
 */
public interface Registration extends com.schemarise.alfa.runtime.Record {

    public java.time.LocalDateTime getInitialRegistrationDate();
    public java.time.LocalDateTime getLastUpdateDate();
    public Registration__RegistrationStatus getRegistrationStatus();
    public java.time.LocalDateTime getNextRenewalDate();
    public String getManagingLOU();
    public java.util.Optional<String> getValidationSources();
    public ValidationAuthority getValidationAuthority();
    public java.util.Optional<List<OtherValidationAuthority>> getOtherValidationAuthorities();
    public java.util.Optional<String> getNextVersion();

    /**
     * The returned builder binds BuilderConfig.getInstance(). Its build still consults that config
     * for a custom factory, even though the builder itself is always _RegistrationBuilderImpl.
     */
    public static Registration.RegistrationBuilder builder() { 
        return new _RegistrationBuilderImpl(); 
    }
    /**
     * When bc carries a custom builder factory, that factory makes the builder from the descriptor
     * singleton, and the result is cast to RegistrationBuilder. A factory returning any other
     * builder type fails here with ClassCastException. Otherwise the built-in builder keeps bc for
     * build and validation.
     */
    public static Registration.RegistrationBuilder builder(IBuilderConfig bc) { 
        if (bc.getCustomBuilderFactory().isPresent()) { 
            return (Registration.RegistrationBuilder) bc.getCustomBuilderFactory().get().builder(bc, Registration.RegistrationDescriptor.INSTANCE); 
        } else { 
            return new _RegistrationBuilderImpl(bc); 
        } 
    }


    /**
     * Delegates to AlfaUtils.toBuilder with this record. The cast to B is unchecked, so a wrongly
     * chosen B only fails at the caller's assignment.
     */
    public default <B extends Builder> B toBuilder(IBuilderConfig bc) { 
        return (B) AlfaUtils.toBuilder(bc, this);
    }


    /**
     * Same as toBuilder(bc), using the process-wide BuilderConfig instance.
     */
    public default <B extends Builder> B toBuilder() { 
        return toBuilder(com.schemarise.alfa.runtime.BuilderConfig.getInstance()) ;
    }


    /**
     * Every setter returns the builder for chaining. Each Optional field has two setters: one
     * taking the Optional and one taking the bare value.
     */
    public interface RegistrationBuilder extends Builder, AlfaObject {
        public RegistrationBuilder setInitialRegistrationDate(java.time.LocalDateTime v);

        public java.time.LocalDateTime getInitialRegistrationDate();

        public RegistrationBuilder setLastUpdateDate(java.time.LocalDateTime v);

        public java.time.LocalDateTime getLastUpdateDate();

        public RegistrationBuilder setRegistrationStatus(Registration__RegistrationStatus v);

        public Registration__RegistrationStatus getRegistrationStatus();

        public RegistrationBuilder setNextRenewalDate(java.time.LocalDateTime v);

        public java.time.LocalDateTime getNextRenewalDate();

        public RegistrationBuilder setManagingLOU(String v);

        public String getManagingLOU();

        public RegistrationBuilder setValidationSources(java.util.Optional<String> v);

        /**
         * Bare-value overload. In the implementation a null argument becomes Optional.empty(),
         * while the Optional overload rejects a null Optional.
         */
        public RegistrationBuilder setValidationSources(String v);

        public java.util.Optional<String> getValidationSources();

        public RegistrationBuilder setValidationAuthority(ValidationAuthority v);

        public ValidationAuthority getValidationAuthority();

        public RegistrationBuilder setOtherValidationAuthorities(java.util.Optional<List<OtherValidationAuthority>> v);

        public RegistrationBuilder setOtherValidationAuthorities(List<OtherValidationAuthority> v);

        public java.util.Optional<List<OtherValidationAuthority>> getOtherValidationAuthorities();

        public RegistrationBuilder setNextVersion(java.util.Optional<String> v);

        public RegistrationBuilder setNextVersion(String v);

        public java.util.Optional<String> getNextVersion();

        /**
         * Produces the record from the values set so far. The implementation below shows the
         * mandatory-field check and the optional validation.
         */
        public Registration build() ;
    }


    /**
     * Holds the nine fields and every read-side method for both the built record and its builder.
     * A partly filled builder can therefore be read, printed and compared through the same code.
     * The fields are public and not final.
     */
    static abstract class _Registration__Base__ {
        public java.time.LocalDateTime _initialRegistrationDate;
        public java.time.LocalDateTime _lastUpdateDate;
        public Registration__RegistrationStatus _registrationStatus;
        public java.time.LocalDateTime _nextRenewalDate;
        public String _managingLOU;
        public java.util.Optional<String> _validationSources;
        public ValidationAuthority _validationAuthority;
        public java.util.Optional<List<OtherValidationAuthority>> _otherValidationAuthorities;
        public java.util.Optional<String> _nextVersion;

        /**
         * Leaves all nine fields null. The builder's constructor fills the three Optional fields
         * with empty right after.
         */
        public _Registration__Base__() {
        }

        /**
         * Parameters follow field-ID order 0 to 8, and build passes its values in the same order.
         * Reordering either side would silently swap same-typed values, such as the three
         * LocalDateTime dates.
         */
        public _Registration__Base__(java.time.LocalDateTime _initialRegistrationDate,
                                     java.time.LocalDateTime _lastUpdateDate,
                                     Registration__RegistrationStatus _registrationStatus,
                                     java.time.LocalDateTime _nextRenewalDate,
                                     String _managingLOU,
                                     java.util.Optional<String> _validationSources,
                                     ValidationAuthority _validationAuthority,
                                     java.util.Optional<List<OtherValidationAuthority>> _otherValidationAuthorities,
                                     java.util.Optional<String> _nextVersion) {

            this._initialRegistrationDate = _initialRegistrationDate;
            this._lastUpdateDate = _lastUpdateDate;
            this._registrationStatus = _registrationStatus;
            this._nextRenewalDate = _nextRenewalDate;
            this._managingLOU = _managingLOU;
            this._validationSources = _validationSources;
            this._validationAuthority = _validationAuthority;
            this._otherValidationAuthorities = _otherValidationAuthorities;
            this._nextVersion = _nextVersion;
        }


        public java.time.LocalDateTime getInitialRegistrationDate() {
            return _initialRegistrationDate;
        }

        public java.time.LocalDateTime getLastUpdateDate() {
            return _lastUpdateDate;
        }

        public Registration__RegistrationStatus getRegistrationStatus() {
            return _registrationStatus;
        }

        public java.time.LocalDateTime getNextRenewalDate() {
            return _nextRenewalDate;
        }

        public String getManagingLOU() {
            return _managingLOU;
        }

        public java.util.Optional<String> getValidationSources() {
            return _validationSources;
        }

        public ValidationAuthority getValidationAuthority() {
            return _validationAuthority;
        }

        public java.util.Optional<List<OtherValidationAuthority>> getOtherValidationAuthorities() {
            return _otherValidationAuthorities;
        }

        public java.util.Optional<String> getNextVersion() {
            return _nextVersion;
        }

        /**
         * Hashes the same nine fields that equals compares, so equal records get equal hashes. An
         * empty Optional and a present one hash differently.
         */
        public int hashCode() {
            return java.util.Objects.hash( 
                        _initialRegistrationDate ,
            _lastUpdateDate ,
            _registrationStatus ,
            _nextRenewalDate ,
            _managingLOU ,
            _validationSources ,
            _validationAuthority ,
            _otherValidationAuthorities ,
            _nextVersion
            );
        }

        /**
         * Names and values are parallel arrays: position i of the name array labels position i of
         * the value array. Both must keep field-ID order and the same length.
         */
        public String toString() {

            return Utils.udtToString( "RefData.LEI.Registration", 
                    new String[] { 
                        "InitialRegistrationDate" ,
            "LastUpdateDate" ,
            "RegistrationStatus" ,
            "NextRenewalDate" ,
            "ManagingLOU" ,
            "ValidationSources" ,
            "ValidationAuthority" ,
            "OtherValidationAuthorities" ,
            "NextVersion"
                    },
                    new Object[] {         
                        _initialRegistrationDate   ,
            _lastUpdateDate   ,
            _registrationStatus   ,
            _nextRenewalDate   ,
            _managingLOU   ,
            _validationSources   ,
            _validationAuthority   ,
            _otherValidationAuthorities   ,
            _nextVersion
                    }
                );
        }

        /**
         * The argument must be a _RegistrationConcrete. An object of any other class compares
         * unequal even with identical field values, including one from a custom factory. The
         * fields are then compared one by one with Objects.equals, which treats two nulls as
         * equal.
         */
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o instanceof _RegistrationConcrete == false) {
                return false;
            }

            _RegistrationConcrete rhs = (_RegistrationConcrete) o;

            return
                java.util.Objects.equals( _initialRegistrationDate, rhs._initialRegistrationDate) && 
            java.util.Objects.equals( _lastUpdateDate, rhs._lastUpdateDate) && 
            java.util.Objects.equals( _registrationStatus, rhs._registrationStatus) && 
            java.util.Objects.equals( _nextRenewalDate, rhs._nextRenewalDate) && 
            java.util.Objects.equals( _managingLOU, rhs._managingLOU) && 
            java.util.Objects.equals( _validationSources, rhs._validationSources) && 
            java.util.Objects.equals( _validationAuthority, rhs._validationAuthority) && 
            java.util.Objects.equals( _otherValidationAuthorities, rhs._otherValidationAuthorities) && 
            java.util.Objects.equals( _nextVersion, rhs._nextVersion);
        }

        /**
         * Empty body, so a Visitor receives no callbacks for this record's fields.
         */
        public void traverse(com.schemarise.alfa.runtime.Visitor v) {
        }


        /**
         * Always empty: this record declares no key.
         */
        public java.util.Optional<? extends Key> get$key() {
            return java.util.Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return Registration.RegistrationDescriptor.INSTANCE;
        }

        /**
         * Name-based read using the same names as the descriptor's FIELD_ constants. Matching is
         * exact and case-sensitive. Optional fields come back as the Optional itself, so
         * get("NextVersion") on a record with no next version returns Optional.empty() rather than
         * null.
         */
        public Object get(final String fieldName) {
            switch (fieldName) {
                
        case "InitialRegistrationDate":
            return _initialRegistrationDate;
        case "LastUpdateDate":
            return _lastUpdateDate;
        case "RegistrationStatus":
            return _registrationStatus;
        case "NextRenewalDate":
            return _nextRenewalDate;
        case "ManagingLOU":
            return _managingLOU;
        case "ValidationSources":
            return _validationSources;
        case "ValidationAuthority":
            return _validationAuthority;
        case "OtherValidationAuthorities":
            return _otherValidationAuthorities;
        case "NextVersion":
            return _nextVersion;
                default:
                    // Any name outside the nine, including a differently cased one, throws instead
                    // of returning null.
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }


        /**
         * Only the nested objects are validated; the six scalar, date and enum fields get no
         * checks here. ValidationAuthority is dereferenced unconditionally, so this needs that
         * field set. Build guarantees this by validating only when no mandatory bit remains.
         */
        public void validate(IBuilderConfig __builderConfig) {
            getValidationAuthority().validate(__builderConfig); 
            // For a present list of size n, validates items 0 to n-1 in index order, fetching each
            // through the getter. An empty list validates nothing, and an absent Optional skips
            // the step entirely.
            if (getOtherValidationAuthorities().isPresent()) IntStream.range(0, getOtherValidationAuthorities().get().size()).forEach(i -> getOtherValidationAuthorities().get().get(i).validate(__builderConfig)); 
        }

    }


    /**
     * The built record type: it adds no state or behaviour to the base, only construction.
     */
    static final class _RegistrationConcrete extends Registration._Registration__Base__ implements Registration {
        private _RegistrationConcrete( ) {
        }

        /**
         * Private, so only code nested inside Registration can create instances; the builder's
         * build is the caller shown. Arguments are stored as given, with no copying.
         */
        private _RegistrationConcrete(java.time.LocalDateTime _initialRegistrationDate,
                                     java.time.LocalDateTime _lastUpdateDate,
                                     Registration__RegistrationStatus _registrationStatus,
                                     java.time.LocalDateTime _nextRenewalDate,
                                     String _managingLOU,
                                     java.util.Optional<String> _validationSources,
                                     ValidationAuthority _validationAuthority,
                                     java.util.Optional<List<OtherValidationAuthority>> _otherValidationAuthorities,
                                     java.util.Optional<String> _nextVersion) {

            super(
                    _initialRegistrationDate,
            _lastUpdateDate,
            _registrationStatus,
            _nextRenewalDate,
            _managingLOU,
            _validationSources,
            _validationAuthority,
            _otherValidationAuthorities,
            _nextVersion
                );
        }

    }


    /**
     * Mutable builder. It inherits the base fields and getters, so values set so far can be read
     * back. It tracks unset fields in a bitset indexed by the descriptor's FIELD_ID constants.
     */
    static final class _RegistrationBuilderImpl extends _Registration__Base__ implements Registration.RegistrationBuilder {

        /**
         * Fixed at construction. build uses it to choose between the custom factory and
         * _RegistrationConcrete, and to decide whether to validate.
         */
        private final IBuilderConfig __builderConfig;
        /**
         * Bit i set means the field with ID i has not yet been set.
         */
        private BitSet __missingFields;
        
        private _RegistrationBuilderImpl( ) {
            // Binds the process-wide BuilderConfig instance.
            this(com.schemarise.alfa.runtime.BuilderConfig.getInstance());
        }

        private _RegistrationBuilderImpl(IBuilderConfig  cc ) {
            __builderConfig = cc;
           // One bit per field ID, 0 to 8, all marked missing.
           __missingFields = new BitSet(9); 
           __missingFields.set(0,9); 
            // Setting the three Optional fields to empty clears bits 5, 7 and 8. That leaves bits
            // 0, 1, 2, 3, 4 and 6 set, so only the six non-Optional fields must be set before
            // build. It also makes those getters return empty, not null, from the start.
            this.setValidationSources(java.util.Optional.empty()) ;
            this.setOtherValidationAuthorities(java.util.Optional.empty()) ;
            this.setNextVersion(java.util.Optional.empty()) ;
        }
        
        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        public TypeDescriptor descriptor() {
            return Registration.RegistrationDescriptor.INSTANCE;
        }


        /**
         * Each plain setter runs the same three steps: check the value with AlfaUtils.notNull
         * under the field's name, store it, and clear the field's bit. Setting a field twice keeps
         * the last value; its bit is already clear.
         */
        public RegistrationBuilder setInitialRegistrationDate(final java.time.LocalDateTime v) {
            AlfaUtils.notNull("InitialRegistrationDate", v);
            this._initialRegistrationDate = v;
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_INITIALREGISTRATIONDATE);
            return this;
        }

        /**
         * Same pattern as above, clearing bit 1.
         */
        public RegistrationBuilder setLastUpdateDate(final java.time.LocalDateTime v) {
            AlfaUtils.notNull("LastUpdateDate", v);
            this._lastUpdateDate = v;
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_LASTUPDATEDATE);
            return this;
        }

        /**
         * Same pattern, clearing bit 2, the enum-typed status.
         */
        public RegistrationBuilder setRegistrationStatus(final Registration__RegistrationStatus v) {
            AlfaUtils.notNull("RegistrationStatus", v);
            this._registrationStatus = v;
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_REGISTRATIONSTATUS);
            return this;
        }

        /**
         * Same pattern, clearing bit 3.
         */
        public RegistrationBuilder setNextRenewalDate(final java.time.LocalDateTime v) {
            AlfaUtils.notNull("NextRenewalDate", v);
            this._nextRenewalDate = v;
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_NEXTRENEWALDATE);
            return this;
        }

        /**
         * Same pattern, clearing bit 4.
         */
        public RegistrationBuilder setManagingLOU(final String v) {
            AlfaUtils.notNull("ManagingLOU", v);
            this._managingLOU = v;
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_MANAGINGLOU);
            return this;
        }

        /**
         * The Optional itself goes through notNull. To clear the value, pass Optional.empty(), not
         * null.
         */
        public RegistrationBuilder setValidationSources(final java.util.Optional<String> v) {
            AlfaUtils.notNull("ValidationSources", v);
            this._validationSources = v;
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_VALIDATIONSOURCES);
            return this;
        }

        /**
         * Null becomes Optional.empty() through ofNullable, and the bit is still cleared. For
         * example, setValidationSources((String) null) leaves the field empty but no longer
         * missing.
         */
        public RegistrationBuilder setValidationSources(final String v) {
            this._validationSources = java.util.Optional.ofNullable(v);
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_VALIDATIONSOURCES);
            return this;
        }

        /**
         * Same pattern as the other plain setters, clearing bit 6. This object is later validated
         * by validate.
         */
        public RegistrationBuilder setValidationAuthority(final ValidationAuthority v) {
            AlfaUtils.notNull("ValidationAuthority", v);
            this._validationAuthority = v;
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_VALIDATIONAUTHORITY);
            return this;
        }

        /**
         * Optional overload: a null Optional is checked by notNull, while an empty one clears the
         * list.
         */
        public RegistrationBuilder setOtherValidationAuthorities(final java.util.Optional<List<OtherValidationAuthority>> v) {
            AlfaUtils.notNull("OtherValidationAuthorities", v);
            this._otherValidationAuthorities = v;
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_OTHERVALIDATIONAUTHORITIES);
            return this;
        }

        /**
         * Wraps the caller's list without copying it. Later changes to that list show through this
         * builder and through any _RegistrationConcrete built from it.
         */
        public RegistrationBuilder setOtherValidationAuthorities(final List<OtherValidationAuthority> v) {
            this._otherValidationAuthorities = java.util.Optional.ofNullable(v);
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_OTHERVALIDATIONAUTHORITIES);
            return this;
        }

        /**
         * Same as the ValidationSources Optional overload, clearing bit 8.
         */
        public RegistrationBuilder setNextVersion(final java.util.Optional<String> v) {
            AlfaUtils.notNull("NextVersion", v);
            this._nextVersion = v;
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_NEXTVERSION);
            return this;
        }

        /**
         * Null becomes empty, and bit 8 is cleared either way.
         */
        public RegistrationBuilder setNextVersion(final String v) {
            this._nextVersion = java.util.Optional.ofNullable(v);
            clearMissingFlag(Registration.RegistrationDescriptor.FIELD_ID_NEXTVERSION);
            return this;
        }


        /**
         * Generic name-based setter that routes to the typed setters, so their null checks and bit
         * clearing still apply. For ValidationSources, OtherValidationAuthorities and NextVersion,
         * val must be an Optional; a bare value throws ClassCastException. A null val selects the
         * Optional overload and reaches its notNull check.
         */
        public void modify(final String fieldName, final Object val) {
            switch (fieldName) {
                
        case "InitialRegistrationDate":
            setInitialRegistrationDate((java.time.LocalDateTime) val);
            break;
        case "LastUpdateDate":
            setLastUpdateDate((java.time.LocalDateTime) val);
            break;
        case "RegistrationStatus":
            setRegistrationStatus((Registration__RegistrationStatus) val);
            break;
        case "NextRenewalDate":
            setNextRenewalDate((java.time.LocalDateTime) val);
            break;
        case "ManagingLOU":
            setManagingLOU((String) val);
            break;
        case "ValidationSources":
            // The raw Optional cast does not check the element type. A wrong element type is only
            // detected later, when the value is read as a String.
            setValidationSources((java.util.Optional) val);
            break;
        case "ValidationAuthority":
            setValidationAuthority((ValidationAuthority) val);
            break;
        case "OtherValidationAuthorities":
            setOtherValidationAuthorities((java.util.Optional) val);
            break;
        case "NextVersion":
            setNextVersion((java.util.Optional) val);
            break;
                default:
                    // Unknown names throw with ConstraintType.UnknownField, whereas the base get
                    // throws without a constraint type.
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        public Registration build() {
            // Gives Utils.assertMandatoryFieldsSet the missing-field bits, the field count 9 and
            // the descriptor, before any object is created.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 9, Registration.RegistrationDescriptor.INSTANCE);
            
            Registration obj;
            if (builderConfig().getCustomBuilderFactory().isPresent()) {
                // The custom factory receives the nine values in field-ID order 0 to 8, the same
                // order the _RegistrationConcrete constructor expects.
                obj = (Registration) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), 
                    _initialRegistrationDate, 
            _lastUpdateDate, 
            _registrationStatus, 
            _nextRenewalDate, 
            _managingLOU, 
            _validationSources, 
            _validationAuthority, 
            _otherValidationAuthorities, 
            _nextVersion
                );
            } else {
                // Default path: the record takes the builder's current field references.
                obj = new _RegistrationConcrete(
                    _initialRegistrationDate, 
            _lastUpdateDate, 
            _registrationStatus, 
            _nextRenewalDate, 
            _managingLOU, 
            _validationSources, 
            _validationAuthority, 
            _otherValidationAuthorities, 
            _nextVersion
                );
            }
            // Validates only when the config asks for it and no bit is left set. For example, with
            // shouldValidateOnBuild true and all six mandatory fields set, the bitset is empty, so
            // the authority and every list item are validated.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty()) obj.validate(builderConfig());
            // The builder stays usable after build. Later setter calls replace the builder's
            // fields and leave obj's fields untouched.
            return obj;
        }
        
        /**
         * Field IDs are shorts and widen to int bit indexes. Clearing an already clear bit changes
         * nothing.
         */
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag); 
        }

        /**
         * Same layout as the base toString, so a builder prints like the record it produces. Unset
         * mandatory fields show as null.
         */
        public String toString() {

            return Utils.udtToString( "RefData.LEI.Registration", 
                    new String[] { 
                        "InitialRegistrationDate" ,
            "LastUpdateDate" ,
            "RegistrationStatus" ,
            "NextRenewalDate" ,
            "ManagingLOU" ,
            "ValidationSources" ,
            "ValidationAuthority" ,
            "OtherValidationAuthorities" ,
            "NextVersion"
                    },
                    new Object[] {         
                        _initialRegistrationDate   ,
            _lastUpdateDate   ,
            _registrationStatus   ,
            _nextRenewalDate   ,
            _managingLOU   ,
            _validationSources   ,
            _validationAuthority   ,
            _otherValidationAuthorities   ,
            _nextVersion
                    }
                );
        }

    }


   /**
    * Singleton metadata for the record. It loads the record model, names the nine field IDs, and
    * builds per-field reader, consumer, writer and supplier functions over that model. These are
    * grouped into FieldMeta entries keyed by field name.
    */
   final class RegistrationDescriptor extends DefaultTypeDescriptor{

        /**
         * Declared before INSTANCE so it is already assigned when INSTANCE's construction builds
         * userType from it. Swapping the two would give userType a null name.
         */
        public static String TYPE_NAME = "RefData.LEI.Registration";
        /**
         * Shared instance that the record, the builders and descriptor() return.
         */
        public static RegistrationDescriptor INSTANCE = new RegistrationDescriptor();
        /**
         * Record-kind type reference for TYPE_NAME. It is declared before MODEL because loadModel
         * receives it during construction.
         */
        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * Every reader and writer below looks up its field's data type in MODEL.getAllFields() by
         * name when it runs. The FieldMeta fields take their model Field during construction, so
         * MODEL must stay declared above them.
         */
        private  schemarise.alfa.runtime.model.Record MODEL  = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);
        /**
         * IDs 0 to 8 follow declaration order. They double as the builder's missing-bit positions
         * and as the cases of fieldIdName.
         */
        public static final short FIELD_ID_INITIALREGISTRATIONDATE = 0; 
        public static final String FIELD_INITIALREGISTRATIONDATE = "InitialRegistrationDate"; 
        public static final short FIELD_ID_LASTUPDATEDATE = 1; 
        public static final String FIELD_LASTUPDATEDATE = "LastUpdateDate"; 
        public static final short FIELD_ID_REGISTRATIONSTATUS = 2; 
        public static final String FIELD_REGISTRATIONSTATUS = "RegistrationStatus"; 
        public static final short FIELD_ID_NEXTRENEWALDATE = 3; 
        public static final String FIELD_NEXTRENEWALDATE = "NextRenewalDate"; 
        public static final short FIELD_ID_MANAGINGLOU = 4; 
        public static final String FIELD_MANAGINGLOU = "ManagingLOU"; 
        public static final short FIELD_ID_VALIDATIONSOURCES = 5; 
        public static final String FIELD_VALIDATIONSOURCES = "ValidationSources"; 
        public static final short FIELD_ID_VALIDATIONAUTHORITY = 6; 
        public static final String FIELD_VALIDATIONAUTHORITY = "ValidationAuthority"; 
        public static final short FIELD_ID_OTHERVALIDATIONAUTHORITIES = 7; 
        public static final String FIELD_OTHERVALIDATIONAUTHORITIES = "OtherValidationAuthorities"; 
        public static final short FIELD_ID_NEXTVERSION = 8; 
        public static final String FIELD_NEXTVERSION = "NextVersion"; 

        /**
         * A reader turns a DataSupplier into one field value using that field's model type.
         */
        private final Function<DataSupplier, java.time.LocalDateTime> _initialRegistrationDateReader =
                (__ds) -> __ds.datetimeValue((ScalarDataType)  MODEL.getAllFields().get("InitialRegistrationDate").getDataType()); 

        /**
         * A consumer passes a reader's result to the builder's typed setter. Reading a field
         * therefore runs the same null check and clears the same missing bit as a direct setter
         * call.
         */
        private final BiConsumer<_RegistrationBuilderImpl, DataSupplier> _initialRegistrationDateConsumer =
                (b, ds) -> b.setInitialRegistrationDate(_initialRegistrationDateReader.apply(ds));

        private final Function<DataSupplier, java.time.LocalDateTime> _lastUpdateDateReader =
                (__ds) -> __ds.datetimeValue((ScalarDataType)  MODEL.getAllFields().get("LastUpdateDate").getDataType()); 

        private final BiConsumer<_RegistrationBuilderImpl, DataSupplier> _lastUpdateDateConsumer =
                (b, ds) -> b.setLastUpdateDate(_lastUpdateDateReader.apply(ds));

        /**
         * The enum value from enumValue is cast to the status enum.
         */
        private final Function<DataSupplier, Registration__RegistrationStatus> _registrationStatusReader =
                (__ds) -> (Registration__RegistrationStatus) __ds.enumValue((EnumDataType)  MODEL.getAllFields().get("RegistrationStatus").getDataType()); 

        private final BiConsumer<_RegistrationBuilderImpl, DataSupplier> _registrationStatusConsumer =
                (b, ds) -> b.setRegistrationStatus(_registrationStatusReader.apply(ds));

        private final Function<DataSupplier, java.time.LocalDateTime> _nextRenewalDateReader =
                (__ds) -> __ds.datetimeValue((ScalarDataType)  MODEL.getAllFields().get("NextRenewalDate").getDataType()); 

        private final BiConsumer<_RegistrationBuilderImpl, DataSupplier> _nextRenewalDateConsumer =
                (b, ds) -> b.setNextRenewalDate(_nextRenewalDateReader.apply(ds));

        private final Function<DataSupplier, String> _managingLOUReader =
                (__ds) -> __ds.stringValue((ScalarDataType)  MODEL.getAllFields().get("ManagingLOU").getDataType()); 

        private final BiConsumer<_RegistrationBuilderImpl, DataSupplier> _managingLOUConsumer =
                (b, ds) -> b.setManagingLOU(_managingLOUReader.apply(ds));

        /**
         * For an Optional field, optionalValue gets the Optional data type plus an element reader
         * that reads the component type as a string.
         */
        private final Function<DataSupplier, java.util.Optional<String>> _validationSourcesReader =
                (__ds) -> {
                    Function<DataSupplier, String> _elementReader = 
                        (__ds_element) -> __ds_element.stringValue((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("ValidationSources").getDataType()).getComponentType());
                    return __ds.optionalValue((OptionalDataType)  MODEL.getAllFields().get("ValidationSources").getDataType(), _elementReader); 
                };

        private final BiConsumer<_RegistrationBuilderImpl, DataSupplier> _validationSourcesConsumer =
                (b, ds) -> b.setValidationSources(_validationSourcesReader.apply(ds));

        private final Function<DataSupplier, ValidationAuthority> _validationAuthorityReader =
                (__ds) -> (ValidationAuthority) __ds.objectValue((UdtDataType)  MODEL.getAllFields().get("ValidationAuthority").getDataType()); 

        private final BiConsumer<_RegistrationBuilderImpl, DataSupplier> _validationAuthorityConsumer =
                (b, ds) -> b.setValidationAuthority(_validationAuthorityReader.apply(ds));

        /**
         * Three levels: an Optional wrapping a list wrapping OtherValidationAuthority objects.
         * Each inner reader takes its data type by drilling into the outer type's component types.
         */
        private final Function<DataSupplier, java.util.Optional<List<OtherValidationAuthority>>> _otherValidationAuthoritiesReader =
                (__ds) -> {
                    Function<DataSupplier, List<OtherValidationAuthority>> _elementReader = 
                        (__ds_element) -> {
                            Function<DataSupplier, OtherValidationAuthority> _itemReader = 
                                (__ds_item) -> (OtherValidationAuthority) __ds_item.objectValue((UdtDataType) ((ListDataType) ((OptionalDataType) MODEL.getAllFields().get("OtherValidationAuthorities").getDataType()).getComponentType()).getComponentType());
                            return __ds_element.listValue((ListDataType) ((OptionalDataType) MODEL.getAllFields().get("OtherValidationAuthorities").getDataType()).getComponentType(), _itemReader);
                        };
                    return __ds.optionalValue((OptionalDataType)  MODEL.getAllFields().get("OtherValidationAuthorities").getDataType(), _elementReader); 
                };

        private final BiConsumer<_RegistrationBuilderImpl, DataSupplier> _otherValidationAuthoritiesConsumer =
                (b, ds) -> b.setOtherValidationAuthorities(_otherValidationAuthoritiesReader.apply(ds));

        private final Function<DataSupplier, java.util.Optional<String>> _nextVersionReader =
                (__ds) -> {
                    Function<DataSupplier, String> _elementReader = 
                        (__ds_element) -> __ds_element.stringValue((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("NextVersion").getDataType()).getComponentType());
                    return __ds.optionalValue((OptionalDataType)  MODEL.getAllFields().get("NextVersion").getDataType(), _elementReader); 
                };

        private final BiConsumer<_RegistrationBuilderImpl, DataSupplier> _nextVersionConsumer =
                (b, ds) -> b.setNextVersion(_nextVersionReader.apply(ds));

        /**
         * A writer hands one value and its field's model type to a DataConsumer.
         */
        private final BiConsumer<java.time.LocalDateTime, DataConsumer>  _initialRegistrationDateWriter =
                (java.time.LocalDateTime v, DataConsumer w) -> w.consume((ScalarDataType)  MODEL.getAllFields().get("InitialRegistrationDate").getDataType(), v);

        /**
         * A supplier reads the field from a Registration through its getter and passes the value
         * to the writer. Serializing one field is therefore supplier.accept(record, consumer).
         */
        private final BiConsumer<Registration, DataConsumer> _initialRegistrationDateSupplier = 
                (registration, w) -> _initialRegistrationDateWriter.accept(registration.getInitialRegistrationDate(), w);

        private final BiConsumer<java.time.LocalDateTime, DataConsumer>  _lastUpdateDateWriter =
                (java.time.LocalDateTime v, DataConsumer w) -> w.consume((ScalarDataType)  MODEL.getAllFields().get("LastUpdateDate").getDataType(), v);

        private final BiConsumer<Registration, DataConsumer> _lastUpdateDateSupplier = 
                (registration, w) -> _lastUpdateDateWriter.accept(registration.getLastUpdateDate(), w);

        private final BiConsumer<Registration__RegistrationStatus, DataConsumer>  _registrationStatusWriter =
                (Registration__RegistrationStatus v, DataConsumer w) -> w.consume((EnumDataType)  MODEL.getAllFields().get("RegistrationStatus").getDataType(), v);

        private final BiConsumer<Registration, DataConsumer> _registrationStatusSupplier = 
                (registration, w) -> _registrationStatusWriter.accept(registration.getRegistrationStatus(), w);

        private final BiConsumer<java.time.LocalDateTime, DataConsumer>  _nextRenewalDateWriter =
                (java.time.LocalDateTime v, DataConsumer w) -> w.consume((ScalarDataType)  MODEL.getAllFields().get("NextRenewalDate").getDataType(), v);

        private final BiConsumer<Registration, DataConsumer> _nextRenewalDateSupplier = 
                (registration, w) -> _nextRenewalDateWriter.accept(registration.getNextRenewalDate(), w);

        private final BiConsumer<String, DataConsumer>  _managingLOUWriter =
                (String v, DataConsumer w) -> w.consume((ScalarDataType)  MODEL.getAllFields().get("ManagingLOU").getDataType(), v);

        private final BiConsumer<Registration, DataConsumer> _managingLOUSupplier = 
                (registration, w) -> _managingLOUWriter.accept(registration.getManagingLOU(), w);

        /**
         * The Optional writer passes an element writer for the component type to consume, together
         * with the Optional data type.
         */
        private final BiConsumer<java.util.Optional<String>, DataConsumer>  _validationSourcesWriter =
                (java.util.Optional<String> v, DataConsumer w) -> {
                    BiConsumer<String, DataConsumer> _elementWriter = 
                        (__v_element, w_element) ->  w_element.consume((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("ValidationSources").getDataType()).getComponentType(), __v_element);
                    w.consume((OptionalDataType)  MODEL.getAllFields().get("ValidationSources").getDataType(), v, _elementWriter);
                };

        private final BiConsumer<Registration, DataConsumer> _validationSourcesSupplier = 
                (registration, w) -> _validationSourcesWriter.accept(registration.getValidationSources(), w);

        private final BiConsumer<ValidationAuthority, DataConsumer>  _validationAuthorityWriter =
                (ValidationAuthority v, DataConsumer w) -> w.consume((UdtDataType)  MODEL.getAllFields().get("ValidationAuthority").getDataType(), v);

        private final BiConsumer<Registration, DataConsumer> _validationAuthoritySupplier = 
                (registration, w) -> _validationAuthorityWriter.accept(registration.getValidationAuthority(), w);

        /**
         * Mirrors the nested reader: Optional, then list, then item writer, each using the
         * matching component type.
         */
        private final BiConsumer<java.util.Optional<List<OtherValidationAuthority>>, DataConsumer>  _otherValidationAuthoritiesWriter =
                (java.util.Optional<List<OtherValidationAuthority>> v, DataConsumer w) -> {
                    BiConsumer<List<OtherValidationAuthority>, DataConsumer> _elementWriter = 
                        (__v_element, w_element) -> {
                            BiConsumer<OtherValidationAuthority, DataConsumer> _itemWriter = 
                                (__v_item, w_item) ->  w_item.consume((UdtDataType) ((ListDataType) ((OptionalDataType) MODEL.getAllFields().get("OtherValidationAuthorities").getDataType()).getComponentType()).getComponentType(), __v_item);
                            w_element.consume((ListDataType) ((OptionalDataType) MODEL.getAllFields().get("OtherValidationAuthorities").getDataType()).getComponentType(), __v_element, _itemWriter);
                        };
                    w.consume((OptionalDataType)  MODEL.getAllFields().get("OtherValidationAuthorities").getDataType(), v, _elementWriter);
                };

        private final BiConsumer<Registration, DataConsumer> _otherValidationAuthoritiesSupplier = 
                (registration, w) -> _otherValidationAuthoritiesWriter.accept(registration.getOtherValidationAuthorities(), w);

        private final BiConsumer<java.util.Optional<String>, DataConsumer>  _nextVersionWriter =
                (java.util.Optional<String> v, DataConsumer w) -> {
                    BiConsumer<String, DataConsumer> _elementWriter = 
                        (__v_element, w_element) ->  w_element.consume((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("NextVersion").getDataType()).getComponentType(), __v_element);
                    w.consume((OptionalDataType)  MODEL.getAllFields().get("NextVersion").getDataType(), v, _elementWriter);
                };

        private final BiConsumer<Registration, DataConsumer> _nextVersionSupplier = 
                (registration, w) -> _nextVersionWriter.accept(registration.getNextVersion(), w);

        /**
         * Looks up the exact field name in _fieldsMeta_. An unknown name gets null from the map,
         * so this throws NullPointerException. All nine entries hold present suppliers and
         * consumers.
         */
        public Optional<BiConsumer<Registration, DataConsumer>> getFieldSupplier(String fieldName) { 
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        /**
         * Same lookup and failure on an unknown name, returning the reading side.
         */
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer(); 
        }


        /**
         * Each FieldMeta bundles supplier, consumer, writer, reader and the model Field. These
         * fields must stay declared above _fieldsMeta_, because initializers run in textual order
         * and the map stores the references current when it is filled.
         */
        public FieldMeta initialRegistrationDateMeta = new FieldMeta(
              Optional.of(_initialRegistrationDateSupplier), 
              Optional.of(_initialRegistrationDateConsumer), 
              Optional.of(_initialRegistrationDateWriter), 
              Optional.of(_initialRegistrationDateReader), 
              MODEL.getAllFields().get("InitialRegistrationDate") );

        public FieldMeta lastUpdateDateMeta = new FieldMeta(
              Optional.of(_lastUpdateDateSupplier), 
              Optional.of(_lastUpdateDateConsumer), 
              Optional.of(_lastUpdateDateWriter), 
              Optional.of(_lastUpdateDateReader), 
              MODEL.getAllFields().get("LastUpdateDate") );

        public FieldMeta registrationStatusMeta = new FieldMeta(
              Optional.of(_registrationStatusSupplier), 
              Optional.of(_registrationStatusConsumer), 
              Optional.of(_registrationStatusWriter), 
              Optional.of(_registrationStatusReader), 
              MODEL.getAllFields().get("RegistrationStatus") );

        public FieldMeta nextRenewalDateMeta = new FieldMeta(
              Optional.of(_nextRenewalDateSupplier), 
              Optional.of(_nextRenewalDateConsumer), 
              Optional.of(_nextRenewalDateWriter), 
              Optional.of(_nextRenewalDateReader), 
              MODEL.getAllFields().get("NextRenewalDate") );

        public FieldMeta managingLOUMeta = new FieldMeta(
              Optional.of(_managingLOUSupplier), 
              Optional.of(_managingLOUConsumer), 
              Optional.of(_managingLOUWriter), 
              Optional.of(_managingLOUReader), 
              MODEL.getAllFields().get("ManagingLOU") );

        public FieldMeta validationSourcesMeta = new FieldMeta(
              Optional.of(_validationSourcesSupplier), 
              Optional.of(_validationSourcesConsumer), 
              Optional.of(_validationSourcesWriter), 
              Optional.of(_validationSourcesReader), 
              MODEL.getAllFields().get("ValidationSources") );

        public FieldMeta validationAuthorityMeta = new FieldMeta(
              Optional.of(_validationAuthoritySupplier), 
              Optional.of(_validationAuthorityConsumer), 
              Optional.of(_validationAuthorityWriter), 
              Optional.of(_validationAuthorityReader), 
              MODEL.getAllFields().get("ValidationAuthority") );

        public FieldMeta otherValidationAuthoritiesMeta = new FieldMeta(
              Optional.of(_otherValidationAuthoritiesSupplier), 
              Optional.of(_otherValidationAuthoritiesConsumer), 
              Optional.of(_otherValidationAuthoritiesWriter), 
              Optional.of(_otherValidationAuthoritiesReader), 
              MODEL.getAllFields().get("OtherValidationAuthorities") );

        public FieldMeta nextVersionMeta = new FieldMeta(
              Optional.of(_nextVersionSupplier), 
              Optional.of(_nextVersionConsumer), 
              Optional.of(_nextVersionWriter), 
              Optional.of(_nextVersionReader), 
              MODEL.getAllFields().get("NextVersion") );

        /**
         * True: builder() and builder(cc) below provide builders.
         */
        public boolean hasBuilder() {
            return true;
        }
        
        /**
         * True: records of this type can be turned back into builders, as toBuilder does.
         */
        public boolean convertableToBuilder() { 
            return true; 
        }

        @Override
        public Registration.RegistrationBuilder builder() {
            return new _RegistrationBuilderImpl();
        }

        @Override
        public Registration.RegistrationBuilder builder(final IBuilderConfig cc) {
            return new _RegistrationBuilderImpl(cc);
        }


        /**
         * Field initializers run before this body, so when init runs, MODEL, every FieldMeta field
         * and both maps are already set.
         */
        public RegistrationDescriptor() {
            super.init();
        }

        /**
         * The record declares no asserts, so this map is empty and unmodifiable.
         */
        protected Map<String, Assert> _asserts_ =
              Collections.unmodifiableMap(
            new LinkedHashMap<String, Assert>() {{
            }}
        );

        /**
         * Insertion-ordered in field-ID order and wrapped unmodifiable, so callers of
         * getAllFieldsMeta cannot add or remove entries.
         */
        protected Map<String, FieldMeta<Registration>> _fieldsMeta_ =
                Collections.unmodifiableMap(
                        new LinkedHashMap<String, FieldMeta<Registration>>() {{
        put("InitialRegistrationDate", initialRegistrationDateMeta);
        put("LastUpdateDate", lastUpdateDateMeta);
        put("RegistrationStatus", registrationStatusMeta);
        put("NextRenewalDate", nextRenewalDateMeta);
        put("ManagingLOU", managingLOUMeta);
        put("ValidationSources", validationSourcesMeta);
        put("ValidationAuthority", validationAuthorityMeta);
        put("OtherValidationAuthorities", otherValidationAuthoritiesMeta);
        put("NextVersion", nextVersionMeta);
                }}
            );

        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<Registration>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Inverse of the FIELD_ID constants: for example, 6 gives "ValidationAuthority". Any id
         * outside 0 to 8 throws.
         */
        public String fieldIdName(int id) {
            switch (id) {
        case FIELD_ID_INITIALREGISTRATIONDATE:
            return "InitialRegistrationDate";
        case FIELD_ID_LASTUPDATEDATE:
            return "LastUpdateDate";
        case FIELD_ID_REGISTRATIONSTATUS:
            return "RegistrationStatus";
        case FIELD_ID_NEXTRENEWALDATE:
            return "NextRenewalDate";
        case FIELD_ID_MANAGINGLOU:
            return "ManagingLOU";
        case FIELD_ID_VALIDATIONSOURCES:
            return "ValidationSources";
        case FIELD_ID_VALIDATIONAUTHORITY:
            return "ValidationAuthority";
        case FIELD_ID_OTHERVALIDATIONAUTHORITIES:
            return "OtherValidationAuthorities";
        case FIELD_ID_NEXTVERSION:
            return "NextVersion";
                default:
                    throw new AlfaRuntimeException ( "Unknown field id " + id);
            }
        }

        /**
         * Returns a fixed string constant.
         */
        @Override
        public String getChecksum() {
            return "53393816:9d939931";
        }

    }

}
