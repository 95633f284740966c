/*
 * Declares the method a fragment component exposes to inject a ProWithMessageFragment.
 * Hilt_ProWithMessageFragment.inject casts its component to this interface to call it.
 */
package org.daldafen.ui.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProWithMessageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProWithMessageFragment_GeneratedInjector {
  void injectProWithMessageFragment(ProWithMessageFragment proWithMessageFragment);
}
