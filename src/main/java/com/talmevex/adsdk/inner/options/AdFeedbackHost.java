/*
 * Shows a full-screen feedback dialog for an ad's info. The host keeps the ad info and the
 * container it was opened from, and its inner FeedbackDialog builds the view from that info. The
 * info text row appears only when the info has text, and the copy button only when the info has an
 * ad id. Copying shows a toast if the clipboard write succeeds and then closes the dialog, and a
 * tap on the background closes it too. A static flag, shared by every host, records whether a
 * feedback dialog is open and is cleared when the dialog is dismissed.
 */
package com.talmevex.adsdk.inner.options;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.api.core.AdBid2;
import com.talmevex.adsdk.base.common.utils.ContextUtils;
import com.talmevex.adsdk.base.common.utils.ResourceUtils;
import com.talmevex.adsdk.base.common.utils.WindowUtils;

public final class AdFeedbackHost {
    @NonNull
    final AdBid2.AdInfo options;
    @NonNull
    final ViewGroup container;
    /**
     * volatile, so every thread sees the latest value. AdOptionsButton checks it before opening a
     * dialog and sets it after show.
     */
    static volatile boolean dialogShowing;
    public AdFeedbackHost(ViewGroup parent, @NonNull AdBid2.AdInfo options) {
        this.container = parent;
        this.options = options;
    }

    public static void applyWindowFlags(Window window) {
        if (window != null) {
            WindowUtils.applyFlags(window);
        }

    }
    public static AdBid2.AdInfo getOptions(AdFeedbackHost host) {
        return host.options;
    }

   /**
    * Always returns false, the value it has just assigned.
    */
   public static boolean resetShowing() {
      return dialogShowing = false;
   }

   public final class FeedbackDialog extends Dialog {
      public FeedbackDialog(@NonNull Context context) {
         super(context, R.style.Dialog_FullScreen);
      }

      @Override
      public final void dismiss() {
         super.dismiss();
         // Clearing the flag after dismissing lets the next info tap open a dialog again.
         AdFeedbackHost.resetShowing();
      }


      @Override
      public final void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
           View rootView = ResourceUtils.inflate(this.getContext(), R.layout.talmevex_optionview_feedback, null, false);
           this.setContentView(rootView);
           AdFeedbackHost.applyWindowFlags(this.getWindow());
           if (!TextUtils.isEmpty(getOptions(AdFeedbackHost.this).getInfoText())) {
              findViewById(R.id.inter_option_ll_ad_info).setVisibility(View.VISIBLE);
              ((TextView)findViewById(R.id.inter_option_tv_ad_info)).setText(getOptions(AdFeedbackHost.this).getInfoText());
           }

           if(!TextUtils.isEmpty(getOptions(AdFeedbackHost.this).getAdId())){
               View copyButton = findViewById(R.id.inter_option_btn_copy_ru_ad_marker);
               // The copy button may be absent from the layout, and the dialog then opens without
               // it. A missing label only leaves the button's default text.
               if (copyButton != null) {
                   TextView copyRuAdMarkerText = (TextView)copyButton.findViewById(R.id.inter_option_text_copy_ru_ad_marker);
                   if (copyRuAdMarkerText != null) {
                       copyRuAdMarkerText.setText(ResourceUtils.getString(this.getContext(), R.string.talmevex_feedback_copy_ad_id, getOptions(AdFeedbackHost.this).getAdId()));
                   }
                   copyButton.setVisibility(View.VISIBLE);
                   copyButton.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // The dialog closes after the tap whether or not copying worked. Only a
                           // successful copy shows the toast.
                           if (ContextUtils.copyToClipboard(copyButton.getContext(), getOptions(AdFeedbackHost.this).getAdId())) {
                               Toast.makeText(copyButton.getContext(), ResourceUtils.getString(copyButton.getContext(), R.string.talmevex_feedback_copied), Toast.LENGTH_SHORT).show();
                           }

                           dismiss();
                       }
                   });
               }
           }

           rootView.findViewById(R.id.talmevex_feedback_background).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   dismiss();
               }
           });
        
      }
   }

}
