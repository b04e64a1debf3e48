/*
 * Chooses and applies Android activity transitions and screen overlay animations for windows.
 * applyActivityAnimation maps a flag to an opening and a closing animation kind. It overrides the
 * opening transition at once and registers an ActivityFinishListener for the closing one. Both
 * paths turn a kind into resource ids through getAnimationResourceId. showOverlay and
 * playTransition share the static overlay: showOverlay must be called first to create it, and
 * playTransition plays it, detaches it and clears it.
 */
package fr.pcsoft.wdjava.ui.animation;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.activite.ActiviteFenetre;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zml.ChampZoneMultiligne;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class ActivityTransitions {

  private final static int KIND_DEFAULT = 3;
  private final static int KIND_FADE = 1;
  private final static int KIND_FADE_OUT = 2;
  private static final int KIND_PUSH = 7;
  
	public static final int FLAG_ENTER = 65536;
	public static final int FLAG_EXIT = 131072;
	/**
	 * Both bits set, 65536 | 131072 = 196608; applyActivityAnimation handles this as its own case.
	 */
	public static final int FLAG_ENTER_EXIT = FLAG_EXIT | FLAG_ENTER;

	// Valeurs spécifiques supplémentaires
	private static final int KIND_ROTATE = 5;
  private static final int KIND_SPIN = 11;
  private static final int KIND_SCALE = 6;
  private static final int KIND_ZOOM_OUT = 9;
  private static final int KIND_ZOOM_IN = 10;
  private static final int KIND_FLIP = 12;
  private static final int KIND_SLIDE_UP = 13;
  private static final int KIND_SLIDE_DOWN = 14;
  private static final int KIND_SLIDE_BOTTOM=8;
  private static final int KIND_SLIDE_OUT = 15;
  private static final int KIND_RESERVED = 16;

	private static final int KIND_UNSPECIFIED = -1;
	public static final int FLAG_NONE = 0;
  public static final int FLAG_UNSPECIFIED = -1;

	private static final int KIND_WIPE = 4;

	/**
	 * Text table read by index: 0, 1, 4, 5, 6, 7, 9, 10, 12 and 13 are animation base names, 8 and
	 * 11 are the exit and enter suffixes, and 2 is the resource type for getIdentifier. Index 3 is
	 * the debug message for an unknown kind, and 14 and 15 are the overlay error messages.
	 */
	private static final String[] strings = {
		// 0	
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		// 4	
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		// 8	
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		// 12	
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars(""))
	};

	/**
	 * The single pending overlay; showOverlay creates it and playTransition consumes it, so at
	 * most one exists at a time.
	 */
	private static OverlayView overlay=null;

	// Joue l'animation sur l'overlay créé par showOverlay puis retire cet overlay.
	public final static void playTransition(int nAnimation, int nDuree) {
		if (overlay==null) {
			WDErreurManager.signalerErreur(Messages.formatLegacyMessage(strings[14], new String[0]));
		}
		try {
			// The duration is multiplied by 10 and negatives become 0: nDuree 30 gives 300, and -5
			// gives 0.
			overlay.playAnimation(nAnimation,Math.max(0,nDuree*10),true);
		} finally {
			if (overlay.getParent()!=null) {
				overlay.detach();
			}
			// Cleared even if playback throws, so a later showOverlay does not report an overlay
			// that is still pending.
			overlay=null;
		}
	} 

	public final static void applyActivityAnimation(ActiviteFenetre activite, int nTypeAnimation) {
		// With FLAG_ENTER, or with FLAG_NONE once the transition is kept, the pair stays
		// KIND_FADE_OUT for closing and KIND_DEFAULT for opening.
		int nAnimationEnFermeture = KIND_FADE_OUT;
		int nAnimationEnOuverture = KIND_DEFAULT;
		switch (nTypeAnimation) {
			case FLAG_UNSPECIFIED: {
				nAnimationEnFermeture = -1;
				nAnimationEnOuverture = nAnimationEnFermeture;
				break;
			}
			case FLAG_ENTER: {
				break;
			}
			case FLAG_EXIT: {
				nAnimationEnFermeture = KIND_SLIDE_OUT;
				nAnimationEnOuverture = KIND_SLIDE_BOTTOM;
				break;
			}
			case FLAG_ENTER_EXIT: {
				nAnimationEnFermeture = KIND_RESERVED;
				nAnimationEnOuverture = nAnimationEnFermeture;
				break;
			}
			default: {
				// An unknown flag is logged and then handled like FLAG_NONE.
				DebugLog.reportError(strings[3]);
			}
			//$FALL-THROUGH$
			case FLAG_NONE: {
				// La transition n'est appliquée que pour une fenêtre maximisée dont le champ courant est
				// (ou est contenu dans) un ChampZoneRepetee ou un ChampZoneMultiligne hors d'un SlidingMenuContainer.
				boolean ignorerTransition = true;
				if (activite.getFenetre() != null && activite.getFenetre().isMaximisee()) {
					final WDChamp contexteCourant = WDAppelContexte.getContexte().getCurrentElement();
					if (contexteCourant != null) {
						final WDChamp composantActif=contexteCourant.checkType(WDChamp.class);
						if (composantActif!=null) {
							ignorerTransition = (composantActif.checkType(WDZoneRepetee.class)==null && composantActif.checkType(ChampZoneMultiligne.class)==null)
									&& (composantActif.getParentOfType(WDZoneRepetee.class)==null && composantActif.getParentOfType(ChampZoneMultiligne.class)==null);
							if (!ignorerTransition) {
								ignorerTransition=composantActif.getParentOfType(WDSlidingMenu.class)!=null;
							}
						}
					}
				}
				if (ignorerTransition) {
					// Returning here also skips registering the finish listener, so no closing
					// animation is set either.
					return;
				}
				break;
			}
		}
		Resources ressources = activite.getActivite().getResources();
		int aAnim = 0;
		int hAnim = 0;
		if (nAnimationEnOuverture != -1) {
			aAnim = getAnimationResourceId(ressources,nAnimationEnOuverture,true);
			hAnim = getAnimationResourceId(ressources,nAnimationEnOuverture,false);
		}

		if ((aAnim >= 0) && (hAnim >= 0)) {
			activite.getActivite().overridePendingTransition(aAnim, hAnim);
		}

		// The closing kind is kept in the listener and applied only when the activity finishes.
		activite.getFenetre().ajouterEcouteurActivite(new ActivityFinishListener(nAnimationEnFermeture,activite));

	}

	/**
	 * Returns the id of the enter animation (anim true) or the exit animation (anim false) for a
	 * kind. KIND_FADE uses the platform fade_in and fade_out. The other handled kinds look up the
	 * base name plus a suffix in the project's root package. Kinds without a case, such as
	 * KIND_SPIN or KIND_FLIP, are logged and still go on to the lookup.
	 */
	static final int getAnimationResourceId(Resources resources, int nTransitionType, boolean anim) {
		String animResName = "";
		switch (nTransitionType) {
			case KIND_FADE: {
				return anim ? android.R.anim.fade_in : android.R.anim.fade_out;
			}
			case KIND_FADE_OUT: {
				animResName = strings[1];
				break;
			}
			case KIND_ROTATE: {
				animResName = strings[4];
				break;
			}
			case KIND_WIPE: {
				animResName = strings[6];
				break;
			}
			case KIND_SCALE: {
				animResName = strings[7];
				break;
			}
			case KIND_ZOOM_OUT: {
				animResName = strings[10];
				break;
			}
			case KIND_DEFAULT: {
				animResName = strings[12];
				break;
			}
			case KIND_PUSH: {
			  animResName = strings[0];
			  break;
			}
			case KIND_SLIDE_BOTTOM: {
			  animResName = strings[13];
			  break;
			}
			case KIND_RESERVED: {
			  animResName = strings[9];
			  break;
			}
			case KIND_SLIDE_OUT: {
			  animResName = strings[5];
			  break;
			}
			default: {
				DebugLog.reportError(strings[3]);
				break;
			}
		}
		return resources.getIdentifier(animResName + (anim ? strings[11] : strings[8]),
				strings[2], WDAppelContexte.getContexte().getProjet().getPackageRacine());
	}

	public final static void showOverlay(WDChamp cible,final int nX,final int nY,final int nLargeur,final int nHauteur) {
		if (overlay!=null) {
			WDErreurManager.signalerErreur(Messages.formatLegacyMessage(strings[15], new String[0]));
		}
		Rect targetRect=new Rect();
		final View vue;
		// All four values at -1 mean the overlay covers the whole target view.
		if (nX==-1 && nY==-1 && nLargeur==-1 && nHauteur==-1) {
			vue=cible.getVue();
			targetRect.right=vue.getWidth();
			targetRect.bottom=vue.getHeight();
		} else {
		  final WDFenetre fenetreMere = cible.checkType(WDFenetre.class);
			// When the target is itself a window it is used directly; otherwise its parent window
			// is used, and the rectangle is taken relative to that window's container.
			final WDFenetre fenetre=fenetreMere!=null?fenetreMere:(WDFenetre) cible.getFenetreMere();
			vue=fenetre.getCompConteneur();
			final int nLargeurVue = vue.getWidth();
			final int nHauteurVue = vue.getHeight();
			// Each edge is clamped to the container. Example with a 1080x1920 container and x=-50,
			// y=100, width 2000, height 300: left 0, top 100, right min(2000, 1080) = 1080, bottom
			// 400.
			targetRect.left = Math.min(Math.max(0,nX), nLargeurVue);
			targetRect.top = Math.min(Math.max(0,nY), nHauteurVue);
			targetRect.right = targetRect.left+nLargeur;
			targetRect.right = Math.min(Math.max(0,targetRect.right), nLargeurVue);
			targetRect.bottom = targetRect.top+nHauteur;
			targetRect.bottom = Math.min(Math.max(0,targetRect.bottom), nHauteurVue);
			
		}
		// Conversion du rectangle en coordonnées de la fenêtre
		int offset[] = new int[2]; 
		// Shifts the rectangle by the view's position in the window, so the overlay lines up with
		// the view on screen.
		vue.getLocationInWindow(offset);
		targetRect.left += offset[0]; 
		targetRect.top += offset[1]; 
		targetRect.right += offset[0]; 
		targetRect.bottom += offset[1]; 
		overlay=new OverlayView(ActivityTracker.getCurrentActivity(),targetRect);
	
	}

	private static char[] toXorChars(String value) {
		char[] result = value.toCharArray();
		if (result.length < 2) {
			result[0] ^= 0x1d;
		}
		return result;
	}

	/**
	 * XORs each char with a repeating five-char key and interns the result.
	 */
	private static String decryptChars(char[] data) {
		int length = data.length;
		for (int i = 0; length > i; i++) {
			data[i] ^= new char[] { 0x7d, 0x68, 0x3e, 0x6e, 0x1d }[i % 5];
		}
		return new String(data).intern();
	}

}
