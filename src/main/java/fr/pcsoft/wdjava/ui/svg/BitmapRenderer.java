/*
 * Renders a parsed SvgDocument onto a Canvas, either a new ARGB bitmap or a recorded Picture. Both
 * entry points measure the document at 96 DPI, fall back to the document size when no size is
 * given, then call dessiner. dessiner maps the viewBox (or the bounds) to the target size, merges
 * each direct child's style onto the root style, builds the child's outline with chemin and paints
 * it with paints made by etat. The state field holds the paints of the element being drawn and is
 * replaced for each element.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.utils.FloatList;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineCap;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineJoin;

/**
 * Rendu de l'arbre d'un document SVG sur un canvas (bitmap ou image enregistrée).<br>
 */
final class BitmapRenderer
{
	/**
	 * Résolution des unités absolues : l'unité utilisateur SVG vaut un pixel CSS, 96 par pouce.<br>
	 */
	static final float DPI=96f;

	/**
	 * Target canvas; every element is drawn inside save/restore pairs so transforms do not carry
	 * over.
	 */
	final Canvas canvas;
	State state=null;

	/**
	 * Style effectif de l'élément en cours de rendu et ses pinceaux.<br>
	 */
	static final class State
	{
		PaintState style;
		Paint fill;
		Paint stroke;
		boolean hasFill;
		boolean hasStroke;
	}

	private BitmapRenderer(Canvas canvas)
	{
		this.canvas=canvas;
	}

	/**
	 * Rendu dans une image de la taille demandée ; une taille nulle prend celle du document.<br>
	 */
	static Bitmap createBitmap(SvgDocument document,int width,int height)
	{
		// Example: bounds 200.4 x 100.6 with width 0 give Math.round values 200 x 101.
		RectF limites=document.getBounds(DPI);
		if(width<=0 || height<=0)
		{
			width=Math.round(limites.width());
			height=Math.round(limites.height());
		}
		// Still empty after falling back to the document size: no image is made and null is
		// returned.
		if(width<=0 || height<=0)
			return null;
		Bitmap bitmap=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
		new BitmapRenderer(new Canvas(bitmap)).dessiner(document,limites,width,height);
		return bitmap;
	}

	static Picture createPicture(SvgDocument document,int width,int height)
	{
		RectF limites=document.getBounds(DPI);
		if(width<=0 || height<=0)
		{
			width=Math.round(limites.width());
			height=Math.round(limites.height());
		}
		if(width<=0 || height<=0)
			return null;
		Picture image=new Picture();
		// beginRecording returns the canvas to draw on; endRecording must come after all drawing.
		new BitmapRenderer(image.beginRecording(width,height)).dessiner(document,limites,width,height);
		image.endRecording();
		return image;
	}

	/**
	 * Le viewBox (ou à défaut les limites du document) est ajusté à la taille de rendu, centré, proportions gardées pour le viewBox.<br>
	 */
	private void dessiner(SvgDocument document,RectF limites,int width,int height)
	{
		SvgRoot racine=document.getRoot();
		if(racine==null)
			return;
		RectF viewBox=racine.getViewBox();
		Matrix matrice=new Matrix();
		// CENTER keeps proportions and centres: viewBox 0 0 100 50 into 200 x 200 scales by 2 and
		// leaves 50 px above and below. Without a usable viewBox, the bounds are stretched on each
		// axis separately.
		if(viewBox!=null && viewBox.width()>0 && viewBox.height()>0)
			matrice.setRectToRect(viewBox,new RectF(0,0,width,height),Matrix.ScaleToFit.CENTER);
		else if(limites.width()>0 && limites.height()>0)
			matrice.setScale(width/limites.width(),height/limites.height());
		canvas.save();
		canvas.concat(matrice);
		// Root style is merged onto the defaults, and each element onto the root style; the parser
		// attaches all shapes directly to the root, so one level is enough.
		PaintState style=heriter(PaintState.getDefault(),racine.getStyle());
		for(SvgChild enfant : racine.getChildren())
		{
			SvgElement element=(SvgElement)enfant;
			PaintState styleElement=heriter(style,element.getStyle());
			Path chemin=chemin(element);
			// Hidden elements and empty outlines are skipped before any canvas state is saved.
			if(!styleElement.visible || chemin==null)
				continue;
			canvas.save();
			// The element's own transform is applied inside the inner save/restore, so it affects
			// only this element.
			if(element instanceof Transformable && ((Transformable)element).getTransform()!=null)
				canvas.concat(((Transformable)element).getTransform());
			state=etat(styleElement);
			// Fill is painted first, so the stroke lies on top of it.
			if(state.hasFill)
				canvas.drawPath(chemin,state.fill);
			if(state.hasStroke)
				canvas.drawPath(chemin,state.stroke);
			canvas.restore();
		}
		canvas.restore();
	}

