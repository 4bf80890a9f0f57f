/*
 * Creates a LocationMapView for each b call, using the longitude and latitude from the creation
 * arguments. It also builds a k channel named by MapChannelNames and registers itself as that
 * channel's handler. Position changes are sent out through channel.c as strings, and requestMethod
 * calls are answered with LocationHelper's last location or fixed fallbacks.
 */
package app.map

import android.app.Activity
import android.content.Context
import android.util.Log
import ca.c_2
import ca.j_2
import ca.k
import ca.r_2
import channel.MapChannelNames
import io.flutter.plugin.platform.f_2
import io.flutter.plugin.platform.g_2
import y8.e_2

class MapViewFactory(private val messenger: c_2?, private val activity: Activity?) : g_2(r_2.a), k.c_2 ,LocationMapView.PositionListener {

    /** 当纹理定位点改变时，通知flutter更新 */
    override fun onPositionChanged(position: e_2) {
        println("android map onPositionChange channel = $channel ")
        // Nothing is sent until b has created the channel. Longitude comes from position.d() and
        // latitude from position.b().
        channel?.c(
            MapChannelNames.Channel.notifyMethod(),
            mapOf(
                "longitude" to position.d().toString(),
                "latitude" to position.b().toString()
            )
        )
    }

    /**
     * Replaced with a new instance on every b call.
     */
    private var channel : k? = null

    private fun initChannel() {
        // Throws if messenger is null.
        channel = k(messenger!!, MapChannelNames.Channel.channelName()).apply {
            e(this@MapViewFactory)

        }
    }

    override fun b(context: Context?, viewId: Int, args: Any?): f_2 {
        val creationParams = args as Map<String?, Any?>?
        val longitude = creationParams?.get("longitude")?.toString() ?: ""
        val latitude = creationParams?.get("latitude")?.toString() ?: ""
        Log.d(
            "TextureMapViewFactory",
            "longitude = $longitude ,latitude= $latitude , messenger = $messenger"
        )
        initChannel()

        val mapView = LocationMapView(activity!!).setListener(this)
        mapView.setLocation(e_2(latitude.toDoubleOrNull() ?: 39.91667,longitude.toDoubleOrNull() ?: 116.41667))
        return MapPlatformView(mapView)
    }

    override fun e(call: j_2, result: k.d_2) {
        println("android map onMethodCall ${call.a} ")
        if (call.a == MapChannelNames.Channel.requestMethod()){
            // Unlike the notify path, these values are returned as numbers, not strings. Each key
            // reads getLastLocation separately, and the defaults apply before any location has
            // been posted.
            result.a(mapOf(
                "longitude" to (LocationHelper.getLastLocation()?.longitude ?: 116.41667),
                "latitude" to (LocationHelper.getLastLocation()?.latitude ?: 39.91667),
                "cityName" to (LocationHelper.getLastLocation()?.city ?: "北京市")
            ))
        }else{
            // Any other method is answered with null rather than marked as not implemented.
            result.a(null)
        }

    }

}
