package com.talneza.hotscore.models.view

/**
 * A class to have all info of standing
 *
 * [id] is about standing item
 *
 * [name] is name of Standing Item
 *
 * [logo] is an optional logo
 *
 * [childItems] is list of nested items
 */
data class StandingMainPageData(
        val id: Int,
        val name: String,
        val logo: String?,
        val childItems: List<StandingMainPageData>
)
