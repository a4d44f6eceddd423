/*
 * Loads intro/outro musics and tags. It reads them from the local database while an Analytics
 * cache flag is present, and fetches them from the REST API when the flag is absent or either
 * stored list is empty. A successful fetch merges musics by id, replaces every tag and sets the
 * flag again.
 */
package unnamed

import com.lidroid.xutils.exception.DbException
import com.elrinix.app.podcast.model.IntroOutroMusic
import com.elrinix.app.podcast.model.IntroOutroMusicTag
import com.elrinix.app.podcast.model.IntroOutroResult

class IntroOutroRepository :DbHolder() {

    suspend fun loadIntroOutros(): IntroOutroResult? {
        var result: IntroOutroResult? = null
       val flag:String? = Analytics.getInstance().get("intro_outro_list_timeout_cache")
        if (flag != null) {
            result = IntroOutroResult()
            // These database reads sit outside the try, so their exceptions reach the caller.
            val dbMusicList: List<IntroOutroMusic>? = getDb().findAll(IntroOutroMusic::class.java)
            val dbMusicTagList: List<IntroOutroMusicTag>? = getDb().findAll(IntroOutroMusicTag::class.java)
            result.musics = dbMusicList
            result.tags = dbMusicTagList
        }
        if (result == null || AppUtils.isNullOrEmpty(result.musics) || AppUtils.isNullOrEmpty(result.tags)) {
            try {
                val ext = ApiClient.getRestApiExt()

                    result = ext.reqIntroOutros()
                    Logger3.d("request intro outros list = $result")
                    if (result != null && result.error == null) {
                        saveMusics(result.musics)
                        getDb().deleteAll(IntroOutroMusicTag::class.java)
                        getDb().saveOrUpdateAll(result.tags)
                    }


                // The flag is set even when the response is null or carries an error. The
                // empty-list check above still forces a refetch if nothing was stored.
                Analytics.getInstance().put(82800, "intro_outro_list_timeout_cache", "flag")
            } catch ( e:  Exception) {
                // Any failure here, including a database write, yields an empty result whose error
                // holds the message, and the flag stays unset.
                result = IntroOutroResult()
                result.error = e.message
            }
        }
        Logger3.d("load intro/outro result = $result")
        return result
    }

    /**
     * Inserts each music whose id is not stored yet and otherwise updates only name, duration and
     * file. An item whose write fails is printed and skipped.
     */
    fun saveMusics(musics: List<IntroOutroMusic>?) {
        if (musics == null) return
        for (i in musics.indices) {
            try {
                val introMusic: IntroOutroMusic? = getDb().findById(IntroOutroMusic::class.java, musics[i].id)
                if (introMusic == null) {
                    getDb().save(musics[i])
                } else {
                    getDb().update(musics[i], "name", "duration", "file")
                }
            } catch (e: DbException) {
                e.printStackTrace()
            }
        }
    }


}
