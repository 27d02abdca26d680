// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime.utils;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.EntityBuilder;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.TypeDescriptor;

public final class AlfaUtils {
    private AlfaUtils() {
    }

    public static <T> void notNull(String fieldName, T value) {
        if (value == null)
            throw new AlfaRuntimeException("Null value given for field " + fieldName);
    }

    /** A new builder of the object's type holding every field of the object, its key too. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends AlfaObject, B extends Builder> B toBuilder(IBuilderConfig builderConfig, T obj) {
        TypeDescriptor descriptor = obj.descriptor();
        Builder builder = descriptor.builder(builderConfig);
        for (String fieldName : descriptor.getAllFieldsMeta().keySet())
            builder.modify(fieldName, obj.get(fieldName));
        obj.get$key().ifPresent(key -> ((EntityBuilder) builder).set$key(key));
        return (B) builder;
    }
}
