/*
 * Holds direct, typed references to the views of the userhome_aty layout, so callers can reach
 * them without repeated id lookups. Either inflate overload inflates R.layout.userhome_aty and
 * passes the new tree to bind. bind resolves 88 ids inside the root and hands those views, plus
 * the root cast to RelativeLayout, to the private constructor. A tree that lacks any of those ids
 * makes bind throw instead of returning, so a binding object exists only when every field is set.
 * The fields are public and final, and an instance holds no other state once built.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.ui.ObservableNestedScrollView;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so that generic code can fetch the root through getRoot without knowing
 * this type. Instances come only from bind, called directly or through either inflate overload,
 * because the constructor is private. Nothing here rebinds or clears the references once they are
 * assigned.
 */
public final class UserhomeAtyBinding implements ViewBinding {
    /**
     * The top view of the bound tree, returned by getRoot. It is stored as a RelativeLayout
     * because bind casts the root to that class. A ViewGroup root of any other class fails with
     * ClassCastException before this field is set.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout userhomeAddblack;

    @NonNull
    public final LinearLayout userhomeAddlove;

    @NonNull
    public final ImageView userhomeAddloveiv;

    @NonNull
    public final TextView userhomeAddlovetv;

    @NonNull
    public final TextView userhomeAge;

    @NonNull
    public final TextView userhomeAlbum;

    /**
     * The auth fields come in sets that share a stem: an ImageView ending in iv, a RelativeLayout
     * ending in rl and a TextView ending in tv, here for the Car stem. bind looks up each of the
     * three separately from the root. The binding therefore does not record or check whether the
     * iv and tv views sit inside the rl view.
     */
    @NonNull
    public final ImageView userhomeAuthCariv;

    @NonNull
    public final RelativeLayout userhomeAuthCarrl;

    @NonNull
    public final TextView userhomeAuthCartv;

    @NonNull
    public final ImageView userhomeAuthEduiv;

    @NonNull
    public final RelativeLayout userhomeAuthEdurl;

    @NonNull
    public final TextView userhomeAuthEdutv;

    @NonNull
    public final ImageView userhomeAuthHouseiv;

    @NonNull
    public final RelativeLayout userhomeAuthHouserl;

    @NonNull
    public final TextView userhomeAuthHousetv;

    @NonNull
    public final ImageView userhomeAuthNameiv;

    @NonNull
    public final RelativeLayout userhomeAuthNamerl;

    @NonNull
    public final TextView userhomeAuthNametv;

    /**
     * Names ending in rl are not tied to one type. userhomeAuthrl is a LinearLayout, while the
     * auth rl fields above are RelativeLayout. The declared type, not the suffix, decides what a
     * caller can call without a cast.
     */
    @NonNull
    public final LinearLayout userhomeAuthrl;

    @NonNull
    public final ImageView userhomeBack;

    /**
     * Typed as the Banner widget from the com.youth.banner library. bind only finds and stores it,
     * so any adapter, data or start call must come from whoever owns the binding.
     */
    @NonNull
    public final Banner userhomeBanner;

    /**
     * Declared as a RecyclerView. Neither bind nor anything else in this class attaches an adapter
     * to it or to any other RecyclerView field, so what these lists show depends entirely on code
     * outside the binding.
     */
    @NonNull
    public final RecyclerView userhomeBannerIndicator;

    @NonNull
    public final LinearLayout userhomeBaseinforl;

    @NonNull
    public final LinearLayout userhomeBirthdayll;

    @NonNull
    public final TextView userhomeBirthdaytv;

    @NonNull
    public final TextView userhomeBlacklisttv;

    @NonNull
    public final ImageView userhomeBottomavatar;

    @NonNull
    public final LinearLayout userhomeCityll;

    @NonNull
    public final TextView userhomeCitytv;

    @NonNull
    public final LinearLayout userhomeDaterl;

    @NonNull
    public final RecyclerView userhomeDaterv;

    @NonNull
    public final TextView userhomeDatetv;

    @NonNull
    public final LinearLayout userhomeEdull;

    @NonNull
    public final TextView userhomeEdutv;

    @NonNull
    public final ImageView userhomeGendericon;

    @NonNull
    public final LinearLayout userhomeGenderll;

    @NonNull
    public final RecyclerView userhomeGreenlinerv;

    @NonNull
    public final TextView userhomeGreenlinetv;

    /**
     * Typed as RoundedImageView from the com.makeramen.roundedimageview library rather than as a
     * plain ImageView, so callers can use that class's own methods on the field without casting.
     */
    @NonNull
    public final RoundedImageView userhomeHeadpic;

    @NonNull
    public final LinearLayout userhomeHeightll;

    @NonNull
    public final TextView userhomeHeighttv;

    @NonNull
    public final LinearLayout userhomeHellobtn;

    @NonNull
    public final ImageView userhomeHellobtnIcon;

