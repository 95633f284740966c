// Stand-in for Google Mobile Ads (not served by the registry): a plain initializer that reports success.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/** Nothing is contacted; the listener is called on the main thread, as with the real SDK. */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) return;
        final InitializationStatus status = new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        };
        Runnable call = new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(status);
            }
        };
        Looper main = Looper.getMainLooper();
        if (main == null) {
            call.run();
        } else {
            new Handler(main).post(call);
        }
    }
}
