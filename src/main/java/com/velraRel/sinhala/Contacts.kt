/*
 * Holds one word entry (id, name, nullable translation, description, image, three audio strings
 * and a favorite flag) and lets it pass between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order, because a parcel is read
 * back by position.
 */
package com.velraRel.sinhala

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Contacts(
    var id: Int = 0,
    var name: String = "",
    var translation: String? = "",
    var description: String = "",
    var img: String = "",
    var usAudio: String = "",
    var auAudio: String = "",
    var ukAudio: String = "",
    var fav: String = ""
): Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is id, name, translation, description, img, usAudio, auAudio, ukAudio, fav;
     * adding or moving a field means changing createFromParcel to match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.name)
        dest.writeString(this.translation)
        dest.writeString(this.description)
        dest.writeString(this.img)
        dest.writeString(this.usAudio)
        dest.writeString(this.auAudio)
        dest.writeString(this.ukAudio)
        dest.writeString(this.fav)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contacts> = object : Parcelable.Creator<Contacts> {
            override fun createFromParcel(source: Parcel): Contacts {
                // Every string except translation is asserted non-null on read, so a parcel written with
                // a null in any of those fields throws here.
                return Contacts(
                    source.readInt(), source.readString()!!, source.readString(),
                    source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Contacts?> {
                return arrayOfNulls(size)
            }
        }
    }

}
