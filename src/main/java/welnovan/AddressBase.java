/*
 * Defines a trait type with a single string Address field, together with its builder, a default
 * concrete implementation and a descriptor the runtime uses to read and write that field through
 * the schema model. A builder collects the address through setAddress or modify. build() checks
 * that the address was set, then asks a configured custom factory for the object or falls back to
 * _AddressBaseConcrete. The descriptor also names welnovan.UKAddress and welnovan.USAddress as
 * this trait's immediate descendants.
 */
package welnovan;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.BuilderConfig;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

public interface AddressBase extends com.schemarise.alfa.runtime.Trait {

	/**
	 * Interface fields are implicitly static and final; this builds a second descriptor, separate
	 * from AddressBaseDescriptor.INSTANCE, and each one loads the model when it is constructed.
	 */
	TypeDescriptor descriptor = new AddressBaseDescriptor();

	public String getAddress();

	/**
	 * A custom factory in the config supplies the builder, cast to AddressBaseBuilder; otherwise
	 * the default builder is made with this config.
	 */
	public static AddressBaseBuilder builder(com.schemarise.alfa.runtime.IBuilderConfig bc) {
		if (bc.getCustomBuilderFactory().isPresent()){
			return (AddressBaseBuilder)bc
				.getCustomBuilderFactory()
				.get()
				.builder(bc, AddressBaseDescriptor.INSTANCE);
		}
		else{
			return new _AddressBaseBuilderImpl(bc);
		}
	}

	public static AddressBaseBuilder builder() {
		return new _AddressBaseBuilderImpl();
	}

	public default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder(com.schemarise.alfa.runtime.IBuilderConfig bc) {
		return com.schemarise.alfa.runtime.utils.AlfaUtils.<AddressBase, B>toBuilder(bc, this);
	}

	public default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder() {
		return toBuilder(com.schemarise.alfa.runtime.BuilderConfig.getInstance());
	}

	public static final class AddressBaseDescriptor extends com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor {
		/**
		 * Declared before INSTANCE so it is already set when INSTANCE's initializer block builds
		 * userType, because static fields initialize in text order.
		 */
		public static String TYPE_NAME = "welnovan.AddressBase";

		public static AddressBaseDescriptor INSTANCE = new AddressBaseDescriptor();
		private schemarise.alfa.runtime.model.UdtDataType userType;

		private schemarise.alfa.runtime.model.Trait MODEL;

		{
			// Runs before the field initializers below, so MODEL is loaded before addressMeta
			// reads it; the lambdas read MODEL only when they are called.
			userType = schemarise.alfa.runtime.model.UdtDataType.builder()
				.setUdtType(schemarise.alfa.runtime.model.UdtMetaType.traitType)
				.setFullyQualifiedName(TYPE_NAME)
				.build();


			// The cast assumes the model loaded for this type name is a trait.
			this.MODEL = (schemarise.alfa.runtime.model.Trait) loadModel(this.getClass(), this.userType);

		}


		public static final short FIELD_ID_ADDRESS = 0;
		public static final String FIELD_ADDRESS = "Address";

