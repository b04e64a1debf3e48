-- Analyse netglobal_mobile : un CREATE TABLE par fichier de données ; l'identifiant automatique
-- d'un fichier est sa rubrique INTEGER PRIMARY KEY.
CREATE TABLE IF NOT EXISTS db_sites (
	SIT_IDSite INTEGER PRIMARY KEY AUTOINCREMENT,
	SIT_IDConnexion TEXT NOT NULL DEFAULT '',
	SIT_Nom TEXT NOT NULL DEFAULT '',
	SIT_MotdePasse TEXT NOT NULL DEFAULT ''
);
