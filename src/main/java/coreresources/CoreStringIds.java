package coreresources;

/** The app's own texts that its web pages see: the name it adds to a web view's user agent. */
public abstract class CoreStringIds {
    public static int userAgent = cz.garrimex.loterie.R.string.web_user_agent;
}
