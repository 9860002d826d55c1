/*
 * Binds the redgreenline_tag_view layout, whose LinearLayout root holds three required children: a
 * delete ImageView, a line View and a name TextView. bind resolves them in that order and throws a
 * NullPointerException naming the first missing ID. The root itself is exposed twice, through
 * getRoot and through redgreenTagviewRoot, and both refer to the same object.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Redgreenline tag view binding class.
 */
public final class RedgreenlineTagViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView redgreenTagviewDelete;

    @NonNull
    public final View redgreenTagviewLine;

    @NonNull
    public final TextView redgreenTagviewName;

    /**
     * Same object as rootView. It is assigned from the cast root rather than found by lookup, so
     * it can never trigger the missing-ID path.
     */
    @NonNull
    public final LinearLayout redgreenTagviewRoot;

    /**
     * The first and last arguments receive the same LinearLayout from bind.
     */
    private RedgreenlineTagViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView redgreenTagviewDelete, @NonNull View redgreenTagviewLine,
            @NonNull TextView redgreenTagviewName, @NonNull LinearLayout redgreenTagviewRoot) {
        this.rootView = rootView;
        this.redgreenTagviewDelete = redgreenTagviewDelete;
        this.redgreenTagviewLine = redgreenTagviewLine;
        this.redgreenTagviewName = redgreenTagviewName;
        this.redgreenTagviewRoot = redgreenTagviewRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedgreenlineTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedgreenlineTagViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout's own root for bind. parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.redgreenline_tag_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedgreenlineTagViewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Example: if the delete icon is found but the line view is not, id equals
        // R.id.redgreen_tagview_line at the break, and the name lookup never runs.
        missingId: {
            id = R.id.redgreen_tagview_delete;
            ImageView redgreenTagviewDelete = ViewBindings.findChildViewById(rootView, id);
            if (redgreenTagviewDelete == null) {
                break missingId;
            }

            id = R.id.redgreen_tagview_line;
            View redgreenTagviewLine = ViewBindings.findChildViewById(rootView, id);
            if (redgreenTagviewLine == null) {
                break missingId;
            }

            id = R.id.redgreen_tagview_name;
            TextView redgreenTagviewName = ViewBindings.findChildViewById(rootView, id);
            if (redgreenTagviewName == null) {
                break missingId;
            }

            // No search happens here; the root is cast directly. A root that is not a LinearLayout
            // throws ClassCastException at this line, before the constructor's own cast.
            LinearLayout redgreenTagviewRoot = (LinearLayout) rootView;

            return new RedgreenlineTagViewBinding((LinearLayout) rootView, redgreenTagviewDelete,
                    redgreenTagviewLine, redgreenTagviewName, redgreenTagviewRoot);
        }
        // Reached only through a break, so id is always one of the three looked-up IDs and never
        // the root's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
