// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime.utils;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.EntityBuilder;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.TypeDescriptor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AlfaUtils {
    private AlfaUtils() {
    }

    public static <T> void notNull(String fieldName, T value) {
        if (value == null)
            throw new AlfaRuntimeException("Null value given for field " + fieldName);
    }

    /**
     * A new builder of the object's type holding every field of the object, its key too; collections are
     * copied, so that the builder's adders can change them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends AlfaObject, B extends Builder> B toBuilder(IBuilderConfig builderConfig, T obj) {
        TypeDescriptor descriptor = obj.descriptor();
        Builder builder = descriptor.builder(builderConfig);
        for (String fieldName : descriptor.getAllFieldsMeta().keySet())
            builder.modify(fieldName, mutableCopy(obj.get(fieldName)));
        obj.get$key().ifPresent(key -> ((EntityBuilder) builder).set$key(key));
        return (B) builder;
    }

    private static Object mutableCopy(Object value) {
        if (value instanceof List)
            return new ArrayList<>((List<?>) value);
        if (value instanceof Set)
            return new LinkedHashSet<>((Set<?>) value);
        if (value instanceof Map)
            return new LinkedHashMap<>((Map<?, ?>) value);
        return value;
    }
}
