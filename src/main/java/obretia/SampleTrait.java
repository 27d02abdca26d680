/*
 * Defines a trait with one string field, F1, together with its builder, a concrete implementation
 * and a type descriptor. A builder tracks in a one-bit BitSet whether F1 has been set. build()
 * checks that bit, creates the object through a configured custom factory or the concrete class,
 * and validates it if the config asks. The descriptor ties F1 to reader, writer, supplier and
 * consumer lambdas driven by the loaded model, and names two types as the trait's immediate
 * descendants.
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
import com.schemarise.alfa.runtime.Trait;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Visitor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor;
import com.schemarise.alfa.runtime.utils.Utils;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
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

public interface SampleTrait extends Trait {
/**
 * This static field creates its own SampleTraitDescriptor object, separate from
 * SampleTraitDescriptor.INSTANCE, which the builders and descriptor() return.
 */
public static TypeDescriptor descriptor = new SampleTraitDescriptor();
public abstract String getF1();
public static SampleTraitBuilder builder(){ return new _SampleTraitBuilderImpl(); }
/**
 * A configured custom factory takes precedence and its result is cast to SampleTraitBuilder;
 * otherwise the default builder is bound to bc.
 */
public static SampleTraitBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
            return (SampleTraitBuilder) bc.getCustomBuilderFactory().get().builder(bc, SampleTraitDescriptor.INSTANCE);
        else
            return new _SampleTraitBuilderImpl(bc);
        }
public default <B extends Builder> B toBuilder(IBuilderConfig bc) { return AlfaUtils.toBuilder(bc,this); }
public default <B extends Builder> B toBuilder() { return toBuilder(BuilderConfig.getInstance()); }
public interface SampleTraitBuilder extends Builder,AlfaObject {
public SampleTraitBuilder setF1(String v);
public String getF1();
@Override
    public SampleTrait build();
}
/**
 * Holds F1 for both the built trait object and its builder, so getters, hashing, toString and get
 * behave alike on both.
 */
public abstract class _SampleTrait__Base__ {
    public String _f1;
public _SampleTrait__Base__(){}
public _SampleTrait__Base__(String f1) {
this._f1 = f1;
}
public String getF1() { return _f1; }
@Override
        public int hashCode() {
            return Objects.hash(_f1);
            }
@Override
    public String toString() {
        return Utils.udtToString("obretia.SampleTrait", new String[] {
         "F1"}, 
        new Object[] {
         _f1});
    }
@Override
         public boolean equals(Object o) {
         // Matches only _SampleTraitConcrete instances, comparing F1 with Objects.equals so two
         // nulls count as equal.
         if (this == o)
              return true;
         if (!(o instanceof _SampleTraitConcrete))
              return false;
         _SampleTraitConcrete rhs = (_SampleTraitConcrete)o;
            return Objects.equals(_f1,rhs._f1);
         }
public void traverse(Visitor v){}
public java.util.Optional<? extends Key> get$key() { return java.util.Optional.empty(); }
public TypeDescriptor descriptor() { return SampleTraitDescriptor.INSTANCE; }
/**
 * Only the schema name "F1" is recognised; any other name throws AlfaRuntimeException.
 */
public Object get(String fieldName) {
        switch (fieldName) {
        case "F1":
        return _f1;
        default: throw new AlfaRuntimeException("Cannot get unknown field " + fieldName); }
    }
/**
 * No constraints are defined for F1, so validation has nothing to check.
 */
public void validate(IBuilderConfig __builderConfig) {
}
}
/**
 * Private constructors restrict creation to code inside SampleTrait, normally build().
 */
public final class _SampleTraitConcrete extends _SampleTrait__Base__ implements SampleTrait  {
 private _SampleTraitConcrete() { super(); }
private _SampleTraitConcrete(String f1 ) { super(f1); }
}
/**
 * Singleton metadata. MODEL is loaded as a trait model when the descriptor is constructed, and the
 * lambdas look up F1's data type from it on each call.
 */
public final class SampleTraitDescriptor extends DefaultTypeDescriptor {
        public static String TYPE_NAME = "obretia.SampleTrait";
        public static SampleTraitDescriptor INSTANCE = new  SampleTraitDescriptor();
        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.traitType).setFullyQualifiedName(TYPE_NAME).build();
        private schemarise.alfa.runtime.model.Trait MODEL = (schemarise.alfa.runtime.model.Trait) loadModel(this.getClass(), userType);
public boolean hasBuilder() { return true; }
public boolean convertableToBuilder() { return true; }
@Override
    public SampleTraitBuilder builder() { return new _SampleTraitBuilderImpl(); }
@Override
    public SampleTraitBuilder builder(IBuilderConfig cc) { return new _SampleTraitBuilderImpl(cc); }
/**
 * Id 0 is both the bit checked in the builder's missing-field set and the key fieldIdName maps
 * back to "F1".
 */
