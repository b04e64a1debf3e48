package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.application.Platform;
import fr.pcsoft.wdjava.core.resource.ResourceManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.file.BomInputStream;
import fr.pcsoft.wdjava.file.EncodingInfo;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.Charset;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Fonctions utilitaires pour la manipulation de documents XML (DOM).
 */
public class XmlHelper {

    private final static String commentNodeName;
    static {
        String[] s = new String[9];
        commentNodeName = decrypt(decodeChars(""));
        s[0] = decrypt(decodeChars(""));
        s[1] = decrypt(decodeChars(""));
        s[2] = decrypt(decodeChars(""));
        s[3] = decrypt(decodeChars(""));
        s[4] = decrypt(decodeChars(""));
        s[5] = decrypt(decodeChars(""));
        s[6] = decrypt(decodeChars(""));
        s[7] = decrypt(decodeChars(""));
        s[8] = decrypt(decodeChars(""));
        strings = s;
    }

    /**
     * Permet de r?aliser une boucle dans tous les enfants d'un noeud en ?vitant si demand? les noeuds correspondant
     * ? des commentaires.
     *
     * @param noeud
     *            Noeud dont les enfants doivent ?tre parcouru.
     * @param index
     *            Index de l'enfant recherch?.
     * @param bIgnoreCommentaire
     *            <code>true</code> si les noeud correspondant aux commentaires doivent ?tre ignor? lors du parcours.
     * @return Enfant correspondant ? l'index fourni en param?tre ou <code>null</code> dans le cas contraire.
     */
    public static Node getChildAt(final Node noeud,
                                  final int index,
                                  final boolean bIgnoreCommentaire) {
        Node enfant = noeud.getFirstChild();
        int compteur = 0;
        while (enfant != null) {
            if (!bIgnoreCommentaire
                    || enfant.getNodeType() != Node.COMMENT_NODE) {
                if (compteur == index) {
                    return enfant;
                }
                compteur++;
            }
            enfant = enfant.getNextSibling();
        }
        return null;
    }

    /**
     * Permet de trouver le premier noeud enfant d'un noeud donn? ou <code>null</code> s'il n'y en
     * a pas de correspondant.
     *
     * @param <T>
     *            Type ou interace du noeud recherch?
     * @param noeud
     *            Noeud parent.
     * @param typeNoeud
     *            Type ou interace du noeud recherch?
     * @return Noeud enfant correspondant au type du noeud recherch? ou <code>null</code> si aucun noeud enfant ne
     *         correspond.
     */
    @SuppressWarnings("unchecked")
    public static final <T extends Node> T findFirstChild(final Node noeud,
                                                          final Class<T> typeNoeud) {
        Node enfant = noeud.getFirstChild();
        while (enfant != null) {
            if (typeNoeud.isInstance(enfant)) {
                return (T)enfant;
            }
            enfant = enfant.getNextSibling();
        }
        return null;
    }

    /**
     * Permet de d?terminer si un noeud est un noeud de texte.
     *
     * @param noeud
     *            Noeud
     * @return <code>true</code> si le noeud est de type {@link Node#TEXT_NODE} ou {@link Node#CDATA_SECTION_NODE}.
     */
    public static final boolean isTextNode(final Node noeud) {
        final short nodeType = noeud.getNodeType();
        return nodeType == Node.TEXT_NODE
            || nodeType == Node.CDATA_SECTION_NODE;
    }

    /**
     * Retourne le noeud suivant du type demand?.
     *
     * @param <T>
     *            Type ou interace du noeud recherch?
     * @param noeud
     *            Noeud de d?part.
     * @param typeNoeud
     *            Type ou interace du noeud recherch?
     * @return Noeud correspondant au type du noeud recherch? ou <code>null</code> si aucun noeud suivant ne
     *         correspond.
     */
    @SuppressWarnings("unchecked")
    public static final <T extends Node> T findNextSibling(final Node noeud,
                                                           final Class<T> typeNoeud) {
        Node suivant = noeud.getNextSibling();
        while (suivant != null) {
            if (typeNoeud.isInstance(suivant)) {
                return (T)suivant;
            }
            suivant = suivant.getNextSibling();
        }
        return null;
    }

