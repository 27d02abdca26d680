/*
 * Defines the School entity: one mandatory Name string plus an optional SchoolKey, with a builder
 * and a shared type descriptor. Callers get a _SchoolBuilderImpl from builder(), call setName and
 * set$key, then build(). build() checks a one-bit missing-field set, reports a missing key, then
 * creates a _SchoolConcrete directly or through the config's custom factory. Both the builder and
 * the concrete class inherit their fields, equality and field access from _School__Base__.
 * SchoolDescriptor holds the schema model and per-field read/write functions that serializers
 * reach through FieldMeta.
 */
package storage.tests;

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
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Visitor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor;
import com.schemarise.alfa.runtime.utils.Utils;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Expression;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;
import schemarise.alfa.runtime.model.asserts.ValidationAlert;

public interface School extends Entity 
 {
 
    String getName();

    /**
     * Empty when no key was set; build() records a failure for that case but still returns an
     * object with a null key.
     */
    Optional<SchoolKey> get$key();





static SchoolBuilder builder()
{
   return new _SchoolBuilderImpl();
}

/**
 * When the config has a custom builder factory, that factory supplies the builder. Otherwise the
 * default builder is bound to bc, so build() later reads bc's validation and factory settings.
 */
static SchoolBuilder builder(IBuilderConfig bc)
{
    if ( bc.getCustomBuilderFactory().isPresent() )
    {
        return bc.getCustomBuilderFactory().get().<School.SchoolBuilder>builder(bc, School.SchoolDescriptor.INSTANCE);
    }
    else
       return new School._SchoolBuilderImpl(bc);
}

default <B extends Builder> B toBuilder(IBuilderConfig bc)
{
    return (B)AlfaUtils.toBuilder(bc, this);
}
    
default <B extends Builder> B toBuilder()
{
    return (B)toBuilder(BuilderConfig.getInstance());
}

interface SchoolBuilder  extends Builder, AlfaObject, EntityBuilder<SchoolKey>        {

    School.SchoolBuilder setName( String i);
        
    String getName();

    School.SchoolBuilder set$key(SchoolKey k);

    School build();
}

/**
 * Holds values in the inherited _name and _key so build() can pass them straight on, and tracks
 * which mandatory fields are still unset.
 */
final static class _SchoolBuilderImpl extends School._School__Base__   implements SchoolBuilder {

    private final IBuilderConfig __builderConfig;
    private java.util.BitSet __missingFields;

    private _SchoolBuilderImpl()
    {
        this(BuilderConfig.getInstance());
    }

    private _SchoolBuilderImpl(IBuilderConfig cc)
    {
        super();

        __builderConfig = cc;
        // Bit 0 (FIELD_ID_NAME) starts set, meaning Name is missing. The key has no bit and is
        // checked separately in build().
        __missingFields = new java.util.BitSet(1);
        __missingFields.set(0, 1);
    }

    protected IBuilderConfig builderConfig()
    {
        return __builderConfig;
    }

    public TypeDescriptor descriptor()
    {
        return School.SchoolDescriptor.INSTANCE;
    }

    public SchoolBuilder setName(String v)
    {
        // Null is rejected before assignment, so the missing bit is only cleared for a real value.
        AlfaUtils.notNull("Name", v);
        _name = v;
        clearMissingFlag(School.SchoolDescriptor.FIELD_ID_NAME);
        return this;
    }

    /**
     * Setter keyed by name: "Name" goes through setName, so its null check and bit clearing apply.
     * A non-String value fails the cast with ClassCastException, and any other name, including
     * "Id", throws UnknownField.
     */
    public void modify(String fieldName, Object val)
    {
        switch(fieldName)
        {
            case School.SchoolDescriptor.FIELD_NAME:
            {
                setName((String)val);
                break;
            }
            default:
                throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName );
        }
    }

    /**
     * No null check and no missing bit, so a null key is accepted here and only noticed in
     * build().
     */
    public SchoolBuilder  set$key(SchoolKey k)
    {
       this._key = k;
       return this;
    }

    public SchoolKey assignedKey()
    {
       return this._key;
    }

    public School build()
    {
        // The 1 is the number of tracked mandatory fields and matches the BitSet size set in the
        // constructor.
        Utils.assertMandatoryFieldsSet(builderConfig(),__missingFields, 1, School.SchoolDescriptor.INSTANCE);
        if ( this._key == null )
        {
            // A missing key goes to the config's assert listener instead of being thrown here, so
            // construction continues with a null key.
            builderConfig().getAssertListener().addFailure(ValidationAlert.builder().setMessage("Entity key not set").setTypeName(Optional.of("storage.tests.School")).setViolatedConstraint(Optional.of(ConstraintType.MandatoryFieldNotSet)));
        }

        School obj;

        if ( builderConfig().getCustomBuilderFactory().isPresent() )
        {
            // The order, key then name, matches the _SchoolConcrete constructor.
            obj = builderConfig().getCustomBuilderFactory().get().<School>create(builderConfig(), School.SchoolDescriptor.INSTANCE, new Object[]{ this._key,this._name });
        }
        else
        {
            obj = new School._SchoolConcrete(this._key,this._name);
        }

        // Validation runs on the finished object, and only when the config asks for it.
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
    
    public String toString()
    {
        // The key appears as its Id under the label "Id", or null when no key is set. For example,
        // a School named North with no key lists Id as null and Name as North.
        return Utils.udtToString(
            "storage.tests.School",
            new String[]{"Id", "Name"}, 
            new Object[]{this._key == null ? null : this._key.getId(),this._name});
    }
}

final static class _SchoolConcrete 
   extends School._School__Base__  implements School {

    private _SchoolConcrete()
    {
        super();
    }

    private _SchoolConcrete(SchoolKey _key,String _name)
    {
        super(_key,_name);
    }

}

abstract static class _School__Base__ {

    public String _name;
    public SchoolKey _key;

    public _School__Base__()
    {
    }

    public _School__Base__(
        SchoolKey _key ,
        String _name)
	{
        this._name = _name;
        this._key = _key;

	}

     public String getName()
     {
           return _name;
     }

    /**
     * Hashes key and name together, matching the two fields compared in equals().
     */
    public int hashCode() {
        return java.util.Objects.hash(
            _key,
            _name);
    }
    
    public String toString()
    {
        return Utils.udtToString(
            "storage.tests.School",
            new String[]{"Id", "Name"}, 
            new Object[]{this._key == null ? null : this._key.getId(),this._name});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only a _SchoolConcrete can be equal. A builder therefore never equals a built School,
        // even when all values match.
        if (!(o instanceof School._SchoolConcrete)) {
            return false;
        }

        School._SchoolConcrete rhs = (School._SchoolConcrete) o;
        return 
            java.util.Objects.equals(this._name, rhs._name) && 
            java.util.Objects.equals(this._key, rhs._key);
    }

     public void traverse(Visitor v)
     {
     }
    

    public void validate(IBuilderConfig __builderConfig)
    {

    }

    public Optional<SchoolKey> get$key()
    {
        return Optional.ofNullable(this._key);
    }


    public TypeDescriptor descriptor()
    {
        return School.SchoolDescriptor.INSTANCE;
    }

    /**
     * Only "Name" can be read by name. The key is reached through get$key(), so asking for "Id"
     * throws.
     */
    public Object get(String fieldName)
    {
        switch(fieldName)
        {
            case School.SchoolDescriptor.FIELD_NAME:
               return this._name;
        }
        throw new AlfaRuntimeException("Cannot get unknown field " + fieldName );
    }

}	

public final static class SchoolDescriptor  extends DefaultTypeDescriptor
{
/**
 * This is not a compile-time constant, so it must stay above INSTANCE. Creating INSTANCE reads it
 * for userType, and a later declaration would leave it null at that moment.
 */
public static String TYPE_NAME = "storage.tests.School";
public static School.SchoolDescriptor INSTANCE = new School.SchoolDescriptor();
private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.entityType).setFullyQualifiedName(School.SchoolDescriptor.TYPE_NAME).build();
/**
 * Field initializers run in textual order. MODEL needs userType above it and must precede every
 * field that reads it during construction, such as nameMeta.
 */
private schemarise.alfa.runtime.model.Entity MODEL = (schemarise.alfa.runtime.model.Entity)loadModel(this.getClass(), userType);

public final static short FIELD_ID_NAME = 0;

public final static String FIELD_NAME = "Name";

    /**
     * Four functions for Name. The reader pulls a string from a DataSupplier using the field's
     * scalar type. The consumer passes it to setName, so nulls are rejected. The writer sends a
     * value to a DataConsumer, and the supplier feeds getName() to the writer. MODEL is looked up
     * when they run.
     */
    private final java.util.function.Function<DataSupplier, String>
        _nameReader = (source ) -> source.stringValue( (ScalarDataType)MODEL.getAllFields().get(FIELD_NAME).getDataType() );


    private final java.util.function.BiConsumer<School._SchoolBuilderImpl, DataSupplier>
        _nameConsumer = (builder, supplier) -> builder.setName( _nameReader.apply(supplier) );     

    private final java.util.function.BiConsumer<String, DataConsumer>
        _nameWriter = (value, consumer) -> consumer.consume( (ScalarDataType)MODEL.getAllFields().get(FIELD_NAME).getDataType(), value );

    private final java.util.function.BiConsumer<School, DataConsumer>
        _nameSupplier = (school, consumer) -> _nameWriter.accept(school.getName(), consumer);

/**
 * An unknown name gives null from the map, so this throws NullPointerException rather than
 * returning an empty Optional.
 */
public Optional<BiConsumer<School, DataConsumer>> getFieldSupplier(String fieldName) {
        return _fieldsMeta_.get(fieldName).getSupplier();
}

public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
        return _fieldsMeta_.get(fieldName).getConsumer();
}

