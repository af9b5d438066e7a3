package com.talneza.hotscore.converters

import com.talneza.hotscore.network.models.ApiLineupModel

/**
 * Orders lineup roles by their order value.
 */
public class LineupRoleOrderComparator<T>() : Comparator<T> {
    
    /**
     * Ascending by order; elements that are not RoleModel throw ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as ApiLineupModel.RoleModel).order,
        (b as ApiLineupModel.RoleModel).order)
    
}
