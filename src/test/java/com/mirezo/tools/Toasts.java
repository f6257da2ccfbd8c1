package com.mirezo.tools;

import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

/** The text of the last toast, read from ToastHelper's eplay_toast view. */
public final class Toasts {
    public static String latest() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.textView_toast);
        return text.getText().toString();
    }
}
