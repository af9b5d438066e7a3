/*
 * Marker interface used as the register presenter's view type.
 */
package com.talneza.hotscore.ui.activities.register

interface RegisterView {
}
