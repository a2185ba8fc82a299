// Stand-in for MaterialFilePicker (com.nbsp:materialfilepicker, not served): starts FilePickerActivity
// for a result. The chosen file's absolute path comes back in the result intent's "result_file_path"
// extra, with RESULT_OK; backing out gives RESULT_CANCELED.
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

public class MaterialFilePicker {
    private Activity activity;
    private int requestCode;
    private boolean filterDirectories = true;
    private boolean hiddenFiles;

    public MaterialFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MaterialFilePicker withFilterDirectories(boolean filterDirectories) {
        this.filterDirectories = filterDirectories;
        return this;
    }

    public MaterialFilePicker withHiddenFiles(boolean hiddenFiles) {
        this.hiddenFiles = hiddenFiles;
        return this;
    }

    public void start() {
        if (activity == null) throw new IllegalStateException("withActivity must be called before start");
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.ARG_FILTER_DIRECTORIES, filterDirectories);
        intent.putExtra(FilePickerActivity.ARG_SHOW_HIDDEN, hiddenFiles);
        activity.startActivityForResult(intent, requestCode);
    }
}
