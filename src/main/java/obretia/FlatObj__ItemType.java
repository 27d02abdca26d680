/*
 * Twelve fixed item categories, each spelled with underscores between words.
 */
package obretia;

public enum FlatObj__ItemType {
    Baby_Food, Beverages, Cereal, Clothes, Cosmetics, Fruits, Household, Meat, Office_Supplies, Personal_Care, Snacks, Vegetables
}
