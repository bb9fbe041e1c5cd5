package unnamed;

import org.garvoto.mapmkpe.MainActivity;

/** A named place in the app where full-screen ads are shown. */
public interface PlacementHandler {
    String getName();

    void show(MainActivity activity);
}
