/*
 * Wraps a LocationMapView so that getView returns it to the f_2 host. Its a() does nothing.
 */
package app.map

import android.view.View
import io.flutter.plugin.platform.f_2

class MapPlatformView internal constructor(private val mapView: LocationMapView) : f_2 {

    override fun getView(): View {
        return mapView
    }

    override fun a() {

    }

}
