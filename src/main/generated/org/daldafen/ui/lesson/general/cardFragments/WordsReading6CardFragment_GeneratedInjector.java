/*
 * Entry point installed in FragmentComponent. Hilt_WordsReading6CardFragment.inject casts the
 * object from generatedComponent() to this type and calls its one method to fill the fragment's
 * dependencies.
 */
package org.daldafen.ui.lesson.general.cardFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WordsReading6CardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WordsReading6CardFragment_GeneratedInjector {
  void injectWordsReading6CardFragment(WordsReading6CardFragment wordsReading6CardFragment);
}
