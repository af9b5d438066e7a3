package com.talneza.hotscore.converters

import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataAdapter

/**
 * Orders standing rows by the numeric value of their enum name.
 */
public class StandingPositionComparator<T>() : Comparator<T> {
    
    /**
     * Numeric parse puts "10" after "9". A non-numeric enum name throws NumberFormatException.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as StandingDataAdapter.Info).enum.name.toInt(),
        (b as StandingDataAdapter.Info).enum.name.toInt())
    
}
