package fr.pcsoft.wdjava.ui.champs.camera;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import stubs.camera.CameraStandIn;

/**
 * Camera control: shows the camera's preview and decodes the barcodes it sees; a decoded code is
 * handed to the procedure named by setCallbackPCodeDecodage.
 */
public class WDChampCamera extends WDChamp
{
	protected String m_strCallbackPCodeDecodage = "";
	protected boolean m_bDecodage = false;

	/**
	 * The camera's frames, while the view of the control is on screen.
	 */
	private final CameraStandIn.Receiver m_recepteur = new CameraStandIn.Receiver()
	{
		@Override
		public void onFrame(final Bitmap image)
		{
			if (Looper.myLooper() != Looper.getMainLooper())
			{
				new Handler(Looper.getMainLooper()).post(new Runnable()
				{
					@Override
					public void run()
					{
						afficherImage(image);
					}
				});
			}
			else
			{
				afficherImage(image);
			}
		}
	};

	public WDChampCamera()
	{
		super();
	}

	/**
	 * Event "Décodage d'un code-barres": the generated classes override it to name the procedure
	 * that receives the decoded code.
	 */
	public void decodageCodeBarres()
	{
	}

	public void setCallbackPCodeDecodage(String strNomProcedure)
	{
		m_strCallbackPCodeDecodage = strNomProcedure;
	}

	public void setParamDecodageCodeBarres(int nParam1, int nParam2, int nParam3)
	{
	}

	/**
	 * The code of the decoding event names its procedure; the control decodes while it has one.
	 */
	@Override
	public void terminerInitialisation()
	{
		super.terminerInitialisation();
		decodageCodeBarres();
		m_bDecodage = !m_strCallbackPCodeDecodage.isEmpty();
	}

	/**
	 * The preview: an ImageView that shows the camera's frames; the camera is open while the view
	 * is attached to its window.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		ImageView apercu = new ImageView(contexte);
		apercu.setScaleType(ImageView.ScaleType.FIT_CENTER);
		apercu.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
		{
			@Override
			public void onViewAttachedToWindow(View vue)
			{
				CameraStandIn.open(m_recepteur);
			}

			@Override
			public void onViewDetachedFromWindow(View vue)
			{
				CameraStandIn.close(m_recepteur);
			}
		});
		return apercu;
	}

	/**
	 * VidéoArrêteDécodage: the frames are no longer decoded.
	 */
	public void arreterDecodage()
	{
		m_bDecodage = false;
	}

	/**
	 * A frame of the camera: shown, then decoded; a code found goes to the decoding procedure.
	 */
	protected void afficherImage(Bitmap image)
	{
		if (m_vue instanceof ImageView)
		{
			((ImageView) m_vue).setImageBitmap(image);
		}
		if (!m_bDecodage)
		{
			return;
		}
		int nLargeur = image.getWidth();
		int nHauteur = image.getHeight();
		int[] tabPixels = new int[nLargeur * nHauteur];
		image.getPixels(tabPixels, 0, nLargeur, 0, 0, nLargeur, nHauteur);
		String strTexte;
		try
		{
			strTexte = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(nLargeur, nHauteur, tabPixels)))).getText();
		}
		catch (ReaderException e)
		{
			// No code in this frame.
			return;
		}
		WDCodeBarres code = new WDCodeBarres();
		code.setProp(EWDPropriete.PROP_VALEURBRUTE, new WDChaineA(strTexte));
		WDContexte contexte = WDAppelContexte.getContexte();
		contexte.debutAppel(m_strNom, this, m_fenetre);
		try
		{
			Method procedure = getClass().getMethod(m_strCallbackPCodeDecodage, WDObjet.class);
			procedure.setAccessible(true);
			procedure.invoke(this, code);
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException) e.getCause();
			}
			throw new WDException("Erreur dans " + m_strCallbackPCodeDecodage, e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new WDException("La procédure " + m_strCallbackPCodeDecodage + " n'existe pas dans " + m_strNom, e);
		}
		finally
		{
			contexte.finAppel();
		}
	}
}
