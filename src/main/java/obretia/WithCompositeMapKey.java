/*
 * Defines a record with a mandatory string field and a mandatory map keyed by SmallRec records,
 * together with its builder, its built form and its type descriptor. The builder writes into the
 * fields it shares with the built form through a common base class, and tracks unset mandatory
 * fields in a BitSet. build() checks that BitSet, passes the map through
 * VectorCloner.immutableMap, and creates the object either through a custom factory from the
 * config or directly; it may then validate the result. The descriptor loads the field model and
 * keeps, for each field, lambdas that read values from a DataSupplier into a builder and write
 * record values to a DataConsumer.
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
import com.schemarise.alfa.runtime.IBuilderFactory;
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
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.MapDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Read-only view of the record; instances come from the builders declared below.
 */
public interface WithCompositeMapKey extends com.schemarise.alfa.runtime.Record {

     String getStrVal();

    Map<SmallRec, String> getMoL();


	 static WithCompositeMapKeyBuilder builder() {
		return new _WithCompositeMapKeyBuilderImpl();
	}

	 /**
	  * A custom factory from the config takes over creation, receiving this type's descriptor and
	  * an empty argument array; otherwise the built-in builder is bound to the given config.
	  */
	 static WithCompositeMapKeyBuilder builder(IBuilderConfig bc) {
		if (bc.getCustomBuilderFactory().isPresent()) {
			return (WithCompositeMapKeyBuilder) bc.getCustomBuilderFactory().get()
					.builder(bc, WithCompositeMapKeyDescriptor.INSTANCE, new Object[0]);
		} else {
			return new _WithCompositeMapKeyBuilderImpl(bc);
		}
	}

	default <B extends Builder> B toBuilder(IBuilderConfig bc) {
		return (B) AlfaUtils.toBuilder(bc, this);
	}

	/**
	 * Uses the shared default config, so any custom factory registered there also applies here.
	 */
	default <B extends Builder> B toBuilder() {
		return this.<B>toBuilder(BuilderConfig.getInstance());
	}

	 interface WithCompositeMapKeyBuilder extends Builder, AlfaObject {
		 WithCompositeMapKeyBuilder setStrVal(  String v);
		 String getStrVal();

        WithCompositeMapKeyBuilder putMoL(  SmallRec k, String v);
        WithCompositeMapKeyBuilder putAllMoL(    Map<SmallRec, String> all);
        Map<SmallRec, String> getMoL();

		WithCompositeMapKey build();
	}

	/**
	 * Holds state in the fields inherited from the base class, so build() can pass _strVal and
	 * _moL straight to the built form.
	 */
	final  class _WithCompositeMapKeyBuilderImpl extends _WithCompositeMapKey__Base__ implements WithCompositeMapKeyBuilder {
		private final IBuilderConfig __builderConfig;
		/**
		 * Bit indexes are the FIELD_ID constants of the descriptor, 0 for StrVal and 1 for MoL.
		 */
		private BitSet __missingFields;


		private _WithCompositeMapKeyBuilderImpl() {
			this(BuilderConfig.getInstance());
		}

		private _WithCompositeMapKeyBuilderImpl(IBuilderConfig cc) {
			__builderConfig = cc;
			// one bit per mandatory field, cleared once the field is set
			__missingFields = new BitSet(2);
			// The end index is exclusive, so this sets bits 0 and 1; after setStrVal alone, only
			// bit 1 stays set.
			__missingFields.set(0, 2);
		}

		protected IBuilderConfig builderConfig() {
			return __builderConfig;
		}

		public TypeDescriptor descriptor() {
			return WithCompositeMapKeyDescriptor.INSTANCE;
		}

		@Override
		public WithCompositeMapKeyBuilder setStrVal(  String v) {
			// The null check runs before any state changes, so a rejected value leaves the field
			// still flagged as missing.
			AlfaUtils.notNull("StrVal", v);
			_strVal = v;
			clearMissingFlag(WithCompositeMapKeyDescriptor.FIELD_ID_STRVAL);
			return this;
		}

		private void createMoL() {
			// LinkedHashMap keeps entries in insertion order.
			_moL = new LinkedHashMap<>();
		}

		@Override
		public WithCompositeMapKeyBuilder putMoL(  SmallRec k, String v) {
			AlfaUtils.notNull("Key MoL", k);
			AlfaUtils.notNull("Value MoL", v);
			if (_moL == null)
				createMoL();
			_moL.put(k, v);
			clearMissingFlag(WithCompositeMapKeyDescriptor.FIELD_ID_MOL);
			return this;
		}

