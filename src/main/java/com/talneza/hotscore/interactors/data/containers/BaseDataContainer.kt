/*
 * Base type for data containers; adds no members or behaviour.
 */
package com.talneza.hotscore.interactors.data.containers

open class BaseDataContainer
