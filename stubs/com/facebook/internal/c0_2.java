package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** Stand-in for the Facebook SDK's utilities: a JSON array as a list of strings. */
public final class c0_2 {

    public static List<String> g(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
