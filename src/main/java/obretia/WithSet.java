/*
 * Defines a record with a string field and a set of integers, along with its type descriptor, a
 * mutable builder and an immutable-by-construction value class. The descriptor loads a schema
 * model and wraps each field in lambdas: consumers read a value from a DataSupplier into a
 * builder, and suppliers write a record's value to a DataConsumer. Builder setters fill the fields
 * shared through _WithSet__Base__ and clear one bit per field in a BitSet. build() requires both
 * bits cleared, passes the set through VectorCloner.immutableSet, then creates either a
 * _WithSetConcrete or an object from a configured custom factory.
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
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.SetDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface WithSet extends com.schemarise.alfa.runtime.Record {

    String getStrVal();

    Set<Integer> getSetVal();

    public static WithSetBuilder builder() {
        return new _WithSetBuilderImpl();
    }

    /**
     * When the config carries a custom builder factory, that factory makes the builder and its
     * result is cast to WithSetBuilder, so a factory returning any other type fails here with
     * ClassCastException.
     */
    public static WithSetBuilder builder(IBuilderConfig bc) {
        if(bc.getCustomBuilderFactory().isPresent()){
            return (WithSetBuilder)bc.getCustomBuilderFactory().get().builder(bc, WithSetDescriptor.INSTANCE);
        } else {
            return new _WithSetBuilderImpl(bc);
        }
    }
            
    default <B  extends Builder> B toBuilder(IBuilderConfig bc)
    {
        return (B)AlfaUtils.toBuilder(bc, this);
    }
 
    default <B  extends Builder> B toBuilder()
    {
        return (B)toBuilder(BuilderConfig.getInstance());
    }
                
    /**
     * Instance fields initialise in declaration order, and that order matters: userType feeds
     * MODEL, and the FieldMeta fields call MODEL.getAllFields() when they are constructed, so
     * MODEL must come before them.
     */
    final public static class WithSetDescriptor extends DefaultTypeDescriptor {

		public WithSetDescriptor() {
			super.init();
		}
        
        public static String TYPE_NAME = "obretia.WithSet";
        
        public static WithSetDescriptor INSTANCE = new WithSetDescriptor();

        public boolean hasBuilder() {
            return true;
        }

        public boolean convertableToBuilder() {
            return true;
        }
        
        public WithSetBuilder builder(IBuilderConfig cc){
                return new _WithSetBuilderImpl(cc);
            }

        public WithSetBuilder builder(){
            return new _WithSetBuilderImpl();
        }

        public UdtDataType getUdtDataType(){
            return userType;
        }
 
        public Map<String, Assert> getAsserts(){
            return _asserts_;
        }

        public Map<String, FieldMeta<WithSet>> getAllFieldsMeta(){
            return _fieldsMeta_;
        }

        private UdtDataType userType =
            UdtDataType.builder()
                .setUdtType(UdtMetaType.recordType)
                .setFullyQualifiedName("obretia.WithSet")
                .build();

        /**
         * The model is looked up by class and by the user type above, and fields are later fetched
         * from it by the names "StrVal" and "SetVal", so those names must match the model's field
         * names.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(getClass(), userType);
            

        public String getChecksum(){
            return "70a69141:";
        }
        
/**
 * Field ids are the switch cases in fieldIdName and also the bit positions in the builder's
 * missing-field BitSet.
 */
public static final short FIELD_ID_STRVAL = 0;
        public static final String FIELD_STRVAL = "StrVal";
        public static final short FIELD_ID_SETVAL = 1;
        public static final String FIELD_SETVAL = "SetVal";

        /**
         * Maps an id back to its field name, for example 1 gives "SetVal"; any id other than 0 or
         * 1, such as 2, throws AlfaRuntimeException.
         */
        public String fieldIdName(int id){
            switch(id){
                case FIELD_ID_STRVAL: return FIELD_STRVAL;
				case FIELD_ID_SETVAL: return FIELD_SETVAL;
                default: throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }
        
                    
        /**
         * The name must be a key of _fieldsMeta_; any other name gets null from the map, and the
         * call then throws NullPointerException.
         */
        public Optional<BiConsumer<WithSet, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }
        
        
	/**
	 * Reads the string using the scalar type that the model declares for StrVal.
	 */
	private final Function<DataSupplier, String> _strValConsumerInner1 = 
	dataSupplier -> dataSupplier.stringValue((ScalarDataType)MODEL.getAllFields().get(FIELD_STRVAL).getDataType());

	private final BiConsumer<_WithSetBuilderImpl, DataSupplier> _strValConsumer =
	(builder, supplier) -> builder.setStrVal(_strValConsumerInner1.apply(supplier));
	
	/**
	 * Builds a per-element reader that reads each int with the set's component type, then has the
	 * supplier read the whole set under the SetDataType.
	 */
	private final Function<DataSupplier, Set<Integer>> _setValConsumerInner1 = 
	dataSupplier -> {
		final Function<DataSupplier, Integer> elementReader =
		elementSupplier -> elementSupplier.intValue((ScalarDataType)((SetDataType)MODEL.getAllFields().get(FIELD_SETVAL).getDataType()).getComponentType());
		return dataSupplier.setValue(((SetDataType)MODEL.getAllFields().get(FIELD_SETVAL).getDataType()), elementReader);
	};

	/**
	 * addAllSetVal merges into any set the builder already has rather than replacing it: a builder
	 * holding {1} that reads {2,3} ends with {1,2,3}.
	 */
	private final BiConsumer<_WithSetBuilderImpl, DataSupplier> _setValConsumer =
	(builder, supplier) -> builder.addAllSetVal(_setValConsumerInner1.apply(supplier));
	

		private final BiConsumer<String, DataConsumer> _strValSupplierInner1 = (value, consumer) -> 
		consumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_STRVAL).getDataType(), value);

		private final BiConsumer<WithSet, DataConsumer> _strValSupplier =
		(withSet, consumer) -> _strValSupplierInner1.accept(withSet.getStrVal(), consumer);
		
		/**
		 * Writes the set under its SetDataType and gives the consumer a writer that unboxes each
		 * element and writes it with the component scalar type.
		 */
		private final BiConsumer<Set<Integer>, DataConsumer> _setValSupplierInner1 = (set, consumer) -> {
		final BiConsumer<Integer, DataConsumer> elementWriter = (element, elementConsumer)
		        -> elementConsumer.consume((ScalarDataType)((SetDataType)MODEL.getAllFields().get(FIELD_SETVAL).getDataType()).getComponentType(), element.intValue());

		consumer.consume(((SetDataType)MODEL.getAllFields().get(FIELD_SETVAL).getDataType()), set, elementWriter);
		};

		private final BiConsumer<WithSet, DataConsumer> _setValSupplier =
		(withSet, consumer) -> _setValSupplierInner1.accept(withSet.getSetVal(), consumer );
		


