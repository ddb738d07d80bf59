/*
 * Supplies the fragments of a tabbed pager. getCount and getPageTitle both read titles, so the
 * number of tabs is that array's length. getItem tells only position 0 from the rest.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.ImageStatusFragment;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.VideoStatusFragment;

/**
 * The Images (first) and Videos (second) tabs of StoryImageFragment, titled by titles.
 */
public class StoryPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public StoryPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
        // position, so each tab's newInstance runs once per fragment manager.
        return position == 0 ? ImageStatusFragment.newInstance() : VideoStatusFragment.newInstance();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
