// Stand-in for the map SDK (a renderer): a plain coloured view that draws no map, and a map that keeps its
// markers and reports camera moves.
package com.tencent.tencentmap.mapsdk.map

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import y8.c_2
import y8.e_2
import y8.g_2

class MapView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val map = h_2()
    val uiSettings = UiSettings()

    init {
        setBackgroundColor(Color.rgb(200, 230, 200))
    }

    /** This map shows no zoom controls. */
    class UiSettings {
        fun b(zoomControls: Boolean) {}
    }
}

class h_2 {
    val markers = mutableListOf<g_2>()
    private var listener: d_2? = null

    fun n(value: Int) {}

    fun k(listener: d_2?) {
        this.listener = listener
    }

    /** Runs callback on the main looper once the map has loaded. */
    fun l(callback: () -> Unit) {
        // Posts at once without waiting for anything; the real map calls back only after loading.
        Handler(Looper.getMainLooper()).post(callback)
    }

    /** Moves the camera; the listener hears the change, then its end. */
    fun j(update: b_2?) {
        val position = c_2(update?.target ?: return)
        listener?.b(position)
        listener?.a(position)
    }

    fun c() = markers.clear()

    fun a(options: y8.h_2) = g_2(options.position).also { markers += it }

    interface d_2 {
        fun a(cameraPosition: c_2?)
        fun b(cameraPosition: c_2?)
    }
}

class b_2 private constructor(val target: e_2?) {
    companion object {
        fun a(latLng: e_2?) = b_2(latLng)
    }
}
