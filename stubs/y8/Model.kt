// Stand-in for the map SDK's model types: a point, a camera position, a marker, marker options and an icon.
package y8

class e_2(private val latitude: Double, private val longitude: Double) {
    fun b() = latitude
    fun d() = longitude
}

class c_2(private val target: e_2) {
    fun b() = target
}

class g_2(private var position: e_2) {
    fun a() = position
    fun b(position: e_2) {
        this.position = position
    }
}

class h_2 {
    lateinit var position: e_2

    fun t(position: e_2) = apply { this.position = position }
    /**
     * Icon and anchor are dropped here; real marker options keep both.
     */
    fun p(icon: b_2) = this
    fun a(anchorX: Float, anchorY: Float) = this
}

class b_2 private constructor(resId: Int) {
    companion object {
        fun d(resId: Int) = b_2(resId)
    }
}
