package unnamed;

import com.velvovik.internal.content.AdContentLoader2;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 3: a loader
 * loads its format again.
 */
public final class el5 extends TypedTask {
    public el5(Object target, int type) {
        super(type, target, null, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                AdContentLoader2 loader = (AdContentLoader2) target;
                loader.loadAd(loader.content.format);
                break;
            }
            default:
                throw unknownType();
        }
    }
}
