/*
 * Fills an AvailableInProVersionDialog's preferences field with a MainPreferences taken from a
 * provider. injectMembers fetches the value and passes it to the static injectPreferences, which
 * the component can also call directly with a value it already has.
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
public final class AvailableInProVersionDialog_MembersInjector implements MembersInjector<AvailableInProVersionDialog> {
  // Asked for a value on each injectMembers call; whether each call yields the same
  // MainPreferences depends on the binding behind it.
  private final Provider<MainPreferences> preferencesProvider;

  public AvailableInProVersionDialog_MembersInjector(
      Provider<MainPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AvailableInProVersionDialog> create(
      Provider<MainPreferences> preferencesProvider) {
    return new AvailableInProVersionDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AvailableInProVersionDialog instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("org.daldafen.ui.dialog.AvailableInProVersionDialog.preferences")
  public static void injectPreferences(AvailableInProVersionDialog instance,
      MainPreferences preferences) {
    instance.preferences = preferences;
  }
}
