/*
 * Models a record holding one mandatory string, level5, whose only rule is a length check made at
 * validation time. A builder collects level5 and records in a bitset whether it is still unset.
 * build() checks that bitset, creates the value through a config-supplied factory or as the
 * concrete class, and validates it when the config asks and nothing is missing. The builder and
 * the built value inherit storage, field lookup, equality and validation from one abstract base. A
 * singleton descriptor links the field to readers and writers that move the string between
 * DataSupplier, DataConsumer and the record.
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
import com.schemarise.alfa.runtime.IBuilderFactory;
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
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface TupleStrLen__payload__nestedOpt22 extends com.schemarise.alfa.runtime.Record {

    String getLevel5();


    /**
     * Takes the default BuilderConfig and skips any factory lookup, returning the built-in builder
     * directly.
     */
    static TupleStrLen__payload__nestedOpt22Builder builder() {
        return new _TupleStrLen__payload__nestedOpt22BuilderImpl();
    }

    /**
     * If bc supplies a custom builder factory, that factory makes the builder from this type's
     * descriptor with an empty argument array; otherwise a default builder holding bc is returned.
     */
    static TupleStrLen__payload__nestedOpt22Builder builder(IBuilderConfig bc) {
        if (bc.getCustomBuilderFactory().isPresent())
            return (TupleStrLen__payload__nestedOpt22Builder)bc.getCustomBuilderFactory().get().builder(bc, TupleStrLen__payload__nestedOpt22Descriptor.INSTANCE, new Object[0]);
        else
            return new _TupleStrLen__payload__nestedOpt22BuilderImpl(bc);
    }

    /**
     * Conversion is done by AlfaUtils.toBuilder; the result is cast unchecked to the caller's
     * chosen B.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc) {
        return (B)AlfaUtils.toBuilder(bc, this);
    }

    default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    interface TupleStrLen__payload__nestedOpt22Builder extends Builder, AlfaObject{

        TupleStrLen__payload__nestedOpt22Builder setLevel5(String v);

        String getLevel5();

        @Override
        TupleStrLen__payload__nestedOpt22 build();
    }

    final class _TupleStrLen__payload__nestedOpt22BuilderImpl extends _TupleStrLen__payload__nestedOpt22__Base__ implements TupleStrLen__payload__nestedOpt22Builder {
        /**
         * Read again by build() for the factory lookup and the validate-on-build flag, so both
         * follow the config given at creation.
         */
        private final IBuilderConfig __builderConfig;
        /**
         * Bit i is set while field i is unset; with one field, only bit 0 (level5) is used.
         */
        private BitSet __missingFields;


        private _TupleStrLen__payload__nestedOpt22BuilderImpl() {
            this(BuilderConfig.getInstance());
        }

        private _TupleStrLen__payload__nestedOpt22BuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;
            __missingFields = new BitSet(1);
            // Marks level5 missing from the start; after setLevel5("ab") the set is empty and
            // build() treats the record as complete.
            __missingFields.set(0, 1);
        }

        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }

        @Override
        public TypeDescriptor descriptor() {
            return TupleStrLen__payload__nestedOpt22Descriptor.INSTANCE;
        }

        @Override
        public TupleStrLen__payload__nestedOpt22Builder setLevel5(String v) {
            // The string goes through AlfaUtils.notNull before assignment, and bit FIELD_ID_LEVEL5
            // is cleared only after the value is in place.
            AlfaUtils.notNull("Level5", v);
            this._level5 = v;
            clearMissingFlag(TupleStrLen__payload__nestedOpt22Descriptor.FIELD_ID_LEVEL5);
            return this;
        }

        /**
         * Name-based setter for generic callers: "level5" casts val to String and calls setLevel5,
         * so a non-string value fails with ClassCastException, and any other name raises
         * AlfaRuntimeException tagged ConstraintType.UnknownField.
         */
        @SuppressWarnings("unchecked")
        public void modify(java.lang.String fieldName, Object val) {
            switch(fieldName) {
                case "level5" -> setLevel5((String)val);
                default -> throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        @Override
        public TupleStrLen__payload__nestedOpt22 build() {
            // Checks the missing-field bitset against the mandatory count of 1 before anything is
            // built.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 1, TupleStrLen__payload__nestedOpt22Descriptor.INSTANCE);
            TupleStrLen__payload__nestedOpt22 obj;
            if(builderConfig().getCustomBuilderFactory().isPresent()) {
                // A custom factory receives the field values positionally, here just _level5,
                // along with the config and descriptor.
                obj = (TupleStrLen__payload__nestedOpt22)builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[]{_level5});
            }else{
                obj = new _TupleStrLen__payload__nestedOpt22Concrete(_level5);
            }
            // Validation runs only if the config enables it and no mandatory bit is still set, so
            // getLevel5() here returns the string that setLevel5 stored.
            if(builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty())
                obj.validate(builderConfig());
            return obj;
        }
        
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }
        
        /**
         * Shows the builder's current level5, which may still be unset, in the same layout and
         * with the same type name as the built value's toString.
         */
        @Override
        public String toString() {
            return Utils.udtToString("selrelor.TupleStrLen__payload__nestedOpt22", new String[]{"level5"}, new Object[]{_level5});
        }
        
        
    }

    /**
     * Target class of equals: only instances of this class can compare equal to one another.
     */
    final class _TupleStrLen__payload__nestedOpt22Concrete extends _TupleStrLen__payload__nestedOpt22__Base__ implements TupleStrLen__payload__nestedOpt22 {
        private _TupleStrLen__payload__nestedOpt22Concrete() {

        }

        private _TupleStrLen__payload__nestedOpt22Concrete(String _level5) {
            super(_level5);
        }
    }

    /**
     * Shared by the builder and the built value, so both expose the same getLevel5, get, hashCode
     * and validate.
     */
    abstract class _TupleStrLen__payload__nestedOpt22__Base__ {
        
        public String _level5;

        public _TupleStrLen__payload__nestedOpt22__Base__() {
            
        }
        
        public _TupleStrLen__payload__nestedOpt22__Base__(String _level5) {
            this._level5 = _level5;
        }

        public String getLevel5() {
            return _level5;
        }

        
        
        /**
         * Hash is taken from level5 alone, matching equals, which also compares only level5.
         */
        @Override
        public int hashCode() {
            return Objects.hash(_level5);
        }

        @Override
        public String toString() {
            return Utils.udtToString("selrelor.TupleStrLen__payload__nestedOpt22", new String[]{"level5"}, new Object[]{_level5});
        }

        
        /**
         * True for the same reference, or for another _TupleStrLen__payload__nestedOpt22Concrete
         * whose level5 is equal by Objects.equals; a builder is never accepted as the other
         * object.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof _TupleStrLen__payload__nestedOpt22Concrete)) return false;
            _TupleStrLen__payload__nestedOpt22Concrete rhs = (_TupleStrLen__payload__nestedOpt22Concrete) o;
            return
                Objects.equals(this._level5, rhs._level5);
        }
        
        public void traverse(Visitor v) {
            
        }

        /**
         * The record has no key, so the key is always empty.
         */
        public Optional<? extends Key> get$key() { return Optional.empty(); }
        
        public TypeDescriptor descriptor() {
            return TupleStrLen__payload__nestedOpt22Descriptor.INSTANCE;
        }

        /**
         * Returns level5 for the name "level5"; every other name raises AlfaRuntimeException.
         */
        public Object get(String fieldName) {
            switch(fieldName) {
            case "level5": return _level5;
            default: throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }
        
        /**
         * Passes the length of level5, with 1 and null, to Utils.validateScalarRange, which
         * reports through the config's assert listener; for example "abc" passes 3 and "" passes
         * 0. The PathCreator for "level5" is wrapped in a supplier, so it is only created if
         * validateScalarRange calls it.
         */
        @SuppressWarnings("unchecked")
        public void validate(IBuilderConfig __builderConfig) {
            com.schemarise.alfa.runtime.utils.Utils.validateScalarRange(__builderConfig.getAssertListener(), () -> new PathCreator("level5").scalarElement(this.getLevel5()), getLevel5().length(), 1, null);
        }
    }

    /**
     * Field initializers run in declaration order before the constructor body's super.init():
     * userType, MODEL loaded from userType, the accessor lambdas, level5Meta, which reads MODEL,
     * and finally _fieldsMeta_, which stores level5Meta.
     */
    final class TupleStrLen__payload__nestedOpt22Descriptor extends DefaultTypeDescriptor {
        public static String TYPE_NAME = "selrelor.TupleStrLen__payload__nestedOpt22";
        /**
         * Declared after TYPE_NAME, so the string is already assigned when this constructor builds
         * userType.
         */
        public static TupleStrLen__payload__nestedOpt22Descriptor INSTANCE = new TupleStrLen__payload__nestedOpt22Descriptor();

        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();

        /**
         * Cast to the record model; the field definitions used by the readers, writers and
         * level5Meta all come from here.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(getClass(), userType);
        public static final short FIELD_ID_LEVEL5 = 0;

        public final static String FIELD_LEVEL5 = "level5";
        /**
         * Reads level5 as a string scalar, looking up its ScalarDataType in MODEL each time it
         * runs.
         */
        private final Function<DataSupplier, String> _level5ValueReader =
            (DataSupplier supplier) -> supplier.stringValue((ScalarDataType)MODEL.getAllFields().get("level5").getDataType());
        /**
         * Incoming data goes through builder.setLevel5, so it gets the same null check and
         * missing-flag clearing as a direct call.
         */
        private final BiConsumer<_TupleStrLen__payload__nestedOpt22BuilderImpl, DataSupplier> _level5Consumer =
            (_TupleStrLen__payload__nestedOpt22BuilderImpl builder, DataSupplier supplier) -> builder.setLevel5(_level5ValueReader.apply(supplier));
        /**
         * Writes a single string using the field's scalar type from MODEL.
         */
        private final BiConsumer<String, DataConsumer> _level5ValueWriter =
            (String value, DataConsumer consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("level5").getDataType(), value);
        /**
         * Pulls level5 off a built record and passes it to the value writer.
         */
        private final BiConsumer<TupleStrLen__payload__nestedOpt22, DataConsumer> _level5Supplier =
            (TupleStrLen__payload__nestedOpt22 obj, DataConsumer consumer) -> _level5ValueWriter.accept(obj.getLevel5(), consumer);

        public Optional<BiConsumer<TupleStrLen__payload__nestedOpt22, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }

        /**
         * Looks up the read-side accessor in _fieldsMeta_ by schema name and returns its consumer.
         */
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }

        /**
         * Groups the supplier, consumer, writer and reader with the model field; its place above
         * _fieldsMeta_ ensures it is non-null when the map is filled.
         */
        public FieldMeta level5Meta = new FieldMeta(
                Optional.of(_level5Supplier),
                Optional.of(_level5Consumer),
            Optional.of(_level5ValueWriter),
            Optional.of(_level5ValueReader),
            MODEL.getAllFields().get("level5"));
        
        public boolean hasBuilder() {
            return true;
        }

        public boolean convertableToBuilder() {
                return true;
        }

        public TupleStrLen__payload__nestedOpt22Builder builder() {
            return new _TupleStrLen__payload__nestedOpt22BuilderImpl();
        }
        
        public TupleStrLen__payload__nestedOpt22Builder builder(IBuilderConfig cc) {
            return new _TupleStrLen__payload__nestedOpt22BuilderImpl(cc);
        }

        /**
         * Runs after every field initializer, so init() sees MODEL, level5Meta and _fieldsMeta_
         * already set.
         */
        public TupleStrLen__payload__nestedOpt22Descriptor() {
            super.init();
        }
        
        
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap<>() {{
            
        }});
        
        
        /**
         * The anonymous LinkedHashMap keeps insertion order for field iteration, and the
         * unmodifiable wrapper rejects later changes through this view.
         */
        protected Map<String, FieldMeta<TupleStrLen__payload__nestedOpt22>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap<>() {{
                put("level5", level5Meta);
}});

        @SuppressWarnings("unchecked")
        public UdtDataType getUdtDataType() {
            return userType;
        }
        
        public Map<String, Assert> getAsserts() {
            return _asserts_;
        }

        public Map<String, FieldMeta<TupleStrLen__payload__nestedOpt22>> getAllFieldsMeta() {
            return _fieldsMeta_;
        }

        /**
         * Inverse of FIELD_ID_LEVEL5: id 0 gives "level5", and any other id raises
         * AlfaRuntimeException.
         */
        public String fieldIdName(int id) {
            switch(id) {
            case FIELD_ID_LEVEL5: return "level5";
            default: throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }

        public String getChecksum() {
            return "3d7fb23:";
        }
   }

}
