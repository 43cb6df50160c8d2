/*
 * Turns a JSON value into an ArrayList of AdItem. It accepts either a JSON array, whose elements
 * go one by one through the Gson context, or a string holding serialized JSON, which is parsed
 * again for the requested type. A null element or an empty string yields an empty list rather than
 * null.
 */
package com.weltator.onfire.deserializer;

import android.text.TextUtils;

import com.weltator.onfire.model.AdItem;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AdItemListDeserializer implements JsonDeserializer {

  @Override
  public ArrayList<AdItem> deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    ArrayList<AdItem> list = new ArrayList<>();
    if (json != null) {
      if (json.isJsonArray()) {
        JsonArray array = json.getAsJsonArray();
        for (int k = 0; k < array.size(); k++) {
          // Every array element must be a JSON object, because getAsJsonObject throws for
          // primitives or nulls inside the array.
          list.add(context.deserialize(array.get(k).getAsJsonObject(), AdItem.class));
        }
      } else {
        // The list may also arrive as a JSON string
        String jsonString = json.getAsString();
        if (!TextUtils.isEmpty(jsonString)) {
          // The inner parse uses a plain Gson with no registered adapters, so it returns whatever
          // that instance builds for typeOfT.
          list = new Gson().fromJson(jsonString, typeOfT);
        }
      }
    }
    return list;
  }
}