/**
 * Must come after MODEL and the four functions, and before _fieldsMeta_, which stores it.
 */
public FieldMeta nameMeta = new FieldMeta(
         Optional.of( _nameSupplier ),
         Optional.of( _nameConsumer ),
         Optional.of( _nameWriter ),
         Optional.of( _nameReader ), MODEL.getAllFields().get(FIELD_NAME));

    public boolean hasBuilder()
    {
        return true;
    }

    public boolean convertableToBuilder()
    {
        return true;
    }

    /**
     * Unlike the static School.builder(bc), these ignore any custom builder factory; the
     * no-argument form uses BuilderConfig.getInstance().
     */
    public School.SchoolBuilder builder()
    {
        return new School._SchoolBuilderImpl();
    }
    
    public School.SchoolBuilder builder(IBuilderConfig cc)
    {
        return new School._SchoolBuilderImpl(cc);
    }

/**
 * Field initializers, including MODEL and _fieldsMeta_, run before this body, so init() sees them
 * filled.
 */
public SchoolDescriptor()
{
    super.init();
}

protected Map<String,Assert> _asserts_ = Collections.unmodifiableMap(new java.util.LinkedHashMap<String,Assert>() {});

/**
 * Keeps insertion order and is wrapped read-only, so iteration follows declaration order and
 * callers cannot add entries.
 */
