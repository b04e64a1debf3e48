package fr.pcsoft.wdjava.xml;

/**
 * <p>
 * Interface regroupant l'ensemble des constantes pour parser un schéma xml
 */
public interface XmlSchemaConstants {
    /** Pas de namespace */
    public static final String EMPTY_NAMESPACE = "";
    /** Préfixe vide */
    public static final String EMPTY_PREFIX = "";
    /** chaine valant vide */
    public static final String EMPTY_VALUE = "";
    /** 1999 XML Schema W3C XSD Namespace */
    public static final String XML_SCHEMA_NS = "http://www.w3.org/1999/XMLSchema";
    /** WWW */
    public static final String W3_NS = "http://www.w3.org";
    /** 2000 XML Schema W3C XSD Namespace */
    public static final String XML_SCHEMA_2000_NS = W3_NS + "/2000/10/XMLSchema";
    /** 2001 XML Schema W3C XSD Namespace */
    public static final String XML_SCHEMA_2001_NS = W3_NS + "/2001/XMLSchema";

}
