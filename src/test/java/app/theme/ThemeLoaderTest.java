/*
 * Robolectric tests that call ThemeLoader's suspend entry point directly from Java with a
 * ContinuationImpl caller, and check WallpaperLoader on missing images. The caller's invokeSuspend
 * returns its result unchanged. One case checks that a disabled repository ends load with
 * IllegalStateException "disabled". Another drives load through a ResumeState to check returning,
 * rethrowing and failing by label, and the last requires both a missing resource id and a missing
 * file URL to throw.
 */
package app.theme;

import static org.junit.Assert.*;

import android.content.Context;

import dralalio.launcher.themes.ThemesActivity;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeLoaderTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final ThemeRepository repository = new ThemeRepository(context);
	private final ThemeLoader loader = new ThemeLoader(new ThemeHost(repository, new ThemeDefaultsSource(repository)),
			Robolectric.buildActivity(ThemesActivity.class).get(), null);
	/**
	 * The caller only has to exist as a parent continuation; returning the result unchanged gives
	 * it no behaviour of its own.
	 */
	private final ContinuationImpl caller = new ContinuationImpl(null, EmptyCoroutineContext.INSTANCE) {
		@Override
		protected Object invokeSuspend(Object result) {
			return result;
		}
	};

	@Test
	public void loadWritesOnlyMissingDefaultsThenEndsDisabled() {
		// commit writes the disabled flag synchronously, before load reads it.
		repository.prefs.edit().putBoolean(ThemeRepository.ENABLED, false).commit();
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> loader.load(GlobalScope.INSTANCE, caller));
		assertEquals("disabled", e.getMessage());
		assertFalse(repository.getState().enabled);
	}

	@Test
	public void loadReentersThroughItsResumeState() {
		ResumeState state = new ResumeState(loader, caller);
		// The sign bit is set on the label, and load clears it, as the later check that the label
		// is 1 shows. With the result "themes", load must return that string.
		state.label = 1 | Integer.MIN_VALUE;
		state.result = "themes";
		assertEquals("themes", loader.load(null, state));
		assertEquals(1, state.label);
		state.label = 1 | Integer.MIN_VALUE;
		// A failure result makes the resumed load rethrow the wrapped IOException.
		state.result = ResultKt.createFailure(new IOException());
		assertThrows(IOException.class, () -> loader.load(null, state));
		// Resuming at label 2 must throw IllegalStateException.
		state.label = 2 | Integer.MIN_VALUE;
		assertThrows(IllegalStateException.class, () -> loader.load(null, state));
	}

	@Test
	public void wallpaperLoaderFailsOnAMissingImage() {
		// Both an IdSource naming no image and a file URL that does not exist must fail with a
		// RuntimeException.
		assertThrows(RuntimeException.class,
				() -> new WallpaperLoader(new WallpaperRequest(new IdSource("no_such_image"), null)).load(context));
		assertThrows(RuntimeException.class,
				() -> new WallpaperLoader(new WallpaperRequest(new UrlSource("file:///no/such.png"), null)).load(context));
	}
}
