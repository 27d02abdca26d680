/*
 * Defines a record with one mandatory field, payload, of type TupleStrLen__payload, and the code
 * that builds, compares, validates and serializes it. Callers get a builder, call setPayload, then
 * call build. build checks the missing-field bitset, creates the object through a custom factory
 * when the config has one or as _TupleStrLenConcrete otherwise, and then validates it if the
 * config asks for that. The builder and the concrete class share _TupleStrLen__Base__, so storage,
 * get, equals and hashCode live in one place. TupleStrLenDescriptor holds the loaded model and the
 * lambdas that move payload between DataSupplier, DataConsumer and builders.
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
import schemarise.alfa.runtime.model.TupleDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface TupleStrLen extends com.schemarise.alfa.runtime.Record
{
	public TupleStrLen__payload getPayload();

	public static TupleStrLenBuilder builder() {
		return new _TupleStrLenBuilderImpl();
	}

	/**
	 * With a custom builder factory in the config, the builder comes from that factory and is cast
	 * to TupleStrLenBuilder, so a factory returning another type fails here with
	 * ClassCastException.
	 */
	public static TupleStrLenBuilder builder(IBuilderConfig bc) {
		if (bc.getCustomBuilderFactory().isPresent())
			return (TupleStrLenBuilder)bc.getCustomBuilderFactory().get().builder(bc, TupleStrLenDescriptor.INSTANCE);
		else
			return new _TupleStrLenBuilderImpl(bc);
	}

	@Override
	public default <B extends Builder> B toBuilder(IBuilderConfig bc) {
		return AlfaUtils.toBuilder(bc, this);
	}

	@Override
	public default <B extends Builder> B toBuilder() {
		return toBuilder(BuilderConfig.getInstance());
	}

	public interface TupleStrLenBuilder extends Builder, AlfaObject
	{
		public TupleStrLenBuilder setPayload(TupleStrLen__payload v);

		public TupleStrLen__payload getPayload();

		@Override
		public TupleStrLen build();
	}

	final class _TupleStrLenBuilderImpl extends _TupleStrLen__Base__ implements TupleStrLenBuilder
	{
		private final IBuilderConfig __builderConfig;

		/**
		 * One bit per mandatory field, indexed by field id; bit 0 stands for payload and stays set
		 * until setPayload runs.
		 */
		private BitSet __missingFields;

		private _TupleStrLenBuilderImpl() {
			this(BuilderConfig.getInstance());
		}

		@SuppressWarnings("deprecation")
		private _TupleStrLenBuilderImpl(IBuilderConfig cc) {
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
			return TupleStrLenDescriptor.INSTANCE;
		}

		@Override
		public TupleStrLenBuilder setPayload(TupleStrLen__payload v) {
			AlfaUtils.notNull("Payload", v);
			this._payload = v;
			// Clears bit FIELD_ID_PAYLOAD (0); after this __missingFields is empty, which build
			// needs before it will validate.
			clearMissingFlag((short)(0));
			return this;
		}

		@Override
		public void modify(String fieldName, Object val) {
			// A null fieldName makes the String switch throw NullPointerException, and a value of
			// the wrong type fails the cast; going through setPayload keeps the missing flag in
			// step.
			switch(fieldName) {
				case TupleStrLenDescriptor.FIELD_PAYLOAD:
					setPayload((TupleStrLen__payload)val); return;
				default: throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
			}
		}

		@Override
		public TupleStrLen build() {
			// Passes the bitset and the mandatory-field count of 1 so the runtime can check
			// whether payload was ever set.
			Utils.assertMandatoryFieldsSet(this.builderConfig(), __missingFields, 1, TupleStrLenDescriptor.INSTANCE);

			TupleStrLen obj;

			// A custom factory gets the config, the descriptor and the field values as an array,
			// here only _payload.
			if (builderConfig().getCustomBuilderFactory().isPresent())
			{
				obj = (TupleStrLen)builderConfig().getCustomBuilderFactory().get()
					.create(this.builderConfig(), descriptor(), new Object[] { this._payload });
			}
			else
			{
				obj = new _TupleStrLenConcrete(this._payload);
			}

			// Validation runs only when every mandatory bit is cleared, so validate never reaches
			// an unset payload on this path; it runs on the built object, not on the builder.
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
			return Utils.udtToString(TupleStrLenDescriptor.TYPE_NAME, new String[] { "payload" }, new Object[] { this._payload});
		}
	}

	final class _TupleStrLenConcrete extends _TupleStrLen__Base__ implements TupleStrLen
	{
		private _TupleStrLenConcrete() {
			super();
		}

		private _TupleStrLenConcrete(TupleStrLen__payload _payload) {
			super(_payload);
		}
	}

	abstract class _TupleStrLen__Base__
	{
		/**
		 * The builder writes this in setPayload, and build passes it into the new object's
		 * constructor.
		 */
		public TupleStrLen__payload _payload;

		public _TupleStrLen__Base__() {}

		public _TupleStrLen__Base__(TupleStrLen__payload _payload) {
			this._payload = _payload;
		}

		public TupleStrLen__payload getPayload() {
			return this._payload;
		}

		@Override
		public int hashCode() {
			// Objects.hash wraps the single value in an array, so an unset payload hashes to 31
			// (31 * 1 + 0).
			return Objects.hash(_payload);
		}

		@Override
		public String toString() {
			return Utils.udtToString(TupleStrLenDescriptor.TYPE_NAME, new String[] { "payload" }, new Object[] { this._payload});
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			// Only _TupleStrLenConcrete instances can be equal, so a builder is equal only to
			// itself, even against a record holding the same payload.
			if (!(o instanceof _TupleStrLenConcrete)) return false;
			_TupleStrLenConcrete rhs = (_TupleStrLenConcrete)o;

			return Objects.equals(_payload, rhs._payload);
		}

		public void traverse(Visitor v) {}

		public Optional<? extends Key> get$key() { return Optional.empty(); }

		public TypeDescriptor descriptor() { return TupleStrLenDescriptor.INSTANCE; }

		public Object get(String fieldName) {
			switch(fieldName) {
				case TupleStrLenDescriptor.FIELD_PAYLOAD: return _payload;
				default: throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
			}
		}

		public void validate(IBuilderConfig __builderConfig) {
			// All checking is delegated to the payload; this type's own asserts map is empty.
			getPayload().validate(__builderConfig);
		}
	}

	final class TupleStrLenDescriptor extends DefaultTypeDescriptor
	{
		public static String TYPE_NAME = "selrelor.TupleStrLen";
		/**
		 * Static initializers run in textual order, so TYPE_NAME is already set when INSTANCE is
		 * built and userType reads it.
		 */
		public static TupleStrLenDescriptor INSTANCE = new TupleStrLenDescriptor();
		private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TupleStrLenDescriptor.TYPE_NAME).build();
		/**
		 * Instance fields initialize top to bottom, so userType exists before loadModel reads it,
		 * and MODEL exists before payloadMeta below looks up the payload field in it.
		 */
		private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(this.getClass(), userType);

		public static final short FIELD_ID_PAYLOAD = 0;
		public static final String FIELD_PAYLOAD = "payload";

		/**
		 * Looks up payload's data type in the model on every call, casts it to TupleDataType and
		 * asks the supplier for a tuple value of that type.
		 */
		private final Function<DataSupplier, TupleStrLen__payload> payloadValueReader =
                supplier -> (TupleStrLen__payload)supplier.tupleValue((TupleDataType)MODEL.getAllFields().get(FIELD_PAYLOAD).getDataType());

		/**
		 * Decoded values go through setPayload, so deserialized input clears the missing flag the
		 * same way a hand-built one does.
		 */
		private final BiConsumer<_TupleStrLenBuilderImpl, DataSupplier> _payloadConsumer =
                (builder, supplier) -> builder.setPayload(payloadValueReader.apply(supplier));

		private final BiConsumer<TupleStrLen__payload, DataConsumer> payloadValueWriter =
                (value, consumer) -> consumer.consume((TupleDataType)MODEL.getAllFields().get(FIELD_PAYLOAD).getDataType(), value);

		private final BiConsumer<TupleStrLen, DataConsumer> _payloadSupplier =
                (p, consumer) -> payloadValueWriter.accept(p.getPayload(), consumer);

		public Optional<BiConsumer<TupleStrLen, DataConsumer>> getFieldSupplier(String fieldName) {
			// An unknown name has no entry in _fieldsMeta_, so get returns null and this call
			// throws NullPointerException rather than returning an empty Optional.
			return _fieldsMeta_.get(fieldName).getSupplier();
		}

		public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
			return _fieldsMeta_.get(fieldName).getConsumer();
		}

		public FieldMeta payloadMeta = new FieldMeta(
                Optional.of(_payloadSupplier),
                Optional.of(_payloadConsumer),
                Optional.of(payloadValueWriter),
                Optional.of(payloadValueReader),
                MODEL.getAllFields().get(FIELD_PAYLOAD)
            );

		public boolean hasBuilder() { return true; }

		public boolean convertableToBuilder() { return true; }

		public TupleStrLenBuilder builder() {return new _TupleStrLenBuilderImpl();}

		/**
		 * Always returns the default builder, without the custom-factory check that the
		 * interface's static builder(bc) makes.
		 */
		@Override
		public TupleStrLenBuilder builder(IBuilderConfig cc) {
			return new _TupleStrLenBuilderImpl(cc);
		}

		public TupleStrLenDescriptor() {
			super();
			// Java runs every field initializer right after super(), so init sees MODEL,
			// payloadMeta and _fieldsMeta_ already filled.
			super.init();
		}

		protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(
				new LinkedHashMap<String, Assert>() {{
				}});

		/**
		 * The initializer block reads payloadMeta, which is declared earlier and so is already set
		 * when this map is built.
		 */
		protected Map<String, FieldMeta<TupleStrLen>> _fieldsMeta_ = Collections.unmodifiableMap(
				new LinkedHashMap<String, FieldMeta<TupleStrLen>>() {{
						put(FIELD_PAYLOAD, payloadMeta);
				}});

		@Override
		public UdtDataType getUdtDataType() {
			return this.userType;
		}

		@Override
		public Map<String, Assert> getAsserts() {return _asserts_;}

		@Override
		public Map<String, FieldMeta<TupleStrLen>> getAllFieldsMeta() {return _fieldsMeta_;}

		@Override
		public String fieldIdName(int id) {
			switch (id){
				case FIELD_ID_PAYLOAD: return FIELD_PAYLOAD;
				default: throw new AlfaRuntimeException("Unknown field id " + id);
			}
		}

		@Override
		public String getChecksum() { return "9306532c:5be4bdb8"; }
	}
}
