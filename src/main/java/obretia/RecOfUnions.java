/*
 * Defines an immutable record with a string field and a list of union objects, along with its
 * builder and its type descriptor. Callers get a builder from builder(), set StrVal, add Unis
 * entries and call build(). build() checks that both fields were set and wraps the list with
 * VectorCloner.immutableList. It then hands the values either to a configured custom factory or to
 * the concrete class. A shared base class holds the two fields and the equality, hashing, string
 * and field-lookup logic used by both the record and the builder. The descriptor maps each field
 * name to lambdas that read values from a DataSupplier into a builder or push a record's values to
 * a DataConsumer.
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
import com.schemarise.alfa.runtime.utils.VectorCloner;

import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.IntStream;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface RecOfUnions extends com.schemarise.alfa.runtime.Record {
public abstract String getStrVal();
public abstract java.util.List<UnionObj> getUnis();
public static RecOfUnionsBuilder builder(){ return new _RecOfUnionsBuilderImpl(); }
/**
 * When the config carries a custom builder factory, that factory supplies the builder and the
 * result is cast, so it must return a RecOfUnionsBuilder for this descriptor; otherwise the
 * default implementation is bound to bc.
 */
public static RecOfUnionsBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
            return (RecOfUnionsBuilder) bc.getCustomBuilderFactory().get().builder(bc, RecOfUnionsDescriptor.INSTANCE);
        else
            return new _RecOfUnionsBuilderImpl(bc);
        }
/**
 * Delegates to AlfaUtils.toBuilder with the given config; the no-argument form below uses the
 * shared default BuilderConfig instance.
 */
public default <B extends Builder> B toBuilder(IBuilderConfig bc) { return AlfaUtils.toBuilder(bc,this); }
public default <B extends Builder> B toBuilder() { return toBuilder(BuilderConfig.getInstance()); }
public interface RecOfUnionsBuilder extends Builder,AlfaObject {
public RecOfUnionsBuilder setStrVal(String v);
public String getStrVal();
public RecOfUnionsBuilder addUnis(UnionObj e) ;
public RecOfUnionsBuilder addAllUnis(java.util.List<UnionObj> all);
public java.util.List<UnionObj> getUnis();
@Override
    public RecOfUnions build();
}
/**
 * Field storage and behaviour shared by the built record and its builder, so getters, hashing,
 * toString, get and validate act the same on both.
 */
public abstract class _RecOfUnions__Base__ {
    public String _strVal;
    public java.util.List<UnionObj> _unis;
public _RecOfUnions__Base__(){}
public _RecOfUnions__Base__(String strVal,
                    java.util.List<UnionObj> unis) {
this._strVal = strVal;
this._unis = unis;
}
public String getStrVal() { return _strVal; }
public java.util.List<UnionObj> getUnis() { return _unis; }
@Override
        public int hashCode() {
            return Objects.hash(_strVal, _unis);
            }
@Override
    public String toString() {
        return Utils.udtToString("obretia.RecOfUnions", new String[] {
         "StrVal","Unis"}, 
        new Object[] {
         _strVal,_unis});
    }
@Override
         public boolean equals(Object o) {
         // Matches only _RecOfUnionsConcrete instances and compares both fields with
         // Objects.equals, so two null fields count as equal.
         if (this == o)
              return true;
         if (!(o instanceof _RecOfUnionsConcrete))
              return false;
         _RecOfUnionsConcrete rhs = (_RecOfUnionsConcrete)o;
            return Objects.equals(_strVal,rhs._strVal) &&
                   Objects.equals(_unis,rhs._unis);
         }
public void traverse(Visitor v){}
public java.util.Optional<? extends Key> get$key() { return java.util.Optional.empty(); }
public TypeDescriptor descriptor() { return RecOfUnionsDescriptor.INSTANCE; }
/**
 * Looks up a field by its schema name, spelled "StrVal" and "Unis"; any other name, including a
 * lower-case spelling, throws AlfaRuntimeException.
 */
public Object get(String fieldName) {
        switch (fieldName) {
        case "StrVal":
        return _strVal;
        case "Unis":
        return _unis;
        default: throw new AlfaRuntimeException("Cannot get unknown field " + fieldName); }
    }
public void validate(IBuilderConfig __builderConfig) {
// Validates each union element in list order with the same config; StrVal has no checks, and an
// empty list validates nothing.
IntStream.range(0,this.getUnis().size()).forEach(i -> this.getUnis().get(i).validate(__builderConfig));
}
}
/**
 * Both constructors are private, so instances come only from code inside RecOfUnions, normally the
 * builder's build().
 */
