/*
 * Reads an XML description of database connections and table layouts into the WDHF_Contexte given
 * at construction, through SAX callbacks. startElement tracks nesting in boolean flags, creates
 * the current connection, table or column object from its attributes, and records the last opened
 * tag. characters sends trimmed text to a setter on whichever object is open, chosen by that tag.
 * endElement clears the flags. It hands finished connections and tables to the context, and
 * finished columns to the open table. startElement and characters do nothing until the root
 * element has opened, and all progress is kept in instance fields, so one instance follows one
 * document at a time.
 */
package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.application.Platform;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ConnexionXmlHandler extends DefaultHandler
        implements SqlDialect {

        /**
         * Element and attribute names matched by the callbacks below, built at class load by
         * passing each literal through both z overloads; the second overload interns its result,
         * which is what lets the identity comparison in characters match.
         */
        private static final String charsetKey=z(z(""));
        private static final String nameAttr=z(z(""));
        private static final String containerTag=z(z(""));
        private static final String defaultAttr=z(z(""));
        private static final String versionAttr=z(z(""));
        private static final String pagesTag=z(z(""));
        private static final String hostAttr=z(z(""));
        private static final String userAttr=z(z(""));
        private static final String pathAttr=z(z(""));
        private static final String firstTag=z(z(""));
        private static final String secondTag=z(z(""));
        private static final String intTagC=z(z(""));
        private static final String flagTag=z(z(""));
        private static final String emptyAttr=z(z(""));
        private static final String connexionTag=z(z(""));
        private static final String contextAttr=z(z(""));
        private static final String boolAttr=z(z(""));
        private static final String boolTag=z(z(""));
        private static final String intTagB=z(z(""));
        private static final String reservedTag=z(z(""));
        private static final String intTagA=z(z(""));
        private static final String rootTag=z(z(""));
        private static final String recordAttr=z(z(""));
        private static final String optionalAttr=z(z(""));
        private static final String portAttr=z(z(""));
        private static final String recordTag=z(z(""));
        private static final String keyTag=z(z(""));
        private static final String encryptTag=z(z(""));
        private static final String valueTag=z(z(""));
        private static final String emptyAttr2=z(z(""));
        // Decoding of the obfuscated string constants (first step).
        private static final char[] z(String a){
          char[] c = a.toCharArray();
          if(c.length < 2){
            c[0]^='l';
          }
          return c;
        }
        // Decoding of the obfuscated string constants (second step, 5-byte XOR key).
        private static String z(char[] c){
          int k=c.length;
          for(int i=0;i<k;i++){
            char ch = c[i];
            switch(i % 5){
              case 0:
                c[i] = (char)(ch ^ '5');
                break;
              case 1:
                c[i] = (char)(ch ^ 'A');
                break;
              case 2:
                c[i] = (char)(ch ^ '&');
                break;
              case 3:
                c[i] = (char)(ch ^ '3');
                break;
              default:
                c[i] = (char)(ch ^ 'l');
                break;
            }
          }
          return new String(c).intern();
        }
        /**
         * Nesting flags: inRoot gates all parsing, while inConnexion, inBlock and inPages say
         * which object the text and child elements belong to.
         */
        private boolean inRoot=false;
        private boolean inBlock=false;
        private boolean inPages=false;
        private boolean inConnexion=false;
        private boolean inOption=false;
        private boolean inField=false;
        /**
         * Name of the most recently opened element inside a connection or column; characters uses
         * it to choose a setter, and it is not cleared at end tags.
         */
        private String currentTag="";
        /**
         * Objects under construction; each is created in startElement only while null and is set
         * back to null when its element closes.
         */
        private WDHF_Connexion connexion=null;
        private TableDefinition currentEntry=null;
        private ColumnDefinition pageState=null;
        /**
         * Format version from the root element, 1 when the attribute is absent; 2 or more switches
         * the password text to the decoding path in characters.
         */
        private int version=1;
        /**
         * Name attribute of the enclosing key element, used as the key for setKeyFlag; emptied at
         * the key's end tag so the next key element can set it.
         */
        private String fieldName="";
        /**
         * Receives finished connections and tables, plus the root's context attribute; it must be
         * non-null whenever one of those is handed over.
         */
        private WDHF_Contexte context=null;
        @Override
        public void endElement(String uri,String localName,String qName)
                throws SAXException {
                // Off Android the qualified name replaces the local name, so tags are matched as
                // written in the document.
                if(DirectoryUtils.getPlatform()!=Platform.ANDROID) {
                        localName=qName;
                }
                if(localName.equals(rootTag)){
                        inRoot=false;
                }
                else if(localName.equals(connexionTag)){
                        inConnexion=false;
                        // Handing the connection over and nulling it lets the next connection
                        // element build a fresh object, since startElement only creates one when
                        // the field is null.
                        if(connexion!=null){
                                context.addConnexion(connexion);
                                connexion=null;
                        }
                }
                else if(localName.equals(recordTag)){
                        inBlock=false;
                        if(currentEntry!=null){
                                context.addTable(currentEntry);
                                currentEntry=null;
                        }
                }
                else if(localName.equals(pagesTag)){
                        inPages=false;
                        // A column is attached only if a table is open; otherwise it is dropped,
                        // and the field is cleared either way.
                        if(currentEntry!=null){
                                currentEntry.addColumn(pageState);
                        }
                        pageState=null;
                }
                else if(localName.equals(flagTag)){
                        inOption=false;
                }
                else if(localName.equals(keyTag)){
                        // Emptying fieldName matters because startElement takes the name attribute
                        // only when fieldName is empty.
                        inField=false;
                        fieldName="";
                }
        }
        @Override
        public void characters(char[] ch,int start,int length)
                throws SAXException {
                // Text is trimmed and whitespace-only chunks are ignored, so indentation between
                // elements never reaches a setter.
                String data=new String(ch,start,length).trim();
                if(data.equals("")){
                        return;
                }
                if(inRoot){
                        if(inConnexion){
                                if(connexion!=null){
                                        if(currentTag.equals(hostAttr)){
                                                connexion.setHost(data);
                                                return;
                                        }
                                        if(currentTag.equals(userAttr)){
                                                connexion.setUser(data);
                                                return;
                                        }
                                    // From version 2 the text is run through decodeWithKey with
                                    // charsetKey, then convert, then decode, before being stored;
                                    // for version 1 the raw text is stored as the password.
                                    if(currentTag.equals(encryptTag)){
                                        if(version>=2){
                                            data=ResourceNames.decode(StringFormat.convert(ResourceNames.decodeWithKey(data,charsetKey)));
                                        }
                                        connexion.setPassword(data);
                                    }
                                        else if(currentTag.equals(valueTag)){
                                                connexion.setValue(data);
                                        }
                                }
                        }
                        else if(inBlock){
                                if(inPages){
                                        // Inside both a flag element and a key element, boolean
                                        // text sets the key flag for fieldName. The value is
                                        // inverted: Boolean.parseBoolean gives true only for a
                                        // case-insensitive "true", so "true" stores false and any
                                        // other text stores true. currentTag is emptied so later
                                        // text under the same tag is ignored.
                                        if(inOption&&inField){
                                                // Identity comparison: tag names are interned strings
                                                if(currentTag==boolTag){
                                                        pageState.setKeyFlag(fieldName,!Boolean.parseBoolean(data));
                                                        currentTag="";
                                                }
                                        }
                                        else if(currentTag.equals(intTagC)){
                                                // Integer.parseInt throws NumberFormatException for
                                                // non-numeric text, and that exception leaves the
                                                // handler uncaught; the same holds for the size and
                                                // precision tags below.
                                                pageState.setScale(Integer.parseInt(data));
                                        }
                                        else if(currentTag.equals(intTagA)){
                                                pageState.setSize(Integer.parseInt(data));
                                        }
                                        else if(currentTag.equals(boolTag)){
                                                // Enabled is also inverted: text "false" enables the
                                                // column.
                                                pageState.setEnabled(!Boolean.parseBoolean(data));
                                        }
                                        else if(currentTag.equals(intTagB)){
                                                pageState.setPrecision(Integer.parseInt(data));
                                        }
                                }
                        }
                }
        }
        @Override
        public void startElement(String uri,String localName,String qName,Attributes attributes)
                throws SAXException {
                if(DirectoryUtils.getPlatform()!=Platform.ANDROID) {
                        localName=qName;
                }
                // Before the root opens, only the root tag is examined and everything else is
                // skipped.
                if(inRoot){
                        if(!inConnexion){
                                if(!inPages){
                                        // With no connection or column open, connection, record
                                        // and pages elements create their objects from attributes
                                        // and return without touching currentTag.
                                        if(localName.equals(connexionTag)){
                                                if(connexion==null){
                                                        // The port attribute goes through Integer.parseInt,
                                                        // so a missing or non-numeric port raises
                                                        // NumberFormatException.
                                                        connexion=new WDHF_Connexion(attributes.getValue(nameAttr), Integer.parseInt(attributes.getValue(portAttr)));
                                                }
                                                inConnexion=true;
                                        }
                                        else if(localName.equals(recordTag)){
                                                inBlock=true;
                                                if(currentEntry==null){
                                                        currentEntry=new TableDefinition(attributes.getValue(nameAttr));
                                                        // A missing default attribute becomes an empty
                                                        // default value rather than null.
                                                        if(attributes.getValue(defaultAttr)==null) {
                                                                currentEntry.setDefaultValue("");
                                                        } else {
                                                                currentEntry.setDefaultValue(attributes.getValue(defaultAttr));
                                                        }
                                                        currentEntry.setRecordAttr(attributes.getValue(recordAttr));
                                                        // The record-empty flag is set only when the
                                                        // attribute is present, and is true only when its
                                                        // value is empty.
                                                        if(attributes.getValue(emptyAttr)!=null){
                                                                currentEntry.setRecordEmpty(attributes.getValue(emptyAttr).equals(""));
                                                        }
                                                        if(attributes.getValue(optionalAttr)!=null){
                                                                currentEntry.setOptionalAttr(attributes.getValue(optionalAttr));
                                                        }
                                                }
                                        }
                                        else if(localName.equals(pagesTag)){
                                                inPages=true;
                                                if(pageState==null){
                                                        pageState=new ColumnDefinition(attributes.getValue(nameAttr));
                                                }
                                        }
                                        return;
                                }
                        }
                        // Reached for elements nested inside an open connection or column, whose
                        // text is routed by this tag in characters.
                        currentTag=localName;
                        if(inPages){
                                // Inside a column, the container element sets attributes, while
                                // other elements set the option or key flags or the kind: 1 for
                                // firstTag, 2 for secondTag.
                                if(!localName.equals(containerTag)){
                                        if(localName.equals(flagTag)){
                                                inOption=true;
                                        }
                                        else if(localName.equals(keyTag)){
                                                inField=true;
                                                if(fieldName.equals("")) {
                                                        fieldName=attributes.getValue(nameAttr);
                                                }
                                        }
                                        else if(currentTag.equals(firstTag)){
                                                pageState.setKind(1);
                                        }
                                        else if(currentTag.equals(secondTag)){
                                                pageState.setKind(2);
                                        }
                                }
                                else if(!attributes.getValue(boolAttr).equals("")){
                                        pageState.setFlag(true);
                                        return;
                                }
                                else{
                                        pageState.setPath(attributes.getValue(pathAttr));
                                        pageState.setEmpty(attributes.getValue(emptyAttr2).equals(""));
                                }
                        }
                }
                else if(localName.equals(rootTag)){
                        inRoot=true;
                        // ResourceNames.toInt converts the version text; an absent attribute
                        // leaves version at 1.
                        String verStr=attributes.getValue(versionAttr);
                        if(verStr!=null){
                                version=ResourceNames.toInt(verStr);
                        }
                        String contextStr=attributes.getValue(contextAttr);
                        if(contextStr!=null){
                                // The context attribute is forwarded to the context as soon as the
                                // root opens.
                                context.setContext(contextStr);
                        }
                }
        }
        /**
         * The context passed here is where every parsed connection and table ends up.
         */
        public ConnexionXmlHandler(WDHF_Contexte contx){
                this.context=contx;
        }
        /**
         * Drops every object reference, including the context; the nesting flags and version keep
         * their current values, and currentTag and fieldName become null rather than empty
         * strings.
         */
        public void reset(){
                this.currentTag=null;
                this.connexion=null;
                this.currentEntry=null;
                this.pageState=null;
                this.fieldName=null;
                this.context=null;
        }
}
