/*
 * Displays one session resource file inside an embedded WebView. Once the view exists, the
 * fragment observes its view model's resource and, for a usable file URL, loads that file through
 * the Google Docs viewer. For a null resource or a missing file URL it shows a toast and logs an
 * error instead. The view model is created in getViewModel, which must have run before
 * onViewCreated subscribes to it.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.databinding.FragmentResourceViewerBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.SessionResource;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ResourcesViewModel;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class ResourceViewerFragment extends BaseAppFragment<FragmentResourceViewerBinding, ResourcesViewModel> {
    public static final String TAG =  ResourceViewerFragment.class.getSimpleName();
    private ResourcesViewModel viewModel;
    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * A null or empty file URL never reaches the WebView; it only produces a toast and a log
     * entry.
     */
    private void displayResource(SessionResource resource) {
        if (resource.getResourceFile() != null && !resource.getResourceFile().isEmpty()) {
            WebSettings settings = getViewDataBinding().wvResource.getSettings();
            settings.setJavaScriptEnabled(true);
            // Uri.encode leaves ':' and '/' as they are and escapes everything else, so the file
            // URL travels as one url parameter: a space becomes %20, and any '?' or '&' in it is
            // escaped rather than splitting the viewer's own query.
            getViewDataBinding().wvResource.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(resource.getResourceFile(), ":/"));
        } else {
            ToastCompat.makeText(getContext(), "Invalid resource URL!", Toast.LENGTH_SHORT).show();
            Timber.tag(TAG).e("Invalid resource Url");
        }
    }

    /**
     * Attaches an empty argument bundle; the resource to show comes through the view model, not
     * through arguments.
     */
    public static ResourceViewerFragment newInstance() {
        ResourceViewerFragment fragment = new ResourceViewerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * The observer is bound to the view lifecycle, so it stops when the view is destroyed and a
     * new one is added if the view is recreated.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.observeResource().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
               displayResource(resource);
            } else {
                Timber.tag(TAG).e("Invalid resource");
                ToastCompat.makeText(getContext(), "Tried to load an invalid resource!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Scopes the view model to this fragment and caches it in the field that onViewCreated
     * dereferences.
     */
    @Override
    public ResourcesViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ResourcesViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resource_viewer;
    }
}
