/*
 * Defines a six-field record type (a string, an int, an optional short, a Try of string, an Either
 * of string or double, and a SampleEnum) together with its builder, concrete class and runtime
 * type descriptor. Values enter through builder setters, through modify by field name, or through
 * descriptor consumer lambdas that read from a DataSupplier. Each setter clears one bit in a
 * missing-field set, and build then checks mandatory fields, creates the object directly or
 * through a custom factory from the builder config, and may validate it. The descriptor singleton
 * pairs each field with reader and writer lambdas whose data types come from a model loaded once
 * per descriptor. The builder and the concrete record both extend one base class that holds the
 * field storage, getters, equality, hashing and string form.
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

import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Either;
import schemarise.alfa.runtime.model.EitherDataType;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.Try;
import schemarise.alfa.runtime.model.TryDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface SimpleObj extends com.schemarise.alfa.runtime.Record {

	/**
	 * Accessors for the six fields, declared in the same order as field ids 0 to 5 in the
	 * descriptor.
	 */
	String getStrVal();
	int getIntVal();
	/**
	 * An object made through the builder has an empty Optional here unless a value was set,
	 * because the builder constructor sets this field to empty.
	 */
	Optional<Short> getOptVal();
	Try<String> getTryVal();
	Either<String, Double> getEitherVal();
	SampleEnum getEnVal();

	/**
	 * Uses the default BuilderConfig through the no-argument builder constructor and never
	 * consults a custom factory.
	 */
	static SimpleObjBuilder builder() { return  new _SimpleObjBuilderImpl(); }
	/**
	 * When the config carries a custom builder factory, building is handed to it with the
	 * descriptor singleton and an empty argument array, and the result is cast to
	 * SimpleObjBuilder; otherwise the default builder implementation is bound to this config.
	 */
	static SimpleObjBuilder builder(IBuilderConfig bc) { return bc.getCustomBuilderFactory().isPresent() ? (SimpleObjBuilder) bc.getCustomBuilderFactory().get().builder(bc, SimpleObjDescriptor.INSTANCE, new Object[0]) : new _SimpleObjBuilderImpl(bc); }

	/**
	 * Delegates to AlfaUtils.toBuilder, which receives this object and the given config.
	 */
	default <B extends Builder> B    toBuilder(IBuilderConfig bc)   {     return (B)AlfaUtils.toBuilder(bc, this);   }
	/**
	 * Same as the config overload, using the shared BuilderConfig instance.
	 */
	default <B extends Builder> B    toBuilder()   {     return (B)toBuilder(BuilderConfig.getInstance());   }


	/**
	 * Runtime description of the record, exposed as the INSTANCE singleton: its model, per-field
	 * metadata, field id mapping and checksum.
	 */
	final class SimpleObjDescriptor extends DefaultTypeDescriptor {
		/**
		 * Must stay above INSTANCE: static fields initialise in textual order, and the INSTANCE
		 * constructor reads TYPE_NAME through userType, so moving it below would give the model a
		 * null name.
		 */
		public static String TYPE_NAME = "obretia.SimpleObj";
		public static SimpleObjDescriptor INSTANCE = new SimpleObjDescriptor();

		/**
		 * Identifies this type as a record by its fully-qualified name; MODEL and getUdtDataType
		 * both read it.
		 */
		private UdtDataType userType =	UdtDataType.builder()
			.setUdtType(UdtMetaType.recordType)
			.setFullyQualifiedName(TYPE_NAME)
			.build();

		/**
		 * Declared after userType because instance fields initialise in textual order and this
		 * call needs userType already set. Every lambda below looks up its field's data type in
		 * this model by the field-name constant each time it runs.
		 */
		private  schemarise.alfa.runtime.model.Record MODEL =  (schemarise.alfa.runtime.model.Record) loadModel(getClass(), userType);


		/**
		 * Field ids double as bit indexes in the builder's missing-field set and as the switch
		 * labels in fieldIdName, so they must stay 0 to 5 with no gaps.
		 */
		public static final short FIELD_ID_STRVAL = 0;
		public static final String FIELD_STRVAL = "StrVal";
		public static final short FIELD_ID_INTVAL = 1;
		public static final String FIELD_INTVAL = "IntVal";
		public static final short FIELD_ID_OPTVAL = 2;
		public static final String FIELD_OPTVAL = "OptVal";
		public static final short FIELD_ID_TRYVAL = 3;
		public static final String FIELD_TRYVAL = "TryVal";
		public static final short FIELD_ID_EITHERVAL = 4;
		public static final String FIELD_EITHERVAL = "EitherVal";
		public static final short FIELD_ID_ENVAL = 5;
		public static final String FIELD_ENVAL = "EnVal";



		/**
		 * Consumer lambdas read one field's value from a DataSupplier using that field's model
		 * type. Each Inner1 function produces the bare value, and the matching BiConsumer stores
		 * it on a builder through the typed setter, so the missing bit is cleared as well.
		 */
		private final Function<DataSupplier, String> _strValConsumerInner1 = dataSupplier -> dataSupplier.stringValue((ScalarDataType) MODEL.getAllFields().get(FIELD_STRVAL).getDataType());
		private final BiConsumer<_SimpleObjBuilderImpl, DataSupplier> _strValConsumer = (builder, supplier) -> builder.setStrVal(_strValConsumerInner1.apply(supplier));
		private final Function<DataSupplier, Integer> _intValConsumerInner1 = dataSupplier -> dataSupplier.intValue((ScalarDataType) MODEL.getAllFields().get(FIELD_INTVAL).getDataType());
		private final BiConsumer<_SimpleObjBuilderImpl, DataSupplier> _intValConsumer = (builder, supplier) -> builder.setIntVal(_intValConsumerInner1.apply(supplier));
		/**
		 * For the optional field, the supplier is given the Optional type plus an inner function
		 * that reads the short component, leaving presence handling to optionalValue.
		 */
		private final Function<DataSupplier, Optional<Short>> _optValConsumerInner1 = dataSupplier ->
		{
			Function<DataSupplier, Short> _optValConsumerInner2 = componentSupplier -> componentSupplier.shortValue((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get(FIELD_OPTVAL).getDataType()).getComponentType());
			return dataSupplier.optionalValue((OptionalDataType) MODEL.getAllFields().get(FIELD_OPTVAL).getDataType(), _optValConsumerInner2);
		};
		private final BiConsumer<_SimpleObjBuilderImpl, DataSupplier> _optValConsumer = (builder, supplier) -> builder.setOptVal(_optValConsumerInner1.apply(supplier));
		/**
		 * Try fields pass the component reader to tryValue in the same way as the optional field.
		 */
		private final Function<DataSupplier, Try<String>> _tryValConsumerInner1 = dataSupplier ->
		{
			Function<DataSupplier, String> _tryValConsumerInner2 = componentSupplier -> componentSupplier.stringValue((ScalarDataType) ((TryDataType) MODEL.getAllFields().get(FIELD_TRYVAL).getDataType()).getComponentType());
			return dataSupplier.tryValue((TryDataType) MODEL.getAllFields().get(FIELD_TRYVAL).getDataType(), _tryValConsumerInner2);
		};
		private final BiConsumer<_SimpleObjBuilderImpl, DataSupplier> _tryValConsumer = (builder, supplier) -> builder.setTryVal(_tryValConsumerInner1.apply(supplier));
		/**
		 * Either needs two component readers, one for the string left side and one for the double
		 * right side; eitherValue decides which one applies.
		 */
		private final Function<DataSupplier, Either<String, Double>> _eitherValConsumerInner1 = dataSupplier ->
		{
			Function<DataSupplier, String> _eitherValConsumerInner2Left = componentSupplier -> componentSupplier.stringValue((ScalarDataType) ((EitherDataType) MODEL.getAllFields().get(FIELD_EITHERVAL).getDataType()).getLeftComponentType());
			Function<DataSupplier, Double> _eitherValConsumerInner2Right = componentSupplier -> componentSupplier.doubleValue((ScalarDataType) ((EitherDataType) MODEL.getAllFields().get(FIELD_EITHERVAL).getDataType()).getRightComponentType());
			return dataSupplier.eitherValue((EitherDataType) MODEL.getAllFields().get(FIELD_EITHERVAL).getDataType(), _eitherValConsumerInner2Left, _eitherValConsumerInner2Right);
		};
		private final BiConsumer<_SimpleObjBuilderImpl, DataSupplier> _eitherValConsumer = (builder, supplier) -> builder.setEitherVal(_eitherValConsumerInner1.apply(supplier));
		/**
		 * The enum field is read as a general object for its user-defined type and then cast to
		 * SampleEnum.
		 */
		private final Function<DataSupplier, SampleEnum> _enValConsumerInner1 = dataSupplier -> (SampleEnum) dataSupplier.objectValue((UdtDataType) MODEL.getAllFields().get(FIELD_ENVAL).getDataType());
		private final BiConsumer<_SimpleObjBuilderImpl, DataSupplier> _enValConsumer = (builder, supplier) -> builder.setEnVal(_enValConsumerInner1.apply(supplier));

		/**
		 * Supplier lambdas run the other way: they take a field value from a record and push it
		 * into a DataConsumer with that field's model type. Each Inner1 works on a bare value and
		 * the outer BiConsumer reads it from a SimpleObj.
		 */
		private final BiConsumer<String, DataConsumer> _strValSupplierInner1 = (value, dataConsumer) -> dataConsumer.consume((ScalarDataType) MODEL.getAllFields().get(FIELD_STRVAL).getDataType(), value);
		private final BiConsumer<SimpleObj, DataConsumer> _strValSupplier = (obj, consumer) -> _strValSupplierInner1.accept(obj.getStrVal(), consumer); 
		/**
		 * The int arrives boxed because getIntVal's result is autoboxed to fit the BiConsumer, and
		 * intValue unboxes it before it is handed to the consumer.
		 */
		private final BiConsumer<Integer, DataConsumer> _intValSupplierInner1 = (value, dataConsumer) -> dataConsumer.consume((ScalarDataType) MODEL.getAllFields().get(FIELD_INTVAL).getDataType(), value.intValue());
		private final BiConsumer<SimpleObj, DataConsumer> _intValSupplier = (obj, consumer) -> _intValSupplierInner1.accept(obj.getIntVal(), consumer); 
		/**
		 * The whole Optional goes to the consumer together with a component writer for the short
		 * inside it.
		 */
		private final BiConsumer<Optional<Short>, DataConsumer> _optValSupplierInner1 = (value, dataConsumer) -> {
			BiConsumer<Short, DataConsumer> _optValSupplierInner2 = (componentValue, componentConsumer) -> componentConsumer.consume((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get(FIELD_OPTVAL).getDataType()).getComponentType(), componentValue.shortValue());
			dataConsumer.consume((OptionalDataType) MODEL.getAllFields().get(FIELD_OPTVAL).getDataType(), value, _optValSupplierInner2);
		};
		private final BiConsumer<SimpleObj, DataConsumer> _optValSupplier = (obj, consumer) -> _optValSupplierInner1.accept(obj.getOptVal(), consumer); 
		private final BiConsumer<Try<String>, DataConsumer> _tryValSupplierInner1 = (value, dataConsumer) -> {
			BiConsumer<String, DataConsumer> _tryValSupplierInner2 = (componentValue, componentConsumer) -> componentConsumer.consume((ScalarDataType) ((TryDataType) MODEL.getAllFields().get(FIELD_TRYVAL).getDataType()).getComponentType(), componentValue);
			dataConsumer.consume((TryDataType) MODEL.getAllFields().get(FIELD_TRYVAL).getDataType(), value, _tryValSupplierInner2);
		};
		private final BiConsumer<SimpleObj, DataConsumer> _tryValSupplier = (obj, consumer) -> _tryValSupplierInner1.accept(obj.getTryVal(), consumer); 
		/**
		 * Left and right writers are passed together so the consumer can write whichever side the
		 * Either holds.
		 */
		private final BiConsumer<Either<String, Double>, DataConsumer> _eitherValSupplierInner1 = (value, dataConsumer) -> {
			BiConsumer<String, DataConsumer> _eitherValSupplierInner2Left = (componentValue, componentConsumer) -> componentConsumer.consume((ScalarDataType) ((EitherDataType) MODEL.getAllFields().get(FIELD_EITHERVAL).getDataType()).getLeftComponentType(), componentValue);
			BiConsumer<Double, DataConsumer> _eitherValSupplierInner2Right = (componentValue, componentConsumer) -> componentConsumer.consume((ScalarDataType) ((EitherDataType) MODEL.getAllFields().get(FIELD_EITHERVAL).getDataType()).getRightComponentType(), componentValue.doubleValue());
			dataConsumer.consume((EitherDataType) MODEL.getAllFields().get(FIELD_EITHERVAL).getDataType(), value, _eitherValSupplierInner2Left, _eitherValSupplierInner2Right);
		};
		private final BiConsumer<SimpleObj, DataConsumer> _eitherValSupplier = (obj, consumer) -> _eitherValSupplierInner1.accept(obj.getEitherVal(), consumer); 
		private final BiConsumer<SampleEnum, DataConsumer> _enValSupplierInner1 = (value, dataConsumer) -> {
			dataConsumer.consume((UdtDataType) MODEL.getAllFields().get(FIELD_ENVAL).getDataType(), value);
		};
		private final BiConsumer<SimpleObj, DataConsumer> _enValSupplier = (obj, consumer) -> _enValSupplierInner1.accept(obj.getEnVal(), consumer); 

		/**
		 * Looks the name up in the field metadata map; a name that is not one of the six gives
		 * null from the map, so the following call throws NullPointerException.
		 */
		public Optional<BiConsumer<SimpleObj, DataConsumer>> getFieldSupplier(String fieldName) {
			return _fieldsMeta_.get(fieldName).getSupplier(); 		}
		public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
			return _fieldsMeta_.get(fieldName).getConsumer(); 		}

		/**
		 * Each FieldMeta bundles the record-level supplier and builder-level consumer, their
		 * bare-value Inner1 forms, and the model Field. These lines read MODEL, so they must stay
		 * below it.
		 */
		public FieldMeta strValMeta = new FieldMeta(Optional.of(_strValSupplier), Optional.of(_strValConsumer), 
			Optional.of(_strValSupplierInner1), Optional.of(_strValConsumerInner1), MODEL.getAllFields().get("StrVal"));
		public FieldMeta intValMeta = new FieldMeta(Optional.of(_intValSupplier), Optional.of(_intValConsumer), 
			Optional.of(_intValSupplierInner1), Optional.of(_intValConsumerInner1), MODEL.getAllFields().get("IntVal"));
		public FieldMeta optValMeta = new FieldMeta(Optional.of(_optValSupplier), Optional.of(_optValConsumer), 
			Optional.of(_optValSupplierInner1), Optional.of(_optValConsumerInner1), MODEL.getAllFields().get("OptVal"));
		public FieldMeta tryValMeta = new FieldMeta(Optional.of(_tryValSupplier), Optional.of(_tryValConsumer), 
			Optional.of(_tryValSupplierInner1), Optional.of(_tryValConsumerInner1), MODEL.getAllFields().get("TryVal"));
		public FieldMeta eitherValMeta = new FieldMeta(Optional.of(_eitherValSupplier), Optional.of(_eitherValConsumer), 
			Optional.of(_eitherValSupplierInner1), Optional.of(_eitherValConsumerInner1), MODEL.getAllFields().get("EitherVal"));
		public FieldMeta enValMeta = new FieldMeta(Optional.of(_enValSupplier), Optional.of(_enValConsumer), 
			Optional.of(_enValSupplierInner1), Optional.of(_enValConsumerInner1), MODEL.getAllFields().get("EnVal"));
		public boolean hasBuilder() { return true;}
		public boolean convertableToBuilder() { return true;}

		/**
		 * Unlike the static SimpleObj.builder(IBuilderConfig), these overloads always create the
		 * default builder and ignore any custom factory in the config.
		 */
		@Override public SimpleObj.SimpleObjBuilder builder() { return new _SimpleObjBuilderImpl(); } 	
		@Override public SimpleObj.SimpleObjBuilder builder(IBuilderConfig cc) { return new _SimpleObjBuilderImpl(cc); } 	

		/**
		 * The constructor body runs after all field initialisers, so init sees MODEL, the
		 * FieldMeta fields and _fieldsMeta_ already populated.
		 */
		public SimpleObjDescriptor() { super.init();}

		/**
		 * The record declares no asserts, so this is an empty read-only map.
		 */
		protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() {  } );
		/**
		 * LinkedHashMap keeps insertion order, so iterating the metadata follows field ids 0 to 5;
		 * it is declared after the FieldMeta fields it reads and is read-only afterwards.
		 */
		protected Map<String, FieldMeta<SimpleObj>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<SimpleObj>>() {{
			put(FIELD_STRVAL, strValMeta);
			put(FIELD_INTVAL, intValMeta);
			put(FIELD_OPTVAL, optValMeta);
			put(FIELD_TRYVAL, tryValMeta);
			put(FIELD_EITHERVAL, eitherValMeta);
			put(FIELD_ENVAL, enValMeta);
		}});

		public UdtDataType getUdtDataType() { return userType; }
		public Map<String, Assert> getAsserts() { return _asserts_; }
		public Map<String, FieldMeta<SimpleObj>> getAllFieldsMeta() { return _fieldsMeta_; } 		
		/**
		 * Maps a numeric field id back to its name, for example id 3 gives TryVal.
		 */
		public String fieldIdName(int id) {
			switch (id) {
				case FIELD_ID_STRVAL: return FIELD_STRVAL;
				case FIELD_ID_INTVAL: return FIELD_INTVAL;
				case FIELD_ID_OPTVAL: return FIELD_OPTVAL;
				case FIELD_ID_TRYVAL: return FIELD_TRYVAL;
				case FIELD_ID_EITHERVAL: return FIELD_EITHERVAL;
				case FIELD_ID_ENVAL: return FIELD_ENVAL;
				// Any id outside 0 to 5, such as 6 or -1, throws.
				default: throw new AlfaRuntimeException("Unknown field id " + id);
			}
		}

		@Override	
		public String getChecksum() {
			return "810b804f:65610e02"; 
		} 		
	}


	/**
	 * Mutable counterpart of the record with chainable setters; setOptVal has an extra overload
	 * that takes a bare short.
	 */
	interface SimpleObjBuilder extends Builder, AlfaObject   {
		SimpleObjBuilder setStrVal(String  strVal);
		String getStrVal();
		SimpleObjBuilder setIntVal(int  intVal);
		int getIntVal();
		SimpleObjBuilder setOptVal(Optional<Short>  optVal);
		SimpleObjBuilder setOptVal(short  optVal);
		Optional<Short> getOptVal();
		SimpleObjBuilder setTryVal(Try<String>  tryVal);
		Try<String> getTryVal();
		SimpleObjBuilder setEitherVal(Either<String, Double>  eitherVal);
		Either<String, Double> getEitherVal();
		SimpleObjBuilder setEnVal(SampleEnum  enVal);
		SampleEnum getEnVal();

		/**
		 * Narrows Builder's build so callers get a SimpleObj without casting.
		 */
		@Override SimpleObj build();  
	}

	/**
	 * Extends the shared base, so setters write straight into the same fields that the concrete
	 * record later receives.
	 */
	final class _SimpleObjBuilderImpl  extends _SimpleObj__Base__ implements SimpleObj.SimpleObjBuilder {
		private final IBuilderConfig __builderConfig;
		/**
		 * One bit per field id; a set bit means the field has not been given a value yet.
		 */
		private BitSet __missingFields;
			

		/**
		 * Bound to the shared default BuilderConfig.
		 */
		private _SimpleObjBuilderImpl() { this(BuilderConfig.getInstance()); }
		
		private _SimpleObjBuilderImpl(IBuilderConfig cc) {
			__builderConfig = cc;
			// All six bits start set, so every field counts as missing until its setter runs.
			__missingFields = new BitSet(6); 
			__missingFields.set(0, 6);

			// Defaults the optional field to empty and clears its bit, so only the other five
			// fields remain missing on a fresh builder.
			setOptVal(Optional.empty());

		}

		protected IBuilderConfig builderConfig() { return __builderConfig; }
		@Override public TypeDescriptor descriptor() { return SimpleObjDescriptor.INSTANCE; }
		

		@Override
		public SimpleObjBuilder setStrVal(String strVal) {
			// Null values are rejected through AlfaUtils.notNull with the field name before
			// anything is stored, so a bit is cleared only after its check passes.
			AlfaUtils.notNull("StrVal", strVal);
			this._strVal = strVal;
			clearMissingFlag(SimpleObj.SimpleObjDescriptor.FIELD_ID_STRVAL);
			return this;
		}


		@Override
		public SimpleObjBuilder setIntVal(int intVal) {
			AlfaUtils.notNull("IntVal", intVal);
			this._intVal = intVal;
			clearMissingFlag(SimpleObj.SimpleObjDescriptor.FIELD_ID_INTVAL);
			return this;
		}


		@Override
		public SimpleObjBuilder setOptVal(Optional<Short> optVal) {
			AlfaUtils.notNull("OptVal", optVal);
			this._optVal = optVal;
			clearMissingFlag(SimpleObj.SimpleObjDescriptor.FIELD_ID_OPTVAL);
			return this;
		}


		@Override
		public SimpleObjBuilder setOptVal(short optVal) {
			// Wraps the primitive, so the stored Optional is always present; for example
			// setOptVal((short) 7) stores Optional[7].
			this._optVal = Optional.ofNullable(optVal);
			clearMissingFlag(SimpleObj.SimpleObjDescriptor.FIELD_ID_OPTVAL);
			return this;
		}


		@Override
		public SimpleObjBuilder setTryVal(Try<String> tryVal) {
			AlfaUtils.notNull("TryVal", tryVal);
			this._tryVal = tryVal;
			clearMissingFlag(SimpleObj.SimpleObjDescriptor.FIELD_ID_TRYVAL);
			return this;
		}


		@Override
		public SimpleObjBuilder setEitherVal(Either<String, Double> eitherVal) {
			AlfaUtils.notNull("EitherVal", eitherVal);
			this._eitherVal = eitherVal;
			clearMissingFlag(SimpleObj.SimpleObjDescriptor.FIELD_ID_EITHERVAL);
			return this;
		}


		@Override
		public SimpleObjBuilder setEnVal(SampleEnum enVal) {
			AlfaUtils.notNull("EnVal", enVal);
			this._enVal = enVal;
			clearMissingFlag(SimpleObj.SimpleObjDescriptor.FIELD_ID_ENVAL);
			return this;
		}


		/**
		 * Sets a field by name through the typed setters, so null checks and missing-bit clearing
		 * apply. The value's runtime type must match or the cast throws ClassCastException.
		 */
		public void modify(String fieldName, Object val) {
			switch(fieldName) {
				case "StrVal": setStrVal((String)val); break; 
				// The value must be an Integer; a null Integer throws NullPointerException when it
				// is unboxed for setIntVal.
				case "IntVal": setIntVal((Integer)val); break; 
				// Expects a whole Optional, not a bare Short.
				case "OptVal": setOptVal((Optional<Short>)val); break; 
				case "TryVal": setTryVal((Try<String>)val); break; 
				case "EitherVal": setEitherVal((Either<String,Double>)val); break; 
				case "EnVal": setEnVal((SampleEnum)val); break; 
				// Unknown names throw, tagged with the UnknownField constraint type.
				default: throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
			}
		}


		/**
		 * Checks mandatory fields first, then creates the record from the current field values, in
		 * field-id order when passed as an array, and may validate it. Later setter calls only
		 * reassign the builder's own fields, so an object already built keeps its values.
		 */
		public SimpleObj build() {
			// Passes the missing-field bits, the field count 6 and the descriptor to Utils, which
			// applies the mandatory-field check under this builder's config.
			Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 6, SimpleObjDescriptor.INSTANCE);
			SimpleObj obj = null;
			// A custom factory from the config creates the object instead, receiving the six
			// values in the same order as the concrete constructor's parameters.
			if (builderConfig().getCustomBuilderFactory().isPresent())
				obj = (SimpleObj) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[]{_strVal, _intVal, _optVal, _tryVal, _eitherVal, _enVal});
			else
				obj = new _SimpleObjConcrete(_strVal, _intVal, _optVal, _tryVal, _eitherVal, _enVal);
			// Validation runs only when the config asks for it and no bit is still set. For
			// example, if only StrVal and IntVal were set, bits 3, 4 and 5 remain, so no
			// validation runs.
			if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty()) {
				obj.validate(builderConfig());
			}
			return obj;
		}


		/**
		 * Field ids are shorts, and BitSet.clear takes them as int indexes.
		 */
		private void clearMissingFlag(short flag) { __missingFields.clear(flag); }
		

		/**
		 * Uses the same format as the record's toString, so a builder and a record with equal
		 * values print the same text.
		 */
		public String toString() {
			return Utils.udtToString("obretia.SimpleObj", new String[] {"StrVal", "IntVal", "OptVal", "TryVal", "EitherVal", "EnVal"}, 
					 new Object[] {_strVal, _intVal, _optVal, _tryVal, _eitherVal, _enVal});
		}
		
		
	}

	/**
	 * The concrete record; its constructors are private, so code outside SimpleObj creates
	 * instances through the builder, or through a custom factory.
	 */
	final class _SimpleObjConcrete extends SimpleObj._SimpleObj__Base__ implements SimpleObj { 

		private _SimpleObjConcrete() { }
		private _SimpleObjConcrete(String _strVal, int _intVal, Optional<Short> _optVal, Try<String> _tryVal, Either<String, Double> _eitherVal,  SampleEnum _enVal) { super(_strVal, _intVal, _optVal, _tryVal, _eitherVal, _enVal);} 


	}

	/**
	 * Field storage and behaviour shared by the builder and the concrete record. The fields are
	 * public and assigned directly by the builder setters.
	 */
	static abstract class _SimpleObj__Base__	{
		public String _strVal;
		public int _intVal;
		public Optional<Short> _optVal;
		public Try<String> _tryVal;
		public Either<String, Double> _eitherVal;
		public SampleEnum _enVal;

		
		public _SimpleObj__Base__ () {}
		/**
		 * Copies references as given; null checks happen only in the builder setters.
		 */
		public _SimpleObj__Base__ (String _strVal, int _intVal, Optional<Short> _optVal, Try<String> _tryVal, Either<String, Double> _eitherVal,  SampleEnum _enVal) { 
			this._strVal = _strVal; 
			this._intVal = _intVal; 
			this._optVal = _optVal; 
			this._tryVal = _tryVal; 
			this._eitherVal = _eitherVal; 
			this._enVal = _enVal; 
		}


			
		/**
		 * Getters return the stored references directly.
		 */
		public String getStrVal() { return _strVal; }
				
		public int getIntVal() { return _intVal; }
				
		public Optional<Short> getOptVal() { return _optVal; }
				
		public Try<String> getTryVal() { return _tryVal; }
				
		public Either<String, Double> getEitherVal() { return _eitherVal; }
				
		public SampleEnum getEnVal() { return _enVal; }
										
		
		/**
		 * Combines all six fields, with the int boxed by Objects.hash, so equal records give equal
		 * hashes.
		 */
		public int hashCode() {
			return Objects.hash(_strVal,_intVal,_optVal,_tryVal,_eitherVal,_enVal);
		}

		
		public String toString() {
			return Utils.udtToString("obretia.SimpleObj", new String[] {"StrVal", "IntVal", "OptVal", "TryVal", "EitherVal", "EnVal"}, 
				 new Object[] {_strVal, _intVal, _optVal, _tryVal, _eitherVal, _enVal});
		}

		
		public boolean equals(Object o) { 
			if (this == o) return true; 
		
			// Equality needs the other object to be a _SimpleObjConcrete, so a builder equals only
			// itself even when a record holds the same values.
			if (!(o instanceof _SimpleObjConcrete)) return false;
					
			_SimpleObjConcrete rhs = (_SimpleObjConcrete)o;
		
			// The int is compared with == and every reference field with Objects.equals, in
			// field-id order.
			return  Objects.equals(_strVal, rhs._strVal) && _intVal == rhs._intVal && Objects.equals(_optVal, rhs._optVal) && Objects.equals(_tryVal, rhs._tryVal) && Objects.equals(_eitherVal, rhs._eitherVal) && Objects.equals(_enVal, rhs._enVal);
		}

		
		/**
		 * No nested records need visiting, so the visitor is never called.
		 */
		public void traverse(Visitor v) {
			// Nothing to traverse
		}

		
		/**
		 * This record type has no key, so the result is always empty.
		 */
		public Optional<? extends Key>  get$key() {
			return Optional.empty();
		}


		public TypeDescriptor descriptor() { return SimpleObjDescriptor.INSTANCE; }
		

		/**
		 * Reads a field by name, the counterpart of the builder's modify; IntVal comes back as a
		 * boxed Integer.
		 */
		public Object get(String fieldName) {
			switch(fieldName) {
				case "StrVal": return _strVal;
				case "IntVal": return _intVal;
				case "OptVal": return _optVal;
				case "TryVal": return _tryVal;
				case "EitherVal": return _eitherVal;
				case "EnVal": return _enVal;
				// Names outside the six fields throw rather than returning null.
				default: throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
			}
		}


		/**
		 * Called from build when validate-on-build is enabled and no field is missing. Only the
		 * enum field is checked here, by passing the same config to its validate.
		 */
		public void validate(IBuilderConfig __builderConfig) {

		 	getEnVal().validate(__builderConfig);

		}
		
	}

}
