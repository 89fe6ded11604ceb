/*
 * Suspend lambda over a ThemeHost and a ThemesActivity whose invokeSuspend steps through labels 0
 * to 3. On each resume it reads a Result produced by the previous step. At label 0 it asks the
 * host's source, cast to ThemeDefaultsSource, to load defaults. Label 1 keeps the resumed map in
 * themes, label 2 sorts a resumed collection with ThemeComparator(15), and label 3 inspects a
 * persistence Result. load wraps invoke in a ResumeState so that an outer caller can suspend on it
 * and later read the stored outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.theme

import dralalio.launcher.icon.IconShape
import dralalio.launcher.themes.ThemeFont
import dralalio.launcher.themes.ThemeSettings
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.theming.wallpaper.WallpaperException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ThemeLoader(
    @JvmField val owner: ThemeHost,
    @JvmField val activity: ThemesActivity,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Filled from the map delivered when resuming at label 1.
     */
    @JvmField var themes: Map<*, *>? = null
    /**
     * Resume point for invokeSuspend: 0 on first entry, 1 expects a map result, 2 a collection to
     * sort, 3 a persistence result; other values throw.
     */
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ThemeLoader(owner, activity, completion as Continuation<Any?>)
    }

    /**
     * Like create, this runs a fresh copy, so themes starts null and label starts at 0 on every
     * call.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as ThemeLoader)
            .invokeSuspend(Result.success(Unit))
    }

    /** Runs invoke under a ResumeState, which re-enters here (label with the sign bit) when resumed. */
    @Suppress("EXPOSED_PARAMETER_TYPE")
    fun load(arg: Any?, continuation: ContinuationImpl): Any? {
        // The sign bit marks a ResumeState that is being re-entered. Subtracting Int.MIN_VALUE
        // clears it, so a stored label of Int.MIN_VALUE + 1 becomes 1 again.
        val state = if (continuation is ResumeState && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            ResumeState(this, continuation)
        }
        // Label 0 starts invoke once and marks the state 1; label 1 returns the result the
        // ResumeState received, or rethrows its failure.
        when (state.label) {
            0 -> {
                state.label = 1
                return invoke(arg, state)
            }
            1 -> return Result<Any?>(state.result).getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = label
        if (state == 0) {
            result.getOrThrow()
            (owner.source as ThemeDefaultsSource).loadDefaults()
            label = 1
            throw IllegalStateException("disabled")
        }
        if (state != 1) {
            val iterator: Iterator<*>?
            val list: ArrayList<Any?>?
            if (state != 2) {
                if (state != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // At label 3 the resumed value is itself a Result. The failure is cast to
                // WallpaperException.PersistenceError, so any other exception type raises
                // ClassCastException.
                val persisted = result.getOrThrow() as Result<*>
                val exception = persisted.exceptionOrNull()
                iterator = null
                if (exception == null) {
                    if (persisted.getOrNull() is BackendNotSupported) {
                        ThemeFont.Default
                        ThemeSettings()
                        IconShape.Companion
                        throw NullPointerException()
                    }
                } else {
                    exception as WallpaperException.PersistenceError
                }
                list = null
            } else {
                // At label 2 the resumed Result must succeed with an Iterable; a failure is
                // rethrown by getOrThrow before any sorting.
                @Suppress("UNCHECKED_CAST")
                val sorted = ((result.getOrThrow() as Result<*>).getOrThrow() as Iterable<Any?>)
                    .sortedWith(ThemeComparator(15))
                // The list stays empty and is what gets returned once the sorted iterator turns
                // out to have no elements.
                list = ArrayList()
                iterator = sorted.iterator()
            }
            // Any element left to process ends in an error.
            if (iterator!!.hasNext()) {
                throw IteratorFailures.unexpectedElement(iterator)
            }
            return list
        }
        // At label 1 the resumed Result must succeed with a Map, otherwise its exception
        // propagates; the map is kept in themes and the label moves to 2.
        val persisted = result.getOrThrow() as Result<*>
        themes = persisted.getOrThrow() as Map<*, *>
        label = 2
        throw IllegalStateException("disabled")
    }
}
