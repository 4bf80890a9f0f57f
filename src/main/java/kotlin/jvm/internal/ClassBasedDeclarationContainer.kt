/*
 * Lets an implementer hand back the Java class it wraps.
 */
package kotlin.jvm.internal

interface ClassBasedDeclarationContainer {
    fun getJClass(): Class<*>
}
