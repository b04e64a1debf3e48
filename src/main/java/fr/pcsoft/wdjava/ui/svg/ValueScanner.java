package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.utils.StringFormat;

final class ValueScanner {
	private int length = 0;
	protected int position = 0;
	private String text;

	/**
	 * Vérifie la présence du caractère spécifié à la position courante et l'avance à la position suivante s'il a été trouvé.
	 * 
	 * @param c
	 *            Caractère à chercher.
	 * @return {@code true} si le caractère a été trouvé, {@code false} sinon.
	 */
	public final boolean acceptChar(final char c) {
		if (!isEnd() && text.charAt(position) == c) {
			position++;
			return true;
		}
		return false;
	}

	public final boolean isLetterNext() {
		if (isEnd()) {
			return false;
		}
		return isLetter(text.charAt(position));
	}

	/**
	 * Lit une unité à la position courante.
	 * 
	 * @return l'unité trouvée, ou {@code null} s'il ne s'agit pas d'une unité valide.
	 */
	public final SvgUnit readUnit() {
		if (isEnd()) {
			return null;
		}
		final char c = text.charAt(position);
		if (c == '%') {
			position++;
			return SvgUnit.percent;
		}
		final int i = position;
		if (i + 2 <= length) {
			final SvgUnit unit = SvgUnit.getUnitFromName(text.substring(i, i + 2));
			if (unit != null) {
				position += 2;
			}
			return unit;
		}
		return null;
	}

	/**
	 * Lit le caractère à la position courante.
	 * 
	 * @return le caractère lu, ou {@code -1} si la position de fin a été atteinte.
	 */
	public final int readChar() {
		if (isEnd()) {
			return -1;
		}
		return text.charAt(position++);
	}

	public final boolean isLetter(final int c) {
		return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z';
	}

	/**
	 * Lit une chaîne de caractères contiguës jusqu'à la rencontre d'un espace blanc ou du caractère spécifié, ou la fin de la chaîne analysée. Si le premier caractère lu est déjà un espace blanc ou le caractère spécifié, ou que la position de fin a déjà été atteinte, cette méthode retourne {@code null}.
	 * 
	 * @param delim
	 *            Caractère de délimitation (non inclus dans le jeton lu).
	 * @return la chaîne lue, ou {@code null} si aucune chaîne valide n'a été trouvée.
	 */
	public final String readToken(char delim) {
		if (isEnd()) {
			return null;
		}
		char c = text.charAt(position);
		if (StringFormat.isWhitespace(c) || c == delim) {
			return null;
		}
		int k = 0;
		final int start = position;
		while ((k = advance()) != -1 && k != delim && !StringFormat.isWhitespace(k)) {
		}
		return text.substring(start, position);
	}

	/**
	 * Lit un nombre flottant à la position courante.
	 * Cette méthode effectue l'analyse du nombre en une seule passe.
	 * 
	 * @return Le nombre trouvé, ou {@link Float#NaN} si aucun nombre n'a été trouvé.
	 */
	public final float parseFloat() {
		if (isEnd()) {
			return Float.NaN;
		}
		int c = text.charAt(position);
		int end = position;
		final int start = end;
		// On regarde s'il y'a le signe '-' ou '+'
		if (c == '-' || c == '+') {
			c = advance(); // on avance au caractère suivant
		}
		// Si on se positionne après le signe et que le caractère est un chiffre, on avance
		if (Character.isDigit(c)) {
			end = position + 1;
			c = advance();
			while (Character.isDigit(c)) {
				end = position + 1;
				c = advance();
			}
		}
		if (c == '.') {
			// On passe au caractère suivant
			end = position + 1;
			c = advance();
			// On avance tant que c'est un chiffre
			while (Character.isDigit(c)) {
				end = position + 1;
				c = advance();
			}
		}
		// On regarde s'il y'a un sigle scientifique
		if (c == 'e' || c == 'E') {
			// On passe au caractère suivant
			c = advance();
			// Si on se positionne après le signe
			if (c == '-' || c == '+') {
				c = advance();
			}
			// Si on se positionne après le signe et que c'est un chiffre, on avance
			if (Character.isDigit(c)) {
				end = position + 1;
				c = advance();
				while (Character.isDigit(c)) {
					end = position + 1;
					c = advance();
				}
			}
		}
		position = start; // on revient au début
		if (end == position) {
			return Float.NaN;
		}
		// On lit le nombre
		final String strFloat = text.substring(position, end);
		position = end; // on avance après le dernier chiffre
		return (float) ResourceNames.toFloat(strFloat);
	}

