/*
 * Defines a record type with two mandatory fields, a Name string and an Address tuple, together
 * with its builder and its type descriptor. Callers get a builder from the static builder methods
 * or from the descriptor, then set fields, then call build(). The builder marks each field as
 * missing in a bit set until its setter runs, and build() checks that set before it creates the
 * concrete record or hands the values to a custom factory. The descriptor loads the schema model
 * and holds per-field lambdas that move values between records or builders and
 * DataSupplier/DataConsumer streams. These lambdas are grouped into FieldMeta entries keyed by
 * field name.
 */
package calritix;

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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface TuplePerText__payload extends com.schemarise.alfa.runtime.Record {

        // Getters

        String getName();

        TuplePerText__payload__Address getAddress();

        // Builder

       static 
       TuplePerText__payloadBuilder builder() 
       {
           // Uses the no-arg builder constructor, which falls back to the shared default
           // BuilderConfig.
           return new  _TuplePerText__payloadBuilderImpl();
       }

       static 
       TuplePerText__payloadBuilder builder(IBuilderConfig bc)  
       {
            // When the config carries a custom factory, creating the builder is handed to that
            // factory. The cast throws ClassCastException if the factory returns a builder of some
            // other type.
            if ( bc.getCustomBuilderFactory().isPresent() )
            {
                return (TuplePerText__payloadBuilder) bc.getCustomBuilderFactory().get()
                         .builder(bc, TuplePerText__payloadDescriptor.INSTANCE);
            }
            else
            {
        	        return new  _TuplePerText__payloadBuilderImpl(bc);
            }
       }

        /**
         * Repeats the getters so that values already set can be read back before build().
         */
        interface TuplePerText__payloadBuilder extends com.schemarise.alfa.runtime.Builder, AlfaObject
        {

                // Setters

                TuplePerText__payloadBuilder setName(String v);

                String getName();


                TuplePerText__payloadBuilder setAddress(TuplePerText__payload__Address v);

                TuplePerText__payload__Address getAddress();



                // Build
                TuplePerText__payload build();

        }

    default  
    <B extends com.schemarise.alfa.runtime.Builder> B toBuilder(IBuilderConfig bc) 
    { 
	    	// Hands the copy to AlfaUtils with the given config. Because the cast is unchecked, a
	    	// mismatched B only fails at the caller's assignment.
	    	return (B) AlfaUtils.toBuilder(bc, this);
    }
    
    default 
    <B extends Builder> 
        B toBuilder() 
    { 
    	    // Uses the process-wide default BuilderConfig.
    	    return toBuilder(BuilderConfig.getInstance());
    }
        

        // Part Concrete Impl

    public abstract static class _TuplePerText__payload__Base__ {


        public String getName() { return _name; }

        public TuplePerText__payload__Address getAddress() { return _address; }

        public _TuplePerText__payload__Base__() {
        }

        /**
         * Hashes the same two fields that equals compares, in field-id order, so equal records
         * hash alike.
         */
        public int hashCode() {
    
                return Objects.hash(_name, _address);
        }
         
        public String toString() {
                        return Utils.udtToString("calritix.TuplePerText__payload", new String[] { "Name", "Address"}, _name, _address);
                }

        /**
         * Only a concrete record can be equal, so a builder argument is unequal unless it is this
         * very object. Fields are read directly through the public _name and _address.
         */
        public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof _TuplePerText__payloadConcrete))
                        return false;
                _TuplePerText__payloadConcrete rhs = (_TuplePerText__payloadConcrete)o;
                
                        return Objects.equals(_name, rhs._name)
                         && Objects.equals(_address, rhs._address);
        }

        public void traverse(Visitor visitor) {
        }

        /**
         * The record declares no key, so the key is always empty.
         */
        public Optional<? extends Key> get$key() { return Optional.empty(); }
  
        public TypeDescriptor descriptor() { return TuplePerText__payloadDescriptor.INSTANCE; }

        @SuppressWarnings("unchecked")
        public Object get(String fieldName) {
                // The labelled block only holds the throw that follows the switch. Names must
                // match the schema spelling exactly, so "name" in lower case throws.
                check : {
                    switch(fieldName) {
                        case "Name" : 
                            return _name;
                        case "Address" : 
                            return _address;
                
                    }
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
                }
                
        }

        /**
         * Only Address is validated; Name has no checks here. build() calls this only when no
         * field is missing, so _address is non-null by then.
         */
        public void validate(IBuilderConfig builderConfig) {
                    getAddress().validate(builderConfig);
        }

        public _TuplePerText__payload__Base__(String _name , TuplePerText__payload__Address _address ) {

                this._name = _name;

                this._address = _address;
        }
        
        

                /**
                 * Left public so equals can read another instance's values without going through
                 * the getters.
                 */
                public String _name;

                public TuplePerText__payload__Address _address;


        }
    
    
    /**
     * Both constructors are private, so outside code gets instances only through a builder's
     * build().
     */
    public static final class _TuplePerText__payloadConcrete extends _TuplePerText__payload__Base__ implements TuplePerText__payload {

        private _TuplePerText__payloadConcrete() {
                super();
        }

                private _TuplePerText__payloadConcrete(String _name , TuplePerText__payload__Address _address ) {

                super(_name, _address);
        }
        
    }

    // Part Builders
    
    final static class _TuplePerText__payloadBuilderImpl 
    			extends _TuplePerText__payload__Base__
            	implements TuplePerText__payloadBuilder {

        /**
         * Fixed when the builder is made; build() reads it for the factory, the mandatory check
         * and the validate-on-build flag.
         */
        private final IBuilderConfig __builderConfig;
    	    private java.util.BitSet __missingFields = null;

        private _TuplePerText__payloadBuilderImpl() {
        	    this(BuilderConfig.getInstance());
        }

        private _TuplePerText__payloadBuilderImpl(IBuilderConfig config) {
                super();

                __builderConfig = config;

        	    // One bit per field id. set(0, 2) turns on bits 0 and 1, so both fields start as
        	    // missing.
        	    __missingFields = new java.util.BitSet(2);
        	    __missingFields.set(0 , 2);

        }

        protected IBuilderConfig builderConfig() { return __builderConfig; }

        public TypeDescriptor descriptor() { return TuplePerText__payloadDescriptor.INSTANCE; }
    
        /**
         * notNull runs before the assignment, so a null argument throws and never clears the
         * missing flag.
         */
        public TuplePerText__payloadBuilder setName(String v) {
                AlfaUtils.notNull("Name", v);
                this._name = v;
                clearMissingFlag(TuplePerText__payloadDescriptor.FIELD_ID_NAME);
                return this;
        }


        public TuplePerText__payloadBuilder setAddress(TuplePerText__payload__Address v) {
                AlfaUtils.notNull("Address", v);
                this._address = v;
                clearMissingFlag(TuplePerText__payloadDescriptor.FIELD_ID_ADDRESS);
                return this;
        }


        /**
         * A value of the wrong type throws ClassCastException in the cast, before the setter or
         * its null check runs. The label is not referenced.
         */
        public void modify(String fieldName, Object val) {
           check: switch(fieldName) {
                        case "Name":
                                setName((String) val);
                                break;
            
                        case "Address":
                                setAddress((TuplePerText__payload__Address) val);
                                break;
            
                        default:
                                throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
                        }
        }

        /**
         * For example, after only setName the set still holds bit 1 (Address), and the assert
         * below sees that gap across the two fields.
         */
        public TuplePerText__payload build() {
                Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, TuplePerText__payloadDescriptor.INSTANCE);
        		        
                TuplePerText__payload obj;
        		        
                // A custom factory gets the raw values in field-id order, Name then Address,
                // instead of the concrete class.
                if ( builderConfig().getCustomBuilderFactory().isPresent() )
                {
                    obj = (TuplePerText__payload) builderConfig().getCustomBuilderFactory().get()
                             .create(builderConfig(), descriptor(), _name , _address);
                }
                else
                {
                    obj = new  _TuplePerText__payloadConcrete(_name , _address);
                }

                // Validation is skipped when any flag is still set. This keeps validate() from
                // dereferencing an unset Address if the mandatory check let the build continue.
                if ( builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty() )
                    obj.validate(builderConfig());

                return obj;
        }

        /**
         * The flag is the short field id from the descriptor, used directly as the bit index.
         */
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }

        /**
         * Uses the same format as the record. Fields not yet set print as their current null
         * values.
         */
        public String toString() {
                    return Utils.udtToString("calritix.TuplePerText__payload", new String[] { "Name", "Address"}, _name, _address);
                }

    }
    

    public static final class TuplePerText__payloadDescriptor extends DefaultTypeDescriptor {
    
        /**
         * The fully qualified schema name. It is used to build userType and to look up the model.
         */
        public static String TYPE_NAME = "calritix.TuplePerText__payload";

        /**
         * Created eagerly when the class loads. The instance field initializers below run in
         * textual order before the constructor body.
         */
        public static TuplePerText__payloadDescriptor INSTANCE = new TuplePerText__payloadDescriptor();

        private UdtDataType userType = UdtDataType.builder()
                 .setUdtType(UdtMetaType.recordType)
                 .setFullyQualifiedName(TYPE_NAME)
                 .build();

        /**
         * Must come before the FieldMeta initializers, because those call MODEL.getAllFields() at
         * construction time. The lambdas only read MODEL when invoked.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(getClass(), userType);

    // Fields Constants
        
            public final static short FIELD_ID_NAME = (short) 0;
   
            public final static String FIELD_NAME = "Name";
   
        
            /**
             * Field ids serve as bit indexes in the builder's missing set and as case labels in
             * fieldIdName.
             */
            public final static short FIELD_ID_ADDRESS = (short) 1;
   
            public final static String FIELD_ADDRESS = "Address";
   
        

    // Fields Metas
        

        private final Function<DataSupplier, String> _nameConsumerInner1 =
            (supplier) -> supplier.stringValue(
                                                    (schemarise.alfa.runtime.model.ScalarDataType)MODEL.getAllFields().get("Name").getDataType());

        /**
         * Reads a string shaped by the model's scalar type for Name and passes it to setName. A
         * null result from the supplier therefore throws in notNull.
         */
        private final BiConsumer<_TuplePerText__payloadBuilderImpl, DataSupplier> _nameConsumer =
             (builder, supplier) -> builder.setName(_nameConsumerInner1.apply(supplier));

        /**
         * The tuple read from the supplier is cast to the Address type; any other runtime type
         * throws ClassCastException.
         */
        private final Function<DataSupplier, TuplePerText__payload__Address> _addressConsumerInner1 =
            (supplier) -> (TuplePerText__payload__Address) supplier.tupleValue(
                                                    (schemarise.alfa.runtime.model.TupleDataType)MODEL.getAllFields().get("Address").getDataType());

        private final BiConsumer<_TuplePerText__payloadBuilderImpl, DataSupplier> _addressConsumer =
             (builder, supplier) -> builder.setAddress(_addressConsumerInner1.apply(supplier));
    
    
        /**
         * Pushes a bare Name value to the consumer, tagged with the model's scalar type.
         */
        private final BiConsumer<String, DataConsumer> _nameSupplierInner1 =
            (value, consumer) -> consumer.consume(
                                                    (schemarise.alfa.runtime.model.ScalarDataType)MODEL.getAllFields().get("Name").getDataType(),
                                                    value);

        /**
         * Reads Name from a whole record and delegates to the value-level supplier above.
         */
        private final BiConsumer<TuplePerText__payload, DataConsumer> _nameSupplier = 
             (p, consumer) -> _nameSupplierInner1.accept(p.getName(), consumer);


        private final BiConsumer<TuplePerText__payload__Address, DataConsumer> _addressSupplierInner1 =
            (value, consumer) -> consumer.consume(
                                                    (schemarise.alfa.runtime.model.TupleDataType)MODEL.getAllFields().get("Address").getDataType(),
                                                    value);

        /**
         * Same pattern as _nameSupplier, for Address using the model's tuple type.
         */
        private final BiConsumer<TuplePerText__payload, DataConsumer> _addressSupplier = 
             (p, consumer) -> _addressSupplierInner1.accept(p.getAddress(), consumer);

        
        /**
         * An unknown field name makes the map lookup return null, so this throws
         * NullPointerException rather than returning an empty Optional.
         */
        public Optional<BiConsumer<TuplePerText__payload, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        public boolean hasBuilder() { return true; }
        public boolean convertableToBuilder() { return true; }

        /**
         * Unlike the static builder(IBuilderConfig), these always create the default builder and
         * never consult a custom factory.
         */
        public TuplePerText__payloadBuilder builder() {
            return new _TuplePerText__payloadBuilderImpl();
        }

        public TuplePerText__payloadBuilder builder(IBuilderConfig cc) {
            return new _TuplePerText__payloadBuilderImpl(cc);
        }

        /**
         * No assertions are declared for this type, so the map is empty and read-only.
         */
        protected Map<String, schemarise.alfa.runtime.model.Assert> _asserts_ =
             Collections.unmodifiableMap(new LinkedHashMap<String, schemarise.alfa.runtime.model.Assert>() {{  }});

        /**
         * Bundles the record-level supplier and consumer, the value-level ones, and the model's
         * Field entry for Name.
         */
        public FieldMeta nameMeta =
                    new FieldMeta(Optional.of(_nameSupplier),
                        Optional.of(_nameConsumer),
                        Optional.of(_nameSupplierInner1),
                        Optional.of(_nameConsumerInner1),
                        MODEL.getAllFields().get("Name"));

        public FieldMeta addressMeta =
                    new FieldMeta(Optional.of(_addressSupplier),
                        Optional.of(_addressConsumer),
                        Optional.of(_addressSupplierInner1),
                        Optional.of(_addressConsumerInner1),
                        MODEL.getAllFields().get("Address"));

        /**
         * The LinkedHashMap keeps Name before Address, matching field-id order for anyone
         * iterating the fields.
         */
        protected Map<String, FieldMeta<TuplePerText__payload>> _fieldsMeta_ =
            Collections.unmodifiableMap(new LinkedHashMap() {{
                put("Name", nameMeta);
                put("Address", addressMeta);
            }});
        
        /**
         * By the time init() runs, every field initializer above, including _fieldsMeta_, has been
         * assigned.
         */
        public TuplePerText__payloadDescriptor() { super.init(); }

        @Override
        public UdtDataType getUdtDataType() { return userType; }

        @Override
        public Map<String, schemarise.alfa.runtime.model.Assert> getAsserts() { return _asserts_ ; }

        @Override
        public Map<String, FieldMeta<TuplePerText__payload>> getAllFieldsMeta() { return _fieldsMeta_ ; }

        /**
         * Reverses the id constants; for example id 1 gives "Address". Any id other than 0 or 1
         * throws.
         */
        public String fieldIdName(int id)  {
            switch(id) {
                case FIELD_ID_NAME:
                    return "Name";
                case FIELD_ID_ADDRESS:
                    return "Address";
            }
            throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Unknown field id " + id);
        }

        @Override
        public String getChecksum() {
            return "409474c2:";
        }

    }
    
}
