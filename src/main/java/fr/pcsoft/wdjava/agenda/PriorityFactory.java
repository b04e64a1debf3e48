/*
 * Builds Priority items, either empty or from a text value with its parameters; the property
 * context is unused.
 */
package fr.pcsoft.wdjava.agenda;

final class PriorityFactory implements ItemFactory<WDICalendar.Priority>{
	@Override	public WDICalendar.Priority createFrom(String p_value,PropertyContext p_propertyContext,PropertyParameters p_parameters){
		return new WDICalendar.Priority(p_value,p_parameters);
	}
	@Override	public WDICalendar.Priority create(){
		return new WDICalendar.Priority();
	}
}
