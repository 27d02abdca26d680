/*
 * Defines the LegalEntityEvent record type with ten fields, five held as plain values and five
 * wrapped in Optional, together with its builder, its default value class and a descriptor used
 * for generic reading and writing. Values are gathered in _LegalEntityEventBuilderImpl, which
 * tracks unset fields in a bit set. Its build step hands the ten values either to a configured
 * custom builder factory or to _LegalEntityEventConcrete. Builder and record share their storage,
 * getters, equality and string form through _LegalEntityEvent__Base__. The singleton
 * LegalEntityEventDescriptor maps each field name to a FieldMeta holding lambdas that decode a
 * field from a DataSupplier into a builder and encode it from a record into a DataConsumer, each
 * typed by the loaded MODEL. Field ids 0 to 9 follow declaration order and tie the bit set,
 * fieldIdName and the build arguments together.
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
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Record contract: five accessors return plain values and five return Optional. This split matches
 * the builder constructor, which presets only the five Optional fields and leaves the other five
 * unset. Implementations come from _LegalEntityEventConcrete through _LegalEntityEvent__Base__, or
 * from whatever a custom builder factory creates.
 */
public interface LegalEntityEvent extends com.schemarise.alfa.runtime.Record {

    /**
     * In records made by _LegalEntityEventConcrete from the builder, the Optional accessors return
     * Optional.empty() when never set, because the builder presets them that way.
     */
    String getGroup_type();
    java.util.Optional<String> getGroup_id();
    java.util.Optional<String> getGroup_sequence_no();
    String getEvent_status();
    String getLegalEntityEventType();
    java.util.Optional<java.time.LocalDateTime> getLegalEntityEventEffectiveDate();
    java.time.LocalDateTime getLegalEntityEventRecordedDate();
    String getValidationDocuments();
    /**
     * When present, this list is walked by validate, which calls validate on each AffectedField
     * element.
     */
    java.util.Optional<List<AffectedField>> getAffectedFields();
    java.util.Optional<String> getValidationReference();

    /**
     * Always returns a _LegalEntityEventBuilderImpl bound to BuilderConfig.getInstance(). No
     * custom factory is consulted here, though one in that config still affects what build()
     * creates.
     */
    public static LegalEntityEventBuilder builder() {
        return new _LegalEntityEventBuilderImpl();
    }

