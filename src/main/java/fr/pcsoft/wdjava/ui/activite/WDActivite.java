package fr.pcsoft.wdjava.ui.activite;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.List;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Activité qui affiche une fenêtre : chaque fenêtre a la sienne (sa classe WDActiviteFenetre).
 * La fenêtre est déjà créée par son ouverture : l'activité affiche son layout sous la barre
 * d'action, son titre et les options de son menu ; le bouton retour la ferme.
 */
public abstract class WDActivite extends Activity
{
	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WDFenetre fenetre = getFenetre();
		if (fenetre == null || !fenetre.isOuverte())
		{
			// Fermée avant que son activité ne soit créée.
			finish();
			return;
		}
		fenetre.setActivite(this);
		View contenu = fenetre.getCompConteneur();
		if (contenu.getParent() instanceof ViewGroup)
		{
			((ViewGroup) contenu.getParent()).removeView(contenu);
		}
		if (fenetre.isAvecAscenseurAuto())
		{
			ScrollView defilement = new ScrollView(this);
			defilement.addView(contenu);
			setContentView(defilement);
		}
		else
		{
			setContentView(contenu);
		}
		WDActionBar barre = fenetre.getActionBar();
		ActionBar actionBar = getActionBar();
		if (barre != null && actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(barre.isBoutonGauche());
			if (barre.getCouleurFond() >= 0)
			{
				actionBar.setBackgroundDrawable(new ColorDrawable(WDChamp.versCouleurAndroid(barre.getCouleurFond())));
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		WDFenetre fenetre = getFenetre();
		WDMenuPrincipal menuPrincipal = (fenetre != null) ? fenetre.getMenuPrincipal() : null;
		if (menuPrincipal == null)
		{
			return super.onCreateOptionsMenu(menu);
		}
		List<WDOptionMenu> options = menuPrincipal.getOptions();
		for (int i = 0; i < options.size(); i++)
		{
			WDOptionMenu option = options.get(i);
			MenuItem item = menu.add(Menu.NONE, i + 1, Menu.NONE, option.getProp(EWDPropriete.PROP_LIBELLE).getString());
			// Le nom WL de l'option : le harnais la retrouve par lui.
			item.setTitleCondensed(option.getNom());
			item.setVisible(option.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
			item.setShowAsAction(option.isAffichageDansActionBar() ? MenuItem.SHOW_AS_ACTION_IF_ROOM : MenuItem.SHOW_AS_ACTION_NEVER);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		WDFenetre fenetre = getFenetre();
		if (item.getItemId() == android.R.id.home)
		{
			WDActionBar barre = fenetre.getActionBar();
			if (barre != null)
			{
				barre.clicBoutonGauche();
			}
			return true;
		}
		WDMenuPrincipal menuPrincipal = fenetre.getMenuPrincipal();
		if (menuPrincipal != null && item.getItemId() >= 1 && item.getItemId() <= menuPrincipal.getOptions().size())
		{
			menuPrincipal.getOptions().get(item.getItemId() - 1).executerTraitement(WDChamp.TRT_CLIC);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Le bouton retour choisit l'option de retour du menu de la fenêtre (une option cachée, affichée
	 * dans la barre d'action) ; sans elle, il ferme la fenêtre.
	 */
	@Override
	public void onBackPressed()
	{
		WDFenetre fenetre = getFenetre();
		if (fenetre != null && fenetre.isOuverte() && fenetre.getActivite() == this)
		{
			WDMenuPrincipal menuPrincipal = fenetre.getMenuPrincipal();
			if (menuPrincipal != null)
			{
				for (WDOptionMenu option : menuPrincipal.getOptions())
				{
					if (option.isAffichageDansActionBar() && !option.getProp(EWDPropriete.PROP_VISIBLE).getBoolean())
					{
						option.executerTraitement(WDChamp.TRT_CLIC);
						return;
					}
				}
			}
			WDAPIFenetre.ferme(fenetre);
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy()
	{
		WDFenetre fenetre = getFenetre();
		if (fenetre != null && fenetre.getActivite() == this)
		{
			fenetre.setActivite(null);
		}
		super.onDestroy();
	}
}
