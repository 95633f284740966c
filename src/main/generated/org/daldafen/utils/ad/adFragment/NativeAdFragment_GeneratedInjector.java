/*
 * Declares the method through which the fragment component injects a NativeAdFragment.
 * Hilt_NativeAdFragment.inject casts its component to this interface and calls it.
 */
package org.daldafen.utils.ad.adFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NativeAdFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NativeAdFragment_GeneratedInjector {
  void injectNativeAdFragment(NativeAdFragment nativeAdFragment);
}
