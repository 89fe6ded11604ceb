/*
 * Looks up a tile's card, title and scrim views once from the inflated root, so callers reach them
 * through fields.
 */
package app.theme;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import dralalio.launcher.R;

public final class CardTileViewHolder {
	public final View root;
	public final MaterialCardView card;
	public final TextView title;
	public final View titleBackground;

	public CardTileViewHolder(View root) {
		this.root = root;
		card = root.findViewById(R.id.tile_card);
		title = root.findViewById(R.id.tile_title);
		titleBackground = root.findViewById(R.id.tile_scrim);
	}
}