	/**
	 * Style du parent surchargé par les propriétés que l'élément définit ; les opacités se multiplient.<br>
	 */
	private static PaintState heriter(PaintState parent,PaintState propre)
	{
		PaintState style;
		try
		{
			// A clone lets the child's overrides leave the parent style unchanged.
			style=(PaintState)parent.clone();
		}
		catch(CloneNotSupportedException e)
		{
			style=parent;
		}
		if(propre==null)
			return style;
		// Only properties the element set itself (dirty flags) override the inherited ones.
		if(propre.hasFlag(PaintState.DIRTY_FILL_PAINT))
			style.fillPaint=propre.fillPaint;
		if(propre.hasFlag(PaintState.DIRTY_STROKE_PAINT))
			style.strokePaint=propre.strokePaint;
		if(propre.hasFlag(PaintState.DIRTY_STROKE_WIDTH))
			style.strokeWidth=propre.strokeWidth;
		if(propre.hasFlag(PaintState.DIRTY_STROKE_CAP))
			style.strokeCap=propre.strokeCap;
		if(propre.hasFlag(PaintState.DIRTY_STROKE_JOIN))
			style.strokeJoin=propre.strokeJoin;
		if(propre.hasFlag(PaintState.DIRTY_MITER_LIMIT))
			style.miterLimit=propre.miterLimit;
		if(propre.hasFlag(PaintState.DIRTY_DASH_ARRAY))
			style.dashArray=propre.dashArray;
		if(propre.hasFlag(PaintState.DIRTY_DASH_PHASE))
			style.dashPhase=propre.dashPhase;
		if(propre.hasFlag(PaintState.DIRTY_VISIBLE))
			style.visible=propre.visible;
		// Opacities multiply: parent 0.5 and element 0.4 give 0.2.
		if(propre.hasFlag(PaintState.DIRTY_OPACITY))
			style.opacity=parent.opacity*propre.opacity;
		return style;
	}

	/**
	 * Couleur RGB d'une peinture, null sans peinture. La valeur initiale peint en noir le remplissage et rien le trait.<br>
	 */
	private static Integer couleur(Value peinture,boolean remplissage)
	{
		// Value.INSTANCE stands for the initial paint: black (0) for fill, no paint for stroke.
		if(peinture==Value.INSTANCE)
			return remplissage?Integer.valueOf(0):null;
		if(peinture instanceof ConstantNumber)
			return ((ConstantNumber)peinture).getValue();
		// A reference paint (url) is drawn with its fallback paint; null or any other value means
		// no paint.
		if(peinture instanceof NamedValue)
			return couleur(((NamedValue)peinture).getChild(),remplissage);
		return null;
	}

