/*
 * Stores one store address as a Realm object, keeping the region both as nested ProvinceStore,
 * Regency and District objects and as flat id and name strings. The get/set pairs only read or
 * assign the fields. Nothing here keeps the nested and flat forms consistent, so code that changes
 * one must also update the other.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class StoreAddress :RealmObject(), Serializable {
    @Expose @JvmField var id: Int? = null
    @Expose @JvmField var coordinate_detail: String? = null
    @Expose @JvmField var street: String? = null
    /**
     * primary is an Int rather than a Boolean, and this class puts no limit on its values.
     */
    @Expose @JvmField var primary: Int? = null
    /**
     * The nested region objects are Realm links. Setting one replaces only the reference and
     * leaves the matching _id and _name strings below unchanged.
     */
    @Expose @JvmField var province: ProvinceStore? = null
    @Expose @JvmField var regency: Regency? = null
    @Expose @JvmField var district: District? = null
    /**
     * Region ids are kept as strings, while the address's own id is an Int.
     */
    @Expose @JvmField var district_id: String? = null
    @Expose @JvmField var regency_id: String? = null
    @Expose @JvmField var province_id: String? = null
    @Expose @JvmField var province_name: String? = null
    @Expose @JvmField var regency_name: String? = null
    @Expose @JvmField var district_name: String? = null
    /**
     * lat and lng are nullable, so they stay null until set rather than defaulting to zero.
     */
    @Expose @JvmField var lat: Double? = null
    @Expose @JvmField var lng: Double? = null
    @Expose @JvmField var postal_code: String? = null
    /**
     * Timestamps are held as raw strings, and this class does no parsing or formatting of them.
     */
    @Expose @JvmField var updated_at: String? = null
    @Expose @JvmField var created_at: String? = null

    fun getId(): Int?{
        return id
    }

    fun setId(id: Int?){
        this.id = id
    }

    fun getCoordinate_detail(): String?{
        return coordinate_detail
    }

    fun setCoordinate_detail(coordinate_detail: String?){
        this.coordinate_detail = coordinate_detail
    }

    fun getStreet(): String?{
        return street
    }

    fun setStreet(street: String?){
        this.street = street
    }

    fun getPrimary(): Int?{
        return primary
    }

    fun setPrimary(primary: Int?){
        this.primary = primary
    }

    fun getProvince(): ProvinceStore?{
        return province
    }

    fun setProvince(province: ProvinceStore?){
        this.province = province
    }

    fun getRegency(): Regency?{
        return regency
    }

    fun setRegency(regency: Regency?){
        this.regency = regency
    }

    fun getDistrict(): District?{
        return district
    }

    fun setDistrict(district: District?){
        this.district = district
    }

    fun getDistrict_id(): String?{
        return district_id
    }

    fun setDistrict_id(district_id: String?){
        this.district_id = district_id
    }

    fun getRegency_id(): String?{
        return regency_id
    }

    fun setRegency_id(regency_id: String?){
        this.regency_id = regency_id
    }

    fun getProvince_id(): String?{
        return province_id
    }

    fun setProvince_id(province_id: String?){
        this.province_id = province_id
    }

    fun getProvince_name(): String?{
        return province_name
    }

    fun setProvince_name(province_name: String?){
        this.province_name = province_name
    }

    fun getRegency_name(): String?{
        return regency_name
    }

    fun setRegency_name(regency_name: String?){
        this.regency_name = regency_name
    }

    fun getDistrict_name(): String?{
        return district_name
    }

    fun setDistrict_name(district_name: String?){
        this.district_name = district_name
    }

    fun getLat(): Double?{
        return lat
    }

    fun setLat(lat: Double?){
        this.lat = lat
    }

    fun getLng(): Double?{
        return lng
    }

    fun setLng(lng: Double?){
        this.lng = lng
    }

    fun getPostal_code(): String?{
        return postal_code
    }

    fun setPostal_code(postal_code: String?){
        this.postal_code = postal_code
    }

    fun getUpdated_at(): String?{
        return updated_at
    }

    fun setUpdated_at(updated_at: String?){
        this.updated_at = updated_at
    }

    fun getCreated_at(): String?{
        return created_at
    }

    fun setCreated_at(created_at: String?){
        this.created_at = created_at
    }
}
