package fr.pcsoft.wdjava.ui.svg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.RectF;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.resource.ResourceManager;
import fr.pcsoft.wdjava.file.FileUtils;

/**
 * Document SVG, racine de l'arbre des éléments chargés.<br>
 */
public class SvgDocument implements Marker
{
	public static final int DEFAULT_MODE = 1;

	private static final String[] messages = {
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")),
			decodeString(toKeyedChars(""))};
	/**
	 * Elément racine du document.<br>
	 */
	private SvgRoot root = null;
	/**
	 * Title du document.<br>
	 */
	private String title = null;
	/**
	 * Une description du document.<br>
	 */
	private String description = null;
	/**
	 * Valeur de l'attribut version de l'élément racine.<br>
	 */
	private String sourceName = null;

	/**
	 * Constructeur interne autorisant un seul constructeur de cette class.<br>
	 */
	SvgDocument() {

	}

	/**
	 * Methode permettant de positionner la description du document SVG.<br>
	 * @param newDesc La description
	 */
	public final void setDescription(final String newDesc) {
		description = newDesc;
	}

	/**
	 * Methode permettant de charger un document SVG depuis une ressource de l'APK.<br>
	 * @param resourceId id de la ressource en RAW contenant un fichier SVG
	 * @return Le document chargé depuis l'APK
	 */
	public static final SvgPicture loadPicture(final int resourceId) {
		SvgPicture picture;
		SvgDocument dw = loadDocumentFromResource(resourceId);
		if (dw != null) {
			try {
				picture = toPicture(dw);
			} finally {
				dw.detach();
			}
		} else {
			picture = null;
		}
		return picture;
	}

	/**
	 * Methode permettant de générer une image <code>bitmap</code> d'un document SVG chargé depuis une ressource de l'APK.<br>
	 * @param resourceId id de la ressource en RAW contenant un fichier SVG
	 * @param width la largeur souhaitée de l'image
	 * @param height la hauteur souhaitée de l'image
	 * @return L'image créée ou <code>null</code> si la création s'est mal passée.
	 */
	public static final Bitmap renderBitmap(final int resourceId, final int width, final int height) {
		Bitmap bitmap;
		SvgDocument df = loadDocumentFromResource(resourceId);
		if (df != null) {
			try {
				bitmap = renderBitmap(df, width, height);
			} finally {
				df.detach();
			}
		} else {
			bitmap = null;
		}
		return bitmap;
	}


	/**
	 * Methode permettant de rechercher un élément du document appartenant au document dont un de ses éléments parent
	 * est <code>rootcontainer</code> et possedant l'id <code>id</code>.<br>
	 * @param rootcontainer le conteneur utilisé comme racine de la recherche, si <code>null</code>, la recherche se fait à partir de l'élément racine du document.
	 * @param id Id de l'élément
	 * @return l'élément trouvé
	 */
	private SvgElement findById(SvgContainer rootcontainer, final String id) {
		SvgElement e;
		if (rootcontainer == null) {
			rootcontainer = root;
		}
		boolean eq = id.equals((e = ((SvgElement)rootcontainer)).getElementId());
		SvgElement found = null;
		if (eq) {
			found = e;
		}
		if (found == null) {
			List<SvgChild> children = rootcontainer.getChildren();
			for (SvgChild child : children) {
				if (child instanceof SvgElement) {
					if (id.equals((e = (SvgElement)child).getElementId())) {
						found = e;
						break;
					}

					if (e instanceof SvgContainer) {
						found = findById((SvgContainer)e, id);
						if (found != null) break;
					}
				}
			}
		}
		return found;
	}

	/**
	 * Methode permettant de charger les données d'un fichier SVG depuis les données d'un tableau d'octets.<br>
	 * @param image les données du fichier SVG à charger
	 * @return LE document géré à partir des données précédentes.
	 */
	public static final SvgPicture loadPicture(final byte[] image) {
		SvgPicture picture;
		SvgDocument dw = parseDocument(new ByteArrayInputStream(image), 0);
		if (dw != null) {
			try {
				picture = toPicture(dw);
			} finally {
				dw.detach();
			}
		} else {
			picture = null;
		}
		return picture;
	}

