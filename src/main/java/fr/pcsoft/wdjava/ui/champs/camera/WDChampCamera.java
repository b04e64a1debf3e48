package fr.pcsoft.wdjava.ui.champs.camera;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Camera control: shows the camera's preview and decodes the barcodes it sees; a decoded code is
 * handed to the procedure named by setCallbackPCodeDecodage.
 */
public class WDChampCamera extends WDChamp
{
	protected int[] m_tabParamDecodage = null;
	protected String m_strCallbackPCodeDecodage = "";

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
		m_tabParamDecodage = new int[] {nParam1, nParam2, nParam3};
	}
}
