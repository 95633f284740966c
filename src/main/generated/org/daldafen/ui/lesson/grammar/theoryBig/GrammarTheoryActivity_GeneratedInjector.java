/*
 * Declares the activity-scoped entry point used to inject a GrammarTheoryActivity;
 * Hilt_GrammarTheoryActivity casts its component to this type and calls it once.
 */
package org.daldafen.ui.lesson.grammar.theoryBig;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GrammarTheoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GrammarTheoryActivity_GeneratedInjector {
  void injectGrammarTheoryActivity(GrammarTheoryActivity grammarTheoryActivity);
}
