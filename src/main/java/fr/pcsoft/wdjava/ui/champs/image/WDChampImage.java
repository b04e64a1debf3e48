/*
 * Shows a control's image in an ImageView by looking the image name up as an associated file of
 * the project. creerVue builds the view from the current value, or from the initial value when
 * there is none yet. setValeurVue and writes to PROP_IMAGE, which is simply the value, reload the
 * picture through afficherImage.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Image control: shows its image in an ImageView.
 */
public class WDChampImage extends WDChamp
{
	/**
	 * Null until setParamImage runs, then holds {nMode, nParam, nParam2}.
	 */
	protected int[] m_tabParamImage = null;

	public WDChampImage()
	{
		super();
	}

	/**
	 * An ImageView showing the image of the control: its value, the name of an associated file.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		ImageView image = new ImageView(contexte);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Gives the control a value before the first display: the text of the initial value, or ""
		// when there is none, so getString below has a value to read.
		if (m_valeur == null)
		{
			m_valeur = new WDChaineA((m_valeurInitiale != null) ? m_valeurInitiale.toString() : "");
		}
		afficherImage(image, m_valeur.getString());
		return image;
	}

	private static void afficherImage(ImageView image, String strImage)
	{
		// An empty name skips the lookup, and an id of 0 means no file was found; in both cases
		// the drawable is cleared so an earlier image does not stay on screen.
		int nIdImage = strImage.isEmpty() ? 0 : Application.getInstance().getProject().getIdFichierAssocie(strImage);
		if (nIdImage != 0)
		{
			image.setImageResource(nIdImage);
		}
		else
		{
			image.setImageDrawable(null);
		}
	}

	@Override
	protected void setValeurVue(View vue, WDObjet valeur)
	{
		// The parent stores the value first; the image is then reloaded only when the view really
		// is an ImageView.
		super.setValeurVue(vue, valeur);
		if (vue instanceof ImageView)
		{
			afficherImage((ImageView) vue, valeur.getString());
		}
	}

	@Override
	public WDObjet getPropVue(View vue, EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_IMAGE)
		{
			// PROP_IMAGE is the value itself, so reading it returns the image name.
			return getValeurVue(vue);
		}
		return super.getPropVue(vue, propriete);
	}

	@Override
	public void setPropVue(View vue, EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_IMAGE)
		{
			// Writing the image goes through setValeurVue, so the picture is reloaded as well.
			setValeurVue(vue, valeur);
			return;
		}
		super.setPropVue(vue, propriete, valeur);
	}

	public void setAnimationInitiale(boolean bAnimation)
	{
	}

	public void setChargementEnTacheDeFond(boolean bTacheDeFond)
	{
	}

	public void setOrientationExif(boolean bOrientationExif)
	{
	}

	public void setPCodeMultitouch(boolean bMultitouch)
	{
	}

	public void setZoneClicage(boolean bZoneClicage)
	{
	}

	/**
	 * @param nMode display mode of the image (centred, stretched, ...).
	 */
	public void setParamImage(int nMode, int nParam, boolean bParam, int nParam2)
	{
		m_tabParamImage = new int[] {nMode, nParam, nParam2};
	}

	public void setParamAnimation(int nType, int nParam, boolean bOption1, int nDuree, boolean bOption2, boolean bOption3)
	{
	}
}
