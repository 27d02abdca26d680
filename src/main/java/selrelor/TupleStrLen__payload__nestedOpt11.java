/*
 * Holds a record with one mandatory string field, level4, plus its builder, concrete value, shared
 * base and runtime descriptor. The usual path is builder(), then setLevel4, then build(). build()
 * checks that the field's missing bit was cleared, creates the value through a custom factory if
 * the config has one, and may then check the string's length. The builder and the record inherit
 * the same base, so by-name access, equality and validation read one _level4 field. The
 * descriptor's lambdas let generic runtime code fill a builder from a DataSupplier or write a
 * record's field to a DataConsumer.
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

public interface TupleStrLen__payload__nestedOpt11 extends com.schemarise.alfa.runtime.Record
{
    public String getLevel4();


    /**
     * Creates the built-in builder with the shared default BuilderConfig.
     */
    public static TupleStrLen__payload__nestedOpt11Builder builder()
    {
        return new _TupleStrLen__payload__nestedOpt11BuilderImpl();
    }

    /**
     * A present custom builder factory supplies the builder for this descriptor, and the result is
     * cast to TupleStrLen__payload__nestedOpt11Builder. Without a factory, the built-in builder
     * gets this config.
     */
    public static TupleStrLen__payload__nestedOpt11Builder builder(IBuilderConfig bc)
    {
        if (bc.getCustomBuilderFactory().isPresent()) {
            return (TupleStrLen__payload__nestedOpt11Builder)bc.getCustomBuilderFactory().get().builder(bc, TupleStrLen__payload__nestedOpt11Descriptor.INSTANCE);
        }else{
            return new _TupleStrLen__payload__nestedOpt11BuilderImpl(bc);
        }
    }

    /**
     * AlfaUtils.toBuilder does the work; the cast to the caller's B is unchecked.
     */
    public default<B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    public default<B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    public interface TupleStrLen__payload__nestedOpt11Builder extends Builder, com.schemarise.alfa.runtime.AlfaObject


    {

        TupleStrLen__payload__nestedOpt11Builder setLevel4(String val);
            String getLevel4();

            @Override
            public TupleStrLen__payload__nestedOpt11 build();

    }

    /**
     * Builder whose working value is the inherited _level4 field, with a bitset of
     * still-unassigned mandatory fields.
     */
    public final class _TupleStrLen__payload__nestedOpt11BuilderImpl extends _TupleStrLen__payload__nestedOpt11__Base__ implements TupleStrLen__payload__nestedOpt11Builder
    {
        private final IBuilderConfig __builderConfig;
        /**
         * Bit i is set while the field with id i is unassigned; only id 0 (level4) exists.
         */
        private BitSet __missingFields;

        private _TupleStrLen__payload__nestedOpt11BuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _TupleStrLen__payload__nestedOpt11BuilderImpl(IBuilderConfig config) {
            this.__builderConfig = config;
            this.__missingFields = new BitSet(1);
            // Marks level4 as missing from the start, so an untouched builder has bits {0}.
            this.__missingFields.set(0, 1);
        }

        protected IBuilderConfig builderConfig()
        {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor() {
                return TupleStrLen__payload__nestedOpt11Descriptor.INSTANCE;
        }



        @Override
                    public TupleStrLen__payload__nestedOpt11Builder setLevel4(String val){
                // The null check precedes the assignment and the flag clearing, so a rejected call
                // changes nothing.
                AlfaUtils.notNull("Level4", val);
                this._level4 = val;
                // Clears bit 0, for example taking the bits from {0} to {}, which build()'s
                // mandatory check and its validation guard both depend on.
                clearMissingFlag(TupleStrLen__payload__nestedOpt11Descriptor.FIELD_ID_LEVEL4);
                return this;
            }

        /**
         * "level4" goes through setLevel4 with the same checks, after a cast that fails with
         * ClassCastException for non-String values. Other names throw AlfaRuntimeException with
         * ConstraintType.UnknownField.
         */
        public void modify(String fieldName, Object val)
        {
            switch(fieldName){
            
                case "level4":
                    setLevel4((String)val);
                    break;
                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }

        }

        @Override
        public TupleStrLen__payload__nestedOpt11 build()
        {

            // The runtime receives the missing-field bits and the field count 1 before the object
            // is created.
            Utils.assertMandatoryFieldsSet(builderConfig(), this.__missingFields, 1, TupleStrLen__payload__nestedOpt11Descriptor.INSTANCE);

            TupleStrLen__payload__nestedOpt11 obj;

            // A custom factory, when configured, builds the record from the config, the descriptor
            // and _level4, and its result is cast to this interface.
            if (builderConfig().getCustomBuilderFactory().isPresent()) {
                obj = (TupleStrLen__payload__nestedOpt11) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), this.descriptor(),
                        _level4);
            }
            else {
                obj = new _TupleStrLen__payload__nestedOpt11Concrete(_level4);
            }

            // Validation is skipped while any bit is still set, because validate calls length() on
            // _level4, which stays null until setLevel4 succeeds.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty()) {
                obj.validate(builderConfig());
            }

            return obj;

        }


        /**
         * The field id serves directly as the bit index.
         */
        private void clearMissingFlag(short bsIndex) {
            this.__missingFields.clear(bsIndex);
        }

        public String toString() {

            return Utils.udtToString("selrelor.TupleStrLen__payload__nestedOpt11", new String[]{ 
                    "level4" }, new Object[]{ 
                    _level4 });
        }




    }

    /**
     * Value type produced by build() without a custom factory; field storage and behaviour come
     * from the base.
     */
    public final class _TupleStrLen__payload__nestedOpt11Concrete extends _TupleStrLen__payload__nestedOpt11__Base__ implements TupleStrLen__payload__nestedOpt11
    {
        private _TupleStrLen__payload__nestedOpt11Concrete() {

        }
        private _TupleStrLen__payload__nestedOpt11Concrete(String _level4)
        {
            super(_level4);
        }
    }

    /**
     * Shared by the builder and the concrete record, so both answer getLevel4, get, equals and
     * validate the same way.
     */
    public abstract class _TupleStrLen__payload__nestedOpt11__Base__ {

        
            public  String _level4;
        

        public  _TupleStrLen__payload__nestedOpt11__Base__() {

        }

        public _TupleStrLen__payload__nestedOpt11__Base__(String _level4)
            {
                                                                this. _level4 = _level4;
            }

                                                                                                            public String getLevel4() {
                        return _level4;
            }

        

        /**
         * Hashes only level4, consistent with equals.
         */
        public int hashCode() {

            return Objects.hash( _level4);
        }

        public String toString()
        {
            return Utils.udtToString("selrelor.TupleStrLen__payload__nestedOpt11", new String[] { 
                    "level4"    }, new Object[] { 
                _level4             } );
        }

        /**
         * A match requires the other object to be the concrete record, so two builders are never
         * equal unless they are the same reference. Records compare level4 with Objects.equals,
         * which also handles null.
         */
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            }else if (!(o instanceof _TupleStrLen__payload__nestedOpt11Concrete)) {
                return false;
            }else{
                _TupleStrLen__payload__nestedOpt11Concrete rhs = (_TupleStrLen__payload__nestedOpt11Concrete)o;
                return Objects.equals(this._level4, rhs._level4);
            }
        }

        /**
         * The visitor is not invoked.
         */
        public void traverse(Visitor v)
        {
        }

        /**
         * No key is defined for this record, so the result is always empty.
         */
        public Optional<? extends com.schemarise.alfa.runtime.Key> get$key() {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return TupleStrLen__payload__nestedOpt11Descriptor.INSTANCE;
            }

        /**
         * Only "level4" resolves; any other path throws AlfaRuntimeException.
         */
        public Object get(String elementPath) {
            switch(elementPath)
            {
            
            case "level4":
                return _level4;
                default:throw new AlfaRuntimeException("Cannot get unknown field " + elementPath);
            }
        }


            /**
             * Sends level4's length with the range arguments 1 and null to the config's assert
             * listener, building the path only through the lambda. A one-character value gives
             * length 1, equal to the lower argument; "" gives 0.
             */
            public void validate(IBuilderConfig __builderConfig)
            {
                Utils.validateScalarRange(__builderConfig.getAssertListener(),
                    () -> new PathCreator("level4").scalarElement(getLevel4()),
                    getLevel4().length(), 1, null);
            }
    }


    /**
     * One shared instance describing this type: its model, field ids and names, and the functions
     * that read and write level4.
     */
    public final class TupleStrLen__payload__nestedOpt11Descriptor extends com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor
    {
        public static String TYPE_NAME = "selrelor.TupleStrLen__payload__nestedOpt11";
        /**
         * Static initialisers run in textual order, so TYPE_NAME is set before this constructor's
         * userType initialiser uses it.
         */
        public static TupleStrLen__payload__nestedOpt11Descriptor INSTANCE = new TupleStrLen__payload__nestedOpt11Descriptor();

        private schemarise.alfa.runtime.model.UdtDataType userType = schemarise.alfa.runtime.model.UdtDataType.builder().setUdtType(schemarise.alfa.runtime.model.UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * Must stay below userType, which it is loaded from; level4Meta reads its field definition
         * during construction.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(this.getClass(), this.userType);

        /**
         * Used as the builder's bitset position and as fieldIdName's case label.
         */
        public static final short FIELD_ID_LEVEL4 = 0;

        public static final String FIELD_LEVEL4 = "level4";
        
        /**
         * Reads a string from the supplier using level4's ScalarDataType, looked up in the model
         * on each call.
         */
        private final Function<DataSupplier, String> _level4ValueReader = (DataSupplier supplier) ->
        {
return supplier.stringValue((ScalarDataType) MODEL.getAllFields().get("level4").getDataType());
        };

        /**
         * Routes decoded input through setLevel4, so generic population keeps the null check and
         * clears the missing bit.
         */
        private final BiConsumer<_TupleStrLen__payload__nestedOpt11BuilderImpl, DataSupplier> _level4Consumer = (_TupleStrLen__payload__nestedOpt11BuilderImpl builder, DataSupplier supplier) ->
        {
                builder.setLevel4(_level4ValueReader.apply(supplier));
        
        };
            private final BiConsumer<String, DataConsumer> _level4ValueWriter = (value, consumer) -> {
                consumer.consume((ScalarDataType) MODEL.getAllFields().get("level4").getDataType(), value);
            };
            /**
             * Writes a record's level4 through _level4ValueWriter; the reverse of _level4Consumer.
             */
            private final BiConsumer<TupleStrLen__payload__nestedOpt11, DataConsumer> _level4Supplier = (record, consumer) -> {
                _level4ValueWriter.accept(record.getLevel4(), consumer);
            };

        @Override
        public Optional<BiConsumer<TupleStrLen__payload__nestedOpt11, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        @Override
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Declared after the lambdas and before _fieldsMeta_, since instance field initialisers
         * run top to bottom and _fieldsMeta_ stores this value.
         */
        public FieldMeta<TupleStrLen__payload__nestedOpt11> level4Meta = new FieldMeta<TupleStrLen__payload__nestedOpt11>(
                Optional.of(_level4Supplier), Optional.of(_level4Consumer), Optional.of(_level4ValueWriter), Optional.of(_level4ValueReader), MODEL.getAllFields().get("level4"));

        public boolean hasBuilder()
        {
            return true;
        }

        public boolean convertableToBuilder()
        {
            return true;
        }


          /**
           * Both descriptor builder overloads skip any custom builder factory, unlike the
           * interface's builder(IBuilderConfig).
           */
          public TupleStrLen__payload__nestedOpt11Builder builder()
          {
            return new _TupleStrLen__payload__nestedOpt11BuilderImpl();
          }

          public TupleStrLen__payload__nestedOpt11Builder builder(com.schemarise.alfa.runtime.IBuilderConfig cc)
          {
            return new _TupleStrLen__payload__nestedOpt11BuilderImpl(cc);
          }

        /**
         * All field initialisers above and below have already run when super.init() executes in
         * this constructor body.
         */
        public TupleStrLen__payload__nestedOpt11Descriptor(){
                super.init();
        }

        /**
         * Holds no asserts; the initializer block is empty.
         */
        protected Map<String, Assert> _asserts_ = Collections
                .unmodifiableMap(new LinkedHashMap<String, 
                        Assert>() {{ }});

        /**
         * Unmodifiable and in insertion order, containing just "level4".
         */
        protected Map<String, FieldMeta<TupleStrLen__payload__nestedOpt11>> _fieldsMeta_ = Collections
        .unmodifiableMap(new LinkedHashMap<String, 
                FieldMeta<TupleStrLen__payload__nestedOpt11>>() {{

            put("level4", level4Meta);
        }});

        public UdtDataType getUdtDataType() {
                return userType;
        }

        public Map<String, Assert> getAsserts() {
            return _asserts_;
          }

        public Map<String, FieldMeta<TupleStrLen__payload__nestedOpt11>> getAllFieldsMeta(){
                return _fieldsMeta_;
        }

        /**
         * Maps id 0 back to "level4"; every other id throws AlfaRuntimeException.
         */
        public String fieldIdName(int fid) {
                switch(fid)
                {
                
                case FIELD_ID_LEVEL4 :
                    return "level4";
                default:throw new AlfaRuntimeException("Unknown field id " + fid);

                }
        }


        public String getChecksum(){
                return "cea6ef80:";
        }
    } 
}
