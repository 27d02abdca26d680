/*
 * Defines a three-field address value (Address, Country, PostCode) with a builder, a concrete
 * value class and a descriptor that the runtime uses to read and write fields by name. Callers get
 * a builder from builder(), set fields through the typed setters or modify(name, value), and then
 * call build(). build() checks that every field was set and creates either a _UKAddressConcrete or
 * an object from the config's custom factory. The builder and the concrete class share storage,
 * getters and name-based get through _UKAddress__Base__. UKAddressDescriptor maps field names and
 * ids to FieldMeta entries, whose lambdas read a field out to a DataConsumer or write one from a
 * DataSupplier into a builder.
 */
package welnovan;

import com.schemarise.alfa.runtime.FieldMeta;

import java.util.Map;
import java.util.Optional;

public  interface UKAddress   extends com.schemarise.alfa.runtime.Trait,welnovan.AddressBase
{ 

	public java.lang.String getCountry();

	public java.lang.String getPostCode();

	/**
	 * This is its own descriptor instance, separate from UKAddressDescriptor.INSTANCE, which is
	 * the one the builders and the base class return.
	 */
	public com.schemarise.alfa.runtime.TypeDescriptor descriptor = new UKAddressDescriptor();

	public static UKAddressBuilder builder() {
		return new _UKAddressBuilderImpl();
	}

	/**
	 * When the config carries a custom factory, the builder comes from that factory and is cast to
	 * UKAddressBuilder. Otherwise the default implementation keeps bc so that build() can use it
	 * later.
	 */
	public static UKAddressBuilder builder(com.schemarise.alfa.runtime.IBuilderConfig bc) {
		if(bc.getCustomBuilderFactory().isPresent()) {
			return (UKAddressBuilder)
			bc.getCustomBuilderFactory().get().builder(bc, UKAddressDescriptor.INSTANCE);
		}
		else {
			return new _UKAddressBuilderImpl(bc);
		}
	}

	@Override
	public default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder(com.schemarise.alfa.runtime.IBuilderConfig bc) {
		// Hands this object and the config to the runtime to produce a builder. The result is cast
		// unchecked to whatever B the caller expects, so a wrong B fails only where the result is
		// used.
		return (B) com.schemarise.alfa.runtime.utils.AlfaUtils.toBuilder(bc, this);
	}

	@Override
	public default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder() {
		// Uses the shared default config from BuilderConfig.getInstance().
		return toBuilder(com.schemarise.alfa.runtime.BuilderConfig.getInstance());
	}

	public interface UKAddressBuilder  extends com.schemarise.alfa.runtime.Builder,com.schemarise.alfa.runtime.AlfaObject,welnovan.AddressBase.AddressBaseBuilder {

		public UKAddressBuilder setAddress(java.lang.String v);

		public java.lang.String getAddress();

		public UKAddressBuilder setCountry(java.lang.String v);

		public java.lang.String getCountry();

		public UKAddressBuilder setPostCode(java.lang.String v);

		public java.lang.String getPostCode();

		public UKAddress build();

	}

	/**
	 * Mutable builder that stores values in the inherited base fields and records which fields are
	 * still unset. build() copies the three values into a new object rather than returning the
	 * builder.
	 */
	public  final class _UKAddressBuilderImpl extends _UKAddress__Base__ implements UKAddressBuilder
	{
		final private com.schemarise.alfa.runtime.IBuilderConfig __builderConfig;
		/**
		 * Holds one bit per field id; a set bit means that field has not been given a value yet.
		 */
		private java.util.BitSet __missingFields;


		private _UKAddressBuilderImpl() { this(com.schemarise.alfa.runtime.BuilderConfig.getInstance()); }

		private _UKAddressBuilderImpl(com.schemarise.alfa.runtime.IBuilderConfig cc)
		{
			this.__builderConfig = cc;

			// All three bits start set, so a new builder has every field missing. set(0, 3) covers
			// ids 0, 1 and 2 because the end index is exclusive.
			__missingFields = new java.util.BitSet(3);
			__missingFields.set(0, 3);

		}

