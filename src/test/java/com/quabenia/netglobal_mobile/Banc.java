package com.quabenia.netglobal_mobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import java.io.File;
import java.io.PrintStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.robolectric.RuntimeEnvironment;

import stubs.http.HttpStandIn;
import stubs.relay.RelayStandIn;

/**
 * What a run needs around the app: the HTTP and relay stand-ins on this machine, and the settings
 * that point the app at them (socket_url "localhost", socket_port the relay's port), saved before
 * the launch as the settings window would save them; and the device's id, which Robolectric's
 * device does not have.
 */
public class Banc implements AutoCloseable
{
	public final HttpStandIn http;
	public final RelayStandIn relais;

	public static final String UID = "7c41e0b95d2a3f86";

	/** Port 80 is one for the whole machine: runs in other processes wait for this one's end. */
	private final FileLock verrou;

	public Banc() throws Exception
	{
		verrou = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "netglobal-banc.lock"),
			StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, UID);
		http = new HttpStandIn(80, Paths.get("stubs/server/data/http.json"));
		http.start();
		relais = new RelayStandIn(0, Paths.get("stubs/server/data/relay.json"));
		relais.start();
		parametre("socket_url", "localhost");
		parametre("socket_port", String.valueOf(relais.getPort()));
	}

	/** Saves a setting where the app's chargeParametre reads it. */
	public static void parametre(String cle, String valeur)
	{
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("NetGlobal Mobile", Context.MODE_PRIVATE);
		p.edit().putString(cle, valeur).commit();
	}

	/** Saves a site in the app's db_sites, as its site window does. */
	public static void site(String nom, String licence, String motDePasse)
	{
		SQLiteDatabase base = SQLiteDatabase.openOrCreateDatabase(new File(RuntimeEnvironment.getApplication().getFilesDir(), "netglobal_mobile.db"), null);
		base.execSQL("CREATE TABLE IF NOT EXISTS db_sites (SIT_IDSite INTEGER PRIMARY KEY AUTOINCREMENT, SIT_IDConnexion TEXT NOT NULL DEFAULT '', SIT_Nom TEXT NOT NULL DEFAULT '', SIT_MotdePasse TEXT NOT NULL DEFAULT '')");
		base.execSQL("INSERT INTO db_sites (SIT_IDConnexion, SIT_Nom, SIT_MotdePasse) VALUES (?, ?, ?)", new Object[] {licence, nom, motDePasse});
		base.close();
	}

	public Harnais harnais(PrintStream sortie)
	{
		Harnais h = new Harnais(sortie);
		h.relais = relais;
		return h;
	}

	@Override
	public void close()
	{
		relais.stop();
		http.stop();
		try
		{
			verrou.channel().close();
		}
		catch (java.io.IOException e)
		{
			// the lock goes with the process anyway
		}
	}
}
