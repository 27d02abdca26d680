// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

import schemarise.alfa.runtime.model.asserts.ConstraintType;

public class AlfaRuntimeException extends RuntimeException {
    private final ConstraintType constraintType;

    public AlfaRuntimeException(String message) {
        this(null, message);
    }

    public AlfaRuntimeException(ConstraintType constraintType, String message) {
        super(message);
        this.constraintType = constraintType;
    }

    public ConstraintType getConstraintType() {
        return constraintType;
    }
}