public final class _RecOfUnionsConcrete extends _RecOfUnions__Base__ implements RecOfUnions  {
 private _RecOfUnionsConcrete() { super(); }
private _RecOfUnionsConcrete(String strVal,
                    java.util.List<UnionObj> unis ) { super(strVal,unis); }
}
/**
 * Singleton metadata for the record. The model is loaded once when INSTANCE is created, and each
 * lambda below looks up its field's data type from that model on every call.
 */
public final class RecOfUnionsDescriptor extends DefaultTypeDescriptor {
        public static String TYPE_NAME = "obretia.RecOfUnions";
        public static RecOfUnionsDescriptor INSTANCE = new  RecOfUnionsDescriptor();
        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);
public boolean hasBuilder() { return true; }
public boolean convertableToBuilder() { return true; }
@Override
    public RecOfUnionsBuilder builder() { return new _RecOfUnionsBuilderImpl(); }
@Override
    public RecOfUnionsBuilder builder(IBuilderConfig cc) { return new _RecOfUnionsBuilderImpl(cc); }
/**
 * Field ids double as bit positions in the builder's missing-field BitSet and as keys for
 * fieldIdName: StrVal is bit 0 and Unis is bit 1.
 */
public static final short FIELD_ID_STRVAL = 0;
public static final String FIELD_STRVAL = "StrVal";
public static final short FIELD_ID_UNIS = 1;
public static final String FIELD_UNIS = "Unis";
    private final Function<DataSupplier,String> _strValReader=(DataSupplier supplier)-> 
    supplier.stringValue((ScalarDataType) MODEL.getAllFields().get("StrVal").getDataType());
    /**
     * Deserialization path for StrVal: the value goes through setStrVal, so a null is rejected and
     * the missing flag is cleared.
     */
    private final BiConsumer<_RecOfUnionsBuilderImpl,DataSupplier> _strValConsumer=(_RecOfUnionsBuilderImpl builder,DataSupplier supplier)-> 
    builder.setStrVal(_strValReader.apply(supplier));
    /**
     * Passes the list type and a per-element reader to the supplier; each element is read as an
     * object of the list's component UDT type and cast to UnionObj.
     */
    private final Function<DataSupplier,java.util.List<UnionObj>> _unisReader=(DataSupplier supplier)-> 
        { Function<DataSupplier,UnionObj> elementReader=(DataSupplier element)-> 
         (UnionObj) element.objectValue((UdtDataType) ((ListDataType) MODEL.getAllFields().get("Unis").getDataType()).getComponentType());
        return supplier.listValue((ListDataType) MODEL.getAllFields().get("Unis").getDataType(),elementReader); };
    /**
     * Goes through addAllUnis, so decoded elements are appended to any already held by the builder
     * rather than replacing them.
     */
    private final BiConsumer<_RecOfUnionsBuilderImpl,DataSupplier> _unisConsumer=(_RecOfUnionsBuilderImpl builder,DataSupplier supplier)-> 
    builder.addAllUnis(_unisReader.apply(supplier));
    private final BiConsumer<String,DataConsumer> _strValWriter=(String value,DataConsumer consumer)-> 
    consumer.consume((ScalarDataType) MODEL.getAllFields().get("StrVal").getDataType(),value);
    /**
     * The writer takes a bare value, while this supplier first pulls the value from a record and
     * then delegates to the writer.
     */
    private final BiConsumer<RecOfUnions,DataConsumer> _strValSupplier=(RecOfUnions source,DataConsumer consumer)-> 
    _strValWriter.accept(source.getStrVal(),consumer);
    /**
     * Emits the list under its list type with an element writer that writes each entry under the
     * component UDT type; build() also passes this writer to VectorCloner.immutableList.
     */
    private final BiConsumer<java.util.List<UnionObj>,DataConsumer> _unisWriter=(java.util.List<UnionObj> value,DataConsumer consumer)-> 
        { BiConsumer<UnionObj,DataConsumer> elementWriter=(UnionObj element,DataConsumer elementConsumer)-> 
        elementConsumer.consume((UdtDataType) ((ListDataType) MODEL.getAllFields().get("Unis").getDataType()).getComponentType(),element);
        consumer.consume((ListDataType) MODEL.getAllFields().get("Unis").getDataType(),value,elementWriter); };
    private final BiConsumer<RecOfUnions,DataConsumer> _unisSupplier=(RecOfUnions source,DataConsumer consumer)-> 
    _unisWriter.accept(source.getUnis(),consumer);
