package fr.pcsoft.wdjava.geo.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.LooperUtils;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.core.utils.WaitableTask;
import fr.pcsoft.wdjava.geo.LocationException;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe qui gère la localisation (position, direction, altitude, etc.) de l'application.
 */
public class GeoLocator implements LocationListener {
	private static final int STATUS_ENABLED_CODE = 1;

	private static final int STATUS_DISABLED_CODE = 0;

	private static final int ACCURACY_CODE = 2;

	private static final int POWER_CODE = 3;

	/**
	 * Liste des messages utilisés par cette classe.
	 */
	private static final String[] messages = {
			/* 00 */ decodeString(decodeChars("")),
			/* 01 */ decodeString(decodeChars("")),
			/* 02 */ decodeString(decodeChars("")),
			/* 03 */ decodeString(decodeChars("")),
			/* 04 */ decodeString(decodeChars("")),
			/* 05 */ decodeString(decodeChars("")),
			/* 06 */ decodeString(decodeChars("")),
			/* 07 */ decodeString(decodeChars("")),
			/* 08 */ decodeString(decodeChars("")),
			/* 09 */ decodeString(decodeChars("")),
			/* 10 */ decodeString(decodeChars("")),
			/* 11 */ decodeString(decodeChars("")),
			/* 12 */ decodeString(decodeChars("")) };

	/**
	 * L'instance unique de cette classe. (design Singleton)
	 */
	static GeoLocator instance = null;

	static int instanceCount = 1;

	/**
	 * Le nom du provider sélectionné.
	 */
	private String providerName = "";

	/**
	 * Le gestionnaire de localisation.
	 */
	LocationManager locationManager = null;

	/**
	 * Le callback du handler pour les mises à jour de localisation.
	 */
	private WDCallback updateCallback = null;

	/**
	 * Le callback du handler pour les mises à jour de l'état du service de localisation.
	 */
	private WDCallback statusCallback = null;

	/**
	 * Liste des alertes de proximité enregistrées. Utile pour pouvoir les supprimer par leurs
	 * identifiants.
	 */
	LinkedList<ProximityAlertReceiver> proximityAlerts = null;

	/**
	 * Liste des {@link LocationListener LocationListener} enregistrés (pour le service de
	 * localisation) qui ne sont pas ceux gérés par cette classe. Ils sont désinscrits lors
	 * d'une annulation globale.
	 */
	List<LocationListener> extraListeners = new LinkedList<LocationListener>();

	static {
		Application.getInstance().addListener(new LocationAppHook());
	}

	/**
	 * Privé, car instanciation impossible.
	 */
	private GeoLocator() {
		super();
	}

	/**
	 * Retourner l'instance unique de cette classe.
	 * 
	 * @return {@link GeoLocator GeoLocator} l'instance unique de cette classe
	 */
	public static GeoLocator getInstance() {
		if (!GeoLocator.hasInstance()) {
			GeoLocator.instance = new GeoLocator();
		}
		return GeoLocator.instance;
	}

	/**
	 * Retourner la "disponibilité" de l'instance pour la classe {@link GeoLocator GeoLocator}.
	 * 
	 * @return <code>boolean</code> <code>true</code> si l'instance est différente de <code>null</code>, <code>false</code> sinon
	 */
	public static final boolean hasInstance() {
		return GeoLocator.instance != null;
	}

