package kotlin.jvm.internal

interface d_2 {
    fun b(): Class<*>
}
