/*
 * Declares a serializer contract that keeps a JSONSerializer-based write with int flags next to
 * the full writer contract inherited from fastjson2's ObjectWriter. Inherited methods are
 * redeclared without bodies, so each implementer must provide every one of them, as
 * ToStringSerializer does.
 */
package com.alibaba.fastjson.serializer;

import com.alibaba.fastjson2.filter.Filter;
import com.alibaba.fastjson2.filter.NameFilter;
import com.alibaba.fastjson2.filter.PropertyFilter;
import com.alibaba.fastjson2.filter.PropertyPreFilter;
import com.alibaba.fastjson2.filter.ValueFilter;
import com.alibaba.fastjson2.writer.FieldWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import json.JSONWriter;

public interface ObjectSerializer extends com.alibaba.fastjson2.writer.ObjectWriter {
    /**
     * Features arrive here as an int, while the JSONWriter overloads take a long. This is the only
     * write entry that declares IOException.
     */
    void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException;

    @Override
    void write(JSONWriter jsonWriter, Object object);

    @Override
    void writeArrayMapping(JSONWriter jsonWriter, Object object, Object fieldName, Type fieldType, long features);

    @Override
    void writeJSONB(JSONWriter jsonWriter, Object object, Object fieldName, Type fieldType, long features);

    /**
     * Two-argument shorthand with no field name, type or features.
     */
    void writeWithFilter(JSONWriter jsonWriter, Object object);

    @Override
    FieldWriter getFieldWriter(String fieldName);

    @Override
    void write(JSONWriter jsonWriter, Object object, Object fieldName, Type fieldType, long features);

    /**
     * The same two-argument shorthand, for array-mapped JSONB output.
     */
    void writeArrayMappingJSONB(JSONWriter jsonWriter, Object object);

    @Override
    void writeArrayMappingJSONB(JSONWriter jsonWriter, Object object, Object fieldName, Type fieldType, long features);

    @Override
    void writeWithFilter(JSONWriter jsonWriter, Object object, Object fieldName, Type fieldType, long features);

    boolean writeTypeInfo(JSONWriter jsonWriter);

    @Override
    boolean hasFilter(JSONWriter jsonWriter);

    @Override
    void setFilter(Filter filter);

    @Override
    FieldWriter getFieldWriter(long nameHash);

    long getFeatures();

    @Override
    void setNameFilter(NameFilter nameFilter);

    @Override
    void setValueFilter(ValueFilter valueFilter);

    @Override
    void setPropertyFilter(PropertyFilter propertyFilter);

    @Override
    void setPropertyPreFilter(PropertyPreFilter propertyPreFilter);

    @Override
    List getFieldWriters();
}
