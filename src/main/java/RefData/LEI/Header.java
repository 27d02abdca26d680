/*
 * Defines an immutable record of four values (a content timestamp, an originator, a file-content
 * string and a record count) together with its builder and its type descriptor. Values flow into a
 * _HeaderBuilderImpl through typed setters, through modify by field name, or through the
 * descriptor's per-field reader and consumer lambdas. build then checks that every field was set
 * and produces a _HeaderConcrete or a custom-factory object. Both the builder and the concrete
 * record keep their state in the public fields of _Header__Base__. HeaderDescriptor ties field
 * names, numeric ids and the loaded model together for generic readers and writers.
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

import java.time.LocalDateTime;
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
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

@SuppressWarnings("all")
public interface Header extends com.schemarise.alfa.runtime.Record {
  LocalDateTime getContentDate();
  String getOriginator();
  String getFileContent();
  long getRecordCount();

  /**
   * Uses the shared default BuilderConfig, so any custom builder factory it carries is not
   * consulted here.
   */
  static Header.HeaderBuilder builder() {
    return new _HeaderBuilderImpl();
  }

  /**
   * When the config supplies a custom factory, that factory builds the instance and the result is
   * cast to HeaderBuilder; otherwise the standard builder is bound to this config.
   */
  static Header.HeaderBuilder builder(IBuilderConfig bc) {
    if (bc.getCustomBuilderFactory().isPresent())
      return (Header.HeaderBuilder) bc.getCustomBuilderFactory().get().builder(bc, HeaderDescriptor.INSTANCE);
    else
      return new _HeaderBuilderImpl(bc);
  }

  
  /**
   * Delegates to AlfaUtils to copy this record's values into a fresh builder; the returned builder
   * type is an unchecked cast chosen by the caller.
   */
  default <B extends Builder> B toBuilder(IBuilderConfig bc) {
    return (B) AlfaUtils.toBuilder(bc, this);
  }

  default <B extends Builder> B toBuilder() {
    return toBuilder(BuilderConfig.getInstance());
  }

  interface HeaderBuilder extends Builder, AlfaObject {
    Header.HeaderBuilder setContentDate(LocalDateTime value);
    LocalDateTime getContentDate();
    Header.HeaderBuilder setOriginator(String value);
    String getOriginator();
    Header.HeaderBuilder setFileContent(String value);
    String getFileContent();
    Header.HeaderBuilder setRecordCount(long value);
    long getRecordCount();

    @Override
    Header build();
  }

  /**
   * Mutable builder that holds its values in the inherited _Header__Base__ fields and tracks which
   * of the four mandatory fields are still unset.
   */
  final class _HeaderBuilderImpl extends _Header__Base__ implements Header.HeaderBuilder {
    private final IBuilderConfig __builderConfig;
    /**
     * One bit per field, indexed by the FIELD_ID_ constants; a set bit means the field has not
     * been assigned yet.
     */
    private BitSet __missingFields;

    private _HeaderBuilderImpl() {
      this(BuilderConfig.getInstance());
    }

    private _HeaderBuilderImpl(IBuilderConfig config) {
      __builderConfig = config;
      __missingFields = new BitSet(4);
      // All four bits start set, because every field is mandatory and none has been supplied.
      __missingFields.set(0, 4);
    }

    protected IBuilderConfig builderConfig() {
      return __builderConfig;
    }

    @Override
    public TypeDescriptor descriptor() {
      return HeaderDescriptor.INSTANCE;
    }

    /**
     * Each setter rejects null, stores the value, then clears that field's missing bit, so
     * assigning a field twice keeps the last value and leaves the bit cleared.
     */
    public Header.HeaderBuilder setContentDate(LocalDateTime value) {
      AlfaUtils.notNull("ContentDate", value);
      this._contentDate = value;
      clearMissingFlag(HeaderDescriptor.FIELD_ID_CONTENTDATE);
      return this;
    }

    public Header.HeaderBuilder setOriginator(String value) {
      AlfaUtils.notNull("Originator", value);
      this._originator = value;
      clearMissingFlag(HeaderDescriptor.FIELD_ID_ORIGINATOR);
      return this;
    }

    public Header.HeaderBuilder setFileContent(String value) {
      AlfaUtils.notNull("FileContent", value);
      this._fileContent = value;
      clearMissingFlag(HeaderDescriptor.FIELD_ID_FILECONTENT);
      return this;
    }

    public Header.HeaderBuilder setRecordCount(long value) {
      AlfaUtils.notNull("RecordCount", value);
      this._recordCount = value;
      clearMissingFlag(HeaderDescriptor.FIELD_ID_RECORDCOUNT);
      return this;
    }

    
    /**
     * Generic setter keyed by field name that routes to the typed setters, so null checks and
     * missing-bit tracking apply here too; an unknown name raises an UnknownField error.
     */
    public void modify(String fieldName, Object value) {
      switch(fieldName) {
        case HeaderDescriptor.FIELD_CONTENTDATE:
          setContentDate((LocalDateTime) value);
          break;

        case HeaderDescriptor.FIELD_ORIGINATOR:
          setOriginator((String) value);
          break;

        case HeaderDescriptor.FIELD_FILECONTENT:
          setFileContent((String) value);
          break;

        case HeaderDescriptor.FIELD_RECORDCOUNT:
          // The cast unboxes a Long, so a null value throws NullPointerException and an Integer
          // throws ClassCastException before the setter runs.
          setRecordCount((Long) value);
          break;

        default :
          throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
      };
    }

    /**
     * Checks that the mandatory fields are set, creates the record through the custom factory or
     * directly, and optionally validates it before returning.
     */
    public Header build() {
      // Suppose only ContentDate and Originator were set: bits 2 and 3 are still set, and those
      // ids map back to FileContent and RecordCount.
      Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 4, HeaderDescriptor.INSTANCE);
      Header obj;
      // The factory receives the values in field-id order, 0 through 3, matching the
      // _HeaderConcrete constructor's parameter order.
      if (builderConfig().getCustomBuilderFactory().isPresent())
        obj = (Header) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[] { _contentDate, _originator, _fileContent, _recordCount});
      else
        obj = new Header._HeaderConcrete(_contentDate, _originator, _fileContent, _recordCount);
      // Validation runs only when the config asks for it, and always after construction, so it
      // sees the finished object.
      if (builderConfig().shouldValidateOnBuild()) {
        obj.validate(builderConfig());
      }
      return obj;
    }

    /**
     * Takes a short id, which must be one of the FIELD_ID_ constants in the range 0 to 3.
     */
    private void clearMissingFlag(short flag) {
      this.__missingFields.clear(flag);
    }

    @Override
    public String toString() {
      return Utils.udtToString(HeaderDescriptor.TYPE_NAME, new String[] {HeaderDescriptor.FIELD_CONTENTDATE, HeaderDescriptor.FIELD_ORIGINATOR, HeaderDescriptor.FIELD_FILECONTENT, HeaderDescriptor.FIELD_RECORDCOUNT}, new Object[] {_contentDate, _originator, _fileContent, _recordCount});
    }

  }

  /**
   * Record returned by build; its private constructors mean it is created only through the builder
   * path inside Header.
   */
  final class _HeaderConcrete extends _Header__Base__ implements Header {
    private _HeaderConcrete() {
    }

    private _HeaderConcrete(LocalDateTime _contentDate, String _originator, String _fileContent, long _recordCount) {
      super(_contentDate, _originator, _fileContent, _recordCount);
    }
    
  }

  /**
   * Shared storage and behaviour for the builder and the record; the fields are public, so nothing
   * stops them from changing after build.
   */
  abstract class _Header__Base__ {
    public LocalDateTime _contentDate;
    public String _originator;
    public String _fileContent;
    public long _recordCount;

    public _Header__Base__() {
    }

    public _Header__Base__(LocalDateTime _contentDate, String _originator, String _fileContent, long _recordCount) {
      this._contentDate = _contentDate;
      this._originator = _originator;
      this._fileContent = _fileContent;
      this._recordCount = _recordCount;
    }

    public LocalDateTime getContentDate() {
      return _contentDate;
    }

    public String getOriginator() {
      return _originator;
    }

    public String getFileContent() {
      return _fileContent;
    }

    public long getRecordCount() {
      return _recordCount;
    }

    @Override
    public int hashCode() {
      // Hashes the same four values that equals compares, so equal records give equal hash codes.
      return Objects.hash(_contentDate, _originator, _fileContent, _recordCount);
    }

    public String toString() {
      return Utils.udtToString(HeaderDescriptor.TYPE_NAME, new String[] {HeaderDescriptor.FIELD_CONTENTDATE, HeaderDescriptor.FIELD_ORIGINATOR, HeaderDescriptor.FIELD_FILECONTENT, HeaderDescriptor.FIELD_RECORDCOUNT}, new Object[] {_contentDate, _originator, _fileContent, _recordCount});
    }

    /**
     * Returns true only when the other object is a _HeaderConcrete whose four values match; the
     * timestamp and strings use Objects.equals and the count uses ==.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Header._HeaderConcrete)) return false;
      Header._HeaderConcrete rhs = (Header._HeaderConcrete) o;

      return 
        Objects.equals(_contentDate, rhs._contentDate) &&
        Objects.equals(_originator, rhs._originator) &&
        Objects.equals(_fileContent, rhs._fileContent) &&
        _recordCount == rhs._recordCount
      ;
    }

    /**
     * Does nothing, so a visitor receives no callbacks for this record.
     */
    public void traverse(Visitor v) {
    }

    /**
     * Returns an empty Optional because this record declares no key.
     */
    public Optional<? extends Key> get$key() {
      return Optional.empty();
    }

    public TypeDescriptor descriptor() {
      return HeaderDescriptor.INSTANCE;
    }

    
    /**
     * Reads a field by its descriptor name; RecordCount comes back as a boxed Long, and an unknown
     * name throws.
     */
    public Object get(String fieldName) {
      switch(fieldName) {
        
        case HeaderDescriptor.FIELD_CONTENTDATE:
          return _contentDate;
        
        case HeaderDescriptor.FIELD_ORIGINATOR:
          return _originator;
        
        case HeaderDescriptor.FIELD_FILECONTENT:
          return _fileContent;
        
        case HeaderDescriptor.FIELD_RECORDCOUNT:
          return _recordCount;
        default :
          throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
      }
    }

    /**
     * Contains no checks, which matches the empty _asserts_ map in the descriptor.
     */
    public void validate(IBuilderConfig builderConfig) {
    }

  }

  /**
   * Holds the type metadata for Header: a single shared INSTANCE, the loaded model, field ids and
   * names, and per-field read and write lambdas.
   */
  @SuppressWarnings("all")
  final class HeaderDescriptor extends DefaultTypeDescriptor {

    /**
     * TYPE_NAME is declared before INSTANCE because static fields initialize in textual order, and
     * the constructor's field initializers read TYPE_NAME through userType.
     */
    public static String TYPE_NAME = "RefData.LEI.Header";
    public static HeaderDescriptor INSTANCE = new HeaderDescriptor();
    private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
    /**
     * Loads this record's model through the superclass. Later field initializers look up each
     * field's data type in it by name, so it must come before the FieldMeta fields.
     */
    private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(this.getClass(), userType);

    /**
     * These ids double as the bit positions in the builder's missing-field BitSet and as the order
     * of constructor and factory arguments.
     */
    public final static short FIELD_ID_CONTENTDATE = 0;
    public final static String FIELD_CONTENTDATE = "ContentDate";
    public final static short FIELD_ID_ORIGINATOR = 1;
    public final static String FIELD_ORIGINATOR = "Originator";
    public final static short FIELD_ID_FILECONTENT = 2;
    public final static String FIELD_FILECONTENT = "FileContent";
    public final static short FIELD_ID_RECORDCOUNT = 3;
    public final static String FIELD_RECORDCOUNT = "RecordCount";

    /**
     * Each reader pulls one value from a DataSupplier using that field's scalar type from the
     * model, and its paired consumer passes the value to the matching builder setter.
     */
    private final Function<DataSupplier, LocalDateTime> _contentDateReader = (source) -> source.datetimeValue((ScalarDataType)MODEL.getAllFields().get(FIELD_CONTENTDATE).getDataType());
    private final BiConsumer<_HeaderBuilderImpl, DataSupplier> _contentDateConsumer = (builder, supplier) -> builder.setContentDate(_contentDateReader.apply(supplier));

    private final Function<DataSupplier, String> _originatorReader = (source) -> source.stringValue((ScalarDataType)MODEL.getAllFields().get(FIELD_ORIGINATOR).getDataType());
    private final BiConsumer<_HeaderBuilderImpl, DataSupplier> _originatorConsumer = (builder, supplier) -> builder.setOriginator(_originatorReader.apply(supplier));

    private final Function<DataSupplier, String> _fileContentReader = (source) -> source.stringValue((ScalarDataType)MODEL.getAllFields().get(FIELD_FILECONTENT).getDataType());
    private final BiConsumer<_HeaderBuilderImpl, DataSupplier> _fileContentConsumer = (builder, supplier) -> builder.setFileContent(_fileContentReader.apply(supplier));

    private final Function<DataSupplier, Long> _recordCountReader = (source) -> source.longValue((ScalarDataType)MODEL.getAllFields().get(FIELD_RECORDCOUNT).getDataType());
    /**
     * longValue unboxes the reader's result, so a null from the supplier throws
     * NullPointerException here.
     */
    private final BiConsumer<_HeaderBuilderImpl, DataSupplier> _recordCountConsumer = (builder, supplier) -> builder.setRecordCount(_recordCountReader.apply(supplier).longValue());

    /**
     * Looks the name up in _fieldsMeta_; an unknown name gives null from the map, and calling
     * getConsumer on it throws NullPointerException.
     */
    public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
      return this._fieldsMeta_.get(fieldName).getConsumer();
    }

    /**
     * Each writer sends one value to a DataConsumer together with the field's scalar type, and its
     * paired supplier first reads that value from a Header.
     */
    private final BiConsumer<LocalDateTime, DataConsumer> _contentDateWriter = (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_CONTENTDATE).getDataType(), value);

    private final BiConsumer<Header, DataConsumer> _contentDateSupplier = (header, consumer) -> _contentDateWriter.accept(header.getContentDate(), consumer);

    private final BiConsumer<String, DataConsumer> _originatorWriter = (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_ORIGINATOR).getDataType(), value);

    private final BiConsumer<Header, DataConsumer> _originatorSupplier = (header, consumer) -> _originatorWriter.accept(header.getOriginator(), consumer);

    private final BiConsumer<String, DataConsumer> _fileContentWriter = (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_FILECONTENT).getDataType(), value);

    private final BiConsumer<Header, DataConsumer> _fileContentSupplier = (header, consumer) -> _fileContentWriter.accept(header.getFileContent(), consumer);

    private final BiConsumer<Long, DataConsumer> _recordCountWriter = (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get(FIELD_RECORDCOUNT).getDataType(), value.longValue());

    private final BiConsumer<Header, DataConsumer> _recordCountSupplier = (header, consumer) -> _recordCountWriter.accept(header.getRecordCount(), consumer);

    public Optional<BiConsumer<Header, DataConsumer>> getFieldSupplier(String fieldName) {
      return this._fieldsMeta_.get(fieldName).getSupplier();
    }

    /**
     * Bundles each field's supplier, consumer, writer, reader and model field. These must follow
     * the lambdas and MODEL, because instance fields initialize in declaration order.
     */
    public FieldMeta contentDateMeta = new FieldMeta(Optional.of(_contentDateSupplier), Optional.of(_contentDateConsumer), Optional.of(_contentDateWriter), Optional.of(_contentDateReader), MODEL.getAllFields().get(FIELD_CONTENTDATE));
    public FieldMeta originatorMeta = new FieldMeta(Optional.of(_originatorSupplier), Optional.of(_originatorConsumer), Optional.of(_originatorWriter), Optional.of(_originatorReader), MODEL.getAllFields().get(FIELD_ORIGINATOR));
    public FieldMeta fileContentMeta = new FieldMeta(Optional.of(_fileContentSupplier), Optional.of(_fileContentConsumer), Optional.of(_fileContentWriter), Optional.of(_fileContentReader), MODEL.getAllFields().get(FIELD_FILECONTENT));
    public FieldMeta recordCountMeta = new FieldMeta(Optional.of(_recordCountSupplier), Optional.of(_recordCountConsumer), Optional.of(_recordCountWriter), Optional.of(_recordCountReader), MODEL.getAllFields().get(FIELD_RECORDCOUNT));
    public boolean hasBuilder() {
      return true;
    }

    public boolean convertableToBuilder() {
      return true;
    }

    @Override
    public Header.HeaderBuilder builder() {
      return new _HeaderBuilderImpl();
    }

    @Override
    public Header.HeaderBuilder builder(IBuilderConfig config) {
      return new _HeaderBuilderImpl(config);
    }

    /**
     * super.init() sits in the constructor body, so every field initializer in this class,
     * _fieldsMeta_ included, has already run when it is called.
     */
    public HeaderDescriptor() {
      super.init();
    }

    /**
     * Empty and unmodifiable, since this record declares no asserts.
     */
    protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap() {});

    /**
     * A LinkedHashMap keeps insertion order, so callers of getAllFieldsMeta see the fields in id
     * order, 0 through 3; the unmodifiable wrapper rejects later changes.
     */
    protected Map<String, FieldMeta<Header>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<Header>>() {{
      put(FIELD_CONTENTDATE, contentDateMeta);
      put(FIELD_ORIGINATOR, originatorMeta);
      put(FIELD_FILECONTENT, fileContentMeta);
      put(FIELD_RECORDCOUNT, recordCountMeta);
    }});

    public UdtDataType getUdtDataType() {
      return userType;
    }

    public Map<String, Assert> getAsserts() {
      return _asserts_;
    }

    public Map<String, FieldMeta<Header>> getAllFieldsMeta() {
      return _fieldsMeta_;
    }

    /**
     * Inverse of the FIELD_ID_ constants, mapping an id such as 3 back to RecordCount; any id
     * outside 0 to 3 throws.
     */
    public String fieldIdName(int id) {
      switch(id) {
        case FIELD_ID_CONTENTDATE:
          return FIELD_CONTENTDATE;
        case FIELD_ID_ORIGINATOR:
          return FIELD_ORIGINATOR;
        case FIELD_ID_FILECONTENT:
          return FIELD_FILECONTENT;
        case FIELD_ID_RECORDCOUNT:
          return FIELD_RECORDCOUNT;
        default:
          throw new AlfaRuntimeException("Unknown field id " + id);
      }
    }
    
    /**
     * Returns a fixed string that is stored in this class rather than computed from the fields.
     */
    public String getChecksum() {
      return "57241821:";
    }
  }

}
