/*
 * Binds setavatar_aty to eight typed members: two groups that each hold a LinearLayout, a plain
 * View and a TextView, plus a ViewPager2 and a nested CommonTitlebarBinding. Both inflate
 * overloads end in bind, which checks the ids in a fixed order and throws at the first absent one.
 * Only then does it build the object through the private constructor, so every member is non-null
 * and refers to a view in the tree passed in.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

/**
 * A view binding object for the layout {@code setavatar_aty.xml}.
 */
public final class SetavatarAtyBinding implements ViewBinding {

    /**
     * Root of the bound tree, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@link LinearLayout} of the corresponding layout {@link SetavatarAtyBinding}.
     */
    @NonNull
    public final LinearLayout setavataratyMytab;

    /**
     * The {@link View} of the corresponding layout {@link SetavatarAtyBinding}.
     */
    @NonNull
    public final View setavataratyMytabline;

    /**
     * The {@link TextView} of the corresponding layout {@link SetavatarAtyBinding}.
     */
    @NonNull
    public final TextView setavataratyMytabtv;

    /**
     * The {@link LinearLayout} of the corresponding layout {@link SetavatarAtyBinding}.
     */
    @NonNull
    public final LinearLayout setavataratyStoretab;

    /**
     * The {@link View} of the corresponding layout {@link SetavatarAtyBinding}.
     */
    @NonNull
    public final View setavataratyStoretabline;

    /**
     * The {@link TextView} of the corresponding layout {@link SetavatarAtyBinding}.
     */
    @NonNull
    public final TextView setavataratyStoretabtv;

    /**
     * The {@link CommonTitlebarBinding} of the corresponding layout {@link SetavatarAtyBinding}.
     */
    @NonNull
    public final CommonTitlebarBinding setavataratyTitlebar;

    /**
     * The {@link ViewPager2} of the corresponding layout {@link SetavatarAtyBinding}.
     */
    @NonNull
    public final ViewPager2 setavataratyVp;

    /**
     * Private, so instances come only from bind. The eight references are stored as given, with no
     * checks of their own.
     */
    private SetavatarAtyBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout setavataratyMytab,
                                @NonNull View setavataratyMytabline, @NonNull TextView setavataratyMytabtv,
                                @NonNull LinearLayout setavataratyStoretab,
                                @NonNull View setavataratyStoretabline,
                                @NonNull TextView setavataratyStoretabtv,
                                @NonNull CommonTitlebarBinding setavataratyTitlebar,
                                @NonNull ViewPager2 setavataratyVp) {
        this.rootView = rootView;
        this.setavataratyMytab = setavataratyMytab;
        this.setavataratyMytabline = setavataratyMytabline;
        this.setavataratyMytabtv = setavataratyMytabtv;
        this.setavataratyStoretab = setavataratyStoretab;
        this.setavataratyStoretabline = setavataratyStoretabline;
        this.setavataratyStoretabtv = setavataratyStoretabtv;
        this.setavataratyTitlebar = setavataratyTitlebar;
        this.setavataratyVp = setavataratyVp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetavatarAtyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, and attaching
        // getRoot() is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetavatarAtyBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // the tree bind must search.
        View root = inflater.inflate(R.layout.setavatar_aty, parent, false);
        // Adds root as parent's last child. A null parent combined with attachToParent true throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if an id is missing, root is already in parent when the
        // exception is thrown.
        return bind(root);
    }

    @NonNull
    public static SetavatarAtyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each assignment of id comes before its lookup, so a break leaves id naming the view
            // that was not found.
            id = R.id.setavataraty_mytab;
            LinearLayout setavataratyMytab = ViewBindings.findChildViewById(rootView, id);
            if (setavataratyMytab == null) {
                break missingId;
            }

            id = R.id.setavataraty_mytabline;
            // Declared as View, so any view class under this id passes. Only its presence is
            // checked, unlike the typed lookups, which throw ClassCastException when the class
            // does not match.
            View setavataratyMytabline = ViewBindings.findChildViewById(rootView, id);
            if (setavataratyMytabline == null) {
                break missingId;
            }

            id = R.id.setavataraty_mytabtv;
            TextView setavataratyMytabtv = ViewBindings.findChildViewById(rootView, id);
            if (setavataratyMytabtv == null) {
                break missingId;
            }

            id = R.id.setavataraty_storetab;
            LinearLayout setavataratyStoretab = ViewBindings.findChildViewById(rootView, id);
            if (setavataratyStoretab == null) {
                break missingId;
            }

            id = R.id.setavataraty_storetabline;
            View setavataratyStoretabline = ViewBindings.findChildViewById(rootView, id);
            if (setavataratyStoretabline == null) {
                break missingId;
            }

            id = R.id.setavataraty_storetabtv;
            TextView setavataratyStoretabtv = ViewBindings.findChildViewById(rootView, id);
            if (setavataratyStoretabtv == null) {
                break missingId;
            }

            id = R.id.setavataraty_titlebar;
            View setavataratyTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (setavataratyTitlebar == null) {
                break missingId;
            }
            // This nested binding is built before the pager lookup below. If setavataraty_vp is
            // missing, the binding is discarded and the exception names the pager's id.
            CommonTitlebarBinding binding_setavataratyTitlebar = CommonTitlebarBinding.bind(setavataratyTitlebar);

            id = R.id.setavataraty_vp;
            // A view under this id that is not a ViewPager2 fails the cast at this assignment
            // rather than taking the break.
            ViewPager2 setavataratyVp = ViewBindings.findChildViewById(rootView, id);
            if (setavataratyVp == null) {
                break missingId;
            }

            // All eight lookups have passed. The cast requires a LinearLayout root and throws
            // ClassCastException otherwise.
            return new SetavatarAtyBinding((LinearLayout) rootView, setavataratyMytab,
                    setavataratyMytabline, setavataratyMytabtv, setavataratyStoretab,
                    setavataratyStoretabline, setavataratyStoretabtv, binding_setavataratyTitlebar,
                    setavataratyVp);
        }
        // Reached only through a break, e.g. com.braberia.dating:id/setavataraty_vp when the pager is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // With both tabs missing, setavataraty_mytab is reported, because lookups stop at the
        // first gap.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
