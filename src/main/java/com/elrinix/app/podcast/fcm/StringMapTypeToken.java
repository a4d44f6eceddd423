/*
 * Gives Gson the generic type Map<String, String> to decode a JSON-wrapped message payload.
 */
package com.elrinix.app.podcast.fcm;

import com.google.gson.reflect.TypeToken;
import java.util.Map;


class StringMapTypeToken
  extends TypeToken<Map<String, String>>
{
  public StringMapTypeToken() {}
}
