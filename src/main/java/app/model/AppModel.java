/*
 * Adds an application id string to the user id inherited from UserModel.
 */
package app.model;

public class AppModel extends UserModel {

    /**
     * Application Id
     */
    public String app_id;
}
