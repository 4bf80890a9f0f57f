/*
 * Checks the map view under Robolectric: each test sets the stub device's fix, creates a view as
 * Dart would, idles the main looper, then compares the single marker and the calls sent to Dart.
 */
package app.map

import android.os.Looper
import com.baiguoleague.business.MainActivity
import com.baiguoleague.business.R
import com.baiguoleague.business.core.BaseApplication
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.map.MapView
import com.tencent.tencentmap.mapsdk.map.b_2
import channel.MapChannelNames.Channel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import y8.e_2

@RunWith(RobolectricTestRunner::class)
class MapTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val engine = controller.get().engine
    private val device = TencentLocationManager.getInstance(BaseApplication.instance)

    @After
    fun destroy() {
        controller.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Order matters: set the fix before createView, and idle before reading the marker, since the
     * load callback and first reading are posted to the main looper.
     */
    private fun open(args: Any?, fix: TencentLocation?): MapView {
        device.fix = fix
        val view = engine.createView(Channel.channelName(), args) as LocationMapView
        idle()
        return view.findViewCached(R.id.mapView)!!
    }

    /**
     * single throws unless exactly one marker exists, so a leftover marker fails the test.
     */
    private fun MapView.marker() = map.markers.single().a().let { it.b() to it.d() }

    private fun told() = engine.received.map { it.a to it.b }

    /**
     * Coordinates go to Dart as strings, e.g. 120.25 as "120.25".
     */
    private fun notify(latitude: String, longitude: String) =
        Channel.notifyMethod() to mapOf("longitude" to longitude, "latitude" to latitude)

    @Test
    fun mapShowsCreationPointAndAFailedFixKeepsIt() {
        // Latitude comes as a string and longitude as a Double; with no fix the marker stays at
        // this point.
        val map = open(mapOf("latitude" to "30.5", "longitude" to 120.25), null)
        assertEquals(30.5 to 120.25, map.marker())
        assertEquals(listOf(notify("30.5", "120.25")), told())
        // The failed reading is still recorded: success false, with fallback coordinates and city.
        val last = LocationHelper.getLastLocation()!!
        assertEquals(listOf(false, 39.91667, 116.41667, "北京市", ""), listOf(last.success, last.latitude, last.longitude, last.city, last.street))
    }

    @Test
    fun unparsableOrMissingParamsFallBackToBeijing() {
        // "north" fails to parse and longitude is missing, and both fall back.
        assertEquals(39.91667 to 116.41667, open(mapOf("latitude" to "north"), null).marker())
    }

    @Test
    fun locateOnLoadAndLocateButtonMoveTheMarker() {
        val map = open(mapOf("latitude" to 30.5, "longitude" to 120.25), TencentLocation(31.25, 121.5))
        assertEquals(31.25 to 121.5, map.marker())
        assertEquals(notify("31.25", "121.5"), told().last())
        device.fix = TencentLocation(22.5, 114.0)
        // Only the click asks for a new reading, which is posted, so idle must run first; 114.0 is
        // sent as "114.0".
        controller.get().findViewById<android.view.View>(R.id.imgLocation)!!.performClick()
        idle()
        assertEquals(22.5 to 114.0, map.marker())
        assertEquals(notify("22.5", "114.0"), told().last())
    }

    @Test
    fun dragReportsTheCameraTarget() {
        val map = open(null, null)
        // The stub's camera move calls the listener at once, so no idle follows it.
        map.map.j(b_2.a(e_2(35.0, 110.5)))
        assertEquals(35.0 to 110.5, map.marker())
        assertEquals(notify("35.0", "110.5"), told().last())
    }

    @Test
    fun requestAnswersTheLastFixAndOtherMethodsNull() {
        // cityName comes from the fix's city, and coordinates come back as Doubles, unlike
        // notify's strings.
        open(null, TencentLocation(31.25, 121.5, city = "Shanghai"))
        val answer = engine.invokeMethod(Channel.channelName(), Channel.requestMethod(), null)
        assertEquals(mapOf("longitude" to 121.5, "latitude" to 31.25, "cityName" to "Shanghai"), answer)
        assertEquals(null, engine.invokeMethod(Channel.channelName(), "zoom", null))
    }

    @Test
    fun locationHelperMapsOneFixAndStops() {
        device.fix = TencentLocation(0.0, -1.0, "n", "p", "c", "d", "t", "v", "s", "no", "cc", "pc", "ad", 2, arrayListOf("poi"))
        LocationHelper.startLocation()
        idle()
        // The fix changes and five seconds of looper time pass, yet info keeps the first fields,
        // so the helper stopped after one reading.
        device.fix = TencentLocation(1.0, 1.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val info = LocationHelper.getLocationLiveData().value!!.getContentIfNotHandled()!!
        // Latitude 0.0 becomes 39.91667 while longitude -1.0 stays: a zero latitude falls back
        // without touching the longitude.
        assertEquals(
            listOf(true, 39.91667, -1.0, "n", "p", "c", "d", "t", "v", "s", "no", "cc", "pc", "ad", 2, listOf("poi")),
            info.run { listOf(success, latitude, longitude, nation, province, city, district, town, village, street, streetNo, cityCode, cityPhoneCode, address, areaStat, poiList) }
        )
    }
}
