/*
 * ObjectBox property converter that stores a string list as one JSON text column and reads it
 * back.
 */
package com.example.yanfapersagy.sgyworkorder.Model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.objectbox.converter.PropertyConverter;

/**
 * ObjectBox 中把 List&lt;String&gt; 存成一列 JSON 文本。
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {
    private static final Gson GSON = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // null passes through in both directions, so an unset property stays null instead of
        // becoming an empty list.
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the List<String> type that erasure would drop, so
        // Gson builds a list of strings.
        return GSON.fromJson(databaseValue, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
