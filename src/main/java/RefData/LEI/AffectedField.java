/*
 * Holds a record of two strings, field_xpath and Value, together with a builder that assembles it
 * and a descriptor that the runtime uses to read, write and look up its fields. Callers get a
 * builder from a static builder method, set both fields and call build. build checks that both
 * were set, creates the object directly or through a custom factory in the config, and validates
 * it when the config asks. The builder and the concrete record share one base class, so the
 * builder's stored values are exactly what build passes on. The descriptor maps field ids 0 and 1
 * to these names and keeps per-field lambdas that move each string between the runtime's
 * DataSupplier/DataConsumer and a builder or record.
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

public interface AffectedField extends com.schemarise.alfa.runtime.Record {

    String getField_xpath();

    String getValue();

    /**
     * Always builds with the shared default BuilderConfig, so unlike the overload below it never
     * consults a custom builder factory.
     */
    static AffectedFieldBuilder builder() {
        return new _AffectedFieldBuilderImpl();
    }

    /**
     * When the config carries a custom factory, the factory is asked for the builder with this
     * type's descriptor and no arguments, and its result is cast, so it must implement
     * AffectedFieldBuilder.
     */
    static AffectedFieldBuilder builder(IBuilderConfig bc) {

        if (bc.getCustomBuilderFactory().isPresent()) {
            return (AffectedFieldBuilder) bc.getCustomBuilderFactory().get().builder(bc, AffectedFieldDescriptor.INSTANCE, new Object[0]);
        } else {
            return new _AffectedFieldBuilderImpl(bc);
        }
    }

    /**
     * Turns this record back into a builder through AlfaUtils under the given config; the caller
     * picks the builder type B, and the cast is unchecked.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    default <B extends Builder> B toBuilder() {
        return (B) this.toBuilder(BuilderConfig.getInstance());
    }

    interface AffectedFieldBuilder extends Builder, AlfaObject {

        AffectedFieldBuilder setField_xpath(String field_xpath);

        String getField_xpath();

        AffectedFieldBuilder setValue(String Value);

        String getValue();

        AffectedField build();

    }

    final class _AffectedFieldBuilderImpl extends _AffectedField__Base__ implements AffectedField.AffectedFieldBuilder {
        private final IBuilderConfig __builderConfig;
        /**
         * One bit per field id; a set bit means that field has not been set yet.
         */
        private java.util.BitSet __missingFields;

        private _AffectedFieldBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _AffectedFieldBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;
            // Both bits 0 and 1 start set, so a fresh builder counts both fields as missing until
            // each setter runs.
            __missingFields = new java.util.BitSet(2);
            __missingFields.set(0, 2);
        }

        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        public TypeDescriptor descriptor(){
            return AffectedFieldDescriptor.INSTANCE;
        }

        public AffectedFieldBuilder setField_xpath(String field_xpath) {
            // A null is rejected before anything is stored, so the missing flag is only cleared
            // for a real value.
            AlfaUtils.notNull("Field_xpath", field_xpath);
            this._field_xpath = field_xpath;
            clearMissingFlag(AffectedFieldDescriptor.FIELD_ID_FIELD_XPATH);
            return this;
        }

        public AffectedFieldBuilder setValue(String Value) {
            AlfaUtils.notNull("Value", Value);
            this._value = Value;
            clearMissingFlag(AffectedFieldDescriptor.FIELD_ID_VALUE);
            return this;
        }

        /**
         * Names must match the descriptor exactly, including the capital V in "Value"; val is cast
         * to String, and any other name raises an UnknownField error.
         */
        public void modify(String fieldName, Object val){
            switch(fieldName){
                case "field_xpath":
                    setField_xpath( (String) val ); break;
                case "Value":
                    setValue( (String) val ); break;
                default: throw new AlfaRuntimeException(ConstraintType.UnknownField,"Attempt to set unknown field "+fieldName);
            }

        }

        public AffectedField build() {
            // The bitset is checked against the two field ids; for example, after only setValue,
            // bit 0 (field_xpath) is still set and is reported as a missing mandatory field.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, AffectedFieldDescriptor.INSTANCE);

            AffectedField obj;
            // A custom factory receives the values in field-id order: field_xpath first, then
            // Value.
            if (builderConfig().getCustomBuilderFactory().isPresent()) {
                obj = (AffectedField) builderConfig().getCustomBuilderFactory().get()
                        .create(builderConfig(), this.descriptor(), new Object[]{_field_xpath,_value});
            } else {
                obj = new _AffectedFieldConcrete(_field_xpath, _value);
            }

            // Validation runs only when the config requests it.
            if (builderConfig().shouldValidateOnBuild()) {
                obj.validate(builderConfig());
            }

            return obj;
        }

        /**
         * Field ids are shorts; they are widened to int to index the bitset.
         */
        private void clearMissingFlag(short flag) {
            __missingFields.clear((int) flag);
        }

        @Override
        public String toString() {
            return Utils.udtToString("RefData.LEI.AffectedField", new String[]{"field_xpath","Value"}, new Object[]{_field_xpath,_value});
        }

    }



    final class _AffectedFieldConcrete extends AffectedField._AffectedField__Base__ implements AffectedField {

        private _AffectedFieldConcrete() {
            super();
        }

        private _AffectedFieldConcrete(String _field_xpath,String _value) {
            super(_field_xpath,_value
                    );
        }
    }

    /**
     * Shared state for the builder and the concrete record; the two fields are public and are
     * written directly by the builder's setters.
     */
    abstract class _AffectedField__Base__ {
        
        public String _field_xpath;
        public String _value;

        public _AffectedField__Base__() {
        }

        public _AffectedField__Base__(
            String _field_xpath,String _value
        ) {
            
            this._field_xpath = _field_xpath;
            this._value = _value;
        }

        public String getField_xpath(){
            return _field_xpath;
        }
        public String getValue(){
            return _value;
        }

        @Override
        public int hashCode() {
            // The hash combines both fields in declaration order, consistent with equals below.
            return Objects.hash(_field_xpath,_value);
        }

        @Override
        public String toString() {
            return Utils.udtToString("RefData.LEI.AffectedField", new String[]{"field_xpath","Value"}, new Object[]{_field_xpath,_value});
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            // Only _AffectedFieldConcrete instances can compare equal, so a builder, or an object
            // made by a custom factory, never equals a record even when it holds the same strings.
            if (! (o instanceof _AffectedFieldConcrete)) {
                return false;
            }

            _AffectedFieldConcrete rhs = (_AffectedFieldConcrete) o;
            return Objects.equals(_field_xpath, rhs._field_xpath) && Objects.equals(_value, rhs._value);
        }

        /**
         * Both fields are plain strings, so there is nothing nested to visit.
         */
        public void traverse(Visitor v) {
        }

        /**
         * The record declares no key, so the result is always empty.
         */
        public Optional<? extends Key> get$key() {
            return Optional.empty();
        }


        public TypeDescriptor descriptor(){
            return AffectedFieldDescriptor.INSTANCE;
        }

        /**
         * Reads a field by its schema name; the names are the same as in modify and the descriptor
         * maps.
         */
        public Object get(String fieldName){
            switch(fieldName){
                case "field_xpath":
                    return _field_xpath;
                case "Value":
                    return _value;
                default: throw new AlfaRuntimeException("Cannot get unknown field "+fieldName);
            }
        }

        public void validate(IBuilderConfig builderConfig) {
        }

    }


    final class AffectedFieldDescriptor extends DefaultTypeDescriptor {
        public static String TYPE_NAME = "RefData.LEI.AffectedField";
        /**
         * Singleton used by the builder, the record and the static builder methods.
         */
        public static AffectedFieldDescriptor INSTANCE = new AffectedFieldDescriptor();

        private UdtDataType userType = UdtDataType.builder()
            .setUdtType(UdtMetaType.recordType)
            .setFullyQualifiedName(TYPE_NAME)
            .build();

        /**
         * The schema model is loaded for this type's UdtDataType; the lambdas and FieldMeta fields
         * below look up field definitions in it by name, so it must be initialised before they
         * are.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);

        /**
         * These ids serve as bit positions in the builder's missing-field set and as the keys of
         * fieldIdName.
         */
        public final static short FIELD_ID_FIELD_XPATH = 0;
        public final static String FIELD_FIELD_XPATH = "field_xpath";
        public final static short FIELD_ID_VALUE = 1;
        public final static String FIELD_VALUE = "Value";

        // --- readers

        private final Function<DataSupplier,String> _field_xpathConsumerInner1 = (final DataSupplier supplierInner1) -> supplierInner1.stringValue((ScalarDataType) MODEL.getAllFields().get("field_xpath").getDataType());
        /**
         * Reader path: the string is pulled from the supplier using the field's scalar type, then
         * passed through setField_xpath, so it is null-checked and clears the missing flag like a
         * direct set.
         */
        private final BiConsumer<_AffectedFieldBuilderImpl,DataSupplier> _field_xpathConsumer = (final _AffectedFieldBuilderImpl builder, final DataSupplier supplier)-> builder.setField_xpath(_field_xpathConsumerInner1.apply(supplier));
        private final Function<DataSupplier,String> _valueConsumerInner1 = (final DataSupplier supplierInner1) -> supplierInner1.stringValue((ScalarDataType) MODEL.getAllFields().get("Value").getDataType());
        private final BiConsumer<_AffectedFieldBuilderImpl,DataSupplier> _valueConsumer = (final _AffectedFieldBuilderImpl builder, final DataSupplier supplier)-> builder.setValue(_valueConsumerInner1.apply(supplier));

        // --- writers

        private final BiConsumer<String, DataConsumer> _field_xpathSupplierInner1 = ((final String pInner1, final DataConsumer consumerInner1) -> consumerInner1.consume((ScalarDataType) MODEL.getAllFields().get("field_xpath").getDataType(), pInner1));
        /**
         * Writer path: the record's getter supplies the string, which is handed to the consumer
         * together with the field's scalar type from the model.
         */
        private final BiConsumer<AffectedField, DataConsumer> _field_xpathSupplier = (AffectedField p, DataConsumer consumer)-> _field_xpathSupplierInner1.accept(p.getField_xpath(), consumer);
        private final BiConsumer<String, DataConsumer> _valueSupplierInner1 = ((final String pInner1, final DataConsumer consumerInner1) -> consumerInner1.consume((ScalarDataType) MODEL.getAllFields().get("Value").getDataType(), pInner1));
        private final BiConsumer<AffectedField, DataConsumer> _valueSupplier = (AffectedField p, DataConsumer consumer)-> _valueSupplierInner1.accept(p.getValue(), consumer);

        /**
         * Looks the name up in _fieldsMeta_; a name that is not in the map gives null and the call
         * throws a NullPointerException.
         */
        public Optional<BiConsumer<AffectedField, DataConsumer>> getFieldSupplier(String fieldName) {
            return this._fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return this._fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Bundles the record writer, builder reader, the raw string writer and reader, and the
         * model's field definition for field_xpath.
         */
        public FieldMeta field_xpathMeta = new FieldMeta(
                Optional.of(_field_xpathSupplier),
                Optional.of(_field_xpathConsumer),
                Optional.of(_field_xpathSupplierInner1),
                Optional.of(_field_xpathConsumerInner1),
                MODEL.getAllFields().get("field_xpath")
                );
        public FieldMeta valueMeta = new FieldMeta(
                Optional.of(_valueSupplier),
                Optional.of(_valueConsumer),
                Optional.of(_valueSupplierInner1),
                Optional.of(_valueConsumerInner1),
                MODEL.getAllFields().get("Value")
                );

        @Override
        public boolean hasBuilder(){
            return true;
        }

        @Override
        public boolean convertableToBuilder(){
            return true;
        }

        public AffectedFieldBuilder builder() {
            return new _AffectedFieldBuilderImpl();
        }

        public AffectedFieldBuilder builder(IBuilderConfig cc){
            return new _AffectedFieldBuilderImpl(cc);
        }

	    /**
	     * Instance field initialisers, including MODEL, the FieldMeta entries and _fieldsMeta_,
	     * run before this constructor body, so they already exist when init is called.
	     */
	    public AffectedFieldDescriptor(){
    		super.init();
    	}

        /**
         * The type declares no assertions, so this map is always empty.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String,Assert>() {{
        }});
        /**
         * LinkedHashMap keeps insertion order, so fields are listed as field_xpath then Value,
         * matching ids 0 and 1; the wrapper makes the map read-only.
         */
        protected Map<String, FieldMeta<AffectedField>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String,FieldMeta<AffectedField>>() {{
            put("field_xpath", field_xpathMeta);
            put("Value", valueMeta);
        }});
        
        public UdtDataType getUdtDataType(){
            return this.userType;
        }

        public Map<String, Assert> getAsserts(){
            return this._asserts_;
        }

        public Map<String, FieldMeta<AffectedField>> getAllFieldsMeta(){
            return this._fieldsMeta_;
        }

        /**
         * The inverse of the id constants; for example, 1 gives "Value", and any id other than 0
         * or 1 throws.
         */
        public String fieldIdName(int id){
            switch(id){

            case FIELD_ID_FIELD_XPATH: return "field_xpath"; 
            case FIELD_ID_VALUE: return "Value"; 
                default: throw new AlfaRuntimeException("Unknown field id "+id);
            }
        }

        @Override
        public String getChecksum() {
            return "cb9a2318:";
        }

    }

}
