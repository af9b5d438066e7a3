package com.talneza.hotscore.obs_pattern

/**
 * Hands each update to every observer added and not yet removed, in the order they were added.
 */
open class SubjectImpl<T> {

    private val subjectObservers: MutableList<Observer<in T>> = mutableListOf()

    open fun addObserver(observer: Observer<in T>) {
        if (!subjectObservers.contains(observer)) subjectObservers.add(observer)
    }

    open fun removeObserver(observer: Observer<in T>) {
        subjectObservers.remove(observer)
    }

    open fun notifyUpdate(item: T) {
        // A copy, so an observer may remove itself while it is notified.
        subjectObservers.toList().forEach { it.onNext(item) }
    }

    fun hasObservers(): Boolean = subjectObservers.isNotEmpty()
}
