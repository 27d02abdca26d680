/*
 * Defines a record with five fields: a required string, a required tuple, a required list of
 * tuples, an optional tuple and an optional list of tuples. A shared descriptor instance loads the
 * record's model and wires up accessors for each field. A reader and consumer pull a value from a
 * DataSupplier into a builder, and a writer and supplier push a record's value to a DataConsumer;
 * all four are exposed through FieldMeta entries keyed by field name. The builder keeps values in
 * the base class it shares with the record and tracks unset fields in a BitSet. Its build method
 * checks those flags, creates the record through a custom factory or the concrete class, and can
 * then validate it, checking the string's length and each nested value.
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
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.TupleDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface TupleStrLen__payload extends com.schemarise.alfa.runtime.Record {
   /**
    * Required; validate checks its length against a lower bound of 1 with no upper bound.
    */
   String getLevel1();

   TupleStrLen__payload__nested1 getNested1();

   /**
    * Required even though it is a list: an empty list given to addAllNested2 still counts as set.
    */
   List<TupleStrLen__payload__nested21> getNested2();

   /**
    * The builder starts this as Optional.empty(), so a record built without setting it holds an
    * empty Optional rather than null.
    */
   Optional<TupleStrLen__payload__nestedOpt11> getNestedOpt1();

   Optional<List<TupleStrLen__payload__nestedOpt22>> getNestedOpt2();

   /**
    * Builds the default implementation with the shared BuilderConfig instance; this method itself
    * does not consult a custom builder factory.
    */
   static TupleStrLen__payloadBuilder builder() {
      return new _TupleStrLen__payloadBuilderImpl();
   }

   /**
    * A custom factory in bc, when present, takes precedence and its result is cast to
    * TupleStrLen__payloadBuilder, so it must return that type or a ClassCastException follows;
    * otherwise the default builder keeps bc for its build-time checks.
    */
   static TupleStrLen__payloadBuilder builder(IBuilderConfig bc) {
      if (bc.getCustomBuilderFactory().isPresent()) {
         return (TupleStrLen__payloadBuilder)bc.getCustomBuilderFactory().get().builder(bc, TupleStrLen__payloadDescriptor.INSTANCE, new Object[0]);
      } else {
         return new _TupleStrLen__payloadBuilderImpl(bc);
      }
   }

   /**
    * The cast to B is unchecked, so the caller's chosen builder type must match what
    * AlfaUtils.toBuilder returns or a ClassCastException appears where the result is used.
    */
   default <B extends Builder> B toBuilder(IBuilderConfig bc) {
      return (B)AlfaUtils.toBuilder(bc, this);
   }

   default <B extends Builder> B toBuilder() {
      return this.toBuilder(BuilderConfig.getInstance());
   }

   /**
    * Offers no setter for the whole nested2 list, only appends; each optional field gets two
    * setters, one taking an Optional and one taking a bare value that may be null.
    */
   public interface TupleStrLen__payloadBuilder extends Builder, AlfaObject {
      TupleStrLen__payloadBuilder setLevel1(String level1);

      String getLevel1();

      TupleStrLen__payloadBuilder setNested1(TupleStrLen__payload__nested1 nested1);

      TupleStrLen__payload__nested1 getNested1();

      TupleStrLen__payloadBuilder addNested2(TupleStrLen__payload__nested21 element);

      TupleStrLen__payloadBuilder addAllNested2(List<TupleStrLen__payload__nested21> all);

      List<TupleStrLen__payload__nested21> getNested2();

      TupleStrLen__payloadBuilder setNestedOpt1(Optional<TupleStrLen__payload__nestedOpt11> nestedOpt1);

      TupleStrLen__payloadBuilder setNestedOpt1(TupleStrLen__payload__nestedOpt11 nestedOpt1);

      Optional<TupleStrLen__payload__nestedOpt11> getNestedOpt1();

      TupleStrLen__payloadBuilder setNestedOpt2(Optional<List<TupleStrLen__payload__nestedOpt22>> nestedOpt2);

      TupleStrLen__payloadBuilder setNestedOpt2(List<TupleStrLen__payload__nestedOpt22> nestedOpt2);

      Optional<List<TupleStrLen__payload__nestedOpt22>> getNestedOpt2();

      TupleStrLen__payload build();
   }

   /**
    * Its constructor loads the model and builds the per-field accessors; the field ids 0 to 4
    * double as bit positions in the builder's missing-field BitSet and as the key order of the
    * field map.
    */
   public static final class TupleStrLen__payloadDescriptor extends DefaultTypeDescriptor {
      /**
       * TYPE_NAME must stay declared before INSTANCE: static initializers run in textual order and
       * the constructor reads TYPE_NAME, so swapping them would build the user type with a null
       * name.
       */
      public static String TYPE_NAME = "selrelor.TupleStrLen__payload";
      public static TupleStrLen__payloadDescriptor INSTANCE = new TupleStrLen__payloadDescriptor();
      private UdtDataType userType;
      /**
       * Queried by field name inside every accessor lambda to get that field's data type.
       */
      private schemarise.alfa.runtime.model.Record MODEL;
      public static final short FIELD_ID_LEVEL1 = 0;
      public static final String FIELD_LEVEL1 = "level1";
      public static final short FIELD_ID_NESTED1 = 1;
      public static final String FIELD_NESTED1 = "nested1";
      public static final short FIELD_ID_NESTED2 = 2;
      public static final String FIELD_NESTED2 = "nested2";
      public static final short FIELD_ID_NESTEDOPT1 = 3;
      public static final String FIELD_NESTEDOPT1 = "nestedOpt1";
      public static final short FIELD_ID_NESTEDOPT2 = 4;
      public static final String FIELD_NESTEDOPT2 = "nestedOpt2";
      /**
       * Readers turn a DataSupplier into a field value; each consumer applies its matching reader
       * and stores the result through a builder setter.
       */
      private final Function<DataSupplier, String> _level1Reader;
      private final BiConsumer<_TupleStrLen__payloadBuilderImpl, DataSupplier> _level1Consumer;
      private final Function<DataSupplier, TupleStrLen__payload__nested1> _nested1Reader;
      private final BiConsumer<_TupleStrLen__payloadBuilderImpl, DataSupplier> _nested1Consumer;
      private final Function<DataSupplier, List<TupleStrLen__payload__nested21>> _nested2Reader;
      private final BiConsumer<_TupleStrLen__payloadBuilderImpl, DataSupplier> _nested2Consumer;
      private final Function<DataSupplier, Optional<TupleStrLen__payload__nestedOpt11>> _nestedOpt1Reader;
      private final BiConsumer<_TupleStrLen__payloadBuilderImpl, DataSupplier> _nestedOpt1Consumer;
      private final Function<DataSupplier, Optional<List<TupleStrLen__payload__nestedOpt22>>> _nestedOpt2Reader;
      private final BiConsumer<_TupleStrLen__payloadBuilderImpl, DataSupplier> _nestedOpt2Consumer;
      /**
       * Writers send a given value to a DataConsumer tagged with the field's data type; each
       * supplier reads the value off a record through its getter and hands it to the matching
       * writer.
       */
      private final BiConsumer<String, DataConsumer> _level1Writer;
      private final BiConsumer<TupleStrLen__payload, DataConsumer> _level1Supplier;
      private final BiConsumer<TupleStrLen__payload__nested1, DataConsumer> _nested1Writer;
      private final BiConsumer<TupleStrLen__payload, DataConsumer> _nested1Supplier;
      private final BiConsumer<List<TupleStrLen__payload__nested21>, DataConsumer> _nested2Writer;
      private final BiConsumer<TupleStrLen__payload, DataConsumer> _nested2Supplier;
      private final BiConsumer<Optional<TupleStrLen__payload__nestedOpt11>, DataConsumer> _nestedOpt1Writer;
      private final BiConsumer<TupleStrLen__payload, DataConsumer> _nestedOpt1Supplier;
      private final BiConsumer<Optional<List<TupleStrLen__payload__nestedOpt22>>, DataConsumer> _nestedOpt2Writer;
      private final BiConsumer<TupleStrLen__payload, DataConsumer> _nestedOpt2Supplier;

      /**
       * Looks the name up in _fieldsMeta_; an unknown name gets null from the map, so the
       * getSupplier call throws NullPointerException. Going through raw FieldMeta leaves the
       * returned types unchecked.
       */
      public Optional<BiConsumer<TupleStrLen__payload, DataConsumer>> getFieldSupplier(String fieldName) {
         return ((FieldMeta)this._fieldsMeta_.get(fieldName)).getSupplier();
      }

      /**
       * Same lookup as getFieldSupplier but returns the consumer side, with the same
       * NullPointerException for an unknown name.
       */
      public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
         return ((FieldMeta)this._fieldsMeta_.get(fieldName)).getConsumer();
      }

      /**
       * Assigned in the constructor before _fieldsMeta_ captures them; each carries all four
       * accessors plus the model's Field for that name.
       */
      public FieldMeta level1Meta;
      public FieldMeta nested1Meta;
      public FieldMeta nested2Meta;
      public FieldMeta nestedOpt1Meta;
      public FieldMeta nestedOpt2Meta;

      public boolean hasBuilder() {
         return true;
      }

      public boolean convertableToBuilder() {
         return true;
      }

      /**
       * Unlike the interface's builder(IBuilderConfig), this overload never consults a custom
       * builder factory and always returns the default implementation.
       */
      public TupleStrLen__payloadBuilder builder() {
         return new _TupleStrLen__payloadBuilderImpl();
      }

      public TupleStrLen__payloadBuilder builder(IBuilderConfig cc) {
         return new _TupleStrLen__payloadBuilderImpl(cc);
      }

      /**
       * Steps run in order: userType, then MODEL, then the lambdas, the metas, the field map and
       * finally super.init(). Each lambda looks its field's data type up in MODEL when it runs,
       * not when it is created.
       */
      public TupleStrLen__payloadDescriptor() {
         this.userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(TYPE_NAME).build();
         this.MODEL = (schemarise.alfa.runtime.model.Record)loadModel(this.getClass(), this.userType);
         this._level1Reader = (source) -> {
            return source.stringValue((ScalarDataType)this.MODEL.getAllFields().get("level1").getDataType());
         };
         this._level1Consumer = (builder, supplier) -> {
            builder.setLevel1(this._level1Reader.apply(supplier));
         };
         this._nested1Reader = (source) -> {
            return (TupleStrLen__payload__nested1)source.tupleValue((TupleDataType)this.MODEL.getAllFields().get("nested1").getDataType());
         };
         this._nested1Consumer = (builder, supplier) -> {
            builder.setNested1(this._nested1Reader.apply(supplier));
         };
         // The item reader reads one tuple using the list type's component type, and listValue
         // applies it to each element. The raw List cast drops the element type check.
         this._nested2Reader = (source) -> {
            Function<DataSupplier, TupleStrLen__payload__nested21> _nested2ItemReader = (itemSource) -> {
               return (TupleStrLen__payload__nested21)itemSource.tupleValue((TupleDataType)((ListDataType)this.MODEL.getAllFields().get("nested2").getDataType()).getComponentType());
            };
            return (List)source.listValue((ListDataType)this.MODEL.getAllFields().get("nested2").getDataType(), _nested2ItemReader);
         };
         this._nested2Consumer = (builder, supplier) -> {
            // addAllNested2 appends rather than replaces: a builder already holding [a] that reads
            // [b, c] ends up with [a, b, c].
            builder.addAllNested2((List)this._nested2Reader.apply(supplier));
         };
         // optionalValue is given the optional type and an item reader that reads the tuple using
         // the optional's component type.
         this._nestedOpt1Reader = (source) -> {
            Function<DataSupplier, TupleStrLen__payload__nestedOpt11> _nestedOpt1ItemReader = (itemSource) -> {
               return (TupleStrLen__payload__nestedOpt11)itemSource.tupleValue((TupleDataType)((OptionalDataType)this.MODEL.getAllFields().get("nestedOpt1").getDataType()).getComponentType());
            };
            return (Optional)source.optionalValue((OptionalDataType)this.MODEL.getAllFields().get("nestedOpt1").getDataType(), _nestedOpt1ItemReader);
         };
         this._nestedOpt1Consumer = (builder, supplier) -> {
            builder.setNestedOpt1((Optional)this._nestedOpt1Reader.apply(supplier));
         };
         // Three levels deep: the outer reader handles the optional, the list reader the list
         // inside it, and the item reader each tuple. Each level unwraps the data type one step
         // further with getComponentType.
         this._nestedOpt2Reader = (source) -> {
            Function<DataSupplier, List<TupleStrLen__payload__nestedOpt22>> _nestedOpt2ListReader = (itemSource) -> {
               Function<DataSupplier, TupleStrLen__payload__nestedOpt22> _nestedOpt2ItemReader = (elementSource) -> {
                  return (TupleStrLen__payload__nestedOpt22)elementSource.tupleValue((TupleDataType)((ListDataType)((OptionalDataType)this.MODEL.getAllFields().get("nestedOpt2").getDataType()).getComponentType()).getComponentType());
               };
               return (List)itemSource.listValue((ListDataType)((OptionalDataType)this.MODEL.getAllFields().get("nestedOpt2").getDataType()).getComponentType(), _nestedOpt2ItemReader);
            };
            return (Optional)source.optionalValue((OptionalDataType)this.MODEL.getAllFields().get("nestedOpt2").getDataType(), _nestedOpt2ListReader);
         };
         this._nestedOpt2Consumer = (builder, supplier) -> {
            builder.setNestedOpt2((Optional)this._nestedOpt2Reader.apply(supplier));
         };
         this._level1Writer = (value, target) -> {
            target.consume((ScalarDataType)this.MODEL.getAllFields().get("level1").getDataType(), value);
         };
         this._level1Supplier = (p, consumer) -> {
            this._level1Writer.accept(p.getLevel1(), consumer);
         };
         this._nested1Writer = (value, target) -> {
            target.consume((TupleDataType)this.MODEL.getAllFields().get("nested1").getDataType(), value);
         };
         this._nested1Supplier = (p, consumer) -> {
            this._nested1Writer.accept(p.getNested1(), consumer);
         };
         // Mirrors the nested2 reader: consume walks the list while the item writer emits each
         // tuple with the list's component type.
         this._nested2Writer = (value, target) -> {
            BiConsumer<TupleStrLen__payload__nested21, DataConsumer> _nested2ItemWriter = (itemValue, itemTarget) -> {
               itemTarget.consume((TupleDataType)((ListDataType)this.MODEL.getAllFields().get("nested2").getDataType()).getComponentType(), itemValue);
            };
            target.consume((ListDataType)this.MODEL.getAllFields().get("nested2").getDataType(), value, _nested2ItemWriter);
         };
         this._nested2Supplier = (p, consumer) -> {
            this._nested2Writer.accept(p.getNested2(), consumer);
         };
         this._nestedOpt1Writer = (value, target) -> {
            BiConsumer<TupleStrLen__payload__nestedOpt11, DataConsumer> _nestedOpt1ItemWriter = (itemValue, itemTarget) -> {
               itemTarget.consume((TupleDataType)((OptionalDataType)this.MODEL.getAllFields().get("nestedOpt1").getDataType()).getComponentType(), itemValue);
            };
            target.consume((OptionalDataType)this.MODEL.getAllFields().get("nestedOpt1").getDataType(), value, _nestedOpt1ItemWriter);
         };
         this._nestedOpt1Supplier = (p, consumer) -> {
            this._nestedOpt1Writer.accept(p.getNestedOpt1(), consumer);
         };
         // Same three-level unwrapping as the nestedOpt2 reader, in the writing direction: first
         // the optional, then the list, then each tuple.
         this._nestedOpt2Writer = (value, target) -> {
            BiConsumer<List<TupleStrLen__payload__nestedOpt22>, DataConsumer> _nestedOpt2ListWriter = (itemValue, itemTarget) -> {
               BiConsumer<TupleStrLen__payload__nestedOpt22, DataConsumer> _nestedOpt2ItemWriter = (elementValue, elementTarget) -> {
                  elementTarget.consume((TupleDataType)((ListDataType)((OptionalDataType)this.MODEL.getAllFields().get("nestedOpt2").getDataType()).getComponentType()).getComponentType(), elementValue);
               };
               itemTarget.consume((ListDataType)((OptionalDataType)this.MODEL.getAllFields().get("nestedOpt2").getDataType()).getComponentType(), itemValue, _nestedOpt2ItemWriter);
            };
            target.consume((OptionalDataType)this.MODEL.getAllFields().get("nestedOpt2").getDataType(), value, _nestedOpt2ListWriter);
         };
         this._nestedOpt2Supplier = (p, consumer) -> {
            this._nestedOpt2Writer.accept(p.getNestedOpt2(), consumer);
         };
         // Every FieldMeta receives all four accessors as present Optionals, together with the
         // model's Field for that name.
         this.level1Meta = new FieldMeta(Optional.of(this._level1Supplier), Optional.of(this._level1Consumer), Optional.of(this._level1Writer), Optional.of(this._level1Reader), this.MODEL.getAllFields().get("level1"));
         this.nested1Meta = new FieldMeta(Optional.of(this._nested1Supplier), Optional.of(this._nested1Consumer), Optional.of(this._nested1Writer), Optional.of(this._nested1Reader), this.MODEL.getAllFields().get("nested1"));
         this.nested2Meta = new FieldMeta(Optional.of(this._nested2Supplier), Optional.of(this._nested2Consumer), Optional.of(this._nested2Writer), Optional.of(this._nested2Reader), this.MODEL.getAllFields().get("nested2"));
         this.nestedOpt1Meta = new FieldMeta(Optional.of(this._nestedOpt1Supplier), Optional.of(this._nestedOpt1Consumer), Optional.of(this._nestedOpt1Writer), Optional.of(this._nestedOpt1Reader), this.MODEL.getAllFields().get("nestedOpt1"));
         this.nestedOpt2Meta = new FieldMeta(Optional.of(this._nestedOpt2Supplier), Optional.of(this._nestedOpt2Consumer), Optional.of(this._nestedOpt2Writer), Optional.of(this._nestedOpt2Reader), this.MODEL.getAllFields().get("nestedOpt2"));
         // Built only after the field metas above are assigned
         this._fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap() {
            {
               this.put("level1", TupleStrLen__payloadDescriptor.this.level1Meta);
               this.put("nested1", TupleStrLen__payloadDescriptor.this.nested1Meta);
               this.put("nested2", TupleStrLen__payloadDescriptor.this.nested2Meta);
               this.put("nestedOpt1", TupleStrLen__payloadDescriptor.this.nestedOpt1Meta);
               this.put("nestedOpt2", TupleStrLen__payloadDescriptor.this.nestedOpt2Meta);
            }
         });
         // Runs last, once MODEL and _fieldsMeta_ are both assigned.
         super.init();
      }

      /**
       * Field initializers run before the rest of the constructor body, so this empty map is in
       * place during construction; the record declares no asserts.
       */
      protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap() {
      });
      /**
       * Has no initializer, so it stays null until the constructor assigns it; its keys are
       * ordered level1, nested1, nested2, nestedOpt1, nestedOpt2.
       */
      protected Map<String, FieldMeta<TupleStrLen__payload>> _fieldsMeta_;

      public UdtDataType getUdtDataType() {
         return this.userType;
      }

      public Map<String, Assert> getAsserts() {
         return this._asserts_;
      }

      public Map<String, FieldMeta<TupleStrLen__payload>> getAllFieldsMeta() {
         return this._fieldsMeta_;
      }

      /**
       * Maps the ids 0 to 4 back to field names; for example, 3 gives "nestedOpt1". Any other id
       * throws AlfaRuntimeException.
       */
      public String fieldIdName(int id) {
         switch (id) {
            case FIELD_ID_LEVEL1:
               return "level1";
            case FIELD_ID_NESTED1:
               return "nested1";
            case FIELD_ID_NESTED2:
               return "nested2";
            case FIELD_ID_NESTEDOPT1:
               return "nestedOpt1";
            case FIELD_ID_NESTEDOPT2:
               return "nestedOpt2";
            default:
               throw new AlfaRuntimeException("Unknown field id " + id);
         }
      }

      public String getChecksum() {
         return "69247f2f:5184978a";
      }
   }

   /**
    * Holds the five field values shared by the concrete record and the builder, so getters,
    * equality, hashing, lookup by name and validation are written once. The fields are public and
    * the builder setters assign them directly.
    */
   public abstract class _TupleStrLen__payload__Base__ {
      public String _level1;
      public TupleStrLen__payload__nested1 _nested1;
      public List<TupleStrLen__payload__nested21> _nested2;
      public Optional<TupleStrLen__payload__nestedOpt11> _nestedOpt1;
      public Optional<List<TupleStrLen__payload__nestedOpt22>> _nestedOpt2;

      public _TupleStrLen__payload__Base__() {
      }

      public _TupleStrLen__payload__Base__(String _level1, TupleStrLen__payload__nested1 _nested1, List<TupleStrLen__payload__nested21> _nested2, Optional<TupleStrLen__payload__nestedOpt11> _nestedOpt1, Optional<List<TupleStrLen__payload__nestedOpt22>> _nestedOpt2) {
         this._level1 = _level1;
         this._nested1 = _nested1;
         this._nested2 = _nested2;
         this._nestedOpt1 = _nestedOpt1;
         this._nestedOpt2 = _nestedOpt2;
      }

      public String getLevel1() {
         return this._level1;
      }

      public TupleStrLen__payload__nested1 getNested1() {
         return this._nested1;
      }

      public List<TupleStrLen__payload__nested21> getNested2() {
         return this._nested2;
      }

      public Optional<TupleStrLen__payload__nestedOpt11> getNestedOpt1() {
         return this._nestedOpt1;
      }

      public Optional<List<TupleStrLen__payload__nestedOpt22>> getNestedOpt2() {
         return this._nestedOpt2;
      }

      /**
       * Hashes the five fields in declaration order with Objects.hash, the same fields equals
       * compares, so equal records hash alike.
       */
      public int hashCode() {
         return Objects.hash(new Object[]{this._level1, this._nested1, this._nested2, this._nestedOpt1, this._nestedOpt2});
      }

      public String toString() {
         return Utils.udtToString("selrelor.TupleStrLen__payload", new String[]{"level1", "nested1", "nested2", "nestedOpt1", "nestedOpt2"}, new Object[]{this._level1, this._nested1, this._nested2, this._nestedOpt1, this._nestedOpt2});
      }

      /**
       * Only a _TupleStrLen__payloadConcrete counts as equal, so a builder passed as o is unequal
       * even when its fields match; Objects.equals treats two null fields as equal.
       */
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof _TupleStrLen__payloadConcrete)) {
            return false;
         } else {
            _TupleStrLen__payloadConcrete rhs = (_TupleStrLen__payloadConcrete)o;
            return Objects.equals(this._level1, rhs._level1) && Objects.equals(this._nested1, rhs._nested1) && Objects.equals(this._nested2, rhs._nested2) && Objects.equals(this._nestedOpt1, rhs._nestedOpt1) && Objects.equals(this._nestedOpt2, rhs._nestedOpt2);
         }
      }

      /**
       * Does nothing: this record makes no visitor callbacks.
       */
      public void traverse(Visitor v) {
      }

      /**
       * The record has no key, so this is always empty.
       */
      public Optional<? extends Key> get$key() {
         return Optional.empty();
      }

      public TypeDescriptor descriptor() {
         return TupleStrLen__payload.TupleStrLen__payloadDescriptor.INSTANCE;
      }

      /**
       * Returns the stored value as is, so the optional fields come back wrapped in Optional. A
       * name outside the five throws AlfaRuntimeException, and a null name throws
       * NullPointerException from the string switch.
       */
      public Object get(String fieldName) {
         switch (fieldName) {
            case "level1":
               return this._level1;
            case "nested1":
               return this._nested1;
            case "nested2":
               return this._nested2;
            case "nestedOpt1":
               return this._nestedOpt1;
            case "nestedOpt2":
               return this._nestedOpt2;
            default:
               throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
         }
      }

      /**
       * Expects every required field to be set: it calls length() on level1 and dereferences
       * nested1, nested2 and any present optional value, so a null there throws
       * NullPointerException.
       */
      public void validate(IBuilderConfig config) {
         // Passes level1's length with a lower bound of 1 and no upper bound (null), with the path
         // passed as a lambda rather than built up front. An empty string gives length 0, below
         // that bound.
         Utils.validateScalarRange(config.getAssertListener(), () -> {
            return (new PathCreator("level1")).scalarElement(this.getLevel1());
         }, this.getLevel1().length(), 1, null);
         this.getNested1().validate(config);
         // Validates each nested2 element by index; an empty list runs no checks.
         IntStream.range(0, this.getNested2().size()).forEach((i) -> {
            this.getNested2().get(i).validate(config);
         });
         // An absent optional is skipped; a present one is validated just like the required
         // fields.
         if (this.getNestedOpt1().isPresent()) {
            this.getNestedOpt1().get().validate(config);
         }

         // The raw List casts drop the element type, so each element is cast back to
         // TupleStrLen__payload__nestedOpt22 before its validate call.
         if (this.getNestedOpt2().isPresent()) {
            IntStream.range(0, ((List)this.getNestedOpt2().get()).size()).forEach((i) -> {
               ((TupleStrLen__payload__nestedOpt22)((List)this.getNestedOpt2().get()).get(i)).validate(config);
            });
         }

      }
   }

   /**
    * The type build returns by default; its constructors are private, so code outside this
    * interface gets records from the builder or a custom factory.
    */
   public final class _TupleStrLen__payloadConcrete extends _TupleStrLen__payload__Base__ implements TupleStrLen__payload {
      private _TupleStrLen__payloadConcrete() {
      }

      private _TupleStrLen__payloadConcrete(String _level1, TupleStrLen__payload__nested1 _nested1, List<TupleStrLen__payload__nested21> _nested2, Optional<TupleStrLen__payload__nestedOpt11> _nestedOpt1, Optional<List<TupleStrLen__payload__nestedOpt22>> _nestedOpt2) {
         super(_level1, _nested1, _nested2, _nestedOpt1, _nestedOpt2);
      }
   }

   /**
    * Collects field values in the inherited fields and tracks which mandatory ones are still
    * unset; it is a separate object from the record that build returns.
    */
   public static final class _TupleStrLen__payloadBuilderImpl extends _TupleStrLen__payload__Base__ implements TupleStrLen__payloadBuilder {
      private final IBuilderConfig __builderConfig;
      /**
       * A set bit i means the field with id i has not been given yet; each setter clears its own
       * bit.
       */
      private BitSet __missingFields;

      private _TupleStrLen__payloadBuilderImpl() {
         this(BuilderConfig.getInstance());
      }

      private _TupleStrLen__payloadBuilderImpl(IBuilderConfig cc) {
         this.__builderConfig = cc;
         // All five bits start set, then the two Optional setters clear bits 3 and 4, leaving {0,
         // 1, 2}: level1, nested1 and nested2 must still be given before build.
         this.__missingFields = new BitSet(5);
         this.__missingFields.set(0, 5);
         this.setNestedOpt1(Optional.empty());
         this.setNestedOpt2(Optional.empty());
      }

      protected IBuilderConfig builderConfig() {
         return this.__builderConfig;
      }

      public TypeDescriptor descriptor() {
         return TupleStrLen__payload.TupleStrLen__payloadDescriptor.INSTANCE;
      }

      /**
       * Stores the value after the AlfaUtils.notNull check and clears bit 0; calling it again
       * overwrites the earlier value.
       */
      public TupleStrLen__payloadBuilder setLevel1(String v) {
         AlfaUtils.notNull("Level1", v);
         this._level1 = v;
         this.clearMissingFlag(TupleStrLen__payloadDescriptor.FIELD_ID_LEVEL1);
         return this;
      }

      public TupleStrLen__payloadBuilder setNested1(TupleStrLen__payload__nested1 v) {
         AlfaUtils.notNull("Nested1", v);
         this._nested1 = v;
         this.clearMissingFlag(TupleStrLen__payloadDescriptor.FIELD_ID_NESTED1);
         return this;
      }

      /**
       * Called by the add and indexed-set methods, so the list exists only after the first of
       * those calls.
       */
      private void createNested2() {
         this._nested2 = new ArrayList();
      }

      /**
       * Appends to the list, creating it on first use, and clears bit 2; duplicate elements are
       * kept.
       */
      public TupleStrLen__payloadBuilder addNested2(TupleStrLen__payload__nested21 e) {
         AlfaUtils.notNull("Nested2", e);
         if (this._nested2 == null) {
            this.createNested2();
         }

         this._nested2.add(e);
         this.clearMissingFlag(TupleStrLen__payloadDescriptor.FIELD_ID_NESTED2);
         return this;
      }

      /**
       * Replaces an existing element, so index must be below the current size; otherwise
       * ArrayList.set throws IndexOutOfBoundsException, including right after the list has been
       * created empty.
       */
      public TupleStrLen__payloadBuilder setNested2(int index, TupleStrLen__payload__nested21 e) {
         AlfaUtils.notNull("Nested2", e);
         if (this._nested2 == null) {
            this.createNested2();
         }

         this._nested2.set(index, e);
         this.clearMissingFlag(TupleStrLen__payloadDescriptor.FIELD_ID_NESTED2);
         return this;
      }

      /**
       * Appends each element of all; even an empty list clears bit 2, so addAllNested2 with an
       * empty list satisfies the mandatory check and builds a record whose nested2 is empty.
       */
      public TupleStrLen__payloadBuilder addAllNested2(List<TupleStrLen__payload__nested21> all) {
         AlfaUtils.notNull("Nested2", all);
         if (this._nested2 == null) {
            this.createNested2();
         }

         this._nested2.addAll(all);
         this.clearMissingFlag(TupleStrLen__payloadDescriptor.FIELD_ID_NESTED2);
         return this;
      }

      /**
       * Unlike addAllNested2, this keeps the caller's list object itself, so later addNested2
       * calls append into that same list; modify is its only caller.
       */
      private TupleStrLen__payloadBuilder setNested2(List<TupleStrLen__payload__nested21> all) {
         AlfaUtils.notNull("Nested2", all);
         this._nested2 = all;
         this.clearMissingFlag(TupleStrLen__payloadDescriptor.FIELD_ID_NESTED2);
         return this;
      }

      /**
       * Stores the Optional after the notNull check; Optional.empty() counts as set and clears bit
       * 3.
       */
      public TupleStrLen__payloadBuilder setNestedOpt1(Optional<TupleStrLen__payload__nestedOpt11> v) {
         AlfaUtils.notNull("NestedOpt1", v);
         this._nestedOpt1 = v;
         this.clearMissingFlag(TupleStrLen__payloadDescriptor.FIELD_ID_NESTEDOPT1);
         return this;
      }

      /**
       * Accepts null: Optional.ofNullable turns it into Optional.empty(), and bit 3 is cleared
       * either way.
       */
      public TupleStrLen__payloadBuilder setNestedOpt1(TupleStrLen__payload__nestedOpt11 v) {
         this._nestedOpt1 = Optional.ofNullable(v);
         this.clearMissingFlag(TupleStrLen__payloadDescriptor.FIELD_ID_NESTEDOPT1);
         return this;
      }

      /**
       * As with nestedOpt1, an empty Optional still counts as set and clears bit 4.
       */
      public TupleStrLen__payloadBuilder setNestedOpt2(Optional<List<TupleStrLen__payload__nestedOpt22>> v) {
         AlfaUtils.notNull("NestedOpt2", v);
         this._nestedOpt2 = v;
         this.clearMissingFlag(TupleStrLen__payloadDescriptor.FIELD_ID_NESTEDOPT2);
         return this;
      }

      /**
       * A null list becomes Optional.empty(), and a non-null list is wrapped as given; bit 4 is
       * cleared in both cases.
       */
      public TupleStrLen__payloadBuilder setNestedOpt2(List<TupleStrLen__payload__nestedOpt22> v) {
         this._nestedOpt2 = Optional.ofNullable(v);
         this.clearMissingFlag(TupleStrLen__payloadDescriptor.FIELD_ID_NESTEDOPT2);
         return this;
      }

      /**
       * Dispatches by name with unchecked casts, so val must have the stored type. The optional
       * fields expect an Optional, not a bare value, and nested2 expects a List, which replaces
       * the current list rather than extending it. A wrong type throws ClassCastException, and an
       * unknown name throws AlfaRuntimeException tagged UnknownField.
       */
      public void modify(String fieldName, Object val) {
         switch (fieldName) {
            case "level1":
               this.setLevel1((String)val);
               break;
            case "nested1":
               this.setNested1((TupleStrLen__payload__nested1)val);
               break;
            case "nested2":
               this.setNested2((List)val);
               break;
            case "nestedOpt1":
               this.setNestedOpt1((Optional)val);
               break;
            case "nestedOpt2":
               this.setNestedOpt2((Optional)val);
               break;
            default:
               throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
         }

      }

      /**
       * Checks the missing-field bits against the field count of 5 first, then creates the record,
       * passing nested2 through VectorCloner.immutableList with its writer and the other values as
       * they are.
       */
      public TupleStrLen__payload build() {
         Utils.assertMandatoryFieldsSet(this.builderConfig(), this.__missingFields, 5, TupleStrLen__payload.TupleStrLen__payloadDescriptor.INSTANCE);
         TupleStrLen__payload obj;
         // A custom factory in the builder config receives the five values as an Object array in
         // field-id order; otherwise the private concrete constructor is used.
         if (this.builderConfig().getCustomBuilderFactory().isPresent()) {
            obj = (TupleStrLen__payload)this.builderConfig().getCustomBuilderFactory().get().create(this.builderConfig(), this.descriptor(), new Object[]{this._level1, this._nested1, VectorCloner.immutableList(this.builderConfig(), TupleStrLen__payload.TupleStrLen__payloadDescriptor.INSTANCE._nested2Writer, this._nested2), this._nestedOpt1, this._nestedOpt2});
         } else {
            obj = new _TupleStrLen__payloadConcrete(this._level1, this._nested1, VectorCloner.immutableList(this.builderConfig(), TupleStrLen__payload.TupleStrLen__payloadDescriptor.INSTANCE._nested2Writer, this._nested2), this._nestedOpt1, this._nestedOpt2);
         }

         // Validation runs only when the config asks for it and no bit is still set, so validate,
         // which dereferences level1, nested1 and nested2, never runs on unset fields.
         if (this.builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty()) {
            obj.validate(this.builderConfig());
         }

         return obj;
      }

      /**
       * Uses the short field id directly as the bit index, so the ids and BitSet positions must
       * stay aligned.
       */
      private void clearMissingFlag(short flag) {
         this.__missingFields.clear(flag);
      }

      /**
       * Passes the builder's current values, so unset required fields go in as null, and nested2
       * is null until the first add.
       */
      public String toString() {
         return Utils.udtToString("selrelor.TupleStrLen__payload", new String[]{"level1", "nested1", "nested2", "nestedOpt1", "nestedOpt2"}, new Object[]{this._level1, this._nested1, this._nested2, this._nestedOpt1, this._nestedOpt2});
      }
   }
}
