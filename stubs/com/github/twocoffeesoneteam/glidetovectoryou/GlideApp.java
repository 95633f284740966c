// Stand-in for GlideToVectorYou's GlideApp (not served by the registry): hands on to the served Glide.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Entry point of image loading; the requests are Glide's own (Glide 4.16). */
public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
