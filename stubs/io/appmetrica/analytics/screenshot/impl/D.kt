// Stand-in for AppMetrica's shrunk class D (AppMetrica is not served): the screenshot detectors'
// config, kept in a Parcel.
package io.appmetrica.analytics.screenshot.impl

import android.os.Parcel
import android.os.Parcelable

data class D(val detectors: List<String>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringList(detectors)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<D> {
            override fun createFromParcel(source: Parcel): D = D(source.createStringArrayList() ?: emptyList())
            override fun newArray(size: Int): Array<D?> = arrayOfNulls(size)
        }
    }
}
