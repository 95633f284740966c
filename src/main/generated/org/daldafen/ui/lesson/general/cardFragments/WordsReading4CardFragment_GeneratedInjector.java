/*
 * Entry point installed in FragmentComponent. Hilt_WordsReading4CardFragment.inject casts the
 * object from generatedComponent() to this type and calls its one method to fill the fragment's
 * dependencies.
 */
package org.daldafen.ui.lesson.general.cardFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WordsReading4CardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WordsReading4CardFragment_GeneratedInjector {
  void injectWordsReading4CardFragment(WordsReading4CardFragment wordsReading4CardFragment);
}
