/*
 * Builds a TaskResponse from a JSON object, returning null for other input. Status and timestamp
 * are copied from a BaseResponse2 parse of the same object. "data" becomes a UserInfo2 only when
 * it is an object. The optional mallTips, shareTips and scoreTask members are then read inside a
 * try block, whose failures are logged rather than thrown.
 */
package com.weltator.onfire.deserializer;

import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.ScoreInfo;
import com.weltator.onfire.model.TaskResponse;
import com.weltator.onfire.model.UserInfo2;
import com.weltator.onfire.util.Logger;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ShopInfoDeserializer implements JsonDeserializer {

  @Override
  public TaskResponse deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    TaskResponse response = null;
    if (json != null && json.isJsonObject()) {
      response = new TaskResponse();
      // The whole object is parsed once more as BaseResponse2 just to lift its status and
      // timestamp into the response.
      BaseResponse2 baseResponse = context.deserialize(json, BaseResponse2.class);
      response.status = baseResponse.status;
      response.timestamp = baseResponse.timestamp;

      JsonObject jsonObject = json.getAsJsonObject();
      JsonElement jsonElement = jsonObject.get("data");
      // A missing "data" member or a non-object value leaves response.data unset.
      if (jsonElement != null && jsonElement.isJsonObject()) {
        response.data = context.deserialize(jsonElement, UserInfo2.class);
      }
      // A failure partway keeps the fields set before it. For example, if shareTips is an object,
      // getAsString throws, mallTips stays set and scoreTask is skipped.
      try {
        JsonElement jsonElement2 = jsonObject.get("mallTips");
        if (jsonElement2 != null) {
          response.mallTips = jsonElement2.getAsString();
        }
        jsonElement2 = jsonObject.get("shareTips");
        if (jsonElement2 != null) {
          response.shareTips = jsonElement2.getAsString();
        }
        jsonElement2 = jsonObject.get("scoreTask");
        if (jsonElement2 != null) {
          response.scoreTask = context.deserialize(jsonElement2, ScoreInfo.class);
        }
      } catch (Exception e) {
        // After logging, the partially filled response is still returned to the caller.
        Logger.logException(e);
      }
    }
    return response;
  }
}
