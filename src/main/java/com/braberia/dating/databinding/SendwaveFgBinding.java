/*
 * Wraps one inflated sendwave_fg view tree in an object whose public final fields give typed
 * access to seventeen of its descendants: an EditText, ImageViews, a RoundedImageView, several
 * LinearLayout and RelativeLayout groups, and TextViews. Both inflate overloads end in bind. bind
 * looks up every required id in a fixed order and fails at the first absent one. Only when every
 * lookup succeeds does it call the private constructor, so no field of a returned binding is ever
 * null. The constructor stores references to the views in the tree, so text or listeners set
 * through a field act on the live views.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

/**
 * A view binding object for the layout {@code sendwave_fg.xml}.
 */
public final class SendwaveFgBinding implements ViewBinding {

    /**
     * Root of the bound tree. It is the same object bind received, cast to LinearLayout, and it is
     * exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@link RelativeLayout} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final RelativeLayout sendwavefgContentll;

    /**
     * The {@link ImageView} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final ImageView sendwavefgDeletephoto;

    /**
     * The {@link EditText} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final EditText sendwavefgEdittxt;

    /**
     * The {@link LinearLayout} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final LinearLayout sendwavefgImagebtn;

    /**
     * The {@link RelativeLayout} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final RelativeLayout sendwavefgImgrl;

    /**
     * The {@link RoundedImageView} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final RoundedImageView sendwavefgPhoto;

    /**
     * The {@link LinearLayout} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final LinearLayout sendwavefgSendbtn;

    /**
     * The {@link LinearLayout} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final LinearLayout sendwavefgTextbtn;

    /**
     * The {@link TextView} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final TextView sendwavefgTxtamount;

    /**
     * The {@link TextView} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final TextView sendwavefgVoiceClear;

    /**
     * The {@link ImageView} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final ImageView sendwavefgVoicePlay;

    /**
     * The {@link ImageView} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final ImageView sendwavefgVoiceRecord;

    /**
     * The {@link TextView} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final TextView sendwavefgVoiceTime;

    /**
     * The {@link TextView} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final TextView sendwavefgVoiceTip;

    /**
     * The {@link ImageView} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final ImageView sendwavefgVoiceWave;

    /**
     * The {@link LinearLayout} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final LinearLayout sendwavefgVoicebtn;

    /**
     * The {@link LinearLayout} of the corresponding layout {@link SendwaveFgBinding}.
     */
    @NonNull
    public final LinearLayout sendwavefgVoicell;

    /**
     * Private, so bind is the only way to get an instance. It stores the references it is given
     * and makes no checks of its own, because bind has already turned away every null.
     */
    private SendwaveFgBinding(@NonNull LinearLayout rootView,
                              @NonNull RelativeLayout sendwavefgContentll,
                              @NonNull ImageView sendwavefgDeletephoto,
                              @NonNull EditText sendwavefgEdittxt,
                              @NonNull LinearLayout sendwavefgImagebtn,
                              @NonNull RelativeLayout sendwavefgImgrl,
                              @NonNull RoundedImageView sendwavefgPhoto,
                              @NonNull LinearLayout sendwavefgSendbtn,
                              @NonNull LinearLayout sendwavefgTextbtn,
                              @NonNull TextView sendwavefgTxtamount,
                              @NonNull TextView sendwavefgVoiceClear,
                              @NonNull ImageView sendwavefgVoicePlay,
                              @NonNull ImageView sendwavefgVoiceRecord,
                              @NonNull TextView sendwavefgVoiceTime,
                              @NonNull TextView sendwavefgVoiceTip,
                              @NonNull ImageView sendwavefgVoiceWave,
                              @NonNull LinearLayout sendwavefgVoicebtn,
                              @NonNull LinearLayout sendwavefgVoicell) {
        this.rootView = rootView;
        this.sendwavefgContentll = sendwavefgContentll;
        this.sendwavefgDeletephoto = sendwavefgDeletephoto;
        this.sendwavefgEdittxt = sendwavefgEdittxt;
        this.sendwavefgImagebtn = sendwavefgImagebtn;
        this.sendwavefgImgrl = sendwavefgImgrl;
        this.sendwavefgPhoto = sendwavefgPhoto;
        this.sendwavefgSendbtn = sendwavefgSendbtn;
        this.sendwavefgTextbtn = sendwavefgTextbtn;
        this.sendwavefgTxtamount = sendwavefgTxtamount;
        this.sendwavefgVoiceClear = sendwavefgVoiceClear;
        this.sendwavefgVoicePlay = sendwavefgVoicePlay;
        this.sendwavefgVoiceRecord = sendwavefgVoiceRecord;
        this.sendwavefgVoiceTime = sendwavefgVoiceTime;
        this.sendwavefgVoiceTip = sendwavefgVoiceTip;
        this.sendwavefgVoiceWave = sendwavefgVoiceWave;
        this.sendwavefgVoicebtn = sendwavefgVoicebtn;
        this.sendwavefgVoicell = sendwavefgVoicell;
    }

