/*
 * Defines the key type for EntityObj, a single UUID field named id, together with its builder and
 * runtime type description. A builder collects the id and tracks whether it has been set. Its
 * build method then creates a concrete key, or asks a configured custom factory to create one. The
 * builder and the concrete key share a base class that holds the id, equality, hashing and lookup
 * by name. One descriptor instance holds the model and the functions that move the id between
 * keys, builders and generic data suppliers or consumers.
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

import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface EntityObjKey extends Key {

    UUID getId();

    static EntityObjKey.EntityObjKeyBuilder builder() {
        return new EntityObjKey._EntityObjKeyBuilderImpl();
    }

    /**
     * With a custom builder factory in the configuration, the factory makes the builder and the
     * result is cast to EntityObjKeyBuilder; otherwise the built-in builder keeps this
     * configuration.
     */
    static EntityObjKey.EntityObjKeyBuilder builder(IBuilderConfig bc) {
        if(bc.getCustomBuilderFactory().isPresent()) {
            return (EntityObjKey.EntityObjKeyBuilder) bc.getCustomBuilderFactory().get().builder(bc, EntityObjKeyDescriptor.INSTANCE);
        }else {
            return new obretia.EntityObjKey._EntityObjKeyBuilderImpl(bc);
        }
    }

    /**
     * Copies the id into a new builder through AlfaUtils; B is an unchecked cast chosen by the
     * caller.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    interface EntityObjKeyBuilder extends Builder, AlfaObject {
        EntityObjKey.EntityObjKeyBuilder setId(UUID v);
        UUID getId();

        EntityObjKey build();
    }

    /**
     * Shared by the concrete key and its builder, so both compare, hash and print from the one id
     * field.
     */
    abstract class _EntityObjKey__Base__  {
                public UUID _id;

        public _EntityObjKey__Base__() {
        }

        public _EntityObjKey__Base__(java.util.UUID _id) {

                    this._id = _id;

    }

    public java.util.UUID getId() { return _id; }

@Override
    public int hashCode() {
        // Example: two keys holding the same UUID give the same hash, matching equals, which
        // compares the id alone.
        return Objects.hash(_id);
    }

    @Override
    public String toString() {
        return Utils.udtToString(EntityObjKey.EntityObjKeyDescriptor.TYPE_NAME, new String[]{"id"},new Object[]{_id});
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only concrete keys can be equal to this object, so a builder is equal only to itself.
        if (!(o instanceof _EntityObjKeyConcrete)) {
            return false;
        }
        final _EntityObjKeyConcrete rhs = (_EntityObjKeyConcrete)o;
        return Objects.equals(_id, rhs._id)
            ;
    }

public void traverse(Visitor v) {
}

/**
 * A key has no key of its own, so this is always empty.
 */
public Optional<? extends Key> get$key() {
        return Optional.empty();
    }
public TypeDescriptor descriptor() {
    return EntityObjKeyDescriptor.INSTANCE;
}

/**
 * Only the name id is accepted; any other name throws.
 */
public Object get(String fieldName) {
    switch (fieldName) {
        case "id":
            return _id;
        default:
            throw new AlfaRuntimeException("Cannot get unknown field "
                    + fieldName);
    }
}
public void validate(IBuilderConfig __builderConfig) {

            }
}

    final class EntityObjKeyDescriptor extends DefaultTypeDescriptor {
        /**
         * Declared before INSTANCE so the name is already set when the constructor builds userType
         * from it during static initialization.
         */
        public static String TYPE_NAME = "obretia.EntityObjKey";
        public static EntityObjKeyDescriptor INSTANCE = new EntityObjKeyDescriptor();

        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.keyType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * Loaded before idMeta, whose initializer looks up the id field in this model.
         */
        private schemarise.alfa.runtime.model.Key MODEL = (schemarise.alfa.runtime.model.Key) loadModel(this.getClass(),userType);


        public static final short FIELD_ID_ID = 0;
        public static final String FIELD_ID = "id";

        /**
         * Asks the supplier for a UUID using the scalar type of the id field from the model.
         */
        private final Function<DataSupplier, UUID> _idReader = supplier -> supplier.uuidValue((schemarise.alfa.runtime.model.ScalarDataType) MODEL.getAllFields().get("id").getDataType());
        /**
         * Feeds the read UUID through setId, so a value read into a builder is null-checked and
         * marks id as set.
         */
        private final BiConsumer<_EntityObjKeyBuilderImpl, DataSupplier> _idConsumer = (builder, supplier) -> builder.setId(_idReader.apply(supplier));
        private final BiConsumer<UUID, DataConsumer> _idWriter = (id, consumer) -> consumer.consume((schemarise.alfa.runtime.model.ScalarDataType) MODEL.getAllFields().get("id").getDataType(), id);
        /**
         * Takes the id from a key and passes it to the writer.
         */
        private final BiConsumer<EntityObjKey, DataConsumer> _idSupplier = (p, consumer) -> _idWriter.accept(p.getId(), consumer);

        /**
         * fieldName must be id; the map has no entry for any other name.
         */
        public Optional<BiConsumer<EntityObjKey, DataConsumer>> getFieldSupplier(String fieldName){
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName){
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Declared before _fieldsMeta_ so the map's initializer sees this value instead of null.
         */
        public FieldMeta idMeta = new FieldMeta(Optional.of(_idSupplier), Optional.of(_idConsumer), Optional.of(_idWriter), Optional.of(_idReader), MODEL.getAllFields().get("id"));

         public boolean hasBuilder(){
            return true;
         }

         public boolean convertableToBuilder(){
            return true;
         }

        @Override
        public EntityObjKeyBuilder builder() {
            return new _EntityObjKeyBuilderImpl();
        }

        @Override
        public EntityObjKeyBuilder builder(IBuilderConfig cc) {
            return new _EntityObjKeyBuilderImpl(cc);
        }

        public EntityObjKeyDescriptor(){
            // Runs after all field initializers, so the model and metadata exist when init is
            // called.
            super.init();
        }

        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap(){});
        protected Map<String, FieldMeta<EntityObjKey>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap(){
            {
            
                put(FIELD_ID, idMeta);
            
            }
        });

        public UdtDataType getUdtDataType() { return userType; }

        public Map<String, Assert> getAsserts() { return _asserts_; }

        public Map<String, FieldMeta<EntityObjKey>> getAllFieldsMeta() { return _fieldsMeta_; }


        /**
         * Only id 0 is known, and it maps to the name id; other values throw.
         */
        public String fieldIdName(int id) {
            switch (id) {
                case FIELD_ID_ID:
                return "id";
                default:
                    throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }

        @Override
        public String getChecksum() { return "9a3706be:"; }
    }

    final class _EntityObjKeyConcrete extends _EntityObjKey__Base__ implements EntityObjKey {

        private _EntityObjKeyConcrete() {
        }

        private _EntityObjKeyConcrete(java.util.UUID _id) {
            super(_id);
        }

    }

    final class _EntityObjKeyBuilderImpl extends _EntityObjKey__Base__ implements EntityObjKey.EntityObjKeyBuilder {
        final private IBuilderConfig __builderConfig;

        private BitSet __missingFields;

        private _EntityObjKeyBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _EntityObjKeyBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;
            __missingFields = new BitSet(1);
            // The single bit for id starts set, meaning missing, and setId clears it.
            __missingFields.set(0, 1);
        }
        protected  IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        public TypeDescriptor descriptor() {
            return EntityObjKeyDescriptor.INSTANCE;
        }

        public EntityObjKey.EntityObjKeyBuilder setId(UUID v) {
            // Null is rejected, so an id set through this method is never null.
            AlfaUtils.notNull("id", v);
            _id = v;
            clearMissingFlag(EntityObjKeyDescriptor.FIELD_ID_ID);
            return this;
        }

        public void modify(String fieldName, Object val) {
            switch (fieldName) {

                    case EntityObjKeyDescriptor.FIELD_ID:
                        setId((UUID)val);
                        // Returns right after the update; unknown names end in an exception, and a
                        // value that is not a UUID fails its cast.
                        return;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field "
                            + fieldName);
            }
        }

        public EntityObjKey build() {
            // Example: a builder whose setId was never called passes a one-bit set with bit 0
            // still set, marking id as unset.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields,1, EntityObjKeyDescriptor.INSTANCE);
            EntityObjKey obj;

            if(builderConfig().getCustomBuilderFactory().isPresent()){
                // A custom factory receives only the id, the one value a concrete key is built
                // from.
                obj = (EntityObjKey) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), _id);
            }else{
                obj = new _EntityObjKeyConcrete(_id);
            }

            // Validation, when enabled, runs on the created key, not on the builder.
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
            // Matches the key's own string form, so a builder and the key it builds print alike.
            return Utils.udtToString(EntityObjKey.EntityObjKeyDescriptor.TYPE_NAME, new String[]{"id"},new Object[]{_id});
        }
    }
}
