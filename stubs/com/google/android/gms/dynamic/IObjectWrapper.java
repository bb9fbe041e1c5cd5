// Stand-in for Google Play services' com.google.android.gms.dynamic.IObjectWrapper, which no
// registry serves here: an object handed across a binder. Only the member that this project's code
// calls.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    abstract class Stub {
        private Stub() {
        }

        /** The wrapper behind a binder: its local one, else one over the binder (null for none). */
        public static IObjectWrapper A(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            return () -> binder;
        }
    }
}
