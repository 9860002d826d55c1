/*
 * Binds the record_dialog_view layout, a RelativeLayout root holding one required TextView,
 * recordDialogOk. bind throws a NullPointerException naming record_dialog_ok if that view is
 * absent.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Record dialog view binding class.
 */
public final class RecordDialogViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView recordDialogOk;

    private RecordDialogViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView recordDialogOk) {
        this.rootView = rootView;
        this.recordDialogOk = recordDialogOk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the inflater returns the layout's own root. Passing
        // parent only lets it create matching layout params.
        View root = inflater.inflate(R.layout.record_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordDialogViewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        missingId: {
            // The ID is stored before the search so the failure path below can name it.
            id = R.id.record_dialog_ok;
            TextView recordDialogOk = ViewBindings.findChildViewById(rootView, id);
            if (recordDialogOk == null) {
                break missingId;
            }

            // The binding is built only after the lookup succeeds, so recordDialogOk is never null
            // on a returned instance.
            return new RecordDialogViewBinding((RelativeLayout) rootView, recordDialogOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