		protected com.schemarise.alfa.runtime.IBuilderConfig builderConfig() { return  this. __builderConfig; }

		@Override public com.schemarise.alfa.runtime.TypeDescriptor descriptor() { return UKAddressDescriptor.INSTANCE; }

		@Override 
		public UKAddressBuilder setAddress(java.lang.String v) {
			// Null is rejected before the value is stored, so a field is marked present only with
			// a non-null value, and its missing flag is cleared only after the store.
			com.schemarise.alfa.runtime.utils.AlfaUtils.notNull("Address", v);
			this._address = v;
			clearMissingFlag(UKAddressDescriptor.FIELD_ID_ADDRESS); 
			return this;

		}

		@Override 
		public UKAddressBuilder setCountry(java.lang.String v) {
			com.schemarise.alfa.runtime.utils.AlfaUtils.notNull("Country", v);
			this._country = v;
			clearMissingFlag(UKAddressDescriptor.FIELD_ID_COUNTRY); 
			return this;

		}

		@Override 
		public UKAddressBuilder setPostCode(java.lang.String v) {
			com.schemarise.alfa.runtime.utils.AlfaUtils.notNull("PostCode", v);
			this._postCode = v;
			clearMissingFlag(UKAddressDescriptor.FIELD_ID_POSTCODE); 
			return this;

		}

		/**
		 * Field names must match the descriptor constants exactly. The value is cast to String, so
		 * a value of another type throws ClassCastException, while null still reaches the setter's
		 * null check.
		 */
		public void modify(String fieldName, Object val) {
			switch(fieldName) {
				case UKAddressDescriptor.FIELD_ADDRESS:
					setAddress( (java.lang.String) val);
				break;
				case UKAddressDescriptor.FIELD_COUNTRY:
					setCountry( (java.lang.String) val);
				break;
				case UKAddressDescriptor.FIELD_POSTCODE:
					setPostCode( (java.lang.String) val);
				break;
				default:
					throw new com.schemarise.alfa.runtime.AlfaRuntimeException(schemarise.alfa.runtime.model.asserts.ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
			}
		}

		@Override 
		public UKAddress build() {
			// Passes the missing bits and the field count of 3 to the runtime check. For example,
			// after only setAddress and setCountry, bit 2 is still set, so PostCode is seen as
			// unset.
			com.schemarise.alfa.runtime.utils.Utils.assertMandatoryFieldsSet(
				builderConfig(), __missingFields, 3, UKAddressDescriptor.INSTANCE);


			final UKAddress obj;

			if(builderConfig().getCustomBuilderFactory().isPresent()) {
				// The custom factory receives the values positionally in field-id order: Address,
				// Country, PostCode.
				obj = (UKAddress) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(),
				new Object[] { _address, _country, _postCode });

			}
			else{
				obj = new _UKAddressConcrete(_address, _country, _postCode);
			}


			// Validation runs only when the config asks for it, and validate in the base class has
			// an empty body.
			if(builderConfig().shouldValidateOnBuild()) { obj.validate(builderConfig()); }

			return obj;
		}

		/**
		 * The flag is a field id from the descriptor, used directly as the bit index.
		 */
		private void clearMissingFlag(short flag) {
			__missingFields.clear(flag);
		}

		@Override 
		public String toString() {
			return com.schemarise.alfa.runtime.utils.Utils.udtToString("welnovan.UKAddress", new String [] { "Address", "Country", "PostCode" 
			}, new Object [] { this._address, this._country, this._postCode });
		}

	}

	/**
	 * Value type created by the default path of build(); it adds nothing beyond the inherited
	 * fields and methods.
	 */
	public  final class _UKAddressConcrete extends _UKAddress__Base__ implements UKAddress
	{
		private _UKAddressConcrete() {}

		private _UKAddressConcrete(final java.lang.String _address, final java.lang.String _country, final java.lang.String _postCode) {
			super(_address, _country, _postCode);
		}

	}

	/**
	 * Shared storage and field logic for both the builder and the concrete value, so getters,
	 * get(name), hashCode and toString behave the same in each.
	 */
	abstract public class _UKAddress__Base__  {

