/*
 * Lists every generated model type the tests cover and finds each type's descriptor singleton by
 * reflection. DescriptorTest and RoundTripTest both loop over the list, and Samples uses
 * descriptor to build sample objects of any type.
 */
package models;

import com.schemarise.alfa.runtime.TypeDescriptor;

import java.util.List;

/** The 56 model types, and their descriptors. */
final class ModelTypes {
    /**
     * Iteration order is the order the tests run the types in. DescriptorTest checks the size
     * against 56.
     */
    static final List<Class<?>> ALL = List.of(
            RefData.LEI.Address.class,
            RefData.LEI.AffectedField.class,
            RefData.LEI.Data.class,
            RefData.LEI.Entity.class,
            RefData.LEI.Header.class,
            RefData.LEI.LegalEntityEvent.class,
            RefData.LEI.LegalForm.class,
            RefData.LEI.OtherEntityName.class,
            RefData.LEI.OtherValidationAuthority.class,
            RefData.LEI.Record.class,
            RefData.LEI.Registration.class,
            RefData.LEI.RegistrationAuthority.class,
            RefData.LEI.SuccessorEntity.class,
            RefData.LEI.TransliteratedOtherEntityName.class,
            RefData.LEI.ValidationAuthority.class,
            calritix.TuplePerText.class,
            calritix.TuplePerText__payload.class,
            calritix.TuplePerText__payload__Address.class,
            calritix.TuplePerText__payload__Address__PostCode.class,
            enumtest.Foo.class,
            obretia.DecimalTestObj.class,
            obretia.DeeplyNestedVectors.class,
            obretia.EntityObj.class,
            obretia.EntityObjKey.class,
            obretia.FlatObj.class,
            obretia.PlainObj.class,
            obretia.RecOfUnions.class,
            obretia.SampleTrait.class,
            obretia.SampleTraitImplA.class,
            obretia.SampleTraitImplB.class,
            obretia.SimpleObj.class,
            obretia.SmallRec.class,
            obretia.WithCompositeMapKey.class,
            obretia.WithList.class,
            obretia.WithListOfSmallRec.class,
            obretia.WithMap.class,
            obretia.WithMapAndList.class,
            obretia.WithMapOfLists.class,
            obretia.WithMapOfSmallRec.class,
            obretia.WithSet.class,
            obretia.WithTraitRec.class,
            pritevik.SkipUnknownField.class,
            pritevik.SkipUnknownField__payload.class,
            selrelor.TupleStrLen.class,
            selrelor.TupleStrLen__payload.class,
            selrelor.TupleStrLen__payload__nested1.class,
            selrelor.TupleStrLen__payload__nested21.class,
            selrelor.TupleStrLen__payload__nestedOpt11.class,
            selrelor.TupleStrLen__payload__nestedOpt22.class,
            storage.tests.School.class,
            storage.tests.SchoolKey.class,
            storage.tests.Student.class,
            storage.tests.StudentKey.class,
            welnovan.AddressBase.class,
            welnovan.UKAddress.class,
            welnovan.USAddress.class);

    /**
     * Holds only static members and is never instantiated.
     */
    private ModelTypes() {
    }

    static TypeDescriptor descriptor(Class<?> type) {
        try {
            // The descriptor is a nested class named after the type's simple name with a static
            // INSTANCE field. For example, obretia.WithList leads to
            // obretia.WithList$WithListDescriptor.INSTANCE.
            return (TypeDescriptor) Class.forName(type.getName() + "$" + type.getSimpleName() + "Descriptor").getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a type without that nested class, is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
