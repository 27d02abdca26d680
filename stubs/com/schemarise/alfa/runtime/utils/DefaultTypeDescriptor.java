// Stand-in for the Alfa runtime library, written from this project's callers.
package com.schemarise.alfa.runtime.utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.TypeDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import schemarise.alfa.runtime.model.DataType;
import schemarise.alfa.runtime.model.EitherDataType;
import schemarise.alfa.runtime.model.EnumDataType;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ListDataType;
import schemarise.alfa.runtime.model.MapDataType;
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.SetDataType;
import schemarise.alfa.runtime.model.TryDataType;
import schemarise.alfa.runtime.model.TupleDataType;
import schemarise.alfa.runtime.model.UdtBaseNode;
import schemarise.alfa.runtime.model.UdtDataType;

public abstract class DefaultTypeDescriptor implements TypeDescriptor {

    /**
     * Builds the type's model from its schema resource (the type's name as a path, ending .json),
     * which maps each field's name to its data type.
     */
    protected UdtBaseNode loadModel(Class<? extends TypeDescriptor> descriptorClass, UdtDataType userType) {
        String resource = userType.getFullyQualifiedName().replace('.', '/') + ".json";
        try (InputStream in = descriptorClass.getClassLoader().getResourceAsStream(resource)) {
            if (in == null)
                throw new AlfaRuntimeException("Schema resource not found: " + resource);
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Map.Entry<String, JsonNode> e : new ObjectMapper().readTree(in).properties())
                fields.put(e.getKey(), new Field(dataType(e.getValue())));
            switch (userType.getUdtType()) {
                case traitType: return new schemarise.alfa.runtime.model.Trait(fields);
                case keyType: return new schemarise.alfa.runtime.model.Key(fields);
                case entityType: return new schemarise.alfa.runtime.model.Entity(fields);
                default: return new schemarise.alfa.runtime.model.Record(fields);
            }
        } catch (IOException e) {
            throw new AlfaRuntimeException("Cannot read schema " + resource + ": " + e.getMessage());
        }
    }

    /** A scalar is named by its kind ("string"); any other type is an object of one entry, e.g. {"list": "int"}. */
    private static DataType dataType(JsonNode node) {
        if (node.isTextual())
            return new ScalarDataType<>(node.asText());
        Map.Entry<String, JsonNode> e = node.properties().iterator().next();
        JsonNode v = e.getValue();
        switch (e.getKey()) {
            case "optional": return new OptionalDataType(dataType(v));
            case "list": return new ListDataType(dataType(v));
            case "set": return new SetDataType(dataType(v));
            case "try": return new TryDataType(dataType(v));
            case "map": return new MapDataType(dataType(v.get(0)), dataType(v.get(1)));
            case "either": return new EitherDataType(dataType(v.get(0)), dataType(v.get(1)));
            case "enum": return new EnumDataType(v.asText());
            case "tuple": return new TupleDataType(v.asText());
            case "udt": return UdtDataType.builder().setFullyQualifiedName(v.asText()).build();
            default: throw new AlfaRuntimeException("Unknown data type " + e.getKey());
        }
    }

    protected void init() {
    }
}
