/*
 * Defines a record type holding one list of SampleTrait values, together with its builder, a
 * default concrete class and a type descriptor the runtime uses to read and write the record field
 * by field. Callers get a builder from builder(), fill the list through addTVal, addAllTVal or
 * modify, and call build(). build() checks that the field was set, passes the list through
 * VectorCloner, and yields either a _WithTraitRecConcrete or an object made by a configured
 * factory. The descriptor singleton loads the schema model once, and its lambdas look up the TVal
 * list type in that model each time they run. The builder and the concrete class share the field,
 * equality and validation through a common abstract base.
 */
package obretia;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.BuilderConfig;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.Utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.IntStream;

public interface WithTraitRec extends com.schemarise.alfa.runtime.Record {

	public List<SampleTrait> getTVal();

	/**
	 * With a custom builder factory in the config, the factory supplies the builder and its result
	 * is cast, so it must return a WithTraitRecBuilder or a ClassCastException follows; otherwise
	 * the default implementation is created with this config.
	 */
	public static WithTraitRecBuilder builder(com.schemarise.alfa.runtime.IBuilderConfig bc) {
		if (bc.getCustomBuilderFactory().isPresent()){
			return (WithTraitRecBuilder)bc
				.getCustomBuilderFactory()
				.get()
				.builder(bc, WithTraitRecDescriptor.INSTANCE);
		}
		else{
			return new _WithTraitRecBuilderImpl(bc);
		}
	}

	/**
	 * Always uses the default implementation with the shared BuilderConfig instance, never
	 * consulting a custom factory.
	 */
	public static WithTraitRecBuilder builder() {
		return new _WithTraitRecBuilderImpl();
	}

	/**
	 * Copying back to a builder is delegated to AlfaUtils; the caller picks B, so a mismatched
	 * target type fails only at the caller's implicit cast.
	 */
	public default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder(com.schemarise.alfa.runtime.IBuilderConfig bc) {
		return com.schemarise.alfa.runtime.utils.AlfaUtils.<WithTraitRec, B>toBuilder(bc, this);
	}

	public default <B extends com.schemarise.alfa.runtime.Builder> B toBuilder() {
		return toBuilder(com.schemarise.alfa.runtime.BuilderConfig.getInstance());
	}

	public static final class WithTraitRecDescriptor extends com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor {
		/**
		 * Must stay declared above INSTANCE: static fields initialize in text order, and
		 * constructing INSTANCE reads TYPE_NAME, which would still be null if the two lines were
		 * swapped.
		 */
		public static String TYPE_NAME = "obretia.WithTraitRec";

		public static WithTraitRecDescriptor INSTANCE = new WithTraitRecDescriptor();
		private schemarise.alfa.runtime.model.UdtDataType userType;

		private schemarise.alfa.runtime.model.Record MODEL;

