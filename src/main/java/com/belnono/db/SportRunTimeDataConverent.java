/*
 * Converts an entity's list of SportRunTimeData to and from a JSON string with one Gson instance,
 * so the list can live in a single text column. A null value maps to null in both directions.
 */
package com.belnono.db;

import com.belnono.model.SportRunTimeData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores the per-sample list of a sport session as a JSON array.
 */
public class SportRunTimeDataConverent implements PropertyConverter<List<SportRunTimeData>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<SportRunTimeData> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // SportRunTimeData elements rather than generic maps.
        return gson.fromJson(databaseValue, new TypeToken<List<SportRunTimeData>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<SportRunTimeData> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return gson.toJson(entityProperty);
    }
}
