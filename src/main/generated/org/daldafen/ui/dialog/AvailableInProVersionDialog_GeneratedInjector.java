/*
 * Entry point in Hilt's fragment component. Hilt_AvailableInProVersionDialog casts its component
 * to this type and calls the method once to fill the dialog's injected fields.
 */
package org.daldafen.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AvailableInProVersionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AvailableInProVersionDialog_GeneratedInjector {
  void injectAvailableInProVersionDialog(
      AvailableInProVersionDialog availableInProVersionDialog);
}