	public final int parseInt() {
		if (isEnd()) {
			return Integer.MIN_VALUE;
		}
		int c = text.charAt(position);
		int end = position;
		final int start = end;
		// On regarde s'il y'a le signe '-' ou '+'
		if (c == '-' || c == '+') {
			c = advance(); // on avance au caractère suivant
		}
		// Si on se positionne après le signe et que le caractère est un chiffre, on avance
		if (Character.isDigit(c)) {
			end = position + 1;
			c = advance();
			while (Character.isDigit(c)) {
				end = position + 1;
				c = advance();
			}
		}
		position = start; // on revient au début
		if (end == position) {
			return Integer.MIN_VALUE;
		}
		// On lit le nombre
		final String strInt = text.substring(position, end);
		position = end; // on avance après le dernier chiffre
		return ResourceNames.toInt(strInt);
	}

	/**
	 * Lit la partie restante de la valeur sous la forme d'une chaîne de caractères.
	 * 
	 * @return La partie restante de la chaîne, ou {@code null} si la fin de la chaîne
	 *         analysée est déjà atteinte.
	 */
	public String readRest() {
		if (isEnd()) {
			return null;
		}
		final int start = position;
		position = length;
		return text.substring(start);
	}

	/**
	 * Lit une valeur de longueur à la position courante. L'unité peut être optionnellement spécifiée directement après la valeur numérique.
	 * 
	 * @return la longueur trouvée, ou {@code null} pour une valeur invalide.
	 */
	public final Length readLength() {
		final float d = parseFloat();
		if (Float.isNaN(d)) {
			return null;
		}
		final SvgUnit u = readUnit();
		if (u != null) {
			return new Length(d, u);
		} else {
			return new Length(d);
		}
	}

	/**
	 * Saute les espaces blancs à la position courante et vérifie la présence du caractère de séparation, l'avance à la position suivante s'il a été trouvé, et saute les espaces blancs qui suivent.
	 * 
	 * @return {@code true} si le caractère de séparation a été trouvé, {@code false} sinon.
	 */
	public final boolean skipSeparator() {
		skipWhitespace();
		if (acceptChar(',')) {
			skipWhitespace();
			return true;
		}
		return false;
	}

	/**
	 * Saute les espaces blancs à la position courante.
	 */
	public final void skipWhitespace() {
		while (!isEnd() && StringFormat.isWhitespace(text.charAt(position))) {
			position++;
		}
	}

	/**
	 * Lit un nom de fonction.
	 * Cette méthode ne lit que la partie nom, sans considération au type des arguments, s'il y'en a.
	 * 
	 * @return le nom de fonction lu, ou {@code null} si aucun nom de fonction
	 *         n'a été trouvé.
	 */
	public final String readFunctionName() {
		if (isEnd()) {
			return null;
		}
		int e = 0;
		final int start = position;
		int d = text.charAt(start);
		// On lit les lettres du nom de la fonction
		while (isLetter(d)) {
			d = advance();
		}
		e = position;
		// On saute les éventuels espace blancs qui suivent le nom de la fonction
		while (StringFormat.isWhitespace(d)) {
			d = advance();
		}
		// S'il n'y'a pas des spécifications de la fonction ('(' attendu après le nom de la fonction), on retourn null
		if (d != '(') {
			position = start;
			return null;
		}
		position++;
		// On retourne le nom de la fonction trouvé
		final String fName = text.substring(start, e);
		return fName;
	}

