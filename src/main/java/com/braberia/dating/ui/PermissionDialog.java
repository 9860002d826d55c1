/*
 * Shows a non-cancelable notice dialog with text supplied by the caller; only its own acknowledge
 * button closes it, and the dialog is returned so the caller can also dismiss it.
 */
package com.braberia.dating.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braberia.dating.R;

public class PermissionDialog {
    private static AlertDialog dialog;

    public static AlertDialog show(Activity activity, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.TipDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission, null);
        TextView content = view.findViewById(R.id.privacy_dialog_content);
        content.setText(text);
        TextView know = view.findViewById(R.id.privacy_dialog_know);
        final AlertDialog shown = builder.create();
        // The static field keeps only the latest dialog, while the click handler uses the local
        // copy, so each button closes its own dialog even after a newer one has replaced the
        // field.
        dialog = shown;
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();

        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
            }
        });
        return dialog;
    }
}
