/*
 * Three fixed reference constants, with an accompanying validate method.
 */
package enumtest;

import com.schemarise.alfa.runtime.IBuilderConfig;

public enum EnumRefData {
    RefA, RefB, RefC;

    public void validate(IBuilderConfig __builderConfig) {
    }
}
