@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.theme

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

typealias GL5FVIOBqiLnS1F = Continuation<Any?>

typealias EykFibAIk3aMGX3uKld50jk12wR = CoroutineScope

typealias PyXrnEvDrDkSa6AzLvhIVhlU = ProducerScope<Any?>

/**
 * A suspend lambda whose create and invokeSuspend hand on to the two members below, the second
 * with the raw result that throwOnFailure takes.
 */
abstract class yGWTEdQlJvx8KQjgnm(arity: Int, completion: GL5FVIOBqiLnS1F?) : SuspendLambda(arity, completion) {

    abstract fun ZzjCVQG6ADVl5eJW1OA4(completion: GL5FVIOBqiLnS1F?, value: Any?): GL5FVIOBqiLnS1F

    abstract fun lsllQUJ5uZR592jUrglKHHvi5qksG(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ZzjCVQG6ADVl5eJW1OA4(completion as GL5FVIOBqiLnS1F, value) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? = lsllQUJ5uZR592jUrglKHHvi5qksG(result.value)
}
