// Stand-in for Firebase Realtime Database's DataSnapshot. Small local replacement, not the real library.
// getValue(Class) fills a class with a no-argument constructor from the JSON object's fields, through a
// public setter (setName) or else a public field of the same name; other types are read by Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/** The record found at a reference (possibly nothing). */
public class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null && !(value instanceof JsonNull);
    }

    public DataSnapshot child(String path) {
        JsonElement element = value;
        for (String segment : path.split("/")) {
            element = element != null && element.isJsonObject() ? ((JsonObject) element).get(segment) : null;
        }
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), element);
    }

    /** The record as an instance of the class, or null when there is none. */
    public <T> T getValue(Class<T> valueType) {
        if (!exists()) {
            return null;
        }
        if (!value.isJsonObject() || valueType == String.class || valueType.isPrimitive()
                || Number.class.isAssignableFrom(valueType) || valueType == Boolean.class
                || Map.class.isAssignableFrom(valueType)) {
            return GSON.fromJson(value, valueType);
        }
        try {
            T result = valueType.getConstructor().newInstance();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) value).entrySet()) {
                set(result, entry.getKey(), entry.getValue());
            }
            return result;
        } catch (ReflectiveOperationException e) {
            // The SDK reports a class it cannot build with a DatabaseException, not an
            // IllegalArgumentException.
            throw new IllegalArgumentException("Cannot fill " + valueType.getName() + ": " + e, e);
        }
    }

    private static void set(Object target, String name, JsonElement json) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                Object argument = GSON.fromJson(json, method.getGenericParameterTypes()[0]);
                method.invoke(target, argument);
                return;
            }
        }
        // A key with neither a setter nor a public field is skipped without notice; the SDK skips
        // it too but logs a warning.
        for (Field field : target.getClass().getFields()) {
            if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                Object fieldValue = GSON.fromJson(json, field.getGenericType());
                field.set(target, fieldValue);
                return;
            }
        }
    }
}
