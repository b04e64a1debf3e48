package fr.pcsoft.wdjava.core.application;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * L'application en cours : son contexte Android, son projet, sa langue et ses écouteurs.
 */
public class Application
{
	private static final Application ms_instance = new Application();
	private static final int CODE_DEMANDE_PERMISSIONS = 1;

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
	 * Le titre de l'application : le nom que lui donne son projet (null sans projet).
	 */
	public String getTitle()
	{
		return m_projet != null ? m_projet.getNomAPK() : null;
	}

	/**
	 * Le titre du sélecteur d'applications : l'application n'en donne pas, null (l'appelant prend
	 * le sien).
	 */
	public String getChooserTitle()
	{
		return null;
	}

	/**
	 * L'agent utilisateur des requêtes HTTP de l'application : celui du système.
	 */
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
	 * PermissionException si l'une de ces permissions n'est pas accordée à l'application.
	 */
	public void checkPermissions(String[] tabPermissions)
	{
		List<String> manquantes = getPermissionsManquantes(tabPermissions);
		if (!manquantes.isEmpty())
		{
			throw new PermissionException("Permission non accordée : " + TextUtils.join(", ", manquantes));
		}
	}

	/**
	 * Demande à l'utilisateur, depuis l'activité courante, les permissions qui ne sont pas encore
	 * accordées et attend sa réponse (la reprise de l'activité, ou sa destruction) ;
	 * PermissionException s'il en refuse.
	 */
	public void requestPermissions(String[] tabPermissions)
	{
		final List<String> manquantes = getPermissionsManquantes(tabPermissions);
		final Activity activite = ActivityTracker.getCurrentActivity();
		if (!manquantes.isEmpty() && activite != null)
		{
			BlockingTask demande = new BlockingTask()
			{
				@Override
				protected void doWork()
				{
					final BlockingTask tache = this;
					final android.app.Application application = activite.getApplication();
					application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks()
					{
						@Override
						public void onActivityResumed(Activity activiteReprise)
						{
							if (activiteReprise == activite)
							{
								application.unregisterActivityLifecycleCallbacks(this);
								tache.finish();
							}
						}

						@Override
						public void onActivityCreated(Activity activiteCreee, Bundle etat)
						{
						}

						@Override
						public void onActivityStarted(Activity activiteDemarree)
						{
						}

						@Override
						public void onActivityPaused(Activity activiteSuspendue)
						{
						}

						@Override
						public void onActivityStopped(Activity activiteArretee)
						{
						}

						@Override
						public void onActivitySaveInstanceState(Activity activiteSauvee, Bundle etat)
						{
						}

						@Override
						public void onActivityDestroyed(Activity activiteDetruite)
						{
							// détruite sans reprise : la réponse ne viendra pas à cette activité
							onActivityResumed(activiteDetruite);
						}
					});
					activite.requestPermissions(manquantes.toArray(new String[0]), CODE_DEMANDE_PERMISSIONS);
				}
			};
			try
			{
				demande.executeAndWait();
			}
			catch (Exception e)
			{
				throw new PermissionException(e.getMessage());
			}
		}
		checkPermissions(tabPermissions);
	}

	private List<String> getPermissionsManquantes(String[] tabPermissions)
	{
		List<String> manquantes = new ArrayList<String>();
		for (String strPermission : tabPermissions)
		{
			if (getContext().checkPermission(strPermission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED)
			{
				manquantes.add(strPermission);
			}
		}
		return manquantes;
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
