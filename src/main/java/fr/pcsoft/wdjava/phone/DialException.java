package fr.pcsoft.wdjava.phone;

import fr.pcsoft.wdjava.core.exception.BaseException;

public class DialException
  extends BaseException
{
  private int errorCode = 0;
  
  /**
   * Construit une exception d'appel téléphonique
   * @param pCode Numéro d'erreur
   * @param pLibelle Libellé de l'erreur
   */
  public DialException(int pCode, String pLibelle)
  {
    super(pLibelle);
    errorCode = pCode;
  }
  
  @Override
  public int getCode()
  {
    return errorCode;
  }

  public DialException(String pLibelle)
  {
    super(pLibelle);
  }
}
