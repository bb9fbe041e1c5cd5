/*
 * Static helpers that tint, wire up and scale the icon buttons of a text input layout. Both tint
 * methods turn a stateful tint list into one fixed color. They look it up against the layout's
 * drawable state followed by the icon's, so the icon shows the color for the current combined
 * state. setIconClickable sets focus, click, press, long-click and accessibility flags from the
 * listeners present, and toScaleType maps an int code to an ImageView scale type.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.WeakHashMap;

/**
 * Helper class that consolidates various actions of setting stuff on different icons.
 */
public final class TextInputIconHelper {

    /**
     * Applies {@code iconTintList} and {@code iconTintMode} to the drawable of {@code iconView}. A
     * stateful tint list is resolved against the combined drawable states of the layout and the icon.
     */
    public static void applyIconTint(
            @NonNull TextInputLayout textInputLayout,
            @NonNull final CheckableImageButton iconView,
            ColorStateList iconTintList,
            PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // drawables that share the same constant state.
            icon = icon.mutate();
            if (iconTintList != null && iconTintList.isStateful()) {
                int[] layoutState = textInputLayout.getDrawableState();
                int[] iconViewState = iconView.getDrawableState();
                int length = layoutState.length;
                // Puts the layout's states first and appends the icon's. For example, 3 layout
                // states and 2 icon states give 5 entries, with the icon's at indices 3 and 4.
                int[] state = Arrays.copyOf(layoutState, layoutState.length + iconViewState.length);
                System.arraycopy(iconViewState, 0, state, length, iconViewState.length);
                // Falls back to the default color when no entry matches. The result is a
                // single-color list, so a later state change needs this method to be called again.
                icon.setTintList(
                        ColorStateList.valueOf(iconTintList.getColorForState(state, iconTintList.getDefaultColor())));
            } else {
                // A non-stateful list is applied as is. A null list clears the tint.
                icon.setTintList(iconTintList);
            }
            // A null mode leaves the drawable's current tint mode unchanged.
            if (iconTintMode != null) {
                icon.setTintMode(iconTintMode);
            }
        }

        // mutate may return a different instance, so the drawable is set back only when it
        // changed. A null drawable also skips this step.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    public static void applyTintForState(@NonNull TextInputLayout textInputLayout, @NonNull final CheckableImageButton iconView,
                                         ColorStateList iconTintList) {
        Drawable icon = iconView.getDrawable();
        // Does nothing unless there is a drawable and a stateful tint list. Unlike applyIconTint,
        // it never applies a plain list or a tint mode.
        if (iconView.getDrawable() != null && iconTintList != null && iconTintList.isStateful()) {
            int[] layoutState = textInputLayout.getDrawableState();
            int[] iconViewState = iconView.getDrawableState();
            int length = layoutState.length;
            int[] state = Arrays.copyOf(layoutState, layoutState.length + iconViewState.length);
            System.arraycopy(iconViewState, 0, state, length, iconViewState.length);
            int iconColor = iconTintList.getColorForState(state, iconTintList.getDefaultColor());
            Drawable newIcon = icon.mutate();
            newIcon.setTintList(ColorStateList.valueOf(iconColor));
            // Always sets the drawable back on the view, even when mutate returned the same
            // instance.
            iconView.setImageDrawable(newIcon);
        }
    }

    public static void setIconClickable(
            @NonNull CheckableImageButton iconView, @Nullable View.OnLongClickListener onLongClickListener) {
        WeakHashMap<View, ViewAnimator> animators = InsetsHelper.animators;
        boolean iconClickable = iconView.hasOnClickListeners();
        boolean iconHasLongClick = onLongClickListener != null;
        // An icon with only a long-click listener is focusable and important for accessibility,
        // but not clickable or pressable.
        boolean iconActivatable = iconClickable || iconHasLongClick;

        iconView.setFocusable(iconActivatable);
        iconView.setClickable(iconClickable);
        iconView.setPressable(iconClickable);
        iconView.setLongClickable(iconHasLongClick);
        iconView.setImportantForAccessibility(iconActivatable
                ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Codes 0 to 3, 5 and 6 map to explicit types. Code 4 and any other value fall back to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int scaleType) {
        switch (scaleType) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

}
