/*
 * Builds styled text from marked-up text as a reader calls the SpanListener methods in text order:
 * appendText adds plain text, style codes open a span at the current end, and a false flag or a
 * new code of the same style closes it. Open spans are kept in spansOuverts, at most one per
 * StyleType, and stay inclusive so every append extends them. fermer pins an open span to a fixed
 * exclusive range. Images and links insert their own text at once, with a span that covers exactly
 * that text.
 */
package fr.pcsoft.wdjava.ui.richtext;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDCallback;

/**
 * Texte marqué mis en spans : un style s'ouvre à la position courante et couvre le texte ajouté
 * jusqu'à son code de fin (ou jusqu'au code suivant du même style).
 */
final class SpannedBuilder extends SpannableStringBuilder implements SpanListener
{
	private final TextView textView;
	private final EnumMap<StyleType,Object> spansOuverts=new EnumMap<StyleType,Object>(StyleType.class);

	SpannedBuilder(TextView textView)
	{
		this.textView=textView;
	}

	/**
	 * Re-sets the span from its recorded start to the current end as exclusive, so later text is
	 * not styled. Example: BOLD opened at 5, then "abc" appended, length 8: the span becomes 5..8.
	 * If nothing was appended since opening (length equals the start), the span is only removed.
	 */
	private void fermer(StyleType styleType)
	{
		Object span=spansOuverts.remove(styleType);
		if(span!=null)
		{
			int debut=getSpanStart(span);
			removeSpan(span);
			if(length()>debut)
				setSpan(span,debut,length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	private void ouvrir(StyleType styleType,Object span)
	{
		// Closing first makes a second code of the same style end the previous span where the new
		// one starts.
		fermer(styleType);
		spansOuverts.put(styleType,span);
		// Zero-length and inclusive at both ends, so each following append grows it until fermer
		// fixes its end.
		setSpan(span,length(),length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
	}

	private void ajouterSpan(String texte,Object span)
	{
		// Exclusive bounds keep text appended later out of this span.
		int debut=length();
		append(texte);
		setSpan(span,debut,length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	@Override
	public void applyInt(StyleType styleType,int valeur)
	{
		// BACKGROUND gives a background colour; every other integer style becomes a text colour.
		ouvrir(styleType,styleType==StyleType.BACKGROUND?new BackgroundColorSpan(valeur):new ForegroundColorSpan(valeur));
	}

	@Override
	public void applyString(StyleType styleType,String valeur)
	{
		if(styleType==StyleType.FONT_NAME)
		{
			ouvrir(styleType,new TypefaceSpan(valeur));
			return;
		}
		Drawable drawable=null;
		if(styleType==StyleType.IMAGE)
		{
			// IMAGE carries a file path; any other style here (IMAGE_BIN) carries the image bytes
			// as a string.
			drawable=Drawable.createFromPath(valeur);
		}
		else
		{
			// ISO-8859-1 turns each character back into one byte before decoding.
			byte[] donnees=valeur.getBytes(StandardCharsets.ISO_8859_1);
			Bitmap bitmap=BitmapFactory.decodeByteArray(donnees,0,donnees.length);
			if(bitmap!=null)
				drawable=new BitmapDrawable(textView!=null?textView.getResources():null,bitmap);
		}
		if(drawable!=null)
		{
			// Bounds set to the image's intrinsic size; without bounds the drawable has no area to
			// draw in.
			drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
			// U+FFFC gives the image one character of text to sit on.
			ajouterSpan("\uFFFC",new DrawableSpan(drawable));
		}
	}

	@Override
	public void applyDouble(StyleType styleType,double valeur)
	{
		// Size rounded to an integer; the true argument makes it density-independent pixels.
		ouvrir(styleType,new AbsoluteSizeSpan((int)Math.round(valeur),true));
	}

	@Override
	public void applyFlag(StyleType styleType,boolean bActif)
	{
		if(!bActif)
		{
			fermer(styleType);
			return;
		}
		switch(styleType)
		{
			case BOLD:
				ouvrir(styleType,new StyleSpan(Typeface.BOLD));
				break;
			case ITALIC:
				ouvrir(styleType,new StyleSpan(Typeface.ITALIC));
				break;
			case STRIKETHROUGH:
				ouvrir(styleType,new StrikethroughSpan());
				break;
			default:
				// Covers UNDERLINE and any other flag style.
				ouvrir(styleType,new UnderlineSpan());
				break;
		}
	}

	/** Lien : texte affiché, procédure appelée au clic, paramètre passé à la procédure, soulignement ("1") */
	@Override
	public void applyStrings(StyleType styleType,String... valeurs)
	{
		// Needs at least four values: text, procedure name, parameter, and the underline flag,
		// which is on only for "1".
		ajouterSpan(valeurs[0],new ClickableLink(WDCallback.create(valeurs[1],1,false),valeurs[2],"1".equals(valeurs[3])));
		// LinkMovementMethod is what makes the clickable span react to touches in the TextView.
		if(textView!=null)
			textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void appendText(String texte)
	{
		append(texte);
	}
}
