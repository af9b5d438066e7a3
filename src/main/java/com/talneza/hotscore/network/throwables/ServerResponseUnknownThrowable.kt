package com.talneza.hotscore.network.throwables

/**
 * A request failed without a throwable of its own to report.
 */
class ServerResponseUnknownThrowable : Throwable("Unknown server response")
