/*
 * Defines SchoolKey, the key type for School, holding a single mandatory UUID Id. A
 * _SchoolKeyBuilderImpl collects the Id and marks it set in a one-bit missing-field set. build()
 * checks that set and creates a _SchoolKeyConcrete directly or through the config's custom
 * factory. The builder and the concrete class share fields, equality and field access through
 * _SchoolKey__Base__. SchoolKeyDescriptor holds the key's schema model and the functions that read
 * and write Id through DataSupplier and DataConsumer.
 */
package storage.tests;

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

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface SchoolKey extends Key 
 {
 
    UUID getId();




static SchoolKeyBuilder builder()
{
   return new _SchoolKeyBuilderImpl();
}

/**
 * A custom builder factory on the config takes precedence. Otherwise the default builder keeps bc
 * for its build-time settings.
 */
static SchoolKeyBuilder builder(IBuilderConfig bc)
{
    if ( bc.getCustomBuilderFactory().isPresent() )
    {
        return bc.getCustomBuilderFactory().get().<SchoolKey.SchoolKeyBuilder>builder(bc, SchoolKey.SchoolKeyDescriptor.INSTANCE);
    }
    else
       return new SchoolKey._SchoolKeyBuilderImpl(bc);
}

default <B extends Builder> B toBuilder(IBuilderConfig bc)
{
    return (B)AlfaUtils.toBuilder(bc, this);
}
    
default <B extends Builder> B toBuilder()
{
    return (B)toBuilder(BuilderConfig.getInstance());
}

/**
 * Unlike SchoolBuilder, this does not extend EntityBuilder and has no set$key, because a key
 * carries no key of its own.
 */
interface SchoolKeyBuilder  extends Builder, AlfaObject         {

    SchoolKey.SchoolKeyBuilder setId( UUID i);
        
    UUID getId();

    SchoolKey build();
}

final static class _SchoolKeyBuilderImpl extends SchoolKey._SchoolKey__Base__   implements SchoolKeyBuilder {

    private final IBuilderConfig __builderConfig;
    private java.util.BitSet __missingFields;

    private _SchoolKeyBuilderImpl()
    {
        this(BuilderConfig.getInstance());
    }

    private _SchoolKeyBuilderImpl(IBuilderConfig cc)
    {
        super();

        __builderConfig = cc;
        __missingFields = new java.util.BitSet(1);
        // Bit 0 (FIELD_ID_ID) starts set, meaning Id is missing until setId clears it.
        __missingFields.set(0, 1);
    }

    protected IBuilderConfig builderConfig()
    {
        return __builderConfig;
    }

    public TypeDescriptor descriptor()
    {
        return SchoolKey.SchoolKeyDescriptor.INSTANCE;
    }

    public SchoolKeyBuilder setId(UUID v)
    {
        // Null is rejected before assignment, so a cleared bit always means a real UUID is held.
        AlfaUtils.notNull("Id", v);
        _id = v;
        clearMissingFlag(SchoolKey.SchoolKeyDescriptor.FIELD_ID_ID);
        return this;
    }

    /**
     * "Id" goes through setId, so its null check and bit clearing apply. A value that is not a
     * UUID fails the cast, and any other name throws UnknownField.
     */
    public void modify(String fieldName, Object val)
    {
        switch(fieldName)
        {
            case SchoolKey.SchoolKeyDescriptor.FIELD_ID:
            {
                setId((UUID)val);
                break;
            }
            default:
                throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName );
        }
    }

    /**
     * Only the Id bit is checked. No key-presence check is needed here, unlike School.build().
     */
    public SchoolKey build()
    {
        Utils.assertMandatoryFieldsSet(builderConfig(),__missingFields, 1, SchoolKey.SchoolKeyDescriptor.INSTANCE);
        SchoolKey obj;

        if ( builderConfig().getCustomBuilderFactory().isPresent() )
        {
            // The single-element array matches the one-argument _SchoolKeyConcrete constructor.
            obj = builderConfig().getCustomBuilderFactory().get().<SchoolKey>create(builderConfig(), SchoolKey.SchoolKeyDescriptor.INSTANCE, new Object[]{ this._id });
        }
        else
        {
            obj = new SchoolKey._SchoolKeyConcrete(this._id);
        }

        // Runs only when the config enables validation on build.
        if ( builderConfig().shouldValidateOnBuild() )
        {
            obj.validate(builderConfig());
        }
        return obj;
    }

    private void clearMissingFlag(short flag)
    {
        __missingFields.clear(flag);
    }
    
    /**
     * The builder prints the same label and value as a built key, so logs look alike before and
     * after build().
     */
    public String toString()
    {
        return Utils.udtToString(
            "storage.tests.SchoolKey",
            new String[]{"Id"}, 
            new Object[]{this._id});
    }
}