		@Override
		public WithCompositeMapKeyBuilder putAllMoL(    Map<SmallRec, String> all) {
			AlfaUtils.notNull("MoL", all);
			if (_moL == null)
				createMoL();
			_moL.putAll(all);
			clearMissingFlag(WithCompositeMapKeyDescriptor.FIELD_ID_MOL);
			return this;
		}

		/**
		 * Stores the caller's map reference as given rather than merging into it; only modify
		 * reaches this.
		 */
		private WithCompositeMapKeyBuilder setMoL(    Map<SmallRec, String> all) {
			AlfaUtils.notNull("MoL", all);
			_moL = all;
			clearMissingFlag(WithCompositeMapKeyDescriptor.FIELD_ID_MOL);
			return this;
		}

		/**
		 * Sets a field by its model name; values pass through unchecked casts, and a null value is
		 * rejected by the setters.
		 */
		public void modify(String fieldName, Object val) {
			switch (fieldName) {
				case WithCompositeMapKeyDescriptor.FIELD_STRVAL:
					setStrVal(  (String) val);
					break;
				case WithCompositeMapKeyDescriptor.FIELD_MOL:
					setMoL((Map<SmallRec, String>) val);
					break;
				default:
					throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
			}
		}

		@Override
		public WithCompositeMapKey build() {
			// The mandatory check runs first, with 2 as the field count matching the BitSet size.
			Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, WithCompositeMapKeyDescriptor.INSTANCE);
			WithCompositeMapKey obj;
			if (builderConfig().getCustomBuilderFactory().isPresent())
				obj = (WithCompositeMapKey) builderConfig().getCustomBuilderFactory().get()
						.create(builderConfig(), descriptor(), new Object[] { _strVal,
						       VectorCloner.immutableMap(
				                       builderConfig(),
				        WithCompositeMapKeyDescriptor.INSTANCE._moLSupplierInner1,


				               _moL)
		   });
			else
				obj = new _WithCompositeMapKeyConcrete(  _strVal,
				   VectorCloner.immutableMap(
				     builderConfig(),
				WithCompositeMapKeyDescriptor.INSTANCE._moLSupplierInner1,


				 _moL));

			// Validation runs only when the config asks for it and every mandatory bit has been
			// cleared.
			if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty())
				obj.validate(builderConfig());

