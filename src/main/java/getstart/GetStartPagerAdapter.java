/*
 * Feeds a ViewPager2 from a list of fragments filled by addFragment before the pager shows them.
 * Page position equals the order of the addFragment calls, and the page count is the list size.
 */
package getstart;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** The guide's pages, in the order they are added. */
public class GetStartPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public GetStartPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance itself, so position must be below getItemCount.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