    /**
     * Permet de r?cup?rer le QName correspondant ? la valeur d'un attribut du type <code>prefix:localname</code> ou
     * simplement <code>localname</code>.
     *
     * @param element
     *            Element du noeud.
     * @param sQualifiedName
     *            Nom de l'attribut dont la valeur peut contenir un prefix suivi de la chaine ":". Par exemple
     *            <code>birdy:foly</code>.
     * @param sNamespaceDefaut
     *            Namespace par d?faut.
     * @param sFeatureVerifiee
     *            Namespace de l'attribut (ou <code>null</code>).
     * @return QName correspondant ? la chaine de caract?re ou <code>null</code> si l'attribut est absent ou si le
     *         pr?fix ne correspond ? aucun namespace.
     */
    public static final XmlQName resolveQName(final Element element,
                                              final String sQualifiedName,
                                              final String sNamespaceDefaut,
                                              final String sFeatureVerifiee) {
        String namespace = null;
        final String sChaineNom = getAttributeValue(sQualifiedName,
                                                    sFeatureVerifiee, element);
        if (sChaineNom == null) {
            return null;
        }
        // On recherche un potentiel pr?fix.
        String sPreFix = null;
        int nPosDoublePoint = sChaineNom.indexOf(':');
        // S'il existe un pr?fix
        if (nPosDoublePoint != -1) {
            sPreFix = sChaineNom.substring(0, nPosDoublePoint);
        }
        nPosDoublePoint++;
        // On r?cup?re le nom "local"
        final String sNomLocal = sChaineNom.substring(nPosDoublePoint);

        if (sPreFix != null || sNamespaceDefaut == null) {
            namespace = lookupNamespace(element, sPreFix);
        } else {
            namespace = sNamespaceDefaut;
        }
        return namespace != null ? new XmlQName(namespace, sNomLocal) : null;
    }

    /**
     * Permet de calculer la valeur d'un noeud : on concat?ne la premi?re suite de noeuds enfants texte, CDATA (si
     * demand?) ou r?f?rences d'entit? reconnues. Les autres noeuds enfants sont ignor?s.
     *
     * @param noeud
     *            Noeud dont on veut r?cup?rer la valeur.
     * @param invaliderCDATA
     *            <code>true</code> si les sections de donn?es CDATA doivent aussi ?tre prises en compte.
     * @return Cha?ne de caract?res correspondant au noeud.
     */
    private static final String collectText(final Node noeud,
                                            final boolean invaliderCDATA) {
        final NodeList listeEnfant = noeud.getChildNodes();
        if (listeEnfant == null || listeEnfant.getLength() == 0) {
            return "";
        }
        final StringBuffer sbResult = new StringBuffer();
        Node enfant;
        boolean bTrouve = false;
        short nodeType;
        String string;
        for (int i = 0; i < listeEnfant.getLength(); i++) {
            enfant = listeEnfant.item(i);
            nodeType = enfant.getNodeType();
            if (nodeType == Node.TEXT_NODE
                || (invaliderCDATA && nodeType == Node.CDATA_SECTION_NODE)) {
                sbResult.append(enfant.getNodeValue());
                bTrouve = true;
            } else if (enfant.getNodeType() == Node.ENTITY_REFERENCE_NODE
                && (string = enfant.getNodeName()) != null
                && string.matches(strings[7])) {
                strings: {
                    string = string.substring(1);
                }
                sbResult.append((char)ResourceNames.parseCharCode(string));
                bTrouve = true;
            } else if (bTrouve) {
                // On arr?te la recherche d?s qu'on a trouv? des noeuds
                // texte ou CDATA cons?cutifs
                break;
            }
        }
        return sbResult.toString();
    }

