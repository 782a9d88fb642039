/*
 * Shows each given string as a short-duration toast through the context stored at construction.
 */
package com.samsung.systemui.navillera.util;

import android.content.Context;
import android.widget.Toast;

public class ToastWrapper {
    Context mContext;

    public ToastWrapper(Context context) {
        this.mContext = context;
    }

    public void sendToast(String string) {
        Toast.makeText(this.mContext, string, Toast.LENGTH_SHORT).show();
    }
}//ToastWrapper
