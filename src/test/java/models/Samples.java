package models;

import com.schemarise.alfa.runtime.Entity;

import java.util.Optional;

import obretia.SmallRec;
import obretia.UnionObj;
import schemarise.alfa.runtime.model.DataType;
import schemarise.alfa.runtime.model.EitherDataType;
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.MapDataType;
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.SetDataType;
import schemarise.alfa.runtime.model.TryDataType;

/**
 * Reads sample values in place of written ones, so that a sample of any type is built through its
 * descriptor: each optional present (or each empty, with a failed try and a right either), each
 * collection of one element.
 */
class Samples extends ListCodec {
    private final boolean present;

    Samples(boolean present) {
        this.present = present;
    }

    @Override
    protected Object next(DataType type) {
        // Scalars always return their sample and never read the queue.
        if (type instanceof ScalarDataType)
            return SCALAR_SAMPLES.get(type.toString());
        // One flag serves both: true makes an optional present and an either left; false makes
        // them empty and right.
        if (type instanceof OptionalDataType || type instanceof EitherDataType)
            return present;
        // Any String means a failed try.
        if (type instanceof TryDataType)
            return present ? Boolean.TRUE : "failed";
        if (type instanceof ListDataType || type instanceof SetDataType || type instanceof MapDataType)
            return 1;
        // Enums, records and tuples are sampled by class name, recursing through their
        // descriptors.
        return sample(type(type.toString()));
    }

    Object sample(Class<?> type) {
        if (type.isEnum())
            return type.getEnumConstants()[0];
        // UnionObj is built directly rather than through its descriptor; the flag picks the record
        // case or the string case.
        if (type == UnionObj.class)
            return present ? UnionObj.builder().setRecVal((SmallRec) sample(SmallRec.class)).build() : UnionObj.builder().setStrVal("u").build();
        // An entity's key is sampled from the class named after the type with "Key" appended.
        Optional<Object> key = Entity.class.isAssignableFrom(type) ? Optional.of(sample(type(type.getName() + "Key"))) : Optional.empty();
        return RoundTripTest.read(ModelTypes.descriptor(type), this, key);
    }
}
