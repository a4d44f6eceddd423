/*
 * Fetches ad info for an episode position and reports played ads through ApiClient.restApiExt(),
 * logging each request and result. A successful fetch is tagged with the request's episode, tag
 * and position, and a failed report comes back as a CommonBean carrying the exception message.
 */
package unnamed

import android.util.Log
import com.elrinix.app.podcast.model.PbAdInfoRes
import com.elrinix.app.podcast.model.json.CommonBean

class AdsService {
    suspend fun requestAdInfo(
        epi: String,
        idTag: String,
        position: String
    ): PbAdInfoRes? {
        Logger4.d("request ad inf: epi = $epi, ad pos = $position")
        // The position becomes three 0/1 flags, e.g. "mid" sends 0, 1, 0; a string other than pre,
        // mid or post sends all zeros.
        val ret = ApiClient.restApiExt().reqAdInfo(
            epi, idTag,
            if (position == "pre") 1 else 0,
            if (position == "mid") 1 else 0,
            if (position == "post") 1 else 0
        )
        if (CommonBean.isOk(ret)) {
            ret?.epiId = epi
            ret?.idTag = idTag
            ret?.type = position
        }
        Logger4.d("request ad info res: $ret")
        return ret
    }

    suspend fun reportAdPlayed(
        epi: String,
        idTag: String,
        mediaUrl: String,
        sessionId: String
    ): CommonBean {
        Log.i("AdsService", "report ad: epi = $epi, idTag = $idTag, mediaUrl = $mediaUrl, sessionId = $sessionId")
        // Any exception from the call is caught here rather than thrown to the caller.
        return try {
            val res = ApiClient.restApiExt().reportAdPlayed(epi, idTag, mediaUrl, sessionId)
            Log.i("AdsService", "report ad: res = $res")
            res
        } catch (e: Exception) {
            CommonBean().apply {
                error = e.localizedMessage
                Log.i("AdsService", "report ad: res = $this")
            }
        }
    }
}
