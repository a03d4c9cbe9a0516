/*
 * Tag list screen. On start it requests the catalog's tags feed and stores the list in
 * TagViewModel, whose LiveData then fills a two-column grid through showTags. Tapping a tag opens
 * its image listing in the pager; that listing's API path is tags/ followed by the tag's id. The
 * adapter outlives the view and is released in releaseResources, while the binding is cleared in
 * onDestroyView so late callbacks find it null.
 */
package mel.changer.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import adapter.TagAdapter;

import callback.ResultCallback;

import databinding.FragmentTagNormalBinding;

import helper.ClickListener;
import helper.FileManager;

import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.utils.GridLayoutManagerWrapper;

import repository.ImageRepository;

import tag.TagItem;

import viewmodel.TagViewModel;

/**
 * The catalog's tags, cached in the database; a tag opens its images in the pager.
 */
public class TagNormalFragment extends BaseFragment<TagViewModel> {

    /**
     * Reused by setupRecycler when the view is rebuilt; it is null only before the first setup and
     * after release.
     */
    private TagAdapter adapter;
    FragmentTagNormalBinding binding;

    @Override
    protected void initViews() {
        fetchTags();
    }

    @Override
    protected void releaseResources() {
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    @Override
    protected Class<TagViewModel> getViewModelClass() {
        return TagViewModel.class;
    }

    @Override
    protected void loadData() {
        if (viewModel != null) {
            // Tied to the view lifecycle so that no update reaches a destroyed view.
            viewModel.getTags().observe(getViewLifecycleOwner(), this::showTags);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTagNormalBinding.inflate(inflater, container, false);
        setupRecycler();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference; setupRecycler and the callbacks treat null as "no view".
        binding = null;
    }

    private void setupRecycler() {
        if (getActivity() == null || binding == null) {
            return;
        }
        // Pads the content by the status bar height. The cast requires the host to be
        // MainActivity.
        binding.layoutRoot.setPadding(0, ((MainActivity) getActivity()).getStatusBarHeight(), 0, 0);
        binding.tvTitle.setText(getString(R.string.str_tags));
        if (adapter == null) {
            adapter = new TagAdapter();
        }
        // For example, a tag with id 7 opens the API path tags/7.
        adapter.setListener(tag -> openCatalogImages(FileManager.getInstance().getApiPath("tags/" + tag.id),
                R.id.action_tagNormalFragment_to_detailListImageHeightFragment));
        binding.rvTags.setLayoutManager(new GridLayoutManagerWrapper(binding.rvTags.getContext(), 2));
        binding.rvTags.setAdapter(adapter);
        binding.btnBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    private void fetchTags() {
        if (getActivity() == null) {
            return;
        }
        String url = FileManager.getInstance().getApiPath("tags");
        ImageRepository.getInstance().fetchTags(getActivity(), url, new ResultCallback<List<TagItem>, Exception>() {
            @Override
            public void onSuccess(List<TagItem> result) {
                // The list is passed on without a null check; showTags ignores a null list.
                if (viewModel != null) {
                    viewModel.setTags(result);
                }
            }

            @Override
            public void onError(Exception error) {
                showThrowable(error);
            }
        });
    }

    private void showTags(List<TagItem> tags) {
        // Skips the update when the adapter was already released or there is no list yet.
        if (tags != null && adapter != null) {
            adapter.submitList(tags);
        }
    }
}
