// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

import schemarise.alfa.runtime.model.asserts.ValidationAlert;

public interface IAssertListener {
    void addFailure(ValidationAlert.ValidationAlertBuilder alert);
}