		/**
		 * Reads the address as a string, using the scalar type recorded for Address in the model.
		 */
		private final Function<com.schemarise.alfa.runtime.DataSupplier, String> _addressConsumerInner1 =
			(supplier) -> {
				return supplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType) this.MODEL.getAllFields().get("Address").getDataType());
			};

		/**
		 * Routes the read value through setAddress, which applies the null check and clears the
		 * missing flag.
		 */
		private final BiConsumer<_AddressBaseBuilderImpl, com.schemarise.alfa.runtime.DataSupplier> _addressConsumer =
			(builder, supplier) -> {
				builder.setAddress(_addressConsumerInner1.apply(supplier));
			};

		/**
		 * Writes a single value with the Address scalar type; _addressSupplier below applies it to
		 * an instance's getAddress().
		 */
		private final BiConsumer<String, com.schemarise.alfa.runtime.DataConsumer> _addressSupplierInner1 = (value, consumer) -> {
			consumer.consume((schemarise.alfa.runtime.model.ScalarDataType) this.MODEL.getAllFields().get("Address").getDataType(), value);
		};

		private final BiConsumer<AddressBase, com.schemarise.alfa.runtime.DataConsumer> _addressSupplier =
			(p, consumer) -> {

				_addressSupplierInner1.accept(p.getAddress(), consumer);
			};

		/**
		 * An unknown name yields null from the map, so the getSupplier call throws
		 * NullPointerException.
		 */
		public Optional<BiConsumer<AddressBase, com.schemarise.alfa.runtime.DataConsumer>> getFieldSupplier(String fieldName) {
			return this._fieldsMeta_.get(fieldName).getSupplier();
		}

		public Optional<BiConsumer<com.schemarise.alfa.runtime.Builder, com.schemarise.alfa.runtime.DataSupplier>> getFieldConsumer(String fieldName) {
			return this._fieldsMeta_.get(fieldName).getConsumer();
		}

		// Must be initialised before _fieldsMeta_, which registers it
		public FieldMeta addressMeta = new FieldMeta(
			Optional.of(_addressSupplier),
			Optional.of(_addressConsumer),
			Optional.of(_addressSupplierInner1),
			Optional.of(_addressConsumerInner1),
			this.MODEL.getAllFields().get("Address")
		);

		@Override
		public boolean hasBuilder() {
			return true;
		}

		@Override
		public boolean convertableToBuilder() {
			return true;
		}

		@Override
		public AddressBaseBuilder builder() {
			return new _AddressBaseBuilderImpl();
		}

		@Override
		public AddressBaseBuilder builder(com.schemarise.alfa.runtime.IBuilderConfig cc) {
			return new _AddressBaseBuilderImpl(cc);
		}

		/**
		 * init() runs after every field initializer here, so addressMeta and _fieldsMeta_ are
		 * already populated when it runs.
		 */
		public AddressBaseDescriptor() {
			super.init();
		}

		protected Map<String, schemarise.alfa.runtime.model.Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<>() {
		});

		protected Map<String, FieldMeta<AddressBase>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<>() {
			{
				put("Address", addressMeta);
			}
		});

		public schemarise.alfa.runtime.model.UdtDataType getUdtDataType() {
			return this.userType;
		}

		@Override
		public Map<String, schemarise.alfa.runtime.model.Assert> getAsserts() {
			return this._asserts_;
		}

		@Override
		public Map<String, FieldMeta<AddressBase>> getAllFieldsMeta() {
			return this._fieldsMeta_;
		}

		@Override
		public String fieldIdName(int id) {
			// Example: id 0 gives "Address"; any other id throws AlfaRuntimeException.
			switch (id) {
				case FIELD_ID_ADDRESS:
					return "Address";
			}
			throw new AlfaRuntimeException("Unknown field id " + id);
		}

		@Override
		public java.util.Set<String> getImmediateDescendants() {

			// Builds a fresh HashSet on each call, so a caller may change its copy freely, and its
			// iteration order is not guaranteed to match the listing.
			return new HashSet<String>(Arrays.asList(
					new String[]{
						
						"welnovan.UKAddress",
						
						"welnovan.USAddress",
						
					}
				)
			);
		}

		@Override
		public String getChecksum() {
			return "e6ea59f8:";
		}
	}

	public static interface AddressBaseBuilder extends com.schemarise.alfa.runtime.Builder, com.schemarise.alfa.runtime.AlfaObject {
		public AddressBaseBuilder setAddress(String v);

		public String getAddress();

		public AddressBase build();
	}

	public abstract static class _AddressBase__Base__ {
		public String _address;

		public _AddressBase__Base__() {
		}

		public _AddressBase__Base__(String _address) {
			this._address = _address;
		}

		public String getAddress() {
			return this._address;
		}

		public int hashCode() {
			return Objects.hash(this._address);
		}

		public String toString() {
			return Utils.udtToString("welnovan.AddressBase", new String[]{"Address"}, new Object[]{_address});
		}

		public boolean equals(Object o) {
			if (this == o) return true;

			// Only _AddressBaseConcrete instances compare equal, so a builder is never equal to
			// any object other than itself.
			if (!(o instanceof _AddressBaseConcrete)) return false;

			_AddressBaseConcrete rhs = (_AddressBaseConcrete) o;
			return Objects.equals(this._address, rhs._address);
		}

		public void traverse(com.schemarise.alfa.runtime.Visitor v) {
		}

		public Optional<? extends com.schemarise.alfa.runtime.Key> get$key() {
			return Optional.empty();
		}

		public TypeDescriptor descriptor() {
			return AddressBaseDescriptor.INSTANCE;
		}

		public Object get(String fieldName) {
			switch (fieldName) {
				case "Address":
					return this._address;

				default:
					throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Cannot get unknown field " + fieldName);
			}
		}

		/**
		 * Empty for this type, so build's validation step does nothing for the default concrete
		 * class.
		 */
		public void validate(com.schemarise.alfa.runtime.IBuilderConfig builderConfig) {
		}
	}

	public static final class _AddressBaseConcrete extends _AddressBase__Base__ implements AddressBase {
		private _AddressBaseConcrete() {
		}

		private _AddressBaseConcrete(String _address) {
			super(_address);
		}
	}

	public static final class _AddressBaseBuilderImpl extends _AddressBase__Base__ implements AddressBaseBuilder {
		private final com.schemarise.alfa.runtime.IBuilderConfig __builderConfig;
		/**
		 * Bit 0 marks Address as missing until setAddress clears it.
		 */
		private java.util.BitSet __missingFields;

		private _AddressBaseBuilderImpl() {
			this(BuilderConfig.getInstance());
		}

		private _AddressBaseBuilderImpl(com.schemarise.alfa.runtime.IBuilderConfig cc) {
			this.__builderConfig = cc;
			this.__missingFields = new java.util.BitSet(1);
			this.__missingFields.set(0, 1);
		}

		protected com.schemarise.alfa.runtime.IBuilderConfig builderConfig() {
			return this.__builderConfig;
		}

		public TypeDescriptor descriptor() {
			return AddressBaseDescriptor.INSTANCE;
		}

		public AddressBaseBuilder setAddress(String v) {
			// The null check runs before the assignment, so the missing flag is cleared only after
			// a non-null value is stored.
			AlfaUtils.notNull("Address", v);
			this._address = v;
			clearMissingFlag(AddressBaseDescriptor.FIELD_ID_ADDRESS);
			return this;
		}

		public void modify(String fieldName, Object val) {
			switch (fieldName) {
				case "Address":
					// A non-String val throws ClassCastException here, before setAddress runs.
					setAddress((String) val);
					return;
			}
			throw new com.schemarise.alfa.runtime.AlfaRuntimeException(schemarise.alfa.runtime.model.asserts.ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
		}

		public AddressBase build() {
			// Checks the single mandatory bit through the runtime before creating anything.
			Utils.assertMandatoryFieldsSet(builderConfig(), this.__missingFields, 1, AddressBase.AddressBaseDescriptor.INSTANCE);
			AddressBase obj;


			if (this.builderConfig().getCustomBuilderFactory().isPresent()){
				// The factory receives the field values as an array in field-id order, which here
				// holds just the address.
				obj = (AddressBase)this.builderConfig().getCustomBuilderFactory().get().create(
					this.builderConfig(),
					this.descriptor(),
					new Object[]{_address}
				);
			}
			else{
				obj = new _AddressBaseConcrete(_address);
			}
			// Validation depends only on the config flag, not on whether the address was set.
			if (this.builderConfig().shouldValidateOnBuild()) obj.validate(this.builderConfig());
			return obj;
		}

		private void clearMissingFlag(short flag) {
			__missingFields.clear(flag);
		}

		public String toString() {
			return Utils.udtToString("welnovan.AddressBase", new String[]{"Address"}, new Object[]{_address});
		}
	}
}
