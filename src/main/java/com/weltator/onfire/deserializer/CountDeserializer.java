/*
 * Builds a CountInfo from an object's "count" member, leaving count at 0 when the input is null or
 * not an object.
 */
package com.weltator.onfire.deserializer;

import com.weltator.onfire.model.CountInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class CountDeserializer implements JsonDeserializer {

  @Override
  public CountInfo deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context)
      throws JsonParseException {
    CountInfo countInfo = new CountInfo();
    countInfo.count = 0;
    if (json != null && json.isJsonObject()) {
      // The object must contain a "count" member that converts to an int.
      int count = json.getAsJsonObject().get("count").getAsInt();
      countInfo.count = count;
    }
    return countInfo;
  }
}
