/*
 * Keeps a confirm dialog's previous and next arrows in step with its pager. Each page selection
 * hides the previous arrow on the first page and the next arrow on the last page, and shows them
 * otherwise.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gmiles.cleaner.module.home.appmanager.dialog.CleanAPKConfirmDialog;

public class CleanApkPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CleanAPKConfirmDialog dialog;

    public CleanApkPageChangeListener(CleanAPKConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Skips the update entirely while either arrow view is still null.
        if (dialog.previousView == null || CleanAPKConfirmDialog.getNextView(dialog) == null) {
            return;
        }
        int prevVisible = position == 0 ? View.GONE : View.VISIBLE;
        // For example, with 3 pages, selecting page 2 hides the next arrow; with a single page,
        // both arrows are hidden.
        int nextVisible = position == CleanAPKConfirmDialog.getPagerAdapter(dialog).getCount() - 1 ? View.GONE : View.VISIBLE;
        dialog.previousView.setVisibility(prevVisible);
        CleanAPKConfirmDialog.getNextView(dialog).setVisibility(nextVisible);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
