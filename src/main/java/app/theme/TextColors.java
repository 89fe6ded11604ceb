package app.theme;

/** Colours for a title over an image: its shadow and scrim, the ripple, and the text. */
public final class TextColors {
	public final int shadowColor;
	public final int rippleColor;
	public final int textColor;

	public TextColors(int shadowColor, int rippleColor, int textColor) {
		this.shadowColor = shadowColor;
		this.rippleColor = rippleColor;
		this.textColor = textColor;
	}
}