    /**
     * Cr?ation un document DOM ? partir d'un objet WEBDEV contenant XML <br>
     *
     * @param constructeurDOM
     *            Constucteur d'un document DOM.
     * @param donneesXMLObjet
     *            Objet fourni par le d?veloppeur.
     * @param sEncodageDefault
     *            Encodage par d?faut
     * @return Document DOM.
     * @throws XmlException
     *             Problème de création de document.
     */
    public static Document parseFromObjet(final DocumentBuilder constructeurDOM,
                                          final WDObjet donneesXMLObjet,
                                          String sEncodageDefault)
            throws XmlException {
        String xml = null;
        Document doc = null;
        try {
            if (!donneesXMLObjet.isMemoBinaire()) {
                // On r?cup?re les donn?es et on les trims
                xml = donneesXMLObjet.getString();
                if (xml == null) {
                    xml = "";
                } else {
                    xml = xml.trim();
                }
                if (!xml.equals("")) {
                    StringReader stringReader = null;
                    try {
                        stringReader = new StringReader(xml);
                        doc = constructeurDOM.parse(new InputSource(
                                stringReader));
                        return doc;
                    } finally {
                        if (stringReader != null) {
                            stringReader.close();
                        }
                    }
                }
            } else {
                final byte[] datas = donneesXMLObjet.getDonneeBinaire();
                final EncodingInfo encodageInfo = FileUtils.detectEncoding(datas);
                if (encodageInfo != null) {
                    sEncodageDefault = encodageInfo.getEncoding();
                } else if (donneesXMLObjet.isUnicode()) {
                    sEncodageDefault = strings[5];
                }
                if (sEncodageDefault != null
                    && !Charset.isSupported(sEncodageDefault)) {
                    sEncodageDefault = System.getProperty(strings[6]);
                }

                if (datas != null && datas.length > 0) {
                    ByteArrayInputStream inputstream = null;
                    try {
                        inputstream = new ByteArrayInputStream(datas);
                        if (encodageInfo != null) {
                            // On saute le byte order mark
                            inputstream.read(new byte[encodageInfo.getBomLength()]);
                        }
                        final InputSource source = new InputSource(inputstream);
                        if (sEncodageDefault != null) {
                            source.setEncoding(sEncodageDefault);
                        }
                        doc = constructeurDOM.parse(source);
                        return doc;
                    } finally {
                        if (inputstream != null) {
                            inputstream.close();
                        }
                    }
                }
            }
            // Pas de donn?es : document vide
            doc = constructeurDOM.newDocument();
        } catch (final Exception e) {
            throw new XmlException(Messages.formatLegacyMessage(strings[1],
                    new String[0]),
                    e.getMessage());
        }
        return doc;
    }

    /**
     * Cr?er un document DOM depuis un nom de resources, ou une URL.
     *
     * @param constructeurDOM
     *            Constructeur Document DOM
     * @param sNomResourceOuURL
     *            Nom de la ressource ou URL
     * @return Document DOM
     * @throws XmlException
     *             Problème de création de document.
     */
    public static Document parseFromResource(final DocumentBuilder constructeurDOM,
                                             final String sNomResourceOuURL)
            throws XmlException {
        Document doc = null;
        InputStream ressourceInputStream = null;
        ressourceInputStream = ResourceManager.openNamedStream(sNomResourceOuURL);

        if (ressourceInputStream == null) {
            try {
                final URL url = FileUtils.resolveUrl(sNomResourceOuURL, null);
                if (url == null) {
                    throw new XmlException(strings[0]);
                }
                ressourceInputStream = url.openStream();
            } catch (final IOException ioexception) {
                throw new XmlException(ioexception.getMessage());
            }
        }
        BomInputStream bomInputStream = null;
        try {
            bomInputStream = new BomInputStream(ressourceInputStream);
            // On détecte le BOM
            bomInputStream.detectBom();
            final InputSource source = new InputSource(bomInputStream);
            source.setSystemId(sNomResourceOuURL);
            // L'encodage est détecté (si présent).
            if (bomInputStream.getEncodingInfo() != null) {
                source.setEncoding(bomInputStream.getEncodingInfo().getEncoding());
            }
            doc = constructeurDOM.parse(source);
            return doc;
        } catch (final IOException e) {
            throw new XmlException(e.getMessage());
        } catch (final SAXException e) {
            throw new XmlException(Messages.formatLegacyMessage(strings[1],
                    new String[0]),
                    e.getMessage());
        } finally {
            // On ferme le flux encapsulant, ou le flux d'origine s'il n'a pas pu être encapsulé
            final InputStream flux = bomInputStream != null ? bomInputStream : ressourceInputStream;
            if (flux != null) {
                try {
                    flux.close();
                } catch (IOException e) {
                    // Pas grave
                }
            }
        }
    }

