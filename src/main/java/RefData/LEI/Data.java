/*
 * Defines a record value holding one header and a list of records, plus the builder that assembles
 * it and a descriptor that drives generic reading and writing of its fields. The builder and the
 * concrete value both extend one base class, so they share the same two public fields and getters.
 * A bit set in the builder marks each mandatory field still unset, build checks it, and then
 * either a custom factory from the config or the private concrete class produces the value. The
 * descriptor maps field names and numeric ids to lambdas that move each field between instances
 * and DataSupplier or DataConsumer streams, resolving types from a loaded model.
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
import com.schemarise.alfa.runtime.utils.VectorCloner;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.IntStream;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Read-only view of the record; callers obtain instances through builder() and build(), or derive
 * a builder from an instance with toBuilder.
 */
public interface Data extends com.schemarise.alfa.runtime.Record
{

    Header getLEIHeader();

    List<Record> getLEIRecords();

    static DataBuilder builder()
    {
        return new _DataBuilderImpl();
    }

    /**
     * When the config carries a custom builder factory, creation is delegated to it with this
     * type's descriptor, and the result is cast to DataBuilder.
     */
    static DataBuilder builder(IBuilderConfig bc)
    {
        if (bc.getCustomBuilderFactory().isPresent())
            return (DataBuilder) bc.getCustomBuilderFactory().get().builder(bc, DataDescriptor.INSTANCE);
        return new _DataBuilderImpl(bc);
    }

    /**
     * Conversion is delegated to AlfaUtils; the unchecked cast means the caller's choice of B is
     * not verified here.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc)
    {
        return (B) AlfaUtils.toBuilder(bc,this);
    }

    default <B extends Builder> B toBuilder()
    {
        return toBuilder(BuilderConfig.getInstance());
    }

    interface DataBuilder extends com.schemarise.alfa.runtime.Builder, AlfaObject
    {
        DataBuilder setLEIHeader(Header p0);

        Header getLEIHeader();

        DataBuilder addLEIRecords(Record p0);

        DataBuilder addAllLEIRecords(List<Record> p0);

        List<Record> getLEIRecords();

        Data build();
    }

    final class _DataBuilderImpl extends _Data__Base__ implements DataBuilder
    {

        private final IBuilderConfig __builderConfig;
        /**
         * One bit per mandatory field, indexed by the descriptor's FIELD_ID constants: bit 0 is
         * LEIHeader and bit 1 is LEIRecords.
         */
        private BitSet __missingFields;

        private _DataBuilderImpl()
        {this(BuilderConfig.getInstance());
        }

        private _DataBuilderImpl(IBuilderConfig cc)
        {
            this.__builderConfig = cc;
            __missingFields = new BitSet(2);
            // Both bits start set, so a new builder reports both fields missing; for example,
            // after setLEIHeader only bit 1 remains.
            __missingFields.set(0, 2);
        }

        protected IBuilderConfig builderConfig()
        {return this.__builderConfig;
        }

        public TypeDescriptor descriptor()
        {return DataDescriptor.INSTANCE;
        }

        /**
         * Null is rejected by AlfaUtils.notNull before the field is stored and bit 0 is cleared.
         */
        public DataBuilder setLEIHeader(Header v)
        {AlfaUtils.notNull("LEIHeader", v);
            this._lEIHeader = v;
            clearMissingFlag(DataDescriptor.FIELD_ID_LEIHEADER);
            return this;
        }

        private void createLEIRecords()
        {this._lEIRecords = new ArrayList<Record>();
        }

        /**
         * The list is created on first use, and a single added record clears the missing bit for
         * LEIRecords.
         */
        public DataBuilder addLEIRecords(Record e)
        {AlfaUtils.notNull("LEIRecords", e);
            if (this._lEIRecords == null)
                createLEIRecords();
            this._lEIRecords.add(e);
            clearMissingFlag(DataDescriptor.FIELD_ID_LEIRECORDS);
            return this;
        }

        /**
         * On a freshly created list every index is out of range, so ArrayList.set throws unless
         * earlier adds made room.
         */
        public DataBuilder setLEIRecords(int index, Record e)
        {AlfaUtils.notNull("LEIRecords", e);
            if (this._lEIRecords == null)
                createLEIRecords();
            this._lEIRecords.set(index, e);
            clearMissingFlag(DataDescriptor.FIELD_ID_LEIRECORDS);
            return this;
        }

