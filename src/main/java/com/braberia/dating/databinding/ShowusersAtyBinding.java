/*
 * Binds showusers_aty to a RecyclerView, a SmartRefreshLayout and a nested CommonTitlebarBinding.
 * inflate creates the tree and hands it to bind, which checks the three ids in order and throws at
 * the first absent one. A returned binding therefore always holds all three.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding object for the layout {@code showusers_aty.xml}.
 */
public final class ShowusersAtyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@link RecyclerView} of the corresponding layout {@link ShowusersAtyBinding}.
     */
    @NonNull
    public final RecyclerView showuseratyRecyclerView;

    /**
     * The {@link SmartRefreshLayout} of the corresponding layout {@link ShowusersAtyBinding}.
     */
    @NonNull
    public final SmartRefreshLayout showuseratyRefreshLayout;

    /**
     * The {@link CommonTitlebarBinding} of the corresponding layout {@link ShowusersAtyBinding}.
     */
    @NonNull
    public final CommonTitlebarBinding showuseratyTitlebar;

    /**
     * Private, so bind is the only caller. The references are stored without further checks.
     */
    private ShowusersAtyBinding(@NonNull LinearLayout rootView,
                                @NonNull RecyclerView showuseratyRecyclerView,
                                @NonNull SmartRefreshLayout showuseratyRefreshLayout,
                                @NonNull CommonTitlebarBinding showuseratyTitlebar) {
        this.rootView = rootView;
        this.showuseratyRecyclerView = showuseratyRecyclerView;
        this.showuseratyRefreshLayout = showuseratyRefreshLayout;
        this.showuseratyTitlebar = showuseratyTitlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowusersAtyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes get no LayoutParams and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowusersAtyBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; true would return parent, and bind would
        // search the wrong tree.
        View root = inflater.inflate(R.layout.showusers_aty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowusersAtyBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps to the error path after the block, with id still holding the view that
        // was not found.
        missingId:
        {
            id = R.id.showuseraty_recyclerView;
            RecyclerView showuseratyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (showuseratyRecyclerView == null) {
                break missingId;
            }

            id = R.id.showuseraty_refreshLayout;
            // SmartRefreshLayout comes from a third-party library. The layout must declare it, or
            // a subclass, under this id, or the cast at this assignment throws ClassCastException.
            SmartRefreshLayout showuseratyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (showuseratyRefreshLayout == null) {
                break missingId;
            }

            id = R.id.showuseraty_titlebar;
            View showuseratyTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (showuseratyTitlebar == null) {
                break missingId;
            }
            // The title bar's root is wrapped in its own binding, and that binding, not the View,
            // is passed to the constructor.
            CommonTitlebarBinding binding_showuseratyTitlebar = CommonTitlebarBinding.bind(showuseratyTitlebar);

            // Reached only when all three lookups succeeded. The cast requires a LinearLayout root
            // and throws ClassCastException otherwise.
            return new ShowusersAtyBinding((LinearLayout) rootView, showuseratyRecyclerView,
                    showuseratyRefreshLayout, binding_showuseratyTitlebar);
        }
        // Reached only via break, e.g. com.braberia.dating:id/showuseraty_titlebar when the title bar
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // If both the list and the refresh layout are absent, the message names
        // showuseraty_recyclerView, because it is searched first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
