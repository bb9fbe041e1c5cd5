package unnamed;

import com.velvovik.internal.content.AdContentLoader2;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 2: a loader
 * tells its listeners its load failed.
 */
public final class av2 extends TypedTask {
    public av2(int type, Object target, Object arg) {
        super(type, target, arg, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                ((AdContentLoader2) target).onLoadFailed((AdError2) arg);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
