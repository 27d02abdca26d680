/*
 * Defines a record type with a String field F1 and a long field F3, with its builder, concrete
 * value class and type descriptor. _SampleTraitImplBBuilderImpl stores values in the inherited
 * base fields and marks unset fields in a bit set. Its build() checks both fields, then creates
 * the record through a configured custom factory or as a _SampleTraitImplBConcrete, validating it
 * when the config asks. The builder and the record share storage, getters, equality and name
 * lookup via _SampleTraitImplB__Base__. The singleton SampleTraitImplBDescriptor loads the model
 * and maps each field name and id to reader and writer functions.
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
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface SampleTraitImplB
		extends
		com.schemarise.alfa.runtime.Record, SampleTrait
{

	public String getF1();
	public long getF3();



	/**
	 * Binds the builder to the shared default BuilderConfig, bypassing any custom builder factory.
	 */
	public static SampleTraitImplBBuilder builder() {
		return new _SampleTraitImplBBuilderImpl();
	}

	/**
	 * With a custom factory present the result is cast to SampleTraitImplBBuilder, so a factory
	 * returning another type throws ClassCastException; without one the default builder is bound
	 * to bc.
	 */
	public static SampleTraitImplBBuilder builder(IBuilderConfig bc) {
		if (bc.getCustomBuilderFactory().isPresent()) {
			return (SampleTraitImplBBuilder)bc.getCustomBuilderFactory().get().builder(bc, SampleTraitImplBDescriptor.INSTANCE);
		} else {
			return new _SampleTraitImplBBuilderImpl(bc);
		}
	}

	/**
	 * The unchecked cast defers any type mismatch in B to the caller's assignment.
	 */
	public default <B extends Builder> B toBuilder(IBuilderConfig bc) {
		return (B) AlfaUtils.toBuilder(bc, this);
	}

	public default <B extends Builder> B toBuilder() {
		return toBuilder(BuilderConfig.getInstance());
	}

	interface SampleTraitImplBBuilder extends Builder, AlfaObject, SampleTraitBuilder {

		public SampleTraitImplBBuilder setF1(String v);
		public String getF1();

		public SampleTraitImplBBuilder setF3(long v);
		public long getF3();

		public SampleTraitImplB build(); 
	}

	final class _SampleTraitImplBBuilderImpl
		extends _SampleTraitImplB__Base__	
		implements SampleTraitImplBBuilder
	{
		private final IBuilderConfig __builderConfig;
		/**
		 * A set bit means the field with that id still needs a value.
		 */
		private BitSet __missingFields;

		private _SampleTraitImplBBuilderImpl() {
			this(BuilderConfig.getInstance());
		}

		private _SampleTraitImplBBuilderImpl(IBuilderConfig cc) {
			this.__builderConfig = cc;
			this.__missingFields = new BitSet(2);
			// Marks ids 0 and 1 missing, so build() fails its mandatory check until setF1 and
			// setF3 have both run.
			this.__missingFields.set(0,2); 
		}

		protected IBuilderConfig builderConfig() {
			return __builderConfig;
		}

		@Override
		public TypeDescriptor descriptor() {
		  return SampleTraitImplBDescriptor.INSTANCE;
		}
		@Override
		public SampleTraitImplBBuilder setF1(String v) {
			// Null is rejected before storing, so F1 can be null only while its missing bit is
			// still set.
			AlfaUtils.notNull("F1", v);
			_f1 = v;
			clearMissingFlag(SampleTraitImplBDescriptor.FIELD_ID_F1);
			return this;
		}

		@Override
		public SampleTraitImplBBuilder setF3(long v) {
			AlfaUtils.notNull("F3", v);
			_f3 = v;
			// Clears bit 1; for example after setF3(5L) alone the bit set is {0}, so F1 is still
			// reported missing.
			clearMissingFlag(SampleTraitImplBDescriptor.FIELD_ID_F3);
			return this;
		}

		/**
		 * Uses the typed setters so checks and flag clearing still apply; names are
		 * case-sensitive, F3 needs a Long (an Integer throws ClassCastException, null fails
		 * unboxing), and unknown names throw AlfaRuntimeException.
		 */
		public void modify(String fieldName, Object val) {
			switch (fieldName) {
				case "F1" -> setF1((String)val);

				case "F3" -> setF3((Long)val);

			default ->
					throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field "+fieldName);
			}
		}


		@Override
		public SampleTraitImplB build() {
			// Checked before any instance exists, so the factory and concrete constructor only run
			// on fully set builders.
			Utils.assertMandatoryFieldsSet(this.builderConfig(), __missingFields, 2, SampleTraitImplBDescriptor.INSTANCE);
			SampleTraitImplB obj;

			if (this.builderConfig().getCustomBuilderFactory().isPresent()) {
				// The factory receives the values in declaration order, F1 then F3.
				obj = (SampleTraitImplB) this.builderConfig().getCustomBuilderFactory().get().create(this.builderConfig(), this.descriptor(), _f1, _f3);
			} else {
				obj = new _SampleTraitImplBConcrete(_f1, _f3);
			}

			// Optional validation, applied to the object from either creation path.
			if (this.builderConfig().shouldValidateOnBuild()) {
				obj.validate(this.builderConfig());
			}
			return obj;
		}

		private void clearMissingFlag(short flag) {
			this.__missingFields.clear(flag);
		}

		@Override
		public String toString() {
			return Utils.udtToString("obretia.SampleTraitImplB", 
			  new String[] {"F1","F3"}, new Object[] {_f1, _f3});
		}
	}
	final class _SampleTraitImplBConcrete
			extends SampleTraitImplB._SampleTraitImplB__Base__
			implements SampleTraitImplB
	{
		private _SampleTraitImplBConcrete() {
		}

		private _SampleTraitImplBConcrete(String _f1, long _f3) {
			super(_f1, _f3);
		}
	}
	/**
	 * Shared storage and value semantics for the builder and the record; fields are public and
	 * mutable.
	 */
	abstract class _SampleTraitImplB__Base__ {

		public String _f1;
		public long _f3;

		public _SampleTraitImplB__Base__() {
		}

		public _SampleTraitImplB__Base__(String _f1, long _f3) {
			this._f1 = _f1;
			this._f3 = _f3;
		}

		public String getF1() {
			return _f1;
		}

		public long getF3() {
			return _f3;
		}

		@Override
		public int hashCode() {
		  // Hashes the same two fields equals compares, keeping hash codes consistent with
		  // equality.
		  return Objects.hash(_f1, _f3);
		}

		@Override
		public String toString() {
			return Utils.udtToString("obretia.SampleTraitImplB", 
			  new String[] {"F1","F3"	}, new Object[] {_f1, _f3});
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
	    // Only a _SampleTraitImplBConcrete can match, so comparing against a builder returns false
	    // even with identical values.
	    if (!(o instanceof _SampleTraitImplBConcrete rhs))
		  	return false;

            return
			    Objects.equals(this._f1, rhs._f1) && 
			    this._f3 == rhs._f3 
				;
		}

		public void traverse(Visitor v) {
		}

		public Optional<? extends Key> get$key() {
			return Optional.empty();
		}

		public TypeDescriptor descriptor() {
		  return SampleTraitImplBDescriptor.INSTANCE;
		}

		/**
		 * Case-sensitive; F3 is returned boxed as a Long.
		 */
		public Object get(String fieldName) {
			switch (fieldName) {
        case "F1": return _f1;
        case "F3": return _f3;
			default:
				throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
			}
		}

		public void validate(IBuilderConfig __builderConfig) {
		}

	}
	final class SampleTraitImplBDescriptor
			extends DefaultTypeDescriptor
	{
		/**
		 * Must precede INSTANCE, since static initializers run top to bottom and the constructor
		 * reads this name.
		 */
		public static String TYPE_NAME = "obretia.SampleTraitImplB";
		public static SampleTraitImplBDescriptor INSTANCE = new SampleTraitImplBDescriptor();

		private UdtDataType userType =
			UdtDataType.builder()
				.setUdtType(UdtMetaType.recordType)
				.setFullyQualifiedName(TYPE_NAME).build();

		/**
		 * Assigned before the FieldMeta fields call MODEL.getAllFields(); reordering would leave
		 * MODEL null there.
		 */
		private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(this.getClass(), userType);


				/**
				 * Ids double as bit indexes in the builder's missing-field set.
				 */
				public static final short FIELD_ID_F1 = 0;
			public static final String FIELD_F1 = "F1";
				public static final short FIELD_ID_F3 = 1;
			public static final String FIELD_F3 = "F3";

		/**
		 * Resolves F3's scalar type from the model on each call and reads a String of it for F1.
		 */
		private final Function<DataSupplier, String> _f1ValueReader =
				s -> s.<String>stringValue((ScalarDataType)MODEL.getAllFields().get(FIELD_F1).getDataType());
		/**
		 * Routes read values through setF1, so streamed input is null-checked and clears the
		 * missing flag.
		 */
		private final BiConsumer<_SampleTraitImplBBuilderImpl, DataSupplier> _f1Consumer =
				(builder, supplier) -> builder.setF1(this._f1ValueReader.apply(supplier));

		private final Function<DataSupplier, Long> _f3ValueReader =
				s -> s.<Long>longValue((ScalarDataType)MODEL.getAllFields().get(FIELD_F3).getDataType());
		private final BiConsumer<_SampleTraitImplBBuilderImpl, DataSupplier> _f3Consumer =
				(builder, supplier) -> builder.setF3(this._f3ValueReader.apply(supplier));

		private final BiConsumer<String, DataConsumer> _f1ValueWriter =
			(String value, DataConsumer dataConsumer) -> dataConsumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_F1).getDataType(), value);

		private final BiConsumer<SampleTraitImplB, DataConsumer> _f1Supplier =
			(p, consumer) -> this._f1ValueWriter.accept(p.getF1(), consumer);

		/**
		 * Unboxes with longValue(), so a null Long throws NullPointerException.
		 */
		private final BiConsumer<Long, DataConsumer> _f3ValueWriter =
			(Long value, DataConsumer dataConsumer) -> dataConsumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_F3).getDataType(), value.longValue());

		private final BiConsumer<SampleTraitImplB, DataConsumer> _f3Supplier =
			(p, consumer) -> this._f3ValueWriter.accept(p.getF3(), consumer);

		/**
		 * For an unknown name the map returns null and getSupplier() throws NullPointerException.
		 */
		public Optional<BiConsumer<SampleTraitImplB, DataConsumer>> getFieldSupplier(String fieldName) {
			return this._fieldsMeta_.get(fieldName).getSupplier();
		}

		public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
			return this._fieldsMeta_.get(fieldName).getConsumer();
		}

		public FieldMeta f1Meta =
			new FieldMeta(
					Optional.of(_f1Supplier),
					Optional.of(_f1Consumer),
					Optional.of(_f1ValueWriter),
					Optional.of(_f1ValueReader),
					MODEL.getAllFields().get(FIELD_F1));

		public FieldMeta f3Meta =
			new FieldMeta(
					Optional.of(_f3Supplier),
					Optional.of(_f3Consumer),
					Optional.of(_f3ValueWriter),
					Optional.of(_f3ValueReader),
					MODEL.getAllFields().get(FIELD_F3));

		
		public boolean hasBuilder() {
			return true;
		}

		public boolean convertableToBuilder() {
		  return true;
		}

		/**
		 * Unlike the interface's static builder(IBuilderConfig), these never consult a custom
		 * factory.
		 */
		@Override
		public SampleTraitImplBBuilder builder() {
			return new _SampleTraitImplBBuilderImpl();
		}

		@Override
		public SampleTraitImplBBuilder builder(IBuilderConfig cc) {
			return new _SampleTraitImplBBuilderImpl(cc);
		}

		/**
		 * Field initializers have already run here, so init() sees MODEL, the FieldMeta entries
		 * and both maps.
		 */
		public SampleTraitImplBDescriptor() {
			super.init();
		}

		
	
		protected Map<String, Assert> _asserts_ =
			Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() {{	
				
			}});

		/**
		 * Placed after f1Meta and f3Meta so they are assigned when put; iteration order is F1, F3.
		 */
		protected Map<String, FieldMeta<SampleTraitImplB>> _fieldsMeta_ =
			Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<SampleTraitImplB>>() {{
				put(FIELD_F1, f1Meta);
				put(FIELD_F3, f3Meta);
				
			}});

		public UdtDataType getUdtDataType() {
			return this.userType;
		}

		public Map<String, Assert> getAsserts() {
			return this._asserts_;
		}

		public Map<String, FieldMeta<SampleTraitImplB>> getAllFieldsMeta() {
			return this._fieldsMeta_;
		}

		/**
		 * Inverse of the id constants: 0 gives "F1", 1 gives "F3", other ids throw.
		 */
		public String fieldIdName(int id) {
			return switch (id) {
				case FIELD_ID_F1 -> FIELD_F1;
				case FIELD_ID_F3 -> FIELD_F3;					
				default -> throw new AlfaRuntimeException("Unknown field id " + id);
			};
		}

		public boolean hasAbstractTypeFieldsInClosure() {
			return true;
		}

		@Override
		  public String getChecksum() {
		    return "64950f57:";
		  }
	}
}
