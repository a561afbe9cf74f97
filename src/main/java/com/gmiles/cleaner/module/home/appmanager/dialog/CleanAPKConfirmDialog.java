/*
 * Shows the scan's APK items in a ViewPager, one TextView page per item, with previous and next
 * views that move the pager by one page. A CleanApkPageChangeListener built with this dialog
 * follows page changes and is run once for page 0 after setup. The public previousView field and
 * the static getNextView and getPagerAdapter accessors make the controls and adapter reachable
 * outside the class.
 */
package com.gmiles.cleaner.module.home.appmanager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gmiles.cleaner.R;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

import unnamed.CleanApkPageChangeListener;

/** Pages through the APK items the scan found, one per page, with previous and next controls. */
public class CleanAPKConfirmDialog extends Dialog {
    public View previousView;
    private View nextView;
    /**
     * Built in the constructor, so it exists before onCreate and getPagerAdapter can return it at
     * any time.
     */
    private final ApkPagerAdapter pagerAdapter;

    public CleanAPKConfirmDialog(Context context, List<SecondLevelGarbageInfo> apkList) {
        super(context);
        // The adapter keeps this list reference, and its size is the page count.
        pagerAdapter = new ApkPagerAdapter(apkList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clean_apk_confirm);
        ViewPager viewPager = findViewById(R.id.apk_pager);
        previousView = findViewById(R.id.previous);
        nextView = findViewById(R.id.next);
        viewPager.setAdapter(pagerAdapter);
        CleanApkPageChangeListener listener = new CleanApkPageChangeListener(this);
        viewPager.addOnPageChangeListener(listener);
        // The controls start as the listener sets them for the first page.
        listener.onPageSelected(0);
        // ViewPager clamps the target item, so -1 on the first page or getCount() on the last
        // needs no bounds check here.
        previousView.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        nextView.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
    }

    public static View getNextView(CleanAPKConfirmDialog dialog) {
        return dialog.nextView;
    }

    public static PagerAdapter getPagerAdapter(CleanAPKConfirmDialog dialog) {
        return dialog.pagerAdapter;
    }

    /** One TextView per item: its name and size. */
    private static class ApkPagerAdapter extends PagerAdapter {
        private final List<SecondLevelGarbageInfo> apkList;

        ApkPagerAdapter(List<SecondLevelGarbageInfo> apkList) {
            this.apkList = apkList;
        }

        @Override
        public int getCount() {
            return apkList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position runs from 0 to getCount() - 1, and each page shows the item's name and size
            // through the apk_item string.
            SecondLevelGarbageInfo info = apkList.get(position);
            TextView page = new TextView(container.getContext());
            page.setText(container.getContext().getString(R.string.apk_item, info.getGarbageName(), info.getGarbageSize()));
            // The page must be added to the container here. The returned key is the view itself,
            // which is why destroyItem can remove it directly and isViewFromObject compares by
            // identity.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
