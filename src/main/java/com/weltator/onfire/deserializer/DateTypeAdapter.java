/*
 * Converts java.util.Date, Timestamp and java.sql.Date to and from JSON strings. Serializing
 * formats with primaryFormat. Parsing tries fallbackFormat first, then primaryFormat, then an ISO
 * pattern read in UTC, and finally an integer count of seconds since the epoch. Both paths lock on
 * fallbackFormat, since DateFormat instances are not thread-safe and the formats are shared by
 * every call.
 */
package com.weltator.onfire.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTypeAdapter implements JsonDeserializer, JsonSerializer<Date> {

  private final DateFormat fallbackFormat;
  private final DateFormat primaryFormat;
  private final DateFormat isoFormat;

  DateTypeAdapter() {
    // The first argument becomes primaryFormat with US locale; the second, in the default locale,
    // becomes fallbackFormat and is tried first when parsing.
    this(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US),
        DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
  }

  public DateTypeAdapter(String datePattern) {
    // The same pattern is used twice, once in the US locale and once in the device's default
    // locale.
    this(new SimpleDateFormat(datePattern, Locale.US), new SimpleDateFormat(datePattern));
  }

  DateTypeAdapter(DateFormat dateFormat, DateFormat fallbackFormat) {
    primaryFormat = dateFormat;
    this.fallbackFormat = fallbackFormat;
    // The trailing Z is a literal, not a zone field, so the time zone is set to UTC to give it
    // that meaning.
    isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  @Override
  public JsonElement serialize(Date src, Type typeOfSrc,
      JsonSerializationContext context) {
    // The one lock on fallbackFormat guards all three formats, so serialize and parseDate never
    // use them concurrently.
    synchronized (fallbackFormat) {
      String dateFormatAsString = primaryFormat.format(src);
      return new JsonPrimitive(dateFormatAsString);
    }
  }

  @Override
  public Date deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    if (!(json instanceof JsonPrimitive)) {
      throw new JsonParseException("The date should be a string value");
    }

    Date date = parseDate(json);
    // The parsed Date is converted to whichever of the three supported target types Gson asked
    // for.
    if (typeOfT == Date.class) {
      return date;
    } else if (typeOfT == Timestamp.class) {
      return new Timestamp(date.getTime());
    } else if (typeOfT == java.sql.Date.class) {
      return new java.sql.Date(date.getTime());
    } else {
      // Any other target type raises IllegalArgumentException rather than a JsonParseException.
      throw new IllegalArgumentException(getClass() + " cannot deserialize to " + typeOfT);
    }
  }

  // Tries each format in turn, finally treating the value as seconds since the epoch.
  private Date parseDate(JsonElement json) {
    Date date;
    synchronized (fallbackFormat) {
      try {
        date = fallbackFormat.parse(json.getAsString());
      } catch (ParseException ignored) {
        try {
          date = primaryFormat.parse(json.getAsString());
        } catch (ParseException ignored2) {
          try {
            date = isoFormat.parse(json.getAsString());
          } catch (ParseException e) {
            try {
              // Example: the value 1500 becomes new Date(1500000), 25 minutes after the epoch; the
              // multiplication is done in long to avoid int overflow.
              date = new Date(json.getAsInt() * 1000L);
            } catch (Exception e1) {
              // A value that none of the formats and no integer reading accepts is reported as a
              // JsonSyntaxException carrying the raw text.
              throw new JsonSyntaxException(json.getAsString(), e1);
            }
          }
        }
      }
    }
    return date;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(DateTypeAdapter.class.getSimpleName());
    sb.append('(').append(fallbackFormat.getClass().getSimpleName()).append(')');
    return sb.toString();
  }
}
