/*
 * Trending screen. On start it fetches the catalog's trending image listing and stores it in
 * TrendingViewModel, whose LiveData fills a two-column grid through showImages. Tapping an image
 * hands the adapter's whole current list and that image's position to openImages, so the pager can
 * page through all trending images. A listing with no items arrives as null and shows a message
 * instead of the grid.
 */
package mel.changer.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapter.OriginalAdapter;

import callback.ResultCallback;

import databinding.FragmentTrendingBinding;

import helper.ClickListener;
import helper.FileManager;

import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.utils.GridLayoutManagerWrapper;

import repository.ImageRepository;

import response.ImageResponse;

import viewmodel.TrendingViewModel;

/**
 * The catalog's trending images in two columns; a tap opens them in the pager.
 */
public class TrendingFragment extends BaseFragment<TrendingViewModel> {

    /**
     * Reused by setupRecycler across view recreation and cleared only in releaseResources.
     */
    private OriginalAdapter adapter;
    FragmentTrendingBinding binding;

    @Override
    protected void initViews() {
        fetchTrending();
    }

    @Override
    protected void releaseResources() {
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    @Override
    protected Class<TrendingViewModel> getViewModelClass() {
        return TrendingViewModel.class;
    }

    @Override
    protected void loadData() {
        if (viewModel != null) {
            // Observed with the view's lifecycle so that updates stop once the view is destroyed.
            viewModel.getImages().observe(getViewLifecycleOwner(), this::showImages);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTrendingBinding.inflate(inflater, container, false);
        setupRecycler();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not held; setupRecycler returns early while it is null.
        binding = null;
    }

    private void setupRecycler() {
        if (getActivity() == null || binding == null) {
            return;
        }
        // Pads by the status bar height; the cast requires the host to be MainActivity.
        binding.layoutRoot.setPadding(0, ((MainActivity) getActivity()).getStatusBarHeight(), 0, 0);
        binding.tvTitle.setText(getString(R.string.str_trending));
        if (adapter == null) {
            adapter = new OriginalAdapter();
        }
        // The position is looked up in the list at tap time. Because indexOf uses the items'
        // equality, two equal items both open at the first one's index.
        adapter.setListener(item -> openImages(adapter.getCurrentList(), adapter.getCurrentList().indexOf(item),
                R.id.action_trendingFragment_to_detailListImageHeightFragment));
        binding.rvImages.setLayoutManager(new GridLayoutManagerWrapper(binding.rvImages.getContext(), 2));
        binding.rvImages.setAdapter(adapter);
        binding.btnBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    private void fetchTrending() {
        if (getActivity() == null) {
            return;
        }
        String url = FileManager.getInstance().getApiPath("trending");
        ImageRepository.getInstance().fetchImages(getActivity(), url, new ResultCallback<ImageResponse, Exception>() {
            @Override
            public void onSuccess(ImageResponse result) {
                // fetchImages yields null when the listing has no items, so null here means an
                // empty feed, not a failure.
                if (result == null) {
                    showMessage(getString(R.string.str_data_empty));
                } else if (viewModel != null) {
                    viewModel.setImages(result);
                }
            }

            @Override
            public void onError(Exception error) {
                showThrowable(error);
            }
        });
    }

    private void showImages(ImageResponse response) {
        if (response != null && adapter != null) {
            // Only the listing's items go to the adapter; its key is not shown.
            adapter.submitList(response.items);
        }
    }
}
