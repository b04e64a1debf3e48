/*
 * Builds a dotted version string from four build settings read through ConfigStore, and adds a
 * suffix when a flag setting is true. It also reads the build number as an integer. The setting
 * keys and the suffix sit in the strings table, which is filled once when the class loads.
 */
package fr.pcsoft.wdjava.core.build;

import fr.pcsoft.wdjava.core.application.ConfigKey;
import fr.pcsoft.wdjava.core.application.ConfigStore;

public final class BuildVersion {

  /**
   * Index 0 is the key for both the first version part and the build number, so both getters read
   * the same setting.
   */
  private static final String strings[] = new String[]{
  decrypt(toCharBuffer("")),
  decrypt(toCharBuffer("")),
  decrypt(toCharBuffer("")),
  decrypt(toCharBuffer("")),
  decrypt(toCharBuffer("")),
  decrypt(toCharBuffer(""))
   };

  /**
   * Méthode permettant de nous retourner le numéro de version
   *
   * @return le numéro de version
   */
  public static String getVersionName() {
    StringBuilder versionNameBuilder = new StringBuilder(8);
    // Parts are read with keys 0, 3, 2 and 4, in that order. Each part defaults to empty when
    // absent, so the three dots still appear.
    versionNameBuilder.append(ConfigStore.getString(ConfigKey.BUILD,strings[0],""));
    versionNameBuilder.append('.');
    versionNameBuilder.append(ConfigStore.getString(ConfigKey.BUILD,strings[3],""));
    versionNameBuilder.append('.');
    versionNameBuilder.append(ConfigStore.getString(ConfigKey.BUILD,strings[2],""));
    versionNameBuilder.append('.');
    versionNameBuilder.append(ConfigStore.getString(ConfigKey.BUILD,strings[4],""));
    String versionName = versionNameBuilder.toString();
    if (ConfigStore.getBoolean(ConfigKey.BUILD,strings[5],false)) {
      versionName += strings[1];
    }
    return versionName;
  }

  /**
   * Méthode permettant de nous retourner le numéro de build
   *
   * @return le numéro de build
   */
  public static int getBuildNumber() {
    return ConfigStore.getInt(ConfigKey.BUILD,strings[0],0);
  }

  // Déchiffre une chaîne par un XOR cyclique sur cinq valeurs.
  private static String decrypt(char[] chars) {
    int i = 0;
    for (int length = chars.length; length > i; i++) {
      int key;
      // The key depends on the position, e.g. index 0 uses 31 and index 6 uses 63 (6 % 5 = 1).
      // Applying XOR twice with the same key gives back the original character.
      switch (i % 5) {
        case 0:
          key = 31;
          break;
        case 1:
          key = 63;
          break;
        case 2:
          key = 17;
          break;
        case 3:
          key = 80;
          break;
        default:
          key = 19;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    // intern returns the canonical pooled instance of the resulting text.
    return new String(chars).intern();
  }

  /**
   * Gives decrypt a mutable array to change in place, and XORs a value shorter than two characters
   * with 0x13 first.
   */
  private static char[] toCharBuffer(String value) {
    char[] chars = value.toCharArray();
    if (chars.length < 2) {
      chars[0] = (char)(chars[0] ^ 0x13);
    }
    return chars;
  }

}
