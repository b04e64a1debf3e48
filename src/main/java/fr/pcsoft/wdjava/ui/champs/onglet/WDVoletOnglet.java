package fr.pcsoft.wdjava.ui.champs.onglet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Pane of a tab control: its tab shows its image, or its caption when it has none.
 */
public class WDVoletOnglet extends WDChamp
{
	protected String m_strImage = "";

	public WDVoletOnglet()
	{
		super();
	}

	public void setOnglet(WDOnglet onglet)
	{
	}

	public void setImage(String strImage)
	{
		m_strImage = strImage;
	}

	/**
	 * The tab of the pane in the row of its tab control: its image, or its caption when it has none.
	 */
	protected View creerVueOnglet(Context contexte)
	{
		if (m_strImage.isEmpty() && !m_strLibelle.isEmpty())
		{
			TextView libelle = new TextView(contexte);
			libelle.setGravity(Gravity.CENTER);
			libelle.setText(m_strLibelle);
			m_vue = libelle;
			return libelle;
		}
		ImageView image = new ImageView(contexte);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		m_vue = image;
		afficherImage();
		return image;
	}

	private void afficherImage()
	{
		if (m_vue instanceof ImageView)
		{
			int nIdImage = m_strImage.isEmpty() ? 0 : Application.getInstance().getProject().getIdFichierAssocie(m_strImage);
			if (nIdImage != 0)
			{
				((ImageView) m_vue).setImageResource(nIdImage);
			}
			else
			{
				((ImageView) m_vue).setImageDrawable(null);
			}
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_IMAGE)
		{
			return new WDChaineA(m_strImage);
		}
		return super.getProp(propriete);
	}

	/**
	 * ..Image of a pane: the image of its tab.
	 */
	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_IMAGE)
		{
			m_strImage = valeur.getString();
			afficherImage();
			return;
		}
		super.setProp(propriete, valeur);
	}
}