	/**
	 * Methode permettant de générer une image <code>bitmap</code> d'un document SVG en spécifiant les données du document à partir d'un tableau d'octets.<br>
	 * @param image Le tableau d'octets contenant un fichier SVG
	 * @param width la largeur souhaitée de l'image
	 * @param height la hauteur souhaitée de l'image
	 * @return L'image créée ou <code>null</code> si la création s'est mal passée.
	 */
	public static final Bitmap renderBitmap(final byte[] image, final int width, final int height) {
		Bitmap bitmap;
		SvgDocument df = parseDocument(new ByteArrayInputStream(image), 0);
		if (df != null) {
			try {
				bitmap = renderBitmap(df, width, height);
			} finally {
				df.detach();
			}
		} else {
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Methode permettant de charger les données d'un fichier SVG depuis un <code>inputStream</code>.<br>
	 * <code>inputStream</code> doit pouvoir être fermé par une instruction <code>.close</code>.<br>
	 * @param image Le flux d'entrée contenant les données d'un fichier SVG.
	 * @return LE document géré à partir des données précédentes.
	 */
	public static final SvgPicture loadPicture(final InputStream image) {
		SvgPicture picture;
		SvgDocument dw = parseDocument(image, 0);
		if (dw != null) {
			try {
				picture = toPicture(dw);
			} finally {
				dw.detach();
			}
		} else {
			picture = null;
		}
		return picture;
	}

	/**
	 * Calcule les limites du document à partir des attributs de l'élément racine.<br>
	 * @return les limites ou <code>null</code> si ni largeur ni viewBox ne sont définies.
	 */
	public final RectF computeBounds(final float renderer) {
		RectF bound;
		if (root != null) {
			Length svgWidth = root.width, svgHeight = root.height;
			Length svgX = root.xOffset, svgY = root.yOffset;
			float x, y, width, height;
			RectF viewBox = root.getViewBox();
			if (svgWidth != null) {
				if (svgWidth.getUnit() == SvgUnit.percent && viewBox != null) {
					width = (svgWidth.getValue() * viewBox.width()) / 100f;
				} else {
					width = svgWidth.resolve(renderer);
				}
				if (svgHeight != null) {
					if (svgHeight.getUnit() == SvgUnit.percent && viewBox != null) {
						height = (svgHeight.getValue() * viewBox.height()) / 100f;
					} else {
						height = svgHeight.resolve(renderer);
					}
				} else if (viewBox != null) {
					height = (viewBox.height() * width) / viewBox.width();
				} else {
					height = width;
				}
				if (svgX != null) {
					x = svgX.resolve(renderer);
				} else {
					x = 0f;
				}
				if (svgY != null) {
					y = svgY.resolve(renderer);
				} else {
					y = 0f;
				}
				bound = new RectF(x, y, width, height);
			} else if (viewBox != null) {
				bound = viewBox;
			} else {
				bound = null;
			}
		} else {
			bound = null;
		}
		return bound;
	}

	/**
	 * Methode permettant de générer une image <b>bitmap</b> d'un document SVG.<br>
	 * @param doc  L'instance du document SVG à transformer en bitmap.
	 * @param width la largeur souhaitée de l'image
	 * @param height la hauteur souhaitée de l'image
	 * @return L'image créée ou <code>null</code> si la création s'est mal passée.
	 */
	public static final Bitmap renderBitmap(final SvgDocument doc, final int width, final int height) {
		return doc!=null?BitmapRenderer.createBitmap(doc, width, height):null;
	}

	/**
	 * Methode permettant de générer une image <code>bitmap</code> d'un document SVG en spécifiant les données du document à partir d'un <code>inputStream</code>.<br>
	 * @param image Le flux d'entrée contenant les données d'un fichier SVG.
	 * @param width la largeur souhaitée de l'image
	 * @param height la hauteur souhaitée de l'image
	 * @return L'image créée ou <code>null</code> si la création s'est mal passée.
	 */
	public static final Bitmap renderBitmap(final InputStream image, final int width, final int height) {
		Bitmap bitmap;
		SvgDocument df = parseDocument(image, 0);
		if (df != null) {
			try {
				bitmap = renderBitmap(df, width, height);
			} finally {
				df.detach();
			}
		} else {
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Methode permettant d'obtenir l'instance rootcontainer du document SVG.<br>
	 * @return l'instance rootcontainer du document SVG.
	 */
	public final SvgRoot getRoot() {
		return root;
	}

	/**
	 * Charge un document depuis une ressource si le nom en désigne une, sinon depuis un fichier.<br>
	 */
	public static final SvgDocument loadDocument(final String name) {
		SvgDocument svgdoc;
		int resid;
		if ((resid = ResourceManager.getResourceId(name)) > 0) {
			svgdoc = loadDocumentFromResource(resid);
		} else {
			svgdoc = loadDocument(FileUtils.getFile(name));
		}
		return svgdoc;
	}

	public static final SvgPicture toPicture(final SvgDocument svg) {
		return toPicture(svg, 0, 0);
	}

	public static final SvgPicture toPicture(final SvgDocument svg, final int width, final int height) {
		SvgPicture picture;
		Picture pic = svg!=null?BitmapRenderer.createPicture(svg, width, height):null;
		if (pic != null) {
			picture = new SvgPicture(pic);
		} else {
			picture = null;
		}
		return picture;
	}

	public static final Bitmap renderBitmap(final String path, final int width, final int height) {
		Bitmap bitmap;
		SvgDocument df = loadDocument(path);
		if (df != null) {
			try {
				bitmap = renderBitmap(df, width, height);
			} finally {
				df.detach();
			}
		} else {
			bitmap = null;
		}
		return bitmap;
	}

	@Override
	public void detach() {
		if (root != null) {
			root.detach();
			root = null;
		}
		title = null;
		description = null;
		sourceName = null;
	}

	/**
	 * Charge une image depuis une ressource si le nom en désigne une, sinon depuis un fichier.<br>
	 */
	public static final SvgPicture loadPicture(final String name) {
		SvgPicture picture;
		int resid;
		if ((resid = ResourceManager.getResourceId(name)) > 0) {
			picture = loadPicture(resid);
		} else {
			SvgDocument dw = loadDocument(FileUtils.getFile(name));
			if (dw != null) {
				try {
					picture = toPicture(dw);
				} finally {
					dw.detach();
				}
			} else {
				picture = null;
			}
		}
		return picture;
	}

	public static final SvgDocument loadDocument(final File image) {
		SvgDocument doc = null;
		try {
			doc = parseDocument(new BufferedInputStream(new FileInputStream(image)), 0);
		} catch (FileNotFoundException e) {
			DebugLog.error(messages[5], e);
		}
		return doc;
	}

	/**
	 * Limites du document, ou celles du viewBox, ou 512x512 par défaut.<br>
	 */
	public final RectF getBounds(final float density) {
		RectF bounds;
		if (root != null) {
			if ((bounds = computeBounds(density)) == null) {
				if ((bounds = root.getViewBox()) == null) {
					bounds = new RectF(0f, 0f, 512f, 512f);
				}
			}
		} else {
			bounds = new RectF(0, 0, 0, 0);
		}
		return bounds;
	}

	public final String getTitle() {
		return title != null ? title : "" ;
	}

	public static final SvgDocument parseDocument(final InputStream svg, final int insets) {
		SvgDocument doc = null;
		SvgParser ds = new SvgParser();
		try {
			doc = ds.parse(svg, insets);
		} catch (SvgParseException e) {
			DebugLog.error(messages[6], e);
		} finally {
			ds.release();
		}
		return doc;
	}

	public final String getDescription() {
		return description != null ? description : "";
	}

	public static final SvgDocument loadDocumentFromResource(final int resourceid) {
		InputStream in;
		try {
			in = Application.getInstance().getResources().openRawResource(resourceid);
			return parseDocument(in, 0);
		} catch (Resources.NotFoundException e) {
			DebugLog.error(messages[3], e);
			return null;
		}
	}

	public final String getSourceName() {
		return sourceName;
	}

	/**
	 * Recherche l'élément désigné par une référence dont le premier caractère est ignoré.<br>
	 */
	final SvgChild findElementByRef(final String name) {
		SvgChild node;
		if (name != null) {
			if (name.length() > 1) {
				if (name.startsWith("")) {
					node = findById(null, name.substring(1));
				} else {
					node = null;
				}
			} else {
				node = null;
			}
		} else {
			node = null;
		}
		return node;
	}

	public final void setTitle(final String title) {
		this.title = title;
	}

	public final RecyclableBitmapDrawable createView(final int width, final int height) {
		return new RecyclableBitmapDrawable(this, width, height);
	}

	/**
	 * Un document ne peut pas avoir de parent.<br>
	 */
	@Override
	public void setParent(final SvgContainer marker) throws SvgParseException {
		throw new SvgParseException(messages[4]);
	}

	public final void setSourceName(final String name) {
		sourceName = name;
	}

	/**
	 * Rattache un élément à son parent, le document n'acceptant que l'élément racine.<br>
	 * @throws SvgParseException
	 */
	final void setChild(Marker parent, SvgElement child) throws SvgParseException {
		if (parent == this) {
			if (child instanceof SvgRoot) {
				DebugLog.assertNull(root, messages[0]);
				root = (SvgRoot)child;
			} else {
				throw new SvgParseException(messages[2]);
			}
		} else if (parent instanceof SvgContainer) {
			SvgContainer container;
			(container = (SvgContainer)parent).addChild(child);
			child.setParent(container);
		} else {
			throw new SvgParseException(messages[1]);
		}
	}

	@Override
	public Marker getParent() {
		return null;
	}

	@Override
	public SvgDocument getDocument() {
		return this;
	}

	private static String decodeString(final char[] s) {
		int len;
	
		for(int i = 0,j;(len=s.length)>i;i++) {
			s[i]=(char)(s[i]^((j=i%5)!=0?(j!=1?(j!=2?'^':'p'):'\u001B'):'z'));
		}
	
		return new String(s).intern();
	}

	private static char[] toKeyedChars(final String s) {
		final char[] cs;
	
		if ((cs=s.toCharArray()).length==1) {
			cs[0]^=0x5e;
		}
	
		return cs;
	}
}
