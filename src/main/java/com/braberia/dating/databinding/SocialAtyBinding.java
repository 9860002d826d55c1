/*
 * Binds social_aty to a RecyclerView and a nested CommonTitlebarBinding. inflate produces the
 * tree, and bind looks up both ids and throws at the first absent one. Otherwise it wraps them,
 * together with the root, in a new instance.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * A view binding object for the layout {@code social_aty.xml}.
 */
public final class SocialAtyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@link RecyclerView} of the corresponding layout {@link SocialAtyBinding}.
     */
    @NonNull
    public final RecyclerView socialatyRv;

    /**
     * The {@link CommonTitlebarBinding} of the corresponding layout {@link SocialAtyBinding}.
     */
    @NonNull
    public final CommonTitlebarBinding socialatyTitlebar;

    /**
     * Private, so instances come only from bind, which has already rejected nulls.
     */
    private SocialAtyBinding(@NonNull LinearLayout rootView,
                             @NonNull RecyclerView socialatyRv,
                             @NonNull CommonTitlebarBinding socialatyTitlebar) {
        this.rootView = rootView;
        this.socialatyRv = socialatyRv;
        this.socialatyTitlebar = socialatyTitlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialAtyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes get no LayoutParams; the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialAtyBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's own root, so bind searches that tree rather than
        // parent.
        View root = inflater.inflate(R.layout.social_aty, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialAtyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.socialaty_rv;
            // A view under this id that is not a RecyclerView throws ClassCastException at this
            // assignment.
            RecyclerView socialatyRv = ViewBindings.findChildViewById(rootView, id);
            if (socialatyRv == null) {
                break missingId;
            }

            id = R.id.socialaty_titlebar;
            View socialatyTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (socialatyTitlebar == null) {
                break missingId;
            }
            // Stored as a binding rather than a View, so the title bar's views are reached through
            // socialatyTitlebar.
            CommonTitlebarBinding binding_socialatyTitlebar = CommonTitlebarBinding.bind(socialatyTitlebar);

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // throws ClassCastException.
            return new SocialAtyBinding((LinearLayout) rootView, socialatyRv, binding_socialatyTitlebar);
        }
        // Reached only via break, e.g. com.braberia.dating:id/socialaty_rv when the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
