/*
 * Entry point installed in FragmentComponent. Hilt_WordsListeningCardFragment.inject casts the
 * object from generatedComponent() to this type and calls its one method to fill the fragment's
 * dependencies.
 */
package org.daldafen.ui.lesson.general.cardFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WordsListeningCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WordsListeningCardFragment_GeneratedInjector {
  void injectWordsListeningCardFragment(WordsListeningCardFragment wordsListeningCardFragment);
}