			return obj;
		}

		private void clearMissingFlag(short flag) {
			__missingFields.clear(flag);
		}

		@Override
		public String toString() {
			return Utils.udtToString("obretia.WithCompositeMapKey",
					new String[]{WithCompositeMapKeyDescriptor.FIELD_STRVAL, WithCompositeMapKeyDescriptor.FIELD_MOL},
					new Object[]{_strVal, _moL});
		}

	}

	/**
	 * Built form of the record; its constructors are private, so only code in this file creates it
	 * directly.
	 */
	public static final class _WithCompositeMapKeyConcrete extends _WithCompositeMapKey__Base__  implements WithCompositeMapKey {


		private _WithCompositeMapKeyConcrete() {
			super();
		}


		private _WithCompositeMapKeyConcrete(
	 String _strVal,     Map<SmallRec,	 String> _moL) {
			super(_strVal, _moL);
		}
	}
	/**
	 * Shared storage and accessors for both the builder and the built form.
	 */
	static abstract class _WithCompositeMapKey__Base__  {
		public  String _strVal;
		public  Map<SmallRec, String> _moL;


		public _WithCompositeMapKey__Base__() {
		}

		public _WithCompositeMapKey__Base__(
		     String _strVal,     Map<SmallRec,	 String> _moL) {
			this._strVal = _strVal;
			this._moL = _moL;
		}


		public  String getStrVal() {
			return _strVal;
		}

		public  Map<SmallRec, String> getMoL() {
			return _moL;
		}

		@Override
		public int hashCode() {
			// Hashes the same two fields that equals compares, so equal records give equal hash
			// codes.
			return Objects.hash(_strVal, _moL);
		}

		@Override
		public String toString() {
			return Utils.udtToString("obretia.WithCompositeMapKey",
					new String[]{WithCompositeMapKeyDescriptor.FIELD_STRVAL, WithCompositeMapKeyDescriptor.FIELD_MOL},
					new Object[]{_strVal, _moL});
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			// Only instances of the built form can be equal, so a builder never equals a record,
			// even when their fields hold the same values.
			if (!(o instanceof _WithCompositeMapKeyConcrete) )
				return false;
			_WithCompositeMapKeyConcrete rhs = (_WithCompositeMapKeyConcrete)o;
			return (
				 Objects.equals(_strVal, rhs._strVal)  && 

				Objects.equals(_moL, rhs._moL) 
			  );
		}

 		/**
 		 * The record has no nested parts to visit.
 		 */
 		public void traverse( Visitor visitor) {
			// nothing
		}

 		/**
 		 * The record has no key.
 		 */
 		public Optional<? extends Key> get$key() {
			return Optional.empty();
		}

		public TypeDescriptor descriptor() {
			return WithCompositeMapKeyDescriptor.INSTANCE;
		}

		/**
		 * Looks fields up by model name; any other name throws.
		 */
		public Object get(String fieldName) {
			switch (fieldName) {
				case WithCompositeMapKeyDescriptor.FIELD_STRVAL:
					return _strVal;
				case WithCompositeMapKeyDescriptor.FIELD_MOL:
					return _moL;
				default:
					throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
			}
		}

			public void validate(IBuilderConfig builderConfig) {
		 
				
		   // Validates each SmallRec key by calling its own validate; StrVal and the map's string
		   // values are not checked here.
		   getMoL().keySet().forEach(e -> e.validate(builderConfig));

  			
		}
	}
	/**
	 * Metadata for the record: field ids and names, the loaded model, and the per-field read and
	 * write lambdas.
	 */
	final static class WithCompositeMapKeyDescriptor extends DefaultTypeDescriptor {
		public static String TYPE_NAME = "obretia.WithCompositeMapKey";

		/**
		 * Instance field initializers run in declaration order after the superclass constructor,
		 * so userType and MODEL are set before the lambdas and FieldMeta objects that use MODEL;
		 * the constructor then calls init() once all fields are in place.
		 */
		public static WithCompositeMapKeyDescriptor INSTANCE =new WithCompositeMapKeyDescriptor();

		private UdtDataType userType = UdtDataType.builder()
				.setUdtType(UdtMetaType.recordType)
				.setFullyQualifiedName(TYPE_NAME)
				.build();

		/**
		 * Loads the record's model for this class and type name; field data types are looked up in
		 * it by name.
		 */
		private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);
			

		/**
		 * These ids double as bit indexes in the builder's missing-field BitSet.
		 */
		public static final short FIELD_ID_STRVAL = 0;
		public static final String FIELD_STRVAL = "StrVal";
		public static final short FIELD_ID_MOL = 1;
		public static final String FIELD_MOL = "MoL";

 		
		 /**
		  * Reads a string from the supplier using the StrVal field's scalar data type from the
		  * model.
		  */
		 private final Function<DataSupplier, String> _strValConsumerInner1 =p -> 
				p.stringValue(
					(ScalarDataType)MODEL.getAllFields().get(FIELD_STRVAL).getDataType()
				);
		/**
		 * Routes the value through setStrVal, so its null check and flag clearing apply.
		 */
		private final BiConsumer<_WithCompositeMapKeyBuilderImpl, DataSupplier> _strValConsumer = (b,p) -> {
			b.setStrVal(  _strValConsumerInner1.apply(p));
		};

		 /**
		  * Reads a map, decoding each key as a SmallRec object using the map's key type and each
		  * value as a string using its value type.
		  */
		 private final Function<DataSupplier, Map<SmallRec, String>> _moLConsumerInner1 =p -> 
				p.<SmallRec, String>mapValue(
					(MapDataType)MODEL.getAllFields().get(FIELD_MOL).getDataType(),
							p2 -> p2.<SmallRec>objectValue((UdtDataType) ((MapDataType)MODEL.getAllFields().get(FIELD_MOL).getDataType()).getKeyType()),
							p3 -> p3.<String>stringValue(
							(ScalarDataType)((MapDataType)MODEL.getAllFields().get(FIELD_MOL).getDataType()).getValueType()
						)
				
				);
		/**
		 * Uses putAllMoL, so decoded entries merge into any entries the builder already holds.
		 */
		private final BiConsumer<_WithCompositeMapKeyBuilderImpl, DataSupplier> _moLConsumer = (b,p) -> {
			b.putAllMoL( _moLConsumerInner1.apply(p));
		};

	 private final BiConsumer<String, DataConsumer> _strValSupplierInner1 = (p,c) -> 
				c.<String>consume (
					(ScalarDataType)MODEL.getAllFields().get(FIELD_STRVAL).getDataType()
			, p
		);
		private final BiConsumer<WithCompositeMapKey, DataConsumer> _strValSupplier = (p,c) -> {
			   _strValSupplierInner1.accept(p.getStrVal(),  c);
		};

	 /**
	  * Write side matching _moLConsumerInner1: each key is written with the map's key type and
	  * each value with its value type; build() also passes this to VectorCloner.immutableMap.
	  */
	 private final BiConsumer<Map<SmallRec, String>, DataConsumer> _moLSupplierInner1 = (p,c) -> 
				c.<SmallRec, String> consume (
					(MapDataType)MODEL.getAllFields().get(FIELD_MOL).getDataType()
			,   p
	, (p2,c2)     -> c2.<SmallRec>consume((UdtDataType) ((MapDataType)MODEL.getAllFields().get(FIELD_MOL).getDataType()).getKeyType(), p2)
	, (p3,c3)     -> c3.<String>consume(
							(ScalarDataType)((MapDataType)MODEL.getAllFields().get(FIELD_MOL).getDataType()).getValueType(), p3
						)
			);
		private final BiConsumer<WithCompositeMapKey, DataConsumer> _moLSupplier = (p,c) -> {
			   _moLSupplierInner1.accept(p.getMoL(),  c);
		};

 /**
  * Looks the name up in _fieldsMeta_, which holds only StrVal and MoL.
  */
 public Optional<BiConsumer<WithCompositeMapKey, DataConsumer>> getFieldSupplier(String fieldName) {
			return _fieldsMeta_.get(fieldName).getSupplier();
		}

		public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
			return _fieldsMeta_.get(fieldName).getConsumer();
		}

		/**
		 * Bundles the field's outer and inner supplier and consumer lambdas with its model field
		 * entry.
		 */
		public FieldMeta strValMeta = new FieldMeta(
						Optional.of(_strValSupplier),
						Optional.of(_strValConsumer),
						Optional.of(_strValSupplierInner1),
						Optional.of(_strValConsumerInner1),
						MODEL.getAllFields().get(FIELD_STRVAL));
		public FieldMeta moLMeta = new FieldMeta(
						Optional.of(_moLSupplier),
						Optional.of(_moLConsumer),
						Optional.of(_moLSupplierInner1),
						Optional.of(_moLConsumerInner1),
						MODEL.getAllFields().get(FIELD_MOL));


				/**
				 * Both return true, so this type reports that it has a builder and that a record
				 * can be turned into one.
				 */
				public boolean hasBuilder() {return true;}
				public boolean convertableToBuilder() {return true;}

		/**
		 * Unlike the static builder(IBuilderConfig) on the interface, these builders never consult
		 * a custom builder factory.
		 */
		public WithCompositeMapKeyBuilder builder() {
			return (WithCompositeMapKeyBuilder) new _WithCompositeMapKeyBuilderImpl();
		}

		public WithCompositeMapKeyBuilder builder(IBuilderConfig cc) {
			return (WithCompositeMapKeyBuilder) new _WithCompositeMapKeyBuilderImpl(cc);
		}

		public WithCompositeMapKeyDescriptor() {
			super.init();
		}

 		/**
 		 * The record declares no asserts, so this map is always empty.
 		 */
 		protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(
				new LinkedHashMap<>() {

				}
		);

 		/**
 		 * Filled in field-id order, StrVal then MoL, and wrapped so callers cannot change it.
 		 */
 		protected Map<String, FieldMeta<WithCompositeMapKey>> _fieldsMeta_ = Collections.unmodifiableMap(
				new LinkedHashMap<>() {
					{
							put(FIELD_STRVAL, strValMeta);
							put(FIELD_MOL, moLMeta);
						
					};
				}
		);

		public UdtDataType getUdtDataType() {
			return userType;
		}

		public Map<String, Assert> getAsserts() {
			return _asserts_;
		}

		public Map<String, FieldMeta<WithCompositeMapKey>> getAllFieldsMeta() {
			return _fieldsMeta_;
		}

		/**
		 * Inverse of the FIELD_ID constants; any other id throws.
		 */
		public String fieldIdName(int id) {
			switch (id) {
				case FIELD_ID_STRVAL: return FIELD_STRVAL;
				case FIELD_ID_MOL: return FIELD_MOL;
				default: throw new AlfaRuntimeException("Unknown field id " + id);
			}
		}

 	@Override
	public String getChecksum() {
		// Returns a constant string, the same for every instance.
		return 	"63d583a:";

		}

	}


}