    /**
     * Permet de créer un document DOM depuis un fichier <b>XML</b>.
     *
     * @param constructeurDOM
     *            Constructeur d'un document DOM
     * @param sProchemin
     *            Chemin du fichier XML
     * @return Document DOM
     * @throws XmlException
     *             Problème de création de document (y compris fichier inexistant).
     * @throws FileException
     *             Erreur de fichier.
     */
    public static Document parseFromFile(final DocumentBuilder constructeurDOM,
                                         final String sProchemin)
            throws XmlException,
                FileException {
        Document doc = null;
        BomInputStream bomInputStream = null;
        try {
            final File f = FileUtils.toFile(sProchemin);
            if (!f.exists()) {
                throw new FileException(Messages.formatLegacyMessage(strings[8],
                        sProchemin));
            }

            bomInputStream = new BomInputStream(new FileInputStream(f));
            // On détecte le BOM
            bomInputStream.detectBom();
            final InputSource source = new InputSource(bomInputStream);
            // L'encodage est détecté (si présent).
            if (bomInputStream.getEncodingInfo() != null) {
                source.setEncoding(bomInputStream.getEncodingInfo().getEncoding());
            }
            doc = constructeurDOM.parse(source);
            return doc;
        } catch (final Exception e) {
            throw new XmlException(Messages.formatLegacyMessage(strings[1],
                    new String[0]),
                    e.getMessage());
        } finally {
            if (bomInputStream != null) {
                try {
                    bomInputStream.close();
                } catch (IOException e) {
                    // Pas grave
                }
            }
        }
    }

    /**
     * Suppression des noeuds enfants de type texte ou CDATA d'un noeud.
     *
     * @param element
     *            Element dont on veut supprimer les noeuds de texte.
     */
    public final static void removeTextNodes(final Node element) {
        final NodeList listeEnfant = element.getChildNodes();
        final int taille = listeEnfant.getLength();
        Node enfant = null;
        short nodeType = 0;
        // Parcours à rebours : la liste des enfants est mise à jour à chaque suppression
        for (int i = taille - 1; i >= 0; i--) {
            enfant = listeEnfant.item(i);
            nodeType = enfant.getNodeType();
            if (nodeType == Node.TEXT_NODE || nodeType == Node.CDATA_SECTION_NODE) {
                // On supprime le noeud
                element.removeChild(enfant);
            }
        }
    }

    /**
     * Construction d'un nouveau constructeur DOM.
     *
     * @return Constructeur DOM ou <code>null</code> si le constructeur n'a pas r?ussi ? ?tre cr?e.
     */
    final static DocumentBuilder createBuilder() {
        try {
            final DocumentBuilderFactory factoryRepresentation = DocumentBuilderFactory
                    .newInstance();
            factoryRepresentation.setExpandEntityReferences(false);
            factoryRepresentation.setIgnoringComments(false);
            factoryRepresentation.setNamespaceAware(true);
            factoryRepresentation.setValidating(false);
            final DocumentBuilder builder = factoryRepresentation.newDocumentBuilder();
            // Les entités externes sont résolues en contenu vide
            builder.setEntityResolver(new EmptyEntityResolver());
            return builder;
        } catch (final ParserConfigurationException e) {
            WDErreurManager.signalerErreur(e.getMessage(),
                                     new String[] { Messages.formatLegacyMessage(strings[2],
                                       new String[0]
                                     )});
        }
        return null;
    }

    /**
     * Retourne un document DOM vide.
     *
     * @return Document DOM
     */
    public static Document createDocument() {
        return createBuilder().newDocument();
    }

