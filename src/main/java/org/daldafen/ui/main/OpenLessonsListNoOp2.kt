package org.daldafen.ui.main

//No-op
internal object OpenLessonsListNoOp2 : () -> Unit {

    /**
     * Intentionally empty; calling it changes no state and returns Unit.
     */
    override fun invoke() {}
}
