/*
 * Robolectric tests of ErrorHandler's dialogs against a fully set-up HomeActivity. Each case
 * passes a PvException to handle, idles the main looper so the posted work runs, then inspects the
 * latest AlertDialog. Code 1 must give a generic dialog that its positive button dismisses. Code
 * 17 must give a questionnaire whose chosen answer is logged under the Analytics tag. Once the
 * show_merge_account_questionnaire flag is false, code 17 gets the generic message instead.
 */
package app.theme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.os.Looper;
import android.view.View;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.PvException;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    public void anAppThatCannotStartShowsTheErrorDialog() {
        AlertDialog dialog = handle(new PvException(1, "launch", new ActivityNotFoundException()));
        assertEquals("Something went wrong", shadowOf(dialog).getTitle().toString());
        assertEquals("launch failed (error 1)", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMergeErrorShowsTheQuestionnaireUnlessItsFlagIsOff() {
        AlertDialog dialog = handle(new PvException(17, "sign_in", null));
        assertTrue(shadowOf(dialog).getTitle().toString().startsWith("Your accounts could not be merged"));
        // Picking item 1 must log an analytics entry containing the answer "The other account".
        shadowOf(dialog).clickOnItem(1);
        idle();
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(item -> item.msg.contains("answer=The other account")));
        // commit writes synchronously, so the next handle call already sees the flag turned off.
        home.getSharedPreferences("feature_flags", 0).edit()
                .putBoolean("show_merge_account_questionnaire", false).commit();
        assertEquals("sign_in failed (error 17)",
                shadowOf(handle(new PvException(17, "sign_in", null))).getMessage().toString());
    }

    private AlertDialog handle(PvException error) {
        // handle gets a detached View and a fresh MainScope, and idling afterwards runs whatever
        // it posted.
        new ErrorHandler(home).handle(error, new View(home), CoroutineScopeKt.MainScope());
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including coroutine work dispatched there.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
