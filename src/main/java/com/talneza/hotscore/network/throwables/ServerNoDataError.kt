package com.talneza.hotscore.network.throwables

/**
 * The server answered without a body (an error status or an empty response), or the answer held
 * nothing to show.
 */
class ServerNoDataError : Throwable("No data from the server")
