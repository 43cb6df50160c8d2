/*
 * Builds a LaunchResponse from a JSON object, or returns null for any other input. The "status"
 * and "share" members go through the Gson context as ApiResult and Article. "data" becomes a
 * Lineup only when it is an object; otherwise the fresh Lineup created up front stays in place.
 */
package com.weltator.onfire.deserializer;

import com.weltator.onfire.model.ApiResult;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.LaunchResponse;
import com.weltator.onfire.model.Lineup;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ApiResponseDeserializer implements JsonDeserializer {

  @Override
  public LaunchResponse deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context)
      throws JsonParseException {
    LaunchResponse response = null;
    if (json != null && json.isJsonObject()) {
      response = new LaunchResponse();
      // Pre-filling data means callers get a non-null Lineup whenever the input was an object.
      response.data = new Lineup();

      JsonObject jsonObject = json.getAsJsonObject();
      JsonElement jsonElement = jsonObject.get("status");
      // An absent "status" member reaches the context as a null element, just like "share" below.
      response.status = context.deserialize(jsonElement, ApiResult.class);

      JsonElement shareElement = jsonObject.get("share");
      response.share = context.deserialize(shareElement, Article.class);

      JsonElement dataElement = jsonObject.get("data");
      // A missing "data" member, an array or a JSON null keeps the default Lineup.
      if (dataElement != null && dataElement.isJsonObject()) {
        response.data = context.deserialize(dataElement, Lineup.class);
      }
    }
    return response;
  }
}
