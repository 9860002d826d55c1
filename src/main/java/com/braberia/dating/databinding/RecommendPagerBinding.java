/*
 * Binds the views of the recommend_pager layout to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * resolves six required child IDs in a fixed order and builds the binding only when every one is
 * found. A missing ID stops the search at the first gap and raises a NullPointerException naming
 * that resource. A root that is not a LinearLayout fails the cast instead.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Recommend pager binding class.
 */
public final class RecommendPagerBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the root to LinearLayout, so
     * the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recommendpagerIndicator;

    @NonNull
    public final RecyclerView recommendpagerRecyclerView;

    @NonNull
    public final SmartRefreshLayout recommendpagerRefreshLayout;

    @NonNull
    public final View recommendpagerSpaceview;

    @NonNull
    public final Banner recommendpagerTopbanner;

    @NonNull
    public final NestedScrollView topicdetailatyScv;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * was found.
     */
    private RecommendPagerBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recommendpagerIndicator,
            @NonNull RecyclerView recommendpagerRecyclerView,
            @NonNull SmartRefreshLayout recommendpagerRefreshLayout,
            @NonNull View recommendpagerSpaceview, @NonNull Banner recommendpagerTopbanner,
            @NonNull NestedScrollView topicdetailatyScv) {
        this.rootView = rootView;
        this.recommendpagerIndicator = recommendpagerIndicator;
        this.recommendpagerRecyclerView = recommendpagerRecyclerView;
        this.recommendpagerRefreshLayout = recommendpagerRefreshLayout;
        this.recommendpagerSpaceview = recommendpagerSpaceview;
        this.recommendpagerTopbanner = recommendpagerTopbanner;
        this.topicdetailatyScv = topicdetailatyScv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to derive layout params from, so the root keeps
        // only what its own XML declares.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent while still returning the layout's own root, which is what bind expects.
        // Attaching is then done by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.recommend_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendPagerBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Labeled block: any break skips the constructor and falls through to the throw, with id
        // still holding the lookup that failed. For example, if the indicator and the recycler
        // view are found but the refresh layout is not, id equals
        // R.id.recommendpager_refreshLayout and the last three lookups never run.
        missingId: {
            id = R.id.recommendpager_indicator;
            RecyclerView recommendpagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (recommendpagerIndicator == null) {
                break missingId;
            }

            id = R.id.recommendpager_recyclerView;
            RecyclerView recommendpagerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recommendpagerRecyclerView == null) {
                break missingId;
            }

            id = R.id.recommendpager_refreshLayout;
            SmartRefreshLayout recommendpagerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendpagerRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recommendpager_spaceview;
            View recommendpagerSpaceview = ViewBindings.findChildViewById(rootView, id);
            if (recommendpagerSpaceview == null) {
                break missingId;
            }

            id = R.id.recommendpager_topbanner;
            Banner recommendpagerTopbanner = ViewBindings.findChildViewById(rootView, id);
            if (recommendpagerTopbanner == null) {
                break missingId;
            }

            id = R.id.topicdetailaty_scv;
            NestedScrollView topicdetailatyScv = ViewBindings.findChildViewById(rootView, id);
            if (topicdetailatyScv == null) {
                break missingId;
            }

            return new RecommendPagerBinding((LinearLayout) rootView, recommendpagerIndicator,
                    recommendpagerRecyclerView, recommendpagerRefreshLayout, recommendpagerSpaceview,
                    recommendpagerTopbanner, topicdetailatyScv);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
