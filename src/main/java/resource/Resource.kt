/*
 * Wraps a value for one-time handling, though data still returns it every time.
 */
package resource

class Resource<T>(val data: T) {

    private var handled = false

    /** The data the first time it is asked for, null every time after. */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return data
    }
}