public static final short FIELD_ID_F1 = 0;
public static final String FIELD_F1 = "F1";
    private final Function<DataSupplier,String> _f1Reader=(DataSupplier supplier)-> 
    supplier.stringValue((ScalarDataType) MODEL.getAllFields().get("F1").getDataType());
    /**
     * Reading into a builder goes through setF1, so a null value is rejected and the missing flag
     * is cleared.
     */
    private final BiConsumer<_SampleTraitBuilderImpl,DataSupplier> _f1Consumer=(_SampleTraitBuilderImpl builder,DataSupplier supplier)-> 
    builder.setF1(_f1Reader.apply(supplier));
    private final BiConsumer<String,DataConsumer> _f1Writer=(String value,DataConsumer consumer)-> 
    consumer.consume((ScalarDataType) MODEL.getAllFields().get("F1").getDataType(),value);
    /**
     * Pulls F1 from a trait object and delegates to the writer, which emits it under F1's scalar
     * type.
     */
    private final BiConsumer<SampleTrait,DataConsumer> _f1Supplier=(SampleTrait source,DataConsumer consumer)-> 
    _f1Writer.accept(source.getF1(),consumer);
/**
 * Collects all four access lambdas with the model's Field entry for lookup by name.
 */
public FieldMeta f1Meta = new FieldMeta(Optional.of(_f1Supplier),Optional.of(_f1Consumer),Optional.of(_f1Writer),Optional.of(_f1Reader),MODEL.getAllFields().get("F1"));
protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() { {
} });
 /**
  * Holds the single F1 entry in an unmodifiable map; asserts above are empty.
  */
 protected Map<String, FieldMeta<SampleTrait>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<SampleTrait>>() { {
put("F1", f1Meta); } });
public java.util.Optional<java.util.function.BiConsumer<SampleTrait,DataConsumer>> getFieldSupplier(String f) { return _fieldsMeta_.get(f).getSupplier(); }
public java.util.Optional<java.util.function.BiConsumer<Builder, DataSupplier>> getFieldConsumer(String f) { return _fieldsMeta_.get(f).getConsumer(); }
        public UdtDataType getUdtDataType() { return userType; }
    public Map<String, Assert> getAsserts() { return _asserts_; }
    public Map<String, FieldMeta<SampleTrait>> getAllFieldsMeta() { return _fieldsMeta_; }
    /**
     * Only id 0 maps to "F1"; any other id throws.
     */
    public String fieldIdName(int id) {
        switch (id) {
        case FIELD_ID_F1: return "F1";
            default : throw new AlfaRuntimeException("Unknown field id " + id);
        }
    }
    /**
     * Builds a new set on every call naming the two types recorded as directly extending this
     * trait.
     */
    public java.util.Set<String> getImmediateDescendants(){ return new HashSet<String>(Arrays.asList("obretia.SampleTraitImplA","obretia.SampleTraitImplB")); }

/**
 * Runs after the field initializers, so MODEL and the metadata maps are ready for init.
 */
public SampleTraitDescriptor(){
    super.init();
}

@Override
    public String getChecksum() { return "ac310150:"; }
}
/**
 * Mutable builder over the base field; build() checks the BitSet to confirm F1 was set before
 * creating the object.
 */
public final class _SampleTraitBuilderImpl extends _SampleTrait__Base__  implements SampleTraitBuilder {
private final IBuilderConfig __builderConfig;
private _SampleTraitBuilderImpl(IBuilderConfig cc) {
 super();
 // A one-bit set with bit 0 on marks F1 as missing until setF1 is called.
 this.__builderConfig = cc; this.__missingFields = new BitSet(1);__missingFields.set(0,1);}
private _SampleTraitBuilderImpl() {this(BuilderConfig.getInstance());}
private BitSet __missingFields;
protected IBuilderConfig builderConfig() { return __builderConfig; }
@Override
    public TypeDescriptor descriptor() { return SampleTraitDescriptor.INSTANCE; }
@Override
    public SampleTraitBuilder setF1(String v) { AlfaUtils.notNull("F1", v); _f1 = v; clearMissingFlag(SampleTraitDescriptor.FIELD_ID_F1); return this; }
    /**
     * The value is cast to String unchecked, and unknown names throw with
     * ConstraintType.UnknownField.
     */
    public void modify(String fieldName, Object val) {
        switch (fieldName) {
            case "F1": setF1((String) val); break;
            default:
                throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field "  + fieldName);
        }
    }
@Override
    public SampleTrait build() {
        // Checks the single tracked bit against the descriptor before the object is created.
        Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 1, SampleTraitDescriptor.INSTANCE);
        SampleTrait obj;
        // A custom factory receives the config, the descriptor and F1; otherwise the concrete
        // class is used.
        if (builderConfig().getCustomBuilderFactory().isPresent())
            obj = (SampleTrait) builderConfig().getCustomBuilderFactory().get()
                    .create(builderConfig(),descriptor(),_f1);
        else
            obj = new _SampleTraitConcrete(_f1);
        // Validation here depends only on the config flag, not on the missing-field bits.
        if (builderConfig().shouldValidateOnBuild())
              obj.validate(builderConfig());
        return obj;
    }
/**
 * Clearing bit 0 records that F1 has been supplied.
 */
private void clearMissingFlag(short i){ __missingFields.clear(i); }
@Override
    public String toString() {
        // Prints with the same type name and field layout as the built object.
        return Utils.udtToString("obretia.SampleTrait", new String[] {
         "F1"}, 
        new Object[] {
         _f1});
    }
}
}
