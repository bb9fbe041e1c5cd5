package unnamed;

/** Something whose state is set by number; SimpleRunnable's type 3 sets it to 2. */
public interface StatefulComponent {
    void setState(int state);
}
