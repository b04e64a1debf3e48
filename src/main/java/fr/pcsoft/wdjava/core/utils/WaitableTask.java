package fr.pcsoft.wdjava.core.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.exception.CodedException;
import fr.pcsoft.wdjava.thread.ThreadUtils;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * Tâche lancée par le thread appelant (onStart) dont on attend le résultat, ou qu'on laisse finir en
 * transmettant le résultat à un callback (onFinished). Au-delà du délai, elle finit en erreur de code 100000.
 * Option 1 : pendant l'attente, le texte est affiché dans une fenêtre d'attente.
 */
public abstract class WaitableTask<T> extends BlockingTask
{
	private static final int ERREUR_DELAI = 100000;

	private WDCallback m_callback = null;
	private int m_nDelai = 0;
	private int m_nOptions = 0;
	private String m_strTexte = "";

	protected WaitableTask()
	{
		setMode(1);
	}

	protected abstract void onStart();

	@Override
	protected void doWork()
	{
		onStart();
	}

	/**
	 * Délai en centièmes de seconde (0 : sans limite).
	 */
	public void setTimeout(int nDelai)
	{
		m_nDelai = nDelai;
	}

	public void setFlags(int nOptions)
	{
		m_nOptions = nOptions;
	}

	public void setText(String strTexte)
	{
		m_strTexte = strTexte;
	}

	/**
	 * Lance la tâche sans l'attendre : à sa fin, onFinished() peut transmettre le résultat au callback.
	 */
	public void executeAsync(WDCallback callback)
	{
		m_callback = callback;
		lancer();
		if (m_nDelai > 0)
		{
			ThreadUtils.getHandler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					expirer();
				}
			}, m_nDelai * 10L);
		}
	}

	/**
	 * Lance la tâche et attend sa fin (au plus le délai) ; son erreur éventuelle est redéclenchée.
	 */
	public void waitForResult() throws Exception
	{
		final Activity activite = (m_nOptions & 1) != 0 ? ActivityTracker.getCurrentActivity() : null;
		final ProgressDialog fenetre = activite != null ? ProgressDialog.show(activite, null, m_strTexte, true) : null;
		try
		{
			lancer();
			if (!attendre(m_nDelai * 10L))
			{
				expirer();
			}
		}
		finally
		{
			if (fenetre != null)
			{
				fenetre.dismiss();
			}
		}
		if (getError() != null)
		{
			throw getError();
		}
	}

	private void expirer()
	{
		if (!isTermine())
		{
			setError(new CodedException("Délai d'attente dépassé", ERREUR_DELAI));
		}
	}

	public boolean hasCallback()
	{
		return m_callback != null;
	}

	public WDCallback getCallback()
	{
		return m_callback;
	}

	public boolean hasError()
	{
		return getError() != null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T getResult()
	{
		return (T) super.getResult();
	}
}
