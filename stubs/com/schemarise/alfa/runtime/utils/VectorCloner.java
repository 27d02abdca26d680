// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime.utils;

import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.IBuilderConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/** Gives a built object its own unmodifiable copies of the builder's collections. */
public final class VectorCloner {
    private VectorCloner() {
    }

    public static <T> List<T> immutableList(IBuilderConfig builderConfig, BiConsumer<List<T>, DataConsumer> writer, List<T> list) {
        return list == null ? null : Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static <K, V> Map<K, V> immutableMap(IBuilderConfig builderConfig, BiConsumer<Map<K, V>, DataConsumer> writer, Map<K, V> map) {
        return map == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public static <T> Set<T> immutableSet(IBuilderConfig builderConfig, BiConsumer<Set<T>, DataConsumer> writer, Set<T> set) {
        return set == null ? null : Collections.unmodifiableSet(new LinkedHashSet<>(set));
    }
}
