/*
 * Holds one automatic broadcast: its lines, a period parsed once at construction from a
 * "days:hours:minutes:seconds" string, and a sendable flag that AutoCMessageRunnable toggles so
 * the lines go out once per period.
 */
package fr.garletec.cmessage.AutoMessages;

import fr.garletec.cmessage.Api.CMessageAPI;

import java.util.List;

import org.bukkit.ChatColor;

public class AutoCMessage {

	private List<String> lines;
	//Jours:Heure:Minute:Seconde
	private String interval;
	public boolean sendable;
	private long time;
	
	public AutoCMessage(List<String> lines, String interval) {
		this.lines = lines;
		this.interval = interval;
		this.sendable = true;
		time = getFinalTime();
	}
	
	public void sendLines() {
		lines.forEach(s -> {
			s = ChatColor.translateAlternateColorCodes('&', s);
			CMessageAPI.sendBroadcastCenteredMessage(s);
		});
	}
	/**
	 * Needs at least four colon-separated integers, or it throws. For example, "0:1:30:15" gives 0
	 * + 3600 + 1800 + 15 = 5415.
	 */
	private long getFinalTime() {
		String[] d = interval.split(":");
		int days = Integer.parseInt(d[0]) * 24 * 60 * 60;
		int hours = Integer.parseInt(d[1]) * 60 * 60;
		int minutes = Integer.parseInt(d[2]) * 60;
		int seconds = Integer.parseInt(d[3]);
		return days + hours + minutes + seconds;
	}
	public long getTime() {
		return time;
	}
}
