/*
 * Writes every field of a sample of each model type through the descriptor's field suppliers into
 * a ListCodec, and rebuilds the object through the field consumers. The rebuilt object must equal
 * the sample, and every queued value must be used up. It runs once with optionals present and once
 * with them empty, failed or right-sided.
 */
package models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.EntityBuilder;
import com.schemarise.alfa.runtime.Key;
import com.schemarise.alfa.runtime.TypeDescriptor;

import java.util.Optional;
import java.util.function.BiConsumer;

import org.junit.jupiter.api.Test;

/** Every field written through the descriptor's suppliers reads back through its consumers. */
class RoundTripTest {

    @Test
    @SuppressWarnings("unchecked")
    void everyFieldOfEveryTypeIsWrittenAndReadBack() {
        // The two passes cover both branches of each optional, try and either.
        for (boolean present : new boolean[] {true, false}) {
            for (Class<?> type : ModelTypes.ALL) {
                AlfaObject obj = (AlfaObject) new Samples(present).sample(type);
                TypeDescriptor d = ModelTypes.descriptor(type);
                ListCodec codec = new ListCodec();
                for (String field : d.getAllFieldsMeta().keySet())
                    ((BiConsumer<Object, DataConsumer>) d.getFieldSupplier(field).get()).accept(obj, codec);
                assertEquals(obj, read(d, codec, obj.get$key()), type.getName());
                // An empty queue shows the readers used exactly as many values as were written.
                assertTrue(codec.values.isEmpty(), type.getName());
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object read(TypeDescriptor d, DataSupplier supplier, Optional<?> key) {
        // Fields are read in the same key order used for writing, which keeps the positional codec
        // in step.
        Builder builder = d.builder();
        for (String field : d.getAllFieldsMeta().keySet())
            d.getFieldConsumer(field).get().accept(builder, supplier);
        // The key is set separately after the fields, and only when the sample had one.
        key.ifPresent(k -> ((EntityBuilder) builder).set$key((Key) k));
        return builder.build();
    }
}
