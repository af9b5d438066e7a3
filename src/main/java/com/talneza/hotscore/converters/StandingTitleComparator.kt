/*
 * Sorts standing responses alphabetically by title.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.network.models.ApiStandingResponse

/**
 * Orders standing responses by their title.
 */
public class StandingTitleComparator<T>() : Comparator<T> {
    
    /**
     * Passing a non-ApiStandingResponse argument makes the cast throw ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as ApiStandingResponse).title,
        (b as ApiStandingResponse).title)
    
}
