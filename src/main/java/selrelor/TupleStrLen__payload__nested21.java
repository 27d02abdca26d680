/*
 * Holds a record with one mandatory string field, level3, and the types the Alfa runtime needs to
 * build, compare, validate and move it. A caller gets a builder, calls setLevel3 and then build().
 * build() checks the missing-field bitset, creates the value through a configured custom builder
 * factory or directly, and may then check the string's length. The builder and the concrete value
 * extend one abstract base that holds the field, so getters, equality, hashing and by-name lookup
 * behave the same in both. The descriptor singleton maps field names and ids to reader and writer
 * lambdas that move level3 between builders, records and DataSupplier/DataConsumer.
 */
package selrelor;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.BuilderConfig;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Visitor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.PathCreator;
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
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface TupleStrLen__payload__nested21 extends com.schemarise.alfa.runtime.Record
{
    public String getLevel3();


    /**
     * Always returns the built-in builder, tied to the shared default BuilderConfig instance.
     */
    public static TupleStrLen__payload__nested21Builder builder()
    {
        return new _TupleStrLen__payload__nested21BuilderImpl();
    }

    /**
     * With a custom builder factory present, the factory's builder for this descriptor is cast to
     * TupleStrLen__payload__nested21Builder, so it must implement that interface. Otherwise the
     * built-in builder is created with this config.
     */
    public static TupleStrLen__payload__nested21Builder builder(IBuilderConfig bc)
    {
        if (bc.getCustomBuilderFactory().isPresent()) {
            return (TupleStrLen__payload__nested21Builder)bc.getCustomBuilderFactory().get().builder(bc, TupleStrLen__payload__nested21Descriptor.INSTANCE);
        }else{
            return new _TupleStrLen__payload__nested21BuilderImpl(bc);
        }
    }

    /**
     * The cast to B is unchecked, so a mismatch between the caller's builder type and the returned
     * builder is not detected here.
     */
    public default<B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    public default<B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    public interface TupleStrLen__payload__nested21Builder extends Builder, com.schemarise.alfa.runtime.AlfaObject


    {

        TupleStrLen__payload__nested21Builder setLevel3(String val);
            String getLevel3();

            @Override
            public TupleStrLen__payload__nested21 build();

    }

    /**
     * Mutable builder that keeps its working value in the inherited _level3 field and records
     * which mandatory fields are still unset.
     */
    public final class _TupleStrLen__payload__nested21BuilderImpl extends _TupleStrLen__payload__nested21__Base__ implements TupleStrLen__payload__nested21Builder
    {
        private final IBuilderConfig __builderConfig;
        /**
         * One bit per mandatory field, indexed by descriptor field id; a set bit means the field
         * has not been assigned yet.
         */
        private BitSet __missingFields;

        private _TupleStrLen__payload__nested21BuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _TupleStrLen__payload__nested21BuilderImpl(IBuilderConfig config) {
            this.__builderConfig = config;
            this.__missingFields = new BitSet(1);
            // Every field starts as missing, so a fresh builder holds bits {0} until setLevel3
            // clears bit 0.
            this.__missingFields.set(0, 1);
        }

        protected IBuilderConfig builderConfig()
        {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor() {
                return TupleStrLen__payload__nested21Descriptor.INSTANCE;
        }



        @Override
                    public TupleStrLen__payload__nested21Builder setLevel3(String val){
                // The null check comes before both the assignment and the flag clearing, so a
                // rejected value leaves the builder unchanged.
                AlfaUtils.notNull("Level3", val);
                this._level3 = val;
                // Clearing bit FIELD_ID_LEVEL3 (0) is what lets build() pass its mandatory check:
                // bits {0} become {} after setLevel3("x").
                clearMissingFlag(TupleStrLen__payload__nested21Descriptor.FIELD_ID_LEVEL3);
                return this;
            }

        /**
         * By-name setter: "level3" is routed through setLevel3, so it gets the same null check and
         * flag clearing. The cast means a non-String value raises ClassCastException, and any
         * other name throws AlfaRuntimeException with ConstraintType.UnknownField.
         */
        public void modify(String fieldName, Object val)
        {
            switch(fieldName){
            
                case "level3":
                    setLevel3((String)val);
                    break;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }

        }

        @Override
        public TupleStrLen__payload__nested21 build()
        {

            // The missing-field bitset and the field count 1 go to the runtime before any record
            // object is created.
            Utils.assertMandatoryFieldsSet(builderConfig(), this.__missingFields, 1, TupleStrLen__payload__nested21Descriptor.INSTANCE);

            TupleStrLen__payload__nested21 obj;

            // A configured factory receives the config, the descriptor and the field value, and
            // its result is cast to this interface.
            if (builderConfig().getCustomBuilderFactory().isPresent()) {
                obj = (TupleStrLen__payload__nested21) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), this.descriptor(),
                        _level3);
            }
            else {
                obj = new _TupleStrLen__payload__nested21Concrete(_level3);
            }

            // Validation needs the config flag and no missing field. That guard matters because
            // validate calls length() on level3, which is still null if setLevel3 was never
            // called.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty()) {
                obj.validate(builderConfig());
            }

            return obj;

        }


        /**
         * bsIndex is a descriptor field id used directly as the bit position.
         */
        private void clearMissingFlag(short bsIndex) {
            this.__missingFields.clear(bsIndex);
        }

        public String toString() {

            return Utils.udtToString("selrelor.TupleStrLen__payload__nested21", new String[]{ 
                    "level3" }, new Object[]{ 
                    _level3 });
        }




    }

    /**
     * The type build() returns when no custom factory is configured; all of its behaviour comes
     * from the base class.
     */
    public final class _TupleStrLen__payload__nested21Concrete extends _TupleStrLen__payload__nested21__Base__ implements TupleStrLen__payload__nested21
    {
        private _TupleStrLen__payload__nested21Concrete() {

        }
        private _TupleStrLen__payload__nested21Concrete(String _level3)
        {
            super(_level3);
        }
    }

    /**
     * Shared state and behaviour for both the builder and the concrete record.
     */
    public abstract class _TupleStrLen__payload__nested21__Base__ {

        
            public  String _level3;
        

        public  _TupleStrLen__payload__nested21__Base__() {

        }

        public _TupleStrLen__payload__nested21__Base__(String _level3)
            {
                                                                this. _level3 = _level3;
            }

                                                                                                            public String getLevel3() {
                        return _level3;
            }

        

        /**
         * The hash depends only on level3, matching equals.
         */
        public int hashCode() {

            return Objects.hash( _level3);
        }

        public String toString()
        {
            return Utils.udtToString("selrelor.TupleStrLen__payload__nested21", new String[] { 
                    "level3"    }, new Object[] { 
                _level3             } );
        }

        /**
         * The other object must be the concrete record type. A builder therefore equals only
         * itself, while two concrete records compare level3 with null-safe Objects.equals.
         */
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            }else if (!(o instanceof _TupleStrLen__payload__nested21Concrete)) {
                return false;
            }else{
                _TupleStrLen__payload__nested21Concrete rhs = (_TupleStrLen__payload__nested21Concrete)o;
                return Objects.equals(this._level3, rhs._level3);
            }
        }

        /**
         * Visits nothing; the visitor is never called.
         */
        public void traverse(Visitor v)
        {
        }

        /**
         * This record type has no key, so the result is always empty.
         */
        public Optional<? extends com.schemarise.alfa.runtime.Key> get$key() {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return TupleStrLen__payload__nested21Descriptor.INSTANCE;
            }

        /**
         * Read-side counterpart of modify: only "level3" is known, and any other path throws
         * AlfaRuntimeException.
         */
        public Object get(String elementPath) {
            switch(elementPath)
            {
            
            case "level3":
                return _level3;
                default:throw new AlfaRuntimeException("Cannot get unknown field " + elementPath);
            }
        }


            /**
             * Passes level3's length to the config's assert listener with 1 and null as the range
             * arguments; the path lambda builds the element path only when it is invoked. For
             * example, "" gives length 0, below the lower argument 1.
             */
            public void validate(IBuilderConfig __builderConfig)
            {
                Utils.validateScalarRange(__builderConfig.getAssertListener(),
                    () -> new PathCreator("level3").scalarElement(getLevel3()),
                    getLevel3().length(), 1, null);
            }
    }


    /**
     * Singleton metadata for this type: model record, field id and name mapping, and per-field
     * read and write functions.
     */
    public final class TupleStrLen__payload__nested21Descriptor extends com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor
    {
        public static String TYPE_NAME = "selrelor.TupleStrLen__payload__nested21";
        /**
         * TYPE_NAME is declared first, so it is already assigned when constructing INSTANCE runs
         * the userType initialiser that reads it.
         */
        public static TupleStrLen__payload__nested21Descriptor INSTANCE = new TupleStrLen__payload__nested21Descriptor();

        private schemarise.alfa.runtime.model.UdtDataType userType = schemarise.alfa.runtime.model.UdtDataType.builder().setUdtType(schemarise.alfa.runtime.model.UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * Depends on userType being initialised above it; level3Meta below reads this model's
         * field definition during construction.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(this.getClass(), this.userType);

        /**
         * Serves both as the builder's bitset index and as the case label in fieldIdName.
         */
        public static final short FIELD_ID_LEVEL3 = 0;

        public static final String FIELD_LEVEL3 = "level3";
        
        /**
         * Looks up level3's ScalarDataType in the model on every call and reads a string of that
         * type from the supplier.
         */
        private final Function<DataSupplier, String> _level3ValueReader = (DataSupplier supplier) ->
        {
return supplier.stringValue((ScalarDataType) MODEL.getAllFields().get("level3").getDataType());
        };

        /**
         * Input direction: decoded values pass through setLevel3, so they get the same null check
         * and flag clearing as direct calls.
         */
        private final BiConsumer<_TupleStrLen__payload__nested21BuilderImpl, DataSupplier> _level3Consumer = (_TupleStrLen__payload__nested21BuilderImpl builder, DataSupplier supplier) ->
        {
                builder.setLevel3(_level3ValueReader.apply(supplier));
        
        };
            private final BiConsumer<String, DataConsumer> _level3ValueWriter = (value, consumer) -> {
                consumer.consume((ScalarDataType) MODEL.getAllFields().get("level3").getDataType(), value);
            };
            /**
             * Output direction: takes level3 from a record and hands it to the writer.
             */
            private final BiConsumer<TupleStrLen__payload__nested21, DataConsumer> _level3Supplier = (record, consumer) -> {
                _level3ValueWriter.accept(record.getLevel3(), consumer);
            };

        @Override
        public Optional<BiConsumer<TupleStrLen__payload__nested21, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        @Override
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Must be declared after the four lambdas and before _fieldsMeta_, because field
         * initialisers run in declaration order and _fieldsMeta_ stores this object.
         */
        public FieldMeta<TupleStrLen__payload__nested21> level3Meta = new FieldMeta<TupleStrLen__payload__nested21>(
                Optional.of(_level3Supplier), Optional.of(_level3Consumer), Optional.of(_level3ValueWriter), Optional.of(_level3ValueReader), MODEL.getAllFields().get("level3"));

        public boolean hasBuilder()
        {
            return true;
        }

        public boolean convertableToBuilder()
        {
            return true;
        }


          /**
           * Unlike the interface's builder(IBuilderConfig), these overloads never consult a custom
           * builder factory.
           */
          public TupleStrLen__payload__nested21Builder builder()
          {
            return new _TupleStrLen__payload__nested21BuilderImpl();
          }

          public TupleStrLen__payload__nested21Builder builder(com.schemarise.alfa.runtime.IBuilderConfig cc)
          {
            return new _TupleStrLen__payload__nested21BuilderImpl(cc);
          }

        /**
         * super.init() runs after every field initialiser of this class, so the maps and field
         * metadata are already filled when it is called.
         */
        public TupleStrLen__payload__nested21Descriptor(){
                super.init();
        }

        /**
         * No record-level asserts: the anonymous initializer block adds nothing.
         */
        protected Map<String, Assert> _asserts_ = Collections
                .unmodifiableMap(new LinkedHashMap<String, 
                        Assert>() {{ }});

        /**
         * The LinkedHashMap keeps field insertion order, and the wrapper rejects later changes.
         */
        protected Map<String, FieldMeta<TupleStrLen__payload__nested21>> _fieldsMeta_ = Collections
        .unmodifiableMap(new LinkedHashMap<String, 
                FieldMeta<TupleStrLen__payload__nested21>>() {{

            put("level3", level3Meta);
        }});

        public UdtDataType getUdtDataType() {
                return userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
          }

        public Map<String, FieldMeta<TupleStrLen__payload__nested21>> getAllFieldsMeta(){
                return _fieldsMeta_;
        }

        /**
         * Inverse of the field id constant: 0 gives "level3", and any other id throws
         * AlfaRuntimeException.
         */
        public String fieldIdName(int fid) {
                switch(fid)
                {
                
                case FIELD_ID_LEVEL3 :
                    return "level3";
                default:throw new AlfaRuntimeException("Unknown field id " + fid);

                }
        }


        public String getChecksum(){
                return "a8a9ea22:";
        }
    } 
}
