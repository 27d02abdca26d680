// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

import java.util.Optional;

public interface AlfaObject {
    TypeDescriptor descriptor();

    Object get(String fieldName);

    void validate(IBuilderConfig builderConfig);

    Optional<? extends Key> get$key();
}
