package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor, not the real API: only the '&'-code translation.
 */
public final class ChatColor {

	private static final String CODES = "0123456789abcdefklmnor";

	private ChatColor() {
	}

	/**
	 * Turns altColorChar followed by a colour or format code into '§' and the lower-case code.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i + 1 < chars.length; i++) {
			char code = Character.toLowerCase(chars[i + 1]);
			if (chars[i] == altColorChar && CODES.indexOf(code) >= 0) {
				chars[i] = '\u00a7';
				chars[i + 1] = code;
			}
		}
		return new String(chars);
	}
}
