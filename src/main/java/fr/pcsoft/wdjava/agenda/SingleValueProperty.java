package fr.pcsoft.wdjava.agenda;

/**
 * Une propriete avec une seule valeur
 * 
 * @param <T>
 *           <br>
 */
abstract class SingleValueProperty<T> extends CalendarProperty<T> {

   protected T value;

   public SingleValueProperty() {
      super();
      setValue( createDefaultValue() );
   }

   public void setValue( T value ) {
      this.value = value;
   }

   /**
    * @return T <br>
    *         la valeur par defaut.<br>
    */
   protected abstract T createDefaultValue();

   /**
    * Constructeur de la propriete
    * 
    * @param _value
    *           <br>
    *           la valeur
    * @param _paremeters
    *           <br>
    *           les PropertyParameters
    */
   protected SingleValueProperty( String _value, PropertyParameters _paremeters ) {
      super();
      parameters = _paremeters;
      setValue( getConverter().parse( _value ) );
   }

   public T getValue() {
      return value;
   }

   @Override
   public String toValueString() {
      return getConverter().format( getValue() );
   }

}
