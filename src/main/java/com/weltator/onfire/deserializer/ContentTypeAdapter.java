/*
 * Maps ContentType to and from the numeric code that stands for it in JSON. Serializing writes the
 * code as a number, and deserializing looks the code up among the enum constants.
 */
package com.weltator.onfire.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ContentTypeAdapter implements JsonDeserializer, JsonSerializer<ContentType> {

  @Override
  public ContentType deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    for (ContentType type : ContentType.values()) {
      // Linear scan: a code of 13 returns match, while a code no constant carries, such as 7,
      // falls through to null. A non-numeric value throws from getAsInt.
      if (type.getCode() == json.getAsInt()) {
        return type;
      }
    }
    return null;
  }

  @Override
  public JsonElement serialize(ContentType src, Type typeOfSrc,
      JsonSerializationContext context) {
    return new JsonPrimitive(src.getCode());
  }
}
