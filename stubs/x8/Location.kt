// Stand-in for the location SDK (a device): a reading, a request, a listener, and the manager that
// delivers the device's current reading.
package x8

import android.content.Context
import android.os.Handler
import android.os.Looper

class a_2(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val nation: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val town: String? = null,
    val village: String? = null,
    val street: String? = null,
    val streetNo: String? = null,
    val cityCode: String? = null,
    val cityPhoneCode: String? = null,
    val address: String? = null,
    val areaStat: Int? = null,
    val poiList: ArrayList<String>? = null
) {
    fun a() = latitude
    fun b() = longitude
    fun r() = nation
    fun k() = province
    fun o() = city
    fun i() = district
    fun p() = town
    fun j() = village
    fun n() = street
    fun l() = streetNo
    fun s() = cityCode
    fun f() = cityPhoneCode
    fun d() = address
    fun m() = areaStat
    fun e() = poiList
}

interface c_2 {
    fun a(location: a_2, result: Int, reason: String)
    fun b(localizeResult: String?, resultNo: Int, message: String?)
}

/** A request; only its interval matters to this device. */
class f_2 private constructor() {
    var interval = 0L

    fun k(allowGps: Boolean) = this
    fun l(interval: Long) = apply { this.interval = interval }
    fun m(requestLevel: Int) = this

    companion object {
        fun b() = f_2()
    }
}

class d_2 private constructor() {
    /** The device's current reading; null while it has no fix. */
    var fix: a_2? = null
    private val listeners = mutableMapOf<c_2, Runnable>()

    /** Delivers a reading on the main looper, then again every interval until the listener is removed. */
    fun d(request: f_2, listener: c_2) {
        val handler = Handler(Looper.getMainLooper())
        listeners[listener] = object : Runnable {
            override fun run() {
                if (listeners[listener] !== this) return
                val reading = fix
                if (reading != null) listener.a(reading, 0, "") else listener.a(a_2(), 404, "no fix")
                handler.postDelayed(this, request.interval)
            }
        }.also { handler.post(it) }
    }

    fun c(listener: c_2) {
        listeners.remove(listener)
    }

    companion object {
        private val manager = d_2()
        fun b(context: Context) = manager
    }
}
