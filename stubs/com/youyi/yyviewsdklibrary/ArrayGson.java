// Stand-in for the maker's view library: parses a JSON array text into a list of beans with Gson.
package com.youyi.yyviewsdklibrary;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class ArrayGson {

    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            JsonElement root = gson.fromJson(json, JsonElement.class);
            if (root == null || !root.isJsonArray()) {
                return null;
            }
            JsonArray array = root.getAsJsonArray();
            ArrayList<T> list = new ArrayList<T>();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, cls));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
