package fr.pcsoft.wdjava.ui.richtext;

/** Nature d'un code de style du texte marqué */
enum StyleType
{
	BOLD,
	ITALIC,
	STRIKETHROUGH,
	UNDERLINE,
	FONT_SIZE,
	FONT_NAME,
	FOREGROUND,
	BACKGROUND,
	LINK,
	IMAGE,
	IMAGE_BIN
}
