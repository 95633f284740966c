/*
 * Injects a FinishLessonDialog by writing a MainPreferences, taken from the provider given at
 * construction, into its preferences field. injectMembers gets the value and hands it to the
 * static injectPreferences.
 */
package org.daldafen.ui.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.daldafen.data.local.preferences.MainPreferences;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishLessonDialog_MembersInjector implements MembersInjector<FinishLessonDialog> {
  private final Provider<MainPreferences> preferencesProvider;

  public FinishLessonDialog_MembersInjector(Provider<MainPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FinishLessonDialog> create(
      Provider<MainPreferences> preferencesProvider) {
    return new FinishLessonDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(FinishLessonDialog instance) {
    // Calls get() each time, so injecting twice asks the provider twice.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("org.daldafen.ui.dialog.FinishLessonDialog.preferences")
  public static void injectPreferences(FinishLessonDialog instance, MainPreferences preferences) {
    // This is a direct field write, so the dialog's preferences field must be non-private for this
    // class to compile.
    instance.preferences = preferences;
  }
}
