/*
 * Holds a single image file path as a public string.
 */
package app.model;

public class ImagePath {
    public String path;
}
