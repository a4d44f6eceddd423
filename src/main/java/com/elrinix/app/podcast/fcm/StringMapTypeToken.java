package com.elrinix.app.podcast.fcm;

import java.util.Map;

import unnamed.JsonTypeToken;

/**
 * Exists so getType() can report the full Map<String, String> type, which a class literal cannot
 * carry.
 */
class StringMapTypeToken
  extends JsonTypeToken<Map<String, String>>
{
  public StringMapTypeToken() {}
}
