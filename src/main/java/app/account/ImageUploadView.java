/*
 * Adds a callback for when the server has stored a new picture address.
 */
package app.account;

public interface ImageUploadView extends OssPushView {
    void onPictureChanged(String msg);
}