final static class _SchoolKeyConcrete 
   extends SchoolKey._SchoolKey__Base__  implements SchoolKey {

    private _SchoolKeyConcrete()
    {
        super();
    }

    private _SchoolKeyConcrete(UUID _id)
    {
        super(_id);
    }

}

/**
 * Shared state for the key builder and the concrete key; _id is public so both subclasses and the
 * constructor path set it directly.
 */
abstract static class _SchoolKey__Base__ {

    public UUID _id;

    public _SchoolKey__Base__()
    {
    }

    public _SchoolKey__Base__(
        UUID _id)
	{
        this._id = _id;

	}

     public UUID getId()
     {
           return _id;
     }

    /**
     * Hashes only _id, matching the single field compared in equals().
     */
    public int hashCode() {
        return java.util.Objects.hash(
            _id);
    }
    
    public String toString()
    {
        return Utils.udtToString(
            "storage.tests.SchoolKey",
            new String[]{"Id"}, 
            new Object[]{this._id});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only a _SchoolKeyConcrete can be equal, so a key builder never equals a built key, even
        // with the same UUID.
        if (!(o instanceof SchoolKey._SchoolKeyConcrete)) {
            return false;
        }

        SchoolKey._SchoolKeyConcrete rhs = (SchoolKey._SchoolKeyConcrete) o;
        return 
            java.util.Objects.equals(this._id, rhs._id);
    }

     public void traverse(Visitor v)
     {
     }
    

    public void validate(IBuilderConfig __builderConfig)
    {

    }

    /**
     * Always empty, since a key has no key of its own; School, by contrast, returns its SchoolKey
     * here.
     */
    public Optional<? extends Key> get$key()
    {
        return Optional.empty();
    }


    public TypeDescriptor descriptor()
    {
        return SchoolKey.SchoolKeyDescriptor.INSTANCE;
    }

    /**
     * Only "Id" can be read by name; any other name throws AlfaRuntimeException.
     */
    public Object get(String fieldName)
    {
        switch(fieldName)
        {
            case SchoolKey.SchoolKeyDescriptor.FIELD_ID:
               return this._id;
        }
        throw new AlfaRuntimeException("Cannot get unknown field " + fieldName );
    }

}	

/**
 * One shared INSTANCE serves both builders and objects, and School's descriptor returns it as its
 * entity key model.
 */
public final static class SchoolKeyDescriptor  extends DefaultTypeDescriptor
{
/**
 * Not a compile-time constant, so it must be declared above INSTANCE, whose construction reads it
 * for userType.
 */
public static String TYPE_NAME = "storage.tests.SchoolKey";
public static SchoolKey.SchoolKeyDescriptor INSTANCE = new SchoolKey.SchoolKeyDescriptor();
private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.keyType).setFullyQualifiedName(SchoolKey.SchoolKeyDescriptor.TYPE_NAME).build();
/**
 * Depends on userType being initialized first and must itself precede idMeta, which reads MODEL
 * during construction.
 */
