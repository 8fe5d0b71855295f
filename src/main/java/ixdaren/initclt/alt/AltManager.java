package ixdaren.initclt.alt;

public class AltManager
{
    public Alt lastAlt;
}
