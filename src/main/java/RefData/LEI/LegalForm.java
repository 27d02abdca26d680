/*
 * Defines an immutable record with a mandatory string entity legal form code and an optional
 * string for another legal form, plus its builder and type descriptor. Callers get a builder from
 * the static factories, set fields, then call build, which checks that mandatory fields are set
 * and creates either a _LegalFormConcrete or an object from a custom builder factory. The builder
 * and the concrete record share their fields and accessors through _LegalForm__Base__. The
 * descriptor loads the record model and holds per-field lambdas that read values from a
 * DataSupplier into a builder and write a record's values to a DataConsumer.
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
import com.schemarise.alfa.runtime.utils.Utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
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

public interface LegalForm extends com.schemarise.alfa.runtime.Record
{

    public  String getEntityLegalFormCode();

    public  Optional<String> getOtherLegalForm();

static
    public
    LegalForm.LegalFormBuilder builder()
    {
        // Uses the default BuilderConfig, so no custom builder factory is consulted.
        return new LegalForm._LegalFormBuilderImpl();
    }

static
    public
    LegalForm.LegalFormBuilder builder(IBuilderConfig bc)
    {
        // When the config carries a custom factory, the builder comes from it and is cast to
        // LegalFormBuilder; otherwise the built-in implementation is used.
        if (bc.getCustomBuilderFactory().isPresent())
            return (LegalForm.LegalFormBuilder) bc.getCustomBuilderFactory().get().builder(bc, LegalForm.LegalFormDescriptor.INSTANCE, new Object[0]);
            else
            return new LegalForm._LegalFormBuilderImpl(bc);
    }

    public default  <B extends Builder> B toBuilder(IBuilderConfig bc)
    {
        // The cast to B is unchecked, so the caller's chosen builder type must match what
        // AlfaUtils returns.
        return (B) AlfaUtils.toBuilder(bc, this);
    }

    public default  <B extends Builder> B toBuilder()
    {
        return toBuilder(BuilderConfig.getInstance());
    }

    public
    interface LegalFormBuilder extends Builder, AlfaObject
    {

        
        public  LegalForm.LegalFormBuilder setEntityLegalFormCode(String v) ;

        public  String getEntityLegalFormCode();

        
        public  LegalForm.LegalFormBuilder setOtherLegalForm(Optional<String> v) ;

        
        public  LegalForm.LegalFormBuilder setOtherLegalForm(String v) ;

        public  Optional<String> getOtherLegalForm();

        public  LegalForm build();
    }

    final
        public class _LegalFormBuilderImpl
                extends LegalForm._LegalForm__Base__
                implements LegalForm.LegalFormBuilder
        {

        private final IBuilderConfig __builderConfig;
        /**
         * Bit i set means the field with descriptor id i has not been set yet; ids are 0 for
         * EntityLegalFormCode and 1 for OtherLegalForm.
         */
        private java.util.BitSet __missingFields;

        private 
        _LegalFormBuilderImpl()
        {
        this(BuilderConfig.getInstance());
        }

        private 
        _LegalFormBuilderImpl(IBuilderConfig cc)
        {
            __builderConfig = cc;
            __missingFields = new java.util.BitSet(2);
            // Marks both fields as missing before the optional field is defaulted below.
            __missingFields.set(0, 2);
            // Clears bit 1 by defaulting the optional field to empty, so only bit 0 stays set; for
            // example, a builder on which only setOtherLegalForm is called still fails the
            // mandatory check in build.
            setOtherLegalForm(Optional.<String>empty());
        }

	    protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

    public TypeDescriptor descriptor() { return LegalForm.LegalFormDescriptor.INSTANCE;};

        public  LegalForm.LegalFormBuilder setEntityLegalFormCode(String v) 
        {
            // The code is passed to AlfaUtils.notNull before it is stored; the missing flag is
            // cleared only after this check and the assignment.
            AlfaUtils.notNull("EntityLegalFormCode", v);
            this._entityLegalFormCode = v;
            clearMissingFlag(LegalFormDescriptor.FIELD_ID_ENTITYLEGALFORMCODE);
            return this;
        }

        public  LegalForm.LegalFormBuilder setOtherLegalForm(Optional<String> v) 
        {
            // This overload passes the Optional to AlfaUtils.notNull; the String overload below
            // instead turns a null into Optional.empty.
            AlfaUtils.notNull("OtherLegalForm", v);
            this._otherLegalForm = v;
            clearMissingFlag(LegalFormDescriptor.FIELD_ID_OTHERLEGALFORM);
            return this;
        }

        public  LegalForm.LegalFormBuilder setOtherLegalForm(String v) 
        {
            // A null argument gives Optional.empty and still clears the missing flag.
            this._otherLegalForm = Optional.ofNullable(v);
            clearMissingFlag(LegalFormDescriptor.FIELD_ID_OTHERLEGALFORM);
            return this;
        }

        public void modify(String fieldName, Object val)
        {
        // Generic setter keyed by field name; it routes through the typed setters so null checks
        // and missing flags are applied the same way.
        switch (fieldName)
            {

                case "EntityLegalFormCode" :
                    setEntityLegalFormCode((String)val);
                    break;
                case "OtherLegalForm" :
                    // The value is cast to Optional, so a plain String passed for this field fails
                    // the cast instead of being wrapped.
                    setOtherLegalForm((Optional)val);
                    break;
                default : 
                    throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        public  LegalForm build()
        {
        // Runs before any object is created, passing the missing-field bits and the field count of
        // 2 so the check can see which mandatory fields are still unset.
        Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, LegalForm.LegalFormDescriptor.INSTANCE);

        LegalForm obj = null;
        if (builderConfig().getCustomBuilderFactory().isPresent())
            {
            // Values are passed to the custom factory in field-id order: code first, then the
            // optional.
            obj = (LegalForm) builderConfig().getCustomBuilderFactory().get().create(builderConfig(),descriptor(), new Object[]{_entityLegalFormCode, _otherLegalForm});
            }
            else
            {
            obj = new LegalForm._LegalFormConcrete(_entityLegalFormCode, _otherLegalForm);
            }

            // Validation runs only when the config asks for it; validate in _LegalForm__Base__ has
            // an empty body, so no record constraints are checked here.
            if (builderConfig().shouldValidateOnBuild())
                obj.validate(builderConfig());

            return obj;
        }

        /**
         * The flag is a field id from LegalFormDescriptor, used directly as the bit index.
         */
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }

        public String toString()
        {
            return Utils.udtToString("RefData.LEI.LegalForm", new String[]{"EntityLegalFormCode", "OtherLegalForm"}, new Object[]{_entityLegalFormCode, _otherLegalForm});
        }


        }

        /**
         * Final record class built by the builder; it adds only constructors and takes all state
         * and behaviour from _LegalForm__Base__.
         */
        public
        final class _LegalFormConcrete
                extends LegalForm._LegalForm__Base__
                implements LegalForm
        {

        private 
        _LegalFormConcrete()
        {
        }

        private 
        _LegalFormConcrete(String _entityLegalFormCode, Optional<String> _otherLegalForm)
        {
        super(_entityLegalFormCode, _otherLegalForm);
        }
        }

        public
        abstract
        class _LegalForm__Base__
        {

        /**
         * Public and non-final so the builder subclass can assign them directly as setters run;
         * the concrete record sets them once through the constructor.
         */
        public String _entityLegalFormCode;
        public Optional<String> _otherLegalForm;

        public 
        _LegalForm__Base__()
        {
        }

        public 
        _LegalForm__Base__(String _entityLegalFormCode, Optional<String> _otherLegalForm)
        {
            this._entityLegalFormCode = _entityLegalFormCode;
            this._otherLegalForm = _otherLegalForm;
        }

            public String getEntityLegalFormCode()
            {
                return _entityLegalFormCode;
            }

            public Optional<String> getOtherLegalForm()
            {
                return _otherLegalForm;
            }

        public int hashCode()
        {
            // Hash is computed over both fields, matching the fields compared in equals.
            return java.util.Objects.hash(_entityLegalFormCode, _otherLegalForm);
        }

        public String toString()
        {
            return Utils.udtToString("RefData.LEI.LegalForm", new String[]{"EntityLegalFormCode", "OtherLegalForm"}, new Object[]{_entityLegalFormCode, _otherLegalForm});
        }

        public boolean equals(Object o)
        {
            if (this == o) return true;
            // Only _LegalFormConcrete instances can be equal, so a builder compares equal only to
            // itself even when its field values match.
            if (!(o instanceof LegalForm._LegalFormConcrete)) return false;
            LegalForm._LegalFormConcrete rhs = (LegalForm._LegalFormConcrete) o;
            return java.util.Objects.equals(_entityLegalFormCode, rhs._entityLegalFormCode) && java.util.Objects.equals(_otherLegalForm, rhs._otherLegalForm);
        }

        public void traverse(Visitor v) {}

            /**
             * The record has no key, so an empty Optional is returned.
             */
            public Optional<? extends Key> get$key() { return Optional.empty();}

    public TypeDescriptor descriptor() { return LegalForm.LegalFormDescriptor.INSTANCE;};

        /**
         * Name-based read; an unknown name reaches the throw after the switch.
         */
        public Object get(String fieldName)
        {
        switch (fieldName)
            {
                case "EntityLegalFormCode" : return _entityLegalFormCode;
                case "OtherLegalForm" : return _otherLegalForm;
            }
            throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
        }

            public void validate(IBuilderConfig __builderConfig)
            {
            }

        }

        public
        final class LegalFormDescriptor extends com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor
        {
        /**
         * INSTANCE is created in a static initializer, so every caller shares one descriptor and
         * its field metadata.
         */
        public static String TYPE_NAME="RefData.LEI.LegalForm";
        public static LegalFormDescriptor INSTANCE = new LegalFormDescriptor();
        private UdtDataType userType = UdtDataType.builder()
                    .setUdtType(UdtMetaType.recordType)
                    .setFullyQualifiedName(TYPE_NAME)
                    .build();

        /**
         * Field initializers run in textual order, so userType is built before this line uses it
         * to load the record model; the lambdas below read MODEL only when they run.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);

;
            /**
             * Field ids double as bit indexes in the builder's missing-field set.
             */
            public static final short FIELD_ID_ENTITYLEGALFORMCODE = 0;
            public static final String FIELD_ENTITYLEGALFORMCODE = "EntityLegalFormCode";
            public static final short FIELD_ID_OTHERLEGALFORM = 1;
            public static final String FIELD_OTHERLEGALFORM = "OtherLegalForm";
        ;

            public Optional<BiConsumer<LegalForm, DataConsumer>> getFieldSupplier(String fieldName)
            { 
            // An unknown field name makes the map lookup return null, and calling getSupplier on
            // it then throws a NullPointerException.
            return _fieldsMeta_.get(fieldName).getSupplier();
            }

            public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName)
            { 
            return _fieldsMeta_.get(fieldName).getConsumer();
            }
                /**
                 * Reads the code as a string, using the scalar type declared for
                 * EntityLegalFormCode in the loaded model.
                 */
                private final Function<DataSupplier, String> _entityLegalFormCodeConsumerInner1 = 
                supplierInner1 -> 
                supplierInner1.stringValue((ScalarDataType)MODEL.getAllFields().get("EntityLegalFormCode").getDataType());

                /**
                 * Stores the read value through the builder's setter, so the null check and
                 * missing-flag update apply to deserialised data too.
                 */
                private final BiConsumer<_LegalFormBuilderImpl, DataSupplier> _entityLegalFormCodeConsumer = 
                (_LegalFormBuilderImpl builder, DataSupplier supplier) -> builder.setEntityLegalFormCode (
                _entityLegalFormCodeConsumerInner1.apply(supplier));

                /**
                 * Reads the optional field by passing its OptionalDataType and an inner reader for
                 * the component string type to optionalValue.
                 */
                private final Function<DataSupplier, Optional<String>> _otherLegalFormConsumerInner1 = 
                supplierInner1 -> 
                {
                Function<DataSupplier, String> _otherLegalFormConsumerInner2 = 
                supplierInner2 -> 
                supplierInner2.stringValue((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("OtherLegalForm").getDataType()).getComponentType());


                return 
                supplierInner1.optionalValue((OptionalDataType)MODEL.getAllFields().get("OtherLegalForm").getDataType(), _otherLegalFormConsumerInner2);
                };

                private final BiConsumer<_LegalFormBuilderImpl, DataSupplier> _otherLegalFormConsumer = 
                (_LegalFormBuilderImpl builder, DataSupplier supplier) -> builder.setOtherLegalForm (
                _otherLegalFormConsumerInner1.apply(supplier));
                /**
                 * Writes a code value to the consumer using the model's scalar type for
                 * EntityLegalFormCode.
                 */
                private final BiConsumer<String, DataConsumer> _entityLegalFormCodeSupplierInner1 = 
                (pInner1, consumerInner1) -> 
                consumerInner1.consume((ScalarDataType)MODEL.getAllFields().get("EntityLegalFormCode").getDataType(), pInner1);

                private final BiConsumer<LegalForm, DataConsumer> _entityLegalFormCodeSupplier = 
                (LegalForm p, DataConsumer consumer) -> _entityLegalFormCodeSupplierInner1.accept(p.getEntityLegalFormCode(), consumer);

                /**
                 * Writes the optional field by handing the consumer the OptionalDataType, the
                 * value and an inner writer for the component string.
                 */
                private final BiConsumer<Optional<String>, DataConsumer> _otherLegalFormSupplierInner1 = 
                (pInner1, consumerInner1) -> 
                {
                BiConsumer<String, DataConsumer> _otherLegalFormSupplierInner2 = 
                (pInner2, consumerInner2) -> 
                consumerInner2.consume((ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("OtherLegalForm").getDataType()).getComponentType(), pInner2);


                consumerInner1.consume((OptionalDataType)MODEL.getAllFields().get("OtherLegalForm").getDataType(), pInner1, _otherLegalFormSupplierInner2);
                };

                private final BiConsumer<LegalForm, DataConsumer> _otherLegalFormSupplier = 
                (LegalForm p, DataConsumer consumer) -> _otherLegalFormSupplierInner1.accept(p.getOtherLegalForm(), consumer);
            /**
             * Each FieldMeta pairs the outer and inner supplier and consumer lambdas with the
             * model's Field entry; these initializers come before _fieldsMeta_, so they are set
             * when that map is filled.
             */
            public FieldMeta entityLegalFormCodeMeta = new FieldMeta(Optional.of(_entityLegalFormCodeSupplier), Optional.of(_entityLegalFormCodeConsumer), Optional.of(_entityLegalFormCodeSupplierInner1), Optional.of(_entityLegalFormCodeConsumerInner1),
            MODEL.getAllFields().get("EntityLegalFormCode"));
            public FieldMeta otherLegalFormMeta = new FieldMeta(Optional.of(_otherLegalFormSupplier), Optional.of(_otherLegalFormConsumer), Optional.of(_otherLegalFormSupplierInner1), Optional.of(_otherLegalFormConsumerInner1),
            MODEL.getAllFields().get("OtherLegalForm"));

    public boolean hasBuilder()
    {
        return true;
    }

    public boolean convertableToBuilder()
    {
        return true;
    }

    /**
     * Unlike the static LegalForm.builder(IBuilderConfig), these methods never consult a custom
     * builder factory.
     */
    public LegalForm.LegalFormBuilder builder()
    {
        return new _LegalFormBuilderImpl();
    }

    public LegalForm.LegalFormBuilder builder(IBuilderConfig cc)
    {
        return new _LegalFormBuilderImpl(cc);
    }

        public LegalFormDescriptor()
        {
        // Instance field initializers have already run when this line executes, so MODEL and the
        // field metadata exist before init is called.
        super.init();
        }

        /**
         * No asserts are declared, so this map is empty and read-only.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<String, Assert>()
        {});

        /**
         * The LinkedHashMap keeps insertion order, so fields are listed in id order, and the
         * unmodifiable wrapper blocks later changes.
         */
        protected Map<String, FieldMeta<LegalForm>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<LegalForm>>()
        {
        {
        put("EntityLegalFormCode", entityLegalFormCodeMeta);
        put("OtherLegalForm", otherLegalFormMeta);
        }
        });

            public UdtDataType getUdtDataType()
            {
              return userType;
            }

            public Map<String, Assert> getAsserts()
            {
                return _asserts_;
            }

            public Map<String, FieldMeta<LegalForm>> getAllFieldsMeta()
            {
                return _fieldsMeta_;
            }

            public String fieldIdName(int id)
            {
                // Maps 0 and 1 to field names; any other id falls through to the exception.
                switch(id)
                {
                    case FIELD_ID_ENTITYLEGALFORMCODE : return "EntityLegalFormCode";
                    case FIELD_ID_OTHERLEGALFORM : return "OtherLegalForm";
                }
                throw new AlfaRuntimeException("Unknown field id " + id);
            }

            public String getChecksum()
            {
            return "c22aa0cf:2a39a285";
            }
        
        }
}
