/*
 * A two-argument suspend lambda bound to a ThemeScope and a ThemeService, whose mode is fixed by
 * the constructor used. Each invoke makes a fresh copy through create and starts it with
 * invokeSuspend. The label field then tracks the one suspending call: 0 before it, 1 after it.
 * Kind 0 passes the service and the captured payload to the scope's dispatcher. Kind 1 stores the
 * invoking coroutine scope as its payload and collects the scope's events through a
 * ThemeEventCollector. Both modes return Unit once their call completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.theme

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda working on a [ThemeScope]: kind 0 runs the scope's dispatcher with a captured
 * payload, kind 1 collects the scope's events with the coroutine scope it is invoked on.
 */
class ThemeApplyTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 means not started and 1 means the suspending call was issued; any other
     * value makes invokeSuspend throw.
     */
    @JvmField var label = 0
    /**
     * Set only by the constructors: the payload-taking one gives 0, the other gives 1.
     */
    @JvmField val kind: Int
    @JvmField val repository: ThemeScope
    @JvmField val service: ThemeService
    /**
     * In kind 0 this is given at construction; in kind 1 create sets it to the invoking scope,
     * which invokeSuspend later casts to CoroutineScope.
     */
    @JvmField var payload: Any? = null

    constructor(
        repository: ThemeScope,
        service: ThemeService,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        kind = 1
        this.repository = repository
        this.service = service
    }

    constructor(
        repository: ThemeScope,
        service: ThemeService,
        payload: Any?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        kind = 0
        this.repository = repository
        this.service = service
        this.payload = payload
    }

    /**
     * Kind 0 copies keep this instance's payload and ignore value; kind 1 copies take value as
     * payload, so each run collects with its own scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> ThemeApplyTask(repository, service, payload, continuation)
            else -> {
                val task = ThemeApplyTask(repository, service, continuation)
                task.payload = value
                task
            }
        }
    }

    /**
     * Runs a fresh copy rather than this instance, so the lambda can be invoked repeatedly; it
     * returns COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as ThemeApplyTask)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        // Rethrows any failure handed in before starting work.
                        result.getOrThrow()
                        val applyDef = repository.dispatcher
                        val coreInit = payload

                        // The label is set before the call, so a later resume enters branch 1
                        // instead of dispatching a second time.
                        label = 1
                        val c = (applyDef as ThemeDispatchAction).invoke(service, coreInit, this)

                        if (c === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Resumed after the dispatcher suspended: a failure is rethrown, otherwise
                    // control falls through to Unit.
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = payload as CoroutineScope
                        // A new CollectState per run, shared only with this run's collector.
                        val state = CollectState()
                        val events = repository.events
                        val collector = ThemeEventCollector(state, scope, repository, service)

                        // As in kind 0, the label is set first so that resuming skips straight to
                        // completion.
                        label = 1
                        val c = events.collect(collector, this)

                        if (c === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
        }
    }
}
