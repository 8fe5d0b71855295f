package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.List;

public abstract class Translation {

    /**
     * Field holding the current language
     */
    static Language currentLanguage;

    /**
     * Field holding all languages
     */
    static List<Language> languages = new ArrayList<Language>();

    /**
     * Sets the current language by searching in all languages
     * @param name Code of the desired language
     */
    public static void setCurrent(String name) {
        // Codes match case-insensitively and the first match wins; if none matches, including a
        // null name, the current language is left unchanged.
        for (Language lang : languages) {
            if (lang.getCode().equalsIgnoreCase(name)) {
                currentLanguage = lang;
                break;
            }
        }
    }

    /**
     * Adds a language to the object
     * @param lang Desired language to add
     */
    public static void addLanguage(Language lang) {
        languages.add(lang);
    }

    /**
     * Removes a language from the object
     * @param lang Desired language to remove
     */
    public static void removeLanguage(Language lang) {
        languages.remove(lang);
    }

    /**
     * Retrieves all the languages contained in the object
     * @return List<Language> of languages
     */
    public static List<Language> getLanguages() {
        // Returns the live shared list, so changes made by the caller affect every later lookup.
        return languages;
    }

    /**
     * Retrieves the selected Language
     * @return Language selected, or NULL if nonexistent
     */
    public static Language getCurrentLanguage() {
        return currentLanguage;
    }

}