        /**
         * The elements are appended to any already present; passing an empty list still clears the
         * missing bit.
         */
        public DataBuilder addAllLEIRecords(List<Record> all)
        {AlfaUtils.notNull("LEIRecords", all);
            if (this._lEIRecords == null)
                createLEIRecords();
            this._lEIRecords.addAll(all);
            clearMissingFlag(DataDescriptor.FIELD_ID_LEIRECORDS);
            return this;
        }

        /**
         * Stores the given list reference itself rather than copying it, so later add calls on
         * this builder write into that list.
         */
        private DataBuilder setLEIRecords(List<Record> all)
        {AlfaUtils.notNull("LEIRecords", all);
            this._lEIRecords = all;
            clearMissingFlag(DataDescriptor.FIELD_ID_LEIRECORDS);
            return this;
        }

        /**
         * Generic setter keyed by field name; the list case is an unchecked cast, and names other
         * than the two fields throw UnknownField.
         */
        public void modify(String fieldName, Object val)
        {
            switch (fieldName)
            {
                case DataDescriptor.FIELD_LEIHEADER:
                    setLEIHeader((Header) val);
                    break;

                case DataDescriptor.FIELD_LEIRECORDS:
                    setLEIRecords((List<Record>) val);
                    break;

                default:
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        public Data build()
        {
            // Utils checks the 2 field bits against the config before anything is constructed.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, DataDescriptor.INSTANCE);
            Data obj;
            if (builderConfig().getCustomBuilderFactory().isPresent())
            {
                // Both branches pass the record list through VectorCloner.immutableList with the
                // descriptor's list writer, so the builder's own list is not what the value holds.
                obj = (Data) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), this._lEIHeader,
                         VectorCloner.immutableList(builderConfig(), DataDescriptor.INSTANCE._lEIRecordsSupplierInner1, this._lEIRecords)
                );
            }
            else
            {obj = new _DataConcrete(this._lEIHeader,
                         VectorCloner.immutableList(builderConfig(), DataDescriptor.INSTANCE._lEIRecordsSupplierInner1, this._lEIRecords)
                );
            }
            // Validation runs only if the config asks for it and no field is missing; validate
            // dereferences both fields, so a null header or list would throw there.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty())
                obj.validate(builderConfig());
            return obj;
        }

        /**
         * Takes a FIELD_ID constant, which doubles as the bit index.
         */
        private void clearMissingFlag(short flag)
        {this.__missingFields.clear(flag);
        }

