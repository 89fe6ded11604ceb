/*
 * Runs the home screen: a tips container rebuilt on each resume and a ListView of app entries from
 * an AppEntryRepository, which also receives package broadcasts. Each row view is an
 * AppEntryObserver whose job is cancelled and relaunched whenever getView rebinds it. Clicking a
 * row launches the app in a coroutine, and failures go to ErrorHandler as PvException code 1. A
 * home intent arriving while the activity lives is dispatched to events, and the flow collected in
 * onCreate scrolls the list to its first position for each event. onDestroy cancels the shared
 * main scope and unregisters the receiver.
 */
package dralalio.launcher.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import app.theme.AppEntry;
import app.theme.AppEntryObserver;
import app.theme.AppEntryRepository;
import app.theme.AppLaunchRequest;
import app.theme.ErrorHandler;
import app.theme.HomeEventSource;
import app.theme.LaunchExecutors;
import app.theme.LaunchTarget;
import app.theme.TipCard;
import app.theme.UiActionCoroutine;
import dralalio.launcher.R;
import dralalio.launcher.util.exception.PvException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;

/** The home screen: tips, then the launchable apps; a home press while here scrolls the apps to the top. */
public class HomeActivity extends Activity {
    final HomeEventSource events = new HomeEventSource();
    private final LaunchExecutors executors = new LaunchExecutors();
    private CoroutineScope scope;
    private AppEntryRepository repository;
    private LinearLayout tips;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        scope = CoroutineScopeKt.MainScope();
        tips = findViewById(R.id.tips);
        list = findViewById(R.id.apps);
        repository = new AppEntryRepository(this);
        // addDataScheme("package") is needed because package broadcasts carry a package: data URI,
        // and a filter without a scheme does not match them.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_CHANGED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        // The repository itself is the receiver, so it has to be unregistered in onDestroy with
        // this same instance.
        registerReceiver(repository, filter, RECEIVER_EXPORTED);
        // Entries are read once here with repository.load(null) and become the adapter's items.
        list.setAdapter(new ArrayAdapter<AppEntry>(this, 0, repository.load(null)) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Inflated home_app_row roots are cast to AppEntryObserver, so that layout's root
                // view must be of that type or getView throws.
                AppEntryObserver row = (AppEntryObserver) (view != null ? view
                        : getLayoutInflater().inflate(R.layout.home_app_row, parent, false));
                // A recycled row may still be running the job of the entry it showed before.
                // Cancelling that job first stops it from updating a row that now shows another
                // entry.
                if (row.job != null) {
                    row.job.cancel(null);
                }
                // UNDISPATCHED runs the coroutine at once on this thread until its first
                // suspension, so its immediate work is done before getView returns the row.
                row.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                        new UiActionCoroutine(repository, getItem(position), row, null, 9));
                return row;
            }
        });
        // The clicked view is the row that getView returned, so the cast always yields the
        // AppEntryObserver holding that entry.
        list.setOnItemClickListener((parent, view, position, id) -> launch((AppEntryObserver) view));
        FlowKt.launchIn(FlowKt.onEach(FlowKt.callbackFlow(new UiActionCoroutine(events, this, null, 8)),
                (event, continuation) -> {
                    list.smoothScrollToPosition(0);
                    return Unit.INSTANCE;
                }), scope);
    }

    private void launch(AppEntryObserver row) {
        // Any failure of the launch coroutine is wrapped as PvException code 1 with origin
        // "launch" and handed to ErrorHandler with the row and the scope.
        BuildersKt.launch(scope, CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, cause) -> {
            new ErrorHandler(this).handle(new PvException(1, "launch", cause), row, scope);
            return Unit.INSTANCE;
        }), CoroutineStart.DEFAULT, new UiActionCoroutine(new AppLaunchRequest(this, row.entry, executors),
                new LaunchTarget(row, row.entry), repository, null, 10));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents in CATEGORY_HOME reach the registry, so other new intents never scroll the
        // list.
        if (intent.hasCategory(Intent.CATEGORY_HOME)) {
            events.registry.dispatch(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps repeated resumes from stacking a second copy of each active tip.
        tips.removeAllViews();
        TipCard.showActive(this, tips, scope);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the scope stops the row jobs, any pending launch and the home-event flow.
        CoroutineScopeKt.cancel(scope, null);
        unregisterReceiver(repository);
        super.onDestroy();
    }
}
