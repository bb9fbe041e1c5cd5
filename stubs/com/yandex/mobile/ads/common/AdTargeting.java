// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a request's targeting (the
// user's location); the stand-in keeps it and does not use it.
package com.yandex.mobile.ads.common;

import android.location.Location;

public final class AdTargeting {
    private final Location location;

    private AdTargeting(Location location) {
        this.location = location;
    }

    public static final class Builder {
        private Location location;

        public Builder() {
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public AdTargeting build() {
            return new AdTargeting(location);
        }
    }
}
