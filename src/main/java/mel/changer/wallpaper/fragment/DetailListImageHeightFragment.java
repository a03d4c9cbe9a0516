/*
 * Full-screen pager over the image list held by FileManager. Its top-bar buttons run
 * BaseFragment's confirm helpers on the current image. onCreateView sets up the adapter, the page
 * callback and a download receiver; loadData then submits the list and passes a history copy of
 * the first item to the activity. Each page selection stores the item's id and its URL resolved
 * against FileManager's root path, updates the "position/total" counter and saves the id to
 * history. When ACTION_AUTO_DOWNLOADED arrives after a page has been selected, it navigates to the
 * folder-auto screen.
 */
package mel.changer.wallpaper.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import adapter.ImageDetailAdapter;

import java.util.List;
import java.util.Locale;

import databinding.DetailListImageHeightBinding;

import enums.CategoryFilter;

import mel.changer.wallpaper.R;
import mel.changer.wallpaper.activities.MainActivity;

import entity.ImageItem;

import helper.ClickListener;
import helper.FileManager;
import helper.ImageRepository;
import helper.Logger;
import helper.MimeTypeResolver;
import helper.Validator;

import resolver.ImageUriResolver;

import viewmodel.ImageViewModel;

/**
 * {@link BaseFragment} subclass.
 */
public class DetailListImageHeightFragment extends BaseFragment<ImageViewModel> {

    /**
     * Non-null only between onCreateView and onDestroyView; every view update checks it first.
     */
    DetailListImageHeightBinding binding;

    //adapter image slider
    private ImageDetailAdapter adapter;

    //view pager listener
    private ViewPager2.OnPageChangeCallback pageListener;

    //POJO
    private List<ImageItem> items;

    /**
     * Holds the selected item's id, not a file path. It stays null until a page is selected, and
     * it becomes the base file name sent to the folder-auto screen.
     */
    private String currentPath;

    /**
     * The selected image's location, resolved against FileManager's root path. All four top-bar
     * actions pass this value rather than the id.
     */
    private String currentUrl;


    @Override
    protected void initViews() {
    }

    @Override
    protected void releaseResources() {
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }

