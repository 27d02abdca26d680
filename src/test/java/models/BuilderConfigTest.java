/*
 * Plugs a custom builder config into generation and checks that the factory is asked for the
 * builder, that the factory makes the final object from the builder's values, and that validation
 * runs only when the config's flag asks for it. The proxy the factory returns answers getters from
 * the recorded values and counts validate calls.
 */
package models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.IBuilderFactory;
import com.schemarise.alfa.runtime.TypeDescriptor;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import obretia.WithMapAndList;
import org.junit.jupiter.api.Test;

/** A caller's own builder config. */
class BuilderConfigTest {

    /** Records what it is given; makes its own implementation of the type, reading the values it was given. */
    static class RecordingFactory implements IBuilderFactory {
        /**
         * The descriptor passed to the last builder call, so the test can check which type asked.
         */
        TypeDescriptor builderDescriptor;
        /**
         * Field values from the last create call, in the descriptor's field order.
         */
        Object[] values;
        /**
         * How many times validate was called on any proxy this factory made.
         */
        int validated;

        @SuppressWarnings("unchecked")
        public <B extends Builder> B builder(IBuilderConfig config, TypeDescriptor descriptor, Object... args) {
            builderDescriptor = descriptor;
            return (B) descriptor.builder(config);
        }

        @SuppressWarnings("unchecked")
        public <T extends AlfaObject> T create(IBuilderConfig config, TypeDescriptor descriptor, Object... values) {
            this.values = values;
            // The values array lines up with this key order, so a field's position in names is its
            // index into values.
            List<String> names = new ArrayList<>(descriptor.getAllFieldsMeta().keySet());
            Class<?> type = ListCodec.type(descriptor.getUdtDataType().getFullyQualifiedName());
            // Proxy.newProxyInstance accepts only interfaces, so the model type named by the
            // descriptor has to be one.
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
                // Validation is counted, not run, so the count at the end shows whether build
                // asked for it.
                if (method.getName().equals("validate")) {
                    validated++;
                    return null;
                }
                // getXxx drops its "get" prefix to give the field name, and get(name) uses its
                // argument. For example, getListVal looks up "ListVal", finds index 3 and returns
                // the fourth value.
                return values[names.indexOf(method.getName().equals("get") ? (String) args[0] : method.getName().substring(3))];
            });
        }
    }

    @Test
    void factoryMakesBuilderAndObjectAndValidationFollowsTheConfig() {
        RecordingFactory factory = new RecordingFactory();
        WithMapAndList.WithMapAndListBuilder builder = WithMapAndList.builder(new TestConfig(true, factory));
        assertSame(WithMapAndList.WithMapAndListDescriptor.INSTANCE, factory.builderDescriptor);
        WithMapAndList obj = builder.setStrVal("a").putMapVal("k", 1).setIntVal(2).addListVal("x").build();
        // The builder passes values in descriptor field order, StrVal, MapVal, IntVal and ListVal,
        // with the collections already filled.
        assertEquals(List.of("a", Map.of("k", 1), 2, List.of("x")), Arrays.asList(factory.values));
        assertEquals(List.of("x"), obj.getListVal());
        // A config with its first flag true makes build call validate once.
        assertEquals(1, factory.validated);

        // With the flag false and no factory, "12345" gets through build although OrderID refuses
        // it, and take shows no failure was recorded.
        TestConfig off = new TestConfig(false, null);
        assertEquals("12345", RefusalsAndValidationTest.flatObj(off, "12345").getOrderID());
        assertEquals(List.of(), off.take());
        TestConfig on = new TestConfig(true, null);
        RefusalsAndValidationTest.flatObj(on, "12345");
        // The same value under a validating config is recorded as a field name followed by a
        // constraint type, not thrown.
        assertEquals(List.of("OrderID OutsidePermittedRange"), on.take());
    }
}
