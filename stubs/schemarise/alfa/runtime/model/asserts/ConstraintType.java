// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model.asserts;

public enum ConstraintType {
    UnknownField, MandatoryFieldNotSet, OutsidePermittedRange, InvalidDecimalScale, InvalidDecimalPrecision
}
