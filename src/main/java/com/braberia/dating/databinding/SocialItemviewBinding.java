/*
 * Binds social_itemview to four typed views, three TextViews and an ImageView, under a
 * LinearLayout root. inflate(inflater, parent, false) builds a detached tree that takes its
 * LayoutParams from parent. bind then resolves every id and throws at the first absent one, so
 * each returned binding holds all four views.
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
 * A view binding object for the layout {@code social_itemview.xml}.
 */
public final class SocialItemviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@link TextView} of the corresponding layout {@link SocialItemviewBinding}.
     */
    @NonNull
    public final TextView socialItemBtn;

    /**
     * The {@link ImageView} of the corresponding layout {@link SocialItemviewBinding}.
     */
    @NonNull
    public final ImageView socialItemImg;

    /**
     * The {@link TextView} of the corresponding layout {@link SocialItemviewBinding}.
     */
    @NonNull
    public final TextView socialItemName;

    /**
     * The {@link TextView} of the corresponding layout {@link SocialItemviewBinding}.
     */
    @NonNull
    public final TextView socialItemStatus;

    /**
     * Private, so bind is the only caller. It stores the four references as given.
     */
    private SocialItemviewBinding(@NonNull LinearLayout rootView, @NonNull TextView socialItemBtn,
                                  @NonNull ImageView socialItemImg, @NonNull TextView socialItemName,
                                  @NonNull TextView socialItemStatus) {
        this.rootView = rootView;
        this.socialItemBtn = socialItemBtn;
        this.socialItemImg = socialItemImg;
        this.socialItemName = socialItemName;
        this.socialItemStatus = socialItemStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialItemviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes get no LayoutParams and the caller must
        // attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialItemviewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout's own root; true would return parent, and bind would then look
        // through parent's tree instead.
        View root = inflater.inflate(R.layout.social_itemview, parent, false);
        // Adds root as parent's last child. A null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialItemviewBinding bind(@NonNull View rootView) {
        int id;
        // Any break skips the return and leaves id holding the view that was not found.
        missingId:
        {
            // The declared type accepts subclasses, so a Button or EditText under this id also
            // passes, since both extend TextView. An ImageView here would throw ClassCastException
            // instead.
            id = R.id.social_item_btn;
            TextView socialItemBtn = ViewBindings.findChildViewById(rootView, id);
            if (socialItemBtn == null) {
                break missingId;
            }

            id = R.id.social_item_img;
            ImageView socialItemImg = ViewBindings.findChildViewById(rootView, id);
            if (socialItemImg == null) {
                break missingId;
            }

            id = R.id.social_item_name;
            TextView socialItemName = ViewBindings.findChildViewById(rootView, id);
            if (socialItemName == null) {
                break missingId;
            }

            id = R.id.social_item_status;
            TextView socialItemStatus = ViewBindings.findChildViewById(rootView, id);
            if (socialItemStatus == null) {
                break missingId;
            }

            // Every lookup has succeeded. The cast requires a LinearLayout root and throws
            // ClassCastException otherwise.
            return new SocialItemviewBinding((LinearLayout) rootView, socialItemBtn, socialItemImg,
                    socialItemName, socialItemStatus);
        }
        // Reached only via break, e.g. com.braberia.dating:id/social_item_status when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups run btn, img, name, status, so with both img and name absent, the message names
        // social_item_img.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
