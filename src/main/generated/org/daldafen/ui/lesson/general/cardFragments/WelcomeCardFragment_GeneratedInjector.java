/*
 * Declares an entry point installed in FragmentComponent whose single method injects the
 * dependencies of a WelcomeCardFragment instance; OriginatingElement ties it to that class.
 */
package org.daldafen.ui.lesson.general.cardFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelcomeCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WelcomeCardFragment_GeneratedInjector {
  void injectWelcomeCardFragment(WelcomeCardFragment welcomeCardFragment);
}
