package com.talneza.hotscore.converters

import com.talneza.hotscore.network.ApiDrawResponse

/**
 * Orders draw events by their draw order.
 */
public class DrawOrderComparator<T>() : Comparator<T> {
    
    /**
     * Ascending drawOrder; a stable sort keeps ties in input order.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as ApiDrawResponse.DrawEventModel).drawOrder,
        (b as ApiDrawResponse.DrawEventModel).drawOrder)
    
}