		public java.lang.String _address;
		public java.lang.String _country;
		public java.lang.String _postCode;

		public _UKAddress__Base__() {
		}
		public _UKAddress__Base__(java.lang.String _address, java.lang.String _country, java.lang.String _postCode) {
			this._address = _address;
			this._country = _country;
			this._postCode = _postCode;
		}

		public java.lang.String getAddress()
		{
			return _address;
		}

		public java.lang.String getCountry()
		{
			return _country;
		}

		public java.lang.String getPostCode()
		{
			return _postCode;
		}

		@Override public int hashCode() {
			// Combines the three fields in field-id order; Objects.hash accepts null elements.
			return java.util.Objects.hash( _address, _country, _postCode); 
		}

		@Override public String toString() {
			return com.schemarise.alfa.runtime.utils.Utils.udtToString("welnovan.UKAddress", new String [] { "Address", "Country", "PostCode" 
			}, new Object [] { this._address, this._country, this._postCode });
		}

		@Override public boolean equals(Object o) {
			if (this == o) return true;
			// The other object must be a _UKAddressConcrete, so a builder compares equal only to
			// itself, even when its fields match.
			if (!(o instanceof _UKAddressConcrete)) return false;
			_UKAddressConcrete rhs = (_UKAddressConcrete) o;
			return java.util.Objects.equals(_address, rhs._address) && java.util.Objects.equals(_country, rhs._country) && java.util.Objects.equals(_postCode, rhs._postCode);
		}

		public void traverse(com.schemarise.alfa.runtime.Visitor v) {
		}
		/**
		 * Returns no key, so a UKAddress is not identified by a key field.
		 */
		public java.util.Optional<? extends com.schemarise.alfa.runtime.Key> get$key() {
			return java.util.Optional.empty();
		}

		public com.schemarise.alfa.runtime.TypeDescriptor descriptor() { return UKAddressDescriptor.INSTANCE; }

		/**
		 * Reads by the same field names that modify accepts; any other name throws.
		 */
		public Object get(String fieldName) {
			switch(fieldName) {
				case UKAddressDescriptor.FIELD_ADDRESS:
					return this._address;
				case UKAddressDescriptor.FIELD_COUNTRY:
					return this._country;
				case UKAddressDescriptor.FIELD_POSTCODE:
					return this._postCode;
				default:
					throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Cannot get unknown field " + fieldName);
			}
		}
		public void validate(com.schemarise.alfa.runtime.IBuilderConfig __builderConfig) {
		}

	}

	/**
	 * Runtime metadata for the type: field ids and names, the loaded model, and per-field readers
	 * and writers.
	 */
	public static final class UKAddressDescriptor extends com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor {

		/**
		 * Declared before INSTANCE so that it is already set when INSTANCE's initializers build
		 * userType. Because it is not final, moving it below INSTANCE would leave it null during
		 * that construction.
		 */
		public static String TYPE_NAME = "welnovan.UKAddress";
		public static UKAddressDescriptor INSTANCE = new UKAddressDescriptor();

		private schemarise.alfa.runtime.model.UdtDataType userType =  schemarise.alfa.runtime.model.UdtDataType.builder()
			.setUdtType(schemarise.alfa.runtime.model.UdtMetaType.traitType)
			.setFullyQualifiedName(TYPE_NAME).build();

		/**
		 * Loaded from userType, so it must come after userType. The FieldMeta fields below look up
		 * fields in it eagerly, so declaring them above MODEL would make those lookups hit a null
		 * MODEL.
		 */
		private schemarise.alfa.runtime.model.Trait MODEL  =  (schemarise.alfa.runtime.model.Trait) loadModel(getClass(), userType);

		/**
		 * Field ids double as bit indexes in the builder's missing-field set, so they must stay 0,
		 * 1 and 2.
		 */
		public static final short FIELD_ID_ADDRESS = 0;
		public static final java.lang.String FIELD_ADDRESS = "Address";

		public static final short FIELD_ID_COUNTRY = 1;
		public static final java.lang.String FIELD_COUNTRY = "Country";

