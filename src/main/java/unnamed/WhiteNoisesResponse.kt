package unnamed

import com.elrinix.app.podcast.model.WhiteNoisesResult

/**
 * Response type whose payload is a WhiteNoisesResult.
 */
class WhiteNoisesResponse : i25<WhiteNoisesResult>()
