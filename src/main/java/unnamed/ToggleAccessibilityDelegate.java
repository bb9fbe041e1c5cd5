/*
 * Adds a hint to a view's accessibility node info, choosing between two picker strings by whether
 * one of the host picker's views is visible.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.R;

public final class ToggleAccessibilityDelegate extends AccessibilityDelegateBase
{
    public final com.google.android.material.datepicker.b host;
    
    public ToggleAccessibilityDelegate(final com.google.android.material.datepicker.b host) {
        this.host = host;
    }
    
    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, @NonNull final NodeInfoWrapper nodeInfo) {
        // The base setup runs first, so the hint is set on top of the default node info and isn't
        // overwritten by it.
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        final com.google.android.material.datepicker.b picker = this.host;
        // The hint offers year selection when visible and day selection otherwise.
        final String hint = (picker.o.getVisibility() == View.VISIBLE) ? picker.getString(R.string.mtrl_picker_toggle_to_year_selection) : picker.getString(R.string.mtrl_picker_toggle_to_day_selection);
        nodeInfo.info.setHintText(hint);
    }
}