		public static final short FIELD_ID_POSTCODE = 2;
		public static final java.lang.String FIELD_POSTCODE = "PostCode";

		/**
		 * Reads a String from a DataSupplier using the Address field's scalar type. The model
		 * lookup happens each time the lambda runs, not when the lambda is created.
		 */
		private final java.util.function.Function<com.schemarise.alfa.runtime.DataSupplier, java.lang.String> _addressConsumerInner =
			p -> p.stringValue((schemarise.alfa.runtime.model.ScalarDataType) MODEL.getAllFields().get("Address").getDataType());

		/**
		 * Writes through setAddress, so values from a supplier get the same null check and
		 * missing-flag clearing as direct calls.
		 */
		private final java.util.function.BiConsumer<welnovan.UKAddress._UKAddressBuilderImpl, com.schemarise.alfa.runtime.DataSupplier> _addressConsumer =
			(b, supplier) -> b.setAddress(_addressConsumerInner.apply(supplier));

		private final java.util.function.Function<com.schemarise.alfa.runtime.DataSupplier, java.lang.String> _countryConsumerInner =
			p -> p.stringValue((schemarise.alfa.runtime.model.ScalarDataType) MODEL.getAllFields().get("Country").getDataType());

		private final java.util.function.BiConsumer<welnovan.UKAddress._UKAddressBuilderImpl, com.schemarise.alfa.runtime.DataSupplier> _countryConsumer =
			(b, supplier) -> b.setCountry(_countryConsumerInner.apply(supplier));

		private final java.util.function.Function<com.schemarise.alfa.runtime.DataSupplier, java.lang.String> _postCodeConsumerInner =
			p -> p.stringValue((schemarise.alfa.runtime.model.ScalarDataType) MODEL.getAllFields().get("PostCode").getDataType());

		private final java.util.function.BiConsumer<welnovan.UKAddress._UKAddressBuilderImpl, com.schemarise.alfa.runtime.DataSupplier> _postCodeConsumer =
			(b, supplier) -> b.setPostCode(_postCodeConsumerInner.apply(supplier));

		/**
		 * Sends a single String value to a DataConsumer, tagged with the Address field's scalar
		 * type. _addressSupplier wraps it by first reading getAddress() from an instance.
		 */
		private final java.util.function.BiConsumer<java.lang.String, com.schemarise.alfa.runtime.DataConsumer> _addressSupplierInner = 
			((p, c) -> c.consume((schemarise.alfa.runtime.model.ScalarDataType) MODEL.getAllFields().get("Address").getDataType(), p));

		private final java.util.function.BiConsumer<welnovan.UKAddress, com.schemarise.alfa.runtime.DataConsumer> _addressSupplier = 
			((p, c) -> _addressSupplierInner.accept(p.getAddress(), c));

		private final java.util.function.BiConsumer<java.lang.String, com.schemarise.alfa.runtime.DataConsumer> _countrySupplierInner = 
			((p, c) -> c.consume((schemarise.alfa.runtime.model.ScalarDataType) MODEL.getAllFields().get("Country").getDataType(), p));

		private final java.util.function.BiConsumer<welnovan.UKAddress, com.schemarise.alfa.runtime.DataConsumer> _countrySupplier = 
			((p, c) -> _countrySupplierInner.accept(p.getCountry(), c));

		private final java.util.function.BiConsumer<java.lang.String, com.schemarise.alfa.runtime.DataConsumer> _postCodeSupplierInner = 
			((p, c) -> c.consume((schemarise.alfa.runtime.model.ScalarDataType) MODEL.getAllFields().get("PostCode").getDataType(), p));

		private final java.util.function.BiConsumer<welnovan.UKAddress, com.schemarise.alfa.runtime.DataConsumer> _postCodeSupplier = 
			((p, c) -> _postCodeSupplierInner.accept(p.getPostCode(), c));

		/**
		 * Looks the name up in _fieldsMeta_. A name other than the three constants yields null
		 * from the map, so this call throws NullPointerException.
		 */
		@Override public java.util.Optional<java.util.function.BiConsumer<welnovan.UKAddress, com.schemarise.alfa.runtime.DataConsumer>> getFieldSupplier(String fieldName) {
			return _fieldsMeta_.get(fieldName).getSupplier();
		}

