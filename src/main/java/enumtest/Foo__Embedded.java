/*
 * Two fixed constants naming the Inline and Nested cases.
 */
package enumtest;

public enum Foo__Embedded {
    Inline, Nested
}
