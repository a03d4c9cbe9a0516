/*
 * Search screen. On start it loads the catalog's tag feed and its collection feed into
 * SearchViewModel, as normal and special tags, and every edit of the field sends its text to the
 * view model as the query. The view model's results LiveData drives the grid through showResults.
 * A normal result opens its tag's image listing and a special one opens its collection's listing,
 * both through the same pager navigation action. The binding exists only between onCreateView and
 * onDestroyView, so callbacks check it for null.
 */
package mel.changer.wallpaper.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import adapter.PageStoreAdapter;

import callback.ResultCallback;

import databinding.FragmentSearchBinding;

import helper.ClickListener;
import helper.FileManager;
import helper.Validator;

import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;
import mel.changer.wallpaper.utils.GridLayoutManagerWrapper;

import model.PageStoreItem;

import repository.ImageRepository;

import tag.TagItem;

import viewmodel.SearchViewModel;

/**
 * Searches the catalog's tags and collections by their words as the user types; a result opens
 * its images in the pager.
 */
public class SearchFragment extends BaseFragment<SearchViewModel> {

    /**
     * Kept across view recreation: setupViews reuses it if it is present, and releaseResources is
     * where it is released and cleared.
     */
    private PageStoreAdapter adapter;
    FragmentSearchBinding binding;

    @Override
    protected void initViews() {
        // These are two independent requests, and their callbacks can arrive in either order.
        fetchTags("tags", true);
        fetchTags("collections", false);
    }

    @Override
    protected void releaseResources() {
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    @Override
    protected Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    @Override
    protected void loadData() {
        if (viewModel != null) {
            // Pushes whatever the field already holds before the observer is attached, so the
            // first results match it. Reading binding here requires that the view exists, that is,
            // this runs between onCreateView and onDestroyView.
            viewModel.setQuery(binding.etSearch.getText().toString());
            // Observed with the view's lifecycle, so the observer is removed when the view is
            // destroyed and binding becomes null.
            viewModel.getResults().observe(getViewLifecycleOwner(), this::showResults);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view hierarchy; later callbacks see
        // null and return.
        binding = null;
    }

    private void setupViews() {
        if (getActivity() == null || binding == null) {
            return;
        }
        // Top padding equal to the status bar height keeps the content below the status bar. The
        // cast assumes the host is MainActivity.
        binding.layoutRoot.setPadding(0, ((MainActivity) getActivity()).getStatusBarHeight(), 0, 0);
        if (adapter == null) {
            adapter = new PageStoreAdapter();
        }
        // The listener is set each time the view is built, replacing one set for an earlier view
        // on the reused adapter.
        adapter.setListener(new PageStoreAdapter.PageStoreClickListener() {
            @Override
            public void onSpecialClick(TagItem item) {
                // Special tags map to collection listings and normal tags to tag listings; for
                // example, an id of 12 opens collections/12 here and tags/12 in onNormalClick.
                openCatalogImages(FileManager.getInstance().getApiPath("collections/" + item.id),
                        R.id.action_searchFragment_to_detailListImageHeightFragment);
            }

            @Override
            public void onNormalClick(TagItem item) {
                openCatalogImages(FileManager.getInstance().getApiPath("tags/" + item.id),
                        R.id.action_searchFragment_to_detailListImageHeightFragment);
            }
        });
        binding.rvResults.setLayoutManager(new GridLayoutManagerWrapper(binding.rvResults.getContext(), 2));
        binding.rvResults.setAdapter(adapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewModel != null) {
                    // Every edit, including clearing the field, replaces the query at once; no
                    // delay or batching is applied here.
                    viewModel.setQuery(s.toString());
                }
            }
        });
        binding.btnBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Caches one of the catalog's tag lists where the search looks.
     */
    private void fetchTags(String feed, boolean normal) {
        if (getActivity() == null) {
            return;
        }
        String url = FileManager.getInstance().getApiPath(feed);
        ImageRepository.getInstance().fetchTags(getActivity(), url, new ResultCallback<List<TagItem>, Exception>() {
            @Override
            public void onSuccess(List<TagItem> result) {
                // A null result, or a view model that is already gone, drops the response.
                if (viewModel == null || result == null) {
                    return;
                }
                // normal selects which of the view model's two lists this feed fills.
                if (normal) {
                    viewModel.setNormalTags(result);
                } else {
                    viewModel.setSpecialTags(result);
                }
            }

            @Override
            public void onError(Exception error) {
                showThrowable(error);
            }
        });
    }

    /**
     * The no-match text shows only for a typed query that found nothing.
     */
    private void showResults(List<PageStoreItem> items) {
        // Results may arrive after the adapter was released or the view destroyed, so each is
        // checked first.
        if (items == null || adapter == null || binding == null) {
            return;
        }
        adapter.submitList(items);
        // An empty field with zero items keeps the no-match text hidden, while a query that
        // Validator accepts and that returns zero items shows it.
        boolean typed = Validator.getInstance().isValid(binding.etSearch.getText().toString());
        binding.tvEmpty.setVisibility(typed && items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
