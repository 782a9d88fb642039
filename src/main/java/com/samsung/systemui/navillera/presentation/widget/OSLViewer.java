/*
 * Shows the bundled license text. readFile loads the raw license resource into memory and decodes
 * it. showLicenseDialog wraps the text in a cancelable AlertDialog at 80% text size, with the
 * window stretched to fill the screen.
 */
package com.samsung.systemui.navillera.presentation.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.ViewGroup;

import com.samsung.systemui.navillera.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OSLViewer {

    private String readFile(Context context) {
        InputStream is = context.getResources().openRawResource(R.raw.license);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Reads one byte at a time until read() returns -1 at end of stream, so every byte is
        // collected before any decoding happens.
        int i;
        try {
            i = is.read();
            while (i != -1) {
                baos.write(i);
                i = is.read();
            }
            // The bytes are decoded as MS949 rather than with the platform default charset.
            String readed = new String(baos.toByteArray(),"MS949");
            is.close();

            return readed;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void showLicenseDialog(Activity activity) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
        String src = readFile(activity);

        RelativeSizeSpan sizeSmall = new RelativeSizeSpan(0.80f);
        SpannableStringBuilder dialog_msg =
                new SpannableStringBuilder(src);
        dialog_msg.setSpan(sizeSmall, 0, src.length(),
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Dialog dialog = builderSingle.setMessage(dialog_msg)
                .setCancelable(true)
                .create();

        // The window exists once create() has run, so its full-screen size is set here, before
        // show().
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
