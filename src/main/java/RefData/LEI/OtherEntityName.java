/*
 * Defines an immutable record with a mandatory type string, an optional language and a mandatory
 * Value string, plus the mutable builder that produces it. Callers get a builder from builder(),
 * set fields, and call build(), which checks a three-bit missing-field set and then creates the
 * object through the config's custom factory if one is present, or otherwise as
 * _OtherEntityNameConcrete. The builder and the concrete record share their fields, accessors,
 * equality and field lookup through _OtherEntityName__Base__. OtherEntityNameDescriptor holds the
 * loaded schema model and per-field reader and writer lambdas, which serializers reach by field
 * name through FieldMeta entries.
 */
package RefData.LEI;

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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface OtherEntityName  extends com.schemarise.alfa.runtime.Record {
	java.lang.String getType();
	Optional<java.lang.String> getLang();
	java.lang.String getValue();
	public static OtherEntityNameBuilder builder() { 
		return new _OtherEntityNameBuilderImpl() ;
	}
	
	/**
	 * A custom builder factory in the config takes precedence, and its result is cast to
	 * OtherEntityNameBuilder; otherwise the default builder keeps bc for use in build().
	 */
	public static OtherEntityNameBuilder builder(IBuilderConfig bc){
		if (bc.getCustomBuilderFactory().isPresent()){
			return (OtherEntityNameBuilder)bc.getCustomBuilderFactory().get().builder(bc, OtherEntityNameDescriptor.INSTANCE);
		} else {
			return new _OtherEntityNameBuilderImpl(bc);
		}
	}

	/**
	 * Delegates to AlfaUtils.toBuilder with this record, and the result is cast to whatever
	 * builder type the caller expects.
	 */
	default <B extends Builder> B toBuilder(IBuilderConfig bc){
		return AlfaUtils.toBuilder(bc, this); 
	}

	default <B extends Builder> B toBuilder(){
		return toBuilder(BuilderConfig.getInstance());
	}

	public interface OtherEntityNameBuilder extends Builder, AlfaObject {
		OtherEntityNameBuilder setType(java.lang.String value);
		java.lang.String getType();
		OtherEntityNameBuilder setLang(Optional<java.lang.String> value);
		OtherEntityNameBuilder setLang(java.lang.String value);
		Optional<java.lang.String> getLang();
		OtherEntityNameBuilder setValue(java.lang.String value);
		java.lang.String getValue();
		@Override
		OtherEntityName build();
	}
	
	public final static class _OtherEntityNameBuilderImpl extends _OtherEntityName__Base__ implements OtherEntityNameBuilder {
		private final IBuilderConfig __builderConfig;
		/**
		 * Bit i is set while the field with descriptor id i is still unset; ids 0, 1 and 2 are
		 * type, lang and Value.
		 */
		private java.util.BitSet __missingFields;

		private _OtherEntityNameBuilderImpl() { 
			this(BuilderConfig.getInstance());
		}

		private _OtherEntityNameBuilderImpl(IBuilderConfig cc) {
			__builderConfig = cc;
			__missingFields = new java.util.BitSet(3);
			// All three bits start set, and the next line clears bit 1 by defaulting lang to
			// Optional.empty(), so build() only requires setType and setValue. For example, a
			// builder given only setType still has bit 2 set.
			__missingFields.set(0, 3);			
			setLang(Optional.empty());

		}

		protected IBuilderConfig builderConfig() {
			return __builderConfig;
		}
		
		@Override
		public TypeDescriptor descriptor(){
			return OtherEntityNameDescriptor.INSTANCE;
		}
		
		@Override
		public OtherEntityNameBuilder setType(java.lang.String value){
			AlfaUtils.notNull("Type", value);
			this._type = value;
			clearMissingFlag(OtherEntityNameDescriptor.FIELD_ID_TYPE);
			return this;
		}
		@Override
		public OtherEntityNameBuilder setLang(Optional<java.lang.String> value){
			AlfaUtils.notNull("Lang", value);
			this._lang = value;
			clearMissingFlag(OtherEntityNameDescriptor.FIELD_ID_LANG);
			return this;
		}
		@Override
		public OtherEntityNameBuilder setLang(java.lang.String value){
			this._lang = Optional.ofNullable(value);
			clearMissingFlag(OtherEntityNameDescriptor.FIELD_ID_LANG);
			return this;
		}
		@Override
		public OtherEntityNameBuilder setValue(java.lang.String value){
			AlfaUtils.notNull("Value", value);
			this._value = value;
			clearMissingFlag(OtherEntityNameDescriptor.FIELD_ID_VALUE);
			return this;
		}
		/**
		 * Keys are case-sensitive and must match the descriptor names, so the value field is
		 * reached only with "Value". Any other name, "value" included, throws UnknownField. The
		 * "lang" case casts val to Optional, so a bare String there fails the cast.
		 */
		public void modify(java.lang.String fieldName,Object val){
			switch(fieldName){
			case("type"): setType((java.lang.String)val); break;
			case("lang"): setLang((Optional<java.lang.String>)val); break;

			case(OtherEntityNameDescriptor.FIELD_VALUE): setValue((java.lang.String)val); break;

			default: throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
			}
		}
		
	
		@Override
		public OtherEntityName build(){
			// Passes the missing-field bits and the field count of 3 together with the descriptor,
			// so any bit still set here refers to a mandatory field that was never given a value.
			Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 3, (TypeDescriptor)OtherEntityNameDescriptor.INSTANCE);
			OtherEntityName obj;
			
			if (builderConfig().getCustomBuilderFactory().isPresent()){
				// The factory receives the config, the descriptor and the field values in
				// declaration order: type, lang, value.
				obj = (OtherEntityName)builderConfig().getCustomBuilderFactory().get()
		    				.create(builderConfig(), descriptor(), _type, _lang, _value);
			} else {
				obj = new _OtherEntityNameConcrete(_type, _lang, _value);
			}

			// Validation runs on the built object rather than on the builder, and only when the
			// config requests it.
			if (builderConfig().shouldValidateOnBuild()){
				obj.validate(builderConfig());
			}

			return obj;
		}
		
		/**
		 * flag is a descriptor field id and is used directly as the bit index.
		 */
		private void clearMissingFlag(short flag) {
			__missingFields.clear(flag);
		}

		@Override
		public String toString(){
			return Utils.udtToString("RefData.LEI.OtherEntityName", 
				new String[] { "type", "lang", "Value" }, 
				new Object[] { this._type, this._lang, this._value } );
		}
	}

	/**
	 * Public fields hold the state; the builder writes them through its setters, and the concrete
	 * record receives them once through the three-argument constructor.
	 */
	public abstract static class _OtherEntityName__Base__ {
		public java.lang.String _type;
		public Optional<java.lang.String> _lang;
		public java.lang.String _value;

		public _OtherEntityName__Base__() {}

		public _OtherEntityName__Base__(java.lang.String _type, Optional<java.lang.String> _lang, java.lang.String _value)
{
			this._type = _type;
			this._lang = _lang;
			this._value = _value;
		}

		public java.lang.String getType() {
			return _type;
		}

		public Optional<java.lang.String> getLang() {
			return _lang;
		}

		public java.lang.String getValue() {
			return _value;
		}

		@Override public int hashCode(){
			// Hashes the three fields in declaration order, in step with the fields that equals
			// compares.
			return Objects.hash(_type, _lang, _value);
		}

		@Override
		public String toString(){
			return Utils.udtToString("RefData.LEI.OtherEntityName", 
				new String[] { "type", "lang", "Value" }, 
				new Object[] { this._type, this._lang, this._value } );
		}

		@Override
		public boolean equals(Object o){
			if (this == o) { return true; }

			if ((o instanceof _OtherEntityNameConcrete) == false) { return false; }

			_OtherEntityNameConcrete rhs = ((_OtherEntityNameConcrete) o);

			return Objects.equals(this._type, rhs._type) &&
				Objects.equals(this._lang, rhs._lang) &&
				Objects.equals(this._value, rhs._value);
		}

		public void traverse(Visitor v){
		}

		/**
		 * An empty Optional, so this record has no key.
		 */
		public Optional<? extends Key> get$key(){
			return Optional.empty();
		}

		public TypeDescriptor descriptor(){
			return OtherEntityNameDescriptor.INSTANCE;
		}

		/**
		 * Uses the same case-sensitive descriptor names as modify, so get("Value") returns _value
		 * and get("value") throws.
		 */
		public Object get(java.lang.String fieldName){
			switch(fieldName){

				case(OtherEntityNameDescriptor.FIELD_TYPE): return _type;
				case(OtherEntityNameDescriptor.FIELD_LANG): return _lang;
				case(OtherEntityNameDescriptor.FIELD_VALUE): return _value;
				default:
					throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
			}
		}


		public void validate(IBuilderConfig __builderConfig){
		}

	}

	public final static class _OtherEntityNameConcrete extends _OtherEntityName__Base__ implements OtherEntityName{

		private _OtherEntityNameConcrete() { 
			super();
		}

		private _OtherEntityNameConcrete(java.lang.String _type, Optional<java.lang.String> _lang, java.lang.String _value)
{
			super(_type, _lang, _value);
		}
	}
	public final static class OtherEntityNameDescriptor  extends DefaultTypeDescriptor {
	 /**
	  * Must stay above INSTANCE: static fields initialize in text order, and building INSTANCE
	  * reads TYPE_NAME into userType, so reordering them would leave the name null at that point.
	  */
	 public static String TYPE_NAME = "RefData.LEI.OtherEntityName";
	 public static OtherEntityNameDescriptor INSTANCE = new OtherEntityNameDescriptor();

	 private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(OtherEntityNameDescriptor.TYPE_NAME).build();
	 /**
	  * Instance initializers run in text order, so userType exists before the model is loaded, and
	  * MODEL exists before the FieldMeta fields below call MODEL.getAllFields().
	  */
	 private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(this.getClass(), userType);

	// Constants
	 public final static short FIELD_ID_TYPE = (short)0;
	 public static final String FIELD_TYPE = "type";
	 public final static short FIELD_ID_LANG = (short)1;
	 public static final String FIELD_LANG = "lang";
	 public final static short FIELD_ID_VALUE = (short)2;
	 public static final String FIELD_VALUE = "Value";

	// Type reader for each field
	private final java.util.function.Function<DataSupplier, java.lang.String> _typeReader = s -> s.stringValue(((ScalarDataType)MODEL.getAllFields().get("type").getDataType()));
	private final java.util.function.BiConsumer<_OtherEntityNameBuilderImpl, DataSupplier> _typeConsumer = (builder, supplier) -> builder.setType(_typeReader.apply(supplier));
	/**
	 * Reads the Optional wrapper with the lang field's OptionalDataType, and uses an inner reader
	 * built from the component scalar type for the contained string.
	 */
	private final java.util.function.Function<DataSupplier, Optional<java.lang.String>> _langReader = s ->{ java.util.function.Function<DataSupplier, java.lang.String> langElementReader = ls -> ls.stringValue(((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("lang").getDataType()).getComponentType()));
		  return s.optionalValue(((OptionalDataType)MODEL.getAllFields().get("lang").getDataType()), langElementReader);	
	};
	private final java.util.function.BiConsumer<_OtherEntityNameBuilderImpl, DataSupplier> _langConsumer = (builder, supplier) -> builder.setLang(_langReader.apply(supplier));
	private final java.util.function.Function<DataSupplier, java.lang.String> _valueReader = s -> s.stringValue(((ScalarDataType)MODEL.getAllFields().get("Value").getDataType()));
	private final java.util.function.BiConsumer<_OtherEntityNameBuilderImpl, DataSupplier> _valueConsumer = (builder, supplier) -> builder.setValue(_valueReader.apply(supplier));

	
	// Type writer for each field   
	@SuppressWarnings({"rawtypes","unchecked"})
	private final java.util.function.BiConsumer<java.lang.String, DataConsumer> _typeWriter = (v,c) -> c.consume(((ScalarDataType)MODEL.getAllFields().get("type").getDataType()), v);
	private final java.util.function.BiConsumer<OtherEntityName, DataConsumer> _typeSupplier = (p, c) -> _typeWriter.accept(p.getType(), c);
	@SuppressWarnings({"rawtypes","unchecked"})
	private final java.util.function.BiConsumer<Optional<java.lang.String>, DataConsumer> _langWriter = (v,c) -> {
		 // The element writer handles the contained string with the component type, while the
		 // outer consume call receives the whole Optional and the element writer.
		 java.util.function.BiConsumer<java.lang.String, DataConsumer> langElementWriter = (v1, c1) -> c1.consume(((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("lang").getDataType()).getComponentType()), v1);
			c.consume(((OptionalDataType)MODEL.getAllFields().get("lang").getDataType()), v, langElementWriter);
	};
	private final java.util.function.BiConsumer<OtherEntityName, DataConsumer> _langSupplier = (p, c) -> _langWriter.accept(p.getLang(), c);
	@SuppressWarnings({"rawtypes","unchecked"})
	private final java.util.function.BiConsumer<java.lang.String, DataConsumer> _valueWriter = (v,c) -> c.consume(((ScalarDataType)MODEL.getAllFields().get("Value").getDataType()), v);
	private final java.util.function.BiConsumer<OtherEntityName, DataConsumer> _valueSupplier = (p, c) -> _valueWriter.accept(p.getValue(), c);

	/**
	 * Looks the name up in _fieldsMeta_; a name that is not a key makes get return null, so the
	 * getSupplier call throws NullPointerException.
	 */
	public java.util.Optional<java.util.function.BiConsumer<OtherEntityName, com.schemarise.alfa.runtime.DataConsumer>> getFieldSupplier(java.lang.String fieldName){
		return _fieldsMeta_.get(fieldName).getSupplier();
	}

	public java.util.Optional<java.util.function.BiConsumer<Builder, com.schemarise.alfa.runtime.DataSupplier>> getFieldConsumer(java.lang.String fieldName){
		return _fieldsMeta_.get(fieldName).getConsumer();
	}


	// Field meta for each field   
	public FieldMeta<OtherEntityName> typeMeta = new FieldMeta<>( Optional.of(_typeSupplier), Optional.of(_typeConsumer), Optional.of(_typeWriter), Optional.of(_typeReader), MODEL.getAllFields().get("type"));
	public FieldMeta<OtherEntityName> langMeta = new FieldMeta<>( Optional.of(_langSupplier), Optional.of(_langConsumer), Optional.of(_langWriter), Optional.of(_langReader), MODEL.getAllFields().get("lang"));
	public FieldMeta<OtherEntityName> valueMeta = new FieldMeta<>( Optional.of(_valueSupplier), Optional.of(_valueConsumer), Optional.of(_valueWriter), Optional.of(_valueReader), MODEL.getAllFields().get("Value"));

		public boolean hasBuilder() { return true; }
		public boolean convertableToBuilder() { return true; }
	
		@Override
		public OtherEntityNameBuilder builder() {
			return new _OtherEntityNameBuilderImpl();
		}

		@Override
		public OtherEntityNameBuilder builder(IBuilderConfig cc) {
			return new _OtherEntityNameBuilderImpl(cc);
		}
		
		public OtherEntityNameDescriptor(){ 
			// The field initializers, MODEL and _fieldsMeta_ among them, have already run by the
			// time the constructor body reaches init.
			super.init();
		}

		protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String,Assert>(){{ }});

		/**
		 * LinkedHashMap keeps insertion order: type, lang, Value. Its initializer block reads
		 * typeMeta, langMeta and valueMeta, which works only because those fields are declared
		 * above this one. The unmodifiable wrapper makes put fail after construction.
		 */
		protected Map<String, FieldMeta<OtherEntityName>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String,FieldMeta<OtherEntityName>>(){

			{ 
				put("type", typeMeta);
				put("lang", langMeta);
				put(FIELD_VALUE, valueMeta);
			}
		});

		public UdtDataType getUdtDataType() {
			return userType;
		}

		public Map<String, Assert> getAsserts() {
			return _asserts_;
		}

		public Map<String, FieldMeta<OtherEntityName>> getAllFieldsMeta() {
			return _fieldsMeta_;
		}
		
		/**
		 * The inverse of the FIELD_ID constants, so fieldIdName(2) returns "Value". Any id outside
		 * 0 to 2 throws.
		 */
		public String fieldIdName(int id){
			switch(id){
				case(FIELD_ID_TYPE): return "type";
				case(FIELD_ID_LANG): return "lang";
				case(FIELD_ID_VALUE): return FIELD_VALUE;

				default:
					throw new AlfaRuntimeException("Unknown field id " + id);
			}
		}
	 @Override
	 public String getChecksum(){
		  return "3ea048cd:a1823582";
	}
	}
}