		@Override public java.util.Optional<java.util.function.BiConsumer<com.schemarise.alfa.runtime.Builder, com.schemarise.alfa.runtime.DataSupplier>> getFieldConsumer(String fieldName) {
			return _fieldsMeta_.get(fieldName).getConsumer();
		}

		/**
		 * Pairs the instance-level supplier and consumer with their value-level inner forms and
		 * the model's Address field.
		 */
		public FieldMeta addressMeta = new FieldMeta(
			Optional.of(_addressSupplier), Optional.of(_addressConsumer), 
			Optional.of(_addressSupplierInner), Optional.of(_addressConsumerInner), 
			MODEL.getAllFields().get("Address"));

		public FieldMeta countryMeta = new FieldMeta(
			Optional.of(_countrySupplier), Optional.of(_countryConsumer), 
			Optional.of(_countrySupplierInner), Optional.of(_countryConsumerInner), 
			MODEL.getAllFields().get("Country"));

		public FieldMeta postCodeMeta = new FieldMeta(
			Optional.of(_postCodeSupplier), Optional.of(_postCodeConsumer), 
			Optional.of(_postCodeSupplierInner), Optional.of(_postCodeConsumerInner), 
			MODEL.getAllFields().get("PostCode"));

		@Override public boolean hasBuilder() { return true; }
		@Override public boolean convertableToBuilder() { return true; }

		/**
		 * These builders use the given or default config directly. Unlike UKAddress.builder(bc),
		 * creating them never consults a custom builder factory.
		 */
		public UKAddressBuilder builder() {
			return new _UKAddressBuilderImpl();
		}

		public UKAddressBuilder builder(com.schemarise.alfa.runtime.IBuilderConfig cc) {
			return new _UKAddressBuilderImpl(cc);
		}

		/**
		 * Field initializers, including _fieldsMeta_, run before this body, so init() sees every
		 * field already set.
		 */
		public UKAddressDescriptor() {

			super.init();
		}

		/**
		 * Empty map: the type declares no asserts.
		 */
		protected Map<java.lang.String, schemarise.alfa.runtime.model.Assert> _asserts_ = java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<java.lang.String, schemarise.alfa.runtime.model.Assert>() {
			; 
		}

		);

		/**
		 * Insertion order follows the field ids, so iteration yields Address, Country, PostCode.
		 * It is declared after the three FieldMeta fields because it reads them when it is built.
		 */
		protected Map<java.lang.String, FieldMeta<UKAddress>> _fieldsMeta_ = java.util.Collections.unmodifiableMap(
			new java.util.LinkedHashMap<java.lang.String, FieldMeta<UKAddress>>() 

			{
			{

				put(FIELD_ADDRESS, addressMeta); 
				put(FIELD_COUNTRY, countryMeta); 
				put(FIELD_POSTCODE, postCodeMeta);

			}}
		);

		@Override public schemarise.alfa.runtime.model.UdtDataType getUdtDataType() { return userType; }
		@Override public  Map<java.lang.String, schemarise.alfa.runtime.model.Assert> getAsserts() {return _asserts_; }
		@Override public Map<java.lang.String, FieldMeta<UKAddress>> getAllFieldsMeta() { return _fieldsMeta_; }
		/**
		 * Inverse of the FIELD_ID_ constants: for example, id 1 gives "Country", and any id
		 * outside 0 to 2 throws.
		 */
		@Override public String fieldIdName(int id) {
			switch(id) {
				case FIELD_ID_ADDRESS:
					return FIELD_ADDRESS;
				case FIELD_ID_COUNTRY:
					return FIELD_COUNTRY;
				case FIELD_ID_POSTCODE:
					return FIELD_POSTCODE;
				default:
					throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Unknown field id " + id);
			}
		}

		public boolean hasAbstractTypeFieldsInClosure() { return true; }
		public java.lang.String getChecksum() {return "f73dae31:";}

	}
}
