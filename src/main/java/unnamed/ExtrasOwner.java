package unnamed;

import androidx.annotation.NonNull;

/** Lifecycle's HasDefaultViewModelProviderFactory as the app keeps it: only the default creation extras. */
public interface ExtrasOwner {
    @NonNull
    ExtrasBase getDefaultViewModelCreationExtras();
}