	/**
	 * Sélectionner le meilleur service de localisation possible en fonction des indications du
	 * développeur.
	 * 
	 * @param _nFournisseur
	 *        <code>int</code> indiquer quel (quelle catégorie de) fournisseur de localisation
	 *        est souhaité :
	 *        <ul>
	 *        <li>2 : le fournisseur <code>messages[11]</code></li>
	 *        <li>4 : le meilleur fournisseur selon <code>_nMode</code></li>
	 *        <li>autre valeur : le fournisseur <code>messages[10]</code></li>
	 *        </ul>
	 * @param _nMode
	 *        <code>int</code> paramètre de sélection plus précis que le précédent (utilisé
	 *        uniquement avec le fournisseur 4). La valeur de ce paramètre résulte d'un OU logique
	 *        entre :
	 *        <ul>
	 *        <li>2 : précision fine</li>
	 *        <li>1 : précision grossière</li>
	 *        <li>0x80 : consommation élevée</li>
	 *        <li>0x40 : consommation moyenne</li>
	 *        <li>0x20 : consommation faible</li>
	 *        <li>8, 4, 0x10 : besoin de l'altitude</li>
	 *        </ul>
	 */
	public synchronized void selectProvider(int _nFournisseur, int _nMode) throws LocationException {
		// On vérifie d'avoir les droits suffisants
		checkPermissions();

		switch (_nFournisseur) {
		case 2:
			// rien à faire
			providerName = messages[11];
			break;
		case 4:
			Criteria criteria = new Criteria();

			// On sélectionne la précision souhaitée
			if ((_nMode & 2) == 2) {
				criteria.setAccuracy(Criteria.ACCURACY_FINE);
			} else if ((_nMode & 1) == 1) {
				criteria.setAccuracy(Criteria.ACCURACY_COARSE);
			}
			// On sélectionner l'énergie souhaitée
			if ((_nMode & 0x80) == 0x80) {
				criteria.setPowerRequirement(Criteria.POWER_HIGH);
			} else if ((_nMode & 0x40) == 0x40) {
				criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
			} else if ((_nMode & 0x20) == 0x20) {
				criteria.setPowerRequirement(Criteria.POWER_LOW);
			}

			// On indique besoin on pas de l'altitude (seule la dernière valeur est retenue)
			criteria.setAltitudeRequired((_nMode & 8) == 8);
			criteria.setAltitudeRequired((_nMode & 4) == 4);
			criteria.setAltitudeRequired((_nMode & 0x10) == 0x10);

			// On sélectionne le meilleur fourniseur possible pour les
			// caractéristiques indiqués.
			providerName = getLocationManager(false).getBestProvider(criteria, true);
			break;
		default:
			// rien à faire
			providerName = messages[10];
		}
	}

	/**
	 * Retourner le nom du service fournisseur de localisation utilisé.
	 * <p>
	 * Si aucun fournisseur n'a été sélectionné, une sélection par défaut est effectuée
	 * (cf. {@link #selectProvider(int, int) selectProvider()}).
	 * 
	 * @return <code>String</code> le nom du service fournisseur de localisation.
	 */
	public synchronized String getProviderName() {
		if (providerName == null || providerName.equals("")) {
			try {
				this.selectProvider(4, 33);

				// Si c'est toujours vide, c'est que ça n'a pas marché
				if (StringFormat.isEmpty(providerName)) {
					// On prend le premier fournisseur s'il est actif
					if (getLocationManager(false).isProviderEnabled(messages[10])) {
						providerName = messages[10];
					} else {
						// Sinon, on prend le second
						providerName = messages[11];
					}
				}
			} catch (LocationException e) {
				DebugLog.logError(messages[12], e);
				return messages[10];
			}
		}
		return providerName;
	}

	/**
	 * Retourner le type de fournisseur de localisation utiliser par l'application.
	 * 
	 * @return <code>int</code> 1 si le fournisseur utilisé est <code>messages[10]</code>, 2 sinon.
	 */
	public int getProviderKind() {
		return (getProviderName().equals(messages[10]) ? 1 : 2);
	}

	/**
	 * Récupérer la dernière position connu par le service fournisseur de localisation.
	 * 
	 * @return {@link Location Location} décrivant la position géographique du
	 *         périphérique.
	 * @throws LocationException
	 *         si aucune position n'est disponible.
	 */
	public synchronized Location getLastKnownPosition() throws LocationException {
		checkPermissions();

		Location curLoc = null;
		LocationManager locMan = getLocationManager(true);

		// on commence avec le provider courant
		if (!StringFormat.isEmpty(providerName)) {
			curLoc = locMan.getLastKnownLocation(providerName);
		}

		// Si ça ne marche pas, on essaie tous les providers actifs en gardant
		// la position la plus précise
		if (curLoc == null) {
			Location loc;
			float bestPrecision = 0;
			List<String> matchingProviders = locMan.getProviders(true);
			for (String provider : matchingProviders) {
				loc = locMan.getLastKnownLocation(provider);
				if (loc != null && (curLoc == null || loc.getAccuracy() < bestPrecision)) {
					curLoc = loc;
					bestPrecision = curLoc.getAccuracy();
				}
			}
		}

		// On vérifie si on a une position
		if (curLoc == null) {
			throw new LocationException(Messages.formatLegacyMessage(messages[4]));
		}

		// On retourne l'objet obtenu
		return curLoc;
	}

