package fr.pcsoft.wdjava.core.application;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;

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

	public String getTitle()
	{
		throw new UnsupportedOperationException();
	}

	public String getChooserTitle()
	{
		throw new UnsupportedOperationException();
	}

	public String getUserAgent()
	{
		return System.getProperty("http.agent");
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
	 * PermissionException si l'une des permissions n'est pas accordée à l'application.
	 */
	public void checkPermissions(String[] tabPermissions)
	{
		for (String strPermission : tabPermissions)
		{
			if (getContext().checkCallingOrSelfPermission(strPermission) != PackageManager.PERMISSION_GRANTED)
			{
				throw new PermissionException("Permission non accordée : " + strPermission);
			}
		}
	}

	public void requestPermissions(String[] tabPermissions)
	{
		throw new UnsupportedOperationException();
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
