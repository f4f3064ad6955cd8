/*
 * Holds one image folder's name and the list of image file paths grouped under it.
 */
package app.model;

import java.util.ArrayList;

public class FolderItem {
    public String name;
    public ArrayList<String> paths;

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }

    public void setSelections(ArrayList<Boolean> selections) {
    }

    public void setWeights(ArrayList<Float> weights) {
    }
}
