/*
 * Answers a suspended caller once a permission request is over. show stores the prerequisite and
 * continuation, registers for lifecycle events and requests TipPrerequisiteImpl.PERMISSION with
 * request code 1. When that activity next resumes, the callback unregisters and resumes the caller
 * with isSatisfied().
 */
package app.theme;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import kotlin.coroutines.Continuation;

/**
 * Asks for the permission of a TipPrerequisiteImpl and answers whether it is granted once the
 * activity is back from the system's request.
 */
public final class PrerequisiteCallback extends SuspendBlock implements Application.ActivityLifecycleCallbacks {
    /**
     * These two fields hold one request at a time; a second show before the resume overwrites
     * them.
     */
    private TipPrerequisiteImpl prerequisite;
    private Continuation<Object> answer;

    /**
     * kind is not kept.
     */
    public PrerequisiteCallback(int kind) {
    }

    @Override
    protected void show(Object arg, Continuation<Object> answer) {
        prerequisite = (TipPrerequisiteImpl) arg;
        this.answer = answer;
        // Registered before the request, so the resume that follows the system dialog is seen.
        prerequisite.activity.getApplication().registerActivityLifecycleCallbacks(this);
        prerequisite.activity.requestPermissions(new String[] {TipPrerequisiteImpl.PERMISSION}, 1);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resumes of other activities are ignored.
        if (activity == prerequisite.activity) {
            // Unregistering first stops later resumes of the activity from answering the same
            // continuation again.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            answer.resumeWith(prerequisite.isSatisfied());
        }
    }

    /**
     * Other lifecycle events are not needed for the answer.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
