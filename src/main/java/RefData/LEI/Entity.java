/*
 * Models a record with seventeen fields, a required legal name and sixteen Optional values such as
 * name lists, addresses, a registration authority, a status and a successor, and supplies what is
 * needed to build, read, compare and stream it. Values go into _EntityBuilderImpl through typed
 * setters or modify, and each setter clears that field's bit in a BitSet of unassigned fields.
 * build hands that set to Utils.assertMandatoryFieldsSet, creates an _EntityConcrete or asks a
 * configured custom factory, then validates nested records when the config asks for it. Builder
 * and built record both keep their values in the public fields of _Entity__Base__.
 * EntityDescriptor maps field ids to names and holds, for each field, lambdas that move a value
 * between a DataSupplier or DataConsumer and the record, using data types looked up by name in a
 * loaded model.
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
import com.schemarise.alfa.runtime.IBuilderFactory;
import com.schemarise.alfa.runtime.Key;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Visitor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor;
import com.schemarise.alfa.runtime.utils.Utils;

import java.time.LocalDateTime;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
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
 * Read side of the record, made only of getters. Every optional field is typed as Optional, and a
 * builder-made instance starts each one at Optional.empty(). The plain-value setters also turn
 * null into Optional.empty(), so with that builder an absent value shows up as an empty Optional.
 */
public interface Entity extends com.schemarise.alfa.runtime.Record {

    /**
     * The only field not wrapped in Optional. Its builder bit, id 0, is the one the builder
     * constructor leaves set, so it is the field that has to be assigned explicitly before build.
     */
    String getLegalName();

    /**
     * List fields have two distinct empty states. Optional.empty() means no list was given, while
     * Optional.of an empty list means a list was given with no elements. Optional.equals compares
     * contents, so equals and hashCode treat these as different values.
     */
    Optional<List<OtherEntityName>> getOtherEntityNames();

    Optional<List<TransliteratedOtherEntityName>> getTransliteratedOtherEntityNames();

    /**
     * A single nested Address. When present, _EntityConcrete.validate calls its validate with the
     * same config.
     */
    Optional<Address> getLegalAddress();

    Optional<List<Address>> getOtherAddresses();

    Optional<List<Address>> getTransliteratedOtherAddresses();

    Optional<Address> getHeadquartersAddress();

    /**
     * Read and written as a user-defined type through objectValue and consume with a UdtDataType,
     * and validated like the addresses when present.
     */
    Optional<RegistrationAuthority> getRegistrationAuthority();

    /**
     * Plain optional string, read with stringValue. It is not passed to any validate call, so its
     * content is not checked by this record.
     */
    Optional<String> getLegalJurisdiction();

    Optional<String> getEntityCategory();

    Optional<String> getEntitySubCategory();

    Optional<LegalForm> getLegalForm();

    /**
     * The one enum-typed field. The descriptor reads it with enumValue and writes it with an
     * EnumDataType, while the other single-object fields go through objectValue and a UdtDataType.
     */
    Optional<Entity__EntityStatus1> getEntityStatus();

    /**
     * Read through datetimeValue with the ScalarDataType inside the field's Optional type. As a
     * LocalDateTime, the value carries a date and time with no zone or offset.
     */
    Optional<LocalDateTime> getEntityCreationDate();

    Optional<SuccessorEntity> getSuccessorEntity();

    /**
     * Optional list of nested records. Each element is validated in list order when the list is
     * present.
     */
    Optional<List<LegalEntityEvent>> getLegalEntityEvents();

    Optional<String> getNextVersion();

    /**
     * Always returns an _EntityBuilderImpl tied to the default BuilderConfig, with no check for a
     * custom builder factory. build may still use a factory found in that config to create the
     * object itself.
     */
    static EntityBuilder builder() { return new _EntityBuilderImpl();}

