/*
 * Value key made of a non-empty id, two non-null formats and two indices, at least one of which
 * must be zero. Equality and hashing cover all five fields, so keys that differ only in one format
 * are unequal.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;

import java.util.Objects;

public final class TrackKey {

    public final String id;
    public final int indexA;
    public final int indexB;

    public final Format primary;
    public final Format secondary;

    public TrackKey(
            String id,
            Format primary,
            Format secondary,
            int indexA,
            int indexB) {
        // Rejects keys where both indices are non-zero. For example, 1 and 2 fails, while 0 and 5
        // passes.
        Assertions.checkArgument(indexA == 0 || indexB == 0);
        // TextUtils.isEmpty is true for null as well as "", so both are rejected through the
        // failure helper. The throw that follows only ends the branch for the compiler.
        if (TextUtils.isEmpty(id)) {
            Failures.throwIllegalArgument();
            throw null;
        }
        this.id = id;
        this.primary = Objects.requireNonNull(primary);
        this.secondary = Objects.requireNonNull(secondary);
        this.indexA = indexA;
        this.indexB = indexB;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || TrackKey.class != other.getClass()) {
            return false;
        }
        TrackKey otherKey = (TrackKey) other;
        return indexA == otherKey.indexA
                && indexB == otherKey.indexB
                && id.equals(otherKey.id)
                && primary.equals(otherKey.primary)
                && secondary.equals(otherKey.secondary);
    }

    @Override
    public final int hashCode() {
        // Starts from 527 (17 times 31) and folds in indexA, indexB, the id, then each format. For
        // example, indexA 1 and indexB 0 give ((527+1)*31+0)*31 = 507408 before the id is
        // combined.
        int result = HashHelper.combine(((527 + indexA) * 31 + indexB) * 31, 31, id);
        result = (primary.hashCode() + result) * 31;
        return secondary.hashCode() + result;
    }
}