		{
			// This block runs before the field initializers below it, so userType and MODEL are
			// already set when tValMeta reads MODEL; the lambdas declared in between read MODEL
			// only when they are called.
			userType = schemarise.alfa.runtime.model.UdtDataType.builder()
				.setUdtType(schemarise.alfa.runtime.model.UdtMetaType.recordType)
				.setFullyQualifiedName(TYPE_NAME)
				.build();


			// The cast assumes the model found for this type name is a record.
			this.MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), this.userType);

		}


		/**
		 * Field ids index the builder's missing-field bits and map back to names in fieldIdName.
		 */
		public static final short FIELD_ID_TVAL = 0;
		public static final String FIELD_TVAL = "TVal";

		/**
		 * Reading path: takes the TVal list type from the model, then asks the supplier for a list
		 * whose items are each read by the inner function as an object of the list's component
		 * type.
		 */
		private final Function<com.schemarise.alfa.runtime.DataSupplier, java.util.List<SampleTrait>> _tValConsumerInner1 =
			(supplier) -> {
				Function<com.schemarise.alfa.runtime.DataSupplier, SampleTrait> _tValConsumerInner2 =
					(itemSupplier) -> {
						return itemSupplier.<SampleTrait>objectValue((schemarise.alfa.runtime.model.UdtDataType) ((schemarise.alfa.runtime.model.ListDataType) this.MODEL.getAllFields().get("TVal").getDataType()).getComponentType());
					};

				return supplier.<SampleTrait>listValue((schemarise.alfa.runtime.model.ListDataType) this.MODEL.getAllFields().get("TVal").getDataType(), _tValConsumerInner2);
			};

		/**
		 * Binds the read list to a builder through addAllTVal, so read values are appended to
		 * anything already added rather than replacing it.
		 */
		private final BiConsumer<_WithTraitRecBuilderImpl, com.schemarise.alfa.runtime.DataSupplier> _tValConsumer =
			(builder, supplier) -> {
				builder.addAllTVal(_tValConsumerInner1.apply(supplier));
			};

		/**
		 * Writing path, the mirror of the reader: hands the whole list to the consumer with the
		 * list type, and each element with the component type; build() reuses this as the element
		 * writer for VectorCloner.
		 */
		private final BiConsumer<java.util.List<SampleTrait>, com.schemarise.alfa.runtime.DataConsumer> _tValSupplierInner1 = (values, consumer) -> {
			BiConsumer<SampleTrait, com.schemarise.alfa.runtime.DataConsumer> _tValSupplierInner2 =
				(item, itemConsumer) -> {
					itemConsumer.<SampleTrait>consume((schemarise.alfa.runtime.model.UdtDataType) ((schemarise.alfa.runtime.model.ListDataType) this.MODEL.getAllFields().get("TVal").getDataType()).getComponentType(), item);
				};

			consumer.<SampleTrait>consume((schemarise.alfa.runtime.model.ListDataType) this.MODEL.getAllFields().get("TVal").getDataType(), values, _tValSupplierInner2);
		};

		private final BiConsumer<WithTraitRec, com.schemarise.alfa.runtime.DataConsumer> _tValSupplier =
			(p, consumer) -> {

				_tValSupplierInner1.accept(p.getTVal(), consumer);
			};

		/**
		 * An unknown name gives null from the map, so the getSupplier call throws
		 * NullPointerException rather than returning an empty Optional.
		 */
		public Optional<BiConsumer<WithTraitRec, com.schemarise.alfa.runtime.DataConsumer>> getFieldSupplier(String fieldName) {
			return this._fieldsMeta_.get(fieldName).getSupplier();
		}

		public Optional<BiConsumer<com.schemarise.alfa.runtime.Builder, com.schemarise.alfa.runtime.DataSupplier>> getFieldConsumer(String fieldName) {
			return this._fieldsMeta_.get(fieldName).getConsumer();
		}

		// Must be initialised before _fieldsMeta_, which registers it
		public FieldMeta tValMeta = new FieldMeta(
			Optional.of(_tValSupplier),
			Optional.of(_tValConsumer),
			Optional.of(_tValSupplierInner1),
			Optional.of(_tValConsumerInner1),
			this.MODEL.getAllFields().get("TVal")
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
		public WithTraitRecBuilder builder() {
			return new _WithTraitRecBuilderImpl();
		}

		@Override
		public WithTraitRecBuilder builder(com.schemarise.alfa.runtime.IBuilderConfig cc) {
			return new _WithTraitRecBuilderImpl(cc);
		}

		/**
		 * super.init() runs only after every field initializer in this class, so tValMeta and
		 * _fieldsMeta_ are already set by the time init() runs.
		 */
		public WithTraitRecDescriptor() {
			super.init();
		}

		protected Map<String, schemarise.alfa.runtime.model.Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<>() {
		});

		/**
		 * The LinkedHashMap's insertion order fixes field order, and the unmodifiable wrapper
		 * keeps callers from changing the registration.
		 */
		protected Map<String, FieldMeta<WithTraitRec>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<>() {
			{
				put("TVal", tValMeta);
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
		public Map<String, FieldMeta<WithTraitRec>> getAllFieldsMeta() {
			return this._fieldsMeta_;
		}

		@Override
		public String fieldIdName(int id) {
			// Example: id 0 (FIELD_ID_TVAL) gives "TVal"; id 1 or any other value throws
			// AlfaRuntimeException.
			switch (id) {
				case FIELD_ID_TVAL:
					return "TVal";
			}
			throw new AlfaRuntimeException("Unknown field id " + id);
		}

		@Override
		public boolean hasAbstractTypeFieldsInClosure() {
			return true;
		}

		@Override
		public String getChecksum() {
			return "df8055c0:";
		}
	}

	public static interface WithTraitRecBuilder extends com.schemarise.alfa.runtime.Builder, com.schemarise.alfa.runtime.AlfaObject {
		public WithTraitRecBuilder addTVal(SampleTrait e);

		public WithTraitRecBuilder addAllTVal(java.util.List<SampleTrait> e);

		public List<SampleTrait> getTVal();

		public WithTraitRec build();
	}

	/**
	 * Holds the field and the read-side behaviour shared by the built record and its builder.
	 */
	public abstract static class _WithTraitRec__Base__ {
		public List<SampleTrait> _tVal;

		public _WithTraitRec__Base__() {
		}

		public _WithTraitRec__Base__(List<SampleTrait> _tVal) {
			this._tVal = _tVal;
		}

		public List<SampleTrait> getTVal() {
			return this._tVal;
		}

		public int hashCode() {
			return Objects.hash(this._tVal);
		}

		public String toString() {
			return Utils.udtToString("obretia.WithTraitRec", new String[]{"TVal"}, new Object[]{_tVal});
		}

		public boolean equals(Object o) {
			if (this == o) return true;

			// Only concrete records compare equal, so a builder equals nothing but itself, even
			// when it holds the same list.
			if (!(o instanceof _WithTraitRecConcrete)) return false;

			_WithTraitRecConcrete rhs = (_WithTraitRecConcrete) o;
			return Objects.equals(this._tVal, rhs._tVal);
		}

		public void traverse(com.schemarise.alfa.runtime.Visitor v) {
		}

		public Optional<? extends com.schemarise.alfa.runtime.Key> get$key() {
			return Optional.empty();
		}

		public TypeDescriptor descriptor() {
			return WithTraitRecDescriptor.INSTANCE;
		}

		public Object get(String fieldName) {
			switch (fieldName) {
				case "TVal":
					return this._tVal;

				default:
					throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Cannot get unknown field " + fieldName);
			}
		}

		public void validate(com.schemarise.alfa.runtime.IBuilderConfig builderConfig) {
			// Each element validates itself in turn, and the first exception stops the loop; an
			// empty list does nothing.
			IntStream.range(0, getTVal().size()).forEach(index -> {
				getTVal().get(index).validate(builderConfig);
			});
		}
	}

	public static final class _WithTraitRecConcrete extends _WithTraitRec__Base__ implements WithTraitRec {
		private _WithTraitRecConcrete() {
		}

		private _WithTraitRecConcrete(List<SampleTrait> _tVal) {
			super(_tVal);
		}
	}

	public static final class _WithTraitRecBuilderImpl extends _WithTraitRec__Base__ implements WithTraitRecBuilder {
		private final com.schemarise.alfa.runtime.IBuilderConfig __builderConfig;
		/**
		 * One bit per field; a set bit means that field was never given a value.
		 */
		private java.util.BitSet __missingFields;

		private _WithTraitRecBuilderImpl() {
			this(BuilderConfig.getInstance());
		}

		private _WithTraitRecBuilderImpl(com.schemarise.alfa.runtime.IBuilderConfig cc) {
			this.__builderConfig = cc;
			this.__missingFields = new java.util.BitSet(1);
			// Marks bit 0, the TVal field, as missing until one of the setters clears it.
			this.__missingFields.set(0, 1);
		}

		protected com.schemarise.alfa.runtime.IBuilderConfig builderConfig() {
			return this.__builderConfig;
		}

		public TypeDescriptor descriptor() {
			return WithTraitRecDescriptor.INSTANCE;
		}

		private void createTVal() {

			this._tVal = new java.util.ArrayList<SampleTrait>();

		}

		public WithTraitRecBuilder addTVal(SampleTrait e) {
			AlfaUtils.notNull("TVal", e);
			// The backing ArrayList is created on the first add, so an untouched builder keeps
			// _tVal null.
			if (this._tVal == null) createTVal();

			this._tVal.add(e);
			clearMissingFlag(WithTraitRecDescriptor.FIELD_ID_TVAL);
			return this;
		}

		public WithTraitRecBuilder setTVal(int index, SampleTrait e) {
			AlfaUtils.notNull("TVal", e);
			// On a builder with no list yet, the new empty list makes set(index, e) throw
			// IndexOutOfBoundsException for every index, and the missing flag stays set.
			if (this._tVal == null) createTVal();

			this._tVal.set(index, e);
			clearMissingFlag(WithTraitRecDescriptor.FIELD_ID_TVAL);
			return this;
		}

		public WithTraitRecBuilder addAllTVal(java.util.List<SampleTrait> all) {
			AlfaUtils.notNull("TVal", all);
			if (this._tVal == null) createTVal();

			// Appends to the current contents; passing an empty list still counts TVal as set.
			this._tVal.addAll(all);
			clearMissingFlag(WithTraitRecDescriptor.FIELD_ID_TVAL);
			return this;
		}


		private WithTraitRecBuilder setTVal(java.util.List<SampleTrait> all) {
			AlfaUtils.notNull("TVal", all);
			// Stores the caller's list itself, not a copy, so later addTVal calls write into that
			// same list.
			this._tVal = all;
			clearMissingFlag(WithTraitRecDescriptor.FIELD_ID_TVAL);
			return this;
		}

		public void modify(String fieldName, Object val) {
			switch (fieldName) {
				case "TVal":
					// At runtime the cast checks only that val is a List; element types are not
					// checked here.
					setTVal((java.util.List<SampleTrait>) val);
					return;
			}
			throw new com.schemarise.alfa.runtime.AlfaRuntimeException(schemarise.alfa.runtime.model.asserts.ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
		}

		public WithTraitRec build() {
			// Passes the missing bits and the field count, 1, to the runtime's mandatory-field
			// check before any object is made.
			Utils.assertMandatoryFieldsSet(builderConfig(), this.__missingFields, 1, WithTraitRec.WithTraitRecDescriptor.INSTANCE);
			WithTraitRec obj;


			// Both paths hand the list to VectorCloner.immutableList with this type's element
			// writer; the factory path receives the values as an array in field-id order.
			if (this.builderConfig().getCustomBuilderFactory().isPresent()){
				obj = (WithTraitRec)this.builderConfig().getCustomBuilderFactory().get().create(
					this.builderConfig(),
					this.descriptor(),
					new Object[]{
						com.schemarise.alfa.runtime.utils.VectorCloner.<SampleTrait>immutableList(
							this.builderConfig(),
							WithTraitRecDescriptor.INSTANCE._tValSupplierInner1,
							this._tVal
						)
					}
				);
			}
			else{
				obj = new _WithTraitRecConcrete(com.schemarise.alfa.runtime.utils.VectorCloner.<SampleTrait>immutableList(
					this.builderConfig(),
					WithTraitRecDescriptor.INSTANCE._tValSupplierInner1,
					this._tVal
				));
			}
			// Validation needs both the config flag and an empty missing set, so a record built
			// without TVal ever being set is not validated.
			if (this.builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty()) obj.validate(this.builderConfig());
			return obj;
		}

		private void clearMissingFlag(short flag) {
			__missingFields.clear(flag);
		}

		public String toString() {
			return Utils.udtToString("obretia.WithTraitRec", new String[]{"TVal"}, new Object[]{_tVal});
		}
	}
}
