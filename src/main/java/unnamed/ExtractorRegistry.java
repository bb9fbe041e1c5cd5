package unnamed;

import androidx.media3.extractor.Extractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * The part of Media3's extractors factory that loads an extension's extractor by name (its
 * extension loader, which Media3 keeps package-private): the supplier of that extractor's
 * constructor, which ValidatorHelper's FLAC case implements.
 */
public final class ExtractorRegistry {
    private ExtractorRegistry() {
    }

    public static final class ExtensionLoader {
        private ExtensionLoader() {
        }

        /** Gives the extension extractor's constructor, or null when the extension is not available. */
        public interface ConstructorProvider {
            Constructor<? extends Extractor> getConstructor() throws ClassNotFoundException,
                    IllegalAccessException, NoSuchMethodException, InvocationTargetException;
        }
    }
}