    /**
     * Permet de convertir une chaine de caractères en un nom XML valide.
     *
     * @param sNom
     *            Nom à convertir
     * @return Nom "sécurisé".
     */
    public static final String toXmlName(String sNom) {
        if (DirectoryUtils.getPlatform() == Platform.ANDROID) {
            sNom = StringFormat.toPlatformString(sNom);
        }
        final StringBuffer sb = new StringBuffer(sNom);
        // Le premier caractère doit être une lettre ou un souligné.
        // Les caractères suivants peuvent aussi être un chiffre, un point ou un tiret.
        final int length = sb.length();
        char c;

        for (int i = 0; i < length; i++) {
            c = sb.charAt(i);
            if (!isValidNameChar(c, i == 0)) {
                // On "normalise" le caractère.
                sb.setCharAt(i, '_');
            }
        }
        return sb.toString();
    }

    /**
     * Permet d'obtenir le nom d'un noeud DOM : le nom local s'il existe et n'est pas exclu, sinon le nom du noeud.
     *
     * @param noeud
     *            Noeud à traiter.
     * @param bNomDuNoeud
     *            <code>true</code> pour obtenir le nom du noeud plutôt que le nom local.
     * @return Valeur du tag.
     */
    public static final String getLocalOrNodeName(final Node noeud,
                                                  final boolean bNomDuNoeud) {
        String sResult = "";
        final short nodeType = noeud.getNodeType();
        if (nodeType == Node.ELEMENT_NODE || nodeType == Node.ATTRIBUTE_NODE
            || nodeType == Node.ENTITY_REFERENCE_NODE
            || nodeType == Node.ENTITY_NODE
            || nodeType == Node.DOCUMENT_NODE
            || nodeType == Node.NOTATION_NODE) {
            if (bNomDuNoeud || noeud.getLocalName() == null) {
                sResult = noeud.getNodeName();
            } else {
                sResult = noeud.getLocalName();
            }
        } else if (nodeType == Node.COMMENT_NODE) {
            sResult = commentNodeName;
        }
        return sResult;
    }

    /**
     * Permet de récupérer un builder de document utilisé dans une thread.
     *
     * @return {@link DocumentBuilder}
     */
    public static final DocumentBuilder getThreadBuilder() {
        DocumentBuilder builder = builderHolder != null
            ? builderHolder.get() : null;
        if (builder == null) {
            builderHolder = new ThreadLocalDocumentBuilder();
            builder = builderHolder.get();
        }

        return builder;
    }

    /**
     * Permet de retrouver le namespace correspondant à un préfixe donné, en remontant la hiérarchie des éléments. Le
     * préfixe peut être <code>null</code>.
     *
     * @param field
     *            n?ud ? partir duquel la recherche va ?tre lanc?e
     * @param prefix
     *            Pr?fix recherch?
     * @return Namespace correspondant.
     */
    public static String lookupNamespace(Node field,
                                         final String prefix) {
        // On r?cup?re le noeud parent si c'est n?cessaire
        switch (field.getNodeType()) {
            case Node.ATTRIBUTE_NODE :
                field = ((Attr)field).getOwnerElement();
                break;
            case Node.ELEMENT_NODE :

                break;
            default :
                field = field.getParentNode();
                break;
        }

        // Recherche sur la hi?rarchie des noeud parents
        while (field != null && field.getNodeType() == Node.ELEMENT_NODE) {
            final Element element = (Element)field;
            String namespaceURI = null;
            if (prefix == null) {
                namespaceURI = getAttributeValue(strings[4], null, element);
            } else {
                namespaceURI = getAttributeValue(prefix, strings[3],
                                                 element);
            }
            if (namespaceURI != null) {
                return namespaceURI;
            }
            field = field.getParentNode();
        }
        return null;
    }

    /**
     * Retourne le nombre d'enfants d'un noeud donn?.
     *
     * @param neouds
     *            Noeud dont il faut r?cup?rer le nombre
     * @param bIgnoreCommentaire
     *            <code>true</code> si les noeuds correspondant aux commentaire doiven?t ?tre ignor?s.
     * @return Nombre de noeud enfant directs
     */
    public static int countChildren(final Node neouds,
                                    final boolean bIgnoreCommentaire) {
        Node enfant = neouds.getFirstChild();
        int compteur = 0;
        while (enfant != null) {
            if (!bIgnoreCommentaire
                    || enfant.getNodeType() != Node.COMMENT_NODE) {
                compteur++;
            }
            enfant = enfant.getNextSibling();
        }
        return compteur;
    }

