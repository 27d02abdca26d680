// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

import java.util.Optional;

public interface IBuilderConfig {
    Optional<IBuilderFactory> getCustomBuilderFactory();

    boolean shouldValidateOnBuild();

    IAssertListener getAssertListener();
}
