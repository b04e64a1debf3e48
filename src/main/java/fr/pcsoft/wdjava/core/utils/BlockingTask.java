package fr.pcsoft.wdjava.core.utils;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.thread.ThreadUtils;
import fr.pcsoft.wdjava.ui.utils.EventLoop;

/**
 * Tâche dont on attend la fin : son travail est lancé, puis l'appelant attend finish() (ou une erreur).
 * Un thread qui a une boucle de messages (le thread principal) continue de traiter ses messages pendant l'attente.
 */
public abstract class BlockingTask
{
	private final Object m_verrou = new Object();
	private final Runnable m_reveil = new Runnable()
	{
		@Override
		public void run()
		{
			// message vide : l'attente revérifie la fin de la tâche
		}
	};
	private volatile boolean m_bTermine = false;
	private volatile Handler m_handlerAttente = null;
	private Object m_resultat = null;
	private Exception m_erreur = null;
	private int m_nMode = 0;

	/**
	 * Le travail de la tâche ; elle se termine quand finish() (ou setError) est appelé.
	 */
	protected abstract void doWork();

	/**
	 * Mode 0 : le travail est fait par le thread principal ; mode 1 : par le thread qui lance la tâche.
	 */
	public void setMode(int nMode)
	{
		m_nMode = nMode;
	}

	/**
	 * Lance le travail et attend la fin de la tâche ; son erreur éventuelle est redéclenchée.
	 */
	public void executeAndWait() throws Exception
	{
		lancer();
		attendre(0);
		if (m_erreur != null)
		{
			throw m_erreur;
		}
	}

	void lancer()
	{
		if (m_nMode == 1 || ThreadUtils.isMainThread())
		{
			travailler();
		}
		else
		{
			ThreadUtils.post(new Runnable()
			{
				@Override
				public void run()
				{
					travailler();
				}
			});
		}
	}

	private void travailler()
	{
		try
		{
			doWork();
		}
		catch (RuntimeException e)
		{
			setError(e);
		}
	}

	/**
	 * Attend la fin de la tâche, au plus nDelaiMs millisecondes (0 : sans limite) ; vrai si elle est finie.
	 */
	boolean attendre(long nDelaiMs) throws Exception
	{
		final long nFin = System.currentTimeMillis() + nDelaiMs;
		final Looper boucle = Looper.myLooper();
		if (boucle != null)
		{
			final Handler handler = new Handler(boucle);
			m_handlerAttente = handler;
			if (nDelaiMs > 0)
			{
				handler.postDelayed(m_reveil, nDelaiMs);
			}
			try
			{
				while (!m_bTermine && (nDelaiMs == 0 || System.currentTimeMillis() < nFin))
				{
					EventLoop.processPendingEvents();
				}
			}
			finally
			{
				m_handlerAttente = null;
				handler.removeCallbacks(m_reveil);
			}
		}
		else
		{
			synchronized (m_verrou)
			{
				while (!m_bTermine && (nDelaiMs == 0 || System.currentTimeMillis() < nFin))
				{
					m_verrou.wait(nDelaiMs == 0 ? 0 : Math.max(1, nFin - System.currentTimeMillis()));
				}
			}
		}
		return m_bTermine;
	}

	boolean isTermine()
	{
		return m_bTermine;
	}

	/**
	 * Fin de la tâche : l'attente s'arrête et onFinished() est exécuté par le thread principal.
	 */
	public void finish()
	{
		synchronized (m_verrou)
		{
			if (m_bTermine)
			{
				return;
			}
			m_bTermine = true;
			m_verrou.notifyAll();
		}
		final Handler handler = m_handlerAttente;
		if (handler != null)
		{
			handler.post(m_reveil);
		}
		if (ThreadUtils.isMainThread())
		{
			onFinished();
		}
		else
		{
			ThreadUtils.post(new Runnable()
			{
				@Override
				public void run()
				{
					onFinished();
				}
			});
		}
	}

	/**
	 * Exécuté par le thread principal à la fin de la tâche.
	 */
	protected void onFinished()
	{
	}

	public Object getResult()
	{
		return m_resultat;
	}

	protected void setResult(Object resultat)
	{
		m_resultat = resultat;
	}

	public Exception getError()
	{
		return m_erreur;
	}

	/**
	 * Une erreur termine la tâche.
	 */
	protected void setError(Exception erreur)
	{
		m_erreur = erreur;
		finish();
	}
}
