package ad.view;

/**
 * A house ad card that a feed ad renders into its container.
 */
public interface AdView {

    /**
     * Builds the card's views and reports its show.
     */
    void render();

    /**
     * Takes the card off the screen.
     */
    void destroy();
}
