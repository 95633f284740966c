// Stand-in for Google Mobile Ads (not served by the registry): the root of a native ad layout, a plain FrameLayout
// that fills its registered asset views from a NativeAd.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/** Register the asset views, then {@link #setNativeAd(NativeAd)} puts the ad's texts and rating into them. */
public class NativeAdView extends FrameLayout {

    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View starRatingView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (ad == null) return;
        setText(headlineView, ad.getHeadline());
        setText(bodyView, ad.getBody());
        setText(callToActionView, ad.getCallToAction());
        if (starRatingView instanceof RatingBar && ad.getStarRating() != null) {
            ((RatingBar) starRatingView).setRating(ad.getStarRating().floatValue());
        }
    }

    public void destroy() {
        nativeAd = null;
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) ((TextView) view).setText(text); // Button is a TextView too
    }
}
