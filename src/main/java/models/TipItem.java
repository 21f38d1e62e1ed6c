package models;

/** One tip: its title, its text and an optional link. */
public class TipItem {
    public String title;
    public String text;
    /**
     * Null when the tip's JSON has no link object. The reader then hides its link button.
     */
    public LinkInfo link;
}