    /**
     * Narrows ViewBinding.getRoot's return type to LinearLayout, so the root can be passed where a
     * LinearLayout is needed without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. With no parent, the root's layout_ attributes from
     * the XML get no LayoutParams, and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static SendwaveFgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only while attachToParent is false, because the attach step below
     * dereferences parent.
     */
    @NonNull
    public static SendwaveFgBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes LayoutInflater return the layout's own top view. With true it
        // would return parent, and bind would then search the wrong tree. A non-null parent still
        // supplies matching LayoutParams.
        View root = inflater.inflate(R.layout.sendwave_fg, parent, false);
        // Appends root as parent's last child, carrying the params built above. If attachToParent
        // is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so when a required view is missing, root has already
        // been added to parent at the moment the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry these ids, not only one produced by inflate. It
     * returns a binding only when all seventeen lookups succeed.
     */
    @NonNull
    public static SendwaveFgBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup. When a break leaves the block, id therefore
        // still names the view that was not found.
        int id;
        // Labeled block used as a forward jump. Every break skips straight to the error path after
        // the block, and the only normal exit is the return at the block's end.
        missingId:
        {
            id = R.id.sendwavefg_contentll;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view with this id but another class, such as a plain View where a
            // RelativeLayout is expected, throws ClassCastException here instead of reaching the
            // missing-id path.
            RelativeLayout sendwavefgContentll = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgContentll == null) {
                break missingId;
            }

            // Lookups stop at the first absent id. If contentll and deletephoto were both missing,
            // only contentll would be reported, and deletephoto would surface on the next run.
            id = R.id.sendwavefg_deletephoto;
            ImageView sendwavefgDeletephoto = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgDeletephoto == null) {
                break missingId;
            }

            id = R.id.sendwavefg_edittxt;
            EditText sendwavefgEdittxt = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgEdittxt == null) {
                break missingId;
            }

            id = R.id.sendwavefg_imagebtn;
            LinearLayout sendwavefgImagebtn = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgImagebtn == null) {
                break missingId;
            }

            id = R.id.sendwavefg_imgrl;
            RelativeLayout sendwavefgImgrl = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgImgrl == null) {
                break missingId;
            }

            id = R.id.sendwavefg_photo;
            // The layout must declare RoundedImageView, or a subclass of it, under this id; any
            // other class fails the cast at this assignment.
            RoundedImageView sendwavefgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgPhoto == null) {
                break missingId;
            }

            id = R.id.sendwavefg_sendbtn;
            LinearLayout sendwavefgSendbtn = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgSendbtn == null) {
                break missingId;
            }

            id = R.id.sendwavefg_textbtn;
            LinearLayout sendwavefgTextbtn = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgTextbtn == null) {
                break missingId;
            }

            id = R.id.sendwavefg_txtamount;
            TextView sendwavefgTxtamount = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgTxtamount == null) {
                break missingId;
            }

            id = R.id.sendwavefg_voice_clear;
            TextView sendwavefgVoiceClear = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgVoiceClear == null) {
                break missingId;
            }

            id = R.id.sendwavefg_voice_play;
            ImageView sendwavefgVoicePlay = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgVoicePlay == null) {
                break missingId;
            }

            id = R.id.sendwavefg_voice_record;
            ImageView sendwavefgVoiceRecord = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgVoiceRecord == null) {
                break missingId;
            }

            id = R.id.sendwavefg_voice_time;
            TextView sendwavefgVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgVoiceTime == null) {
                break missingId;
            }

            id = R.id.sendwavefg_voice_tip;
            TextView sendwavefgVoiceTip = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgVoiceTip == null) {
                break missingId;
            }

            id = R.id.sendwavefg_voice_wave;
            ImageView sendwavefgVoiceWave = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgVoiceWave == null) {
                break missingId;
            }

            id = R.id.sendwavefg_voicebtn;
            LinearLayout sendwavefgVoicebtn = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgVoicebtn == null) {
                break missingId;
            }

            id = R.id.sendwavefg_voicell;
            LinearLayout sendwavefgVoicell = ViewBindings.findChildViewById(rootView, id);
            if (sendwavefgVoicell == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded, which is what lets every constructor
            // parameter be @NonNull. The cast requires the layout's top element to be a
            // LinearLayout; any other root type throws ClassCastException here, after all the
            // searches have run.
            return new SendwaveFgBinding((LinearLayout) rootView, sendwavefgContentll,
                    sendwavefgDeletephoto, sendwavefgEdittxt, sendwavefgImagebtn, sendwavefgImgrl,
                    sendwavefgPhoto, sendwavefgSendbtn, sendwavefgTextbtn, sendwavefgTxtamount,
                    sendwavefgVoiceClear, sendwavefgVoicePlay, sendwavefgVoiceRecord,
                    sendwavefgVoiceTime, sendwavefgVoiceTip, sendwavefgVoiceWave, sendwavefgVoicebtn,
                    sendwavefgVoicell);
        }
        // Reached only through a break. Yields the package:type/entry form, e.g.
        // com.braberia.dating:id/sendwavefg_photo when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the resource name, for example "Missing required
        // view with ID: com.braberia.dating:id/sendwavefg_voicell". The exception type is
        // NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
