package app.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import dralalio.launcher.R;
import dralalio.launcher.util.exception.PvException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Asks which account to keep after a failed account merge, and logs the answer. */
public final class MergeQuestionnaire extends SuspendBlock {
    private final Activity host;

    public MergeQuestionnaire(Activity host) {
        this.host = host;
    }

    /** Kotlin sees an instance method whose last parameter is a Continuation as suspending: hence Object. */
    public Object show(Activity host, PvException error, String origin, View anchor, Object continuation) {
        return execute(origin, (Continuation) continuation);
    }

    @Override
    protected void show(Object origin, Continuation<Object> answer) {
        String[] answers = host.getResources().getStringArray(R.array.merge_answers);
        new AlertDialog.Builder(host)
                .setTitle(R.string.merge_question)
                .setItems(answers, (d, which) -> {
                    Bundle params = new Bundle();
                    params.putString("answer", answers[which]);
                    params.putString("origin", (String) origin);
                    Analytics.logEvent("merge_questionnaire", params);
                    answer.resumeWith(Unit.INSTANCE);
                })
                .setCancelable(false)
                .show();
    }
}
