package com.zensatra.enterprise.jobPortal;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Lets the user walk the device storage and pick a resume (.doc, .docx or .pdf). The chosen file's
 * absolute path goes back to the caller in the "file_path" extra with RESULT_OK. Back goes up one
 * folder, and from the storage root cancels.
 */
public class FilePicker extends ListActivity {

    private static final String[] ACCEPTED_EXTENSIONS = {".doc", ".docx", ".pdf"};

    private File rootDirectory;
    private File currentDirectory;
    private final ArrayList<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootDirectory = Environment.getExternalStorageDirectory();
        showDirectory(rootDirectory);
    }

    /**
     * Lists the folders of a directory, then its accepted files, each group by name.
     */
    private void showDirectory(File directory) {
        currentDirectory = directory;
        setTitle(directory.getAbsolutePath());
        files.clear();
        ArrayList<File> folders = new ArrayList<>();
        ArrayList<File> documents = new ArrayList<>();
        File[] children = directory.listFiles();
        if (children != null) {
            Arrays.sort(children, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            for (File child : children) {
                if (child.isDirectory()) {
                    folders.add(child);
                } else if (isAccepted(child)) {
                    documents.add(child);
                }
            }
        }
        files.addAll(folders);
        files.addAll(documents);

        ArrayList<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private boolean isAccepted(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : ACCEPTED_EXTENSIONS) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        File file = files.get(position);
        if (file.isDirectory()) {
            showDirectory(file);
        } else {
            Intent result = new Intent();
            result.putExtra("file_path", file.getAbsolutePath());
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        File parent = currentDirectory.getParentFile();
        if (!currentDirectory.equals(rootDirectory) && parent != null) {
            showDirectory(parent);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
