// Stand-in for Google Mobile Ads (not served by the registry): status given by the plain MobileAds.initialize.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The stand-in has no mediation adapters, so the map is empty. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
