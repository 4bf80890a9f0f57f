/*
 * A ConstraintLayout that inflates a map layout and a locate button. It shows a marker at latLng
 * and reports marker positions to a weakly held PositionListener. When the map loads, it registers
 * cameraListener, places the marker at latLng and subscribes to LocationHelper. Camera changes
 * pass the camera position into locationSource, and when a change finishes notifyPosition forwards
 * locationSource.a(). setLocation has to be called before the map loads for the first marker to
 * appear; otherwise the marker waits for the first successful location.
 */
package app.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.baiguoleague.business.R
import com.tencent.tencentmap.mapsdk.map.MapView
import com.tencent.tencentmap.mapsdk.map.b_2
import com.tencent.tencentmap.mapsdk.map.h_2
import java.lang.ref.WeakReference
import resource.onObserve
import y8.c_2
import y8.e_2
import y8.g_2

class LocationMapView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** 缓存findViewById，避免重复查找 */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Held weakly, so this view does not keep the listener alive. Once the listener is collected,
     * notifications stop without an error.
     */
    private var listenerRef: WeakReference<PositionListener>? = null
    /**
     * Set by addMarker. While it is null, notifyPosition does nothing and observeLocation creates
     * the marker first.
     */
    private var locationSource: g_2? = null

    // 当前显示的坐标
    var latLng : e_2? = null

    /**
     * Both callbacks log the camera position. Callback a reports through notifyPosition, and b
     * hands cameraPosition.b() to locationSource.b.
     */
    private val cameraListener = object : h_2.d_2 {
        override fun a(cameraPosition: c_2?) {
            println("android map onCameraChangeFinish = ${cameraPosition?.b()?.d()} , ${cameraPosition?.b()?.b()} ")
            notifyPosition()
        }

        override fun b(cameraPosition: c_2?) {
            println("android map onCameraChange = ${cameraPosition?.b()?.d()} , ${cameraPosition?.b()?.b()} ")
            cameraPosition?.b()?.let {
                locationSource?.b(it)
            }
        }

    }

    init {
        // 加载布局
        val view = LayoutInflater.from(context).inflate(R.layout.view_location_map, this, false)
        // Added before setupListeners runs, because findViewById finds nothing until the inflated
        // layout is attached, and the `!!` calls would throw.
        addView(view)
        setupListeners()
     }

    /** 初始化定位点变化监听器 */
    fun setListener(listener: PositionListener?) : LocationMapView {
        listener?.let {
            listenerRef = WeakReference(it)
        }
        return this
    }

    /**
     * Only stores the value. The map moves to it when onMapLoaded calls moveToLatLng, and a later
     * call does not move the map.
     */
    fun setLocation(latLng : e_2) {
        this.latLng = latLng
    }

    private fun notifyPosition (){
        locationSource?.a()?.let {
            print("android map 通知更新位置 ")
            listenerRef?.get()?.onPositionChanged(it)
        }
    }

    /**
     * The context must be a LifecycleOwner or the cast throws; each call passes another observer to
     * onObserve.
     */
    private fun observeLocation() {
        //  注册定位监听
        LocationHelper.getLocationLiveData().onObserve(context as LifecycleOwner) {
            getContentIfNotHandled()?.apply {
                // Results without success are ignored, so the map keeps its current position.
                if (success) {
                    println("定位成功，更新位置 ," + latitude + " , " + longitude)
                    this@LocationMapView.latLng = e_2(latitude, longitude)
                    //  尚未添加标记时，先添加标记并移动地图
                    if (locationSource == null) {
                        moveToLatLng()
                    }
                    locationSource?.b(e_2(latitude, longitude))
                    findViewCached<MapView>(R.id.mapView)!!.map.j(b_2.a(this@LocationMapView.latLng))
                }
            }
        }
        // Started after the observer is registered, so the one result that is posted is not
        // missed.
        LocationHelper.startLocation()
    }

    /**
     * The order matters: moveToLatLng sets locationSource before observeLocation, so a successful
     * location reuses the existing marker.
     */
    private fun onMapLoaded() {
        println("地图加载成功")
        findViewCached<MapView>(R.id.mapView)!!.map.k(cameraListener)
        moveToLatLng()
        observeLocation()
    }

    private fun addMarker(latLng: e_2) {
        val aMap = findViewCached<MapView>(R.id.mapView)!!.map ?: return

        // aMap.c() runs before a new locationSource is created and replaces the old one.
        aMap.c()
        // 添加覆盖物
        locationSource = aMap.a(y8.h_2()
                .t(latLng)
                .p(y8.b_2.d(R.mipmap.map_marker))
                .a(0.5f, 0f))
    }

    /**
     * Does nothing while latLng is null.
     */
    private fun moveToLatLng() {
        latLng?.let{ current->
            val aMap = findViewCached<MapView>(R.id.mapView)!!.map
            addMarker(current)
            aMap.j(b_2.a(latLng))
        }
    }


    private fun setupListeners() {

        // The map values are set once, at construction, before the map has loaded.
        findViewCached<MapView>(R.id.mapView)!!.map.n(400)

        findViewCached<MapView>(R.id.mapView)!!.uiSettings.apply {
            b(false)    //  放大缩小，
        }

        //  定位
        findViewCached<ImageView>(R.id.imgLocation)!!.setOnClickListener {
            onLocationClick(it)
        }
        //  地图加载完毕
        findViewCached<MapView>(R.id.mapView)!!.map.l {
            onMapLoaded()
        }

    }

    /** 定位按钮点击 */
    private fun onLocationClick(v: View) {
        // Each click registers another observer and restarts location updates. Clicks are ignored
        // while latLng is null.
        if (latLng != null) {
            //  开始位置监听，重新定位
            observeLocation()
        }
    }

    /** 通用的View查找方法，避免重复findViewById */
    fun <T : View> findViewCached(viewId: Int): T? {
        // If the view is missing, returning null inside getOrPut leaves the cache empty, so the
        // next call searches again.
        return viewCache.getOrPut(viewId) { findViewById<View>(viewId) ?: return null } as? T
    }

    /** 定位状态回调 */
    interface PositionListener {
        fun onPositionChanged(position: e_2)
    }

}
