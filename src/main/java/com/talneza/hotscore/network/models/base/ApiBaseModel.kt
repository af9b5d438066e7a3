package com.talneza.hotscore.network.models.base

import java.io.Serializable

/**
 * Root of the API models. It is Serializable, so a model can be put in a Bundle (the tennis-like
 * summary page gets its participants that way). Every nested model must stay Serializable too.
 */
open class ApiBaseModel : Serializable
