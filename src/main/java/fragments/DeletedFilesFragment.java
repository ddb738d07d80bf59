/*
 * Builds a tabbed pager of recovered files with one MediaFragment per tab. The TITLES array sets
 * both the page count and the tab labels, and each page's position is passed to MediaFragment as
 * its filter. TabLayout mirrors the pager through setupWithViewPager.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.MediaFragment;
import com.google.android.material.tabs.TabLayout;

import base.BaseFragment;

/**
 * The deleted-files tabs, each a MediaFragment for its tab position.
 */
public class DeletedFilesFragment extends BaseFragment {
    /**
     * Order matters: position 0 goes to All Files, 1 to Images and so on, so this array must stay
     * in step with how MediaFragment reads its position.
     */
    private static final String[] TITLES = {"All Files", "Images", "Videos", "Voice", "Docs"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deleted_files, container, false);
        ViewPager pager = view.findViewById(R.id.pager_media);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab, so a page's onResume
        // runs when that page is shown.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the manager holds no fragment for that position; restored
                // fragments are reused instead.
                return new MediaFragment(position);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tabs_media)).setupWithViewPager(pager);
        return view;
    }
}
