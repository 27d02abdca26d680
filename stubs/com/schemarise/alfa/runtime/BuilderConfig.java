// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

import java.util.Optional;

public final class BuilderConfig implements IBuilderConfig {
    private static final BuilderConfig INSTANCE = new BuilderConfig();

    private BuilderConfig() {
    }

    public static IBuilderConfig getInstance() {
        return INSTANCE;
    }

    public Optional<IBuilderFactory> getCustomBuilderFactory() {
        return Optional.empty();
    }

    public boolean shouldValidateOnBuild() {
        return true;
    }

    public IAssertListener getAssertListener() {
        return alert -> {
            throw new AlfaRuntimeException(alert.getViolatedConstraint().orElse(null), alert.toString());
        };
    }
}
