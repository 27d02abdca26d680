/*
 * Lets a caller inspect validation alerts: the listener from getAssertListener appends each alert
 * to failures, and take turns the collected alerts into strings and empties the list. Build-time
 * validation and the custom factory stay fixed from construction.
 */
package models;

import com.schemarise.alfa.runtime.IAssertListener;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.IBuilderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import schemarise.alfa.runtime.model.asserts.ValidationAlert;

/** A caller's own builder config: collects the failures reported to it. */
class TestConfig implements IBuilderConfig {
    final List<ValidationAlert.ValidationAlertBuilder> failures = new ArrayList<>();
    private final boolean validateOnBuild;
    private final IBuilderFactory factory;

    TestConfig(boolean validateOnBuild, IBuilderFactory factory) {
        this.validateOnBuild = validateOnBuild;
        this.factory = factory;
    }

    public Optional<IBuilderFactory> getCustomBuilderFactory() {
        return Optional.ofNullable(factory);
    }

    public boolean shouldValidateOnBuild() {
        return validateOnBuild;
    }

    public IAssertListener getAssertListener() {
        // Every call returns a new reference bound to the same list, so alerts from all listeners
        // handed out gather together.
        return failures::add;
    }

    /** Each failure as its field path (or type name) and violated constraint, taking them out. */
    List<String> take() {
        List<String> taken = new ArrayList<>();
        for (ValidationAlert.ValidationAlertBuilder f : failures)
            taken.add(f.getFieldPath().orElse(f.getTypeName().orElse("")) + " " + f.getViolatedConstraint().get());
        // Cleared after copying, so a later take returns only alerts reported since.
        failures.clear();
        return taken;
    }
}
