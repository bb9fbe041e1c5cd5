/*
 * Handles a click on the host: it sets R's enabled state from g().C(), toggles P, and flips E
 * between 0 and 1, so any value other than 1 becomes 1.
 */
package unnamed;

import android.view.View;

public final class CalendarToggleListener implements View.OnClickListener {

    public final com.google.android.material.datepicker.e calendarHost;

    public CalendarToggleListener(com.google.android.material.datepicker.e calendarHost) {
        this.calendarHost = calendarHost;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.datepicker.e calendarHost = this.calendarHost;
        calendarHost.R.setEnabled(calendarHost.g().C());
        calendarHost.P.toggle();
        calendarHost.E =
                calendarHost.E == 1 ? 0 : 1;

        // k and j run after E has changed, so they see the new value.
        calendarHost.k(calendarHost.P);
        calendarHost.j();
    }
}