    /**
     * Retourne la valeur d'un attribut d'un élément.
     *
     * @param sNom
     *            Nom (local si un namespace est fourni) de l'attribut.
     * @param sNamespace
     *            Namespace de l'attribut ou <code>null</code>.
     * @param element
     *            Element portant l'attribut.
     * @return Valeur de l'attribut ou <code>null</code> si l'attribut est absent.
     */
    public static final String getAttributeValue(final String sNom,
                                                 final String sNamespace,
                                                 final Element element) {
        final Attr attribut;
        if (sNamespace != null) {
            attribut = element.getAttributeNodeNS(sNamespace, sNom);
        } else {
            attribut = element.getAttributeNode(sNom);
        }
        return attribut != null ? attribut.getValue() : null;
    }

    /**
     * Retourne la valeur textuelle d'un noeud.
     *
     * @param noeud
     *            Noeud dont on veut la valeur.
     * @param bInclureCDATA
     *            <code>true</code> si les sections CDATA des éléments doivent être prises en compte.
     * @return Valeur du noeud, jamais <code>null</code>.
     */
    public static final String getNodeText(final Node noeud,
                                           final boolean bInclureCDATA) {
        final short nodeType = noeud.getNodeType();
        String sValeur;
        if (nodeType == Node.ELEMENT_NODE) {
            sValeur = collectText(noeud, bInclureCDATA);
        } else if (nodeType == Node.ATTRIBUTE_NODE || nodeType == Node.TEXT_NODE
            || nodeType == Node.CDATA_SECTION_NODE) {
            sValeur = noeud.getNodeValue();
        } else {
            sValeur = "";
        }
        return sValeur == null ? "" : sValeur;
    }

    /**
     * Retourne le QName (namespace et nom local) d'un noeud.
     *
     * @param noeud
     *            Noeud.
     * @return QName du noeud.
     */
    public static final XmlQName getQName(final Node noeud) {
        return new XmlQName(noeud.getNamespaceURI(), noeud.getLocalName());
    }

    public static final XmlQName getNodeQName(final Node noeud) {
        return getQName(noeud);
    }

    /**
     * Permet de déterminer si un caractère est accepté dans un nom XML.
     *
     * @param c
     *            Caractère
     * @param bPremierCar
     *            <code>true</code> si c'est le premier caractère du nom.
     * @return <code>true</code> si le caractère est accepté.
     */
    private static final boolean isValidNameChar(final char c,
                                                 final boolean bPremierCar) {
        if (c == '_'
                // Lettres majuscules et minuscules ASCII
                || (c >= 'A' && c <= 'Z')
                || (c >= 'a' && c <= 'z')
                // Caractères au-delà de 0xBF, sauf multiplication et division
                || (c > 191 && c != 215 && c != 247)
                // Hors premier caractère : tiret, point et chiffres
                || (!bPremierCar &&
                (c == '-' || c == '.'
                        || (c >= 0x30 && c <= 0x39)))) {
            return true;
        }
        // On a pas trouve de caracteres valide
        return false;
    }

    private static final String[] strings;

    /** Constructeur DOM pour les threads. */
    private static ThreadLocal<DocumentBuilder> builderHolder = null;

    private static String decrypt(final char[] buf) {
      final int length = buf.length;
      for(int i=0;length>i;i++) {
        buf[i]= (char)(buf[i] ^ ((i % 5)!=0 ? ((i % 5)!=1 ? ((i % 5)!=2 ? ((i % 5)!=3 ? 0x65 : 0x2B) : 0x31) : 0x7F) : 0x18));
      }
      return new String(buf).intern();
    }
    
    private static char[] decodeChars(final String s) {
        char[] ach = s.toCharArray();
        if (ach.length == 1)
            ach[0] = (char)(ach[0] ^ 0x65);

        return ach;
    }
}
