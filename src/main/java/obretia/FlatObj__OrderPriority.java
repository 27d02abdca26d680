/*
 * Four single-letter order priority constants: H, M, L, C.
 */
package obretia;

public enum FlatObj__OrderPriority {
    H, M, L, C
}
