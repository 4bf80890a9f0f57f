// Stand-in for androidx.lifecycle under its shrunk names: a lifecycle owner, live data, and live data
// whose values are posted on the main looper.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper

/** An Activity implements isDestroyed() already. */
interface l_2 {
    fun isDestroyed(): Boolean
}

open class LiveData<T> {
    private var value: T? = null
    private val observers = mutableListOf<Pair<l_2, (T) -> Unit>>()

    fun e(): T? = value

    /** Delivers the value held, then each new one while the owner lives. */
    fun observe(owner: l_2, observer: (T) -> Unit) {
        observers += owner to observer
        value?.let(observer)
    }

    protected fun set(value: T) {
        this.value = value
        observers.removeAll { it.first.isDestroyed() }
        observers.forEach { it.second(value) }
    }
}

class r_2<T> : LiveData<T>() {
    fun o(value: T) {
        Handler(Looper.getMainLooper()).post { set(value) }
    }
}
