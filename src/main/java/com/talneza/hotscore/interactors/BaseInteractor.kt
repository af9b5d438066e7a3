/*
 * Marker interface with no members, implemented by DbInteractor.
 */
package com.talneza.hotscore.interactors

interface BaseInteractor
