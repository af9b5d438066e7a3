/*
 * Sorts incident models by their order value, for callers that need a generic Comparator.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.network.models.ApiIncidentModelFootballLike

/**
 * Orders incidents by their order value.
 */
public class IncidentOrderComparator<T>() : Comparator<T> {
    
    /**
     * Both arguments must be ApiIncidentModelIncidents instances, otherwise the cast throws
     * ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as ApiIncidentModelFootballLike.ApiIncidentModelIncidents).order,
        (b as ApiIncidentModelFootballLike.ApiIncidentModelIncidents).order)
    
}
