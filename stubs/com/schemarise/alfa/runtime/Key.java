// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime;

public interface Key extends AlfaObject {
}