	/**
	 * Effectuer une localisation du périphérique.
	 * 
	 * @return {@link Location Location} le résultat de la localisation, ou <code>null</code> si une procédure
	 *         callback est fournie (le résultat lui est alors transmis).
	 */
	public synchronized Location getCurrentLocation(int _nAccuracy, String _sLocationMode, ProcedureReference _procCallBack) throws LocationException {
		if (_nAccuracy <= 0) {
			WDErreurManager.raiseError(Messages.formatLegacyMessage(messages[6]));
		}

		WDCallback wdCallback = (_procCallBack != null && !StringFormat.isEmpty(_procCallBack.toString()))
				? WDCallback.create(_procCallBack, -1, true)
				: null;

		try {
			checkPermissions();
		} catch (LocationException e) {
			if (wdCallback == null) {
				throw e;
			}
			WDObjet[] param = new WDObjet[2];
			param[0] = new WDGeoPosition();
			param[1] = new WDEntier4(1);
			wdCallback.execute(param);
			return null;
		}

		LocationManager locMan;
		try {
			locMan = getLocationManager(true);
		} catch (LocationException e) {
			if (wdCallback == null) {
				throw e;
			}
			WDObjet[] param = new WDObjet[2];
			param[0] = new WDGeoPosition();
			param[1] = new WDEntier4(2);
			wdCallback.execute(param);
			return null;
		}

		LooperUtils.ensureLooper();

		// faire la requête à la volée
		WaitableTask<Location> localize = new LocationRequest(this, locMan);

		if (wdCallback != null) {
			localize.setTimeout(_nAccuracy * 10);
			localize.executeAsync(wdCallback);
			return null;
		}

		try {
			// On lance la requête
			localize.setFlags(1);
			localize.setText(_sLocationMode);
			localize.setTimeout(_nAccuracy * 10);
			localize.waitForResult();
		} catch (Exception e) {
			throw new LocationException(e.getMessage());
		}
		Location loc = localize.getResult();

		if (loc == null) {
			loc = locMan.getLastKnownLocation(getProviderName());
			if (loc == null) {
				throw new LocationException(Messages.formatLegacyMessage(messages[7]));
			}
		}
		return loc;
	}

	/**
	 * Désinscrire une alerte de proximité précédemment enregistré grâce à son identifiant
	 * d'inscription.
	 * 
	 * @param _nIdentifiant
	 *        <code>int</code> IN l'identifiant de l'enregistrement de l'alerte.
	 */
	public synchronized void removeProximityAlert(int _nIdentifiant) {
		// Aucune alerte n'a encore été enregistrée
		if (proximityAlerts == null) {
			return;
		}

		// On cherche l'objet associé à la désinscription
		ProximityAlertReceiver receiver = null;
		Iterator<ProximityAlertReceiver> iterator = proximityAlerts.iterator();
		while (iterator.hasNext()) {
			if ((receiver = iterator.next()) == null) {
				continue;
			}
			if (receiver.getId() == _nIdentifiant) {
				break;
			} else {
				// La comparaison ne fonctionne pas donc on passe au suivant
				receiver = null;
			}
		}

		// Si l'id a été trouvé
		if (receiver != null) {
			try {
				// On désinscrit le receiver
				receiver.unregister(Application.getInstance().getContext(), getLocationManager(false));
			} catch (LocationException e) {
				return;
			} finally {
				// et on le supprime de la liste
				proximityAlerts.remove(receiver);
			}
		}
	}

