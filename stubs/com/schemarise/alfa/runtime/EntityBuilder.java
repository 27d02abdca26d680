// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

public interface EntityBuilder<K extends Key> {
    EntityBuilder<K> set$key(K key);

    K assignedKey();
}
