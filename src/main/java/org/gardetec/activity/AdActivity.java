/*
 * Shows one ad passed in the intent: its text, its picture and click handlers for the text,
 * picture, close icon and confirm button. Loading the picture takes three steps. First it resolves
 * a request manager tied to the application, the host activity or the fragment that owns the image
 * view. Then it builds a Drawable request for the ad's picture URL and picks transformation
 * options from the view's scale type. Finally it starts the load into an image-view target whose
 * callbacks run on the main thread.
 */
package org.gardetec.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import bitmap.CenterCropTransform;
import bitmap.CenterInsideTransform;
import bitmap.FitCenterTransform;
import bitmap.ScaleStrategy;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.Objects;

import manager.ManagerRetriever;

import org.redguest.R;
import org.gardetec.bean.Ad;

import request.RequestOptionsBase;

import target.BitmapImageTarget;
import target.DrawableImageTarget;
import target.ImageTarget;

import util.CallbackExecutors;
import util.ThreadChecks;

import app.callback.ActionClickListener;
import app.callback.AdCloseClickListener;
import app.callback.AdTextClickListener;
import app.callback.AdImageClickListener;

import app.vpn.BaseActivity;

public class AdActivity extends BaseActivity {

    @BindView(R.id.ad_str)
    public TextView mAdText;
    @BindView(R.id.ad_pic)
    public ImageView mAdImage;
    @BindView(R.id.close)
    public ImageView mCloseImage;

    /**
     * Filled from the "ad" extra in init; getParcelableExtra returns null when that extra is
     * absent.
     */
    public Ad ad ;

    @BindView(R.id.sure_button)
    public Button mSureButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        ad = getIntent().getParcelableExtra("ad");

