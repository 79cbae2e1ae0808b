/*
 * Feeds a pager from a banner list, building a new BannersPageFragment for each position. The
 * state adapter may drop pages that are out of view and rebuild them later from the same list.
 */
package banners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvino.nationalexpress.presentation.booking.banners.BannersPageFragment;

import java.util.List;

import app.dto.Journey;

/**
 * One page per promotional banner.
 */
public class BannersPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Journey> banners;

    public BannersPagerAdapter(FragmentManager fragmentManager, List<Journey> banners) {
        super(fragmentManager);
        this.banners = banners;
    }

    @Override
    public Fragment getItem(int position) {
        return BannersPageFragment.newInstance(banners.get(position));
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
