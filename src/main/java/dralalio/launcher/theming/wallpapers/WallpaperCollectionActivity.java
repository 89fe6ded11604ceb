/*
 * Shows four bundled wallpapers in a two-column grid, under a black overlay that holds a cropped
 * preview and an apply button, with a LoadingView centred above both. Picking a tile records it,
 * replaces download with a new ApplyState and starts a thread. That thread loads the image,
 * publishes it on the UI thread, then computes a colour for the apply button. Pressing apply
 * disables the button and launches a UiActionCoroutine for the picked wallpaper in the activity's
 * main scope, which onDestroy cancels. Public fields and the accessors expose this state to other
 * code; WallpaperApplier, for one, reads wallpaper.
 */
package dralalio.launcher.theming.wallpapers;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.theme.AppState;
import app.theme.ApplyState;
import app.theme.ColorOptions;
import app.theme.DialogHostImpl;
import app.theme.LoadingView;
import app.theme.PreviewController;
import app.theme.TileAdapter;
import app.theme.UiActionCoroutine;
import app.theme.UrlSource;
import app.theme.WallpaperColorTask;
import app.theme.WallpaperLoader;
import app.theme.WallpaperRequest;
import dralalio.launcher.R;
import dralalio.launcher.theming.wallpaper.WallpaperApplier;
import java.util.Arrays;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/** A collection of wallpapers: pick one to preview it, then apply it. */
public class WallpaperCollectionActivity extends Activity {
    /**
     * android.resource URLs of the form package/drawable/name point at drawables packaged with the
     * app, so each collection image comes from the app's resources.
     */
    private static final String RES = "android.resource://dralalio.launcher/drawable/";
    /**
     * Grid positions index straight into this list, so the TileAdapter and the click handler
     * always agree on which wallpaper a tile is.
     */
    static final List<WallpaperInfo> WALLPAPERS = Arrays.asList(
            new WallpaperInfo("dusk", "Dusk", RES + "collection_dusk"),
            new WallpaperInfo("forest", "Forest", RES + "collection_forest"),
            new WallpaperInfo("ocean", "Ocean", RES + "collection_ocean"),
            new WallpaperInfo("sand", "Sand", RES + "collection_sand"));

    public boolean isApplying;
    /**
     * Becomes true on the UI thread after an image has loaded, together with wallpaper.
     */
    public boolean isDownloaded;
    public Button applyButton;
    public LoadingView loadingView;
    /**
     * The applier is built on first use and then kept for the life of the activity.
     */
    public final Lazy<WallpaperApplier> wallpaperApplier = LazyKt.lazy(() -> new WallpaperApplier(this));
    /** The picked wallpaper's image, once downloaded. */
    public Drawable wallpaper;
    /** Done when the picked wallpaper's image is downloaded. */
    public ApplyState download;

    private CoroutineScope scope;
    private PreviewController preview;
    private DialogHostImpl dialogHost;
    private ImageView image;
    private WallpaperInfo picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scope = CoroutineScopeKt.MainScope();
        dialogHost = new DialogHostImpl(this);
        FrameLayout root = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        grid.setAdapter(new TileAdapter(scope, WALLPAPERS));
        grid.setOnItemClickListener((parent, view, position, id) -> pick(WALLPAPERS.get(position)));
        root.addView(grid);
        LinearLayout overlay = new LinearLayout(this);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setBackgroundColor(Color.BLACK);
        // A clickable overlay consumes touches itself, so taps on it do not reach the grid
        // underneath.
        overlay.setClickable(true);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A width of -1 (MATCH_PARENT) and a height of 0 with weight 1 make the image fill
        // whatever height the button leaves.
        overlay.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        applyButton = new Button(this);
        applyButton.setText(R.string.wallpaper_apply);
        applyButton.setOnClickListener(v -> {
            // Disabling the button before launching keeps further presses from starting another
            // apply coroutine while it stays disabled.
            v.setEnabled(false);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new UiActionCoroutine(this, picked, null, 5));
        });
        overlay.addView(applyButton);
        root.addView(overlay);
        preview = new PreviewController(overlay);
        loadingView = new LoadingView(this);
        // -2 is WRAP_CONTENT, so the loading view keeps its own size and is centred. Added last to
        // the FrameLayout, it draws above the grid and the overlay.
        root.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /** Previews the wallpaper and downloads its image; the apply button takes its colour. */
    private void pick(WallpaperInfo info) {
        picked = info;
        // Each pick replaces download with a new, not yet completed ApplyState.
        download = new ApplyState();
        preview.show();
        // Loading and colour extraction run on a plain thread so the UI thread never blocks, and
        // every view change is posted back through runOnUiThread.
        new Thread(() -> {
            // info is the captured parameter, so this thread always loads the wallpaper picked in
            // this call, even if picked changes meanwhile.
            Drawable drawable = new WallpaperLoader(new WallpaperRequest(new UrlSource(info.url), info)).load(this);
            runOnUiThread(() -> {
                wallpaper = drawable;
                image.setImageDrawable(drawable);
                isDownloaded = true;
                download.done.complete();
            });
            // runBlocking holds this background thread until the colour task ends. An interrupt
            // ends the thread quietly and leaves the button's tint unchanged.
            Object color;
            try {
                color = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        new UiActionCoroutine(new WallpaperColorTask(drawable, null, 0), drawable, new ColorOptions(6), 0, null));
            } catch (InterruptedException e) {
                return;
            }
            // The result is unboxed as an Integer colour and set as one tint for every button
            // state.
            runOnUiThread(() -> applyButton.setBackgroundTintList(ColorStateList.valueOf((Integer) color)));
        }).start();
    }

    /**
     * Accessors that let other code reach the preview controller, the dialog host and the shared
     * AppState singleton.
     */
    public PreviewController previewController() {
        return preview;
    }

    public DialogHostImpl dialogHost() {
        return dialogHost;
    }

    public AppState appState() {
        return AppState.INSTANCE;
    }
}
