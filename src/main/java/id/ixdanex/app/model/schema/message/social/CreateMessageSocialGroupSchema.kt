/*
 * Gathers the fields for creating a social message group: title, description, the ids of the
 * admin, category, user profile and group type, and an image. Gson maps each field to a key of the
 * same name, and every field starts null.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.CreatePhoto

import java.io.Serializable

open class CreateMessageSocialGroupSchema : Serializable {
    @Expose
    var title: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var description: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var admin_id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var group_category_id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var user_profile_id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * A nested CreatePhoto object, which Gson writes as an inner JSON object under the image key.
     */
    @Expose
    var image: CreatePhoto? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * An Int, unlike the Long ids above it.
     */
    @Expose
    var group_type_id: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
