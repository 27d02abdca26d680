/*
 * Builds one object of each model kind through its generated builder and checks that the getters
 * hand back what the setters were given. The kinds are a record with optional, try, either and
 * enum fields, a four-level tuple chain, an entity with its key, a trait implementation and a
 * record holding a list of unions.
 */
package models;

import static org.junit.jupiter.api.Assertions.assertEquals;

import calritix.TuplePerText;
import calritix.TuplePerText__payload;
import calritix.TuplePerText__payload__Address;
import calritix.TuplePerText__payload__Address__PostCode;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import obretia.RecOfUnions;
import obretia.SampleEnum;
import obretia.SampleTraitImplA;
import obretia.SimpleObj;
import obretia.SmallRec;
import obretia.UnionObj;
import org.junit.jupiter.api.Test;
import schemarise.alfa.runtime.model.Either;
import schemarise.alfa.runtime.model.Try;
import storage.tests.School;
import storage.tests.SchoolKey;

/** Builders fill objects whose getters return what was set. */
class BuildTest {

    @Test
    void buildsRecordsTuplesEntitiesTraitsAndUnions() {
        SimpleObj simple = SimpleObj.builder().setStrVal("a").setIntVal(1).setOptVal((short) 2)
                .setTryVal(Try.failure("down")).setEitherVal(Either.right(2.5)).setEnVal(SampleEnum.Green).build();
        // An optional field comes back wrapped, so the short 2 that was set is compared against
        // Optional.of((short) 2).
        assertEquals(Optional.of((short) 2), simple.getOptVal());
        assertEquals(Try.failure("down"), simple.getTryVal());
        assertEquals(Either.right(2.5), simple.getEitherVal());
        assertEquals(SampleEnum.Green, simple.getEnVal());

        // Each tuple level has to be built before the level that holds it, so the PostCode is
        // built first and the outer TuplePerText last.
        TuplePerText text = TuplePerText.builder().setPayload(TuplePerText__payload.builder().setName("n")
                .setAddress(TuplePerText__payload__Address.builder().setLine1("l1")
                        .setPostCode(TuplePerText__payload__Address__PostCode.builder().setRegion("r").setLocation("loc").build())
                        .build()).build()).build();
        assertEquals("loc", text.getPayload().getAddress().getPostCode().getLocation());

        SchoolKey key = SchoolKey.builder().setId(UUID.randomUUID()).build();
        School school = School.builder().set$key(key).setName("Hill").build();
        // The entity key getter returns an Optional, although the key was set directly.
        assertEquals(Optional.of(key), school.get$key());
        assertEquals("Hill", school.getName());

        SampleTraitImplA trait = SampleTraitImplA.builder().setF1("f").setF2(3).build();
        assertEquals("f", trait.getF1());

        UnionObj rec = UnionObj.builder().setRecVal(SmallRec.builder().setStrVal("s").setIntVal(4).build()).build();
        // Each addUnis call appends, so index 0 holds the string case and index 1 holds the record
        // case.
        RecOfUnions unions = RecOfUnions.builder().setStrVal("u").addUnis(UnionObj.builder().setStrVal("x").build()).addUnis(rec).build();
        assertEquals(Optional.of("x"), unions.getUnis().get(0).getStrVal());
        assertEquals(4, unions.getUnis().get(1).getRecVal().get().getIntVal());
        // A union built through one case reports its other case as empty, whichever case was set.
        assertEquals(List.of(Optional.empty(), Optional.empty()), List.of(unions.getUnis().get(0).getRecVal(), rec.getStrVal()));
    }
}
