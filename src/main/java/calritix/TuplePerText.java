/*
 * Builds and describes a record with one mandatory field, payload, whose value is itself a
 * structured tuple type. Callers get a builder, call setPayload, then build(). build() checks the
 * missing-field bitset, creates the value through a custom factory if the config supplies one or
 * as the concrete class if not, and may then validate it. The builder and the built value extend
 * one abstract base, so they share the _payload storage, field lookup, equality and validation.
 * The single descriptor INSTANCE is what every type here returns from descriptor(), and it links
 * the field to readers and writers that move payload between DataSupplier, DataConsumer and the
 * record.
 */
package calritix;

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
import schemarise.alfa.runtime.model.TupleDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface TuplePerText extends com.schemarise.alfa.runtime.Record {

    TuplePerText__payload getPayload();


    /**
     * Always uses the default BuilderConfig, so unlike builder(IBuilderConfig) no custom factory
     * is consulted here.
     */
    static TuplePerTextBuilder builder() {
        return new _TuplePerTextBuilderImpl();
    }

    /**
     * When the config carries a custom builder factory, construction goes to it with this type's
     * descriptor and an empty argument array, and the result is cast to TuplePerTextBuilder;
     * otherwise the default builder keeps bc for its later build().
     */
    static TuplePerTextBuilder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
            return (TuplePerTextBuilder)bc.getCustomBuilderFactory().get().builder(bc, TuplePerTextDescriptor.INSTANCE, new Object[0]);
        else
            return new _TuplePerTextBuilderImpl(bc);
    }

    /**
     * Hands the work to AlfaUtils.toBuilder and casts the result unchecked to whatever B the
     * caller asks for.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B)AlfaUtils.toBuilder(bc, this);
    }

    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    interface TuplePerTextBuilder extends Builder, AlfaObject{

        TuplePerTextBuilder setPayload(TuplePerText__payload v);

        TuplePerText__payload getPayload();

        @Override
        TuplePerText build();
    }

    final class _TuplePerTextBuilderImpl extends _TuplePerText__Base__ implements TuplePerTextBuilder {
        /**
         * Kept so that build() reads the same config that chose this builder, both for the factory
         * lookup and for the validate-on-build flag.
         */
        private final IBuilderConfig __builderConfig;
        /**
         * One bit per mandatory field, indexed by field id; a set bit means that field has not
         * been given a value yet.
         */
        private BitSet __missingFields;


        private _TuplePerTextBuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _TuplePerTextBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;
            // set(0, 1) sets bit 0 only, marking payload (id 0) as missing; a fresh builder holds
            // {0}, and after setPayload it holds {}.
            __missingFields = new BitSet(1);
            __missingFields.set(0, 1);
        }

        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor() {
            return TuplePerTextDescriptor.INSTANCE;
        }

        @Override
        public TuplePerTextBuilder setPayload(TuplePerText__payload v) {
            // The value goes through AlfaUtils.notNull before it is stored, and the missing flag
            // is cleared only after the assignment.
            AlfaUtils.notNull("Payload", v);
            this._payload = v;
            clearMissingFlag(TuplePerTextDescriptor.FIELD_ID_PAYLOAD);
            return this;
        }

        /**
         * Sets a field by its schema name, routing to the typed setter so the same check and flag
         * clearing apply; a value of another type fails the cast with ClassCastException, and any
         * other name raises AlfaRuntimeException with ConstraintType.UnknownField.
         */
        @SuppressWarnings("unchecked")
        public void modify(java.lang.String fieldName, Object val) {
            switch(fieldName) {
                case "payload" -> setPayload((TuplePerText__payload)val);
                default -> throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        @Override
        public TuplePerText build() {
            // The bitset and the mandatory-field count of 1 go to Utils.assertMandatoryFieldsSet
            // before any object is created.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 1, TuplePerTextDescriptor.INSTANCE);
            TuplePerText obj;
            if(builderConfig().getCustomBuilderFactory().isPresent()) {
                // Field values are passed by position in field order, here only _payload, so the
                // factory receives that layout.
                obj = (TuplePerText)builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[]{_payload});
            }else{
                obj = new _TuplePerTextConcrete(_payload);
            }
            // Validation runs only when the config asks for it and every mandatory bit is cleared,
            // so validate is reached on this path only after setPayload has stored a value.
            if(builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty())
                obj.validate(builderConfig());
            return obj;
        }
        
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }
        
        @Override
        public String toString() {
            return Utils.udtToString("calritix.TuplePerText", new String[]{"payload"}, new Object[]{_payload});
        }
        
        
    }

    /**
     * The only class that equals accepts, so a builder never equals a built value, even one
     * holding the same payload.
     */
    final class _TuplePerTextConcrete extends _TuplePerText__Base__ implements TuplePerText {
        private _TuplePerTextConcrete() {

        }

        private _TuplePerTextConcrete(TuplePerText__payload _payload) {
            super(_payload);
        }
    }

    /**
     * Holds the field storage and record behaviour shared by the builder and the built value.
     */
    abstract class _TuplePerText__Base__ {
        
        public TuplePerText__payload _payload;

        public _TuplePerText__Base__() {
            
        }
        
        public _TuplePerText__Base__(TuplePerText__payload _payload) {
            this._payload = _payload;
        }

        public TuplePerText__payload getPayload() {
            return _payload;
        }

        
        
        @Override
        public int hashCode() {
            return Objects.hash(_payload);
        }

        @Override
        public String toString() {
            return Utils.udtToString("calritix.TuplePerText", new String[]{"payload"}, new Object[]{_payload});
        }

        
        /**
         * Requires the other object to be a _TuplePerTextConcrete, then compares payloads with
         * Objects.equals; a builder and the object it built hold the same payload yet compare
         * unequal, because the builder fails the instanceof test.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof _TuplePerTextConcrete)) return false;
            _TuplePerTextConcrete rhs = (_TuplePerTextConcrete) o;
            return
                Objects.equals(this._payload, rhs._payload);
        }
        
        /**
         * Does nothing with the visitor, so a visitor passed here is not led into the payload.
         */
        public void traverse(Visitor v) {
            
        }

        public Optional<? extends Key> get$key() { return Optional.empty(); }
        
        public TypeDescriptor descriptor() {
            return TuplePerTextDescriptor.INSTANCE;
        }

        /**
         * Looks a field up by its schema name; any name other than "payload" raises
         * AlfaRuntimeException.
         */
        public Object get(String fieldName) {
            switch(fieldName) {
            case "payload": return _payload;
            default: throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }
        
        /**
         * All checking goes to the payload's own validate with the same config; this record adds
         * no rule of its own, which matches its empty assert map.
         */
        @SuppressWarnings("unchecked")
        public void validate(IBuilderConfig __builderConfig) {
            getPayload().validate(__builderConfig);
        }
    }

    /**
     * Instance fields are set in declaration order before the constructor body calls super.init():
     * userType, then MODEL loaded from it, then the lambdas and payloadMeta, which read MODEL, and
     * last _fieldsMeta_, which needs payloadMeta already assigned.
     */
    final class TuplePerTextDescriptor extends DefaultTypeDescriptor {
        public static String TYPE_NAME = "calritix.TuplePerText";
        /**
         * TYPE_NAME is declared before INSTANCE, so it already holds its value when this
         * constructor builds userType from it.
         */
        public static TuplePerTextDescriptor INSTANCE = new TuplePerTextDescriptor();

        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();

        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(getClass(), userType);
        public static final short FIELD_ID_PAYLOAD = 0;

        public final static String FIELD_PAYLOAD = "payload";
        /**
         * Reads payload from a DataSupplier as a tuple, looking up the field's TupleDataType in
         * MODEL on every call.
         */
        private final Function<DataSupplier, TuplePerText__payload> _payloadValueReader =
            (DataSupplier supplier) -> (TuplePerText__payload)supplier.tupleValue((TupleDataType)MODEL.getAllFields().get("payload").getDataType());
        /**
         * Reading direction: feeds the value read into builder.setPayload, so incoming data gets
         * the same null check and missing-flag clearing as direct calls.
         */
        private final BiConsumer<_TuplePerTextBuilderImpl, DataSupplier> _payloadConsumer =
            (_TuplePerTextBuilderImpl builder, DataSupplier supplier) -> builder.setPayload(_payloadValueReader.apply(supplier));
        private final BiConsumer<TuplePerText__payload, DataConsumer> _payloadValueWriter =
            (TuplePerText__payload value, DataConsumer consumer) -> consumer.consume(
                (TupleDataType)MODEL.getAllFields().get("payload").getDataType(),
                value);
        /**
         * Writing direction: takes payload off a built record and passes it to the value writer.
         */
        private final BiConsumer<TuplePerText, DataConsumer> _payloadSupplier =
            (TuplePerText obj, DataConsumer consumer) -> _payloadValueWriter.accept(obj.getPayload(), consumer);

        public Optional<BiConsumer<TuplePerText, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Bundles the four accessors with the model's field definition; it must stay declared
         * before _fieldsMeta_, which stores it.
         */
        public FieldMeta payloadMeta = new FieldMeta(
                Optional.of(_payloadSupplier),
                Optional.of(_payloadConsumer),
            Optional.of(_payloadValueWriter),
            Optional.of(_payloadValueReader),
            MODEL.getAllFields().get("payload"));
        
        public boolean hasBuilder() {
            return true;
        }

        public boolean convertableToBuilder() {
                return true;
        }

        public TuplePerTextBuilder builder() {
            return new _TuplePerTextBuilderImpl();
        }
        
        public TuplePerTextBuilder builder(IBuilderConfig cc) {
            return new _TuplePerTextBuilderImpl(cc);
        }

        public TuplePerTextDescriptor() {
            super.init();
        }
        
        
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<>() {{
            
        }});
        
        
        protected Map<String, FieldMeta<TuplePerText>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<>() {{
                put("payload", payloadMeta);
}});

        @SuppressWarnings("unchecked")
        public UdtDataType getUdtDataType() {
            return userType;
        }
        
        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<TuplePerText>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Inverse of FIELD_ID_PAYLOAD: 0 maps to "payload", and any other id raises
         * AlfaRuntimeException.
         */
        public String fieldIdName(int id) {
            switch(id) {
            case FIELD_ID_PAYLOAD: return "payload";
            default: throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }

        public String getChecksum() {
            return "ec9d1d90:";
        }
    }
}
