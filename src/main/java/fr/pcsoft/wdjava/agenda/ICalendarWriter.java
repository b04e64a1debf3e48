/*
 * Writes a calendar component tree as text through a FoldingWriter created with width 75. write
 * starts a recursion that shares one fresh TimeZoneSetting with every property. Each component is
 * written as a begin line, a V2_0 version line for the top-level calendar only, its properties
 * grouped by type, its subcomponents in turn, and an end line. Every line goes through
 * writeContentLine, which escapes the value and sanitises each parameter value, quoting it where a
 * pattern matches.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.utils.FoldingWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ICalendarWriter extends FoldingWriter {
	private static final String[] TOKENS;
	private static final java.util.regex.Pattern NEEDS_QUOTING_PATTERN;
	private static final java.util.regex.Pattern TEXT_ESCAPE_PATTERN;
	private static final java.util.BitSet CONTROL_CHARS;
	public ICalendarWriter(Writer out) {
		super(out,75);
	}
	/**
	 * Drops control characters, turns double quotes into single quotes so a value cannot end its
	 * own quoting, then replaces TEXT_ESCAPE_PATTERN matches with a space.
	 */
	private String sanitizeValue(String p_value) {
		String ret=stripControlChars(p_value);
		ret=ret.replace('"','\'');ret=TEXT_ESCAPE_PATTERN.matcher(ret).replaceAll(" ");return ret;
	}
	private String stripControlChars(String p_s) {
		int len=p_s.length();StringBuilder sb=null;
		for(int i=0;i<len;i++){
			char c=p_s.charAt(i);
			if( CONTROL_CHARS.get(c) ){
				if( sb==null ){
					sb=new StringBuilder(p_s.length());
					sb.append(p_s.substring(0,i));
				}
			}else{
				if( sb!=null ){
					sb.append(c);
				}
			}
		}
		return sb!=null?sb.toString():p_s;
	}
	private void writeVersion() throws IOException {
		writeLine(TOKENS[3],ICalendarVersion.V2_0.getVersion());
	}
	private String escapeText(String p_value) {return TEXT_ESCAPE_PATTERN.matcher(p_value).replaceAll(TOKENS[4]);}
	/**
	 * TimeZoneSetting starts at the JVM default zone and is passed to every property's
	 * getParameters.
	 */
	public final void write(WDICalendar.ICalendar p_calendar)throws IOException{writeComponent(p_calendar,new TimeZoneSetting());}
	private void writeComponent(CalendarComponent p_component,TimeZoneSetting p_tzSetting)throws IOException{
		writeBeginComponent(p_component.getName());
		// The version line comes directly after the calendar's begin line, before any property.
		if( p_component instanceof WDICalendar.ICalendar ){writeVersion();}
		// Each map entry holds a list, and output follows the iteration order of these
		// collections.
		Iterator propertyIterator=p_component.propertiesByType.iterator();
		while( propertyIterator.hasNext() ){
			for(CalendarProperty property:(List<CalendarProperty>)((Map.Entry)propertyIterator.next()).getValue()){writeProperty(property,p_tzSetting);}
		}
		Iterator componentIterator=p_component.componentsByType.iterator();
		while( componentIterator.hasNext() ){
			for(CalendarComponent subcomponent:(List<CalendarComponent>)((Map.Entry)componentIterator.next()).getValue()){writeComponent(subcomponent,p_tzSetting);}
		}
		writeEndComponent(p_component.getName());
	}
	private void writeProperty(CalendarProperty p_property,TimeZoneSetting p_tzSetting)throws IOException{
		writeContentLine(p_property.getTypeName(),p_property.getParameters(p_tzSetting),p_property.toValueString());
	}
	private void writeBeginComponent(String p_componentName)throws IOException{writeLine(TOKENS[2],p_componentName);}
	private void writeEndComponent(String p_componentName)throws IOException{writeLine(TOKENS[0],p_componentName);}
	private void writeLine(String p_name,String p_value)throws IOException{writeContentLine(p_name,null,p_value);}
	private String escapeNullable(String p_s){return p_s==null?"":escapeText(p_s);}
	/**
	 * Produces name;P=v1,v2:value followed by TOKENS[1]. A parameter whose value list is empty is
	 * omitted entirely, and a null value leaves nothing after ':'.
	 */
	private void writeContentLine(String p_name,PropertyParameters p_parameters,String p_value)throws IOException{
		String value=escapeNullable(p_value);append(p_name);
		if( p_parameters!=null ){
			for(Map.Entry<String,List<String>> parameterEntry:p_parameters){
				String paramName=parameterEntry.getKey();List<String> paramValues=parameterEntry.getValue();
				if( !paramValues.isEmpty() ){
					append(';').append(paramName).append('=');
					boolean first=true;
					for(String paramValue:paramValues){
						if( !first ){append(',');}
						paramValue=sanitizeValue(paramValue);
						// A value is wrapped in double quotes when it fully matches
						// NEEDS_QUOTING_PATTERN.
						if( NEEDS_QUOTING_PATTERN.matcher(paramValue).matches() ){append('"');append(paramValue);append('"');}
						else{append(paramValue);}
						first=false;
					}
				}
			}
		}
		append(':');append(value);append(TOKENS[1]);
	}
	/**
	 * Transforms the array in place using a key that repeats every five positions, then returns
	 * the interned string.
	 */
	private static String decode(char[] p_chars){
		int len=p_chars.length;
		for(int i=0;i<len;i++){
			int key;
			switch( i%5 ){
				case 0:key=18;break;
				case 1:key=89;break;
				case 2:key=44;break;
				case 3:key=50;break;
				default:key=62;break;
			}
			p_chars[i]=(char)(p_chars[i]^key);
		}
		return new String(p_chars).intern();
	}
	private static char[] prepare(String p_s){
		char[] chars=p_s.toCharArray();
		if( chars.length<2 ){chars[0]^=0x3e;}
		return chars;
	}
	static {
		TOKENS=new String[]{
				decode(prepare("")),
				decode(prepare("")),
				decode(prepare("")),
				decode(prepare("")),
				decode(prepare("")),
		};
		NEEDS_QUOTING_PATTERN=java.util.regex.Pattern.compile(decode(prepare("")));
		TEXT_ESCAPE_PATTERN=java.util.regex.Pattern.compile(decode(prepare("")));
		CONTROL_CHARS=new java.util.BitSet(128);
		java.util.BitSet bs=new java.util.BitSet(128);
		// Marks codes 0 to 30 and 127; tab, line feed and carriage return are then cleared so they
		// pass through, and codes above 127 are never marked.
		bs.set(0,31);
		bs.set(127);
		bs.set(0x09,false);
		bs.set(0x0A,false);
		bs.set(0x0D,false);
		CONTROL_CHARS.or(bs);
	}
}
