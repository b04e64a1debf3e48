/*
 * Starts a dialing activity for a phone number. dial optionally checks a permission, then picks
 * one of two intent actions. It strips spaces and dashes, rejects characters that cannot be
 * dialed, URL-encodes the number and adds a prefix before handing the intent to ActivityLauncher.
 * Every literal it uses comes from the strings table, which decodeString builds once over
 * toXorChars at class load.
 */
package fr.pcsoft.wdjava.phone;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.ui.activite.ActivityLauncher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Classe fournissant les fonctions de composition des numéros de téléphones
 */
public class PhoneDialer
{  
  /**
   * Filled during class initialization. Index 7 is the checked permission, 3 and 5 are the intent
   * actions, 0 is the URI prefix, 6 is the encoding name, 2 and 4 are message templates, and 1 is
   * the first argument passed to DebugLog.
   */
  private final static String[] strings = new String[]{    
    decodeString(toXorChars("")),
    decodeString(toXorChars("")),
    decodeString(toXorChars("")),
    decodeString(toXorChars("")),
    decodeString(toXorChars("")),
    decodeString(toXorChars("")),
    decodeString(toXorChars("")),
    decodeString(toXorChars(""))
  };

  /**
   * Point d'entrée pour la composition d'un numéro de téléphone
   * @param pNumero Le numéro
   * @param pNeedPermission Indique si l'opération nécessite la permission au préalable (true)
   * @throws DialException Peut lever une erreur de composition
   */
  public static void dial(String pNumero, boolean pNeedPermission)
    throws DialException
  {
    if (pNeedPermission)
    {
      try
      {
        Application.getInstance().checkPermissions(new String[]{strings[7]});
      }
      catch (PermissionException e)
      {
        // A refused permission becomes a DialException with code 690046 and the permission
        // exception's message, so no intent is started.
        throw new DialException(690046,e.getMessage());
      }
    }

    // The action follows pNeedPermission: strings[3] when the permission was checked, strings[5]
    // otherwise.
    Intent call = new Intent(pNeedPermission?strings[3]:strings[5]);

    if (!pNumero.equals(""))
    {
      char c;
      int len = pNumero.length();
      StringBuilder codeSupprEspace = new StringBuilder(pNumero);

      // Walks from the end so that deleteCharAt never shifts indices not yet visited; for example,
      // "06 12-34" becomes "061234".
      for (int i = len - 1; i >= 0; i--)
      {
        c = codeSupprEspace.charAt(i);
        switch (c)
        {
          case ' ':
          case '-':
            {
              codeSupprEspace.deleteCharAt(i);
              break;
            }

          default:
            {
              // Any other character that PhoneNumberUtils.isDialable refuses aborts the call with
              // a message built from the original, unstripped number.
              if (!PhoneNumberUtils.isDialable(c))
              {
                throw new DialException(Messages.formatLegacyMessage(strings[2], pNumero));
              }
            }
        }
      }

      pNumero = codeSupprEspace.toString();
      try
      {
        pNumero = URLEncoder.encode(pNumero, strings[6]);
      }
      catch (UnsupportedEncodingException e)
      {
        // An unsupported encoding is only logged, and the stripped but unencoded number is then
        // used.
        DebugLog.logException(strings[1], e);
      }
      // The prefix is added only when the lowercased number does not already begin with it.
      call.setData(Uri.parse(!pNumero.toLowerCase().startsWith(strings[0]) ? strings[0] + pNumero : pNumero));
    }
    else if (pNeedPermission)
    {
      // An empty number is an error only when permission is needed; otherwise the intent starts
      // with no data.
      throw new DialException(Messages.formatLegacyMessage(strings[4], new String[0]));
    }

    ActivityLauncher.start(call, null);
  }

  /**
   * XORs each char in place with a key that repeats every five positions, then interns the result.
   */
  private static String decodeString(char[] pPassword)
  {
    int i = 0,j = pPassword.length;
    for (;j>i;i++)
    {
      pPassword[i] = (char) (pPassword[i] ^ ((i%5)==0?0x11:(i%5)==1?0x40:(i%5)==2?0x39:(i%5)==3?0x4e:0x41));
    }
    return new String(pPassword).intern();
  }

  private static char[] toXorChars(String pPassword){
    char[] xorPassword = pPassword.toCharArray();
    if (xorPassword.length<2){
      xorPassword[0] ^= 0x41;
    }
    return xorPassword;
  }

}
