package app.theme;

/**
 * Font of a shared theme: a font file or a built-in font id (the kinds in SharedTheme$Font$Companion).
 */
public abstract class Font {}
