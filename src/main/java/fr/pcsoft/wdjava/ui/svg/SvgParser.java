/*
 * Reads an SVG stream with an XML pull parser into an SvgDocument whose root holds every drawable
 * shape directly. The first start tag must be svg; after it, each g pushes a Groupe with its
 * rendering properties and its combined matrix, and its end tag pops it. Every other tag is turned
 * into an element when it has a class, receives its merged attributes and the group matrix, and
 * has its content skipped. One ValueScanner is shared by the helpers, each resetting it with
 * setText, so one read must end before another helper starts.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Xml;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.utils.FloatList;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineCap;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineJoin;

/**
 * Analyse d'un document SVG en arbre d'éléments.<br>
 * Les groupes (g) sont mis à plat : leurs propriétés de rendu et leur transformation passent à leurs éléments.<br>
 * Un rectangle devient un chemin. Les éléments sans classe (texte, dégradés, définitions...) sont ignorés avec leur contenu.<br>
 */
final class SvgParser
{
	/**
	 * Rendering properties: the only attributes a g passes to its children, and the ones
	 * appliquerPropriete sends to the element style.
	 */
	private static final Set<String> PROPRIETES=new HashSet<String>(Arrays.asList("fill","stroke","stroke-width","stroke-linecap","stroke-linejoin","stroke-miterlimit","stroke-dasharray","stroke-dashoffset","opacity","visibility","display"));

	/**
	 * Shared by every value reader; release clears it.
	 */
	private final ValueScanner scanner=new ValueScanner("");

	/**
	 * Propriétés de rendu et transformation d'un groupe, transmises à ses éléments.<br>
	 */
	private static final class Groupe
	{
		final Map<String,String> proprietes;
		/**
		 * Combined transform of the group and its ancestors, null when none of them has one.
		 */
		final Matrix matrice;

		Groupe(Map<String,String> proprietes,Matrix matrice)
		{
			this.proprietes=proprietes;
			this.matrice=matrice;
		}
	}

