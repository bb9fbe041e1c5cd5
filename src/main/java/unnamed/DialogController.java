/*
 * Contract for a dialog that can be shown, dismissed and queried, and that exposes its list view.
 */
package unnamed;

import android.widget.ListView;

public interface DialogController {
    void dismiss();
    ListView getListView();
    boolean isShowing();
    void show();
}
