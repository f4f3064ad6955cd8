/*
 * Opens the crop screen for a tapped grid cell. The cell position indexes the paths of the folder
 * at the fragment's folderIndex in FolderFragment's static list, and that path is sent as the
 * Intent extra "galuri".
 */
package app.crop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bratevel.LadooCropImageActivity1;

public class ImageClickListener implements AdapterView.OnItemClickListener {
    public final ImageGridFragment fragment;

    public ImageClickListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        String path = FolderFragment.folders.get(fragment.folderIndex).paths.get(position);
        Intent intent = new Intent(fragment.e(), LadooCropImageActivity1.class);
        intent.putExtra("galuri", path);
        fragment.startActivity(intent);
    }
}
