package ixdaren.initclt.alt;

/**
 * Keeps the last account that signed in through the alt manager screen.
 */
public class AltManager {
    public Alt lastAlt;
}
