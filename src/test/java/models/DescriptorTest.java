/*
 * Checks the type information generated with each model type. Every descriptor in the shared list
 * names its own class, has fields with data types, has a checksum and maps each field index to one
 * of its field names. Single descriptors also report trait descendants, entity keys, annotations
 * and nested component types.
 */
package models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.TypeDescriptor;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import obretia.EntityObj;
import obretia.SampleTrait;
import org.junit.jupiter.api.Test;
import pritevik.SkipUnknownField;
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import storage.tests.School;
import storage.tests.SchoolKey;

/** Type information. */
class DescriptorTest {

    @Test
    void everyDescriptorLoadsItsModelFromTheSchema() {
        // The count is pinned to the ModelTypes list, so adding a model type means adding it there
        // and changing this number.
        assertEquals(56, ModelTypes.ALL.size());
        for (Class<?> type : ModelTypes.ALL) {
            TypeDescriptor d = ModelTypes.descriptor(type);
            assertEquals(type.getName(), d.getUdtDataType().getFullyQualifiedName());
            assertFalse(d.getAllFieldsMeta().isEmpty(), type.getName());
            assertFalse(d.getChecksum().isEmpty());
            var names = new ArrayList<>(d.getAllFieldsMeta().keySet());
            for (int i = 0; i < names.size(); i++) {
                FieldMeta<?> meta = d.getAllFieldsMeta().get(names.get(i));
                assertNotNull(meta.getField(), type.getName() + "." + names.get(i));
                assertNotNull(meta.getField().getDataType(), type.getName() + "." + names.get(i));
                // fieldIdName maps each index from 0 up to the field count to one of the
                // descriptor's field names.
                assertTrue(names.contains(d.fieldIdName(i)), type.getName() + " field " + i);
            }
        }
    }

    @Test
    void descriptorsNameKeysAnnotationsAndDescendants() {
        // Descendants are given as fully qualified type names, not as descriptors.
        assertEquals(Set.of("obretia.SampleTraitImplA", "obretia.SampleTraitImplB"), SampleTrait.SampleTraitDescriptor.INSTANCE.getImmediateDescendants());
        // The key model is the key type's descriptor singleton itself.
        assertEquals(SchoolKey.SchoolKeyDescriptor.INSTANCE, School.SchoolDescriptor.INSTANCE.getEntityKeyModel().get());
        assertTrue(EntityObj.EntityObjDescriptor.INSTANCE.getEntityKeyModel().isPresent());
        // Annotations come as an Optional map keyed by the annotation's full name.
        assertTrue(School.SchoolDescriptor.INSTANCE.getAnnotations().get().containsKey("alfa.db.Table"));
        assertTrue(SkipUnknownField.SkipUnknownFieldDescriptor.INSTANCE.getAnnotations().get().containsKey("alfa.rt.SkipUnknownFields"));

        Map<String, ? extends FieldMeta<?>> fields = RefData.LEI.Data.DataDescriptor.INSTANCE.getAllFieldsMeta();
        // A list field's data type holds its element type, which is cast here to reach the
        // record's name.
        ListDataType records = (ListDataType) fields.get("LEIRecords").getField().getDataType();
        assertEquals("RefData.LEI.Record", ((UdtDataType) records.getComponentType()).getFullyQualifiedName());
    }
}
