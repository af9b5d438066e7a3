/*
 * A one-method callback that SubjectImpl calls with each update.
 */
package com.talneza.hotscore.obs_pattern

interface Observer<T> {

    fun onNext(next: T)
}