/**
 * Bundles the four lambdas with the model's Field entry, so callers can find every access path for
 * a field by its name.
 */
public FieldMeta strValMeta = new FieldMeta(Optional.of(_strValSupplier),Optional.of(_strValConsumer),Optional.of(_strValWriter),Optional.of(_strValReader),MODEL.getAllFields().get("StrVal"));
public FieldMeta unisMeta = new FieldMeta(Optional.of(_unisSupplier),Optional.of(_unisConsumer),Optional.of(_unisWriter),Optional.of(_unisReader),MODEL.getAllFields().get("Unis"));
/**
 * No assertions are declared for this type, so the map is empty.
 */
protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() { {
} });
 /**
  * LinkedHashMap keeps fields in declaration order, StrVal then Unis, for anything that iterates
  * the metadata.
  */
 protected Map<String, FieldMeta<RecOfUnions>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<RecOfUnions>>() { {
put("StrVal", strValMeta);
put("Unis", unisMeta); } });
public java.util.Optional<java.util.function.BiConsumer<RecOfUnions,DataConsumer>> getFieldSupplier(String f) { return _fieldsMeta_.get(f).getSupplier(); }
public java.util.Optional<java.util.function.BiConsumer<Builder, DataSupplier>> getFieldConsumer(String f) { return _fieldsMeta_.get(f).getConsumer(); }
        public UdtDataType getUdtDataType() { return userType; }
    public Map<String, Assert> getAsserts() { return _asserts_; }
    public Map<String, FieldMeta<RecOfUnions>> getAllFieldsMeta() { return _fieldsMeta_; }
    /**
     * Reverse of the FIELD_ID constants; for example, 1 gives "Unis", and any id other than 0 or 1
     * throws.
     */
    public String fieldIdName(int id) {
        switch (id) {
        case FIELD_ID_STRVAL: return "StrVal";
        case FIELD_ID_UNIS: return "Unis";
            default : throw new AlfaRuntimeException("Unknown field id " + id);
        }
    }
/**
 * init runs after all field initializers above, so MODEL, the FieldMeta entries and both maps
 * already exist when it is called.
 */
public RecOfUnionsDescriptor(){
    super.init();
}

@Override
    public String getChecksum() { return "39c042bb:"; }
}
/**
 * Mutable builder reusing the base fields. Each setter clears its field's bit in __missingFields,
 * so build() can tell which mandatory fields were never set.
 */