	private static State etat(PaintState style)
	{
		State etat=new State();
		etat.style=style;
		// Opacity is clamped to 0..1 then scaled: 0.5 gives Math.round(127.5) = 128.
		int alpha=Math.round(255*Math.max(0f,Math.min(1f,style.opacity)));
		Integer remplissage=couleur(style.fillPaint,true);
		etat.fill=new Paint(Paint.ANTI_ALIAS_FLAG);
		etat.fill.setStyle(Paint.Style.FILL);
		etat.hasFill=remplissage!=null;
		if(etat.hasFill)
			etat.fill.setColor(0xFF000000|remplissage);
		etat.fill.setAlpha(alpha);
		Integer trait=couleur(style.strokePaint,false);
		etat.stroke=new Paint(Paint.ANTI_ALIAS_FLAG);
		etat.stroke.setStyle(Paint.Style.STROKE);
		// A stroke is drawn only with a paint and a positive width.
		etat.hasStroke=trait!=null && style.strokeWidth>0;
		if(etat.hasStroke)
			etat.stroke.setColor(0xFF000000|trait);
		etat.stroke.setAlpha(alpha);
		etat.stroke.setStrokeWidth(style.strokeWidth);
		etat.stroke.setStrokeCap(style.strokeCap==LineCap.ROUNDED?Paint.Cap.ROUND:style.strokeCap==LineCap.SQUARE?Paint.Cap.SQUARE:Paint.Cap.BUTT);
		etat.stroke.setStrokeJoin(style.strokeJoin==LineJoin.ROUND?Paint.Join.ROUND:style.strokeJoin==LineJoin.BEVEL?Paint.Join.BEVEL:Paint.Join.MITER);
		etat.stroke.setStrokeMiter(style.miterLimit);
		if(style.dashArray!=null)
		{
			// une liste impaire est répétée pour en avoir une paire
			float[] tirets=new float[style.dashArray.length%2==0?style.dashArray.length:style.dashArray.length*2];
			// Index modulo length repeats the list: 5,2,1 gives 5,2,1,5,2,1.
			for(int i=0;i<tirets.length;i++)
				tirets[i]=style.dashArray[i%style.dashArray.length].resolve(DPI);
			// No dash offset means a phase of 0.
			etat.stroke.setPathEffect(new DashPathEffect(tirets,style.dashPhase!=null?style.dashPhase.resolve(DPI):0f));
		}
		return etat;
	}

	private static float px(Length longueur)
	{
		// An absent length counts as 0.
		return longueur!=null?longueur.resolve(DPI):0f;
	}

	/**
	 * Contour de l'élément, null pour une forme vide.<br>
	 */
	private static Path chemin(SvgElement element)
	{
		// Path elements, rectangles included since the parser turns them into paths, reuse their
		// stored Path.
		if(element instanceof PathElement)
			return ((PathElement)element).getPath();
		Path chemin=new Path();
		if(element instanceof CircleElement)
		{
			CircleElement cercle=(CircleElement)element;
			// A zero or negative radius draws nothing.
			if(px(cercle.radius)<=0)
				return null;
			chemin.addCircle(px(cercle.centerX),px(cercle.centerY),px(cercle.radius),Path.Direction.CW);
		}
		else if(element instanceof EllipseElement)
		{
			EllipseElement ellipse=(EllipseElement)element;
			float cx=px(ellipse.centerX),cy=px(ellipse.centerY),rx=px(ellipse.radiusX),ry=px(ellipse.radiusY);
			if(rx<=0 || ry<=0)
				return null;
			chemin.addOval(new RectF(cx-rx,cy-ry,cx+rx,cy+ry),Path.Direction.CW);
		}
		else if(element instanceof LineElement)
		{
			LineElement ligne=(LineElement)element;
			chemin.moveTo(px(ligne.x1),px(ligne.y1));
			chemin.lineTo(px(ligne.x2),px(ligne.y2));
		}
		else if(element instanceof PolylineElement)
		{
			FloatList points=((PolylineElement)element).points;
			// Fewer than four numbers is fewer than two points; with an odd count the last number
			// is ignored, since i+1 must be in range.
			if(points.size()<4)
				return null;
			chemin.moveTo(points.get(0),points.get(1));
			for(int i=2;i+1<points.size();i+=2)
				chemin.lineTo(points.get(i),points.get(i+1));
			// Polygons take the polyline branch and are closed back to their first point.
			if(element instanceof PolygonElement)
				chemin.close();
		}
		else
		{
			// Any other element type has no outline and is skipped by dessiner.
			return null;
		}
		return chemin;
	}
}