    @NonNull
    public final TextView userhomeHellobtnTv;

    @NonNull
    public final LinearLayout userhomeHometownll;

    @NonNull
    public final TextView userhomeHometowntv;

    @NonNull
    public final RelativeLayout userhomeInforl;

    @NonNull
    public final LinearLayout userhomeInterestrl;

    @NonNull
    public final RecyclerView userhomeInterestrv;

    @NonNull
    public final LinearLayout userhomeLinerl;

    @NonNull
    public final LinearLayout userhomeLovetargetrl;

    @NonNull
    public final TextView userhomeLovetargetv;

    @NonNull
    public final TextView userhomeMarketscore;

    @NonNull
    public final LinearLayout userhomeMarriagell;

    @NonNull
    public final TextView userhomeMarriagetv;

    @NonNull
    public final TextView userhomeMbtiDesc;

    @NonNull
    public final ImageView userhomeMbtiImg;

    @NonNull
    public final TextView userhomeMbtiPairtv;

    @NonNull
    public final ImageView userhomeMbtiStrimg;

    @NonNull
    public final TextView userhomeMbtiTypetv;

    @NonNull
    public final LinearLayout userhomeMbtirl;

    @NonNull
    public final LinearLayout userhomeMicorerl;

    @NonNull
    public final RecyclerView userhomeMicorerv;

    @NonNull
    public final TextView userhomeMiid;

    @NonNull
    public final LinearLayout userhomeMoneyll;

    @NonNull
    public final TextView userhomeMoneytv;

    @NonNull
    public final TextView userhomeNewsMore;

    @NonNull
    public final LinearLayout userhomeNewsnullView;

    @NonNull
    public final LinearLayout userhomeNewsrl;

    @NonNull
    public final RecyclerView userhomeNewsrv;

    @NonNull
    public final TextView userhomeNickname;

    @NonNull
    public final ImageView userhomeOnlinestatus;

    @NonNull
    public final TextView userhomeRealnametag;

    @NonNull
    public final RecyclerView userhomeRedlinerv;

    @NonNull
    public final TextView userhomeRedlinetv;

    @NonNull
    public final LinearLayout userhomeReport;

    /**
     * Typed as the project's ObservableNestedScrollView and found under R.id.userhome_scv like any
     * other child. bind treats it no differently from the plain views and wires no listener to it.
     */
    @NonNull
    public final ObservableNestedScrollView userhomeScv;

    @NonNull
    public final LinearLayout userhomeSocialrl;

    @NonNull
    public final RecyclerView userhomeSocialrv;

    @NonNull
    public final View userhomeStatebar;

    @NonNull
    public final ImageView userhomeStyleiv;

    @NonNull
    public final LinearLayout userhomeStylerl;

    @NonNull
    public final TextView userhomeTagCar;

    @NonNull
    public final TextView userhomeTagEdu;

    @NonNull
    public final TextView userhomeTagHouse;

    @NonNull
    public final ImageView userhomeTopavatar;

    @NonNull
    public final LinearLayout userhomeTopbgview;

    /**
     * Last field, and also last among the constructor parameters and the lookups in bind. All
     * three lists share one alphabetical order by id. Many parameters share a type, so swapping
     * two of them would still compile; keeping this shared order is what binds each field to the
     * view of its own id.
     */
    @NonNull
    public final ImageView userhomeVipicon;

