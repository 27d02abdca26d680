/*
 * A test codec that lets descriptors write an object's fields into a queue and read them back in
 * the same order. Each scalar, enum, record or tuple is checked against its data type before it is
 * queued. Containers write a count or a flag ahead of their contents, and the readers take that
 * marker first to know how many values follow. Samples overrides next to serve made-up values
 * through the same reading code.
 */
package models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.DataType;
import schemarise.alfa.runtime.model.Either;
import schemarise.alfa.runtime.model.EitherDataType;
import schemarise.alfa.runtime.model.EnumDataType;
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.MapDataType;
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.SetDataType;
import schemarise.alfa.runtime.model.Try;
import schemarise.alfa.runtime.model.TryDataType;
import schemarise.alfa.runtime.model.TupleDataType;
import schemarise.alfa.runtime.model.UdtDataType;

/**
 * The tests' codec: writes values to a list in order and reads them back. Containers write their size
 * or presence first. Each value is checked against the data type that the descriptor passes with it.
 */
@SuppressWarnings("unchecked")
class ListCodec implements DataConsumer, DataSupplier {
    /**
     * Keyed by a scalar type's toString. The class of each value is the Java class that add
     * expects for that scalar, and Samples serves the values themselves.
     */
    static final Map<String, Object> SCALAR_SAMPLES = Map.of("string", "abcdefghi", "int", 1, "short", (short) 2,
            "long", 3L, "double", 4.5, "decimal", new BigDecimal("5.25"), "date", LocalDate.of(2024, 1, 2),
            "datetime", LocalDateTime.of(2024, 1, 2, 3, 4), "uuid", UUID.fromString("00000000-0000-0000-0000-000000000007"));

    /**
     * One first-in first-out queue holds both the writes and the reads, so reading has to follow
     * the same field order as writing.
     */
    final Deque<Object> values = new ArrayDeque<>();

    /** The next value read for a field of the given data type. */
    protected Object next(DataType type) {
        // Ignores the type and takes the head of the queue. On an empty queue poll gives null,
        // which makes the unboxing in intValue and the others throw.
        return values.poll();
    }

    private void add(DataType type, Object value) {
        // Scalars are checked by exact class, so an int field has to arrive as Integer.
        if (type instanceof ScalarDataType)
            assertEquals(SCALAR_SAMPLES.get(type.toString()).getClass(), value.getClass(), type.toString());
        else
            assertTrue(type(type.toString()).isInstance(value), type + " given " + value);
        values.add(value);
    }

