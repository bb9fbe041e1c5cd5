/*
 * Captures a long and an int when built and, when run, passes them to the target's method a in the
 * order (positionUs, index). Note that this order differs from the constructor's order.
 */
package unnamed;

public final class ParameterizedRunnable implements Runnable {
    public final com.maticoo.sdk.video.exo.video.w target;
    public final long positionUs;
    public final int index;

    public ParameterizedRunnable(int index, long positionUs, com.maticoo.sdk.video.exo.video.w target) {
        this.target = target;
        this.positionUs = positionUs;
        this.index = index;
    }

    @Override
    public final void run() {
        long positionUs = this.positionUs;
        int index = this.index;
        target.a(positionUs, index);
    }
}
