package n1;

/**
 * A one-time subscribe message request: the template and the scene number.
 */
public class SubscribeParams {
    public int scene;
    public String templateId;
}
