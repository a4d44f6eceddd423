/*
 * j40 extends b70 and, after b70's e runs, throws IllegalStateException asking for awaitClose
 * unless (a as qu3).e.x() is true. Its f builds a new j40 with the same f and new hl, i and h, and
 * the one-argument constructor supplies v41, -2 and h00.SUSPEND.
 */
package unnamed

class j40(
    val f: ps1,
    hl: hl0,
    i: Int,
    h: h00
) : b70(f, hl, i, h, 0) {
    override fun f(
        hl: hl0,
        i: Int,
        h: h00
    ): a70 =
        j40(f, hl, i, h)

    override suspend fun e(a: ru3) {
        super.e(a)
        if ((a as qu3).e.x()) {
            return
        }
        throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
    }

    constructor(ps: ps1) : this(ps, v41, -2, h00.SUSPEND)
}
