/*
 * Defines a record with one mandatory String field, level2, whose length is range-checked on
 * validation, together with its builder, concrete class, shared base and descriptor. A caller gets
 * a builder, sets level2, and calls build. build confirms the field was set, creates the object
 * through a custom factory or as _TupleStrLen__payload__nested1Concrete, and validates it when the
 * config asks. Validation reports through the config's assert listener and builds the field path
 * for level2 only on demand. The descriptor reads and writes level2 as a scalar string by using
 * the field's data type from the loaded model.
 */
package selrelor;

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
import com.schemarise.alfa.runtime.utils.PathCreator;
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

public interface TupleStrLen__payload__nested1 extends com.schemarise.alfa.runtime.Record
{
	public String getLevel2();

	public static TupleStrLen__payload__nested1Builder builder() {
		return new _TupleStrLen__payload__nested1BuilderImpl();
	}

	/**
	 * Uses the config's custom builder factory when present and casts its result to this builder
	 * type; otherwise returns the default builder bound to bc.
	 */
	public static TupleStrLen__payload__nested1Builder builder(IBuilderConfig bc) {
		if (bc.getCustomBuilderFactory().isPresent())
			return (TupleStrLen__payload__nested1Builder)bc.getCustomBuilderFactory().get().builder(bc, TupleStrLen__payload__nested1Descriptor.INSTANCE);
		else
			return new _TupleStrLen__payload__nested1BuilderImpl(bc);
	}

	@Override
	public default <B extends Builder> B toBuilder(IBuilderConfig bc) {
		return AlfaUtils.toBuilder(bc, this);
	}

	@Override
	public default <B extends Builder> B toBuilder() {
		return toBuilder(BuilderConfig.getInstance());
	}

	public interface TupleStrLen__payload__nested1Builder extends Builder, AlfaObject
	{
		public TupleStrLen__payload__nested1Builder setLevel2(String v);

		public String getLevel2();

		@Override
		public TupleStrLen__payload__nested1 build();
	}

	final class _TupleStrLen__payload__nested1BuilderImpl extends _TupleStrLen__payload__nested1__Base__ implements TupleStrLen__payload__nested1Builder
	{
		private final IBuilderConfig __builderConfig;

		/**
		 * Bit 0 stands for level2; the constructor sets it, and only setLevel2 clears it.
		 */
		private BitSet __missingFields;

		private _TupleStrLen__payload__nested1BuilderImpl() {
			this(BuilderConfig.getInstance());
		}

		@SuppressWarnings("deprecation")
		private _TupleStrLen__payload__nested1BuilderImpl(IBuilderConfig cc) {
			this.__builderConfig = cc;
			this.__missingFields = new BitSet(1);
			__missingFields.set(0, 1);
		}

		@SuppressWarnings("deprecation")
		protected IBuilderConfig builderConfig() {
			return this.__builderConfig;
		}

		@Override
		public TypeDescriptor descriptor() {
			return TupleStrLen__payload__nested1Descriptor.INSTANCE;
		}

		@Override
		public TupleStrLen__payload__nested1Builder setLevel2(String v) {
			AlfaUtils.notNull("Level2", v);
			this._level2 = v;
			// After this the bitset is empty, which is what lets build run validation.
			clearMissingFlag((short)(0));
			return this;
		}

		@Override
		public void modify(String fieldName, Object val) {
			// Setting by name goes through setLevel2, so the missing flag is cleared here too; a
			// non-String value fails the cast.
			switch(fieldName) {
				case TupleStrLen__payload__nested1Descriptor.FIELD_LEVEL2:
					setLevel2((String)val); return;
				default: throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
			}
		}

