package unnamed;

import com.velvovik.internal.mediation.MediationLoader;

/**
 * A task of the mediation SDK whose call is picked by type (the types in use here): 3: a mediation
 * loader goes on once its bidding finished.
 */
public final class PostedTask extends TypedTask {
    public PostedTask(int type, Object target, Object arg) {
        super(type, target, arg, null);
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                ((MediationLoader) target).startLoad();
                break;
            }
            default:
                throw unknownType();
        }
    }
}
