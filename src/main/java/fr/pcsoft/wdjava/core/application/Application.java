package fr.pcsoft.wdjava.core.application;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * L'application en cours : son contexte Android, son projet, sa langue et ses écouteurs.
 */
public class Application
{
	private static final Application ms_instance = new Application();

	private Context m_contexte = null;
	private WDProjet m_projet = null;
	private int m_nLangue = 0;
	private boolean m_bVeilleActive = true;
	private final List<ApplicationListener> m_ecouteurs = new ArrayList<ApplicationListener>();

	private Application()
	{
	}

	public static Application getInstance()
	{
		return ms_instance;
	}

	public Context getContext()
	{
		return m_contexte;
	}

	/**
	 * Le contexte de l'application Android, donné par l'activité de lancement.
	 */
	public void setContext(Context contexte)
	{
		m_contexte = contexte;
	}

	public ContentResolver getContentResolver()
	{
		return getContext().getContentResolver();
	}

	public Resources getResources()
	{
		return getContext().getResources();
	}

	public PackageManager getPackageManager()
	{
		return getContext().getPackageManager();
	}

	public String getPackageName()
	{
		return getContext().getPackageName();
	}

	public Object getSystemService(String strNom)
	{
		return getContext().getSystemService(strNom);
	}

	public SharedPreferences getPreferences(String strNom)
	{
		return getContext().getSharedPreferences(strNom, Context.MODE_PRIVATE);
	}

	public String getName()
	{
		return getPackageManager().getApplicationLabel(getContext().getApplicationInfo()).toString();
	}

	/**
	 * Le titre de l'application : son libellé Android.
	 */
	public String getTitle()
	{
		return getName();
	}

	/**
	 * Le titre des sélecteurs d'activité que l'application ouvre ; null : le projet n'en donne pas,
	 * l'appelant prend le sien.
	 */
	public String getChooserTitle()
	{
		return null;
	}

	public String getUserAgent()
	{
		throw new UnsupportedOperationException();
	}

	public File getFilesDirectory()
	{
		return getContext().getFilesDir();
	}

	public File getDataDir()
	{
		return new File(getContext().getApplicationInfo().dataDir);
	}

	public File getExternalDataDir()
	{
		return getContext().getExternalFilesDir(null);
	}

	public File getTempDirectory()
	{
		return getContext().getCacheDir();
	}

	public int getLanguage()
	{
		return m_nLangue;
	}

	public int getCurrentLanguage()
	{
		return m_nLangue;
	}

	public void setLanguage(int nLangue)
	{
		m_nLangue = nLangue;
	}

	public boolean isStandbyActive()
	{
		return m_bVeilleActive;
	}

	public void setStandbyActive(boolean bVeilleActive)
	{
		m_bVeilleActive = bVeilleActive;
	}

	/**
	 * Vérifie que l'application a ces permissions Android ; sinon, PermissionException.
	 */
	public void checkPermissions(String[] tabPermissions)
	{
		String[] tabRefusees = getPermissionsRefusees(tabPermissions);
		if (tabRefusees.length > 0)
		{
			throw new PermissionException("Permission refusée : " + String.join(", ", tabRefusees));
		}
	}

	/**
	 * Comme checkPermissions, mais les permissions qui manquent sont d'abord demandées à l'utilisateur
	 * par l'activité courante ; sa réponse arrivant plus tard, l'appel échoue tant qu'elles manquent.
	 */
	public void requestPermissions(String[] tabPermissions)
	{
		String[] tabRefusees = getPermissionsRefusees(tabPermissions);
		if (tabRefusees.length > 0)
		{
			Activity activite = ActivityTracker.getCurrentActivity();
			if (activite != null)
			{
				activite.requestPermissions(tabRefusees, 0);
			}
			throw new PermissionException("Permission refusée : " + String.join(", ", tabRefusees));
		}
	}

	private String[] getPermissionsRefusees(String[] tabPermissions)
	{
		List<String> refusees = new ArrayList<String>();
		for (String strPermission : tabPermissions)
		{
			if (getContext().checkSelfPermission(strPermission) != PackageManager.PERMISSION_GRANTED)
			{
				refusees.add(strPermission);
			}
		}
		return refusees.toArray(new String[0]);
	}

	/**
	 * Inscrit le récepteur auprès du contexte de l'application ; bInterne : il ne reçoit que les
	 * diffusions de l'application elle-même (les intentions en attente qu'elle a données).
	 */
	public void registerReceiver(BroadcastReceiver recepteur, IntentFilter filtre, boolean bInterne)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			getContext().registerReceiver(recepteur, filtre, bInterne ? Context.RECEIVER_NOT_EXPORTED : Context.RECEIVER_EXPORTED);
		}
		else
		{
			getContext().registerReceiver(recepteur, filtre);
		}
	}

	/**
	 * Les fenêtres du projet.
	 */
	public Iterator<WDFenetre> getWindows()
	{
		return m_projet.getFenetres().iterator();
	}

	public void addListener(ApplicationListener ecouteur)
	{
		m_ecouteurs.add(ecouteur);
	}

	public void addReleaseListener(ReleaseListener ecouteur)
	{
		m_ecouteurs.add(ecouteur);
	}

	void setProjet(WDProjet projet)
	{
		m_projet = projet;
	}

	public WDProjet getProject()
	{
		return m_projet;
	}

	public boolean hasProject(Class<? extends WDProjet> classeProjet)
	{
		return classeProjet.isInstance(m_projet);
	}

	/**
	 * Le projet de cette classe, construit s'il ne l'est pas encore.
	 */
	public WDProjet getProject(Class<? extends WDProjet> classeProjet)
	{
		if (!classeProjet.isInstance(m_projet))
		{
			try
			{
				classeProjet.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return m_projet;
	}
}
