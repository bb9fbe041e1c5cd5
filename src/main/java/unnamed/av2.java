package unnamed;

import com.velvovik.internal.content.AdContentLoader2;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 2: a loader tells its listeners its load failed.
 */
public final class av2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public av2(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                ((AdContentLoader2) target).onLoadFailed((AdError2) arg);
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
