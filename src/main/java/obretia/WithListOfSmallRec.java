/*
 * Models a record holding one string and a list of SmallRec values, plus the builder and type
 * descriptor the runtime uses to create, copy and serialize it. Builder setters write into fields
 * inherited from a shared base class and clear one bit per field in a missing-fields set. build()
 * passes that set to the runtime check, wraps the list, and creates either the plain concrete
 * record or one from a configured custom factory, then may validate each list element. The
 * descriptor singleton loads the record model once and keeps per-field lambdas that read values
 * from a DataSupplier into a builder or write a record's values to a DataConsumer.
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
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface WithListOfSmallRec extends com.schemarise.alfa.runtime.Record {

    String getStrVal();
	
    List<SmallRec> getListVal();

    /**
	* 
	* Builder for type WithListOfSmallRec
	*
	*/
	static WithListOfSmallRecBuilder builder() {
		// The no-argument builder constructor uses BuilderConfig.getInstance(), so no custom
		// factory is consulted when the builder is made, though build() still checks the config
		// for one.
		return new _WithListOfSmallRecBuilderImpl();
	}

    /**
	* Builder for type WithListOfSmallRec with a configuration policy 
	*
	*/
	static WithListOfSmallRecBuilder builder(IBuilderConfig bc) {
	    // When the config carries a custom builder factory, that factory makes the builder for
	    // this type's descriptor and the result is cast, so it must implement
	    // WithListOfSmallRecBuilder or the cast throws ClassCastException.
	    if (bc.getCustomBuilderFactory().isPresent())
	        return (WithListOfSmallRecBuilder) bc.getCustomBuilderFactory().get().builder(bc, WithListOfSmallRecDescriptor.INSTANCE);
	    else   
	        return new _WithListOfSmallRecBuilderImpl(bc);
	}
	
    /**
	 * Converts from this instance to a builder using default build configuration.
	*/
	default <B extends Builder> B toBuilder() {
        return toBuilder(BuilderConfig.getInstance());
    }

    /**
	 * Converts from this instance to a builder using the specified build configuration.
	*/
	default <B extends Builder> B toBuilder(IBuilderConfig bc) {
	    return AlfaUtils.toBuilder(bc, this);
	}

    /**
     * The list is only appended to through this interface; nothing here replaces or clears it once
     * elements are added.
     */
    interface WithListOfSmallRecBuilder extends Builder, AlfaObject {
        WithListOfSmallRecBuilder setStrVal(String strVal);
        String getStrVal();
        WithListOfSmallRecBuilder addListVal(SmallRec e);
        WithListOfSmallRecBuilder addAllListVal(List<SmallRec> all);
        List<SmallRec> getListVal();
        @Override public WithListOfSmallRec build();
    }
	
    /**
     * Both constructors are private, so instances come only from code inside WithListOfSmallRec,
     * such as the builder's build().
     */
    final class _WithListOfSmallRecConcrete extends _WithListOfSmallRec__Base__ implements WithListOfSmallRec {
        private _WithListOfSmallRecConcrete() {}
        
        private _WithListOfSmallRecConcrete(
                String _strVal
                , List<SmallRec> _listVal
                ) {
            super(_strVal
                , _listVal
                );
        }
        
    }
	
	/**
	 * Holds the two values and the read-side behaviour shared by the concrete record and the
	 * builder, so a builder answers getters, get() and toString() from the same fields it is
	 * filling.
	 */
	abstract class _WithListOfSmallRec__Base__ {

        public String _strVal;
        public List<SmallRec> _listVal;


        public String getStrVal() {
            return _strVal;
        }

        public List<SmallRec> getListVal() {
            return _listVal;
        }

        public _WithListOfSmallRec__Base__() {}

        public _WithListOfSmallRec__Base__(
                String _strVal
                , List<SmallRec> _listVal
                ) {
            this._strVal = _strVal;
            this._listVal = _listVal;
        }

        @Override
        public int hashCode() {
            return Objects.hash(_strVal
                , _listVal
                );
        }

        @Override 
        public boolean equals(Object o) {
            if (this == o) return true;

            // Only a _WithListOfSmallRecConcrete can be equal, so a builder passed as o gives
            // false; the lists are compared with List.equals, so element order matters.
            if (! (o instanceof _WithListOfSmallRecConcrete))
                return false;

            _WithListOfSmallRecConcrete rhs = (_WithListOfSmallRecConcrete)o;

            return (Objects.equals(_strVal, rhs._strVal))
                && (Objects.equals(_listVal, rhs._listVal))
                ;
        }

        @Override 
        public String toString() {
            return Utils.udtToString( WithListOfSmallRecDescriptor.TYPE_NAME
                , new String[] {"StrVal", "ListVal"}
                , new Object[] {_strVal, _listVal}
            );
        }
        
        public void traverse(Visitor v) {
        }

	    public Optional<? extends Key> get$key() {
		    return Optional.empty();
		}

        public TypeDescriptor descriptor() {
            return WithListOfSmallRecDescriptor.INSTANCE;
        }

        /**
         * Names match case-sensitively against "StrVal" and "ListVal"; any other name throws
         * AlfaRuntimeException instead of returning null.
         */
        public Object get(String fieldName) {
            switch(fieldName) {
                case "StrVal":
                    return _strVal;
                case "ListVal":
                    return _listVal;
                default:
                throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
            }
        }

        public void validate(IBuilderConfig __builderConfig) {

            // Only each SmallRec element is checked, in index order and with the same config;
            // StrVal gets no check, and an empty list checks nothing. build() calls this only once
            // both fields were supplied, so the list is present there.
            IntStream.range(0, getListVal().size())
                .forEach(e -> getListVal().get(e).validate(__builderConfig));
	    }

    }

    final class _WithListOfSmallRecBuilderImpl extends _WithListOfSmallRec__Base__ implements WithListOfSmallRecBuilder {

        private final IBuilderConfig __builderConfig;
        /**
         * One bit per field id (StrVal 0, ListVal 1); a set bit means that field has not been
         * supplied yet.
         */
        private BitSet __missingFields;
        
        private _WithListOfSmallRecBuilderImpl() {
            this(BuilderConfig.getInstance());
        }
    
        private _WithListOfSmallRecBuilderImpl(IBuilderConfig cc) {
            __builderConfig = cc;
            // Both bits start set: a fresh builder has {0,1}, after setStrVal it has {1}, and
            // after any list call as well it is empty.
            __missingFields = new BitSet(2);
            __missingFields.set(0, 2);
        }

        protected IBuilderConfig builderConfig() {
            return __builderConfig;
        }
        
        @Override
        public TypeDescriptor descriptor() {
            return WithListOfSmallRecDescriptor.INSTANCE;
        }
        
        @Override
        public WithListOfSmallRecBuilder setStrVal(String v) {
            AlfaUtils.notNull("StrVal", v);
            this._strVal = v;
            clearMissingFlag(WithListOfSmallRecDescriptor.FIELD_ID_STRVAL);
            return this;
        }
        
        private void createListVal() {
            this._listVal = new ArrayList<>();
        }
        
        @Override
        public WithListOfSmallRecBuilder addListVal(SmallRec e) {
            AlfaUtils.notNull("ListVal", e);
            // The list is created lazily, so a builder that never touches ListVal keeps _listVal
            // null and its missing bit set.
            if (this._listVal == null)
                createListVal();
            this._listVal.add(e);
            clearMissingFlag(WithListOfSmallRecDescriptor.FIELD_ID_LISTVAL);
            return this;
        }

        /**
         * Replaces an existing element, so index must be below the current size; on a list just
         * created here (size 0), ArrayList.set throws IndexOutOfBoundsException for any index.
         */
        public WithListOfSmallRecBuilder setListVal(int index, SmallRec e) {
            AlfaUtils.notNull("ListVal", e);
            if (this._listVal == null)
                createListVal();
            this._listVal.set(index, e);
            clearMissingFlag(WithListOfSmallRecDescriptor.FIELD_ID_LISTVAL);
            return this;
        }
        
        @Override
        public WithListOfSmallRecBuilder addAllListVal(List<SmallRec> all) {
            AlfaUtils.notNull("ListVal", all);
            if (this._listVal == null)
                createListVal();
            // Appends rather than replaces; an empty argument still clears the ListVal bit, so an
            // empty list satisfies the mandatory check.
            this._listVal.addAll(all);
            clearMissingFlag(WithListOfSmallRecDescriptor.FIELD_ID_LISTVAL);
            return this;
        }
        
        /**
         * Stores the caller's list object itself, unlike addAllListVal, which copies elements into
         * a builder-owned ArrayList; later add calls then change the caller's list.
         */
        private WithListOfSmallRecBuilder setListVal(List<SmallRec> all) {
            AlfaUtils.notNull("ListVal", all);
            this._listVal = all;
            clearMissingFlag(WithListOfSmallRecDescriptor.FIELD_ID_LISTVAL);
            return this;
        }

        /**
         * Values are cast unchecked, so a wrong type surfaces as ClassCastException, and ListVal
         * replaces the whole list through the private setListVal instead of appending.
         */
        public void modify(String fieldName, Object val) {
            switch(fieldName) {
                case "StrVal" : {
                    setStrVal((String)val);
                    break;
                }
                case "ListVal" : {
                    setListVal((List<SmallRec>)val);
                    break;
                }
                default : 
                throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }

        @Override
        public WithListOfSmallRec build() {
            // The missing-field bits and the field count 2 go to the runtime's mandatory-field
            // check before any object is created.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, WithListOfSmallRecDescriptor.INSTANCE);
            WithListOfSmallRec obj;
            // A custom factory receives the values as an array in field-id order (StrVal, then
            // ListVal); otherwise the concrete record is made directly. On both paths the list
            // passes through VectorCloner.immutableList with the descriptor's element writer.
            if (builderConfig().getCustomBuilderFactory().isPresent())
                obj = (WithListOfSmallRec) builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(),
                new Object[]{_strVal
                , VectorCloner.immutableList(builderConfig(), WithListOfSmallRecDescriptor.INSTANCE._listValSupplierInner1, _listVal)
                });
            else
                obj = new _WithListOfSmallRecConcrete(_strVal
                , VectorCloner.immutableList(builderConfig(), WithListOfSmallRecDescriptor.INSTANCE._listValSupplierInner1, _listVal)
                );
            // Validation runs only when the config asks for it and every field was supplied; with
            // StrVal set but no list, bit 1 stays set, isEmpty() is false and validation is
            // skipped.
            if (builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty())
                obj.validate(builderConfig());
            return obj;
        }
        
        private void clearMissingFlag(short flag) {
            __missingFields.clear(flag);
        }

        @Override 
        public String toString() {
            return Utils.udtToString( WithListOfSmallRecDescriptor.TYPE_NAME
            , new String[] {"StrVal", "ListVal"}
            , new Object[] {_strVal, _listVal}
            );
        }
    }
    
    final class WithListOfSmallRecDescriptor extends DefaultTypeDescriptor {
        /**
         * Declared before INSTANCE, so static initialization has set it by the time the INSTANCE
         * constructor builds userType from it.
         */
        public static String TYPE_NAME = "obretia.WithListOfSmallRec";
        public static WithListOfSmallRecDescriptor INSTANCE = new WithListOfSmallRecDescriptor();
        private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
        /**
         * Field initializers run in textual order, so userType exists before the model loads, and
         * MODEL exists before strValMeta and listValMeta read their field entries from it;
         * super.init() in the constructor runs after all of them.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(getClass(), userType);


        /**
         * These ids are also the bit positions in the builder's missing-field set and the
         * positions in the factory value array.
         */
        public static final short FIELD_ID_STRVAL = 0;
        public static final String FIELD_STRVAL = "StrVal";
        public static final short FIELD_ID_LISTVAL = 1;
        public static final String FIELD_LISTVAL = "ListVal";
    
        /**
         * On the reading side, each lambda pulls a value from a DataSupplier using the field's
         * data type, looked up by name in MODEL on every call.
         */
        private final Function<DataSupplier, String> _strValConsumerInner1 = 
            (supplierInner1) -> {
                return supplierInner1.stringValue((ScalarDataType) MODEL.getAllFields().get(FIELD_STRVAL).getDataType());
            };
    
        private final  BiConsumer<_WithListOfSmallRecBuilderImpl, DataSupplier> _strValConsumer = (builder, supplier) -> {
            builder.setStrVal(_strValConsumerInner1.apply(supplier));
        };
    
        private final Function<DataSupplier, List<SmallRec>> _listValConsumerInner1 =
        (supplierInner1) -> {
            Function<DataSupplier, SmallRec> _listValConsumerInner2 = (supplierInner2) -> {
                // Each element is read as a SmallRec using the list's component type from the
                // model.
                return supplierInner2.<SmallRec>objectValue((UdtDataType)((ListDataType) MODEL.getAllFields().get(FIELD_LISTVAL).getDataType()).getComponentType());
            } ;
            return supplierInner1.<SmallRec>listValue((ListDataType)MODEL.getAllFields().get(FIELD_LISTVAL).getDataType(), _listValConsumerInner2);
        };
    
        private final  BiConsumer<_WithListOfSmallRecBuilderImpl, DataSupplier> _listValConsumer = (builder, supplier) -> {
            // Uses addAllListVal, so reading into a builder that already has elements appends to
            // them rather than replacing them.
            builder.addAllListVal(_listValConsumerInner1.apply(supplier));
        };
    
    
        /**
         * On the writing side, lambdas push a record's values into a DataConsumer with the same
         * model data types; the list writer hands each element to an inner per-element writer.
         */
        private final  BiConsumer<String, DataConsumer> _strValSupplierInner1 = (pInner1, consumerInner1) -> {
            consumerInner1.consume((ScalarDataType) MODEL.getAllFields().get(FIELD_STRVAL).getDataType(), pInner1);
        };
    
        private final  BiConsumer<WithListOfSmallRec, DataConsumer> _strValSupplier = (p, consumer) -> {
            _strValSupplierInner1.accept(p.getStrVal(),  consumer);
        };
    
        /**
         * build() also passes this to VectorCloner.immutableList, so building needs INSTANCE fully
         * initialized.
         */
        private final  BiConsumer<List<SmallRec>, DataConsumer> _listValSupplierInner1 = (pInner1, consumerInner1) -> {
            BiConsumer<SmallRec, DataConsumer> _listValSupplierInner2 = (pInner2, consumerInner2) -> {
                consumerInner2.<SmallRec>consume((UdtDataType)((ListDataType) MODEL.getAllFields().get(FIELD_LISTVAL).getDataType()).getComponentType(), pInner2);
            } ;
            consumerInner1.<SmallRec>consume((ListDataType)MODEL.getAllFields().get(FIELD_LISTVAL).getDataType(),pInner1, _listValSupplierInner2);
        };
    
        private final  BiConsumer<WithListOfSmallRec, DataConsumer> _listValSupplier = (p, consumer) -> {
            _listValSupplierInner1.accept(p.getListVal(),  consumer);
        };
    
        /**
         * fieldName must be a key of _fieldsMeta_; for any other name, map get returns null and
         * this call throws NullPointerException.
         */
        public Optional<BiConsumer<WithListOfSmallRec, DataConsumer>> getFieldSupplier(String fieldName) {
            return _fieldsMeta_.get(fieldName).getSupplier();
        }
    
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
            return _fieldsMeta_.get(fieldName).getConsumer();
        }
    
        /**
         * Bundles both directions for one field: the outer supplier and consumer work on whole
         * records or builders, the inner ones on bare values, next to the model's field entry.
         */
        public FieldMeta strValMeta = new FieldMeta(Optional.of(_strValSupplier)
            , Optional.of(_strValConsumer)
            , Optional.of(_strValSupplierInner1)
            , Optional.of(_strValConsumerInner1)
            , MODEL.getAllFields().get(FIELD_STRVAL));
    
        public FieldMeta listValMeta = new FieldMeta(Optional.of(_listValSupplier)
            , Optional.of(_listValConsumer)
            , Optional.of(_listValSupplierInner1)
            , Optional.of(_listValConsumerInner1)
            , MODEL.getAllFields().get(FIELD_LISTVAL));
    
    
        public boolean hasBuilder() {
            return true;
        }
    
        public boolean convertableToBuilder() {
            return true;
        }

        public WithListOfSmallRecBuilder builder() {
            return new _WithListOfSmallRecBuilderImpl();
        }

        public WithListOfSmallRecBuilder builder(IBuilderConfig cc) {
            return new _WithListOfSmallRecBuilderImpl(cc);
        }
        
        public WithListOfSmallRecDescriptor() {
            super.init();
        }
        
        /**
         * No assertions are registered, so getAsserts returns an empty unmodifiable map.
         */
        protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap( new LinkedHashMap<String, Assert>() {{
            
        }});
        
        /**
         * Declared after strValMeta and listValMeta, so the initializer puts non-null entries;
         * insertion order makes iteration run StrVal, then ListVal.
         */
        protected Map<String, FieldMeta<WithListOfSmallRec>> _fieldsMeta_ = Collections.unmodifiableMap( new LinkedHashMap<String, FieldMeta<WithListOfSmallRec>>() {{
            put("StrVal", strValMeta);
            put("ListVal", listValMeta);
        }});
    
        public UdtDataType getUdtDataType() {
            return userType;
        }
        
        public Map<String, Assert> getAsserts() { return _asserts_; } 
        
        public Map<String, FieldMeta<WithListOfSmallRec>> getAllFieldsMeta() { return _fieldsMeta_; } 
    
        /**
         * Maps a FIELD_ID constant back to its name; any id other than 0 or 1 throws
         * AlfaRuntimeException.
         */
        public String fieldIdName(int id) {
            switch(id) {
            case WithListOfSmallRecDescriptor.FIELD_ID_STRVAL: 
                return "StrVal";
            case WithListOfSmallRecDescriptor.FIELD_ID_LISTVAL: 
                return "ListVal";
            default: 
                throw new AlfaRuntimeException("Unknown field id " + id);
            }
        }
    
        @Override
        public String getChecksum() { return "9ed6a52d:"; }
    }

}
