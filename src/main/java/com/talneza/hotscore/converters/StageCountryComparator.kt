/*
 * Sorts stages alphabetically by their country title.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.network.models.ApiStageWithEvents

/**
 * Orders stages by their country title.
 */
public class StageCountryComparator<T>() : Comparator<T> {
    
    /**
     * Passing a non-ApiStageWithEvents argument makes the cast throw ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as ApiStageWithEvents).country.title,
        (b as ApiStageWithEvents).country.title)
    
}
