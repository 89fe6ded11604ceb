package app.theme

import kotlinx.coroutines.channels.ProducerScope

/** Sends each event it gets into the channel of the flow that registered it. */
class ChannelCallback(kind: Int, private val scope: ProducerScope<Any?>) {
    fun onEvent(event: Any?) {
        scope.trySend(event)
    }
}
