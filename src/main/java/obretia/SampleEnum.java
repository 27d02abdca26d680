/*
 * Three colour constants, with an accompanying validate method.
 */
package obretia;

import com.schemarise.alfa.runtime.IBuilderConfig;

public enum SampleEnum {
    Red, Green, Blue;

    public void validate(IBuilderConfig __builderConfig) {
    }
}
