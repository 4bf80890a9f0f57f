/*
 * Wraps a Java class and a module name; getJClass hands back the class, and hashing, equality and
 * toString are all built on it alone.
 */
package kotlin.jvm.internal

class PackageReference(
    private val jClass: Class<*>,
    private val moduleName: String
) : ClassBasedDeclarationContainer {

    override fun getJClass(): Class<*> {
        return jClass
    }

    /**
     * Equality and hashing depend only on jClass; moduleName is ignored.
     */
    override fun hashCode(): Int {
        return getJClass().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is PackageReference && getJClass() == other.getJClass()
    }

    override fun toString(): String {
        // For String this yields "class java.lang.String (Kotlin reflection is not available)".
        return getJClass().toString() + " (Kotlin reflection is not available)"
    }

}