	/**
	 * Lit la valeur flottante suivante.
	 * Le séparateur (',') est optionnel. La méthode sauvegarde la position courante, saute le séparateur éventuel et tente de lire un nombre flottant.
	 * S'il est trouvé, la valeur est retournée. Si le chiffre n'est pas trouvé, la méthode remet la position courante.
	 * 
	 * @return la valeur flottante lue, ou {@link Float#NaN} si aucune valeur n'a été trouvée.
	 */
	public final float nextFloat() {
		// On stock l'index de début
		final int start = position;
		// On saute le séparateur s'il y'en a un
		skipSeparator();
		// On lit le flottant
		final float f = parseFloat();
		// Si le chiffre est valide, on le retourne. Sinon on revient à la position où il y'a un séparateur
		if (!Float.isNaN(f)) {
			return f;
		} else {
			position = start;
			return Float.NaN;
		}
	}

	/**
	 * Lit une chaîne quotée à la position courante. La chaîne doit être entourée d'apostrophes ou de guillemets.
	 * 
	 * @return la chaîne trouvée sans les apostrophes ou guillemets, ou {@code null} pour une chaîne invalide.
	 */
	public String readQuoted() {
		if (isEnd()) {
			return null;
		}
		int c = 0;
		final int start = position;
		final char quote = text.charAt(start);
		if (quote != '\'' && quote != '"') {
			return null;
		}
		while ((c = advance()) != -1 && c != quote) {
		}
		if (c == -1) {
			position = start;
			return null;
		}
		position++;
		return text.substring(start + 1, position - 1);
	}

	/**
	 * Retourne le mot courant sans avancer la position.
	 * 
	 * @return le mot trouvé, ou une chaîne vide si aucun mot n'a été trouvé.
	 */
	public final String peekWord() {
		final int start = position;
		while (!isEnd() && !StringFormat.isWhitespace(text.charAt(position))) {
			position++;
		}
		final String s = text.substring(start, position);
		position = start;
		return s;
	}

	protected int advance() {
		if (!isEnd()) {
			position++;
			if (!isEnd()) {
				return text.charAt(position);
			}
		}
		return -1;
	}

	/**
	 * Indique si une chaîne de caractères est associée à l'analyseur.
	 * 
	 * @return {@code true} si une chaîne est à analyser, {@code false} si la
	 *         référence de l'analyseur a été détachée.
	 */
	public final boolean hasText() {
		return text != null;
	}

	/**
	 * Vérifie la présence de la chaîne spécifiée à la position courante et l'avance à la position suivante s'elle a été trouvée.
	 * 
	 * @param expected
	 *            Suite de caractères à rechercher.
	 * @return {@code true} si la chaîne a été trouvée, {@code false} sinon.
	 */
	public final boolean acceptString(final String expected) {
		final int pEnd = position + expected.length();
		if (position <= text.length() - expected.length() && text.substring(position, pEnd).equals(expected)) {
			position = pEnd;
			return true;
		}
		return false;
	}

	/**
	 * Initialise l'analyseur avec la chaîne spécifiée.
	 * Réinitialise la position courante au début de la chaîne.
	 * 
	 * @param text
	 *            Chaîne de caractères à analyser.
	 */
	public final void setText(final String text) {
		this.text = text.trim();
		length = this.text.length();
		position = 0;
	}

	/**
	 * Réinitialise l'analyseur.
	 */
	public final void clear() {
		text = null;
		length = 0;
		position = 0;
	}

	/**
	 * Indique si la position de fin a été atteinte.
	 * 
	 * @return {@code true} si la position de fin a été atteinte, {code false} sinon.
	 */
	public final boolean isEnd() {
		return position >= length;
	}

	/**
	 * Lit l'indicateur d'un arc à la position courante. Un indicateur peut être soit
	 * '0', auquel cas le résultat est {@code false}, soit '1', auquel cas le résultat est {@code true}.
	 * 
	 * @return {@code true} si l'indicate trouvé est '1', {@code false} si l'indicateur est '0' ou si aucun indicateur n'a été trouvé.
	 */
	public final boolean readFlag() {
		if (isEnd()) {
			return false;
		}
		final char ch = text.charAt(position);
		if (ch != '0' && ch != '1') {
			return false;
		}
		position++;
		return ch == '1';
	}

	/**
	 * Construit un analyseur destiné à lire à partir de la chaîne spécifiée.
	 * 
	 * @param str
	 *            Chaîne de caractères à analyser.
	 */
	public ValueScanner(final String str) {
		this.setText(str);
	}
}
