// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;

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

/** Takes the values that a descriptor's field suppliers write; a codec implements it. */
public interface DataConsumer {
    void consume(ScalarDataType type, String value);

    void consume(ScalarDataType type, int value);

    void consume(ScalarDataType type, short value);

    void consume(ScalarDataType type, long value);

    void consume(ScalarDataType type, double value);

    void consume(ScalarDataType type, BigDecimal value);

    void consume(ScalarDataType type, LocalDate value);

    void consume(ScalarDataType type, LocalDateTime value);

    void consume(ScalarDataType type, UUID value);

    void consume(EnumDataType type, Enum<?> value);

    <T> void consume(UdtDataType type, T value);

    <T> void consume(TupleDataType type, T value);

    <T> void consume(OptionalDataType type, Optional<T> value, BiConsumer<T, DataConsumer> writer);

    <T> void consume(ListDataType type, List<T> value, BiConsumer<T, DataConsumer> writer);

    <T> void consume(SetDataType type, Set<T> value, BiConsumer<T, DataConsumer> writer);

    <K, V> void consume(MapDataType type, Map<K, V> value, BiConsumer<K, DataConsumer> keyWriter, BiConsumer<V, DataConsumer> valueWriter);

    <T> void consume(TryDataType type, Try<T> value, BiConsumer<T, DataConsumer> writer);

    <L, R> void consume(EitherDataType type, Either<L, R> value, BiConsumer<L, DataConsumer> leftWriter, BiConsumer<R, DataConsumer> rightWriter);
}
