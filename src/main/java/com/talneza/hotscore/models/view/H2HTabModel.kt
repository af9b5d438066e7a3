/*
 * Serializable tab model pairing a name with a title, compared by value.
 */
package com.talneza.hotscore.models.view

import java.io.Serializable

data class H2HTabModel(val name: String, val title: String): Serializable
