package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Activité de lancement de l'application : elle construit le projet de la classe donnée par
 * getClasseProjet().
 * Elle affiche l'écran de lancement (la classe WDSplashScreenGen du paquet du projet), puis
 * construit le projet, initialise ses collections de procédures, exécute son code d'initialisation
 * (qui ouvre la première fenêtre) et se termine.
 */
public abstract class WDAbstractLanceur extends Activity
{
	/**
	 * L'extra de l'intention de lancement qui donne le mode de lancement (ExeInfo("LANCEMENT")) :
	 * "NOTIF_PUSH" pour un lancement depuis une notification push.
	 */
	public static final String EXTRA_MODE_LANCEMENT = "fr.pcsoft.wdjava.MODE_LANCEMENT";
	private static String ms_strModeLancement = "";

	public abstract Class<? extends WDProjet> getClasseProjet();

	/**
	 * Le mode du dernier lancement, vide pour un lancement depuis le lanceur.
	 */
	public static String getModeLancement()
	{
		return ms_strModeLancement;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Application.getInstance().setContext(getApplicationContext());
		String strMode = getIntent().getStringExtra(EXTRA_MODE_LANCEMENT);
		ms_strModeLancement = (strMode != null) ? strMode : "";
		ActivityTracker.suivre(getApplication());
		super.onCreate(savedInstanceState);
		afficherEcranLancement();
		// Le chargement s'exécute une fois l'écran de lancement affiché.
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				lancerProjet();
			}
		});
	}

	private void lancerProjet()
	{
		WDProjet projet;
		try
		{
			projet = getClasseProjet().getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		projet.initCollections();
		projet.trtInitProjet();
		finish();
	}

	/**
	 * L'écran de lancement du projet : son image de fond, sa version et l'animation de chargement.
	 */
	private void afficherEcranLancement()
	{
		IWDSplashScreen ecran;
		try
		{
			ecran = (IWDSplashScreen) Class.forName(getClasseProjet().getPackage().getName() + ".WDSplashScreenGen").getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			return;
		}
		FrameLayout racine = new FrameLayout(this);
		racine.setBackgroundColor(WDChamp.versCouleurAndroid(ecran.getCouleurFond()));
		if (ecran.getIdImageFond() != 0)
		{
			ImageView image = new ImageView(this);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			image.setImageResource(ecran.getIdImageFond());
			racine.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		LinearLayout bas = new LinearLayout(this);
		bas.setOrientation(LinearLayout.VERTICAL);
		bas.setGravity(Gravity.CENTER_HORIZONTAL);
		if (ecran.isAvecAnimationChargement())
		{
			bas.addView(new ProgressBar(this));
		}
		if (ecran.getIdInfoVersion() != 0)
		{
			TextView version = new TextView(this);
			version.setText(ecran.getIdInfoVersion());
			version.setTextColor(WDChamp.versCouleurAndroid(ecran.getCouleurLibelle()));
			bas.addView(version);
		}
		racine.addView(bas, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(racine);
	}
}
