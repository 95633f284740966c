/*
 * Declares the fragment-scoped entry point used to inject a LearningStyleFragment;
 * Hilt_LearningStyleFragment casts its component to this type and calls it.
 */
package org.daldafen.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LearningStyleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LearningStyleFragment_GeneratedInjector {
  void injectLearningStyleFragment(LearningStyleFragment learningStyleFragment);
}
