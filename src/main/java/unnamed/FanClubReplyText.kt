package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * A fan-club reply line: the replier's nickname and the "@nickname" replied to in the given
 * colour, then ": " and the reply text.
 */
fun formatReply(to: String?, color: Int, from: String?, content: String?): CharSequence {
    val builder = SpannableStringBuilder()
    val names = if (to.isNullOrEmpty()) (from ?: "") else "${from ?: ""} $to"
    builder.append(names)
    builder.setSpan(ForegroundColorSpan(color), 0, names.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.append(": ").append(content ?: "")
    return builder
}