	/**
	 * Créer une alerte de proximité permettant d'être prévenu lors de l'entrée/sortie de
	 * l'application dans la zone.
	 * 
	 * @param _procCallBackActions
	 *        <code>ProcedureReference</code> IN la procédure à exécuter lorsque l'application entre ou sort de la zone.
	 * @param _dLatitude
	 *        <code>double</code> IN la latitude du centre de la zone (en degré décimaux).
	 * @param _dLongitude
	 *        <code>double</code> IN la longitude du centre de la zone (en degré décimaux).
	 * @param _dPrecision
	 *        <code>double</code> IN le rayon de la zone (en mètres).
	 * @param _nDelaiExpiration
	 *        <code>int</code> IN le délai d'expiration de l'alerte (en centièmes de seconde),
	 *        ou une valeur négative pour une durée illimitée.
	 * @return <code>int</code> l'identifiant de l'alerte.
	 * @throws LocationException
	 *         La permission de géolocalisation n'a pas été accordée.
	 * @see #removeProximityAlert(int) removeProximityAlert()
	 */
	public synchronized int addProximityAlert(ProcedureReference _procCallBackActions, double _dLatitude, double _dLongitude, double _dPrecision, int _nDelaiExpiration) throws LocationException {
		if (_dPrecision < 0) {
			WDErreurManager.raiseError(Messages.formatLegacyMessage(messages[5]));
		}
		checkPermissions();

		WDCallback wdCallback = WDCallback.create(_procCallBackActions, -1, true);
		Context context = Application.getInstance().getContext();
		
		ProximityAlertReceiver receiver = new ProximityAlertReceiver(this, context, wdCallback);
		LocationManager locMan = getLocationManager(false);
		locMan.addProximityAlert(_dLatitude, _dLongitude, (float) _dPrecision, Math.max(-1, _nDelaiExpiration * 10), receiver.getPendingIntent());
		Application.getInstance().registerReceiver(receiver, receiver.getIntentFilter(), true);
		if (proximityAlerts == null) {
			proximityAlerts = new LinkedList<ProximityAlertReceiver>();
		}
		proximityAlerts.add(receiver);

		return receiver.getId();
	}

	/**
	 * Déclencher les mises à jour périodique de la position.
	 * 
	 * @param _procCallBack
	 *        <code>ProcedureReference</code> IN la procédure callback à exécuter pour traiter les changements de positions.
	 * @param _nIntervalleTemps
	 *        <code>int</code> IN l'intervalle en centièmes de seconde.
	 * @param _dIntervalleDistance
	 *        <code>double</code> IN l'intervalle en mètres.
	 * @throws LocationException
	 *         La permission de géolocalisation n'a pas été accordée.
	 */
	public synchronized void startLocationUpdates(ProcedureReference _procCallBack, int _nIntervalleTemps, double _dIntervalleDistance) throws LocationException {
		if (_nIntervalleTemps <= 0) {
			WDErreurManager.raiseError(Messages.formatLegacyMessage(messages[8]));
		}
		if (_dIntervalleDistance <= 0) {
			WDErreurManager.raiseError(Messages.formatLegacyMessage(messages[9]));
		}
		checkPermissions();

		updateCallback = WDCallback.create(_procCallBack, -1, true);
		LooperUtils.ensureLooper();
		getLocationManager(false).requestLocationUpdates(getProviderName(), _nIntervalleTemps * 10, (float) _dIntervalleDistance, this);
	}

	/**
	 * Obtenir le service de localisation (ou «fournisseur de localisation») utilisé
	 * par l'application.
	 * 
	 * @return <code>LocationProvider</code> un objet représentant le service de localisation, <code>null</code> si aucun n'a été
	 *         trouver.
	 * @see #selectProvider(int, int) selectProvider()
	 */
	public LocationProvider getLocationProvider() throws LocationException {
		checkPermissions();
		return getLocationManager(true).getProvider(getProviderName());
	}

