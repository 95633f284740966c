// Stand-in for Google Mobile Ads (not served by the registry): status of a mediation adapter (none exist here).
package com.google.android.gms.ads.initialization;

/** State of one mediation adapter. */
public interface AdapterStatus {

    enum State {
        NOT_READY,
        READY
    }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
