/*
 * Reads unfolded lines and splits each into a name, parameters and a value, filling a
 * caller-supplied ContentLine. Characters before the first unquoted ':' are scanned once,
 * resolving backslash and caret escapes, ';' and ',' separators and '=' between a parameter name
 * and its value; the rest of the line is kept as the value. A stack of component names is pushed
 * and popped by two marker names. A line named TOKENS[0] directly inside the only TOKENS[4] entry
 * may set the version, which changes escaping and splitting for every later line.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.core.utils.UnfoldingReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

final class ContentLineReader extends UnfoldingReader {
	public ContentLineReader(Reader p_reader){
		super(p_reader);
	}
	private ICalendarVersion version=null;public final ICalendarVersion getVersion(){return version;}
	/**
	 * Returns false at end of input. For "A;B=c:d", ';' ends name "A", '=' makes "B" the parameter
	 * name, ':' adds B="c", and "d" becomes the value.
	 */
	public boolean readContentLine(ContentLine p_contentLine)throws IOException,CalendarParseException {
		String contentLine=nextLine();if( contentLine==null ){return false;}
		StringBuilder sb=new StringBuilder();
		String name=null;String value=null;PropertyParameters parameters=null;
		String parameterName=null;boolean parameterQuoted=false;int len=contentLine.length();char lastChar='\0';
		for(int i=0;i<len;i++){
			char ch=contentLine.charAt(i);
			// A non-zero lastChar means the previous character opened an escape, which this
			// character resolves.
			if( lastChar!='\0' ){
				if( lastChar=='\\' ){
					// A doubled backslash gives one backslash and \n or \N gives TOKENS[2]; \" is
					// only unescaped outside V1_0 and \; only in V1_0; any other pair is kept as
					// both characters.
					if( ch=='\\' ){sb.append(ch);}
					else if( ch=='n' || ch=='N' ){sb.append(TOKENS[2]);}
					else if( ch=='"' && version!=ICalendarVersion.V1_0 ){sb.append(ch);/* double quote */}
					else if( ch==';' && version==ICalendarVersion.V1_0 ){sb.append(ch);}
					else {sb.append(lastChar).append(ch);}
				}else if( lastChar=='^' ){
					// Caret escapes are only reached outside V1_0: ^^ gives '^', ^n gives
					// TOKENS[2], ^' gives a double quote, and anything else keeps both characters.
					if( ch=='^' ){
						sb.append(ch);
					}else if( ch=='n' ){
						sb.append(TOKENS[2]);
					}else if( ch=='\'' ){
						sb.append('"');
					}else{
						sb.append(lastChar).append(ch);
					}
				}
				lastChar='\0';
			}else{
				// While version is still null the test against V1_0 passes, so caret escapes apply
				// until a version is read.
				if( ch=='\\' || (ch=='^' && version!=ICalendarVersion.V1_0) ){lastChar=ch;}
				else if( (ch==';' || ch==':') && !parameterQuoted ){
					// The first separator ends the name and each later one ends a parameter value;
					// inside double quotes both are plain text.
					if( name==null ){name=sb.toString();}
					else {
						String parameterValue=sb.toString();
						if( version==ICalendarVersion.V1_0 ){parameterValue=StringFormat.normalizeValue(parameterValue);}
						if( parameters==null ){parameters=new PropertyParameters();}
						// parameterName is null here when no '=' came before this value; it is
						// reset so the next '=' starts a new name.
						parameters.add(parameterName,parameterValue);parameterName=null;
					}
					// After ':' the value is taken raw without escape handling, or as "" when ':'
					// is the last character.
					sb.setLength(0);
					// the rest of the line is the value
					if( ch==':' ){value=i<(len-1)?contentLine.substring(i+1):"";break;}
				}
				else if( ch==',' && !parameterQuoted && version!=ICalendarVersion.V1_0 ){
					// A comma adds a value but keeps parameterName, so "X=a,b:" gives two values
					// for X.
					if( parameters==null ){parameters=new PropertyParameters();}
					parameters.add(parameterName,sb.toString());sb.setLength(0);
				}
				else if( ch=='=' && parameterName==null ){
					// Only the first '=' of a parameter opens its name; later ones are copied as
					// text until a separator resets parameterName.
					parameterName=sb.toString();if( version==ICalendarVersion.V1_0 ){parameterName=StringFormat.normalizeName(parameterName);}
					sb.setLength(0);
				}
				else if( ch=='"' && version!=ICalendarVersion.V1_0 ){
					// Quote characters only toggle the quoted state and are not copied.
					parameterQuoted=!parameterQuoted;
				}else{
					sb.append(ch);
				}
			}
		}
		// A line with no name or no ':' fails, reporting the reader's line number.
		if( name==null || value==null ){throw new CalendarParseException(contentLine,getLineNumber());}
		else if( TOKENS[1].equalsIgnoreCase(name)  ){componentStack.add(value.toUpperCase());}
		else if( TOKENS[3].equalsIgnoreCase(name)  ){
			// Removes the most recent matching entry and everything above it; an unmatched name
			// leaves the stack unchanged.
			int index=componentStack.lastIndexOf(value.toUpperCase());if( index>=0 ){componentStack.subList(index,componentStack.size()).clear();}
		}
		else if( TOKENS[0].equalsIgnoreCase(name) ){
			int begin=componentStack.indexOf(TOKENS[4]);
			// Requires exactly one TOKENS[4] entry on the stack and that it is the top, so a
			// nested component cannot set the version.
			if( begin>=0 && begin==componentStack.lastIndexOf(TOKENS[4]) && begin==(componentStack.size()-1) ){
				// A recognised version replaces the field and the line is consumed, with the next
				// line returned in its place; an unknown value falls through as an ordinary line.
				ICalendarVersion version=ICalendarVersion.get(value);if( version!=null ){this.version=version;return readContentLine(p_contentLine);}
			}
		}
		// All three fields are overwritten; parameters stays null when the line had none.
		p_contentLine.name=name;p_contentLine.value=value;p_contentLine.parameters=parameters;
		return true;
	}
	/**
	 * Names are stored upper-cased so pushes and pops match regardless of case.
	 */
	private final List<String> componentStack=new ArrayList<>();
	private static String decode(char[] p_chars){
		int len=p_chars.length;
		for(int i=0;i<len;i++){
			int key;
			switch( i%5 ){
				case 0:key=36;break;
				case 1:key=50;break;
				case 2:key=36;break;
				case 3:key=14;break;
				default:key=20;break;
			}
			p_chars[i]=(char)(p_chars[i]^key);
		}
		return new String(p_chars).intern();
	}
	private static char[] prepare(String p_s){
		char[] chars=p_s.toCharArray();
		if( chars.length<2 ){chars[0]^=0x14;}
		return chars;
	}
	private static final String[] TOKENS;
	static{
		TOKENS=new String[]{
				decode(prepare("")),
				decode(prepare("")),
				decode(prepare("")),
				decode(prepare("")),
				decode(prepare("")),
		};
	}
}