        // Resolve the request manager for the view's host (application, activity or fragment)
        View view = mAdImage;
        Context context = view.getContext();
        Objects.requireNonNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        ManagerRetriever retriever = Glide.get(context).requestManagerRetriever;
        RequestManager requestManager;
        // Off the main thread the application-scoped manager is always used, and no activity or
        // fragment lookup happens.
        if (ThreadChecks.isOnBackgroundThread()) {
            requestManager = retriever.getForApplication(view.getContext().getApplicationContext());
        } else {
            Objects.requireNonNull(view.getContext(),
                    "Unable to obtain a request manager for a view without a Context");
            // findActivity returns null when the view's context is not backed by an Activity, and
            // that case falls through to the application manager at the end.
            Activity activity = ManagerRetriever.findActivity(view.getContext());
            if (activity != null) {
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    // The map is cleared before it is filled and again after the search. It
                    // therefore holds only this lookup's fragment-to-root-view snapshot and keeps
                    // no references once the search is done.
                    retriever.supportFragmentsByView.clear();
                    ManagerRetriever.collectSupportFragments(fragmentActivity.getSupportFragmentManager().getFragments(),
                            retriever.supportFragmentsByView);
                    View contentView = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks up from the image view until it reaches the content view, the root
                    // view of a fragment, or a parent that is not a View. For example, with
                    // ImageView → LinearLayout → fragment root R → content, the third step finds R
                    // and returns its fragment. This loop moves the local view variable away from
                    // the image view.
                    for (; !view.equals(contentView); view = (View) view.getParent()) {
                        fragment = retriever.supportFragmentsByView.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.supportFragmentsByView.clear();
                    if (fragment != null) {
                        Objects.requireNonNull(fragment.getContext(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        // A second thread check guards the fragment path, which otherwise would
                        // use the fragment's child fragment manager.
                        if (ThreadChecks.isOnBackgroundThread()) {
                            requestManager = retriever.getForApplication(fragment.getContext().getApplicationContext());
                        } else {
                            androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.supportFragmentGet(fragment.getContext(), childFragmentManager,
                                    fragment, fragment.isVisible());
                        }
                    } else {
                        // No fragment owns the view, so the request follows the host
                        // FragmentActivity.
                        requestManager = retriever.getForSupportActivity(fragmentActivity);
                    }
                } else {
                    // Platform android.app activities take the same search, using the platform
                    // fragment manager and its own map.
                    retriever.fragmentsByView.clear();
                    retriever.collectFragments(activity.getFragmentManager(), retriever.fragmentsByView);
                    View contentView = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (; !view.equals(contentView); view = (View) view.getParent()) {
                        fragment = retriever.fragmentsByView.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.fragmentsByView.clear();
                    if (fragment == null) {
                        requestManager = retriever.getForActivity(activity);
                    } else {
                        // A platform fragment with no activity is rejected before any manager is
                        // made.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!ThreadChecks.isOnBackgroundThread()) {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.fragmentGet(fragment.getActivity(), childFragmentManager, fragment,
                                    fragment.isVisible());
                        } else {
                            requestManager = retriever.getForApplication(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                requestManager = retriever.getForApplication(view.getContext().getApplicationContext());
            }
        }

        // Load the picture into the image view with a transformation matching its scale type
        String picUrl = ad.picUrl;
        // The request decodes to Drawable. Setting model and isModelSet by hand marks the picture
        // URL as the thing to load.
        RequestBuilder<Drawable> builder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class,
                requestManager.context);
        builder.model = picUrl;
        builder.isModelSet = true;
        // The fragment search has moved the view variable up the tree, so the image view is read
        // again from the field.
        ImageView imageView = mAdImage;
        // Target setup must happen on the main thread; init is called from the activity lifecycle
        // there.
        ThreadChecks.assertMainThread();
        Objects.requireNonNull(imageView, "Argument must not be null");
        RequestOptionsBase options;
        // A transformation is derived from the scale type only when the TRANSFORMATION flag in the
        // builder's fields is clear. Otherwise the builder's options stay as they are.
        if (!RequestOptionsBase.isSet(builder.fields, RequestOptionsBase.TRANSFORMATION) && builder.transformationAllowed
                && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                // Each transformed case works on a clone, so the builder's own options stay
                // unchanged, and the chosen options are passed to into separately. CENTER_INSIDE,
                // FIT_CENTER/START/END and FIT_XY also set scaleOnlyOrNoTransform; CENTER_CROP
                // does not. FIT_XY uses the same strategy and transform as CENTER_INSIDE.
                case CENTER_CROP:
                    options = builder.clone().optionalTransform(ScaleStrategy.centerOutside, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    options = builder.clone().optionalTransform(ScaleStrategy.centerInside, new CenterInsideTransform());
                    options.scaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = builder.clone().optionalTransform(ScaleStrategy.fitCenter, new FitCenterTransform());
                    options.scaleOnlyOrNoTransform = true;
                    break;
                case FIT_XY:
                    options = builder.clone().optionalTransform(ScaleStrategy.centerInside, new CenterInsideTransform());
                    options.scaleOnlyOrNoTransform = true;
                    break;
                // Other scale types, such as CENTER and MATRIX, keep the builder's options as they
                // are.
                default:
                    options = builder;
                    break;
            }
        } else {
            options = builder;
        }
        // The builder was created with Drawable.class, so here the DrawableImageTarget branch is
        // taken. The Bitmap branch and the exception only apply to other transcode classes.
        Class<?> transcodeClass = builder.transcodeClass;
        ImageTarget target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageTarget(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageTarget(imageView);
        }
        // CallbackExecutors.mainThread delivers the load results to the target on the main thread.
        builder.into(target, options, CallbackExecutors.mainThread);

        mAdText.setText(ad.adStr);
        // Each listener gets this activity, so it can act on the screen and its ad.
        mAdText.setOnClickListener(new AdTextClickListener(AdActivity.this));
        mAdImage.setOnClickListener(new AdImageClickListener(AdActivity.this));
        mCloseImage.setOnClickListener(new AdCloseClickListener(AdActivity.this));
        mSureButton.setOnClickListener(new ActionClickListener(AdActivity.this, 0));
    }
}
