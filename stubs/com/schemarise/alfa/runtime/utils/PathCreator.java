// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime.utils;

/** The path of a field being validated, with the element found there. */
public final class PathCreator {
    private final String path;
    private final Object element;

    public PathCreator(String path) {
        this(path, null);
    }

    private PathCreator(String path, Object element) {
        this.path = path;
        this.element = element;
    }

    public PathCreator scalarElement(Object element) {
        return new PathCreator(path, element);
    }

    Object element() {
        return element;
    }

    @Override
    public String toString() {
        return path;
    }
}
