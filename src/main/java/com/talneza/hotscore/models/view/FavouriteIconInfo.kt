/*
 * Whether an item may be favourited, plus its changeable favourite state.
 */
package com.talneza.hotscore.models.view

class FavouriteIconInfo(val canFavourite: Boolean, var isFavourite: Boolean = false)
