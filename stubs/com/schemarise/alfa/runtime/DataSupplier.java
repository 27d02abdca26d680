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
import java.util.function.Function;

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

/** Reads values for a descriptor's field consumers; a codec implements it. */
public interface DataSupplier {
    String stringValue(ScalarDataType type);

    int intValue(ScalarDataType type);

    short shortValue(ScalarDataType type);

    long longValue(ScalarDataType type);

    double doubleValue(ScalarDataType type);

    BigDecimal decimalValue(ScalarDataType type);

    LocalDate dateValue(ScalarDataType type);

    LocalDateTime datetimeValue(ScalarDataType type);

    UUID uuidValue(ScalarDataType type);

    <T> T enumValue(EnumDataType type);

    <T> T objectValue(UdtDataType type);

    <T> T tupleValue(TupleDataType type);

    <T> Optional<T> optionalValue(OptionalDataType type, Function<DataSupplier, T> reader);

    <T> List<T> listValue(ListDataType type, Function<DataSupplier, T> reader);

    <T> Set<T> setValue(SetDataType type, Function<DataSupplier, T> reader);

    <K, V> Map<K, V> mapValue(MapDataType type, Function<DataSupplier, K> keyReader, Function<DataSupplier, V> valueReader);

    <T> Try<T> tryValue(TryDataType type, Function<DataSupplier, T> reader);

    <L, R> Either<L, R> eitherValue(EitherDataType type, Function<DataSupplier, L> leftReader, Function<DataSupplier, R> rightReader);
}
