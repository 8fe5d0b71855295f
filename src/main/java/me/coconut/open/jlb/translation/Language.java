package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.List;

public class Language {

    /**
     * Field holding the language name
     */
    String name;

    /**
     * Field holding the language code
     */
    String code;

    /**
     * Field with all translation keys
     */
    List<TranslationCode> keys;

    /**
     * Creates an empty language
     * @param code Code of the language used to identify
     * @param name Name of the language
     */
    public Language(String code, String name) {
        // Starts with an empty mutable list so addKey works at once.
        this.keys = new ArrayList<TranslationCode>();
        this.code = code;
        this.name = name;
    }

    /**
     * Creates a language
     * @param code Code of the language used to identify
     * @param name Name of the language
     * @param keys List of translation codes within this language
     */
    public Language(String code, String name, List<TranslationCode> keys) {
        this.code = code;
        this.name = name;
        // The list is stored as passed, not copied, so addKey and setKey write into the caller's
        // list; a null list makes them throw.
        this.keys = keys;
    }

    /**
     * Adds translation codes to the language
     * @param code Translation code
     */
    public void addKey(TranslationCode code) {
        this.keys.add(code);
    }

    /**
     * Returns a translation code if exists
     * @param code Desired translation code to obtain
     * @return TranslationCode if exists, null if does not
     */
    public TranslationCode getKey(String code) {
        for (TranslationCode trans : keys) {
            // Case-insensitive and the first match wins. A null code never matches and gives null,
            // but a key with a null name throws here.
            if (trans.getName().equalsIgnoreCase(code)) {
                return trans;
            }
        }
        return null;
    }

    /**
     * Set the translation code object for another
     * @param code Translation code to translate
     * @param translateCode Translation code to be assigned
     */
    public void setKey(TranslationCode code, String translateCode) {
        int found = "".length();
        for (TranslationCode trans : keys) {
            // Every entry with a matching name is updated, so duplicates all get the new object.
            if (trans.getName().equalsIgnoreCase(code.getName())) {
                trans.setObject(translateCode);
                found = " ".length();
            }
        }
        // Unknown key: add it, then assign its object
        if (found == "".length()) {
            keys.add(code);
            // One level of recursion: the just-added code now matches itself and receives
            // translateCode.
            setKey(code, translateCode);
        }
    }

    /**
     * Sets the name of the language
     * @param name The name to set the language to
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Retrieves the name of the language
     * @return name of language
     */
    public String getName() {
        return name;
    }

    /**
     * Retrieves the code of the language
     * @return code of language
     */
    public String getCode() {
        return code;
    }

    /**
     * Retrieves all translation codes within this language
     * @return TranslationCode list
     */
    public List<TranslationCode> getKeys() {
        return keys;
    }

    /**
     * Sets a new list of translation codes for the language
     * @param keys TranslationCode list to set
     */
    public void setKeys(List<TranslationCode> keys) {
        this.keys = keys;
    }

    /**
     * Sets a new code for the language
     * @param code code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

}
