package fr.garletec.cmessage.Api;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Sends chat messages centred in the 320 px chat box, from the default font's character widths.
 */
public class CMessageAPI {

	private final static int CENTER_PX = 154;
	private final static int SPACE_PX = 4;

	public static void sendCenteredMessage(Player p, String message) {
		p.sendMessage(center(message));
	}

	/**
	 * Sends the centred message to every online player.
	 */
	public static void sendBroadcastCenteredMessage(String message) {
		String centered = center(message);
		for(Player p : Bukkit.getOnlinePlayers()) {
			p.sendMessage(centered);
		}
	}

	/**
	 * Pads with spaces until the padding reaches the gap between the middle of the box and half
	 * the text's width. A § code takes no width; after §l each character is 1 px wider, until §r
	 * or a colour code.
	 */
	private static String center(String message) {
		int messagePx = 0;
		boolean code = false;
		boolean bold = false;
		for(char c : message.toCharArray()) {
			if(c == '§') {
				code = true;
			} else if(code) {
				code = false;
				if(c == 'l' || c == 'L') {
					bold = true;
				} else if("0123456789abcdefrABCDEFR".indexOf(c) >= 0) {
					bold = false;
				}
			} else {
				messagePx += charPx(c) + (bold ? 1 : 0);
			}
		}
		StringBuilder padding = new StringBuilder();
		for(int px = 0; px < CENTER_PX - messagePx / 2; px += SPACE_PX) {
			padding.append(' ');
		}
		return padding + message;
	}

	/**
	 * The character's advance in the default font: its glyph width plus 1 px.
	 */
	private static int charPx(char c) {
		if("i!.,:;|'".indexOf(c) >= 0) return 2;
		if("l`".indexOf(c) >= 0) return 3;
		if("It[] ".indexOf(c) >= 0) return 4;
		if("fk<>(){}\"*".indexOf(c) >= 0) return 5;
		if("@~".indexOf(c) >= 0) return 7;
		return 6;
	}
}