	/**
	 * Retourner l'état du système de localisation ou «geolocator».
	 * 
	 * @return <code>int</code> 1 si le service de localisation est actif, 2 sinon.
	 */
	public synchronized int getEnabledState() throws LocationException {
		return (getLocationManager(false).isProviderEnabled(getProviderName()) ? 1 : 2);
	}

	/**
	 * Retourner le niveau de précision du provider de localisation utilisé.
	 * 
	 * @return <code>int</code> le niveau de précision du provider de localisation :
	 *         <table border="1" cellspacing="0" cellpadding="0" width="300">
	 *         <tr>
	 *         <td class="cellNomCol">0</td>
	 *         <td class="cellDescColTexte">le provider n'est pas défini</td>
	 *         </tr>
	 *         <tr>
	 *         <td class="cellNomCol">1</td>
	 *         <td class="cellDescColTexte">précision faible</td>
	 *         </tr>
	 *         <tr>
	 *         <td class="cellNomCol">2</td>
	 *         <td class="cellDescColTexte">précision fine</td>
	 *         </tr>
	 *         </table>
	 */
	public int getAccuracyLevel() throws LocationException {
		LocationProvider provider = getLocationProvider();
		if (provider == null) {
			return 0;
		}
		return (provider.getAccuracy() == Criteria.ACCURACY_FINE ? 2 : 1);
	}

	/**
	 * Retourner la consommation d'énergie du provider de localisation utilisé.
	 * 
	 * @return <code>int</code> le niveau de consommation d'énergie du provider de localisation :
	 *         <table border="1" cellspacing="0" cellpadding="0" width="300">
	 *         <tr>
	 *         <td class="cellNomCol">0</td>
	 *         <td class="cellDescColTexte">le provider n'est pas défini</td>
	 *         </tr>
	 *         <tr>
	 *         <td class="cellNomCol">32</td>
	 *         <td class="cellDescColTexte">basse consommation</td>
	 *         </tr>
	 *         <tr>
	 *         <td class="cellNomCol">64</td>
	 *         <td class="cellDescColTexte">moyenne consommation</td>
	 *         </tr>
	 *         <tr>
	 *         <td class="cellNomCol">128</td>
	 *         <td class="cellDescColTexte">haute consommation</td>
	 *         </tr>
	 *         </table>
	 */
	public int getPowerLevel() throws LocationException {
		LocationProvider provider = getLocationProvider();
		if (provider == null) {
			return 0;
		}
		switch (provider.getPowerRequirement()) {
		case Criteria.POWER_LOW:
			return 32;
		case Criteria.POWER_HIGH:
			return 128;
		default:
			return 64;
		}
	}

	/**
	 * Retourner la possibilité de récupérer ou pas l'altitude de la position.
	 * 
	 * @return <code>boolean</code> <code>true</code> si le service de localisation est
	 *         actuellement en capacité de fournir la position en altitude, <code>false</code>
	 *         sinon
	 */
	public boolean isAltitudeSupported() throws LocationException {
		LocationProvider provider = getLocationProvider();
		if (provider == null) {
			return false;
		}
		return provider.supportsAltitude();
	}

	/**
	 * Retourner la possibilité de récupérer ou pas la direction.
	 * 
	 * @return <code>boolean</code> <code>true</code> si le service de localisation est
	 *         actuellement en capacité de fournir la direction, <code>false</code> sinon
	 */
	public boolean isBearingSupported() throws LocationException {
		LocationProvider provider = getLocationProvider();
		if (provider == null) {
			return false;
		}
		return provider.supportsBearing();
	}

	/**
	 * Retourner la possibilité de récupérer ou pas la vitesse.
	 * 
	 * @return <code>boolean</code> <code>true</code> si le service de localisation est
	 *         actuellement en capacité de fournir la vitesse, <code>false</code> sinon
	 */
	public boolean isSpeedSupported() throws LocationException {
		LocationProvider provider = getLocationProvider();
		if (provider == null) {
			return false;
		}
		return provider.supportsSpeed();
	}

