// Stand-in for Google Play services' measurement internal class
// com.google.android.gms.internal.measurement.zzjj, which no registry serves: only the member that
// this project's code calls. zzA gives the number of bytes a value takes as a protobuf varint (an
// unsigned 32-bit int: 1 to 5).
package com.google.android.gms.internal.measurement;

public final class zzjj {
    private zzjj() {
    }

    public static int zzA(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }
}
