/*
 * Builds a list of ThemeItem values for a ThemesActivity, one for each entry of
 * ThemeCatalog.definitions and in the same order. For each definition it parses the colour string
 * and derives from it a colour model, palette, scheme, themed context, background drawable and two
 * shade colours. It also picks a wallpaper source and bundles all of this with the item's
 * position. The repository's enabled flag, read once at the start, combines with each theme's
 * animated flag to set the item's active state. invoke runs a fresh copy to completion and returns
 * the finished list.
 */
package app.theme;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;

import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.themes.PredefinedThemeWallpaper;
import dralalio.launcher.themes.ThemeCatalog;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ColorPalette;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeListBuilder extends SuspendLambda implements Function2<Object, Object, Object> {

	public final ThemeHost owner;
	public final ThemesActivity activity;

	public ThemeListBuilder(ThemeHost owner, ThemesActivity activity, Continuation uiCallback) {
		super(2, uiCallback);
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final Continuation create(Object value, Continuation uiCallback) {
		// The value argument is ignored; the copy shares the same owner and activity.
		return new ThemeListBuilder(this.owner, this.activity, uiCallback);
	}

	@Override
	public final Object invoke(Object object, Object object1) {
		CoroutineScope scope = (CoroutineScope) object;
		// Each call builds its own copy through create and runs it at once.
		return ((ThemeListBuilder) this.create(scope, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object object) {
		// Rethrows if the coroutine was resumed with a failure; otherwise the value is not used.
		ResultKt.throwOnFailure(object);
		// Read once before the loop, so every item in this list sees the same enabled value.
		boolean enabled = ((ThemeRepository) owner.repository).getState().enabled;
		List themeDefinitions = ThemeCatalog.definitions;
		// Presizes the list to the catalog's size, or to 10 if the catalog is not a Collection.
		int capacity = CollectionsKt.collectionSizeOrDefault(themeDefinitions, 10);
		ArrayList arrayList = new ArrayList<>(capacity);
		ListIterator listIterator = themeDefinitions.listIterator(0);
		int index = 0;
		while (true) {
			ListIterator iterator = (ListIterator) listIterator;
			if (!iterator.hasNext()) {
				return arrayList;
			}
			Object next = iterator.next();
			int nextIndex = index + 1;
			// index goes negative only after overflowing past Integer.MAX_VALUE items, which
			// leaves the loop for throwIndexOverflow.
			if (index < 0) {
				break;
			}

			ThemeDefinition definition = (ThemeDefinition) next;

			int color = 0;
			try {
				// parseColor takes forms such as "#RRGGBB"; for example "#FF0000" gives
				// 0xFFFF0000.
				color = Color.parseColor(definition.color);
			} catch (IllegalArgumentException ex) {
				// an unparsable color leaves the theme color at 0
			}
			ColorModel colorModel = ColorModels.of(color);

			ThemeSettings themeSettings = definition.settings;
			boolean animated = definition.animated;
			PredefinedThemeWallpaper wallpaper = definition.wallpaper;

			// Only ThemeMode.DARK sets darkMode; every other mode leaves it false.
			boolean darkMode = themeSettings.mode == ThemeMode.DARK;

			ColorPalette palette = ColorPalette.Companion.fromColor(color, 0, darkMode);
			ColorScheme scheme = ColorSchemes.fromColor(colorModel);

			int accentColor = palette.accentColor;
			ThemeMode mode = themeSettings.mode;
			// The context is themed with the palette's accent colour, not the raw colour, together
			// with the definition's mode.
			ContextThemeWrapper themedContext = ThemeWrappers.wrap(activity, accentColor, mode);

			int toneColor = colorModel.tone(0.1).toArgb();
			ColorDrawable drawable = new ColorDrawable(toneColor);
			// lightShade applies adjustment 0.8 and then tone 0.05; darkShade applies 0.3 and then
			// tone 0.1. ShadowSpec receives them dark first.
			int lightShade = ColorModel.adjust$default(colorModel, 0.8, 0.0, 0.0, 6).tone(0.05).toArgb();
			int darkShade = ColorModel.adjust$default(colorModel, 0.3, 0.0, 0.0, 6).tone(0.1).toArgb();

			BackgroundSource backgroundSource;
			// Non-bundled wallpapers load from their URL and become an ImageBackground. Bundled
			// ones load by the definition key and become a PresetBackground that also carries the
			// animated flag.
			if (!wallpaper.bundled) {
				String url = wallpaper.url;
				UrlSource source = new UrlSource(url);
				WallpaperRequest request = new WallpaperRequest(source, wallpaper);
				WallpaperLoader loader = new WallpaperLoader(request);
				backgroundSource = new ImageBackground(loader);
			} else {
				String key = definition.key;
				IdSource idSource = new IdSource(key);
				// The bundled request carries the whole definition rather than just its wallpaper.
				WallpaperRequest request = new WallpaperRequest(idSource, definition);
				WallpaperLoader loader = new WallpaperLoader(request);
				backgroundSource = new PresetBackground(loader, animated);
			}

			String key = definition.key;
			ArtistInformation artist = wallpaper.artist;
			WallpaperDescriptor wallpaperDescriptor = new WallpaperDescriptor(backgroundSource, artist);
			String text = definition.title;
			FontStyle fontStyle = definition.fontStyle;
			ShadowSpec shadowSpec = new ShadowSpec(darkShade, lightShade);
			String themeIdString = definition.themeId;
			ThemeCompanionHolder holder = themeSettings.companionHolder;
			ThemeId themeId = ThemeIds.parse(themeIdString);
			// The entry keeps both the parsed ThemeId and the original id string.
			ThemeEntry entry = new ThemeEntry(themeId, themeIdString, themedContext, color, holder);

			// False only when enabled is off and the theme is not animated.
			boolean active;
			if (!enabled && !animated) {
				active = false;
			} else {
				active = true;
			}

			// index is the zero-based position in the catalog, so the items keep catalog order.
			arrayList.add(new ThemeItem(index, key, wallpaperDescriptor, text, fontStyle,
					themeSettings, color, palette, themedContext, shadowSpec, drawable, entry, scheme,
					active));
			index = nextIndex;
		}
		// throwIndexOverflow throws, so the line after it is never reached.
		CollectionsKt.throwIndexOverflow();
		throw null;
	}

}
