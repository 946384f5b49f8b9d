package app.home;

/**
 * Read-only view of one carousel entry: ids, text, image URL, theme and click action.
 */
public interface CarouselItem {
    ClickAction getAction();

    String getDescription();

    String getId();

    String getImageUrl();

    ThemeMode getTheme();

    String getTitle();
}
