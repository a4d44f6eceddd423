package unnamed

/** A LiveData observer handing each value to a Function1 (the fan club screens' name for LiveDataObserver2). */
typealias LiveDataObserver = LiveDataObserver2
