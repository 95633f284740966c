/*
 * Entry point in Hilt's fragment component. Hilt_WelcomeStartLessonDialog casts its component to
 * this type and calls the method once to inject the dialog's fields.
 */
package org.daldafen.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelcomeStartLessonDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WelcomeStartLessonDialog_GeneratedInjector {
  void injectWelcomeStartLessonDialog(WelcomeStartLessonDialog welcomeStartLessonDialog);
}
