// Stand-in for the location SDK (a device): a reading, a request, a listener, and the manager that
// delivers the device's current reading.
package com.tencent.map.geolocation

import android.content.Context
import android.os.Handler
import android.os.Looper

class TencentLocation(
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
)

interface TencentLocationListener {
    fun onLocationChanged(location: TencentLocation, error: Int, reason: String)
    fun onStatusUpdate(name: String?, status: Int, desc: String?)
}

/** A request; only its interval matters to this device. */
class TencentLocationRequest private constructor() {
    var interval = 0L
        private set

    fun k(flag: Boolean) = this
    fun setInterval(interval: Long) = apply { this.interval = interval }
    /**
     * The level is ignored here; in the real SDK it decides which address fields a reading
     * carries.
     */
    fun setRequestLevel(requestLevel: Int) = this

    companion object {
        fun create() = TencentLocationRequest()
    }
}

class TencentLocationManager private constructor() {
    /** The device's current reading; null while it has no fix. */
    var fix: TencentLocation? = null
    private val listeners = mutableMapOf<TencentLocationListener, Runnable>()

    /** Delivers a reading on the main looper, then again every interval until the listener is removed. */
    fun requestLocationUpdates(request: TencentLocationRequest, listener: TencentLocationListener) {
        val handler = Handler(Looper.getMainLooper())
        listeners[listener] = object : Runnable {
            override fun run() {
                if (listeners[listener] !== this) return
                val reading = fix
                if (reading != null) listener.onLocationChanged(reading, 0, "")
                else listener.onLocationChanged(TencentLocation(), 404, "no fix")
                handler.postDelayed(this, request.interval)
            }
        }.also { handler.post(it) }
    }

    fun removeUpdates(listener: TencentLocationListener) {
        listeners.remove(listener)
    }

    companion object {
        private val manager = TencentLocationManager()
        /**
         * The context is ignored here, while the real manager needs it to reach location services.
         */
        fun getInstance(context: Context) = manager
    }
}
