/*
 * Declares the fragment-scoped entry point used to inject a ProAskForMoneyFragment;
 * Hilt_ProAskForMoneyFragment casts its component to this type and calls it.
 */
package org.daldafen.ui.main.pro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProAskForMoneyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProAskForMoneyFragment_GeneratedInjector {
  void injectProAskForMoneyFragment(ProAskForMoneyFragment proAskForMoneyFragment);
}
