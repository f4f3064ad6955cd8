/*
 * Shows the images of one folder from FolderFragment's static list, chosen by the int argument
 * "value". onCreateView reads that index, wires the grid to ImageClickListener and the back and
 * close buttons to OpenFoldersListener and CloseClickListener, titles the screen with the folder
 * name and builds a PhotoAdapter. onViewCreated then attaches that adapter. When the index is out
 * of range, no adapter is built and the folder grid is opened instead.
 */
package app.crop;

import a.b.f.a.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.photoframe.ui.adapter.PhotoAdapter;

import com.bratevel.ImageSelectionActivity;
import com.bratevel.sports.photoeditor.R;

public class ImageGridFragment extends Fragment {
    public PhotoAdapter adapter;
    public GridView gridView;
    public int folderIndex;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only an ImageSelectionActivity may host this fragment; any other activity makes this
        // cast throw ClassCastException.
        ImageSelectionActivity selectionActivity = (ImageSelectionActivity) activity;
    }

    public ImageGridFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_view, container, false);
        gridView = (GridView) view.findViewById(R.id.gv_folder);
        gridView.setOnItemClickListener(new ImageClickListener(this));
        ImageView backButton = (ImageView) view.findViewById(R.id.iv_back);
        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_close);
        TextView txt_title = (TextView) view.findViewById(R.id.tv_title);
        backButton.setOnClickListener(new OpenFoldersListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        Bundle extras = getArguments();
        // getArguments() must not be null; a missing "value" key reads as 0, the first folder.
        this.folderIndex = extras.getInt("value");
        // The shared folders list is empty when this fragment is restored in a new process; the
        // folder grid then takes its place and lists the folders again.
        if (folderIndex >= FolderFragment.folders.size()) {
            new OpenFoldersListener(this).onClick(view);
            return view;
        }
        txt_title.setText(FolderFragment.folders.get(folderIndex).name.toString());
        this.adapter = new PhotoAdapter(getContext(), FolderFragment.folders, folderIndex);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Null after the out-of-range path above, where no adapter was built.
        if (adapter == null) {
            return;
        }
        this.gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

}
