// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in calls.
package org.bukkit;

public final class ChatColor {

	public static final char COLOR_CHAR = '§';

	/**
	 * Turns altColorChar followed by a colour or format code into § and that code.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for(int i = 0; i < chars.length - 1; i++) {
			if(chars[i] == altColorChar && "0123456789abcdefklmnorx".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
