/*
 * Declares an entry point installed in FragmentComponent whose single method injects the
 * dependencies of a SentenceChooseTranslationCardFragment instance; OriginatingElement ties the
 * interface to that class.
 */
package org.daldafen.ui.lesson.general.cardFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SentenceChooseTranslationCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SentenceChooseTranslationCardFragment_GeneratedInjector {
  void injectSentenceChooseTranslationCardFragment(
      SentenceChooseTranslationCardFragment sentenceChooseTranslationCardFragment);
}