	/**
	 * Déclencher les mises à jour périodique du status du service de localisation utilisée.
	 * <p>
	 * Lorsque l'état du service change, la procédure reçoit l'un des codes suivants :
	 * <ul>
	 * <li>1 si le service de localisation est activé</li>
	 * <li>2 si le service de localisation est désactivé</li>
	 * <li>3 si le service est hors service</li>
	 * <li>4 si le service est temporairement indisponible</li>
	 * <li>5 si le service est disponible</li>
	 * </ul>
	 * <u>Remarque :</u> les mises à jour sont demandées toutes les minutes ou tous les
	 * 100 mètres.
	 * 
	 * @param _procCallBack
	 *        <code>ProcedureReference</code> IN la procédure callback à exécuter pour traiter les changements d'état du
	 *        service de localisation.
	 * @throws LocationException
	 *         La permission de géolocalisation n'a pas été accordée.
	 */
	public synchronized void startStatusUpdates(ProcedureReference _procCallBack) throws LocationException {
		statusCallback = WDCallback.create(_procCallBack, -1, true);
		LooperUtils.ensureLooper();
		checkPermissions();
		getLocationManager(false).requestLocationUpdates(getProviderName(), 1000 * 60, 100, this);
	}

	/**
	 * Arrêter complètement la gestion de la localisation : mises à jour de la position et du
	 * status, listeners supplémentaires et alertes de proximité.
	 * 
	 * @see #startStatusUpdates(ProcedureReference) startStatusUpdates()
	 * @see #startLocationUpdates(ProcedureReference, int, double) startLocationUpdates()
	 * @see #addProximityAlert(ProcedureReference, double, double, double, int) addProximityAlert()
	 * @see #removeProximityAlert(int) removeProximityAlert()
	 */
	public synchronized void stopAllUpdates() throws LocationException {
		stopStatusUpdates();
		stopLocationUpdates();
		for (LocationListener listener : extraListeners) {
			getLocationManager(false).removeUpdates(listener);
		}
		extraListeners.clear();

		if (proximityAlerts != null) {
			Context context = Application.getInstance().getContext();
			LocationManager locMan = getLocationManager(false);
			Iterator<ProximityAlertReceiver> iterator = proximityAlerts.iterator();
			ProximityAlertReceiver receiver;
			while (iterator.hasNext()) {
				receiver = iterator.next();
				// On retire le receiver de la liste avant de le désinscrire
				iterator.remove();
				receiver.unregister(context, locMan);
			}
		}

		// On remet à zéro le gestionnaire ainsi que le provider sélectionné
		providerName = "";
		locationManager = null;
	}

	/**
	 * Arrêter les mises à jours périodique de la position.
	 */
	public synchronized void stopLocationUpdates() throws LocationException {
		updateCallback = null;
		if (statusCallback == null) {
			getLocationManager(false).removeUpdates(this);
		}
	}

	/**
	 * Arrêter les mises à jours périodique du status du service de localisation.
	 * <p>
	 * Cette méthode arrêter les mises à jours périodique correspondant à
	 * {@link #startStatusUpdates(ProcedureReference) startStatusUpdates()}.
	 */
	public synchronized void stopStatusUpdates() throws LocationException {
		statusCallback = null;
		if (updateCallback == null) {
			getLocationManager(false).removeUpdates(this);
		}
	}

	/**
	 * Obtenir le gestionnaire de localisation en vérifiant, si demandé, que le service de
	 * localisation utilisé est actif.
	 * 
	 * @param _bWithGeoLocation
	 *        <code>boolean</code> IN true si la vérification d'activité doit être effectuer, false sinon.
	 * @return {@link LocationManager LocationManager} le gestionnaire de localisation.
	 * @throws LocationException
	 *         si la vérification est demandée et que le service de localisation n'est pas actif.
	 */
	private LocationManager getLocationManager(boolean _bWithGeoLocation) throws LocationException {
		if (locationManager == null) {
			locationManager = (LocationManager) Application.getInstance().getSystemService(messages[2]);
		}

		// Si l'on exige que la geolocalisation soit activer, on vérifie qu'elle le soit bien
		if (_bWithGeoLocation) {
			String sProvider = getProviderName();
			if (!locationManager.isProviderEnabled(sProvider)) {
				throw new LocationException(Messages.formatLegacyMessage(messages[3], sProvider));
			}
		}
		return locationManager;
	}

