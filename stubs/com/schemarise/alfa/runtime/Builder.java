// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

public interface Builder {
    AlfaObject build();

    void modify(String fieldName, Object value);
}
