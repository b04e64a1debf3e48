/*
 * Queries the Android calendar provider through the application's content resolver and turns
 * cursor rows into one-based WDTableauSimple arrays. listCalendars queries the Calendars table
 * with at most one selection, chosen from the strategy bits. listEvents queries the Instances
 * table over a time window, then filters the rows in memory by calendar id and strategy bits. Both
 * methods check a permission first, turning a PermissionException into a RendezVousException with
 * code 101792, and both close their cursor in a finally block. Column names, selections, the
 * permission and the sort order come from the STRINGS table, which is built when the class loads.
 */
package fr.pcsoft.wdjava.agenda;

import android.database.Cursor;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.utils.DateTimeUtils;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;
import fr.pcsoft.wdjava.rendezvous.RendezVousAllocator;
import fr.pcsoft.wdjava.rendezvous.RendezVousException;
import fr.pcsoft.wdjava.rendezvous.WDRendezVous;

import java.util.ArrayList;

/**
 * Requêtes Android CalendarContract pour lister les calendriers et rendez-vous.
 */
public class AgendaQueries {
  /**
   * Upper bound of the instance window that listEvents uses when no end date is supplied.
   */
  private static final long MIN_DATE_MILLIS = 1924992000000L;

  /**
   * Strategy bits: listCalendars tests only 1, 16, 32 and 64, and listEvents tests only 1, 2, 4
   * and 8; in both, the first bit found in that order wins. For example, a strategy of 17 (1|16)
   * in listCalendars applies only the bit-1 selection.
   */
  private static final int FLAG_MODE_1 = 1;
  private static final int FLAG_MODE_2 = 2;
  private static final int FLAG_MODE_4 = 4;
  private static final int FLAG_MODE_8 = 8;
  private static final int FLAG_MODE_16 = 16;
  private static final int FLAG_MODE_32 = 32;
  private static final int FLAG_MODE_64 = 64;
  /**
   * Constant strings produced by decode(prepare(...)) when the class loads; the methods use them
   * by index as the permission, projection columns, selections and sort order.
   */
  private static final String[] STRINGS = {decode(prepare("")), decode(prepare("")), decode(prepare("")),
    decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
    decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
    decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
    decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))};

  /**
   * Retourne la liste d'agendas correspondant à une stratégie.
   *
   * @param strategy
   *          Critères de filtre (bits).
   * @param parameter
   *          Valeur à rechercher selon la stratégie.
   * @return Tableau de {@link WDAgenda}.
   * @throws RendezVousException
   *           Exception renvoyée si la vérification des permissions échoue.
   */
  @SuppressWarnings("Recycle")
  public static final WDTableauSimple listCalendars(int strategy, String parameter) throws RendezVousException {
    try {
      // The permission check runs before any query, so a missing permission stops the call before
      // the provider is touched.
      Application.getInstance().checkPermissions(new String[] { STRINGS[7] });
    } catch (PermissionException e) {
      throw new RendezVousException(101792, e.getMessage());
    }
    WDTableauSimple tableau;
    Cursor agendas = null;
    // One-based index into the result array, because WDTableauSimple elements start at 1.
    int i = 1;
    try {
      String filtre = null;
      String[] args = null;
      // At most one selection is applied. A strategy of zero or less, or one with none of the
      // tested bits set, leaves filtre and args null, so every calendar is returned; strategy 2 is
      // such a case.
      if (strategy > 0) {
        if ((strategy & FLAG_MODE_1) == FLAG_MODE_1) {
          filtre = STRINGS[4];
          args = new String[] { parameter };
        } else if ((strategy & FLAG_MODE_16) == FLAG_MODE_16) {
          filtre = STRINGS[6];
          args = new String[] { "" + parameter + "" };
        } else if ((strategy & FLAG_MODE_32) == FLAG_MODE_32) {
          filtre = STRINGS[1];
          args = new String[] { "" + parameter + "" };
        } else if ((strategy & FLAG_MODE_64) == FLAG_MODE_64) {
          filtre = STRINGS[2];
          args = new String[] { "" + parameter + "" };
        }
      }
      // STRINGS[9] is both the first projected column and the sort order, so calendars come back
      // ordered by that column.
      agendas = Application.getInstance().getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, new String[] { STRINGS[9],
          STRINGS[8], STRINGS[3], STRINGS[0], STRINGS[5], STRINGS[10], }, filtre, args, STRINGS[9]);
      int i2 = agendas.getCount();
      // The array is sized from getCount before iteration, so each row fills exactly one slot,
      // from 1 to i2.
      tableau = new WDTableauSimple(1, new int[] { i2 }, 0, new AgendaAllocator());
      if (i2 > 0) {
        agendas.moveToFirst();
        while (!agendas.isAfterLast()) {
          // WDAgenda.fromCursor reads the current row, so the cursor is advanced only after the
          // element is stored.
          tableau.setElement(i, WDAgenda.fromCursor(agendas));
          agendas.moveToNext();
          i++;
        }
      }
    } finally {
      // Runs even when the query or a conversion throws; agendas is still null here if the query
      // itself failed.
      CursorUtils.closeCursor(agendas);
    }
    return tableau;
  }

  /**
   * Only the column value is lowercased, so texte must already be lowercase, as listEvents makes
   * it. A null column gives false. For example, column "Réunion Équipe" with texte "équipe" gives
   * true.
   */
  private static final boolean containsText(Cursor c, String cle, String texte) {
    String s = CursorUtils.getString(c, cle);
    return s != null && s.toLowerCase().indexOf(texte) >= 0;
  }

  /**
   * Retourne la liste des rendez-vous correspondant à une période.
   *
   * @param wdAgenda
   *          {@link WDAgenda} (optionnel)
   * @param wdDateDebut
   *          Date de début {@link WDDateHeure}
   * @param wdDateFin
   *          Date de fin {@link WDDateHeure}
   * @param strategy
   *          Critères de recherche (bits).
   * @param parameter
   *          Valeur à rechercher selon le critère de recherche.
   * @return Tableau de {@link WDRendezVous}.
   * @throws RendezVousException
   *           Exception renvoyée si la vérification des permissions échoue.
   */
  @SuppressWarnings("Recycle")
  public static final WDTableauSimple listEvents(WDObjet wdAgenda, WDObjet wdDateDebut, WDObjet wdDateFin, int strategy, String parameter)
      throws RendezVousException {

    try {
      Application.getInstance().checkPermissions(new String[] { STRINGS[7] });
    } catch (PermissionException e) {
      throw new RendezVousException(101792, e.getMessage());
    }

    WDTableauSimple tableau;
    Cursor evenements = null;
    int i = 1;
    try {
      WDAgenda wdCal = null;
      // A null or unallocated wdAgenda means no calendar filter, and agendaID stays -1.
      if (wdAgenda != null && wdAgenda.isAllloue()) {
        wdCal = (WDAgenda) wdAgenda.checkType(WDAgenda.class);
      }
      long agendaID = -1;
      if (wdCal != null) {
        // An invalid calendar is reported through WDErreurManager before its id is read.
        if (!wdCal.isValid()) {
          WDErreurManager.raiseError(Messages.formatLegacyMessage(STRINGS[15], new String[0]));
        }
        agendaID = wdCal.getId();
      }
      // Date de fin
      WDDateHeure dateFin = null;
      // An empty string counts as no end date.
      if (wdDateFin != null) {
        if (!wdDateFin.getString().equals("")) {
          dateFin = ResourceNames.toDateHeure(wdDateFin, true, true);
        }
      }
      // Date de début (maintenant si aucune date n'est fournie)
      WDDateHeure dateDebut = null;
      // A given start is used as is; with neither date, the start is now; with only an end date,
      // the start stays null. Traced: only an end date gives the window 0..end; neither date gives
      // now..MIN_DATE_MILLIS.
      if (wdDateDebut != null && !wdDateDebut.getString().equals("")) {
        dateDebut = ResourceNames.toDateHeure(wdDateDebut, true, true);
      } else if (dateFin == null) {
        dateDebut = new WDDateHeure(DateTimeUtils.getCurrentDateTime());
      }
      long lDebut = dateDebut != null ? dateDebut.getTimeInMillis() : 0;
      long lFin = dateFin != null ? dateFin.getTimeInMillis() : MIN_DATE_MILLIS;
      // Instances holds one row per occurrence in the window. STRINGS[21] is read as the event id
      // for every WDRendezVous, and STRINGS[13] is the column compared with agendaID.
      evenements = CalendarContract.Instances.query(Application.getInstance().getContentResolver(), new String[] { STRINGS[21], STRINGS[17],
          STRINGS[20], STRINGS[13], STRINGS[11], STRINGS[18], STRINGS[19], STRINGS[14],
          STRINGS[12], STRINGS[16], }, lDebut, lFin);
      int total = evenements.getCount();
      // Filtering is done in memory when a strategy or a calendar is set; otherwise every row is
      // copied directly.
      if (strategy != 0 || agendaID != -1) {
        // Parcours les éléments pour effectuer le filtre par critères de recherche
        String texte = parameter.toLowerCase();
        ArrayList<WDRendezVous> liste = new ArrayList<>();
        int i1 = 0;
        evenements.moveToFirst();
        while (!evenements.isAfterLast()) {
          if (agendaID != -1L && CursorUtils.getLong(evenements, STRINGS[13]) != agendaID) {
            // The cursor must be advanced before continue, or the loop would test the same row
            // forever.
            evenements.moveToNext();
            continue;
          }
          // A row is added at most once, on the first matching bit in the order 1, 2, 4, 8. Bit 1
          // compares texte exactly with the id written in decimal; bits 2, 4 and 8 do a substring
          // match. For example, with strategy 6, a row whose STRINGS[11] column contains texte is
          // added by bit 2, and bit 4 is never tested.
          if (strategy != 0) {
            if ((strategy & FLAG_MODE_1) > 0
                && texte.equals(String.valueOf(CursorUtils.getLong(evenements, STRINGS[21])))) {
              liste.add(WDRendezVous.fromCursor(CursorUtils.getLong(evenements, STRINGS[21]), evenements));
            } else if ((strategy & FLAG_MODE_2) > 0
                && containsText(evenements, STRINGS[11], texte)) {
              liste.add(WDRendezVous.fromCursor(CursorUtils.getLong(evenements, STRINGS[21]), evenements));
            } else if ((strategy & FLAG_MODE_4) > 0
                && containsText(evenements, STRINGS[18], texte)) {
              liste.add(WDRendezVous.fromCursor(CursorUtils.getLong(evenements, STRINGS[21]), evenements));
            } else if ((strategy & FLAG_MODE_8) > 0
                && containsText(evenements, STRINGS[19], texte)) {
              liste.add(WDRendezVous.fromCursor(CursorUtils.getLong(evenements, STRINGS[21]), evenements));
            }
          } else {
            // With strategy 0, only the calendar filter applies, so every remaining row is kept.
            liste.add(WDRendezVous.fromCursor(CursorUtils.getLong(evenements, STRINGS[21]), evenements));
          }
          evenements.moveToNext();
        }
        // Crée le tableau contenant la sélection
        int count = liste.size();
        // Sized from the matches kept, not from total.
        tableau = new WDTableauSimple(1, new int[] { count }, 0, new RendezVousAllocator());
        i1 = 0;
        while (i1 < count) {
          // i1 is incremented first, so array slots 1..count receive list entries 0..count-1.
          i1++;
          tableau.setElement(i1, liste.get(i1 - 1));
        }
      } else {
        // Crée le tableau contenant la sélection
        tableau = new WDTableauSimple(1, new int[] { total }, 0, new RendezVousAllocator());
        if (total > 0) {
          evenements.moveToFirst();
          while (!evenements.isAfterLast()) {
            tableau.setElement(i, WDRendezVous.fromCursor(CursorUtils.getLong(evenements, STRINGS[21]), evenements));
            evenements.moveToNext();
            i++;
          }
        }
      }
    } finally {
      // Closes the instance cursor whichever branch ran, including when an exception is thrown.
      CursorUtils.closeCursor(evenements);
    }
    return tableau;
  }

  // Déchiffre une chaîne constante de la classe
  private static String decode(char[] chars) {
    // XORs each char in place with a key that cycles every five positions, then interns the result
    // so that equal constants share one instance.
    int length = chars.length;
    for (int i = 0; length > i; i++) {
      char c = chars[i];
      int key = i % 5;
      chars[i] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 103 : 20 : 55 : 61 : 87));
    }
    return new String(chars).intern();
  }

  private static char[] prepare(String s) {
    char[] chars = s.toCharArray();
    // Arrays of length two or more pass through unchanged; a one-character array has its first
    // char XORed with a fixed value before decode applies its own key.
    if (chars.length < 2) {
      chars[0] ^= 0x67;
    }
    return chars;
  }
}
