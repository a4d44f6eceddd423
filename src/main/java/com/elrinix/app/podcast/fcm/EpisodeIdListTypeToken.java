package com.elrinix.app.podcast.fcm;

import com.elrinix.app.podcast.model.json.PushEpisodeIds;

import java.util.List;

import unnamed.JsonTypeToken;

/**
 * Exists so getType() can report List<PushEpisodeIds>, since a class literal would lose the
 * element type.
 */
class EpisodeIdListTypeToken
  extends JsonTypeToken<List<PushEpisodeIds>>
{
  public EpisodeIdListTypeToken() {}
}
