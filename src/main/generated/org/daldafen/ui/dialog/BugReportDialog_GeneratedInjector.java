/*
 * Entry point in Hilt's fragment component. Hilt_BugReportDialog casts its component to this type
 * and calls it to inject the dialog's fields.
 */
package org.daldafen.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BugReportDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BugReportDialog_GeneratedInjector {
  void injectBugReportDialog(BugReportDialog bugReportDialog);
}
