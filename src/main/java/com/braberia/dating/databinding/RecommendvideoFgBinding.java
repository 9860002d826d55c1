/*
 * Ties the recommendvideo_fg layout to a binding that exposes its SmartRefreshLayout and
 * ViewPager2. The inflate overloads build the view tree and defer to bind. bind looks up both IDs
 * in order, refresh layout first, and constructs the binding only when both exist. Otherwise it
 * throws a NullPointerException carrying the name of the first ID it did not find.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Recommendvideo fg binding class.
 */
public final class RecommendvideoFgBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SmartRefreshLayout recommendvideofgRefreshLayout;

    @NonNull
    public final ViewPager2 recommendvideofgVp2;

    private RecommendvideoFgBinding(@NonNull RelativeLayout rootView,
            @NonNull SmartRefreshLayout recommendvideofgRefreshLayout,
            @NonNull ViewPager2 recommendvideofgVp2) {
        this.rootView = rootView;
        this.recommendvideofgRefreshLayout = recommendvideofgRefreshLayout;
        this.recommendvideofgVp2 = recommendvideofgVp2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendvideoFgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendvideoFgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout root. The optional
        // parent still shapes the layout params.
        View root = inflater.inflate(R.layout.recommendvideo_fg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendvideoFgBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Order matters for the error message. If both views are absent, the message names
        // recommendvideofg_refreshLayout, because the first break ends the block before the pager
        // is searched.
        missingId: {
            id = R.id.recommendvideofg_refreshLayout;
            SmartRefreshLayout recommendvideofgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendvideofgRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recommendvideofg_vp2;
            ViewPager2 recommendvideofgVp2 = ViewBindings.findChildViewById(rootView, id);
            if (recommendvideofgVp2 == null) {
                break missingId;
            }

            // Reaching this line means both lookups returned non-null values, which is what backs
            // the @NonNull annotations on the public fields.
            return new RecommendvideoFgBinding((RelativeLayout) rootView,
                    recommendvideofgRefreshLayout, recommendvideofgVp2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
