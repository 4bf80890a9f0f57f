package app.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.baiguoleague.business.core.BaseApplication
import model.LocationInfo
import resource.Resource
import resource.ResourceUtils
import x8.a_2
import x8.c_2
import x8.d_2
import x8.f_2

/**
 * 全局共享的定位工具类，支持多页面复用，内部统一维护经纬度信息。
 */
object LocationHelper {

    private val locationLiveData = MutableLiveData<Resource<LocationInfo>>()

    /**
     * Created on first start or stop from the application instance, and then shared by every page.
     */
    private val clientLazy = lazy {
        d_2.b(BaseApplication.instance)
    }

    private val optionLazy = lazy {
        f_2.b().apply {
            k(true)
            l(2000)
            m(1)
        }
    }

    private val client
        get() = clientLazy.value

    private val option
        get() = optionLazy.value

    private val locationCallback = object : c_2 {
        override fun a(location: a_2, result: Int, reason: String) {
            //  打印定位结果
            println("定位位置变更 result = $result ， lat = " + location.a() + " , lng = " + location.b())
            val locaInfo = LocationInfo()
            locaInfo.apply {
                // A zero coordinate (no fix) is replaced by a fixed fallback value; negative ones are valid.
                latitude = if(location.a() == 0.0) 39.91667 else location.a()
                longitude = if(location.b() == 0.0) 116.41667 else location.b()
                nation = location.r() ?: ""
                province = location.k() ?: ""
                city = location.o() ?: "北京市"
                district = location.i() ?: ""
                town = location.p() ?: ""
                village = location.j() ?: ""
                street = location.n() ?: ""
                streetNo = location.l() ?: ""
                cityCode = location.s() ?: ""
                cityPhoneCode = location.f() ?: ""
                address = location.d() ?: ""
                areaStat = location.m() ?: 0
                poiList = location.e() ?: arrayListOf()
                // Only result 0 counts as success; the other fields are filled in either way.
                success = result == 0
            }
            postLocation(locaInfo)
            // Stopping after the first callback makes each startLocation a single fix.
            stopLocation()
        }

        override fun b(localizeResult: String?, resultNo: Int, message: String?) {
        }

    }

    fun getLocationLiveData(): LiveData<Resource<LocationInfo>> = locationLiveData

    fun getLastLocation(): LocationInfo? {
        // Null until a location has been posted.
        return getLocationLiveData().value?.data
    }

    fun startLocation() {
        client.d(option, locationCallback)
    }

    fun stopLocation() {
        client?.c(locationCallback)
    }

    fun postLocation(location : LocationInfo){
        locationLiveData.postValue(ResourceUtils.success(location))
    }
}
