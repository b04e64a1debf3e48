package fr.pcsoft.wdjava.core.serial;

/**
 * Échec d'une sérialisation ou d'une désérialisation ; le détail donne la cause.
 */
public class SerialException extends Exception {
  private final String m_strDetail;

  public SerialException(String strMessage) {
    this(strMessage, null);
  }

  public SerialException(String strMessage, String strDetail) {
    super(strMessage == null ? "" : strMessage);
    m_strDetail = (strDetail == null) ? "" : strDetail;
  }

  public String getDetail() {
    return m_strDetail;
  }
}
