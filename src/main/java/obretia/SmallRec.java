/*
 * Defines a record type with two mandatory fields, a string StrVal and an int IntVal, together
 * with its builder, its concrete value class and its runtime descriptor. A value is made by
 * calling the builder setters, each of which clears that field's bit in a missing-fields set, and
 * then build(). build() checks that set, creates the value through a configured custom factory or
 * directly, and validates it when the config asks. Builder and value share one abstract base
 * holding the two public fields, the getters, equality, hashing and lookup by name. The singleton
 * descriptor maps field names to numeric IDs and holds per-field lambdas that read a field from a
 * DataSupplier into a builder, or write it from a record to a DataConsumer.
 */
package obretia;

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

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface SmallRec extends com.schemarise.alfa.runtime.Record {
    String getStrVal();

    int getIntVal();

    /**
     * Always returns the built-in builder bound to the shared default config, without consulting
     * any custom factory.
     */
    static SmallRecBuilder builder() {
        return new _SmallRecBuilderImpl();
    }

    /**
     * When the config carries a custom builder factory, that factory makes the builder from the
     * descriptor and an empty argument array, and its result is cast to SmallRecBuilder. Otherwise
     * the built-in builder is bound to this config.
     */
    static SmallRecBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
            return (SmallRecBuilder) bc.getCustomBuilderFactory().get().builder(bc, SmallRecDescriptor.INSTANCE, new Object[0]);

        return new _SmallRecBuilderImpl(bc);
    }

    /**
     * AlfaUtils produces the builder from this record's state; the caller's chosen B receives the
     * unchecked result, so a wrong B fails where the result is assigned.
     */
    default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder(IBuilderConfig bc) {
        return AlfaUtils.toBuilder(bc, this);
    }

    default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder() {
        return this.toBuilder(BuilderConfig.getInstance());
    }






    /**
     * Setters return the builder itself so calls can be chained, and build is narrowed to return
     * SmallRec.
     */
    interface SmallRecBuilder
            extends com.schemarise.alfa.runtime.Builder
            ,com.schemarise.alfa.runtime.AlfaObject
    {
        SmallRecBuilder setStrVal(String strVal);

        String getStrVal();

        SmallRecBuilder setIntVal(int intVal);

        int getIntVal();

        @Override
        SmallRec build();
    }

    final class _SmallRecBuilderImpl
            extends _SmallRec__Base__
            implements SmallRecBuilder
    {

        /**
         * Fixed at construction; decides whether build uses a custom factory and whether it
         * validates.
         */
        private final IBuilderConfig __builderConfig;
        /**
         * Indexed by field ID; a set bit means that field has not been assigned yet.
         */
        private java.util.BitSet __missingFields;

        private _SmallRecBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _SmallRecBuilderImpl(IBuilderConfig cc) {
            super();
            this.__builderConfig = cc;
            this.__missingFields = new java.util.BitSet(2);
            // set(0,2) excludes its upper bound, so bits 0 and 1 are set and both fields start out
            // missing.
            __missingFields.set(0,2);
        }

        protected IBuilderConfig builderConfig() {
            return this.__builderConfig;
        }

        public TypeDescriptor descriptor() {
            return SmallRecDescriptor.INSTANCE;
        }

        public SmallRecBuilder setStrVal(String v) {
            AlfaUtils.notNull("StrVal", v);
            this._strVal = v;
            // Cleared only after the assignment, so the flag never reports a field as set before
            // it holds the value.
            clearMissingFlag(SmallRecDescriptor.FIELD_ID_STRVAL);
            return this;
        }


        public SmallRecBuilder setIntVal(int v) {
            // The int is boxed before this call, so the null check always receives a non-null
            // Integer.
            AlfaUtils.notNull("IntVal", v);
            this._intVal = v;
            clearMissingFlag(SmallRecDescriptor.FIELD_ID_INTVAL);
            return this;
        }


        /**
         * Sets a field by name through the setters, so missing flags are cleared as in direct
         * calls. A value of the wrong type throws ClassCastException, and a null IntVal throws
         * NullPointerException when the Integer is unboxed.
         */
        public void modify(String fieldName, Object val) {
            switch(fieldName) {
                case "StrVal":
                    this.setStrVal((String) val);
                    break;
                case "IntVal":
                    this.setIntVal((java.lang.Integer) val);
                    break;

                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        public SmallRec build() {
            // The count 2 matches the bitset size. For example, after only setStrVal, bit 1 for
            // IntVal is still set and is passed to this check.
            Utils.assertMandatoryFieldsSet(this.builderConfig(), __missingFields, 2, SmallRecDescriptor.INSTANCE);

            SmallRec obj;

            if (builderConfig().getCustomBuilderFactory().isPresent()) {

                // Arguments go in field-ID order, StrVal at 0 and IntVal at 1.
                obj = (SmallRec) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(),
                        new Object[]{  _strVal
                                ,  _intVal
                        } );
            }
            else
            {
                obj = new _SmallRecConcrete(
                        _strVal
                        ,  _intVal
                );
            }

            // Runs after creation, so validation applies to whichever object either path produced.
            if (this.builderConfig().shouldValidateOnBuild()) {
                obj.validate(this.builderConfig());
            }

            return obj;
        }

        /**
         * The flag is a descriptor field ID, used directly as the bit index.
         */
        private void clearMissingFlag(short flag) {
            this.__missingFields.clear(flag);
        }

        @Override
        public String toString() {
            return Utils.udtToString("obretia.SmallRec", new String[] {"StrVal", "IntVal"}, new Object[] { _strVal, _intVal});
        }
    }

    /**
     * The constructors are private, so only code inside SmallRec, such as the builder, can create
     * values.
     */
    final class _SmallRecConcrete extends _SmallRec__Base__ implements SmallRec {

        private _SmallRecConcrete() {
            super();
        }

        private _SmallRecConcrete(
                String _strVal
                ,int _intVal
        ) {
            super(_strVal, _intVal);
        }
    }

    /**
     * The fields are public, so code outside the builder can still write them directly.
     */
    abstract class _SmallRec__Base__  {

        public String _strVal;

        public int _intVal;


        public _SmallRec__Base__() {
            super();
        }

        public _SmallRec__Base__(
                String _strVal
                ,int _intVal
        ) {
            this._strVal = _strVal;
            this._intVal = _intVal;
        }

        // fields

        public String getStrVal() {
            return _strVal;
        }


        public int getIntVal() {
            return _intVal;
        }


        // ends fields


        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, keeping the two consistent.
            return Objects.hash( _strVal
                    , _intVal
            );
        }

        @Override
        public String toString() {
            return Utils.udtToString("obretia.SmallRec", new String[] {"StrVal", "IntVal"}, new Object[] { _strVal, _intVal});
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Only _SmallRecConcrete instances can be equal. A builder holding the same values as
            // a record is not equal to it.
            if (!(o instanceof _SmallRecConcrete)) return false;

            _SmallRecConcrete rhs = (_SmallRecConcrete) o;
            return Objects.equals(this._strVal, rhs._strVal)
                    && this._intVal == rhs._intVal;
        }


        public void traverse(Visitor v) {
        }
        /**
         * The record has no key, so this always returns empty.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }

        public TypeDescriptor descriptor() {
            return SmallRecDescriptor.INSTANCE;
        }


        /**
         * IntVal comes back boxed as an Integer; any other name throws AlfaRuntimeException.
         */
        public Object get(String fieldName) {
            switch (fieldName) {
                // fields

                case "StrVal":
                    return _strVal;

                case "IntVal":
                    return _intVal;


                // end fields

                default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }

        public void validate(IBuilderConfig __builderConfig) {
        }
    }

    final class SmallRecDescriptor
            extends DefaultTypeDescriptor {
        /**
         * Declared above INSTANCE, so it is assigned before INSTANCE's constructor builds userType
         * from it. Placed after INSTANCE, this non-final static would still be null at that point.
         */
        public static String TYPE_NAME = "obretia.SmallRec";


        public static SmallRecDescriptor INSTANCE = new SmallRecDescriptor();

        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * Loaded before the FieldMeta fields, which read MODEL while they are initialized.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel((Class<? extends TypeDescriptor>)getClass(), userType);

        // field IDs
        public static final short
            FIELD_ID_STRVAL = 0,
            FIELD_ID_INTVAL = 1;

        // fields
        public static final String
            FIELD_STRVAL = "StrVal",
            FIELD_INTVAL = "IntVal";
        /**
         * Looks up the field's scalar type in MODEL on each call and reads a string of that type
         * from the supplier.
         */
        private final java.util.function.Function<DataSupplier,String>
            _strValConsumerInner1 =  ds -> ds.stringValue((ScalarDataType)MODEL.getAllFields().get("StrVal").getDataType());
        /**
         * Goes through setStrVal, so the builder's missing flag for StrVal is cleared.
         */
        private final java.util.function.BiConsumer<_SmallRecBuilderImpl,DataSupplier>
            _strValConsumer = (builder, ds) -> builder.setStrVal(_strValConsumerInner1.apply(ds));
        private final java.util.function.Function<DataSupplier,Integer>
            _intValConsumerInner1 =  ds -> ds.intValue((ScalarDataType)MODEL.getAllFields().get("IntVal").getDataType());
        private final java.util.function.BiConsumer<_SmallRecBuilderImpl,DataSupplier>
            _intValConsumer = (builder, ds) -> builder.setIntVal(_intValConsumerInner1.apply(ds));
        /**
         * Hands the value to the consumer along with the field's scalar type from MODEL.
         */
        private final java.util.function.BiConsumer<String,DataConsumer>
            _strValSupplierInner1 = (v, c) -> c.consume((ScalarDataType)MODEL.getAllFields().get("StrVal").getDataType(),v);
        private final java.util.function.BiConsumer<SmallRec,DataConsumer>
            _strValSupplier = (v, c) -> _strValSupplierInner1.accept(v.getStrVal(),c);
        private final java.util.function.BiConsumer<Integer,DataConsumer>
            _intValSupplierInner1 = (v, c) -> c.consume((ScalarDataType)MODEL.getAllFields().get("IntVal").getDataType(),v);
        /**
         * Reads the int from the record; it is boxed to fit the Integer-typed inner writer.
         */
        private final java.util.function.BiConsumer<SmallRec,DataConsumer>
            _intValSupplier = (v, c) -> _intValSupplierInner1.accept(v.getIntVal(),c);

        /**
         * An unknown name makes the map return null, and the getSupplier call on it throws
         * NullPointerException. The same holds for getFieldConsumer.
         */
        public Optional<java.util.function.BiConsumer<SmallRec,DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<java.util.function.BiConsumer<Builder,DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Bundles the outer supplier, outer consumer, inner supplier, inner consumer and the
         * model's Field, in that order.
         */
        public FieldMeta strValMeta = 
            new FieldMeta((java.util.Optional)java.util.Optional.of(_strValSupplier)
                ,(java.util.Optional)java.util.Optional.of(_strValConsumer)
                ,(java.util.Optional)java.util.Optional.of(_strValSupplierInner1)
                ,(java.util.Optional)java.util.Optional.of(_strValConsumerInner1)
                ,MODEL.getAllFields().get("StrVal")
            );
        public FieldMeta intValMeta = 
            new FieldMeta((java.util.Optional)java.util.Optional.of(_intValSupplier)
                ,(java.util.Optional)java.util.Optional.of(_intValConsumer)
                ,(java.util.Optional)java.util.Optional.of(_intValSupplierInner1)
                ,(java.util.Optional)java.util.Optional.of(_intValConsumerInner1)
                ,MODEL.getAllFields().get("IntVal")
            );

        public boolean hasBuilder() {
            return true;
        }

        public boolean convertableToBuilder() {
            return true;
        }

        /**
         * Always returns the built-in builder; unlike the static builder(IBuilderConfig), it
         * ignores any custom factory in cc.
         */
        public SmallRecBuilder builder() {
            return new _SmallRecBuilderImpl();
        }

        public SmallRecBuilder builder(IBuilderConfig cc) {
            return new _SmallRecBuilderImpl(cc);
        }

        /**
         * Java runs the instance initializers after super() returns, so init() sees MODEL, the
         * lambdas and the metadata maps already set.
         */
        public SmallRecDescriptor() {
            super();

            super.init();
        }

        
        /**
         * The descriptor defines no asserts, so this map is always empty.
         */
        protected Map<String,Assert> _asserts_ = Collections.unmodifiableMap(new java.util.LinkedHashMap() {
            
            
        });

        /**
         * Insertion order keeps StrVal before IntVal. The map is declared after strValMeta and
         * intValMeta, so both are non-null when they are put.
         */
        protected Map<String,FieldMeta<SmallRec>> _fieldsMeta_ = Collections.unmodifiableMap(new java.util.LinkedHashMap() {
            {
                
                put("StrVal", strValMeta);
                
                put("IntVal", intValMeta);
                
            }
        });

        public UdtDataType getUdtDataType() {
            return userType;
        }


        public Map<String,Assert> getAsserts()
        {
            return _asserts_;
        }

        public Map<String, FieldMeta<SmallRec>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Reverses the FIELD_ID constants; for example, id 1 gives "IntVal", and any id other than
         * 0 or 1 throws.
         */
        public String fieldIdName(int id) {
            switch(id)
            {
                
                case FIELD_ID_STRVAL: return "StrVal";
                case FIELD_ID_INTVAL: return "IntVal";
                default:
                    throw new AlfaRuntimeException("Unknown field id " + id);

            }
        }

        public String getChecksum() {
            return "978ac735:";
        }
    }
}
