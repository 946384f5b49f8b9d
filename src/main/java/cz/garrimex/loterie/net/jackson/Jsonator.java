package cz.garrimex.loterie.net.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

import cz.garrimex.loterie.util.GarrimexLog;

import java.io.IOException;

/**
 * Reads objects from JSON and writes them to JSON with one shared Jackson mapper. A text that
 * cannot be read or an object that cannot be written gives null.
 */
public class Jsonator {

    public static final String TAG = Jsonator.class.getSimpleName();

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static <T> T getObjectFromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, clazz);
        } catch (IOException e) {
            GarrimexLog.e(TAG, e.getMessage());
            return null;
        }
    }

    public static String getJsonFromObject(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (IOException e) {
            GarrimexLog.e(TAG, e.getMessage());
            return null;
        }
    }
}
