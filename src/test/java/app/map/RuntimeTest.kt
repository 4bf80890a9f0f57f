/*
 * Exercises, without an activity or looper, an array iterator past its end, PackageReference
 * identity, and the map factory's answer to a request.
 */
package app.map

import ca.j_2
import ca.k
import channel.MapChannelNames.Channel
import kotlin.jvm.internal.PackageReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Plain JVM tests: this class loader's LocationHelper never gets a fix. */
class RuntimeTest {
    @Test
    fun arrayIteratorKeepsThrowingPastItsEnd() {
        val iterator = arrayOf("a", "b").iterator()
        assertEquals(listOf("a", "b"), iterator.asSequence().toList())
        // Twice, so the end state is shown to be stable rather than a one-time throw.
        repeat(2) {
            assertThrows(NoSuchElementException::class.java) { iterator.next() }
            assertFalse(iterator.hasNext())
        }
    }

    @Test
    fun packageReferenceEqualsByClassOnly() {
        val reference = PackageReference(String::class.java, "one")
        // Only the module name differs here, and the references still match.
        assertEquals(reference, PackageReference(String::class.java, "two"))
        assertEquals(reference.hashCode(), PackageReference(String::class.java, "two").hashCode())
        assertNotEquals(reference, PackageReference(Int::class.java, "one"))
        assertEquals("class java.lang.String (Kotlin reflection is not available)", reference.toString())
    }

    @Test
    fun requestBeforeAnyFixFallsBackOnEachValue() {
        var answer: Any? = null
        // Both factory arguments are null and the handler is called directly, so no engine or
        // channel takes part.
        MapViewFactory(null, null).e(j_2(Channel.requestMethod(), null), object : k.d_2 {
            override fun a(result: Any?) {
                answer = result
            }
        })
        // Each value falls back on its own: 39.91667, 116.41667 and the fallback city.
        assertEquals(mapOf("longitude" to 116.41667, "latitude" to 39.91667, "cityName" to "北京市"), answer)
    }
}