        public String toString()
        {return Utils.udtToString("RefData.LEI.Data",
                    new String[] {DataDescriptor.FIELD_LEIHEADER, DataDescriptor.FIELD_LEIRECORDS},
                    new Object[] {this._lEIHeader, this._lEIRecords}
            );
        }

    }

    /**
     * Value type returned by build when no custom factory is configured; its constructors are
     * private, so code outside this interface creates it only through the builder.
     */
    final class _DataConcrete extends _Data__Base__ implements Data
    {

        private _DataConcrete()
        {super();
        }

        private _DataConcrete(Header _lEIHeader, List<Record> _lEIRecords)
        {super(_lEIHeader, _lEIRecords);
        }

    }

    /**
     * Shared storage and behaviour for the builder and the concrete value; the fields are public
     * so either subclass reads and writes them directly.
     */
    abstract class _Data__Base__
    {

        public Header _lEIHeader;
        public List<Record> _lEIRecords;

        public _Data__Base__()
        {}

        public _Data__Base__(Header _lEIHeader, List<Record> _lEIRecords)
        {
            this._lEIHeader = _lEIHeader;
            this._lEIRecords = _lEIRecords;
        }

        public Header getLEIHeader()
        {return _lEIHeader;
        }

        public List<Record> getLEIRecords()
        {return _lEIRecords;
        }

        /**
         * Hashes the same two fields that equals compares.
         */
        public int hashCode()
        {return Objects.hash(_lEIHeader, _lEIRecords);
        }

        public String toString()
        {return Utils.udtToString("RefData.LEI.Data",
                    new String[] {DataDescriptor.FIELD_LEIHEADER, DataDescriptor.FIELD_LEIRECORDS},
                    new Object[] {_lEIHeader, _lEIRecords}
            );
        }

        /**
         * Only _DataConcrete instances can compare equal, so a builder equals nothing but itself,
         * even when its fields match.
         */
        public boolean equals(Object o)
        {
            if (this == o)
                return true;
            if (!(o instanceof _DataConcrete))
                return false;
            _DataConcrete rhs = (_DataConcrete) o;
            return Objects.equals(_lEIHeader, rhs._lEIHeader) && Objects.equals(_lEIRecords, rhs._lEIRecords);
        }

        /**
         * No field is handed to the visitor.
         */
        public void traverse(Visitor v)
        {}

        /**
         * This record type has no key, so the result is always empty.
         */
        public Optional<? extends Key> get$key()
        {return Optional.empty();}

        public TypeDescriptor descriptor()
        {return DataDescriptor.INSTANCE;
        }

        /**
         * Generic getter keyed by the descriptor's field name constants; any other name throws.
         */
        public Object get(String fieldName)
        {
            switch (fieldName)
            {
                case DataDescriptor.FIELD_LEIHEADER:
                    return _lEIHeader;

                case DataDescriptor.FIELD_LEIRECORDS:
                    return _lEIRecords;

                default:
                    throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }

        /**
         * Validates the header first, then each record in list order; both getters must return
         * non-null values.
         */
        public void validate(IBuilderConfig __builderConfig)
        {
            getLEIHeader().validate(__builderConfig);
            IntStream.range(0, getLEIRecords().size()).forEach(index ->
                    getLEIRecords().get(index).validate(__builderConfig));
        }

    }

    /**
     * Metadata for this record type, used through the shared INSTANCE.
     */
    final class DataDescriptor extends DefaultTypeDescriptor
    {

        public static String TYPE_NAME = "RefData.LEI.Data";
        /**
         * TYPE_NAME is declared first because static fields initialize in textual order and
         * building INSTANCE reads it through userType.
         */
        public static DataDescriptor INSTANCE = new DataDescriptor();

        private UdtDataType userType = UdtDataType.builder()
                .setUdtType(UdtMetaType.recordType)
                .setFullyQualifiedName(DataDescriptor.TYPE_NAME)
                .build();

        /**
         * Declared after userType, which it needs; the lambdas below read MODEL when they run,
         * while the FieldMeta fields read it while being constructed.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(getClass(), userType);

        public static final short FIELD_ID_LEIHEADER = 0;
        public static final String FIELD_LEIHEADER = "LEIHeader";
        public static final short FIELD_ID_LEIRECORDS = 1;
        public static final String FIELD_LEIRECORDS = "LEIRecords";

        /**
         * Reads a header from the supplier using the UDT type recorded in the model for LEIHeader.
         */
        private final Function<DataSupplier, Header> _lEIHeaderConsumerInner1 = supplierInner1 ->
                (Header) supplierInner1.objectValue((UdtDataType) MODEL.getAllFields().get(FIELD_LEIHEADER).getDataType());

        private final BiConsumer<_DataBuilderImpl, DataSupplier> _lEIHeaderConsumer = (builder, supplier) ->
                builder.setLEIHeader(_lEIHeaderConsumerInner1.apply(supplier));

        /**
         * Reads a list through listValue, using the inner function to read each element with the
         * list's component type.
         */
        private final Function<DataSupplier, List<Record>> _lEIRecordsConsumerInner1 = supplierInner1 ->
        {
            Function<DataSupplier, Record> _lEIRecordsConsumerInner2 = supplierInner2 ->
                    (Record) supplierInner2.objectValue((UdtDataType) ((ListDataType) MODEL.getAllFields().get(FIELD_LEIRECORDS).getDataType()).getComponentType());
            return supplierInner1.listValue((ListDataType) MODEL.getAllFields().get(FIELD_LEIRECORDS).getDataType(), _lEIRecordsConsumerInner2);
        };

        /**
         * Appends the decoded records with addAllLEIRecords, so records already in the builder are
         * kept.
         */
        private final BiConsumer<_DataBuilderImpl, DataSupplier> _lEIRecordsConsumer = (builder, supplier) ->
                builder.addAllLEIRecords(_lEIRecordsConsumerInner1.apply(supplier));

        /**
         * Writes a header to the consumer tagged with the model's UDT type for LEIHeader.
         */
        private final BiConsumer<Header, DataConsumer> _lEIHeaderSupplierInner1 = (pInner1, consumerInner1) ->
                consumerInner1.consume((UdtDataType) MODEL.getAllFields().get(FIELD_LEIHEADER).getDataType(), pInner1);

        private final BiConsumer<Data, DataConsumer> _lEIHeaderSupplier = (p, consumer) ->
                _lEIHeaderSupplierInner1.accept(p.getLEIHeader(), consumer);

        /**
         * Writes the list with its model list type, with an inner writer for each element; build
         * also hands this writer to VectorCloner.
         */
        private final BiConsumer<List<Record>, DataConsumer> _lEIRecordsSupplierInner1 = (pInner1, consumerInner1) ->
        {
            BiConsumer<Record, DataConsumer> _lEIRecordsSupplierInner2 = (pInner2, consumerInner2) ->
                    consumerInner2.consume((UdtDataType) ((ListDataType) MODEL.getAllFields().get(FIELD_LEIRECORDS).getDataType()).getComponentType(), pInner2);
            consumerInner1.consume((ListDataType) MODEL.getAllFields().get(FIELD_LEIRECORDS).getDataType(), pInner1, _lEIRecordsSupplierInner2);
        };

        private final BiConsumer<Data, DataConsumer> _lEIRecordsSupplier = (p, consumer) ->
                _lEIRecordsSupplierInner1.accept(p.getLEIRecords(), consumer);

        public Optional<BiConsumer<Data, DataConsumer>> getFieldSupplier(String fieldName)
        {return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName)
        {return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * These fields must follow the lambda fields, since Optional.of throws on null and an
         * earlier position would see them unassigned.
         */
        public FieldMeta lEIHeaderMeta = new FieldMeta(Optional.of(_lEIHeaderSupplier), Optional.of(_lEIHeaderConsumer),
                Optional.of(_lEIHeaderSupplierInner1), Optional.of(_lEIHeaderConsumerInner1), MODEL.getAllFields().get(FIELD_LEIHEADER));
        public FieldMeta lEIRecordsMeta = new FieldMeta(Optional.of(_lEIRecordsSupplier), Optional.of(_lEIRecordsConsumer),
                Optional.of(_lEIRecordsSupplierInner1), Optional.of(_lEIRecordsConsumerInner1), MODEL.getAllFields().get(FIELD_LEIRECORDS));

        public boolean hasBuilder() {return true;}

        public boolean convertableToBuilder()
        {return true;
        }

        /**
         * Unlike Data.builder(bc), these builder methods never consult a custom builder factory.
         */
        public DataBuilder builder()
        {return new _DataBuilderImpl();
        }

        public DataBuilder builder(IBuilderConfig cc)
        {return new _DataBuilderImpl(cc);
        }

        /**
         * Java runs the field initializers before this body, so init sees the populated asserts
         * and field metadata maps.
         */
        public DataDescriptor()
        {super.init();}

        /**
         * No asserts are declared for this type, so the map is empty.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>()
        {});

        /**
         * Insertion order puts LEIHeader before LEIRecords, matching their field ids; it must
         * follow the FieldMeta fields so both entries are non-null.
         */
        protected Map<String, FieldMeta<Data>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<Data>>()
        {{
            put(DataDescriptor.FIELD_LEIHEADER, DataDescriptor.this.lEIHeaderMeta);
            put(DataDescriptor.FIELD_LEIRECORDS, DataDescriptor.this.lEIRecordsMeta);
        }}
        );

        public UdtDataType getUdtDataType()
        {return userType;
        }

        public Map<String, Assert> getAsserts()
        {return _asserts_;
        }

        public Map<String, FieldMeta<Data>> getAllFieldsMeta()
        {return _fieldsMeta_;
        }

        /**
         * Reverse of the id constants: 0 maps to LEIHeader, 1 to LEIRecords, and any other id
         * throws.
         */
        public String fieldIdName(int id)
        {
            switch(id)
            {
                case FIELD_ID_LEIHEADER:        return FIELD_LEIHEADER;
                case FIELD_ID_LEIRECORDS:        return FIELD_LEIRECORDS;
                default: throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }

        public String getChecksum()
        {return "35855427:58441da5";
        }

    }

}
