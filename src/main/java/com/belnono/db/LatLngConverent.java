package com.belnono.db;

import com.amap.api.maps.model.LatLng;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a path as text: each point is "latitude,longitude" and points are separated by ";".
 * An empty path is stored as "" and reads back as an empty list.
 */
public class LatLngConverent implements PropertyConverter<List<LatLng>, String> {

    @Override
    public List<LatLng> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        List<LatLng> latLngs = new ArrayList<>();
        if (databaseValue.isEmpty()) {
            return latLngs;
        }
        for (String point : databaseValue.split(";")) {
            String[] values = point.split(",");
            latLngs.add(new LatLng(Double.parseDouble(values[0]), Double.parseDouble(values[1])));
        }
        return latLngs;
    }

    @Override
    public String convertToDatabaseValue(List<LatLng> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (LatLng latLng : entityProperty) {
            if (builder.length() > 0) {
                builder.append(";");
            }
            builder.append(latLng.latitude).append(",").append(latLng.longitude);
        }
        return builder.toString();
    }
}
