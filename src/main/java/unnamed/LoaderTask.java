package unnamed;

import com.velvovik.internal.content.AdContentLoader;

/**
 * A task of the mediation SDK whose call is picked by type (only the types in use here): 4: a request loads through its adapter.
 */
public final class LoaderTask implements Runnable {
    public final int type;
    public final Object target;

    public LoaderTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 4: {
                ((AdContentLoader) target).performLoad();
                break;
            }
            default:
                throw new IllegalStateException("No task of type " + type);
        }
    }
}
