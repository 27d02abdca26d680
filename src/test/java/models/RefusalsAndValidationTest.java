/*
 * Checks what builders refuse outright and what validation reports. Under the default builders,
 * unset mandatory fields, nulls and a missing entity key throw. Under a TestConfig they are
 * recorded instead, and take returns them as a field name with a constraint type. Since each later
 * take lists only newer failures, take also clears what it returns. The helpers at the end build
 * objects that differ only in the values being tested.
 */
package models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.IBuilderConfig;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import obretia.DecimalTestObj;
import obretia.EntityObjKey;
import obretia.FlatObj;
import obretia.FlatObj__ItemType;
import obretia.FlatObj__OrderPriority;
import obretia.SmallRec;
import obretia.WithList;
import org.junit.jupiter.api.Test;
import schemarise.alfa.runtime.model.asserts.ConstraintType;
import selrelor.TupleStrLen;
import selrelor.TupleStrLen__payload;
import selrelor.TupleStrLen__payload__nested1;
import selrelor.TupleStrLen__payload__nested21;
import selrelor.TupleStrLen__payload__nestedOpt22;
import storage.tests.School;
import storage.tests.Student;

/** Refusals while building, and validation. */
class RefusalsAndValidationTest {

    @Test
    void refusesUnsetFieldsNullsAndMissingKeys() {
        // A mandatory field left unset is refused at build, naming the field.
        AlfaRuntimeException e = assertThrows(AlfaRuntimeException.class, () -> SmallRec.builder().setStrVal("s").build());
        assertTrue(e.getMessage().contains("IntVal"), e.getMessage());
        assertEquals(ConstraintType.MandatoryFieldNotSet, e.getConstraintType());
        // A setter refuses null right away, before build is reached, and the message ends with the
        // field name.
        e = assertThrows(AlfaRuntimeException.class, () -> SmallRec.builder().setStrVal(null));
        assertTrue(e.getMessage().endsWith(" StrVal"), e.getMessage());
        e = assertThrows(AlfaRuntimeException.class, () -> EntityObjKey.builder().setId(null));
        assertTrue(e.getMessage().endsWith(" id"), e.getMessage());
        // An entity built without its key is refused, naming both the type and the key.
        e = assertThrows(AlfaRuntimeException.class, () -> School.builder().setName("Hill").build());
        assertTrue(e.getMessage().contains("storage.tests.School") && e.getMessage().contains("key"), e.getMessage());

        // Under a TestConfig the missing fields are recorded and not thrown, whichever way the
        // flag is set. The entity's missing key is recorded against the type name, after the field
        // entries.
        for (boolean validateOnBuild : new boolean[] {false, true}) {
            TestConfig config = new TestConfig(validateOnBuild, null);
            Student.builder(config).setName("Ann").build();
            assertEquals(List.of("Age MandatoryFieldNotSet", "SchoolRef MandatoryFieldNotSet", "storage.tests.Student MandatoryFieldNotSet"), config.take());
        }
    }

    @Test
    void reportsEachConstraintWithTheFieldPath() {
        TestConfig config = new TestConfig(false, null);
        // "12345" breaks the OrderID range and "1234567890" does not, so only the first call adds
        // an entry.
        flatObj(config, "12345").validate(config);
        flatObj(config, "1234567890").validate(config);
        assertEquals(List.of("OrderID OutsidePermittedRange"), config.take());

        // An empty level1 fails at the top level, and an empty level5 fails inside the tuple and
        // the list item that hold it. Each failure is named by its own field only.
        payload(config, "", "e").validate(config);
        TupleStrLen.builder(config).setPayload(payload(config, "a", "")).build().validate(config);
        payload(config, "a", "e").validate(config);
        assertEquals(List.of("level1 OutsidePermittedRange", "level5 OutsidePermittedRange"), config.take());

        // An empty list falls outside ListVal's permitted size and a single element does not.
        WithList.builder(config).setStrVal("s").addAllListVal(List.of()).build().validate(config);
        WithList.builder(config).setStrVal("s").addListVal(1).build().validate(config);
        assertEquals(List.of("ListVal OutsidePermittedRange"), config.take());

        // For one field, scale is reported before precision and precision before range, and fields
        // are reported in declared order. The third row passes all checks.
        decimals(config, "1.234", "1234.12345678", "-1").validate(config);
        decimals(config, "12345678.12", "12345.1", "1000000.000000001").validate(config);
        decimals(config, "12345678.12", "1234.12345678", "0.5").validate(config);
        assertEquals(List.of("Dec1Val InvalidDecimalScale", "Dec3Val OutsidePermittedRange",
                "Dec2Val InvalidDecimalPrecision", "Dec3Val InvalidDecimalScale", "Dec3Val InvalidDecimalPrecision", "Dec3Val OutsidePermittedRange"), config.take());
    }

    @Test
    void buildValidatesUnderTheDefaultConfig() {
        // A null config selects the default builder, which validates on build and throws for this
        // OrderID.
        AlfaRuntimeException e = assertThrows(AlfaRuntimeException.class, () -> flatObj(null, "12345"));
        assertTrue(e.getMessage().contains("OrderID"), e.getMessage());
        assertEquals("1234567890", flatObj(null, "1234567890").getOrderID());
    }

    static FlatObj flatObj(IBuilderConfig config, String orderId) {
        // Apart from OrderID, every value passes, as the passing "1234567890" call shows.
        return (config == null ? FlatObj.builder() : FlatObj.builder(config)).setRegion("Europe").setCountry("France")
                .setItemType(FlatObj__ItemType.Snacks).setSalesChannel("Online").setOrderPriority(FlatObj__OrderPriority.H)
                .setOrderDate(LocalDate.of(2024, 3, 1)).setOrderID(orderId).setShipDate(LocalDate.of(2024, 3, 9))
                .setUnitsSold(10).setUnitPrice(2.5).setUnitCost(1.5).setTotalRevenue(25).setTotalCost(15).setTotalProfit(10).build();
    }

    private static TupleStrLen__payload payload(IBuilderConfig config, String level1, String level5) {
        // Levels 2 and 3 stay fixed and non-empty, so any failure comes from level1 or level5.
        return TupleStrLen__payload.builder(config).setLevel1(level1)
                .setNested1(TupleStrLen__payload__nested1.builder(config).setLevel2("b").build())
                .addNested2(TupleStrLen__payload__nested21.builder(config).setLevel3("c").build())
                .setNestedOpt2(List.of(TupleStrLen__payload__nestedOpt22.builder(config).setLevel5(level5).build())).build();
    }

    private static DecimalTestObj decimals(IBuilderConfig config, String dec1, String dec2, String dec3) {
        return DecimalTestObj.builder(config).setDec1Val(new BigDecimal(dec1)).setDec2Val(new BigDecimal(dec2))
                .setDec3Val(new BigDecimal(dec3)).build();
    }
}
