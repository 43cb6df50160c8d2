/*
 * Builds an AwardsResponse from the object under the top-level "data" member. The day, week and
 * month arrays become lists of BetRecord through the Gson context. The three award objects are
 * deserialized only when they are JSON objects; otherwise the empty AwardList created up front
 * stays in place. Non-object input returns null.
 */
package com.weltator.onfire.deserializer;

import com.weltator.onfire.model.AwardList;
import com.weltator.onfire.model.AwardsData;
import com.weltator.onfire.model.AwardsResponse;
import com.weltator.onfire.model.BetRecord;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HomeDataDeserializer implements JsonDeserializer {

  @Override
  public AwardsResponse deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    AwardsResponse response = null;
    if (json != null && json.isJsonObject()) {
      response = new AwardsResponse();
      response.data = new AwardsData();

      response.data.day = new ArrayList<>();
      response.data.week = new ArrayList<>();
      response.data.month = new ArrayList<>();
      response.data.dayAwards = new AwardList();
      response.data.weekAwards = new AwardList();
      response.data.monthAwards = new AwardList();

      // The top-level object is expected to hold a "data" object; getAsJsonObject casts the
      // member, so any other value type throws.
      JsonObject data = json.getAsJsonObject().getAsJsonObject("data");

      // Each of day, week and month must be an array if present. The anonymous TypeToken subclass
      // captures the generic type ArrayList<BetRecord>, which a plain class literal cannot
      // express.
      response.data.day = context.deserialize(data.getAsJsonArray("day"),
          new TypeToken<ArrayList<BetRecord>>() {
          }.getType());
      response.data.week = context.deserialize(data.getAsJsonArray("week"),
          new TypeToken<ArrayList<BetRecord>>() {
          }.getType());
      response.data.month = context.deserialize(data.getAsJsonArray("month"),
          new TypeToken<ArrayList<BetRecord>>() {
          }.getType());

      // These members are fetched with get, so an absent key gives null, which the checks below
      // handle.
      JsonElement dayAwards = data.get("dayAwards");
      JsonElement weekAwards = data.get("weekAwards");
      JsonElement monthAwards = data.get("monthAwards");

      // A missing member or a non-object value, such as an array or a JSON null, leaves the empty
      // AwardList in place.
      if (dayAwards != null && dayAwards.isJsonObject()) {
        response.data.dayAwards = context.deserialize(dayAwards,
            AwardList.class);
      }
      if (weekAwards != null && weekAwards.isJsonObject()) {
        response.data.weekAwards = context.deserialize(weekAwards,
            AwardList.class);
      }
      if (monthAwards != null && monthAwards.isJsonObject()) {
        response.data.monthAwards = context.deserialize(monthAwards,
            AwardList.class);
      }
    }
    return response;
  }
}