	SvgDocument parse(InputStream flux,int options) throws SvgParseException
	{
		SvgDocument document=new SvgDocument();
		SvgRoot racine=null;
		LinkedList<Groupe> groupes=new LinkedList<Groupe>();
		// Bottom entry with no properties and no matrix, so peek always has a group, even for the
		// root and for top-level shapes.
		groupes.push(new Groupe(new HashMap<String,String>(),null));
		try
		{
			XmlPullParser xml=Xml.newPullParser();
			xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES,true);
			xml.setInput(flux,null);
			for(int evenement=xml.getEventType();evenement!=XmlPullParser.END_DOCUMENT;evenement=xml.next())
			{
				// Only g end tags pop; end tags of other elements are consumed by nextText or
				// ignorerContenu.
				if(evenement==XmlPullParser.END_TAG && racine!=null && xml.getName().equals("g"))
					groupes.pop();
				if(evenement!=XmlPullParser.START_TAG)
					continue;
				String nom=xml.getName();
				Groupe groupe=groupes.peek();
				// Attributes of every tag, the root included, start from the enclosing group's
				// properties.
				Map<String,String> attributs=lireAttributs(xml,groupe.proprietes);
				if(racine==null)
				{
					// The exception carries the unexpected tag name.
					if(!nom.equals("svg"))
						throw new SvgParseException(nom);
					racine=new SvgRoot();
					appliquer(racine,attributs,null);
					document.setChild(document,racine);
				}
				else if(nom.equals("g"))
				{
					// Copy filtered to rendering properties; the transform is composed with the
					// parent matrix, so nested groups add up: translate(10,0) inside scale(2) maps
					// x to 2(x+10).
					Map<String,String> proprietes=new HashMap<String,String>(attributs);
					proprietes.keySet().retainAll(PROPRIETES);
					groupes.push(new Groupe(proprietes,transformation(groupe.matrice,attributs.get("transform"))));
				}
				else if(nom.equals("title") && document.getTitle().length()==0)
				{
					document.setTitle(xml.nextText());
				}
				else if(nom.equals("desc") && document.getDescription().length()==0)
				{
					document.setDescription(xml.nextText());
				}
				else
				{
					// Tags without a class give null; their content is skipped all the same, so
					// nothing inside them (text, definitions) is read.
					SvgElement element=creerElement(nom,attributs);
					if(element!=null)
					{
						appliquer(element,attributs,groupe.matrice);
						document.setChild(racine,element);
					}
					ignorerContenu(xml);
				}
			}
		}
		catch(XmlPullParserException e)
		{
			throw new SvgParseException(e.getMessage());
		}
		catch(IOException e)
		{
			throw new SvgParseException(e.getMessage());
		}
		// Reached when the stream ends without any start tag.
		if(racine==null)
			throw new SvgParseException("svg");
		return document;
	}

	void release()
	{
		scanner.clear();
	}

	/**
	 * Depth starts at 1 for the start tag already read and ends after its matching end tag;
	 * END_DOCUMENT also lowers it, so truncated input ends the loop.
	 */
	private static void ignorerContenu(XmlPullParser xml) throws XmlPullParserException,IOException
	{
		for(int profondeur=1;profondeur>0;)
		{
			int evenement=xml.next();
			if(evenement==XmlPullParser.START_TAG)
				profondeur++;
			else if(evenement==XmlPullParser.END_TAG || evenement==XmlPullParser.END_DOCUMENT)
				profondeur--;
		}
	}

	/**
	 * Attributs de l'élément : propriétés héritées du groupe, puis attributs, puis déclarations de l'attribut style.<br>
	 */
	private static Map<String,String> lireAttributs(XmlPullParser xml,Map<String,String> herites)
	{
		// Order sets precedence: group fill=red, attribute fill=blue and style "fill:green" give
		// green.
		Map<String,String> attributs=new HashMap<String,String>(herites);
		for(int i=0;i<xml.getAttributeCount();i++)
			attributs.put(xml.getAttributeName(i),xml.getAttributeValue(i).trim());
		String style=attributs.remove("style");
		if(style!=null)
		{
			for(String declaration : style.split(";"))
			{
				int separateur=declaration.indexOf(':');
				// Declarations with no colon or an empty name are dropped.
				if(separateur>0)
					attributs.put(declaration.substring(0,separateur).trim(),declaration.substring(separateur+1).trim());
			}
		}
		return attributs;
	}

	private SvgElement creerElement(String nom,Map<String,String> attributs) throws SvgParseException
	{
		if(nom.equals("path"))
			return new PathElement();
		if(nom.equals("circle"))
			return new CircleElement();
		if(nom.equals("ellipse"))
			return new EllipseElement();
		if(nom.equals("line"))
			return new LineElement();
		if(nom.equals("polyline"))
			return new PolylineElement();
		if(nom.equals("polygon"))
			return new PolygonElement();
		if(nom.equals("rect"))
		{
			// Removing the rectangle attributes keeps appliquer from setting them again on the
			// resulting path.
			float x=longueur(attributs.remove("x")),y=longueur(attributs.remove("y"));
			float largeur=longueur(attributs.remove("width")),hauteur=longueur(attributs.remove("height"));
			String strRx=attributs.remove("rx"),strRy=attributs.remove("ry");
			// A missing rx takes ry and a missing ry takes rx; both missing give square corners.
			float rx=longueur(strRx!=null?strRx:strRy),ry=longueur(strRy!=null?strRy:strRx);
			// No element for a zero or negative size.
			if(largeur<=0 || hauteur<=0)
				return null;
			Path chemin=new Path();
			// Radii are capped at half the side: width 10 with rx 8 rounds by 5.
			chemin.addRoundRect(new RectF(x,y,x+largeur,y+hauteur),Math.min(rx,largeur/2),Math.min(ry,hauteur/2),Path.Direction.CW);
			PathElement element=new PathElement();
			element.setPathAttribute(Attribute.d,chemin);
			return element;
		}
		return null;
	}

	private void appliquer(SvgElement element,Map<String,String> attributs,Matrix matriceGroupe) throws SvgParseException
	{
		for(Map.Entry<String,String> entree : attributs.entrySet())
		{
			String nom=entree.getKey();
			String valeur=entree.getValue();
			// Null values, transform (handled after the loop) and rendering properties skip the
			// generic handling.
			if(valeur==null || nom.equals("transform") || appliquerPropriete(element,nom,valeur))
				continue;
			if(nom.equals("id"))
			{
				element.setElementId(valeur);
				continue;
			}
			Attribute attribut;
			try
			{
				// Names outside Attribute, such as class, are ignored.
				attribut=Attribute.valueOf(nom);
			}
			catch(IllegalArgumentException e)
			{
				continue;
			}
			switch(attribut)
			{
				case d:
					element.setPathAttribute(attribut,lireChemin(valeur));
					break;
				case points:
				case pathLength:
					// Each number is passed on separately, in order.
					for(float nombre : lireNombres(valeur))
						element.setFloatAttribute(attribut,nombre);
					break;
				case viewBox:
					float[] boite=lireNombres(valeur);
					// Needs exactly four numbers, turned from x y width height into edges: 10 20
					// 100 50 gives (10,20,110,70).
					if(boite.length==4)
						element.setRectAttribute(attribut,new RectF(boite[0],boite[1],boite[0]+boite[2],boite[1]+boite[3]));
					break;
				case version:
				case gradientUnits:
				case spreadMethod:
				case href:
					element.setStringAttribute(attribut,valeur);
					break;
				default:
					// Everything else is read as a length; an unreadable value leaves the
					// attribute unset.
					scanner.setText(valeur);
					Length longueur=scanner.readLength();
					if(longueur!=null)
						element.setLengthAttribute(attribut,longueur);
					break;
			}
		}
		// The group matrix applies even when the element has no transform attribute.
		if(element instanceof Transformable)
		{
			Matrix matrice=transformation(matriceGroupe,attributs.get("transform"));
			if(matrice!=null)
				((Transformable)element).setTransform(matrice);
		}
	}

	/**
	 * Applique une propriété de rendu au style de l'élément.<br>
	 * @return false si le nom ne désigne pas une propriété de rendu.
	 */
	private boolean appliquerPropriete(SvgElement element,String nom,String valeur)
	{
		if(!PROPRIETES.contains(nom))
			return false;
		// "inherit" creates no style entry, so the value merged from the parent at render time
		// stays.
		if(valeur.equals("inherit"))
			return true;
		PaintState style=element.getOrCreateStyle();
		if(nom.equals("fill"))
			style.setFillPaint(lirePeinture(valeur));
		else if(nom.equals("stroke"))
			style.setStrokePaint(lirePeinture(valeur));
		else if(nom.equals("stroke-width"))
			style.setStrokeWidth(longueur(valeur));
		else if(nom.equals("stroke-linecap"))
			style.setStrokeCap(valeur.equals("round")?LineCap.ROUNDED:valeur.equals("square")?LineCap.SQUARE:LineCap.BUTT);
		else if(nom.equals("stroke-linejoin"))
			style.setStrokeJoin(valeur.equals("round")?LineJoin.ROUND:valeur.equals("bevel")?LineJoin.BEVEL:LineJoin.MITER);
		else if(nom.equals("stroke-miterlimit"))
			style.setMiterLimit(longueur(valeur));
		else if(nom.equals("stroke-dasharray"))
		{
			float[] tirets=valeur.equals("none")?new float[0]:lireNombres(valeur);
			Length[] longueurs=new Length[tirets.length];
			for(int i=0;i<tirets.length;i++)
				longueurs[i]=new Length(tirets[i]);
			// "none" or an empty list leaves no dash array, so the stroke is solid.
			style.setDashArray(tirets.length>0?longueurs:null);
		}
		else if(nom.equals("stroke-dashoffset"))
			style.setDashPhase(new Length(longueur(valeur)));
		else if(nom.equals("opacity"))
			style.setOpacity(longueur(valeur));
		else if(nom.equals("visibility"))
			style.setVisible(valeur.equals("visible"));
		else if(valeur.equals("none"))
			style.setVisible(false);
		return true;
	}

	/**
	 * Peinture : none (null), couleur (#RGB, #RRGGBB, rgb(r,g,b), nom), ou référence url(#id) suivie d'une peinture de repli.<br>
	 */
	private Value lirePeinture(String valeur)
	{
		if(valeur.equals("none"))
			return null;
		if(valeur.equals("currentColor"))
			return Value.ZERO;
		if(valeur.startsWith("url("))
		{
			int fin=valeur.indexOf(')');
			if(fin<0)
				return null;
			String repli=valeur.substring(fin+1).trim();
			// "url(#grad) red" gives a reference named grad with red as its fallback; the renderer
			// paints the fallback.
			return new NamedValue(valeur.substring(4,fin).trim().replaceFirst("^#",""),repli.length()>0?lirePeinture(repli):null);
		}
		// Only #RGB and #RRGGBB forms; the alpha byte is masked off, leaving 24-bit RGB.
		if(valeur.startsWith("#") && (valeur.length()==4 || valeur.length()==7))
			return ConstantNumber.of(ColorUtils.parseColor(valeur)&0xFFFFFF);
		scanner.setText(valeur);
		if(scanner.acceptString("rgb("))
		{
			int couleur=0;
			for(int i=0;i<3;i++)
			{
				scanner.skipSeparator();
				float composante=scanner.parseFloat();
				if(scanner.acceptChar('%'))
					composante=composante*255f/100f;
				// Each part is clamped to 0..255 and shifted in red, green, blue order:
				// rgb(255,0,50%) gives 0xFF0080, since 50% is 127.5, rounded to 128.
				couleur=(couleur<<8)|(Math.max(0,Math.min(255,Math.round(composante))));
			}
			return ConstantNumber.of(couleur);
		}
		try
		{
			// Colour names go through Android's Color.parseColor; an unknown one is logged and
			// becomes the initial paint (black fill, no stroke).
			return ConstantNumber.of(Color.parseColor(valeur)&0xFFFFFF);
		}
		catch(IllegalArgumentException e)
		{
			DebugLog.log(valeur);
			return Value.INSTANCE;
		}
	}

	/**
	 * Longueur en unités utilisateur (px), 0 si la valeur est absente ou invalide.<br>
	 */
	private float longueur(String valeur)
	{
		if(valeur==null)
			return 0f;
		scanner.setText(valeur);
		Length longueur=scanner.readLength();
		// Units resolve at 96 DPI: "1in" gives 96, "12pt" gives 16.
		return longueur!=null?longueur.resolve(BitmapRenderer.DPI):0f;
	}

	/**
	 * Liste de nombres séparés par des espaces et/ou des virgules.<br>
	 */
	private float[] lireNombres(String valeur)
	{
		scanner.setText(valeur);
		FloatList nombres=new FloatList(8);
		while(true)
		{
			scanner.skipSeparator();
			if(scanner.isEnd())
				break;
			float nombre=scanner.parseFloat();
			// Reading stops at the first non-number; numbers already read are kept.
			if(Float.isNaN(nombre))
				break;
			nombres.add(nombre);
		}
		float[] tableau=new float[nombres.size()];
		for(int i=0;i<tableau.length;i++)
			tableau[i]=nombres.get(i);
		return tableau;
	}

	/**
	 * Matrice du groupe suivie de la liste de transformations (matrix, translate, scale, rotate, skewX, skewY).<br>
	 * @return null sans matrice de groupe ni transformation.
	 */
	private Matrix transformation(Matrix matriceGroupe,String valeur)
	{
		// Without a transform the group matrix itself, possibly null, is returned and shared.
		if(valeur==null)
			return matriceGroupe;
		// A copy, so adding this element's steps leaves the group's matrix unchanged.
		Matrix matrice=matriceGroupe!=null?new Matrix(matriceGroupe):new Matrix();
		scanner.setText(valeur);
		while(true)
		{
			scanner.skipSeparator();
			String fonction=scanner.readFunctionName();
			if(fonction==null)
				break;
			float[] a=new float[6];
			int nb=0;
			while(true)
			{
				scanner.skipSeparator();
				// A closing parenthesis or the end of the text ends the argument list.
				if(scanner.acceptChar(')') || scanner.isEnd())
					break;
				float nombre=scanner.parseFloat();
				// A bad number or a seventh argument stops all reading and returns the matrix
				// built so far.
				if(Float.isNaN(nombre) || nb==6)
					return matrice;
				a[nb++]=nombre;
			}
			Matrix t=new Matrix();
			// Missing arguments stay 0 from the array: translate(5) moves by (5,0), rotate(30)
			// turns about the origin; matrix with fewer than six values, or an unknown name, adds
			// the identity.
			if(fonction.equals("matrix") && nb==6)
				t.setValues(new float[] { a[0],a[2],a[4],a[1],a[3],a[5],0f,0f,1f });
			else if(fonction.equals("translate"))
				t.setTranslate(a[0],a[1]);
			else if(fonction.equals("scale"))
				t.setScale(a[0],nb>1?a[1]:a[0]);
			else if(fonction.equals("rotate"))
				t.setRotate(a[0],a[1],a[2]);
			else if(fonction.equals("skewX"))
				t.setSkew((float)Math.tan(Math.toRadians(a[0])),0f);
			else if(fonction.equals("skewY"))
				t.setSkew(0f,(float)Math.tan(Math.toRadians(a[0])));
			// preConcat makes the later function in the list act first on points, so the list
			// composes left to right as SVG does.
			matrice.preConcat(t);
		}
		return matrice;
	}

	private float[] lireArguments(int nb)
	{
		float[] arguments=new float[nb];
		for(int i=0;i<nb;i++)
		{
			scanner.skipSeparator();
			// Null on a missing or bad number, which makes lireChemin stop.
			if(scanner.isEnd())
				return null;
			arguments[i]=scanner.parseFloat();
			if(Float.isNaN(arguments[i]))
				return null;
		}
		return arguments;
	}

	/**
	 * Données d'un chemin (attribut d) ; la lecture s'arrête à la première erreur, comme le veut SVG.<br>
	 */
	private Path lireChemin(String valeur)
	{
		Path chemin=new Path();
		scanner.setText(valeur);
		// Current point, start of the current subpath (for Z) and last control point (reflected by
		// S and T).
		float x=0f,y=0f,debutX=0f,debutY=0f,ctrlX=0f,ctrlY=0f;
		char commande=0,precedente=0;
		while(true)
		{
			scanner.skipSeparator();
			if(scanner.isEnd())
				break;
			// A letter starts a new command; otherwise the previous one repeats, with extra pairs
			// after M becoming lineto, and reading stops when there is no command yet or after Z.
			if(scanner.isLetterNext())
				commande=(char)scanner.readChar();
			else if(commande==0 || Character.toUpperCase(commande)=='Z')
				break;
			else if(commande=='M')
				commande='L';
			else if(commande=='m')
				commande='l';
			char type=Character.toUpperCase(commande);
			// Lowercase commands are relative: at (10,10), "l 5 0" goes to (15,10).
			float ox=type!=commande?x:0f,oy=type!=commande?y:0f;
			float[] a;
			switch(type)
			{
				case 'M':
				case 'L':
				case 'T':
					a=lireArguments(2);
					break;
				case 'H':
				case 'V':
					a=lireArguments(1);
					break;
				case 'C':
					a=lireArguments(6);
					break;
				case 'S':
				case 'Q':
					a=lireArguments(4);
					break;
				case 'A':
					a=lireArc();
					break;
				case 'Z':
					a=new float[0];
					break;
				default:
					a=null;
					break;
			}
			// Missing or bad arguments, or an unknown letter, end the path with what was drawn so
			// far.
			if(a==null)
				break;
			// Reflection applies only after a command of the same family, absolute or relative.
			boolean courbe=precedente=='C' || precedente=='S';
			boolean quadratique=precedente=='Q' || precedente=='T';
			switch(type)
			{
				case 'M':
					x=debutX=ox+a[0];
					y=debutY=oy+a[1];
					chemin.moveTo(x,y);
					break;
				case 'L':
					x=ox+a[0];
					y=oy+a[1];
					chemin.lineTo(x,y);
					break;
				case 'H':
					x=ox+a[0];
					chemin.lineTo(x,y);
					break;
				case 'V':
					y=oy+a[0];
					chemin.lineTo(x,y);
					break;
				case 'Z':
					chemin.close();
					x=debutX;
					y=debutY;
					break;
				case 'C':
					ctrlX=ox+a[2];
					ctrlY=oy+a[3];
					chemin.cubicTo(ox+a[0],oy+a[1],ctrlX,ctrlY,x=ox+a[4],y=oy+a[5]);
					break;
				case 'S':
					// First control point reflects the last one about the current point: at
					// (10,10) with previous control (8,6) it is (12,14); otherwise it is the
					// current point.
					float c1X=courbe?2*x-ctrlX:x,c1Y=courbe?2*y-ctrlY:y;
					ctrlX=ox+a[0];
					ctrlY=oy+a[1];
					chemin.cubicTo(c1X,c1Y,ctrlX,ctrlY,x=ox+a[2],y=oy+a[3]);
					break;
				case 'Q':
					ctrlX=ox+a[0];
					ctrlY=oy+a[1];
					chemin.quadTo(ctrlX,ctrlY,x=ox+a[2],y=oy+a[3]);
					break;
				case 'T':
					// Same reflection for the quadratic control point, which also becomes the one
					// the next T reflects.
					ctrlX=quadratique?2*x-ctrlX:x;
					ctrlY=quadratique?2*y-ctrlY:y;
					chemin.quadTo(ctrlX,ctrlY,x=ox+a[0],y=oy+a[1]);
					break;
				default:
					// Flags are true for any non-zero value.
					arc(chemin,x,y,a[0],a[1],a[2],a[3]!=0f,a[4]!=0f,ox+a[5],oy+a[6]);
					x=ox+a[5];
					y=oy+a[6];
					break;
			}
			precedente=type;
		}
		return chemin;
	}

	/**
	 * Arguments d'un arc : rx ry rotation grand-arc sens x y, les deux indicateurs valant 0 ou 1.<br>
	 */
	private float[] lireArc()
	{
		float[] rayons=lireArguments(3);
		if(rayons==null)
			return null;
		// Padded with zeros to seven slots: rx, ry, rotation, two flags, end x, end y.
		float[] a=Arrays.copyOf(rayons,7);
		for(int i=3;i<5;i++)
		{
			scanner.skipSeparator();
			// One character per flag, so both "0 1" and "01" are read.
			int indicateur=scanner.readChar();
			if(indicateur!='0' && indicateur!='1')
				return null;
			a[i]=indicateur-'0';
		}
		float[] fin=lireArguments(2);
		if(fin==null)
			return null;
		a[5]=fin[0];
		a[6]=fin[1];
		return a;
	}

	/**
	 * Arc elliptique de (x1,y1) à (x2,y2) en courbes de Bézier cubiques (paramétrage par le centre, SVG 1.1 F.6.5).<br>
	 */
	static void arc(Path chemin,float x1,float y1,float rx,float ry,float angle,boolean grandArc,boolean sens,float x2,float y2)
	{
		// Identical end points draw no arc.
		if(x1==x2 && y1==y2)
			return;
		double rayonX=Math.abs(rx),rayonY=Math.abs(ry);
		// A zero radius draws a straight line to the end point.
		if(rayonX==0 || rayonY==0)
		{
			chemin.lineTo(x2,y2);
			return;
		}
		double phi=Math.toRadians(angle),cos=Math.cos(phi),sin=Math.sin(phi);
		double dx=(x1-x2)/2.0,dy=(y1-y2)/2.0;
		// Half the chord, rotated into the ellipse's own axes.
		double x1p=cos*dx+sin*dy,y1p=-sin*dx+cos*dy;
		double lambda=x1p*x1p/(rayonX*rayonX)+y1p*y1p/(rayonY*rayonY);
		// lambda above 1 means the radii cannot reach both points and are scaled up: rx=ry=1 with
		// points 4 apart on x gives x1p=2, lambda=4, radii 2.
		if(lambda>1)
		{
			rayonX*=Math.sqrt(lambda);
			rayonY*=Math.sqrt(lambda);
		}
		double rx2=rayonX*rayonX,ry2=rayonY*rayonY;
		// Math.max(0, ...) stops rounding from giving a negative square root.
		double coef=Math.sqrt(Math.max(0,(rx2*ry2-rx2*y1p*y1p-ry2*x1p*x1p)/(rx2*y1p*y1p+ry2*x1p*x1p)));
		// The sign picks which of the two possible centres is used.
		if(grandArc==sens)
			coef=-coef;
		double cxp=coef*rayonX*y1p/rayonY,cyp=-coef*rayonY*x1p/rayonX;
		double cx=cos*cxp-sin*cyp+(x1+x2)/2.0,cy=sin*cxp+cos*cyp+(y1+y2)/2.0;
		double ux=(x1p-cxp)/rayonX,uy=(y1p-cyp)/rayonY,vx=(-x1p-cxp)/rayonX,vy=(-y1p-cyp)/rayonY;
		double theta=Math.atan2(uy,ux);
		// Signed angle from the start vector to the end vector, then moved into the range the
		// sweep flag asks for.
		double delta=Math.atan2(ux*vy-uy*vx,ux*vx+uy*vy);
		if(!sens && delta>0)
			delta-=2*Math.PI;
		else if(sens && delta<0)
			delta+=2*Math.PI;
		// At most a quarter turn per curve: a sweep of 3π/2 gives 3 curves; k = 4/3·tan(step/4) is
		// about 0.5523 for a quarter turn.
		int nb=(int)Math.ceil(Math.abs(delta)/(Math.PI/2));
		double pas=delta/nb,k=4.0/3.0*Math.tan(pas/4);
		for(int i=0;i<nb;i++,theta+=pas)
		{
			double c1=Math.cos(theta),s1=Math.sin(theta),c2=Math.cos(theta+pas),s2=Math.sin(theta+pas);
			// Two control points and the end point on the unit circle, then scaled by the radii,
			// rotated by phi and moved to the centre.
			double[] p={ c1-k*s1,s1+k*c1,c2+k*s2,s2-k*c2,c2,s2 };
			float[] q=new float[6];
			for(int j=0;j<6;j+=2)
			{
				q[j]=(float)(cx+rayonX*p[j]*cos-rayonY*p[j+1]*sin);
				q[j+1]=(float)(cy+rayonX*p[j]*sin+rayonY*p[j+1]*cos);
			}
			chemin.cubicTo(q[0],q[1],q[2],q[3],q[4],q[5]);
		}
	}
}
