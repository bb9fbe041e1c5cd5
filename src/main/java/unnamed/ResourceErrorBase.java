package unnamed;

/** WebKit's WebResourceErrorCompat under its shrunk name; the app reads none of its members. */
public abstract class ResourceErrorBase {
}
