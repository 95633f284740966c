/*
 * State of a course-map card, including one that is available only with pro.
 */
package org.daldafen.data.model.types

enum class TreeCardStatus {
    NOT_AVAILABLE,
    AVAILABLE,
    AVAILABLE_BUT_NEED_PRO,
    OPEN,
    FINISHED
}
