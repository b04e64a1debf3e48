/*
 * Creates Uid items, empty or from a value and parameters, ignoring the property context.
 */
package fr.pcsoft.wdjava.agenda;

final class UidFactory implements ItemFactory<WDICalendar.Uid>{
	@Override	public WDICalendar.Uid createFrom(String p_value,PropertyContext p_propertyContext,PropertyParameters p_parameters){
		return new WDICalendar.Uid(p_value,p_parameters);
	}
	@Override	public WDICalendar.Uid create(){
		return new WDICalendar.Uid();
	}
}
