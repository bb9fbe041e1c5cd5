/*
 * Runs one database write on the SqlConnection passed to invoke, with kind choosing which. Kind 0
 * inserts an InfoEntity through InfoDao's insert adapter, kind 1 inserts an IdSetEntity through
 * IdSetDao's adapter, and any other kind sets the output blob of the workspec row with the given
 * id. Every throwable, checked ones included, leaves invoke unchanged through the generic rethrow
 * helper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseUpdateFunction implements Function1 {
    /**
     * 0 inserts info, 1 inserts an id set, any other value updates the work output; first and
     * second must have the types that branch casts to.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DatabaseUpdateFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0:
                    InfoDao holder1 = (InfoDao) first;
                    InfoEntity info = (InfoEntity) second;
                    SqlConnection database1 = (SqlConnection) obj;
                    // Calling getClass forces a NullPointerException on a null connection before
                    // anything is written.
                    database1.getClass();
                    holder1.insertAdapter.insert(database1, info);
                    return Unit.INSTANCE;
                case 1:
                    IdSetDao holder2 = (IdSetDao) first;
                    IdSetEntity idSet = (IdSetEntity) second;
                    SqlConnection database2 = (SqlConnection) obj;
                    database2.getClass();
                    holder2.insertAdapter.insert(database2, idSet);
                    return Unit.INSTANCE;
                default:
                    androidx.work.Data output = (androidx.work.Data) first;
                    String workSpecId = (String) second;
                    SqlConnection database3 = (SqlConnection) obj;
                    database3.getClass();
                    // Parameters are bound by 1-based index, the serialized output to 1 and the id
                    // to 2; the finally block closes the statement even when binding or step
                    // throws.
                    SqlStatement stmt = database3.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        stmt.bindBlob(1, androidx.work.Data.toByteArrayInternal(output));
                        stmt.bindText(2, workSpecId);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Rethrows the throwable as it is instead of wrapping it.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the same object is thrown whether checked or not;
        // the return type only lets callers write throw before the call.
        throw (T) throwable;
    }
}
