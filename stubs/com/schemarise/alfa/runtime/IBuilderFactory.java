// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

public interface IBuilderFactory {
    <B extends Builder> B builder(IBuilderConfig builderConfig, TypeDescriptor descriptor, Object... args);

    <T extends AlfaObject> T create(IBuilderConfig builderConfig, TypeDescriptor descriptor, Object... fieldValues);
}
