/*
 * Carries a mentionable user for the Spyglass mentions library, which asks it for a suggestion id,
 * primary text, display text and delete style. It also travels through Android Parcels.
 * writeToParcel writes the five strings in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package id.ixdanex.app.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.linkedin.android.spyglass.mentions.Mentionable

import java.io.Serializable

open class MentionUserSpy(@field:Expose
                     var id: String?,
                     @field:Expose
                     var name: String?,
                     @field:Expose
                     var username: String?,
                     @field:Expose
                     var image: String?,
                     @field:Expose
                     var signature: String?) : Serializable, Mentionable {

    /**
     * Reads must follow the write order in writeToParcel exactly; swapping two lines would put the
     * username into name, for example.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(username)
        parcel.writeString(image)
        parcel.writeString(signature)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Users with equal names get the same id, and a null name gives 0.
     */
    override fun getSuggestibleId(): Int {
        return if (name == null) {
            0
        } else {
            name!!.hashCode()
        }
    }

    override fun getSuggestiblePrimaryText(): String {
        return name.toString()
    }

    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode): String {
        val text: String
        when (mode) {
            Mentionable.MentionDisplayMode.FULL -> text = name.toString()
            Mentionable.MentionDisplayMode.NONE -> text = ""
            Mentionable.MentionDisplayMode.PARTIAL -> {
                // PARTIAL keeps the first space-separated word only when there are at least two
                // words. "A B" gives "A", while a single word gives an empty string.
                val words = name.toString().split(" ".toRegex()).toTypedArray()
                text = if (words.size > 1) {
                    words[0]
                } else {
                    ""
                }
            }
            else -> text = ""
        }

        return text
    }

    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle {
        return Mentionable.MentionDeleteStyle.PARTIAL_NAME_DELETE
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcel looks up;
     * newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MentionUserSpy> {
        override fun createFromParcel(parcel: Parcel): MentionUserSpy {
            return MentionUserSpy(parcel)
        }

        override fun newArray(size: Int): Array<MentionUserSpy?> {
            return arrayOfNulls(size)
        }
    }

}
