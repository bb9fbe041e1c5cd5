/*
 * Carries a remote screenshot setting across a Parcel as an enabled flag plus an optional D. It
 * can be built from a g0, from explicit values, or from a Parcel. writeToParcel writes the flag
 * and then the D, the same order in which the Parcel constructor reads them back.
 */
package io.appmetrica.analytics.screenshot.internal.config

import android.os.Parcel
import android.os.Parcelable

import io.appmetrica.analytics.screenshot.impl.D
import io.appmetrica.analytics.screenshot.impl.g0

internal class ParcelableRemoteScreenshotConfig : Parcelable {

    val enabled: Boolean
    internal val config: D?

    override fun describeContents(): Int {
        return 0
    }

    /**
     * config is null when remote.a() returns null; otherwise that value is wrapped in a new D.
     */
    constructor(remote: g0) {
        enabled = remote.b()
        config = remote.a()?.let { D(it) }
    }

    constructor() : this(g0())

    internal constructor(enabled: Boolean, config: D?) {
        this.enabled = enabled
        this.config = config
    }

    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable<D>(D::class.java.classLoader)
    )

    override fun toString(): String {
        return "ParcelableRemoteScreenshotConfig(enabled=$enabled, config=$config)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as one byte, 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(if (enabled) 1 else 0)
        dest.writeParcelable(config, flags)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableRemoteScreenshotConfig> {
        override fun createFromParcel(parcel: Parcel): ParcelableRemoteScreenshotConfig {
            return ParcelableRemoteScreenshotConfig(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableRemoteScreenshotConfig?> {
            return arrayOfNulls(size)
        }
    }
}
