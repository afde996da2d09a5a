/*
 * Pager adapter for the guide: one GuideImageFragment per entry of GuideActivity.imageResIds,
 * followed by a single BuyFragment as the last page.
 */
package ir.syvovel.gooshy_yab.ui;

final class GuidePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private final GuideActivity activity;
    
    GuidePagerAdapter(GuideActivity guideActivity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        activity = guideActivity;
    }

    @Override
    public final android.support.v4.app.Fragment getItem(int position) {
        // With three images, positions 0 to 2 give image pages and position 3 gives the
        // BuyFragment; backgroundColors must be at least as long as imageResIds.
        return GuideActivity.imageResIds.length > position ? new GuideImageFragment(GuideActivity.imageResIds[position], GuideActivity.backgroundColors[position])
                : new BuyFragment();
    }


    @Override
    public final int getCount() {
        // One page more than there are images, to make room for the trailing BuyFragment.
        return GuideActivity.imageResIds.length + 1;
    }


}
