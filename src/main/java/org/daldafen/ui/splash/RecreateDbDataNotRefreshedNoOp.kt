/*
 * Defines an empty lambda, visible only in this file, that does nothing when called.
 */
package org.daldafen.ui.splash

private val recreateDbDataNotRefreshedNoOp: () -> Unit = {}
