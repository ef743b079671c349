/*
 * Supported player languages; PlayerJoin matches the config defaultLanguage text against these
 * names exactly.
 */
package fr.garletec.cmessage.Utils.Languages;

public enum Language {

	ENGLISH,
	FRENCH,
	GERMAN,
	SPANISH;

}
