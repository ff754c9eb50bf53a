/*
 * Shows a full-width dialog at the bottom of the screen that lists either level names or genre
 * names, chosen by the title it receives. Tapping a row records that name. Apply dismisses the
 * dialog and passes the recorded names as Intent extras to the target fragment's onActivityResult
 * with the target request code. Cancel dismisses without sending a result. Each dismissal is
 * forwarded to the listener the host set, and the title and names are saved so a dialog made again
 * can rebuild its list.
 */
package com.zensatra.enterprise.penguin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.DialogPenguinSelectCategoryBinding;
import com.zensatra.enterprise.penguin.pojo.GenreResponseModel;
import com.zensatra.enterprise.penguin.pojo.LevelResponseModel;

import java.util.ArrayList;

public class PenguinSelectCategoryDialogFragment extends DialogFragment {

    /**
     * Both lists are null in a dialog made again by the framework.
     */
    private final ArrayList<GenreResponseModel> genreList;
    private final ArrayList<LevelResponseModel> levelList;
    private RecyclerView.LayoutManager manager;
    /**
     * Holds the names shown in the list; onCreate replaces it with the saved names on restore, and
     * initializeDialog appends to it.
     */
    private ArrayList<String> categoryNames = new ArrayList<>();
    private DialogPenguinSelectCategoryBinding binding;
    private GenreLevelListAdapter adapter;
    /**
     * "" means nothing has been picked; each tap overwrites the earlier pick for that field.
     */
    private String genreCategorySelected = "";
    private String levelCategorySelected = "";
    private DialogInterface.OnDismissListener mOnDismissListener;
    public FragmentActivity activity;
    private String title;

    public PenguinSelectCategoryDialogFragment(String title, @Nullable ArrayList<GenreResponseModel> genreResponseList, @Nullable ArrayList<LevelResponseModel> levelResponseList) {
        this.title = title;
        this.genreList = genreResponseList;
        this.levelList = levelResponseList;
    }

    /**
     * For the framework, which makes the dialog again after a rotation or a process restore; the
     * title and the names then come back from the saved state.
     */
    public PenguinSelectCategoryDialogFragment() {
        this(null, null, null);
    }

    /**
     * Needs binding to be inflated already; onCreateDialog calls this right after inflating.
     */
    private void initializeDialog() {
        // A title containing the Levels string selects levels, and anything else selects genres.
        // The chosen list is expected to be non-null; the host only opens the dialog from a tile
        // whose list was non-empty. A dialog made again has no lists, and its names are restored.
        if (title.contains(getString(R.string.Levels))) {
            binding.tvTitleSelected.setText(getString(R.string.Levels));
            for (int i = 0; levelList != null && i < levelList.size(); i++) {
                this.categoryNames.add(String.valueOf(levelList.get(i).getLevelName()));
            }

        } else {
            binding.tvTitleSelected.setText(getString(R.string.Genres));
            for (int i = 0; genreList != null && i < genreList.size(); i++) {
                this.categoryNames.add(String.valueOf(genreList.get(i).getGenresName()));
            }
        }

        manager = new LinearLayoutManager(getActivity());
        binding.rvCategoryLevels.setLayoutManager(manager);
        adapter = new GenreLevelListAdapter(this.categoryNames, (categoryName, position) -> {
            // Decides which field to record from the shown title text, so in one dialog only one
            // of the two fields changes. Under Genres, tapping "Fiction" then "Poetry" leaves
            // genreCategorySelected as "Poetry".
            if (!binding.tvTitleSelected.getText().toString().equals("")) {
                if (binding.tvTitleSelected.getText().toString().contains(getString(R.string.Genres))) {
                    genreCategorySelected = categoryName;
                } else {
                    levelCategorySelected = categoryName;
                }
            }
        });
        binding.rvCategoryLevels.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        binding.flApply.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            // Dismissal comes first, which lets the host listener re-enable its tiles. The result
            // is then delivered by calling the target's onActivityResult directly.
            dismiss();
            Intent intent = new Intent();
            // An extra is added only for a non-empty pick, so the host keeps any filter that was
            // not chosen here.
            if (!genreCategorySelected.equals("")) {
                intent.putExtra("genreSelected", genreCategorySelected);
            }
            if (!levelCategorySelected.equals("")) {
                intent.putExtra("levelSelected", levelCategorySelected);
            }
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
        });
        binding.tvClearAll.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            dismiss();
        });
        binding.flCancel.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            dismiss();
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        CategorySelectListener categorySelectListener = (CategorySelectListener) getTargetFragment();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        this.dismiss();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Restores the title and names when recreated. This runs before onCreateDialog, so
     * initializeDialog sees the restored title.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            categoryNames = savedInstanceState.getStringArrayList("categoryNames");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putStringArrayList("categoryNames", categoryNames);
    }

    /**
     * Inflates the layout with no parent, fills it through initializeDialog, then wraps it in an
     * AlertDialog with DialogTheme.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        Constants.tagScreen("penguin filter dialog page");
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_penguin_select_category, null, false);
        initializeDialog();
        return new AlertDialog.Builder(activity, R.style.DialogTheme)
                .setView(binding.getRoot())
                .setCancelable(true)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Sets the position in onStart, once the dialog's window exists: bottom-centred, full width,
     * and only as tall as its content.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
    }

    /**
     * The host implements this empty interface, and onAttach casts the target fragment to it.
     */
    public interface CategorySelectListener {

    }

    /**
     * Must be set before show(). The host uses it to re-enable its genre and level tiles.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.mOnDismissListener = dismissListener;

    }


}
