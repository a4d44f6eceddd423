/*
 * Gives Gson the full generic type List<PushEpisodeIds> so the "episode_ids" JSON array decodes
 * into typed elements.
 */
package com.elrinix.app.podcast.fcm;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.json.PushEpisodeIds;

import java.util.List;


class EpisodeIdListTypeToken
  extends TypeToken<List<PushEpisodeIds>>
{
  public EpisodeIdListTypeToken() {}
}
