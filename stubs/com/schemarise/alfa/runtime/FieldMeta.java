// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

import java.util.Optional;
import java.util.function.BiConsumer;

import schemarise.alfa.runtime.model.Field;

public class FieldMeta<T> {
    private final Optional<? extends BiConsumer<T, DataConsumer>> supplier;
    private final Optional<? extends BiConsumer<? extends Builder, DataSupplier>> consumer;
    private final Field field;

    public FieldMeta(Optional<? extends BiConsumer<T, DataConsumer>> supplier,
                     Optional<? extends BiConsumer<? extends Builder, DataSupplier>> consumer,
                     Optional<?> writer, Optional<?> reader, Field field) {
        this.supplier = supplier;
        this.consumer = consumer;
        this.field = field;
    }

    @SuppressWarnings("unchecked")
    public Optional<BiConsumer<T, DataConsumer>> getSupplier() {
        return (Optional<BiConsumer<T, DataConsumer>>) supplier;
    }

    @SuppressWarnings("unchecked")
    public Optional<BiConsumer<Builder, DataSupplier>> getConsumer() {
        return (Optional<BiConsumer<Builder, DataSupplier>>) consumer;
    }

    public Field getField() {
        return field;
    }
}
