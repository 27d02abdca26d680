/*
 * Three fixed status constants: ACTIVE, INACTIVE and NULL.
 */
package RefData.LEI;

public enum Entity__EntityStatus1 {
    ACTIVE, INACTIVE, NULL
}
