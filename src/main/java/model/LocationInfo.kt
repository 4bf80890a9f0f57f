/*
 * Mutable holder for one location reading and its address parts; each field starts as zero, empty
 * or false until set.
 */
package model

class LocationInfo {
    var latitude = 0.0
    var longitude = 0.0
    var nation = ""
    var province = ""
    var city = ""
    var district = ""
    var town = ""
    var village = ""
    var street = ""
    var streetNo = ""
    var cityCode = ""
    var cityPhoneCode = ""
    var address = ""
    var areaStat = 0
    var poiList: List<String> = arrayListOf()
    var success = false
}
