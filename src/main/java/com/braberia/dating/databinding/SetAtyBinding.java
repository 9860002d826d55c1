/*
 * Binds the set_aty layout to five typed members: three RelativeLayouts, a TextView, and a nested
 * CommonTitlebarBinding for the title bar view. inflate passes the new tree to bind, which looks
 * the ids up in a fixed order and throws at the first absent one. Otherwise it builds the instance
 * through the private constructor, so no member is ever null.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * A view binding object for the layout {@code set_aty.xml}.
 */
public final class SetAtyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@link RelativeLayout} of the corresponding layout {@link SetAtyBinding}.
     */
    @NonNull
    public final RelativeLayout setatyAboutus;

    /**
     * The {@link TextView} of the corresponding layout {@link SetAtyBinding}.
     */
    @NonNull
    public final TextView setatyCachesize;

    /**
     * The {@link RelativeLayout} of the corresponding layout {@link SetAtyBinding}.
     */
    @NonNull
    public final RelativeLayout setatyClearCache;

    /**
     * The {@link RelativeLayout} of the corresponding layout {@link SetAtyBinding}.
     */
    @NonNull
    public final RelativeLayout setatySuggest;

    /**
     * The {@link CommonTitlebarBinding} of the corresponding layout {@link SetAtyBinding}.
     */
    @NonNull
    public final CommonTitlebarBinding setatyTitlebar;

    /**
     * Private, so instances come only from bind. The references are stored as given, with no
     * checks.
     */
    private SetAtyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout setatyAboutus,
                          @NonNull TextView setatyCachesize, @NonNull RelativeLayout setatyClearCache,
                          @NonNull RelativeLayout setatySuggest,
                          @NonNull CommonTitlebarBinding setatyTitlebar) {
        this.rootView = rootView;
        this.setatyAboutus = setatyAboutus;
        this.setatyCachesize = setatyCachesize;
        this.setatyClearCache = setatyClearCache;
        this.setatySuggest = setatySuggest;
        this.setatyTitlebar = setatyTitlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent. The root's layout_ attributes get no
     * LayoutParams, and the view is left unattached.
     */
    @NonNull
    public static SetAtyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetAtyBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root; true would return parent and hand
        // the wrong tree to bind.
        View root = inflater.inflate(R.layout.set_aty, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetAtyBinding bind(@NonNull View rootView) {
        int id;
        // Every break below jumps past the return to the error path, and id still holds the value
        // last assigned.
        missingId:
        {
            id = R.id.setaty_aboutus;
            RelativeLayout setatyAboutus = ViewBindings.findChildViewById(rootView, id);
            if (setatyAboutus == null) {
                break missingId;
            }

            id = R.id.setaty_cachesize;
            TextView setatyCachesize = ViewBindings.findChildViewById(rootView, id);
            if (setatyCachesize == null) {
                break missingId;
            }

            id = R.id.setaty_clear_cache;
            RelativeLayout setatyClearCache = ViewBindings.findChildViewById(rootView, id);
            if (setatyClearCache == null) {
                break missingId;
            }

            id = R.id.setaty_suggest;
            RelativeLayout setatySuggest = ViewBindings.findChildViewById(rootView, id);
            if (setatySuggest == null) {
                break missingId;
            }

            id = R.id.setaty_titlebar;
            // Held as a plain View because only the id's presence is checked at this step. Its
            // inner structure is handled by CommonTitlebarBinding.bind on the next line.
            View setatyTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (setatyTitlebar == null) {
                break missingId;
            }
            // The title bar root is wrapped in its own binding, and that binding, not the raw
            // View, is what the constructor receives and stores.
            CommonTitlebarBinding binding_setatyTitlebar = CommonTitlebarBinding.bind(setatyTitlebar);

            // Reached only when all five lookups succeeded. The cast requires a LinearLayout root
            // and throws ClassCastException otherwise.
            return new SetAtyBinding((LinearLayout) rootView, setatyAboutus, setatyCachesize,
                    setatyClearCache, setatySuggest, binding_setatyTitlebar);
        }
        // Reached only via break, with id naming the absent view, e.g.
        // com.braberia.dating:id/setaty_suggest.
        String missingId = rootView.getResources().getResourceName(id);
        // When several ids are absent, only the first in lookup order is named, starting with
        // setaty_aboutus.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