		@Override
		public TupleStrLen__payload__nested1 build() {
			// Checks the bitset against a mandatory-field count of 1 before any object is created.
			Utils.assertMandatoryFieldsSet(this.builderConfig(), __missingFields, 1, TupleStrLen__payload__nested1Descriptor.INSTANCE);

			TupleStrLen__payload__nested1 obj;

			if (builderConfig().getCustomBuilderFactory().isPresent())
			{
				// The factory gets the field values as an array, here only _level2, alongside the
				// config and descriptor.
				obj = (TupleStrLen__payload__nested1)builderConfig().getCustomBuilderFactory().get()
					.create(this.builderConfig(), descriptor(), new Object[] { this._level2 });
			}
			else
			{
				obj = new _TupleStrLen__payload__nested1Concrete(this._level2);
			}

			// Validation is skipped while any mandatory bit is still set, so validate, which calls
			// getLevel2().length(), only runs here once level2 has been stored.
			if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty())
			{
				obj.validate(builderConfig());
			}

			return obj;
		}

		private void clearMissingFlag(short flag) {
			__missingFields.clear(flag);
		}

		@Override
		public String toString() {
			return Utils.udtToString(TupleStrLen__payload__nested1Descriptor.TYPE_NAME, new String[] { "level2" }, new Object[] { this._level2});
		}
	}

	final class _TupleStrLen__payload__nested1Concrete extends _TupleStrLen__payload__nested1__Base__ implements TupleStrLen__payload__nested1
	{
		private _TupleStrLen__payload__nested1Concrete() {
			super();
		}

		private _TupleStrLen__payload__nested1Concrete(String _level2) {
			super(_level2);
		}
	}

	abstract class _TupleStrLen__payload__nested1__Base__
	{
		/**
		 * setLevel2 writes this and build passes it to the concrete constructor; the concrete
		 * record only reads it.
		 */
		public String _level2;

		public _TupleStrLen__payload__nested1__Base__() {}

		public _TupleStrLen__payload__nested1__Base__(String _level2) {
			this._level2 = _level2;
		}

		public String getLevel2() {
			return this._level2;
		}

		@Override
		public int hashCode() {
			// Hash of the one-element array; for level2 "a" that is 31 * 1 + 97 = 128.
			return Objects.hash(_level2);
		}

		@Override
		public String toString() {
			return Utils.udtToString(TupleStrLen__payload__nested1Descriptor.TYPE_NAME, new String[] { "level2" }, new Object[] { this._level2});
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			// Equality needs a concrete instance on the right, so builders never equal records or
			// other builders except themselves.
			if (!(o instanceof _TupleStrLen__payload__nested1Concrete)) return false;
			_TupleStrLen__payload__nested1Concrete rhs = (_TupleStrLen__payload__nested1Concrete)o;

			// Objects.equals compares the strings by content, so records built from equal but
			// distinct String objects are equal.
			return Objects.equals(_level2, rhs._level2);
		}

		public void traverse(Visitor v) {}

		public Optional<? extends Key> get$key() { return Optional.empty(); }

		public TypeDescriptor descriptor() { return TupleStrLen__payload__nested1Descriptor.INSTANCE; }

		public Object get(String fieldName) {
			switch(fieldName) {
				case TupleStrLen__payload__nested1Descriptor.FIELD_LEVEL2: return _level2;
				default: throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
			}
		}

		public void validate(IBuilderConfig __builderConfig) {
			// Passes the string's length with the bounds 1 and null to the range check, plus a
			// supplier that builds the level2 PathCreator only when called. For example, "" gives
			// length 0 against the bound 1. length() is evaluated before the call, so a null
			// level2 throws NullPointerException here.
			Utils.validateScalarRange(__builderConfig.getAssertListener(), () -> { return new PathCreator(TupleStrLen__payload__nested1Descriptor.FIELD_LEVEL2).scalarElement(getLevel2()); }, getLevel2().length(), 1, null);
		}
	}

	final class TupleStrLen__payload__nested1Descriptor extends DefaultTypeDescriptor
	{
		public static String TYPE_NAME = "selrelor.TupleStrLen__payload__nested1";
		/**
		 * TYPE_NAME is assigned first because static initializers run in textual order, and
		 * userType reads it while INSTANCE is being built.
		 */
		public static TupleStrLen__payload__nested1Descriptor INSTANCE = new TupleStrLen__payload__nested1Descriptor();
		private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TupleStrLen__payload__nested1Descriptor.TYPE_NAME).build();
		/**
		 * userType is declared above, so it is ready when loadModel runs, and MODEL is ready
		 * before level2Meta reads the level2 field from it.
		 */
		private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(this.getClass(), userType);

		public static final short FIELD_ID_LEVEL2 = 0;
		public static final String FIELD_LEVEL2 = "level2";

		/**
		 * Fetches level2's data type from the model on each call, casts it to ScalarDataType and
		 * reads a string of that type from the supplier.
		 */
		private final Function<DataSupplier, String> level2ValueReader =
                supplier -> supplier.stringValue((ScalarDataType)MODEL.getAllFields().get(FIELD_LEVEL2).getDataType());

		/**
		 * Sends the decoded string through setLevel2, so input read from a supplier clears the
		 * missing flag like a direct call.
		 */
		private final BiConsumer<_TupleStrLen__payload__nested1BuilderImpl, DataSupplier> _level2Consumer =
                (builder, supplier) -> builder.setLevel2(level2ValueReader.apply(supplier));

		/**
		 * Writes a level2 value to the consumer using the same scalar data type that the reader
		 * uses.
		 */
		private final BiConsumer<String, DataConsumer> level2ValueWriter =
                (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_LEVEL2).getDataType(), value);

		/**
		 * Pulls level2 from a finished record and passes it to level2ValueWriter.
		 */
		private final BiConsumer<TupleStrLen__payload__nested1, DataConsumer> _level2Supplier =
                (p, consumer) -> level2ValueWriter.accept(p.getLevel2(), consumer);

		public Optional<BiConsumer<TupleStrLen__payload__nested1, DataConsumer>> getFieldSupplier(String fieldName) {
			// A name not in _fieldsMeta_ gives null from get, so this throws NullPointerException
			// rather than returning an empty Optional.
			return _fieldsMeta_.get(fieldName).getSupplier();
		}

		public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
			return _fieldsMeta_.get(fieldName).getConsumer();
		}

		public FieldMeta level2Meta = new FieldMeta(
                Optional.of(_level2Supplier),
                Optional.of(_level2Consumer),
                Optional.of(level2ValueWriter),
                Optional.of(level2ValueReader),
                MODEL.getAllFields().get(FIELD_LEVEL2)
            );

		public boolean hasBuilder() { return true; }

		public boolean convertableToBuilder() { return true; }

		public TupleStrLen__payload__nested1Builder builder() {return new _TupleStrLen__payload__nested1BuilderImpl();}

		/**
		 * Builds the default builder on cc and never consults a custom factory, unlike the
		 * interface's static builder(bc).
		 */
		@Override
		public TupleStrLen__payload__nested1Builder builder(IBuilderConfig cc) {
			return new _TupleStrLen__payload__nested1BuilderImpl(cc);
		}

		public TupleStrLen__payload__nested1Descriptor() {
			super();
			// All field initializers, including MODEL, level2Meta and _fieldsMeta_, have run by
			// the time init is called, because Java runs them right after super().
			super.init();
		}

		protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(
				new LinkedHashMap<String, Assert>() {{
				}});

		/**
		 * The initializer block uses level2Meta, which is declared earlier and so already holds
		 * its FieldMeta.
		 */
		protected Map<String, FieldMeta<TupleStrLen__payload__nested1>> _fieldsMeta_ = Collections.unmodifiableMap(
				new LinkedHashMap<String, FieldMeta<TupleStrLen__payload__nested1>>() {{
						put(FIELD_LEVEL2, level2Meta);
				}});

		@Override
		public UdtDataType getUdtDataType() {
			return this.userType;
		}

		@Override
		public Map<String, Assert> getAsserts() {return _asserts_;}

		@Override
		public Map<String, FieldMeta<TupleStrLen__payload__nested1>> getAllFieldsMeta() {return _fieldsMeta_;}

		@Override
		public String fieldIdName(int id) {
			switch (id){
				// Field id 0 maps to "level2"; every other id throws AlfaRuntimeException.
				case FIELD_ID_LEVEL2: return FIELD_LEVEL2;
				default: throw new AlfaRuntimeException("Unknown field id " + id);
			}
		}

		@Override
		public String getChecksum() { return "bd5c2a12:"; }
	}
}
