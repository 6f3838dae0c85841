package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** Stand-in for the Facebook SDK's utilities: a JSON array as a list of strings. */
public final class Utility {

    public static List<String> convertJSONArrayToList(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
