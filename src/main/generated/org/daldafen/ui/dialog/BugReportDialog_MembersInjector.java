/*
 * Sets a BugReportDialog's preferences field from a MainPreferences provider. injectMembers
 * resolves the provider and delegates to the static injectPreferences, which the component may
 * also call with a value it has already resolved.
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
public final class BugReportDialog_MembersInjector implements MembersInjector<BugReportDialog> {
  private final Provider<MainPreferences> preferencesProvider;

  public BugReportDialog_MembersInjector(Provider<MainPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BugReportDialog> create(
      Provider<MainPreferences> preferencesProvider) {
    return new BugReportDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BugReportDialog instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  // Assigns the field directly, so BugReportDialog.preferences must stay non-private and this
  // class must stay in the same package.
  @InjectedFieldSignature("org.daldafen.ui.dialog.BugReportDialog.preferences")
  public static void injectPreferences(BugReportDialog instance, MainPreferences preferences) {
    instance.preferences = preferences;
  }
}
