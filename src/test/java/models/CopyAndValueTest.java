/*
 * Checks that toBuilder starts a builder from an object's values without linking the two. It also
 * checks that fields can be read and changed by name, and that unknown names are refused. Objects
 * compare by field values, print their fields and give out collections that callers cannot change.
 */
package models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.schemarise.alfa.runtime.AlfaRuntimeException;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import obretia.EntityObj;
import obretia.EntityObjKey;
import obretia.WithMapAndList;
import obretia.WithSet;
import org.junit.jupiter.api.Test;
import schemarise.alfa.runtime.model.asserts.ConstraintType;
import selrelor.TupleStrLen__payload__nested1;

/** Copy and change, and value semantics. */
class CopyAndValueTest {

    @Test
    void toBuilderCopiesAndChangesLeaveTheOriginal() {
        WithMapAndList original = withMapAndList("a");
        WithMapAndList.WithMapAndListBuilder builder = original.toBuilder();
        // modify sets a field by its name, here the same field that setStrVal would set.
        builder.modify("StrVal", "b");
        // The builder starts with the original's collections, so adding gives ListVal [x, y] and
        // MapVal {k=1, m=2}.
        WithMapAndList changed = builder.setIntVal(3).addListVal("y").putMapVal("m", 2).build();
        assertEquals("b", changed.get("StrVal"));
        assertEquals(List.of(3, List.of("x", "y"), Map.of("k", 1, "m", 2)), List.of(changed.getIntVal(), changed.getListVal(), changed.getMapVal()));
        // The original still equals a fresh object with the same values, so the builder's changes
        // did not reach it.
        assertEquals(withMapAndList("a"), original);

        TupleStrLen__payload__nested1 tuple = TupleStrLen__payload__nested1.builder().setLevel2("l").build();
        assertEquals(tuple, tuple.toBuilder().build());

        EntityObj entity = EntityObj.builder().set$key(EntityObjKey.builder().setId(UUID.randomUUID()).build()).setStrVal("e").addListVal("v").build();
        EntityObj.EntityObjBuilder entityBuilder = entity.toBuilder();
        EntityObj renamed = entityBuilder.setStrVal("f").build();
        // The copy keeps the entity key without it being set again.
        assertEquals(entity.get$key(), renamed.get$key());
        assertEquals("f", renamed.get("StrVal"));

        assertThrows(AlfaRuntimeException.class, () -> original.get("Missing"));
        AlfaRuntimeException e = assertThrows(AlfaRuntimeException.class, () -> builder.modify("Missing", 1));
        // An unknown name passed to modify carries the UnknownField constraint type.
        assertEquals(ConstraintType.UnknownField, e.getConstraintType());
    }

    @Test
    void objectsCompareByValueShowTheirFieldsAndKeepTheirCollections() {
        WithMapAndList a = withMapAndList("a");
        assertEquals(a, withMapAndList("a"));
        assertEquals(a.hashCode(), withMapAndList("a").hashCode());
        assertNotEquals(a, withMapAndList("b"));
        // Fields print in descriptor order, not setter order, with the map and list in their usual
        // Java form.
        assertEquals("obretia.WithMapAndList{StrVal=a, MapVal={k=1}, IntVal=2, ListVal=[x]}", a.toString());

        // Each getter's collection refuses changes, whether it is a list, a map or a set.
        assertThrows(UnsupportedOperationException.class, () -> a.getListVal().add("z"));
        assertThrows(UnsupportedOperationException.class, () -> a.getMapVal().put("z", 0));
        WithSet set = WithSet.builder().setStrVal("s").addSetVal(1).build();
        assertThrows(UnsupportedOperationException.class, () -> set.getSetVal().add(2));
        assertEquals(Set.of(1), set.getSetVal());
    }

    /**
     * Every field but StrVal is fixed, so two results are equal exactly when strVal is.
     */
    private static WithMapAndList withMapAndList(String strVal) {
        return WithMapAndList.builder().setStrVal(strVal).putMapVal("k", 1).setIntVal(2).addListVal("x").build();
    }
}
