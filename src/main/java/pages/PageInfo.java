package pages;

/** The page name that the DIY screens report their events under. */
public final class PageInfo {
    public static final PageInfo INSTANCE = new PageInfo();
    public static String pageName = "";

    private PageInfo() {
    }
}