    static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception lets callers use this as a plain expression that
            // fails the test.
            throw new AssertionError(e);
        }
    }

    public void consume(ScalarDataType type, String value) { add(type, value); }
    public void consume(ScalarDataType type, int value) { add(type, value); }
    public void consume(ScalarDataType type, short value) { add(type, value); }
    public void consume(ScalarDataType type, long value) { add(type, value); }
    public void consume(ScalarDataType type, double value) { add(type, value); }
    public void consume(ScalarDataType type, BigDecimal value) { add(type, value); }
    public void consume(ScalarDataType type, LocalDate value) { add(type, value); }
    public void consume(ScalarDataType type, LocalDateTime value) { add(type, value); }
    public void consume(ScalarDataType type, UUID value) { add(type, value); }
    public void consume(EnumDataType type, Enum<?> value) { add(type, value); }
    public <T> void consume(UdtDataType type, T value) { add(type, value); }
    public <T> void consume(TupleDataType type, T value) { add(type, value); }

    public <T> void consume(OptionalDataType type, Optional<T> value, BiConsumer<T, DataConsumer> writer) {
        // The presence flag goes first, and the value follows only when present.
        values.add(value.isPresent());
        value.ifPresent(v -> writer.accept(v, this));
    }

    public <T> void consume(ListDataType type, List<T> value, BiConsumer<T, DataConsumer> writer) {
        write(value, writer);
    }

    public <T> void consume(SetDataType type, Set<T> value, BiConsumer<T, DataConsumer> writer) {
        write(value, writer);
    }

    private <T> void write(java.util.Collection<T> value, BiConsumer<T, DataConsumer> writer) {
        // The size goes before the elements. For example, [x] is queued as 1 then "x".
        values.add(value.size());
        value.forEach(v -> writer.accept(v, this));
    }

    public <K, V> void consume(MapDataType type, Map<K, V> value, BiConsumer<K, DataConsumer> keyWriter, BiConsumer<V, DataConsumer> valueWriter) {
        // Each key is followed by its value, so a map of size n queues 1 + 2n entries.
        values.add(value.size());
        value.forEach((k, v) -> {
            keyWriter.accept(k, this);
            valueWriter.accept(v, this);
        });
    }

    public <T> void consume(TryDataType type, Try<T> value, BiConsumer<T, DataConsumer> writer) {
        // A result is marked with TRUE and followed by its value. A failure queues its message
        // alone, and tryValue tells the two apart by whether it reads a String.
        values.add(value.isResult() ? Boolean.TRUE : value.getFailure());
        if (value.isResult())
            writer.accept(value.getResult(), this);
    }

    public <L, R> void consume(EitherDataType type, Either<L, R> value, BiConsumer<L, DataConsumer> leftWriter, BiConsumer<R, DataConsumer> rightWriter) {
        // The flag says which side follows. The other side writes nothing.
        values.add(value.isLeft());
        if (value.isLeft())
            leftWriter.accept(value.getLeft(), this);
        else
            rightWriter.accept(value.getRight(), this);
    }

    /**
     * Each read casts the head of the queue, so a read that is out of step with the writes fails
     * with ClassCastException.
     */
    public String stringValue(ScalarDataType type) { return (String) next(type); }
    public int intValue(ScalarDataType type) { return (Integer) next(type); }
    public short shortValue(ScalarDataType type) { return (Short) next(type); }
    public long longValue(ScalarDataType type) { return (Long) next(type); }
    public double doubleValue(ScalarDataType type) { return (Double) next(type); }
    public BigDecimal decimalValue(ScalarDataType type) { return (BigDecimal) next(type); }
    public LocalDate dateValue(ScalarDataType type) { return (LocalDate) next(type); }
    public LocalDateTime datetimeValue(ScalarDataType type) { return (LocalDateTime) next(type); }
    public UUID uuidValue(ScalarDataType type) { return (UUID) next(type); }
    public <T> T enumValue(EnumDataType type) { return (T) next(type); }
    public <T> T objectValue(UdtDataType type) { return (T) next(type); }
    public <T> T tupleValue(TupleDataType type) { return (T) next(type); }

    public <T> Optional<T> optionalValue(OptionalDataType type, Function<DataSupplier, T> reader) {
        return (Boolean) next(type) ? Optional.of(reader.apply(this)) : Optional.empty();
    }

    public <T> List<T> listValue(ListDataType type, Function<DataSupplier, T> reader) {
        return read(type, reader);
    }

    public <T> Set<T> setValue(SetDataType type, Function<DataSupplier, T> reader) {
        // LinkedHashSet keeps the order the elements were read in.
        return new LinkedHashSet<>(read(type, reader));
    }

    private <T> List<T> read(DataType type, Function<DataSupplier, T> reader) {
        List<T> list = new ArrayList<>();
        // The count read first decides how many elements follow. A count of 0 reads nothing and
        // gives an empty list.
        for (int i = (Integer) next(type); i > 0; i--)
            list.add(reader.apply(this));
        return list;
    }

    public <K, V> Map<K, V> mapValue(MapDataType type, Function<DataSupplier, K> keyReader, Function<DataSupplier, V> valueReader) {
        Map<K, V> map = new LinkedHashMap<>();
        // Each key is read before its value, matching the write order in the map consume.
        for (int i = (Integer) next(type); i > 0; i--)
            map.put(keyReader.apply(this), valueReader.apply(this));
        return map;
    }

    public <T> Try<T> tryValue(TryDataType type, Function<DataSupplier, T> reader) {
        Object v = next(type);
        return v instanceof String ? Try.failure((String) v) : Try.result(reader.apply(this));
    }

    public <L, R> Either<L, R> eitherValue(EitherDataType type, Function<DataSupplier, L> leftReader, Function<DataSupplier, R> rightReader) {
        return (Boolean) next(type) ? Either.left(leftReader.apply(this)) : Either.right(rightReader.apply(this));
    }
}