    /**
     * If bc carries a custom builder factory, the builder is obtained from it with this descriptor
     * and an empty argument array, then cast to LegalEntityEventBuilder. A factory returning any
     * other type makes the cast throw ClassCastException. Otherwise a _LegalEntityEventBuilderImpl
     * bound to bc is returned.
     */
    public static LegalEntityEventBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
        return (LegalEntityEventBuilder) bc.getCustomBuilderFactory().get().builder(bc,LegalEntityEventDescriptor.INSTANCE, new Object[0] );
        return new _LegalEntityEventBuilderImpl(bc);
    }

    /**
     * Copies this record into a builder by delegating to AlfaUtils.toBuilder. B is inferred from
     * the caller's assignment target.
     */
    public default <B extends Builder> B toBuilder(IBuilderConfig bc){
        return AlfaUtils.toBuilder(bc,this);
    }

    /**
     * Same as toBuilder(bc), using the shared BuilderConfig.getInstance().
     */
    public default <B extends Builder> B toBuilder(){
        return toBuilder( BuilderConfig.getInstance() );
    }

    /**
     * Mutable counterpart of the record; every setter returns the builder for chaining. Optional
     * fields have two setters. The Optional form passes its argument to AlfaUtils.notNull. The
     * bare form wraps its argument with Optional.ofNullable, so null becomes empty. An untyped
     * null literal, as in setGroup_id(null), does not compile because it matches both overloads.
     */
    public interface LegalEntityEventBuilder extends Builder, AlfaObject {
        LegalEntityEventBuilder setGroup_type(String v);
        String getGroup_type();
        LegalEntityEventBuilder setGroup_id(java.util.Optional<String> v);
        LegalEntityEventBuilder setGroup_id(String v);
        java.util.Optional<String> getGroup_id();
        LegalEntityEventBuilder setGroup_sequence_no(java.util.Optional<String> v);
        LegalEntityEventBuilder setGroup_sequence_no(String v);
        java.util.Optional<String> getGroup_sequence_no();
        LegalEntityEventBuilder setEvent_status(String v);
        String getEvent_status();
        LegalEntityEventBuilder setLegalEntityEventType(String v);
        String getLegalEntityEventType();
        LegalEntityEventBuilder setLegalEntityEventEffectiveDate(java.util.Optional<java.time.LocalDateTime> v);
        LegalEntityEventBuilder setLegalEntityEventEffectiveDate(java.time.LocalDateTime v);
        java.util.Optional<java.time.LocalDateTime> getLegalEntityEventEffectiveDate();
        LegalEntityEventBuilder setLegalEntityEventRecordedDate(java.time.LocalDateTime v);
        java.time.LocalDateTime getLegalEntityEventRecordedDate();
        LegalEntityEventBuilder setValidationDocuments(String v);
        String getValidationDocuments();
        LegalEntityEventBuilder setAffectedFields(java.util.Optional<List<AffectedField>> v);
        LegalEntityEventBuilder setAffectedFields(List<AffectedField> v);
        java.util.Optional<List<AffectedField>> getAffectedFields();
        LegalEntityEventBuilder setValidationReference(java.util.Optional<String> v);
        LegalEntityEventBuilder setValidationReference(String v);
        java.util.Optional<String> getValidationReference();

        @Override
        LegalEntityEvent build();
    }

    /**
     * Singleton metadata for the record. Instance fields initialize top to bottom: userType,
     * MODEL, the reader and writer lambdas, the FieldMeta fields, then _fieldsMeta_, which reads
     * those FieldMeta fields. The constructor body, with its super.init() call, runs only after
     * all of these are set. Moving a field above one it depends on would leave it reading null.
     */
    final static class LegalEntityEventDescriptor extends DefaultTypeDescriptor  {

        public static String TYPE_NAME = "RefData.LEI.LegalEntityEvent";

        /**
         * Static initializers run in textual order, so TYPE_NAME must stay above this line.
         * Creating INSTANCE runs the instance initializers, and userType reads TYPE_NAME while
         * doing so.
         */
        public static LegalEntityEventDescriptor INSTANCE = new LegalEntityEventDescriptor();

        /**
         * Describes this record as a record UDT by fully qualified name. It is the key handed to
         * loadModel and is returned by getUdtDataType.
         */
        private UdtDataType userType = UdtDataType.builder()
                    .setUdtType(UdtMetaType.recordType)
            .setFullyQualifiedName(TYPE_NAME)
            .build();


        /**
         * Loaded from this descriptor's class and userType. Every FieldMeta initializer below
         * calls MODEL.getAllFields() eagerly, so MODEL must be declared before them. The lambdas,
         * by contrast, only read MODEL when invoked.
         */
        private schemarise.alfa.runtime.model.Record  MODEL = (schemarise.alfa.runtime.model.Record) (loadModel(
                    LegalEntityEventDescriptor.this.getClass(), userType));

        /**
         * Field ids are bit positions in the builder's __missingFields and the inputs of
         * fieldIdName. The name constants are the keys of _fieldsMeta_ and the case labels in
         * modify and get. Ids run 0 to 9 in declaration order, which is also the argument order
         * used by build and the constructors.
         */
        public static final short FIELD_ID_GROUP_TYPE = 0;
        public static final String FIELD_GROUP_TYPE = "group_type";
        public static final short FIELD_ID_GROUP_ID = 1;
        public static final String FIELD_GROUP_ID = "group_id";
        public static final short FIELD_ID_GROUP_SEQUENCE_NO = 2;
        public static final String FIELD_GROUP_SEQUENCE_NO = "group_sequence_no";
        public static final short FIELD_ID_EVENT_STATUS = 3;
        public static final String FIELD_EVENT_STATUS = "event_status";
        public static final short FIELD_ID_LEGALENTITYEVENTTYPE = 4;
        public static final String FIELD_LEGALENTITYEVENTTYPE = "LegalEntityEventType";
        public static final short FIELD_ID_LEGALENTITYEVENTEFFECTIVEDATE = 5;
        public static final String FIELD_LEGALENTITYEVENTEFFECTIVEDATE = "LegalEntityEventEffectiveDate";
        public static final short FIELD_ID_LEGALENTITYEVENTRECORDEDDATE = 6;
        public static final String FIELD_LEGALENTITYEVENTRECORDEDDATE = "LegalEntityEventRecordedDate";
        public static final short FIELD_ID_VALIDATIONDOCUMENTS = 7;
        public static final String FIELD_VALIDATIONDOCUMENTS = "ValidationDocuments";
        public static final short FIELD_ID_AFFECTEDFIELDS = 8;
        public static final String FIELD_AFFECTEDFIELDS = "AffectedFields";
        public static final short FIELD_ID_VALIDATIONREFERENCE = 9;
        public static final String FIELD_VALIDATIONREFERENCE = "ValidationReference";

                /**
                 * Read path for a plain field. The Inner1 function decodes the value from a
                 * DataSupplier using the field's ScalarDataType taken from MODEL. The BiConsumer
                 * then stores it through the builder setter, so the setter's notNull check and
                 * missing-bit clearing apply to decoded data as well.
                 */
                private final Function<DataSupplier, String> _group_typeConsumerInner1 = (supplierInner1) -> supplierInner1.stringValue((ScalarDataType) MODEL.getAllFields().get("group_type").getDataType());
                private final BiConsumer<_LegalEntityEventBuilderImpl, DataSupplier> _group_typeConsumer = (builder, supplier) -> builder.setGroup_type(_group_typeConsumerInner1.apply(supplier));



                /**
                 * Optional read: the OptionalDataType and an inner decoder for its component type
                 * are handed to optionalValue. Its result goes to setGroup_id(Optional), which
                 * passes it to AlfaUtils.notNull.
                 */
                private final Function<DataSupplier, java.util.Optional<String>> _group_idConsumerInner1 = (supplierInner1) -> {
                    Function<DataSupplier, String> _group_idConsumerInner2 = (supplierInner2) -> supplierInner2.stringValue((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("group_id").getDataType()).getComponentType());
                    return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("group_id").getDataType(), _group_idConsumerInner2);
                };
                private final BiConsumer<_LegalEntityEventBuilderImpl, DataSupplier> _group_idConsumer = (builder, supplier) -> builder.setGroup_id(_group_idConsumerInner1.apply(supplier));



                /**
                 * Same Optional read shape as group_id, keyed by group_sequence_no.
                 */
                private final Function<DataSupplier, java.util.Optional<String>> _group_sequence_noConsumerInner1 = (supplierInner1) -> {
                    Function<DataSupplier, String> _group_sequence_noConsumerInner2 = (supplierInner2) -> supplierInner2.stringValue((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("group_sequence_no").getDataType()).getComponentType());
                    return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("group_sequence_no").getDataType(), _group_sequence_noConsumerInner2);
                };
                private final BiConsumer<_LegalEntityEventBuilderImpl, DataSupplier> _group_sequence_noConsumer = (builder, supplier) -> builder.setGroup_sequence_no(_group_sequence_noConsumerInner1.apply(supplier));



                /**
                 * Plain string read for event_status, same shape as group_type.
                 */
                private final Function<DataSupplier, String> _event_statusConsumerInner1 = (supplierInner1) -> supplierInner1.stringValue((ScalarDataType) MODEL.getAllFields().get("event_status").getDataType());
                private final BiConsumer<_LegalEntityEventBuilderImpl, DataSupplier> _event_statusConsumer = (builder, supplier) -> builder.setEvent_status(_event_statusConsumerInner1.apply(supplier));



                /**
                 * Plain string read. The model lookup uses the capitalised key
                 * LegalEntityEventType, matching FIELD_LEGALENTITYEVENTTYPE.
                 */
                private final Function<DataSupplier, String> _legalEntityEventTypeConsumerInner1 = (supplierInner1) -> supplierInner1.stringValue((ScalarDataType) MODEL.getAllFields().get("LegalEntityEventType").getDataType());
                private final BiConsumer<_LegalEntityEventBuilderImpl, DataSupplier> _legalEntityEventTypeConsumer = (builder, supplier) -> builder.setLegalEntityEventType(_legalEntityEventTypeConsumerInner1.apply(supplier));



                /**
                 * Optional date-time read. The component is decoded with datetimeValue rather than
                 * stringValue before optionalValue wraps it.
                 */
                private final Function<DataSupplier, java.util.Optional<java.time.LocalDateTime>> _legalEntityEventEffectiveDateConsumerInner1 = (supplierInner1) -> {
                    Function<DataSupplier, java.time.LocalDateTime> _legalEntityEventEffectiveDateConsumerInner2 = (supplierInner2) -> supplierInner2.datetimeValue((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("LegalEntityEventEffectiveDate").getDataType()).getComponentType());
                    return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("LegalEntityEventEffectiveDate").getDataType(), _legalEntityEventEffectiveDateConsumerInner2);
                };
                private final BiConsumer<_LegalEntityEventBuilderImpl, DataSupplier> _legalEntityEventEffectiveDateConsumer = (builder, supplier) -> builder.setLegalEntityEventEffectiveDate(_legalEntityEventEffectiveDateConsumerInner1.apply(supplier));



                /**
                 * Date-time read through datetimeValue on the field's ScalarDataType, stored with
                 * the plain setter.
                 */
                private final Function<DataSupplier, java.time.LocalDateTime> _legalEntityEventRecordedDateConsumerInner1 = (supplierInner1) -> supplierInner1.datetimeValue((ScalarDataType) MODEL.getAllFields().get("LegalEntityEventRecordedDate").getDataType());
                private final BiConsumer<_LegalEntityEventBuilderImpl, DataSupplier> _legalEntityEventRecordedDateConsumer = (builder, supplier) -> builder.setLegalEntityEventRecordedDate(_legalEntityEventRecordedDateConsumerInner1.apply(supplier));



                /**
                 * Plain string read for ValidationDocuments.
                 */
                private final Function<DataSupplier, String> _validationDocumentsConsumerInner1 = (supplierInner1) -> supplierInner1.stringValue((ScalarDataType) MODEL.getAllFields().get("ValidationDocuments").getDataType());
                private final BiConsumer<_LegalEntityEventBuilderImpl, DataSupplier> _validationDocumentsConsumer = (builder, supplier) -> builder.setValidationDocuments(_validationDocumentsConsumerInner1.apply(supplier));



                /**
                 * Three nested decoders mirror Optional<List<AffectedField>>. Inner1 unwraps the
                 * OptionalDataType; Inner2 reads the list through listValue with the ListDataType;
                 * Inner3 reads each element through objectValue with the UdtDataType and casts it
                 * to AffectedField. Each level's type is reached by calling getComponentType on
                 * the field's declared type, once or twice.
                 */
                private final Function<DataSupplier, java.util.Optional<List<AffectedField>>> _affectedFieldsConsumerInner1 = (supplierInner1) -> {
                    Function<DataSupplier, List<AffectedField>> _affectedFieldsConsumerInner2 = (supplierInner2) -> {
                    Function<DataSupplier, AffectedField> _affectedFieldsConsumerInner3 = (supplierInner3) -> (AffectedField) supplierInner3.objectValue((UdtDataType) ((ListDataType) ((OptionalDataType) MODEL.getAllFields().get("AffectedFields").getDataType()).getComponentType()).getComponentType());
                    return supplierInner2.listValue((ListDataType) ((OptionalDataType) MODEL.getAllFields().get("AffectedFields").getDataType()).getComponentType(), _affectedFieldsConsumerInner3);
                };
                return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("AffectedFields").getDataType(), _affectedFieldsConsumerInner2);
                };
                private final BiConsumer<_LegalEntityEventBuilderImpl, DataSupplier> _affectedFieldsConsumer = (builder, supplier) -> builder.setAffectedFields(_affectedFieldsConsumerInner1.apply(supplier));



                /**
                 * Optional string read for ValidationReference, same shape as group_id.
                 */
                private final Function<DataSupplier, java.util.Optional<String>> _validationReferenceConsumerInner1 = (supplierInner1) -> {
                    Function<DataSupplier, String> _validationReferenceConsumerInner2 = (supplierInner2) -> supplierInner2.stringValue((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("ValidationReference").getDataType()).getComponentType());
                    return supplierInner1.optionalValue((OptionalDataType) MODEL.getAllFields().get("ValidationReference").getDataType(), _validationReferenceConsumerInner2);
                };
                private final BiConsumer<_LegalEntityEventBuilderImpl, DataSupplier> _validationReferenceConsumer = (builder, supplier) -> builder.setValidationReference(_validationReferenceConsumerInner1.apply(supplier));



        /**
         * Write path for a plain field. Inner1 emits a bare value to the DataConsumer, named
         * builder here, with the field's ScalarDataType. The outer BiConsumer pulls that value
         * from a record through its getter. FieldMeta keeps both forms, so callers can encode a
         * field from a whole record or from a bare value.
         */
        private final BiConsumer<String, DataConsumer> _group_typeSupplierInner1 = (p, builder) -> {
            builder.consume((ScalarDataType) MODEL.getAllFields().get("group_type").getDataType(), p);
        };
        private final BiConsumer<LegalEntityEvent, DataConsumer> _group_typeSupplier = (p, builder) -> {
            _group_typeSupplierInner1.accept(p.getGroup_type(), builder);
        };

                /**
                 * Optional write: the Optional itself is passed to consume, together with the
                 * OptionalDataType and an inner emitter for the component type. The outer lambda
                 * reads getGroup_id() from the record.
                 */
                private final BiConsumer<java.util.Optional<String>, DataConsumer> _group_idSupplierInner1 = (p, builder) -> {
                    BiConsumer<String, DataConsumer> _group_idSupplierInner2 = (pInner2, builderInner2) -> {
                        builderInner2.consume((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("group_id").getDataType()).getComponentType(), pInner2);
                    };
                    builder.consume((OptionalDataType) MODEL.getAllFields().get("group_id").getDataType(), p, _group_idSupplierInner2);
                };
                private final BiConsumer<LegalEntityEvent, DataConsumer> _group_idSupplier = (p, builder) -> {
                    _group_idSupplierInner1.accept(p.getGroup_id(), builder);
                };

                /**
                 * Same Optional write shape as group_id, for group_sequence_no.
                 */
                private final BiConsumer<java.util.Optional<String>, DataConsumer> _group_sequence_noSupplierInner1 = (p, builder) -> {
                    BiConsumer<String, DataConsumer> _group_sequence_noSupplierInner2 = (pInner2, builderInner2) -> {
                        builderInner2.consume((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("group_sequence_no").getDataType()).getComponentType(), pInner2);
                    };
                    builder.consume((OptionalDataType) MODEL.getAllFields().get("group_sequence_no").getDataType(), p, _group_sequence_noSupplierInner2);
                };
                private final BiConsumer<LegalEntityEvent, DataConsumer> _group_sequence_noSupplier = (p, builder) -> {
                    _group_sequence_noSupplierInner1.accept(p.getGroup_sequence_no(), builder);
                };

        /**
         * Plain string write for event_status.
         */
        private final BiConsumer<String, DataConsumer> _event_statusSupplierInner1 = (p, builder) -> {
            builder.consume((ScalarDataType) MODEL.getAllFields().get("event_status").getDataType(), p);
        };
        private final BiConsumer<LegalEntityEvent, DataConsumer> _event_statusSupplier = (p, builder) -> {
            _event_statusSupplierInner1.accept(p.getEvent_status(), builder);
        };

        /**
         * Plain string write for LegalEntityEventType.
         */
        private final BiConsumer<String, DataConsumer> _legalEntityEventTypeSupplierInner1 = (p, builder) -> {
            builder.consume((ScalarDataType) MODEL.getAllFields().get("LegalEntityEventType").getDataType(), p);
        };
        private final BiConsumer<LegalEntityEvent, DataConsumer> _legalEntityEventTypeSupplier = (p, builder) -> {
            _legalEntityEventTypeSupplierInner1.accept(p.getLegalEntityEventType(), builder);
        };

                /**
                 * Optional date-time write. The component emitter consumes a LocalDateTime against
                 * the component ScalarDataType.
                 */
                private final BiConsumer<java.util.Optional<java.time.LocalDateTime>, DataConsumer> _legalEntityEventEffectiveDateSupplierInner1 = (p, builder) -> {
                    BiConsumer<java.time.LocalDateTime, DataConsumer> _legalEntityEventEffectiveDateSupplierInner2 = (pInner2, builderInner2) -> {
                        builderInner2.consume((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("LegalEntityEventEffectiveDate").getDataType()).getComponentType(), pInner2);
                    };
                    builder.consume((OptionalDataType) MODEL.getAllFields().get("LegalEntityEventEffectiveDate").getDataType(), p, _legalEntityEventEffectiveDateSupplierInner2);
                };
                private final BiConsumer<LegalEntityEvent, DataConsumer> _legalEntityEventEffectiveDateSupplier = (p, builder) -> {
                    _legalEntityEventEffectiveDateSupplierInner1.accept(p.getLegalEntityEventEffectiveDate(), builder);
                };

        /**
         * Plain date-time write for LegalEntityEventRecordedDate.
         */
        private final BiConsumer<java.time.LocalDateTime, DataConsumer> _legalEntityEventRecordedDateSupplierInner1 = (p, builder) -> {
            builder.consume((ScalarDataType) MODEL.getAllFields().get("LegalEntityEventRecordedDate").getDataType(), p);
        };
        private final BiConsumer<LegalEntityEvent, DataConsumer> _legalEntityEventRecordedDateSupplier = (p, builder) -> {
            _legalEntityEventRecordedDateSupplierInner1.accept(p.getLegalEntityEventRecordedDate(), builder);
        };

        /**
         * Plain string write for ValidationDocuments.
         */
        private final BiConsumer<String, DataConsumer> _validationDocumentsSupplierInner1 = (p, builder) -> {
            builder.consume((ScalarDataType) MODEL.getAllFields().get("ValidationDocuments").getDataType(), p);
        };
        private final BiConsumer<LegalEntityEvent, DataConsumer> _validationDocumentsSupplier = (p, builder) -> {
            _validationDocumentsSupplierInner1.accept(p.getValidationDocuments(), builder);
        };

                /**
                 * Nested emitters mirror the read side. Inner1 passes the Optional with its
                 * OptionalDataType; Inner2 passes the list with its ListDataType; Inner3 emits
                 * each AffectedField with its UdtDataType.
                 */
                private final BiConsumer<java.util.Optional<List<AffectedField>>, DataConsumer> _affectedFieldsSupplierInner1 = (p, builder) -> {
                    BiConsumer<List<AffectedField>, DataConsumer> _affectedFieldsSupplierInner2 = (pInner2, builderInner2) -> {
                    BiConsumer<AffectedField, DataConsumer> _affectedFieldsSupplierInner3 = (pInner3, builderInner3) -> {
                        builderInner3.consume((UdtDataType) ((ListDataType) ((OptionalDataType) MODEL.getAllFields().get("AffectedFields").getDataType()).getComponentType()).getComponentType(), pInner3);
                    };
                    builderInner2.consume((ListDataType) ((OptionalDataType) MODEL.getAllFields().get("AffectedFields").getDataType()).getComponentType(), pInner2, _affectedFieldsSupplierInner3);
                };
                    builder.consume((OptionalDataType) MODEL.getAllFields().get("AffectedFields").getDataType(), p, _affectedFieldsSupplierInner2);
                };
                private final BiConsumer<LegalEntityEvent, DataConsumer> _affectedFieldsSupplier = (p, builder) -> {
                    _affectedFieldsSupplierInner1.accept(p.getAffectedFields(), builder);
                };

                /**
                 * Optional string write for ValidationReference.
                 */
                private final BiConsumer<java.util.Optional<String>, DataConsumer> _validationReferenceSupplierInner1 = (p, builder) -> {
                    BiConsumer<String, DataConsumer> _validationReferenceSupplierInner2 = (pInner2, builderInner2) -> {
                        builderInner2.consume((ScalarDataType) ((OptionalDataType) MODEL.getAllFields().get("ValidationReference").getDataType()).getComponentType(), pInner2);
                    };
                    builder.consume((OptionalDataType) MODEL.getAllFields().get("ValidationReference").getDataType(), p, _validationReferenceSupplierInner2);
                };
                private final BiConsumer<LegalEntityEvent, DataConsumer> _validationReferenceSupplier = (p, builder) -> {
                    _validationReferenceSupplierInner1.accept(p.getValidationReference(), builder);
                };

        /**
         * Looks up the encoder for a field by schema name. fieldName must be a key of
         * _fieldsMeta_: an unknown name makes get return null, and the getSupplier call then
         * throws NullPointerException.
         */
        public java.util.Optional<BiConsumer<LegalEntityEvent,
                DataConsumer>>  getFieldSupplier(String fieldName){
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        /**
         * Decoder counterpart of getFieldSupplier, with the same requirement on fieldName. The
         * stored lambdas call setters on _LegalEntityEventBuilderImpl, so they expect that builder
         * type as their first argument.
         */
        public java.util.Optional<BiConsumer<Builder, DataSupplier>>  getFieldConsumer(String fieldName){
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

            /**
             * Each FieldMeta bundles the record-level encoder, the builder-level decoder, their
             * bare-value Inner1 forms and the model Field. The model lookup runs while the
             * descriptor is being built, so it needs MODEL already loaded.
             */
            public FieldMeta group_typeMeta = new FieldMeta<>(
            java.util.Optional.of(_group_typeSupplier),
            java.util.Optional.of(_group_typeConsumer),
            java.util.Optional.of(_group_typeSupplierInner1),
            java.util.Optional.of(_group_typeConsumerInner1),
            MODEL.getAllFields().get("group_type")
            );
            public FieldMeta group_idMeta = new FieldMeta<>(
            java.util.Optional.of(_group_idSupplier),
            java.util.Optional.of(_group_idConsumer),
            java.util.Optional.of(_group_idSupplierInner1),
            java.util.Optional.of(_group_idConsumerInner1),
            MODEL.getAllFields().get("group_id")
            );
            public FieldMeta group_sequence_noMeta = new FieldMeta<>(
            java.util.Optional.of(_group_sequence_noSupplier),
            java.util.Optional.of(_group_sequence_noConsumer),
            java.util.Optional.of(_group_sequence_noSupplierInner1),
            java.util.Optional.of(_group_sequence_noConsumerInner1),
            MODEL.getAllFields().get("group_sequence_no")
            );
            public FieldMeta event_statusMeta = new FieldMeta<>(
            java.util.Optional.of(_event_statusSupplier),
            java.util.Optional.of(_event_statusConsumer),
            java.util.Optional.of(_event_statusSupplierInner1),
            java.util.Optional.of(_event_statusConsumerInner1),
            MODEL.getAllFields().get("event_status")
            );
            public FieldMeta legalEntityEventTypeMeta = new FieldMeta<>(
            java.util.Optional.of(_legalEntityEventTypeSupplier),
            java.util.Optional.of(_legalEntityEventTypeConsumer),
            java.util.Optional.of(_legalEntityEventTypeSupplierInner1),
            java.util.Optional.of(_legalEntityEventTypeConsumerInner1),
            MODEL.getAllFields().get("LegalEntityEventType")
            );
            public FieldMeta legalEntityEventEffectiveDateMeta = new FieldMeta<>(
            java.util.Optional.of(_legalEntityEventEffectiveDateSupplier),
            java.util.Optional.of(_legalEntityEventEffectiveDateConsumer),
            java.util.Optional.of(_legalEntityEventEffectiveDateSupplierInner1),
            java.util.Optional.of(_legalEntityEventEffectiveDateConsumerInner1),
            MODEL.getAllFields().get("LegalEntityEventEffectiveDate")
            );
            public FieldMeta legalEntityEventRecordedDateMeta = new FieldMeta<>(
            java.util.Optional.of(_legalEntityEventRecordedDateSupplier),
            java.util.Optional.of(_legalEntityEventRecordedDateConsumer),
            java.util.Optional.of(_legalEntityEventRecordedDateSupplierInner1),
            java.util.Optional.of(_legalEntityEventRecordedDateConsumerInner1),
            MODEL.getAllFields().get("LegalEntityEventRecordedDate")
            );
            public FieldMeta validationDocumentsMeta = new FieldMeta<>(
            java.util.Optional.of(_validationDocumentsSupplier),
            java.util.Optional.of(_validationDocumentsConsumer),
            java.util.Optional.of(_validationDocumentsSupplierInner1),
            java.util.Optional.of(_validationDocumentsConsumerInner1),
            MODEL.getAllFields().get("ValidationDocuments")
            );
            public FieldMeta affectedFieldsMeta = new FieldMeta<>(
            java.util.Optional.of(_affectedFieldsSupplier),
            java.util.Optional.of(_affectedFieldsConsumer),
            java.util.Optional.of(_affectedFieldsSupplierInner1),
            java.util.Optional.of(_affectedFieldsConsumerInner1),
            MODEL.getAllFields().get("AffectedFields")
            );
            public FieldMeta validationReferenceMeta = new FieldMeta<>(
            java.util.Optional.of(_validationReferenceSupplier),
            java.util.Optional.of(_validationReferenceConsumer),
            java.util.Optional.of(_validationReferenceSupplierInner1),
            java.util.Optional.of(_validationReferenceConsumerInner1),
            MODEL.getAllFields().get("ValidationReference")
            );

        /**
         * Both this and convertableToBuilder always return true.
         */
        public boolean hasBuilder() {
            return true;
        }

        public boolean convertableToBuilder() {
            return true;
        }

        /**
         * Always constructs _LegalEntityEventBuilderImpl with the default config. Unlike the
         * static LegalEntityEvent.builder(bc), it does not check for a custom builder factory.
         */
        public LegalEntityEventBuilder builder() {
            return  new _LegalEntityEventBuilderImpl();
        }

        /**
         * Binds the new builder to cc, again without consulting cc's custom builder factory.
         */
        public LegalEntityEventBuilder builder(IBuilderConfig cc) {
            return  new _LegalEntityEventBuilderImpl(cc);
        }


            /**
             * super.init() runs after every field initializer above, so MODEL, the FieldMeta
             * fields and both maps already exist when it is called.
             */
            public LegalEntityEventDescriptor() {
                super.init();

            }

                /**
                 * No asserts are declared, so this map is empty. unmodifiableMap makes any put by
                 * a caller throw UnsupportedOperationException.
                 */
                protected Map<String, Assert> _asserts_ =
                java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<String, Assert>(){{
                }});

                /**
                 * Insertion-ordered, so iteration follows field ids 0 to 9. The anonymous
                 * LinkedHashMap subclass fills itself in its initializer, which reads the
                 * FieldMeta fields. It must therefore stay declared after them, or it would store
                 * null values.
                 */
                protected Map<String, FieldMeta<LegalEntityEvent>> _fieldsMeta_ =
                java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<String, FieldMeta<LegalEntityEvent>>(){{
                put("group_type", group_typeMeta);
                put("group_id", group_idMeta);
                put("group_sequence_no", group_sequence_noMeta);
                put("event_status", event_statusMeta);
                put("LegalEntityEventType", legalEntityEventTypeMeta);
                put("LegalEntityEventEffectiveDate", legalEntityEventEffectiveDateMeta);
                put("LegalEntityEventRecordedDate", legalEntityEventRecordedDateMeta);
                put("ValidationDocuments", validationDocumentsMeta);
                put("AffectedFields", affectedFieldsMeta);
                put("ValidationReference", validationReferenceMeta);
                }});

        public UdtDataType getUdtDataType() {
            return userType;
        }

        public Map<String, Assert> getAsserts(){
            return _asserts_;
        }

        public Map<String, FieldMeta<LegalEntityEvent>> getAllFieldsMeta(){
            return _fieldsMeta_;
        }

        /**
         * Maps a numeric id back to its schema name; for example, 6 gives
         * LegalEntityEventRecordedDate. Ids outside 0 to 9 fall through the switch to an
         * AlfaRuntimeException. The short constants are valid int case labels because they are
         * compile-time constants widened to int.
         */
        public String fieldIdName(int id) {
            switch (id) {
                case FIELD_ID_GROUP_TYPE: return "group_type";
                case FIELD_ID_GROUP_ID: return "group_id";
                case FIELD_ID_GROUP_SEQUENCE_NO: return "group_sequence_no";
                case FIELD_ID_EVENT_STATUS: return "event_status";
                case FIELD_ID_LEGALENTITYEVENTTYPE: return "LegalEntityEventType";
                case FIELD_ID_LEGALENTITYEVENTEFFECTIVEDATE: return "LegalEntityEventEffectiveDate";
                case FIELD_ID_LEGALENTITYEVENTRECORDEDDATE: return "LegalEntityEventRecordedDate";
                case FIELD_ID_VALIDATIONDOCUMENTS: return "ValidationDocuments";
                case FIELD_ID_AFFECTEDFIELDS: return "AffectedFields";
                case FIELD_ID_VALIDATIONREFERENCE: return "ValidationReference";
            } throw new AlfaRuntimeException("Unknown field id " + id);
        }




                /**
                 * Returns a fixed literal that does not depend on any instance state.
                 */
                public String getChecksum() {
                    return "859782d2:1d95467d";
                }


    }

    /**
     * Mutable builder that shares field storage with the record through _LegalEntityEvent__Base__.
     * Each setter clears its field's bit in __missingFields, and build checks those bits before
     * producing a record. Because it extends the base class, it also inherits get, hashCode and
     * validate.
     */
    final public class _LegalEntityEventBuilderImpl extends _LegalEntityEvent__Base__ implements LegalEntityEventBuilder {

            /**
             * Captured at construction. build reads it for the custom factory and for
             * shouldValidateOnBuild.
             */
            private final IBuilderConfig __builderConfig;

            /**
             * A set bit i means field id i has not been set yet.
             */
            private BitSet __missingFields;

                private _LegalEntityEventBuilderImpl() {
                    this(BuilderConfig.getInstance());
                }

                              /**
                               * All ten bits start set. Presetting the five Optional fields to
                               * Optional.empty() clears bits 1, 2, 5, 8 and 9, leaving 0, 3, 4, 6
                               * and 7. For example, setting only group_type and event_status
                               * afterwards leaves bits 4, 6 and 7 set when build runs.
                               */
                              private _LegalEntityEventBuilderImpl(IBuilderConfig cc) {
                    __builderConfig = cc;

                    __missingFields = new BitSet(10);
                    __missingFields.set(0, 10);

                    // These presets must follow the BitSet setup, because each setter calls
                    // clearMissingFlag on __missingFields.
                    setGroup_id(java.util.Optional.empty());
                    setGroup_sequence_no(java.util.Optional.empty());
                    setLegalEntityEventEffectiveDate(java.util.Optional.empty());
                    setAffectedFields(java.util.Optional.empty());
                    setValidationReference(java.util.Optional.empty());
                }

            /**
             * Returns the config given at construction.
             */
            protected IBuilderConfig builderConfig(){
                return __builderConfig;
            }

                        /**
                         * Returns the same singleton descriptor that the record reports.
                         */
                        public TypeDescriptor descriptor() {
                            return LegalEntityEventDescriptor.INSTANCE;
                        }

				/**
				 * Plain setter: the value is passed to AlfaUtils.notNull, stored in the inherited
				 * field, and bit 0 is cleared. Setting the field again overwrites the value, and
				 * the bit stays clear.
				 */
				public LegalEntityEventBuilder setGroup_type(
				String v) {
				            AlfaUtils.notNull("Group_type", v);
            			_group_type = v;
            				clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_GROUP_TYPE);
            				return this;
				}
        		/**
        		 * Stores the Optional as given after AlfaUtils.notNull; pass Optional.empty() to
        		 * clear the value.
        		 */
        		public LegalEntityEventBuilder setGroup_id(
        		java.util.Optional<String> v) {
					AlfaUtils.notNull("Group_id", v);
        		    _group_id = v;
        		    clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_GROUP_ID);
        		    return this;
        		}

        		/**
        		 * No null check in this overload: null becomes Optional.empty(). So
        		 * setGroup_id((String) null) leaves the same state as
        		 * setGroup_id(Optional.empty()).
        		 */
        		public LegalEntityEventBuilder setGroup_id( String v) {
        			_group_id = java.util.Optional.ofNullable(v);
        			clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_GROUP_ID);
           		    return this;
           		}
        		/**
        		 * Optional setter for group_sequence_no; clears bit 2.
        		 */
        		public LegalEntityEventBuilder setGroup_sequence_no(
        		java.util.Optional<String> v) {
					AlfaUtils.notNull("Group_sequence_no", v);
        		    _group_sequence_no = v;
        		    clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_GROUP_SEQUENCE_NO);
        		    return this;
        		}

        		/**
        		 * Null becomes Optional.empty(), as in the String overload for group_id.
        		 */
        		public LegalEntityEventBuilder setGroup_sequence_no( String v) {
        			_group_sequence_no = java.util.Optional.ofNullable(v);
        			clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_GROUP_SEQUENCE_NO);
           		    return this;
           		}
				/**
				 * Plain setter for event_status; clears bit 3.
				 */
				public LegalEntityEventBuilder setEvent_status(
				String v) {
				            AlfaUtils.notNull("Event_status", v);
            			_event_status = v;
            				clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_EVENT_STATUS);
            				return this;
				}
				/**
				 * Plain setter for LegalEntityEventType; clears bit 4.
				 */
				public LegalEntityEventBuilder setLegalEntityEventType(
				String v) {
				            AlfaUtils.notNull("LegalEntityEventType", v);
            			_legalEntityEventType = v;
            				clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_LEGALENTITYEVENTTYPE);
            				return this;
				}
        		/**
        		 * Optional setter for the effective date; clears bit 5.
        		 */
        		public LegalEntityEventBuilder setLegalEntityEventEffectiveDate(
        		java.util.Optional<java.time.LocalDateTime> v) {
					AlfaUtils.notNull("LegalEntityEventEffectiveDate", v);
        		    _legalEntityEventEffectiveDate = v;
        		    clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_LEGALENTITYEVENTEFFECTIVEDATE);
        		    return this;
        		}

        		/**
        		 * A null date becomes Optional.empty().
        		 */
        		public LegalEntityEventBuilder setLegalEntityEventEffectiveDate( java.time.LocalDateTime v) {
        			_legalEntityEventEffectiveDate = java.util.Optional.ofNullable(v);
        			clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_LEGALENTITYEVENTEFFECTIVEDATE);
           		    return this;
           		}
				/**
				 * Plain setter for the recorded date; clears bit 6.
				 */
				public LegalEntityEventBuilder setLegalEntityEventRecordedDate(
				java.time.LocalDateTime v) {
				            AlfaUtils.notNull("LegalEntityEventRecordedDate", v);
            			_legalEntityEventRecordedDate = v;
            				clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_LEGALENTITYEVENTRECORDEDDATE);
            				return this;
				}
				/**
				 * Plain setter for ValidationDocuments; clears bit 7.
				 */
				public LegalEntityEventBuilder setValidationDocuments(
				String v) {
				            AlfaUtils.notNull("ValidationDocuments", v);
            			_validationDocuments = v;
            				clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_VALIDATIONDOCUMENTS);
            				return this;
				}
        		/**
        		 * Optional list setter; clears bit 8.
        		 */
        		public LegalEntityEventBuilder setAffectedFields(
        		java.util.Optional<List<AffectedField>> v) {
					AlfaUtils.notNull("AffectedFields", v);
        		    _affectedFields = v;
        		    clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_AFFECTEDFIELDS);
        		    return this;
        		}

        		/**
        		 * Stores the given list reference inside Optional.ofNullable. Neither this setter
        		 * nor _LegalEntityEventConcrete copies the list, so in the default build path
        		 * later changes to the list show through the record.
        		 */
        		public LegalEntityEventBuilder setAffectedFields( List<AffectedField> v) {
        			_affectedFields = java.util.Optional.ofNullable(v);
        			clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_AFFECTEDFIELDS);
           		    return this;
           		}
        		/**
        		 * Optional setter for ValidationReference; clears bit 9.
        		 */
        		public LegalEntityEventBuilder setValidationReference(
        		java.util.Optional<String> v) {
					AlfaUtils.notNull("ValidationReference", v);
        		    _validationReference = v;
        		    clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_VALIDATIONREFERENCE);
        		    return this;
        		}

        		/**
        		 * A null string becomes Optional.empty().
        		 */
        		public LegalEntityEventBuilder setValidationReference( String v) {
        			_validationReference = java.util.Optional.ofNullable(v);
        			clearMissingFlag(LegalEntityEventDescriptor.FIELD_ID_VALIDATIONREFERENCE);
           		    return this;
           		}

            /**
             * Generic setter by schema name, routed to the typed setters so their null checks and
             * bit clearing apply. Optional fields need an Optional argument here: passing a bare
             * String for group_id makes the cast throw ClassCastException. A null fieldName throws
             * NullPointerException from the string switch. Unknown names throw
             * AlfaRuntimeException tagged ConstraintType.UnknownField.
             */
            public void modify(String fieldName, Object val) {
                switch (fieldName) {
                    case LegalEntityEventDescriptor.FIELD_GROUP_TYPE:
                        setGroup_type((String)val);
                        break;
                    case LegalEntityEventDescriptor.FIELD_GROUP_ID:
                        setGroup_id((java.util.Optional<String>)val);
                        break;
                    case LegalEntityEventDescriptor.FIELD_GROUP_SEQUENCE_NO:
                        setGroup_sequence_no((java.util.Optional<String>)val);
                        break;
                    case LegalEntityEventDescriptor.FIELD_EVENT_STATUS:
                        setEvent_status((String)val);
                        break;
                    case LegalEntityEventDescriptor.FIELD_LEGALENTITYEVENTTYPE:
                        setLegalEntityEventType((String)val);
                        break;
                    case LegalEntityEventDescriptor.FIELD_LEGALENTITYEVENTEFFECTIVEDATE:
                        setLegalEntityEventEffectiveDate((java.util.Optional<java.time.LocalDateTime>)val);
                        break;
                    case LegalEntityEventDescriptor.FIELD_LEGALENTITYEVENTRECORDEDDATE:
                        setLegalEntityEventRecordedDate((java.time.LocalDateTime)val);
                        break;
                    case LegalEntityEventDescriptor.FIELD_VALIDATIONDOCUMENTS:
                        setValidationDocuments((String)val);
                        break;
                    case LegalEntityEventDescriptor.FIELD_AFFECTEDFIELDS:
                        setAffectedFields((java.util.Optional<List<AffectedField>>)val);
                        break;
                    case LegalEntityEventDescriptor.FIELD_VALIDATIONREFERENCE:
                        setValidationReference((java.util.Optional<String>)val);
                        break;
                    default:
                        throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
                }
            }

				            /**
				             * Takes a short field id and marks that field as set.
				             */
				            private void clearMissingFlag(short flag) {
				                __missingFields.clear(flag);
				            }

					/**
					 * Build runs in three steps: check the missing bits, create the record, then
					 * validate it if the config asks.
					 */
					public LegalEntityEvent build() {

				        // Passes the bit set and the field count 10 to
				        // Utils.assertMandatoryFieldsSet before any object is created.
				        Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 10, LegalEntityEventDescriptor.INSTANCE);

				        LegalEntityEvent obj;

				        // With a custom factory, the ten values go to create as an Object array in
				        // field-id order, and the result is cast to LegalEntityEvent. Otherwise
				        // _LegalEntityEventConcrete receives the same values directly. Any change
				        // to field order must update both argument lists together.
				        if (builderConfig().getCustomBuilderFactory().isPresent() )
				        	obj = (LegalEntityEvent)builderConfig().getCustomBuilderFactory().get().create(builderConfig(),
				             descriptor(),
				             new Object[] {
				                _group_type,_group_id,_group_sequence_no,_event_status,_legalEntityEventType,_legalEntityEventEffectiveDate,_legalEntityEventRecordedDate,_validationDocuments,_affectedFields,_validationReference
				             }
				        );
				        else
				            obj = new _LegalEntityEventConcrete(_group_type,_group_id,_group_sequence_no,_event_status,_legalEntityEventType,_legalEntityEventEffectiveDate,_legalEntityEventRecordedDate,_validationDocuments,_affectedFields,_validationReference);

				        // validate is called on the built object, not on the builder.
				        if (builderConfig().shouldValidateOnBuild())
				            obj.validate(builderConfig());

				        // The builder's fields and bits are left unchanged, so calling build again
				        // yields another record with the same values.
				        return obj;

					}


            /**
             * Same layout as the record's string form, labelled with the record's type name. The
             * names array and the values array must stay aligned.
             */
            @Override
            public String toString() {
               return Utils.udtToString("RefData.LEI.LegalEntityEvent",
               new String[] {
               "group_type",
               "group_id",
               "group_sequence_no",
               "event_status",
               "LegalEntityEventType",
               "LegalEntityEventEffectiveDate",
               "LegalEntityEventRecordedDate",
               "ValidationDocuments",
               "AffectedFields",
               "ValidationReference"},
               new Object[] {_group_type,_group_id,_group_sequence_no,_event_status,_legalEntityEventType,_legalEntityEventEffectiveDate,_legalEntityEventRecordedDate,_validationDocuments,_affectedFields,_validationReference});

            }
    }

    /**
     * Default record class used by build when no custom factory is configured; all its state and
     * behaviour come from _LegalEntityEvent__Base__. Its constructors are private, yet
     * _LegalEntityEventBuilderImpl can reach them because both are nested in the same top-level
     * interface.
     */
    final public class _LegalEntityEventConcrete extends _LegalEntityEvent__Base__ implements LegalEntityEvent {


            /**
             * Leaves every field null.
             */
            private _LegalEntityEventConcrete() { super(); }


            /**
             * Arguments arrive in field-id order, as passed by build.
             */
            private _LegalEntityEventConcrete(String _group_type,java.util.Optional<String> _group_id,java.util.Optional<String> _group_sequence_no,String _event_status,String _legalEntityEventType,java.util.Optional<java.time.LocalDateTime> _legalEntityEventEffectiveDate,java.time.LocalDateTime _legalEntityEventRecordedDate,String _validationDocuments,java.util.Optional<List<AffectedField>> _affectedFields,java.util.Optional<String> _validationReference) {
                super(_group_type,_group_id,_group_sequence_no,_event_status,_legalEntityEventType,_legalEntityEventEffectiveDate,_legalEntityEventRecordedDate,_validationDocuments,_affectedFields,_validationReference);
            }

    }

    /**
     * Shared state for builder and record: ten public, non-final fields, plus accessors, hashing,
     * equality, string form, lookup by name and validation.
     */
    public abstract class _LegalEntityEvent__Base__ {
        public String _group_type;
        public java.util.Optional<String> _group_id;
        public java.util.Optional<String> _group_sequence_no;
        public String _event_status;
        public String _legalEntityEventType;
        public java.util.Optional<java.time.LocalDateTime> _legalEntityEventEffectiveDate;
        public java.time.LocalDateTime _legalEntityEventRecordedDate;
        public String _validationDocuments;
        public java.util.Optional<List<AffectedField>> _affectedFields;
        public java.util.Optional<String> _validationReference;

        /**
         * Leaves every field null, including the Optional fields, which are then null rather than
         * Optional.empty().
         */
        public _LegalEntityEvent__Base__() { }

            /**
             * Assigns each argument to the same-named field without checking or copying it.
             */
            public _LegalEntityEvent__Base__(String _group_type,java.util.Optional<String> _group_id,java.util.Optional<String> _group_sequence_no,String _event_status,String _legalEntityEventType,java.util.Optional<java.time.LocalDateTime> _legalEntityEventEffectiveDate,java.time.LocalDateTime _legalEntityEventRecordedDate,String _validationDocuments,java.util.Optional<List<AffectedField>> _affectedFields,java.util.Optional<String> _validationReference) {

                this._group_type = _group_type;
                this._group_id = _group_id;
                this._group_sequence_no = _group_sequence_no;
                this._event_status = _event_status;
                this._legalEntityEventType = _legalEntityEventType;
                this._legalEntityEventEffectiveDate = _legalEntityEventEffectiveDate;
                this._legalEntityEventRecordedDate = _legalEntityEventRecordedDate;
                this._validationDocuments = _validationDocuments;
                this._affectedFields = _affectedFields;
                this._validationReference = _validationReference;
            }


                  /**
                   * Each getter returns the stored reference directly.
                   */
                  public String getGroup_type() {
                      return _group_type;
                  }

                        public  java.util.Optional<String>  getGroup_id() {
                return  _group_id;
            }

                      public  java.util.Optional<String>  getGroup_sequence_no() {
                return  _group_sequence_no;
            }

                  public String getEvent_status() {
                      return _event_status;
                  }

                  public String getLegalEntityEventType() {
                      return _legalEntityEventType;
                  }

                        public  java.util.Optional<java.time.LocalDateTime>  getLegalEntityEventEffectiveDate() {
                return  _legalEntityEventEffectiveDate;
            }

                  public java.time.LocalDateTime getLegalEntityEventRecordedDate() {
                      return _legalEntityEventRecordedDate;
                  }

                  public String getValidationDocuments() {
                      return _validationDocuments;
                  }

                        public  java.util.Optional<List<AffectedField>>  getAffectedFields() {
                return  _affectedFields;
            }

                        public  java.util.Optional<String>  getValidationReference() {
                return  _validationReference;
            }


        /**
         * Hashes all ten fields in id order, so objects that are equal under equals get the same
         * hash.
         */
        public int hashCode() {
            return Objects.hash(_group_type,_group_id,_group_sequence_no,_event_status,_legalEntityEventType,_legalEntityEventEffectiveDate,_legalEntityEventRecordedDate,_validationDocuments,_affectedFields,_validationReference);
        }

        /**
         * The other object must be a _LegalEntityEventConcrete, and all ten fields are compared
         * with Objects.equals. Optional fields compare by their contents, and AffectedFields
         * through the list's own equals. A builder holding the same values is therefore not equal
         * to a built record, since the builder is not a _LegalEntityEventConcrete.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof _LegalEntityEventConcrete)) return false;
            _LegalEntityEventConcrete rhs = (_LegalEntityEventConcrete)o;
            return
            Objects.equals(_group_type, rhs._group_type) && 
            Objects.equals(_group_id, rhs._group_id) && 
            Objects.equals(_group_sequence_no, rhs._group_sequence_no) && 
            Objects.equals(_event_status, rhs._event_status) && 
            Objects.equals(_legalEntityEventType, rhs._legalEntityEventType) && 
            Objects.equals(_legalEntityEventEffectiveDate, rhs._legalEntityEventEffectiveDate) && 
            Objects.equals(_legalEntityEventRecordedDate, rhs._legalEntityEventRecordedDate) && 
            Objects.equals(_validationDocuments, rhs._validationDocuments) && 
            Objects.equals(_affectedFields, rhs._affectedFields) && 
            Objects.equals(_validationReference, rhs._validationReference);
        }


        /**
         * Labels use the schema names, such as LegalEntityEventType, rather than the underscored
         * Java field names.
         */
        @Override
        public String toString() {
           return Utils.udtToString("RefData.LEI.LegalEntityEvent",
           new String[] {
           "group_type",
           "group_id",
           "group_sequence_no",
           "event_status",
           "LegalEntityEventType",
           "LegalEntityEventEffectiveDate",
           "LegalEntityEventRecordedDate",
           "ValidationDocuments",
           "AffectedFields",
           "ValidationReference"},
           new Object[] {_group_type,_group_id,_group_sequence_no,_event_status,_legalEntityEventType,_legalEntityEventEffectiveDate,_legalEntityEventRecordedDate,_validationDocuments,_affectedFields,_validationReference});

        }

        public void traverse(Visitor v) {
        }

        /**
         * Always empty; this record type declares no key.
         */
        public Optional<? extends Key> get$key() { return Optional.empty();   }

                            /**
                             * Walks the AffectedFields list when it is present and calls each
                             * element's validate in index order with the same config. An absent
                             * Optional or an empty list, where range(0,0) yields nothing, does no
                             * work.
                             */
                            public void validate(IBuilderConfig __builderConfig) {

                            if (getAffectedFields().isPresent()){
                            IntStream.range(0,getAffectedFields().get().size())
                            .forEach(
                                    index -> getAffectedFields().get().get(index).validate(__builderConfig));
                            }

                            }


            /**
             * Returns the singleton descriptor shared by all instances.
             */
            public TypeDescriptor descriptor() {
                return LegalEntityEventDescriptor.INSTANCE;
            }

            /**
             * Reads a field by schema name and returns the stored value as is, so Optional fields
             * come back wrapped in Optional. A null name throws NullPointerException from the
             * string switch, and an unknown name throws AlfaRuntimeException.
             */
            public Object get(String fieldName) {
                switch (fieldName) {
                    case LegalEntityEventDescriptor.FIELD_GROUP_TYPE:
                        return this._group_type;
                    case LegalEntityEventDescriptor.FIELD_GROUP_ID:
                        return this._group_id;
                    case LegalEntityEventDescriptor.FIELD_GROUP_SEQUENCE_NO:
                        return this._group_sequence_no;
                    case LegalEntityEventDescriptor.FIELD_EVENT_STATUS:
                        return this._event_status;
                    case LegalEntityEventDescriptor.FIELD_LEGALENTITYEVENTTYPE:
                        return this._legalEntityEventType;
                    case LegalEntityEventDescriptor.FIELD_LEGALENTITYEVENTEFFECTIVEDATE:
                        return this._legalEntityEventEffectiveDate;
                    case LegalEntityEventDescriptor.FIELD_LEGALENTITYEVENTRECORDEDDATE:
                        return this._legalEntityEventRecordedDate;
                    case LegalEntityEventDescriptor.FIELD_VALIDATIONDOCUMENTS:
                        return this._validationDocuments;
                    case LegalEntityEventDescriptor.FIELD_AFFECTEDFIELDS:
                        return this._affectedFields;
                    case LegalEntityEventDescriptor.FIELD_VALIDATIONREFERENCE:
                        return this._validationReference;
                    default:
                        throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
                }
            }
    }

}
