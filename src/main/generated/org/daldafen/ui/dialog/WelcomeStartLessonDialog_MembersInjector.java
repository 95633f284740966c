/*
 * Injects WelcomeStartLessonDialog's preferences field with a MainPreferences from the provider it
 * was built with. injectMembers resolves the provider and delegates to the static
 * injectPreferences.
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
public final class WelcomeStartLessonDialog_MembersInjector implements MembersInjector<WelcomeStartLessonDialog> {
  private final Provider<MainPreferences> preferencesProvider;

  public WelcomeStartLessonDialog_MembersInjector(Provider<MainPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WelcomeStartLessonDialog> create(
      Provider<MainPreferences> preferencesProvider) {
    return new WelcomeStartLessonDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(WelcomeStartLessonDialog instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  // Static and provider-free, so the component can set the field directly. The annotation names
  // the field it writes, and that field must be non-private.
  @InjectedFieldSignature("org.daldafen.ui.dialog.WelcomeStartLessonDialog.preferences")
  public static void injectPreferences(WelcomeStartLessonDialog instance,
      MainPreferences preferences) {
    instance.preferences = preferences;
  }
}
