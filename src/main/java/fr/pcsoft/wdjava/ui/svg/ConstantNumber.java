package fr.pcsoft.wdjava.ui.svg;

final class ConstantNumber implements Value {

	int value = 0;

	@Override
	public void dispose() {
	}

	final int getValue() {
		return value;
	}

	/**
	 * Définit la valeur numérique.
	 * 
	 * @param val
	 *            Nombre à stocker.
	 */
	ConstantNumber(final int val) {
		this.value = val;
	}

	public final static ConstantNumber of(final int number) {
		return number == 0 ? Value.ZERO : new ConstantNumber(number);
	}

}
