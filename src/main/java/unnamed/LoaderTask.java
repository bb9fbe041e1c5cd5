package unnamed;

import com.velvovik.internal.content.AdContentLoader;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 4: a request
 * loads through its adapter.
 */
public final class LoaderTask extends TypedTask {
    public LoaderTask(Object target, int type) {
        super(type, target, null, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 4: {
                ((AdContentLoader) target).performLoad();
                break;
            }
            default:
                throw unknownType();
        }
    }
}