public final class _RecOfUnionsBuilderImpl extends _RecOfUnions__Base__  implements RecOfUnionsBuilder {
private final IBuilderConfig __builderConfig;
private _RecOfUnionsBuilderImpl(IBuilderConfig cc) {
 super();
 // BitSet(2) with bits 0 and 1 set marks both fields missing at the start.
 this.__builderConfig = cc; this.__missingFields = new BitSet(2);__missingFields.set(0,2);}
private _RecOfUnionsBuilderImpl() {this(BuilderConfig.getInstance());}
private BitSet __missingFields;
protected IBuilderConfig builderConfig() { return __builderConfig; }
@Override
    public TypeDescriptor descriptor() { return RecOfUnionsDescriptor.INSTANCE; }
@Override
    public RecOfUnionsBuilder setStrVal(String v) { AlfaUtils.notNull("StrVal", v); _strVal = v; clearMissingFlag(RecOfUnionsDescriptor.FIELD_ID_STRVAL); return this; }
/**
 * The list is created lazily, so a builder that never touches Unis keeps it null.
 */
private void createUnis() {this._unis = new java.util.ArrayList<>();}
@Override
    public RecOfUnionsBuilder addUnis(UnionObj e) { AlfaUtils.notNull("Unis", e);if (this._unis == null) {createUnis();} this._unis.add(e); clearMissingFlag(RecOfUnionsDescriptor.FIELD_ID_UNIS); return this; }
/**
 * Replaces an existing position. On a fresh builder the list starts empty, so any index makes
 * ArrayList.set throw IndexOutOfBoundsException.
 */
public RecOfUnionsBuilder setUnis(int __index, UnionObj e) { AlfaUtils.notNull("Unis", e);if (this._unis == null) {createUnis();} this._unis.set(__index, e); clearMissingFlag(RecOfUnionsDescriptor.FIELD_ID_UNIS); return this; }
@Override
    public RecOfUnionsBuilder addAllUnis(java.util.List<UnionObj> all) { AlfaUtils.notNull("Unis", all); if (this._unis == null) {createUnis();} this._unis.addAll(all); clearMissingFlag(RecOfUnionsDescriptor.FIELD_ID_UNIS); return this; }
/**
 * Adopts the caller's list object itself as the backing list, so later addUnis calls write into
 * that same list; modify reaches this path.
 */
private RecOfUnionsBuilder setUnis(java.util.List<UnionObj> l) { AlfaUtils.notNull("Unis", l); _unis = l; clearMissingFlag(RecOfUnionsDescriptor.FIELD_ID_UNIS); return this; }
    /**
     * Setter by schema field name. The cast is unchecked, so a value of the wrong type fails with
     * ClassCastException, and unknown names throw with ConstraintType.UnknownField.
     */
    public void modify(String fieldName, Object val) {
        switch (fieldName) {
            case "StrVal": setStrVal((String) val); break;
            case "Unis": setUnis((java.util.List) val); break;
            default:
                throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field "  + fieldName);
        }
    }
@Override
    public RecOfUnions build() {
        // Checks the two tracked missing-field bits against the descriptor before any object is
        // made.
        Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, RecOfUnionsDescriptor.INSTANCE);
        RecOfUnions obj;
        // A custom factory receives the config, the descriptor and the field values in declaration
        // order. Otherwise the concrete record is made directly. Either way the list first goes
        // through VectorCloner.immutableList with the element writer.
        if (builderConfig().getCustomBuilderFactory().isPresent())
            obj = (RecOfUnions) builderConfig().getCustomBuilderFactory().get()
                    .create(builderConfig(),descriptor(),_strVal,VectorCloner.immutableList(builderConfig(),RecOfUnionsDescriptor.INSTANCE._unisWriter,_unis));
        else
            obj = new _RecOfUnionsConcrete(_strVal,VectorCloner.immutableList(builderConfig(),RecOfUnionsDescriptor.INSTANCE._unisWriter,_unis));
        // Validation runs only when the config asks for it and no bit is still set; for example,
        // with Unis missing, validate would see a null list.
        if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty())
              obj.validate(builderConfig());
        return obj;
    }
/**
 * Clearing a bit records that the field with that id has been supplied.
 */
private void clearMissingFlag(short i){ __missingFields.clear(i); }
@Override
    public String toString() {
        // Same rendering as the base toString, so a builder prints like the record it would build.
        return Utils.udtToString("obretia.RecOfUnions", new String[] {
         "StrVal","Unis"}, 
        new Object[] {
         _strVal,_unis});
    }
}
}
