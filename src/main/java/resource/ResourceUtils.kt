/*
 * Builds a fresh, not yet handled Resource around the given data.
 */
package resource

object ResourceUtils {
    fun <T> success(data: T) = Resource(data)
}
