/*
 * A single shared object asks TencentLocationManager for location updates and turns the first
 * result into a LocationInfo, filling empty fields with defaults. It publishes that result through
 * a LiveData, wrapped in a success Resource. Callers observe getLocationLiveData and then call
 * startLocation, or read the latest value with getLastLocation. The listener removes its own
 * updates after each callback, so each startLocation posts about one result.
 */
package app.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.baiguoleague.business.core.BaseApplication
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import model.LocationInfo
import resource.Resource
import resource.ResourceUtils

/**
 * 全局共享的定位工具类，支持多页面复用，内部统一维护经纬度信息。
 */
object LocationHelper {

    /**
     * Written with postValue, so the listener may post from any thread. It stays null until the
     * first post.
     */
    private val locationLiveData = MutableLiveData<Resource<LocationInfo>>()

    /**
     * Created lazily on the first start or stop call, with the application instance as its
     * context.
     */
    private val client by lazy {
        TencentLocationManager.getInstance(BaseApplication.instance)
    }

    /**
     * Built once and reused by every startLocation call. The 2000 ms interval has little effect,
     * because the callback removes updates after its first result.
     */
    private val option by lazy {
        TencentLocationRequest.create().apply {
            k(true)
            setInterval(2000)
            setRequestLevel(1)
        }
    }

    private val locationCallback = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation, result: Int, reason: String) {
            //  打印定位结果
            println("定位位置变更 result = $result ， lat = " + location.latitude + " , lng = " + location.longitude)
            // Every nullable field is replaced so that observers never see null. Text fields
            // become empty strings, city falls back to a fixed name, areaStat becomes 0 and
            // poiList becomes an empty list.
            val locaInfo = LocationInfo()
            locaInfo.apply {
                // A zero coordinate (no fix) is replaced by a fixed fallback value; negative ones are valid.
                latitude = if(location.latitude == 0.0) 39.91667 else location.latitude
                longitude = if(location.longitude == 0.0) 116.41667 else location.longitude
                nation = location.nation ?: ""
                province = location.province ?: ""
                city = location.city ?: "北京市"
                district = location.district ?: ""
                town = location.town ?: ""
                village = location.village ?: ""
                street = location.street ?: ""
                streetNo = location.streetNo ?: ""
                cityCode = location.cityCode ?: ""
                cityPhoneCode = location.cityPhoneCode ?: ""
                address = location.address ?: ""
                areaStat = location.areaStat ?: 0
                poiList = location.poiList ?: arrayListOf()
                // Only a result code of 0 counts as success. The Resource is still posted as
                // success, so consumers must check this flag.
                success = result == 0
            }
            // Posting before stopping makes one result per startLocation. Calling startLocation
            // again is how callers refresh.
            postLocation(locaInfo)
            stopLocation()
        }

        override fun onStatusUpdate(localizeResult: String?, resultNo: Int, message: String?) {
        }

    }

    fun getLocationLiveData(): LiveData<Resource<LocationInfo>> = locationLiveData

    /**
     * Returns null until a location has been posted.
     */
    fun getLastLocation(): LocationInfo? {
        return getLocationLiveData().value?.data
    }

    fun startLocation() {
        client.requestLocationUpdates(option, locationCallback)
    }

    fun stopLocation() {
        client.removeUpdates(locationCallback)
    }

    /**
     * Public, so code outside the location callback can push a location to every observer.
     */
    fun postLocation(location : LocationInfo){
        locationLiveData.postValue(ResourceUtils.success(location))
    }
}
