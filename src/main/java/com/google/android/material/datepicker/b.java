package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Material's MaterialCalendar under the shrunk name its accessibility delegate reads: a fragment
 * whose day frame (o) is visible while days are picked and hidden while a year is.
 */
public final class b extends Fragment {
    public View o;
}