    /**
     * Takes the root plus one view per field, in declaration order, and only stores them. It
     * performs no lookup or check of its own and relies on bind having confirmed that every
     * argument is present. Because it is private, no caller can reach it with views that skipped
     * that check.
     */
    private UserhomeAtyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout userhomeAddblack,
            @NonNull LinearLayout userhomeAddlove, @NonNull ImageView userhomeAddloveiv,
            @NonNull TextView userhomeAddlovetv, @NonNull TextView userhomeAge,
            @NonNull TextView userhomeAlbum, @NonNull ImageView userhomeAuthCariv,
            @NonNull RelativeLayout userhomeAuthCarrl, @NonNull TextView userhomeAuthCartv,
            @NonNull ImageView userhomeAuthEduiv, @NonNull RelativeLayout userhomeAuthEdurl,
            @NonNull TextView userhomeAuthEdutv, @NonNull ImageView userhomeAuthHouseiv,
            @NonNull RelativeLayout userhomeAuthHouserl, @NonNull TextView userhomeAuthHousetv,
            @NonNull ImageView userhomeAuthNameiv, @NonNull RelativeLayout userhomeAuthNamerl,
            @NonNull TextView userhomeAuthNametv, @NonNull LinearLayout userhomeAuthrl,
            @NonNull ImageView userhomeBack, @NonNull Banner userhomeBanner,
            @NonNull RecyclerView userhomeBannerIndicator, @NonNull LinearLayout userhomeBaseinforl,
            @NonNull LinearLayout userhomeBirthdayll, @NonNull TextView userhomeBirthdaytv,
            @NonNull TextView userhomeBlacklisttv, @NonNull ImageView userhomeBottomavatar,
            @NonNull LinearLayout userhomeCityll, @NonNull TextView userhomeCitytv,
            @NonNull LinearLayout userhomeDaterl, @NonNull RecyclerView userhomeDaterv,
            @NonNull TextView userhomeDatetv, @NonNull LinearLayout userhomeEdull,
            @NonNull TextView userhomeEdutv, @NonNull ImageView userhomeGendericon,
            @NonNull LinearLayout userhomeGenderll, @NonNull RecyclerView userhomeGreenlinerv,
            @NonNull TextView userhomeGreenlinetv, @NonNull RoundedImageView userhomeHeadpic,
            @NonNull LinearLayout userhomeHeightll, @NonNull TextView userhomeHeighttv,
            @NonNull LinearLayout userhomeHellobtn, @NonNull ImageView userhomeHellobtnIcon,
            @NonNull TextView userhomeHellobtnTv, @NonNull LinearLayout userhomeHometownll,
            @NonNull TextView userhomeHometowntv, @NonNull RelativeLayout userhomeInforl,
            @NonNull LinearLayout userhomeInterestrl, @NonNull RecyclerView userhomeInterestrv,
            @NonNull LinearLayout userhomeLinerl, @NonNull LinearLayout userhomeLovetargetrl,
            @NonNull TextView userhomeLovetargetv, @NonNull TextView userhomeMarketscore,
            @NonNull LinearLayout userhomeMarriagell, @NonNull TextView userhomeMarriagetv,
            @NonNull TextView userhomeMbtiDesc, @NonNull ImageView userhomeMbtiImg,
            @NonNull TextView userhomeMbtiPairtv, @NonNull ImageView userhomeMbtiStrimg,
            @NonNull TextView userhomeMbtiTypetv, @NonNull LinearLayout userhomeMbtirl,
            @NonNull LinearLayout userhomeMicorerl, @NonNull RecyclerView userhomeMicorerv,
            @NonNull TextView userhomeMiid, @NonNull LinearLayout userhomeMoneyll,
            @NonNull TextView userhomeMoneytv, @NonNull TextView userhomeNewsMore,
            @NonNull LinearLayout userhomeNewsnullView, @NonNull LinearLayout userhomeNewsrl,
            @NonNull RecyclerView userhomeNewsrv, @NonNull TextView userhomeNickname,
            @NonNull ImageView userhomeOnlinestatus, @NonNull TextView userhomeRealnametag,
            @NonNull RecyclerView userhomeRedlinerv, @NonNull TextView userhomeRedlinetv,
            @NonNull LinearLayout userhomeReport, @NonNull ObservableNestedScrollView userhomeScv,
            @NonNull LinearLayout userhomeSocialrl, @NonNull RecyclerView userhomeSocialrv,
            @NonNull View userhomeStatebar, @NonNull ImageView userhomeStyleiv,
            @NonNull LinearLayout userhomeStylerl, @NonNull TextView userhomeTagCar,
            @NonNull TextView userhomeTagEdu, @NonNull TextView userhomeTagHouse,
            @NonNull ImageView userhomeTopavatar, @NonNull LinearLayout userhomeTopbgview,
            @NonNull ImageView userhomeVipicon) {
        // Stores references only and copies no views. Changes a caller makes through a field
        // therefore act on the same view objects that sit in the bound tree.
        this.rootView = rootView;
        this.userhomeAddblack = userhomeAddblack;
        this.userhomeAddlove = userhomeAddlove;
        this.userhomeAddloveiv = userhomeAddloveiv;
        this.userhomeAddlovetv = userhomeAddlovetv;
        this.userhomeAge = userhomeAge;
        this.userhomeAlbum = userhomeAlbum;
        this.userhomeAuthCariv = userhomeAuthCariv;
        this.userhomeAuthCarrl = userhomeAuthCarrl;
        this.userhomeAuthCartv = userhomeAuthCartv;
        this.userhomeAuthEduiv = userhomeAuthEduiv;
        this.userhomeAuthEdurl = userhomeAuthEdurl;
        this.userhomeAuthEdutv = userhomeAuthEdutv;
        this.userhomeAuthHouseiv = userhomeAuthHouseiv;
        this.userhomeAuthHouserl = userhomeAuthHouserl;
        this.userhomeAuthHousetv = userhomeAuthHousetv;
        this.userhomeAuthNameiv = userhomeAuthNameiv;
        this.userhomeAuthNamerl = userhomeAuthNamerl;
        this.userhomeAuthNametv = userhomeAuthNametv;
        this.userhomeAuthrl = userhomeAuthrl;
        this.userhomeBack = userhomeBack;
        this.userhomeBanner = userhomeBanner;
        this.userhomeBannerIndicator = userhomeBannerIndicator;
        this.userhomeBaseinforl = userhomeBaseinforl;
        this.userhomeBirthdayll = userhomeBirthdayll;
        this.userhomeBirthdaytv = userhomeBirthdaytv;
        this.userhomeBlacklisttv = userhomeBlacklisttv;
        this.userhomeBottomavatar = userhomeBottomavatar;
        this.userhomeCityll = userhomeCityll;
        this.userhomeCitytv = userhomeCitytv;
        this.userhomeDaterl = userhomeDaterl;
        this.userhomeDaterv = userhomeDaterv;
        this.userhomeDatetv = userhomeDatetv;
        this.userhomeEdull = userhomeEdull;
        this.userhomeEdutv = userhomeEdutv;
        this.userhomeGendericon = userhomeGendericon;
        this.userhomeGenderll = userhomeGenderll;
        this.userhomeGreenlinerv = userhomeGreenlinerv;
        this.userhomeGreenlinetv = userhomeGreenlinetv;
        this.userhomeHeadpic = userhomeHeadpic;
        this.userhomeHeightll = userhomeHeightll;
        this.userhomeHeighttv = userhomeHeighttv;
        this.userhomeHellobtn = userhomeHellobtn;
        this.userhomeHellobtnIcon = userhomeHellobtnIcon;
        this.userhomeHellobtnTv = userhomeHellobtnTv;
        this.userhomeHometownll = userhomeHometownll;
        this.userhomeHometowntv = userhomeHometowntv;
        this.userhomeInforl = userhomeInforl;
        this.userhomeInterestrl = userhomeInterestrl;
        this.userhomeInterestrv = userhomeInterestrv;
        this.userhomeLinerl = userhomeLinerl;
        this.userhomeLovetargetrl = userhomeLovetargetrl;
        this.userhomeLovetargetv = userhomeLovetargetv;
        this.userhomeMarketscore = userhomeMarketscore;
        this.userhomeMarriagell = userhomeMarriagell;
        this.userhomeMarriagetv = userhomeMarriagetv;
        this.userhomeMbtiDesc = userhomeMbtiDesc;
        this.userhomeMbtiImg = userhomeMbtiImg;
        this.userhomeMbtiPairtv = userhomeMbtiPairtv;
        this.userhomeMbtiStrimg = userhomeMbtiStrimg;
        this.userhomeMbtiTypetv = userhomeMbtiTypetv;
        this.userhomeMbtirl = userhomeMbtirl;
        this.userhomeMicorerl = userhomeMicorerl;
        this.userhomeMicorerv = userhomeMicorerv;
        this.userhomeMiid = userhomeMiid;
        this.userhomeMoneyll = userhomeMoneyll;
        this.userhomeMoneytv = userhomeMoneytv;
        this.userhomeNewsMore = userhomeNewsMore;
        this.userhomeNewsnullView = userhomeNewsnullView;
        this.userhomeNewsrl = userhomeNewsrl;
        this.userhomeNewsrv = userhomeNewsrv;
        this.userhomeNickname = userhomeNickname;
        this.userhomeOnlinestatus = userhomeOnlinestatus;
        this.userhomeRealnametag = userhomeRealnametag;
        this.userhomeRedlinerv = userhomeRedlinerv;
        this.userhomeRedlinetv = userhomeRedlinetv;
        this.userhomeReport = userhomeReport;
        this.userhomeScv = userhomeScv;
        this.userhomeSocialrl = userhomeSocialrl;
        this.userhomeSocialrv = userhomeSocialrv;
        this.userhomeStatebar = userhomeStatebar;
        this.userhomeStyleiv = userhomeStyleiv;
        this.userhomeStylerl = userhomeStylerl;
        this.userhomeTagCar = userhomeTagCar;
        this.userhomeTagEdu = userhomeTagEdu;
        this.userhomeTagHouse = userhomeTagHouse;
        this.userhomeTopavatar = userhomeTopavatar;
        this.userhomeTopbgview = userhomeTopbgview;
        // Once this last assignment runs, all 89 fields (the root plus 88 children) are set.
        // Because every field is final, none of them can change afterwards.
        this.userhomeVipicon = userhomeVipicon;
    }

    /**
     * Returns the exact view object that bind received, not a wrapper. It is the view a caller
     * attaches or displays when the binding was built with inflate and no parent attachment.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserhomeAtyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the addView branch of the
        // three-argument overload never runs on this path. Without a parent, LayoutInflater builds
        // no layout parameters for the root from its layout_* attributes, so the caller sets those
        // when it adds the root somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. When a parent is given, LayoutInflater uses it
     * to build layout parameters for the root from the layout's own attributes. attachToParent
     * decides only whether the root is then added to that parent. Passing true requires a non-null
     * parent, because addView is called on it directly.
     */
    @NonNull
    public static UserhomeAtyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so LayoutInflater returns the layout's own
        // root rather than the parent. bind needs that root, so attachment is handled on the next
        // lines instead.
        View root = inflater.inflate(R.layout.userhome_aty, parent, false);
        if (attachToParent) {
            // Attachment happens before bind runs. If bind then throws for a missing id, the root
            // has already been added to parent.
            parent.addView(root);
        }
        // bind searches the freshly inflated tree. An exception here means R.layout.userhome_aty
        // lacks one of the required ids or gives one a different view class; it does not mean
        // inflation itself failed.
        return bind(root);
    }

    /**
     * Builds a binding over a tree that is already inflated. The view passed in must be a
     * RelativeLayout root and must contain every required id. The tree is only searched; it is not
     * inflated or changed.
     */
    @NonNull
    public static UserhomeAtyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A labeled block replaces one flag per lookup. Any break jumps past the return to the
        // error code after the block. Reaching the end of the block means every lookup succeeded,
        // so the return inside it is the only way out without an exception.
        missingId: {
            // id is written before each lookup, not after, so that at a break it still names the
            // view that was missing. Trace: if userhome_addblack is present but userhome_addlove
            // is absent, id is set to R.id.userhome_addlove, the lookup returns null, the break
            // runs, and the error names that id.
            id = R.id.userhome_addblack;
            // findChildViewById is generic, so the declared type of the variable decides the cast.
            // A view under this id that is neither a LinearLayout nor a subclass of it fails here
            // with ClassCastException, not with the missing-view error.
            LinearLayout userhomeAddblack = ViewBindings.findChildViewById(rootView, id);
            // The search starts at the root's children and descends through nested groups, so an
            // id carried by the root itself does not count. A root that is not a ViewGroup yields
            // null at this first lookup. It is then reported as missing userhome_addblack rather
            // than failing on the later RelativeLayout cast.
            if (userhomeAddblack == null) {
                break missingId;
            }

            id = R.id.userhome_addlove;
            LinearLayout userhomeAddlove = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAddlove == null) {
                break missingId;
            }

            id = R.id.userhome_addloveiv;
            ImageView userhomeAddloveiv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAddloveiv == null) {
                break missingId;
            }

            id = R.id.userhome_addlovetv;
            TextView userhomeAddlovetv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAddlovetv == null) {
                break missingId;
            }

            id = R.id.userhome_age;
            TextView userhomeAge = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAge == null) {
                break missingId;
            }

            id = R.id.userhome_album;
            TextView userhomeAlbum = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAlbum == null) {
                break missingId;
            }

            id = R.id.userhome_auth_cariv;
            ImageView userhomeAuthCariv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthCariv == null) {
                break missingId;
            }

            id = R.id.userhome_auth_carrl;
            RelativeLayout userhomeAuthCarrl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthCarrl == null) {
                break missingId;
            }

            id = R.id.userhome_auth_cartv;
            TextView userhomeAuthCartv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthCartv == null) {
                break missingId;
            }

            id = R.id.userhome_auth_eduiv;
            ImageView userhomeAuthEduiv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthEduiv == null) {
                break missingId;
            }

            id = R.id.userhome_auth_edurl;
            RelativeLayout userhomeAuthEdurl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthEdurl == null) {
                break missingId;
            }

            id = R.id.userhome_auth_edutv;
            TextView userhomeAuthEdutv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthEdutv == null) {
                break missingId;
            }

            id = R.id.userhome_auth_houseiv;
            ImageView userhomeAuthHouseiv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthHouseiv == null) {
                break missingId;
            }

            id = R.id.userhome_auth_houserl;
            RelativeLayout userhomeAuthHouserl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthHouserl == null) {
                break missingId;
            }

            id = R.id.userhome_auth_housetv;
            TextView userhomeAuthHousetv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthHousetv == null) {
                break missingId;
            }

            id = R.id.userhome_auth_nameiv;
            ImageView userhomeAuthNameiv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthNameiv == null) {
                break missingId;
            }

            id = R.id.userhome_auth_namerl;
            RelativeLayout userhomeAuthNamerl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthNamerl == null) {
                break missingId;
            }

            id = R.id.userhome_auth_nametv;
            TextView userhomeAuthNametv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthNametv == null) {
                break missingId;
            }

            id = R.id.userhome_authrl;
            LinearLayout userhomeAuthrl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeAuthrl == null) {
                break missingId;
            }

            id = R.id.userhome_back;
            ImageView userhomeBack = ViewBindings.findChildViewById(rootView, id);
            if (userhomeBack == null) {
                break missingId;
            }

            // Library widgets such as this Banner follow the same rule as the framework views. An
            // absent id leads to the missing-view error, and a view of another class under the id
            // leads to a cast failure.
            id = R.id.userhome_banner;
            Banner userhomeBanner = ViewBindings.findChildViewById(rootView, id);
            if (userhomeBanner == null) {
                break missingId;
            }

            id = R.id.userhome_banner_indicator;
            // If two views in the tree share an id, the lookup returns the first one found in the
            // depth-first search. Only that view is bound, and nothing reports the second one.
            RecyclerView userhomeBannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (userhomeBannerIndicator == null) {
                break missingId;
            }

            id = R.id.userhome_baseinforl;
            LinearLayout userhomeBaseinforl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeBaseinforl == null) {
                break missingId;
            }

            id = R.id.userhome_birthdayll;
            LinearLayout userhomeBirthdayll = ViewBindings.findChildViewById(rootView, id);
            if (userhomeBirthdayll == null) {
                break missingId;
            }

            id = R.id.userhome_birthdaytv;
            TextView userhomeBirthdaytv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeBirthdaytv == null) {
                break missingId;
            }

            id = R.id.userhome_blacklisttv;
            TextView userhomeBlacklisttv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeBlacklisttv == null) {
                break missingId;
            }

            id = R.id.userhome_bottomavatar;
            ImageView userhomeBottomavatar = ViewBindings.findChildViewById(rootView, id);
            if (userhomeBottomavatar == null) {
                break missingId;
            }

            id = R.id.userhome_cityll;
            LinearLayout userhomeCityll = ViewBindings.findChildViewById(rootView, id);
            if (userhomeCityll == null) {
                break missingId;
            }

            id = R.id.userhome_citytv;
            TextView userhomeCitytv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeCitytv == null) {
                break missingId;
            }

            id = R.id.userhome_daterl;
            LinearLayout userhomeDaterl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeDaterl == null) {
                break missingId;
            }

            id = R.id.userhome_daterv;
            RecyclerView userhomeDaterv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeDaterv == null) {
                break missingId;
            }

            id = R.id.userhome_datetv;
            TextView userhomeDatetv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeDatetv == null) {
                break missingId;
            }

            id = R.id.userhome_edull;
            LinearLayout userhomeEdull = ViewBindings.findChildViewById(rootView, id);
            if (userhomeEdull == null) {
                break missingId;
            }

            id = R.id.userhome_edutv;
            TextView userhomeEdutv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeEdutv == null) {
                break missingId;
            }

            id = R.id.userhome_gendericon;
            ImageView userhomeGendericon = ViewBindings.findChildViewById(rootView, id);
            if (userhomeGendericon == null) {
                break missingId;
            }

            id = R.id.userhome_genderll;
            LinearLayout userhomeGenderll = ViewBindings.findChildViewById(rootView, id);
            if (userhomeGenderll == null) {
                break missingId;
            }

            id = R.id.userhome_greenlinerv;
            RecyclerView userhomeGreenlinerv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeGreenlinerv == null) {
                break missingId;
            }

            id = R.id.userhome_greenlinetv;
            TextView userhomeGreenlinetv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeGreenlinetv == null) {
                break missingId;
            }

            // The variable type here is RoundedImageView, so a plain ImageView under
            // R.id.userhome_headpic would fail the cast even though both are image views.
            id = R.id.userhome_headpic;
            RoundedImageView userhomeHeadpic = ViewBindings.findChildViewById(rootView, id);
            if (userhomeHeadpic == null) {
                break missingId;
            }

            id = R.id.userhome_heightll;
            LinearLayout userhomeHeightll = ViewBindings.findChildViewById(rootView, id);
            if (userhomeHeightll == null) {
                break missingId;
            }

            id = R.id.userhome_heighttv;
            TextView userhomeHeighttv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeHeighttv == null) {
                break missingId;
            }

            id = R.id.userhome_hellobtn;
            LinearLayout userhomeHellobtn = ViewBindings.findChildViewById(rootView, id);
            if (userhomeHellobtn == null) {
                break missingId;
            }

            id = R.id.userhome_hellobtn_icon;
            ImageView userhomeHellobtnIcon = ViewBindings.findChildViewById(rootView, id);
            if (userhomeHellobtnIcon == null) {
                break missingId;
            }

            id = R.id.userhome_hellobtn_tv;
            TextView userhomeHellobtnTv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeHellobtnTv == null) {
                break missingId;
            }

            id = R.id.userhome_hometownll;
            LinearLayout userhomeHometownll = ViewBindings.findChildViewById(rootView, id);
            if (userhomeHometownll == null) {
                break missingId;
            }

            id = R.id.userhome_hometowntv;
            TextView userhomeHometowntv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeHometowntv == null) {
                break missingId;
            }

            id = R.id.userhome_inforl;
            RelativeLayout userhomeInforl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeInforl == null) {
                break missingId;
            }

            id = R.id.userhome_interestrl;
            LinearLayout userhomeInterestrl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeInterestrl == null) {
                break missingId;
            }

            id = R.id.userhome_interestrv;
            RecyclerView userhomeInterestrv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeInterestrv == null) {
                break missingId;
            }

            id = R.id.userhome_linerl;
            LinearLayout userhomeLinerl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeLinerl == null) {
                break missingId;
            }

            id = R.id.userhome_lovetargetrl;
            LinearLayout userhomeLovetargetrl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeLovetargetrl == null) {
                break missingId;
            }

            id = R.id.userhome_lovetargetv;
            TextView userhomeLovetargetv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeLovetargetv == null) {
                break missingId;
            }

            id = R.id.userhome_marketscore;
            TextView userhomeMarketscore = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMarketscore == null) {
                break missingId;
            }

            id = R.id.userhome_marriagell;
            LinearLayout userhomeMarriagell = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMarriagell == null) {
                break missingId;
            }

            id = R.id.userhome_marriagetv;
            TextView userhomeMarriagetv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMarriagetv == null) {
                break missingId;
            }

            id = R.id.userhome_mbti_desc;
            TextView userhomeMbtiDesc = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMbtiDesc == null) {
                break missingId;
            }

            id = R.id.userhome_mbti_img;
            ImageView userhomeMbtiImg = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMbtiImg == null) {
                break missingId;
            }

            id = R.id.userhome_mbti_pairtv;
            TextView userhomeMbtiPairtv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMbtiPairtv == null) {
                break missingId;
            }

            id = R.id.userhome_mbti_strimg;
            ImageView userhomeMbtiStrimg = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMbtiStrimg == null) {
                break missingId;
            }

            id = R.id.userhome_mbti_typetv;
            TextView userhomeMbtiTypetv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMbtiTypetv == null) {
                break missingId;
            }

            id = R.id.userhome_mbtirl;
            LinearLayout userhomeMbtirl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMbtirl == null) {
                break missingId;
            }

            id = R.id.userhome_micorerl;
            LinearLayout userhomeMicorerl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMicorerl == null) {
                break missingId;
            }

            id = R.id.userhome_micorerv;
            RecyclerView userhomeMicorerv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMicorerv == null) {
                break missingId;
            }

            id = R.id.userhome_miid;
            TextView userhomeMiid = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMiid == null) {
                break missingId;
            }

            id = R.id.userhome_moneyll;
            LinearLayout userhomeMoneyll = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMoneyll == null) {
                break missingId;
            }

            id = R.id.userhome_moneytv;
            TextView userhomeMoneytv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeMoneytv == null) {
                break missingId;
            }

            id = R.id.userhome_news_more;
            TextView userhomeNewsMore = ViewBindings.findChildViewById(rootView, id);
            if (userhomeNewsMore == null) {
                break missingId;
            }

            // Every id is required; bind makes no view optional. Visibility does not affect the
            // lookup, so a view set to gone is still found and bound, but one left out of the
            // layout makes bind throw.
            id = R.id.userhome_newsnull_view;
            LinearLayout userhomeNewsnullView = ViewBindings.findChildViewById(rootView, id);
            if (userhomeNewsnullView == null) {
                break missingId;
            }

            id = R.id.userhome_newsrl;
            LinearLayout userhomeNewsrl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeNewsrl == null) {
                break missingId;
            }

            id = R.id.userhome_newsrv;
            RecyclerView userhomeNewsrv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeNewsrv == null) {
                break missingId;
            }

            id = R.id.userhome_nickname;
            TextView userhomeNickname = ViewBindings.findChildViewById(rootView, id);
            if (userhomeNickname == null) {
                break missingId;
            }

            id = R.id.userhome_onlinestatus;
            ImageView userhomeOnlinestatus = ViewBindings.findChildViewById(rootView, id);
            if (userhomeOnlinestatus == null) {
                break missingId;
            }

            id = R.id.userhome_realnametag;
            TextView userhomeRealnametag = ViewBindings.findChildViewById(rootView, id);
            if (userhomeRealnametag == null) {
                break missingId;
            }

            id = R.id.userhome_redlinerv;
            RecyclerView userhomeRedlinerv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeRedlinerv == null) {
                break missingId;
            }

            id = R.id.userhome_redlinetv;
            TextView userhomeRedlinetv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeRedlinetv == null) {
                break missingId;
            }

            id = R.id.userhome_report;
            LinearLayout userhomeReport = ViewBindings.findChildViewById(rootView, id);
            if (userhomeReport == null) {
                break missingId;
            }

            // Views inside this scroll container are still found from rootView, because the search
            // descends through every nested group and not only the root's direct children.
            id = R.id.userhome_scv;
            ObservableNestedScrollView userhomeScv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeScv == null) {
                break missingId;
            }

            id = R.id.userhome_socialrl;
            LinearLayout userhomeSocialrl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeSocialrl == null) {
                break missingId;
            }

            id = R.id.userhome_socialrv;
            RecyclerView userhomeSocialrv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeSocialrv == null) {
                break missingId;
            }

            // The variable is typed View, so a view of any class under R.id.userhome_statebar
            // passes the cast. At this lookup, only absence can stop the bind.
            id = R.id.userhome_statebar;
            View userhomeStatebar = ViewBindings.findChildViewById(rootView, id);
            if (userhomeStatebar == null) {
                break missingId;
            }

            id = R.id.userhome_styleiv;
            ImageView userhomeStyleiv = ViewBindings.findChildViewById(rootView, id);
            if (userhomeStyleiv == null) {
                break missingId;
            }

            id = R.id.userhome_stylerl;
            LinearLayout userhomeStylerl = ViewBindings.findChildViewById(rootView, id);
            if (userhomeStylerl == null) {
                break missingId;
            }

            id = R.id.userhome_tag_car;
            TextView userhomeTagCar = ViewBindings.findChildViewById(rootView, id);
            if (userhomeTagCar == null) {
                break missingId;
            }

            id = R.id.userhome_tag_edu;
            TextView userhomeTagEdu = ViewBindings.findChildViewById(rootView, id);
            if (userhomeTagEdu == null) {
                break missingId;
            }

            id = R.id.userhome_tag_house;
            TextView userhomeTagHouse = ViewBindings.findChildViewById(rootView, id);
            if (userhomeTagHouse == null) {
                break missingId;
            }

            id = R.id.userhome_topavatar;
            ImageView userhomeTopavatar = ViewBindings.findChildViewById(rootView, id);
            if (userhomeTopavatar == null) {
                break missingId;
            }

            id = R.id.userhome_topbgview;
            LinearLayout userhomeTopbgview = ViewBindings.findChildViewById(rootView, id);
            if (userhomeTopbgview == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all 88 lookups returned non-null, which
            // is what lets every constructor argument carry @NonNull. For a tree missing only this
            // id, the 87 earlier lookups run and their results are discarded before the throw.
            id = R.id.userhome_vipicon;
            ImageView userhomeVipicon = ViewBindings.findChildViewById(rootView, id);
            if (userhomeVipicon == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all children are found. A ViewGroup
            // root of another class therefore surfaces as ClassCastException here, not as the
            // missing-view error; no earlier check looks at the root's class.
            return new UserhomeAtyBinding((RelativeLayout) rootView, userhomeAddblack,
                    userhomeAddlove, userhomeAddloveiv, userhomeAddlovetv, userhomeAge, userhomeAlbum,
                    userhomeAuthCariv, userhomeAuthCarrl, userhomeAuthCartv, userhomeAuthEduiv,
                    userhomeAuthEdurl, userhomeAuthEdutv, userhomeAuthHouseiv, userhomeAuthHouserl,
                    userhomeAuthHousetv, userhomeAuthNameiv, userhomeAuthNamerl, userhomeAuthNametv,
                    userhomeAuthrl, userhomeBack, userhomeBanner, userhomeBannerIndicator,
                    userhomeBaseinforl, userhomeBirthdayll, userhomeBirthdaytv, userhomeBlacklisttv,
                    userhomeBottomavatar, userhomeCityll, userhomeCitytv, userhomeDaterl,
                    userhomeDaterv, userhomeDatetv, userhomeEdull, userhomeEdutv, userhomeGendericon,
                    userhomeGenderll, userhomeGreenlinerv, userhomeGreenlinetv, userhomeHeadpic,
                    userhomeHeightll, userhomeHeighttv, userhomeHellobtn, userhomeHellobtnIcon,
                    userhomeHellobtnTv, userhomeHometownll, userhomeHometowntv, userhomeInforl,
                    userhomeInterestrl, userhomeInterestrv, userhomeLinerl, userhomeLovetargetrl,
                    userhomeLovetargetv, userhomeMarketscore, userhomeMarriagell, userhomeMarriagetv,
                    userhomeMbtiDesc, userhomeMbtiImg, userhomeMbtiPairtv, userhomeMbtiStrimg,
                    userhomeMbtiTypetv, userhomeMbtirl, userhomeMicorerl, userhomeMicorerv,
                    userhomeMiid, userhomeMoneyll, userhomeMoneytv, userhomeNewsMore,
                    userhomeNewsnullView, userhomeNewsrl, userhomeNewsrv, userhomeNickname,
                    userhomeOnlinestatus, userhomeRealnametag, userhomeRedlinerv, userhomeRedlinetv,
                    userhomeReport, userhomeScv, userhomeSocialrl, userhomeSocialrv,
                    userhomeStatebar, userhomeStyleiv, userhomeStylerl, userhomeTagCar,
                    userhomeTagEdu, userhomeTagHouse, userhomeTopavatar, userhomeTopbgview,
                    userhomeVipicon);
        }
        // Reached only through a break, so id holds the value set just before the failed lookup.
        // getResourceName turns that integer into a name of the form package:type/entry. The
        // message therefore shows the id name, for example one ending in id/userhome_back, instead
        // of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, which keeps the @NonNull
        // promise of bind and of both inflate overloads. Nothing in this class catches it, so a
        // caller that might pass a different tree has to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
