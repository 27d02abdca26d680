/*
 * Defines the LEI reference-data record: an immutable value holding a mandatory LEI string and
 * Entity, and an optional Registration and NextVersion. Values are assembled through a mutable
 * builder that tracks which fields are still unset, then become a concrete record via a custom
 * factory from the builder config or directly. A shared base class holds the four fields,
 * accessors, equality and by-name lookup for both builder and record. A singleton descriptor holds
 * the loaded model, the field names and numeric ids, and per-field reader, consumer, writer and
 * supplier functions. These functions move values between DataSupplier/DataConsumer streams and
 * builders or records.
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
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Read-only view of the record; callers get instances only through the builders below.
 */
public interface Record extends com.schemarise.alfa.runtime.Record {

    public String getLEI();

    public Entity getEntity();

    /**
     * Absent is Optional.empty(), never null, because the builder starts both optional fields as
     * empty and rejects a null Optional.
     */
    public Optional<Registration> getRegistration();

    public Optional<String> getNextVersion();

    /**
     * Uses the default BuilderConfig and always returns the built-in builder; any custom factory
     * is ignored.
     */
    public static RecordBuilder builder() {
        return new _RecordBuilderImpl();
    }

    /**
     * A custom builder factory configured in bc takes precedence; its result is cast to
     * RecordBuilder, so it must produce that type.
     */
    public static RecordBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent()) {
            return (RecordBuilder)bc.getCustomBuilderFactory().get().builder(bc, RecordDescriptor.INSTANCE);
        } else {
            return new _RecordBuilderImpl(bc);
        }
    }

    /**
     * Copies this record's values into a fresh builder via AlfaUtils, so a changed copy can be
     * built without touching this instance.
     */
    default <B extends Builder>B toBuilder(IBuilderConfig bc) {
        return AlfaUtils.toBuilder(bc,this);
    }

     default <B extends Builder>B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    
    /**
     * Mutable counterpart of Record; every setter returns the builder for chaining, and build()
     * produces the immutable value.
     */
    public interface RecordBuilder extends Builder, AlfaObject {
        public RecordBuilder setLEI(String v);

        public String getLEI();

        public RecordBuilder setEntity(Entity v);

        public Entity getEntity();

        /**
         * Rejects a null Optional; pass Optional.empty() to clear the field.
         */
        public RecordBuilder setRegistration(Optional<Registration> v);

        /**
         * Convenience overload: null becomes Optional.empty() through ofNullable instead of being
         * rejected.
         */
        public RecordBuilder setRegistration(Registration v);

        Optional<Registration> getRegistration();

        public RecordBuilder setNextVersion(Optional<String> v);

        public RecordBuilder setNextVersion(String v);

        Optional<String> getNextVersion();

        Record build();
    }

    /**
     * Builder implementation; it inherits the field storage from the shared base, so setters write
     * straight into the fields that build() passes on.
     */
    final public static class _RecordBuilderImpl extends _Record__Base__ implements RecordBuilder {

        private final IBuilderConfig __builderConfig;
        /**
         * One bit per field, indexed by the FIELD_ID constants (LEI 0, Entity 1, Registration 2,
         * NextVersion 3); a set bit means the field has not been assigned yet.
         */
        private BitSet __missingFields;

        private _RecordBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _RecordBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;
            // Starts with all four bits set, so every field counts as missing until a setter
            // clears its bit.
            __missingFields = new BitSet(4);
            __missingFields.set(0, 4);
            // Defaulting both optional fields here clears bits 2 and 3, leaving only LEI and
            // Entity to be set by the caller.
            setRegistration(Optional.empty());
            setNextVersion(Optional.empty());
        }

        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor() {

            return RecordDescriptor.INSTANCE;
        }

        @Override
        public RecordBuilder setLEI(String v) {
            // Null is rejected before assignment, so a failed call leaves both the field and its
            // missing bit unchanged.
            AlfaUtils.notNull("LEI", v);
            this._lEI = v;
            clearMissingFlag(RecordDescriptor.FIELD_ID_LEI);

            return this;
        }
        
        @Override
        public RecordBuilder setEntity(Entity v) {
            AlfaUtils.notNull("Entity", v);
            this._entity = v;
            clearMissingFlag(RecordDescriptor.FIELD_ID_ENTITY);

            return this;
        }
        
        @Override
        public RecordBuilder setRegistration(Optional<Registration> v) {
            AlfaUtils.notNull("Registration", v);
    
            this._registration = v;
            clearMissingFlag(RecordDescriptor.FIELD_ID_REGISTRATION);

            return this;
        }

        @Override
        public RecordBuilder setRegistration(Registration v) {
            this._registration = Optional.ofNullable(v);
            clearMissingFlag(RecordDescriptor.FIELD_ID_REGISTRATION);

            return this;
        }
        @Override
        public RecordBuilder setNextVersion(Optional<String> v) {
            AlfaUtils.notNull("NextVersion", v);
    
            this._nextVersion = v;
            clearMissingFlag(RecordDescriptor.FIELD_ID_NEXTVERSION);

            return this;
        }

        @Override
        public RecordBuilder setNextVersion(String v) {
            this._nextVersion = Optional.ofNullable(v);
            clearMissingFlag(RecordDescriptor.FIELD_ID_NEXTVERSION);

            return this;
        }
        
        
        /**
         * Generic by-name setter. The value must already have the field's declared type:
         * Registration and NextVersion expect an Optional, so a bare Registration or String fails
         * the cast.
         */
        public void modify(String fieldName, Object val)
        {
            switch( fieldName )
            {
                case RecordDescriptor.FIELD_LEI:
                    this.setLEI((String)val);
                    break;
                case RecordDescriptor.FIELD_ENTITY:
                    this.setEntity((Entity)val);
                    break;
                case RecordDescriptor.FIELD_REGISTRATION:
                    this.setRegistration((Optional)val);
                    break;
                case RecordDescriptor.FIELD_NEXTVERSION:
                    this.setNextVersion((Optional)val);
                    break;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField,
                                    "Attempt to set unknown field " + fieldName);
            }
        }

        /**
         * For example, builder().setLEI("X").build() reaches the mandatory-field check with bit 1
         * (Entity) still set; the check receives that bitset, the field count 4 and the descriptor
         * to decide how to report it.
         */
        public Record build() {
            Utils.<RecordBuilder>assertMandatoryFieldsSet(builderConfig(), __missingFields, 4, RecordDescriptor.INSTANCE);
            Record obj = null;
            // A configured custom factory receives the four values in field-id order and makes the
            // instance instead of _RecordConcrete.
            if (builderConfig().getCustomBuilderFactory().isPresent()) {
                obj = (Record) builderConfig().getCustomBuilderFactory().get().create(builderConfig(),descriptor(),_lEI, _entity, _registration, _nextVersion);
            } else {
                obj = new _RecordConcrete(_lEI, _entity, _registration, _nextVersion);
            }

            // Validation runs only when enabled in the config and every bit is cleared, so nested
            // validation never runs on a record whose mandatory fields were left unset.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty()) {
                obj.validate(builderConfig());
            }
            
            return obj;
        }

        /**
         * The short id is used directly as the bit index, which is why the FIELD_ID constants must
         * stay 0 to 3 and match the BitSet size.
         */
        private void clearMissingFlag(short flag) {
            this.__missingFields.clear(flag);
        }

        public String toString() {
            return Utils.udtToString("RefData.LEI.Record",
                                        new String[]{
                                        RecordDescriptor.FIELD_LEI,RecordDescriptor.FIELD_ENTITY,RecordDescriptor.FIELD_REGISTRATION,RecordDescriptor.FIELD_NEXTVERSION
                                        },
                                   new Object[]{ this._lEI,this._entity,this._registration,this._nextVersion });
        }
    }

    /**
     * Immutable result of build(); its only constructors are private, so instances come from the
     * builder (or a custom factory).
     */
    final static public class _RecordConcrete extends _Record__Base__ implements Record {
        private _RecordConcrete() {
            super();
        }

        private _RecordConcrete(String _lEI, Entity _entity, Optional<Registration> _registration, Optional<String> _nextVersion) {
            super(_lEI, _entity, _registration, _nextVersion);
        }
    }

    /**
     * State and behaviour shared by builder and record; the fields are public so the builder's
     * setters and build() can reach them.
     */
    abstract class _Record__Base__ {

        public _Record__Base__() {
        }

        public _Record__Base__(String _lEI, Entity _entity, Optional<Registration> _registration, Optional<String> _nextVersion) {
            this._lEI = _lEI;
            this._entity = _entity;
            this._registration = _registration;
            this._nextVersion = _nextVersion;
        }

        
        public String _lEI;

        public String getLEI() {
            return _lEI;
        }
        
        public Entity _entity;

        public Entity getEntity() {
            return _entity;
        }
        
        public Optional<Registration> _registration;

        public Optional<Registration> getRegistration() {
            return _registration;
        }
        
        public Optional<String> _nextVersion;

        public Optional<String> getNextVersion() {
            return _nextVersion;
        }


        /**
         * Hashes the same four fields that equals compares, keeping equal records in the same hash
         * bucket.
         */
        @Override
        public int hashCode() {
            return Objects.hash(_lEI, _entity, _registration, _nextVersion);
        }

        @Override
        public String toString() {
            return Utils.udtToString("RefData.LEI.Record",
                                        new String[]{
                                        RecordDescriptor.FIELD_LEI,RecordDescriptor.FIELD_ENTITY,RecordDescriptor.FIELD_REGISTRATION,RecordDescriptor.FIELD_NEXTVERSION
                                        },
                                   new Object[]{ _lEI, _entity, _registration, _nextVersion });
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            // Equality holds only against _RecordConcrete instances with matching values; an
            // Optional field compares by its contained value.
            if (!(o instanceof _RecordConcrete))
                return false;
            _RecordConcrete rhs = (_RecordConcrete) o;
            return
                    Objects.equals(_lEI, rhs._lEI) && 
                Objects.equals(_entity, rhs._entity) && 
                Objects.equals(_registration, rhs._registration) && 
                Objects.equals(_nextVersion, rhs._nextVersion);
        }

        /**
         * Does nothing: no field is handed to the visitor.
         */
        public void traverse(Visitor v) {
        }

        /**
         * Record types here carry no key, so this is always empty.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return RecordDescriptor.INSTANCE;
        }

        /**
         * By-name read used by generic code; names must match the FIELD_ constants exactly
         * (case-sensitive), anything else throws.
         */
        public Object get(String fieldName)
        {
            switch( fieldName )
            {
                case RecordDescriptor.FIELD_LEI:
                    return _lEI;
                case RecordDescriptor.FIELD_ENTITY:
                    return _entity;
                case RecordDescriptor.FIELD_REGISTRATION:
                    return _registration;
                case RecordDescriptor.FIELD_NEXTVERSION:
                    return _nextVersion;
                default:
                    throw new AlfaRuntimeException("Cannot get unknown field "+fieldName);
            }
        }

        
        /**
         * Validates nested values only: Entity always, Registration just when present; the LEI
         * string and NextVersion get no checks here.
         */
        public void validate(IBuilderConfig __builderConfig) {
            getEntity().validate(__builderConfig);
            if( getRegistration().isPresent() )
                getRegistration().get().validate(__builderConfig);
            
        }
    }

    /**
     * Runtime metadata for the record, shared through INSTANCE. Its instance fields are
     * initialised top-down before the constructor body calls init(), so their declaration order
     * matters.
     */
    final public static class RecordDescriptor extends DefaultTypeDescriptor {

        static public String TYPE_NAME = "RefData.LEI.Record";

        /**
         * Declared after TYPE_NAME so that the constructor, which builds userType from TYPE_NAME,
         * sees it already assigned.
         */
        static public RecordDescriptor INSTANCE = new RecordDescriptor();
        private UdtDataType userType  = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * Loaded after userType is set; every reader, writer and FieldMeta below looks up field
         * data types through this model.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);


        /**
         * Ids double as bit positions in the builder's missing-field set and as the switch keys in
         * fieldIdName.
         */
        static public final short FIELD_ID_LEI =     0;
        static public final String FIELD_LEI =     "LEI";
        
        static public final short FIELD_ID_ENTITY =     1;
        static public final String FIELD_ENTITY =     "Entity";
        
        static public final short FIELD_ID_REGISTRATION =     2;
        static public final String FIELD_REGISTRATION =     "Registration";
        
        static public final short FIELD_ID_NEXTVERSION =     3;
        static public final String FIELD_NEXTVERSION =     "NextVersion";
        


        /**
         * Readers pull a typed value from a DataSupplier using the field's data type from the
         * model; consumers pass the result to the matching builder setter.
         */
        private final Function<DataSupplier, String> _lEIReader = (value) -> value.stringValue((ScalarDataType)MODEL.getAllFields().get(FIELD_LEI).getDataType());
        private final BiConsumer<_RecordBuilderImpl, DataSupplier> _lEIConsumer =
            (builder, value) -> builder.setLEI(_lEIReader.apply(value));
        
            private final Function<DataSupplier, Entity> _entityReader = (value) -> value.objectValue((UdtDataType)MODEL.getAllFields().get(FIELD_ENTITY).getDataType());
        private final BiConsumer<_RecordBuilderImpl, DataSupplier> _entityConsumer =
            (builder, value) -> builder.setEntity(_entityReader.apply(value));
        
            /**
             * For an optional field the model type is an OptionalDataType; the element reader uses
             * its component type, and optionalValue decides between empty and a value read by that
             * element reader.
             */
            private final Function<DataSupplier, Optional<Registration>> _registrationReader = 
                    (value) -> {
                        Function<DataSupplier, Registration> elementReader = (v2) -> v2.objectValue((UdtDataType)((OptionalDataType)MODEL.getAllFields().get(FIELD_REGISTRATION).getDataType()).getComponentType());
                        return value.optionalValue((OptionalDataType)MODEL.getAllFields().get(FIELD_REGISTRATION).getDataType(), elementReader);
                    };
        private final BiConsumer<_RecordBuilderImpl, DataSupplier> _registrationConsumer =
            (builder, value) -> builder.setRegistration(_registrationReader.apply(value));
        
            private final Function<DataSupplier, Optional<String>> _nextVersionReader = 
                    (value) -> {
                        Function<DataSupplier, String> elementReader = (v2) -> v2.stringValue((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get(FIELD_NEXTVERSION).getDataType()).getComponentType());
                        return value.optionalValue((OptionalDataType)MODEL.getAllFields().get(FIELD_NEXTVERSION).getDataType(), elementReader);
                    };
        private final BiConsumer<_RecordBuilderImpl, DataSupplier> _nextVersionConsumer =
            (builder, value) -> builder.setNextVersion(_nextVersionReader.apply(value));
         

        /**
         * Writers push a value into a DataConsumer with the field's model type; suppliers take the
         * value from a record's getter and hand it to the writer.
         */
        private final BiConsumer<String, DataConsumer> _lEIWriter = 
        	    (value, consumer) ->{
					consumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_LEI).getDataType(), value);
        	    };
        private final BiConsumer<Record, DataConsumer> _lEISupplier = 
        	    (record, consumer) -> _lEIWriter.accept(record.getLEI(), consumer);

        private final BiConsumer<Entity, DataConsumer> _entityWriter = 
        	    (value, consumer) ->{
					consumer.consume((UdtDataType)MODEL.getAllFields().get(FIELD_ENTITY).getDataType(), value);
        	    };
        private final BiConsumer<Record, DataConsumer> _entitySupplier = 
        	    (record, consumer) -> _entityWriter.accept(record.getEntity(), consumer);

        /**
         * The outer consume receives both the Optional and an element writer, which writes the
         * contained Registration with the component type when the value is present.
         */
        private final BiConsumer<Optional<Registration>, DataConsumer> _registrationWriter = 
        		(value, consumer) -> {
				  	BiConsumer<Registration, DataConsumer> elementWriter = (elementValue, elementConsumer) -> {
						elementConsumer.consume((UdtDataType)((OptionalDataType)MODEL.getAllFields().get(FIELD_REGISTRATION).getDataType()).getComponentType(), elementValue );
        			};
					consumer.consume((OptionalDataType)MODEL.getAllFields().get(FIELD_REGISTRATION).getDataType(), value, elementWriter);
        		};
        private final BiConsumer<Record, DataConsumer> _registrationSupplier = 
        	    (record, consumer) -> _registrationWriter.accept(record.getRegistration(), consumer);

        private final BiConsumer<Optional<String>, DataConsumer> _nextVersionWriter = 
        		(value, consumer) -> {
				  	BiConsumer<String, DataConsumer> elementWriter = (elementValue, elementConsumer) -> {
						elementConsumer.consume((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get(FIELD_NEXTVERSION).getDataType()).getComponentType(), elementValue );
        			};
					consumer.consume((OptionalDataType)MODEL.getAllFields().get(FIELD_NEXTVERSION).getDataType(), value, elementWriter);
        		};
        private final BiConsumer<Record, DataConsumer> _nextVersionSupplier = 
        	    (record, consumer) -> _nextVersionWriter.accept(record.getNextVersion(), consumer);

        /**
         * Looks the name up in _fieldsMeta_, whose keys are the four FIELD_ names.
         */
        public Optional<BiConsumer<Record, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Bundles the four functions for a field with its model entry. Declared after those
         * functions so that they are already non-null when captured here.
         */
        public FieldMeta lEIMeta = new FieldMeta(Optional.of(_lEISupplier), Optional.of(_lEIConsumer), Optional.of(_lEIWriter), Optional.of(_lEIReader), MODEL.getAllFields().get(FIELD_LEI));
        
        public FieldMeta entityMeta = new FieldMeta(Optional.of(_entitySupplier), Optional.of(_entityConsumer), Optional.of(_entityWriter), Optional.of(_entityReader), MODEL.getAllFields().get(FIELD_ENTITY));
        
        public FieldMeta registrationMeta = new FieldMeta(Optional.of(_registrationSupplier), Optional.of(_registrationConsumer), Optional.of(_registrationWriter), Optional.of(_registrationReader), MODEL.getAllFields().get(FIELD_REGISTRATION));
        
        public FieldMeta nextVersionMeta = new FieldMeta(Optional.of(_nextVersionSupplier), Optional.of(_nextVersionConsumer), Optional.of(_nextVersionWriter), Optional.of(_nextVersionReader), MODEL.getAllFields().get(FIELD_NEXTVERSION));


        @Override
        public boolean hasBuilder() {
            return true;
        }

        @Override
        public boolean convertableToBuilder() {
            return true;
        }

        /**
         * Unlike the static Record.builder(IBuilderConfig), these always create the built-in
         * builder without consulting a custom factory.
         */
        @Override
        public RecordBuilder builder() {
            return new _RecordBuilderImpl();
        }

        @Override
        public RecordBuilder builder(IBuilderConfig cc) {
            return new _RecordBuilderImpl(cc);
        }

        /**
         * Runs after all field initialisers, so init() can rely on MODEL, the FieldMeta values and
         * both maps being populated.
         */
        public RecordDescriptor() {
            super.init();
        }

        /**
         * No assertions are declared for this type, so the map stays empty.
         */
        protected Map<String,Assert> _asserts_ =
            Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() { });

        /**
         * Must come after the four FieldMeta fields; declared earlier, the puts would store nulls.
         * LinkedHashMap keeps the field-id order for iteration.
         */
        protected Map<String,FieldMeta<Record>> _fieldsMeta_ =
            Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<Record>>() {{ put("LEI",lEIMeta);put("Entity",entityMeta);put("Registration",registrationMeta);put("NextVersion",nextVersionMeta); }});


        public UdtDataType getUdtDataType() {   return userType;  }
        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<Record>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Inverse of the FIELD_ID constants: for example, 2 yields "Registration"; any id outside
         * 0–3 throws.
         */
        public String fieldIdName(int id) {
            switch( id ) {
                case FIELD_ID_LEI:
                    return FIELD_LEI;
                case FIELD_ID_ENTITY:
                    return FIELD_ENTITY;
                case FIELD_ID_REGISTRATION:
                    return FIELD_REGISTRATION;
                case FIELD_ID_NEXTVERSION:
                    return FIELD_NEXTVERSION;
            }
            throw new AlfaRuntimeException("Unknown field id " + id);
        }




        /**
         * Fixed value returned as-is; it is not computed from the fields at runtime.
         */
        public String getChecksum() {
            return "bc357920:5664b8dd";
        }
    }

}
