package com.mirezo.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper {

    private Toast toast;
    private ToastHelper(Context context, CharSequence text,int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.eplay_toast, null);
        TextView tv = view.findViewById(R.id.textView_toast);
        tv.setText(text);
        toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
    }

    public static ToastHelper makeText(Context context, CharSequence text,int duration) {
        return new ToastHelper(context,text,duration);
    }

    public void show() {
        if(toast != null) {
            toast.show();
        }
    }

}
