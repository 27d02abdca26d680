// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

public interface Record extends AlfaObject {
    <B extends Builder> B toBuilder();

    <B extends Builder> B toBuilder(IBuilderConfig builderConfig);
}