/**
 * The raw Optional casts let the typed lambdas fit FieldMeta's constructor; the order is outer
 * supplier, outer consumer, inner supplier, inner consumer, then the model Field.
 */
public FieldMeta strValMeta = new FieldMeta((Optional)Optional.of(_strValSupplier), (Optional)Optional.of(_strValConsumer), (Optional)Optional.of(_strValSupplierInner1), (Optional)Optional.of(_strValConsumerInner1), MODEL.getAllFields().get(FIELD_STRVAL));

public FieldMeta setValMeta = new FieldMeta((Optional)Optional.of(_setValSupplier), (Optional)Optional.of(_setValConsumer), (Optional)Optional.of(_setValSupplierInner1), (Optional)Optional.of(_setValConsumerInner1), MODEL.getAllFields().get(FIELD_SETVAL));

        // Declared after the field metas so that they are initialised before being put in the map
  		protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<>() {});
        /**
         * LinkedHashMap keeps StrVal before SetVal; the anonymous subclass fills the map in its
         * initialiser before it is wrapped as unmodifiable.
         */
        protected Map<String, FieldMeta<WithSet>> _fieldsMeta_ = Collections.unmodifiableMap((new LinkedHashMap<String, FieldMeta<WithSet>>() {{
                put("StrVal", strValMeta);
				put("SetVal", setValMeta);
}}));
    }
    
    public interface WithSetBuilder extends Builder, AlfaObject
    {
        public WithSetBuilder setStrVal(String strVal);
        
        String getStrVal();
        
        public WithSetBuilder addSetVal(int setVal);
        
        public WithSetBuilder addAllSetVal(Set<Integer> setVal);
        
        Set<Integer> getSetVal();
        
        @Override
        
          WithSet build();
        
    }

    /**
     * Holds the two fields and the read-side behaviour shared by the concrete record and the
     * builder, so both print, hash and look up fields the same way.
     */
    public abstract static class _WithSet__Base__ {
                
        public String _strVal;
		public Set<Integer> _setVal;
    
        public _WithSet__Base__(){
        }

        public String getStrVal(){
            return _strVal;
		}
		public Set<Integer> getSetVal(){
            return _setVal;
        }
        
        public _WithSet__Base__(
            String _strVal
			,Set<Integer> _setVal        ){
            this._strVal = _strVal;
			this._setVal = _setVal;
        }

        /**
         * Hashes both fields together, with the set's own hashCode covering its elements.
         */
        public int hashCode() {
            return Objects.hash(_strVal,_setVal);
        }

        /**
         * The argument must be a _WithSetConcrete, so a builder passed in compares unequal; fields
         * are compared with Objects.equals, so two null fields count as equal.
         */
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof WithSet._WithSetConcrete)) return false;
            
			final WithSet._WithSetConcrete rhs = (WithSet._WithSetConcrete)o;
            return Objects.equals(_strVal, rhs._strVal) && Objects.equals(_setVal, rhs._setVal);
        }

        public String toString()
        {
            return Utils.udtToString("obretia.WithSet"
            , new String[]{"StrVal", "SetVal"}
            , new Object[]{_strVal,_setVal});
        }

        public void traverse(Visitor v)
        {
        }
           
        /**
         * The record declares no key, so the key is always empty.
         */
        public Optional<? extends Key> get$key(){ return Optional.empty();}
            
        public TypeDescriptor descriptor()
        {
            return  WithSetDescriptor.INSTANCE;
        }

        /**
         * Looks a field up by its schema name; any other name throws AlfaRuntimeException.
         */
        public Object get(String fieldName)
        {
            switch(fieldName){
                case "StrVal": return _strVal;
			case "SetVal": return _setVal;
                default: throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }

        public  void validate(IBuilderConfig $__builderConfig){
        }
    }
    
    /**
     * The constructors are private, so outside this interface instances come only from build() or
     * from a custom factory.
     */
    public static final class _WithSetConcrete extends _WithSet__Base__ implements WithSet  {

        private _WithSetConcrete(){}

        private _WithSetConcrete(
            String _strVal
			,Set<Integer> _setVal        ){
            super(
            _strVal
			,_setVal            );
        }
                                                
    }
                
    public static final class _WithSetBuilderImpl extends _WithSet__Base__ implements WithSetBuilder {
               
        /**
         * A set bit means the field with that id has not been given a value yet.
         */
        private BitSet __missingFields;

        private final IBuilderConfig __builderConfig;

        private _WithSetBuilderImpl(){
            this(BuilderConfig.getInstance());
        }
        
        /**
         * set(0, 2) marks bits 0 and 1 (the end index is exclusive), so both fields start as
         * missing.
         */
        private _WithSetBuilderImpl( IBuilderConfig cc){
            __builderConfig = cc;
            __missingFields = new java.util.BitSet(2);
            __missingFields.set(0, 2);
        }
        
        protected IBuilderConfig builderConfig(){
            return __builderConfig;
        }
          
        public TypeDescriptor descriptor(){
            return  WithSetDescriptor.INSTANCE;
        }
        
        
/**
 * A null value is rejected before the field changes, so the missing flag stays set when the call
 * fails.
 */
public WithSetBuilder setStrVal(String v){
            AlfaUtils.notNull("StrVal", v);
            this._strVal = v;
            clearMissingFlag(WithSetDescriptor.FIELD_ID_STRVAL);
            return this;            
        }
        private void createSetVal(){
            this._setVal = new LinkedHashSet<Integer>();
        }

		/**
		 * The int is boxed for the null check. The set is created on the first add, and
		 * LinkedHashSet keeps insertion order, so adding 3 then 1 prints as [3, 1]; adding a
		 * duplicate leaves the set unchanged but still clears the flag.
		 */
		public WithSetBuilder addSetVal(int e){
            AlfaUtils.notNull("SetVal", e);
            if( this._setVal == null ){
                createSetVal();
            }
            this._setVal.add(e);
            clearMissingFlag(WithSetDescriptor.FIELD_ID_SETVAL);
            return this;
        }

        /**
         * Adds to the existing set, so calling it twice unions the inputs; passing an empty set
         * still clears the flag and leaves SetVal present but empty.
         */
        public WithSetBuilder addAllSetVal(Set<Integer> all){
            AlfaUtils.notNull("SetVal", all);
            if( this._setVal == null ){
                createSetVal();
            }
            this._setVal.addAll(all);
            clearMissingFlag(WithSetDescriptor.FIELD_ID_SETVAL);
            return this;
        }

        /**
         * Replaces the field with the given set object itself, so a later addSetVal adds into that
         * same set.
         */
        private WithSetBuilder setSetVal(Set<Integer> all){
            AlfaUtils.notNull("SetVal", all);
            this._setVal = all;
            clearMissingFlag(WithSetDescriptor.FIELD_ID_SETVAL);
            return this;
        }

		
        /**
         * The casts are unchecked: a non-String value for StrVal throws ClassCastException, while
         * a wrongly typed value for SetVal is stored as given.
         */
        public void modify(String fieldName, Object val){
            switch(fieldName){
                case "StrVal": setStrVal((String)val); break;
			case "SetVal": setSetVal((Set<Integer>)val); break;
                default: throw new AlfaRuntimeException(ConstraintType.UnknownField , "Attempt to set unknown field " + fieldName);
            }
        }
 
        /**
         * Throws through Utils.assertMandatoryFieldsSet unless both bits are cleared. A custom
         * factory receives the values as an Object array in field-id order, StrVal then SetVal.
         */
        public WithSet build(){
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, WithSetDescriptor.INSTANCE);
            WithSet obj;
            if(builderConfig().getCustomBuilderFactory().isPresent()){
                obj = (WithSet)builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[]     {
 	    _strVal            ,
	VectorCloner.immutableSet(builderConfig(), WithSetDescriptor.INSTANCE._setValSupplierInner1, _setVal) 	    });
            } else {
                    // The set handed to the record goes through VectorCloner.immutableSet together
                    // with the element writer, in both the factory path and this default path.
                    obj = new WithSet._WithSetConcrete(            
		    _strVal            ,
	VectorCloner.immutableSet(builderConfig(), WithSetDescriptor.INSTANCE._setValSupplierInner1, _setVal)            );
                }            if(builderConfig().shouldValidateOnBuild()) {
                // Validation runs only when the builder config asks for it on build.
                obj.validate(builderConfig());
            }
            return obj;
        }
        
        /**
         * Called by each setter after its value is stored, so a failed null check leaves the field
         * marked missing.
         */
        private void clearMissingFlag(short flag){
            __missingFields.clear(flag);
        }
        
        /**
         * Prints in the same format as the built record, so a builder and its record show
         * identical text.
         */
        public String toString()
        {
            return Utils.udtToString("obretia.WithSet"
            , new String[]{"StrVal", "SetVal"}
            , new Object[]{_strVal,_setVal});
        }
    }
}
