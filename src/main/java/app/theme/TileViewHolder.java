/*
 * Looks up a tile's card, title and scrim views once from its root, so callers can reuse them
 * without repeated lookups.
 */
package app.theme;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public final class TileViewHolder {
	public final View root;
	public final View card;
	public final TextView title;
	public final View titleBackground;

	public TileViewHolder(View root) {
		this.root = root;
		card = root.findViewById(R.id.tile_card);
		title = root.findViewById(R.id.tile_title);
		titleBackground = root.findViewById(R.id.tile_scrim);
	}
}
