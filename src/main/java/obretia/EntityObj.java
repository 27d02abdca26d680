/*
 * Defines an entity record with a text field and a list of strings, identified by a separate key
 * object, along with its builder and runtime type description. Values are gathered in a mutable
 * builder, which tracks which of the two fields have been set. The builder then creates a concrete
 * instance, or hands the values to a custom factory when the builder configuration supplies one.
 * The builder and the concrete instance share one base class that holds the fields, equality,
 * hashing and lookup of fields by name. A single descriptor instance carries the field metadata,
 * including per-field readers and writers that move values between objects, builders and generic
 * data suppliers or consumers.
 */
package obretia;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.BuilderConfig;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.Entity;
import com.schemarise.alfa.runtime.EntityBuilder;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.IBuilderFactory;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Visitor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor;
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
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;
import schemarise.alfa.runtime.model.asserts.ValidationAlert;

public interface EntityObj extends Entity {

    String getStrVal();

    List<String> getListVal();

    Optional<EntityObjKey> get$key();

    /**
     * Uses the default builder configuration and always returns the built-in builder, never one
     * from a custom factory.
     */
    static EntityObj.EntityObjBuilder builder() {
        return new EntityObj._EntityObjBuilderImpl();
    }

    /**
     * When the configuration carries a custom builder factory, the factory makes the builder and
     * its result is cast, so it must implement EntityObjBuilder; otherwise the built-in builder
     * keeps this configuration for use during build.
     */
    static EntityObj.EntityObjBuilder builder(IBuilderConfig bc) {
        if(bc.getCustomBuilderFactory().isPresent()) {
            return (EntityObj.EntityObjBuilder) bc.getCustomBuilderFactory().get().builder(bc, EntityObjDescriptor.INSTANCE);
        }else {
            return new obretia.EntityObj._EntityObjBuilderImpl(bc);
        }
    }

    /**
     * Copies this object's values into a new builder through AlfaUtils; the cast to B is
     * unchecked, so a caller naming the wrong builder type gets a ClassCastException where the
     * result is used.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    /**
     * Setters return the builder itself so calls can be chained; list values can be added one at a
     * time or in bulk, and the key is set separately from the two fields.
     */
    interface EntityObjBuilder extends Builder, AlfaObject, EntityBuilder<EntityObjKey> {
        EntityObj.EntityObjBuilder setStrVal(String v);
        String getStrVal();

        EntityObj.EntityObjBuilder addListVal(String i);

        EntityObj.EntityObjBuilder addAllListVal(List<String> i);

        List<String> getListVal();

        EntityObj.EntityObjBuilder set$key(EntityObjKey key);

        EntityObj build();
    }

    /**
     * Holds the state shared by the concrete entity and its builder, so both get the same getters,
     * equality, hashing, string form and name-based lookup; the key is kept alongside the two
     * fields but is not one of them.
     */
    abstract class _EntityObj__Base__  {
                public String _strVal;
        public List<String> _listVal;

        public EntityObjKey _key;

        public _EntityObj__Base__() {
        }

        public _EntityObj__Base__(EntityObjKey _key, String _strVal, java.util.List<String> _listVal) {

                    this._strVal = _strVal;
            this._listVal = _listVal;

        this._key = _key;
    }

    public String getStrVal() { return _strVal; }
    public List<String> getListVal() { return _listVal; }

@Override
    public int hashCode() {
        // Mixes the key into the hash along with both fields, matching the three values compared
        // in equals.
        return Objects.hash(_key, _strVal, _listVal);
    }

    @Override
    public String toString() {
        // The key is shown under the label id using its UUID, or null when no key has been set.
        return Utils.udtToString(EntityObj.EntityObjDescriptor.TYPE_NAME, new String[]{"id","StrVal","ListVal",},new Object[]{_key == null ? null : _key.getId(),_strVal,_listVal});
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only concrete instances can be equal to this object, so a builder compared with anything
        // but itself is unequal even when it holds the same values.
        if (!(o instanceof _EntityObjConcrete)) {
            return false;
        }
        final _EntityObjConcrete rhs = (_EntityObjConcrete)o;
        return Objects.equals(_strVal, rhs._strVal) 
            && Objects.equals(_listVal, rhs._listVal)
            && Objects.equals(_key, rhs._key)
            ;
    }

public void traverse(Visitor v) {
}

public Optional<EntityObjKey> get$key() {
        // Empty when no key was set, which build allows after reporting the missing key.
        return Optional.ofNullable(_key);
    }
public TypeDescriptor descriptor() {
    return EntityObjDescriptor.INSTANCE;
}

/**
 * Looks up only the two declared fields by their schema names; the key cannot be read this way,
 * and any other name, including id, throws.
 */
public Object get(String fieldName) {
    switch (fieldName) {
        case "StrVal":
            return _strVal;
        case "ListVal":
            return _listVal;
        default:
            throw new AlfaRuntimeException("Cannot get unknown field "
                    + fieldName);
    }
}
public void validate(IBuilderConfig __builderConfig) {

            }
}

