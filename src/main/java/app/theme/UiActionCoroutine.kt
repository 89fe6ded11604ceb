/*
 * Runs one of eleven UI actions as a single suspend lambda, chosen by stateId, covering wallpaper
 * colors and apply, tip and error dialogs, tile coloring, event and entry streams, and app launch.
 * invoke builds a fresh instance through copy and starts it with a success result. Each branch
 * works as a small state machine: it stores its resume point in progressView before a suspending
 * call and passes itself as that call's continuation, so the library calls invokeSuspend again
 * with the call's outcome. Values a branch needs after resuming are kept in fields, because locals
 * are lost once COROUTINE_SUSPENDED is returned. The private helpers at the end start library
 * suspend functions with an explicit continuation so the branches can call them from plain code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.theme

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.niagarald.SessionProvider
import dralalio.launcher.theming.wallpaper.WallpaperApplier
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.exception.PvException
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Suspend block shared by several UI actions. [stateId] selects the action; [progressView] holds
 * the resume point, except for action 0 where it carries the palette index.
 */
class UiActionCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch of invokeSuspend and of copy; values 0 to 9 have their own branches, and
     * any other value takes the app-launch branch, whose copy is rebuilt with 10.
     */
    val stateId: Int

    /**
     * First captured argument of most actions. States 5 and 8 leave it null at construction and
     * use it instead to hold the confirmation flag, the chosen target or the ProducerScope across
     * a suspension.
     */
    var content: Any? = null

    /**
     * Second captured argument; like outerView, it is set once in the constructor and read back by
     * the branch after each resume.
     */
    val innerView: Any?

    val outerView: Any?

    var progressView: Int = 0

    /**
     * Builds the palette action. progressView starts at the caller's palette index rather than 0,
     * and copy passes it on unchanged, because branch 0 never suspends and so never needs a resume
     * label.
     */
    constructor(
        task: WallpaperColorTask?,
        drawable: Drawable?,
        options: ColorOptions?,
        index: Int,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        stateId = 0
        content = task
        innerView = drawable
        outerView = options
        progressView = index
    }

    /**
     * Used by states 5 and 8, which have no first argument; content stays null until the branch or
     * copy fills it.
     */
    constructor(innerView: Any?, outerView: Any?, continuation: Continuation<Any?>?, stateId: Int) : super(2, continuation) {
        this.stateId = stateId
        this.innerView = innerView
        this.outerView = outerView
    }

    /**
     * General form for the actions that capture three values; progressView starts at 0, the label
     * for the first run.
     */
    constructor(
        content: Any?,
        innerView: Any?,
        outerView: Any?,
        continuation: Continuation<Any?>?,
        stateId: Int
    ) : super(2, continuation) {
        this.stateId = stateId
        this.content = content
        this.innerView = innerView
        this.outerView = outerView
    }

    /**
     * Called when the lambda is started with a receiver. The copy gives each run its own
     * progressView and content, so one instance can be started several times without runs
     * overwriting each other's resume state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        copy(completion as Continuation<Any?>, value)

    /**
     * Rebuilds the same action with the same captured values and a fresh resume label. The value
     * argument is kept only for stateId 8, where it is the ProducerScope the branch sends into;
     * every other branch drops it.
     */
    private fun copy(completion: Continuation<Any?>?, value: Any?): UiActionCoroutine =
        when (stateId) {
            0 -> UiActionCoroutine(
                content as WallpaperColorTask?, innerView as Drawable?, outerView as ColorOptions?, progressView, completion
            )
            1 -> UiActionCoroutine(
                content as UpdateTipController?, innerView as UpdateInfo?, outerView as TipCard?, completion, 1
            )
            2 -> UiActionCoroutine(content as TipActionHandler?, innerView as View?, outerView as TipCard?, completion, 2)
            3 -> UiActionCoroutine(content as PvException?, innerView as ErrorHandler?, outerView as View?, completion, 3)
            4 -> UiActionCoroutine(
                content as WallpaperCollectionActivity?, innerView as WallpaperInfo?, outerView as WallpaperTarget?,
                completion, 4
            )
            5 -> UiActionCoroutine(innerView as WallpaperCollectionActivity?, outerView as WallpaperInfo?, completion, 5)
            6 -> UiActionCoroutine(content as TileAdapter?, innerView as Drawable?, outerView as TileViewHolder?, completion, 6)
            7 -> UiActionCoroutine(
                content as TileAdapter?, innerView as Drawable?, outerView as CardTileViewHolder?, completion, 7
            )
            8 -> {
                val copy = UiActionCoroutine(innerView as HomeEventSource?, outerView as HomeActivity?, completion, 8)
                copy.content = value
                copy
            }
            9 -> UiActionCoroutine(
                content as AppEntryRepository?, innerView as AppEntry?, outerView as AppEntryObserver?, completion, 9
            )
            else -> UiActionCoroutine(
                content as AppLaunchRequest?, innerView as LaunchTarget?, outerView as LaunchCallbacks?, completion, 10
            )
        }

    /**
     * Entry point when the block is called as a function: p1 is the receiver scope and p2 the
     * completion. The work runs on a fresh copy, never on this instance, and starts with a success
     * result so the first getOrThrow in the branch passes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (stateId == 8) {
            val scope = p1 as ProducerScope<Any?>?
            return copy(p2 as Continuation<Any?>?, scope).invokeSuspend(Result.success(Unit))
        }
        val scope = p1 as CoroutineScope?
        return copy(p2 as Continuation<Any?>?, scope).invokeSuspend(Result.success(Unit))
    }

    /**
     * Runs or resumes the branch chosen by stateId. On first entry progressView is 0, except in
     * branch 0. After a suspending call the library calls back here with that call's outcome in
     * result, and getOrThrow rethrows any failure inside the branch. A label the branch never sets
     * ends in the IllegalStateException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val bothTargets = WallpaperTarget.BOTH
        var unit: Any? = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        when (stateId) {
            // Computes a color without suspending: the palette picked by progressView yields the
            // color for the task's id, drawable and options, and that value becomes the
            // coroutine's result.
            0 -> {
                result.getOrThrow()
                val context = (content as WallpaperColorTask).id
                val drawable = innerView as Drawable
                val options = outerView as ColorOptions
                val default =(content as WallpaperColorTask).palette(progressView)
                return default.getColor(context, drawable, options)
            }
            // Shows the update dialog, then records the outcome. Label 0 is the first run, and
            // label 1 is the resume after the dialog, whose result is the chosen
            // UpdateDialogResult.
            1 -> {
                val controller = content as UpdateTipController
                val state = progressView
                val dialogResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dialogResult = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val update = innerView as UpdateInfo
                    progressView = 1
                    // The label is set to 1 before the call, so if the dialog suspends, the later
                    // resume lands in the branch above and takes the choice from result.
                    dialogResult = UpdateTipController.showUpdateDialog(controller, update, this)
                    if (dialogResult === suspended) {
                        return suspended
                    }
                }
                val choice = dialogResult as UpdateDialogResult
                // For either of these two choices, a fixed value is stored in lastSeenVersion and
                // the new-update tip is dismissed for the card's source; any other outcome leaves
                // the tip in place.
                if (choice == UpdateDialogResult.DISMISS_UPDATE || choice == UpdateDialogResult.ACCEPT_UPDATE) {
                    controller.lastSeenVersion.set(1522)
                    val tipManager = controller.tipManager
                    val source = (outerView as TipCard).source
                    tipManager.dismiss(TipType.NEW_UPDATE_AVAILABLE, source)
                }
                // Ordinals 0 and 1 each log an analytics event and ordinal 2 reports a runtime
                // error; any further ordinal hits NoWhenBranchMatchedException.
                when (choice.ordinal) {
                    0 -> Analytics.logSimpleEvent(AnalyticsTracker.Companion, "clicked_optional_update_tip_accepted")
                    1 -> Analytics.logSimpleEvent(AnalyticsTracker.Companion, "clicked_optional_update_tip_dismissed")
                    2 -> ErrorReporter.report(RuntimeException("Updating launcher through Play Store API failed"))
                    else -> throw NoWhenBranchMatchedException()
                }
                return unit
            }
            // Waits until the tip's prerequisite holds, then dismisses the card. When isSatisfied
            // is already true, no suspending call is made and the card is dismissed in the same
            // run; otherwise the request runs in the current context with this as completion.
            2 -> {
                val state = progressView
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val handler = content as TipActionHandler
                    val anchor = innerView as View
                    progressView = 1
                    val prerequisite = handler.prerequisite
                    val callback = PrerequisiteCallback(14)
                    val checker = prerequisite as TipPrerequisiteImpl
                    val checkResult: Any?
                    if (checker.isSatisfied()) {
                        checkResult = true
                    } else {
                        checkResult = withContext(
                            EmptyCoroutineContext,
                            PrerequisiteRequest(checker, callback, anchor, null, 4),
                            this
                        )
                    }
                    // Only COROUTINE_SUSPENDED is tested here; any other value, true included,
                    // falls through to the dismissal.
                    if (checkResult === suspended) {
                        return suspended
                    }
                }
                // Reached either straight after the check or on resume with label 1; the value the
                // prerequisite request produced is not consulted.
                val card = outerView as TipCard
                card.tipManager.dismiss(card.tipType, card.source)
                return unit
            }
            // Handles a PvException by showing either the merge questionnaire (label 1) or the
            // general error dialog (label 2). Both labels resume to the same exit, since nothing
            // remains to do after either screen finishes.
            3 -> {
                val error = content as PvException
                val handler = innerView as ErrorHandler
                val state = progressView
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Only this one error code can lead to the questionnaire; every other code
                    // goes straight to the error dialog.
                    if (error.code == 17) {
                        val showQuestionnaire =
                            handler.featureFlags.overrides.getBoolean("show_merge_account_questionnaire")
                        // A missing flag counts as enabled.
                        if (showQuestionnaire ?: true) {
                            val questionnaire = handler.mergeQuestionnaire
                            val host = handler.host
                            val origin = error.origin
                            val anchor = outerView as View
                            progressView = 1
                            // A suspended and a direct outcome both end the branch; the label set
                            // above only routes the later resume to the shared exit.
                            if (questionnaire.show(host, error, origin, anchor, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                    }
                    // Gathers the dialog's inputs, including the current session from the session
                    // provider, before setting label 2 and showing it.
                    val errorDialog = handler.errorDialog
                    val host = handler.host
                    val anchor = outerView as View
                    val accounts = handler.accountRepository
                    val session = (handler.sessionProvider as SessionProvider).currentSession()
                    val origin = error.origin
                    val billing = handler.billing
                    val settings = handler.settings
                    progressView = 2
                    if (errorDialog.show(host, anchor, accounts, error, session, origin, billing, settings, this) !== suspended) {
                        return unit
                    }
                    return suspended
                }
                return unit
            }
            // Applies a wallpaper and then closes the screen. Label 1 is the resume after the
            // applier finishes, and label 2 the resume after the change event is emitted; from
            // label 2 only the dismissal and finish remain.
            4 -> {
                val info = innerView as WallpaperInfo
                val activity = content as WallpaperCollectionActivity
                val state = progressView
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        activity.previewController().dismiss()
                        activity.finish()
                        return unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Marks the activity as applying before any suspension can happen.
                    activity.isApplying = true
                    val applier = activity.wallpaperApplier.value as WallpaperApplier
                    val chosen = outerView as WallpaperTarget?
                    val target = chosen ?: bothTargets
                    progressView = 1
                    if (applier.apply(info, target, this) === suspended) {
                        return suspended
                    }
                }
                // Runs once the apply completes, whether directly or on resume with label 1. It
                // logs the applied item's id, hides the loading view, then emits true on the
                // wallpaperChanged flow.
                val bundle = Bundle()
                bundle.putString("item_id", info.id)
                Analytics.logEvent("launcher_wallpaper_applied", bundle)
                activity.loadingView!!.hide()
                val wallpaperChanged = (activity.appState() as AppState).wallpaperChanged
                progressView = 2
                // The emission may suspend; label 2 makes the resume skip straight to dismissal
                // and finish.
                unit = (suspend { wallpaperChanged.emit(true) }).startCoroutineUninterceptedOrReturn(this)
                if (unit === suspended) {
                    return suspended
                }
                activity.previewController().dismiss()
                activity.finish()
                return unit
            }
            // Lets the user pick the wallpaper target, waits for the download, then runs branch 4.
            // The nested labelled runs act as jump targets: leaving waiting goes on to show the
            // loading view, timedOut to the timeout dialog, applying to the apply step, and
            // suspending to the final COROUTINE_SUSPENDED return.
            5 -> {
                val activity = innerView as WallpaperCollectionActivity
                val state = progressView
                var target: WallpaperTarget? = null
                run suspending@{
                    run applying@{
                        run timedOut@{
                            run waiting@{
                                val confirmed: Ref.BooleanRef
                                val selection: Any?
                                if (state != 0) {
                                    if (state != 1) {
                                        if (state != 2) {
                                            if (state != 3) {
                                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                            }
                                            result.getOrThrow()
                                            return unit
                                        }
                                        // Resuming after the download wait. A
                                        // TimeoutCancellationException delivered in result is
                                        // caught here and routed to the timeout dialog; any other
                                        // failure propagates.
                                        target = content as WallpaperTarget?
                                        try {
                                            result.getOrThrow()
                                            return@applying
                                        } catch (e: TimeoutCancellationException) {
                                            return@timedOut
                                        }
                                    }
                                    confirmed = content as Ref.BooleanRef
                                    selection = result.getOrThrow()
                                } else {
                                    result.getOrThrow()
                                    // Without target choice the dialog is skipped and target stays
                                    // null, which branch 4 turns into BOTH.
                                    if (!DeviceCapabilities.supportsTargetChoice) {
                                        target = null
                                        return@waiting
                                    }
                                    // The dialog content sets this flag. It is stored in content
                                    // before suspending so the resume at label 1 can read it.
                                    confirmed = Ref.BooleanRef()
                                    val dialogHost = activity.dialogHost()
                                    val dialogContent = TargetChoiceContent(9, confirmed)
                                    content = confirmed
                                    progressView = 1
                                    selection = (dialogHost as DialogHostImpl).showForResult(dialogContent, this)
                                    if (selection === suspended) {
                                        return@suspending
                                    }
                                }
                                val targets = (selection as TargetSelection).targets
                                // A declined dialog or an empty selection re-enables the apply
                                // button and ends the action without applying.
                                if (!confirmed.element || targets.isEmpty()) {
                                    activity.applyButton!!.setEnabled(true)
                                    return unit
                                }
                                // Targets that differ across the selection collapse to BOTH.
                                val iterator = targets.iterator()
                                if (!iterator.hasNext()) {
                                    throw UnsupportedOperationException("Empty collection can't be reduced.")
                                }
                                // Reduction example: targets A, A give A. Targets A, B give BOTH
                                // at the second element, and a later A then still differs from
                                // BOTH, so the result stays BOTH.
                                var combined: Any? = iterator.next()
                                while (iterator.hasNext()) {
                                    val next = iterator.next() as WallpaperTarget
                                    combined = combined as WallpaperTarget
                                    if (combined == next) {
                                        continue
                                    }
                                    combined = bothTargets
                                }
                                target = combined as WallpaperTarget
                            }
                            // From here, target holds the reduced choice or null; the loading view
                            // stays visible through the download wait and the apply.
                            activity.loadingView!!.show()
                            // An already downloaded wallpaper skips the wait and goes straight to
                            // the apply step.
                            if (activity.isDownloaded) {
                                return@applying
                            }
                            try {
                                // The target is saved in content and the label set to 2 before the
                                // wait, since locals are lost if withTimeout suspends.
                                val awaitDownload = AwaitDownloadBlock(activity, null, 1)
                                content = target
                                progressView = 2
                                // The wait is bounded at 10000 ms. Exceeding it raises
                                // TimeoutCancellationException, caught below when thrown from the
                                // call or above when delivered on resume.
                                if (withTimeout(10000L, awaitDownload, this) === suspended) {
                                    return@suspending
                                }
                                return@applying
                            } catch (e: TimeoutCancellationException) {
                            }
                        }
                        // Timeout path: hides the loading view and shows the timeout error instead
                        // of applying.
                        activity.loadingView!!.hide()
                        Dialogs.show(activity.dialogHost(), TimeoutErrorContent(1, null))
                        return unit
                    }
                    // Branch 4 runs under NonCancellable, so cancelling this coroutine does not
                    // stop the apply or its follow-up steps midway.
                    val nonCancellable = NonCancellable
                    val apply = UiActionCoroutine(activity, outerView as WallpaperInfo, target, null, 4)
                    // content is cleared before the last suspension; nothing is read from it at
                    // label 3.
                    content = null
                    progressView = 3
                    if (withContext(nonCancellable, apply, this) !== suspended) {
                        return unit
                    }
                }
                // Reached after a call in this branch returned COROUTINE_SUSPENDED, either through
                // return@suspending or from the final withContext.
                unit = suspended
                return unit
            }
            // Colors a tile title to suit its drawable. The color work runs on
            // Dispatchers.Default, and withContext resumes in the caller's context, so the view
            // updates below run on the original dispatcher whether the call suspended (label 1) or
            // not.
            6 -> {
                val holder = outerView as TileViewHolder
                val title: TextView = holder.title
                val state = progressView
                val colors: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    colors = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val drawable = innerView as Drawable
                    progressView = 1
                    colors = withContext(
                        Dispatchers.Default,
                        WallpaperColorTask(drawable, null, 1),
                        this
                    )
                    if (colors === suspended) {
                        return suspended
                    }
                }
                // The shadow radius and vertical offset come from integer resources, and the
                // horizontal offset is always zero; the shadow color also tints the scrim behind
                // the title.
                val textColors = colors as TextColors
                val textColor = textColors.textColor
                val shadowColor = textColors.shadowColor
                title.setTextColor(textColor)
                val resources: Resources = holder.root.resources
                title.setShadowLayer(
                    resources.getInteger(R.integer.shadow_radius).toFloat(), 0.0f,
                    resources.getInteger(R.integer.shadow_dy).toFloat(), shadowColor
                )
                (holder.card as MaterialCardView).setRippleColor(ColorStateList.valueOf(textColors.rippleColor))
                holder.titleBackground.setBackground(Gradients.scrim(shadowColor, 80))
                return unit
            }
            // Same steps as branch 6 for the card-style tile holder, whose card needs no cast
            // before its ripple color is set.
            7 -> {
                val holder = outerView as CardTileViewHolder
                val title: TextView = holder.title
                val state = progressView
                val colors: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    colors = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val drawable = innerView as Drawable
                    progressView = 1
                    colors = withContext(
                        Dispatchers.Default,
                        WallpaperColorTask(drawable, null, 1),
                        this
                    )
                    if (colors === suspended) {
                        return suspended
                    }
                }
                val textColors = colors as TextColors
                val textColor = textColors.textColor
                val shadowColor = textColors.shadowColor
                title.setTextColor(textColor)
                val resources: Resources = holder.root.resources
                title.setShadowLayer(
                    resources.getInteger(R.integer.shadow_radius).toFloat(), 0.0f,
                    resources.getInteger(R.integer.shadow_dy).toFloat(), shadowColor
                )
                holder.card.setRippleColor(ColorStateList.valueOf(textColors.rippleColor))
                holder.titleBackground.setBackground(Gradients.scrim(shadowColor, 80))
                return unit
            }
            // Bridges home events into a channel. A callback that forwards into the ProducerScope
            // from content is registered for the activity; the branch then suspends in awaitClose
            // until the channel is closed or cancelled, at which point the unregister action runs.
            8 -> {
                val events = innerView as HomeEventSource
                val state = progressView
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = content as ProducerScope<Any?>
                    val callback = ChannelCallback(2, scope)
                    (events.registry as CallbackRegistry).register(outerView as HomeActivity, RegistrationOptions(1), callback)
                    val unregister = UnregisterAction(4, events, callback)
                    // Label 1 is set first, so the resume after awaitClose only checks result and
                    // completes.
                    progressView = 1
                    if (scope.awaitClose(unregister, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Collects the repository's updates for one entry into the observer. The collection
            // suspends until the flow ends, and the resume at label 1 just completes.
            9 -> {
                val entry = innerView as AppEntry
                val state = progressView
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val updates = (content as AppEntryRepository).observe(entry)
                    val collector = ObserverCollector(9, outerView as AppEntryObserver, entry)
                    progressView = 1
                    if ((suspend { updates.collect(collector) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                val target = innerView as LaunchTarget
                val request = content as AppLaunchRequest
                val state = progressView
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        return result.getOrThrow()
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val context = request.context
                    val entry = request.entry
                    val callbacks = outerView as LaunchCallbacks
                    val executors = request.executors
                    progressView = 1
                    // Below Android 12 such entries are prepared on the background executor first.
                    if (entry.requiresPreload && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        val prepared = withContext(
                            executors.background.asCoroutineDispatcher(),
                            PrepareLaunchBlock(target, entry, callbacks, context, null, 27),
                            this
                        )
                        // Only the suspended marker is kept; a directly returned preparation
                        // result is dropped and the launch proceeds.
                        if (prepared === suspended) {
                            unit = prepared
                        }
                    }
                    if (unit === suspended) {
                        return suspended
                    }
                }
                // Runs after preparation, or straight away when none is needed; the main-thread
                // check comes before the launch options are built.
                Threads.checkMainThread()
                val options = target.options()
                progressView = 2
                // Label 2 routes the resume to return the launch result as is.
                val launched = AppLauncher.launch(options, target, this)
                if (launched !== suspended) {
                    return launched
                }
                return suspended
            }
        }
    }
}

// Kotlin passes no continuation by hand to a suspending call: these run the library's call with the
// given continuation as its completion, and return its result, or COROUTINE_SUSPENDED when it
// suspends.

@Suppress("UNCHECKED_CAST")
private fun withContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>): Any? =
    (suspend { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) })
        .startCoroutineUninterceptedOrReturn(completion)

/**
 * Starts the library's withTimeout with the given completion. When time runs out,
 * TimeoutCancellationException reaches the caller, either from this call or in the resumed result.
 */
@Suppress("UNCHECKED_CAST")
private fun withTimeout(timeMillis: Long, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>): Any? =
    (suspend { kotlinx.coroutines.withTimeout(timeMillis, block as suspend CoroutineScope.() -> Any?) })
        .startCoroutineUninterceptedOrReturn(completion)

/**
 * Suspends until the channel is closed or cancelled, then runs block; the completion is resumed
 * only after that.
 */
private fun ProducerScope<*>.awaitClose(block: () -> Unit, completion: Continuation<Any?>): Any? =
    (suspend { awaitClose(block) }).startCoroutineUninterceptedOrReturn(completion)
