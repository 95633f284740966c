/*
 * Declares a Hilt entry point in the fragment component, letting that component expose a method
 * that supplies a PreGamesFragment's dependencies.
 */
package org.daldafen.ui.main.pre;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreGamesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreGamesFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from the bindings available in the fragment
   * component.
   */
  void injectPreGamesFragment(PreGamesFragment preGamesFragment);
}
