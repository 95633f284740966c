/*
 * Declares the method through which the fragment component injects an OnBoardingFragment.
 * Hilt_OnBoardingFragment.inject casts its component to this type and calls it.
 */
package org.daldafen.ui.onBoarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnBoardingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OnBoardingFragment_GeneratedInjector {
  void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment);
}
