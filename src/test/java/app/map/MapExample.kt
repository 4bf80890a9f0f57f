/*
 * Plays one session under Robolectric: the device gets a fix, Dart opens a map and asks for the
 * last location, the map is dragged, and every call sent to Dart is printed.
 */
package app.map

import android.os.Looper
import channel.MapChannelNames.Channel
import com.baiguoleague.business.MainActivity
import com.baiguoleague.business.R
import com.baiguoleague.business.core.BaseApplication
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.map.MapView
import com.tencent.tencentmap.mapsdk.map.b_2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import y8.e_2

/** The start, not a test: launches MainActivity and plays Dart's and the device's part. */
@RunWith(RobolectricTestRunner::class)
class MapExample {
    @Test
    fun run() {
        // setup runs create through resume, so configureFlutterEngine has registered the map
        // factory before createView.
        val engine = Robolectric.buildActivity(MainActivity::class.java).setup().get().engine
        TencentLocationManager.getInstance(BaseApplication.instance).fix = TencentLocation(31.2304, 121.4737, city = "上海市")
        val view = engine.createView(Channel.channelName(), mapOf("latitude" to "22.5431", "longitude" to "114.0579"))
        // Runs the posted map-loaded callback and the stub device's first reading.
        shadowOf(Looper.getMainLooper()).idle()
        val answer = engine.invokeMethod(Channel.channelName(), Channel.requestMethod(), null)
        (view as LocationMapView).findViewCached<MapView>(R.id.mapView)!!.map.j(b_2.a(e_2(30.0, 120.0)))
        // The drag is already reported here, since the stub map calls its listener at once.
        engine.received.forEach { println("Flutter received: ${it.a} ${it.b}") }
        println("Flutter asked for the location and was answered: $answer")
    }
}
