package fr.pcsoft.wdjava.core.resource;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.compat.VersionCompat;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exception.SourcedException;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.utils.StreamUtils;
import fr.pcsoft.wdjava.core.utils.MultiValueMap;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.core.utils.FileUriUtils;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.font.FontEntry;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class ResourceManager {

    /**
     * Prefixe retire du nom avant la recherche dans la table des resources
     **/
    public static final String REGISTERED_PREFIX = decode(toMaskedChars(""));
    /**
     * Marqueur precedant l'extension eventuellement embarquee dans le nom
     **/
    public static final String TYPE_MARKER = decode(toMaskedChars(""));
    /**
     * Extensions reconnues par hasKnownExtension
     **/
    public static final String knownExtensionA = decode(toMaskedChars(""));
    public static final String knownExtensionC = decode(toMaskedChars(""));
    public static final String knownExtensionD = decode(toMaskedChars(""));
    public static final String knownExtensionQ = decode(toMaskedChars(""));
    public static final String knownExtensionP = decode(toMaskedChars(""));
    public static final String knownExtensionJ = decode(toMaskedChars(""));
    public static final String knownExtensionH = decode(toMaskedChars(""));
    public static final String knownExtensionL = decode(toMaskedChars(""));
    public static final String knownExtensionF = decode(toMaskedChars(""));
    public static final String knownExtensionE = decode(toMaskedChars(""));

    /**
     * Chaines utilisees par la classe
     **/
    private static final String[] KNOWN_PREFIXES;
    /**
     * Prefixe remplace par le dossier par defaut
     **/
    private static final String tempDirPrefix = decode(toMaskedChars(""));
    /**
     * Prefixe remplace par le dossier de donnees externe de l'application
     **/
    private static final String assetPrefix = decode(toMaskedChars(""));
    /**
     * Prefixe remplace par le dossier de donnees de l'application
     **/
    private static final String rawFilePrefix = decode(toMaskedChars(""));
    /**
     * Prefixe remplace par le dossier des bibliotheques natives
     **/
    private static final String externalDirPrefix = decode(toMaskedChars(""));
    /**
     * Ensemble des entrees nommee personnalisee allouees a la registry (non permanent)
     **/
    private static final HashMap<String, Integer> resourceIds = new HashMap<>();
    /**
     * Ensemble des fontes enregistree
     **/
    private static MultiValueMap<String, FontEntry> fontCache = null;

    static {
        KNOWN_PREFIXES = new String[21];
        KNOWN_PREFIXES[0] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[1] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[2] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[3] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[4] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[5] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[6] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[7] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[8] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[9] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[10] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[11] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[12] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[13] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[14] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[15] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[16] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[17] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[18] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[19] = decode(toMaskedChars(""));
        KNOWN_PREFIXES[20] = decode(toMaskedChars(""));
    }

    /**
     * Copie la resource demandee vers le chemin fourni
     *
     * @param resourceName  le nom de la resource a copier
     * @param strOutputPath le chemin de destination (fichier ou dossier)
     * @param overwriteFlag autorise l'ecrasement d'un fichier existant
     * @throws FileException
     */
    public final static void copyResource(String resourceName, String strOutputPath, boolean overwriteFlag) throws FileException {
        int x = getResourceId(resourceName);
        if (x == -1) {
            throw new FileException(Messages.formatLegacyMessage(KNOWN_PREFIXES[17], new String[]{resourceName}),
                    Messages.formatLegacyMessage(KNOWN_PREFIXES[18], new String[0]));
        }
        if (strOutputPath.equals("")) {
            strOutputPath = resourceName;
        } else {
            if (strOutputPath.indexOf('#') >= 0) {
                for (int i = 0; i < 4; i++) {
                    String source = null;
                    switch (i) {
                        case 0:
                            source = rawFilePrefix;
                            break;
                        case 1:
                            source = assetPrefix;
                            break;
                        case 2:
                            source = tempDirPrefix;
                            break;
                        case 3:
                            source = externalDirPrefix;
                            break;
                    }
                    if (strOutputPath.startsWith(source)) {
                        File dir = null;
                        switch (i) {
                            case 0:
                                dir = Application.getInstance().getDataDir();
                                break;
                            case 1:
                                dir = Application.getInstance().getExternalDataDir();
                                break;
                            case 2:
                                dir = DirectoryUtils.getDefaultDirectory();
                                break;
                            case 3:
                                String strNativeLibDir = null;
                                try {
                                    strNativeLibDir = VersionCompat.getInstance().getNativeLibraryDir();
                                } catch (SourcedException ignored) {
                                }
                                if (StringFormat.isBlank(strNativeLibDir)) {
                                    dir = new File(Application.getInstance().getFilesDirectory(), KNOWN_PREFIXES[19]);
                                } else {
                                    dir = new File(strNativeLibDir);
                                }
                                break;
                        }
                        String strRootPath = "";
                        if (dir != null) {
                            strRootPath = FileUtils.normalizePath(dir.getPath());
                        }
                        strOutputPath = StringFormat.replacePrefix(strOutputPath, source, strRootPath);
                        break;
                    }
                }
            }
        }
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            File dest = FileUtils.toFile(strOutputPath);
            if (dest.exists()) {
                if (dest.isDirectory()) {
                    dest = new File(dest, FileUtils.getBaseName(resourceName, 12));
                } else if (!overwriteFlag) {
                    return;
                }
            }
            File destDirectoryFile = dest.getParentFile();
            if (destDirectoryFile != null) {
                if (!destDirectoryFile.exists()) {
                    destDirectoryFile.mkdirs();
                }
            }
            dest.createNewFile();
            bis = new BufferedInputStream(openRawResourceStream(x));
            bos = new BufferedOutputStream(new FileOutputStream(dest));
            byte[] buffer = new byte[4096];
            int read;
            while (0 < (read = bis.read(buffer))) {
                bos.write(buffer, 0, read);
            }
            bos.flush();
        } catch (IOException e) {
            throw new FileException(Messages.formatLegacyMessage(KNOWN_PREFIXES[17], new String[]{resourceName}),
                    e.getMessage());
        } catch (Resources.NotFoundException e) {
            throw new FileException(Messages.formatLegacyMessage(KNOWN_PREFIXES[17], new String[]{resourceName}),
                    Messages.formatLegacyMessage(KNOWN_PREFIXES[18], new String[0]));
        } finally {
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * Indique si le nom fourni ne contient aucun separateur de chemin
     *
     * @param strName le nom a controler
     * @return true si le nom ne contient ni '/' ni '\\', false dans le cas contraire
     */
    private static final boolean isPlainName(String strName) {
        return -1 < strName.indexOf('/') || -1 < strName.indexOf('\\') ? false : true;
    }

    /**
     * Indique l'adresse contenu dans la registry (table de conversion fournie par l'utilisateur) et permettant d'acceder
     * aux ressources incluse au projet ou au apk
     *
     * @param strResourceNane Le nom partiel ou complet de la ressource à accéder
     * @return L'adresse Uri de la ressource (null si elle ne fut pas trouvée)
     */
    public final static Uri getResourceUri(String strResourceNane) {
        Uri objResult = null;
        // On recherche la ressource depuis la table de hachage...
        int nResourceID = getResourceId(strResourceNane);
        if (nResourceID > 0) {
            // On construit l'adresse a partir du paquetage, du type et du nom de la ressource
            Application objContext = Application.getInstance();
            Resources objResources = objContext.getResources();
            objResult = new Uri.Builder().scheme(KNOWN_PREFIXES[9])
                    .authority(objResources.getResourcePackageName(nResourceID))
                    .appendPath(objResources.getResourceTypeName(nResourceID))
                    .appendPath(objResources.getResourceEntryName(nResourceID)).build();

        } else {
            // Doit on considerer qu'il s'agit d'une url classique
            if (URLUtil.isNetworkUrl(strResourceNane) || strResourceNane.indexOf(KNOWN_PREFIXES[8]) > 0) {
                objResult = Uri.parse(strResourceNane);
            } else {
                // Ou tout simplement une ressource local
                File f = FileUtils.toFile(strResourceNane);
                if (f.exists()) {
                    objResult = FileUriUtils.toUri(f);
                }
            }
        }
        return objResult;
    }

    /**
     * Retourne une chaine representant les resources accessible
     *
     * @return Une chaine representant le nom des resources accessible
     */
    public final static String getRegisteredNames() {
        StringBuilder objStringBuilder = new StringBuilder();
        Set<String> names = resourceIds.keySet();
        for (String curName : names) {
            if (isPlainName(curName)) {
                if (objStringBuilder.length() > 0) {
                    objStringBuilder.append(KNOWN_PREFIXES[13]);
                }
                objStringBuilder.append(curName);
            }
        }
        return objStringBuilder.toString();
    }

    /**
     * Retourne l'identifiant native de resource demandee s'il existe
     *
     * @param strName le nom de la ressource recherche
     * @return l'identifiant native de la ressource ou -1 en cas d'echec
     */
    public final static int getResourceId(String strName) {
        if (null == resourceIds) {
            return -1;
        }
        if (strName.startsWith(REGISTERED_PREFIX)) {
            strName = strName.substring(REGISTERED_PREFIX.length());
        }
        strName = StringFormat.normalizeCase(strName);
        // On supprime l'extension si embarquee
        int nCurIndex = strName.indexOf(TYPE_MARKER);
        if (nCurIndex > 0) {
            int nEndIndex = strName.indexOf('.', nCurIndex);
            if (nEndIndex > 0) {
                StringBuilder objStringBuilder = new StringBuilder(strName);
                if (hasKnownExtension(objStringBuilder.substring(nCurIndex, nEndIndex))) {
                    objStringBuilder.delete(nCurIndex, nEndIndex);
                    strName = objStringBuilder.toString();
                }
            }
        }
        // Recherche "stricte"
        int nResult = -1;
        Integer objIndex = resourceIds.get(strName);
        if (null != objIndex) {
            nResult = objIndex;
        } else {
            // On pourra s'autoriser une recherche si le nom ne s'agit ni d'un chemin local ni d'une adresse url
            if (strName.indexOf('/') != -1 || strName.indexOf('\\') != -1) {
                return -1;
            }
            String strCurName;
            Set<String> names = resourceIds.keySet();
            for (String curName : names) {
                strCurName = FileUtils.getBaseName(curName, 12);
                if (strCurName.equalsIgnoreCase(strName)) {
                    Integer objCurIndex = resourceIds.get(curName);
                    if (null != objCurIndex) {
                        nResult = objCurIndex;
                        break;
                    }
                }
            }
        }
        return nResult;
    }

    /**
     * Indique si l'extension compte parmis les extensions connues de determination de type
     *
     * @param strExtension L'extension (sans le point de separation) a determiner
     * @return true si l'extension compte parmis les extensions connu, false dans le cas contraire
     */
    private static boolean hasKnownExtension(String strExtension) {
        boolean bFound = false;
        strExtension = strExtension.toLowerCase();
        if (strExtension.equals(knownExtensionC) || strExtension.equals(knownExtensionD)
                || strExtension.equals(knownExtensionQ) || strExtension.equals(knownExtensionP)
                || strExtension.equals(knownExtensionA) || strExtension.equals(knownExtensionJ)
                || strExtension.equals(knownExtensionL) || strExtension.equals(knownExtensionE)
                || strExtension.equals(knownExtensionF) || strExtension.equals(knownExtensionH)) {
            bFound = true;
        }
        return bFound;
    }

    /**
     * Ouvre le flux associe au nom fourni si celui-ci existe
     *
     * @param strName     Le nom ou l'adresse permettant d'identifier la donnee a acceder
     * @param bForceValue Permet de forcer l'utilisation du nom passe en parametre
     * @return Un flux d'exploitation ou null s'il n'est pas exploitable.
     */
    public static InputStream openResourceStream(String strName, boolean bForceValue) {
        if (StringFormat.isBlank(strName)) {
            return null;
        }
        strName = ResourceNames.resolve(strName, null);
        if (!bForceValue) {
            strName += KNOWN_PREFIXES[1];
        }
        Application objContext = Application.getInstance();
        Resources objResources = objContext.getResources();
        int fileId = objResources.getIdentifier(strName, KNOWN_PREFIXES[2], objContext.getPackageName());
        // Si ok
        if (fileId > 0) {
            return objResources.openRawResource(fileId);
        }
        return null;
    }

    /**
     * Recherche dans la liste des fontes communes, la plus adaptee pour le style demande
     *
     * @param strFontName      Le nom de la fonte souhaitee
     * @param nStyle           Le style souhaite
     * @param bIncludeOriginal L'inclusion de la fonte d'origine de l'application
     * @return La police resultante ou null a defaut
     */
    public final static FontEntry findFont(String strFontName, int nStyle, boolean bIncludeOriginal) {
        FontEntry objFallbackEntry = null;
        if (fontCache != null) {
            strFontName = StringFormat.normalizeCase(strFontName);
            List<FontEntry> fonts = fontCache.get(strFontName);
            // Si la fonte existe...
            if (fonts != null) {
                Iterator<FontEntry> iterator = fonts.iterator();
                while (iterator.hasNext()) {
                    FontEntry objEntry = iterator.next();
                    if (!objEntry.isBundled() || bIncludeOriginal) {
                        // On recherche le style associé
                        Typeface type = objEntry.getTypeface();
                        if (type != null) {
                            if (objFallbackEntry == null) {
                                objFallbackEntry = objEntry;
                            }
                            int nTypeStyle = type.getStyle();
                            if (nTypeStyle == nStyle) {
                                objFallbackEntry = objEntry;
                                break;
                            }
                            if (nTypeStyle == Typeface.NORMAL) {
                                objFallbackEntry = objEntry;
                            }
                        } else {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return objFallbackEntry;
    }

    /**
     * Calcule la signature de la ressource native fournie
     *
     * @param strName l'identifiant de la ressource
     * @return le code CRC 32 de la ressource, 0 en cas d'echec
     */
    public final static long getResourceCrc(int strName) {
        InputStream inputStream = null;
        long crc = 0;
        Application objContext = Application.getInstance();
        Resources objResources = objContext.getResources();
        try {
            inputStream = objResources.openRawResource(strName);
            if (null != inputStream) {
                CRC32 objCheckSum = new CRC32();
                byte[] buffer = new byte[4096];
                int nReadCount;
                while (0 <= (nReadCount = inputStream.read(buffer))) {
                    objCheckSum.update(buffer, 0, nReadCount);
                }
                crc = objCheckSum.getValue();
            }
        } catch (IOException e) {
        } finally {
            StreamUtils.close((Closeable) inputStream);
        }
        return crc;
    }

    /**
     * Ouvre en flux d'entree le fichier de ressource native fourni
     *
     * @param id id de la ressource
     * @return le flux de la ressource
     * @throws IOException
     */
    public static InputStream openRawResourceStream(int id) throws IOException {
        if (0 > id) {
            throw new IOException(KNOWN_PREFIXES[15]);
        }
        try {
            Application objContext = Application.getInstance();
            Resources objResources = objContext.getResources();
            return objResources.openRawResource(id);
        } catch (Exception e) {
            throw new IOException(KNOWN_PREFIXES[16] + id + "");
        }
    }


    /**
     * Retourne un drawable sur la ressource fournie si elle existe
     *
     * @param strFileName Le nom du fichier de ressource a acceder
     * @return Le drawable crée ou null
     */
    public final static Drawable getDrawable2(String strFileName) {
        Drawable objDrawable = null;
        int fileId = getDrawableId(strFileName);
        DebugLog.debug(fileId, 0, KNOWN_PREFIXES[4] + strFileName);
        // Si ok
        if (fileId > 0) {
            objDrawable = Application.getInstance().getResources().getDrawable(fileId);
        }
        return objDrawable;
    }

    /**
     * Enregistre la ressource comme une association entre un identifiant complexe et une resource native
     *
     * @param strMainName      le nom de la resource
     * @param resourceId       l'identifiant natif de la resource
     * @param strAlternateName le chemin vers lequel copier la resource (ignore s'il est vide)
     */
    public final static void registerResource(String strMainName, int resourceId, String strAlternateName) {
        resourceIds.put(StringFormat.normalizeCase(strMainName), resourceId);
        if (StringFormat.isBlank(strAlternateName) == false) {
            try {
                copyResource(strMainName, strAlternateName, StringFormat.isBlank(strAlternateName));
            } catch (FileException e) {
                DebugLog.error(KNOWN_PREFIXES[10] + strMainName, e);
            }
        }
    }


    /**
     * Copie les resources correspondant au nom ou au masque fourni
     *
     * @param strBaseFile le nom ou le masque des resources a copier
     * @param strDestFile le chemin de destination
     * @return le nombre de resources copiees
     * @throws FileException
     */
    public final static int copyResources(String strBaseFile, String strDestFile) throws FileException {
        int nFilesCopy = 0;
        boolean isWildCard = false;
        boolean isBatchDownload = false;
        Pattern objWildcardPattern = null;
        // On détermine les possible pattern de regexp
        if (strBaseFile.indexOf('*') >= 0 || strBaseFile.indexOf('?') >= 0) {
            isWildCard = true;
            isBatchDownload = strBaseFile.equals("");
            if (!isBatchDownload) {
                String strPattern = StringFormat.wildcardToRegex(strBaseFile, true);
                objWildcardPattern = Pattern.compile(strPattern,
                        Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
            }
        }
        if (isWildCard) {
            File objDestFile = FileUtils.toFile(strDestFile);
            if ((!objDestFile.exists() || objDestFile.isDirectory())
                    && (objDestFile.exists() || objDestFile.mkdirs())) {
                Set<String> resourcesName = resourceIds.keySet();
                for (String strSourceName : resourcesName) {
                    if (isPlainName(strSourceName)) {
                        if (isBatchDownload || (objWildcardPattern != null
                                && objWildcardPattern.matcher(strSourceName).matches())) {
                            copyResource(strSourceName, strDestFile, true);
                            nFilesCopy++;
                        }
                    }
                }
            } else {
                throw new FileException(Messages.formatLegacyMessage(KNOWN_PREFIXES[6], new String[]{strDestFile}));
            }
        } else {
            copyResource(strBaseFile, strDestFile, true);
            nFilesCopy++;
        }
        return nFilesCopy;
    }

    /**
     * Retourne un identifiant brut (0 en cas d'echec) associe au nom et au type de resource fournis
     *
     * @param strName Le nom de la resource à analyser
     * @param strType Le type de la resource
     * @return L'identifiant brut ou 0
     */
    private static int findIdentifier(String strName, String strType) {
        Application objContext = Application.getInstance();
        Resources objResources = objContext.getResources();
        String strPackageName = objContext.getPackageName();
        int nCurID = objResources.getIdentifier(strName, strType, strPackageName);
        if (nCurID == 0) {
            // On tente une vérification en mode exhaustive
            nCurID = objResources.getIdentifier(StringFormat.format(KNOWN_PREFIXES[20], new String[]{strPackageName, strType, strName}), null, null);
        }
        return nCurID;
    }

    /**
     * Retourne l'identifiant brut (0 en cas d'echec) associe au nom de la resource du type correspondant
     *
     * @param strName Le nom de la resource à analyser
     * @return L'identifiant brut ou 0
     */
    public static final int getDefaultTypeId(String strName) {
        return findIdentifier(strName, KNOWN_PREFIXES[0]);
    }

    /**
     * Ouvre le flux de la resource enregistree sous le nom fourni
     *
     * @param strName Le nom de la resource
     * @return Le flux de la resource ou null en cas d'echec
     */
    public static final InputStream openRegisteredResource(String strName) {
        int nResourceId = getResourceId(strName);
        if (nResourceId >= 0) {
            try {
                return Application.getInstance().getResources().openRawResource(nResourceId);
            } catch (Exception e) {
                DebugLog.error(KNOWN_PREFIXES[5] + strName, e);
                return null;
            }
        }
        return null;
    }

    /**
     * Ouvre le flux de la resource de nom donne : resource enregistree, sinon resource brute du meme nom
     *
     * @param strName Le nom de la resource
     * @return Le flux de la resource ou null si elle n'existe pas
     */
    public static final InputStream openNamedStream(String strName) {
        InputStream stream = openRegisteredResource(strName);
        return stream != null ? stream : openResourceStream(strName, true);
    }

    /**
     * Retourne l'identifiant brut (0 en cas d'echec) associe au nom de la resource du type correspondant
     *
     * @param strName Le nom de la resource à analyser
     * @return L'identifiant brut ou 0
     */
    public static final int getAltTypeId(String strName) {
        return findIdentifier(strName, KNOWN_PREFIXES[3]);
    }

    /**
     * Enregistre une fonte sous le nom fourni
     *
     * @param strFontName Le nom de la fonte
     * @param strSource   La source de la fonte
     * @param nFlags      Les options de la fonte
     */
    public static final void registerFont(String strFontName, String strSource, int nFlags) {
        if (fontCache == null) {
            fontCache = new MultiValueMap<>();
        }
        fontCache.put(StringFormat.normalizeCase(strFontName), new FontEntry(strFontName, strSource, nFlags));
    }

    /**
     * Retourne l'identifiant brut (0 en cas d'echec) associe au nom de la resource du type correspondant
     *
     * @param strName Le nom de la resource à analyser
     * @return L'identifiant brut ou 0
     */
    public static final int getSecondTypeId(String strName) {
        return findIdentifier(strName, KNOWN_PREFIXES[14]);
    }

    /**
     * Retourne l'identifiant brut (0 en cas d'echec) associe au nom de la resource du type correspondant
     *
     * @param strName Le nom de la resource à analyser
     * @return L'identifiant brut ou 0
     */
    public static final int getQuaternaryTypeId(String strName) {
        return findIdentifier(strName, KNOWN_PREFIXES[7]);
    }

    /**
     * Retourne l'identifiant brut (0 en cas d'echec) associe au nom de la resource du type correspondant
     *
     * @param strName Le nom de la resource à analyser
     * @return L'identifiant brut ou 0
     */
    public static final int getTertiaryTypeId(String strName) {
        return findIdentifier(strName, KNOWN_PREFIXES[12]);
    }

    /**
     * Retourne l'identifiant brut (0 en cas d'echec) associe au nom de la resource type drawable fournie
     *
     * @param strName Le nom de la resource à analyser
     * @return L'identifiant brut ou 0
     */
    public static final int getDrawableId(String strName) {
        return findIdentifier(strName, KNOWN_PREFIXES[11]);
    }

    /**
     * Retablit une chaine masquee
     */
    private static String decode(char[] cArr) {
        int i;
        int length;
        int key;
        for (i = 0, length = cArr.length; length > i; i++) {
            char c = cArr[i];
            switch (i % 5) {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 64;
                    break;
                case 3:
                    key = 14;
                    break;
                default:
                    key = 57;
                    break;
            }
            cArr[i] = (char) (c ^ key);
        }
        return new String(cArr).intern();
    }

    /**
     * Prepare les caracteres d'une chaine masquee
     */
    private static char[] toMaskedChars(String str) {
        char[] cArr = str.toCharArray();
        if (cArr.length == 1) {
            cArr[0] ^= 0x39;
        }
        return cArr;
    }
}