protected Map<String,FieldMeta<School>> _fieldsMeta_ = Collections.unmodifiableMap(new java.util.LinkedHashMap<String,FieldMeta<School>>() {
    {

        put(FIELD_NAME, nameMeta);
    }
});

    public UdtDataType getUdtDataType() {
        return userType;
    }

    public Map<String, Assert> getAsserts() {
        return _asserts_;
    }

    public Map<String,FieldMeta<School>> getAllFieldsMeta()
    {
        return _fieldsMeta_;
    }

    public Optional<TypeDescriptor> getEntityKeyModel()
    {
        return Optional.of(SchoolKey.SchoolKeyDescriptor.INSTANCE);
    }

    /**
     * Inverse of FIELD_ID_NAME: id 0 gives "Name", and any other id throws.
     */
    public String fieldIdName(int id) {
        switch(id)
        {

           case FIELD_ID_NAME:
              return FIELD_NAME;
        }
        throw new AlfaRuntimeException("Unknown field id " + id);
    }

    public Optional<Map<String,Expression>> getAnnotations() {
        // Builds a new mutable map on every call, holding the "alfa.db.Table" annotation with a
        // null expression.
        return Optional.of(new java.util.HashMap<String, Expression>() {

            {
                put("alfa.db.Table", null);
            }
        });
}

    public String getChecksum() {
        return "a3db27b7:";
    }

}


}
