/*
 * Carries a bridge across a Parcel by its id alone. writeToParcel writes only bridgeId, and the
 * creator rebuilds an instance with that id and a null bridge. A read copy therefore has the
 * number but no listener reference.
 */
package com.velvovik.adapters.google.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class BridgeParcelable implements Parcelable {

    public final static BridgeCreator CREATOR = new BridgeCreator();

    public final int bridgeId;
    public final BridgeAdListener bridge;

    public BridgeParcelable(int bridgeId, BridgeAdListener bridge) {
        this.bridgeId = bridgeId;
        this.bridge = bridge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bridgeId);
    }

    public static final class BridgeCreator
            implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel source) {
            return new BridgeParcelable(source.readInt(), null);
        }

        @Override
        public Object[] newArray(int size) {
            return new BridgeParcelable[size];
        }
    }
}