        if(getActivity() != null)
        {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, for example when setupViews returned early. The empty catch absorbs
            // that.
            try {

                getActivity().unregisterReceiver(
                        downloadReceiver
                );
            }catch (Exception ex){

            }

        }
    }

    @Override
    protected Class<ImageViewModel> getViewModelClass() {
        return ImageViewModel.class;
    }

    @Override
    protected void loadData() {

        //take items from FileManager
        items = FileManager
                .getInstance()
                .getImages();

        // The counter starts at the first page: with four items it reads 1/4. The adapter comes
        // from setupViews, which ran in onCreateView before this method.
        if(items != null){
            //current position + max position
            updatePageCounter(
                    0, items.size()
            );
            adapter.submitList(items);

            if(getActivity() != null)
                if(items.size() > 0) {
                    // Page 0 is shown on opening, so its item is recorded here; later pages are
                    // recorded in onPageSelected.
                    ImageItem firstItem = items.get(0);

                    //copy of the first element recorded as history
                    ImageItem historyItem = ImageRepository
                            .getInstance()
                            .copyWithCategory(
                                    firstItem,
                                    CategoryFilter.KEY_HISTORY
                            );

                    //update state
                    ((MainActivity) getActivity()).updateImageState(historyItem);
                }
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DetailListImageHeightBinding.inflate(
                inflater,
                container,
                false
        );

        // Runs before BaseFragment.onViewCreated, so the adapter and pager exist when loadData
        // submits the list.
        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        pageListener = null;

        //free memory
        binding = null;
    }

    private void setClickListeners(){
        if(binding == null)
            return;

        //click for back action status bar
        binding.btnBack
                .setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if(getActivity() != null)
                            getActivity().onBackPressed();
                    }

                });

        //click for share action status bar
        binding.btnShare
                .setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        onShareClick();
                    }

                });

        //click for export action status bar
        binding.btnExport
                .setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        onExportClick();
                    }

                });

        //click for apply action status bar
        binding.btnApply
                .setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        onApplyClick();
                    }

                });

        //click for delete action status bar
        binding.btnDelete
                .setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        onDeleteClick();
                    }

                });

    }

    private void setupPager(){
        if(binding == null) return;

        /*listener for page changes*/
        pageListener = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                if(position < 0) return;
                // The qualified call reaches the fragment's own onPageSelected rather than
                // recursing into this callback's method of the same name.
                DetailListImageHeightFragment.this.onPageSelected(position);
            }

        };

        //register listener
        binding.viewPager
                .registerOnPageChangeCallback(pageListener);
    }

    private void onPageSelected(int pos){
        if(pos < 0) return;

        if(items == null) return;

        // Rejects a position the list does not reach, such as position 3 with three items.
        if(items.size() <= pos) return;

        if(binding == null) return;

        //update item
        ImageItem item = items.get(pos);

        //update path
        currentPath = item.id;

        //create url
        currentUrl = ImageUriResolver
                .getInstance()
                .resolve(
                        item.path,
                        FileManager
                                .getInstance()
                                .getRootPath()
                );

        //update page on index
        updatePageCounter(pos, items.size());

        // For three items and position 2 the counter reads 3/3. The id, not the resolved URL, is
        // saved to history.
        if(viewModel != null) {
            viewModel
                    .saveToHistory(currentPath);
        }
    }

    private void setupViews(){

        if(getActivity() == null) return;

        if(binding == null) return;


        updateTopMargin();

        ((MainActivity) getActivity())
                .showLoading(false);

        //init adapter
        adapter = adapter == null
        ? new ImageDetailAdapter() : adapter;

        // Keeps up to two pages on each side of the current one attached, so nearby images are
        // already laid out when the user swipes to them.
        binding.viewPager.setOffscreenPageLimit(2);

        //set adapter
        binding.viewPager.setAdapter(adapter);

        setClickListeners();

        setupPager();

        if(getActivity() != null) {
            IntentFilter filter = new IntentFilter();

            filter.addAction(MainActivity.ACTION_AUTO_DOWNLOADED);

            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. downloadReceiver
            // is a field initialiser, so it already exists here; it stays registered until
            // releaseResources runs in onDestroy.
            ContextCompat.registerReceiver(
                    getActivity(),
                    downloadReceiver,
                    filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
            );

        }
    }

    private void onDeleteClick(){
        // All four actions use currentUrl, while currentPath is kept for history and for the
        // folder-auto file name.
        deleteWithConfirm(currentUrl);
    }

    private void onShareClick(){
        shareWithConfirm(currentUrl);
    }

    private void onApplyClick(){
        applyWithConfirm(currentUrl);
    }

    private void onExportClick(){
        exportWithConfirm(currentUrl);
    }

    /**
     * @param imageName name of the image
     * @param pathFileSource uri of the source file
     * */
    private void navigateToFolderAuto(String imageName, String pathFileSource, int mWidth, int mHeight){
        // imageName becomes the file base name. For "sunset" with extension "jpg", the name is
        // "sunset.jpg".
        if(!Validator.getInstance().isValid(imageName)) return;
        Logger.getInstance().log( "openFolderAutoFragment");

        // The extension is derived from the source URI, not from the item. The minimum sizes
        // travel to the folder-auto screen as arguments beside the name.
        String extension = MimeTypeResolver.getInstance().getExtension(getContext(), Uri.parse(pathFileSource));

        //generate name for file
        String name = imageName + "."+extension;

        //create args for FolderAutoFragment
        Bundle args = new Bundle();

        //for name
        args.putString(
                "nameImageWithFileExtension",
                name
        );

        //for source path
        args.putString(
                "path_file_source",
                pathFileSource
        );

        //for minimum width of a selected image
        args.putInt(
                "minimumWidth",
                mWidth
        );

        //for minimum height of a selected image
        args.putInt(
                "minimumHeight",
                mHeight
        );

        try{
            NavHostFragment.findNavController(this)
                    .navigate(
                            R.id.action_detailListImageHeightFragment_to_folderAutoFragment,
                            args
                    );

        } catch (IllegalArgumentException | IllegalStateException e) {
            // A navigation failure becomes a toast. The instanceof check skips the cast when the
            // host is not a MainActivity.
            if(getActivity() instanceof MainActivity)
                ((MainActivity) getActivity())
                        .showToast(getString(R.string.str_please_open_app_again));
        }
    }

    private void updateTopMargin(){
        if(getActivity() == null) return;

        if(binding == null) return;

        //get the height of the status bar
        int topMargin = ((MainActivity) getActivity()).getStatusBarHeight();

        //check null
        if (binding.topBar.getLayoutParams() != null) {
            // The cast requires topBar's parent to be a ConstraintLayout. A top margin equal to
            // the status bar height places the bar just below the status bar.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                    binding.topBar.getLayoutParams();

            //update
            layoutParams.topMargin = topMargin;

            binding.topBar.setLayoutParams(layoutParams);
        }

    }

    /**
     * @param currentPos current index of pager
     * @param total number of pages
     * */
    private void updatePageCounter(int currentPos, int total){

        // Positions are zero-based but shown one-based, so position 0 of 4 reads 1/4. The default
        // locale decides how the digits are written.
        if(binding == null)
            return;
        //set counter
        binding.tvCounter.setText(

                String.format(
                        Locale.getDefault(), "%d/%d",
                        (currentPos + 1), total
                )

        );
    }

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent == null) return;

            //check BroadCast Action
            if (
                    intent.getAction()
                    .equals(MainActivity.ACTION_AUTO_DOWNLOADED)
            ) {

                // Acts only once a page has been selected, because the selected item's id becomes
                // the file name; before that the broadcast is ignored.
                if (!(currentPath == null || currentPath.isEmpty())) {
                    //get source path
                    String pathFileSource = intent.getStringExtra(
                            "KEY_STR_PATH_FILE_FOR_AUTO"
                    );

                    //minimum size, default 1
                    int mWidth = intent.getIntExtra(
                            "KEY_INT_MINIMUM_WIDTH_FOR_AUTO",
                            1
                    );

                    int mHeight = intent.getIntExtra(
                            "KEY_INT_MINIMUM_HEIGHT_FOR_AUTO",
                            1
                    );

                    // The file is named after the currently selected page, whichever page that is
                    // when the broadcast arrives.
                    navigateToFolderAuto(
                            currentPath,
                            pathFileSource,
                            mWidth,
                            mHeight
                    );

                }
            }

        }
    };

}
