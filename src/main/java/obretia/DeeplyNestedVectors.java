/*
 * Defines an immutable record type whose single mandatory field, F2, is a list of lists of
 * integers, together with the builder that produces it and a type descriptor that links the field
 * to the runtime model. Callers obtain a builder from the static factories, fill F2 through the
 * add or set methods, and call build, which first checks that F2 was touched and then wraps the
 * list with the runtime's vector cloner. The builder and the concrete record share one base class
 * that holds the _f2 field and implements hashCode, toString, equals and lookup by field name. The
 * descriptor is a singleton. It reads the record's model once, and it owns the nested functions
 * that read F2 from a data supplier or write it to a data consumer, one level for each list and
 * one for the integers.
 */
package obretia;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.BuilderConfig;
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface DeeplyNestedVectors extends com.schemarise.alfa.runtime.Record
{

    public List<List<Integer>>  getF2();

    static DeeplyNestedVectorsBuilder builder()
    {
        return new _DeeplyNestedVectorsBuilderImpl();
    }

    /**
     * When the config carries a custom builder factory, that factory is asked for the builder with
     * an empty argument array; otherwise the default implementation is created with the given
     * config.
     */
    static DeeplyNestedVectorsBuilder builder(IBuilderConfig bc)
    {
        if ( bc.getCustomBuilderFactory().isPresent() )
            return (DeeplyNestedVectorsBuilder) bc.getCustomBuilderFactory()
                .get()
                .builder(bc, DeeplyNestedVectorsDescriptor.INSTANCE, new Object[0]);

        return new _DeeplyNestedVectorsBuilderImpl(bc);
    }

    /**
     * Conversion back to a builder is delegated to the runtime utility, with the result cast
     * unchecked to whatever builder type the caller expects.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) { return (B) AlfaUtils.toBuilder(bc, this); }

    default <B extends Builder> B toBuilder() { return toBuilder(BuilderConfig.getInstance()); }

    interface DeeplyNestedVectorsBuilder extends Builder, AlfaObject   
    {    

        public DeeplyNestedVectorsBuilder addF2(List<Integer>  e);
        public DeeplyNestedVectorsBuilder addAllF2(List<List<Integer>>   e);
        public List<List<Integer>>  getF2();

        DeeplyNestedVectors build();

    }

    final class _DeeplyNestedVectorsBuilderImpl extends _DeeplyNestedVectors__Base__ implements DeeplyNestedVectorsBuilder
    {

        private final IBuilderConfig __builderConfig;

        /**
         * Bit 0 stands for F2 and is set while the field has not been supplied; build passes these
         * bits to the mandatory-field check.
         */
        private BitSet __missingFields = null;

        private _DeeplyNestedVectorsBuilderImpl()
        {
            this(BuilderConfig.getInstance());
        }

        /**
         * All bits start set, so a fresh builder counts F2 as missing until some add or set call
         * clears bit 0.
         */
        private _DeeplyNestedVectorsBuilderImpl(IBuilderConfig cc)
        {
            this.__builderConfig = cc;
            this.__missingFields = new BitSet(1);
            this.__missingFields.set(0, 1);
        }

        protected IBuilderConfig builderConfig()
        {
            return this.__builderConfig;
        }

        public TypeDescriptor descriptor() { return DeeplyNestedVectorsDescriptor.INSTANCE; }

        private void createF2() {
            this._f2 = new java.util.ArrayList<>();
        }

        /**
         * Rejects a null element and creates the outer list lazily, so the first add on a fresh
         * builder allocates it.
         */
        public DeeplyNestedVectorsBuilder addF2(List<Integer>  e)
        {
            AlfaUtils.notNull("F2", e);
            if(_f2 == null) {
                createF2();
            }
            this._f2.add(e);
            clearMissingFlag(DeeplyNestedVectorsDescriptor.FIELD_ID_F2);
            return this;
        }

        /**
         * Index must lie within the current list size, since ArrayList.set replaces and never
         * grows. On a fresh builder the list is created empty, so any index throws here.
         */
        public DeeplyNestedVectorsBuilder setF2(int index, List<Integer>  e)
        {
            AlfaUtils.notNull("F2", e);
            if(_f2 == null) {
                createF2();
            }
            this._f2.set(index, e);
            clearMissingFlag(DeeplyNestedVectorsDescriptor.FIELD_ID_F2);
            return this;
        }

        /**
         * Adding an empty list still clears the missing flag: addAllF2(emptyList) leaves F2 empty,
         * yet build then passes the mandatory check with zero elements.
         */
        public DeeplyNestedVectorsBuilder addAllF2(List<List<Integer>>   e)
        {
            AlfaUtils.notNull("F2", e);
            if(_f2 == null) {
                createF2();
            }
            this._f2.addAll(e);
            clearMissingFlag(DeeplyNestedVectorsDescriptor.FIELD_ID_F2);
            return this;
        }

        /**
         * Stores the caller's list reference directly instead of appending to it; it is reachable
         * only through modify.
         */
        private DeeplyNestedVectorsBuilder setF2(List<List<Integer>>  v)
        {
            AlfaUtils.notNull("F2", v);

            this._f2 = v;

            clearMissingFlag(DeeplyNestedVectorsDescriptor.FIELD_ID_F2);
            return this;
        }

        /**
         * Name matching is exact and case-sensitive, so only "F2" is accepted. The value is cast
         * unchecked to the nested list type before it is stored.
         */
        public void modify(String fieldName, Object val)
        {
            switch (fieldName) {

                case "F2":
                    setF2((List<List<Integer>>) val);
                    return;

                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }


        public DeeplyNestedVectors build() 
        {
            // Runs before any object is built, with 1 as the field count, so F2 must have been set
            // through add, addAll, set or modify.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields , 1, DeeplyNestedVectorsDescriptor.INSTANCE);
            DeeplyNestedVectors obj;

            // Both branches hand the builder's list to VectorCloner.immutableList along with the
            // descriptor's writer for F2. They differ only in whether a custom factory or the
            // concrete class creates the record.
            if (builderConfig().getCustomBuilderFactory().isPresent())
            {
                obj =
                    (DeeplyNestedVectors)
                    builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[] {
                            com.schemarise.alfa.runtime.utils.VectorCloner.immutableList(builderConfig(), DeeplyNestedVectorsDescriptor.INSTANCE._f2SupplierInner1, _f2)
                            }
                    );
            }
            else
            {
                obj = 
                    new _DeeplyNestedVectorsConcrete(
                            com.schemarise.alfa.runtime.utils.VectorCloner.immutableList(builderConfig(), DeeplyNestedVectorsDescriptor.INSTANCE._f2SupplierInner1, _f2)
                    );
            }

            // Validation runs only when the config asks for it, and it runs after the object is
            // created.
            if (builderConfig().shouldValidateOnBuild())
                obj.validate(builderConfig());

            return obj;
        }

        /**
         * Takes a field id, which for F2 is 0, and clears that bit in the missing set.
         */
        private void clearMissingFlag(short flag)
        {
            this.__missingFields.clear(flag);
        }


        public String toString()
        {
            return com.schemarise.alfa.runtime.utils.Utils.udtToString(
                    "obretia.DeeplyNestedVectors", new String[] {"F2"}, new Object[] { _f2}
                    );
        }

    }

    /**
     * The built record; its constructors are private, so instances come from the builder or from a
     * custom factory.
     */
    final class _DeeplyNestedVectorsConcrete extends _DeeplyNestedVectors__Base__ implements DeeplyNestedVectors
    {
        private _DeeplyNestedVectorsConcrete()
        {
            super();
        }

        private _DeeplyNestedVectorsConcrete(List<List<Integer>>  _f2)
        {
            super(_f2);
        }

    }

    abstract  class _DeeplyNestedVectors__Base__

    {
        /**
         * Public and shared by the builder and the record; in a builder it stays null until the
         * first add or set.
         */
        public  List<List<Integer>>  _f2;

        public _DeeplyNestedVectors__Base__()
        {        }

        public _DeeplyNestedVectors__Base__(List<List<Integer>>  _f2)
        {
            this._f2 = _f2;
        }

        public  List<List<Integer>>  getF2()
        {
            return _f2;
        }

        /**
         * Objects.hash with one argument gives 31 plus the list's hash, so a null F2 hashes to 31.
         */
        public int hashCode()
        {
            return Objects.hash(
                    this._f2
            );
        }

        public String toString()
        {
            return Utils.udtToString(
                    "obretia.DeeplyNestedVectors", new String[] {"F2"}, new Object[] { _f2}
                    );
        }

        public boolean equals(Object o)
        {
            if (this == o) return true;

            // Only the concrete record type matches, so a builder is never equal to another object
            // unless the two are the same instance.
            if (!(o instanceof _DeeplyNestedVectorsConcrete))
                return false;
    
            final _DeeplyNestedVectorsConcrete rhs = (_DeeplyNestedVectorsConcrete) o;

            return  Objects.equals(this._f2, rhs._f2);
        }

        public void traverse(Visitor v)
        {
        }

        /**
         * The record declares no key, so callers always get an empty Optional.
         */
        public Optional<? extends Key> get$key()
        {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() { return DeeplyNestedVectorsDescriptor.INSTANCE; }

        /**
         * Lookup is by exact name, as in modify; any other name throws instead of returning null.
         */
        public Object get(String fieldName)
        {
            switch (fieldName) {

                case "F2":
                    return _f2;

                default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }

        /**
         * Has no checks; the descriptor's assert map is empty too.
         */
        public void validate(IBuilderConfig __builderConfig)
        {
        }

    }

    final class DeeplyNestedVectorsDescriptor extends DefaultTypeDescriptor
    {
        /**
         * Must be declared before INSTANCE, because static fields initialize in textual order and
         * the instance's userType reads this name.
         */
        public  static String TYPE_NAME = "obretia.DeeplyNestedVectors";
        public  static DeeplyNestedVectorsDescriptor INSTANCE = new DeeplyNestedVectorsDescriptor();

        private UdtDataType userType = UdtDataType.builder()
                .setUdtType(UdtMetaType.recordType)
                .setFullyQualifiedName(TYPE_NAME)
                .build();

        /**
         * Declaration order matters here. userType must exist before the model is loaded, and the
         * model must exist before f2Meta reads its F2 field below.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);

        public static final short FIELD_ID_F2 = 0;

        public static final String FIELD_F2 = "F2";

        /**
         * Reads F2 from a data supplier in three levels: the outer list, then each inner list,
         * then each integer. Each level fetches F2's data type from MODEL and descends through
         * component types to pick the matching list or scalar type.
         */
        private final Function<com.schemarise.alfa.runtime.DataSupplier, List<List<Integer>>> _f2ConsumerInner1 = supplierInner1 -> {
            Function<com.schemarise.alfa.runtime.DataSupplier, List<Integer>> _f2ConsumerInner2 = supplierInner2 -> {
                Function<com.schemarise.alfa.runtime.DataSupplier, Integer> _f2ConsumerInner3 = supplierInner3 -> {
                    return supplierInner3.intValue(((ScalarDataType) ((ListDataType) ((ListDataType) MODEL.getAllFields().get(FIELD_F2).getDataType()).getComponentType()).getComponentType()));
                };
                return supplierInner2.listValue(((ListDataType) ((ListDataType) MODEL.getAllFields().get(FIELD_F2).getDataType()).getComponentType()) , _f2ConsumerInner3);
            };
            return supplierInner1.listValue(((ListDataType) MODEL.getAllFields().get(FIELD_F2).getDataType()) , _f2ConsumerInner2);
        };

        /**
         * Read path used when building from supplied data: the decoded nested list is appended
         * through addAllF2, which also clears the missing flag.
         */
        private final BiConsumer<_DeeplyNestedVectorsBuilderImpl, com.schemarise.alfa.runtime.DataSupplier> _f2Consumer = (builder, supplier) -> {
            builder.addAllF2(_f2ConsumerInner1.apply(supplier));
        };

        /**
         * Write path that mirrors the reader. For [[1,2],[3]], the outer consume gets the outer
         * list type and both inner lists. Each inner list is consumed with the inner list type,
         * and each of 1, 2 and 3 is written with the scalar type through intValue.
         */
        private final BiConsumer<List<List<Integer>> , com.schemarise.alfa.runtime.DataConsumer> _f2SupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<List<Integer> , com.schemarise.alfa.runtime.DataConsumer> _f2SupplierInner2 = (pInner2, consumerInner2) -> {
                BiConsumer<Integer , com.schemarise.alfa.runtime.DataConsumer> _f2SupplierInner3 = (pInner3, consumerInner3) -> {
                    consumerInner3.consume(((ScalarDataType) ((ListDataType) ((ListDataType) MODEL.getAllFields().get(FIELD_F2).getDataType()).getComponentType()).getComponentType()) , pInner3.intValue());
                };
                consumerInner2.consume(((ListDataType) ((ListDataType) MODEL.getAllFields().get(FIELD_F2).getDataType()).getComponentType()) , pInner2 , _f2SupplierInner3);
            };
            consumerInner1.consume(((ListDataType) MODEL.getAllFields().get(FIELD_F2).getDataType()) , pInner1 , _f2SupplierInner2);
        };

        private final BiConsumer<DeeplyNestedVectors, com.schemarise.alfa.runtime.DataConsumer> _f2Supplier = (p, consumer) -> {
            _f2SupplierInner1.accept(p.getF2(), consumer);
        };

        /**
         * Looks up the field by name in _fieldsMeta_; an unknown name finds no entry, so get
         * returns null and the call throws NullPointerException.
         */
        public Optional<BiConsumer<DeeplyNestedVectors, com.schemarise.alfa.runtime.DataConsumer>> getFieldSupplier(String fieldName)
        {
            return this._fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder , com.schemarise.alfa.runtime.DataSupplier>> getFieldConsumer(String fieldName)
        {
            return this._fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Bundles the record-level writer, the builder-level reader and the nested inner functions
         * with F2's model field; it must be initialized before _fieldsMeta_.
         */
        public FieldMeta f2Meta = new FieldMeta(Optional.of(_f2Supplier), Optional.of(_f2Consumer), Optional.of(_f2SupplierInner1), Optional.of(_f2ConsumerInner1), MODEL.getAllFields().get(FIELD_F2)
        );

        public boolean hasBuilder() { return true; }
        public boolean convertableToBuilder() { return true; }

        public DeeplyNestedVectorsBuilder builder()
        {
            return new _DeeplyNestedVectorsBuilderImpl();
        }

        public DeeplyNestedVectorsBuilder builder(IBuilderConfig cc)
        {
            return new _DeeplyNestedVectorsBuilderImpl(cc);
        }

        /**
         * Java runs all instance field initializers before this body, so init sees the loaded
         * model and the filled field map.
         */
        public DeeplyNestedVectorsDescriptor()
        {
            super.init();
        }

        /**
         * An anonymous empty subclass wrapped read-only: this type declares no asserts.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(
            new LinkedHashMap<String, Assert>() {});

        /**
         * The double-brace initializer runs during field initialization, after f2Meta is assigned.
         * The map keeps insertion order and cannot be changed.
         */
        protected Map<String, FieldMeta<DeeplyNestedVectors>> _fieldsMeta_ = 
            Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<DeeplyNestedVectors>>() {{
                put(FIELD_F2, f2Meta);
            }}
        );

        public UdtDataType getUdtDataType() 
        {
            return userType;     
        }

        public Map<String, Assert> getAsserts() 
        {
            return _asserts_;
        }

        public Map<String, FieldMeta<DeeplyNestedVectors>> getAllFieldsMeta() 
        {
            return _fieldsMeta_;
        }

        /**
         * Maps the numeric id used by the missing-field bits back to its name: 0 gives "F2", and
         * any other id throws.
         */
        public String fieldIdName(int id) 
        {
            switch (id) {

            case FIELD_ID_F2:
               return FIELD_F2;

            default:
                throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }

        public String getChecksum() 
        {             
            return "5b69eb52:";
        }

    }

}
