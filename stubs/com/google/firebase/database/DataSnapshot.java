// Replacement for the Firebase Realtime Database client: the value at one path of the JSON file.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys);
            for (String key : keys) {
                children.add(new DataSnapshot(((JSONObject) value).opt(key)));
            }
        }
        return children;
    }

    /** A new valueType whose public fields take the child values of the same name. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        try {
            T instance = valueType.getConstructor().newInstance();
            for (Field field : valueType.getFields()) {
                Object child = ((JSONObject) value).opt(field.getName());
                if (child != null) {
                    field.set(instance, child);
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
