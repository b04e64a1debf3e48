/*
 * An appointment error carrying a message, an optional internal message and a numeric code.
 * getCode returns 0 unless the constructor that takes a code was used.
 */
package fr.pcsoft.wdjava.rendezvous;

import fr.pcsoft.wdjava.core.exception.BaseException;

public class RendezVousException
  extends BaseException
{
  private int errorCode = 0;

  public RendezVousException(int pCode,String pLibelle)
  {
    super(pLibelle);
    errorCode = pCode;
  }

  public RendezVousException(String pLibelle,String pLibelleInterne)
  {
    super(pLibelle,pLibelleInterne);
  }

  public RendezVousException(String pLibelle)
  {
    super(pLibelle);
  }

  @Override
  public int getCode()
  {
    return errorCode;
  }
}
