// Stand-in for the Vincent file picker (com.vincent.filepicker:MultiTypeFilePicker): lists the
// files on external storage whose suffix is one of the extra "Suffix" (String[]), lets the user
// tick up to "MaxNumber" (int) of them, and on Done returns them as ArrayList<NormalFile> under
// "ResultPickFILE". Back returns no result. Needs an <activity> entry in the app's manifest.
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class NormalFilePickActivity extends Activity {

    private static final String MAX_NUMBER = "MaxNumber";
    private static final String SUFFIX = "Suffix";
    private static final String RESULT_PICK_FILE = "ResultPickFILE";

    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView list;
    private TextView count;
    private int maxNumber;
    private String[] suffixes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxNumber = getIntent().getIntExtra(MAX_NUMBER, 9);
        suffixes = getIntent().getStringArrayExtra(SUFFIX);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        count = new TextView(this);
        count.setTextSize(18);
        bar.addView(count, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithSelection());
        bar.addView(done);
        root.addView(bar);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.isItemChecked(position) && list.getCheckedItemCount() > maxNumber) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "Up to " + maxNumber + " files", Toast.LENGTH_SHORT).show();
            }
            showCount();
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();

        new Thread(() -> {
            List<File> found = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), found);
            Collections.sort(found, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            runOnUiThread(() -> {
                files.clear();
                files.addAll(found);
                adapter.clear();
                for (File file : found) adapter.add(file.getName());
                adapter.notifyDataSetChanged();
            });
        }, "NormalFilePick").start();
    }

    private void showCount() {
        count.setText(list.getCheckedItemCount() + "/" + maxNumber);
    }

    private void collect(File dir, List<File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.getName().startsWith(".")) continue;
            if (child.isDirectory()) {
                collect(child, found);
            } else if (matches(child.getName())) {
                found.add(child);
            }
        }
    }

    private boolean matches(String name) {
        if (suffixes == null || suffixes.length == 0) return true;
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (lower.endsWith("." + suffix.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    private void finishWithSelection() {
        ArrayList<NormalFile> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            if (!checked.valueAt(i) || checked.keyAt(i) >= files.size()) continue;
            NormalFile file = new NormalFile();
            file.setPath(files.get(checked.keyAt(i)).getAbsolutePath());
            picked.add(file);
        }
        setResult(RESULT_OK, getIntent().putParcelableArrayListExtra(RESULT_PICK_FILE, picked));
        finish();
    }
}
