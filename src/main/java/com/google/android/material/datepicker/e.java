package com.google.android.material.datepicker;

import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Material's MaterialDatePicker under the shrunk name its header toggle calls. The real picker keeps
 * these members private, so the ones the toggle calls are written here: the confirm button (R), the
 * toggle (P), the input mode (E: 0 calendar, 1 text input), the selection (g) and the picker shown
 * for the mode (j) in the container of the given fragment manager.
 */
public final class e {
    public Button R;
    public CheckableImageButton P;
    public int E;

    private final Selector selector;
    private final CalendarConstraints calendarConstraints;
    private final int themeResId;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public e(DateSelector<?> dateSelector, CalendarConstraints calendarConstraints, int themeResId,
             FragmentManager fragmentManager, int containerId) {
        this.selector = new Selector(dateSelector);
        this.calendarConstraints = calendarConstraints;
        this.themeResId = themeResId;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public Selector g() {
        return selector;
    }

    /** Describes the toggle by what a click switches to: the calendar in text input mode, else text input. */
    public void k(CheckableImageButton toggle) {
        String contentDescription = E == 1
                ? toggle.getContext().getString(com.google.android.material.R.string.mtrl_picker_toggle_to_calendar_input_mode)
                : toggle.getContext().getString(com.google.android.material.R.string.mtrl_picker_toggle_to_text_input_mode);
        P.setContentDescription(contentDescription);
    }

    /** Shows the picker for the input mode in the container: the text input picker for 1, else the calendar. */
    public void j() {
        DateSelector<?> dateSelector = selector.dateSelector;
        PickerFragment<?> pickerFragment = E == 1
                ? MaterialTextInputPicker.newInstance(dateSelector, themeResId, calendarConstraints)
                : MaterialCalendar.newInstance(dateSelector, themeResId, calendarConstraints);
        fragmentManager.beginTransaction().replace(containerId, pickerFragment).commitNow();
    }

    /** Material's DateSelector under the shrunk name the picker reads it by. */
    public static final class Selector {
        public final DateSelector<?> dateSelector;

        public Selector(DateSelector<?> dateSelector) {
            this.dateSelector = dateSelector;
        }

        /** Whether the selection is complete, so it can be confirmed. */
        public boolean C() {
            return dateSelector.isSelectionComplete();
        }
    }
}