private schemarise.alfa.runtime.model.Key MODEL = (schemarise.alfa.runtime.model.Key)loadModel(this.getClass(), userType);

public final static short FIELD_ID_ID = 0;

public final static String FIELD_ID = "Id";

    /**
     * The reader takes a UUID from a DataSupplier, and the consumer passes it to setId, so nulls
     * are rejected. The writer emits a UUID to a DataConsumer, and the supplier feeds getId() to
     * the writer. MODEL is looked up each time they run.
     */
    private final java.util.function.Function<DataSupplier, UUID>
        _idReader = (source ) -> source.uuidValue( (ScalarDataType)MODEL.getAllFields().get(FIELD_ID).getDataType() );


    private final java.util.function.BiConsumer<SchoolKey._SchoolKeyBuilderImpl, DataSupplier>
        _idConsumer = (builder, supplier) -> builder.setId( _idReader.apply(supplier) );     

    private final java.util.function.BiConsumer<UUID, DataConsumer>
        _idWriter = (value, consumer) -> consumer.consume( (ScalarDataType)MODEL.getAllFields().get(FIELD_ID).getDataType(), value );

    private final java.util.function.BiConsumer<SchoolKey, DataConsumer>
        _idSupplier = (schoolKey, consumer) -> _idWriter.accept(schoolKey.getId(), consumer);

/**
 * An unknown field name yields null from the map, so this throws NullPointerException instead of
 * returning an empty Optional.
 */
public Optional<BiConsumer<SchoolKey, DataConsumer>> getFieldSupplier(String fieldName) {
        return _fieldsMeta_.get(fieldName).getSupplier();
}

public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
        return _fieldsMeta_.get(fieldName).getConsumer();
}

/**
 * Declared after MODEL and the four functions, and before _fieldsMeta_, because each initializer
 * reads the ones above it.
 */
public FieldMeta idMeta = new FieldMeta(
         Optional.of( _idSupplier ),
         Optional.of( _idConsumer ),
         Optional.of( _idWriter ),
         Optional.of( _idReader ), MODEL.getAllFields().get(FIELD_ID));

    public boolean hasBuilder()
    {
        return true;
    }

    public boolean convertableToBuilder()
    {
        return true;
    }

    /**
     * These ignore any custom builder factory, unlike the static SchoolKey.builder(bc).
     */
    public SchoolKey.SchoolKeyBuilder builder()
    {
        return new SchoolKey._SchoolKeyBuilderImpl();
    }
    
    public SchoolKey.SchoolKeyBuilder builder(IBuilderConfig cc)
    {
        return new SchoolKey._SchoolKeyBuilderImpl(cc);
    }

/**
 * All field initializers above have already run when init() is called.
 */
public SchoolKeyDescriptor()
{
    super.init();
}

protected Map<String,Assert> _asserts_ = Collections.unmodifiableMap(new java.util.LinkedHashMap<String,Assert>() {});

/**
 * Read-only and insertion-ordered, holding only Id.
 */
protected Map<String,FieldMeta<SchoolKey>> _fieldsMeta_ = Collections.unmodifiableMap(new java.util.LinkedHashMap<String,FieldMeta<SchoolKey>>() {
    {

        put(FIELD_ID, idMeta);
    }
});

    public UdtDataType getUdtDataType() {
        return userType;
    }

    public Map<String, Assert> getAsserts() {
        return _asserts_;
    }

    public Map<String,FieldMeta<SchoolKey>> getAllFieldsMeta()
    {
        return _fieldsMeta_;
    }



    /**
     * Id 0 maps to "Id", and any other id throws.
     */
    public String fieldIdName(int id) {
        switch(id)
        {

           case FIELD_ID_ID:
              return FIELD_ID;
        }
        throw new AlfaRuntimeException("Unknown field id " + id);
    }

    public String getChecksum() {
        return "fb1f0b8b:";
    }

}

}
