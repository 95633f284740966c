/*
 * Puts a MainPreferences into a LeaveFromLessonDialog's preferences field. injectMembers takes the
 * value from the provider passed at construction and delegates to the static injectPreferences,
 * which needs no provider and can be called with a ready value.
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
public final class LeaveFromLessonDialog_MembersInjector implements MembersInjector<LeaveFromLessonDialog> {
  private final Provider<MainPreferences> preferencesProvider;

  public LeaveFromLessonDialog_MembersInjector(Provider<MainPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  // Static factory equivalent to the constructor, for callers that only need the MembersInjector
  // type.
  public static MembersInjector<LeaveFromLessonDialog> create(
      Provider<MainPreferences> preferencesProvider) {
    return new LeaveFromLessonDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(LeaveFromLessonDialog instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("org.daldafen.ui.dialog.LeaveFromLessonDialog.preferences")
  public static void injectPreferences(LeaveFromLessonDialog instance, MainPreferences preferences) {
    instance.preferences = preferences;
  }
}