	/**
	 * Vérifer que l'application à les droits suffisant au moment d'effectuer un action de
	 * géolocalisation.
	 * 
	 * @throws LocationException
	 *         La permission de géolocalisation n'a pas été accordée.
	 */
	private final void checkPermissions() throws LocationException {
		try {
			Application.getInstance().checkPermissions(new String[] { messages[0], messages[1] });
		} catch (PermissionException exception) {
			throw new LocationException(690010, exception.getMessage());
		}
	}

	// ///////////////////
	// LocationListener //
	// ///////////////////

	/**
	 * Méthode appelée par le LocationManager au moment où un changement de position surgit.
	 */
	@Override
	public synchronized void onLocationChanged(Location _location) {
		if (updateCallback != null) {
			int nParams = updateCallback.getParameterCount();
			WDObjet[] param = new WDObjet[nParams];
			if (nParams >= 1) {
				WDGeoPosition geoReturn = new WDGeoPosition(_location);
				geoReturn.setValid(true);
				param[0] = geoReturn;
			}
			updateCallback.execute(param);
		}
	}

	/**
	 * Méthode appelée par le LocationManager au moment où le fournisseur est désactivé.
	 * 
	 * @param _sProvider
	 *        <code>String</code> le nom du service de localisation à l'origine de l'appel.
	 */
	@Override
	public synchronized void onProviderDisabled(String _sProvider) {
		fireStatusEvent(2);
	}

	/**
	 * Méthode appelée par le LocationManager au moment où le fournisseur est activé.
	 * 
	 * @param _sProvider
	 *        <code>String</code> le nom du service de localisation à l'origine de l'appel.
	 */
	@Override
	public synchronized void onProviderEnabled(String _sProvider) {
		fireStatusEvent(1);
	}

	/**
	 * Méthode appelée par le LocationManager au moment où le status du fournisseur change.
	 * <ul>
	 * <li>LocationProvider.OUT_OF_SERVICE : code 3</li>
	 * <li>LocationProvider.TEMPORARILY_UNAVAILABLE : code 4</li>
	 * <li>autre status : code 5</li>
	 * </ul>
	 * 
	 * @param provider
	 *        <code>String</code> le nom du service de localisation à l'origine de l'appel.
	 * @param status
	 *        <code>int</code> le nouveau status du provider.
	 * @param extras
	 *        <code>Bundle</code> informations complémentaires.
	 * @see LocationManager
	 */
	@Override
	public synchronized void onStatusChanged(String provider, int status, Bundle extras) {
		fireStatusEvent(status == LocationProvider.OUT_OF_SERVICE ? 3 : (status == LocationProvider.TEMPORARILY_UNAVAILABLE ? 4 : 5));
	}

	/**
	 * Prévenir que l'état de la localisation à changer.
	 */
	private void fireStatusEvent(int _statusCode) {
		if (statusCallback != null) {
			int nParams = statusCallback.getParameterCount();
			WDObjet[] param = new WDObjet[nParams];
			if (nParams >= 1) {
				param[0] = WDCallback.toWDObjet(_statusCode);
			}
			statusCallback.execute(param);
		}
	}

	private static String decodeString(char[] strChars) {
		int i;
		int nLieu;
		for (i = 0, nLieu = strChars.length; i < nLieu; i++) {
			char c = strChars[i];
			switch (i % 5) {
			case 0:
				c ^= '\005';
				break;
			case 1:
				c ^= 'i';
				break;
			case 2:
				c ^= 'N';
				break;
			case 3:
				c ^= 'f';
				break;
			default:
				c ^= '\030';
			}
			strChars[i] = c;
		}
		return new String(strChars).intern();
	}

	private static char[] decodeChars(String strEncode) {
		char[] strChars = strEncode.toCharArray();
		if (strChars.length < 2) {
			strChars[0] ^= '\030';
		}
		return strChars;
	}
}
