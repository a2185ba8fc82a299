// Stand-in for MaterialFilePicker's FilePickerActivity (not served): lists the folders and files of
// the shared storage, starting at its root. Tapping a folder opens it ("..", or Back, goes up);
// tapping a file returns its path in the "result_file_path" extra. Hidden files (names starting with
// a dot) are listed only when asked for. With filterDirectories a folder can only be opened, not
// chosen; without it a long press on a folder returns the folder's path.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the list view in code and keeps shown in step with the adapter's names, entry for entry,
 * so a tapped position finds its File. show refills both for the folder it is given: the ".."
 * entry first (except at the storage root), then folders, then files, each group in sorted order.
 * Back goes up a folder and cancels only at the root.
 */
public class FilePickerActivity extends Activity {
    public static final String ARG_FILTER_DIRECTORIES = "arg_filter_directories";
    public static final String ARG_SHOW_HIDDEN = "arg_show_hidden";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private static final String UP = "..";

    private File root;
    private File current;
    private boolean filterDirectories;
    private boolean showHidden;
    private TextView path;
    private ArrayAdapter<String> names;
    private final List<File> shown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterDirectories = getIntent().getBooleanExtra(ARG_FILTER_DIRECTORIES, true);
        showHidden = getIntent().getBooleanExtra(ARG_SHOW_HIDDEN, false);
        root = Environment.getExternalStorageDirectory();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        path = new TextView(this);
        path.setPadding(padding, padding, padding, padding);
        layout.addView(path);
        ListView list = new ListView(this);
        names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(names);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = shown.get(position);
                if (file.isDirectory()) show(file); else choose(file);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                File file = shown.get(position);
                if (!file.isDirectory() || filterDirectories || UP.equals(names.getItem(position))) return false;
                choose(file);
                return true;
            }
        });
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        show(root);
    }

    private void show(File directory) {
        current = directory;
        path.setText(directory.getAbsolutePath());
        shown.clear();
        names.clear();
        if (!directory.equals(root) && directory.getParentFile() != null) {
            shown.add(directory.getParentFile());
            names.add(UP);
        }
        File[] children = directory.listFiles();
        if (children == null) children = new File[0];
        Arrays.sort(children);
        for (boolean folders : new boolean[] {true, false}) {
            for (File child : children) {
                if (child.isDirectory() != folders || (!showHidden && child.getName().startsWith("."))) continue;
                shown.add(child);
                names.add(folders ? child.getName() + "/" : child.getName());
            }
        }
        names.notifyDataSetChanged();
    }

    private void choose(File file) {
        setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, file.getAbsolutePath()));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            show(current.getParentFile());
        } else {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }
}
