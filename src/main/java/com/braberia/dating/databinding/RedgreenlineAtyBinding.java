/*
 * Binds the redgreenline_aty layout, exposing eight direct views plus a nested
 * CommonTitlebarBinding for the title bar. Inflate builds the tree and calls bind, which resolves
 * nine IDs in a fixed order ending with the title bar. Eight lookups yield views directly. The
 * title bar is found as a plain View and wrapped by CommonTitlebarBinding.bind, so callers reach
 * its children through redgreenatyTitlebar. Any missing ID raises a NullPointerException naming
 * the first one not found, and no binding is returned.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Redgreenline aty binding class.
 */
public final class RedgreenlineAtyBinding implements ViewBinding {
    /**
     * Root of the layout, handed out by getRoot. bind casts the root to LinearLayout, so that must
     * be the layout's top element.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so only generic View methods are available without a cast.
     */
    @NonNull
    public final View newsatyItemDashline;

    @NonNull
    public final TextView redgreenatyGreenlineAdd;

    /**
     * Two RecyclerView pairs share one type, one custom and one default per line color. Nothing
     * but the field name tells them apart.
     */
    @NonNull
    public final RecyclerView redgreenatyGreenlineCustomrv;

    @NonNull
    public final RecyclerView redgreenatyGreenlineDefaultrv;

    @NonNull
    public final TextView redgreenatyRedlineAdd;

    @NonNull
    public final RecyclerView redgreenatyRedlineCustomrv;

    @NonNull
    public final RecyclerView redgreenatyRedlineDefaultrv;

    @NonNull
    public final TextView redgreenatyRedlineSave;

    /**
     * Holds a nested binding rather than a view. Code that needs the title bar's children goes
     * through this object, not a direct lookup.
     */
    @NonNull
    public final CommonTitlebarBinding redgreenatyTitlebar;

    /**
     * Constructor arguments follow the same order as the lookups in bind, and each must be
     * non-null.
     */
    private RedgreenlineAtyBinding(@NonNull LinearLayout rootView,
            @NonNull View newsatyItemDashline, @NonNull TextView redgreenatyGreenlineAdd,
            @NonNull RecyclerView redgreenatyGreenlineCustomrv,
            @NonNull RecyclerView redgreenatyGreenlineDefaultrv,
            @NonNull TextView redgreenatyRedlineAdd,
            @NonNull RecyclerView redgreenatyRedlineCustomrv,
            @NonNull RecyclerView redgreenatyRedlineDefaultrv,
            @NonNull TextView redgreenatyRedlineSave,
            @NonNull CommonTitlebarBinding redgreenatyTitlebar) {
        this.rootView = rootView;
        this.newsatyItemDashline = newsatyItemDashline;
        this.redgreenatyGreenlineAdd = redgreenatyGreenlineAdd;
        this.redgreenatyGreenlineCustomrv = redgreenatyGreenlineCustomrv;
        this.redgreenatyGreenlineDefaultrv = redgreenatyGreenlineDefaultrv;
        this.redgreenatyRedlineAdd = redgreenatyRedlineAdd;
        this.redgreenatyRedlineCustomrv = redgreenatyRedlineCustomrv;
        this.redgreenatyRedlineDefaultrv = redgreenatyRedlineDefaultrv;
        this.redgreenatyRedlineSave = redgreenatyRedlineSave;
        this.redgreenatyTitlebar = redgreenatyTitlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedgreenlineAtyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedgreenlineAtyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which bind needs for its
        // cast and lookups. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.redgreenline_aty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedgreenlineAtyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Lookups run in the order listed. For example, if the first six views exist but
        // redgreenaty_redline_defaultrv does not, id holds that ID at the break, and the save
        // button and title bar are never searched.
        missingId: {
            id = R.id.newsaty_item_dashline;
            View newsatyItemDashline = ViewBindings.findChildViewById(rootView, id);
            if (newsatyItemDashline == null) {
                break missingId;
            }

            id = R.id.redgreenaty_greenline_add;
            TextView redgreenatyGreenlineAdd = ViewBindings.findChildViewById(rootView, id);
            if (redgreenatyGreenlineAdd == null) {
                break missingId;
            }

            id = R.id.redgreenaty_greenline_customrv;
            RecyclerView redgreenatyGreenlineCustomrv = ViewBindings.findChildViewById(rootView, id);
            if (redgreenatyGreenlineCustomrv == null) {
                break missingId;
            }

            id = R.id.redgreenaty_greenline_defaultrv;
            RecyclerView redgreenatyGreenlineDefaultrv = ViewBindings.findChildViewById(rootView, id);
            if (redgreenatyGreenlineDefaultrv == null) {
                break missingId;
            }

            id = R.id.redgreenaty_redline_add;
            TextView redgreenatyRedlineAdd = ViewBindings.findChildViewById(rootView, id);
            if (redgreenatyRedlineAdd == null) {
                break missingId;
            }

            id = R.id.redgreenaty_redline_customrv;
            RecyclerView redgreenatyRedlineCustomrv = ViewBindings.findChildViewById(rootView, id);
            if (redgreenatyRedlineCustomrv == null) {
                break missingId;
            }

            id = R.id.redgreenaty_redline_defaultrv;
            RecyclerView redgreenatyRedlineDefaultrv = ViewBindings.findChildViewById(rootView, id);
            if (redgreenatyRedlineDefaultrv == null) {
                break missingId;
            }

            id = R.id.redgreenaty_redline_save;
            TextView redgreenatyRedlineSave = ViewBindings.findChildViewById(rootView, id);
            if (redgreenatyRedlineSave == null) {
                break missingId;
            }

            id = R.id.redgreenaty_titlebar;
            // Found as a plain View rather than a typed widget, because its children are resolved
            // by CommonTitlebarBinding.bind, not here.
            View redgreenatyTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (redgreenatyTitlebar == null) {
                break missingId;
            }
            // Runs only after the title bar view is confirmed non-null, so the nested bind always
            // receives a real view.
            CommonTitlebarBinding binding_redgreenatyTitlebar = CommonTitlebarBinding.bind(redgreenatyTitlebar);

            // Arguments must follow the constructor's parameter order. Swapping two RecyclerViews
            // of the same type would still compile but would bind the wrong lists.
            return new RedgreenlineAtyBinding((LinearLayout) rootView, newsatyItemDashline,
                    redgreenatyGreenlineAdd, redgreenatyGreenlineCustomrv,
                    redgreenatyGreenlineDefaultrv, redgreenatyRedlineAdd,
                    redgreenatyRedlineCustomrv, redgreenatyRedlineDefaultrv, redgreenatyRedlineSave,
                    binding_redgreenatyTitlebar);
        }
        // Only the outer lookups reach this path. The message names whichever of the nine IDs was
        // searched last before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