    /**
     * Describes the type to the runtime: its schema model, its field names and ids, and per-field
     * functions that read a value from a DataSupplier into a builder or write an entity's value to
     * a DataConsumer.
     */
    final class EntityObjDescriptor extends DefaultTypeDescriptor {
        /**
         * TYPE_NAME is declared before INSTANCE so that, in static initialization order, the name
         * is already set when the INSTANCE constructor builds userType from it.
         */
        public static String TYPE_NAME = "obretia.EntityObj";
        public static EntityObjDescriptor INSTANCE = new EntityObjDescriptor();

        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.entityType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * The model must be loaded before the FieldMeta fields below, since their initializers
         * look up field definitions in it; the lambdas read it only when they run.
         */
        private schemarise.alfa.runtime.model.Entity MODEL = (schemarise.alfa.runtime.model.Entity) loadModel(this.getClass(),userType);


        /**
         * Field ids double as bit positions in the builder's missing-field set and as the cases of
         * fieldIdName.
         */
        public static final short FIELD_ID_STRVAL = 0;
        public static final String FIELD_STRVAL = "StrVal";
        public static final short FIELD_ID_LISTVAL = 1;
        public static final String FIELD_LISTVAL = "ListVal";

        /**
         * Looks up StrVal's scalar type in the model on each call and asks the supplier for a
         * string of that type.
         */
        private final Function<DataSupplier, String> _strValReader = supplier -> supplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType) MODEL.getAllFields().get("StrVal").getDataType());
        private final BiConsumer<_EntityObjBuilderImpl, DataSupplier> _strValConsumer = (builder, supplier) -> builder.setStrVal(_strValReader.apply(supplier));
        /**
         * Reads a list using the ListVal list type, with an element reader that uses the list's
         * component type for each string.
         */
        private final Function<DataSupplier, List<String>> _listValReader = supplier -> {
            Function<DataSupplier, String> elementReader = elementSupplier -> elementSupplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType) ((schemarise.alfa.runtime.model.ListDataType)MODEL.getAllFields().get("ListVal").getDataType()).getComponentType());
            return supplier.listValue((schemarise.alfa.runtime.model.ListDataType)MODEL.getAllFields().get("ListVal").getDataType(), elementReader);
        };
        /**
         * Appends the read list through addAllListVal, so values read into a builder that already
         * has ListVal items are added after them rather than replacing them.
         */
        private final BiConsumer<_EntityObjBuilderImpl, DataSupplier> _listValConsumer = (builder, supplier) -> builder.addAllListVal(_listValReader.apply(supplier));
        private final BiConsumer<String, DataConsumer> _strValWriter = (value, consumer) -> consumer.consume((schemarise.alfa.runtime.model.ScalarDataType) MODEL.getAllFields().get("StrVal").getDataType(), value);
        /**
         * Takes the value from an entity and passes it to the matching writer.
         */
        private final BiConsumer<EntityObj, DataConsumer> _strValSupplier = (p, consumer) -> _strValWriter.accept(p.getStrVal(), consumer);
        private final BiConsumer<List<String>,DataConsumer> _listValWriter = (list, consumer) -> {
            BiConsumer<String, DataConsumer> elementWriter = (element, elementConsumer) -> elementConsumer.consume((schemarise.alfa.runtime.model.ScalarDataType) ((schemarise.alfa.runtime.model.ListDataType)MODEL.getAllFields().get("ListVal").getDataType()).getComponentType(), element);
            // Passes the whole list with its list type together with a writer for each element,
            // which uses the component type.
            consumer.consume((schemarise.alfa.runtime.model.ListDataType) MODEL.getAllFields().get("ListVal").getDataType(), list, elementWriter);
        };
        private final BiConsumer<EntityObj, DataConsumer> _listValSupplier = (p, consumer) -> _listValWriter.accept(p.getListVal(), consumer);

        /**
         * fieldName must be StrVal or ListVal; any other name finds no entry in the field map.
         */
        public Optional<BiConsumer<EntityObj, DataConsumer>> getFieldSupplier(String fieldName){
            return _fieldsMeta_.get(fieldName).getSupplier();
        }
        
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName){
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Both FieldMeta fields must be declared before _fieldsMeta_, because the map's
         * initializer reads them; moved below it, the map would hold null values.
         */
        public FieldMeta strValMeta = new FieldMeta(Optional.of(_strValSupplier), Optional.of(_strValConsumer), Optional.of(_strValWriter), Optional.of(_strValReader), MODEL.getAllFields().get("StrVal"));
        public FieldMeta listValMeta = new FieldMeta(Optional.of(_listValSupplier), Optional.of(_listValConsumer), Optional.of(_listValWriter), Optional.of(_listValReader), MODEL.getAllFields().get("ListVal"));

         public boolean hasBuilder(){
            return true;
         }

         public boolean convertableToBuilder(){
            return true;
         }

        @Override
        public EntityObjBuilder builder() {
            return new _EntityObjBuilderImpl();
        }

        @Override
        public EntityObjBuilder builder(IBuilderConfig cc) {
            return new _EntityObjBuilderImpl(cc);
        }

        public EntityObjDescriptor(){
            // Runs after every field initializer, so the model, field metadata and maps are
            // already in place when init is called.
            super.init();
        }

        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap(){});
        /**
         * Insertion order follows the field ids, StrVal then ListVal, and the wrapped map cannot
         * be changed afterwards.
         */
        protected Map<String, FieldMeta<EntityObj>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap(){
            {
            
                put(FIELD_STRVAL, strValMeta);
            
                put(FIELD_LISTVAL, listValMeta);
            
            }
        });

        public UdtDataType getUdtDataType() { return userType; }

        public Map<String, Assert> getAsserts() { return _asserts_; }

        public Map<String, FieldMeta<EntityObj>> getAllFieldsMeta() { return _fieldsMeta_; }

        /**
         * Points to the key's descriptor, linking this entity to EntityObjKey as its key type.
         */
        public Optional<TypeDescriptor> getEntityKeyModel() { return Optional.of( EntityObjKey.EntityObjKeyDescriptor.INSTANCE); }

        /**
         * Reverses the id constants: 0 gives StrVal, 1 gives ListVal, and anything else throws.
         */
        public String fieldIdName(int id) {
            switch (id) {
                case FIELD_ID_STRVAL:
                return "StrVal";
                case FIELD_ID_LISTVAL:
                return "ListVal";
                default:
                    throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }

        @Override
        public String getChecksum() { return "ad1ee7d1:"; }
    }

    final class _EntityObjConcrete extends _EntityObj__Base__ implements EntityObj {

        private _EntityObjConcrete() {
        }

        private _EntityObjConcrete(EntityObjKey _key, String _strVal, java.util.List<String> _listVal) {
            super(_key, _strVal, _listVal);
        }

    }

    /**
     * Mutable builder that fills the shared base fields directly and records which fields are
     * still unset.
     */
    final class _EntityObjBuilderImpl extends _EntityObj__Base__ implements EntityObj.EntityObjBuilder {
        final private IBuilderConfig __builderConfig;

        /**
         * One bit per field id; a set bit means that field has not been given a value yet.
         */
        private BitSet __missingFields;

        private _EntityObjBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _EntityObjBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;
            __missingFields = new BitSet(2);
            // Both fields start as missing: bits 0 and 1 are set, and each setter clears its own
            // bit.
            __missingFields.set(0, 2);
        }
        protected  IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        public TypeDescriptor descriptor() {
            return EntityObjDescriptor.INSTANCE;
        }

        public EntityObj.EntityObjBuilder setStrVal(String v) {
            // Null is rejected here, so a StrVal set through this method is never null.
            AlfaUtils.notNull("StrVal", v);
            _strVal = v;
            clearMissingFlag(EntityObjDescriptor.FIELD_ID_STRVAL);
            return this;
        }

        private void createListVal() {
            _listVal = new ArrayList<>();
        }
        public EntityObj.EntityObjBuilder addListVal(String e) {
            AlfaUtils.notNull("ListVal", e);
            // The list is created lazily on the first write, so a builder that receives no list
            // calls keeps ListVal null.
            if (_listVal == null) {
                createListVal();
            }
            _listVal.add(e);
            clearMissingFlag(EntityObjDescriptor.FIELD_ID_LISTVAL);
            return this;
        }

        /**
         * Replaces an existing element, so index must be within the list's current size, as
         * ArrayList.set requires.
         */
        public EntityObj.EntityObjBuilder setListVal(int index, String e) {
            AlfaUtils.notNull("ListVal", e);
            if (_listVal == null) {
                createListVal();
            }
            _listVal.set(index, e);
            clearMissingFlag(EntityObjDescriptor.FIELD_ID_LISTVAL);
            return this;
        }

        public EntityObj.EntityObjBuilder addAllListVal(List<String> all) {
            AlfaUtils.notNull("ListVal", all);
            if (_listVal == null) {
                createListVal();
            }
            // An empty argument still clears the ListVal flag, so addAllListVal with no elements
            // counts as setting the field to an empty list.
            _listVal.addAll(all);
            clearMissingFlag(EntityObjDescriptor.FIELD_ID_LISTVAL);
            return this;
        }

        /**
         * Stores the given list itself as the builder's list, dropping any items added before;
         * later add calls then change that same list.
         */
        private EntityObj.EntityObjBuilder setListVal(List<String> all) {
            AlfaUtils.notNull("ListVal", all);
            this._listVal = all;
            clearMissingFlag(EntityObjDescriptor.FIELD_ID_LISTVAL);
            return this;
        }
        /**
         * Sets a field by its schema name for generic updates; a ListVal value replaces the whole
         * list through the private setter, and a value of the wrong type fails its cast with
         * ClassCastException.
         */
        public void modify(String fieldName, Object val) {
            switch (fieldName) {

                    case EntityObjDescriptor.FIELD_STRVAL:
                        setStrVal((String)val);
                        break;
                    case EntityObjDescriptor.FIELD_LISTVAL:
                        setListVal((List<String>)val);
                        break;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field "
                            + fieldName);
            }
        }

        @Override
        public EntityObj.EntityObjBuilder set$key(EntityObjKey k) {
            this._key = k;
            return this;
        }
        public EntityObjKey assignedKey(){
            return _key;
        }
        public EntityObj build() {
            // Example: after setStrVal alone, bit 1 is still set in the two-bit set passed here,
            // marking ListVal as unset.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields,2, EntityObjDescriptor.INSTANCE);
            // A missing key is recorded as a validation failure on the assert listener, but
            // building continues and the result has no key.
            if (null == _key ) {
              builderConfig().getAssertListener().addFailure(ValidationAlert.builder().setMessage("Entity key not set").setTypeName(Optional.of( "obretia.EntityObj")).setViolatedConstraint(Optional.of(ConstraintType.MandatoryFieldNotSet)));
            }
            EntityObj obj;

            if(builderConfig().getCustomBuilderFactory().isPresent()){
                // A custom factory receives the key and both fields in the same order as the
                // concrete constructor, with the list first passed through VectorCloner together
                // with the ListVal writer.
                obj = (EntityObj) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), _key, _strVal, VectorCloner.immutableList(builderConfig(), EntityObjDescriptor.INSTANCE._listValWriter, _listVal));
            }else{
                obj = new _EntityObjConcrete(_key, _strVal, VectorCloner.immutableList(builderConfig(), EntityObjDescriptor.INSTANCE._listValWriter, _listVal));
            }

            // Validation, when configured, runs on the finished object rather than on the builder.
            if(builderConfig().shouldValidateOnBuild()){
                obj.validate(builderConfig());
            }
            return obj;
        }

        private void clearMissingFlag(short flag){
            __missingFields.clear(flag);
        }

        @Override
        public String toString() {
            // Uses the same layout as the entity's string form, so a builder prints like the
            // object it would build.
            return Utils.udtToString(EntityObj.EntityObjDescriptor.TYPE_NAME, new String[]{"id","StrVal","ListVal"},new Object[]{_key == null ? null : _key.getId(),_strVal,_listVal});
        }
    }
}
