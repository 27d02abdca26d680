// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime.utils;

import com.schemarise.alfa.runtime.IAssertListener;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.TypeDescriptor;

import java.math.BigDecimal;
import java.util.BitSet;
import java.util.Collection;
import java.util.Optional;
import java.util.function.Supplier;

import schemarise.alfa.runtime.model.asserts.ConstraintType;
import schemarise.alfa.runtime.model.asserts.ValidationAlert;

public final class Utils {
    private Utils() {
    }

    public static String udtToString(String typeName, String[] names, Object... values) {
        StringBuilder sb = new StringBuilder(typeName).append('{');
        for (int i = 0; i < names.length; i++)
            sb.append(i == 0 ? "" : ", ").append(names[i]).append('=').append(values[i]);
        return sb.append('}').toString();
    }

    /** Reports each of the first fieldCount fields still flagged missing, by its name. */
    public static void assertMandatoryFieldsSet(IBuilderConfig builderConfig, BitSet missingFields, int fieldCount, TypeDescriptor descriptor) {
        for (int i = missingFields.nextSetBit(0); i >= 0 && i < fieldCount; i = missingFields.nextSetBit(i + 1))
            builderConfig.getAssertListener().addFailure(ValidationAlert.builder()
                    .setMessage("Mandatory field not set")
                    .setTypeName(Optional.of(descriptor.getUdtDataType().getFullyQualifiedName()))
                    .setFieldPath(Optional.of(descriptor.fieldIdName(i)))
                    .setViolatedConstraint(Optional.of(ConstraintType.MandatoryFieldNotSet)));
    }

    /** A null bound means none. */
    public static <T extends Comparable<T>> void validateScalarRange(IAssertListener listener, Supplier<PathCreator> path, T value, T min, T max) {
        validateRange(listener, path, "", value, min, max);
    }

    public static void validateDecimalScaleAndPrecision(IAssertListener listener, Supplier<PathCreator> path, BigDecimal value, int precision, int scale) {
        BigDecimal v = value.stripTrailingZeros();
        if (v.scale() > scale)
            fail(listener, path, ConstraintType.InvalidDecimalScale, "more than " + scale + " decimal places");
        if (v.precision() - v.scale() > precision - scale)
            fail(listener, path, ConstraintType.InvalidDecimalPrecision, "more than " + (precision - scale) + " digits before the point");
    }

    public static void validateCollectionSize(IAssertListener listener, Supplier<PathCreator> path, Collection<?> collection, Integer min, Integer max) {
        validateRange(listener, path, "size ", collection.size(), min, max);
    }

    private static <T extends Comparable<T>> void validateRange(IAssertListener listener, Supplier<PathCreator> path, String what, T value, T min, T max) {
        if ((min != null && value.compareTo(min) < 0) || (max != null && value.compareTo(max) > 0))
            fail(listener, path, ConstraintType.OutsidePermittedRange, what + value + " is outside the range " + bounds(min, max));
    }

    private static String bounds(Object min, Object max) {
        return (min == null ? "" : min) + ".." + (max == null ? "" : max);
    }

    private static void fail(IAssertListener listener, Supplier<PathCreator> path, ConstraintType constraint, String message) {
        PathCreator p = path.get();
        listener.addFailure(ValidationAlert.builder()
                .setMessage((p.element() == null ? "" : "'" + p.element() + "': ") + message)
                .setFieldPath(Optional.of(p.toString()))
                .setViolatedConstraint(Optional.of(constraint)));
    }
}