    /**
     * When the config carries a custom builder factory, the builder comes from that factory, given
     * the descriptor and an empty argument array, and is cast to EntityBuilder. A factory that
     * returns another type therefore fails here with ClassCastException.
     */
    static EntityBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent()) {
            return (EntityBuilder) bc.getCustomBuilderFactory().get().builder(bc, EntityDescriptor.INSTANCE, new Object[0]);
        } else {
            // Without a factory, the new builder keeps bc, so build later reads this same config
            // for the mandatory check, the creation path and the validate flag.
            return new _EntityBuilderImpl(bc);
        }
    }

    /**
     * Converts this record back into a builder by delegating to AlfaUtils.toBuilder with the given
     * config. The result type B is inferred from the call site.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return AlfaUtils.toBuilder(bc, this);
    }

    /**
     * Shortcut for toBuilder(IBuilderConfig) using the shared default from
     * BuilderConfig.getInstance().
     */
    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    /**
     * Write side of the record. Each optional field has two setters, one taking an Optional and
     * one taking the bare value, plus a getter so a partly filled builder can be inspected. Every
     * setter returns the builder so calls can be chained.
     */
    public interface EntityBuilder extends Builder, AlfaObject {

        /**
         * Takes only a bare String. There is no Optional overload because the field is required.
         */
        EntityBuilder setLegalName(String v);

        String getLegalName();

        EntityBuilder setOtherEntityNames(Optional<List<OtherEntityName>> v);

        EntityBuilder setOtherEntityNames(List<OtherEntityName> v);

        Optional<List<OtherEntityName>> getOtherEntityNames();

        EntityBuilder setTransliteratedOtherEntityNames(Optional<List<TransliteratedOtherEntityName>> v);

        EntityBuilder setTransliteratedOtherEntityNames(List<TransliteratedOtherEntityName> v);

        Optional<List<TransliteratedOtherEntityName>> getTransliteratedOtherEntityNames();

        EntityBuilder setLegalAddress(Optional<Address> v);

        EntityBuilder setLegalAddress(Address v);

        Optional<Address> getLegalAddress();

        EntityBuilder setOtherAddresses(Optional<List<Address>> v);

        EntityBuilder setOtherAddresses(List<Address> v);

        Optional<List<Address>> getOtherAddresses();

        EntityBuilder setTransliteratedOtherAddresses(Optional<List<Address>> v);

        EntityBuilder setTransliteratedOtherAddresses(List<Address> v);

        Optional<List<Address>> getTransliteratedOtherAddresses();

        EntityBuilder setHeadquartersAddress(Optional<Address> v);

        EntityBuilder setHeadquartersAddress(Address v);

        Optional<Address> getHeadquartersAddress();

        EntityBuilder setRegistrationAuthority(Optional<RegistrationAuthority> v);

        EntityBuilder setRegistrationAuthority(RegistrationAuthority v);

        Optional<RegistrationAuthority> getRegistrationAuthority();

        EntityBuilder setLegalJurisdiction(Optional<String> v);

        EntityBuilder setLegalJurisdiction(String v);

        Optional<String> getLegalJurisdiction();

        EntityBuilder setEntityCategory(Optional<String> v);

        EntityBuilder setEntityCategory(String v);

        Optional<String> getEntityCategory();

        EntityBuilder setEntitySubCategory(Optional<String> v);

        EntityBuilder setEntitySubCategory(String v);

        Optional<String> getEntitySubCategory();

        EntityBuilder setLegalForm(Optional<LegalForm> v);

        EntityBuilder setLegalForm(LegalForm v);

        Optional<LegalForm> getLegalForm();

        EntityBuilder setEntityStatus(Optional<Entity__EntityStatus1> v);

        EntityBuilder setEntityStatus(Entity__EntityStatus1 v);

        Optional<Entity__EntityStatus1> getEntityStatus();

        EntityBuilder setEntityCreationDate(Optional<LocalDateTime> v);

        EntityBuilder setEntityCreationDate(LocalDateTime v);

        Optional<LocalDateTime> getEntityCreationDate();

        EntityBuilder setSuccessorEntity(Optional<SuccessorEntity> v);

        EntityBuilder setSuccessorEntity(SuccessorEntity v);

        Optional<SuccessorEntity> getSuccessorEntity();

        EntityBuilder setLegalEntityEvents(Optional<List<LegalEntityEvent>> v);

        EntityBuilder setLegalEntityEvents(List<LegalEntityEvent> v);

        Optional<List<LegalEntityEvent>> getLegalEntityEvents();

        EntityBuilder setNextVersion(Optional<String> v);

        EntityBuilder setNextVersion(String v);

        Optional<String> getNextVersion();

        /**
         * Narrows Builder.build to return Entity, so callers need no cast.
         */
        @Override
        Entity build();
    }

    /**
     * Mutable builder that keeps its values in the inherited _Entity__Base__ fields and tracks
     * which of the 17 field ids have been assigned. The same instance can be read through its
     * getters at any time before or after build.
     */
    public static final class _EntityBuilderImpl extends _Entity__Base__  implements EntityBuilder {

        /**
         * Fixed at construction. build reads it for the mandatory-field check, the custom-factory
         * choice and the validate-on-build flag.
         */
        private final IBuilderConfig __builderConfig;

        /**
         * Delegates to the config constructor with BuilderConfig.getInstance(), so all defaulting
         * happens in one place.
         */
        private _EntityBuilderImpl() { this(BuilderConfig.getInstance()); }

        /**
         * Marks all 17 ids missing, then assigns Optional.empty() to the 16 optional fields
         * through their setters. That clears bits 1 to 16, leaving only bit 0 (LegalName) set. The
         * BitSet must be created first because it has no initializer and clearMissingFlag
         * dereferences it on every setter call.
         */
        private _EntityBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;
            __missingFields = new BitSet(17);
            // set(0, 17) covers the half-open range 0 to 16, one bit per field id. A bit that is
            // still set later means that field was never assigned.
            __missingFields.set(0, 17);
            // Defaulting through the setters rather than writing the fields directly keeps the
            // bitset in step. Without these calls every optional field would start as null and
            // stay marked missing.
            this.setOtherEntityNames(Optional.empty());
            this.setTransliteratedOtherEntityNames(Optional.empty());
            this.setLegalAddress(Optional.empty());
            this.setOtherAddresses(Optional.empty());
            this.setTransliteratedOtherAddresses(Optional.empty());
            this.setHeadquartersAddress(Optional.empty());
            this.setRegistrationAuthority(Optional.empty());
            this.setLegalJurisdiction(Optional.empty());
            this.setEntityCategory(Optional.empty());
            this.setEntitySubCategory(Optional.empty());
            this.setLegalForm(Optional.empty());
            this.setEntityStatus(Optional.empty());
            this.setEntityCreationDate(Optional.empty());
            this.setSuccessorEntity(Optional.empty());
            this.setLegalEntityEvents(Optional.empty());
            this.setNextVersion(Optional.empty());
        }

        /**
         * Single accessor that build uses for every config lookup.
         */
        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor() {
            return EntityDescriptor.INSTANCE;
        }

        @Override
        public EntityBuilder setLegalName(String v) {
            AlfaUtils.notNull("LegalName", v);

                _legalName = v;
                clearMissingFlag(EntityDescriptor.FIELD_ID_LEGALNAME);
            return this;
        }

        @Override
        public EntityBuilder setOtherEntityNames(Optional<List<OtherEntityName>> v) {
            AlfaUtils.notNull("OtherEntityNames", v);
                        _otherEntityNames = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_OTHERENTITYNAMES);
            return this;
        }

        @Override
        public EntityBuilder setOtherEntityNames(List<OtherEntityName> v) {
                        this._otherEntityNames = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_OTHERENTITYNAMES);
            return this;
        }

        @Override
        public EntityBuilder setTransliteratedOtherEntityNames(Optional<List<TransliteratedOtherEntityName>> v) {
            AlfaUtils.notNull("TransliteratedOtherEntityNames", v);
                        _transliteratedOtherEntityNames = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_TRANSLITERATEDOTHERENTITYNAMES);
            return this;
        }

        @Override
        public EntityBuilder setTransliteratedOtherEntityNames(List<TransliteratedOtherEntityName> v) {
                        this._transliteratedOtherEntityNames = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_TRANSLITERATEDOTHERENTITYNAMES);
            return this;
        }

        @Override
        public EntityBuilder setLegalAddress(Optional<Address> v) {
            AlfaUtils.notNull("LegalAddress", v);
                        _legalAddress = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_LEGALADDRESS);
            return this;
        }

        @Override
        public EntityBuilder setLegalAddress(Address v) {
                        this._legalAddress = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_LEGALADDRESS);
            return this;
        }

        @Override
        public EntityBuilder setOtherAddresses(Optional<List<Address>> v) {
            AlfaUtils.notNull("OtherAddresses", v);
                        _otherAddresses = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_OTHERADDRESSES);
            return this;
        }

        @Override
        public EntityBuilder setOtherAddresses(List<Address> v) {
                        this._otherAddresses = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_OTHERADDRESSES);
            return this;
        }

        @Override
        public EntityBuilder setTransliteratedOtherAddresses(Optional<List<Address>> v) {
            AlfaUtils.notNull("TransliteratedOtherAddresses", v);
                        _transliteratedOtherAddresses = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_TRANSLITERATEDOTHERADDRESSES);
            return this;
        }

        @Override
        public EntityBuilder setTransliteratedOtherAddresses(List<Address> v) {
                        this._transliteratedOtherAddresses = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_TRANSLITERATEDOTHERADDRESSES);
            return this;
        }

        @Override
        public EntityBuilder setHeadquartersAddress(Optional<Address> v) {
            AlfaUtils.notNull("HeadquartersAddress", v);
                        _headquartersAddress = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_HEADQUARTERSADDRESS);
            return this;
        }

        @Override
        public EntityBuilder setHeadquartersAddress(Address v) {
                        this._headquartersAddress = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_HEADQUARTERSADDRESS);
            return this;
        }

        @Override
        public EntityBuilder setRegistrationAuthority(Optional<RegistrationAuthority> v) {
            AlfaUtils.notNull("RegistrationAuthority", v);
                        _registrationAuthority = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_REGISTRATIONAUTHORITY);
            return this;
        }

        @Override
        public EntityBuilder setRegistrationAuthority(RegistrationAuthority v) {
                        this._registrationAuthority = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_REGISTRATIONAUTHORITY);
            return this;
        }

        @Override
        public EntityBuilder setLegalJurisdiction(Optional<String> v) {
            AlfaUtils.notNull("LegalJurisdiction", v);
                        _legalJurisdiction = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_LEGALJURISDICTION);
            return this;
        }

        @Override
        public EntityBuilder setLegalJurisdiction(String v) {
                        this._legalJurisdiction = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_LEGALJURISDICTION);
            return this;
        }

        @Override
        public EntityBuilder setEntityCategory(Optional<String> v) {
            AlfaUtils.notNull("EntityCategory", v);
                        _entityCategory = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_ENTITYCATEGORY);
            return this;
        }

        @Override
        public EntityBuilder setEntityCategory(String v) {
                        this._entityCategory = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_ENTITYCATEGORY);
            return this;
        }

        @Override
        public EntityBuilder setEntitySubCategory(Optional<String> v) {
            AlfaUtils.notNull("EntitySubCategory", v);
                        _entitySubCategory = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_ENTITYSUBCATEGORY);
            return this;
        }

        @Override
        public EntityBuilder setEntitySubCategory(String v) {
                        this._entitySubCategory = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_ENTITYSUBCATEGORY);
            return this;
        }

        @Override
        public EntityBuilder setLegalForm(Optional<LegalForm> v) {
            AlfaUtils.notNull("LegalForm", v);
                        _legalForm = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_LEGALFORM);
            return this;
        }

        @Override
        public EntityBuilder setLegalForm(LegalForm v) {
                        this._legalForm = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_LEGALFORM);
            return this;
        }

        @Override
        public EntityBuilder setEntityStatus(Optional<Entity__EntityStatus1> v) {
            AlfaUtils.notNull("EntityStatus", v);
                        _entityStatus = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_ENTITYSTATUS);
            return this;
        }

        @Override
        public EntityBuilder setEntityStatus(Entity__EntityStatus1 v) {
                        this._entityStatus = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_ENTITYSTATUS);
            return this;
        }

        @Override
        public EntityBuilder setEntityCreationDate(Optional<LocalDateTime> v) {
            AlfaUtils.notNull("EntityCreationDate", v);
                        _entityCreationDate = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_ENTITYCREATIONDATE);
            return this;
        }

        @Override
        public EntityBuilder setEntityCreationDate(LocalDateTime v) {
                        this._entityCreationDate = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_ENTITYCREATIONDATE);
            return this;
        }

        @Override
        public EntityBuilder setSuccessorEntity(Optional<SuccessorEntity> v) {
            AlfaUtils.notNull("SuccessorEntity", v);
                        _successorEntity = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_SUCCESSORENTITY);
            return this;
        }

        @Override
        public EntityBuilder setSuccessorEntity(SuccessorEntity v) {
                        this._successorEntity = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_SUCCESSORENTITY);
            return this;
        }

        @Override
        public EntityBuilder setLegalEntityEvents(Optional<List<LegalEntityEvent>> v) {
            AlfaUtils.notNull("LegalEntityEvents", v);
                        _legalEntityEvents = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_LEGALENTITYEVENTS);
            return this;
        }

        @Override
        public EntityBuilder setLegalEntityEvents(List<LegalEntityEvent> v) {
                        this._legalEntityEvents = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_LEGALENTITYEVENTS);
            return this;
        }

        @Override
        public EntityBuilder setNextVersion(Optional<String> v) {
            AlfaUtils.notNull("NextVersion", v);
                        _nextVersion = v;
                        clearMissingFlag(EntityDescriptor.FIELD_ID_NEXTVERSION);
            return this;
        }

        @Override
        public EntityBuilder setNextVersion(String v) {
                        this._nextVersion = Optional.ofNullable(v);
                        clearMissingFlag(EntityDescriptor.FIELD_ID_NEXTVERSION);
            return this;
        }

        /**
         * Sets a field by its runtime name. Names must match exactly, including case, because the
         * String switch compares with equals. Every optional field expects val to already be an
         * Optional, since the cast targets Optional; a bare value such as an Address fails with
         * ClassCastException, while LegalName expects a plain String. Generic element types are
         * erased, so an Optional holding the wrong element type passes the cast and only fails
         * later where the element is used.
         */
        public void modify(String fieldName, Object val)
        {
            switch (fieldName)
            {
                case "LegalName":
                    setLegalName((String) val);
                    break;
                case "OtherEntityNames":
                    setOtherEntityNames((Optional<List<OtherEntityName>>) val);
                    break;
                case "TransliteratedOtherEntityNames":
                    setTransliteratedOtherEntityNames((Optional<List<TransliteratedOtherEntityName>>) val);
                    break;
                case "LegalAddress":
                    setLegalAddress((Optional<Address>) val);
                    break;
                case "OtherAddresses":
                    setOtherAddresses((Optional<List<Address>>) val);
                    break;
                case "TransliteratedOtherAddresses":
                    setTransliteratedOtherAddresses((Optional<List<Address>>) val);
                    break;
                case "HeadquartersAddress":
                    setHeadquartersAddress((Optional<Address>) val);
                    break;
                case "RegistrationAuthority":
                    setRegistrationAuthority((Optional<RegistrationAuthority>) val);
                    break;
                case "LegalJurisdiction":
                    setLegalJurisdiction((Optional<String>) val);
                    break;
                case "EntityCategory":
                    setEntityCategory((Optional<String>) val);
                    break;
                case "EntitySubCategory":
                    setEntitySubCategory((Optional<String>) val);
                    break;
                case "LegalForm":
                    setLegalForm((Optional<LegalForm>) val);
                    break;
                case "EntityStatus":
                    setEntityStatus((Optional<Entity__EntityStatus1>) val);
                    break;
                case "EntityCreationDate":
                    setEntityCreationDate((Optional<LocalDateTime>) val);
                    break;
                case "SuccessorEntity":
                    setSuccessorEntity((Optional<SuccessorEntity>) val);
                    break;
                case "LegalEntityEvents":
                    setLegalEntityEvents((Optional<List<LegalEntityEvent>>) val);
                    break;
                case "NextVersion":
                    setNextVersion((Optional<String>) val);
                    break;
                // Unknown names end here with an AlfaRuntimeException tagged
                // ConstraintType.UnknownField. No setter has run by this point, so the builder is
                // left unchanged.
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field "+fieldName);
            };
        }

        @Override
        public Entity build() {
            // Receives the bitset, the field count 17 and the descriptor. With the constructor
            // defaults in place, the only bit that can still be set here is 0, which happens when
            // setLegalName was never called.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 17, EntityDescriptor.INSTANCE);
            Entity obj;
            // With a custom factory, the values go in an Object[] whose index equals the field id:
            // index 0 is _legalName, 12 is _entityStatus and 16 is _nextVersion. This order must
            // match the FIELD_ID constants, and the factory's result is cast to Entity.
            if (builderConfig().getCustomBuilderFactory().isPresent()) {
                obj = (Entity) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[]{
                    _legalName,
                    _otherEntityNames,
                    _transliteratedOtherEntityNames,
                    _legalAddress,
                    _otherAddresses,
                    _transliteratedOtherAddresses,
                    _headquartersAddress,
                    _registrationAuthority,
                    _legalJurisdiction,
                    _entityCategory,
                    _entitySubCategory,
                    _legalForm,
                    _entityStatus,
                    _entityCreationDate,
                    _successorEntity,
                    _legalEntityEvents,
                    _nextVersion
                
                });
            } else {
                // Default path: the fields are passed positionally to _EntityConcrete in the same
                // id order. The Optional objects and the lists inside them are shared with the
                // builder, not copied.
                obj = new _EntityConcrete(
                    _legalName,
                    _otherEntityNames,
                    _transliteratedOtherEntityNames,
                    _legalAddress,
                    _otherAddresses,
                    _transliteratedOtherAddresses,
                    _headquartersAddress,
                    _registrationAuthority,
                    _legalJurisdiction,
                    _entityCategory,
                    _entitySubCategory,
                    _legalForm,
                    _entityStatus,
                    _entityCreationDate,
                    _successorEntity,
                    _legalEntityEvents,
                    _nextVersion
                
                );
            }
            // Validation is opt-in through the config and runs after the object exists, so it
            // checks the built record rather than the builder. When it is switched off, no nested
            // value is validated here.
            if (builderConfig().shouldValidateOnBuild()) {
                obj.validate(builderConfig());
            }
            return obj;
        }

        /**
         * Bit i set means the field with id i has not been assigned since construction. The field
         * has no initializer, so the constructor must create it before any setter runs.
         */
        private BitSet __missingFields;

        /**
         * Takes a short id from EntityDescriptor. Clearing a bit that is already clear changes
         * nothing, which is why calling a setter twice is harmless.
         */
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }

        @Override
        public String toString() {
            return Utils.udtToString("RefData.LEI.Entity", new String[]{
                "LegalName",
                "OtherEntityNames",
                "TransliteratedOtherEntityNames",
                "LegalAddress",
                "OtherAddresses",
                "TransliteratedOtherAddresses",
                "HeadquartersAddress",
                "RegistrationAuthority",
                "LegalJurisdiction",
                "EntityCategory",
                "EntitySubCategory",
                "LegalForm",
                "EntityStatus",
                "EntityCreationDate",
                "SuccessorEntity",
                "LegalEntityEvents",
                "NextVersion"
            },
            new Object[]{
                _legalName,
                _otherEntityNames,
                _transliteratedOtherEntityNames,
                _legalAddress,
                _otherAddresses,
                _transliteratedOtherAddresses,
                _headquartersAddress,
                _registrationAuthority,
                _legalJurisdiction,
                _entityCategory,
                _entitySubCategory,
                _legalForm,
                _entityStatus,
                _entityCreationDate,
                _successorEntity,
                _legalEntityEvents,
                _nextVersion
            });
        }


    }

    /**
     * Metadata singleton for the record: field ids and names, the loaded model, per-field read and
     * write lambdas, and builder creation. Its instance field initializers read earlier ones, so
     * their declaration order matters throughout.
     */
    public final static class EntityDescriptor extends DefaultTypeDescriptor  {
        /**
         * Must stay declared before INSTANCE. It is a non-final static, so it is assigned in
         * textual order, and INSTANCE's construction builds userType from it. If moved after
         * INSTANCE, userType would be built while the name is still null.
         */
        public static String TYPE_NAME = "RefData.LEI.Entity";
        /**
         * Created during class initialization. Its instance initializers run in declaration order
         * before the constructor body calls super.init().
         */
        public static EntityDescriptor INSTANCE = new EntityDescriptor();
    
        /**
         * Describes this type as a record named TYPE_NAME. It must be initialized before MODEL
         * because loadModel receives it.
         */
        private UdtDataType userType = UdtDataType.builder()
            .setUdtType(UdtMetaType.recordType)
            .setFullyQualifiedName(TYPE_NAME)
            .build();
        /**
         * Loaded once per descriptor through loadModel with this class and userType, then cast to
         * a record model. Every lambda and FieldMeta below looks up field data types in it by the
         * same string names that modify and get use.
         */
        private schemarise.alfa.runtime.model.Record MODEL =
            (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);

        /**
         * Field ids are compile-time short constants from 0 to 16, dense and in declaration order.
         * They serve as BitSet indices, as switch labels in fieldIdName and as positions in the
         * build arrays, and each FIELD_ name constant pairs with the id just above it.
         */
        public static final short FIELD_ID_LEGALNAME = 0;
        public static final String FIELD_LEGALNAME = "LegalName";
        public static final short FIELD_ID_OTHERENTITYNAMES = 1;
        public static final String FIELD_OTHERENTITYNAMES = "OtherEntityNames";
        public static final short FIELD_ID_TRANSLITERATEDOTHERENTITYNAMES = 2;
        public static final String FIELD_TRANSLITERATEDOTHERENTITYNAMES = "TransliteratedOtherEntityNames";
        public static final short FIELD_ID_LEGALADDRESS = 3;
        public static final String FIELD_LEGALADDRESS = "LegalAddress";
        public static final short FIELD_ID_OTHERADDRESSES = 4;
        public static final String FIELD_OTHERADDRESSES = "OtherAddresses";
        public static final short FIELD_ID_TRANSLITERATEDOTHERADDRESSES = 5;
        public static final String FIELD_TRANSLITERATEDOTHERADDRESSES = "TransliteratedOtherAddresses";
        public static final short FIELD_ID_HEADQUARTERSADDRESS = 6;
        public static final String FIELD_HEADQUARTERSADDRESS = "HeadquartersAddress";
        public static final short FIELD_ID_REGISTRATIONAUTHORITY = 7;
        public static final String FIELD_REGISTRATIONAUTHORITY = "RegistrationAuthority";
        public static final short FIELD_ID_LEGALJURISDICTION = 8;
        public static final String FIELD_LEGALJURISDICTION = "LegalJurisdiction";
        public static final short FIELD_ID_ENTITYCATEGORY = 9;
        public static final String FIELD_ENTITYCATEGORY = "EntityCategory";
        public static final short FIELD_ID_ENTITYSUBCATEGORY = 10;
        public static final String FIELD_ENTITYSUBCATEGORY = "EntitySubCategory";
        public static final short FIELD_ID_LEGALFORM = 11;
        public static final String FIELD_LEGALFORM = "LegalForm";
        public static final short FIELD_ID_ENTITYSTATUS = 12;
        public static final String FIELD_ENTITYSTATUS = "EntityStatus";
        public static final short FIELD_ID_ENTITYCREATIONDATE = 13;
        public static final String FIELD_ENTITYCREATIONDATE = "EntityCreationDate";
        public static final short FIELD_ID_SUCCESSORENTITY = 14;
        public static final String FIELD_SUCCESSORENTITY = "SuccessorEntity";
        public static final short FIELD_ID_LEGALENTITYEVENTS = 15;
        public static final String FIELD_LEGALENTITYEVENTS = "LegalEntityEvents";
        public static final short FIELD_ID_NEXTVERSION = 16;
        public static final String FIELD_NEXTVERSION = "NextVersion";

        /**
         * Reads one string from a DataSupplier using the field's ScalarDataType. The data type is
         * fetched from MODEL on every call rather than cached, which works because MODEL is set
         * during construction, before any lambda can be called.
         */
        private final Function<DataSupplier, String> _legalNameConsumerInner1 = supplierInner1 -> supplierInner1.stringValue((ScalarDataType) MODEL.getAllFields().get("LegalName").getDataType());
        /**
         * Each field has a consumer pair. The Inner function turns supplier data into a value, and
         * this BiConsumer writes that value into a builder through the setter, so incoming data
         * takes the same bit-clearing path as setter calls made by hand.
         */
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _legalNameConsumer =
        (builder, supplier) -> {builder.setLegalName(_legalNameConsumerInner1.apply(supplier));}
                ;
        /**
         * Three nested readers mirror the type nesting Optional of List of record. Inner1 calls
         * optionalValue with the OptionalDataType, Inner2 calls listValue with its ListDataType
         * component, and Inner3 reads each element with objectValue and the UdtDataType one level
         * deeper, then casts it to OtherEntityName. Inner2 and Inner3 are rebuilt on each call of
         * Inner1.
         */
        private final Function<DataSupplier, Optional<List<OtherEntityName>>> _otherEntityNamesConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, List<OtherEntityName>> _otherEntityNamesConsumerInner2 = supplierInner2 -> {
                Function<DataSupplier, OtherEntityName> _otherEntityNamesConsumerInner3 = supplierInner3 -> (OtherEntityName) supplierInner3.objectValue((UdtDataType) ((ListDataType)((OptionalDataType)MODEL.getAllFields().get("OtherEntityNames").getDataType()).getComponentType()).getComponentType());
                return supplierInner2.listValue((ListDataType)((OptionalDataType)MODEL.getAllFields().get("OtherEntityNames").getDataType()).getComponentType(), _otherEntityNamesConsumerInner3);
            };
            // optionalValue receives Inner2 as the reader for the present case. Whether Inner2 is
            // invoked is left to the supplier, and the Optional returned here is what the setter
            // stores.
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("OtherEntityNames").getDataType(), _otherEntityNamesConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _otherEntityNamesConsumer =
        (builder, supplier) -> {builder.setOtherEntityNames(_otherEntityNamesConsumerInner1.apply(supplier));}
                ;
        /**
         * Same three-level shape as OtherEntityNames, with each element cast to
         * TransliteratedOtherEntityName.
         */
        private final Function<DataSupplier, Optional<List<TransliteratedOtherEntityName>>> _transliteratedOtherEntityNamesConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, List<TransliteratedOtherEntityName>> _transliteratedOtherEntityNamesConsumerInner2 = supplierInner2 -> {
                Function<DataSupplier, TransliteratedOtherEntityName> _transliteratedOtherEntityNamesConsumerInner3 = supplierInner3 -> (TransliteratedOtherEntityName) supplierInner3.objectValue((UdtDataType) ((ListDataType)((OptionalDataType)MODEL.getAllFields().get("TransliteratedOtherEntityNames").getDataType()).getComponentType()).getComponentType());
                return supplierInner2.listValue((ListDataType)((OptionalDataType)MODEL.getAllFields().get("TransliteratedOtherEntityNames").getDataType()).getComponentType(), _transliteratedOtherEntityNamesConsumerInner3);
            };
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("TransliteratedOtherEntityNames").getDataType(), _transliteratedOtherEntityNamesConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _transliteratedOtherEntityNamesConsumer =
        (builder, supplier) -> {builder.setTransliteratedOtherEntityNames(_transliteratedOtherEntityNamesConsumerInner1.apply(supplier));}
                ;
        /**
         * Two levels for an Optional record: Inner2 reads one Address with objectValue, using the
         * UdtDataType component of the field's OptionalDataType.
         */
        private final Function<DataSupplier, Optional<Address>> _legalAddressConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, Address> _legalAddressConsumerInner2 = supplierInner2 -> (Address) supplierInner2.objectValue((UdtDataType) ((OptionalDataType)MODEL.getAllFields().get("LegalAddress").getDataType()).getComponentType());
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("LegalAddress").getDataType(), _legalAddressConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _legalAddressConsumer =
        (builder, supplier) -> {builder.setLegalAddress(_legalAddressConsumerInner1.apply(supplier));}
                ;
        /**
         * OtherAddresses and TransliteratedOtherAddresses share the element type Address, but each
         * looks up its own field name, so each reads with its own model entry.
         */
        private final Function<DataSupplier, Optional<List<Address>>> _otherAddressesConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, List<Address>> _otherAddressesConsumerInner2 = supplierInner2 -> {
                Function<DataSupplier, Address> _otherAddressesConsumerInner3 = supplierInner3 -> (Address) supplierInner3.objectValue((UdtDataType) ((ListDataType)((OptionalDataType)MODEL.getAllFields().get("OtherAddresses").getDataType()).getComponentType()).getComponentType());
                return supplierInner2.listValue((ListDataType)((OptionalDataType)MODEL.getAllFields().get("OtherAddresses").getDataType()).getComponentType(), _otherAddressesConsumerInner3);
            };
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("OtherAddresses").getDataType(), _otherAddressesConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _otherAddressesConsumer =
        (builder, supplier) -> {builder.setOtherAddresses(_otherAddressesConsumerInner1.apply(supplier));}
                ;
        private final Function<DataSupplier, Optional<List<Address>>> _transliteratedOtherAddressesConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, List<Address>> _transliteratedOtherAddressesConsumerInner2 = supplierInner2 -> {
                Function<DataSupplier, Address> _transliteratedOtherAddressesConsumerInner3 = supplierInner3 -> (Address) supplierInner3.objectValue((UdtDataType) ((ListDataType)((OptionalDataType)MODEL.getAllFields().get("TransliteratedOtherAddresses").getDataType()).getComponentType()).getComponentType());
                return supplierInner2.listValue((ListDataType)((OptionalDataType)MODEL.getAllFields().get("TransliteratedOtherAddresses").getDataType()).getComponentType(), _transliteratedOtherAddressesConsumerInner3);
            };
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("TransliteratedOtherAddresses").getDataType(), _transliteratedOtherAddressesConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _transliteratedOtherAddressesConsumer =
        (builder, supplier) -> {builder.setTransliteratedOtherAddresses(_transliteratedOtherAddressesConsumerInner1.apply(supplier));}
                ;
        private final Function<DataSupplier, Optional<Address>> _headquartersAddressConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, Address> _headquartersAddressConsumerInner2 = supplierInner2 -> (Address) supplierInner2.objectValue((UdtDataType) ((OptionalDataType)MODEL.getAllFields().get("HeadquartersAddress").getDataType()).getComponentType());
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("HeadquartersAddress").getDataType(), _headquartersAddressConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _headquartersAddressConsumer =
        (builder, supplier) -> {builder.setHeadquartersAddress(_headquartersAddressConsumerInner1.apply(supplier));}
                ;
        /**
         * After objectValue the result is cast to RegistrationAuthority, so a supplier that
         * returns a different record type fails here with ClassCastException.
         */
        private final Function<DataSupplier, Optional<RegistrationAuthority>> _registrationAuthorityConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, RegistrationAuthority> _registrationAuthorityConsumerInner2 = supplierInner2 -> (RegistrationAuthority) supplierInner2.objectValue((UdtDataType) ((OptionalDataType)MODEL.getAllFields().get("RegistrationAuthority").getDataType()).getComponentType());
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("RegistrationAuthority").getDataType(), _registrationAuthorityConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _registrationAuthorityConsumer =
        (builder, supplier) -> {builder.setRegistrationAuthority(_registrationAuthorityConsumerInner1.apply(supplier));}
                ;
        /**
         * Scalar optional: Inner2 calls stringValue with the ScalarDataType component, which
         * returns a String directly, so no cast is needed, unlike the record fields.
         */
        private final Function<DataSupplier, Optional<String>> _legalJurisdictionConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, String> _legalJurisdictionConsumerInner2 = supplierInner2 -> supplierInner2.stringValue((ScalarDataType) ((OptionalDataType)MODEL.getAllFields().get("LegalJurisdiction").getDataType()).getComponentType());
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("LegalJurisdiction").getDataType(), _legalJurisdictionConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _legalJurisdictionConsumer =
        (builder, supplier) -> {builder.setLegalJurisdiction(_legalJurisdictionConsumerInner1.apply(supplier));}
                ;
        private final Function<DataSupplier, Optional<String>> _entityCategoryConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, String> _entityCategoryConsumerInner2 = supplierInner2 -> supplierInner2.stringValue((ScalarDataType) ((OptionalDataType)MODEL.getAllFields().get("EntityCategory").getDataType()).getComponentType());
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("EntityCategory").getDataType(), _entityCategoryConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _entityCategoryConsumer =
        (builder, supplier) -> {builder.setEntityCategory(_entityCategoryConsumerInner1.apply(supplier));}
                ;
        private final Function<DataSupplier, Optional<String>> _entitySubCategoryConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, String> _entitySubCategoryConsumerInner2 = supplierInner2 -> supplierInner2.stringValue((ScalarDataType) ((OptionalDataType)MODEL.getAllFields().get("EntitySubCategory").getDataType()).getComponentType());
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("EntitySubCategory").getDataType(), _entitySubCategoryConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _entitySubCategoryConsumer =
        (builder, supplier) -> {builder.setEntitySubCategory(_entitySubCategoryConsumerInner1.apply(supplier));}
                ;
        /**
         * LegalForm is read as a user-defined type through objectValue and cast, the same way as
         * the address fields.
         */
        private final Function<DataSupplier, Optional<LegalForm>> _legalFormConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, LegalForm> _legalFormConsumerInner2 = supplierInner2 -> (LegalForm) supplierInner2.objectValue((UdtDataType) ((OptionalDataType)MODEL.getAllFields().get("LegalForm").getDataType()).getComponentType());
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("LegalForm").getDataType(), _legalFormConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _legalFormConsumer =
        (builder, supplier) -> {builder.setLegalForm(_legalFormConsumerInner1.apply(supplier));}
                ;
        /**
         * Enum optional: Inner2 uses enumValue with the EnumDataType component and casts the
         * result to Entity__EntityStatus1.
         */
        private final Function<DataSupplier, Optional<Entity__EntityStatus1>> _entityStatusConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, Entity__EntityStatus1> _entityStatusConsumerInner2 = supplierInner2 -> (Entity__EntityStatus1) supplierInner2.enumValue((EnumDataType) ((OptionalDataType)MODEL.getAllFields().get("EntityStatus").getDataType()).getComponentType());
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("EntityStatus").getDataType(), _entityStatusConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _entityStatusConsumer =
        (builder, supplier) -> {builder.setEntityStatus(_entityStatusConsumerInner1.apply(supplier));}
                ;
        /**
         * datetimeValue already returns LocalDateTime, so no cast follows, unlike the record and
         * enum readers.
         */
        private final Function<DataSupplier, Optional<LocalDateTime>> _entityCreationDateConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, LocalDateTime> _entityCreationDateConsumerInner2 = supplierInner2 -> supplierInner2.datetimeValue((ScalarDataType) ((OptionalDataType)MODEL.getAllFields().get("EntityCreationDate").getDataType()).getComponentType());
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("EntityCreationDate").getDataType(), _entityCreationDateConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _entityCreationDateConsumer =
        (builder, supplier) -> {builder.setEntityCreationDate(_entityCreationDateConsumerInner1.apply(supplier));}
                ;
        private final Function<DataSupplier, Optional<SuccessorEntity>> _successorEntityConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, SuccessorEntity> _successorEntityConsumerInner2 = supplierInner2 -> (SuccessorEntity) supplierInner2.objectValue((UdtDataType) ((OptionalDataType)MODEL.getAllFields().get("SuccessorEntity").getDataType()).getComponentType());
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("SuccessorEntity").getDataType(), _successorEntityConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _successorEntityConsumer =
        (builder, supplier) -> {builder.setSuccessorEntity(_successorEntityConsumerInner1.apply(supplier));}
                ;
        /**
         * Same three-level Optional, List, record reader as the other list fields, with each
         * element cast to LegalEntityEvent.
         */
        private final Function<DataSupplier, Optional<List<LegalEntityEvent>>> _legalEntityEventsConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, List<LegalEntityEvent>> _legalEntityEventsConsumerInner2 = supplierInner2 -> {
                Function<DataSupplier, LegalEntityEvent> _legalEntityEventsConsumerInner3 = supplierInner3 -> (LegalEntityEvent) supplierInner3.objectValue((UdtDataType) ((ListDataType)((OptionalDataType)MODEL.getAllFields().get("LegalEntityEvents").getDataType()).getComponentType()).getComponentType());
                return supplierInner2.listValue((ListDataType)((OptionalDataType)MODEL.getAllFields().get("LegalEntityEvents").getDataType()).getComponentType(), _legalEntityEventsConsumerInner3);
            };
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("LegalEntityEvents").getDataType(), _legalEntityEventsConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _legalEntityEventsConsumer =
        (builder, supplier) -> {builder.setLegalEntityEvents(_legalEntityEventsConsumerInner1.apply(supplier));}
                ;
        private final Function<DataSupplier, Optional<String>> _nextVersionConsumerInner1 = supplierInner1 -> {
            Function<DataSupplier, String> _nextVersionConsumerInner2 = supplierInner2 -> supplierInner2.stringValue((ScalarDataType) ((OptionalDataType)MODEL.getAllFields().get("NextVersion").getDataType()).getComponentType());
            return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("NextVersion").getDataType(), _nextVersionConsumerInner2);
        };
        private final BiConsumer<_EntityBuilderImpl, DataSupplier> _nextVersionConsumer =
        (builder, supplier) -> {builder.setNextVersion(_nextVersionConsumerInner1.apply(supplier));}
                ;
        /**
         * Write side of LegalName: hands the String and its ScalarDataType to consume. The outer
         * supplier below first pulls the value out of an Entity.
         */
        private final BiConsumer<String, DataConsumer> _legalNameSupplierInner1 = (pInner1, consumerInner1) -> {
            consumerInner1.consume((ScalarDataType) MODEL.getAllFields().get("LegalName").getDataType(), pInner1);
        };
        private final BiConsumer<Entity, DataConsumer> _legalNameSupplier =
            (p, consumer) -> {
                _legalNameSupplierInner1.accept(p.getLegalName(), consumer);
            };
        /**
         * Three nested writers mirror the readers. Inner1 calls consume with the OptionalDataType
         * and Inner2, Inner2 consumes the list together with Inner3, and Inner3 consumes each
         * OtherEntityName as a record. Whether Inner2 runs for an empty Optional is up to the
         * DataConsumer.
         */
        private final BiConsumer<Optional<List<OtherEntityName>>, DataConsumer> _otherEntityNamesSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<List<OtherEntityName>,DataConsumer> _otherEntityNamesSupplierInner2 = (pInner2, consumerInner2) -> {
                BiConsumer<OtherEntityName,DataConsumer> _otherEntityNamesSupplierInner3 = (pInner3, consumerInner3) -> {
                    consumerInner3.consume((UdtDataType) ((ListDataType)((OptionalDataType)MODEL.getAllFields().get("OtherEntityNames").getDataType()).getComponentType()).getComponentType(), pInner3);
                };
                consumerInner2.consume((ListDataType)((OptionalDataType)MODEL.getAllFields().get("OtherEntityNames").getDataType()).getComponentType(), pInner2, _otherEntityNamesSupplierInner3);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("OtherEntityNames").getDataType(), pInner1, _otherEntityNamesSupplierInner2);
        };
        /**
         * Binds the writer to an Entity by calling getOtherEntityNames, so it works for any Entity
         * implementation, including one made by a custom factory.
         */
        private final BiConsumer<Entity, DataConsumer> _otherEntityNamesSupplier =
            (p, consumer) -> {
                _otherEntityNamesSupplierInner1.accept(p.getOtherEntityNames(), consumer);
            };
        private final BiConsumer<Optional<List<TransliteratedOtherEntityName>>, DataConsumer> _transliteratedOtherEntityNamesSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<List<TransliteratedOtherEntityName>,DataConsumer> _transliteratedOtherEntityNamesSupplierInner2 = (pInner2, consumerInner2) -> {
                BiConsumer<TransliteratedOtherEntityName,DataConsumer> _transliteratedOtherEntityNamesSupplierInner3 = (pInner3, consumerInner3) -> {
                    consumerInner3.consume((UdtDataType) ((ListDataType)((OptionalDataType)MODEL.getAllFields().get("TransliteratedOtherEntityNames").getDataType()).getComponentType()).getComponentType(), pInner3);
                };
                consumerInner2.consume((ListDataType)((OptionalDataType)MODEL.getAllFields().get("TransliteratedOtherEntityNames").getDataType()).getComponentType(), pInner2, _transliteratedOtherEntityNamesSupplierInner3);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("TransliteratedOtherEntityNames").getDataType(), pInner1, _transliteratedOtherEntityNamesSupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _transliteratedOtherEntityNamesSupplier =
            (p, consumer) -> {
                _transliteratedOtherEntityNamesSupplierInner1.accept(p.getTransliteratedOtherEntityNames(), consumer);
            };
        /**
         * Two-level writer for an Optional record. The Address goes to consume with the
         * UdtDataType component, after the OptionalDataType has been consumed around it.
         */
        private final BiConsumer<Optional<Address>, DataConsumer> _legalAddressSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<Address,DataConsumer> _legalAddressSupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.consume((UdtDataType) ((OptionalDataType)MODEL.getAllFields().get("LegalAddress").getDataType()).getComponentType(), pInner2);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("LegalAddress").getDataType(), pInner1, _legalAddressSupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _legalAddressSupplier =
            (p, consumer) -> {
                _legalAddressSupplierInner1.accept(p.getLegalAddress(), consumer);
            };
        private final BiConsumer<Optional<List<Address>>, DataConsumer> _otherAddressesSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<List<Address>,DataConsumer> _otherAddressesSupplierInner2 = (pInner2, consumerInner2) -> {
                BiConsumer<Address,DataConsumer> _otherAddressesSupplierInner3 = (pInner3, consumerInner3) -> {
                    consumerInner3.consume((UdtDataType) ((ListDataType)((OptionalDataType)MODEL.getAllFields().get("OtherAddresses").getDataType()).getComponentType()).getComponentType(), pInner3);
                };
                consumerInner2.consume((ListDataType)((OptionalDataType)MODEL.getAllFields().get("OtherAddresses").getDataType()).getComponentType(), pInner2, _otherAddressesSupplierInner3);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("OtherAddresses").getDataType(), pInner1, _otherAddressesSupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _otherAddressesSupplier =
            (p, consumer) -> {
                _otherAddressesSupplierInner1.accept(p.getOtherAddresses(), consumer);
            };
        private final BiConsumer<Optional<List<Address>>, DataConsumer> _transliteratedOtherAddressesSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<List<Address>,DataConsumer> _transliteratedOtherAddressesSupplierInner2 = (pInner2, consumerInner2) -> {
                BiConsumer<Address,DataConsumer> _transliteratedOtherAddressesSupplierInner3 = (pInner3, consumerInner3) -> {
                    consumerInner3.consume((UdtDataType) ((ListDataType)((OptionalDataType)MODEL.getAllFields().get("TransliteratedOtherAddresses").getDataType()).getComponentType()).getComponentType(), pInner3);
                };
                consumerInner2.consume((ListDataType)((OptionalDataType)MODEL.getAllFields().get("TransliteratedOtherAddresses").getDataType()).getComponentType(), pInner2, _transliteratedOtherAddressesSupplierInner3);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("TransliteratedOtherAddresses").getDataType(), pInner1, _transliteratedOtherAddressesSupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _transliteratedOtherAddressesSupplier =
            (p, consumer) -> {
                _transliteratedOtherAddressesSupplierInner1.accept(p.getTransliteratedOtherAddresses(), consumer);
            };
        private final BiConsumer<Optional<Address>, DataConsumer> _headquartersAddressSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<Address,DataConsumer> _headquartersAddressSupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.consume((UdtDataType) ((OptionalDataType)MODEL.getAllFields().get("HeadquartersAddress").getDataType()).getComponentType(), pInner2);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("HeadquartersAddress").getDataType(), pInner1, _headquartersAddressSupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _headquartersAddressSupplier =
            (p, consumer) -> {
                _headquartersAddressSupplierInner1.accept(p.getHeadquartersAddress(), consumer);
            };
        private final BiConsumer<Optional<RegistrationAuthority>, DataConsumer> _registrationAuthoritySupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<RegistrationAuthority,DataConsumer> _registrationAuthoritySupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.consume((UdtDataType) ((OptionalDataType)MODEL.getAllFields().get("RegistrationAuthority").getDataType()).getComponentType(), pInner2);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("RegistrationAuthority").getDataType(), pInner1, _registrationAuthoritySupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _registrationAuthoritySupplier =
            (p, consumer) -> {
                _registrationAuthoritySupplierInner1.accept(p.getRegistrationAuthority(), consumer);
            };
        /**
         * String writer: the inner value is consumed with its ScalarDataType, matching the
         * stringValue reader on the input side.
         */
        private final BiConsumer<Optional<String>, DataConsumer> _legalJurisdictionSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<String,DataConsumer> _legalJurisdictionSupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.consume((ScalarDataType) ((OptionalDataType)MODEL.getAllFields().get("LegalJurisdiction").getDataType()).getComponentType(), pInner2);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("LegalJurisdiction").getDataType(), pInner1, _legalJurisdictionSupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _legalJurisdictionSupplier =
            (p, consumer) -> {
                _legalJurisdictionSupplierInner1.accept(p.getLegalJurisdiction(), consumer);
            };
        private final BiConsumer<Optional<String>, DataConsumer> _entityCategorySupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<String,DataConsumer> _entityCategorySupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.consume((ScalarDataType) ((OptionalDataType)MODEL.getAllFields().get("EntityCategory").getDataType()).getComponentType(), pInner2);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("EntityCategory").getDataType(), pInner1, _entityCategorySupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _entityCategorySupplier =
            (p, consumer) -> {
                _entityCategorySupplierInner1.accept(p.getEntityCategory(), consumer);
            };
        private final BiConsumer<Optional<String>, DataConsumer> _entitySubCategorySupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<String,DataConsumer> _entitySubCategorySupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.consume((ScalarDataType) ((OptionalDataType)MODEL.getAllFields().get("EntitySubCategory").getDataType()).getComponentType(), pInner2);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("EntitySubCategory").getDataType(), pInner1, _entitySubCategorySupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _entitySubCategorySupplier =
            (p, consumer) -> {
                _entitySubCategorySupplierInner1.accept(p.getEntitySubCategory(), consumer);
            };
        private final BiConsumer<Optional<LegalForm>, DataConsumer> _legalFormSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<LegalForm,DataConsumer> _legalFormSupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.consume((UdtDataType) ((OptionalDataType)MODEL.getAllFields().get("LegalForm").getDataType()).getComponentType(), pInner2);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("LegalForm").getDataType(), pInner1, _legalFormSupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _legalFormSupplier =
            (p, consumer) -> {
                _legalFormSupplierInner1.accept(p.getLegalForm(), consumer);
            };
        /**
         * Enum writer: consume receives the EnumDataType, so output and input for this field both
         * go through the enum path.
         */
        private final BiConsumer<Optional<Entity__EntityStatus1>, DataConsumer> _entityStatusSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<Entity__EntityStatus1,DataConsumer> _entityStatusSupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.consume((EnumDataType) ((OptionalDataType)MODEL.getAllFields().get("EntityStatus").getDataType()).getComponentType(), pInner2);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("EntityStatus").getDataType(), pInner1, _entityStatusSupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _entityStatusSupplier =
            (p, consumer) -> {
                _entityStatusSupplierInner1.accept(p.getEntityStatus(), consumer);
            };
        private final BiConsumer<Optional<LocalDateTime>, DataConsumer> _entityCreationDateSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<LocalDateTime,DataConsumer> _entityCreationDateSupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.consume((ScalarDataType) ((OptionalDataType)MODEL.getAllFields().get("EntityCreationDate").getDataType()).getComponentType(), pInner2);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("EntityCreationDate").getDataType(), pInner1, _entityCreationDateSupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _entityCreationDateSupplier =
            (p, consumer) -> {
                _entityCreationDateSupplierInner1.accept(p.getEntityCreationDate(), consumer);
            };
        private final BiConsumer<Optional<SuccessorEntity>, DataConsumer> _successorEntitySupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<SuccessorEntity,DataConsumer> _successorEntitySupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.consume((UdtDataType) ((OptionalDataType)MODEL.getAllFields().get("SuccessorEntity").getDataType()).getComponentType(), pInner2);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("SuccessorEntity").getDataType(), pInner1, _successorEntitySupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _successorEntitySupplier =
            (p, consumer) -> {
                _successorEntitySupplierInner1.accept(p.getSuccessorEntity(), consumer);
            };
        /**
         * Same three-level list writer as the other list fields, with each LegalEntityEvent
         * consumed as a record.
         */
        private final BiConsumer<Optional<List<LegalEntityEvent>>, DataConsumer> _legalEntityEventsSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<List<LegalEntityEvent>,DataConsumer> _legalEntityEventsSupplierInner2 = (pInner2, consumerInner2) -> {
                BiConsumer<LegalEntityEvent,DataConsumer> _legalEntityEventsSupplierInner3 = (pInner3, consumerInner3) -> {
                    consumerInner3.consume((UdtDataType) ((ListDataType)((OptionalDataType)MODEL.getAllFields().get("LegalEntityEvents").getDataType()).getComponentType()).getComponentType(), pInner3);
                };
                consumerInner2.consume((ListDataType)((OptionalDataType)MODEL.getAllFields().get("LegalEntityEvents").getDataType()).getComponentType(), pInner2, _legalEntityEventsSupplierInner3);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("LegalEntityEvents").getDataType(), pInner1, _legalEntityEventsSupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _legalEntityEventsSupplier =
            (p, consumer) -> {
                _legalEntityEventsSupplierInner1.accept(p.getLegalEntityEvents(), consumer);
            };
        private final BiConsumer<Optional<String>, DataConsumer> _nextVersionSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<String,DataConsumer> _nextVersionSupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.consume((ScalarDataType) ((OptionalDataType)MODEL.getAllFields().get("NextVersion").getDataType()).getComponentType(), pInner2);
            };
            consumerInner1.consume((OptionalDataType) MODEL.getAllFields().get("NextVersion").getDataType(), pInner1, _nextVersionSupplierInner2);
        };
        private final BiConsumer<Entity, DataConsumer> _nextVersionSupplier =
            (p, consumer) -> {
                _nextVersionSupplierInner1.accept(p.getNextVersion(), consumer);
            };


        /**
         * Finds the field's FieldMeta by its exact name and returns its Entity-level supplier. For
         * an unknown name the map lookup returns null, and the call then throws
         * NullPointerException rather than an AlfaRuntimeException.
         */
        public Optional<BiConsumer<Entity, DataConsumer>> getFieldSupplier(String fieldName){
            return _fieldsMeta_.get(fieldName).getSupplier();
        }


        /**
         * Same name lookup, returning the side that writes supplier data into a builder. An
         * unknown name fails the same way as in getFieldSupplier.
         */
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName){
            return _fieldsMeta_.get(fieldName).getConsumer();
        }
        /**
         * Bundles, in this order, the Entity-level supplier, the builder-level consumer, the
         * value-level writer and reader, and the model Field. The value-level pair handles a bare
         * value without an Entity or builder. Each meta must be declared after the lambdas it
         * wraps, because instance initializers run in textual order.
         */
        public FieldMeta legalNameMeta = new FieldMeta(
        Optional.of(_legalNameSupplier),
        Optional.of(_legalNameConsumer),
        Optional.of(_legalNameSupplierInner1),
        Optional.of(_legalNameConsumerInner1),
        MODEL.getAllFields().get("LegalName"));
    
        /**
         * Every slot is filled with Optional.of, so a FieldMeta here always carries a supplier and
         * a consumer. Optional.of would throw NullPointerException if a lambda were still unset at
         * this point.
         */
        public FieldMeta otherEntityNamesMeta = new FieldMeta(
        Optional.of(_otherEntityNamesSupplier),
        Optional.of(_otherEntityNamesConsumer),
        Optional.of(_otherEntityNamesSupplierInner1),
        Optional.of(_otherEntityNamesConsumerInner1),
        MODEL.getAllFields().get("OtherEntityNames"));
    
        public FieldMeta transliteratedOtherEntityNamesMeta = new FieldMeta(
        Optional.of(_transliteratedOtherEntityNamesSupplier),
        Optional.of(_transliteratedOtherEntityNamesConsumer),
        Optional.of(_transliteratedOtherEntityNamesSupplierInner1),
        Optional.of(_transliteratedOtherEntityNamesConsumerInner1),
        MODEL.getAllFields().get("TransliteratedOtherEntityNames"));
    
        public FieldMeta legalAddressMeta = new FieldMeta(
        Optional.of(_legalAddressSupplier),
        Optional.of(_legalAddressConsumer),
        Optional.of(_legalAddressSupplierInner1),
        Optional.of(_legalAddressConsumerInner1),
        MODEL.getAllFields().get("LegalAddress"));
    
        public FieldMeta otherAddressesMeta = new FieldMeta(
        Optional.of(_otherAddressesSupplier),
        Optional.of(_otherAddressesConsumer),
        Optional.of(_otherAddressesSupplierInner1),
        Optional.of(_otherAddressesConsumerInner1),
        MODEL.getAllFields().get("OtherAddresses"));
    
        public FieldMeta transliteratedOtherAddressesMeta = new FieldMeta(
        Optional.of(_transliteratedOtherAddressesSupplier),
        Optional.of(_transliteratedOtherAddressesConsumer),
        Optional.of(_transliteratedOtherAddressesSupplierInner1),
        Optional.of(_transliteratedOtherAddressesConsumerInner1),
        MODEL.getAllFields().get("TransliteratedOtherAddresses"));
    
        public FieldMeta headquartersAddressMeta = new FieldMeta(
        Optional.of(_headquartersAddressSupplier),
        Optional.of(_headquartersAddressConsumer),
        Optional.of(_headquartersAddressSupplierInner1),
        Optional.of(_headquartersAddressConsumerInner1),
        MODEL.getAllFields().get("HeadquartersAddress"));
    
        public FieldMeta registrationAuthorityMeta = new FieldMeta(
        Optional.of(_registrationAuthoritySupplier),
        Optional.of(_registrationAuthorityConsumer),
        Optional.of(_registrationAuthoritySupplierInner1),
        Optional.of(_registrationAuthorityConsumerInner1),
        MODEL.getAllFields().get("RegistrationAuthority"));
    
        public FieldMeta legalJurisdictionMeta = new FieldMeta(
        Optional.of(_legalJurisdictionSupplier),
        Optional.of(_legalJurisdictionConsumer),
        Optional.of(_legalJurisdictionSupplierInner1),
        Optional.of(_legalJurisdictionConsumerInner1),
        MODEL.getAllFields().get("LegalJurisdiction"));
    
        public FieldMeta entityCategoryMeta = new FieldMeta(
        Optional.of(_entityCategorySupplier),
        Optional.of(_entityCategoryConsumer),
        Optional.of(_entityCategorySupplierInner1),
        Optional.of(_entityCategoryConsumerInner1),
        MODEL.getAllFields().get("EntityCategory"));
    
        public FieldMeta entitySubCategoryMeta = new FieldMeta(
        Optional.of(_entitySubCategorySupplier),
        Optional.of(_entitySubCategoryConsumer),
        Optional.of(_entitySubCategorySupplierInner1),
        Optional.of(_entitySubCategoryConsumerInner1),
        MODEL.getAllFields().get("EntitySubCategory"));
    
        public FieldMeta legalFormMeta = new FieldMeta(
        Optional.of(_legalFormSupplier),
        Optional.of(_legalFormConsumer),
        Optional.of(_legalFormSupplierInner1),
        Optional.of(_legalFormConsumerInner1),
        MODEL.getAllFields().get("LegalForm"));
    
        public FieldMeta entityStatusMeta = new FieldMeta(
        Optional.of(_entityStatusSupplier),
        Optional.of(_entityStatusConsumer),
        Optional.of(_entityStatusSupplierInner1),
        Optional.of(_entityStatusConsumerInner1),
        MODEL.getAllFields().get("EntityStatus"));
    
        public FieldMeta entityCreationDateMeta = new FieldMeta(
        Optional.of(_entityCreationDateSupplier),
        Optional.of(_entityCreationDateConsumer),
        Optional.of(_entityCreationDateSupplierInner1),
        Optional.of(_entityCreationDateConsumerInner1),
        MODEL.getAllFields().get("EntityCreationDate"));
    
        public FieldMeta successorEntityMeta = new FieldMeta(
        Optional.of(_successorEntitySupplier),
        Optional.of(_successorEntityConsumer),
        Optional.of(_successorEntitySupplierInner1),
        Optional.of(_successorEntityConsumerInner1),
        MODEL.getAllFields().get("SuccessorEntity"));
    
        public FieldMeta legalEntityEventsMeta = new FieldMeta(
        Optional.of(_legalEntityEventsSupplier),
        Optional.of(_legalEntityEventsConsumer),
        Optional.of(_legalEntityEventsSupplierInner1),
        Optional.of(_legalEntityEventsConsumerInner1),
        MODEL.getAllFields().get("LegalEntityEvents"));
    
        public FieldMeta nextVersionMeta = new FieldMeta(
        Optional.of(_nextVersionSupplier),
        Optional.of(_nextVersionConsumer),
        Optional.of(_nextVersionSupplierInner1),
        Optional.of(_nextVersionConsumerInner1),
        MODEL.getAllFields().get("NextVersion"));
    

        /**
         * Constant true, because this type has the builder declared above.
         */
        public boolean hasBuilder() {
            return true;
        }

        /**
         * Constant true, matching the default toBuilder methods on Entity.
         */
        public boolean convertableToBuilder() {
            return true;
        }

        public EntityBuilder builder() {
            return new _EntityBuilderImpl();
        }

        /**
         * Always creates _EntityBuilderImpl with the given config. Unlike
         * Entity.builder(IBuilderConfig), it never asks a custom builder factory for the builder.
         */
        public EntityBuilder builder(IBuilderConfig cc) {
            return new _EntityBuilderImpl(cc);
        }

        /**
         * super.init() sits in the constructor body, which Java runs after all the field
         * initializers above. By then MODEL, every FieldMeta and _fieldsMeta_ are already set.
         */
        public EntityDescriptor() { super.init(); }

        /**
         * The anonymous LinkedHashMap has an empty body, so this unmodifiable map has no entries
         * and getAsserts returns it empty.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>()
        {
    
        });

        /**
         * Insertion-ordered map from field name to FieldMeta, filled by the instance-initializer
         * block of an anonymous LinkedHashMap subclass and wrapped as unmodifiable. Iteration
         * follows field-id order 0 to 16, and callers cannot add entries. It must come after all
         * seventeen meta fields, which it reads during construction.
         */
        protected Map<String, FieldMeta<Entity>> _fieldsMeta_ =
            Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<Entity>>()
        {
            {
                put("LegalName", legalNameMeta);
                put("OtherEntityNames", otherEntityNamesMeta);
                put("TransliteratedOtherEntityNames", transliteratedOtherEntityNamesMeta);
                put("LegalAddress", legalAddressMeta);
                put("OtherAddresses", otherAddressesMeta);
                put("TransliteratedOtherAddresses", transliteratedOtherAddressesMeta);
                put("HeadquartersAddress", headquartersAddressMeta);
                put("RegistrationAuthority", registrationAuthorityMeta);
                put("LegalJurisdiction", legalJurisdictionMeta);
                put("EntityCategory", entityCategoryMeta);
                put("EntitySubCategory", entitySubCategoryMeta);
                put("LegalForm", legalFormMeta);
                put("EntityStatus", entityStatusMeta);
                put("EntityCreationDate", entityCreationDateMeta);
                put("SuccessorEntity", successorEntityMeta);
                put("LegalEntityEvents", legalEntityEventsMeta);
                put("NextVersion", nextVersionMeta);
            }
        });

        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        /**
         * Returns the unmodifiable map, so put or remove on the result throws
         * UnsupportedOperationException.
         */
        public Map<String, FieldMeta<Entity>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        @Override
        public String fieldIdName(int i) {
                    switch (i)
                    {
                        case FIELD_ID_LEGALNAME:
                            return FIELD_LEGALNAME;
                        case FIELD_ID_OTHERENTITYNAMES:
                            return FIELD_OTHERENTITYNAMES;
                        case FIELD_ID_TRANSLITERATEDOTHERENTITYNAMES:
                            return FIELD_TRANSLITERATEDOTHERENTITYNAMES;
                        case FIELD_ID_LEGALADDRESS:
                            return FIELD_LEGALADDRESS;
                        case FIELD_ID_OTHERADDRESSES:
                            return FIELD_OTHERADDRESSES;
                        case FIELD_ID_TRANSLITERATEDOTHERADDRESSES:
                            return FIELD_TRANSLITERATEDOTHERADDRESSES;
                        case FIELD_ID_HEADQUARTERSADDRESS:
                            return FIELD_HEADQUARTERSADDRESS;
                        case FIELD_ID_REGISTRATIONAUTHORITY:
                            return FIELD_REGISTRATIONAUTHORITY;
                        case FIELD_ID_LEGALJURISDICTION:
                            return FIELD_LEGALJURISDICTION;
                        case FIELD_ID_ENTITYCATEGORY:
                            return FIELD_ENTITYCATEGORY;
                        case FIELD_ID_ENTITYSUBCATEGORY:
                            return FIELD_ENTITYSUBCATEGORY;
                        case FIELD_ID_LEGALFORM:
                            return FIELD_LEGALFORM;
                        case FIELD_ID_ENTITYSTATUS:
                            return FIELD_ENTITYSTATUS;
                        case FIELD_ID_ENTITYCREATIONDATE:
                            return FIELD_ENTITYCREATIONDATE;
                        case FIELD_ID_SUCCESSORENTITY:
                            return FIELD_SUCCESSORENTITY;
                        case FIELD_ID_LEGALENTITYEVENTS:
                            return FIELD_LEGALENTITYEVENTS;
                        case FIELD_ID_NEXTVERSION:
                            return FIELD_NEXTVERSION;
                        default:
                            throw new AlfaRuntimeException("Unknown field id "+i);
                    }
                    }
        /**
         * Fixed string that is not computed here; getChecksum returns it as is.
         */
        private String udtChecksum  = "b5f65063:1fa4c815";
        
        public String getChecksum() {
            return udtChecksum;
        }
    }

    /**
     * Default built form of the record. It adds only constructors to the shared base; build
     * creates it through the 17-argument constructor.
     */
    public static final class _EntityConcrete extends _Entity__Base__ implements Entity {

        /**
         * Leaves every field null, including the Optional ones, so getters on such an instance
         * return null rather than Optional.empty().
         */
        private _EntityConcrete() {

        }

        /**
         * Takes the values in field-id order and forwards them unchanged to the base constructor.
         * No defaulting or null check happens here, so the object holds exactly what the builder
         * held.
         */
        private _EntityConcrete(
            String _legalName,
            Optional<List<OtherEntityName>> _otherEntityNames,
            Optional<List<TransliteratedOtherEntityName>> _transliteratedOtherEntityNames,
            Optional<Address> _legalAddress,
            Optional<List<Address>> _otherAddresses,
            Optional<List<Address>> _transliteratedOtherAddresses,
            Optional<Address> _headquartersAddress,
            Optional<RegistrationAuthority> _registrationAuthority,
            Optional<String> _legalJurisdiction,
            Optional<String> _entityCategory,
            Optional<String> _entitySubCategory,
            Optional<LegalForm> _legalForm,
            Optional<Entity__EntityStatus1> _entityStatus,
            Optional<LocalDateTime> _entityCreationDate,
            Optional<SuccessorEntity> _successorEntity,
            Optional<List<LegalEntityEvent>> _legalEntityEvents,
            Optional<String> _nextVersion
        ) {
            super(
               _legalName,
               _otherEntityNames,
               _transliteratedOtherEntityNames,
               _legalAddress,
               _otherAddresses,
               _transliteratedOtherAddresses,
               _headquartersAddress,
               _registrationAuthority,
               _legalJurisdiction,
               _entityCategory,
               _entitySubCategory,
               _legalForm,
               _entityStatus,
               _entityCreationDate,
               _successorEntity,
               _legalEntityEvents,
               _nextVersion
               );
        }
    }

    /**
     * Storage shared by the builder and the built record: one public non-final field per record
     * field, plus getters, hashCode, toString, equals, name-based get and validate. As a member of
     * an interface it is implicitly public and static.
     */
    abstract class _Entity__Base__ {
        public String _legalName;
        public Optional<List<OtherEntityName>> _otherEntityNames;
        public Optional<List<TransliteratedOtherEntityName>> _transliteratedOtherEntityNames;
        public Optional<Address> _legalAddress;
        public Optional<List<Address>> _otherAddresses;
        public Optional<List<Address>> _transliteratedOtherAddresses;
        public Optional<Address> _headquartersAddress;
        public Optional<RegistrationAuthority> _registrationAuthority;
        public Optional<String> _legalJurisdiction;
        public Optional<String> _entityCategory;
        public Optional<String> _entitySubCategory;
        public Optional<LegalForm> _legalForm;
        public Optional<Entity__EntityStatus1> _entityStatus;
        public Optional<LocalDateTime> _entityCreationDate;
        public Optional<SuccessorEntity> _successorEntity;
        public Optional<List<LegalEntityEvent>> _legalEntityEvents;
        public Optional<String> _nextVersion;
        /**
         * Used by the builder, whose constructor then fills the fields through its setters.
         */
        public _Entity__Base__() {}

        /**
         * Positional form used by _EntityConcrete. The parameter order is field-id order 0 to 16
         * and must stay in step with build and the custom-factory array.
         */
        public _Entity__Base__(

            String _legalName,
            Optional<List<OtherEntityName>> _otherEntityNames,
            Optional<List<TransliteratedOtherEntityName>> _transliteratedOtherEntityNames,
            Optional<Address> _legalAddress,
            Optional<List<Address>> _otherAddresses,
            Optional<List<Address>> _transliteratedOtherAddresses,
            Optional<Address> _headquartersAddress,
            Optional<RegistrationAuthority> _registrationAuthority,
            Optional<String> _legalJurisdiction,
            Optional<String> _entityCategory,
            Optional<String> _entitySubCategory,
            Optional<LegalForm> _legalForm,
            Optional<Entity__EntityStatus1> _entityStatus,
            Optional<LocalDateTime> _entityCreationDate,
            Optional<SuccessorEntity> _successorEntity,
            Optional<List<LegalEntityEvent>> _legalEntityEvents,
            Optional<String> _nextVersion
        ) {
            this._legalName = _legalName;
            this._otherEntityNames = _otherEntityNames;
            this._transliteratedOtherEntityNames = _transliteratedOtherEntityNames;
            this._legalAddress = _legalAddress;
            this._otherAddresses = _otherAddresses;
            this._transliteratedOtherAddresses = _transliteratedOtherAddresses;
            this._headquartersAddress = _headquartersAddress;
            this._registrationAuthority = _registrationAuthority;
            this._legalJurisdiction = _legalJurisdiction;
            this._entityCategory = _entityCategory;
            this._entitySubCategory = _entitySubCategory;
            this._legalForm = _legalForm;
            this._entityStatus = _entityStatus;
            this._entityCreationDate = _entityCreationDate;
            this._successorEntity = _successorEntity;
            this._legalEntityEvents = _legalEntityEvents;
            this._nextVersion = _nextVersion;
        }

        /**
         * Getters return the stored references directly, so for list fields the caller receives
         * the same List object the builder was given.
         */
        public String getLegalName() {
            return _legalName;
        }

        public Optional<List<OtherEntityName>> getOtherEntityNames() {
            return _otherEntityNames;
        }

        public Optional<List<TransliteratedOtherEntityName>> getTransliteratedOtherEntityNames() {
            return _transliteratedOtherEntityNames;
        }

        public Optional<Address> getLegalAddress() {
            return _legalAddress;
        }

        public Optional<List<Address>> getOtherAddresses() {
            return _otherAddresses;
        }

        public Optional<List<Address>> getTransliteratedOtherAddresses() {
            return _transliteratedOtherAddresses;
        }

        public Optional<Address> getHeadquartersAddress() {
            return _headquartersAddress;
        }

        public Optional<RegistrationAuthority> getRegistrationAuthority() {
            return _registrationAuthority;
        }

        public Optional<String> getLegalJurisdiction() {
            return _legalJurisdiction;
        }

        public Optional<String> getEntityCategory() {
            return _entityCategory;
        }

        public Optional<String> getEntitySubCategory() {
            return _entitySubCategory;
        }

        public Optional<LegalForm> getLegalForm() {
            return _legalForm;
        }

        public Optional<Entity__EntityStatus1> getEntityStatus() {
            return _entityStatus;
        }

        public Optional<LocalDateTime> getEntityCreationDate() {
            return _entityCreationDate;
        }

        public Optional<SuccessorEntity> getSuccessorEntity() {
            return _successorEntity;
        }

        public Optional<List<LegalEntityEvent>> getLegalEntityEvents() {
            return _legalEntityEvents;
        }

        public Optional<String> getNextVersion() {
            return _nextVersion;
        }

        /**
         * Combines all seventeen fields in id order with Objects.hash. Optional and list hashes
         * depend on their contents, so records with equal field values hash alike, consistent with
         * equals.
         */
        public int hashCode() {
            return Objects.hash(
                                _legalName,
                                _otherEntityNames,
                                _transliteratedOtherEntityNames,
                                _legalAddress,
                                _otherAddresses,
                                _transliteratedOtherAddresses,
                                _headquartersAddress,
                                _registrationAuthority,
                                _legalJurisdiction,
                                _entityCategory,
                                _entitySubCategory,
                                _legalForm,
                                _entityStatus,
                                _entityCreationDate,
                                _successorEntity,
                                _legalEntityEvents,
                                _nextVersion
                                );
        }

        @Override
        public String toString() {
            return Utils.udtToString("RefData.LEI.Entity", new String[]{
                "LegalName",
                "OtherEntityNames",
                "TransliteratedOtherEntityNames",
                "LegalAddress",
                "OtherAddresses",
                "TransliteratedOtherAddresses",
                "HeadquartersAddress",
                "RegistrationAuthority",
                "LegalJurisdiction",
                "EntityCategory",
                "EntitySubCategory",
                "LegalForm",
                "EntityStatus",
                "EntityCreationDate",
                "SuccessorEntity",
                "LegalEntityEvents",
                "NextVersion"
            },
            new Object[]{
                _legalName,
                _otherEntityNames,
                _transliteratedOtherEntityNames,
                _legalAddress,
                _otherAddresses,
                _transliteratedOtherAddresses,
                _headquartersAddress,
                _registrationAuthority,
                _legalJurisdiction,
                _entityCategory,
                _entitySubCategory,
                _legalForm,
                _entityStatus,
                _entityCreationDate,
                _successorEntity,
                _legalEntityEvents,
                _nextVersion
            });
        }

        @Override
        public boolean equals(Object o) {
            if(this==o){
                return true;
            }
            if(!(o instanceof _EntityConcrete)){
                return false;
            }
            _EntityConcrete rhs = (_EntityConcrete) o;
            return Objects.equals(_legalName, rhs._legalName)
                && Objects.equals(_otherEntityNames, rhs._otherEntityNames)
                && Objects.equals(_transliteratedOtherEntityNames, rhs._transliteratedOtherEntityNames)
                && Objects.equals(_legalAddress, rhs._legalAddress)
                && Objects.equals(_otherAddresses, rhs._otherAddresses)
                && Objects.equals(_transliteratedOtherAddresses, rhs._transliteratedOtherAddresses)
                && Objects.equals(_headquartersAddress, rhs._headquartersAddress)
                && Objects.equals(_registrationAuthority, rhs._registrationAuthority)
                && Objects.equals(_legalJurisdiction, rhs._legalJurisdiction)
                && Objects.equals(_entityCategory, rhs._entityCategory)
                && Objects.equals(_entitySubCategory, rhs._entitySubCategory)
                && Objects.equals(_legalForm, rhs._legalForm)
                && Objects.equals(_entityStatus, rhs._entityStatus)
                && Objects.equals(_entityCreationDate, rhs._entityCreationDate)
                && Objects.equals(_successorEntity, rhs._successorEntity)
                && Objects.equals(_legalEntityEvents, rhs._legalEntityEvents)
                && Objects.equals(_nextVersion, rhs._nextVersion)
                ;
        }

        public void traverse(Visitor v) {
        }



        /**
         * Returns Optional.empty(), since this record type defines no key.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }


        /**
         * Returns the same singleton as the builder's descriptor method.
         */
        public TypeDescriptor descriptor() {
            return EntityDescriptor.INSTANCE;
        }

        /**
         * Name-based read that mirrors modify. It returns the raw stored value, so optional fields
         * come back as an Optional and LegalName as a String. Unknown names throw
         * AlfaRuntimeException with a message naming the field.
         */
        public Object get(String fieldName) {
            switch (fieldName) {
                case "LegalName":
                    return _legalName;
                case "OtherEntityNames":
                    return _otherEntityNames;
                case "TransliteratedOtherEntityNames":
                    return _transliteratedOtherEntityNames;
                case "LegalAddress":
                    return _legalAddress;
                case "OtherAddresses":
                    return _otherAddresses;
                case "TransliteratedOtherAddresses":
                    return _transliteratedOtherAddresses;
                case "HeadquartersAddress":
                    return _headquartersAddress;
                case "RegistrationAuthority":
                    return _registrationAuthority;
                case "LegalJurisdiction":
                    return _legalJurisdiction;
                case "EntityCategory":
                    return _entityCategory;
                case "EntitySubCategory":
                    return _entitySubCategory;
                case "LegalForm":
                    return _legalForm;
                case "EntityStatus":
                    return _entityStatus;
                case "EntityCreationDate":
                    return _entityCreationDate;
                case "SuccessorEntity":
                    return _successorEntity;
                case "LegalEntityEvents":
                    return _legalEntityEvents;
                case "NextVersion":
                    return _nextVersion;
                default:
                    throw new AlfaRuntimeException("Cannot get unknown field "+fieldName);
            }
        }

        /**
         * Walks only the nested record values: each present single record, and each element of
         * each present list, gets validate with the same config. The strings, the date and the
         * status enum are not passed to any validate call here.
         */
        public void validate(IBuilderConfig __builderConfig) {
                        // Absent Optionals are skipped. An Optional holding an empty list gives
                        // IntStream.range(0, 0), so no element is visited.
                        if ( getOtherEntityNames().isPresent() )
                        {
                            // Indexes the list through the getter on each step, so elements are
                            // validated in list order. The first validate that throws ends the
                            // whole walk, and a null element throws NullPointerException.
                            IntStream.range(0, this.getOtherEntityNames().get().size()).forEach(e0 -> this.getOtherEntityNames().get().get(e0).validate(__builderConfig));;
                        }
                        if ( getTransliteratedOtherEntityNames().isPresent() )
                        {
                            IntStream.range(0, this.getTransliteratedOtherEntityNames().get().size()).forEach(e0 -> this.getTransliteratedOtherEntityNames().get().get(e0).validate(__builderConfig));;
                        }
                        // Single records are validated directly once presence is confirmed, so
                        // get() cannot throw NoSuchElementException here.
                        if ( getLegalAddress().isPresent() )
                        {
                            this.getLegalAddress().get().validate(__builderConfig);
                        }
                        if ( getOtherAddresses().isPresent() )
                        {
                            IntStream.range(0, this.getOtherAddresses().get().size()).forEach(e0 -> this.getOtherAddresses().get().get(e0).validate(__builderConfig));;
                        }
                        if ( getTransliteratedOtherAddresses().isPresent() )
                        {
                            IntStream.range(0, this.getTransliteratedOtherAddresses().get().size()).forEach(e0 -> this.getTransliteratedOtherAddresses().get().get(e0).validate(__builderConfig));;
                        }
                        if ( getHeadquartersAddress().isPresent() )
                        {
                            this.getHeadquartersAddress().get().validate(__builderConfig);
                        }
                        if ( getRegistrationAuthority().isPresent() )
                        {
                            this.getRegistrationAuthority().get().validate(__builderConfig);
                        }
                        if ( getLegalForm().isPresent() )
                        {
                            this.getLegalForm().get().validate(__builderConfig);
                        }
                        // The successor is checked after the addresses, authority and legal form.
                        // An exception from an earlier check means this one never runs.
                        if ( getSuccessorEntity().isPresent() )
                        {
                            this.getSuccessorEntity().get().validate(__builderConfig);
                        }
                        // Last check in the walk. Its list is traversed the same way as the name
                        // and address lists above.
                        if ( getLegalEntityEvents().isPresent() )
                        {
                            IntStream.range(0, this.getLegalEntityEvents().get().size()).forEach(e0 -> this.getLegalEntityEvents().get().get(e0).validate(__builderConfig));;
                        }
        }

    }

}
