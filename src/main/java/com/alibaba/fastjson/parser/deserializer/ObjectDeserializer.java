/*
 * Declares a deserializer contract that pairs a parser-driven entry point, deserialze, with the
 * whole reader contract inherited from ObjectReader. Each inherited method is redeclared here
 * without a body, so a class implementing this interface must supply every one of them itself
 * rather than rely on anything ObjectReader may provide.
 */
package com.alibaba.fastjson.parser.deserializer;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import reader.FieldReader;
import reader.ObjectReader;
import reader.ReadContext;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

import json.JSONReader;

public interface ObjectDeserializer
        extends ObjectReader {
    <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName);

    int getFastMatchToken();

    @Override
    Function getBuildFunction();

    @Override
    FieldReader getFieldReader(String fieldName);

    @Override
    FieldReader getFieldReader(long fieldNameHash);

    @Override
    FieldReader getFieldReaderLCase(long fieldNameHash);

    @Override
    Class getObjectClass();

    @Override
    long getFeatures();

    @Override
    Object readObject(JSONReader jsonReader);

    @Override
    Object readObject(JSONReader jsonReader, Type fieldType, Object fieldName, long features);

    @Override
    Object readJSONBObject(JSONReader jsonReader, Type fieldType, Object fieldName, long features);

    @Override
    ObjectReader autoType(JSONReader.Context context, long typeHash);

    @Override
    Object createInstance();

    @Override
    Object createInstance(long features);

    /**
     * Takes only a Map, without the feature flags that the createInstance overloads accept.
     */
    Object createInstanceNoneDefaultConstructor(Map rest);

    @Override
    Object createInstance(Collection collection);

    @Override
    Object createInstance(Map map, long features);

    @Override
    Object createInstance(Map map, JSONReader.Feature... features);

    Object readObject(JSONReader jsonReader, long features);

    /**
     * Overloads for int and long values; callers pass both the field name and its hash.
     */
    boolean setFieldValue(Object object, String fieldName, long fieldNameHash, int value);

    boolean setFieldValue(Object object, String fieldName, long fieldNameHash, long value);

    @Override
    ObjectReader autoType(ReadContext ctx, long typeHash);

    @Override
    Object readArrayMappingObject(JSONReader jsonReader, Type fieldType, Object fieldName, long features);

    @Override
    Object readArrayMappingJSONBObject(JSONReader jsonReader, Type fieldType, Object fieldName, long features);

    @Override
    long getTypeKeyHash();

    @Override
    String getTypeKey();
}
