package unnamed;

/**
 * The SDK's task that hands a result on, on the thread it is posted to; kind 10 gives an
 * integration check's result (arg2) to the integration report (arg1).
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public DispatchTask(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                ((com.velvovik.internal.integration.IntegrationReport) arg1).onResult((com.velvovik.internal.integration.IntegrationCheckResult) arg2);
                break;
            default:
                break;
        }
    }
}
