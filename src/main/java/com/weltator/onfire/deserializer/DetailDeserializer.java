/*
 * Builds a Channel from a JSON object by copying the id, tag, thumb, intro and ctime members as
 * strings when they are present. Non-object or null input returns null.
 */
package com.weltator.onfire.deserializer;

import com.weltator.onfire.model.Channel;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DetailDeserializer implements JsonDeserializer {

  @Override
  public Channel deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    Channel channel = null;
    if (json != null && json.isJsonObject()) {
      channel = new Channel();

      if (json.getAsJsonObject().has("id")) {
        // Present members must be primitives; a numeric id such as 42 is stored as the string
        // "42".
        channel.id = json.getAsJsonObject().get("id").getAsString();
      }
      if (json.getAsJsonObject().has("tag")) {
        // The JSON key "tag" fills the channel's name field.
        channel.name = json.getAsJsonObject().get("tag").getAsString();
      }
      if (json.getAsJsonObject().has("thumb")) {
        channel.thumb = json.getAsJsonObject().get("thumb").getAsString();
      }
      if (json.getAsJsonObject().has("intro")) {
        channel.intro = json.getAsJsonObject().get("intro").getAsString();
      }
      if (json.getAsJsonObject().has("ctime")) {
        channel.ctime = json.getAsJsonObject().get("ctime").getAsString();
      }
    }
    return channel;
  }
}
