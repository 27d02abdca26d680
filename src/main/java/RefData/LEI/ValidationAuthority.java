/*
 * Defines a record of three string fields, together with its builder and its type descriptor. One
 * field, ValidationAuthorityID, is required, and the other two are optional IDs. Callers get a
 * builder from builder(), set fields and call build(), which checks the missing-field bits,
 * creates the object (through a configured custom factory if there is one) and validates it if the
 * config asks for that. The builder and the built record extend one base class that holds the
 * three fields, so getters, toString and lookup by name are written once. The descriptor maps each
 * field name to functions that move values between records or builders and a runtime data supplier
 * or consumer, using field types from a loaded model.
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
import com.schemarise.alfa.runtime.IBuilderFactory;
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
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * The required ID is a plain String; the two others are Optional values, which the builder keeps
 * empty rather than null when they are unset.
 */
public interface ValidationAuthority
  extends com.schemarise.alfa.runtime.Record {
  public String getValidationAuthorityID();

  public Optional<String> getOtherValidationAuthorityID();

  public Optional<String> getValidationAuthorityEntityID();

  /**
   * Uses the default BuilderConfig and never consults a custom builder factory; the overload below
   * does.
   */
  public static ValidationAuthorityBuilder builder() {
    return new _ValidationAuthorityBuilderImpl();
  }

  /**
   * When the config carries a custom builder factory, that factory makes the builder and its
   * result is cast to ValidationAuthorityBuilder, so it must return an implementation of that
   * interface or a ClassCastException follows.
   */
  public static ValidationAuthorityBuilder builder(IBuilderConfig bc) {
    if (bc.getCustomBuilderFactory().isPresent()) {
      return (ValidationAuthorityBuilder)(bc.getCustomBuilderFactory().get().builder(bc, ValidationAuthorityDescriptor.INSTANCE));
    }

    return new _ValidationAuthorityBuilderImpl(bc);
  }

  /**
   * Turns this record back into a builder through the runtime helper; B is an unchecked cast, so a
   * wrong target type only fails where the result is assigned.
   */
  @SuppressWarnings("unchecked")
  default <B extends Builder> B toBuilder(IBuilderConfig bc) {
    return (B)AlfaUtils.toBuilder(bc, this);
  }

  default <B extends Builder> B toBuilder() {
    return toBuilder(BuilderConfig.getInstance());
  }

  /**
   * For each optional field, both setter overloads clear the same missing-field bit, so either
   * form counts as setting it.
   */
  public interface ValidationAuthorityBuilder
    extends Builder, AlfaObject {
    public ValidationAuthorityBuilder setValidationAuthorityID(String v);

    public String getValidationAuthorityID();

    public ValidationAuthorityBuilder setOtherValidationAuthorityID(Optional<String> v);

    public ValidationAuthorityBuilder setOtherValidationAuthorityID(String v);

    public Optional<String> getOtherValidationAuthorityID();

    public ValidationAuthorityBuilder setValidationAuthorityEntityID(Optional<String> v);

    public ValidationAuthorityBuilder setValidationAuthorityEntityID(String v);

    public Optional<String> getValidationAuthorityEntityID();

    public ValidationAuthority build();
  }

  /**
   * Mutable builder holding the same public fields as the record; in the default path build()
   * passes their current values to a new object, so later setter calls reassign builder fields
   * without touching records already built.
   */
  public static final class _ValidationAuthorityBuilderImpl
    extends _ValidationAuthority__Base__
    implements ValidationAuthorityBuilder {
    private final IBuilderConfig __builderConfig;

    /**
     * One bit per field id, 0 to 2; a set bit means that field has not been assigned yet.
     */
    private BitSet __missingFields;

    private _ValidationAuthorityBuilderImpl() {
      this(BuilderConfig.getInstance());
    }

    private _ValidationAuthorityBuilderImpl(IBuilderConfig cc) {
      this.__builderConfig = cc;
      // All three bits start set, then the two Optional setters below clear bits 1 and 2, leaving
      // bit 0 (ValidationAuthorityID) as the only one build() can find still set until that ID is
      // given.
      this.__missingFields = new BitSet(3);
      this.__missingFields.set(0, 3);
      setOtherValidationAuthorityID(Optional.empty());
      setValidationAuthorityEntityID(Optional.empty());
    }

    protected IBuilderConfig builderConfig() {
      return __builderConfig;
    }

    public TypeDescriptor descriptor() {
      return ValidationAuthorityDescriptor.INSTANCE;
    }

    public ValidationAuthorityBuilder setValidationAuthorityID(String v) {
      // notNull runs before the assignment, so a null it rejects leaves both the field and its
      // missing bit unchanged.
      AlfaUtils.notNull("ValidationAuthorityID", v);

      _validationAuthorityID = v;

      clearMissingFlag(ValidationAuthorityDescriptor.FIELD_ID_VALIDATIONAUTHORITYID);

      return this;
    }

    public ValidationAuthorityBuilder setOtherValidationAuthorityID(Optional<String> v) {
      // This overload needs a non-null Optional; pass Optional.empty() to clear the field.
      AlfaUtils.notNull("OtherValidationAuthorityID", v);

      _otherValidationAuthorityID = v;

      clearMissingFlag(ValidationAuthorityDescriptor.FIELD_ID_OTHERVALIDATIONAUTHORITYID);

      return this;
    }

    public ValidationAuthorityBuilder setOtherValidationAuthorityID(String v) {

      // Null becomes Optional.empty(): setOtherValidationAuthorityID((String) null) stores empty
      // and still clears bit 1.
      _otherValidationAuthorityID = Optional.ofNullable(v);

      clearMissingFlag(ValidationAuthorityDescriptor.FIELD_ID_OTHERVALIDATIONAUTHORITYID);

      return this;
    }

    public ValidationAuthorityBuilder setValidationAuthorityEntityID(Optional<String> v) {
      AlfaUtils.notNull("ValidationAuthorityEntityID", v);

      _validationAuthorityEntityID = v;

      clearMissingFlag(ValidationAuthorityDescriptor.FIELD_ID_VALIDATIONAUTHORITYENTITYID);

      return this;
    }

    public ValidationAuthorityBuilder setValidationAuthorityEntityID(String v) {

      // Same null-to-empty rule as the String overload above, clearing bit 2.
      _validationAuthorityEntityID = Optional.ofNullable(v);

      clearMissingFlag(ValidationAuthorityDescriptor.FIELD_ID_VALIDATIONAUTHORITYENTITYID);

      return this;
    }

    /**
     * Sets a field by its exact, case-sensitive schema name. The optional fields expect an
     * Optional<String>, so a bare String fails the cast with ClassCastException, while a null val
     * passes the cast and reaches the setter's null check.
     */
    @SuppressWarnings("unchecked")
    public void modify(String fieldName, Object val) {
      switch (fieldName) {
      case "ValidationAuthorityID":
        setValidationAuthorityID((String)val);
        break;
      case "OtherValidationAuthorityID":
        setOtherValidationAuthorityID((Optional<String>)val);
        break;
      case "ValidationAuthorityEntityID":
        setValidationAuthorityEntityID((Optional<String>)val);
        break;
      default:
        throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
      }
    }

    public ValidationAuthority build() {
      // Reads __missingFields, in which only bit 0 can still be set (see the constructor), against
      // the descriptor's three fields.
      Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 3, ValidationAuthorityDescriptor.INSTANCE);

      ValidationAuthority obj;

      if (builderConfig().getCustomBuilderFactory().isPresent()) {
        // A custom factory receives the values as an array in field-id order 0, 1, 2, matching the
        // FIELD_ID constants in the descriptor.
        obj = (ValidationAuthority)(builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), 
          new Object[]{_validationAuthorityID, _otherValidationAuthorityID, _validationAuthorityEntityID}));
      } else {
        obj = new _ValidationAuthorityConcrete(_validationAuthorityID, _otherValidationAuthorityID, _validationAuthorityEntityID);
      }

      // Runs only when the config asks; for _ValidationAuthorityConcrete, validate has an empty
      // body, so this step adds no check beyond the setters' null checks.
      if (builderConfig().shouldValidateOnBuild()) {
        obj.validate(builderConfig());
      }

      return obj;
    }

    /**
     * flag is a FIELD_ID_* constant, used directly as the bit index.
     */
    private void clearMissingFlag(short flag) {
      __missingFields.clear(flag);
    }

    public String toString() {
      return Utils.udtToString("RefData.LEI.ValidationAuthority", new String[]{"ValidationAuthorityID", "OtherValidationAuthorityID", "ValidationAuthorityEntityID"}, new Object[]{_validationAuthorityID, 
        _otherValidationAuthorityID, 
        _validationAuthorityEntityID});
    }
  }

  /**
   * Record type made by build() when no custom factory is set; its constructors are private, so it
   * is created only from inside this interface.
   */
  public static final class _ValidationAuthorityConcrete
    extends _ValidationAuthority__Base__
    implements ValidationAuthority {
    private _ValidationAuthorityConcrete() {
      super();
    }

    private _ValidationAuthorityConcrete(String _validationAuthorityID, Optional<String> _otherValidationAuthorityID, Optional<String> _validationAuthorityEntityID) {
      super(_validationAuthorityID, _otherValidationAuthorityID, _validationAuthorityEntityID);
    }
  }

  /**
   * Holds the three field values and the behaviour shared by the builder and the record: getters,
   * equality, hashing, string form and lookup by name.
   */
  public static abstract class _ValidationAuthority__Base__ {
    public String _validationAuthorityID;

    public Optional<String> _otherValidationAuthorityID;

    public Optional<String> _validationAuthorityEntityID;

    public _ValidationAuthority__Base__() {
    }

    public _ValidationAuthority__Base__(String _validationAuthorityID, Optional<String> _otherValidationAuthorityID, Optional<String> _validationAuthorityEntityID) {
      this._validationAuthorityID = _validationAuthorityID;
      this._otherValidationAuthorityID = _otherValidationAuthorityID;
      this._validationAuthorityEntityID = _validationAuthorityEntityID;
    }

    public String getValidationAuthorityID() {
      return _validationAuthorityID;
    }

    public Optional<String> getOtherValidationAuthorityID() {
      return _otherValidationAuthorityID;
    }

    public Optional<String> getValidationAuthorityEntityID() {
      return _validationAuthorityEntityID;
    }

    @Override
    public int hashCode() {
      // Hashes the same three fields that equals compares, so equal records give equal hash codes.
      return Objects.hash(new Object[]{_validationAuthorityID, _otherValidationAuthorityID, _validationAuthorityEntityID});
    }

    public String toString() {
      return Utils.udtToString("RefData.LEI.ValidationAuthority", new String[]{"ValidationAuthorityID", "OtherValidationAuthorityID", "ValidationAuthorityEntityID"}, new Object[]{_validationAuthorityID, 
        _otherValidationAuthorityID, 
        _validationAuthorityEntityID});
    }

    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      // Only _ValidationAuthorityConcrete instances can compare equal here; Optional fields
      // compare by content, so two records with Optional.empty() in the same field match.
      if (!(o instanceof _ValidationAuthorityConcrete)) {
        return false;
      }

      _ValidationAuthorityConcrete rhs = (_ValidationAuthorityConcrete)o;


      if (!Objects.equals(_validationAuthorityID, rhs._validationAuthorityID)) {
        return false;
      }


      if (!Objects.equals(_otherValidationAuthorityID, rhs._otherValidationAuthorityID)) {
        return false;
      }


      if (!Objects.equals(_validationAuthorityEntityID, rhs._validationAuthorityEntityID)) {
        return false;
      }

      return true;
    }

    @SuppressWarnings("unused")
    public void traverse(Visitor v) {
    }

    /**
     * The record declares no key, so this is always empty.
     */
    public Optional<? extends Key> get$key() {
      return Optional.empty();
    }

    public com.schemarise.alfa.runtime.TypeDescriptor descriptor() {
      return ValidationAuthorityDescriptor.INSTANCE;
    }

    /**
     * Returns stored values as they are, so optional fields come back as Optional objects, not
     * unwrapped strings; an unknown name throws instead of returning null.
     */
    public Object get(String fieldName) {
      switch (fieldName) {
      case "ValidationAuthorityID":
        return _validationAuthorityID;
      case "OtherValidationAuthorityID":
        return _otherValidationAuthorityID;
      case "ValidationAuthorityEntityID":
        return _validationAuthorityEntityID;
      default:
        throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
      }
    }

    @SuppressWarnings("unused")
    public void validate(com.schemarise.alfa.runtime.IBuilderConfig bc) {

    }
  }
  /**
   * Holds the type's model and per-field metadata; the shared INSTANCE is what the builder's and
   * the record's descriptor() methods return.
   */
  public static final class ValidationAuthorityDescriptor
  extends DefaultTypeDescriptor {
    /**
     * TYPE_NAME is declared before INSTANCE, so it is already assigned when the INSTANCE
     * constructor builds userType; in the other order userType would get a null name.
     */
    public static String TYPE_NAME = "RefData.LEI.ValidationAuthority";

    public static ValidationAuthorityDescriptor INSTANCE = new ValidationAuthorityDescriptor();

    private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME)
        .build();

	/**
	 * Instance fields initialise top to bottom, so userType exists before MODEL is loaded here,
	 * and MODEL exists before the FieldMeta fields below call MODEL.getAllFields().
	 */
	@SuppressWarnings("unchecked")
	private final schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(getClass(), userType);

    /**
     * Field ids double as bit indexes in the builder's __missingFields and as array positions in
     * build()'s custom-factory call.
     */
    public final static short FIELD_ID_VALIDATIONAUTHORITYID = 0;

    public final static String FIELD_VALIDATIONAUTHORITYID = "ValidationAuthorityID";

    public final static short FIELD_ID_OTHERVALIDATIONAUTHORITYID = 1;

    public final static String FIELD_OTHERVALIDATIONAUTHORITYID = "OtherValidationAuthorityID";

    public final static short FIELD_ID_VALIDATIONAUTHORITYENTITYID = 2;

    public final static String FIELD_VALIDATIONAUTHORITYENTITYID = "ValidationAuthorityEntityID";

    /**
     * Readers pull one field's value from a DataSupplier using that field's data type from MODEL.
     * Consumers apply a reader and pass the result to the matching builder setter, so decoded
     * values go through the same null checks and missing-bit updates as direct calls.
     */
    private final Function<DataSupplier, String> _validationAuthorityIDReader  = 
        (supplier) -> 
        supplier.stringValue((ScalarDataType<String>)MODEL.getAllFields().get("ValidationAuthorityID").getDataType())
          ;

    private final BiConsumer<_ValidationAuthorityBuilderImpl, DataSupplier> _validationAuthorityIDConsumer  = 
        (builder,supplier) -> 
        builder.setValidationAuthorityID(_validationAuthorityIDReader.apply(supplier));

    /**
     * For an optional field, the supplier gets the Optional type plus an element reader for its
     * inner String type; the MODEL lookup runs on each call, not once.
     */
    private final Function<DataSupplier, Optional<String>> _otherValidationAuthorityIDReader  = 
        (supplier) -> 
        {
                final Function<DataSupplier, String> elementReader = (elementSupplier) -> elementSupplier.stringValue((ScalarDataType<String>)((OptionalDataType)MODEL.getAllFields().get("OtherValidationAuthorityID").getDataType()).getComponentType());
                return supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get("OtherValidationAuthorityID").getDataType(), elementReader);
            
        }
      ;

    private final BiConsumer<_ValidationAuthorityBuilderImpl, DataSupplier> _otherValidationAuthorityIDConsumer  = 
        (builder,supplier) -> 
        {
                builder.setOtherValidationAuthorityID(_otherValidationAuthorityIDReader.apply(supplier));
            
        }
      ;

    private final Function<DataSupplier, Optional<String>> _validationAuthorityEntityIDReader  = 
        (supplier) -> 
        {
                final Function<DataSupplier, String> elementReader = (elementSupplier) -> elementSupplier.stringValue((ScalarDataType<String>)((OptionalDataType)MODEL.getAllFields().get("ValidationAuthorityEntityID").getDataType()).getComponentType());
                return supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get("ValidationAuthorityEntityID").getDataType(), elementReader);
            
        }
      ;

    private final BiConsumer<_ValidationAuthorityBuilderImpl, DataSupplier> _validationAuthorityEntityIDConsumer  = 
        (builder,supplier) -> 
        {
                builder.setValidationAuthorityEntityID(_validationAuthorityEntityIDReader.apply(supplier));
            
        }
      ;

    /**
     * Writers push a value into a DataConsumer with the same model types the readers use; each
     * supplier below reads its field from a record through the getter and hands it to the writer.
     */
    private final BiConsumer<String, DataConsumer> _validationAuthorityIDWriter  = 
        (value,consumer) -> 
        {
                consumer.consume((ScalarDataType<String>)MODEL.getAllFields().get("ValidationAuthorityID").getDataType(), value);
            
        }
      ;

    private final BiConsumer<ValidationAuthority, DataConsumer> _validationAuthorityIDSupplier  = 
        (p,consumer) -> 
        _validationAuthorityIDWriter.accept(p.getValidationAuthorityID(), consumer);

    private final BiConsumer<Optional<String>, DataConsumer> _otherValidationAuthorityIDWriter  = 
        (value,consumer) -> 
        {
                // The Optional itself goes to the consumer together with this element writer,
                // which handles the inner String.
                final BiConsumer<String, DataConsumer> elementWriter = (element, elementConsumer) -> elementConsumer.consume((ScalarDataType<String>)((OptionalDataType)MODEL.getAllFields().get("OtherValidationAuthorityID").getDataType()).getComponentType(), element);
                consumer.consume((OptionalDataType)MODEL.getAllFields().get("OtherValidationAuthorityID").getDataType(), value, elementWriter);
            
        }
      ;

    private final BiConsumer<ValidationAuthority, DataConsumer> _otherValidationAuthorityIDSupplier  = 
        (p,consumer) -> 
        _otherValidationAuthorityIDWriter.accept(p.getOtherValidationAuthorityID(), consumer);

    private final BiConsumer<Optional<String>, DataConsumer> _validationAuthorityEntityIDWriter  = 
        (value,consumer) -> 
        {
                final BiConsumer<String, DataConsumer> elementWriter = (element, elementConsumer) -> elementConsumer.consume((ScalarDataType<String>)((OptionalDataType)MODEL.getAllFields().get("ValidationAuthorityEntityID").getDataType()).getComponentType(), element);
                consumer.consume((OptionalDataType)MODEL.getAllFields().get("ValidationAuthorityEntityID").getDataType(), value, elementWriter);
            
        }
      ;

    private final BiConsumer<ValidationAuthority, DataConsumer> _validationAuthorityEntityIDSupplier  = 
        (p,consumer) -> 
        _validationAuthorityEntityIDWriter.accept(p.getValidationAuthorityEntityID(), consumer);

    /**
     * fieldName must be a key of _fieldsMeta_; any other name makes get return null, and the call
     * then throws NullPointerException.
     */
    public Optional<BiConsumer<ValidationAuthority, DataConsumer>> getFieldSupplier(String fieldName) {
        return _fieldsMeta_.get(fieldName).getSupplier();
    }

    public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
        return _fieldsMeta_.get(fieldName).getConsumer();
    }

    /**
     * Each FieldMeta bundles the supplier, consumer, writer and reader for one field with that
     * field's model entry; these must stay above _fieldsMeta_, which reads them while it
     * initialises.
     */
    public FieldMeta validationAuthorityIDMeta = new FieldMeta(Optional.of(this._validationAuthorityIDSupplier), Optional.of(this._validationAuthorityIDConsumer), Optional.of(this._validationAuthorityIDWriter), Optional.of(this._validationAuthorityIDReader), MODEL.getAllFields().get("ValidationAuthorityID"));

    public FieldMeta otherValidationAuthorityIDMeta = new FieldMeta(Optional.of(this._otherValidationAuthorityIDSupplier), Optional.of(this._otherValidationAuthorityIDConsumer), Optional.of(this._otherValidationAuthorityIDWriter), Optional.of(this._otherValidationAuthorityIDReader), MODEL.getAllFields().get("OtherValidationAuthorityID"));

    public FieldMeta validationAuthorityEntityIDMeta = new FieldMeta(Optional.of(this._validationAuthorityEntityIDSupplier), Optional.of(this._validationAuthorityEntityIDConsumer), Optional.of(this._validationAuthorityEntityIDWriter), Optional.of(this._validationAuthorityEntityIDReader), MODEL.getAllFields().get("ValidationAuthorityEntityID"));

    public boolean hasBuilder() {
      return true;
    }

    public boolean convertableToBuilder() {
      return true;
    }

    /**
     * Unlike ValidationAuthority.builder(IBuilderConfig), both of these always make the default
     * builder and ignore any custom builder factory in the config.
     */
    public ValidationAuthorityBuilder builder() {
      return new _ValidationAuthorityBuilderImpl();
    }

    public ValidationAuthorityBuilder builder(IBuilderConfig cc) {
      return new _ValidationAuthorityBuilderImpl(cc);
    }

    /**
     * Field initialisers run after super() and before this body, so init() already sees MODEL, the
     * FieldMeta objects and _fieldsMeta_ set.
     */
    public ValidationAuthorityDescriptor() {
      super.init();
    }

    /**
     * This type declares no asserts, so the map is empty and read-only.
     */
    protected Map<String, Assert> _asserts_ = Collections
          .unmodifiableMap(new LinkedHashMap<String, Assert>() {
          });

    /**
     * LinkedHashMap keeps insertion order, so iterating this map yields the fields in id order 0,
     * 1, 2.
     */
    protected Map<String, FieldMeta<ValidationAuthority>> _fieldsMeta_ = Collections
          .unmodifiableMap(new LinkedHashMap<String, FieldMeta<ValidationAuthority>>() {{
             put("ValidationAuthorityID", validationAuthorityIDMeta);
             put("OtherValidationAuthorityID", otherValidationAuthorityIDMeta);
             put("ValidationAuthorityEntityID", validationAuthorityEntityIDMeta);
          }});

    public UdtDataType getUdtDataType() {
		return userType;
	}

    public Map<String, Assert> getAsserts() {
      return _asserts_;
    }

    public Map<String, FieldMeta<ValidationAuthority>> getAllFieldsMeta() {
      return _fieldsMeta_;
    }

	/**
	 * Inverse of the FIELD_ID constants: ids 0, 1 and 2 give their field names, and any other id
	 * throws.
	 */
	@Override
	public String fieldIdName(int id) {
		switch (id) {
		case FIELD_ID_VALIDATIONAUTHORITYID:
			return FIELD_VALIDATIONAUTHORITYID;
		case FIELD_ID_OTHERVALIDATIONAUTHORITYID:
			return FIELD_OTHERVALIDATIONAUTHORITYID;
		case FIELD_ID_VALIDATIONAUTHORITYENTITYID:
			return FIELD_VALIDATIONAUTHORITYENTITYID;
		default:
			throw new AlfaRuntimeException("Unknown field id " + id);
		}
	}

	@Override
	public String getChecksum() {
    	return "3dd8730b:4c03863";
	}
  }
}
