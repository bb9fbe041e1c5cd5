/*
 * Implements the receiving side of the Custom Tabs callback Binder interface. onTransact reads
 * each transaction's arguments from the incoming parcel in a fixed order. When the forwarder's
 * callback is set, it posts a runnable to the forwarder's handler so the event is delivered on
 * that handler's thread. Stub assumes it is itself a CallbackForwarder and casts to it. Code 7
 * differs from the rest: it calls the callback on the Binder thread and writes its result into the
 * reply. Codes 4, 5 and 7 write a no-exception status, and the other handled codes leave the reply
 * empty.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsCallback;

public interface TabsCallback extends IInterface {
    /**
     * Replacing each '$' with '.' produces the dotted interface name, which both sides of the
     * Binder connection must agree on.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    public static abstract class Stub extends Binder implements TabsCallback {

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = DESCRIPTOR;
            // Only codes in the user call range 1 to 0xFFFFFF have their interface token checked;
            // system codes such as the interface query skip the check.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(str);
            }
            // This is Binder's interface-query code, which is answered with the descriptor alone.
            if (i == 1598968902) {
                parcel2.writeString(str);
                return true;
            }
            // The value stays null unless code 7 gets a result from the callback.
            Bundle bundle = null;
            switch (i) {
                case 2: {
                    int readInt = parcel.readInt();
                    // Arguments must be read in the same order the sender wrote them: an int
                    // first, then an optional bundle.
                    Bundle bundle2 = ParcelHelper.readOptional(parcel, Bundle.CREATOR);
                    // This cast throws ClassCastException if any Stub subclass other than
                    // CallbackForwarder receives a transaction.
                    CallbackForwarder forwarder = (CallbackForwarder) this;
                    CustomTabsCallback callback = forwarder.callback;
                    if (callback != null) {
                        // Posting hands delivery to the handler's thread, so the method returns
                        // true right away with no reply data.
                        forwarder.handler.post(new NavigationEventRunnable(forwarder, readInt, bundle2));
                    }
                    return true;
                }
                case 3: {
                    String readString = parcel.readString();
                    Bundle bundle3 = ParcelHelper.readOptional(parcel, Bundle.CREATOR);
                    CallbackForwarder forwarder = (CallbackForwarder) this;
                    if (forwarder.callback != null) {
                        forwarder.handler.post(new ExtraCallbackRunnable(forwarder, readString, bundle3));
                    }
                    return true;
                }
                case 4: {
                    Bundle bundle4 = ParcelHelper.readOptional(parcel, Bundle.CREATOR);
                    CallbackForwarder forwarder = (CallbackForwarder) this;
                    if (forwarder.callback != null) {
                        forwarder.handler.post(new MessageChannelReadyRunnable(forwarder, bundle4));
                    }
                    // Codes 4 and 5 write a status into the reply; the other posted events leave
                    // the reply untouched.
                    parcel2.writeNoException();
                    return true;
                }
                case 5: {
                    String readString2 = parcel.readString();
                    Bundle bundle5 = ParcelHelper.readOptional(parcel, Bundle.CREATOR);
                    CallbackForwarder forwarder = (CallbackForwarder) this;
                    if (forwarder.callback != null) {
                        forwarder.handler.post(new PostMessageRunnable(forwarder, readString2, bundle5));
                    }
                    parcel2.writeNoException();
                    return true;
                }
                case 6: {
                    int readInt2 = parcel.readInt();
                    Uri uri = ParcelHelper.readOptional(parcel, Uri.CREATOR);
                    // The boolean travels as an int, and any nonzero value counts as true.
                    boolean z = parcel.readInt() != 0;
                    Bundle bundle6 = ParcelHelper.readOptional(parcel, Bundle.CREATOR);
                    CallbackForwarder forwarder = (CallbackForwarder) this;
                    if (forwarder.callback != null) {
                        forwarder.handler.post(new RelationshipValidationRunnable(forwarder, readInt2, uri, z, bundle6));
                    }
                    return true;
                }
                case 7: {
                    String readString3 = parcel.readString();
                    Bundle bundle7 = ParcelHelper.readOptional(parcel, Bundle.CREATOR);
                    CustomTabsCallback callback = ((CallbackForwarder) this).callback;
                    if (callback != null) {
                        // The call runs on the Binder thread because its result is needed for the
                        // reply before returning.
                        bundle = callback.extraCallbackWithResult(readString3, bundle7);
                    }
                    parcel2.writeNoException();
                    // The reply uses the same flag-then-value format that readOptional reads: 1
                    // followed by the bundle, or 0 alone when the callback is unset or returns
                    // null.
                    if (bundle != null) {
                        parcel2.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value.
                        bundle.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case 8: {
                    int readInt3 = parcel.readInt();
                    int readInt4 = parcel.readInt();
                    Bundle bundle8 = ParcelHelper.readOptional(parcel, Bundle.CREATOR);
                    CallbackForwarder forwarder = (CallbackForwarder) this;
                    if (forwarder.callback != null) {
                        forwarder.handler.post(new ActivityResizedRunnable(forwarder, readInt3, readInt4, bundle8));
                    }
                    return true;
                }
                case 9: {
                    Bundle bundle9 = ParcelHelper.readOptional(parcel, Bundle.CREATOR);
                    CallbackForwarder forwarder = (CallbackForwarder) this;
                    if (forwarder.callback != null) {
                        forwarder.handler.post(new WarmupCompletedRunnable(forwarder, bundle9));
                    }
                    return true;
                }
                case 10: {
                    // Five ints are read in a fixed order before the optional bundle, and all six
                    // are passed to the runnable in that order.
                    int readInt5 = parcel.readInt();
                    int readInt6 = parcel.readInt();
                    int readInt7 = parcel.readInt();
                    int readInt8 = parcel.readInt();
                    int readInt9 = parcel.readInt();
                    Bundle bundle10 = ParcelHelper.readOptional(parcel, Bundle.CREATOR);
                    CallbackForwarder forwarder = (CallbackForwarder) this;
                    if (forwarder.callback != null) {
                        forwarder.handler.post(new ActivityLayoutRunnable(forwarder, readInt5, readInt6, readInt7, readInt8, readInt9, bundle10));
                    }
                    return true;
                }
                case 11: {
                    Bundle bundle11 = ParcelHelper.readOptional(parcel, Bundle.CREATOR);
                    CallbackForwarder forwarder = (CallbackForwarder) this;
                    if (forwarder.callback != null) {
                        forwarder.handler.post(new MinimizedRunnable(forwarder, bundle11));
                    }
                    return true;
                }
                case 12: {
                    Bundle bundle12 = ParcelHelper.readOptional(parcel, Bundle.CREATOR);
                    CallbackForwarder forwarder = (CallbackForwarder) this;
                    if (forwarder.callback != null) {
                        forwarder.handler.post(new UnminimizedRunnable(forwarder, bundle12));
                    }
                    return true;
                }
                default:
                    // Codes that are not handled here fall back to Binder's default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
    }

    final class ParcelHelper {
        // Reads a presence flag, then the parcelable if the flag is set
        public static <T> T readOptional(Parcel parcel, Parcelable.Creator<T> creator) {
            // Any nonzero flag counts as present. With a flag of 0 the creator is not called, so
            // the next read starts right after the flag.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }
}
