/*
 * Labelled date entry with a millisecond time and a mutable active flag.
 */
package com.talneza.hotscore.models.view

data class DateMenuItemModel(
    val name: String,
    val dateMilli: Long,
    var isActive: Boolean = false
)
