/*
 * Lists the device's images grouped by folder. onCreateView queries the media store for the file
 * path and bucket name of every external image, newest first by date taken. It folds the rows into
 * the static folders list, one FolderItem per distinct bucket name, with paths kept in query
 * order. onViewCreated, which runs after onCreateView, then attaches a PhotoFolderAdapter over
 * that list to the grid. ImageGridFragment and ImageClickListener later index the same static
 * list.
 */
package app.crop;

import a.b.f.a.Fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import app.model.FolderItem;
import app.photoframe.ui.adapter.PhotoFolderAdapter;

import com.bratevel.sports.photoeditor.R;

import java.util.ArrayList;

public class FolderFragment extends Fragment {

    /**
     * Shared across screens and rebuilt on every onCreateView, so a folder index taken from it
     * holds only until this fragment is next created.
     */
    public static ArrayList<FolderItem> folders = new ArrayList<>();
    public PhotoFolderAdapter adapter;
    public GridView gridView;
    /**
     * Although it is a field, it is rewritten for each cursor row before it is read, so it only
     * describes the current row.
     */
    public boolean found = false;

    public FolderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo1, viewGroup, false);

        gridView = (GridView) rootView.findViewById(R.id.gv_folder);
        ImageView backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        ImageView closeButton = (ImageView) rootView.findViewById(R.id.iv_close);

        backButton.setOnClickListener(new BackToMenuListener(this));
        closeButton.setOnClickListener(new MenuButtonListener(this));
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        // Clearing empties the old list object for anything still referring to it; the fresh list
        // then receives only this query's folders.
        folders.clear();
        folders = new ArrayList<>();

        ContentResolver cr = getContext().getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        String selection = null;

        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        Cursor cursor = cr.query(uri, projection, selection, null, sortOrder);
        int folder_position = 0;
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int bucket_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                // Group images by the name of the folder (bucket) they are stored in
                String imagePath = cursor.getString(column_index);
                // Linear scan by bucket name. On a match, folder_position points at that folder;
                // when nothing matches, the last iteration leaves found false.
                if (folders.size() > 0) {
                    for (int i = 0; i < folders.size(); i++) {
                        if (folders.get(i).name.equals(cursor.getString(bucket_column_index))) {
                            found = true;
                            folder_position = i;
                            break;
                        } else {
                            found = false;
                        }
                    }
                } else {
                    found = false;
                }
                // Appends to an existing folder through a copy of its paths plus the new one.
                // Selections are sized from the old path count plus one before setPaths runs: a
                // folder with 3 paths gets 3 + 1 = 4 false entries. If setPaths ran first, the
                // loop would already count 4 and the list would reach 5. Weights are counted from
                // the new paths list, giving 4 zeros.
                if (found) {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.addAll(folders.get(folder_position).paths);
                    paths.add(imagePath);
                    ArrayList<Boolean> selections = new ArrayList<>();
                    for (int j = 0; j < folders.get(folder_position).paths.size(); j++) {
                        selections.add(false);
                    }
                    selections.add(false);
                    folders.get(folder_position).setSelections(selections);

                    ArrayList<Float> weights = new ArrayList<>();
                    for (int j = 0; j < paths.size(); j++) {
                        weights.add(0f);
                    }
                    folders.get(folder_position).setWeights(weights);
                    folders.get(folder_position).setPaths(paths);

                } else {
                    // The first image of a new bucket name starts a FolderItem with that single
                    // path, one false selection and one zero weight, so folders keep the order in
                    // which their newest image appears.
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(imagePath);
                    FolderItem folder = new FolderItem();
                    folder.name = cursor.getString(bucket_column_index);
                    folder.setPaths(paths);
                    ArrayList<Boolean> selections = new ArrayList<>();
                    selections.add(false);
                    ArrayList<Float> weights = new ArrayList<>();
                    for (int j = 0; j < paths.size(); j++) {
                        weights.add(0f);
                    }
                    folder.setWeights(weights);
                    folder.setSelections(selections);
                    folders.add(folder);
                }
            }
            cursor.close();
        }
        for (int i = 0; i < folders.size(); i++) {
            for (int j = 0; j < folders.get(i).paths.size(); j++) {
            }
        }
        adapter = new PhotoFolderAdapter(getContext(), folders);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
