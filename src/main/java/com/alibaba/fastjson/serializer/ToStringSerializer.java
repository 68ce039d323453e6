/*
 * Serializes any value as a JSON string built from its toString(), and writes JSON null for a null
 * value. Both full write entry points, the JSONWriter one and the JSONSerializer one, take that
 * path. Every other method of the contract forwards to a static helper in n1_2, passing this
 * serializer as the first argument. The class has no fields, so the one shared instance can serve
 * all callers.
 */
package com.alibaba.fastjson.serializer;

import com.alibaba.fastjson2.filter.Filter;
import com.alibaba.fastjson2.filter.NameFilter;
import com.alibaba.fastjson2.filter.PropertyFilter;
import com.alibaba.fastjson2.filter.PropertyPreFilter;
import com.alibaba.fastjson2.filter.ValueFilter;
import com.alibaba.fastjson2.writer.FieldWriter;
import com.alibaba.fastjson2.writer.n1_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import json.JSONWriter;

public final class ToStringSerializer implements ObjectSerializer {
    /**
     * This is the shared instance; because the class keeps no state, there is no need to create
     * others.
     */
    public final static ToStringSerializer instance = new ToStringSerializer();

    @Override
    public void write(JSONWriter w, Object object, Object fieldName, Type fieldType, long features) {
        // Null is written as a JSON null literal, not as the string "null", and toString() is
        // never called on it.
        if (object == null) {
            w.writeNull();
            return;
        }

        // Example: an Integer 42 is written as the JSON string "42" rather than the number 42, and
        // a StringBuilder holding ab is written as "ab".
        String str = object.toString();
        w.writeString(str);
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        // This path writes through the JSONWriter held in the serializer's out field, so both
        // entry points produce the same output. fieldName, fieldType and features are ignored in
        // both.
        JSONWriter raw = serializer.out.raw;
        if (object == null) {
            raw.writeNull();
            return;
        }
        raw.writeString(object.toString());
    }

    @Override
    public void writeJSONB(JSONWriter w, Object object, Object fieldName, Type fieldType, long features) {
        n1_2.o(this, w, object, fieldName, fieldType, features);
    }

    @Override
    public void writeArrayMappingJSONB(JSONWriter w, Object object) {
        n1_2.m(this, w, object);
    }

    @Override
    public void writeArrayMappingJSONB(JSONWriter w, Object object, Object fieldName, Type fieldType, long features) {
        n1_2.n(this, w, object, fieldName, fieldType, features);
    }

    @Override
    public void writeWithFilter(JSONWriter w, Object object, Object fieldName, Type fieldType, long features) {
        n1_2.r(this, w, object, fieldName, fieldType, features);
    }

    @Override
    public boolean writeTypeInfo(JSONWriter w) {
        return n1_2.p(this, w);
    }

    @Override
    public FieldWriter getFieldWriter(long hashCode) {
        return n1_2.b(this, hashCode);
    }

    @Override
    public boolean hasFilter(JSONWriter w) {
        return n1_2.e(this, w);
    }

    @Override
    public void setFilter(Filter filter) {
        n1_2.f(this, filter);
    }

    @Override
    public long getFeatures() {
        return n1_2.a(this);
    }

    @Override
    public void setNameFilter(NameFilter nameFilter) {
        n1_2.g(this, nameFilter);
    }

    @Override
    public void setValueFilter(ValueFilter valueFilter) {
        n1_2.j(this, valueFilter);
    }

    @Override
    public void setPropertyFilter(PropertyFilter propertyFilter) {
        n1_2.h(this, propertyFilter);
    }

    @Override
    public void setPropertyPreFilter(PropertyPreFilter propertyPreFilter) {
        n1_2.i(this, propertyPreFilter);
    }

    @Override
    public List getFieldWriters() {
        return n1_2.d(this);
    }

    @Override
    public FieldWriter getFieldWriter(String fieldName) {
        return n1_2.c(this, fieldName);
    }

    @Override
    public void write(JSONWriter jsonWriter, Object object) {
        // Unlike the five-argument write, this shorthand does not call toString() here; it goes to
        // the shared helper like the other forwarding methods.
        n1_2.k(this, jsonWriter, object);
    }

    @Override
    public void writeWithFilter(JSONWriter jsonWriter, Object object) {
        n1_2.q(this, jsonWriter, object);
    }

    @Override
    public void writeArrayMapping(JSONWriter jsonWriter, Object object, Object fieldName, Type fieldType,
                                  long features) {
        n1_2.l(this, jsonWriter, object, fieldName, fieldType, features);
    }
}
