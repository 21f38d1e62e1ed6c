package models;

/** A tip's link: enabled only when "true"; the target is a web address or an app's package name. */
public class LinkInfo {
    /**
     * Kept as JSON text, compared with "true". A missing key reads as empty.
     */
    public String enabled;
    public String target;
}
