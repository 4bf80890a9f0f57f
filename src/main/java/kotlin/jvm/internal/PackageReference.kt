package kotlin.jvm.internal

class m_2(
    private val jClass: Class<*>,
    private val moduleName: String
) : d_2 {

    override fun b(): Class<*> {
        return jClass
    }

    /**
     * Equality and hashing depend only on jClass; moduleName is ignored.
     */
    override fun hashCode(): Int {
        return b().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is m_2 && b() == other.b()
    }

    override fun toString(): String {
        return b().toString() + " (Kotlin reflection is not available)"
    }

}
