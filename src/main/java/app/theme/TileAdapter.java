/*
 * Backs a grid of WallpaperInfo entries. Each getView inflates a tile or reuses one, loads its
 * drawable on the calling thread, sets the background and title, then launches a UiActionCoroutine
 * on the main dispatcher with the tile's holder. Two view types keep recycled views apart, so the
 * first tile and the plain tiles never swap layouts.
 */
package app.theme;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** The wallpaper screen's grid: the first tile is a card tile, the others plain tiles. */
public final class TileAdapter extends BaseAdapter {
	private final CoroutineScope scope;
	private final List<WallpaperInfo> items;

	public TileAdapter(CoroutineScope scope, List<WallpaperInfo> items) {
		this.scope = scope;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is type 1; every other position is type 0.
		return position == 0 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(parent.getContext()).inflate(R.layout.tile, parent, false);
		WallpaperInfo info = items.get(position);
		// The load runs synchronously inside getView, on the thread laying out the grid, and opens
		// the url through the content resolver.
		Drawable drawable = new WallpaperLoader(new WallpaperRequest(new UrlSource(info.url), info)).load(view.getContext());
		view.setBackground(drawable);
		((TextView) view.findViewById(R.id.tile_title)).setText(info.title);
		// Type 0 tiles get a TileViewHolder with kind 6; the first tile gets a CardTileViewHolder
		// with kind 7.
		UiActionCoroutine action = getItemViewType(position) == 0
				? new UiActionCoroutine(this, drawable, new TileViewHolder(view), null, 6)
				: new UiActionCoroutine(this, drawable, new CardTileViewHolder(view), null, 7);
		// A new coroutine starts on every getView call, so a recycled view gets another one each
		// time it is bound.
		BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, action);
		return view;
	}
}
