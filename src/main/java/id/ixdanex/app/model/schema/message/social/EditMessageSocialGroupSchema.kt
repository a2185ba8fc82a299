/*
 * Carries edits to an existing social group: the group id plus title, description, category, image
 * and group type. Unlike the create schema, it has no admin or user profile id.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.CreatePhoto

import java.io.Serializable

open class EditMessageSocialGroupSchema : Serializable {
    /**
     * Identifies the group being edited, and it starts null like every other field here.
     */
    @Expose
    var id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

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
    var group_category_id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * A nested CreatePhoto, written as an inner object.
     */
    @Expose
    var image: CreatePhoto? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var group_type_id: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
