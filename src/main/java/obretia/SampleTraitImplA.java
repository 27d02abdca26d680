/*
 * Defines a record type with a String field F1 and an int field F2, together with its builder,
 * concrete value class and type descriptor. _SampleTraitImplABuilderImpl keeps values in the
 * base-class fields and tracks which fields are still unset in a bit set. Its build() checks both
 * fields, then creates the record through a configured custom factory or as a
 * _SampleTraitImplAConcrete, optionally validating it. The builder and the record share storage,
 * getters, equality and name lookup through _SampleTraitImplA__Base__. The singleton
 * SampleTraitImplADescriptor loads the record's model and exposes per-field reader and writer
 * functions keyed by name and id.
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

public interface SampleTraitImplA
		extends
		com.schemarise.alfa.runtime.Record, SampleTrait
{

	public String getF1();
	public int getF2();



	/**
	 * Uses the shared default BuilderConfig and never consults a custom builder factory.
	 */
	public static SampleTraitImplABuilder builder() {
		return new _SampleTraitImplABuilderImpl();
	}

	/**
	 * A custom factory gets this type's descriptor and its result is cast, so a factory returning
	 * another builder type fails here with ClassCastException; otherwise the default builder is
	 * bound to bc.
	 */
	public static SampleTraitImplABuilder builder(IBuilderConfig bc) {
		if (bc.getCustomBuilderFactory().isPresent()) {
			return (SampleTraitImplABuilder)bc.getCustomBuilderFactory().get().builder(bc, SampleTraitImplADescriptor.INSTANCE);
		} else {
			return new _SampleTraitImplABuilderImpl(bc);
		}
	}

	/**
	 * The unchecked cast means a mismatched type argument B shows up as a ClassCastException where
	 * the caller assigns the result.
	 */
	public default <B extends Builder> B toBuilder(IBuilderConfig bc) {
		return (B) AlfaUtils.toBuilder(bc, this);
	}

	public default <B extends Builder> B toBuilder() {
		return toBuilder(BuilderConfig.getInstance());
	}

	interface SampleTraitImplABuilder extends Builder, AlfaObject, SampleTraitBuilder {

		public SampleTraitImplABuilder setF1(String v);
		public String getF1();

		public SampleTraitImplABuilder setF2(int v);
		public int getF2();

		public SampleTraitImplA build(); 
	}

	final class _SampleTraitImplABuilderImpl
		extends _SampleTraitImplA__Base__	
		implements SampleTraitImplABuilder
	{
		private final IBuilderConfig __builderConfig;
		/**
		 * One bit per field id; a set bit means that field has not been assigned yet.
		 */
		private BitSet __missingFields;

		private _SampleTraitImplABuilderImpl() {
			this(BuilderConfig.getInstance());
		}

		private _SampleTraitImplABuilderImpl(IBuilderConfig cc) {
			this.__builderConfig = cc;
			this.__missingFields = new BitSet(2);
			// Marks ids 0 and 1 as missing, so a fresh builder fails the mandatory-field check in
			// build() until both setters have run.
			this.__missingFields.set(0,2); 
		}

		protected IBuilderConfig builderConfig() {
			return __builderConfig;
		}

		@Override
		public TypeDescriptor descriptor() {
		  return SampleTraitImplADescriptor.INSTANCE;
		}
		@Override
		public SampleTraitImplABuilder setF1(String v) {
			// Rejects null before storing, so F1 stays null only if setF1 is never called, and its
			// missing bit then stays set.
			AlfaUtils.notNull("F1", v);
			_f1 = v;
			clearMissingFlag(SampleTraitImplADescriptor.FIELD_ID_F1);
			return this;
		}

		@Override
		public SampleTraitImplABuilder setF2(int v) {
			AlfaUtils.notNull("F2", v);
			_f2 = v;
			// Clearing bit 1 records F2 as set; for example after setF1("x") alone the bit set is
			// {1}, so build() still sees F2 missing.
			clearMissingFlag(SampleTraitImplADescriptor.FIELD_ID_F2);
			return this;
		}

		/**
		 * Goes through the typed setters so null checks and flag clearing still apply; names are
		 * case-sensitive, F2 needs an Integer (null fails unboxing with NullPointerException,
		 * other types throw ClassCastException), and unknown names throw AlfaRuntimeException.
		 */
		public void modify(String fieldName, Object val) {
			switch (fieldName) {
				case "F1" -> setF1((String)val);

				case "F2" -> setF2((Integer)val);

			default ->
					throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field "+fieldName);
			}
		}


		@Override
		public SampleTraitImplA build() {
			// Runs before any instance is created, so neither the factory nor the concrete
			// constructor is reached with unchecked fields.
			Utils.assertMandatoryFieldsSet(this.builderConfig(), __missingFields, 2, SampleTraitImplADescriptor.INSTANCE);
			SampleTraitImplA obj;

			if (this.builderConfig().getCustomBuilderFactory().isPresent()) {
				// The factory receives the raw values in declaration order, F1 then F2.
				obj = (SampleTraitImplA) this.builderConfig().getCustomBuilderFactory().get().create(this.builderConfig(), this.descriptor(), _f1, _f2);
			} else {
				obj = new _SampleTraitImplAConcrete(_f1, _f2);
			}

			// Validation is opt-in through the config and applies to whichever path produced obj.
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
			return Utils.udtToString("obretia.SampleTraitImplA", 
			  new String[] {"F1","F2"}, new Object[] {_f1, _f2});
		}
	}
	final class _SampleTraitImplAConcrete
			extends SampleTraitImplA._SampleTraitImplA__Base__
			implements SampleTraitImplA
	{
		private _SampleTraitImplAConcrete() {
		}

		private _SampleTraitImplAConcrete(String _f1, int _f2) {
			super(_f1, _f2);
		}
	}
	/**
	 * Shared storage and value semantics for the builder and the concrete record; the fields are
	 * public and non-final.
	 */
	abstract class _SampleTraitImplA__Base__ {

		public String _f1;
		public int _f2;

		public _SampleTraitImplA__Base__() {
		}

		public _SampleTraitImplA__Base__(String _f1, int _f2) {
			this._f1 = _f1;
			this._f2 = _f2;
		}

		public String getF1() {
			return _f1;
		}

		public int getF2() {
			return _f2;
		}

		@Override
		public int hashCode() {
		  // Hashes exactly the fields compared in equals, so equal records have equal hash codes.
		  return Objects.hash(_f1, _f2);
		}

		@Override
		public String toString() {
			return Utils.udtToString("obretia.SampleTraitImplA", 
			  new String[] {"F1","F2"	}, new Object[] {_f1, _f2});
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
	    // Only a _SampleTraitImplAConcrete can match, so a builder argument compares unequal even
	    // with the same field values.
	    if (!(o instanceof _SampleTraitImplAConcrete rhs))
		  	return false;

            return
			    Objects.equals(this._f1, rhs._f1) && 
			    this._f2 == rhs._f2 
				;
		}

		public void traverse(Visitor v) {
		}

		public Optional<? extends Key> get$key() {
			return Optional.empty();
		}

		public TypeDescriptor descriptor() {
		  return SampleTraitImplADescriptor.INSTANCE;
		}

		/**
		 * Case-sensitive; F2 comes back boxed as an Integer.
		 */
		public Object get(String fieldName) {
			switch (fieldName) {
        case "F1": return _f1;
        case "F2": return _f2;
			default:
				throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
			}
		}

		public void validate(IBuilderConfig __builderConfig) {
		}

	}
	final class SampleTraitImplADescriptor
			extends DefaultTypeDescriptor
	{
		/**
		 * Must stay above INSTANCE: static initializers run in textual order, and constructing
		 * INSTANCE reads this name for userType.
		 */
		public static String TYPE_NAME = "obretia.SampleTraitImplA";
		public static SampleTraitImplADescriptor INSTANCE = new SampleTraitImplADescriptor();

		private UdtDataType userType =
			UdtDataType.builder()
				.setUdtType(UdtMetaType.recordType)
				.setFullyQualifiedName(TYPE_NAME).build();

		/**
		 * Assigned before the FieldMeta fields below call MODEL.getAllFields(); moving it after
		 * them would dereference a null MODEL.
		 */
		private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(this.getClass(), userType);


				/**
				 * Ids also serve as bit indexes in the builder's missing-field set.
				 */
				public static final short FIELD_ID_F1 = 0;
			public static final String FIELD_F1 = "F1";
				public static final short FIELD_ID_F2 = 1;
			public static final String FIELD_F2 = "F2";

		/**
		 * Looks up F1's scalar type in the model on each call, then reads a String of that type
		 * from the supplier.
		 */
		private final Function<DataSupplier, String> _f1ValueReader =
				s -> s.<String>stringValue((ScalarDataType)MODEL.getAllFields().get(FIELD_F1).getDataType());
		/**
		 * Passes read values through setF1, so deserialized input gets the same null check and
		 * flag update as direct calls.
		 */
		private final BiConsumer<_SampleTraitImplABuilderImpl, DataSupplier> _f1Consumer =
				(builder, supplier) -> builder.setF1(this._f1ValueReader.apply(supplier));

		private final Function<DataSupplier, Integer> _f2ValueReader =
				s -> s.<Integer>intValue((ScalarDataType)MODEL.getAllFields().get(FIELD_F2).getDataType());
		private final BiConsumer<_SampleTraitImplABuilderImpl, DataSupplier> _f2Consumer =
				(builder, supplier) -> builder.setF2(this._f2ValueReader.apply(supplier));

		private final BiConsumer<String, DataConsumer> _f1ValueWriter =
			(String value, DataConsumer dataConsumer) -> dataConsumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_F1).getDataType(), value);

		private final BiConsumer<SampleTraitImplA, DataConsumer> _f1Supplier =
			(p, consumer) -> this._f1ValueWriter.accept(p.getF1(), consumer);

		/**
		 * Unboxes with intValue(), so a null Integer throws NullPointerException.
		 */
		private final BiConsumer<Integer, DataConsumer> _f2ValueWriter =
			(Integer value, DataConsumer dataConsumer) -> dataConsumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_F2).getDataType(), value.intValue());

		private final BiConsumer<SampleTraitImplA, DataConsumer> _f2Supplier =
			(p, consumer) -> this._f2ValueWriter.accept(p.getF2(), consumer);

		/**
		 * An unknown name makes the map return null, so the chained getSupplier() throws
		 * NullPointerException.
		 */
		public Optional<BiConsumer<SampleTraitImplA, DataConsumer>> getFieldSupplier(String fieldName) {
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

		public FieldMeta f2Meta =
			new FieldMeta(
					Optional.of(_f2Supplier),
					Optional.of(_f2Consumer),
					Optional.of(_f2ValueWriter),
					Optional.of(_f2ValueReader),
					MODEL.getAllFields().get(FIELD_F2));

		
		public boolean hasBuilder() {
			return true;
		}

		public boolean convertableToBuilder() {
		  return true;
		}

		/**
		 * Unlike the interface's static builder(IBuilderConfig), these overloads ignore any custom
		 * factory.
		 */
		@Override
		public SampleTraitImplABuilder builder() {
			return new _SampleTraitImplABuilderImpl();
		}

		@Override
		public SampleTraitImplABuilder builder(IBuilderConfig cc) {
			return new _SampleTraitImplABuilderImpl(cc);
		}

		/**
		 * Field initializers run before this body, so init() sees MODEL, the FieldMeta entries and
		 * both maps already assigned.
		 */
		public SampleTraitImplADescriptor() {
			super.init();
		}

		
	
		protected Map<String, Assert> _asserts_ =
			Collections.unmodifiableMap(new LinkedHashMap<String, Assert>() {{	
				
			}});

		/**
		 * Declared after f1Meta and f2Meta so the anonymous initializer reads them non-null;
		 * insertion fixes iteration order F1, F2.
		 */
		protected Map<String, FieldMeta<SampleTraitImplA>> _fieldsMeta_ =
			Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<SampleTraitImplA>>() {{
				put(FIELD_F1, f1Meta);
				put(FIELD_F2, f2Meta);
				
			}});

		public UdtDataType getUdtDataType() {
			return this.userType;
		}

		public Map<String, Assert> getAsserts() {
			return this._asserts_;
		}

		public Map<String, FieldMeta<SampleTraitImplA>> getAllFieldsMeta() {
			return this._fieldsMeta_;
		}

		/**
		 * Inverse of the id constants: 0 gives "F1", 1 gives "F2", anything else throws.
		 */
		public String fieldIdName(int id) {
			return switch (id) {
				case FIELD_ID_F1 -> FIELD_F1;
				case FIELD_ID_F2 -> FIELD_F2;					
				default -> throw new AlfaRuntimeException("Unknown field id " + id);
			};
		}

		public boolean hasAbstractTypeFieldsInClosure() {
			return true;
		}

		@Override
		  public String getChecksum() {
		    return "7411e5e0:";
		  }
	}
}
