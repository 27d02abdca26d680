// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model.asserts;

import java.util.Optional;

/** A validation failure; the assert listener receives it as its builder. */
public final class ValidationAlert {
    private ValidationAlert() {
    }

    public static ValidationAlertBuilder builder() {
        return new ValidationAlertBuilder();
    }

    public static final class ValidationAlertBuilder {
        private String message;
        private Optional<String> typeName = Optional.empty();
        private Optional<String> fieldPath = Optional.empty();
        private Optional<ConstraintType> violatedConstraint = Optional.empty();

        public ValidationAlertBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ValidationAlertBuilder setTypeName(Optional<String> typeName) {
            this.typeName = typeName;
            return this;
        }

        public ValidationAlertBuilder setFieldPath(Optional<String> fieldPath) {
            this.fieldPath = fieldPath;
            return this;
        }

        public ValidationAlertBuilder setViolatedConstraint(Optional<ConstraintType> violatedConstraint) {
            this.violatedConstraint = violatedConstraint;
            return this;
        }

        public Optional<String> getTypeName() {
            return typeName;
        }

        public Optional<String> getFieldPath() {
            return fieldPath;
        }

        public Optional<ConstraintType> getViolatedConstraint() {
            return violatedConstraint;
        }

        @Override
        public String toString() {
            return typeName.map(t -> t + ": ").orElse("") + fieldPath.map(p -> p + ": ").orElse("") + message;
        }
    }
}
