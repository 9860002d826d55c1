/*
 * Wraps the recommend_topic_view layout, whose RelativeLayout root must contain a TextView with ID
 * recommend_topic_name. inflate creates the layout and bind resolves that single child, throwing a
 * NullPointerException that names the ID when it is absent.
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
 * Recommend topic view binding class.
 */
public final class RecommendTopicViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView recommendTopicName;

    private RecommendTopicViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView recommendTopicName) {
        this.rootView = rootView;
        this.recommendTopicName = recommendTopicName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendTopicViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, so bind receives
        // the layout root rather than the parent, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.recommend_topic_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendTopicViewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // A break leaves id at the failed lookup, and with a single lookup that is always
        // R.id.recommend_topic_name.
        missingId: {
            id = R.id.recommend_topic_name;
            TextView recommendTopicName = ViewBindings.findChildViewById(rootView, id);
            if (recommendTopicName == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Any other root type throws
            // ClassCastException here rather than the missing-ID error.
            return new RecommendTopicViewBinding((RelativeLayout) rootView, recommendTopicName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
