/*
 * Converts values of type T to and from text: parse reads text, format writes it.
 */
package fr.pcsoft.wdjava.agenda;

interface TextConverter<T> {

	public T parse(String text);

	public String format(T value);
}
