package me.coconut.open.jlb.translation;

public class TranslationCode {

    /**
     * Field holding the key's object
     */
    String object;

    /**
     * Field holding the key's name
     */
    String name;

    /**
     * Creates a TranslationCode object to hold the translated object
     * @param name Name of the key
     * @param object Object to translate
     */
    public TranslationCode(String name, String object) {
        this.object =  object;
        this.name = name;
    }

    /**
     * Creates a TranslationCode object to hold the translated object
     * @param name Name of the key
     */
    public TranslationCode(String name) {
        // Leaves object null until setObject is called.
        this.name = name;
    }

    /**
     * Sets the name of the key
     * @param name The name to be set for the key
     */
    public void setName(String name) {
        // Language lookups compare names case-insensitively, so renaming a key already held by a
        // Language changes which lookups find it.
        this.name = name;
    }

    /**
     * Sets the object to the key
     * @param object The object to set
     */
    public void setObject(String object) {
        this.object = object;
    }

    /**
     * Returns the key name
     * @return The name of the key
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the object of the key
     * @return String of the key object
     */
    public String getObject() {
        return object;
    }

}
