// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.UdtDataType;

public interface TypeDescriptor {
    UdtDataType getUdtDataType();

    Map<String, Assert> getAsserts();

    Map<String, ? extends FieldMeta<?>> getAllFieldsMeta();

    String fieldIdName(int id);

    String getChecksum();

    boolean hasBuilder();

    boolean convertableToBuilder();

    Builder builder();

    Builder builder(IBuilderConfig builderConfig);

    Optional<? extends BiConsumer<?, DataConsumer>> getFieldSupplier(String fieldName);

    Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName);

    default boolean hasAbstractTypeFieldsInClosure() {
        return false;
    }

    default Set<String> getImmediateDescendants() {
        return Collections.emptySet();
    }
}
