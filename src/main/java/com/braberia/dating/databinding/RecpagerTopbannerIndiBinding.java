/*
 * Binds the recpager_topbanner_indi layout, a LinearLayout root with three required child Views:
 * normal, select and space. Inflation creates the tree, and bind looks up the three IDs in that
 * order, returning a binding only when all are found. The first missing ID ends the search and is
 * reported by resource name in a NullPointerException.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Recpager topbanner indi binding class.
 */
public final class RecpagerTopbannerIndiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so callers get no widget-specific methods. The lookup accepts whatever
     * view class carries this ID.
     */
    @NonNull
    public final View recbannerIndiNormal;

    @NonNull
    public final View recbannerIndiSelect;

    @NonNull
    public final View recbannerIndiSpace;

    private RecpagerTopbannerIndiBinding(@NonNull LinearLayout rootView,
            @NonNull View recbannerIndiNormal, @NonNull View recbannerIndiSelect,
            @NonNull View recbannerIndiSpace) {
        this.rootView = rootView;
        this.recbannerIndiNormal = recbannerIndiNormal;
        this.recbannerIndiSelect = recbannerIndiSelect;
        this.recbannerIndiSpace = recbannerIndiSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecpagerTopbannerIndiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecpagerTopbannerIndiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only for layout params, and the view is added to it
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.recpager_topbanner_indi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecpagerTopbannerIndiBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Trace: if normal is found and select is missing, id equals R.id.recbanner_indi_select at
        // the break. The space lookup is skipped, so only the first gap is ever reported.
        missingId: {
            id = R.id.recbanner_indi_normal;
            View recbannerIndiNormal = ViewBindings.findChildViewById(rootView, id);
            if (recbannerIndiNormal == null) {
                break missingId;
            }

            id = R.id.recbanner_indi_select;
            View recbannerIndiSelect = ViewBindings.findChildViewById(rootView, id);
            if (recbannerIndiSelect == null) {
                break missingId;
            }

            id = R.id.recbanner_indi_space;
            View recbannerIndiSpace = ViewBindings.findChildViewById(rootView, id);
            if (recbannerIndiSpace == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Otherwise a
            // ClassCastException is thrown, not the missing-ID error.
            return new RecpagerTopbannerIndiBinding((LinearLayout) rootView, recbannerIndiNormal,
                    recbannerIndiSelect, recbannerIndiSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
