package mel.changer.wallpaper;

import androidx.lifecycle.ViewModel;

/**
 * View model of the menu, which holds no data of its own.
 */
public class MenuViewModel extends ViewModel {
}
